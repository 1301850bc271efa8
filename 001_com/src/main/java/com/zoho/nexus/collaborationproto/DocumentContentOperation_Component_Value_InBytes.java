/*
 * Wraps a native message with three strings (value, oldValue, deleteData) behind a long handle and
 * mirrors them in public Java fields. Accessors and has_ checks pass the handle to private native
 * methods. WrapJObjectToCpp allocates a native object and writes the non-null fields.
 * NXPopulateCPPToJObject reads the fields back, can delete the native object, and sets the handle
 * to 0. The enclosing Value message wraps and populates this one as its inBytes field.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentContentOperation_Component_Value_InBytes extends Message {
	/**
	 * Handle read by every native call. It is 0 after the NXType constructor and after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public DocumentContentOperation_Component_Value_InBytes(NXDatatype nXDatatype){
    	this.cppHandle = nXDatatype.getcppHandle();
    	super.setcppHandle(this.cppHandle);
    }
    /**
     * Leaves cppHandle at 0; WrapJObjectToCpp must run before any getter or setter reaches a real
     * native object.
     */
    public DocumentContentOperation_Component_Value_InBytes(NXType nXType) {
        this._nxtype = nXType;
    }

    public DocumentContentOperation_Component_Value_InBytes() {
    	this.cppHandle = init_DocumentContentOperation_Component_Value_InBytes();
    	super.setcppHandle(this.cppHandle);
    }
    public long getcppHandle()
    {
    	return cppHandle;
    }
    /**
     * Keeps the Message copy and this field equal; native calls here read only this one.
     */
    public void setcppHandle(long cppHandle)
    {
    	super.setcppHandle(cppHandle);
    	this.cppHandle=cppHandle;
    }
	private native long init_DocumentContentOperation_Component_Value_InBytes();

	public String getvalue()
	{
		return native_getvalue(cppHandle);
	}
	private native String native_getvalue(long cppHandle);

	public String getoldValue()
	{
		return native_getoldValue(cppHandle);
	}
	private native String native_getoldValue(long cppHandle);

	public String getdeleteData()
	{
		return native_getdeleteData(cppHandle);
	}
	private native String native_getdeleteData(long cppHandle);

	public void setvalue(String value)
	{
		native_setvalue(cppHandle,value);
	}
	private native void native_setvalue(long cppHandle,String value);

	public void setoldValue(String oldValue)
	{
		native_setoldValue(cppHandle,oldValue);
	}
	private native void native_setoldValue(long cppHandle,String oldValue);

	public void setdeleteData(String deleteData)
	{
		native_setdeleteData(cppHandle,deleteData);
	}
	private native void native_setdeleteData(long cppHandle,String deleteData);

	/**
	 * A null source is passed to the native copy as handle 0.
	 */
	public void CopyFrom(DocumentContentOperation_Component_Value_InBytes value)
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

	public boolean has_value()
	{
		return native_has_value(cppHandle);
	}
	private native boolean native_has_value(long cppHandle);
	public boolean has_oldvalue()
	{
		return native_has_oldvalue(cppHandle);
	}
	private native boolean native_has_oldvalue(long cppHandle);
	public boolean has_deletedata()
	{
		return native_has_deletedata(cppHandle);
	}
	private native boolean native_has_deletedata(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

    public String value;
    public String oldValue;
    public String deleteData;

    /**
     * Each call allocates a new native object and replaces the handle. Null strings are skipped,
     * which leaves that native field unset.
     */
    public void WrapJObjectToCpp() {
    	_nxtype = NXType.PTR;
        cppHandle = init_DocumentContentOperation_Component_Value_InBytes();
        if(this.value != null){
        	setvalue(this.value);
        }
        if(this.oldValue != null){
        	setoldValue(this.oldValue);
        }
        if(this.deleteData != null){
        	setdeleteData(this.deleteData);
        }
    }
    /**
     * Reads the three strings without checking has_ first. With DeleteHandle false the native
     * object stays alive, which is how the enclosing Value calls it.
     */
    public void NXPopulateCPPToJObject(boolean DeleteHandle) {
        this.value=getvalue();
        this.oldValue=getoldValue();
        this.deleteData=getdeleteData();

        if(DeleteHandle)
        	delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
