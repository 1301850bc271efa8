/*
 * Lists the kinds of path segment a path object can hold. Every constant starts with a placeholder
 * value of 0, and the static block replaces each one with the native code for its name when the
 * class loads. That native code value, not the Java ordinal, is what getOrdinal returns and what
 * getEnumFromOrdinal matches against.
 */
package com.zoho.nexus.shapesproto;

public enum PathObject_PathType {
    M(0),
    L(0),
    CC(0),
    QC(0),
    C(0),
    EA(0),
    SCC(0),
    SQC(0),
    H(0),
    V(0);

    /**
     * Native code for this constant. It is 0 until the static initializer runs.
     */
    private int nx_enum_value;

    // Each constant takes its value from the native enum of the same name
    static {
        PathObject_PathType[] enumItems = values();
        for(int i=0;i<enumItems.length;i++)
        {
            // Looks up each constant by its toString name, which for an enum is its declared name
            // such as M or EA. The native method must therefore be loadable when the enum class is
            // first initialised.
            enumItems[i].setOrdinal((getNativeEnumValue(enumItems[i].toString())));
        }
    }

    PathObject_PathType(int value) {
        this.nx_enum_value = value;
    }

    public int getOrdinal() {
        return (this.nx_enum_value);
    }

    private void setOrdinal(int ordinal) {
        this.nx_enum_value = ordinal;
    }

    /**
     * Scans the constants in declaration order and returns the first one whose native code equals
     * value, or null if none match. If two constants share a code, the one declared earlier is
     * returned.
     */
    public static PathObject_PathType getEnumFromOrdinal(int value) {
        PathObject_PathType[] enumItems = values();
        for(int i=0;i<enumItems.length;i++)
        {
            if(enumItems[i].getOrdinal() == value)
            {
                return enumItems[i];
            }
        }
        return null;
    }

    private static native int getNativeEnumValue(String obj);
}
