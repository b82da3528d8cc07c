package unnamed;

import com.alibaba.fastjson.parser.DefaultJSONParser;

/**
 * Fastjson's DefaultJSONParser over a JSON text; parse() reads the next JSON value.
 */
public class JsonParser extends DefaultJSONParser {
    public JsonParser(String input) {
        super(input);
    }
}
