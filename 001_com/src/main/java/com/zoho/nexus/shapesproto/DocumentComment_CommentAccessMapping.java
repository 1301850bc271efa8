/*
 * Wraps a native message that pairs a string listId with a repeated list of
 * DocumentComment_CommentAccess entries. The repeated field crosses the boundary as a
 * protobuf_array_DocumentComment_CommentAccess container whose handle the getter and setter
 * exchange with native code. WrapJObjectToCpp fills a new native message from the Java fields, and
 * NXPopulateCPPToJObject copies the native data back into listId and the access array before
 * dropping the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentComment_CommentAccessMapping extends Message{
	public String listId;
	/**
	 * Java-side copy of the repeated field; a null array is not written on wrap.
	 */
	public DocumentComment_CommentAccess[] access;
	/**
	 * Native message address; it becomes 0 after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public DocumentComment_CommentAccessMapping(NXDatatype nxData){
		this.cppHandle = nxData.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public DocumentComment_CommentAccessMapping(NXType nxtype){
		_nxtype  = nxtype;
	}
	public DocumentComment_CommentAccessMapping(){
		this.cppHandle = init_DocumentComment_CommentAccessMapping();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long cppPtr){
		super.setcppHandle(cppPtr);
		this.cppHandle = cppPtr;
	}

	private native long init_DocumentComment_CommentAccessMapping();
	public String getlistId(){
		return	native_getlistId(cppHandle);
	}
	private native String native_getlistId(long cppHandle);

	/**
	 * Native code returns the repeated field's container address. A nonzero address is wrapped in
	 * a new container object, and 0 yields null.
	 */
	public protobuf_array_DocumentComment_CommentAccess getaccess(){
		long cppValue = native_getaccess(cppHandle);
		if(cppValue == 0){
			return null;
		}
		NXDatatype nxData = new NXDatatype(cppValue);
		protobuf_array_DocumentComment_CommentAccess fieldValue  = new protobuf_array_DocumentComment_CommentAccess(nxData);
		return fieldValue;
	}
	private native long native_getaccess(long cppHandle);

	public void setlistId(String value_){
		native_setlistId(cppHandle,value_);
	}
	private native void native_setlistId(long cppHandle,String value_);

	/**
	 * Only the container's handle is sent, or 0 for null, so the container must already hold its
	 * elements.
	 */
	public void setaccess(protobuf_array_DocumentComment_CommentAccess value_){
		long value_cppPtr  = 0;
		if(value_ != null){
			value_cppPtr = value_.getcppHandle();
		}
		native_setaccess(cppHandle,value_cppPtr);
	}
	private native void native_setaccess(long cppHandle,long value_cppPtr);

	public void CopyFrom(com.zoho.nexus.shapesproto.DocumentComment_CommentAccessMapping from){
		long fromPtr  = 0;
		if(from != null){
			fromPtr = from.getcppHandle();
		}
		native_CopyFrom(cppHandle,fromPtr);
	}
	private native void native_CopyFrom(long cppHandle,long fromPtr);


	public void Clear(){
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public boolean has_listid(){
		return	native_has_listid(cppHandle);
	}
	private native boolean native_has_listid(long cppHandle);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Allocates a fresh native message. A non-null access array is loaded into a temporary
	 * container with nxJavaArrayToCPPObject before setaccess attaches that container's handle.
	 */
	public void WrapJObjectToCpp(){
		_nxtype  = NXType.PTR;
		cppHandle = init_DocumentComment_CommentAccessMapping();
		if(listId != null){
			setlistId(listId);
		}
		if(access != null){
			protobuf_array_DocumentComment_CommentAccess _access = new protobuf_array_DocumentComment_CommentAccess();
			_access.nxJavaArrayToCPPObject(access);
			setaccess(_access);
		}
	}

	/**
	 * listId and the access container are read through cppHandle before the optional delete. The
	 * container is converted with nxCPPObjectToJavaArray(false), after which the object switches
	 * to VALUE with handle 0.
	 */
	public void NXPopulateCPPToJObject(boolean release){
		listId = getlistId();
		access = getaccess().nxCPPObjectToJavaArray(false);
		if(release){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;

	}

}
