/*
 * Wraps a native cyclic-animation record with an int cycle, a float diff and a category, passing
 * cppHandle to a native method for each accessor, has_ check, CopyFrom, Clear and delete.
 * WrapJObjectToCpp builds a new native record from the public fields. NXPopulateCPPToJObject
 * copies the record back into those fields, can delete it, and then sets the handle to 0 so the
 * object holds plain values only.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic extends Message
{
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic(NXDatatype nxobject)
	{
		// Shares the handle held by nxobject, which is how AnimationConfiguration.getcyclic
		// returns a view of its nested record.
		this.cppHandle = nxobject.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	/**
	 * Leaves cppHandle at 0 until WrapJObjectToCpp creates a record.
	 */
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic(NXType ptr)
	{
		_nxtype = ptr;
	}

	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic()
	{
		// Allocates a new native record and records its handle here and in Message.
		this.cppHandle = init_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic();
		super.setcppHandle(this.cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandle)
	{
		// Keeps the base Message handle and the local field equal.
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic();

	public int getcycle()
	{
		return native_getcycle(this.cppHandle);
	}

	private native int native_getcycle(long cppHandle);

	public float getdiff()
	{
		return native_getdiff(this.cppHandle);
	}

	private native float native_getdiff(long cppHandle);

	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory getcategory()
	{
		// An int that matches no constant's native value gives null.
		return StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory.getEnumFromOrdinal(native_getcategory(this.cppHandle));
	}

	private native int native_getcategory(long cppHandle);

	public void setcycle(int cycle)
	{
		native_setcycle(this.cppHandle, cycle);
	}

	private native void native_setcycle(long cppHandle, int cycle);

	public void setdiff(float diff)
	{
		native_setdiff(this.cppHandle, diff);
	}

	private native void native_setdiff(long cppHandle, float diff);

	public void setcategory(StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory category)
	{
		// category must not be null, because category.getOrdinal() throws NullPointerException.
		native_setcategory(this.cppHandle, category.getOrdinal());
	}

	private native void native_setcategory(long cppHandle, int category);

	public void CopyFrom(StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic from)
	{
		// A null source is passed as handle 0.
		long cppref = 0L;

		if (from != null)
		{
			cppref = from.getcppHandle();
		}

		native_CopyFrom(this.cppHandle, cppref);
	}

	private native void native_CopyFrom(long cppHandle, long cppref);

	public void Clear()
	{
		native_Clear(this.cppHandle);
	}

	private native void native_Clear(long cppHandle);

	public boolean has_cycle()
	{
		return native_has_cycle(this.cppHandle);
	}

	private native boolean native_has_cycle(long cppHandle);

	public boolean has_diff()
	{
		return native_has_diff(this.cppHandle);
	}

	private native boolean native_has_diff(long cppHandle);

	public boolean has_category()
	{
		return native_has_category(this.cppHandle);
	}

	private native boolean native_has_category(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public int cycle;
	public float diff;
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory category;

	/**
	 * Replaces cppHandle with a new native record; the old handle is not used.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle = init_StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic();

		// cycle and diff are primitives, so they are always written: an object whose fields were
		// never assigned writes cycle 0 and diff 0.0f. Only a null category is skipped.
		setcycle(cycle);
		setdiff(diff);

		if (category != null)
		{
			setcategory(category);
		}
	}

	/**
	 * Reads every value through its getter without checking the has_ flags, so absent values come
	 * back as whatever the native getters return.
	 */
	public void NXPopulateCPPToJObject(boolean isDelete)
	{
		this.cycle =  getcycle() ;
		this.diff =  getdiff() ;
		 // category becomes null if the native value matches neither constant.
		 this.category =  getcategory() ;
		// The delete must follow the reads and come before cppHandle is set to 0, because delete
		// passes the current handle.
		if(isDelete)
		{
			this.delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
