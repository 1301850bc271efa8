/*
 * Exposes a native array of AnimationEasing values through the long handle cppHandle, and every
 * method hands this handle to a private native counterpart. Elements are exchanged as handles, and
 * 0 represents null in both directions. The two read styles differ only in that getAsValue
 * populates the wrapper, and the two write styles differ only in that pushAsValue calls
 * WrapJObjectToCpp first. The whole-array converters use those value forms.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationEasing{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public int length;

	/**
	 * Adopts the handle held by the NXDatatype, and no native init runs.
	 */
	public protobuf_array_AnimationEasing(NXDatatype nxdataype)
	{
		cppHandle = nxdataype.getcppHandle();
	}

	/**
	 * Leaves cppHandle at its default of 0.
	 */
	public protobuf_array_AnimationEasing(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	public protobuf_array_AnimationEasing()
	{
		cppHandle = init_protobuf_array_AnimationEasing();
	}

	/**
	 * Pushes every element into a temporary array p with pushAsValue, then passes p's handle to
	 * the one-argument init; four elements give four pushes, then one init. A null array sends 0
	 * to init, but an empty one still creates p and sends its handle.
	 */
	public protobuf_array_AnimationEasing(AnimationEasing[] values)
	{
		long handle=0;
		if(values != null)
		{
			protobuf_array_AnimationEasing p = new protobuf_array_AnimationEasing();
			p.nxJavaArrayToCPPObject(values);
			handle = p.getcppHandle();
		}
		cppHandle = init_protobuf_array_AnimationEasing( handle);
	}

	public long getcppHandle()
		{
		return cppHandle;
	}

	/**
	 * Overwrites the handle and does not delete the previous one.
	 */
	public void setcppHandle(long newVal)
			{
		cppHandle = newVal;
	}

	native private long init_protobuf_array_AnimationEasing();

	native private long init_protobuf_array_AnimationEasing(long pcppHandle0);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}

	native private int native_getlength(long cppHandle);

	/**
	 * Wraps the handle without populating the Java fields; a handle of 0 returns null.
	 */
	public AnimationEasing at(int pn0)
	{
		long handle0 = native_at(cppHandle,  pn0);
		AnimationEasing element = null;
		if(handle0 != 0) element = new AnimationEasing(new NXDatatype(handle0));
		return element;
	}

	native private long native_at(long cppHandle, int pn0);

	public AnimationEasing get(int index0)
	{
		long handle0 = native_get(cppHandle,  index0);
		AnimationEasing element = null;
		if(handle0 != 0) element = new AnimationEasing(new NXDatatype(handle0));
		return element;
	}

	native private long native_get(long cppHandle, int index0);


	public AnimationEasing getAsValue(int index0)
	{
		long handle0 = native_getAsValue(cppHandle,  index0);
		AnimationEasing element = null;
		if(handle0 != 0)
		{
			 element = new AnimationEasing(new NXDatatype(handle0));
			 // Fills the wrapper from the native element, which at and get do not do.
			 element.NXPopulateCPPToJObject(true);
		}
		return element;
	}

	native private long native_getAsValue(long cppHandle, int index0);

	public void push(int offset0, AnimationEasing pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			cppvalue = pvalue.getcppHandle();
		}
		native_push(cppHandle,  offset0,  cppvalue);
	}

	native private void native_push(long cppHandle, int offset0, long cppvalue);

	public void push(AnimationEasing pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			cppvalue = pvalue.getcppHandle();
		}
		native_push(cppHandle,  cppvalue);
	}

	native private void native_push(long cppHandle, long cppvalue);

	public void pushAsValue(AnimationEasing pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			// WrapJObjectToCpp is called before getcppHandle, so the handle passed on is the one
			// it leaves on pvalue.
			pvalue.WrapJObjectToCpp();
			cppvalue = pvalue.getcppHandle();
		}
		native_pushAsValue(cppHandle,  cppvalue);
	}

	native private void native_pushAsValue(long cppHandle, long cppvalue);

	public void pushAsValue(int offset0, AnimationEasing pvalue)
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
	 * A null value is looked up as handle 0, and the native side supplies the index.
	 */
	public int indexOf(AnimationEasing pvalue)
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

	public void CopyFrom(protobuf_array_AnimationEasing pother)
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

	public void replace(int offset0, AnimationEasing pvalue)
	{
		long cppvalue =0;
		if(pvalue !=null)
		{
			cppvalue = pvalue.getcppHandle();
		}
		native_replace(cppHandle,  offset0,  cppvalue);
	}

	native private void native_replace(long cppHandle, int offset0, long cppvalue);

	public AnimationEasing[] splice(int i0, int i1)
	{
		long arr = native_splice(cppHandle,  i0,  i1);
		// A 0 result gives null instead of an empty array.
		if(arr == 0) return null;
		protobuf_array_AnimationEasing obj = new protobuf_array_AnimationEasing(new NXDatatype(arr));
		// With update true, the temporary native array from the splice is deleted after its
		// elements are copied.
		AnimationEasing[] arrObj = obj.nxCPPObjectToJavaArray(true);
		return arrObj;

	}

	native private long native_splice(long cppHandle, int i0, int i1);

	/**
	 * Does not reset cppHandle after the native delete.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}

	native private void native_delete(long cppHandle);

	public AnimationEasing[] nxCPPObjectToJavaArray(boolean update)
	{
		AnimationEasing[] arr;
		arr = new AnimationEasing[getlength()];
		// Each pass calls getlength natively again. For a length of 3, indexes 0 to 2 are read
		// with getAsValue, and any index whose handle is 0 stays null.
		for(int i0 = 0; i0 < getlength(); i0++)
		{
			arr[i0] = getAsValue(i0);
		}
		// Deletion and zeroing happen only after all elements are copied out.
		if(update) {
			delete();
			cppHandle = 0;
		}
		return  arr;
	}

	/**
	 * A null javaobj throws NullPointerException, and null elements are pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(AnimationEasing[] javaobj)
	{
		for(int i0 = 0; i0 < javaobj.length; i0++)
		{
			pushAsValue(javaobj[i0]);
		}
	}


}
