/*
 * Wraps a native error message with an enum error kind, an int code and a message string.
 * Accessors forward through cppHandle to native functions. geterror converts the stored int
 * through ResourceResponse_ErrorResponse_ErrorCode.getEnumFromOrdinal. seterror sends the
 * constant's Enum.ordinal(), its declaration index. WrapJObjectToCpp writes the public fields into
 * a newly allocated native object. NXPopulateCPPToJObject reads all three back and zeroes the
 * handle.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ResourceResponse_ErrorResponse extends Message {


	/**
	 * Java copies used by the conversion methods; code is a primitive, so it defaults to 0 rather
	 * than null.
	 */
	public ResourceResponse_ErrorResponse_ErrorCode error;
	public int code;
	public String message;


	/**
	 * Adopts the handle of an existing native object.
	 */
	public ResourceResponse_ErrorResponse(NXDatatype dt) {
		super();
		cppHandle = dt.getcppHandle();
		super.setcppHandle(cppHandle);
	}             

	/**
	 * Stores the type marker only; no native object is created until WrapJObjectToCpp.
	 */
	public ResourceResponse_ErrorResponse(NXType type) {
        super();
		_nxtype = type;
	}      

	public ResourceResponse_ErrorResponse() {
		super();
		cppHandle = init_ResourceResponse_ErrorResponse();
		super.setcppHandle(cppHandle);
	}

	private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public long getcppHandle() {
         return cppHandle;
    } 

	public void setcppHandle(long handle) {
		super.setcppHandle(handle);                                                                                                                                           
    	cppHandle =	 handle;
    }

    private native long init_ResourceResponse_ErrorResponse();

	/**
	 * Returns null when the native int equals no constant's native value.
	 */
	public ResourceResponse_ErrorResponse_ErrorCode geterror() {
		return ResourceResponse_ErrorResponse_ErrorCode.getEnumFromOrdinal(native_geterror(cppHandle));
	}

	private native int native_geterror(long cppHandle);

	public int getcode() {
		int ret = native_getcode(cppHandle);
		return ret;
	}

	private native int native_getcode(long cppHandle);

	public String getmessage() {
		String ret = native_getmessage(cppHandle);
		return ret;
	}

	private native String native_getmessage(long cppHandle);

	/**
	 * Passes Enum.ordinal(), the declaration index, for example 1 for UNAUTHORIZED; a null
	 * argument throws NullPointerException.
	 */
	public void seterror(ResourceResponse_ErrorResponse_ErrorCode code) {
		native_seterror(cppHandle, code.ordinal());
	}

	private native void native_seterror(long cppHandle, int value);

	public void setcode(int value) {
		native_setcode(cppHandle, value);
	}

	private native void native_setcode(long cppHandle, int value);

	public void setmessage(String value) {
		native_setmessage(cppHandle, value);
	}

	private native void native_setmessage(long cppHandle, String value);

	public void CopyFrom(ResourceResponse_ErrorResponse copyfrom) {
		long handle = 0;
		if(copyfrom != null) {
			handle = copyfrom.getcppHandle();
		}
		native_CopyFrom(cppHandle, handle);
	}

	private native void native_CopyFrom(long cppHandle, long handle);

	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);


	public boolean has_error() {
		boolean ret = native_has_error(cppHandle);
		return ret;
	}

	private native boolean native_has_error(long cppHandle);	

	public boolean has_code() {
		boolean ret = native_has_code(cppHandle);
		return ret;
	}

	private native boolean native_has_code(long cppHandle);	

	public boolean has_message() {
		boolean ret = native_has_message(cppHandle);
		return ret;
	}

	private native boolean native_has_message(long cppHandle);	

	public void delete() {
		native_delete(cppHandle);
	}

    private native void native_delete(long cppHandle); 

    /**
     * error and message are guarded against null, but code has no null state and is always
     * written, as 0 if never assigned.
     */
    public void WrapJObjectToCpp() {                                                                                                                                                                
		_nxtype = NXType.PTR;

		cppHandle = init_ResourceResponse_ErrorResponse();

		if(error != null)
			seterror(error);
		setcode(code);
		if(message != null)
			setmessage(message);

    }

	/**
	 * All three fields are read without has_ checks; when isFullGetter is true the native object
	 * is deleted before the handle is cleared.
	 */
	public void NXPopulateCPPToJObject(boolean isFullGetter) {

		error = geterror();
		code = getcode();
		message = getmessage();

		if(isFullGetter) {
			delete();
		}

        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
