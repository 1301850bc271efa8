/*
 * Mirrors a native version record holding major, minor and patch numbers plus meta and version
 * strings. Each getter, setter and has_ check passes cppHandle to its own native method. The
 * public fields at the end form a detached Java copy. WrapJObjectToCpp allocates a new native
 * object and writes those fields into it. NXPopulateCPPToJObject reads all five back, deletes the
 * native object when asked, and sets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ApplicationVersion extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts an existing native value's handle and records it in Message too.
	 */
	public ApplicationVersion(NXDatatype nxval)
	{ cppHandle = nxval.getcppHandle(); super.setcppHandle(cppHandle);}
	/**
	 * Creates a wrapper with no native object, so cppHandle stays 0.
	 */
	public ApplicationVersion(NXType nxtype)
	{  _nxtype = nxtype;}
	private native long init_ApplicationVersion();
	public ApplicationVersion()
	{
		cppHandle = this.init_ApplicationVersion();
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


	private native int native_getmajor(long cppHandle);
	public int	getmajor()
	{
		return native_getmajor(cppHandle);
	}
	private native int native_getminor(long cppHandle);
	public int	getminor()
	{
		return native_getminor(cppHandle);
	}
	private native int native_getpatch(long cppHandle);
	public int	getpatch()
	{
		return native_getpatch(cppHandle);
	}
	private native String native_getmeta(long cppHandle);
	public String	getmeta()
	{
		return native_getmeta(cppHandle);
	}
	private native String native_getappVersionString(long cppHandle);
	public String	getappVersionString()
	{
		return native_getappVersionString(cppHandle);
	}
	private native void native_setmajor(long cppHandle,int major);
	public void	setmajor(int major)
	{
		native_setmajor(cppHandle,major);
	}
	private native void native_setminor(long cppHandle,int minor);
	public void	setminor(int minor)
	{
		native_setminor(cppHandle,minor);
	}
	private native void native_setpatch(long cppHandle,int patch);
	public void	setpatch(int patch)
	{
		native_setpatch(cppHandle,patch);
	}
	private native void native_setmeta(long cppHandle,String meta);
	public void	setmeta(String meta)
	{
		native_setmeta(cppHandle,meta);
	}
	private native void native_setappVersionString(long cppHandle,String appVersionString);
	public void	setappVersionString(String appVersionString)
	{
		native_setappVersionString(cppHandle,appVersionString);
	}
	private native void native_CopyFrom(long cppHandle, long from);
	public void CopyFrom(ApplicationVersion from)
	{
		long fromHandle = 0;
		// With a null source, native_CopyFrom receives handle 0.
		if(from!=null)fromHandle=from.getcppHandle();
		this.native_CopyFrom(cppHandle,fromHandle);
	}

	private native void native_Clear(long cppHandle);
	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native boolean native_has_major(long cppHandle);
	public boolean has_major()
	{
		return native_has_major(cppHandle);
	}
	private native boolean native_has_minor(long cppHandle);
	public boolean has_minor()
	{
		return native_has_minor(cppHandle);
	}
	private native boolean native_has_patch(long cppHandle);
	public boolean has_patch()
	{
		return native_has_patch(cppHandle);
	}
	private native boolean native_has_meta(long cppHandle);
	public boolean has_meta()
	{
		return native_has_meta(cppHandle);
	}
	private native boolean native_has_appversionstring(long cppHandle);
	public boolean has_appversionstring()
	{
		return native_has_appversionstring(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public void delete()
    {
		native_delete(cppHandle);
		

	}
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle=init_ApplicationVersion();
		// The three ints are always written, so a field never assigned in Java sends its default
		// 0. The two strings are skipped when null.
		this.setmajor(this.major);
		this.setminor(this.minor);
		this.setpatch(this.patch);
		if(this.meta!=null) this.setmeta(meta);
		if(this.appVersionString!=null) this.setappVersionString(appVersionString);
	}
	public void NXPopulateCPPToJObject(boolean release)
	{
		// All five reads happen before the optional delete, so they come from a live native
		// object; the strings are whatever the native getters return.
		major = getmajor();
		minor = getminor();
		patch = getpatch();
		meta = getmeta();
		appVersionString = getappVersionString();
		if(release)delete();
		_nxtype = NXType.VALUE;
		this.cppHandle = 0; 
	}
	/**
	 * Java-side copy of the record, filled by NXPopulateCPPToJObject and read by WrapJObjectToCpp;
	 * setters such as setmajor change only the native object, not these fields.
	 */
	public int	major;
	public int	minor;
	public int	patch;
	public String	meta;
	public String	appVersionString;

}
