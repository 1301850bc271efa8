/*
 * Wraps a native notification-details record held behind a long handle, so Java can read and write
 * its project, status, type and organisation parts through native calls. Each getter and setter
 * passes cppHandle to a native method. Nested messages cross as their own handles, with 0 meaning
 * none, and the type enum crosses as an int. WrapJObjectToCpp copies the public fields into a
 * newly allocated native record. NXPopulateCPPToJObject copies the native record back into those
 * fields and then drops the handle, switching the object from native-backed to plain-field use.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Notifications_NotificationDetails extends Message {

	public ProjectLevelNotification project;
	public NotificationStatus status;
	public Notifications_NotificationDetails_NotificationType type;
	public OrgLevelNotification organisation;

	
	/**
	 * Starts as PTR. The NXType constructor can set it directly, WrapJObjectToCpp sets PTR again
	 * and NXPopulateCPPToJObject sets VALUE.
	 */
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Handle of the native record, passed to every native call below. It is 0 for objects built
	 * with the NXType constructor until WrapJObjectToCpp runs, and 0 again after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	
	/**
	 * Adopts the handle of an existing native object instead of allocating one; the getters use
	 * this to wrap nested records.
	 */
	public Notifications_NotificationDetails(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Allocates nothing, so cppHandle stays 0; fill the public fields and then call
	 * WrapJObjectToCpp to create the native record.
	 */
	public Notifications_NotificationDetails(NXType type) {
		this._nxtype = type;
	}
	
	/**
	 * Allocates a fresh native record and stores its handle both here and in the superclass.
	 */
	public Notifications_NotificationDetails() {
		this.cppHandle = init_Notifications_NotificationDetails();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Keeps the superclass copy and this class's own field in step, since getcppHandle reads only
	 * the local field.
	 */
	@Override
	public void setcppHandle(long obj) {
		super.setcppHandle(obj);
		this.cppHandle = obj;
	}
	
	private native long init_Notifications_NotificationDetails();

	/**
	 * A 0 handle from native code means the part is absent and gives null. Otherwise the returned
	 * wrapper shares the native child, and its public fields stay unset until it is populated.
	 */
	public com.zoho.nexus.commonproto.ProjectLevelNotification getproject() {
		long obj = native_getproject(cppHandle); 
		if(obj == 0)
			return null;
		
		NXDatatype nxobj = new NXDatatype(obj);
		return new com.zoho.nexus.commonproto.ProjectLevelNotification(nxobj);
	}
	private native long native_getproject(long cppHandle);

	public com.zoho.nexus.commonproto.NotificationStatus getstatus() {
		long obj = native_getstatus(cppHandle); 
		if(obj == 0)
			return null;
		
		NXDatatype nxobj = new NXDatatype(obj);
		return new com.zoho.nexus.commonproto.NotificationStatus(nxobj);
	}
	private native long native_getstatus(long cppHandle);

	/**
	 * Matches the native int against each constant's native value; a value with no match yields
	 * null.
	 */
	public com.zoho.nexus.commonproto.Notifications_NotificationDetails_NotificationType gettype() {
		return Notifications_NotificationDetails_NotificationType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	private native int native_gettype(long cppHandle);

	public com.zoho.nexus.commonproto.OrgLevelNotification getorganisation() {
		long obj = native_getorganisation(cppHandle); 
		if(obj == 0)
			return null;
		
		NXDatatype nxobj = new NXDatatype(obj);
		return new com.zoho.nexus.commonproto.OrgLevelNotification(nxobj);
	}
	private native long native_getorganisation(long cppHandle);

	/**
	 * A null argument is sent as handle 0.
	 */
	public void setproject(com.zoho.nexus.commonproto.ProjectLevelNotification obj) {
		long nxObj = 0;
		if (obj != null)
		 nxObj = obj.getcppHandle();
		native_setproject(cppHandle, nxObj);
	}
	private native void native_setproject(long cppHandle, long project);

	public void setstatus(com.zoho.nexus.commonproto.NotificationStatus obj) {
		long nxObj = 0;
		if (obj != null)
		 nxObj = obj.getcppHandle();
		native_setstatus(cppHandle, nxObj);
	}
	private native void native_setstatus(long cppHandle, long status);

	/**
	 * Unlike the message setters, a null argument throws NullPointerException here, because
	 * ordinal() is called on it. The int sent is the constant's declaration position.
	 */
	public void settype(com.zoho.nexus.commonproto.Notifications_NotificationDetails_NotificationType obj) {
		native_settype(cppHandle, obj.ordinal());
	}
	private native void native_settype(long cppHandle, int type);

	public void setorganisation(com.zoho.nexus.commonproto.OrgLevelNotification obj) {
		long nxObj = 0;
		if (obj != null)
		 nxObj = obj.getcppHandle();
		native_setorganisation(cppHandle, nxObj);
	}
	private native void native_setorganisation(long cppHandle, long organisation);

	/**
	 * Sends the source's handle, or 0 when the source is null, and leaves the copying itself to
	 * native code.
	 */
	public void CopyFrom(com.zoho.nexus.commonproto.Notifications_NotificationDetails obj){
		long nxObj = 0;
		if (obj != null)
		 nxObj = obj.getcppHandle();
		native_CopyFrom(cppHandle,nxObj);
	}
	private native void native_CopyFrom(long cppHandle,long obj);

	public void Clear(){
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);


	
	public boolean has_project(){
		return native_has_project(cppHandle);
	}
	private native boolean native_has_project(long cppHandle);
	public boolean has_status(){
		return native_has_status(cppHandle);
	}
	private native boolean native_has_status(long cppHandle);
	public boolean has_type(){
		return native_has_type(cppHandle);
	}
	private native boolean native_has_type(long cppHandle);
	public boolean has_organisation(){
		return native_has_organisation(cppHandle);
	}
	private native boolean native_has_organisation(long cppHandle);


	/**
	 * Frees through the current handle but leaves cppHandle unchanged.
	 */
	@Override
	public void delete() {
	    native_delete(cppHandle);
 	}
 	
    private native void native_delete(long cppHandle);
    
    /**
     * Allocates a fresh native record and copies each non-null public field into it. Each nested
     * message is wrapped first, because the setters read its handle; a child built with the NXType
     * constructor would otherwise hand over 0.
     */
    public void WrapJObjectToCpp() {
    	_nxtype = NXType.PTR;
    	cppHandle = init_Notifications_NotificationDetails();
    	if ( project != null ) {
    		project.WrapJObjectToCpp();
    		this.setproject( this.project);
    	}
    	
    	if ( status != null ) {
    		status.WrapJObjectToCpp();
    		this.setstatus( this.status);
    	}
    	
    	if ( type!= null ) {
    		this.settype( this.type);
    	}
    	
    	if ( organisation != null ) {
    		organisation.WrapJObjectToCpp();
    		this.setorganisation( this.organisation);
    	}
    	
    	
    }
	
	/**
	 * Reads the native record into the public fields and recurses into nested messages that are
	 * present, passing false so those children do not free their own handles. Afterwards the
	 * handle is 0, so getters and setters stop reaching native data until WrapJObjectToCpp runs
	 * again.
	 */
	public void NXPopulateCPPToJObject(boolean isChildObj){
		if(has_project()){
			project = getproject();
			project.NXPopulateCPPToJObject(false);
		}
		if(has_status()){
			status = getstatus();
			status.NXPopulateCPPToJObject(false);
		}
		// Read without a has_type check, so a native value that no constant carries leaves type
		// null.
		type = gettype();
		if(has_organisation()){
			organisation = getorganisation();
			organisation.NXPopulateCPPToJObject(false);
		}

		// Only a caller passing true frees the native record; with false it is left to its owner.
		if(isChildObj)
			delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
