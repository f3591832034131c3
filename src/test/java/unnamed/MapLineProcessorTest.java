/*
 * Feeds text through MapLineProcessor into a fresh map and checks which lines become entries and
 * which make reading fail.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableMap;
import com.google.common.io.CharSource;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

class MapLineProcessorTest {
    private static Map<String, String> read(String text) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        CharSource.wrap(text).readLines(new MapLineProcessor(map));
        return map;
    }

    @Test
    void mapsFieldsAndMethodsAndSkipsOtherLines() throws IOException {
        Map<String, String> map = read("# FD: x/commented y/commented\n"
                + "PK: ./ org/sample\n"
                + "CL: a org/sample/Thing\n"
                + "\n"
                + "FD: a/b org/sample/Thing/count\n"
                + "MD: a/c (I)V org/sample/Thing/reset (I)V\n"
                + "FD: a/d org/sample/Thing/first\n"
                + "FD: a/d org/sample/Thing/last\n");

        // Only FD and MD lines give entries. Each maps the part after the last slash of the first
        // column to the part after the last slash of the mapped name, so a/b with
        // org/sample/Thing/count gives b -> count. The second FD for a/d overwrites the first,
        // leaving d -> last.
        assertEquals(ImmutableMap.of("b", "count", "c", "reset", "d", "last"), map);
    }

    @Test
    void recognisedLineWithTooFewColumnsThrows() {
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> read("MD: a/c (I)V\n"));
    }
}
