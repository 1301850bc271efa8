/*
 * Java copy of a native comment-handler record that holds an operation type, two indexes, three
 * strings and an own-delta flag. Accessors forward the stored handle to native methods, and the
 * operation type travels as its ordinal. WrapJObjectToCpp allocates a new record and pushes the
 * public fields into it. NXPopulateCPPToJObject pulls every field back, can delete the record,
 * switches to VALUE and zeroes the handle. After that the native accessors have no record to act
 * on until WrapJObjectToCpp runs again.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.collaborationproto.DocumentContentOperation_Component_OperationType;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CommentHandlerData {
	/**
	 * Native address; 0 marks an object whose values live only in the public fields.
	 */
	private long cppHandle;
	/**
	 * PTR while the data is backed by a native record, VALUE once NXPopulateCPPToJObject has
	 * copied it out.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * Plain fields, read only by WrapJObjectToCpp and filled only by NXPopulateCPPToJObject; the
	 * get and set methods bypass them.
	 */
	public boolean isOwnDelta;
	public DocumentContentOperation_Component_OperationType operationType;
	public int index;
	public int listIndex;
	public String id;
	public String listId;
	public String fieldStr;

	public CommentHandlerData(NXDatatype nxobj){
	cppHandle = nxobj.getcppHandle();
		}
	/**
	 * Records the given type but allocates nothing, leaving cppHandle at 0.
	 */
	public CommentHandlerData(NXType type){
		super();
		_nxtype = type;
		}

	/**
	 * Allocates an empty native record straight away.
	 */
	public CommentHandlerData(){
		super();
		this.cppHandle = init_CommentHandlerData();
		}	public long getcppHandle(){
	return cppHandle;
	}

	public void setcppHandle(long comp){
	this.cppHandle = comp;
	}
	private native long init_CommentHandlerData();
	public boolean getisOwnDelta() {
		return native_getisOwnDelta(cppHandle);
	}
	private native boolean native_getisOwnDelta(long cppHandle);

	public DocumentContentOperation_Component_OperationType getoperationType() {
		return DocumentContentOperation_Component_OperationType.getEnumFromOrdinal(native_getoperationType(cppHandle));
	}
	private native int native_getoperationType(long cppHandle);

	public int getindex() {
		return native_getindex(cppHandle);
	}
	private native int native_getindex(long cppHandle);

	public int getlistIndex() {
		return native_getlistIndex(cppHandle);
	}
	private native int native_getlistIndex(long cppHandle);

	public String getid() {
		return native_getid(cppHandle);
	}
	private native String native_getid(long cppHandle);

	public String getlistId() {
		return native_getlistId(cppHandle);
	}
	private native String native_getlistId(long cppHandle);

	public String getfieldStr() {
		return native_getfieldStr(cppHandle);
	}
	private native String native_getfieldStr(long cppHandle);

	public void setisOwnDelta(boolean isOwnDelta) {
		native_setisOwnDelta(cppHandle, isOwnDelta);
	}
	private native void native_setisOwnDelta(long cppHandle, boolean isOwnDelta);

	/**
	 * operationType must be non-null, since its ordinal() is what gets sent.
	 */
	public void setoperationType(DocumentContentOperation_Component_OperationType operationType) {
		native_setoperationType(cppHandle, operationType.ordinal());
	}
	private native void native_setoperationType(long cppHandle, int operationType);

	public void setindex(int index) {
		native_setindex(cppHandle, index);
	}
	private native void native_setindex(long cppHandle, int index);

	public void setlistIndex(int listIndex) {
		native_setlistIndex(cppHandle, listIndex);
	}
	private native void native_setlistIndex(long cppHandle, int listIndex);

	public void setid(String id) {
		native_setid(cppHandle, id);
	}
	private native void native_setid(long cppHandle, String id);

	public void setlistId(String listId) {
		native_setlistId(cppHandle, listId);
	}
	private native void native_setlistId(long cppHandle, String listId);

	public void setfieldStr(String fieldStr) {
		native_setfieldStr(cppHandle, fieldStr);
	}
	private native void native_setfieldStr(long cppHandle, String fieldStr);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * Overwrites cppHandle with a newly allocated record on each call; booleans and ints are
	 * always sent, while a null enum or string is skipped and keeps whatever the new record starts
	 * with.
	 */
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
			cppHandle = init_CommentHandlerData();

			setisOwnDelta(isOwnDelta);
		if(operationType != null)
			setoperationType(operationType);
			setindex(index);
			setlistIndex(listIndex);
		if(id != null)
			setid(id);
		if(listId != null)
			setlistId(listId);
		if(fieldStr != null)
			setfieldStr(fieldStr);
		}
		/**
		 * All fields are read before the optional delete, because delete ends the record they come
		 * from; with flag false the caller keeps responsibility for the record, which this object
		 * no longer references.
		 */
		public void NXPopulateCPPToJObject(boolean flag){
			isOwnDelta = getisOwnDelta();
			operationType = getoperationType();
			index = getindex();
			listIndex = getlistIndex();
			id = getid();
			listId = getlistId();
			fieldStr = getfieldStr();
			if(flag)
			delete();
			_nxtype = NXType.VALUE;
			cppHandle = 0;
		}
}
