package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Writes one value through a JsonSerializer. It is also a fastjson ObjectSerializer, so it can be
 * registered with SerializeConfig.put(type, serializer).
 */
public interface ValueSerializer extends ObjectSerializer {
    void write(JsonSerializer serializer, Object object) throws IOException;

    @Override
    default void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType,
                       int features) throws IOException {
        write(new JsonSerializer(serializer), object);
    }
}
