/*
 * Fastjson deserializer that reads a JSON string and converts it to an InetAddress, giving null
 * for a null or empty value; INSTANCE is one shared stateless instance.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class InetAddressDeserializer implements ObjectDeserializer {

    public static final InetAddressDeserializer INSTANCE = new InetAddressDeserializer();

    @Override
    @SuppressWarnings({"unchecked"})
    public <T> T deserialze(DefaultJSONParser parser, Type clazz, Object fieldName) {
        String value = (String) parser.parse();
        if (value == null) {
            return null;
        }

        if (value.length() == 0) {
            return null;
        }

        // getByName parses a literal IP directly but may do a blocking name lookup for a host
        // name; a failed lookup is rethrown as JSONException.
        try {
            return (T) InetAddress.getByName(value);
        } catch (UnknownHostException e) {
            throw new JSONException("deserialize error", e);
        }
    }

    @Override
    public int getFastMatchToken() {
        return JSONToken.LITERAL_STRING;
    }
}
