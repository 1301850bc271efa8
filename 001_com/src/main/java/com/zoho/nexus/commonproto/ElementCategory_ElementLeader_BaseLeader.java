/*
 * Wraps a native message with two string fields, an id and a document id, addressed through a long
 * handle that every native-backed method passes on. WrapJObjectToCpp creates a native object and
 * copies in any non-null public strings. NXPopulateCPPToJObject copies both strings back into the
 * public fields, may delete the native object, and clears the handle.
 * ElementCategory_ElementLeader drives both methods for its baseLeader field.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ElementCategory_ElementLeader_BaseLeader extends Message{
	
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * ElementCategory_ElementLeader.getbaseLeader uses this to wrap the handle it gets from native
	 * code; nothing is allocated here.
	 */
	public ElementCategory_ElementLeader_BaseLeader(NXDatatype nxobject) {
		cppHandle = nxobject.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public ElementCategory_ElementLeader_BaseLeader(NXType nxtype) {
		_nxtype = nxtype;
	}
	
	public ElementCategory_ElementLeader_BaseLeader() {
		
		cppHandle = init_ElementCategory_ElementLeader_BaseLeader();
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
		
	private native long init_ElementCategory_ElementLeader_BaseLeader();
		
	public String getid() {
			return native_getid(cppHandle);
		}
		private native String native_getid(long cppHandle);
		public String getdocumentId() {
			return native_getdocumentId(cppHandle);
		}
		private native String native_getdocumentId(long cppHandle);
		public void setid(String byteArrays) {
	    	native_setid(cppHandle, byteArrays);
		}
		private native void native_setid(long cppHandle, String byteArrays);
		public void setdocumentId(String byteArrays) {
	    	native_setdocumentId(cppHandle, byteArrays);
		}
		private native void native_setdocumentId(long cppHandle, String byteArrays);
		/**
		 * A null message is sent as handle 0.
		 */
		public void CopyFrom(ElementCategory_ElementLeader_BaseLeader msg) {
			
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
		public boolean has_id() {
			return native_has_id(cppHandle);
			}
			private native boolean native_has_id(long cppHandle);
			public boolean has_documentid() {
			return native_has_documentid(cppHandle);
			}
			private native boolean native_has_documentid(long cppHandle);
			public void delete() {
			native_delete(cppHandle);
			}
		private native void native_delete(long cppHandle);
		public void WrapJObjectToCpp()
		{
			_nxtype = NXType.PTR;
			cppHandle = init_ElementCategory_ElementLeader_BaseLeader();
		    // Null strings are skipped, so they stay unset in the new native object.
		    if(id != null)
			{
				setid(id);
			}
		    if(documentId != null)
			{
				setdocumentId(documentId);
			}
		}
		public void NXPopulateCPPToJObject(boolean b)
		{
			this.id = this.getid();
			this.documentId = this.getdocumentId();
			// When ElementCategory_ElementLeader calls this, b is false, so this call does not
			// delete the native object, but the handle here is still set to 0.
			if(b)
			{
				delete();
			}
			_nxtype = NXType.VALUE;
			cppHandle = 0;
		}
	 public String id;
	 public String documentId;
}
