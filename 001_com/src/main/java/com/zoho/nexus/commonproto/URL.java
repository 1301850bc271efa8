/*
 * Mirrors a native URL message with an enum scheme, a nested URL_DomainName domain and a string
 * path, using cppHandle for each native call. The domain is itself a wrapper: getdomain builds a
 * new URL_DomainName around the native child's handle, and setdomain hands the child's handle to
 * native code. WrapJObjectToCpp and NXPopulateCPPToJObject recurse into domain, so one call
 * converts the whole URL including its domain.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class URL extends Message
{
	public URL_ProtocolScheme scheme;
	public URL_DomainName domain;
	public String path;
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public URL(NXDatatype _NXTmp)
	{
		cppHandle = _NXTmp.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public URL(NXType _type)
	{
		_nxtype = _type;
	}
	public URL()
	{
		cppHandle = init_URL();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long Pointer)
	{
		super.setcppHandle(Pointer);
		cppHandle = Pointer;
	}
	private native long init_URL();
	public URL_ProtocolScheme getscheme()
	{
		return URL_ProtocolScheme.getEnumFromOrdinal(native_getscheme(cppHandle));
	}
	private native int native_getscheme(long pointer);
	/**
	 * Each call builds a new wrapper around the same native child. A handle of 0 means there is no
	 * domain and produces null.
	 */
	public URL_DomainName getdomain()
	{
		long nxdomainHandle = native_getdomain(cppHandle);
		if(nxdomainHandle == 0)
		{
			return null;
		}
		NXDatatype _NXTmp = new NXDatatype(nxdomainHandle);
		return new URL_DomainName(_NXTmp);
	}
	private native long native_getdomain(long pointer);
	public String getpath()
	{
		return native_getpath(cppHandle);
	}
	private native String native_getpath(long pointer);
	/**
	 * The scheme is sent as its Java ordinal() position, and a null value throws a
	 * NullPointerException.
	 */
	public void setscheme(URL_ProtocolScheme value)
	{
		native_setscheme(cppHandle, value.ordinal());
	}
	private native void native_setscheme(long pointer, int value);
	/**
	 * A null domain sends handle 0.
	 */
	public void setdomain(URL_DomainName value)
	{
		long nxHandle = 0;
		if(value != null)
		{
			nxHandle = value.getcppHandle();
		}
		native_setdomain(cppHandle, nxHandle);
	}
	private native void native_setdomain(long pointer, long nxDomainHandle);
	public void setpath(String value)
	{
		native_setpath(cppHandle, value);
	}
	private native void native_setpath(long pointer, String value);
	public void CopyFrom(URL value)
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
	public boolean has_scheme()
	{
		return native_has_scheme(cppHandle);
	}
	private native boolean native_has_scheme(long pointer);

	public boolean has_domain()
	{
		return native_has_domain(cppHandle);
	}
	private native boolean native_has_domain(long pointer);

	public boolean has_path()
	{
		return native_has_path(cppHandle);
	}
	private native boolean native_has_path(long pointer);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long pointer);
	/**
	 * domain must be wrapped first, because setdomain reads its cppHandle, and that handle exists
	 * only after WrapJObjectToCpp has run.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_URL();
		if(scheme != null)
		{
			setscheme(scheme);
		}
		if(domain != null)
		{
			domain.WrapJObjectToCpp();
			setdomain(domain);
		}
		if(path != null)
		{
			setpath(path);
		}
	}
	/**
	 * domain is refreshed only when has_domain is true; otherwise it keeps its previous Java
	 * value. The nested call passes false, so it does not delete the child's native object. All
	 * reads finish before this object's optional delete.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp)
	{
		scheme = getscheme();
		if(this.has_domain())
		{
			domain = getdomain();
			domain.NXPopulateCPPToJObject(false);
		}
		path = getpath();
		if(deleteCpp)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
