/*
 * Wraps a native record of five nested messages (transform, fill, stroke, path geometry and
 * effects), and CustomAnimation holds two of them as atStart and byEnd. Getters turn returned
 * handles into wrapper objects, and setters pass each wrapper's handle, sending null as 0.
 * WrapJObjectToCpp wraps each non-null field before handing it over. NXPopulateCPPToJObject reads
 * back only the fields the native side reports present and recurses with false, so at most this
 * object's own handle is deleted.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CustomAnimation_CustomAnimationAttributes extends Message
{
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;

	/**
	 * Each of these five fields is a Java-side copy that only WrapJObjectToCpp and
	 * NXPopulateCPPToJObject fill or read; the getters and setters bypass them.
	 */
	public Transform transform;

	public Fill fill;

	public Stroke stroke;

	public CustomGeometry path;

	public Effects effects;

	/**
	 * Adopts the given native handle; getatStart and getbyEnd in CustomAnimation build instances
	 * this way.
	 */
	public CustomAnimation_CustomAnimationAttributes(NXDatatype _NXDatatype_)
	{
		this.cppHandle = ((NXDatatype)_NXDatatype_).getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	/**
	 * Leaves cppHandle at 0 until WrapJObjectToCpp allocates a native object.
	 */
	public CustomAnimation_CustomAnimationAttributes(NXType _NXType_)
	{
		this._nxtype = _NXType_;
	}

	public CustomAnimation_CustomAnimationAttributes()
	{
		cppHandle = init_CustomAnimation_CustomAnimationAttributes();
		super.setcppHandle(this.cppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	/**
	 * Keeps the superclass copy and this field in step, because the accessors read only this
	 * field.
	 */
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	
	}

	private native long init_CustomAnimation_CustomAnimationAttributes();

	//getters
	public Transform gettransform()
	{
		// A 0 from native code yields null. Otherwise the handle is wrapped as is, so the returned
		// Transform acts on that native object.
		long _cppHandle = (native_gettransform(this.cppHandle));
		Transform retVal = null;
		if (_cppHandle == 0)
			return null;
		NXDatatype nxtype = null;
		nxtype = new NXDatatype(_cppHandle);
		retVal = new Transform(nxtype);
		return retVal;
	}

	private native long native_gettransform(long cppHandle);

	public Fill getfill()
	{
		long _cppHandle = (native_getfill(this.cppHandle));
		Fill retVal = null;
		if (_cppHandle == 0)
			return null;
		NXDatatype nxtype = null;
		nxtype = new NXDatatype(_cppHandle);
		retVal = new Fill(nxtype);
		return retVal;
	}

	private native long native_getfill(long cppHandle);

	public Stroke getstroke()
	{
		long _cppHandle = (native_getstroke(this.cppHandle));
		Stroke retVal = null;
		if (_cppHandle == 0)
			return null;
		NXDatatype nxtype = null;
		nxtype = new NXDatatype(_cppHandle);
		retVal = new Stroke(nxtype);
		return retVal;
	}

	private native long native_getstroke(long cppHandle);

	public CustomGeometry getpath()
	{
		long _cppHandle = (native_getpath(this.cppHandle));
		CustomGeometry retVal = null;
		if (_cppHandle == 0)
			return null;
		NXDatatype nxtype = null;
		nxtype = new NXDatatype(_cppHandle);
		retVal = new CustomGeometry(nxtype);
		return retVal;
	}

	private native long native_getpath(long cppHandle);

	public Effects geteffects()
	{
		long _cppHandle = (native_geteffects(this.cppHandle));
		Effects retVal = null;
		if (_cppHandle == 0)
			return null;
		NXDatatype nxtype = null;
		nxtype = new NXDatatype(_cppHandle);
		retVal = new Effects(nxtype);
		return retVal;
	}

	private native long native_geteffects(long cppHandle);

	//setters
	public void settransform(Transform _arg1)
	{
		// All five setters follow this pattern. A null value is sent as 0; otherwise the wrapper's
		// current handle is sent, which is 0 for a wrapper built from an NXType and never wrapped.
		long __arg1 = 0;
		if (_arg1 != null)
			__arg1 = _arg1.getcppHandle();
		this.native_settransform(this.cppHandle,__arg1);
	}

	private native void native_settransform(long cppHandle,long _arg1);

	public void setfill(Fill _arg1)
	{
		long __arg1 = 0;
		if (_arg1 != null)
			__arg1 = _arg1.getcppHandle();
		this.native_setfill(this.cppHandle,__arg1);
	}

	private native void native_setfill(long cppHandle,long _arg1);

	public void setstroke(Stroke _arg1)
	{
		long __arg1 = 0;
		if (_arg1 != null)
			__arg1 = _arg1.getcppHandle();
		this.native_setstroke(this.cppHandle,__arg1);
	}

	private native void native_setstroke(long cppHandle,long _arg1);

	public void setpath(CustomGeometry _arg1)
	{
		long __arg1 = 0;
		if (_arg1 != null)
			__arg1 = _arg1.getcppHandle();
		this.native_setpath(this.cppHandle,__arg1);
	}

	private native void native_setpath(long cppHandle,long _arg1);

	public void seteffects(Effects _arg1)
	{
		long __arg1 = 0;
		if (_arg1 != null)
			__arg1 = _arg1.getcppHandle();
		this.native_seteffects(this.cppHandle,__arg1);
	}

	private native void native_seteffects(long cppHandle,long _arg1);

	//native methods  
	public void CopyFrom(CustomAnimation_CustomAnimationAttributes _arg1)
	{
		// A null source is sent to the native copy as handle 0.
		long __arg1 = 0;
		if (_arg1 != null)
			__arg1 = _arg1.getcppHandle();
		this.native_CopyFrom(this.cppHandle,__arg1);
		;
	}

	private native void native_CopyFrom(long cppHandle,long _arg1);

	public void Clear()
	{
		this.native_Clear(this.cppHandle);
	}

	private native void native_Clear(long cppHandle);

	public boolean has_transform()
	{
		return this.native_has_transform(this.cppHandle);
	}

	private native boolean native_has_transform(long cppHandle);

	public boolean has_fill()
	{
		return this.native_has_fill(this.cppHandle);
	}

	private native boolean native_has_fill(long cppHandle);

	public boolean has_stroke()
	{
		return this.native_has_stroke(this.cppHandle);
	}

	private native boolean native_has_stroke(long cppHandle);

	public boolean has_path()
	{
		return this.native_has_path(this.cppHandle);
	}

	private native boolean native_has_path(long cppHandle);

	public boolean has_effects()
	{
		return this.native_has_effects(this.cppHandle);
	}

	private native boolean native_has_effects(long cppHandle);

	public void delete()
	{
		this.native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		// A new native object is allocated on every call, replacing cppHandle before any setter
		// uses it.
		this.cppHandle = this.init_CustomAnimation_CustomAnimationAttributes();
		if (this.transform != null)
		{
			// Each nested value is wrapped before its setter, because the setter sends the nested
			// handle. Swapping the two lines would send the handle held before wrapping, which is
			// 0 for a value built from an NXType.
			this.transform.WrapJObjectToCpp();
			this.settransform(this.transform);
		}
		if (this.fill != null)
		{
			this.fill.WrapJObjectToCpp();
			this.setfill(this.fill);
		}
		if (this.stroke != null)
		{
			this.stroke.WrapJObjectToCpp();
			this.setstroke(this.stroke);
		}
		if (this.path != null)
		{
			this.path.WrapJObjectToCpp();
			this.setpath(this.path);
		}
		if (this.effects != null)
		{
			this.effects.WrapJObjectToCpp();
			this.seteffects(this.effects);
		}
	}

	public void NXPopulateCPPToJObject(boolean _flag_)
	{
		// Fields whose data is absent natively are left unchanged rather than set to null.
		if (this.has_transform())
		{
			this.transform = this.gettransform();
			this.transform.NXPopulateCPPToJObject(false);
		}
		if (this.has_fill())
		{
			this.fill = this.getfill();
			this.fill.NXPopulateCPPToJObject(false);
		}
		if (this.has_stroke())
		{
			this.stroke = this.getstroke();
			this.stroke.NXPopulateCPPToJObject(false);
		}
		if (this.has_path())
		{
			this.path = this.getpath();
			this.path.NXPopulateCPPToJObject(false);
		}
		if (this.has_effects())
		{
			this.effects = this.geteffects();
			this.effects.NXPopulateCPPToJObject(false);
		}
		// The nested calls passed false, so only this object's handle goes to delete. cppHandle is
		// zeroed after delete because delete reads it.
		if (_flag_)
			this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

}
