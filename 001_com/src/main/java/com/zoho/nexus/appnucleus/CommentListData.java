/*
 * Java mirror of a native comment-list record with an index, list id, own-delta flag, field string
 * and operation type. Every accessor sends the held handle to a matching native method, and the
 * enum is sent as its ordinal and read back through getEnumFromOrdinal. WrapJObjectToCpp creates a
 * native record from the public fields, and NXPopulateCPPToJObject reverses that, optionally
 * deleting the record and leaving the object handle-less with type VALUE.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.collaborationproto.DocumentContentOperation_Component_OperationType;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CommentListData {
	/**
	 * Handle to the native record; every get and set dereferences it, so it must be non-zero when
	 * they are called.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Detached copies moved to and from native code only by the two bulk methods at the end.
	 */
	public int index;
	public String listId;
	public boolean isOwnDelta;
	public String fieldStr;
	public DocumentContentOperation_Component_OperationType operationType;

	/**
	 * Takes over an existing native handle without allocating.
	 */
	public CommentListData(NXDatatype nxobj){
	cppHandle = nxobj.getcppHandle();
		}
	public CommentListData(NXType type){
		super();
		_nxtype = type;
		}

	public CommentListData(){
		super();
		this.cppHandle = init_CommentListData();
		}	public long getcppHandle(){
	return cppHandle;
	}

	public void setcppHandle(long comp){
	this.cppHandle = comp;
	}
	private native long init_CommentListData();
	public int getindex() {
		return native_getindex(cppHandle);
	}
	private native int native_getindex(long cppHandle);

	public String getlistId() {
		return native_getlistId(cppHandle);
	}
	private native String native_getlistId(long cppHandle);

	public boolean getisOwnDelta() {
		return native_getisOwnDelta(cppHandle);
	}
	private native boolean native_getisOwnDelta(long cppHandle);

	public String getfieldStr() {
		return native_getfieldStr(cppHandle);
	}
	private native String native_getfieldStr(long cppHandle);

	public DocumentContentOperation_Component_OperationType getoperationType() {
		return DocumentContentOperation_Component_OperationType.getEnumFromOrdinal(native_getoperationType(cppHandle));
	}
	private native int native_getoperationType(long cppHandle);

	public void setindex(int index) {
		native_setindex(cppHandle, index);
	}
	private native void native_setindex(long cppHandle, int index);

	public void setlistId(String listId) {
		native_setlistId(cppHandle, listId);
	}
	private native void native_setlistId(long cppHandle, String listId);

	public void setisOwnDelta(boolean isOwnDelta) {
		native_setisOwnDelta(cppHandle, isOwnDelta);
	}
	private native void native_setisOwnDelta(long cppHandle, boolean isOwnDelta);

	public void setfieldStr(String fieldStr) {
		native_setfieldStr(cppHandle, fieldStr);
	}
	private native void native_setfieldStr(long cppHandle, String fieldStr);

	/**
	 * Calls ordinal() on the argument, so null is not accepted here.
	 */
	public void setoperationType(DocumentContentOperation_Component_OperationType operationType) {
		native_setoperationType(cppHandle, operationType.ordinal());
	}
	private native void native_setoperationType(long cppHandle, int operationType);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * Starts from a brand-new record each time; index and isOwnDelta are always written, while
	 * listId, fieldStr and operationType are sent only when non-null.
	 */
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
			cppHandle = init_CommentListData();

			setindex(index);
		if(listId != null)
			setlistId(listId);
			setisOwnDelta(isOwnDelta);
		if(fieldStr != null)
			setfieldStr(fieldStr);
		if(operationType != null)
			setoperationType(operationType);
		}
		/**
		 * Reads happen first, then the delete when flag is true, and only after that is the handle
		 * cleared to 0.
		 */
		public void NXPopulateCPPToJObject(boolean flag){
			index = getindex();
			listId = getlistId();
			isOwnDelta = getisOwnDelta();
			fieldStr = getfieldStr();
			operationType = getoperationType();
			if(flag)
			delete();
			_nxtype = NXType.VALUE;
			cppHandle = 0;
		}
}
