/*
 * Wraps a native sequence of ColumnCase elements that lives outside the Java heap and is reached
 * only through the long cppHandle. Each public operation forwards that handle, and any element's
 * own handle, to a private native method. Elements cross in two ways. push, get, at, indexOf and
 * replace pass an element handle as it is. The AsValue calls also sync the element's Java-side
 * fields: WrapJObjectToCpp on the way in, NXPopulateCPPToJObject after a read.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays through those
 * AsValue calls, and splice builds on the latter.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ColumnCase
{
	private NXType _nxtype=NXType.PTR;
	private long cppHandle;
	public int length;
	/**
	 * Adopts the handle nxdt already holds, so no native init runs and this wrapper shares that
	 * native sequence.
	 */
	public protobuf_array_ColumnCase(NXDatatype nxdt) {
		cppHandle=nxdt.getcppHandle();
	}
	/**
	 * Stores only the type tag; cppHandle keeps its default of 0 until setcppHandle supplies one.
	 */
	public protobuf_array_ColumnCase(NXType nxtype) {
		_nxtype=nxtype;
	}
	public protobuf_array_ColumnCase()
	{
		cppHandle =  init_protobuf_array_ColumnCase();
	}
 	/**
 	 * Fills a temporary wrapper with each element through pushAsValue, then hands its handle to
 	 * the one-argument init. A null array passes 0 instead. For {a, b}, the temporary holds two
 	 * entries before init runs.
 	 */
 	public protobuf_array_ColumnCase(ColumnCase[] nx_obj)
 	{
			long handle = 0;
			if(nx_obj != null)
			{
				protobuf_array_ColumnCase obj = new protobuf_array_ColumnCase();
				obj.nxJavaArrayToCPPObject(nx_obj);
				handle = obj.getcppHandle();
			}
			cppHandle = init_protobuf_array_ColumnCase(handle);
	}
	
	public long getcppHandle(){
		 return cppHandle;
	}
	
	public void setcppHandle(long cppHandleobj){
		 cppHandle= cppHandleobj;
	}
	private native long init_protobuf_array_ColumnCase();
	private native long init_protobuf_array_ColumnCase(long handle);
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength( long cppHandle);
	/**
	 * at and get differ only in the native accessor they call. Both wrap the returned handle
	 * without loading Java fields, and a handle of 0 becomes null.
	 */
	public ColumnCase at(int index)
	{
		long retval = native_at(cppHandle, index);
		if(retval == 0)
			return null;
		NXDatatype nxdt = new NXDatatype(retval);
		return new ColumnCase(nxdt);
	}
	private native long native_at(long cppHandle, int index);
	public ColumnCase get(int index)
	{
		long retval = native_get(cppHandle, index);
		if(retval == 0)
			return null;
		NXDatatype nxdt = new NXDatatype(retval);
		return new ColumnCase(nxdt);
	}
	private native long native_get(long cppHandle, int index);
	/**
	 * Loads the element's Java-side fields from native memory before returning it, which
	 * nxCPPObjectToJavaArray depends on.
	 */
	public ColumnCase getAsValue(int index)
	{
		long retval = native_getAsValue(cppHandle, index);
		if(retval == 0)
			return null;
		NXDatatype nxdt = new NXDatatype(retval);
		ColumnCase obj = new ColumnCase(nxdt);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long cppHandle, int index);
	public void push(int index,ColumnCase data)
	{
		// A null element goes down as handle 0; push, indexOf, replace and CopyFrom all follow
		// this pattern.
		long handle = 0;
		if(data != null) 
		{
			handle = data.getcppHandle();
		}
		
		native_push(cppHandle, index,handle);
	}
	private native void native_push(long cppHandle, int index,long handle);

	public void push(ColumnCase data)
	{
		long handle = 0;
		if(data != null) 
		{
			handle = data.getcppHandle();
		}
		
		 native_push(cppHandle, handle);
	}
	private native void native_push(long cppHandle, long handle);
	public void pushAsValue(ColumnCase data)
	{
		long handle = 0 ;
		if(data != null) 
		{
			// Runs before the handle is read so the native side receives the element's current
			// Java-side values.
			data.WrapJObjectToCpp();
			handle = data.getcppHandle();
		}

		 native_pushAsValue(cppHandle, handle);
	}
	private native void native_pushAsValue(long cppHandle, long handle);
	public void pushAsValue(int index, ColumnCase data)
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
	public int indexOf(ColumnCase data)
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
	public void CopyFrom(protobuf_array_ColumnCase data)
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
	public void replace(int index, ColumnCase data)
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
	 * Returns null when the native call yields 0. Otherwise the returned native sequence is copied
	 * into a Java array, and that sequence is passed to delete.
	 */
	public ColumnCase[] splice(int index,int len)
	{
		long retval = native_splice(cppHandle, index,len);
		if(retval == 0)
			return null;
		NXDatatype nxatacpp = new NXDatatype(retval);
		protobuf_array_ColumnCase Obj = new protobuf_array_ColumnCase(nxatacpp);
	 	return Obj.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int index,int len);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	 
 	/**
 	 * The length comes from the native side and is re-read on every loop pass. With IsDelete true,
 	 * native_delete runs and cppHandle is zeroed, so later calls on this wrapper pass 0 rather
 	 * than the old handle.
 	 */
 	public ColumnCase[] nxCPPObjectToJavaArray( boolean IsDelete)
  	{
    	ColumnCase[] obj = new ColumnCase[this.getlength()];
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
	 * Appends by value in array order. A null array throws NullPointerException at obj.length,
	 * while null entries go down as handle 0.
	 */
	public void nxJavaArrayToCPPObject(ColumnCase[] obj)
	{
		for(int i=0;i< obj.length;i++)
    	{
    		this.pushAsValue(obj[i]);
    	}
	}
}
