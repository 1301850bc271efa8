/*
 * Wraps a native array of ErrorResponse messages held behind the long cppHandle, and every
 * operation forwards to a native method that takes that handle first. Elements cross the boundary
 * in two ways. push, at and get pass or wrap raw element handles. pushAsValue and getAsValue first
 * sync the Java object's fields to or from its native side. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays through those value methods, and splice depends
 * on the latter.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ErrorResponse
{
	public protobuf_array_ErrorResponse (NXDatatype handle)
	{
		this.cppHandle = handle.getcppHandle();
	}
	
	public protobuf_array_ErrorResponse(NXType type)
	{
		this._nxtype = type;
	}

    public protobuf_array_ErrorResponse()
	{
		this.cppHandle = init_protobuf_array_ErrorResponse();
	}

	/**
	 * Fills a temporary native array from the Java elements by value, then hands that array's
	 * handle to the native init overload. A null array passes handle 0 to that overload instead.
	 */
	public protobuf_array_ErrorResponse(ErrorResponse[] array)
	{
		long h = 0;

        if (array != null)
        {
			protobuf_array_ErrorResponse obj = new protobuf_array_ErrorResponse();
			obj.nxJavaArrayToCPPObject(array);
			h = obj.getcppHandle();
        }

		this.cppHandle = init_protobuf_array_ErrorResponse(h);
	}

	/**
	 * Only the NXType constructor changes this from PTR, and that constructor leaves cppHandle at
	 * 0.
	 */
	private NXType _nxtype= NXType.PTR;
	private long cppHandle;

	public long getcppHandle() {
	  return this.cppHandle;
	}
	public void setcppHandle(long h) {
	  this.cppHandle = h;
	}

	private native long init_protobuf_array_ErrorResponse();
	private native long init_protobuf_array_ErrorResponse(long h);

	public int length;
	public int getlength() 
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long h);


	public ErrorResponse at(int i) 
	{
		long h = native_at(cppHandle, i);

		if ( h == 0 )
			return null;

		NXDatatype obj = new NXDatatype(h);
		return new ErrorResponse(obj);
	}

	private native long native_at(long h, int i);

	public ErrorResponse get(int i) 
	{
		long h = native_get(cppHandle, i);

		if ( h == 0 )
			return null;

		NXDatatype obj = new NXDatatype(h);
		return new ErrorResponse(obj);
	}

	private native long native_get(long h, int i);

	/**
	 * Unlike get, this calls NXPopulateCPPToJObject(true) on the wrapper, so its Java-side fields
	 * are filled from the native element before it is returned.
	 */
	public ErrorResponse getAsValue(int i) 
	{
		long h = native_getAsValue(cppHandle, i);

		if ( h == 0 )
			return null;

		NXDatatype obj = new NXDatatype(h);

		ErrorResponse ret = new ErrorResponse(obj);
		ret.NXPopulateCPPToJObject(true);
		return ret;

	}

	private native long native_getAsValue(long h, int i);

    /**
     * A null value sends handle 0 to the native side instead of throwing.
     */
    public void push(int i, ErrorResponse value)
	{
		long value_cppHandle = 0;

		if (value != null)
		{
			value_cppHandle = value.getcppHandle();
		}

		native_push(cppHandle, i, value_cppHandle);
	}
	private native void native_push(long h, int i, long value);


	public void push(ErrorResponse value) 
	{
		long value_cppHandle = 0;

		if (value != null)
		{
			value_cppHandle = value.getcppHandle();
		}

		native_push(cppHandle, value_cppHandle);
	}
	private native void native_push(long h, long value);

	/**
	 * WrapJObjectToCpp runs before the handle is read, so the value's Java fields reach its native
	 * side before that handle is handed to the array.
	 */
	public void pushAsValue(ErrorResponse value) 
	{
		long value_cppHandle = 0;

		if (value != null)
		{
			value.WrapJObjectToCpp();

			value_cppHandle = value.getcppHandle();
		}

		native_pushAsValue(cppHandle, value_cppHandle);
	}
	private native void native_pushAsValue(long h, long value);

    public void pushAsValue(int i, ErrorResponse value)
	{
		long value_cppHandle = 0;

		if (value != null)
		{
			value.WrapJObjectToCpp();

			value_cppHandle = value.getcppHandle();
		}

		native_pushAsValue(cppHandle, i, value_cppHandle);
	}
	private native void native_pushAsValue(long h, int i, long value);

	public int indexOf(ErrorResponse value) 
	{
		long value_cppHandle = 0;

		if (value != null)
		{
			value_cppHandle = value.getcppHandle();
		}

		return native_indexOf(cppHandle, value_cppHandle);
	}
	private native int native_indexOf(long h, long value);



	public void erase(int i, int j) 
	{
		native_erase(cppHandle, i, j);
	}
	private native void native_erase(long h, int i, int j);



	public void CopyFrom(protobuf_array_ErrorResponse value) 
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



	public void replace(int i, ErrorResponse value) 
	{
		long value_cppHandle = 0;

		if (value != null)
		{
			value_cppHandle = value.getcppHandle();
		}

		native_replace(cppHandle, i, value_cppHandle);
	}
	private native void native_replace(long h, int i, long value);



	/**
	 * A zero handle from native_splice yields null. Otherwise the native array it returns is read
	 * out by value and then deleted, so the caller keeps only Java objects.
	 */
	public ErrorResponse [] splice(int i, int count) 
	{
		long h = native_splice(cppHandle, i, count);

		if ( h == 0 )
			return null;

		NXDatatype obj = new NXDatatype(h);
		protobuf_array_ErrorResponse o = new protobuf_array_ErrorResponse(obj);
		return o.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long h, int i, int count);

	public void delete() 
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long h);

	// Copies each element out by value; optionally frees the native array afterwards
	public ErrorResponse [] nxCPPObjectToJavaArray(boolean freeCPPObject)
	{
		// The native length is queried here and again on every loop test. For example, a length of
		// 3 makes three getAsValue calls, for indices 0, 1 and 2.
		ErrorResponse [] ret  = new ErrorResponse[getlength()];

		for (int i = 0; i < getlength(); i++)
		{
			ret[i] = getAsValue(i);
		}

		if (freeCPPObject)
		{
			this.delete();
			// Zeroing the handle after delete means any later call on this wrapper passes 0 rather
			// than the freed handle.
			this.cppHandle = 0;
		}

		return ret;
	}

	public void nxJavaArrayToCPPObject(ErrorResponse [] jobject)
	{
		// A null jobject throws NullPointerException here. Null entries go through pushAsValue as
		// handle 0.
		for (int i = 0 ; i < jobject.length ; i++)
		{
			this.pushAsValue(jobject[i]);
		}
	}
}
