/*
 * Stores ColumnCase_CaseType enum values in a native sequence addressed by cppHandle. Each value
 * is sent down as ordinal() and read back through ColumnCase_CaseType.getEnumFromOrdinal. Bulk
 * conversion pushes a Java array one entry at a time with pushAsValue, and reads back with get
 * until getlength is reached.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ColumnCase_CaseType
{
	private NXType _nxtype=NXType.PTR;
	private long cppHandle;
	public int length;
	/**
	 * Reuses the handle from nxdt, so both objects address the same native data.
	 */
	public protobuf_array_ColumnCase_CaseType(NXDatatype nxdt) {
		cppHandle=nxdt.getcppHandle();
	}
	/**
	 * cppHandle stays 0 here; supply a handle with setcppHandle before using native-backed
	 * methods.
	 */
	public protobuf_array_ColumnCase_CaseType(NXType nxtype) {
		_nxtype=nxtype;
	}
	public protobuf_array_ColumnCase_CaseType()
	{
		cppHandle =  init_protobuf_array_ColumnCase_CaseType();
	}
 	/**
 	 * Copies the array's ordinals into a temporary sequence whose handle seeds the one-argument
 	 * init. For {X, Y} that temporary holds two ordinals first; a null array passes 0.
 	 */
 	public protobuf_array_ColumnCase_CaseType(ColumnCase_CaseType[] nx_obj)
 	{
			long handle = 0;
			if(nx_obj != null)
			{
				protobuf_array_ColumnCase_CaseType obj = new protobuf_array_ColumnCase_CaseType();
				obj.nxJavaArrayToCPPObject(nx_obj);
				handle = obj.getcppHandle();
			}
			cppHandle = init_protobuf_array_ColumnCase_CaseType(handle);
	}
	
	public long getcppHandle(){
		 return cppHandle;
	}
	
	public void setcppHandle(long cppHandleobj){
		 cppHandle= cppHandleobj;
	}
	private native long init_protobuf_array_ColumnCase_CaseType();
	private native long init_protobuf_array_ColumnCase_CaseType(long handle);
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength( long cppHandle);
	/**
	 * Converts the native int result to a constant with getEnumFromOrdinal.
	 */
	public ColumnCase_CaseType at(int index)
	{
		int  retval = native_at(cppHandle, index);
		return  ColumnCase_CaseType.getEnumFromOrdinal(retval);
	}
	private native int native_at(long cppHandle, int index);
	public ColumnCase_CaseType get(int index)
	{
		int  retval = native_get(cppHandle, index);
		return  ColumnCase_CaseType.getEnumFromOrdinal(retval);
	}
	private native int native_get(long cppHandle, int index);
	/**
	 * data.ordinal() throws NullPointerException on null, so null cannot be stored.
	 */
	public void push(int index,ColumnCase_CaseType data)
	{
		 native_push(cppHandle, index,data.ordinal());
	}
	private native void native_push(long cppHandle, int index, int data);

	public void push(ColumnCase_CaseType data)
	{
		 native_push(cppHandle,data.ordinal());
	}
	private native void native_push(long cppHandle, int data);
	public void pushAsValue(ColumnCase_CaseType data)
	{
		 native_pushAsValue(cppHandle,data.ordinal());
	}
	private native void native_pushAsValue(long cppHandle,int data);
	public void pushAsValue(int index,ColumnCase_CaseType data)
	{
		 native_pushAsValue(cppHandle,index,data.ordinal());
	}
	private native void native_pushAsValue(long cppHandle,int index,int data);
	public int indexOf(ColumnCase_CaseType data)
	{
		return native_indexOf(cppHandle,data.ordinal());
	}
	private native int native_indexOf(long cppHandle, int data);
	public void erase(int start, int end)
	{
		native_erase(cppHandle, start,end);
	}
	private native void native_erase(long cppHandle, int start,int end);
	/**
	 * Null data is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_ColumnCase_CaseType data)
	{
		long handle = 0;
		if(data != null) 
		{
			handle = data.getcppHandle();
		}
		
		native_CopyFrom(cppHandle, handle);
	}
	private native void native_CopyFrom(long cppHandle,long handle);
	public void clear()
	{
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);
	public void replace(int index, ColumnCase_CaseType data)
	{
		native_replace(cppHandle, index, data.ordinal());
	}
	private native void native_replace(long cppHandle, int index, int data);
	/**
	 * A native result of 0 gives null. Any other handle is wrapped, copied to a Java array and
	 * then deleted.
	 */
	public ColumnCase_CaseType[] splice(int index,int len)
	{
		long retval = native_splice(cppHandle, index,len);
		if(retval == 0)
			return null;
		NXDatatype nxatacpp = new NXDatatype(retval);
		protobuf_array_ColumnCase_CaseType Obj = new protobuf_array_ColumnCase_CaseType(nxatacpp);
	 	return Obj.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int index,int len);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	 
 	/**
 	 * The loop re-reads getlength on each pass. IsDelete true deletes the native sequence and
 	 * resets cppHandle to 0.
 	 */
 	public ColumnCase_CaseType[] nxCPPObjectToJavaArray( boolean IsDelete)
  	{
    	ColumnCase_CaseType[] obj = new ColumnCase_CaseType[this.getlength()];
    	for(int i=0;i< this.getlength();i++)
    	{
    		obj[i] = this.get(i);
    	}
    	if(IsDelete)
    	{
    		this.delete();
    		this.cppHandle = 0;
	    }
    	return obj;
	}
	  
	/**
	 * Null arrays or null entries throw NullPointerException while pushing.
	 */
	public void nxJavaArrayToCPPObject(ColumnCase_CaseType[] obj)
	{
		for(int i=0;i< obj.length;i++)
    	{
    		this.pushAsValue(obj[i]);
    	}
	}
}
