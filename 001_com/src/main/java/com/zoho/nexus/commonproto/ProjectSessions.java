/*
 * Wraps a native message whose only field is a repeated list of discussion details, held through
 * the native handle in cppHandle. WrapJObjectToCpp packs the public discussions array into a
 * native repeated container and attaches it to a newly allocated native message.
 * NXPopulateCPPToJObject reads the container back into the array and then detaches the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectSessions extends Message
{

	private native long init_ProjectSessions();
	private native long native_getdiscussions(long handle);
	private native void native_setdiscussions(long handle , long arg);
	private native void native_CopyFrom(long handle, long arg0);
	private native void native_Clear(long handle);

	private native void native_delete(long handle);
	private long cppHandle ;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Java-side copy of the repeated field, used only by WrapJObjectToCpp and
	 * NXPopulateCPPToJObject.
	 */
	public ProjectSessions_DiscussionDetails[] discussions ;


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
	public ProjectSessions (NXDatatype _ndt)
	{
		this.cppHandle = _ndt.getcppHandle();
		super.setcppHandle(cppHandle) ;
	}
	
	public ProjectSessions(NXType arg)
	{
		this._nxtype = arg;
	}
	
	public ProjectSessions()
	{
		cppHandle = init_ProjectSessions();
		super.setcppHandle(cppHandle);
		
		
	}
	
	
	public protobuf_array_ProjectSessions_DiscussionDetails getdiscussions()
	{
		long reth = native_getdiscussions(cppHandle);
		// Handle 0 from the native getter is returned as null rather than as an empty container.
		if(reth == 0)
		{
			return null;
		}
		NXDatatype _ndt = new NXDatatype(reth);
		return new protobuf_array_ProjectSessions_DiscussionDetails(_ndt);
	}
	
	public void setdiscussions(protobuf_array_ProjectSessions_DiscussionDetails arg)
	{
		long enc_arg = 0 ;
		if(arg != null)
		{
			enc_arg = arg.getcppHandle(); 
		}
		native_setdiscussions(cppHandle, enc_arg);
	}
	
	public void CopyFrom(ProjectSessions arg0){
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
	@Override
	public void delete() {
		 native_delete(cppHandle);
	}
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		
		// Each call allocates a new native message and overwrites the previous handle.
		cppHandle = init_ProjectSessions();
		
		if(discussions != null)
		{
			// A null discussions array is skipped, which leaves the native repeated field as it
			// was allocated.
			protobuf_array_ProjectSessions_DiscussionDetails pjap0 = new protobuf_array_ProjectSessions_DiscussionDetails();
			pjap0.nxJavaArrayToCPPObject(discussions);
			
			setdiscussions(pjap0);
			
		}
		
	}
	
	
	public void NXPopulateCPPToJObject(boolean isChild)
	{
		{
			 protobuf_array_ProjectSessions_DiscussionDetails pjap0 = getdiscussions() ;
			discussions = pjap0.nxCPPObjectToJavaArray(false);
			
		}
		
		// Deletes the native message only when isChild is true; the handle is zeroed afterwards in
		// every case.
		if(isChild)
			delete();
		
		_nxtype = NXType.VALUE;
		
		cppHandle = 0 ;
		
	}
	
}
