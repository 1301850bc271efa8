/*
 * Wraps a native array of SlideCreator_FourGridOptions through the long handle in cppHandle, and
 * every public method forwards that handle to a matching native method. Element handles are either
 * passed and wrapped directly (at, get, push, replace, indexOf), or exchanged as values. For
 * values, getAsValue populates the Java object, and pushAsValue calls WrapJObjectToCpp first.
 * Whole-array conversion loops over these: Java to native by appending each element, and native to
 * Java by reading each index and optionally deleting the native array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_FourGridOptions
{
	/**
	 * Replaced only by the NXType constructor.
	 */
	private NXType _nxtype = NXType.PTR;
	public int length;
	private long cppHandle;
	public protobuf_array_SlideCreator_FourGridOptions(NXDatatype obj)
	{
		cppHandle = obj.getcppHandle();
	}
	/**
	 * No native array is created here, so cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_SlideCreator_FourGridOptions(NXType obj)
	{
		_nxtype = obj;
	}
	public protobuf_array_SlideCreator_FourGridOptions()
	{
		cppHandle = init_protobuf_array_SlideCreator_FourGridOptions();
	}
	/**
	 * The elements go into a temporary array v, and v's handle is handed to init; a null input
	 * hands init 0.
	 */
	public protobuf_array_SlideCreator_FourGridOptions(SlideCreator_FourGridOptions[] obj)
	{
		long handle = 0;
		if(obj != null)
		{
			protobuf_array_SlideCreator_FourGridOptions v = new protobuf_array_SlideCreator_FourGridOptions();
			v.nxJavaArrayToCPPObject(obj);
			handle = v.getcppHandle();
		}
		cppHandle = init_protobuf_array_SlideCreator_FourGridOptions(handle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long cppHandle1)
	{
		cppHandle = cppHandle1;
	}
	
	private native long init_protobuf_array_SlideCreator_FourGridOptions();
	private native long init_protobuf_array_SlideCreator_FourGridOptions(long obj);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Returns null when the native side gives handle 0. The returned wrapper is not populated from
	 * native data.
	 */
	public SlideCreator_FourGridOptions at(int i)
	{
		long handle = native_at(cppHandle,i);
		if(handle == 0)
			return null;
		NXDatatype d = new NXDatatype(handle);
		return new SlideCreator_FourGridOptions(d);
	}	
	private native long native_at(long cppHandle, int i);
	

	public SlideCreator_FourGridOptions get(int i)
	{
		long handle = native_get(cppHandle, i);
		if (handle == 0)
			return null;
		NXDatatype d = new NXDatatype(handle);
		return new SlideCreator_FourGridOptions(d);
	}
	private native long native_get(long cppHandle, int i);

	/**
	 * NXPopulateCPPToJObject(true) runs before the object is returned, which is how this differs
	 * from get.
	 */
	public SlideCreator_FourGridOptions getAsValue(int i)
	{
		long handle = native_getAsValue(cppHandle, i);
		if (handle == 0)
			return null;
		NXDatatype d = new NXDatatype(handle);
		SlideCreator_FourGridOptions obj = new SlideCreator_FourGridOptions(d);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long cppHandle, int i);

	/**
	 * Null is forwarded as handle 0.
	 */
	public void push(int i , SlideCreator_FourGridOptions obj)
	{
		long handle = 0;
		if (obj != null)
			handle = obj.getcppHandle();
		native_push(cppHandle,i,handle);
	}
	private native void native_push(long cppHandle, int i,long handle);

	public void push(SlideCreator_FourGridOptions obj)
	{
		long handle = 0;
		if (obj != null)
			handle = obj.getcppHandle();
		native_push(cppHandle, handle);
	}
	private native void native_push(long cppHandle,long handle);

	/**
	 * Order matters: obj's handle is taken after WrapJObjectToCpp, not before.
	 */
	public void pushAsValue(SlideCreator_FourGridOptions obj)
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

	public void pushAsValue(int i ,SlideCreator_FourGridOptions obj)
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
	 * A null element is looked up as handle 0.
	 */
	public int indexOf(SlideCreator_FourGridOptions obj)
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
	 * Passing null forwards handle 0 as the source.
	 */
	public void CopyFrom(protobuf_array_SlideCreator_FourGridOptions obj)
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
	

	public void replace(int start, SlideCreator_FourGridOptions obj )
	{
		long handle = 0;
		if(obj != null)
			handle = obj.getcppHandle();
		native_replace(cppHandle, start, handle);
	}
	private native void native_replace(long cppHandle, int start, long handle);


	/**
	 * The spliced elements come back as a new native array, which is wrapped and converted with
	 * release true. That native array is therefore deleted once its elements are read as values,
	 * and a 0 handle yields null.
	 */
	public SlideCreator_FourGridOptions[] splice(int startindex, int elementcount)
	{
		long handle = native_splice(cppHandle,startindex ,elementcount );
		if(handle == 0)
			return null;
		NXDatatype d = new NXDatatype(handle);
		return new protobuf_array_SlideCreator_FourGridOptions(d).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int startindex, int elementcount);

	public void delete()
	{
	   native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * The array is sized from getlength before the loop. Each slot comes from getAsValue, so a
	 * zero native handle leaves null at that index.
	 */
	public SlideCreator_FourGridOptions[] nxCPPObjectToJavaArray(boolean release)
	{
		SlideCreator_FourGridOptions[] obj = new SlideCreator_FourGridOptions[getlength()];
		for(int index = 0; index < getlength(); index++)
		{
			obj[index] = getAsValue(index);
		}
		if(release)
		{
			delete();
			// After delete, the handle is cleared so this wrapper stops referring to the freed
			// native array.
			cppHandle = 0;
		}
		return obj;
	}
	/**
	 * Requires a non-null array. Each element, null ones as handle 0, is appended in index order
	 * with pushAsValue.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_FourGridOptions[] obj)
	{
		for(int index=0; index < obj.length ; index++)
		{
			pushAsValue(obj[index]);
		}
	}
}
