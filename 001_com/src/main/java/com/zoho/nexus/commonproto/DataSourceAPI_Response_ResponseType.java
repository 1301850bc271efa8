/*
 * Enum of response formats whose int values are loaded from native code by constant name when the
 * class is initialized, replacing the 0 each constant is built with. getEnumFromOrdinal maps a
 * native int back to the first constant holding it, or to null.
 */
package com.zoho.nexus.commonproto;

public enum DataSourceAPI_Response_ResponseType {

    UNKNOWN_REPONSE_TYPE(0),
    JSON(0),
    XML(0);

    private DataSourceAPI_Response_ResponseType(int value) {
        this.nx_enum_value = value;
    }

    private int nx_enum_value;

    static {
        for(DataSourceAPI_Response_ResponseType es : DataSourceAPI_Response_ResponseType.values())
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

    public static DataSourceAPI_Response_ResponseType getEnumFromOrdinal(int value) {
        for(DataSourceAPI_Response_ResponseType es : DataSourceAPI_Response_ResponseType.values())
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
