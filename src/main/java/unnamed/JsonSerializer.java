package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * Wraps fastjson's JSONSerializer, whose output is given out as a JsonOutput.
 */
public class JsonSerializer {
    public final JSONSerializer serializer;
    public final JsonOutput writer;

    public JsonSerializer(JSONSerializer serializer) {
        this.serializer = serializer;
        this.writer = new JsonOutput(serializer.out);
    }

    // A serializer writing into a fresh buffer with the given features.
    public JsonSerializer(SerializerFeature... features) {
        this(new JSONSerializer(new SerializeWriter(features)));
    }

    public JsonOutput getWriter() {
        return writer;
    }
}
