/*
 * Wraps a native list of ImageInsertionBehaviour enum values behind a long handle, so Java code
 * can read, insert, search, remove and copy entries without holding the data itself. Each public
 * method passes the handle to a matching private native method. Enum constants go in as their
 * ordinals and come back through getEnumFromOrdinal. The handle is the only state the methods
 * share: it comes from a native init call, from an existing NXDatatype, or stays 0 when only an
 * NXType is given. Java arrays move in through nxJavaArrayToCPPObject and out through
 * nxCPPObjectToJavaArray, which can also delete the native list.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour
{
	/**
	 * Native handle that every method passes as its first native argument; it is 0 after
	 * nxCPPObjectToJavaArray(true) or when the object is built from an NXType alone.
	 */
	private long cppHandle;
	public int length;

	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts the handle already held by pass_nxobj rather than creating a new list, so both
	 * objects refer to the same native data.
	 */
	public protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour(NXDatatype pass_nxobj)
	{
		cppHandle = pass_nxobj.getcppHandle();
	}
	/**
	 * Records only the type; cppHandle keeps its default of 0, so native calls made before
	 * setcppHandle receive a 0 handle.
	 */
	public protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour(NXType pass_nxtype)
	{
		_nxtype = pass_nxtype;
	}

	public protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour()
	{
		cppHandle = init_protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour();
	}

	/**
	 * Fills a temporary native list from rarray and hands its handle to the native init overload;
	 * a null rarray passes 0 instead. For example, {A, B} becomes two pushAsValue calls with the
	 * ordinals of A and B before init runs.
	 */
	public protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour(LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour[] rarray)
	{
		long cppHandle_rarray = 0;
		if(rarray != null)
		{
			protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour array = new protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour();
			array.nxJavaArrayToCPPObject(rarray);
			cppHandle_rarray = array.getcppHandle();
		}
		cppHandle = init_protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour(cppHandle_rarray);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long p_handle)
	{
		cppHandle = p_handle;
	}

	private native long init_protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour();
	private native long init_protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour(long rarray);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long ptr);

	/**
	 * Sends pos to native code and maps the returned int back to a constant through
	 * getEnumFromOrdinal, so native code must return a valid ordinal; get below follows the same
	 * path.
	 */
	public LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour at(int pos)
	{
		LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour nativeArgReturnAdditivevar = LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour.getEnumFromOrdinal(native_at(cppHandle, pos));
		return nativeArgReturnAdditivevar;
	}
	private native int native_at(long ptr, int pos);

	public LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour get(int pos)
	{
		LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour nativeArgReturnAdditivevar = LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour.getEnumFromOrdinal(native_get(cppHandle, pos));
		return nativeArgReturnAdditivevar;
	}
	private native int native_get(long ptr, int pos);

	/**
	 * elem is sent as its ordinal, so a null elem throws NullPointerException before any native
	 * call is made.
	 */
	public void push(int pos, LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour elem)
	{
		native_push(cppHandle, pos, elem.ordinal());
	}
	private native void native_push(long ptr, int pos, int elem);

	public void push(LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour elem)
	{
		native_push(cppHandle, elem.ordinal());
	}
	private native void native_push(long ptr, int elem);

	public void pushAsValue(LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour elem)
	{
		native_pushAsValue(cppHandle, elem.ordinal());
	}
	private native void native_pushAsValue(long ptr, int elem);

	public void pushAsValue(int pos, LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour elem)
	{
		native_pushAsValue(cppHandle, pos, elem.ordinal());
	}
	private native void native_pushAsValue(long ptr, int pos, int elem);

	public int indexOf(LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour elem)
	{
		int nativeArgReturnAdditivevar = native_indexOf(cppHandle, elem.ordinal());
		return nativeArgReturnAdditivevar;
	}
	private native int native_indexOf(long ptr, int elem);

	public void erase(int f_pos, int s_pos)
	{
		native_erase(cppHandle, f_pos, s_pos);
	}
	private native void native_erase(long ptr, int f_pos, int s_pos);

	/**
	 * A null other reaches native code as handle 0.
	 */
	public void CopyFrom(protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour other)
	{
		long cppHandle_other = 0;
		if(other != null)
		{
			cppHandle_other = other.getcppHandle();
		}
		native_CopyFrom(cppHandle, cppHandle_other);
	}
	private native void native_CopyFrom(long ptr, long other);

	public void clear()
	{
		native_clear(cppHandle);
	}
	private native void native_clear(long ptr);

	public void replace(int pos, LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour elem)
	{
		native_replace(cppHandle, pos, elem.ordinal());
	}
	private native void native_replace(long ptr, int pos, int elem);

	/**
	 * Native code returns a handle to a new list for the range f_pos..s_pos, or 0, which yields
	 * null. Calling nxCPPObjectToJavaArray with true wraps that list, copies it into a Java array
	 * and deletes it in one step.
	 */
	public LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour[] splice(int f_pos, int s_pos)
	{
		long nativeResult = native_splice(cppHandle, f_pos, s_pos);
		if(nativeResult == 0)
		{
			return null;
		}
		NXDatatype nxresult = new NXDatatype(nativeResult);
		LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour[] retvar = (LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour[]) new protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour(nxresult).nxCPPObjectToJavaArray(true);
		return retvar;
	}
	private native long native_splice(long ptr, int f_pos, int s_pos);

	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long ptr);


	/**
	 * Sizes the result from getlength and fills slot i from get(i); with length 3 that means
	 * get(0), get(1) and get(2). When tempDelete is true the native list is deleted afterwards and
	 * the handle is set to 0, so this object no longer points at the deleted list.
	 */
	public LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour[] nxCPPObjectToJavaArray(boolean tempDelete)
	{

		LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour retObj[] = new LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour[(int)this.getlength()];
		for(int i = 0; i < this.getlength(); i++)
		{
			LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour inp = this.get(i);
			retObj[i] = inp;
		}

		if(tempDelete)
		{
			this.delete();
			cppHandle = 0;
		}
		return retObj;

	}

	/**
	 * Appends each element in array order with pushAsValue; rarray must not be null, and a null
	 * element fails at ordinal().
	 */
	public void nxJavaArrayToCPPObject(LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour[] rarray)
	{
		for(int ctr = 0 ; ctr < rarray.length; ctr++)
		{
			LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour obj = rarray[ctr];
			this.pushAsValue(obj);
		}
	}

}
