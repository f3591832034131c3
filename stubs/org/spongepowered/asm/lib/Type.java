// Stand-in for the Type class of a library that no registry here serves: only the members this
// project calls, handing on to org.objectweb.asm.Type (org.ow2.asm:asm) for the real work.
package org.spongepowered.asm.lib;

/**
 * No equals or hashCode here, so two instances from one descriptor are unequal, unlike ASM's Type,
 * which compares by descriptor.
 */
public class Type {
    public static final int ARRAY = org.objectweb.asm.Type.ARRAY;
    public static final int OBJECT = org.objectweb.asm.Type.OBJECT;

    private final org.objectweb.asm.Type type;

    private Type(org.objectweb.asm.Type type) {
        this.type = type;
    }

    public static Type getType(String descriptor) {
        return new Type(org.objectweb.asm.Type.getType(descriptor));
    }

    public int getSort() {
        return type.getSort();
    }

    public String getDescriptor() {
        return type.getDescriptor();
    }
}
