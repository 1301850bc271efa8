/*
 * Keeps an int index, a string id, a boolean flag and an operation type enum in a native record
 * reached through cppHandle, with public fields for a detached copy. Accessors go straight to
 * native. The enum crosses as an int in both directions. WrapJObjectToCpp writes the fields into a
 * newly allocated record. NXPopulateCPPToJObject reads them back, optionally frees the record,
 * sets _nxtype to VALUE and zeroes the handle.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.collaborationproto.DocumentContentOperation_Component_OperationType;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CommentAccessMappingData {

	private long cppHandle;
    private NXType _nxtype = NXType.PTR;
	public int index;
	public  String  listId;
	public boolean isOwnDelta;
	public DocumentContentOperation_Component_OperationType operationType;

	public CommentAccessMappingData(NXDatatype nxobject) {
		cppHandle = nxobject.getcppHandle();
	}

	public CommentAccessMappingData(NXType nXType) {
		_nxtype = nXType;
	}

	public CommentAccessMappingData() {
		cppHandle = init_CommentAccessMappingData();
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_CommentAccessMappingData();

	public int getindex() {
		return native_getindex(cppHandle);
	}

	private native int native_getindex(long cppHandle);

	public  String  getlistId() {
		return native_getlistId(cppHandle);
	}

	private native String  native_getlistId(long cppHandle);

	public boolean getisOwnDelta() {
		return native_getisOwnDelta(cppHandle);
	}

	private native boolean native_getisOwnDelta(long cppHandle);

	public DocumentContentOperation_Component_OperationType getoperationType() {
		// The int from native is turned back into a constant through the enum's getEnumFromOrdinal
		// lookup, not through values()[n].
		return DocumentContentOperation_Component_OperationType.getEnumFromOrdinal(native_getoperationType(cppHandle));
	}

	private native int native_getoperationType(long cppHandle);


	public void setindex(int nativeVal) {
		native_setindex(cppHandle, nativeVal);
	}

	private native void native_setindex(long cppHandle,int nativeVal);

	public void setlistId( String  nativeVal) {
		native_setlistId(cppHandle, nativeVal);
	}

	private native void native_setlistId(long cppHandle,  String  nativeVal);

	public void setisOwnDelta(boolean nativeVal) {
		native_setisOwnDelta(cppHandle, nativeVal);
	}

	private native void native_setisOwnDelta(long cppHandle,boolean nativeVal);

	public void setoperationType(DocumentContentOperation_Component_OperationType nativeVal) {
		// The constant is sent as its Java ordinal(), its position in declaration order. A null
		// nativeVal throws NullPointerException before native is reached.
		native_setoperationType(cppHandle, nativeVal.ordinal());
	}

	private native void native_setoperationType(long cppHandle,int nativeVal);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * index and isOwnDelta are always written, so their defaults 0 and false reach native. listId
	 * and operationType are skipped when null, which also keeps setoperationType from throwing.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_CommentAccessMappingData();
		this.setindex(this.index);
		if (listId != null) this.setlistId(this.listId);
		this.setisOwnDelta(this.isOwnDelta);
		if (operationType != null) this.setoperationType(this.operationType);
	}

	/**
	 * All four reads happen while cppHandle is still valid. After this, operationType may be null
	 * if the lookup found no match.
	 */
	public void NXPopulateCPPToJObject(boolean deleteFlag) {
		index = this.getindex();
		listId = this.getlistId();
		isOwnDelta = this.getisOwnDelta();
		operationType = this.getoperationType();
		if (deleteFlag == true) delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
