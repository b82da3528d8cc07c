package unnamed;

import java.lang.reflect.Type;

/**
 * Reads one value from a JsonParser. getFastMatchToken is the fastjson JSONToken the value
 * is expected to start with.
 */
public interface ValueDeserializer {
    <T> T deserialize(JsonParser parser, Type type);

    int getFastMatchToken();
}
