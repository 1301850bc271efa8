/*
 * Holds one frame's placeholder entry, made of a frame id and its list of placeholder data, in a
 * native record addressed by cppHandle. It keeps the same values in public fields. String access
 * goes straight through native calls. The placeholder list moves through a
 * protobuf_array_DocumentPlaceHolder_PlaceHolderData wrapper, filled from a Java array when
 * wrapping and converted back when populating. After NXPopulateCPPToJObject the object is VALUE
 * with cppHandle 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentPlaceHolder_FramePlaceHolder extends Message {

	/**
	 * cppHandle mirrors the Message handle; _nxtype tracks whether the object is backed natively
	 * (PTR) or only by fields (VALUE).
	 */
	private long cppHandle; private NXType _nxtype = NXType.PTR; 

	public DocumentPlaceHolder_FramePlaceHolder(NXDatatype handle) {
		cppHandle = handle.getcppHandle();
		super.setcppHandle(cppHandle); 
	}
	
	/**
	 * cppHandle stays 0 here, so only the public fields are usable.
	 */
	public DocumentPlaceHolder_FramePlaceHolder(NXType nxtype) {
		_nxtype = nxtype;
	}
		
	public DocumentPlaceHolder_FramePlaceHolder() {
		cppHandle = init_DocumentPlaceHolder_FramePlaceHolder();
		super.setcppHandle(cppHandle); 
	}	
	
	public long getcppHandle() {
		return cppHandle;
	}	
	
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}
	
	private native long init_DocumentPlaceHolder_FramePlaceHolder();
	
	public String getframeId() {
				return native_getframeId(cppHandle); 
	}	

	private native String native_getframeId(long cppHandle);	
	
	/**
	 * A 0 handle yields null; otherwise a new wrapper over the native list.
	 */
	public protobuf_array_DocumentPlaceHolder_PlaceHolderData getplaceHolderDatas() {
		long ret_handle = native_getplaceHolderDatas(cppHandle);
		if(ret_handle == 0) return null;
		NXDatatype handle = new NXDatatype(ret_handle);
		 return new protobuf_array_DocumentPlaceHolder_PlaceHolderData(handle); 
	}
	
	private native long native_getplaceHolderDatas(long cpphandle);	
	

	public void setframeId(String aframeId) {
			native_setframeId(cppHandle, aframeId); 
	}

	private native void native_setframeId(long cppHandle, String param);

	/**
	 * Null becomes handle 0; otherwise the wrapper's handle is passed.
	 */
	public void setplaceHolderDatas(protobuf_array_DocumentPlaceHolder_PlaceHolderData aprotobuf_array_DocumentPlaceHolder_PlaceHolderData) {
		long cppParam = 0;
		if(aprotobuf_array_DocumentPlaceHolder_PlaceHolderData != null) {
			cppParam = aprotobuf_array_DocumentPlaceHolder_PlaceHolderData.getcppHandle();
		}
		native_setplaceHolderDatas(cppHandle, cppParam);
	}		

	private native void native_setplaceHolderDatas(long cppHandle, long cppParam);
	
	public void CopyFrom(DocumentPlaceHolder_FramePlaceHolder aDocumentPlaceHolder_FramePlaceHolder) {
		long cppParam = 0;
		if(aDocumentPlaceHolder_FramePlaceHolder != null) {
			cppParam = aDocumentPlaceHolder_FramePlaceHolder.getcppHandle();
		}
		native_CopyFrom(cppHandle, cppParam);
	}			
	
	private native void native_CopyFrom(long cppHandle, long cppParam);
	
	public void Clear() {
		native_Clear(cppHandle);
	}			
	
	private native void native_Clear(long cppHandle);				
	
	public boolean has_frameid() {
			 return native_has_frameid(cppHandle) ; 
	}
	
	private native boolean native_has_frameid(long cppHandle);	
	
	/**
	 * Leaves cppHandle set to the deleted value.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	public String frameId;	
	public DocumentPlaceHolder_PlaceHolderData[] placeHolderDatas;	
	

	/**
	 * Allocates a new record each call. frameId is written only when non-null. The list is copied
	 * into a temporary wrapper before its handle is given to setplaceHolderDatas.
	 */
	public void WrapJObjectToCpp() {

		_nxtype = NXType.PTR;
		cppHandle = init_DocumentPlaceHolder_FramePlaceHolder();
		if(frameId != null) {
					setframeId(frameId);			
		}
		if(placeHolderDatas != null) {
			com.zoho.nexus.commonproto.protobuf_array_DocumentPlaceHolder_PlaceHolderData PjavaLocal = new com.zoho.nexus.commonproto.protobuf_array_DocumentPlaceHolder_PlaceHolderData();
			PjavaLocal.nxJavaArrayToCPPObject(placeHolderDatas);
			setplaceHolderDatas(PjavaLocal);				
		}
		}
	
	/**
	 * frameId is read without a has_frameid check, and the list is always converted because
	 * repeated fields have no has_ check. Passing false keeps the conversion from deleting the
	 * list separately.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {
				frameId = getframeId();
				placeHolderDatas = getplaceHolderDatas().nxCPPObjectToJavaArray(false);
		if(delete) delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
