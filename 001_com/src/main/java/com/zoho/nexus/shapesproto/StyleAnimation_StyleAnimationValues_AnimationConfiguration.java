/*
 * Wraps a native animation-configuration record behind a Java object that keeps the record's
 * handle in cppHandle; the record has a category, an optional nested cyclic record and a gradual
 * value. Each getter, setter, has_ check, CopyFrom, Clear and delete passes that handle to a
 * matching native method. WrapJObjectToCpp works from the public fields: it creates a new native
 * record and writes each non-null field into it. NXPopulateCPPToJObject works the other way: it
 * copies native values back into those fields and then detaches the object from its handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class StyleAnimation_StyleAnimationValues_AnimationConfiguration extends Message
{
	/**
	 * Takes the handle already held by nxobject, so this wrapper and nxobject refer to the same
	 * native record, and gives the same handle to the base Message.
	 */
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration(NXDatatype nxobject)
	{
		this.cppHandle = nxobject.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	/**
	 * Sets only the type tag; cppHandle stays 0 until WrapJObjectToCpp or setcppHandle assigns
	 * one.
	 */
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration(NXType ptr)
	{
		_nxtype = ptr;
	}

	public StyleAnimation_StyleAnimationValues_AnimationConfiguration()
	{
		// Creates a fresh native record and stores its handle both here and in Message.
		this.cppHandle = init_StyleAnimation_StyleAnimationValues_AnimationConfiguration();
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
		// The base class is updated together with the local field, so getcppHandle and Message
		// hold the same handle.
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_StyleAnimation_StyleAnimationValues_AnimationConfiguration();

	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory getcategory()
	{
		// The native int is compared against each constant's native value; a value that matches
		// none gives null.
		return StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory.getEnumFromOrdinal(native_getcategory(this.cppHandle));
	}

	private native int native_getcategory(long cppHandle);

	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic getcyclic()
	{
		long cppHandle = native_getcyclic(this.cppHandle);
		// A zero handle means there is no nested record and gives null; otherwise the new wrapper
		// shares the nested record's handle.
		if (cppHandle == 0) return null;
		NXDatatype nxobject = new NXDatatype(cppHandle);
		return new StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic(nxobject);
	}

	private native long native_getcyclic(long cppHandle);

	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual getgradual()
	{
		return StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual.getEnumFromOrdinal(native_getgradual(this.cppHandle));
	}

	private native int native_getgradual(long cppHandle);

	public void setcategory(StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory category)
	{
		// A null category throws NullPointerException at ordinal(), which is why WrapJObjectToCpp
		// checks for null before calling this.
		native_setcategory(this.cppHandle, category.ordinal());
	}

	private native void native_setcategory(long cppHandle, int category);

	public void setcyclic(StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic cyclic)
	{
		// A null cyclic is passed to native code as handle 0.
		long cppref = 0L;

		if (cyclic != null)
		{
			cppref = cyclic.getcppHandle();
		}

		native_setcyclic(this.cppHandle, cppref);
	}

	private native void native_setcyclic(long cppHandle, long cppref);

	public void setgradual(StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual gradual)
	{
		native_setgradual(this.cppHandle, gradual.ordinal());
	}

	private native void native_setgradual(long cppHandle, int gradual);

	public void CopyFrom(StyleAnimation_StyleAnimationValues_AnimationConfiguration from)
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

	public boolean has_category()
	{
		return native_has_category(this.cppHandle);
	}

	private native boolean native_has_category(long cppHandle);

	public boolean has_cyclic()
	{
		return native_has_cyclic(this.cppHandle);
	}

	private native boolean native_has_cyclic(long cppHandle);

	public boolean has_gradual()
	{
		return native_has_gradual(this.cppHandle);
	}

	private native boolean native_has_gradual(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory category;
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic cyclic;
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual gradual;

	/**
	 * Overwrites cppHandle with a newly created native record without using the previous handle,
	 * then writes each non-null field into the new record.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle = init_StyleAnimation_StyleAnimationValues_AnimationConfiguration();

		if (category != null)
		{
			setcategory(category);
		}

		if (cyclic != null)
		{
			// The nested cyclic needs its own native record before setcyclic reads its handle;
			// otherwise setcyclic would pass 0, as it would after NXPopulateCPPToJObject or the
			// NXType constructor.
			cyclic.WrapJObjectToCpp();
			setcyclic(cyclic);
		}

		if (gradual != null)
		{
			setgradual(gradual);
		}
	}

	public void NXPopulateCPPToJObject(boolean isDelete)
	{
		this.category =  getcategory() ;
		// The nested cyclic is read only when it is present; if it is absent, the cyclic field
		// keeps whatever value it had before.
		if(has_cyclic())
		{
			this.cyclic =  getcyclic() ;
			// Passing false means the nested wrapper does not call delete on its own handle.
			this.cyclic.NXPopulateCPPToJObject(false);
		}
		this.gradual =  getgradual() ;
		// The delete has to come after every read and before cppHandle is cleared, because delete
		// passes the current handle.
		if(isDelete)
		{
			this.delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
