/*
 * Wraps a native message that holds a nested DocumentComment, a DocBaseMeta and a string id.
 * Nested messages are returned as new wrapper objects around the native address, or null when that
 * address is 0. WrapJObjectToCpp first wraps each non-null child recursively and then attaches it.
 * NXPopulateCPPToJObject populates only the children that has_ reports present, then drops this
 * object's handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.DocBaseMeta;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentCommentData extends Message{
	/**
	 * Java-side copies used by WrapJObjectToCpp and filled by NXPopulateCPPToJObject. A null child
	 * or id is not written on wrap.
	 */
	public DocumentComment docComment;
	public DocBaseMeta baseMeta;
	public String docCommentId;
	/**
	 * Native message address, set to 0 once NXPopulateCPPToJObject finishes.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public DocumentCommentData(NXDatatype nxData){
		this.cppHandle = nxData.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public DocumentCommentData(NXType nxtype){
		_nxtype  = nxtype;
	}
	public DocumentCommentData(){
		this.cppHandle = init_DocumentCommentData();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long cppPtr){
		super.setcppHandle(cppPtr);
		this.cppHandle = cppPtr;
	}

	private native long init_DocumentCommentData();
	/**
	 * A nonzero native address becomes a new DocumentComment built through NXDatatype, and 0
	 * yields null. getbaseMeta does the same for DocBaseMeta.
	 */
	public DocumentComment getdocComment(){
		long cppValue = native_getdocComment(cppHandle);
		if(cppValue == 0){
			return null;
		}
		NXDatatype nxData = new NXDatatype(cppValue);
		DocumentComment fieldValue  = new DocumentComment(nxData);
		return fieldValue;
	}
	private native long native_getdocComment(long cppHandle);

	public DocBaseMeta getbaseMeta(){
		long cppValue = native_getbaseMeta(cppHandle);
		if(cppValue == 0){
			return null;
		}
		NXDatatype nxData = new NXDatatype(cppValue);
		DocBaseMeta fieldValue  = new DocBaseMeta(nxData);
		return fieldValue;
	}
	private native long native_getbaseMeta(long cppHandle);

	public String getdocCommentId(){
		return	native_getdocCommentId(cppHandle);
	}
	private native String native_getdocCommentId(long cppHandle);

	/**
	 * Passes the child's current cppHandle, or 0 for null, so the child must already be backed by
	 * native data.
	 */
	public void setdocComment(DocumentComment value_){
		long value_cppPtr  = 0;
		if(value_ != null){
			value_cppPtr = value_.getcppHandle();
		}
		native_setdocComment(cppHandle,value_cppPtr);
	}
	private native void native_setdocComment(long cppHandle,long value_cppPtr);

	public void setbaseMeta(DocBaseMeta value_){
		long value_cppPtr  = 0;
		if(value_ != null){
			value_cppPtr = value_.getcppHandle();
		}
		native_setbaseMeta(cppHandle,value_cppPtr);
	}
	private native void native_setbaseMeta(long cppHandle,long value_cppPtr);

	public void setdocCommentId(String value_){
		native_setdocCommentId(cppHandle,value_);
	}
	private native void native_setdocCommentId(long cppHandle,String value_);

	public void CopyFrom(com.zoho.nexus.shapesproto.DocumentCommentData from){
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

	public boolean has_doccomment(){
		return	native_has_doccomment(cppHandle);
	}
	private native boolean native_has_doccomment(long cppHandle);

	public boolean has_basemeta(){
		return	native_has_basemeta(cppHandle);
	}
	private native boolean native_has_basemeta(long cppHandle);

	public boolean has_doccommentid(){
		return	native_has_doccommentid(cppHandle);
	}
	private native boolean native_has_doccommentid(long cppHandle);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Each child is wrapped before its setter because WrapJObjectToCpp gives the child its new
	 * cppHandle. Reversing the two calls would pass the child's earlier handle, which is 0 for a
	 * child built with the NXType constructor.
	 */
	public void WrapJObjectToCpp(){
		_nxtype  = NXType.PTR;
		cppHandle = init_DocumentCommentData();
		if(docComment != null){
			docComment.WrapJObjectToCpp();
			setdocComment(docComment);
		}
		if(baseMeta != null){
			baseMeta.WrapJObjectToCpp();
			setbaseMeta(baseMeta);
		}
		if(docCommentId != null){
			setdocCommentId(docCommentId);
		}
	}

	public void NXPopulateCPPToJObject(boolean release){
		// The child is read only when the native message reports it present, so an absent child
		// leaves the Java field as it was, null or an earlier value. Children are populated with
		// release false.
		if(has_doccomment()){
			docComment = getdocComment();
			docComment.NXPopulateCPPToJObject(false);
		}
		if(has_basemeta()){
			baseMeta = getbaseMeta();
			baseMeta.NXPopulateCPPToJObject(false);
		}
		// The id is read unconditionally, without a has_doccommentid check.
		docCommentId = getdocCommentId();
		if(release){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;

	}

}
