/*
 * Represents document placeholders as two repeated collections, frame placeholders and placeholder
 * data, held in a native record through cppHandle. Each collection travels as a protobuf_array
 * wrapper handle on the native side and as a plain Java array in the public fields.
 * WrapJObjectToCpp allocates a record, then for each non-null array builds a wrapper, fills it
 * from the array and hands its handle to the setter. NXPopulateCPPToJObject converts both wrappers
 * back into arrays and then detaches the object from its native record.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentPlaceHolder extends Message {

	/**
	 * Kept alongside the handle in Message; setcppHandle updates both.
	 */
	private long cppHandle; private NXType _nxtype = NXType.PTR; 

	public DocumentPlaceHolder(NXDatatype handle) {
		cppHandle = handle.getcppHandle();
		super.setcppHandle(cppHandle); 
	}
	
	/**
	 * No record is allocated here; fill the arrays and call WrapJObjectToCpp to create one.
	 */
	public DocumentPlaceHolder(NXType nxtype) {
		_nxtype = nxtype;
	}
		
	public DocumentPlaceHolder() {
		cppHandle = init_DocumentPlaceHolder();
		super.setcppHandle(cppHandle); 
	}	
	
	public long getcppHandle() {
		return cppHandle;
	}	
	
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}
	
	private native long init_DocumentPlaceHolder();
	
	/**
	 * Returns null for a 0 handle, otherwise a wrapper over the native repeated field.
	 */
	public protobuf_array_DocumentPlaceHolder_FramePlaceHolder getframePlaceHolders() {
		long ret_handle = native_getframePlaceHolders(cppHandle);
		if(ret_handle == 0) return null;
		NXDatatype handle = new NXDatatype(ret_handle);
		 return new protobuf_array_DocumentPlaceHolder_FramePlaceHolder(handle); 
	}
	
	private native long native_getframePlaceHolders(long cpphandle);
	
	public protobuf_array_DocumentPlaceHolder_PlaceHolderData getplaceHolderDatas() {
		long ret_handle = native_getplaceHolderDatas(cppHandle);
		if(ret_handle == 0) return null;
		NXDatatype handle = new NXDatatype(ret_handle);
		 return new protobuf_array_DocumentPlaceHolder_PlaceHolderData(handle); 
	}
	
	private native long native_getplaceHolderDatas(long cpphandle);	
	

	/**
	 * A null wrapper is passed as handle 0.
	 */
	public void setframePlaceHolders(protobuf_array_DocumentPlaceHolder_FramePlaceHolder aprotobuf_array_DocumentPlaceHolder_FramePlaceHolder) {
		long cppParam = 0;
		if(aprotobuf_array_DocumentPlaceHolder_FramePlaceHolder != null) {
			cppParam = aprotobuf_array_DocumentPlaceHolder_FramePlaceHolder.getcppHandle();
		}
		native_setframePlaceHolders(cppHandle, cppParam);
	}
	
	private native void native_setframePlaceHolders(long cppHandle, long cppParam);
	
	public void setplaceHolderDatas(protobuf_array_DocumentPlaceHolder_PlaceHolderData aprotobuf_array_DocumentPlaceHolder_PlaceHolderData) {
		long cppParam = 0;
		if(aprotobuf_array_DocumentPlaceHolder_PlaceHolderData != null) {
			cppParam = aprotobuf_array_DocumentPlaceHolder_PlaceHolderData.getcppHandle();
		}
		native_setplaceHolderDatas(cppHandle, cppParam);
	}		

	private native void native_setplaceHolderDatas(long cppHandle, long cppParam);
	
	/**
	 * A null source is sent as handle 0.
	 */
	public void CopyFrom(DocumentPlaceHolder aDocumentPlaceHolder) {
		long cppParam = 0;
		if(aDocumentPlaceHolder != null) {
			cppParam = aDocumentPlaceHolder.getcppHandle();
		}
		native_CopyFrom(cppHandle, cppParam);
	}			
	
	private native void native_CopyFrom(long cppHandle, long cppParam);
	
	public void Clear() {
		native_Clear(cppHandle);
	}			
	
	private native void native_Clear(long cppHandle);				
	
	/**
	 * cppHandle keeps its value after this call.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	/**
	 * Java array forms of the two repeated fields; null means the field is not pushed by
	 * WrapJObjectToCpp.
	 */
	public DocumentPlaceHolder_FramePlaceHolder[] framePlaceHolders;	
	public DocumentPlaceHolder_PlaceHolderData[] placeHolderDatas;	
	

	/**
	 * A new temporary wrapper is created for each array and filled by nxJavaArrayToCPPObject
	 * before its handle is passed on; the array must be converted before the setter runs, or the
	 * setter would receive an empty wrapper. An empty, non-null array still produces a wrapper and
	 * a setter call.
	 */
	public void WrapJObjectToCpp() {

		_nxtype = NXType.PTR;
		cppHandle = init_DocumentPlaceHolder();
		if(framePlaceHolders != null) {
			com.zoho.nexus.commonproto.protobuf_array_DocumentPlaceHolder_FramePlaceHolder PjavaLocal = new com.zoho.nexus.commonproto.protobuf_array_DocumentPlaceHolder_FramePlaceHolder();
			PjavaLocal.nxJavaArrayToCPPObject(framePlaceHolders);
			setframePlaceHolders(PjavaLocal);				
		}
		if(placeHolderDatas != null) {
			com.zoho.nexus.commonproto.protobuf_array_DocumentPlaceHolder_PlaceHolderData PjavaLocal = new com.zoho.nexus.commonproto.protobuf_array_DocumentPlaceHolder_PlaceHolderData();
			PjavaLocal.nxJavaArrayToCPPObject(placeHolderDatas);
			setplaceHolderDatas(PjavaLocal);				
		}
		}
	
	/**
	 * No has_ checks exist for repeated fields, so both are always converted back to arrays.
	 * Conversion passes false, so the wrappers are not deleted separately from this record.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {
		framePlaceHolders = getframePlaceHolders().nxCPPObjectToJavaArray(false);
		placeHolderDatas = getplaceHolderDatas().nxCPPObjectToJavaArray(false);
		if(delete) delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
