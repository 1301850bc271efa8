/*
 * Wraps a native array of ResourceResponse messages behind the long cppHandle, and every method
 * forwards to a native counterpart that takes that handle first. There are two element paths. The
 * handle path, through push, at, get, replace and indexOf, passes or wraps raw handles. The value
 * path, through pushAsValue and getAsValue, syncs Java fields with the native object.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays through the value path.
 * splice returns Java copies and frees the native array it received.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ResourceResponse
{
	public protobuf_array_ResourceResponse (NXDatatype handle)
	{
		this.cppHandle = handle.getcppHandle();
	}
	
	public protobuf_array_ResourceResponse(NXType type)
	{
		this._nxtype = type;
	}

    public protobuf_array_ResourceResponse()
	{
		this.cppHandle = init_protobuf_array_ResourceResponse();
	}

	/**
	 * The Java elements are pushed by value into a temporary native array, whose handle goes to
	 * the native init overload. A null array passes 0 instead.
	 */
	public protobuf_array_ResourceResponse(ResourceResponse[] array)
	{
		long h = 0;

        if (array != null)
        {
			protobuf_array_ResourceResponse obj = new protobuf_array_ResourceResponse();
			obj.nxJavaArrayToCPPObject(array);
			h = obj.getcppHandle();
        }

		this.cppHandle = init_protobuf_array_ResourceResponse(h);
	}

	/**
	 * Only the NXType constructor replaces PTR, and that constructor leaves cppHandle at 0.
	 */
	private NXType _nxtype= NXType.PTR;
	private long cppHandle;

	public long getcppHandle() {
	  return this.cppHandle;
	}
	public void setcppHandle(long h) {
	  this.cppHandle = h;
	}

	private native long init_protobuf_array_ResourceResponse();
	private native long init_protobuf_array_ResourceResponse(long h);

	public int length;
	public int getlength() 
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long h);


	public ResourceResponse at(int i) 
	{
		long h = native_at(cppHandle, i);

		if ( h == 0 )
			return null;

		NXDatatype obj = new NXDatatype(h);
		return new ResourceResponse(obj);
	}

	private native long native_at(long h, int i);

	/**
	 * A zero handle yields null. Otherwise the returned wrapper only holds the element's handle,
	 * and its Java fields are not populated.
	 */
	public ResourceResponse get(int i) 
	{
		long h = native_get(cppHandle, i);

		if ( h == 0 )
			return null;

		NXDatatype obj = new NXDatatype(h);
		return new ResourceResponse(obj);
	}

	private native long native_get(long h, int i);

	/**
	 * NXPopulateCPPToJObject(true) fills the new wrapper's Java fields from the native element
	 * before it is returned.
	 */
	public ResourceResponse getAsValue(int i) 
	{
		long h = native_getAsValue(cppHandle, i);

		if ( h == 0 )
			return null;

		NXDatatype obj = new NXDatatype(h);

		ResourceResponse ret = new ResourceResponse(obj);
		ret.NXPopulateCPPToJObject(true);
		return ret;

	}

	private native long native_getAsValue(long h, int i);

    public void push(int i, ResourceResponse value)
	{
		long value_cppHandle = 0;

		if (value != null)
		{
			value_cppHandle = value.getcppHandle();
		}

		native_push(cppHandle, i, value_cppHandle);
	}
	private native void native_push(long h, int i, long value);


	/**
	 * Appends by handle without calling WrapJObjectToCpp, so Java-side field changes not yet
	 * synced to the native object are not carried over. A null value becomes 0.
	 */
	public void push(ResourceResponse value) 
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
	 * The call order matters. WrapJObjectToCpp pushes the value's Java fields to its native object
	 * before its handle is read and passed to the array.
	 */
	public void pushAsValue(ResourceResponse value)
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

    public void pushAsValue(int i, ResourceResponse value)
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

	public int indexOf(ResourceResponse value) 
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



	/**
	 * A null source passes handle 0 to native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_ResourceResponse value) 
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



	public void replace(int i, ResourceResponse value) 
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
	 * A zero handle gives null. Otherwise the returned native array is converted by value and
	 * deleted through nxCPPObjectToJavaArray(true).
	 */
	public ResourceResponse [] splice(int i, int count) 
	{
		long h = native_splice(cppHandle, i, count);

		if ( h == 0 )
			return null;

		NXDatatype obj = new NXDatatype(h);
		protobuf_array_ResourceResponse o = new protobuf_array_ResourceResponse(obj);
		return o.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long h, int i, int count);

	public void delete() 
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long h);

	// Copies each element out by value; optionally frees the native array afterwards
	public ResourceResponse [] nxCPPObjectToJavaArray(boolean freeCPPObject)
	{
		// The native length sizes the result and is re-read on each loop test. For example, length
		// 4 fills indices 0 to 3 through getAsValue.
		ResourceResponse [] ret  = new ResourceResponse[getlength()];

		for (int i = 0; i < getlength(); i++)
		{
			ret[i] = getAsValue(i);
		}

		if (freeCPPObject)
		{
			this.delete();
			// After delete, the handle is set to 0 so that later calls pass 0, not the freed
			// handle.
			this.cppHandle = 0;
		}

		return ret;
	}

	public void nxJavaArrayToCPPObject(ResourceResponse [] jobject)
	{
		// A null jobject throws NullPointerException. Null entries are pushed as handle 0, in
		// index order.
		for (int i = 0 ; i < jobject.length ; i++)
		{
			this.pushAsValue(jobject[i]);
		}
	}
}
