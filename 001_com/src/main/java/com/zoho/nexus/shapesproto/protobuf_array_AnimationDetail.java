/*
 * Wraps a native array of AnimationDetail objects that is reached through the long handle
 * cppHandle. Every operation passes that handle to a private native method, and each element
 * crosses the boundary as its own handle, with 0 standing for a null element. at and get only wrap
 * the handle they receive, while getAsValue also fills the Java object from native data. In the
 * same way, push hands over an element's current handle, and pushAsValue first calls
 * WrapJObjectToCpp. The whole-array conversions are built on pushAsValue and getAsValue.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationDetail{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public int length;

	/**
	 * Adopts the handle already held by the NXDatatype, and no native init runs.
	 */
	public protobuf_array_AnimationDetail(NXDatatype nxdataype)
	{
		cppHandle = nxdataype.getcppHandle();
	}

	/**
	 * Only records the type, so cppHandle keeps its default of 0.
	 */
	public protobuf_array_AnimationDetail(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	public protobuf_array_AnimationDetail()
	{
		cppHandle = init_protobuf_array_AnimationDetail();
	}

	/**
	 * Fills a temporary array p with pushAsValue for each element, then passes p's handle to the
	 * one-argument init; for two elements that is two native pushes followed by one init call. A
	 * null argument skips p and passes 0, but an empty array still creates p and passes its
	 * handle.
	 */
	public protobuf_array_AnimationDetail(AnimationDetail[] values)
	{
		long handle=0;
		if(values != null)
		{
			protobuf_array_AnimationDetail p = new protobuf_array_AnimationDetail();
			p.nxJavaArrayToCPPObject(values);
			handle = p.getcppHandle();
		}
		cppHandle = init_protobuf_array_AnimationDetail( handle);
	}

	public long getcppHandle()
		{
		return cppHandle;
	}

	/**
	 * Replaces the handle without calling delete on the one it held before.
	 */
	public void setcppHandle(long newVal)
			{
		cppHandle = newVal;
	}

	native private long init_protobuf_array_AnimationDetail();

	native private long init_protobuf_array_AnimationDetail(long pcppHandle0);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}

	native private int native_getlength(long cppHandle);

	/**
	 * Wraps the native element's handle without populating the wrapper; a handle of 0 gives null.
	 */
	public AnimationDetail at(int pn0)
	{
		long handle0 = native_at(cppHandle,  pn0);
		AnimationDetail element = null;
		if(handle0 != 0) element = new AnimationDetail(new NXDatatype(handle0));
		return element;
	}

	native private long native_at(long cppHandle, int pn0);

	public AnimationDetail get(int index0)
	{
		long handle0 = native_get(cppHandle,  index0);
		AnimationDetail element = null;
		if(handle0 != 0) element = new AnimationDetail(new NXDatatype(handle0));
		return element;
	}

	native private long native_get(long cppHandle, int index0);


	public AnimationDetail getAsValue(int index0)
	{
		long handle0 = native_getAsValue(cppHandle,  index0);
		AnimationDetail element = null;
		if(handle0 != 0)
		{
			 element = new AnimationDetail(new NXDatatype(handle0));
			 // Unlike at and get, this copies the native element's data into the new wrapper
			 // before returning it.
			 element.NXPopulateCPPToJObject(true);
		}
		return element;
	}

	native private long native_getAsValue(long cppHandle, int index0);

	public void push(int offset0, AnimationDetail pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			cppvalue = pvalue.getcppHandle();
		}
		native_push(cppHandle,  offset0,  cppvalue);
	}

	native private void native_push(long cppHandle, int offset0, long cppvalue);

	public void push(AnimationDetail pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			cppvalue = pvalue.getcppHandle();
		}
		native_push(cppHandle,  cppvalue);
	}

	native private void native_push(long cppHandle, long cppvalue);

	public void pushAsValue(AnimationDetail pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			// WrapJObjectToCpp runs before the handle is read, so the handle passed on is the one
			// that call leaves on pvalue.
			pvalue.WrapJObjectToCpp();
			cppvalue = pvalue.getcppHandle();
		}
		native_pushAsValue(cppHandle,  cppvalue);
	}

	native private void native_pushAsValue(long cppHandle, long cppvalue);

	public void pushAsValue(int offset0, AnimationDetail pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			pvalue.WrapJObjectToCpp();
			cppvalue = pvalue.getcppHandle();
		}
		native_pushAsValue(cppHandle,  offset0,  cppvalue);
	}

	native private void native_pushAsValue(long cppHandle, int offset0, long cppvalue);

	/**
	 * A null value is searched for as handle 0, and the result comes straight from the native
	 * side.
	 */
	public int indexOf(AnimationDetail pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			cppvalue = pvalue.getcppHandle();
		}
		return  native_indexOf(cppHandle,  cppvalue);
	}

	native private int native_indexOf(long cppHandle, long cppvalue);

	public void erase(int offset0, int len0)
	{
		native_erase(cppHandle,  offset0,  len0);
	}

	native private void native_erase(long cppHandle, int offset0, int len0);

	public void CopyFrom(protobuf_array_AnimationDetail pother)
	{
		long cppother =0;
		if(pother !=null)
		{
			cppother = pother.getcppHandle();
		}
		native_CopyFrom(cppHandle,  cppother);
	}

	native private void native_CopyFrom(long cppHandle, long cppother);

	public void clear( )
	{
		native_clear(cppHandle);
	}

	native private void native_clear(long cppHandle);

	public void replace(int offset0, AnimationDetail pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			cppvalue = pvalue.getcppHandle();
		}
		native_replace(cppHandle,  offset0,  cppvalue);
	}

	native private void native_replace(long cppHandle, int offset0, long cppvalue);

	public AnimationDetail[] splice(int i0, int i1)
	{
		long arr = native_splice(cppHandle,  i0,  i1);
		// A native result of 0 becomes null, not an empty array.
		if(arr == 0) return null;
		protobuf_array_AnimationDetail obj = new protobuf_array_AnimationDetail(new NXDatatype(arr));
		// Passing update true deletes the temporary native array produced by the splice, so only
		// Java objects reach the caller.
		AnimationDetail[] arrObj = obj.nxCPPObjectToJavaArray(true);
		return arrObj;

	}

	native private long native_splice(long cppHandle, int i0, int i1);

	/**
	 * cppHandle still holds its old value after the native delete.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}

	native private void native_delete(long cppHandle);

	public AnimationDetail[] nxCPPObjectToJavaArray(boolean update)
	{
		AnimationDetail[] arr;
		arr = new AnimationDetail[getlength()];
		// getlength is called again on every pass, which is one native call per iteration. For a
		// length of 3 the loop reads indexes 0, 1 and 2, and any index whose handle is 0 stays
		// null.
		for(int i0 = 0; i0 < getlength(); i0++)
		{
			arr[i0] = getAsValue(i0);
		}
		// The native array is deleted only after every element has been copied out, and the handle
		// is then zeroed.
		if(update) {
			delete();
			cppHandle = 0;
		}
		return  arr;
	}

	/**
	 * A null javaobj throws NullPointerException at javaobj.length, and null elements go through
	 * pushAsValue as handle 0.
	 */
	public void nxJavaArrayToCPPObject(AnimationDetail[] javaobj)
	{
		for(int i0 = 0; i0 < javaobj.length; i0++)
		{
			pushAsValue(javaobj[i0]);
		}
	}


}
