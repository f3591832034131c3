/*
 * Fills a caller-supplied map with key/value pairs taken from lines of text, one line per call.
 * Each non-empty line that does not start with a skip prefix is checked against two other
 * prefixes, which select value column 2 or 1; any other line adds nothing. A matching line loses
 * its first four characters and is split into at most four columns. The key is the end of column 0
 * and the value is the end of the selected column, each taken after the last occurrence of a fixed
 * character.
 */
package unnamed;

import com.google.common.base.Strings;
import com.google.common.io.LineProcessor;

import java.io.IOException;
import java.util.Map;

final class MapLineProcessor implements LineProcessor<Object> {
    /**
     * Shared with the caller: processLine puts String keys and values into whatever map was passed
     * in, and this is the only place results appear.
     */
    final Map capturedMap;

    MapLineProcessor(Map map) {
        this.capturedMap = map;
    }

    /**
     * Always returns true, so the reader goes on to the last line; null or empty lines change
     * nothing.
     */
    public boolean processLine(String line) throws IOException {
        if (!Strings.isNullOrEmpty(line)) {
            byte[] skipPrefixBytes = new byte[0x6702 ^ 0x6703];
            skipPrefixBytes[0x4978 ^ 0x4978] = (byte) (492 >>> "\0\0".length());
            skipPrefixBytes["".length() >>> "\0\0".length()] = (byte) (0x1666 ^ 0x1645);
            String skipPrefix = new String(skipPrefixBytes);

            // Lines starting with the skip prefix are ignored before either column prefix is
            // checked.
            if (!line.startsWith(skipPrefix)) {
                byte[] secondColumnPrefixBytes = new byte["\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0".length()
                        >>> "\0\0".length()];
                secondColumnPrefixBytes["\0\0\0\0".length() >>> "\0\0".length()] = (byte) (0x50a0 ^ 0xffffaf49);
                secondColumnPrefixBytes[0x6209 ^ 0x6208] = (byte) (0x3cb5 ^ 0x3cf1);
                secondColumnPrefixBytes["".length() >>> "\0\0".length()] = (byte) (308 >>> "\0\0".length());
                secondColumnPrefixBytes["\0\0\0\0\0\0\0\0".length() >>> "\0\0".length()] = (byte) (0x15a5 ^ 0x159f);
                secondColumnPrefixBytes["\0\0\0\0\0\0\0\0\0\0\0\0".length() >>> "\0\0".length()] = (byte) (0x973 ^ 0x953);
                String secondColumnPrefix = new String(secondColumnPrefixBytes);

                // Index of the column holding the value; 0 means the line is not recognised
                int valueColumn;
                // The column-2 prefix is tested first, so a line matching it never reaches the
                // column-1 test.
                if (!line.startsWith(secondColumnPrefix)) {
                    byte[] firstColumnPrefixBytes = new byte[0x1fd5 ^ 0x1fd1];
                    firstColumnPrefixBytes["\0\0\0\0".length() >>> "\0\0".length()] = (byte) (0x7b8e ^ 0xffff8413);
                    firstColumnPrefixBytes["\0\0\0\0".length() >>> "\0\0".length()] = (byte) (0x65d3 ^ 0x6597);
                    firstColumnPrefixBytes[0x1b01 ^ 0x1b02] = (byte) (128 >>> "\0\0".length());
                    firstColumnPrefixBytes[0x2d5b ^ 0x2d5b] = (byte) (280 >>> "\0\0".length());
                    firstColumnPrefixBytes[0x1f6 ^ 0x1f4] = (byte) (0x435a ^ 0x4360);
                    String firstColumnPrefix = new String(firstColumnPrefixBytes);
                    valueColumn = line.startsWith(firstColumnPrefix) ? 1 : 0;
                } else {
                    valueColumn = 2;
                }

                if (valueColumn > 0) {
                    String rest = line.substring(4);
                    byte[] separatorBytes = new byte["\0\0\0\0".length() >>> "\0\0".length()];
                    separatorBytes[0x3be4 ^ 0x3be4] = (byte) (0x5d09 ^ 0xffffa2fb);
                    separatorBytes[0x2a6f ^ 0x2a6f] = (byte) (0x881 ^ 0x8a1);
                    String separator = new String(separatorBytes);
                    // The limit of 4 leaves any later separators inside the last column instead of
                    // producing more pieces.
                    String[] columns = rest.split(separator, 4);

                    // Map the tail of the first column to the tail of the selected column
                    String keyColumn = columns[0];
                    // If the character is absent, lastIndexOf gives -1 and the +1 makes it 0, so
                    // the whole column is used; a repeated key overwrites the earlier value.
                    String key = keyColumn.substring(keyColumn.lastIndexOf(0x14e5 ^ 0x14ca) + 1);
                    String selectedColumn = columns[valueColumn];
                    String value = selectedColumn.substring(selectedColumn.lastIndexOf(188 >>> "\0\0".length()) + 1);
                    capturedMap.put(key, value);
                }
            }
        }
        return true;
    }

    /**
     * Always null; read the map passed to the constructor instead.
     */
    public Object getResult() {
        return null;
    }
}
