/*
 * Holds one value of type R for a named argument that is marked required or not, with the name and
 * flag passed up to AbstractValueBase. Each primitive-typed constructor boxes its argument into
 * the field, and the typed getters unbox it again, or return a zero-like default while the field
 * is null. setValue asks the base class for permission before it overwrites the value. Two static
 * helpers turn an ASM Type into display text, with one branch for object and array types and
 * another for all other sorts.
 */
package unnamed;

import org.spongepowered.asm.lib.Type;

/** A ValueHolder object holds a single boxed value and hands it out through
    typed accessors, which return a zero default while no value is set. */
public class ValueHolder<R> extends AbstractValueBase
{
    /**
     * Shared by every accessor; it is null only after the two-argument constructor, the R
     * constructor given null, or setValue(null).
     */
    private R value;
    public static long currentKey = -733403942988961844L;
    
    public R getValue()
	{
	    return value;
	}
    
    /**
     * With no initial value, every typed getter returns its zero default until setValue is called.
     */
    public ValueHolder( final String argumentName, final boolean required ) {
	super( argumentName, required );
	value = null;
    }
    
    public int getInteger()
	{
	    if (this.value == null) {
		return 0;
	    }
	    // The cast throws ClassCastException if the held value is not an Integer, for
	    // example after construction with a long or a short.
	    return (Integer) this.value;
	}
    
    /**
     * A null value yields the character with code zero rather than throwing.
     */
    public char getCharacter()
	{
	    if (this.value == null) {
		return (char) 0;
	    }
	    return (Character) this.value;
	}
    
    public double getDouble()
	{
	    if (this.value == null) {
		return 0.0D;
	    }
	    return (Double) this.value;
	}
    
    public short getShort()
	{
	    if (this.value == null) {
		return (short) 0;
	    }
	    return (Short) this.value;
	}
    
    /**
     * The cast to R is unchecked because of erasure, so a mismatch with the declared R shows up
     * only later, when a caller reads the value as R.
     */
    public ValueHolder( String argumentName, boolean required, byte initialValue ) {
	super( argumentName, required );
	value = (R) Byte.valueOf( initialValue );
    }
    
    public ValueHolder( String argumentName, boolean required, int initialValue ) {
	super( argumentName, required );
	value = (R) Integer.valueOf( initialValue );
    }
    
    public long getLong()
	{
	    if (this.value == null) {
		return 0L;
	    }
	    return (Long) this.value;
	}
    
    /**
     * Overload resolution prefers an exact primitive match over boxing, so new ValueHolder<>("x",
     * false, 5) picks the int constructor, not this one.
     */
    public ValueHolder( String argumentName, boolean required, R initialValue ) {
	super( argumentName, required );
	value = initialValue;
    }
    
    public ValueHolder( String argumentName, boolean required, char initialValue ) {
	super( argumentName, required );
	value = (R) Character.valueOf( initialValue );
    }
    
    /**
     * checkModifiable runs before the assignment, so if it throws, the old value stays in place.
     */
    public void setValue( final R value ) throws InvalidValueException {
	super.checkModifiable();
	this.value = value;
    }
    
    public float getFloat()
	{
	    if (this.value == null) {
		return 0.0F;
	    }
	    return (Float) this.value;
	}
    
    /**
     * A null value reads as false, in line with the other getters' zero defaults.
     */
    public boolean getBoolean()
	{
	    if (this.value == null) {
		return false;
	    }
	    return (Boolean) this.value;
	}
    
    public ValueHolder( String argumentName, boolean required, short initialValue ) {
	super( argumentName, required );
	value = (R) Short.valueOf( initialValue );
    }
    
    /**
     * The result depends only on the sort of the type, so every object or array type gets the same
     * text.
     */
    static String describeType( Type type ) {
	// Only types whose sort is neither OBJECT nor ARRAY take this branch.
	if (type.getSort() != Type.OBJECT) {
	    if (type.getSort() != Type.ARRAY) {
		// format pattern, assembled byte by byte
		byte[] chars = new byte[16];
		chars[2] = (byte) (0x3189 ^ 0x31de);
		chars[2] = (byte) (0x315a ^ 0x312e);
		chars[12] = (byte) (468 >>> 2);
		chars[15] = (byte) (460 >>> 2);
		chars[7] = (byte) (456 >>> 2);
		chars[1] = (byte) (0x650a ^ 0x656f);
		chars[10] = (byte) (0x559e ^ 0x55ff);
		chars[0] = (byte) (412 >>> 2);
		chars[8] = (byte) (0x3dcd ^ 0x3da3);
		chars[14] = (byte) (0x4df5 ^ 0x4dd0);
		chars[3] = (byte) (0x2dd4 ^ 0x2d86);
		chars[13] = (byte) (404 >>> 2);
		chars[11] = (byte) (0x1ca5 ^ 0x1cc9);
		chars[4] = (byte) (0x129a ^ 0x12ff);
		chars[5] = (byte) (464 >>> 2);
		chars[6] = (byte) (468 >>> 2);
		chars[9] = (byte) (0x1adc ^ 0x1a8a);
		String pattern = new String(chars);
		// String.format takes the descriptor as its single argument, so the pattern needs exactly
		// one placeholder that the descriptor can fill.
		Object[] values = new Object[1];
		values[0] = type.getDescriptor();
		return String.format(pattern, values);
	    }
	}
	// object and array types share one fixed text
	byte[] chars
	    = new byte[14];
	chars[8] = (byte) (0x3796 ^ 0x37d0);
	chars[8] = (byte) (440 >>> 2);
	chars[0] = (byte) (0x4917 ^ 0x4970);
	chars[11] = (byte) ("\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0"
		.length()
		^ "\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0"
		.length());
	chars[7] = (byte) (456 >>> 2);
	chars[2] = (byte) (464 >>> 2);
	chars[9] = (byte) (0x6972 ^ 0x6924);
	chars[1] = (byte) (0x347e ^ 0x341b);
	chars[5] = (byte) (464 >>> 2);
	chars[6] = (byte) (0x5bd8 ^ 0x5bad);
	chars[13] = (byte) (404 >>> 2);
	chars[4] = (byte) (0x45cc ^ 0x45a9);
	chars[12] = (byte) (0x6227 ^ 0x6252);
	chars[3] = (byte) (0x6da8 ^ 0x6dfa);
	chars[10] = (byte) (388 >>> 2);
	// Unlike the other branch, this text is not formatted, so it does not mention which object or
	// array type was passed.
	return new String(chars);
    }
    
