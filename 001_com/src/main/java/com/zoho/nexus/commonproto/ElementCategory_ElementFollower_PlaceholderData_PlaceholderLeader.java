/*
 * Wraps a native message holding two string fields, a placeholder id and a leader id, addressed by
 * a long handle. Getters, setters, has_ checks, CopyFrom, Clear and delete each pass the handle to
 * a matching native method. WrapJObjectToCpp allocates a native object and copies the non-null
 * public strings into it. NXPopulateCPPToJObject reads both strings back into the public fields,
 * optionally deletes the native object, and sets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader extends Message{
	
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Wraps a native object that already exists; nothing is allocated here.
	 */
	public ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader(NXDatatype nxobject) {
		cppHandle = nxobject.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * No native object is created; the handle stays 0 until WrapJObjectToCpp allocates one.
	 */
	public ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader(NXType nxtype) {
		_nxtype = nxtype;
	}
	
	public ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader() {
		
		cppHandle = init_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader();
		super.setcppHandle(cppHandle);
	}
		@Override
		public long getcppHandle()
		{
			return cppHandle;
		}
		@Override
		public void setcppHandle(long cppHandle)
		{
			super.setcppHandle(cppHandle);
			this.cppHandle = cppHandle;	
		}
		
	private native long init_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader();
		
	public String getplaceholderId() {
			return native_getplaceholderId(cppHandle);
		}
		private native String native_getplaceholderId(long cppHandle);
		public String getleaderId() {
			return native_getleaderId(cppHandle);
		}
		private native String native_getleaderId(long cppHandle);
		public void setplaceholderId(String byteArrays) {
	    	native_setplaceholderId(cppHandle, byteArrays);
		}
		private native void native_setplaceholderId(long cppHandle, String byteArrays);
		public void setleaderId(String byteArrays) {
	    	native_setleaderId(cppHandle, byteArrays);
		}
		private native void native_setleaderId(long cppHandle, String byteArrays);
		/**
		 * A null message is sent as handle 0.
		 */
		public void CopyFrom(ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader msg) {
			
			long obj_handle = 0;
			
			if (msg != null)
			{
				obj_handle = msg.getcppHandle();
			}

			native_CopyFrom(cppHandle, obj_handle);
		}
		private native void native_CopyFrom(long cppHandle, long other_cppHandle);
		public void Clear() {
			native_Clear(cppHandle);
		}
		private native void native_Clear(long cppHandle);
		/**
		 * Reports whether a field is present on the native side, which is separate from the value
		 * the getter returns.
		 */
		public boolean has_placeholderid() {
			return native_has_placeholderid(cppHandle);
			}
			private native boolean native_has_placeholderid(long cppHandle);
			public boolean has_leaderid() {
			return native_has_leaderid(cppHandle);
			}
			private native boolean native_has_leaderid(long cppHandle);
			public void delete() {
			native_delete(cppHandle);
			}
		private native void native_delete(long cppHandle);
		public void WrapJObjectToCpp()
		{
			_nxtype = NXType.PTR;
			cppHandle = init_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader();
		    // Null strings are skipped, so those fields stay unset on the new native object.
		    if(placeholderId != null)
			{
				setplaceholderId(placeholderId);
			}
		    if(leaderId != null)
			{
				setleaderId(leaderId);
			}
		}
		public void NXPopulateCPPToJObject(boolean b)
		{
			// Both strings are read without a presence check, so the fields take whatever the
			// native getters return for unset fields.
			this.placeholderId = this.getplaceholderId();
			this.leaderId = this.getleaderId();
			if(b)
			{
				delete();
			}
			// After this the wrapper holds no native handle, and its data lives only in the public
			// fields.
			_nxtype = NXType.VALUE;
			cppHandle = 0;
		}
	 public String placeholderId;
	 public String leaderId;
}
