/*
 * Wraps a native response that holds two optional nested messages, a delta response and an error
 * response. Getters turn a child handle into a new wrapper, and a zero handle becomes null.
 * Setters hand over a child's handle, with 0 for null. WrapJObjectToCpp gives each non-null child
 * its own native object before attaching it. NXPopulateCPPToJObject fetches only the children that
 * has_ reports present, populates them recursively without deleting, and then detaches this
 * wrapper.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ResourceResponse extends Message {


	/**
	 * Java copies used only by the two conversion methods; either may stay null when the native
	 * field is absent.
	 */
	public DeltaResponse deltaResponse;
	public ResourceResponse_ErrorResponse errorResponse;


	/**
	 * Adopts an existing native object, as the child getters of a parent message would.
	 */
	public ResourceResponse(NXDatatype dt) {
		super();
		cppHandle = dt.getcppHandle();
		super.setcppHandle(cppHandle);
	}             

	/**
	 * Leaves cppHandle at 0; WrapJObjectToCpp must run before the native-backed accessors have an
	 * object to work on.
	 */
	public ResourceResponse(NXType type) {
        super();
		_nxtype = type;
	}      

	public ResourceResponse() {
		super();
		cppHandle = init_ResourceResponse();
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

    private native long init_ResourceResponse();

	/**
	 * A zero handle from native means no delta response and returns null.
	 */
	public DeltaResponse getdeltaResponse() {
		long handle = native_getdeltaResponse(cppHandle);
		if(handle == 0)
			return null;

		NXDatatype dt = new NXDatatype(handle);
		DeltaResponse ret = new DeltaResponse(dt);
		return ret;
	}

	private native long native_getdeltaResponse(long cppHandle);

	public ResourceResponse_ErrorResponse geterrorResponse() {
		long handle = native_geterrorResponse(cppHandle);
		if(handle == 0)
			return null;

		NXDatatype dt = new NXDatatype(handle);
		ResourceResponse_ErrorResponse ret = new ResourceResponse_ErrorResponse(dt);
		return ret;
	}

	private native long native_geterrorResponse(long cppHandle);

	/**
	 * The value must already be wrapped; otherwise its handle is 0, the same as passing null.
	 */
	public void setdeltaResponse(DeltaResponse value) {
		long handle = 0;
		if(value != null) {
			handle = value.getcppHandle();
		}
		native_setdeltaResponse(cppHandle, handle);
	}

	private native void native_setdeltaResponse(long cppHandle, long handle);

	public void seterrorResponse(ResourceResponse_ErrorResponse value) {
		long handle = 0;
		if(value != null) {
			handle = value.getcppHandle();
		}
		native_seterrorResponse(cppHandle, handle);
	}

	private native void native_seterrorResponse(long cppHandle, long handle);

	public void CopyFrom(ResourceResponse copyfrom) {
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


	public boolean has_deltaresponse() {
		boolean ret = native_has_deltaresponse(cppHandle);
		return ret;
	}

	private native boolean native_has_deltaresponse(long cppHandle);	

	public boolean has_errorresponse() {
		boolean ret = native_has_errorresponse(cppHandle);
		return ret;
	}

	private native boolean native_has_errorresponse(long cppHandle);	

	public void delete() {
		native_delete(cppHandle);
	}

    private native void native_delete(long cppHandle); 

    /**
     * Each child is wrapped before its setter runs because the setter forwards only the child's
     * handle.
     */
    public void WrapJObjectToCpp() {                                                                                                                                                                
		_nxtype = NXType.PTR;

		cppHandle = init_ResourceResponse();

		if(deltaResponse != null) {
			deltaResponse.WrapJObjectToCpp();
			setdeltaResponse(deltaResponse);
		}
		if(errorResponse != null) {
			errorResponse.WrapJObjectToCpp();
			seterrorResponse(errorResponse);
		}

    }

	/**
	 * Each child is read only when its has_ check is true, since its getter returns null for an
	 * absent field and the nested populate call would then throw. Children get false so they never
	 * delete native memory themselves. Only this call deletes, and only when isFullGetter is set.
	 */
	public void NXPopulateCPPToJObject(boolean isFullGetter) {

		if(has_deltaresponse()) {
			deltaResponse = getdeltaResponse();
			deltaResponse.NXPopulateCPPToJObject(false);
		}
		if(has_errorresponse()) {
			errorResponse = geterrorResponse();
			errorResponse.NXPopulateCPPToJObject(false);
		}

		if(isFullGetter) {
			delete();
		}

        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
