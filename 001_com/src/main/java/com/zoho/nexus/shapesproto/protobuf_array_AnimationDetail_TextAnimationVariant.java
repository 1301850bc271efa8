/*
 * Gives Java access to a native array of AnimationDetail_TextAnimationVariant elements, addressed
 * only through the long handle cppHandle. Each public method forwards that handle to a matching
 * private native method, and elements move across as their own handles, with 0 meaning a null
 * element. Reads either just wrap the returned handle (at, get) or also populate the Java fields
 * (getAsValue). Writes either pass the element's existing handle (push) or first sync it with
 * WrapJObjectToCpp (pushAsValue). Converting a whole Java array to or from native form goes
 * through those value variants.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationDetail_TextAnimationVariant{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public int length;

	/**
	 * Takes over the handle from the given NXDatatype instead of allocating a native array.
	 */
	public protobuf_array_AnimationDetail_TextAnimationVariant(NXDatatype nxdataype)
	{
		cppHandle = nxdataype.getcppHandle();
	}

	/**
	 * No native array is created here, so cppHandle stays 0.
	 */
	public protobuf_array_AnimationDetail_TextAnimationVariant(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	public protobuf_array_AnimationDetail_TextAnimationVariant()
	{
		cppHandle = init_protobuf_array_AnimationDetail_TextAnimationVariant();
	}

	/**
	 * Values are first pushed one by one into a separate array p built with the no-argument
	 * constructor, and p's handle is then given to the one-argument init. With three values, that
	 * means three pushAsValue calls and then one init. When values is null, p is never made and
	 * init receives 0. An empty array still yields p, and init receives p's handle.
	 */
	public protobuf_array_AnimationDetail_TextAnimationVariant(AnimationDetail_TextAnimationVariant[] values)
	{
		long handle=0;
		if(values != null)
		{
			protobuf_array_AnimationDetail_TextAnimationVariant p = new protobuf_array_AnimationDetail_TextAnimationVariant();
			p.nxJavaArrayToCPPObject(values);
			handle = p.getcppHandle();
		}
		cppHandle = init_protobuf_array_AnimationDetail_TextAnimationVariant( handle);
	}

	public long getcppHandle()
		{
		return cppHandle;
	}

	/**
	 * The handle held before is overwritten without being deleted.
	 */
	public void setcppHandle(long newVal)
			{
		cppHandle = newVal;
	}

	native private long init_protobuf_array_AnimationDetail_TextAnimationVariant();

	native private long init_protobuf_array_AnimationDetail_TextAnimationVariant(long pcppHandle0);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}

	native private int native_getlength(long cppHandle);

	/**
	 * Returns a wrapper that shares the native element's handle and is not populated; a handle of
	 * 0 returns null.
	 */
	public AnimationDetail_TextAnimationVariant at(int pn0)
	{
		long handle0 = native_at(cppHandle,  pn0);
		AnimationDetail_TextAnimationVariant element = null;
		if(handle0 != 0) element = new AnimationDetail_TextAnimationVariant(new NXDatatype(handle0));
		return element;
	}

	native private long native_at(long cppHandle, int pn0);

	public AnimationDetail_TextAnimationVariant get(int index0)
	{
		long handle0 = native_get(cppHandle,  index0);
		AnimationDetail_TextAnimationVariant element = null;
		if(handle0 != 0) element = new AnimationDetail_TextAnimationVariant(new NXDatatype(handle0));
		return element;
	}

	native private long native_get(long cppHandle, int index0);


	public AnimationDetail_TextAnimationVariant getAsValue(int index0)
	{
		long handle0 = native_getAsValue(cppHandle,  index0);
		AnimationDetail_TextAnimationVariant element = null;
		if(handle0 != 0)
		{
			 element = new AnimationDetail_TextAnimationVariant(new NXDatatype(handle0));
			 // This populate step is what separates getAsValue from at and get, which leave the
			 // wrapper's Java fields unset.
			 element.NXPopulateCPPToJObject(true);
		}
		return element;
	}

	native private long native_getAsValue(long cppHandle, int index0);

	public void push(int offset0, AnimationDetail_TextAnimationVariant pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			cppvalue = pvalue.getcppHandle();
		}
		native_push(cppHandle,  offset0,  cppvalue);
	}

	native private void native_push(long cppHandle, int offset0, long cppvalue);

	public void push(AnimationDetail_TextAnimationVariant pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			cppvalue = pvalue.getcppHandle();
		}
		native_push(cppHandle,  cppvalue);
	}

	native private void native_push(long cppHandle, long cppvalue);

	public void pushAsValue(AnimationDetail_TextAnimationVariant pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			// The element is wrapped into native form before its handle is taken, and the native
			// call receives whatever handle WrapJObjectToCpp left on pvalue.
			pvalue.WrapJObjectToCpp();
			cppvalue = pvalue.getcppHandle();
		}
		native_pushAsValue(cppHandle,  cppvalue);
	}

	native private void native_pushAsValue(long cppHandle, long cppvalue);

	public void pushAsValue(int offset0, AnimationDetail_TextAnimationVariant pvalue)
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
	 * A null argument is sent as handle 0, and the native side decides the returned index.
	 */
	public int indexOf(AnimationDetail_TextAnimationVariant pvalue)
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

	public void CopyFrom(protobuf_array_AnimationDetail_TextAnimationVariant pother)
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

	public void replace(int offset0, AnimationDetail_TextAnimationVariant pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			cppvalue = pvalue.getcppHandle();
		}
		native_replace(cppHandle,  offset0,  cppvalue);
	}

	native private void native_replace(long cppHandle, int offset0, long cppvalue);

	public AnimationDetail_TextAnimationVariant[] splice(int i0, int i1)
	{
		long arr = native_splice(cppHandle,  i0,  i1);
		// A 0 result from the native splice gives null rather than an empty Java array.
		if(arr == 0) return null;
		protobuf_array_AnimationDetail_TextAnimationVariant obj = new protobuf_array_AnimationDetail_TextAnimationVariant(new NXDatatype(arr));
		// The spliced native array is a temporary, and converting it with update true deletes it
		// once its elements have been copied.
		AnimationDetail_TextAnimationVariant[] arrObj = obj.nxCPPObjectToJavaArray(true);
		return arrObj;

	}

	native private long native_splice(long cppHandle, int i0, int i1);

	/**
	 * Only the native delete is called, and cppHandle keeps its previous value.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}

	native private void native_delete(long cppHandle);

	public AnimationDetail_TextAnimationVariant[] nxCPPObjectToJavaArray(boolean update)
	{
		AnimationDetail_TextAnimationVariant[] arr;
		arr = new AnimationDetail_TextAnimationVariant[getlength()];
		// The length is fetched from native code on each iteration. A length of 2 fills arr[0] and
		// arr[1] through getAsValue, and a slot stays null where the native handle is 0.
		for(int i0 = 0; i0 < getlength(); i0++)
		{
			arr[i0] = getAsValue(i0);
		}
		// The native array is deleted and cppHandle zeroed only after the loop, so every element
		// has been copied out first.
		if(update) {
			delete();
			cppHandle = 0;
		}
		return  arr;
	}

	/**
	 * Throws NullPointerException at javaobj.length for a null array. Elements are appended in
	 * index order, and a null element is passed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(AnimationDetail_TextAnimationVariant[] javaobj)
	{
		for(int i0 = 0; i0 < javaobj.length; i0++)
		{
			pushAsValue(javaobj[i0]);
		}
	}


}
