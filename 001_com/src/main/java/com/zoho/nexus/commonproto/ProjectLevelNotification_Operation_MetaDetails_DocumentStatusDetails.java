/*
 * Wraps a native status-details record through a long handle. The record has three fields: a
 * current status enum, a previous status enum and a notes string. Each get and set forwards to a
 * native method keyed by cppHandle, and enum values pass through getEnumFromOrdinal.
 * WrapJObjectToCpp moves the public Java fields into a newly allocated native object.
 * NXPopulateCPPToJObject copies the native values back into those fields and then sets cppHandle
 * to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails extends Message {

	
	/**
	 * Java-side copies of the native fields, read by WrapJObjectToCpp and filled by
	 * NXPopulateCPPToJObject; the get and set methods ignore them and go straight to native
	 * memory.
	 */
	public DocumentStatusField_DocumentStatusType statusType;
	public DocumentStatusField_DocumentStatusType previousStatusType;
	public String notes;

	private long cppHandle ; // To keep track if JAVA-DATA or CPP-DATA is valid
	private NXType _nxtype=NXType.PTR;

	/**
	 * Adopts the handle of an existing native object instead of allocating one, so both wrappers
	 * then refer to the same native data.
	 */
	public ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails(NXDatatype copy_datatype){
		cppHandle = copy_datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Records the type only; cppHandle keeps its default of 0 until WrapJObjectToCpp or
	 * setcppHandle gives it a native object.
	 */
	public ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails(NXType type){
		_nxtype = type;
	}

	public ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails(){
		cppHandle = init_ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle(){
		return cppHandle;
	}

	/**
	 * Updates both the base class and the local field, because getcppHandle and every native call
	 * in this class read the local field.
	 */
	public void setcppHandle(long ptr){
		super.setcppHandle(ptr);
		cppHandle=ptr;
	}

	private native long init_ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails();

	
	public DocumentStatusField_DocumentStatusType getstatusType(){
		// Maps the native integer through the enum's native-value table; a value that matches no
		// constant yields null.
		return DocumentStatusField_DocumentStatusType.getEnumFromOrdinal(native_getstatusType(cppHandle));
	}	

	private native int native_getstatusType(long cppHandle);

	
	public DocumentStatusField_DocumentStatusType getpreviousStatusType(){
		return DocumentStatusField_DocumentStatusType.getEnumFromOrdinal(native_getpreviousStatusType(cppHandle));
	}	

	private native int native_getpreviousStatusType(long cppHandle);

	
	public String getnotes(){
		return native_getnotes(cppHandle);
	}	

	private native String native_getnotes(long cppHandle);
	
	public void setstatusType(DocumentStatusField_DocumentStatusType val){
		// Passes val.ordinal(); a null val throws NullPointerException before any native call is
		// made.
		native_setstatusType(cppHandle,val.ordinal());
	}	

	private native void native_setstatusType(long cppHandle,int val);
	
	public void setpreviousStatusType(DocumentStatusField_DocumentStatusType val){
		native_setpreviousStatusType(cppHandle,val.ordinal());
	}	

	private native void native_setpreviousStatusType(long cppHandle,int val);
	
	public void setnotes(String val){
		native_setnotes(cppHandle,val);
	}	

	private native void native_setnotes(long cppHandle,String val);


	/**
	 * A null source is sent to native code as handle 0.
	 */
	public void CopyFrom(ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails copy_from){
		long handle = 0L;
		if(copy_from!=null){
			handle = copy_from.getcppHandle();
		}
		native_CopyFrom(cppHandle,handle);
	}

	private native void native_CopyFrom(long cppHandle, long from_cppHandle);

	public void Clear(){
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);

	public boolean has_statustype(){
		return native_has_statustype(cppHandle);
	}

	private native boolean native_has_statustype(long cppHandle);

	public boolean has_previousstatustype(){
		return native_has_previousstatustype(cppHandle);
	}

	private native boolean native_has_previousstatustype(long cppHandle);

	public boolean has_notes(){
		return native_has_notes(cppHandle);
	}

	private native boolean native_has_notes(long cppHandle);
	
	public void delete(){
		native_delete(cppHandle);		
	}
	private native void native_delete(long cppHandle);

	
	public void WrapJObjectToCpp(){
		// Starts from a freshly allocated native object and writes only non-null Java fields, so
		// fields left null are never set on the native side.
		_nxtype=NXType.PTR;
		cppHandle = init_ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails();

		
			if(statusType != null){
				setstatusType(statusType);
			}

		
			if(previousStatusType != null){
				setpreviousStatusType(previousStatusType);
			}

		
			if(notes != null){
				setnotes(notes);
			}

	}

	public void NXPopulateCPPToJObject(boolean shouldDelete){
		
			// All reads happen while the handle is still live, before delete may free the native
			// object.
			statusType = getstatusType();

		
			previousStatusType = getpreviousStatusType();

		
			notes = getnotes();

		if(shouldDelete)
		{
			this.delete();
		}
		// Marks the data as held in the Java fields; with cppHandle at 0, any later accessor call
		// passes a zero handle.
		_nxtype=NXType.VALUE;
		cppHandle = 0L;
	}
}
