/*
 * Wraps a natively allocated fill message behind a long handle, and each getter and setter passes
 * that handle to a matching native method. Enum fields cross as ordinals and nested messages cross
 * as handles, with 0 meaning absent: getters turn a 0 handle into null, and setters send 0 for a
 * null argument. The public fields at the bottom hold a plain Java copy of the message.
 * WrapJObjectToCpp pushes that copy into a newly allocated native object, and
 * NXPopulateCPPToJObject reads native values back into the fields, can delete the native object,
 * and then drops the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ElementCategory;
import com.zoho.nexus.commonproto.FillField_FillRule;
import com.zoho.nexus.commonproto.FillField_FillType;
import com.zoho.nexus.commonproto.ShapeField_BlendMode;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Fill extends Message
{
	/**
	 * Handle read by every accessor. The NXDatatype and no-argument constructors, and
	 * setcppHandle, also give it to the superclass.
	 */
	private long cppHandle;
	/**
	 * PTR while the object stands for a native handle; NXPopulateCPPToJObject switches it to VALUE
	 * once the Java fields carry the data.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * Wraps an existing native object without allocating one, taking the handle from arg.
	 */
	public Fill(NXDatatype arg)
	{
		cppHandle = arg.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Records only the kind. No native object is allocated and cppHandle stays 0 until
	 * WrapJObjectToCpp or setcppHandle assigns one, so accessors called before that pass 0 to
	 * native code.
	 */
	public Fill(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	/**
	 * Allocates a new native object through init_Fill and stores its handle both here and in the
	 * superclass.
	 */
	public Fill()
	{
		cppHandle = init_Fill();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	/**
	 * Updates the superclass first, then the local copy that all accessors read.
	 */
	@Override
	public void setcppHandle(long arg)
	{
		super.setcppHandle(arg);
		cppHandle = arg;
	}

	private native long init_Fill();

	/**
	 * The native int is mapped through getEnumFromOrdinal, so the native and Java enum orders must
	 * agree.
	 */
	public FillField_FillType gettype()
	{
		return FillField_FillType.getEnumFromOrdinal(native_gettype(cppHandle));
	}

	private native int native_gettype(long __cppHandle);

	/**
	 * A 0 handle from native code means no solid fill and yields null; otherwise the returned
	 * handle is wrapped in a new SolidFill. The other message getters below follow the same rule.
	 */
	public SolidFill getsolid()
	{
		long __cppHandle = native_getsolid(cppHandle);
		if(__cppHandle==0)
		{
			return null;
		}

		NXDatatype __nxt = new NXDatatype(__cppHandle);
		return new SolidFill(__nxt);
	}

	private native long native_getsolid(long __cppHandle);

	public GradientFill getgradient()
	{
		long __cppHandle = native_getgradient(cppHandle);
		if(__cppHandle==0)
		{
			return null;
		}

		NXDatatype __nxt = new NXDatatype(__cppHandle);
		return new GradientFill(__nxt);
	}

	private native long native_getgradient(long __cppHandle);

	public PictureFill getpict()
	{
		long __cppHandle = native_getpict(cppHandle);
		if(__cppHandle==0)
		{
			return null;
		}

		NXDatatype __nxt = new NXDatatype(__cppHandle);
		return new PictureFill(__nxt);
	}

	private native long native_getpict(long __cppHandle);

	public boolean getgrp()
	{
		return native_getgrp(cppHandle);
	}

	private native boolean native_getgrp(long __cppHandle);

	public PresetProps getpreset()
	{
		return PresetProps.getEnumFromOrdinal(native_getpreset(cppHandle));
	}

	private native int native_getpreset(long __cppHandle);

	public PatternFill getpattern()
	{
		long __cppHandle = native_getpattern(cppHandle);
		if(__cppHandle==0)
		{
			return null;
		}

		NXDatatype __nxt = new NXDatatype(__cppHandle);
		return new PatternFill(__nxt);
	}

	private native long native_getpattern(long __cppHandle);

	public ShapeField_BlendMode getblend()
	{
		return ShapeField_BlendMode.getEnumFromOrdinal(native_getblend(cppHandle));
	}

	private native int native_getblend(long __cppHandle);

	public float getalpha()
	{
		return native_getalpha(cppHandle);
	}

	private native float native_getalpha(long __cppHandle);

	public boolean gethidden()
	{
		return native_gethidden(cppHandle);
	}

	private native boolean native_gethidden(long __cppHandle);

	public FillField_FillRule getrule()
	{
		return FillField_FillRule.getEnumFromOrdinal(native_getrule(cppHandle));
	}

	private native int native_getrule(long __cppHandle);

	public protobuf_array_ColorTweaks gettweaks()
	{
		long __cppHandle = native_gettweaks(cppHandle);
		if(__cppHandle==0)
		{
			return null;
		}

		NXDatatype __nxt = new NXDatatype(__cppHandle);
		return new protobuf_array_ColorTweaks(__nxt);
	}

	private native long native_gettweaks(long __cppHandle);

	public ElementCategory getcategory()
	{
		long __cppHandle = native_getcategory(cppHandle);
		if(__cppHandle==0)
		{
			return null;
		}

		NXDatatype __nxt = new NXDatatype(__cppHandle);
		return new ElementCategory(__nxt);
	}

	private native long native_getcategory(long __cppHandle);

	/**
	 * Sends arg.ordinal(), so a null arg throws NullPointerException; setpreset, setblend and
	 * setrule behave the same way.
	 */
	public void settype(FillField_FillType arg)
	{
		native_settype(cppHandle, arg.ordinal());
	}

	private native void native_settype(long __cppHandle, int arg);

	/**
	 * A null arg is sent as handle 0, the same value the getters read as absent.
	 */
	public void setsolid(SolidFill arg)
	{
		long __cppHandle = (arg != null) ? arg.getcppHandle() : 0;
		native_setsolid(cppHandle, __cppHandle);
	}

	private native void native_setsolid(long __cppHandle, long arg);

	public void setgradient(GradientFill arg)
	{
		long __cppHandle = (arg != null) ? arg.getcppHandle() : 0;
		native_setgradient(cppHandle, __cppHandle);
	}

	private native void native_setgradient(long __cppHandle, long arg);

	public void setpict(PictureFill arg)
	{
		long __cppHandle = (arg != null) ? arg.getcppHandle() : 0;
		native_setpict(cppHandle, __cppHandle);
	}

	private native void native_setpict(long __cppHandle, long arg);

	public void setgrp(boolean arg)
	{
		native_setgrp(cppHandle, arg);
	}

	private native void native_setgrp(long __cppHandle, boolean arg);

	public void setpreset(PresetProps arg)
	{
		native_setpreset(cppHandle, arg.ordinal());
	}

	private native void native_setpreset(long __cppHandle, int arg);

	public void setpattern(PatternFill arg)
	{
		long __cppHandle = (arg != null) ? arg.getcppHandle() : 0;
		native_setpattern(cppHandle, __cppHandle);
	}

	private native void native_setpattern(long __cppHandle, long arg);

	public void setblend(ShapeField_BlendMode arg)
	{
		native_setblend(cppHandle, arg.ordinal());
	}

	private native void native_setblend(long __cppHandle, int arg);

	public void setalpha(float arg)
	{
		native_setalpha(cppHandle, arg);
	}

	private native void native_setalpha(long __cppHandle, float arg);

	public void sethidden(boolean arg)
	{
		native_sethidden(cppHandle, arg);
	}

	private native void native_sethidden(long __cppHandle, boolean arg);

	public void setrule(FillField_FillRule arg)
	{
		native_setrule(cppHandle, arg.ordinal());
	}

	private native void native_setrule(long __cppHandle, int arg);

	public void settweaks(protobuf_array_ColorTweaks arg)
	{
		long __cppHandle = (arg != null) ? arg.getcppHandle() : 0;
		native_settweaks(cppHandle, __cppHandle);
	}

	private native void native_settweaks(long __cppHandle, long arg);

	public void setcategory(ElementCategory arg)
	{
		long __cppHandle = (arg != null) ? arg.getcppHandle() : 0;
		native_setcategory(cppHandle, __cppHandle);
	}

	private native void native_setcategory(long __cppHandle, long arg);

	/**
	 * Passes the other object's handle to native code, or 0 when arg is null.
	 */
	public void CopyFrom(Fill arg)
	{
		long __cppHandle = (arg != null) ? arg.getcppHandle() : 0;
		native_CopyFrom(cppHandle, __cppHandle);
	}

	private native void native_CopyFrom(long __cppHandle, long arg);

	/**
	 * Acts on the native object only; the public Java fields keep their values.
	 */
	public void Clear()
	{
		native_Clear(cppHandle);
	}

	private native void native_Clear(long __cppHandle);

	/**
	 * Presence checks exist for every field except tweaks.
	 */
	public boolean has_type()
	{
		return native_has_type(cppHandle);
	}

	private native boolean native_has_type(long __cppHandle);

	public boolean has_solid()
	{
		return native_has_solid(cppHandle);
	}

	private native boolean native_has_solid(long __cppHandle);

	public boolean has_gradient()
	{
		return native_has_gradient(cppHandle);
	}

	private native boolean native_has_gradient(long __cppHandle);

	public boolean has_pict()
	{
		return native_has_pict(cppHandle);
	}

	private native boolean native_has_pict(long __cppHandle);

	public boolean has_grp()
	{
		return native_has_grp(cppHandle);
	}

	private native boolean native_has_grp(long __cppHandle);

	public boolean has_preset()
	{
		return native_has_preset(cppHandle);
	}

	private native boolean native_has_preset(long __cppHandle);

	public boolean has_pattern()
	{
		return native_has_pattern(cppHandle);
	}

	private native boolean native_has_pattern(long __cppHandle);

	public boolean has_blend()
	{
		return native_has_blend(cppHandle);
	}

	private native boolean native_has_blend(long __cppHandle);

	public boolean has_alpha()
	{
		return native_has_alpha(cppHandle);
	}

	private native boolean native_has_alpha(long __cppHandle);

	public boolean has_hidden()
	{
		return native_has_hidden(cppHandle);
	}

	private native boolean native_has_hidden(long __cppHandle);

	public boolean has_rule()
	{
		return native_has_rule(cppHandle);
	}

	private native boolean native_has_rule(long __cppHandle);

	public boolean has_category()
	{
		return native_has_category(cppHandle);
	}

	private native boolean native_has_category(long __cppHandle);

	/**
	 * Releases the native object but leaves cppHandle as it was, so later accessor calls would
	 * still pass the released handle.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long __cppHandle);

	/**
	 * Plain Java copy of the message, read by WrapJObjectToCpp and written by
	 * NXPopulateCPPToJObject; a null object field is treated as unset.
	 */
	public FillField_FillType type;
	public SolidFill solid;
	public GradientFill gradient;
	public PictureFill pict;
	public boolean grp;
	public PresetProps preset;
	public PatternFill pattern;
	public ShapeField_BlendMode blend;
	public float alpha;
	public boolean hidden;
	public FillField_FillRule rule;
	/**
	 * Held as a Java array; both transfer methods convert it through protobuf_array_ColorTweaks.
	 */
	public ColorTweaks[] tweaks;
	public ElementCategory category;

	/**
	 * Allocates a new native object on each call and replaces the handle, then copies each set
	 * field in through the setters.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = this.init_Fill();

		if(type != null)
		{
			settype(type);
		}
		if(solid != null)
		{
			// Must come before setsolid, because setsolid reads the handle that this call has just
			// created for solid; gradient, pict, pattern and category are handled the same way.
			solid.WrapJObjectToCpp();
			setsolid(solid);
		}
		if(gradient != null)
		{
			gradient.WrapJObjectToCpp();
			setgradient(gradient);
		}
		if(pict != null)
		{
			pict.WrapJObjectToCpp();
			setpict(pict);
		}
		// Primitives have no null state, so grp, alpha and hidden are always written, even when
		// they are still false or 0.0.
		setgrp(grp);
		if(preset != null)
		{
			setpreset(preset);
		}
		if(pattern != null)
		{
			pattern.WrapJObjectToCpp();
			setpattern(pattern);
		}
		if(blend != null)
		{
			setblend(blend);
		}
		setalpha(alpha);
		sethidden(hidden);
		if(rule != null)
		{
			setrule(rule);
		}
		if(tweaks != null)
		{
			// A temporary native array is built from the Java array, and its handle is passed to
			// settweaks.
			protobuf_array_ColorTweaks tmp_tweaks = new protobuf_array_ColorTweaks();
			tmp_tweaks.nxJavaArrayToCPPObject(tweaks);
			settweaks(tmp_tweaks);
		}
		if(category != null)
		{
			category.WrapJObjectToCpp();
			setcategory(category);
		}
	}

	/**
	 * Nested messages are fetched only when their has_ check is true, so unset ones keep their
	 * earlier Java value. Enums, primitives and tweaks are read unconditionally.
	 */
	public void NXPopulateCPPToJObject(boolean isDeleted)
	{
		type = gettype();
		if(has_solid())
		{
			solid = getsolid();
			// Passing false leaves the nested native object alive; only this object's own deletion
			// depends on isDeleted.
			solid.NXPopulateCPPToJObject(false);
		}
		if(has_gradient())
		{
			gradient = getgradient();
			gradient.NXPopulateCPPToJObject(false);
		}
		if(has_pict())
		{
			pict = getpict();
			pict.NXPopulateCPPToJObject(false);
		}
		grp = getgrp();
		preset = getpreset();
		if(has_pattern())
		{
			pattern = getpattern();
			pattern.NXPopulateCPPToJObject(false);
		}
		blend = getblend();
		alpha = getalpha();
		hidden = gethidden();
		rule = getrule();
		// Tweaks are converted to a Java array without a presence check.
		tweaks = gettweaks().nxCPPObjectToJavaArray(false);
		if(has_category())
		{
			category = getcategory();
			category.NXPopulateCPPToJObject(false);
		}

		// Deletion comes after all reads, since each read needs the live native object.
		if(isDeleted)
		{
			delete();
		}
		// Zeroing the handle turns the object into a plain value; a later WrapJObjectToCpp
		// allocates a fresh native object.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
