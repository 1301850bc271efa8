/*
 * Mirrors a native domain-name message with six fields: two enums, main and type, and four
 * strings, sub, parent, customDomain and domainKey. Each accessor forwards cppHandle to a native
 * method. Enums are sent as their Java ordinal() and come back through their type's
 * getEnumFromOrdinal. URL builds instances of this class around a child handle in getdomain and
 * drives its WrapJObjectToCpp and NXPopulateCPPToJObject. Standalone use follows the same steps:
 * set the public fields, wrap, and later populate back, which clears cppHandle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class URL_DomainName extends Message
{
	public URL_DomainName_AllowedDomains main;
	public String sub;
	public String parent;
	public String customDomain;
	public URL_DomainName_DomainType type;
	public String domainKey;
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * URL.getdomain uses this constructor to wrap a native child that URL already owns, so no new
	 * native object is created.
	 */
	public URL_DomainName(NXDatatype _NXTmp)
	{
		cppHandle = _NXTmp.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Leaves cppHandle at 0, so WrapJObjectToCpp or setcppHandle must run before any accessor is
	 * called.
	 */
	public URL_DomainName(NXType _type)
	{
		_nxtype = _type;
	}
	public URL_DomainName()
	{
		cppHandle = init_URL_DomainName();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}
	/**
	 * Updates the parent's handle too, keeping the two copies in step.
	 */
	public void setcppHandle(long Pointer)
	{
		super.setcppHandle(Pointer);
		cppHandle = Pointer;
	}
	private native long init_URL_DomainName();
	/**
	 * The native integer is converted to a constant by
	 * URL_DomainName_AllowedDomains.getEnumFromOrdinal.
	 */
	public URL_DomainName_AllowedDomains getmain()
	{
		return URL_DomainName_AllowedDomains.getEnumFromOrdinal(native_getmain(cppHandle));
	}
	private native int native_getmain(long pointer);
	public String getsub()
	{
		return native_getsub(cppHandle);
	}
	private native String native_getsub(long pointer);
	public String getparent()
	{
		return native_getparent(cppHandle);
	}
	private native String native_getparent(long pointer);
	public String getcustomDomain()
	{
		return native_getcustomDomain(cppHandle);
	}
	private native String native_getcustomDomain(long pointer);
	public URL_DomainName_DomainType gettype()
	{
		return URL_DomainName_DomainType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	private native int native_gettype(long pointer);
	public String getdomainKey()
	{
		return native_getdomainKey(cppHandle);
	}
	private native String native_getdomainKey(long pointer);
	/**
	 * ordinal() is called on value, so passing null throws a NullPointerException.
	 * WrapJObjectToCpp avoids this by checking main first.
	 */
	public void setmain(URL_DomainName_AllowedDomains value)
	{
		native_setmain(cppHandle, value.ordinal());
	}
	private native void native_setmain(long pointer, int value);
	public void setsub(String value)
	{
		native_setsub(cppHandle, value);
	}
	private native void native_setsub(long pointer, String value);
	public void setparent(String value)
	{
		native_setparent(cppHandle, value);
	}
	private native void native_setparent(long pointer, String value);
	public void setcustomDomain(String value)
	{
		native_setcustomDomain(cppHandle, value);
	}
	private native void native_setcustomDomain(long pointer, String value);
	/**
	 * Like setmain, this needs a non-null value because ordinal() is called on it.
	 */
	public void settype(URL_DomainName_DomainType value)
	{
		native_settype(cppHandle, value.ordinal());
	}
	private native void native_settype(long pointer, int value);
	public void setdomainKey(String value)
	{
		native_setdomainKey(cppHandle, value);
	}
	private native void native_setdomainKey(long pointer, String value);
	/**
	 * A null source passes handle 0 to the native copy.
	 */
	public void CopyFrom(URL_DomainName value)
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
	public boolean has_main()
	{
		return native_has_main(cppHandle);
	}
	private native boolean native_has_main(long pointer);

	public boolean has_sub()
	{
		return native_has_sub(cppHandle);
	}
	private native boolean native_has_sub(long pointer);

	public boolean has_parent()
	{
		return native_has_parent(cppHandle);
	}
	private native boolean native_has_parent(long pointer);

	/**
	 * The name is all lower case, unlike getcustomDomain, so callers must use this exact spelling.
	 */
	public boolean has_customdomain()
	{
		return native_has_customdomain(cppHandle);
	}
	private native boolean native_has_customdomain(long pointer);

	public boolean has_type()
	{
		return native_has_type(cppHandle);
	}
	private native boolean native_has_type(long pointer);

	/**
	 * Also lower case, unlike getdomainKey.
	 */
	public boolean has_domainkey()
	{
		return native_has_domainkey(cppHandle);
	}
	private native boolean native_has_domainkey(long pointer);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long pointer);
	/**
	 * The fields are written in declaration order, and any null field is skipped and left unset in
	 * the new native object.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_URL_DomainName();
		if(main != null)
		{
			setmain(main);
		}
		if(sub != null)
		{
			setsub(sub);
		}
		if(parent != null)
		{
			setparent(parent);
		}
		if(customDomain != null)
		{
			setcustomDomain(customDomain);
		}
		if(type != null)
		{
			settype(type);
		}
		if(domainKey != null)
		{
			setdomainKey(domainKey);
		}
	}
	/**
	 * Unlike URL's domain, every field here is read without a has_ check. Strings come directly
	 * from native code, and enums go through getEnumFromOrdinal. All reads happen before the
	 * optional delete and before cppHandle is zeroed.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp)
	{
		main = getmain();
		sub = getsub();
		parent = getparent();
		customDomain = getcustomDomain();
		type = gettype();
		domainKey = getdomainKey();
		if(deleteCpp)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
