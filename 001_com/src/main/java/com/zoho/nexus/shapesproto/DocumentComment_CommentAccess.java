/*
 * Wraps a native message holding a string field zuid and an optional nested
 * DocumentComment_CommentAccess_LastReadComment. Accessors forward to native calls keyed by
 * cppHandle, and the nested getter returns null when native code reports address 0.
 * WrapJObjectToCpp copies non-null Java fields into a new native message, wrapping the nested
 * message first. NXPopulateCPPToJObject reads them back and then zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentComment_CommentAccess extends Message{
	public String zuid;
	public DocumentComment_CommentAccess_LastReadComment lastReadComment;
	/**
	 * Native message address; it is 0 after NXPopulateCPPToJObject and stays 0 after the NXType
	 * constructor until it is reassigned.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public DocumentComment_CommentAccess(NXDatatype nxData){
		this.cppHandle = nxData.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public DocumentComment_CommentAccess(NXType nxtype){
		_nxtype  = nxtype;
	}
	public DocumentComment_CommentAccess(){
		this.cppHandle = init_DocumentComment_CommentAccess();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long cppPtr){
		super.setcppHandle(cppPtr);
		this.cppHandle = cppPtr;
	}

	private native long init_DocumentComment_CommentAccess();
	public String getzuid(){
		return	native_getzuid(cppHandle);
	}
	private native String native_getzuid(long cppHandle);

	/**
	 * A nonzero native address is wrapped via NXDatatype in a new LastReadComment object, and 0
	 * yields null.
	 */
	public DocumentComment_CommentAccess_LastReadComment getlastReadComment(){
		long cppValue = native_getlastReadComment(cppHandle);
		if(cppValue == 0){
			return null;
		}
		NXDatatype nxData = new NXDatatype(cppValue);
		DocumentComment_CommentAccess_LastReadComment fieldValue  = new DocumentComment_CommentAccess_LastReadComment(nxData);
		return fieldValue;
	}
	private native long native_getlastReadComment(long cppHandle);

	public void setzuid(String value_){
		native_setzuid(cppHandle,value_);
	}
	private native void native_setzuid(long cppHandle,String value_);

	/**
	 * Passes the nested object's current handle, or 0 for null, so the object must already be
	 * backed by native data.
	 */
	public void setlastReadComment(DocumentComment_CommentAccess_LastReadComment value_){
		long value_cppPtr  = 0;
		if(value_ != null){
			value_cppPtr = value_.getcppHandle();
		}
		native_setlastReadComment(cppHandle,value_cppPtr);
	}
	private native void native_setlastReadComment(long cppHandle,long value_cppPtr);

	public void CopyFrom(com.zoho.nexus.shapesproto.DocumentComment_CommentAccess from){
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

	public boolean has_zuid(){
		return	native_has_zuid(cppHandle);
	}
	private native boolean native_has_zuid(long cppHandle);

	public boolean has_lastreadcomment(){
		return	native_has_lastreadcomment(cppHandle);
	}
	private native boolean native_has_lastreadcomment(long cppHandle);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Replaces cppHandle with a new native message and skips null fields. The nested message is
	 * wrapped before setlastReadComment so the setter sees its new handle instead of 0 or a stale
	 * one.
	 */
	public void WrapJObjectToCpp(){
		_nxtype  = NXType.PTR;
		cppHandle = init_DocumentComment_CommentAccess();
		if(zuid != null){
			setzuid(zuid);
		}
		if(lastReadComment != null){
			lastReadComment.WrapJObjectToCpp();
			setlastReadComment(lastReadComment);
		}
	}

	/**
	 * zuid is read without a has_zuid check, while the nested message is read and populated with
	 * release false only when has_lastreadcomment is true. Every read uses cppHandle, so all of
	 * them come before the optional delete and the handle reset.
	 */
	public void NXPopulateCPPToJObject(boolean release){
		zuid = getzuid();
		if(has_lastreadcomment()){
			lastReadComment = getlastReadComment();
			lastReadComment.NXPopulateCPPToJObject(false);
		}
		if(release){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;

	}

}
