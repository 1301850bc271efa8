/*
 * Wraps a native list of ImageInsertionFitBehaviour enum values in a Java object that holds only a
 * long handle. Every public operation forwards that handle and its arguments to a private native
 * counterpart. Enum constants travel as ordinals and are rebuilt with getEnumFromOrdinal on the
 * way back. A handle can be created by native init, borrowed from an NXDatatype, or left at 0 by
 * the NXType constructor. Conversion to and from Java arrays goes through nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray, and the latter can delete the native list once it is copied.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour
{
	/**
	 * Handle passed to each native call; reset to 0 once nxCPPObjectToJavaArray(true) deletes the
	 * list.
	 */
	private long cppHandle;
	public int length;

	private NXType _nxtype = NXType.PTR;
	/**
	 * Shares the handle of pass_nxobj; no new native list is created.
	 */
	public protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour(NXDatatype pass_nxobj)
	{
		cppHandle = pass_nxobj.getcppHandle();
	}
	/**
	 * Only the type is stored, so cppHandle remains 0 until setcppHandle supplies one.
	 */
	public protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour(NXType pass_nxtype)
	{
		_nxtype = pass_nxtype;
	}

	public protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour()
	{
		cppHandle = init_protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour();
	}

	/**
	 * A non-null rarray is first pushed element by element into a fresh native list, whose handle
	 * seeds the native init overload; a null rarray seeds it with 0. Three constants therefore
	 * cost three pushAsValue calls before init.
	 */
	public protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour(LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour[] rarray)
	{
		long cppHandle_rarray = 0;
		if(rarray != null)
		{
			protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour array = new protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour();
			array.nxJavaArrayToCPPObject(rarray);
			cppHandle_rarray = array.getcppHandle();
		}
		cppHandle = init_protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour(cppHandle_rarray);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long p_handle)
	{
		cppHandle = p_handle;
	}

	private native long init_protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour();
	private native long init_protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour(long rarray);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long ptr);

	/**
	 * The native int is turned back into a constant by getEnumFromOrdinal, so it must be a valid
	 * ordinal; get behaves the same way.
	 */
	public LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour at(int pos)
	{
		LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour nativeArgReturnAdditivevar = LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour.getEnumFromOrdinal(native_at(cppHandle, pos));
		return nativeArgReturnAdditivevar;
	}
	private native int native_at(long ptr, int pos);

	public LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour get(int pos)
	{
		LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour nativeArgReturnAdditivevar = LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour.getEnumFromOrdinal(native_get(cppHandle, pos));
		return nativeArgReturnAdditivevar;
	}
	private native int native_get(long ptr, int pos);

	/**
	 * Converts elem with ordinal(), so elem must not be null; a null value throws before native
	 * code runs.
	 */
	public void push(int pos, LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour elem)
	{
		native_push(cppHandle, pos, elem.ordinal());
	}
	private native void native_push(long ptr, int pos, int elem);

	public void push(LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour elem)
	{
		native_push(cppHandle, elem.ordinal());
	}
	private native void native_push(long ptr, int elem);

	public void pushAsValue(LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour elem)
	{
		native_pushAsValue(cppHandle, elem.ordinal());
	}
	private native void native_pushAsValue(long ptr, int elem);

	public void pushAsValue(int pos, LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour elem)
	{
		native_pushAsValue(cppHandle, pos, elem.ordinal());
	}
	private native void native_pushAsValue(long ptr, int pos, int elem);

	/**
	 * Searches by ordinal, so any entry holding the same constant matches.
	 */
	public int indexOf(LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour elem)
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
	 * Passes 0 as the source handle when other is null.
	 */
	public void CopyFrom(protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour other)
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

	public void replace(int pos, LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour elem)
	{
		native_replace(cppHandle, pos, elem.ordinal());
	}
	private native void native_replace(long ptr, int pos, int elem);

	/**
	 * A 0 result from native code becomes null. Otherwise the returned list holding the
	 * f_pos..s_pos range is copied into a Java array and deleted, because the conversion runs with
	 * tempDelete set to true.
	 */
	public LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour[] splice(int f_pos, int s_pos)
	{
		long nativeResult = native_splice(cppHandle, f_pos, s_pos);
		if(nativeResult == 0)
		{
			return null;
		}
		NXDatatype nxresult = new NXDatatype(nativeResult);
		LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour[] retvar = (LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour[]) new protobuf_array_LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour(nxresult).nxCPPObjectToJavaArray(true);
		return retvar;
	}
	private native long native_splice(long ptr, int f_pos, int s_pos);

	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long ptr);


	/**
	 * The array length comes from getlength, and each slot is filled by get(i), so a length of 2
	 * gives get(0) then get(1). With tempDelete true the native list is deleted and the handle is
	 * zeroed, so later calls pass 0 rather than a handle to the deleted list.
	 */
	public LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour[] nxCPPObjectToJavaArray(boolean tempDelete)
	{

		LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour retObj[] = new LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour[(int)this.getlength()];
		for(int i = 0; i < this.getlength(); i++)
		{
			LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour inp = this.get(i);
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
	 * Appends every element with pushAsValue in index order; a null rarray or a null element
	 * throws.
	 */
	public void nxJavaArrayToCPPObject(LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour[] rarray)
	{
		for(int ctr = 0 ; ctr < rarray.length; ctr++)
		{
			LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour obj = rarray[ctr];
			this.pushAsValue(obj);
		}
	}

}
