/*
 * Lets an object write its own JSON text to any Appendable.
 */
package unnamed;

import java.io.IOException;

public interface JsonWritable {
    void writeJSONString(Appendable appendable) throws IOException;
}
