/*
 * Wraps a native message holding a repeated DocumentDelta list and a lastSavedVersion int behind a
 * long handle, with public Java mirrors of both. The list getter returns null for handle 0 and
 * otherwise wraps the handle in a protobuf_array_DocumentDelta. WrapJObjectToCpp turns the Java
 * array into a native list. NXPopulateCPPToJObject converts the list back with
 * nxCPPObjectToJavaArray, can delete the native object, and sets the handle to 0.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentDeltas extends Message {
	/**
	 * Handle read by every native call. It is 0 after the NXType constructor and after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public DocumentDeltas(NXDatatype nXDatatype){
    	this.cppHandle = nXDatatype.getcppHandle();
    	super.setcppHandle(this.cppHandle);
    }
    public DocumentDeltas(NXType nXType) {
        this._nxtype = nXType;
    }

    public DocumentDeltas() {
    	this.cppHandle = init_DocumentDeltas();
    	super.setcppHandle(this.cppHandle);
    }
    public long getcppHandle()
    {
    	return cppHandle;
    }
    public void setcppHandle(long cppHandle)
    {
    	super.setcppHandle(cppHandle);
    	this.cppHandle=cppHandle;
    }
	private native long init_DocumentDeltas();

	public protobuf_array_DocumentDelta getdelta()
	{
		long cppHandle=native_getdelta(this.cppHandle);
		if(cppHandle == 0)
		{
			return null;
		}
		NXDatatype nx = new NXDatatype(cppHandle);
		protobuf_array_DocumentDelta obj = new protobuf_array_DocumentDelta(nx);
		return obj;
	}
	private native long native_getdelta(long cppHandle);

	public int getlastSavedVersion()
	{
		return native_getlastSavedVersion(cppHandle);
	}
	private native int native_getlastSavedVersion(long cppHandle);

	/**
	 * A null list is sent to the native setter as handle 0.
	 */
	public void setdelta(protobuf_array_DocumentDelta delta)
	{
		long cppHandle = 0;
		if(delta != null){
			cppHandle = delta.getcppHandle();
		}
		native_setdelta(this.cppHandle,cppHandle);
	}
	private native void native_setdelta(long cppHandle, long deltacppHandle);

	public void setlastSavedVersion(int lastSavedVersion)
	{
		native_setlastSavedVersion(cppHandle,lastSavedVersion);
	}
	private native void native_setlastSavedVersion(long cppHandle,int lastSavedVersion);

	public void CopyFrom(DocumentDeltas value)
	{
		long valuecppHandle = 0;
		if(value != null){
			valuecppHandle = value.getcppHandle();
		}
		native_CopyFrom(cppHandle,valuecppHandle);
	}
	private native void native_CopyFrom(long cppHandle, long valuecppHandle);

	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	/**
	 * lastSavedVersion is the only field with a presence check; the delta list has none.
	 */
	public boolean has_lastsavedversion()
	{
		return native_has_lastsavedversion(cppHandle);
	}
	private native boolean native_has_lastsavedversion(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

    public DocumentDelta[] delta;
    public int lastSavedVersion;

    /**
     * Allocates a fresh native object on each call. lastSavedVersion is always written, 0
     * included, while a null delta array is skipped.
     */
    public void WrapJObjectToCpp() {
    	_nxtype = NXType.PTR;
        cppHandle = init_DocumentDeltas();
        if(this.delta != null){
        	protobuf_array_DocumentDelta cppObj=new protobuf_array_DocumentDelta();
        	cppObj.nxJavaArrayToCPPObject(this.delta);
        	setdelta(cppObj);
        }
        setlastSavedVersion(this.lastSavedVersion);
    }
    /**
     * With DeleteHandle false the native object is left alive, but this wrapper drops its handle
     * and becomes VALUE either way.
     */
    public void NXPopulateCPPToJObject(boolean DeleteHandle) {
        this.delta=getdelta().nxCPPObjectToJavaArray(false);
        this.lastSavedVersion=getlastSavedVersion();

        if(DeleteHandle)
        	delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
