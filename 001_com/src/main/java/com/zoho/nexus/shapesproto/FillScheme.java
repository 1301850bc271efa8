/*
 * Wraps a native fill-scheme message that holds an id, a name, a list of fills, a modified flag
 * and a themeId, using the same handle pattern as Fill. Strings pass straight through the native
 * calls, while the fill list crosses as a protobuf_array_Fill handle. WrapJObjectToCpp copies the
 * public fields into a newly allocated native object, and NXPopulateCPPToJObject reads them back
 * and then detaches from the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class FillScheme extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Wraps an existing native object; nothing is allocated.
	 */
	public FillScheme(NXDatatype arg)
	{
		cppHandle = arg.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * cppHandle stays 0 until WrapJObjectToCpp or setcppHandle assigns one.
	 */
	public FillScheme(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	public FillScheme()
	{
		cppHandle = init_FillScheme();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	@Override
	public void setcppHandle(long arg)
	{
		super.setcppHandle(arg);
		cppHandle = arg;
	}

	private native long init_FillScheme();

	public String getid()
	{
		return native_getid(cppHandle);
	}

	private native String native_getid(long __cppHandle);

	public String getname()
	{
		return native_getname(cppHandle);
	}

	private native String native_getname(long __cppHandle);

	/**
	 * Returns null when native code reports handle 0; otherwise it wraps the native fill list.
	 */
	public protobuf_array_Fill getfill()
	{
		long __cppHandle = native_getfill(cppHandle);
		if(__cppHandle==0)
		{
			return null;
		}

		NXDatatype __nxt = new NXDatatype(__cppHandle);
		return new protobuf_array_Fill(__nxt);
	}

	private native long native_getfill(long __cppHandle);

	public boolean getmodified()
	{
		return native_getmodified(cppHandle);
	}

	private native boolean native_getmodified(long __cppHandle);

	public String getthemeId()
	{
		return native_getthemeId(cppHandle);
	}

	private native String native_getthemeId(long __cppHandle);

	/**
	 * The string goes to native code as is; unlike WrapJObjectToCpp, this setter does not check
	 * for null.
	 */
	public void setid(String arg)
	{
		native_setid(cppHandle, arg);
	}

	private native void native_setid(long __cppHandle, String arg);

	public void setname(String arg)
	{
		native_setname(cppHandle, arg);
	}

	private native void native_setname(long __cppHandle, String arg);

	/**
	 * A null list is sent as handle 0.
	 */
	public void setfill(protobuf_array_Fill arg)
	{
		long __cppHandle = (arg != null) ? arg.getcppHandle() : 0;
		native_setfill(cppHandle, __cppHandle);
	}

	private native void native_setfill(long __cppHandle, long arg);

	public void setmodified(boolean arg)
	{
		native_setmodified(cppHandle, arg);
	}

	private native void native_setmodified(long __cppHandle, boolean arg);

	public void setthemeId(String arg)
	{
		native_setthemeId(cppHandle, arg);
	}

	private native void native_setthemeId(long __cppHandle, String arg);

	public void CopyFrom(FillScheme arg)
	{
		long __cppHandle = (arg != null) ? arg.getcppHandle() : 0;
		native_CopyFrom(cppHandle, __cppHandle);
	}

	private native void native_CopyFrom(long __cppHandle, long arg);

	public void Clear()
	{
		native_Clear(cppHandle);
	}

	private native void native_Clear(long __cppHandle);

	/**
	 * No presence check exists for fill.
	 */
	public boolean has_id()
	{
		return native_has_id(cppHandle);
	}

	private native boolean native_has_id(long __cppHandle);

	public boolean has_name()
	{
		return native_has_name(cppHandle);
	}

	private native boolean native_has_name(long __cppHandle);

	public boolean has_modified()
	{
		return native_has_modified(cppHandle);
	}

	private native boolean native_has_modified(long __cppHandle);

	public boolean has_themeid()
	{
		return native_has_themeid(cppHandle);
	}

	private native boolean native_has_themeid(long __cppHandle);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long __cppHandle);

	/**
	 * Java-side copy used by the two transfer methods; fill is converted through
	 * protobuf_array_Fill in both directions.
	 */
	public String id;
	public String name;
	public Fill[] fill;
	public boolean modified;
	public String themeId;

	/**
	 * Allocates a fresh native object, replacing the handle, then writes each non-null field.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = this.init_FillScheme();

		if(id != null)
		{
			setid(id);
		}
		if(name != null)
		{
			setname(name);
		}
		if(fill != null)
		{
			protobuf_array_Fill tmp_fill = new protobuf_array_Fill();
			tmp_fill.nxJavaArrayToCPPObject(fill);
			setfill(tmp_fill);
		}
		// modified is a primitive, so it is always written, false included.
		setmodified(modified);
		if(themeId != null)
		{
			setthemeId(themeId);
		}
	}

	/**
	 * Strings and modified are read without presence checks, so unset ones come back as whatever
	 * native code returns for them.
	 */
	public void NXPopulateCPPToJObject(boolean isDeleted)
	{
		id = getid();
		name = getname();
		// The fill list is converted with false, which leaves its native elements in place.
		fill = getfill().nxCPPObjectToJavaArray(false);
		modified = getmodified();
		themeId = getthemeId();

		if(isDeleted)
		{
			delete();
		}
		// After this the handle is 0, and the object serves only as a Java value until it is
		// wrapped again.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
