/*
 * Wraps a native array of GradientFill_Stop elements through the long cppHandle, which all methods
 * share. Public operations pass that handle to private native methods, while getcppHandle,
 * setcppHandle and the two conversion helpers do not call native code directly. Element handles
 * move unchanged through at, get, push and replace, whereas getAsValue and pushAsValue first sync
 * the element with NXPopulateCPPToJObject or WrapJObjectToCpp. Whole-array conversion pairs
 * nxJavaArrayToCPPObject (pushAsValue per element) with nxCPPObjectToJavaArray (getAsValue per
 * index), and splice reuses the latter.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_GradientFill_Stop
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	public protobuf_array_GradientFill_Stop(NXDatatype nxdataType)
	{
		// Takes over the handle of an existing native object, so no new native array is allocated.
		cppHandle = nxdataType.getcppHandle();
	}
	
	public protobuf_array_GradientFill_Stop(NXType nxtype)
	{
		// Records only the type; cppHandle remains 0 until setcppHandle is called.
		_nxtype = nxtype;
	}
	
	public protobuf_array_GradientFill_Stop()
	{
		cppHandle = init_protobuf_array_GradientFill_Stop();
	}
	
	public protobuf_array_GradientFill_Stop(GradientFill_Stop [] javaArray)
	{
		long handle = 0;
		protobuf_array_GradientFill_Stop arr = null;
		// With a null javaArray no temporary is built and init(long) receives 0.
		if(javaArray != null)
		{
			arr = new protobuf_array_GradientFill_Stop();
			// Each element is pushed as a value into a fresh temporary array whose handle is then
			// passed to init(long).
			arr.nxJavaArrayToCPPObject(javaArray);
			handle = arr.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_GradientFill_Stop(handle);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_GradientFill_Stop();
	private native long init_protobuf_array_GradientFill_Stop(long other);
	public int getlength()
	{
	    // Length lives only on the native side; the public length field is never assigned by this
	    // class.
	    return native_getlength(cppHandle);
	}
	private native int native_getlength(long ptr);
	
	public com.zoho.nexus.shapesproto.GradientFill_Stop at(int index)
	{
		long handle = 0;
		com.zoho.nexus.shapesproto.GradientFill_Stop return_obj = null;
		// A 0 handle from native code gives null; otherwise the handle is wrapped as-is, without
		// reading its fields into Java.
		handle = native_at(cppHandle, index);
		if(handle != 0)
		{
			NXDatatype nativeType = new NXDatatype(handle);
			return_obj = new com.zoho.nexus.shapesproto.GradientFill_Stop(nativeType);
		}
		
		return return_obj;
	}
	
	private native long native_at(long ptr, int index);
	
	public com.zoho.nexus.shapesproto.GradientFill_Stop get(int index)
	{
		long handle = 0;
		com.zoho.nexus.shapesproto.GradientFill_Stop return_obj = null;
		handle = native_get(cppHandle, index);
		if(handle != 0)
		{
			NXDatatype nativeType = new NXDatatype(handle);
			return_obj = new com.zoho.nexus.shapesproto.GradientFill_Stop(nativeType);
		}
		
		return return_obj;
	}
	
	private native long native_get(long ptr, int index);
	
	public com.zoho.nexus.shapesproto.GradientFill_Stop getAsValue(int index)
	{
		long handle = 0;
		com.zoho.nexus.shapesproto.GradientFill_Stop return_obj = null;
		handle = native_getAsValue(cppHandle, index);
		if(handle != 0)
		{
			NXDatatype nativeType = new NXDatatype(handle);
			return_obj = new com.zoho.nexus.shapesproto.GradientFill_Stop(nativeType);
			// This extra step is what separates getAsValue from get: the element's Java fields are
			// filled from native state before return.
			return_obj.NXPopulateCPPToJObject(true);
		}
		
		return return_obj;
	}
	
	private native long native_getAsValue(long ptr, int index);
	public void push(int index, com.zoho.nexus.shapesproto.GradientFill_Stop data)
	{
		long dataHandle = 0;
		// null maps to handle 0 for the native push.
		if(data != null)
			dataHandle = data.getcppHandle();
		native_push(cppHandle, index, dataHandle);
	}
	
	private native void native_push(long ptr, int index, long data);
	
	public void push(com.zoho.nexus.shapesproto.GradientFill_Stop data)
	{
		long dataHandle = 0;
		if(data != null)
			dataHandle = data.getcppHandle();
		native_push(cppHandle, dataHandle);
	}
	
	private native void native_push(long ptr, long data);
	
	public void pushAsValue(com.zoho.nexus.shapesproto.GradientFill_Stop data)
	{
		long dataHandle = 0;
		if(data != null)
		{
			// Must precede getcppHandle so the handle sent is the one present after
			// WrapJObjectToCpp has run.
			data.WrapJObjectToCpp();
			dataHandle = data.getcppHandle();
		}
		native_pushAsValue(cppHandle, dataHandle);
	}
	
	private native void native_pushAsValue(long ptr, long data);
	
	public void pushAsValue(int index, com.zoho.nexus.shapesproto.GradientFill_Stop data)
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
	public int indexOf(com.zoho.nexus.shapesproto.GradientFill_Stop data)
	{
		long dataHandle = 0;
		// Searching for null means searching for handle 0.
		if(data != null)
			dataHandle = data.getcppHandle();
		int return_obj = native_indexOf(cppHandle, dataHandle);
		return return_obj;
	}
	
	private native int native_indexOf(long ptr, long data);
	
	public void erase(int fromIndex, int toIndex)
	{
		native_erase(cppHandle, fromIndex, toIndex);
	}
	
	private native void native_erase(long ptr, int fromIndex, int toIndex);
	
	public void CopyFrom(protobuf_array_GradientFill_Stop from)
	{
		long handle = 0;
		// A null source is passed as handle 0 rather than rejected.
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
	public void replace(int index, com.zoho.nexus.shapesproto.GradientFill_Stop data)
	{
		long handle = 0;
		if(data != null)
			handle = data.getcppHandle();
		
		native_replace(cppHandle, index, handle);
	}
	
	private native void native_replace(long ptr, int index, long data);
	public com.zoho.nexus.shapesproto.GradientFill_Stop[] splice(int index, int noOfElements)
	{
		long handle = 0;
		// A nonzero result is converted through a temporary wrapper with delete true, so the
		// spliced-out native array is freed after reading; a 0 result returns null.
		handle = native_splice(cppHandle, index, noOfElements);
		com.zoho.nexus.shapesproto.GradientFill_Stop[] returnObj = null;
		if(handle != 0)
		{
			NXDatatype nativeType = new NXDatatype(handle);
			returnObj = new com.zoho.nexus.shapesproto.protobuf_array_GradientFill_Stop(nativeType).nxCPPObjectToJavaArray(true);
		}
		
		return returnObj;
	}
	
	private native long native_splice(long ptr, int index, int noOfElements);
	
	public void delete()
	{
		// cppHandle is not cleared here, so the wrapper keeps the freed handle.
		native_delete(cppHandle);
	}
	
	private native void native_delete(long ptr);
	
	public com.zoho.nexus.shapesproto.GradientFill_Stop[] nxCPPObjectToJavaArray(boolean delete)
	{
		// For a native length of 2, a two-slot array is made and filled by getAsValue(0) and
		// getAsValue(1).
		com.zoho.nexus.shapesproto.GradientFill_Stop[] returnJavaArray = new com.zoho.nexus.shapesproto.GradientFill_Stop[getlength()];
		for (int i = 0; i < getlength(); i++)
		{
			returnJavaArray[i] = getAsValue(i);
		}
		
		if(delete){
			delete();
			// Reset after delete so later calls do not pass the freed handle.
			cppHandle = 0;
		}
		
		return returnJavaArray;
	}
	
	public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.GradientFill_Stop[] javaArray)
	{
		// Elements are appended in order via pushAsValue; a null javaArray throws
		// NullPointerException.
		for(int i = 0; i < javaArray.length; i++)
		{
			pushAsValue(javaArray[i]);
		}
	}
	
}