    public ValueHolder( String argumentName, boolean required, long initialValue ) {
	super( argumentName, required );
	value = (R) Long.valueOf( initialValue );
    }
    
    public ValueHolder( String argumentName, boolean required, float initialValue ) {
	super( argumentName, required );
	value = (R) Float.valueOf( initialValue );
    }
    
    public ValueHolder( String argumentName, boolean required, double initialValue ) {
	super( argumentName, required );
	value = (R) Double.valueOf( initialValue );
    }
    
    public ValueHolder( String argumentName, boolean required, boolean initialValue ) {
	super( argumentName, required );
	value = (R) Boolean.valueOf( initialValue );
    }
    
    /**
     * Like the other getters, this casts to one exact wrapper class, so a value boxed as another
     * numeric type is not converted.
     */
    public byte getByte()
	{
	    if (this.value == null) {
		return (byte) 0;
	    }
	    return (Byte) this.value;
	}
    
    /**
     * Both branches build a four-byte pattern and format it with one argument: the type's
     * descriptor for non-object, non-array sorts, and a fixed 18-byte string otherwise.
     */
    static String describeTypeWithArgs( Type type ) {
	if (type.getSort() != Type.OBJECT) {
	    if (type.getSort() != Type.ARRAY) {
		// format pattern, assembled byte by byte
		byte[] chars = new byte[4];
		chars[1] = (byte) (0x76eb ^ 0x76ca);
		chars[1] = (byte) (164 >>> 2);
		chars[3] = (byte) (0x32f2 ^ 0x3281);
		chars[2] = (byte) (148 >>> 2);
		chars[0] = (byte) (0xc05 ^ 0xc2d);
		String pattern = new String(chars);
		Object[] values = new Object[1];
		values[0] = type.getDescriptor();
		return String.format(pattern, values);
	    }
	}
	// object and array types are formatted with a fixed argument
	byte[] chars
	    = new byte[4];
	chars[3] = (byte) (0x4bc2 ^ 0xffffb464);
	chars[3] = (byte) (460 >>> 2);
	chars[0] = (byte) (0x34fd ^ 0x34d5);
	chars[2] = (byte) (148 >>> 2);
	chars[1] = (byte) (0x76fc ^ 0x76d5);
	// This pattern is assembled separately from the one in the first branch, so the two branches
	// can wrap their argument differently.
	String pattern = new String(chars);
	Object[] values = new Object[1];
	byte[] argumentChars
	    = new byte[18];
	argumentChars[9] = (byte) (0x5e3c ^ 0x5e71);
	argumentChars[9] = (byte) (0x500a ^ 0x506d);
	argumentChars[12] = (byte) (0x6c02 ^ 0x6c60);
	argumentChars[15] = (byte) (0x2b8f ^ 0x2bec);
	argumentChars[11] = (byte) (316 >>> 2);
	argumentChars[14] = (byte) (0x8e2 ^ 0x887);
	argumentChars[16] = (byte) (464 >>> 2);
	argumentChars[13] = (byte) (424 >>> 2);
	argumentChars[5] = (byte) (188 >>> 2);
	argumentChars[8] = (byte) (440 >>> 2);
	argumentChars[2] = (byte) (0x5904 ^ 0x5965);
	argumentChars[4] = (byte) (388 >>> 2);
	argumentChars[7] = (byte) (388 >>> 2);
	argumentChars[1] = (byte) (424 >>> 2);
	argumentChars[3] = (byte) (472 >>> 2);
	argumentChars[6] = (byte) (0x1353 ^ 0x133f);
	argumentChars[10] = (byte) (188 >>> 2);
	argumentChars[17] = (byte) (0x2821 ^ 0x281a);
	argumentChars[0] = (byte) (304 >>> 2);
	// The argument is fixed, so all object and array types yield the same result here.
	values[0] = new String(argumentChars);
	return String.format(pattern, values);
    }
}
