/*
 * Wraps a native array of SlideCreator_FourContentBlock elements through the long handle in
 * cppHandle, and every operation hands that handle to a native method. Elements cross the boundary
 * in one of two ways. By reference, at, get, push and replace pass or wrap existing native
 * handles. As values, getAsValue fills the Java object from native data, and pushAsValue calls
 * WrapJObjectToCpp before taking the element's handle. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole arrays by looping these per-element calls.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_FourContentBlock
{
	/**
	 * Stays PTR unless the NXType constructor replaces it.
	 */
	private NXType _nxtype = NXType.PTR;
	public int length;
	private long cppHandle;
	public protobuf_array_SlideCreator_FourContentBlock(NXDatatype obj)
	{
		cppHandle = obj.getcppHandle();
	}
	/**
	 * cppHandle is left at 0 here, so a handle has to be supplied through setcppHandle before any
	 * native-backed method is called.
	 */
	public protobuf_array_SlideCreator_FourContentBlock(NXType obj)
	{
		_nxtype = obj;
	}
	public protobuf_array_SlideCreator_FourContentBlock()
	{
		cppHandle = init_protobuf_array_SlideCreator_FourContentBlock();
	}
	/**
	 * A temporary array v is filled by pushAsValue and its handle is passed to init; for a
	 * two-element input, v holds 2 entries before init sees its handle, and a null input passes 0
	 * instead.
	 */
	public protobuf_array_SlideCreator_FourContentBlock(SlideCreator_FourContentBlock[] obj)
	{
		long handle = 0;
		if(obj != null)
		{
			protobuf_array_SlideCreator_FourContentBlock v = new protobuf_array_SlideCreator_FourContentBlock();
			v.nxJavaArrayToCPPObject(obj);
			handle = v.getcppHandle();
		}
		cppHandle = init_protobuf_array_SlideCreator_FourContentBlock(handle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long cppHandle1)
	{
		cppHandle = cppHandle1;
	}
	
	private native long init_protobuf_array_SlideCreator_FourContentBlock();
	private native long init_protobuf_array_SlideCreator_FourContentBlock(long obj);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * A 0 handle becomes null; otherwise the element only wraps the native handle, and its
	 * Java-side fields are not populated as they are in getAsValue.
	 */
	public SlideCreator_FourContentBlock at(int i)
	{
		long handle = native_at(cppHandle,i);
		if(handle == 0)
			return null;
		NXDatatype d = new NXDatatype(handle);
		return new SlideCreator_FourContentBlock(d);
	}	
	private native long native_at(long cppHandle, int i);
	

	public SlideCreator_FourContentBlock get(int i)
	{
		long handle = native_get(cppHandle, i);
		if (handle == 0)
			return null;
		NXDatatype d = new NXDatatype(handle);
		return new SlideCreator_FourContentBlock(d);
	}
	private native long native_get(long cppHandle, int i);

	/**
	 * Unlike get, this calls NXPopulateCPPToJObject(true) on the wrapper before returning it.
	 */
	public SlideCreator_FourContentBlock getAsValue(int i)
	{
		long handle = native_getAsValue(cppHandle, i);
		if (handle == 0)
			return null;
		NXDatatype d = new NXDatatype(handle);
		SlideCreator_FourContentBlock obj = new SlideCreator_FourContentBlock(d);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long cppHandle, int i);

	/**
	 * A null element is sent as handle 0.
	 */
	public void push(int i , SlideCreator_FourContentBlock obj)
	{
		long handle = 0;
		if (obj != null)
			handle = obj.getcppHandle();
		native_push(cppHandle,i,handle);
	}
	private native void native_push(long cppHandle, int i,long handle);

	public void push(SlideCreator_FourContentBlock obj)
	{
		long handle = 0;
		if (obj != null)
			handle = obj.getcppHandle();
		native_push(cppHandle, handle);
	}
	private native void native_push(long cppHandle,long handle);

	/**
	 * The handle is read only after WrapJObjectToCpp has run, so the value passed is whatever that
	 * call leaves in obj.
	 */
	public void pushAsValue(SlideCreator_FourContentBlock obj)
	{
		long handle = 0;
		if (obj != null)
		{
			obj.WrapJObjectToCpp();
			handle = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, handle);
	}
	private native void native_pushAsValue(long cppHandle,long handle);

	public void pushAsValue(int i ,SlideCreator_FourContentBlock obj)
	{
		long handle = 0;
		if (obj != null)
		{
			obj.WrapJObjectToCpp();
			handle = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle,i, handle);
	}
	private native void native_pushAsValue(long cppHandle,int i, long handle);

	/**
	 * A null argument is searched for as handle 0.
	 */
	public int indexOf(SlideCreator_FourContentBlock obj)
	{
		long handle = 0;
		if(obj != null)
			handle = obj.getcppHandle();
		return native_indexOf(cppHandle, handle);
	}
	private native int native_indexOf(long cppHandle, long handle);

	public void erase(int start , int end)
	{
		native_erase(cppHandle, start, end);
	}
	private native void native_erase(long cppHandle, int start, int end);

	/**
	 * A null source is passed on as handle 0.
	 */
	public void CopyFrom(protobuf_array_SlideCreator_FourContentBlock obj)
	{
		long handle = 0;
		if(obj != null)
			handle = obj.getcppHandle();
		native_CopyFrom(cppHandle,handle);
	}
	private native void native_CopyFrom(long cppHandle, long handle);

	public void clear()
	{
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);
	

	public void replace(int start, SlideCreator_FourContentBlock obj )
	{
		long handle = 0;
		if(obj != null)
			handle = obj.getcppHandle();
		native_replace(cppHandle, start, handle);
	}
	private native void native_replace(long cppHandle, int start, long handle);


	/**
	 * The native call yields a separate array handle, which is converted with release true: its
	 * elements become populated Java objects and that native array is deleted afterwards.
	 */
	public SlideCreator_FourContentBlock[] splice(int startindex, int elementcount)
	{
		long handle = native_splice(cppHandle,startindex ,elementcount );
		if(handle == 0)
			return null;
		NXDatatype d = new NXDatatype(handle);
		return new protobuf_array_SlideCreator_FourContentBlock(d).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int startindex, int elementcount);

	public void delete()
	{
	   native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Each slot is filled by getAsValue, so an index whose native handle is 0 yields null; with
	 * length 3 this makes calls for indexes 0, 1 and 2.
	 */
	public SlideCreator_FourContentBlock[] nxCPPObjectToJavaArray(boolean release)
	{
		SlideCreator_FourContentBlock[] obj = new SlideCreator_FourContentBlock[getlength()];
		for(int index = 0; index < getlength(); index++)
		{
			obj[index] = getAsValue(index);
		}
		if(release)
		{
			delete();
			// Zeroing the handle after delete means later calls through this wrapper pass 0
			// instead of the deleted native array's handle.
			cppHandle = 0;
		}
		return obj;
	}
	/**
	 * The input must be non-null. Elements are appended in order through pushAsValue, and null
	 * entries go in as handle 0.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_FourContentBlock[] obj)
	{
		for(int index=0; index < obj.length ; index++)
		{
			pushAsValue(obj[index]);
		}
	}
}
