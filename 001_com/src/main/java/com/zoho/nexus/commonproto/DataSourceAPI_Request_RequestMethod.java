/*
 * Enum of request methods whose int values come from native code. Each constant is built with 0,
 * and the static block replaces that with getNativeEnumValue of the constant's name.
 */
package com.zoho.nexus.commonproto;

public enum DataSourceAPI_Request_RequestMethod {

    UNKNOWN_REQUEST_METHOD(0),
    GET(0),
    POST(0);

    private DataSourceAPI_Request_RequestMethod(int value) {
        this.nx_enum_value = value;
    }

    private int nx_enum_value;

    static {
        for(DataSourceAPI_Request_RequestMethod es : DataSourceAPI_Request_RequestMethod.values())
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
     * Scans values() in declaration order and returns the first constant whose loaded value
     * matches, or null when none does.
     */
    public static DataSourceAPI_Request_RequestMethod getEnumFromOrdinal(int value) {
        for(DataSourceAPI_Request_RequestMethod es : DataSourceAPI_Request_RequestMethod.values())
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
