/*
 * Holds a single placeholder entry, made of a relation id, content text and a list of parent ids,
 * in a native record reached through cppHandle. It mirrors these into public fields. The two
 * strings go straight through native getters and setters. The parent ids travel as a
 * RepeatedField_string wrapper, filled from a String array by WrapJObjectToCpp and turned back
 * into an array by NXPopulateCPPToJObject. After populating, the object is VALUE with cppHandle 0
 * and no longer tied to the record.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class DocumentPlaceHolder_PlaceHolderData extends Message {

	/**
	 * The handle is stored both here and in Message via the constructors and setcppHandle.
	 */
	private long cppHandle; private NXType _nxtype = NXType.PTR; 

	public DocumentPlaceHolder_PlaceHolderData(NXDatatype handle) {
		cppHandle = handle.getcppHandle();
		super.setcppHandle(cppHandle); 
	}
	
	/**
	 * Creates a field-only object with cppHandle 0; WrapJObjectToCpp must run before any native
	 * accessor.
	 */
	public DocumentPlaceHolder_PlaceHolderData(NXType nxtype) {
		_nxtype = nxtype;
	}
		
	public DocumentPlaceHolder_PlaceHolderData() {
		cppHandle = init_DocumentPlaceHolder_PlaceHolderData();
		super.setcppHandle(cppHandle); 
	}	
	
	public long getcppHandle() {
		return cppHandle;
	}	
	
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}
	
	private native long init_DocumentPlaceHolder_PlaceHolderData();
	
	public String getrelId() {
				return native_getrelId(cppHandle); 
	}	

	private native String native_getrelId(long cppHandle);	
	
	public String getcontent() {
				return native_getcontent(cppHandle); 
	}	

	private native String native_getcontent(long cppHandle);	
	
	/**
	 * A 0 handle returns null; otherwise a RepeatedField_string wrapper over the native list.
	 */
	public RepeatedField_string getparentIds() {
		long ret_handle = native_getparentIds(cppHandle);
		if(ret_handle == 0) return null;
		NXDatatype handle = new NXDatatype(ret_handle);
		 return new RepeatedField_string(handle); 
	}
	
	private native long native_getparentIds(long cpphandle);	
	

	public void setrelId(String arelId) {
			native_setrelId(cppHandle, arelId); 
	}

	private native void native_setrelId(long cppHandle, String param);

	public void setcontent(String acontent) {
			native_setcontent(cppHandle, acontent); 
	}

	private native void native_setcontent(long cppHandle, String param);

	/**
	 * Passes handle 0 for a null list.
	 */
	public void setparentIds(RepeatedField_string aRepeatedField_string) {
		long cppParam = 0;
		if(aRepeatedField_string != null) {
			cppParam = aRepeatedField_string.getcppHandle();
		}
		native_setparentIds(cppHandle, cppParam);
	}		

	private native void native_setparentIds(long cppHandle, long cppParam);
	
	public void CopyFrom(DocumentPlaceHolder_PlaceHolderData aDocumentPlaceHolder_PlaceHolderData) {
		long cppParam = 0;
		if(aDocumentPlaceHolder_PlaceHolderData != null) {
			cppParam = aDocumentPlaceHolder_PlaceHolderData.getcppHandle();
		}
		native_CopyFrom(cppHandle, cppParam);
	}			
	
	private native void native_CopyFrom(long cppHandle, long cppParam);
	
	public void Clear() {
		native_Clear(cppHandle);
	}			
	
	private native void native_Clear(long cppHandle);				
	
	public boolean has_relid() {
			 return native_has_relid(cppHandle) ; 
	}
	
	private native boolean native_has_relid(long cppHandle);	
	
	public boolean has_content() {
			 return native_has_content(cppHandle) ; 
	}
	
	private native boolean native_has_content(long cppHandle);	
	
	/**
	 * cppHandle is not cleared by this call.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	/**
	 * Field copies; a null value is skipped by WrapJObjectToCpp and left unset in the native
	 * record.
	 */
	public String relId;	
	public String content;	
	public String[] parentIds;	
	

	/**
	 * Allocates a new record, writes relId and content only when non-null, then fills a temporary
	 * RepeatedField_string from parentIds and passes its handle. Example: parentIds of length 0
	 * still creates and sets an empty list, while null skips the setter.
	 */
	public void WrapJObjectToCpp() {

		_nxtype = NXType.PTR;
		cppHandle = init_DocumentPlaceHolder_PlaceHolderData();
		if(relId != null) {
					setrelId(relId);			
		}
		if(content != null) {
					setcontent(content);			
		}
		if(parentIds != null) {
			RepeatedField_string PjavaLocal = new RepeatedField_string();
			PjavaLocal.nxJavaArrayToCPPObject(parentIds);
			setparentIds(PjavaLocal);				
		}
		}
	
	/**
	 * relId and content are read without consulting has_relid or has_content. parentIds is always
	 * converted back to an array. delete, if requested, runs only after every value has been
	 * copied out.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {
				relId = getrelId();
				content = getcontent();
				parentIds = getparentIds().nxCPPObjectToJavaArray(false);
		if(delete) delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
