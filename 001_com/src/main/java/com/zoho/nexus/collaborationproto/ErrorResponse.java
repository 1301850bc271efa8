/*
 * Wraps a native error message that carries an enum error code and an error id string. Each
 * accessor forwards to a native function through cppHandle. The code travels as an int: setcode
 * sends the constant's native value, and getcode maps the int back through
 * ErrorResponse_ErrorCode.getEnumFromOrdinal. WrapJObjectToCpp and NXPopulateCPPToJObject move the
 * two public fields into and out of a native object. The second of these also clears the handle.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ErrorResponse extends Message {


	/**
	 * Java copies used by the conversion methods; code may be null when unset or when the native
	 * value matches no enum constant.
	 */
	public ErrorResponse_ErrorCode code;
	public String errorId;


	/**
	 * Adopts the handle of an existing native object.
	 */
	public ErrorResponse(NXDatatype dt) {
		super();
		cppHandle = dt.getcppHandle();
		super.setcppHandle(cppHandle);
	}             

	/**
	 * Stores only the type marker; cppHandle stays 0 and no native object exists yet.
	 */
	public ErrorResponse(NXType type) {
        super();
		_nxtype = type;
	}      

	public ErrorResponse() {
		super();
		cppHandle = init_ErrorResponse();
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

    private native long init_ErrorResponse();

	/**
	 * Yields null if the native int equals no constant's native value, because getEnumFromOrdinal
	 * returns null for an unknown value.
	 */
	public ErrorResponse_ErrorCode getcode() {
		return ErrorResponse_ErrorCode.getEnumFromOrdinal(native_getcode(cppHandle));
	}

	private native int native_getcode(long cppHandle);

	public String geterrorId() {
		String ret = native_geterrorId(cppHandle);
		return ret;
	}

	private native String native_geterrorId(long cppHandle);

	/**
	 * Sends getOrdinal(), the value obtained from native at class load, not the Java declaration
	 * index; a null code throws NullPointerException.
	 */
	public void setcode(ErrorResponse_ErrorCode code) {
		native_setcode(cppHandle, code.getOrdinal());
	}

	private native void native_setcode(long cppHandle, int value);

	public void seterrorId(String value) {
		native_seterrorId(cppHandle, value);
	}

	private native void native_seterrorId(long cppHandle, String value);

	public void CopyFrom(ErrorResponse copyfrom) {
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


	public boolean has_code() {
		boolean ret = native_has_code(cppHandle);
		return ret;
	}

	private native boolean native_has_code(long cppHandle);	

	public boolean has_errorid() {
		boolean ret = native_has_errorid(cppHandle);
		return ret;
	}

	private native boolean native_has_errorid(long cppHandle);	

	public void delete() {
		native_delete(cppHandle);
	}

    private native void native_delete(long cppHandle); 

    /**
     * The null check on code is required because setcode dereferences its argument.
     */
    public void WrapJObjectToCpp() {                                                                                                                                                                
		_nxtype = NXType.PTR;

		cppHandle = init_ErrorResponse();

		if(code != null)
			setcode(code);
		if(errorId != null)
			seterrorId(errorId);

    }

	/**
	 * Both fields are read without has_ checks, so absent fields come back as whatever the native
	 * getters return. With isFullGetter the native object is deleted; the handle is zeroed in all
	 * cases.
	 */
	public void NXPopulateCPPToJObject(boolean isFullGetter) {

		code = getcode();
		errorId = geterrorId();

		if(isFullGetter) {
			delete();
		}

        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
