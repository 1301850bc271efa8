/*
 * Lists the module kinds. Each constant's int is taken from native code at class load, replacing
 * the zero it was built with, and native ints can be mapped back to constants.
 */
package com.zoho.nexus.commonproto;

public enum DataSourceAPI_EndPoint_EndPointModule_ModuleType {
    UNKNOWN_MODULE_TYPE(0),
    CONSTANT(0),
    ARGUMENT(0);
    private int nx_enum_value;

    // Native enum values are looked up by constant name when the class loads.
    static {
        DataSourceAPI_EndPoint_EndPointModule_ModuleType[] jobjvals = DataSourceAPI_EndPoint_EndPointModule_ModuleType.values();
        for (int i = 0; i < jobjvals.length; i++) {
            jobjvals[i].setOrdinal(getNativeEnumValue(jobjvals[i].toString()));
        }
    }

    DataSourceAPI_EndPoint_EndPointModule_ModuleType(int nx_enum_value) {
        this.nx_enum_value = nx_enum_value;
    }

    /**
     * Returns the native value, not Java's ordinal().
     */
    public int getOrdinal() {
        return nx_enum_value;
    }

    private void setOrdinal(int nx_enum_value) {
        this.nx_enum_value =  nx_enum_value;
    }

    /**
     * Returns the first constant in declaration order whose native value equals ordinal, or null
     * when none matches. If two constants share a value, the earlier one wins.
     */
    public static DataSourceAPI_EndPoint_EndPointModule_ModuleType getEnumFromOrdinal(int ordinal) {
        for (DataSourceAPI_EndPoint_EndPointModule_ModuleType jobjval : DataSourceAPI_EndPoint_EndPointModule_ModuleType.values()) {
            if (jobjval.getOrdinal() == ordinal ) {
                return jobjval;
            }
        }
        return null;
    }
    private static native int getNativeEnumValue(String paramString);

}
