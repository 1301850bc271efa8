/*
 * Provides a Java handle-based view of a native array of AnimationEasing_BounceOrElasticCurve
 * elements, stored as the long cppHandle. Public methods forward that handle to private native
 * methods, and individual elements travel as their own handles, where 0 denotes a null element. at
 * and get return unpopulated wrappers, while getAsValue also pulls native data into the Java
 * fields. push sends an element's current handle, and pushAsValue calls WrapJObjectToCpp
 * beforehand. Whole-array conversion in either direction relies on the value forms, and
 * nxCPPObjectToJavaArray can also free the native array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationEasing_BounceOrElasticCurve{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public int length;

	/**
	 * Reuses the handle carried by the NXDatatype rather than creating a new native array.
	 */
	public protobuf_array_AnimationEasing_BounceOrElasticCurve(NXDatatype nxdataype)
	{
		cppHandle = nxdataype.getcppHandle();
	}

	/**
	 * Sets only the type, and since no init runs, cppHandle remains 0.
	 */
	public protobuf_array_AnimationEasing_BounceOrElasticCurve(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	public protobuf_array_AnimationEasing_BounceOrElasticCurve()
	{
		cppHandle = init_protobuf_array_AnimationEasing_BounceOrElasticCurve();
	}

	/**
	 * Creates a temporary array p with the no-argument constructor, appends each value with
	 * pushAsValue, and passes p's handle to the one-argument init. For a single value that is one
	 * push and then one init. A null argument bypasses p and passes 0, while an empty array still
	 * constructs p and passes its handle.
	 */
	public protobuf_array_AnimationEasing_BounceOrElasticCurve(AnimationEasing_BounceOrElasticCurve[] values)
	{
		long handle=0;
		if(values != null)
		{
			protobuf_array_AnimationEasing_BounceOrElasticCurve p = new protobuf_array_AnimationEasing_BounceOrElasticCurve();
			p.nxJavaArrayToCPPObject(values);
			handle = p.getcppHandle();
		}
		cppHandle = init_protobuf_array_AnimationEasing_BounceOrElasticCurve( handle);
	}

	public long getcppHandle()
		{
		return cppHandle;
	}

	/**
	 * The previous handle is replaced without any native delete.
	 */
	public void setcppHandle(long newVal)
			{
		cppHandle = newVal;
	}

	native private long init_protobuf_array_AnimationEasing_BounceOrElasticCurve();

	native private long init_protobuf_array_AnimationEasing_BounceOrElasticCurve(long pcppHandle0);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}

	native private int native_getlength(long cppHandle);

	/**
	 * The wrapper shares the native element's handle and is left unpopulated, and a returned
	 * handle of 0 yields null.
	 */
	public AnimationEasing_BounceOrElasticCurve at(int pn0)
	{
		long handle0 = native_at(cppHandle,  pn0);
		AnimationEasing_BounceOrElasticCurve element = null;
		if(handle0 != 0) element = new AnimationEasing_BounceOrElasticCurve(new NXDatatype(handle0));
		return element;
	}

	native private long native_at(long cppHandle, int pn0);

	public AnimationEasing_BounceOrElasticCurve get(int index0)
	{
		long handle0 = native_get(cppHandle,  index0);
		AnimationEasing_BounceOrElasticCurve element = null;
		if(handle0 != 0) element = new AnimationEasing_BounceOrElasticCurve(new NXDatatype(handle0));
		return element;
	}

	native private long native_get(long cppHandle, int index0);


	public AnimationEasing_BounceOrElasticCurve getAsValue(int index0)
	{
		long handle0 = native_getAsValue(cppHandle,  index0);
		AnimationEasing_BounceOrElasticCurve element = null;
		if(handle0 != 0)
		{
			 element = new AnimationEasing_BounceOrElasticCurve(new NXDatatype(handle0));
			 // Populating the wrapper from native data is the one difference between getAsValue
			 // and at or get.
			 element.NXPopulateCPPToJObject(true);
		}
		return element;
	}

	native private long native_getAsValue(long cppHandle, int index0);

	public void push(int offset0, AnimationEasing_BounceOrElasticCurve pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			cppvalue = pvalue.getcppHandle();
		}
		native_push(cppHandle,  offset0,  cppvalue);
	}

	native private void native_push(long cppHandle, int offset0, long cppvalue);

	public void push(AnimationEasing_BounceOrElasticCurve pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			cppvalue = pvalue.getcppHandle();
		}
		native_push(cppHandle,  cppvalue);
	}

	native private void native_push(long cppHandle, long cppvalue);

	public void pushAsValue(AnimationEasing_BounceOrElasticCurve pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			// The element is wrapped into native form before its handle is read, so
			// native_pushAsValue receives the handle WrapJObjectToCpp leaves on pvalue.
			pvalue.WrapJObjectToCpp();
			cppvalue = pvalue.getcppHandle();
		}
		native_pushAsValue(cppHandle,  cppvalue);
	}

	native private void native_pushAsValue(long cppHandle, long cppvalue);

	public void pushAsValue(int offset0, AnimationEasing_BounceOrElasticCurve pvalue)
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
	 * A null element is searched for as handle 0, and the index is whatever the native side
	 * returns.
	 */
	public int indexOf(AnimationEasing_BounceOrElasticCurve pvalue)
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

	public void CopyFrom(protobuf_array_AnimationEasing_BounceOrElasticCurve pother)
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

	public void replace(int offset0, AnimationEasing_BounceOrElasticCurve pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			cppvalue = pvalue.getcppHandle();
		}
		native_replace(cppHandle,  offset0,  cppvalue);
	}

	native private void native_replace(long cppHandle, int offset0, long cppvalue);

	public AnimationEasing_BounceOrElasticCurve[] splice(int i0, int i1)
	{
		long arr = native_splice(cppHandle,  i0,  i1);
		// When the native splice returns 0, the method returns null rather than an empty array.
		if(arr == 0) return null;
		protobuf_array_AnimationEasing_BounceOrElasticCurve obj = new protobuf_array_AnimationEasing_BounceOrElasticCurve(new NXDatatype(arr));
		// The spliced native array exists only for this conversion, and update true deletes it
		// after its elements are copied.
		AnimationEasing_BounceOrElasticCurve[] arrObj = obj.nxCPPObjectToJavaArray(true);
		return arrObj;

	}

	native private long native_splice(long cppHandle, int i0, int i1);

	/**
	 * Only the native delete runs, and cppHandle is left holding its former value.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}

	native private void native_delete(long cppHandle);

	public AnimationEasing_BounceOrElasticCurve[] nxCPPObjectToJavaArray(boolean update)
	{
		AnimationEasing_BounceOrElasticCurve[] arr;
		arr = new AnimationEasing_BounceOrElasticCurve[getlength()];
		// getlength is a native call and is repeated on every iteration. With a length of 2,
		// arr[0] and arr[1] are filled through getAsValue, and a slot whose handle is 0 remains
		// null.
		for(int i0 = 0; i0 < getlength(); i0++)
		{
			arr[i0] = getAsValue(i0);
		}
		// Deleting and zeroing the handle comes after the loop, so no element is read from a freed
		// array.
		if(update) {
			delete();
			cppHandle = 0;
		}
		return  arr;
	}

	/**
	 * Throws NullPointerException at javaobj.length if the array is null. Elements are appended in
	 * index order, and null ones are passed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(AnimationEasing_BounceOrElasticCurve[] javaobj)
	{
		for(int i0 = 0; i0 < javaobj.length; i0++)
		{
			pushAsValue(javaobj[i0]);
		}
	}


}
