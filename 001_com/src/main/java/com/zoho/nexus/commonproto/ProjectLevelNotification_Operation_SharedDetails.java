/*
 * Holds sharing details in a native object reached by cppHandle, or in the public fields: a
 * permission enum, sharedBy and performedBy strings, and a repeated memberDetails list. Scalar
 * accessors call native methods directly. The list goes through a protobuf_array_MemberDetails
 * wrapper, built from the Java array on the way in and turned back into a MemberDetails array on
 * the way out. WrapJObjectToCpp and NXPopulateCPPToJObject perform the two conversions, and the
 * second also releases the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelNotification_Operation_SharedDetails extends Message {

	
	public OperationFields_ShareOperationType permission;
	public String sharedBy;
	/**
	 * Java-side copy of the repeated field; in native form it is reached through getmemberDetails
	 * and setmemberDetails, which take the array wrapper type instead of MemberDetails[].
	 */
	public MemberDetails[] memberDetails;
	public String performedBy;

	private long cppHandle ; // To keep track if JAVA-DATA or CPP-DATA is valid
	private NXType _nxtype=NXType.PTR;

	public ProjectLevelNotification_Operation_SharedDetails(NXDatatype copy_datatype){
		cppHandle = copy_datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public ProjectLevelNotification_Operation_SharedDetails(NXType type){
		_nxtype = type;
	}

	public ProjectLevelNotification_Operation_SharedDetails(){
		cppHandle = init_ProjectLevelNotification_Operation_SharedDetails();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long ptr){
		super.setcppHandle(ptr);
		cppHandle=ptr;
	}

	private native long init_ProjectLevelNotification_Operation_SharedDetails();

	
	public OperationFields_ShareOperationType getpermission(){
		return OperationFields_ShareOperationType.getEnumFromOrdinal(native_getpermission(cppHandle));
	}	

	private native int native_getpermission(long cppHandle);

	
	public String getsharedBy(){
		return native_getsharedBy(cppHandle);
	}	

	private native String native_getsharedBy(long cppHandle);

	
	public protobuf_array_MemberDetails getmemberDetails(){
		// A native result of 0 means there is no list object and yields null; any other value is
		// wrapped in an NXDatatype and handed to the array wrapper's constructor.
		long ret = native_getmemberDetails(cppHandle);
		if(ret == 0L){
			return null;
		}
		NXDatatype retValue = new NXDatatype(ret);
		return new protobuf_array_MemberDetails(retValue);
	}

	private native long native_getmemberDetails(long cppHandle);

	
	public String getperformedBy(){
		return native_getperformedBy(cppHandle);
	}	

	private native String native_getperformedBy(long cppHandle);
	
	public void setpermission(OperationFields_ShareOperationType val){
		// A null permission throws NullPointerException from val.ordinal().
		native_setpermission(cppHandle,val.ordinal());
	}	

	private native void native_setpermission(long cppHandle,int val);
	
	public void setsharedBy(String val){
		native_setsharedBy(cppHandle,val);
	}	

	private native void native_setsharedBy(long cppHandle,String val);

	public void setmemberDetails(protobuf_array_MemberDetails val){
		// A null list is passed to native code as handle 0.
		long handle = 0L;
		if(val != null){
			handle = val.getcppHandle();
		}
		native_setmemberDetails(cppHandle,handle);
	}	

	private native void native_setmemberDetails(long cppHandle,long val);
	
	public void setperformedBy(String val){
		native_setperformedBy(cppHandle,val);
	}	

	private native void native_setperformedBy(long cppHandle,String val);


	public void CopyFrom(ProjectLevelNotification_Operation_SharedDetails copy_from){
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

	/**
	 * Presence checks exist for the three scalar fields; none is exposed for the memberDetails
	 * list.
	 */
	public boolean has_permission(){
		return native_has_permission(cppHandle);
	}

	private native boolean native_has_permission(long cppHandle);

	public boolean has_sharedby(){
		return native_has_sharedby(cppHandle);
	}

	private native boolean native_has_sharedby(long cppHandle);

	public boolean has_performedby(){
		return native_has_performedby(cppHandle);
	}

	private native boolean native_has_performedby(long cppHandle);
	
	public void delete(){
		native_delete(cppHandle);		
	}
	private native void native_delete(long cppHandle);

	
	public void WrapJObjectToCpp(){
		_nxtype=NXType.PTR;
		cppHandle = init_ProjectLevelNotification_Operation_SharedDetails();

		
			if(permission != null){
				setpermission(permission);
			}

		
			if(sharedBy != null){
				setsharedBy(sharedBy);
			}

		
			if(memberDetails != null){
				// Builds a native list from the Java array, then stores that list's handle in this
				// object through setmemberDetails.
				protobuf_array_MemberDetails memberDetails_array = new protobuf_array_MemberDetails();
				memberDetails_array.nxJavaArrayToCPPObject(memberDetails);
				setmemberDetails(memberDetails_array);
			}

		
			if(performedBy != null){
				setperformedBy(performedBy);
			}

	}

	public void NXPopulateCPPToJObject(boolean shouldDelete){
		
			permission = getpermission();

		
			sharedBy = getsharedBy();

		
			protobuf_array_MemberDetails memberDetails_array = getmemberDetails();
			// A null wrapper, meaning native handle 0, leaves memberDetails null rather than an
			// empty array.
			memberDetails = memberDetails_array != null ? memberDetails_array.nxCPPObjectToJavaArray(false) : null;

		
			performedBy = getperformedBy();

		if(shouldDelete)
		{
			this.delete();
		}
		// From here on the public fields hold the data, and any later native call receives handle
		// 0.
		_nxtype=NXType.VALUE;
		cppHandle = 0L;
	}
}
