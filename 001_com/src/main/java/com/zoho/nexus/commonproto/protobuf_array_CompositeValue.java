/*
 * Wraps a native array of CompositeValue objects behind a long handle, and each operation forwards
 * cppHandle and element handles to matching native methods. Elements cross the boundary as
 * handles: by-reference calls (push, replace, indexOf) pass an element's current handle, while the
 * AsValue calls first sync the element with WrapJObjectToCpp when writing or fill it with
 * NXPopulateCPPToJObject(true) when reading. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray use
 * the AsValue calls to convert whole arrays, and splice relies on the latter to turn a native
 * result into a Java array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CompositeValue{
	/**
	 * Handle passed to every native call; it is zeroed after nxCPPObjectToJavaArray runs with
	 * bDelete true.
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	public int length;
	public protobuf_array_CompositeValue(NXDatatype dt){
		cppHandle = dt.getcppHandle(); 
	}
	/**
	 * Leaves cppHandle at its default 0, so native calls on this instance get a zero handle unless
	 * setcppHandle is called first.
	 */
	public protobuf_array_CompositeValue(NXType NXTobject){
		_nxtype = NXTobject;
	}
 	public protobuf_array_CompositeValue()
	{
		cppHandle = init_protobuf_array_CompositeValue();
	}
	/**
	 * Fills a temporary native array from in by value, then hands its handle to the one-argument
	 * native init; a null in passes 0 instead.
	 */
	public protobuf_array_CompositeValue(CompositeValue[] in)
	{
		long handle = 0;
		{
			if(in != null) { 
				protobuf_array_CompositeValue tmpObj = new protobuf_array_CompositeValue();
				tmpObj.nxJavaArrayToCPPObject(in);
				handle = tmpObj.getcppHandle();
			}
		} 
		cppHandle = init_protobuf_array_CompositeValue(handle);
	}
	public long getcppHandle(){ return cppHandle;}
	public void setcppHandle(long handle){ cppHandle=handle;}
	private native long init_protobuf_array_CompositeValue();
	private native long init_protobuf_array_CompositeValue(long arg1); 
	public int getlength()
	{
		return native_getlength (cppHandle);
	}
	private native int native_getlength(long Instance); 
	public CompositeValue at(int index)
	{
		// The returned handle is only wrapped, with no NXPopulateCPPToJObject call; a 0 handle
		// becomes null.
		long handle = native_at (cppHandle,index);
		if(handle == 0)
			return null;
		CompositeValue outobject = null;
		{
			nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
			outobject = new CompositeValue(dt);
		}
		return outobject;
	}
	private native long native_at(long Instance,int index); 
	public CompositeValue get(int index)
	{
		long handle = native_get (cppHandle,index);
		if(handle == 0)
			return null;
		CompositeValue outobject = null;
		{
			nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
			outobject = new CompositeValue(dt);
		}
		return outobject;
	}
	private native long native_get(long Instance,int index); 
	/**
	 * Unlike get, this also calls NXPopulateCPPToJObject(true) on the new wrapper;
	 * nxCPPObjectToJavaArray reads elements through this method.
	 */
	public CompositeValue getAsValue(int index)
	{
		long handle = native_getAsValue (cppHandle,index);
		if(handle == 0)
			return null;
		CompositeValue outobject = null;
		{
			nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
			outobject = new CompositeValue(dt);
			outobject.NXPopulateCPPToJObject(true);

		}
		return outobject;
	}
	private native long native_getAsValue(long Instance,int index); 
	public void push(int index, CompositeValue value)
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
	public void push(CompositeValue value)
	{
		long handle = 0; 
		{ 
			handle = (value != null) ? value.getcppHandle() : 0;
		}
		native_push (cppHandle, handle);
	}
	private native void native_push(long Instance, long value); 
	public void pushAsValue(CompositeValue value)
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
	public void pushAsValue(int index, CompositeValue value)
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
	public int indexOf(CompositeValue value)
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
	public void CopyFrom(protobuf_array_CompositeValue value)
	{
		long handle = 0; 
		{ 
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
	public void replace(int index, CompositeValue value)
	{
		long handle = 0; 
		{ 
			handle = (value != null) ? value.getcppHandle() : 0;
		}
		native_replace (cppHandle,index, handle);
	}
	private native void native_replace(long Instance,int index, long value); 
	public CompositeValue[] splice(int index, int len)
	{
		long handle = native_splice (cppHandle,index,len);
		if(handle == 0)
			return null;
		// The empty array is always replaced, because a zero handle has already returned null
		// above.
		CompositeValue[] outobject = new CompositeValue[0];
		{
			nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
			protobuf_array_CompositeValue ca = new protobuf_array_CompositeValue(dt);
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
	public CompositeValue[] nxCPPObjectToJavaArray(boolean bDelete){
		// getlength() sizes the array here and is called again on each loop test; an empty native
		// array gives an empty Java array.
		CompositeValue[] out = new CompositeValue[getlength()];
		for(int i = 0; i<getlength(); i++){
			out[i] = this.getAsValue(i);
		}
		// Zeroing the handle after delete means later calls on this wrapper pass 0 to native code.
		if(bDelete)			{				delete();				cppHandle=0;			}
		return out;
	}
	public void nxJavaArrayToCPPObject(CompositeValue[] in){
			// in must not be null, though null entries are allowed and are pushed as a 0 handle;
			// order is kept, so Java index i is the i-th element pushed.
			for(int i = 0; i<in.length; i++){
				this.pushAsValue(in[i]);
			}
	}
}
