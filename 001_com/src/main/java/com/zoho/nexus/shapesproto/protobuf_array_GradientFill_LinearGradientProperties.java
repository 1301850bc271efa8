/*
 * Wraps a native array of GradientFill_LinearGradientProperties elements held by the long
 * cppHandle, the only state the methods share. Each public method other than the handle accessors
 * and the two conversion helpers passes cppHandle to a private native method of matching name. at,
 * get, push and replace pass element handles through untouched, while getAsValue and pushAsValue
 * also call NXPopulateCPPToJObject or WrapJObjectToCpp on the element. nxJavaArrayToCPPObject
 * builds a native array with pushAsValue, nxCPPObjectToJavaArray reads one back with getAsValue,
 * and splice reuses the latter with deletion.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_GradientFill_LinearGradientProperties
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	public protobuf_array_GradientFill_LinearGradientProperties(NXDatatype nxdataType)
	{
		// Adopts the handle of an existing native object instead of allocating one, so this
		// wrapper and nxdataType hold the same handle.
		cppHandle = nxdataType.getcppHandle();
	}
	
	public protobuf_array_GradientFill_LinearGradientProperties(NXType nxtype)
	{
		// Sets only the type tag; cppHandle stays 0, so native calls made before setcppHandle
		// receive 0.
		_nxtype = nxtype;
	}
	
	public protobuf_array_GradientFill_LinearGradientProperties()
	{
		cppHandle = init_protobuf_array_GradientFill_LinearGradientProperties();
	}
	
	public protobuf_array_GradientFill_LinearGradientProperties(GradientFill_LinearGradientProperties [] javaArray)
	{
		// A null javaArray leaves handle at 0, so init(long) is given 0 instead of a populated
		// array.
		long handle = 0;
		protobuf_array_GradientFill_LinearGradientProperties arr = null;
		if(javaArray != null)
		{
			// Builds a temporary native array by pushing each Java element as a value, then hands
			// its handle to init(long).
			arr = new protobuf_array_GradientFill_LinearGradientProperties();
			arr.nxJavaArrayToCPPObject(javaArray);
			handle = arr.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_GradientFill_LinearGradientProperties(handle);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_GradientFill_LinearGradientProperties();
	private native long init_protobuf_array_GradientFill_LinearGradientProperties(long other);
	public int getlength()
	{
	    // Asked of native code on each call; no Java-side count is kept, and the public length
	    // field is not updated here.
	    return native_getlength(cppHandle);
	}
	private native int native_getlength(long ptr);
	
	public com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties at(int index)
	{
		long handle = 0;
		com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties return_obj = null;
		// at and get differ only in the native method they call; both wrap the element handle
		// without populating Java fields, and a 0 handle yields null.
		handle = native_at(cppHandle, index);
		if(handle != 0)
		{
			NXDatatype nativeType = new NXDatatype(handle);
			return_obj = new com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties(nativeType);
		}
		
		return return_obj;
	}
	
	private native long native_at(long ptr, int index);
	
	public com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties get(int index)
	{
		long handle = 0;
		com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties return_obj = null;
		handle = native_get(cppHandle, index);
		if(handle != 0)
		{
			NXDatatype nativeType = new NXDatatype(handle);
			return_obj = new com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties(nativeType);
		}
		
		return return_obj;
	}
	
	private native long native_get(long ptr, int index);
	
	public com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties getAsValue(int index)
	{
		long handle = 0;
		com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties return_obj = null;
		handle = native_getAsValue(cppHandle, index);
		if(handle != 0)
		{
			NXDatatype nativeType = new NXDatatype(handle);
			return_obj = new com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties(nativeType);
			// Unlike get, the wrapper is filled from its native object before being returned; a 0
			// handle still returns null without this call.
			return_obj.NXPopulateCPPToJObject(true);
		}
		
		return return_obj;
	}
	
	private native long native_getAsValue(long ptr, int index);
	public void push(int index, com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties data)
	{
		long dataHandle = 0;
		// A null element is sent as handle 0; no Java-side check rejects it.
		if(data != null)
			dataHandle = data.getcppHandle();
		native_push(cppHandle, index, dataHandle);
	}
	
	private native void native_push(long ptr, int index, long data);
	
	public void push(com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties data)
	{
		long dataHandle = 0;
		if(data != null)
			dataHandle = data.getcppHandle();
		native_push(cppHandle, dataHandle);
	}
	
	private native void native_push(long ptr, long data);
	
	public void pushAsValue(com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties data)
	{
		long dataHandle = 0;
		if(data != null)
		{
			// WrapJObjectToCpp runs before getcppHandle, so the handle pushed is the one the
			// element holds after that call.
			data.WrapJObjectToCpp();
			dataHandle = data.getcppHandle();
		}
		native_pushAsValue(cppHandle, dataHandle);
	}
	
	private native void native_pushAsValue(long ptr, long data);
	
	public void pushAsValue(int index, com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties data)
	{
		long dataHandle = 0;
		if(data != null)
		{
			data.WrapJObjectToCpp();
			dataHandle = data.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, dataHandle);
	}
	
	private native void native_pushAsValue(long ptr, int index, long data);
	public int indexOf(com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties data)
	{
		long dataHandle = 0;
		if(data != null)
			dataHandle = data.getcppHandle();
		int return_obj = native_indexOf(cppHandle, dataHandle);
		return return_obj;
	}
	
	private native int native_indexOf(long ptr, long data);
	
	public void erase(int fromIndex, int toIndex)
	{
		// Both bounds go straight to native code with no Java-side range check.
		native_erase(cppHandle, fromIndex, toIndex);
	}
	
	private native void native_erase(long ptr, int fromIndex, int toIndex);
	
	public void CopyFrom(protobuf_array_GradientFill_LinearGradientProperties from)
	{
		long handle = 0;
		if(from != null)
			handle = from.getcppHandle();
		native_CopyFrom(cppHandle, handle);
	}
	
	private native void native_CopyFrom(long ptr, long from);
	
	public void clear()
	{
		native_clear(cppHandle);
	}
	
	private native void native_clear(long ptr);
	public void replace(int index, com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties data)
	{
		long handle = 0;
		if(data != null)
			handle = data.getcppHandle();
		
		native_replace(cppHandle, index, handle);
	}
	
	private native void native_replace(long ptr, int index, long data);
	public com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties[] splice(int index, int noOfElements)
	{
		long handle = 0;
		// A nonzero handle is wrapped in a temporary array wrapper and converted with delete set
		// to true, freeing that native array after its elements are read; a 0 handle gives null,
		// not an empty array.
		handle = native_splice(cppHandle, index, noOfElements);
		com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties[] returnObj = null;
		if(handle != 0)
		{
			NXDatatype nativeType = new NXDatatype(handle);
			returnObj = new com.zoho.nexus.shapesproto.protobuf_array_GradientFill_LinearGradientProperties(nativeType).nxCPPObjectToJavaArray(true);
		}
		
		return returnObj;
	}
	
	private native long native_splice(long ptr, int index, int noOfElements);
	
	public void delete()
	{
		// Frees the native array but leaves cppHandle as it was; only nxCPPObjectToJavaArray(true)
		// resets it to 0.
		native_delete(cppHandle);
	}
	
	private native void native_delete(long ptr);
	
	public com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties[] nxCPPObjectToJavaArray(boolean delete)
	{
		// The size comes from one getlength call and the loop bound calls getlength again on each
		// pass; with 3 native elements, slots 0, 1 and 2 are filled by getAsValue.
		com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties[] returnJavaArray = new com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties[getlength()];
		for (int i = 0; i < getlength(); i++)
		{
			returnJavaArray[i] = getAsValue(i);
		}
		
		if(delete){
			// Deletion happens only after every element has been read, and cppHandle is then
			// zeroed so later calls pass 0 rather than the freed handle.
			delete();
			cppHandle = 0;
		}
		
		return returnJavaArray;
	}
	
	public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.GradientFill_LinearGradientProperties[] javaArray)
	{
		// A null javaArray throws NullPointerException here; null elements are pushed as handle 0,
		// and elements are appended in index order.
		for(int i = 0; i < javaArray.length; i++)
		{
			pushAsValue(javaArray[i]);
		}
	}
	
}
