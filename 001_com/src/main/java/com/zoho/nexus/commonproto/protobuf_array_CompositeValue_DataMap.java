/*
 * Wraps a native array of CompositeValue_DataMap objects behind a long handle, and each operation
 * forwards cppHandle and element handles to matching native methods. Elements cross the boundary
 * as handles: push, replace and indexOf pass an element's current handle as it stands. pushAsValue
 * first calls WrapJObjectToCpp on the element, and getAsValue fills each new wrapper through
 * NXPopulateCPPToJObject(true). Whole arrays move through nxJavaArrayToCPPObject, which pushes
 * each element by value in order, and nxCPPObjectToJavaArray, which reads each element by value
 * and can delete the native array afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CompositeValue_DataMap{
	/**
	 * Handle passed to every native call; it is zeroed after nxCPPObjectToJavaArray runs with
	 * bDelete true.
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	public int length;
	public protobuf_array_CompositeValue_DataMap(NXDatatype dt){
		cppHandle = dt.getcppHandle(); 
	}
	/**
	 * Leaves cppHandle at its default 0, so native calls on this instance get a zero handle unless
	 * setcppHandle is called first.
	 */
	public protobuf_array_CompositeValue_DataMap(NXType NXTobject){
		_nxtype = NXTobject;
	}
 	public protobuf_array_CompositeValue_DataMap()
	{
		cppHandle = init_protobuf_array_CompositeValue_DataMap();
	}
	/**
	 * Fills a temporary native array from in by value, then hands its handle to the one-argument
	 * native init; a null in passes 0 instead.
	 */
	public protobuf_array_CompositeValue_DataMap(CompositeValue_DataMap[] in)
	{
		long handle = 0;
		{
			if(in != null) { 
				protobuf_array_CompositeValue_DataMap tmpObj = new protobuf_array_CompositeValue_DataMap();
				tmpObj.nxJavaArrayToCPPObject(in);
				handle = tmpObj.getcppHandle();
			}
		} 
		cppHandle = init_protobuf_array_CompositeValue_DataMap(handle);
	}
	public long getcppHandle(){ return cppHandle;}
	public void setcppHandle(long handle){ cppHandle=handle;}
	private native long init_protobuf_array_CompositeValue_DataMap();
	private native long init_protobuf_array_CompositeValue_DataMap(long arg1); 
	public int getlength()
	{
		return native_getlength (cppHandle);
	}
	private native int native_getlength(long Instance); 
	public CompositeValue_DataMap at(int index)
	{
		// The returned handle is only wrapped, with no NXPopulateCPPToJObject call; a 0 handle
		// becomes null.
		long handle = native_at (cppHandle,index);
		if(handle == 0)
			return null;
		CompositeValue_DataMap outobject = null;
		{
			nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
			outobject = new CompositeValue_DataMap(dt);
		}
		return outobject;
	}
	private native long native_at(long Instance,int index); 
	public CompositeValue_DataMap get(int index)
	{
		long handle = native_get (cppHandle,index);
		if(handle == 0)
			return null;
		CompositeValue_DataMap outobject = null;
		{
			nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
			outobject = new CompositeValue_DataMap(dt);
		}
		return outobject;
	}
	private native long native_get(long Instance,int index); 
	/**
	 * Unlike get, this also calls NXPopulateCPPToJObject(true) on the new wrapper;
	 * nxCPPObjectToJavaArray reads elements through this method.
	 */
	public CompositeValue_DataMap getAsValue(int index)
	{
		long handle = native_getAsValue (cppHandle,index);
		if(handle == 0)
			return null;
		CompositeValue_DataMap outobject = null;
		{
			nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
			outobject = new CompositeValue_DataMap(dt);
			outobject.NXPopulateCPPToJObject(true);

		}
		return outobject;
	}
	private native long native_getAsValue(long Instance,int index); 
	public void push(int index, CompositeValue_DataMap value)
	{
		long handle = 0; 
		{ 
			// The element's handle is passed as it stands, without WrapJObjectToCpp; a null
			// element is sent as 0.
			handle = (value != null) ? value.getcppHandle() : 0;
		}
		native_push (cppHandle,index, handle);
	}
	private native void native_push(long Instance,int index, long value); 
	public void push(CompositeValue_DataMap value)
	{
		long handle = 0; 
		{ 
			handle = (value != null) ? value.getcppHandle() : 0;
		}
		native_push (cppHandle, handle);
	}
	private native void native_push(long Instance, long value); 
	public void pushAsValue(CompositeValue_DataMap value)
	{
		long handle = 0; 
		{ 
			if(value != null) { 
			// WrapJObjectToCpp runs before the handle is read, so the handle passed is the one
			// present after wrapping; a null value skips wrapping and sends 0.
			value.WrapJObjectToCpp();
				handle = value.getcppHandle();
			
			}
		} 
		native_pushAsValue (cppHandle, handle);
	}
	private native void native_pushAsValue(long Instance, long value); 
	public void pushAsValue(int index, CompositeValue_DataMap value)
	{
		long handle = 0; 
		{ 
			if(value != null) { 
			value.WrapJObjectToCpp();
				handle = value.getcppHandle();
			
			}
		} 
		native_pushAsValue (cppHandle,index, handle);
	}
	private native void native_pushAsValue(long Instance,int index, long value); 
	public int indexOf(CompositeValue_DataMap value)
	{
		long handle = 0; 
		{ 
			// The lookup is given only the element's handle, and a null value is sent as 0.
			handle = (value != null) ? value.getcppHandle() : 0;
		}
		return native_indexOf (cppHandle, handle);
	}
	private native int native_indexOf(long Instance, long value); 
	public void erase(int index, int length)
	{
		native_erase (cppHandle, index, length);
	}
	private native void native_erase(long Instance, int index, int length); 
	public void CopyFrom(protobuf_array_CompositeValue_DataMap value)
	{
		long handle = 0; 
		{ 
			// A null source is sent as a 0 handle rather than rejected in Java.
			handle = (value != null) ? value.getcppHandle() : 0;
		}
		native_CopyFrom (cppHandle, handle);
	}
	private native void native_CopyFrom(long Instance,long value); 
	public void clear()
	{
		native_clear (cppHandle);
	}
	private native void native_clear(long Instance); 
	public void replace(int index, CompositeValue_DataMap value)
	{
		long handle = 0; 
		{ 
			handle = (value != null) ? value.getcppHandle() : 0;
		}
		native_replace (cppHandle,index, handle);
	}
	private native void native_replace(long Instance,int index, long value); 
	public CompositeValue_DataMap[] splice(int index, int len)
	{
		long handle = native_splice (cppHandle,index,len);
		if(handle == 0)
			return null;
		// The empty array is always replaced, because a zero handle has already returned null
		// above.
		CompositeValue_DataMap[] outobject = new CompositeValue_DataMap[0];
		{
			nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
			protobuf_array_CompositeValue_DataMap ca = new protobuf_array_CompositeValue_DataMap(dt);
			// Passing true deletes the native array behind handle once every element is copied out
			// through getAsValue.
			outobject = ca.nxCPPObjectToJavaArray(true);
		}
		return outobject;
	}
	private native long native_splice(long Instance,int index, int len); 
	public void delete()
	{
		native_delete (cppHandle);
	}
	private native void native_delete(long Instance); 
	public CompositeValue_DataMap[] nxCPPObjectToJavaArray(boolean bDelete){
		// getlength() sizes the array here and is called again on each loop test; an empty native
		// array gives an empty Java array.
		CompositeValue_DataMap[] out = new CompositeValue_DataMap[getlength()];
		for(int i = 0; i<getlength(); i++){
			out[i] = this.getAsValue(i);
		}
		// Zeroing the handle after delete means later calls on this wrapper pass 0 to native code.
		if(bDelete)			{				delete();				cppHandle=0;			}
		return out;
	}
	public void nxJavaArrayToCPPObject(CompositeValue_DataMap[] in){
			// in must not be null, though null entries are allowed and are pushed as a 0 handle;
			// order is kept, so Java index i is the i-th element pushed.
			for(int i = 0; i<in.length; i++){
				this.pushAsValue(in[i]);
			}
	}
}
