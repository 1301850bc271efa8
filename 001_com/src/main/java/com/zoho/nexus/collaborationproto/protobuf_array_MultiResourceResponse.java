/*
 * Wraps a native array of MultiResourceResponse messages held behind the long cppHandle,
 * forwarding each call to a native method keyed by that handle. Elements are exchanged either as
 * raw handles, through push, at and get, or by value. The value path uses pushAsValue, which first
 * calls WrapJObjectToCpp on the element. It also uses getAsValue, which calls
 * NXPopulateCPPToJObject on the wrapper it returns. Whole Java arrays move through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and splice reuses the latter to return
 * copies.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_MultiResourceResponse
{
	public protobuf_array_MultiResourceResponse (NXDatatype handle)
	{
		this.cppHandle = handle.getcppHandle();
	}
	
	public protobuf_array_MultiResourceResponse(NXType type)
	{
		this._nxtype = type;
	}

    public protobuf_array_MultiResourceResponse()
	{
		this.cppHandle = init_protobuf_array_MultiResourceResponse();
	}

	/**
	 * A non-null array is first pushed by value into a fresh native array, whose handle then goes
	 * to the native init overload. A null array gives that overload 0.
	 */
	public protobuf_array_MultiResourceResponse(MultiResourceResponse[] array)
	{
		long h = 0;

        if (array != null)
        {
			protobuf_array_MultiResourceResponse obj = new protobuf_array_MultiResourceResponse();
			obj.nxJavaArrayToCPPObject(array);
			h = obj.getcppHandle();
        }

		this.cppHandle = init_protobuf_array_MultiResourceResponse(h);
	}

	/**
	 * Stays PTR unless the NXType constructor sets it. That constructor assigns no handle, so
	 * cppHandle remains 0.
	 */
	private NXType _nxtype= NXType.PTR;
	private long cppHandle;

	public long getcppHandle() {
	  return this.cppHandle;
	}
	public void setcppHandle(long h) {
	  this.cppHandle = h;
	}

	private native long init_protobuf_array_MultiResourceResponse();
	private native long init_protobuf_array_MultiResourceResponse(long h);

	public int length;
	public int getlength() 
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long h);


	public MultiResourceResponse at(int i) 
	{
		long h = native_at(cppHandle, i);

		if ( h == 0 )
			return null;

		NXDatatype obj = new NXDatatype(h);
		return new MultiResourceResponse(obj);
	}

	private native long native_at(long h, int i);

	public MultiResourceResponse get(int i) 
	{
		long h = native_get(cppHandle, i);

		if ( h == 0 )
			return null;

		NXDatatype obj = new NXDatatype(h);
		return new MultiResourceResponse(obj);
	}

	private native long native_get(long h, int i);

	/**
	 * The wrapper gets NXPopulateCPPToJObject(true) before it is returned, so its Java fields hold
	 * the native element's contents. at and get skip this step.
	 */
	public MultiResourceResponse getAsValue(int i) 
	{
		long h = native_getAsValue(cppHandle, i);

		if ( h == 0 )
			return null;

		NXDatatype obj = new NXDatatype(h);

		MultiResourceResponse ret = new MultiResourceResponse(obj);
		ret.NXPopulateCPPToJObject(true);
		return ret;

	}

	private native long native_getAsValue(long h, int i);

    /**
     * A null value is passed on as handle 0. No Java-side sync happens, so only the value's
     * current native object is inserted.
     */
    public void push(int i, MultiResourceResponse value)
	{
		long value_cppHandle = 0;

		if (value != null)
		{
			value_cppHandle = value.getcppHandle();
		}

		native_push(cppHandle, i, value_cppHandle);
	}
	private native void native_push(long h, int i, long value);


	public void push(MultiResourceResponse value) 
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
	 * WrapJObjectToCpp must run before getcppHandle so that the value's Java fields have reached
	 * its native object when the array receives the handle.
	 */
	public void pushAsValue(MultiResourceResponse value)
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

    public void pushAsValue(int i, MultiResourceResponse value)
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

	/**
	 * Only the element's handle is passed, so the native side receives no Java field values. A
	 * null value is searched for as 0.
	 */
	public int indexOf(MultiResourceResponse value) 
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



	public void CopyFrom(protobuf_array_MultiResourceResponse value) 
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



	public void replace(int i, MultiResourceResponse value) 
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
	 * A zero handle returned by native_splice gives null. A nonzero one is wrapped, read out by
	 * value and deleted in a single step, with nxCPPObjectToJavaArray(true).
	 */
	public MultiResourceResponse [] splice(int i, int count) 
	{
		long h = native_splice(cppHandle, i, count);

		if ( h == 0 )
			return null;

		NXDatatype obj = new NXDatatype(h);
		protobuf_array_MultiResourceResponse o = new protobuf_array_MultiResourceResponse(obj);
		return o.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long h, int i, int count);

	public void delete() 
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long h);

	// Copies each element out by value; optionally frees the native array afterwards
	public MultiResourceResponse [] nxCPPObjectToJavaArray(boolean freeCPPObject)
	{
		MultiResourceResponse [] ret  = new MultiResourceResponse[getlength()];

		// getlength runs on each test as well as when the array is sized. A native array of 2
		// gives getAsValue(0) and getAsValue(1).
		for (int i = 0; i < getlength(); i++)
		{
			ret[i] = getAsValue(i);
		}

		if (freeCPPObject)
		{
			this.delete();
			// Clearing the handle keeps later calls on this wrapper from passing the freed handle
			// again.
			this.cppHandle = 0;
		}

		return ret;
	}

	public void nxJavaArrayToCPPObject(MultiResourceResponse [] jobject)
	{
		// Each entry goes in by value in index order. A null jobject throws NullPointerException,
		// and null entries are pushed as 0.
		for (int i = 0 ; i < jobject.length ; i++)
		{
			this.pushAsValue(jobject[i]);
		}
	}
}
