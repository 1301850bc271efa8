/*
 * Wraps a native animation record reached through a long handle. Every getter and setter passes
 * cppHandle to a native method, so they read and write native memory directly and never touch the
 * public fields. The public fields are a separate Java-side copy. Only WrapJObjectToCpp (fields
 * into a fresh native object) and NXPopulateCPPToJObject (native values into fields) move data
 * across. The nested custom and easing values are wrappers of their own, passed by handle and
 * rebuilt from returned handles.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CoreAnimation extends Message
{
	/**
	 * Native object address used by every accessor. The constructors and setcppHandle keep it
	 * equal to the superclass copy, and it is 0 after NXPopulateCPPToJObject or when the object is
	 * built from an NXType.
	 */
	private long cppHandle;

	/**
	 * PTR while the instance stands for a native object; switched to VALUE once the data lives in
	 * the public fields.
	 */
	private NXType _nxtype = NXType.PTR;

	public String id;

	public float delay;

	public float duration;

	public CustomAnimation custom;

	public AnimationEasing easing;

	/**
	 * Adopts an existing native object instead of allocating one; the nested getters build
	 * wrappers this way.
	 */
	public CoreAnimation(NXDatatype _NXDatatype_)
	{
		this.cppHandle = ((NXDatatype)_NXDatatype_).getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	/**
	 * Allocates nothing and leaves cppHandle at 0. WrapJObjectToCpp is the shown path that later
	 * gives such an instance a handle.
	 */
	public CoreAnimation(NXType _NXType_)
	{
		this._nxtype = _NXType_;
	}

	public CoreAnimation()
	{
		cppHandle = init_CoreAnimation();
		super.setcppHandle(this.cppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	/**
	 * Updates both the superclass copy and this field, because the accessors here read only this
	 * field.
	 */
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	
	}

	private native long init_CoreAnimation();

	//getters
	public String getid()
	{
		return (native_getid(this.cppHandle));
	}

	private native String native_getid(long cppHandle);

	public float getdelay()
	{
		return (native_getdelay(this.cppHandle));
	}

	private native float native_getdelay(long cppHandle);

	public float getduration()
	{
		return (native_getduration(this.cppHandle));
	}

	private native float native_getduration(long cppHandle);

	public CustomAnimation getcustom()
	{
		// A returned 0 means there is no nested object and yields null. Any other value is wrapped
		// as is, so writes through the result act on the native object that handle names.
		long _cppHandle = (native_getcustom(this.cppHandle));
		CustomAnimation retVal = null;
		if (_cppHandle == 0)
			return null;
		NXDatatype nxtype = null;
		nxtype = new NXDatatype(_cppHandle);
		retVal = new CustomAnimation(nxtype);
		return retVal;
	}

	private native long native_getcustom(long cppHandle);

	public AnimationEasing geteasing()
	{
		long _cppHandle = (native_geteasing(this.cppHandle));
		AnimationEasing retVal = null;
		if (_cppHandle == 0)
			return null;
		NXDatatype nxtype = null;
		nxtype = new NXDatatype(_cppHandle);
		retVal = new AnimationEasing(nxtype);
		return retVal;
	}

	private native long native_geteasing(long cppHandle);

	//setters
	public void setid(String _arg1)
	{
		this.native_setid(this.cppHandle,_arg1);
	}

	private native void native_setid(long cppHandle,String _arg1);

	public void setdelay(float _arg1)
	{
		this.native_setdelay(this.cppHandle,_arg1);
	}

	private native void native_setdelay(long cppHandle,float _arg1);

	public void setduration(float _arg1)
	{
		this.native_setduration(this.cppHandle,_arg1);
	}

	private native void native_setduration(long cppHandle,float _arg1);

	public void setcustom(CustomAnimation _arg1)
	{
		// A null argument is sent as handle 0.
		long __arg1 = 0;
		if (_arg1 != null)
			__arg1 = _arg1.getcppHandle();
		this.native_setcustom(this.cppHandle,__arg1);
	}

	private native void native_setcustom(long cppHandle,long _arg1);

	public void seteasing(AnimationEasing _arg1)
	{
		long __arg1 = 0;
		if (_arg1 != null)
			__arg1 = _arg1.getcppHandle();
		this.native_seteasing(this.cppHandle,__arg1);
	}

	private native void native_seteasing(long cppHandle,long _arg1);

	//native methods  
	public void CopyFrom(CoreAnimation _arg1)
	{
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

	public boolean has_id()
	{
		return this.native_has_id(this.cppHandle);
	}

	private native boolean native_has_id(long cppHandle);

	public boolean has_delay()
	{
		return this.native_has_delay(this.cppHandle);
	}

	private native boolean native_has_delay(long cppHandle);

	public boolean has_duration()
	{
		return this.native_has_duration(this.cppHandle);
	}

	private native boolean native_has_duration(long cppHandle);

	public boolean has_custom()
	{
		return this.native_has_custom(this.cppHandle);
	}

	private native boolean native_has_custom(long cppHandle);

	public boolean has_easing()
	{
		return this.native_has_easing(this.cppHandle);
	}

	private native boolean native_has_easing(long cppHandle);

	public void delete()
	{
		this.native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		// Each call allocates a new native object and overwrites cppHandle with it before any
		// setter runs.
		this.cppHandle = this.init_CoreAnimation();
		if (this.id != null)
		{
			this.setid(this.id);
		}
		// delay and duration are sent even when 0, since a float field cannot mark a value as
		// absent; id is sent only when non-null.
		this.setdelay(this.delay);
		this.setduration(this.duration);
		if (this.custom != null)
		{
			// The nested value must get its own handle first, because setcustom passes that handle
			// to native code.
			this.custom.WrapJObjectToCpp();
			this.setcustom(this.custom);
		}
		if (this.easing != null)
		{
			this.easing.WrapJObjectToCpp();
			this.seteasing(this.easing);
		}
	}

	public void NXPopulateCPPToJObject(boolean _flag_)
	{
		this.id = this.getid();
		this.delay = this.getdelay();
		this.duration = this.getduration();
		if (this.has_custom())
		{
			// Nested values are populated with false, so only this object's handle reaches delete
			// below.
			this.custom = this.getcustom();
			this.custom.NXPopulateCPPToJObject(false);
		}
		if (this.has_easing())
		{
			this.easing = this.geteasing();
			this.easing.NXPopulateCPPToJObject(false);
		}
		// Deletion comes after every read, and the handle is zeroed only after it, because delete
		// uses cppHandle.
		if (_flag_)
			this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

}
