/*
 * Mirrors a native message with two string fields, id and tag. The native object's address is kept
 * in cppHandle, and every get, set, has, copy, clear and delete call passes that address to a
 * matching native method. The public fields id and tag hold a plain Java copy of the values.
 * WrapJObjectToCpp pushes that copy into a newly created native object, and NXPopulateCPPToJObject
 * pulls the native values back into the fields and then detaches the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TagField extends Message
{
	public String id;
	public String tag;
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts the handle of an existing native datatype instead of allocating a new native object.
	 */
	public TagField(NXDatatype _NXTmp)
	{
		cppHandle = _NXTmp.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp or setcppHandle supplies one.
	 */
	public TagField(NXType _type)
	{
		_nxtype = _type;
	}
	public TagField()
	{
		cppHandle = init_TagField();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}
	/**
	 * Writes the handle to the parent as well, so both copies stay equal.
	 */
	public void setcppHandle(long Pointer)
	{
		super.setcppHandle(Pointer);
		cppHandle = Pointer;
	}
	private native long init_TagField();
	public String getid()
	{
		return native_getid(cppHandle);
	}
	private native String native_getid(long pointer);
	public String gettag()
	{
		return native_gettag(cppHandle);
	}
	private native String native_gettag(long pointer);
	public void setid(String value)
	{
		native_setid(cppHandle, value);
	}
	private native void native_setid(long pointer, String value);
	public void settag(String value)
	{
		native_settag(cppHandle, value);
	}
	private native void native_settag(long pointer, String value);
	/**
	 * A null source sends handle 0 to the native copy.
	 */
	public void CopyFrom(TagField value)
	{
		long nxHandle = 0;
		if(value != null)
		{
			nxHandle = value.getcppHandle();
		}
		native_CopyFrom (cppHandle, nxHandle);
	}
	private native void native_CopyFrom(long pointer, long nxHandle);
	public void Clear()
	{
		 native_Clear(cppHandle);
	}
	private native void native_Clear(long pointer);
	public boolean has_id()
	{
		return native_has_id(cppHandle);
	}
	private native boolean native_has_id(long pointer);

	public boolean has_tag()
	{
		return native_has_tag(cppHandle);
	}
	private native boolean native_has_tag(long pointer);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long pointer);
	/**
	 * Null fields are skipped and stay unset in the new native object.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_TagField();
		if(id != null)
		{
			setid(id);
		}
		if(tag != null)
		{
			settag(tag);
		}
	}
	/**
	 * Both fields are read before the optional delete, because the native reads need the handle
	 * that is zeroed afterwards.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp)
	{
		id = getid();
		tag = gettag();
		if(deleteCpp)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
