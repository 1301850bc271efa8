/*
 * Enum of resource error kinds whose int values come from native code rather than from the
 * constructor argument. Every constant is built with 0. The static block then overwrites each
 * value with getNativeEnumValue of the constant's name. getEnumFromOrdinal searches these native
 * values to turn an int back into a constant.
 */
package com.zoho.nexus.collaborationproto;

public enum ResourceResponse_ErrorResponse_ErrorCode {

	INTERNAL_SERVER_ERROR(0),
	UNAUTHORIZED(0),
	INVALID_RESOURCE(0),
	RESOURCE_TRASHED(0),
	RESOURCE_DELETED(0),
	RESOURCE_NOT_FOUND(0);



	private int nx_enum_value;

	ResourceResponse_ErrorResponse_ErrorCode(int val) {
        this.nx_enum_value = val;
    }

    public int getOrdinal() {
        return this.nx_enum_value;
    }

    private void setOrdinal(int val) {
        this.nx_enum_value = val;
    }

    /**
     * Scans in declaration order and returns the first constant whose native value equals ord, or
     * null when none does.
     */
    public static ResourceResponse_ErrorResponse_ErrorCode getEnumFromOrdinal(int ord) {
        for(ResourceResponse_ErrorResponse_ErrorCode e: values()) {
            if(e.getOrdinal() == ord) {
                return e;
            }
        }
        return null;
    }

    static {
        // Runs once at class initialization and calls into native code, so the native library has
        // to be available at that point.
        ResourceResponse_ErrorResponse_ErrorCode[] e = values();
        for(int i = 0; i < e.length; i++) {
        	e[i].setOrdinal(getNativeEnumValue(e[i].toString()));
        }
    }

    private static native int getNativeEnumValue(String e); 

}
