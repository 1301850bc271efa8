/*
 * Holds a native sequence of ColumnCase_CaseExpression values behind cppHandle and exposes
 * list-style operations that each forward to a matching private native method. Element handles
 * come from ColumnCase_CaseExpression.getcppHandle. Plain calls share the element's native object
 * as is. The AsValue calls write the element's Java state into native form before passing it in
 * (WrapJObjectToCpp), or refresh Java state after fetching it (NXPopulateCPPToJObject). Bulk
 * conversion between Java arrays and the native sequence runs through those AsValue calls, in
 * index order.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ColumnCase_CaseExpression
{
	private NXType _nxtype=NXType.PTR;
	private long cppHandle;
	public int length;
	/**
	 * Takes over the handle carried by nxdt without creating a new native sequence, which is how
	 * splice wraps its native result.
	 */
	public protobuf_array_ColumnCase_CaseExpression(NXDatatype nxdt) {
		cppHandle=nxdt.getcppHandle();
	}
	/**
	 * Leaves cppHandle at 0; calls that reach native code need setcppHandle first.
	 */
	public protobuf_array_ColumnCase_CaseExpression(NXType nxtype) {
		_nxtype=nxtype;
	}
	/**
	 * Allocates an empty native sequence through the no-argument init.
	 */
	public protobuf_array_ColumnCase_CaseExpression()
	{
		cppHandle =  init_protobuf_array_ColumnCase_CaseExpression();
	}
 	/**
 	 * Builds the elements in a throwaway wrapper first, so the one-argument init receives a handle
 	 * already holding every entry. A null array sends 0.
 	 */
 	public protobuf_array_ColumnCase_CaseExpression(ColumnCase_CaseExpression[] nx_obj)
 	{
			long handle = 0;
			if(nx_obj != null)
			{
				protobuf_array_ColumnCase_CaseExpression obj = new protobuf_array_ColumnCase_CaseExpression();
				obj.nxJavaArrayToCPPObject(nx_obj);
				handle = obj.getcppHandle();
			}
			cppHandle = init_protobuf_array_ColumnCase_CaseExpression(handle);
	}
	
	/**
	 * The raw handle is what other wrappers pass to native code when this sequence is an argument,
	 * for example in CopyFrom.
	 */
	public long getcppHandle(){
		 return cppHandle;
	}
	
	public void setcppHandle(long cppHandleobj){
		 cppHandle= cppHandleobj;
	}
	private native long init_protobuf_array_ColumnCase_CaseExpression();
	private native long init_protobuf_array_ColumnCase_CaseExpression(long handle);
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength( long cppHandle);
	/**
	 * Returns a wrapper around the native element's handle with no Java fields loaded. A native
	 * result of 0 maps to null.
	 */
	public ColumnCase_CaseExpression at(int index)
	{
		long retval = native_at(cppHandle, index);
		if(retval == 0)
			return null;
		NXDatatype nxdt = new NXDatatype(retval);
		return new ColumnCase_CaseExpression(nxdt);
	}
	private native long native_at(long cppHandle, int index);
	public ColumnCase_CaseExpression get(int index)
	{
		long retval = native_get(cppHandle, index);
		if(retval == 0)
			return null;
		NXDatatype nxdt = new NXDatatype(retval);
		return new ColumnCase_CaseExpression(nxdt);
	}
	private native long native_get(long cppHandle, int index);
	/**
	 * Unlike get, this fills the returned object's Java fields from its native state before
	 * handing it back.
	 */
	public ColumnCase_CaseExpression getAsValue(int index)
	{
		long retval = native_getAsValue(cppHandle, index);
		if(retval == 0)
			return null;
		NXDatatype nxdt = new NXDatatype(retval);
		ColumnCase_CaseExpression obj = new ColumnCase_CaseExpression(nxdt);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long cppHandle, int index);
	public void push(int index,ColumnCase_CaseExpression data)
	{
		// Null data is forwarded as handle 0 rather than rejected; the other element-taking
		// methods do the same.
		long handle = 0;
		if(data != null) 
		{
			handle = data.getcppHandle();
		}
		
		native_push(cppHandle, index,handle);
	}
	private native void native_push(long cppHandle, int index,long handle);

	public void push(ColumnCase_CaseExpression data)
	{
		long handle = 0;
		if(data != null) 
		{
			handle = data.getcppHandle();
		}
		
		 native_push(cppHandle, handle);
	}
	private native void native_push(long cppHandle, long handle);
	public void pushAsValue(ColumnCase_CaseExpression data)
	{
		long handle = 0 ;
		if(data != null) 
		{
			// Must come before getcppHandle so the handle sent down reflects the element's latest
			// Java-side values.
			data.WrapJObjectToCpp();
			handle = data.getcppHandle();
		}

		 native_pushAsValue(cppHandle, handle);
	}
	private native void native_pushAsValue(long cppHandle, long handle);
	public void pushAsValue(int index, ColumnCase_CaseExpression data)
	{
		long handle = 0;
		if(data != null) 
		{
			data.WrapJObjectToCpp();
			handle = data.getcppHandle();
		}
		
		 native_pushAsValue(cppHandle, index,handle);
	}
	private native void native_pushAsValue(long cppHandle, int index,long handle);
	public int indexOf(ColumnCase_CaseExpression data)
	{
		long handle = 0;
		if(data != null) 
		{
			handle = data.getcppHandle();
		}
		return native_indexOf(cppHandle, handle);
	}
	private native int native_indexOf(long cppHandle, long handle);
	public void erase(int start, int end)
	{
		native_erase(cppHandle, start,end);
	}
	private native void native_erase(long cppHandle, int start,int end);
	/**
	 * A null source sends handle 0 to native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_ColumnCase_CaseExpression data)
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
	public void replace(int index, ColumnCase_CaseExpression data)
	{
		long handle = 0;
		if(data != null) 
		{
			handle = data.getcppHandle();
		}
		
		native_replace(cppHandle, index, handle);
	}
	private native void native_replace(long cppHandle, int index, long handle);
	/**
	 * A native result of 0 yields null. Otherwise the result is wrapped, converted element by
	 * element and then deleted, so the caller gets only the Java array.
	 */
	public ColumnCase_CaseExpression[] splice(int index,int len)
	{
		long retval = native_splice(cppHandle, index,len);
		if(retval == 0)
			return null;
		NXDatatype nxatacpp = new NXDatatype(retval);
		protobuf_array_ColumnCase_CaseExpression Obj = new protobuf_array_ColumnCase_CaseExpression(nxatacpp);
	 	return Obj.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int index,int len);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	 
 	/**
 	 * Sizes the array from getlength, then fills it with getAsValue; entries may be null where the
 	 * native read returns 0. Passing true deletes the native sequence and clears cppHandle to 0.
 	 */
 	public ColumnCase_CaseExpression[] nxCPPObjectToJavaArray( boolean IsDelete)
  	{
    	ColumnCase_CaseExpression[] obj = new ColumnCase_CaseExpression[this.getlength()];
    	for(int i=0;i< this.getlength();i++)
    	{
    		obj[i] = this.getAsValue(i);
    	}
    	if(IsDelete)
    	{
    		this.delete();
    		this.cppHandle = 0;
	    }
    	return obj;
	}
	  
	/**
	 * A null array throws NullPointerException; a null entry is pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(ColumnCase_CaseExpression[] obj)
	{
		for(int i=0;i< obj.length;i++)
    	{
    		this.pushAsValue(obj[i]);
    	}
	}
}
