/*
 * Wraps a native array of ErrorResponse_ErrorCode enum values behind the long cppHandle. Each
 * constant crosses the boundary as its ordinal, and ints coming back are turned into constants by
 * ErrorResponse_ErrorCode.getEnumFromOrdinal. Every operation forwards to a native method that
 * takes cppHandle first. nxJavaArrayToCPPObject fills the native array with one pushAsValue per
 * constant. nxCPPObjectToJavaArray, which splice relies on, reads the array back with get and can
 * free it.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ErrorResponse_ErrorCode
{
	public protobuf_array_ErrorResponse_ErrorCode (NXDatatype handle)
	{
		this.cppHandle = handle.getcppHandle();
	}
	
	public protobuf_array_ErrorResponse_ErrorCode(NXType type)
	{
		this._nxtype = type;
	}

    public protobuf_array_ErrorResponse_ErrorCode()
	{
		this.cppHandle = init_protobuf_array_ErrorResponse_ErrorCode();
	}

	/**
	 * Builds a temporary native array from the constants, then hands its handle to the native init
	 * overload. A null array passes 0 instead.
	 */
	public protobuf_array_ErrorResponse_ErrorCode(ErrorResponse_ErrorCode[] array)
	{
		long h = 0;

        if (array != null)
        {
			protobuf_array_ErrorResponse_ErrorCode obj = new protobuf_array_ErrorResponse_ErrorCode();
			obj.nxJavaArrayToCPPObject(array);
			h = obj.getcppHandle();
        }

		this.cppHandle = init_protobuf_array_ErrorResponse_ErrorCode(h);
	}

	private NXType _nxtype= NXType.PTR;
	private long cppHandle;

	public long getcppHandle() {
	  return this.cppHandle;
	}
	public void setcppHandle(long h) {
	  this.cppHandle = h;
	}

	private native long init_protobuf_array_ErrorResponse_ErrorCode();
	private native long init_protobuf_array_ErrorResponse_ErrorCode(long h);

	public int length;
	public int getlength() 
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long h);


	/**
	 * The native side returns an ordinal int, not an element handle, so no wrapper object is
	 * built.
	 */
	public ErrorResponse_ErrorCode at(int i)
	{
		return ErrorResponse_ErrorCode.getEnumFromOrdinal(native_at(cppHandle, i));
	}
	private native int native_at(long h, int i);

	public ErrorResponse_ErrorCode get(int i)
	{
		return ErrorResponse_ErrorCode.getEnumFromOrdinal(native_get(cppHandle, i));
	}
	private native int native_get(long h, int i);

    /**
     * Because ordinal() is called, a null value throws NullPointerException before any native
     * call. A constant with ordinal 2 is sent as the int 2.
     */
    public void push(int i, ErrorResponse_ErrorCode value)
	{
		native_push(cppHandle, i, value.ordinal());
	}
	private native void native_push(long h, int i, int value);


	public void push(ErrorResponse_ErrorCode value)
	{
		native_push(cppHandle, value.ordinal());
	}
	private native void native_push(long h, int value);

	public void pushAsValue(ErrorResponse_ErrorCode value) 
	{
		native_pushAsValue(cppHandle, value.ordinal());
	}
	private native void native_pushAsValue(long h, int value);

    public void pushAsValue(int i, ErrorResponse_ErrorCode value)
	{
		native_pushAsValue(cppHandle, i, value.ordinal());
	}
	private native void native_pushAsValue(long h, int i, int value);

	public int indexOf(ErrorResponse_ErrorCode value) 
	{
		// The search is by ordinal, so a null value throws here rather than searching for 0.
		return native_indexOf(cppHandle, value.ordinal());
	}
	private native int native_indexOf(long h, int value);



	public void erase(int i, int j) 
	{
		native_erase(cppHandle, i, j);
	}
	private native void native_erase(long h, int i, int j);



	public void CopyFrom(protobuf_array_ErrorResponse_ErrorCode value) 
	{
		long value_cppHandle = 0;

		if (value != null)
		{
			value_cppHandle = value.getcppHandle();
		}

		native_CopyFrom(cppHandle, value_cppHandle);
	}
	private native void native_CopyFrom(long h, long value);


	
	public void clear() 
	{
		native_clear(cppHandle);
	}
	private native void native_clear(long h);



	public void replace(int i, ErrorResponse_ErrorCode value) 
	{
		native_replace(cppHandle, i, value.ordinal());
	}
	private native void native_replace(long h, int i, int value);


	/**
	 * A zero handle yields null. Otherwise the native array it returns is read into Java constants
	 * and then freed.
	 */
	public ErrorResponse_ErrorCode [] splice(int i, int count) 
	{
		long h = native_splice(cppHandle, i, count);

		if ( h == 0 )
			return null;

		NXDatatype obj = new NXDatatype(h);
		protobuf_array_ErrorResponse_ErrorCode o = new protobuf_array_ErrorResponse_ErrorCode(obj);
		return o.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long h, int i, int count);



	public void delete() 
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long h);


	// Copies each element out; optionally frees the native array afterwards
	public ErrorResponse_ErrorCode [] nxCPPObjectToJavaArray(boolean freeCPPObject)
	{
		ErrorResponse_ErrorCode [] ret  = new ErrorResponse_ErrorCode[getlength()];

		for (int i = 0; i < getlength(); i++)
		{
			// Plain get is enough here because a constant carries no native-side fields to
			// populate.
			ret[i] = get(i);
		}

		if (freeCPPObject)
		{
			this.delete();
			// Reset so that later calls on this wrapper pass 0 instead of the freed handle.
			this.cppHandle = 0;
		}

		return ret;
	}

	public void nxJavaArrayToCPPObject(ErrorResponse_ErrorCode [] jobject)
	{
		for (int i = 0 ; i < jobject.length ; i++)
		{
			// A null jobject, or a null entry in it, throws NullPointerException partway through.
			// Any earlier entries stay pushed.
			this.pushAsValue(jobject[i]);
		}
	}
}
