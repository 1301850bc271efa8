/*
 * Wraps a native array of GraphicFrame_GraphicFrameProps elements through the long cppHandle, the
 * state every method reads. Most public methods simply forward cppHandle with their arguments to a
 * private native method of matching name. Handles of elements pass untouched through at, get, push
 * and replace, whereas getAsValue and pushAsValue additionally run NXPopulateCPPToJObject or
 * WrapJObjectToCpp on the element. nxJavaArrayToCPPObject pushes Java elements into native storage
 * by value, nxCPPObjectToJavaArray reads them back and can free the native array, and splice
 * relies on the latter. The array constructor releases its temporary native array after init(long)
 * returns.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_GraphicFrame_GraphicFrameProps
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	public protobuf_array_GraphicFrame_GraphicFrameProps(NXDatatype nxdataType)
	{
		// Uses the handle of an existing native object, so no new native array is allocated here.
		cppHandle = nxdataType.getcppHandle();
	}
	
	public protobuf_array_GraphicFrame_GraphicFrameProps(NXType nxtype)
	{
		// Only the type is stored; cppHandle stays 0 until setcppHandle supplies one.
		_nxtype = nxtype;
	}
	
	public protobuf_array_GraphicFrame_GraphicFrameProps()
	{
		cppHandle = init_protobuf_array_GraphicFrame_GraphicFrameProps();
	}
	
	public protobuf_array_GraphicFrame_GraphicFrameProps(GraphicFrame_GraphicFrameProps [] javaArray)
	{
		long handle = 0;
		protobuf_array_GraphicFrame_GraphicFrameProps arr = null;
		// When javaArray is null no temporary is made and init(long) is called with 0.
		if(javaArray != null)
		{
			// The temporary gets each element pushed as a value before its handle is handed to
			// init(long).
			arr = new protobuf_array_GraphicFrame_GraphicFrameProps();
			arr.nxJavaArrayToCPPObject(javaArray);
			handle = arr.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_GraphicFrame_GraphicFrameProps(handle);
		// Deletion comes after init(long) has been given the handle; this wrapper keeps the handle
		// init returned, not the temporary's.
		if(arr != null)
			arr.delete();
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_GraphicFrame_GraphicFrameProps();
	private native long init_protobuf_array_GraphicFrame_GraphicFrameProps(long other);
	public int getlength()
	{
	    // Length is taken from native code each time; the public length field is not updated.
	    return native_getlength(cppHandle);
	}
	private native int native_getlength(long ptr);
	
	public com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps at(int index)
	{
		long handle = 0;
		com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps return_obj = null;
		// A 0 handle becomes null; otherwise the handle is wrapped without copying its fields into
		// Java.
		handle = native_at(cppHandle, index);
		if(handle != 0)
		{
			NXDatatype nativeType = new NXDatatype(handle);
			return_obj = new com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps(nativeType);
		}
		
		return return_obj;
	}
	
	private native long native_at(long ptr, int index);
	
	public com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps get(int index)
	{
		long handle = 0;
		com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps return_obj = null;
		handle = native_get(cppHandle, index);
		if(handle != 0)
		{
			NXDatatype nativeType = new NXDatatype(handle);
			return_obj = new com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps(nativeType);
		}
		
		return return_obj;
	}
	
	private native long native_get(long ptr, int index);
	
	public com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps getAsValue(int index)
	{
		long handle = 0;
		com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps return_obj = null;
		handle = native_getAsValue(cppHandle, index);
		if(handle != 0)
		{
			NXDatatype nativeType = new NXDatatype(handle);
			return_obj = new com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps(nativeType);
			// The step that sets getAsValue apart from at and get: Java-side fields are filled
			// from the native element before return.
			return_obj.NXPopulateCPPToJObject(true);
		}
		
		return return_obj;
	}
	
	private native long native_getAsValue(long ptr, int index);
	public void push(int index, com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps data)
	{
		long dataHandle = 0;
		// null is sent to native code as handle 0.
		if(data != null)
			dataHandle = data.getcppHandle();
		native_push(cppHandle, index, dataHandle);
	}
	
	private native void native_push(long ptr, int index, long data);
	
	public void push(com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps data)
	{
		long dataHandle = 0;
		if(data != null)
			dataHandle = data.getcppHandle();
		native_push(cppHandle, dataHandle);
	}
	
	private native void native_push(long ptr, long data);
	
	public void pushAsValue(com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps data)
	{
		long dataHandle = 0;
		if(data != null)
		{
			// Runs before getcppHandle so the pushed handle is the one held after
			// WrapJObjectToCpp.
			data.WrapJObjectToCpp();
			dataHandle = data.getcppHandle();
		}
		native_pushAsValue(cppHandle, dataHandle);
	}
	
	private native void native_pushAsValue(long ptr, long data);
	
	public void pushAsValue(int index, com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps data)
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
	public int indexOf(com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps data)
	{
		long dataHandle = 0;
		// A null argument makes the native search look for handle 0.
		if(data != null)
			dataHandle = data.getcppHandle();
		int return_obj = native_indexOf(cppHandle, dataHandle);
		return return_obj;
	}
	
	private native int native_indexOf(long ptr, long data);
	
	public void erase(int fromIndex, int toIndex)
	{
		// fromIndex and toIndex reach native code unchecked.
		native_erase(cppHandle, fromIndex, toIndex);
	}
	
	private native void native_erase(long ptr, int fromIndex, int toIndex);
	
	public void CopyFrom(protobuf_array_GraphicFrame_GraphicFrameProps from)
	{
		long handle = 0;
		// A null source is forwarded as handle 0.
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
	public void replace(int index, com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps data)
	{
		long handle = 0;
		if(data != null)
			handle = data.getcppHandle();
		
		native_replace(cppHandle, index, handle);
	}
	
	private native void native_replace(long ptr, int index, long data);
	public com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps[] splice(int index, int noOfElements)
	{
		long handle = 0;
		// A nonzero handle is read through a temporary wrapper with delete true, so the
		// spliced-out native array is freed afterwards; a 0 handle returns null, not an empty
		// array.
		handle = native_splice(cppHandle, index, noOfElements);
		com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps[] returnObj = null;
		if(handle != 0)
		{
			NXDatatype nativeType = new NXDatatype(handle);
			returnObj = new com.zoho.nexus.shapesproto.protobuf_array_GraphicFrame_GraphicFrameProps(nativeType).nxCPPObjectToJavaArray(true);
		}
		
		return returnObj;
	}
	
	private native long native_splice(long ptr, int index, int noOfElements);
	
	public void delete()
	{
		// cppHandle keeps its old value after this call; nxCPPObjectToJavaArray(true) is the path
		// that also zeroes it.
		native_delete(cppHandle);
	}
	
	private native void native_delete(long ptr);
	
	public com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps[] nxCPPObjectToJavaArray(boolean delete)
	{
		// The size is fixed from one getlength call while the loop asks again each pass; for 2
		// native elements, slots 0 and 1 are filled by getAsValue.
		com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps[] returnJavaArray = new com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps[getlength()];
		for (int i = 0; i < getlength(); i++)
		{
			returnJavaArray[i] = getAsValue(i);
		}
		
		if(delete){
			// Freed only after every element has been read, then cppHandle is zeroed so later
			// calls pass 0 rather than the freed handle.
			delete();
			cppHandle = 0;
		}
		
		return returnJavaArray;
	}
	
	public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.GraphicFrame_GraphicFrameProps[] javaArray)
	{
		// Appends in index order via pushAsValue; a null javaArray throws NullPointerException and
		// null elements go in as handle 0.
		for(int i = 0; i < javaArray.length; i++)
		{
			pushAsValue(javaArray[i]);
		}
	}
	
}
