/*
 * Wraps a native message behind a long handle and mirrors its fields (value, oldValue, deleteData,
 * replace, ids, inBytes, paraId) in public Java fields. Each getter, setter and has_ check passes
 * the handle to a private native method. Nested messages and string lists come back as new
 * wrappers around the handle the native side returns. WrapJObjectToCpp builds a fresh native
 * object from the public fields. NXPopulateCPPToJObject copies the native fields back into them,
 * can delete the native object, and sets the handle to 0, so native calls then receive 0 until
 * WrapJObjectToCpp runs again.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class DocumentContentOperation_Component_Value extends Message {
	/**
	 * Handle of the native object, kept here as well as in Message. It is 0 when no native object
	 * is attached, which is the state after the NXType constructor or after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    /**
     * Adopts the handle already held by the given NXDatatype instead of allocating, so both
     * holders of that handle work on the same native data.
     */
    public DocumentContentOperation_Component_Value(NXDatatype nXDatatype){
    	this.cppHandle = nXDatatype.getcppHandle();
    	super.setcppHandle(this.cppHandle);
    }
    /**
     * Records only the type tag; no native object is allocated and cppHandle stays 0 until
     * WrapJObjectToCpp runs.
     */
    public DocumentContentOperation_Component_Value(NXType nXType) {
        this._nxtype = nXType;
    }

    /**
     * Allocates a new native object and registers its handle with Message as well as locally.
     */
    public DocumentContentOperation_Component_Value() {
    	this.cppHandle = init_DocumentContentOperation_Component_Value();
    	super.setcppHandle(this.cppHandle);
    }
    public long getcppHandle()
    {
    	return cppHandle;
    }
    /**
     * Updates both the Message copy and the local field, since every native call in this class
     * reads the local one.
     */
    public void setcppHandle(long cppHandle)
    {
    	super.setcppHandle(cppHandle);
    	this.cppHandle=cppHandle;
    }
	private native long init_DocumentContentOperation_Component_Value();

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

	public boolean getreplace()
	{
		return native_getreplace(cppHandle);
	}
	private native boolean native_getreplace(long cppHandle);

	/**
	 * Returns null when the native side reports handle 0; otherwise each call builds a new wrapper
	 * over the returned handle.
	 */
	public RepeatedField_string getids()
	{
		long cppHandle=native_getids(this.cppHandle);
		if(cppHandle == 0)
		{
			return null;
		}
		NXDatatype nx = new NXDatatype(cppHandle);
		RepeatedField_string obj = new RepeatedField_string(nx);
		return obj;
	}
	private native long native_getids(long cppHandle);

	public DocumentContentOperation_Component_Value_InBytes getinBytes()
	{
		long cppHandle=native_getinBytes(this.cppHandle);
		if(cppHandle == 0)
		{
			return null;
		}
		NXDatatype nx = new NXDatatype(cppHandle);
		DocumentContentOperation_Component_Value_InBytes obj = new DocumentContentOperation_Component_Value_InBytes(nx);
		return obj;
	}
	private native long native_getinBytes(long cppHandle);

	public String getparaId()
	{
		return native_getparaId(cppHandle);
	}
	private native String native_getparaId(long cppHandle);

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

	public void setreplace(boolean replace)
	{
		native_setreplace(cppHandle,replace);
	}
	private native void native_setreplace(long cppHandle,boolean replace);

	/**
	 * A null list is sent to the native setter as handle 0.
	 */
	public void setids(RepeatedField_string ids)
	{
		long cppHandle = 0;
		if(ids != null){
			cppHandle = ids.getcppHandle();
		}
		native_setids(this.cppHandle,cppHandle);
	}
	private native void native_setids(long cppHandle, long idscppHandle);

	public void setinBytes(DocumentContentOperation_Component_Value_InBytes inBytes)
	{
		long cppHandle = 0;
		if(inBytes != null){
			cppHandle = inBytes.getcppHandle();
		}
		native_setinBytes(this.cppHandle,cppHandle);
	}
	private native void native_setinBytes(long cppHandle, long inBytescppHandle);

	public void setparaId(String paraId)
	{
		native_setparaId(cppHandle,paraId);
	}
	private native void native_setparaId(long cppHandle,String paraId);

	/**
	 * Copies from another wrapper's native object; a null argument is passed as handle 0.
	 */
	public void CopyFrom(DocumentContentOperation_Component_Value value)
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
	public boolean has_replace()
	{
		return native_has_replace(cppHandle);
	}
	private native boolean native_has_replace(long cppHandle);
	public boolean has_inbytes()
	{
		return native_has_inbytes(cppHandle);
	}
	private native boolean native_has_inbytes(long cppHandle);
	public boolean has_paraid()
	{
		return native_has_paraid(cppHandle);
	}
	private native boolean native_has_paraid(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

    /**
     * Java-side mirror of the native fields, written by NXPopulateCPPToJObject and read by
     * WrapJObjectToCpp; the setters above do not touch these fields.
     */
    public String value;
    public String oldValue;
    public String deleteData;
    public boolean replace;
    public String[] ids;
    public DocumentContentOperation_Component_Value_InBytes inBytes;
    public String paraId;

    /**
     * Assigns a newly allocated native handle over the previous one, then writes every non-null
     * field; replace is a primitive, so it is always written, false included.
     */
    public void WrapJObjectToCpp() {
    	_nxtype = NXType.PTR;
        cppHandle = init_DocumentContentOperation_Component_Value();
        if(this.value != null){
        	setvalue(this.value);
        }
        if(this.oldValue != null){
        	setoldValue(this.oldValue);
        }
        if(this.deleteData != null){
        	setdeleteData(this.deleteData);
        }
        setreplace(this.replace);
        if(this.ids != null){
        	// Converts the Java array into a native string list, then attaches it by handle.
        	RepeatedField_string cppObj=new RepeatedField_string();
        	cppObj.nxJavaArrayToCPPObject(this.ids);
        	setids(cppObj);
        }
        if(this.inBytes != null){
        	// The nested value is wrapped first so that its getcppHandle returns a native object
        	// already holding its fields, which setinBytes then attaches.
        	this.inBytes.WrapJObjectToCpp();
        	setinBytes(this.inBytes);
        }
        if(this.paraId != null){
        	setparaId(this.paraId);
        }
    }
    /**
     * Reads every field from the native object, but reads inBytes only when has_inbytes is true;
     * otherwise the Java field keeps its earlier value. With DeleteHandle true the native object
     * is freed, and in every case the wrapper ends with handle 0 and type VALUE.
     */
    public void NXPopulateCPPToJObject(boolean DeleteHandle) {
        this.value=getvalue();
        this.oldValue=getoldValue();
        this.deleteData=getdeleteData();
        this.replace=getreplace();
        this.ids=getids().nxCPPObjectToJavaArray(false);
        if(has_inbytes()){
        this.inBytes=getinBytes();
        // Passing false makes the nested wrapper only zero its own handle instead of deleting the
        // nested native object itself.
        this.inBytes.NXPopulateCPPToJObject(false);
        }
        this.paraId=getparaId();

        if(DeleteHandle)
        	delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
