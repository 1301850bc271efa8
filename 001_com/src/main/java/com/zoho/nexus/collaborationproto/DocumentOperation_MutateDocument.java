/*
 * Wraps a native message that holds a document id string, a document key string and an optional
 * nested content operation. Every accessor forwards the long cppHandle to a native function, and
 * has_ checks report whether a field is present. WrapJObjectToCpp creates a fresh native object
 * from the non-null public fields, wrapping the nested content operation first.
 * NXPopulateCPPToJObject copies native values back into those fields and then detaches the wrapper
 * by zeroing the handle.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentOperation_MutateDocument extends Message {


	/**
	 * Java-side copies filled and read only by the two conversion methods; setters do not update
	 * them.
	 */
	public DocumentContentOperation contentOp;
	public String mDocId;
	public String mDocKey;


	/**
	 * Shares the handle of an existing native object instead of allocating one.
	 */
	public DocumentOperation_MutateDocument(NXDatatype dt) {
		super();
		cppHandle = dt.getcppHandle();
		super.setcppHandle(cppHandle);
	}             

	/**
	 * No native object is created here; cppHandle stays 0 until WrapJObjectToCpp runs.
	 */
	public DocumentOperation_MutateDocument(NXType type) {
        super();
		_nxtype = type;
	}      

	public DocumentOperation_MutateDocument() {
		super();
		cppHandle = init_DocumentOperation_MutateDocument();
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

    private native long init_DocumentOperation_MutateDocument();

	public String getmDocId() {
		String ret = native_getmDocId(cppHandle);
		return ret;
	}

	private native String native_getmDocId(long cppHandle);

	/**
	 * Returns null for a zero handle; otherwise the new DocumentContentOperation adopts the handle
	 * that native returned.
	 */
	public DocumentContentOperation getcontentOp() {
		long handle = native_getcontentOp(cppHandle);
		if(handle == 0)
			return null;

		NXDatatype dt = new NXDatatype(handle);
		DocumentContentOperation ret = new DocumentContentOperation(dt);
		return ret;
	}

	private native long native_getcontentOp(long cppHandle);

	public String getmDocKey() {
		String ret = native_getmDocKey(cppHandle);
		return ret;
	}

	private native String native_getmDocKey(long cppHandle);

	public void setmDocId(String value) {
		native_setmDocId(cppHandle, value);
	}

	private native void native_setmDocId(long cppHandle, String value);

	/**
	 * A null value is sent as handle 0, which is also what an unwrapped value would send.
	 */
	public void setcontentOp(DocumentContentOperation value) {
		long handle = 0;
		if(value != null) {
			handle = value.getcppHandle();
		}
		native_setcontentOp(cppHandle, handle);
	}

	private native void native_setcontentOp(long cppHandle, long handle);

	public void setmDocKey(String value) {
		native_setmDocKey(cppHandle, value);
	}

	private native void native_setmDocKey(long cppHandle, String value);

	/**
	 * Passes the source's handle, or 0 when copyfrom is null, and leaves the native code to copy
	 * the fields into this object.
	 */
	public void CopyFrom(DocumentOperation_MutateDocument copyfrom) {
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


	public boolean has_mdocid() {
		boolean ret = native_has_mdocid(cppHandle);
		return ret;
	}

	private native boolean native_has_mdocid(long cppHandle);	

	public boolean has_contentop() {
		boolean ret = native_has_contentop(cppHandle);
		return ret;
	}

	private native boolean native_has_contentop(long cppHandle);	

	public boolean has_mdockey() {
		boolean ret = native_has_mdockey(cppHandle);
		return ret;
	}

	private native boolean native_has_mdockey(long cppHandle);	

	public void delete() {
		native_delete(cppHandle);
	}

    private native void native_delete(long cppHandle); 

    /**
     * Field order here is mDocId, then contentOp, then mDocKey; the content operation gets its own
     * native object before its handle is attached.
     */
    public void WrapJObjectToCpp() {                                                                                                                                                                
		_nxtype = NXType.PTR;

		cppHandle = init_DocumentOperation_MutateDocument();

		if(mDocId != null)
			setmDocId(mDocId);
		if(contentOp != null) {
			contentOp.WrapJObjectToCpp();
			setcontentOp(contentOp);
		}
		if(mDocKey != null)
			setmDocKey(mDocKey);

    }

	/**
	 * contentOp is read only when has_contentop is true because getcontentOp returns null
	 * otherwise and the nested populate call would throw. The strings are always read, present or
	 * not. With isFullGetter the native object is deleted, and the handle is cleared either way.
	 */
	public void NXPopulateCPPToJObject(boolean isFullGetter) {

		mDocId = getmDocId();
		if(has_contentop()) {
			contentOp = getcontentOp();
			contentOp.NXPopulateCPPToJObject(false);
		}
		mDocKey = getmDocKey();

		if(isFullGetter) {
			delete();
		}

        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
