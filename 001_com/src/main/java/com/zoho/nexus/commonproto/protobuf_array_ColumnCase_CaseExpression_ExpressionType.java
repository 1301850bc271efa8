/*
 * Wraps a native sequence of ColumnCase_CaseExpression_ExpressionType enum values behind
 * cppHandle. Values cross the boundary as int ordinals: outgoing calls send data.ordinal(), and
 * incoming ints are turned back into constants with getEnumFromOrdinal. No element has its own
 * handle, so the plain and AsValue calls differ only in the native method they reach.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray translate whole Java arrays using pushAsValue
 * and get.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ColumnCase_CaseExpression_ExpressionType
{
	private NXType _nxtype=NXType.PTR;
	private long cppHandle;
	public int length;
	/**
	 * Shares the handle held by nxdt; no native allocation happens here.
	 */
	public protobuf_array_ColumnCase_CaseExpression_ExpressionType(NXDatatype nxdt) {
		cppHandle=nxdt.getcppHandle();
	}
	/**
	 * Sets the type tag only; cppHandle remains 0 until setcppHandle is called.
	 */
	public protobuf_array_ColumnCase_CaseExpression_ExpressionType(NXType nxtype) {
		_nxtype=nxtype;
	}
	public protobuf_array_ColumnCase_CaseExpression_ExpressionType()
	{
		cppHandle =  init_protobuf_array_ColumnCase_CaseExpression_ExpressionType();
	}
 	/**
 	 * Pushes every ordinal into a temporary native sequence, then gives its handle to the
 	 * one-argument init. A null array gives 0.
 	 */
 	public protobuf_array_ColumnCase_CaseExpression_ExpressionType(ColumnCase_CaseExpression_ExpressionType[] nx_obj)
 	{
			long handle = 0;
			if(nx_obj != null)
			{
				protobuf_array_ColumnCase_CaseExpression_ExpressionType obj = new protobuf_array_ColumnCase_CaseExpression_ExpressionType();
				obj.nxJavaArrayToCPPObject(nx_obj);
				handle = obj.getcppHandle();
			}
			cppHandle = init_protobuf_array_ColumnCase_CaseExpression_ExpressionType(handle);
	}
	
	public long getcppHandle(){
		 return cppHandle;
	}
	
	public void setcppHandle(long cppHandleobj){
		 cppHandle= cppHandleobj;
	}
	private native long init_protobuf_array_ColumnCase_CaseExpression_ExpressionType();
	private native long init_protobuf_array_ColumnCase_CaseExpression_ExpressionType(long handle);
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength( long cppHandle);
	/**
	 * The native side returns an int, mapped back to a constant by getEnumFromOrdinal.
	 */
	public ColumnCase_CaseExpression_ExpressionType at(int index)
	{
		int  retval = native_at(cppHandle, index);
		return  ColumnCase_CaseExpression_ExpressionType.getEnumFromOrdinal(retval);
	}
	private native int native_at(long cppHandle, int index);
	public ColumnCase_CaseExpression_ExpressionType get(int index)
	{
		int  retval = native_get(cppHandle, index);
		return  ColumnCase_CaseExpression_ExpressionType.getEnumFromOrdinal(retval);
	}
	private native int native_get(long cppHandle, int index);
	/**
	 * Sends the constant's ordinal; a null data throws NullPointerException before any native
	 * call. The same holds for the other push, pushAsValue, indexOf and replace methods here.
	 */
	public void push(int index,ColumnCase_CaseExpression_ExpressionType data)
	{
		 native_push(cppHandle, index,data.ordinal());
	}
	private native void native_push(long cppHandle, int index, int data);

	public void push(ColumnCase_CaseExpression_ExpressionType data)
	{
		 native_push(cppHandle,data.ordinal());
	}
	private native void native_push(long cppHandle, int data);
	public void pushAsValue(ColumnCase_CaseExpression_ExpressionType data)
	{
		 native_pushAsValue(cppHandle,data.ordinal());
	}
	private native void native_pushAsValue(long cppHandle,int data);
	public void pushAsValue(int index,ColumnCase_CaseExpression_ExpressionType data)
	{
		 native_pushAsValue(cppHandle,index,data.ordinal());
	}
	private native void native_pushAsValue(long cppHandle,int index,int data);
	public int indexOf(ColumnCase_CaseExpression_ExpressionType data)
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
	 * Only this method and the constructor pass another sequence's handle; a null source becomes
	 * 0.
	 */
	public void CopyFrom(protobuf_array_ColumnCase_CaseExpression_ExpressionType data)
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
	public void replace(int index, ColumnCase_CaseExpression_ExpressionType data)
	{
		native_replace(cppHandle, index, data.ordinal());
	}
	private native void native_replace(long cppHandle, int index, int data);
	/**
	 * If the native result is 0 this returns null. Otherwise that sequence is wrapped, read into
	 * an enum array and deleted.
	 */
	public ColumnCase_CaseExpression_ExpressionType[] splice(int index,int len)
	{
		long retval = native_splice(cppHandle, index,len);
		if(retval == 0)
			return null;
		NXDatatype nxatacpp = new NXDatatype(retval);
		protobuf_array_ColumnCase_CaseExpression_ExpressionType Obj = new protobuf_array_ColumnCase_CaseExpression_ExpressionType(nxatacpp);
	 	return Obj.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int index,int len);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	 
 	/**
 	 * Reads with get rather than getAsValue, since enum constants carry no native fields to load.
 	 * With IsDelete true the native sequence is deleted and cppHandle set to 0.
 	 */
 	public ColumnCase_CaseExpression_ExpressionType[] nxCPPObjectToJavaArray( boolean IsDelete)
  	{
    	ColumnCase_CaseExpression_ExpressionType[] obj = new ColumnCase_CaseExpression_ExpressionType[this.getlength()];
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
	 * Appends ordinals in array order. A null array or null entry throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(ColumnCase_CaseExpression_ExpressionType[] obj)
	{
		for(int i=0;i< obj.length;i++)
    	{
    		this.pushAsValue(obj[i]);
    	}
	}
}
