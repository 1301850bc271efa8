/*
 * Wraps a native message that exposes no fields on the Java side. It keeps only the handle and
 * lifecycle operations: allocate, CopyFrom, Clear and delete. WrapJObjectToCpp just allocates a
 * fresh native object. NXPopulateCPPToJObject has nothing to read back, so it only deletes the
 * object when asked and then detaches by zeroing the handle.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class MultiResourceResponse extends Message {



	/**
	 * Adopts an existing native object's handle.
	 */
	public MultiResourceResponse(NXDatatype dt) {
		super();
		cppHandle = dt.getcppHandle();
		super.setcppHandle(cppHandle);
	}             

	/**
	 * Sets only the type marker; no native object is allocated.
	 */
	public MultiResourceResponse(NXType type) {
        super();
		_nxtype = type;
	}      

	public MultiResourceResponse() {
		super();
		cppHandle = init_MultiResourceResponse();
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

    private native long init_MultiResourceResponse();

	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(MultiResourceResponse copyfrom) {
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




	public void delete() {
		native_delete(cppHandle);
	}

    private native void native_delete(long cppHandle); 

    public void WrapJObjectToCpp() {                                                                                                                                                                
		_nxtype = NXType.PTR;

		cppHandle = init_MultiResourceResponse();


    }

	/**
	 * Nothing is copied; isFullGetter only controls whether the native object is deleted before
	 * the handle is cleared.
	 */
	public void NXPopulateCPPToJObject(boolean isFullGetter) {


		if(isFullGetter) {
			delete();
		}

        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
