/*
 * Wraps a native message describing one discussion: an id, a presenter name, a repeated list of
 * follower strings and a nested DocumentState, reached through the handle in cppHandle. The string
 * fields cross the boundary directly, the follower list goes through a RepeatedField_string
 * container, and presenterState goes through its own wrapper's handle. WrapJObjectToCpp builds a
 * new native object from the public fields. NXPopulateCPPToJObject copies the native values back
 * into them and then detaches the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class ProjectSessions_DiscussionDetails extends Message
{

	private native long init_ProjectSessions_DiscussionDetails();
	private native String native_getid(long handle);
	private native String native_getpresenter(long handle);
	private native long native_getfollowers(long handle);
	private native long native_getpresenterState(long handle);
	private native void native_setid(long handle , String arg);
	private native void native_setpresenter(long handle , String arg);
	private native void native_setfollowers(long handle , long arg);
	private native void native_setpresenterState(long handle , long arg);
	private native void native_CopyFrom(long handle, long arg0);
	private native void native_Clear(long handle);
	private native boolean  native_has_id(long handle);
	private native boolean  native_has_presenter(long handle);
	private native boolean  native_has_presenterstate(long handle);

	private native void native_delete(long handle);
	/**
	 * Handle for every native call; it is 0 after the NXType constructor and after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle ;
	private NXType _nxtype = NXType.PTR;
	public String id ;

	public String presenter ;

	/**
	 * Java-side copy of the repeated string field; the get/set methods use RepeatedField_string
	 * instead.
	 */
	public String[] followers ;

	public DocumentState presenterState ;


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
	public ProjectSessions_DiscussionDetails (NXDatatype _ndt)
	{
		this.cppHandle = _ndt.getcppHandle();
		super.setcppHandle(cppHandle) ;
	}
	
	/**
	 * Creates no native object, so any accessor called before WrapJObjectToCpp uses handle 0.
	 */
	public ProjectSessions_DiscussionDetails(NXType arg)
	{
		this._nxtype = arg;
	}
	
	public ProjectSessions_DiscussionDetails()
	{
		cppHandle = init_ProjectSessions_DiscussionDetails();
		super.setcppHandle(cppHandle);
		
		
	}
	
	
	public String getid()
	{
		return native_getid(cppHandle);
		}
	
	public String getpresenter()
	{
		return native_getpresenter(cppHandle);
		}
	
	public RepeatedField_string getfollowers()
	{
		// Handle 0 means the native side returned no container, and this is reported as null.
		long reth = native_getfollowers(cppHandle);
		if(reth == 0)
		{
			return null;
		}
		NXDatatype _ndt = new NXDatatype(reth);
		return new RepeatedField_string(_ndt);
	}
	
	public DocumentState getpresenterState()
	{
		long reth = native_getpresenterState(cppHandle);
		if(reth == 0)
		{
			return null;
		}
		NXDatatype _ndt = new NXDatatype(reth);
		return new DocumentState(_ndt);
	}
	
	public void setid(String arg)
	{
		 native_setid(cppHandle,arg);
	}
	
	public void setpresenter(String arg)
	{
		 native_setpresenter(cppHandle,arg);
	}
	
	public void setfollowers(RepeatedField_string arg)
	{
		// Null is sent as handle 0; otherwise the container's existing native handle is passed.
		long enc_arg = 0 ;
		if(arg != null)
		{
			enc_arg = arg.getcppHandle(); 
		}
		native_setfollowers(cppHandle, enc_arg);
	}
	
	public void setpresenterState(DocumentState arg)
	{
		long enc_arg = 0 ;
		if(arg != null)
		{
			enc_arg = arg.getcppHandle(); 
		}
		native_setpresenterState(cppHandle, enc_arg);
	}
	
	public void CopyFrom(ProjectSessions_DiscussionDetails arg0){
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
	public boolean has_presenter() {
		return  native_has_presenter(cppHandle);
	}
	public boolean has_presenterstate() {
		return  native_has_presenterstate(cppHandle);
	}
	@Override
	public void delete() {
		 native_delete(cppHandle);
	}
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		
		cppHandle = init_ProjectSessions_DiscussionDetails();
		
		if(id != null)
		{	
			setid(id);
		}
		
		// Null strings are skipped, so the native field is left as it was allocated.
		if(presenter != null)
		{	
			setpresenter(presenter);
		}
		
		if(followers != null)
		{
			// Packs the follower array into a new native string container before storing that
			// container's handle.
			RepeatedField_string pjap0 = new RepeatedField_string();
			pjap0.nxJavaArrayToCPPObject(followers);
			
			setfollowers(pjap0);
			
		}
		
		if(presenterState != null)
		{
			// presenterState must be wrapped first so that getcppHandle gives setpresenterState
			// its new native handle.
			presenterState.WrapJObjectToCpp();
			
			setpresenterState(presenterState);
		}
		
	}
	
	
	public void NXPopulateCPPToJObject(boolean isChild)
	{
		// id and presenter are read with no has_ check. Only presenterState is guarded, because
		// getpresenterState returns null when it is missing and the next line calls into it.
		id = getid();
		
		presenter = getpresenter();
		
		{
			 RepeatedField_string pjap0 = getfollowers() ;
			followers = pjap0.nxCPPObjectToJavaArray(false);
			
		}
		
		if(has_presenterstate())
		{
			presenterState = getpresenterState();
			presenterState.NXPopulateCPPToJObject(false);
		}
		
		// delete runs before cppHandle is zeroed, because it frees the object that the handle
		// points to.
		if(isChild)
			delete();
		
		_nxtype = NXType.VALUE;
		
		cppHandle = 0 ;
		
	}
	
}
