/*
 * Mirrors a natively held document metadata record (created time, author, collaboration id,
 * current details) behind a long handle, and can be used in two ways. In handle mode, each getter,
 * setter, has_ check, Clear and CopyFrom passes cppHandle to a private native method. The public
 * fields hold a plain Java copy of the same values. WrapJObjectToCpp allocates a fresh native
 * record and pushes the non-null fields into it, wrapping nested messages first.
 * NXPopulateCPPToJObject pulls the values back into the fields, optionally deletes the record, and
 * sets cppHandle to 0, so handle-mode calls then pass 0 until the next wrap.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocBaseMeta extends Message {

	/**
	 * cppHandle duplicates the handle stored in Message; setcppHandle writes both so the native
	 * calls below, which read this field, act on the same record as the base class. _nxtype is PTR
	 * while the object is backed by a native record and VALUE after NXPopulateCPPToJObject.
	 */
	private long cppHandle; private NXType _nxtype = NXType.PTR; 

	/**
	 * Adopts an existing native handle; no new record is allocated.
	 */
	public DocBaseMeta(NXDatatype handle) {
		cppHandle = handle.getcppHandle();
		super.setcppHandle(cppHandle); 
	}
	
	/**
	 * Leaves cppHandle at 0, so only the public fields mean anything until WrapJObjectToCpp
	 * allocates a record.
	 */
	public DocBaseMeta(NXType nxtype) {
		_nxtype = nxtype;
	}
		
	public DocBaseMeta() {
		cppHandle = init_DocBaseMeta();
		super.setcppHandle(cppHandle); 
	}	
	
	public long getcppHandle() {
		return cppHandle;
	}	
	
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}
	
	private native long init_DocBaseMeta();
	
	/**
	 * A returned handle of 0 yields null; any other handle is wrapped in a new Time over that
	 * native record.
	 */
	public Time getcreatedTime() {
		long ret_handle = native_getcreatedTime(cppHandle);
		if(ret_handle == 0) return null;
		NXDatatype handle = new NXDatatype(ret_handle);
		 return new Time(handle); 
	}
	
	private native long native_getcreatedTime(long cpphandle);
	
	public String getauthor() {
				return native_getauthor(cppHandle); 
	}	

	private native String native_getauthor(long cppHandle);	
	
	public String getcollaborationId() {
				return native_getcollaborationId(cppHandle); 
	}	

	private native String native_getcollaborationId(long cppHandle);	
	
	public DocBaseMeta_CurrentDetails getcurrent() {
		long ret_handle = native_getcurrent(cppHandle);
		if(ret_handle == 0) return null;
		NXDatatype handle = new NXDatatype(ret_handle);
		 return new DocBaseMeta_CurrentDetails(handle); 
	}
	
	private native long native_getcurrent(long cpphandle);	
	

	/**
	 * A null Time is sent as handle 0; otherwise the Time must already hold a handle, which is why
	 * WrapJObjectToCpp wraps createdTime before calling this.
	 */
	public void setcreatedTime(Time aTime) {
		long cppParam = 0;
		if(aTime != null) {
			cppParam = aTime.getcppHandle();
		}
		native_setcreatedTime(cppHandle, cppParam);
	}
	
	private native void native_setcreatedTime(long cppHandle, long cppParam);
	
	public void setauthor(String aauthor) {
			native_setauthor(cppHandle, aauthor); 
	}

	private native void native_setauthor(long cppHandle, String param);

	public void setcollaborationId(String acollaborationId) {
			native_setcollaborationId(cppHandle, acollaborationId); 
	}

	private native void native_setcollaborationId(long cppHandle, String param);

	public void setcurrent(DocBaseMeta_CurrentDetails aDocBaseMeta_CurrentDetails) {
		long cppParam = 0;
		if(aDocBaseMeta_CurrentDetails != null) {
			cppParam = aDocBaseMeta_CurrentDetails.getcppHandle();
		}
		native_setcurrent(cppHandle, cppParam);
	}		

	private native void native_setcurrent(long cppHandle, long cppParam);
	
	/**
	 * A null source is sent as handle 0, the same convention as the message setters.
	 */
	public void CopyFrom(DocBaseMeta aDocBaseMeta) {
		long cppParam = 0;
		if(aDocBaseMeta != null) {
			cppParam = aDocBaseMeta.getcppHandle();
		}
		native_CopyFrom(cppHandle, cppParam);
	}			
	
	private native void native_CopyFrom(long cppHandle, long cppParam);
	
	public void Clear() {
		native_Clear(cppHandle);
	}			
	
	private native void native_Clear(long cppHandle);				
	
	public boolean has_createdtime() {
			 return native_has_createdtime(cppHandle) ; 
	}

	private native boolean native_has_createdtime(long cppHandle);		
	
	public boolean has_author() {
			 return native_has_author(cppHandle) ; 
	}

	private native boolean native_has_author(long cppHandle);		
	
	public boolean has_collaborationid() {
			 return native_has_collaborationid(cppHandle) ; 
	}

	private native boolean native_has_collaborationid(long cppHandle);		

	public boolean has_current() {
			 return native_has_current(cppHandle) ; 
	}
	
	private native boolean native_has_current(long cppHandle);	
	
	/**
	 * cppHandle is not reset here, so the object still holds the old value after the call.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	/**
	 * Java-side copies of the four values; within this class only WrapJObjectToCpp reads them and
	 * only NXPopulateCPPToJObject writes them.
	 */
	public Time createdTime;	
	public String author;
	public String collaborationId;
	public DocBaseMeta_CurrentDetails current;	
	

	/**
	 * Replaces cppHandle with a new record on every call, so any record held before is no longer
	 * referenced by this object. Null fields are skipped and stay unset in the new record.
	 */
	public void WrapJObjectToCpp() {

		_nxtype = NXType.PTR;
		cppHandle = init_DocBaseMeta();
		if(createdTime != null) {
			createdTime.WrapJObjectToCpp();
			setcreatedTime(createdTime);			
		}
		if(author != null) {
			setauthor(author);			
		}
		if(collaborationId != null) {
			setcollaborationId(collaborationId);			
		}
		if(current != null) {
			current.WrapJObjectToCpp();
			setcurrent(current);			
		}
	}
	
	/**
	 * createdTime and current are copied only when their has_ check is true, so an unset one keeps
	 * its previous Java value, while author and collaborationId are read unconditionally. Nested
	 * populates pass false, so only this record's delete is issued. Example: populate(true) reads
	 * all values, calls delete, then sets VALUE and cppHandle 0.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {
		if(has_createdtime()) {
			createdTime = getcreatedTime();
			createdTime.NXPopulateCPPToJObject(false);
		}
		author = getauthor();
		collaborationId = getcollaborationId();
		if(has_current()) {
			current = getcurrent();
			current.NXPopulateCPPToJObject(false);
		}
		if(delete) delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
