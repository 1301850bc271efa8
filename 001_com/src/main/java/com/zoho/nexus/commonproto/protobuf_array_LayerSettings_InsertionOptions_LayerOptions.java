/*
 * Wraps a native list of LayerOptions objects behind a long handle. Elements cross the boundary as
 * their own native handles: push, indexOf and replace pass an element's existing handle, while
 * pushAsValue first calls WrapJObjectToCpp on the element. On the read side, getAsValue calls
 * NXPopulateCPPToJObject(true) on the wrapper it builds, and at and get return a wrapper without
 * that step. Native results of 0 become null, and a null element is sent as 0. Java arrays go in
 * through nxJavaArrayToCPPObject and out through nxCPPObjectToJavaArray, which reads with
 * getAsValue and can delete the native list.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LayerSettings_InsertionOptions_LayerOptions
{
	/**
	 * Native list handle used by every method; 0 after nxCPPObjectToJavaArray(true) or when the
	 * object is built from an NXType alone.
	 */
	private long cppHandle;
	public int length;

	private NXType _nxtype = NXType.PTR;
	/**
	 * Takes over the handle of pass_nxobj, so both objects refer to one native list.
	 */
	public protobuf_array_LayerSettings_InsertionOptions_LayerOptions(NXDatatype pass_nxobj)
	{
		cppHandle = pass_nxobj.getcppHandle();
	}
	/**
	 * Stores the type only; cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_LayerSettings_InsertionOptions_LayerOptions(NXType pass_nxtype)
	{
		_nxtype = pass_nxtype;
	}

	public protobuf_array_LayerSettings_InsertionOptions_LayerOptions()
	{
		cppHandle = init_protobuf_array_LayerSettings_InsertionOptions_LayerOptions();
	}

	/**
	 * Builds a temporary native list from rarray with pushAsValue, so every element is wrapped
	 * first, then passes its handle to the native init overload; a null rarray passes 0.
	 */
	public protobuf_array_LayerSettings_InsertionOptions_LayerOptions(LayerSettings_InsertionOptions_LayerOptions[] rarray)
	{
		long cppHandle_rarray = 0;
		if(rarray != null)
		{
			protobuf_array_LayerSettings_InsertionOptions_LayerOptions array = new protobuf_array_LayerSettings_InsertionOptions_LayerOptions();
			array.nxJavaArrayToCPPObject(rarray);
			cppHandle_rarray = array.getcppHandle();
		}
		cppHandle = init_protobuf_array_LayerSettings_InsertionOptions_LayerOptions(cppHandle_rarray);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long p_handle)
	{
		cppHandle = p_handle;
	}

	private native long init_protobuf_array_LayerSettings_InsertionOptions_LayerOptions();
	private native long init_protobuf_array_LayerSettings_InsertionOptions_LayerOptions(long rarray);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long ptr);

	/**
	 * Returns a wrapper built on the element handle native code returns, or null when that handle
	 * is 0; the wrapper is not populated from native data, unlike getAsValue.
	 */
	public LayerSettings_InsertionOptions_LayerOptions at(int pos)
	{
		LayerSettings_InsertionOptions_LayerOptions nativeArgReturnAdditivevar = null;
		long nativeResult = native_at(cppHandle, pos);
		if(nativeResult == 0)
		{
			return null;
		}
		NXDatatype nxobjnativeArgReturnAdditivevar = new NXDatatype(nativeResult);
		nativeArgReturnAdditivevar = new LayerSettings_InsertionOptions_LayerOptions(nxobjnativeArgReturnAdditivevar);
		return nativeArgReturnAdditivevar;
	}
	private native long native_at(long ptr, int pos);

	public LayerSettings_InsertionOptions_LayerOptions get(int pos)
	{
		LayerSettings_InsertionOptions_LayerOptions nativeArgReturnAdditivevar = null;
		long nativeResult = native_get(cppHandle, pos);
		if(nativeResult == 0)
		{
			return null;
		}
		NXDatatype nxobjnativeArgReturnAdditivevar = new NXDatatype(nativeResult);
		nativeArgReturnAdditivevar = new LayerSettings_InsertionOptions_LayerOptions(nxobjnativeArgReturnAdditivevar);
		return nativeArgReturnAdditivevar;
	}
	private native long native_get(long ptr, int pos);

	/**
	 * Differs from get only in calling NXPopulateCPPToJObject(true) on the new wrapper before
	 * returning it.
	 */
	public LayerSettings_InsertionOptions_LayerOptions getAsValue(int pos)
	{
		LayerSettings_InsertionOptions_LayerOptions nativeArgReturnAdditivevar = null;
		long nativeResult = native_getAsValue(cppHandle, pos);
		if(nativeResult == 0)
		{
			return null;
		}
		NXDatatype nxobjnativeArgReturnAdditivevar = new NXDatatype(nativeResult);
		nativeArgReturnAdditivevar = new LayerSettings_InsertionOptions_LayerOptions(nxobjnativeArgReturnAdditivevar);
		nativeArgReturnAdditivevar.NXPopulateCPPToJObject(true);
		return nativeArgReturnAdditivevar;
	}
	private native long native_getAsValue(long ptr, int pos);

	/**
	 * A null elem is sent as handle 0. WrapJObjectToCpp is not called here, so the element's
	 * handle is passed as it stands.
	 */
	public void push(int pos, LayerSettings_InsertionOptions_LayerOptions elem)
	{
		long cppHandle_elem = 0;
		if(elem != null)
		{
			cppHandle_elem = elem.getcppHandle();
		}
		native_push(cppHandle, pos, cppHandle_elem);
	}
	private native void native_push(long ptr, int pos, long elem);

	public void push(LayerSettings_InsertionOptions_LayerOptions elem)
	{
		long cppHandle_elem = 0;
		if(elem != null)
		{
			cppHandle_elem = elem.getcppHandle();
		}
		native_push(cppHandle, cppHandle_elem);
	}
	private native void native_push(long ptr, long elem);

	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle passed is whatever that call leaves
	 * on elem.
	 */
	public void pushAsValue(LayerSettings_InsertionOptions_LayerOptions elem)
	{
		long cppHandle_elem = 0;
		if(elem != null)
		{
			elem.WrapJObjectToCpp();
			cppHandle_elem = elem.getcppHandle();
		}
		native_pushAsValue(cppHandle, cppHandle_elem);
	}
	private native void native_pushAsValue(long ptr, long elem);

	public void pushAsValue(int pos, LayerSettings_InsertionOptions_LayerOptions elem)
	{
		long cppHandle_elem = 0;
		if(elem != null)
		{
			elem.WrapJObjectToCpp();
			cppHandle_elem = elem.getcppHandle();
		}
		native_pushAsValue(cppHandle, pos, cppHandle_elem);
	}
	private native void native_pushAsValue(long ptr, int pos, long elem);

	/**
	 * Matches by native handle, so a null elem searches for handle 0.
	 */
	public int indexOf(LayerSettings_InsertionOptions_LayerOptions elem)
	{
		long cppHandle_elem = 0;
		if(elem != null)
		{
			cppHandle_elem = elem.getcppHandle();
		}
		int nativeArgReturnAdditivevar = native_indexOf(cppHandle, cppHandle_elem);
		return nativeArgReturnAdditivevar;
	}
	private native int native_indexOf(long ptr, long elem);

	public void erase(int f_pos, int s_pos)
	{
		native_erase(cppHandle, f_pos, s_pos);
	}
	private native void native_erase(long ptr, int f_pos, int s_pos);

	public void CopyFrom(protobuf_array_LayerSettings_InsertionOptions_LayerOptions other)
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

	/**
	 * Passes the element's current handle without calling WrapJObjectToCpp; a null elem is sent as
	 * 0.
	 */
	public void replace(int pos, LayerSettings_InsertionOptions_LayerOptions elem)
	{
		long cppHandle_elem = 0;
		if(elem != null)
		{
			cppHandle_elem = elem.getcppHandle();
		}
		native_replace(cppHandle, pos, cppHandle_elem);
	}
	private native void native_replace(long ptr, int pos, long elem);

	/**
	 * Native code returns a new list for f_pos..s_pos, or 0, which yields null. That list is
	 * copied into populated wrappers through getAsValue and then deleted, because conversion runs
	 * with true.
	 */
	public LayerSettings_InsertionOptions_LayerOptions[] splice(int f_pos, int s_pos)
	{
		long nativeResult = native_splice(cppHandle, f_pos, s_pos);
		if(nativeResult == 0)
		{
			return null;
		}
		NXDatatype nxresult = new NXDatatype(nativeResult);
		LayerSettings_InsertionOptions_LayerOptions[] retvar = (LayerSettings_InsertionOptions_LayerOptions[]) new protobuf_array_LayerSettings_InsertionOptions_LayerOptions(nxresult).nxCPPObjectToJavaArray(true);
		return retvar;
	}
	private native long native_splice(long ptr, int f_pos, int s_pos);

	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long ptr);


	/**
	 * Fills slot i from getAsValue(i), so each wrapper is populated from native data; a length of
	 * 2 yields getAsValue(0) and getAsValue(1). With tempDelete true the list is deleted and the
	 * handle is zeroed.
	 */
	public LayerSettings_InsertionOptions_LayerOptions[] nxCPPObjectToJavaArray(boolean tempDelete)
	{

		LayerSettings_InsertionOptions_LayerOptions retObj[] = new LayerSettings_InsertionOptions_LayerOptions[(int)this.getlength()];
		for(int i = 0; i < this.getlength(); i++)
		{
			LayerSettings_InsertionOptions_LayerOptions inp = this.getAsValue(i);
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
	 * Appends through pushAsValue, so each element is wrapped before its handle is pushed; a null
	 * element is pushed as handle 0, and a null rarray throws.
	 */
	public void nxJavaArrayToCPPObject(LayerSettings_InsertionOptions_LayerOptions[] rarray)
	{
		for(int ctr = 0 ; ctr < rarray.length; ctr++)
		{
			LayerSettings_InsertionOptions_LayerOptions obj = rarray[ctr];
			this.pushAsValue(obj);
		}
	}

}
