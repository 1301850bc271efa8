/*
 * Mirrors a native attribute description with a string id, a string name and an
 * AttributeMeta_AttributeType kind. Each accessor, has_ check, Clear, CopyFrom and delete is
 * forwarded to a native method through cppHandle. The public fields form a Java copy.
 * WrapJObjectToCpp writes it into a freshly allocated native object, and NXPopulateCPPToJObject
 * refills it from native before zeroing the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AttributeMeta extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public AttributeMeta(NXDatatype nxval)
	{ cppHandle = nxval.getcppHandle(); super.setcppHandle(cppHandle);}
	public AttributeMeta(NXType nxtype)
	{  _nxtype = nxtype;}
	private native long init_AttributeMeta();
	public AttributeMeta()
	{
		cppHandle = this.init_AttributeMeta();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long x)
	{
		super.setcppHandle(x);
		cppHandle = x; 
	}


	private native String native_getid(long cppHandle);
	public String	getid()
	{
		return native_getid(cppHandle);
	}
	private native String native_getname(long cppHandle);
	public String	getname()
	{
		return native_getname(cppHandle);
	}
	private native int native_gettype(long cppHandle);
	public AttributeMeta_AttributeType	gettype()
	{
		// The native int goes through getEnumFromOrdinal, which returns null when no constant
		// matches.
		return AttributeMeta_AttributeType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	private native void native_setid(long cppHandle,String id);
	public void	setid(String id)
	{
		native_setid(cppHandle,id);
	}
	private native void native_setname(long cppHandle,String name);
	public void	setname(String name)
	{
		native_setname(cppHandle,name);
	}
	private native void native_settype(long cppHandle,int type);
	public void	settype(AttributeMeta_AttributeType type)
	{
		native_settype(cppHandle,type.ordinal());
	}
	private native void native_CopyFrom(long cppHandle, long from);
	public void CopyFrom(AttributeMeta from)
	{
		long fromHandle = 0;
		// A null source becomes handle 0.
		if(from!=null)fromHandle=from.getcppHandle();
		this.native_CopyFrom(cppHandle,fromHandle);
	}

	private native void native_Clear(long cppHandle);
	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native boolean native_has_id(long cppHandle);
	public boolean has_id()
	{
		return native_has_id(cppHandle);
	}
	private native boolean native_has_name(long cppHandle);
	public boolean has_name()
	{
		return native_has_name(cppHandle);
	}
	private native boolean native_has_type(long cppHandle);
	public boolean has_type()
	{
		return native_has_type(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public void delete()
    {
		native_delete(cppHandle);
		

	}
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle=init_AttributeMeta();
		// Each field is pushed only when non-null, so an unset Java field does not touch the
		// matching native field during this call.
		if(this.id!=null) this.setid(id);
		if(this.name!=null) this.setname(name);
		if(this.type!=null ) this.settype(type);
	}
	public void NXPopulateCPPToJObject(boolean release)
	{
		id = getid();
		name = getname();
		// All three fields are read before the optional delete, so the values come from a live
		// native object.
		type = gettype();
		if(release)delete();
		_nxtype = NXType.VALUE;
		this.cppHandle = 0; 
	}
	/**
	 * Java-side copy of the attribute; plain setters such as setid change only the native object,
	 * not these fields.
	 */
	public String	id;
	public String	name;
	public AttributeMeta_AttributeType	type;

}
