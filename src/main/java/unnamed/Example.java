/*
 * Loads a mapping file into an ordered map and prints each pair. It then prints two descriptions
 * of each type descriptor given after the file. Last, it shows a holder that takes a new value
 * beside one that refuses it.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.common.io.Files;
import org.spongepowered.asm.lib.Type;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Usage: Example MAPPINGS.srg [TYPE-DESCRIPTOR ...] */
public class Example {
    public static void main(String[] args) throws IOException {
        // A LinkedHashMap keeps the order in which lines were read; a repeated key keeps its first
        // position but takes the later value.
        Map<String, String> map = new LinkedHashMap<>();
        Files.asCharSource(new File(args[0]), UTF_8).readLines(new MapLineProcessor(map));
        for (Map.Entry<String, String> entry : map.entrySet()) {
            System.out.println(entry.getKey() + " -> " + entry.getValue());
        }

        for (int i = 1; i < args.length; i++) {
            Type type = Type.getType(args[i]);
            System.out.println(args[i] + ": " + ValueHolder.describeType(type) + " "
                    + ValueHolder.describeTypeWithArgs(type));
        }

        ValueHolder<Integer> count = new ValueHolder<>("count", true);
        count.setValue(map.size());
        System.out.println("mappings held: " + count.getInteger());

        ValueHolder<Integer> fixed = new ValueHolder<>("fixed", false, map.size());
        try {
            // Built with false, so this throws InvalidValueException and the holder keeps
            // map.size().
            fixed.setValue(0);
        } catch (InvalidValueException e) {
            System.out.println("refused: " + e.getMessage() + "; kept " + fixed.getInteger());
        }
    }
}
