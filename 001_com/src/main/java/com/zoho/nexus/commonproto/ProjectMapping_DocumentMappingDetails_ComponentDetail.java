/*
 * Wraps a native message for one component detail: an id string, a version id string and a nested
 * Time message, reached through the native handle in cppHandle. WrapJObjectToCpp pushes the public
 * fields into a newly allocated native object. NXPopulateCPPToJObject copies the native values
 * back into those fields and then detaches the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectMapping_DocumentMappingDetails_ComponentDetail extends Message
{

	private native long init_ProjectMapping_DocumentMappingDetails_ComponentDetail();
	private native String native_getid(long handle);
	private native String native_getversionId(long handle);
	private native long native_gettime(long handle);
	private native void native_setid(long handle , String arg);
	private native void native_setversionId(long handle , String arg);
	private native void native_settime(long handle , long arg);
	private native void native_CopyFrom(long handle, long arg0);
	private native void native_Clear(long handle);
	private native boolean  native_has_id(long handle);
	private native boolean  native_has_versionid(long handle);
	private native boolean  native_has_time(long handle);

	private native void native_delete(long handle);
	/**
	 * Handle passed to every native call; it is 0 after the NXType constructor and after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle ;
	private NXType _nxtype = NXType.PTR;
	public String id ;

	public String versionId ;

	public Time time ;


	@Override
	public long getcppHandle()
	{
		return cppHandle ;
	}
	@Override
	public void setcppHandle(long arg)
	{
		super.setcppHandle(arg);
		this.cppHandle = arg ;
	}
	public ProjectMapping_DocumentMappingDetails_ComponentDetail (NXDatatype _ndt)
	{
		this.cppHandle = _ndt.getcppHandle();
		super.setcppHandle(cppHandle) ;
	}
	
	/**
	 * Records only the type; no native object is created here.
	 */
	public ProjectMapping_DocumentMappingDetails_ComponentDetail(NXType arg)
	{
		this._nxtype = arg;
	}
	
	public ProjectMapping_DocumentMappingDetails_ComponentDetail()
	{
		cppHandle = init_ProjectMapping_DocumentMappingDetails_ComponentDetail();
		super.setcppHandle(cppHandle);
		
		
	}
	
	
	public String getid()
	{
		return native_getid(cppHandle);
		}
	
	public String getversionId()
	{
		return native_getversionId(cppHandle);
		}
	
	public Time gettime()
	{
		// Returns null when the native side reports handle 0, so a missing time shows up as null.
		long reth = native_gettime(cppHandle);
		if(reth == 0)
		{
			return null;
		}
		NXDatatype _ndt = new NXDatatype(reth);
		return new Time(_ndt);
	}
	
	public void setid(String arg)
	{
		 native_setid(cppHandle,arg);
	}
	
	public void setversionId(String arg)
	{
		 native_setversionId(cppHandle,arg);
	}
	
	public void settime(Time arg)
	{
		// A null Time is passed on as handle 0.
		long enc_arg = 0 ;
		if(arg != null)
		{
			enc_arg = arg.getcppHandle(); 
		}
		native_settime(cppHandle, enc_arg);
	}
	
	public void CopyFrom(ProjectMapping_DocumentMappingDetails_ComponentDetail arg0){
		long _gpa_arg0 = 0 ;
		if (arg0 != null)
		{
			_gpa_arg0 = arg0.getcppHandle();
		}
		 native_CopyFrom(cppHandle, _gpa_arg0);
	}
		public void Clear() {
		 native_Clear(cppHandle);
	}
	public boolean has_id() {
		return  native_has_id(cppHandle);
	}
	public boolean has_versionid() {
		return  native_has_versionid(cppHandle);
	}
	public boolean has_time() {
		return  native_has_time(cppHandle);
	}
	@Override
	public void delete() {
		 native_delete(cppHandle);
	}
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		
		cppHandle = init_ProjectMapping_DocumentMappingDetails_ComponentDetail();
		
		// Null strings are skipped, which leaves that native field untouched in the freshly
		// allocated object.
		if(id != null)
		{	
			setid(id);
		}
		
		if(versionId != null)
		{	
			setversionId(versionId);
		}
		
		if(time != null)
		{
			// Wrapping time first gives it the handle that settime then passes to the native
			// setter.
			time.WrapJObjectToCpp();
			
			settime(time);
		}
		
	}
	
	
	public void NXPopulateCPPToJObject(boolean isChild)
	{
		// Both strings are read without has_ checks. Only time is guarded by has_time, because
		// gettime returns null when it is missing and the next line calls a method on it.
		id = getid();
		
		versionId = getversionId();
		
		if(has_time())
		{
			time = gettime();
			time.NXPopulateCPPToJObject(false);
		}
		
		// Frees the native object only for children. The handle is cleared either way, so any
		// later accessor call goes to handle 0.
		if(isChild)
			delete();
		
		_nxtype = NXType.VALUE;
		
		cppHandle = 0 ;
		
	}
	
}
