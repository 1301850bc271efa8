/*
 * Wraps a native array of GraphicFrame elements behind the long cppHandle shared by every method.
 * Most public methods forward cppHandle and their arguments to a private native method of matching
 * name. Element handles pass unchanged through at, get, push and replace, while getAsValue and
 * pushAsValue also run NXPopulateCPPToJObject or WrapJObjectToCpp on the element.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays element by element, and
 * splice converts the spliced-out array with deletion. The array constructor deletes its temporary
 * native array once init(long) has its handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_GraphicFrame
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	public protobuf_array_GraphicFrame(NXDatatype nxdataType)
	{
		// Shares the handle of an existing native object instead of allocating a new array.
		cppHandle = nxdataType.getcppHandle();
	}
	
	public protobuf_array_GraphicFrame(NXType nxtype)
	{
		// Leaves cppHandle at 0, so native calls get 0 until setcppHandle assigns a handle.
		_nxtype = nxtype;
	}
	
	public protobuf_array_GraphicFrame()
	{
		cppHandle = init_protobuf_array_GraphicFrame();
	}
	
	public protobuf_array_GraphicFrame(GraphicFrame [] javaArray)
	{
		long handle = 0;
		protobuf_array_GraphicFrame arr = null;
		// A null javaArray skips the temporary and passes 0 to init(long).
		if(javaArray != null)
		{
			arr = new protobuf_array_GraphicFrame();
			arr.nxJavaArrayToCPPObject(javaArray);
			handle = arr.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_GraphicFrame(handle);
		// The temporary is deleted only after init(long) has been given its handle, so this
		// wrapper keeps the handle init returned, not the temporary's.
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
	
	private native long init_protobuf_array_GraphicFrame();
	private native long init_protobuf_array_GraphicFrame(long other);
	public int getlength()
	{
	    // Read from native code on each call; the public length field is not kept in step.
	    return native_getlength(cppHandle);
	}
	private native int native_getlength(long ptr);
	
	public com.zoho.nexus.shapesproto.GraphicFrame at(int index)
	{
		long handle = 0;
		com.zoho.nexus.shapesproto.GraphicFrame return_obj = null;
		// A 0 handle yields null; a nonzero one is wrapped without loading its fields into Java.
		handle = native_at(cppHandle, index);
		if(handle != 0)
		{
			NXDatatype nativeType = new NXDatatype(handle);
			return_obj = new com.zoho.nexus.shapesproto.GraphicFrame(nativeType);
		}
		
		return return_obj;
	}
	
	private native long native_at(long ptr, int index);
	
	public com.zoho.nexus.shapesproto.GraphicFrame get(int index)
	{
		long handle = 0;
		com.zoho.nexus.shapesproto.GraphicFrame return_obj = null;
		handle = native_get(cppHandle, index);
		if(handle != 0)
		{
			NXDatatype nativeType = new NXDatatype(handle);
			return_obj = new com.zoho.nexus.shapesproto.GraphicFrame(nativeType);
		}
		
		return return_obj;
	}
	
	private native long native_get(long ptr, int index);
	
	public com.zoho.nexus.shapesproto.GraphicFrame getAsValue(int index)
	{
		long handle = 0;
		com.zoho.nexus.shapesproto.GraphicFrame return_obj = null;
		handle = native_getAsValue(cppHandle, index);
		if(handle != 0)
		{
			NXDatatype nativeType = new NXDatatype(handle);
			return_obj = new com.zoho.nexus.shapesproto.GraphicFrame(nativeType);
			// Loads the element's Java fields from its native object, which at and get do not do.
			return_obj.NXPopulateCPPToJObject(true);
		}
		
		return return_obj;
	}
	
	private native long native_getAsValue(long ptr, int index);
	public void push(int index, com.zoho.nexus.shapesproto.GraphicFrame data)
	{
		long dataHandle = 0;
		// A null element becomes handle 0.
		if(data != null)
			dataHandle = data.getcppHandle();
		native_push(cppHandle, index, dataHandle);
	}
	
	private native void native_push(long ptr, int index, long data);
	
	public void push(com.zoho.nexus.shapesproto.GraphicFrame data)
	{
		long dataHandle = 0;
		if(data != null)
			dataHandle = data.getcppHandle();
		native_push(cppHandle, dataHandle);
	}
	
	private native void native_push(long ptr, long data);
	
	public void pushAsValue(com.zoho.nexus.shapesproto.GraphicFrame data)
	{
		long dataHandle = 0;
		if(data != null)
		{
			// Called before reading the handle, so the handle pushed is the one held after this
			// call.
			data.WrapJObjectToCpp();
			dataHandle = data.getcppHandle();
		}
		native_pushAsValue(cppHandle, dataHandle);
	}
	
	private native void native_pushAsValue(long ptr, long data);
	
	public void pushAsValue(int index, com.zoho.nexus.shapesproto.GraphicFrame data)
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
	public int indexOf(com.zoho.nexus.shapesproto.GraphicFrame data)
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
		// Bounds are not checked on the Java side.
		native_erase(cppHandle, fromIndex, toIndex);
	}
	
	private native void native_erase(long ptr, int fromIndex, int toIndex);
	
	public void CopyFrom(protobuf_array_GraphicFrame from)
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
	public void replace(int index, com.zoho.nexus.shapesproto.GraphicFrame data)
	{
		long handle = 0;
		if(data != null)
			handle = data.getcppHandle();
		
		native_replace(cppHandle, index, handle);
	}
	
	private native void native_replace(long ptr, int index, long data);
	public com.zoho.nexus.shapesproto.GraphicFrame[] splice(int index, int noOfElements)
	{
		long handle = 0;
		// A nonzero handle is converted through a temporary wrapper with delete true, freeing the
		// spliced-out native array after reading; 0 gives null.
		handle = native_splice(cppHandle, index, noOfElements);
		com.zoho.nexus.shapesproto.GraphicFrame[] returnObj = null;
		if(handle != 0)
		{
			NXDatatype nativeType = new NXDatatype(handle);
			returnObj = new com.zoho.nexus.shapesproto.protobuf_array_GraphicFrame(nativeType).nxCPPObjectToJavaArray(true);
		}
		
		return returnObj;
	}
	
	private native long native_splice(long ptr, int index, int noOfElements);
	
	public void delete()
	{
		// Does not zero cppHandle; callers that keep this wrapper still hold the freed handle.
		native_delete(cppHandle);
	}
	
	private native void native_delete(long ptr);
	
	public com.zoho.nexus.shapesproto.GraphicFrame[] nxCPPObjectToJavaArray(boolean delete)
	{
		// getlength is called for the size and again on each loop pass; with 4 elements, indexes 0
		// to 3 are read with getAsValue.
		com.zoho.nexus.shapesproto.GraphicFrame[] returnJavaArray = new com.zoho.nexus.shapesproto.GraphicFrame[getlength()];
		for (int i = 0; i < getlength(); i++)
		{
			returnJavaArray[i] = getAsValue(i);
		}
		
		if(delete){
			delete();
			// Cleared after delete so later calls pass 0 instead of the freed handle.
			cppHandle = 0;
		}
		
		return returnJavaArray;
	}
	
	public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.GraphicFrame[] javaArray)
	{
		// A null javaArray throws NullPointerException; null elements are pushed as handle 0.
		for(int i = 0; i < javaArray.length; i++)
		{
			pushAsValue(javaArray[i]);
		}
	}
	
}
