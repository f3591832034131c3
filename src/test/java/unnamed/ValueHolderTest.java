/*
 * Checks ValueHolder's typed getters and its refusal to replace a value when built with false.
 * Also checks how its two static methods describe primitive, object and array types.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.lib.Type;

class ValueHolderTest {
    @Test
    void gettersGiveZeroWhileUnsetAndTheHeldValueOtherwise() {
        ValueHolder<Object> unset = new ValueHolder<>("unset", true);
        // A holder built without a value reads as zero, false or the null character through each
        // getter tried here.
        assertEquals(0, unset.getInteger());
        assertEquals(0L, unset.getLong());
        assertFalse(unset.getBoolean());
        assertEquals((char) 0, unset.getCharacter());

        assertEquals(7L, new ValueHolder<Long>("long", true, 7L).getLong());
        assertEquals('x', new ValueHolder<Character>("char", true, 'x').getCharacter());
        assertTrue(new ValueHolder<Boolean>("flag", true, true).getBoolean());
        assertEquals(1.5D, new ValueHolder<Double>("double", true, 1.5D).getDouble());
    }

    @Test
    void setValueReplacesOnlyWhenTheHolderAllowsIt() {
        ValueHolder<Integer> open = new ValueHolder<>("open", true, 1);
        open.setValue(2);
        assertEquals(2, open.getInteger());

        ValueHolder<Integer> fixed = new ValueHolder<>("fixed", false, 1);
        // Built with false, setValue throws; the message names the holder, and the old value 1
        // stays.
        InvalidValueException refusal = assertThrows(InvalidValueException.class, () -> fixed.setValue(2));
        assertTrue(refusal.getMessage().contains("fixed"));
        assertEquals(1, fixed.getInteger());
    }

    @Test
    void describesPrimitivesByDescriptorAndObjectsAndArraysAlike() {
        Type primitive = Type.getType("I");
        Type object = Type.getType("Ljava/lang/String;");
        Type array = Type.getType("[I");

        // An object descriptor and an array descriptor get identical text from both methods.
        assertEquals(ValueHolder.describeType(object), ValueHolder.describeType(array));
        assertEquals(ValueHolder.describeTypeWithArgs(object), ValueHolder.describeTypeWithArgs(array));
        assertEquals(ValueHolder.describeType(object) + "I", ValueHolder.describeType(primitive));
        String primitiveForm = ValueHolder.describeTypeWithArgs(primitive);
        assertNotEquals(ValueHolder.describeTypeWithArgs(object), primitiveForm);
        assertTrue(primitiveForm.endsWith("I"));
    }
}
