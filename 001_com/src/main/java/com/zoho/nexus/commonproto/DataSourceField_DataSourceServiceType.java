/*
 * Enum of data-source service kinds. The static block fetches each constant's int value from
 * native code by constant name, overwriting the 0 each constant is built with.
 */
package com.zoho.nexus.commonproto;

public enum DataSourceField_DataSourceServiceType {

    UNKNOWN_SERVICE(0),
    ZOHO_SHEET(0),
    ZOHO_CRM(0),
    ZOHO_SURVEY(0),
    ZOHO_BIGIN(0),
    ZOHO_CAMPAIGNS(0);

    private DataSourceField_DataSourceServiceType(int value) {
        this.nx_enum_value = value;
    }

    private int nx_enum_value;

    static {
        for(DataSourceField_DataSourceServiceType es : DataSourceField_DataSourceServiceType.values())
        {
            es.setOrdinal(getNativeEnumValue(es.toString()));
        }
    }

    public int getOrdinal() {
        return nx_enum_value;
    }

    private void setOrdinal(int originalenum) {
        nx_enum_value = originalenum;
    }

    /**
     * Returns the first constant whose loaded value equals value; an int that matches no constant
     * gives null, not UNKNOWN_SERVICE.
     */
    public static DataSourceField_DataSourceServiceType getEnumFromOrdinal(int value) {
        for(DataSourceField_DataSourceServiceType es : DataSourceField_DataSourceServiceType.values())
        {
            if(es.getOrdinal() == value)
            {
                return es;
            }
        }
        return null;
    }

    private static native int getNativeEnumValue(String str);

}
