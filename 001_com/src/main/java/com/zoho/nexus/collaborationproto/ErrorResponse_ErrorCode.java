/*
 * Maps each error-code name to an int supplied by native code. Every constant starts at 0. At
 * class initialization the static block asks getNativeEnumValue for each constant's name and
 * stores the result, and getEnumFromOrdinal searches those stored values.
 */
package com.zoho.nexus.collaborationproto;

public enum ErrorResponse_ErrorCode {

	UNKNOWN_DELTA_ERROR(0),
	DELTA_ALREADY_RECEIVED(0),
	HAZELCAST_INACTIVE(0),
	DOCUMENT_ID_NULL(0),
	NO_VERSION_MAP(0),
	DELTA_COMPOSE_ERROR(0),
	INVALID_DELTA_VERSION(0),
	SAVE_ERROR(0),
	VERSION_TOO_FAR_BEHIND(0);



	private int nx_enum_value;

	ErrorResponse_ErrorCode(int val) {
        this.nx_enum_value = val;
    }

    public int getOrdinal() {
        return this.nx_enum_value;
    }

    private void setOrdinal(int val) {
        this.nx_enum_value = val;
    }

    /**
     * Linear scan in declaration order, so if two constants share a native value the earlier one
     * wins; an unmatched ord gives null.
     */
    public static ErrorResponse_ErrorCode getEnumFromOrdinal(int ord) {
        for(ErrorResponse_ErrorCode e: values()) {
            if(e.getOrdinal() == ord) {
                return e;
            }
        }
        return null;
    }

    static {
        // Runs once when the class is initialized, so the native library must already be loaded or
        // initialization fails.
        ErrorResponse_ErrorCode[] e = values();
        for(int i = 0; i < e.length; i++) {
        	e[i].setOrdinal(getNativeEnumValue(e[i].toString()));
        }
    }

    private static native int getNativeEnumValue(String e); 

}
