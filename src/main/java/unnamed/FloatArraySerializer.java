/*
 * Fastjson serializer that writes a float[] as a JSON array, writing NaN elements as null and a
 * null array according to WriteNullListAsEmpty.
 */
package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;

public class FloatArraySerializer implements ObjectSerializer {

    public final static FloatArraySerializer INSTANCE = new FloatArraySerializer();

    @Override
    public final void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType,
                            int features) throws IOException {
        SerializeWriter out = serializer.getWriter();
        if (object == null) {
            // A null array becomes [] only with WriteNullListAsEmpty enabled; otherwise the
            // literal null is written.
            if (out.isEnabled(SerializerFeature.WriteNullListAsEmpty)) {
                out.write("[]");
            } else {
                out.writeNull();
            }
            return;
        }

        float[] array = (float[]) object;

        int lastIndex = array.length - 1;
        // An empty array is written as [] whatever the features, and returning here keeps
        // array[lastIndex] below from indexing -1.
        if (lastIndex == -1) {
            out.append("[]");
            return;
        }

        out.append('[');

        // Every element but the last is followed by a comma; the last is written after the loop so
        // no trailing comma appears, e.g. {1.5f, NaN} gives [1.5,null].
        for (int i = 0; i < lastIndex; ++i) {
            float value = array[i];
            if (Float.isNaN(value)) {
                out.writeNull();
            } else {
                out.append(Float.toString(value));
            }
            out.append(',');
        }

        final float value = array[lastIndex];
        if (Float.isNaN(value)) {
            out.writeNull();
        } else {
            out.append(Float.toString(value));
        }

        out.append(']');
    }
}
