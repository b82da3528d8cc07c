package unnamed;

import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class InetAddressDeserializer implements ValueDeserializer {

    public static final InetAddressDeserializer INSTANCE = new InetAddressDeserializer();

    /**
     * Null and empty strings both become null. getByName may do a DNS lookup for host names. An
     * unresolvable host is rethrown as fastjson's JSONException.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    public <T> T deserialize(JsonParser parser, Type clazz) {
        String value = (String) parser.parse();
        if (value == null) {
            return null;
        }

        if (value.length() == 0) {
            return null;
        }

        try {
            return (T) InetAddress.getByName(value);
        } catch (UnknownHostException e) {
            throw new JSONException("deserialize error", e);
        }
    }

    @Override
    public int getFastMatchToken() {
        return 4;
    }
}
