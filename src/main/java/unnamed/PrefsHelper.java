/*
 * Wraps one private SharedPreferences file and chooses the typed getter or setter from the runtime
 * class of the value. Boolean, Integer and Long use their own calls, and anything else is treated
 * as a String. getObject and putObject store any Serializable object as Base64 text of its Java
 * serialised form, so the two must be used as a pair on the same key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences by the type of the value: get gives back a value of the default's type, and
 * objects are stored serialised as Base64 text.
 */
public class PrefsHelper {
    public final SharedPreferences sp;

    public PrefsHelper(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Any default that is not Boolean, Integer or Long is cast to String. A null default
        // therefore works and gives null for a missing key, while a Float default throws
        // ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // The same String cast applies on write, so only the three boxed types and strings can
            // be stored through put.
            editor.putString(key, (String) value);
        }
        // apply writes to disk in the background; the in-memory value is visible to get at once.
        editor.apply();
    }

    public Object getObject(String key) {
        String text = sp.getString(key, null);
        // A missing key gives null, the same result as a stored value that fails to decode below.
        if (text == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A corrupt stored form, or one whose class cannot be found, is logged and read as
            // null rather than thrown.
            LogUtil.warning("PrefsHelper", "读取失败：" + key);
            return null;
        }
    }

    public void putObject(String key, Object value) {
        // Null removes the key, so a later getObject returns null.
        if (value == null) {
            sp.edit().remove(key).apply();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // A value that cannot be serialised throws IllegalArgumentException, and nothing is
            // written.
            throw new IllegalArgumentException("not serialisable: " + key, e);
        }
        sp.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
    }
}
