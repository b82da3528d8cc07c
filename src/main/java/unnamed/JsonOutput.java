package unnamed;

import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * Wraps fastjson's SerializeWriter (a final class). toString gives the text written so far.
 */
public class JsonOutput {
    public final SerializeWriter out;

    public JsonOutput(SerializeWriter out) {
        this.out = out;
    }

    public boolean isEnabled(SerializerFeature feature) {
        return out.isEnabled(feature);
    }

    public void write(String text) {
        out.write(text);
    }

    public void writeNull() {
        out.writeNull();
    }

    public JsonOutput append(char c) {
        out.append(c);
        return this;
    }

    public JsonOutput append(CharSequence text) {
        out.append(text);
        return this;
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
