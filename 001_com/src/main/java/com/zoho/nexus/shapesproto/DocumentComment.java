/*
 * Wraps a native message made of six repeated fields: comment lists, screen comments, comment,
 * picture and media associations, and access mappings. Each getter turns the native container
 * address into a protobuf_array wrapper, or returns null when the address is 0. Each setter hands
 * a wrapper's handle, or 0 for null, to native code. WrapJObjectToCpp moves the six Java arrays
 * into a new native message through temporary protobuf_array containers, and
 * NXPopulateCPPToJObject converts the containers back into Java arrays and drops the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.MediaAssociation;
import com.zoho.nexus.commonproto.PictureAssociation;
import com.zoho.nexus.commonproto.protobuf_array_MediaAssociation;
import com.zoho.nexus.commonproto.protobuf_array_PictureAssociation;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentComment extends Message{
	/**
	 * The six public arrays are the Java-side copy of the repeated fields. WrapJObjectToCpp reads
	 * them and NXPopulateCPPToJObject overwrites them. A null array is not written on wrap.
	 */
	public CommentList[] commentList;
	public DocumentComment_ScreenComment[] screenComments;
	public CommentAssociation[] commentAssociation;
	public PictureAssociation[] pictureAssociation;
	public DocumentComment_CommentAccessMapping[] accessMapping;
	public MediaAssociation[] mediaAssociation;
	/**
	 * Native message address, kept equal to Message's handle by the NXDatatype and no-argument
	 * constructors and setcppHandle, and set to 0 after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * PTR while native data backs the object, VALUE after NXPopulateCPPToJObject.
	 */
	private NXType _nxtype = NXType.PTR;

	public DocumentComment(NXDatatype nxData){
		this.cppHandle = nxData.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Records only the mode; cppHandle stays 0 until WrapJObjectToCpp or setcppHandle provides
	 * one.
	 */
	public DocumentComment(NXType nxtype){
		_nxtype  = nxtype;
	}
	/**
	 * Allocates a new native message and stores its handle here and in Message.
	 */
	public DocumentComment(){
		this.cppHandle = init_DocumentComment();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long cppPtr){
		super.setcppHandle(cppPtr);
		this.cppHandle = cppPtr;
	}

	private native long init_DocumentComment();
	/**
	 * Native code returns the address of the repeated-field container. A nonzero address is
	 * wrapped through NXDatatype into a new protobuf_array_CommentList, and 0 yields null. The
	 * other five getters follow the same steps for their own container types.
	 */
	public protobuf_array_CommentList getcommentList(){
		long cppValue = native_getcommentList(cppHandle);
		// 0 is the native signal for no container, so callers must handle a null result.
		if(cppValue == 0){
			return null;
		}
		NXDatatype nxData = new NXDatatype(cppValue);
		protobuf_array_CommentList fieldValue  = new protobuf_array_CommentList(nxData);
		return fieldValue;
	}
	private native long native_getcommentList(long cppHandle);

	public protobuf_array_DocumentComment_ScreenComment getscreenComments(){
		long cppValue = native_getscreenComments(cppHandle);
		if(cppValue == 0){
			return null;
		}
		NXDatatype nxData = new NXDatatype(cppValue);
		protobuf_array_DocumentComment_ScreenComment fieldValue  = new protobuf_array_DocumentComment_ScreenComment(nxData);
		return fieldValue;
	}
	private native long native_getscreenComments(long cppHandle);

	public protobuf_array_CommentAssociation getcommentAssociation(){
		long cppValue = native_getcommentAssociation(cppHandle);
		if(cppValue == 0){
			return null;
		}
		NXDatatype nxData = new NXDatatype(cppValue);
		protobuf_array_CommentAssociation fieldValue  = new protobuf_array_CommentAssociation(nxData);
		return fieldValue;
	}
	private native long native_getcommentAssociation(long cppHandle);

	public protobuf_array_PictureAssociation getpictureAssociation(){
		long cppValue = native_getpictureAssociation(cppHandle);
		if(cppValue == 0){
			return null;
		}
		NXDatatype nxData = new NXDatatype(cppValue);
		protobuf_array_PictureAssociation fieldValue  = new protobuf_array_PictureAssociation(nxData);
		return fieldValue;
	}
	private native long native_getpictureAssociation(long cppHandle);

	public protobuf_array_DocumentComment_CommentAccessMapping getaccessMapping(){
		long cppValue = native_getaccessMapping(cppHandle);
		if(cppValue == 0){
			return null;
		}
		NXDatatype nxData = new NXDatatype(cppValue);
		protobuf_array_DocumentComment_CommentAccessMapping fieldValue  = new protobuf_array_DocumentComment_CommentAccessMapping(nxData);
		return fieldValue;
	}
	private native long native_getaccessMapping(long cppHandle);

	public protobuf_array_MediaAssociation getmediaAssociation(){
		long cppValue = native_getmediaAssociation(cppHandle);
		if(cppValue == 0){
			return null;
		}
		NXDatatype nxData = new NXDatatype(cppValue);
		protobuf_array_MediaAssociation fieldValue  = new protobuf_array_MediaAssociation(nxData);
		return fieldValue;
	}
	private native long native_getmediaAssociation(long cppHandle);

	/**
	 * A null argument is sent as handle 0. Otherwise the container's native handle is passed, so
	 * value_ must already hold native data, as WrapJObjectToCpp arranges with
	 * nxJavaArrayToCPPObject. The other five setters behave the same way.
	 */
	public void setcommentList(protobuf_array_CommentList value_){
		long value_cppPtr  = 0;
		if(value_ != null){
			value_cppPtr = value_.getcppHandle();
		}
		native_setcommentList(cppHandle,value_cppPtr);
	}
	private native void native_setcommentList(long cppHandle,long value_cppPtr);

	public void setscreenComments(protobuf_array_DocumentComment_ScreenComment value_){
		long value_cppPtr  = 0;
		if(value_ != null){
			value_cppPtr = value_.getcppHandle();
		}
		native_setscreenComments(cppHandle,value_cppPtr);
	}
	private native void native_setscreenComments(long cppHandle,long value_cppPtr);

	public void setcommentAssociation(protobuf_array_CommentAssociation value_){
		long value_cppPtr  = 0;
		if(value_ != null){
			value_cppPtr = value_.getcppHandle();
		}
		native_setcommentAssociation(cppHandle,value_cppPtr);
	}
	private native void native_setcommentAssociation(long cppHandle,long value_cppPtr);

	public void setpictureAssociation(protobuf_array_PictureAssociation value_){
		long value_cppPtr  = 0;
		if(value_ != null){
			value_cppPtr = value_.getcppHandle();
		}
		native_setpictureAssociation(cppHandle,value_cppPtr);
	}
	private native void native_setpictureAssociation(long cppHandle,long value_cppPtr);

	public void setaccessMapping(protobuf_array_DocumentComment_CommentAccessMapping value_){
		long value_cppPtr  = 0;
		if(value_ != null){
			value_cppPtr = value_.getcppHandle();
		}
		native_setaccessMapping(cppHandle,value_cppPtr);
	}
	private native void native_setaccessMapping(long cppHandle,long value_cppPtr);

	public void setmediaAssociation(protobuf_array_MediaAssociation value_){
		long value_cppPtr  = 0;
		if(value_ != null){
			value_cppPtr = value_.getcppHandle();
		}
		native_setmediaAssociation(cppHandle,value_cppPtr);
	}
	private native void native_setmediaAssociation(long cppHandle,long value_cppPtr);

	public void CopyFrom(com.zoho.nexus.shapesproto.DocumentComment from){
		// A null source is passed to native code as handle 0.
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

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Allocates a fresh native message and replaces cppHandle with it. Then, for each non-null
	 * Java array, it builds a temporary container, loads the elements with nxJavaArrayToCPPObject
	 * and attaches it through the matching setter. The six blocks are independent of one another,
	 * and a null array leaves its field unset by this method.
	 */
	public void WrapJObjectToCpp(){
		_nxtype  = NXType.PTR;
		cppHandle = init_DocumentComment();
		if(commentList != null){
			// The container must be filled before setcommentList runs, because the setter passes
			// only the container's handle.
			protobuf_array_CommentList _commentList = new protobuf_array_CommentList();
			_commentList.nxJavaArrayToCPPObject(commentList);
			setcommentList(_commentList);
		}
		if(screenComments != null){
			protobuf_array_DocumentComment_ScreenComment _screenComments = new protobuf_array_DocumentComment_ScreenComment();
			_screenComments.nxJavaArrayToCPPObject(screenComments);
			setscreenComments(_screenComments);
		}
		if(commentAssociation != null){
			protobuf_array_CommentAssociation _commentAssociation = new protobuf_array_CommentAssociation();
			_commentAssociation.nxJavaArrayToCPPObject(commentAssociation);
			setcommentAssociation(_commentAssociation);
		}
		if(pictureAssociation != null){
			protobuf_array_PictureAssociation _pictureAssociation = new protobuf_array_PictureAssociation();
			_pictureAssociation.nxJavaArrayToCPPObject(pictureAssociation);
			setpictureAssociation(_pictureAssociation);
		}
		if(accessMapping != null){
			protobuf_array_DocumentComment_CommentAccessMapping _accessMapping = new protobuf_array_DocumentComment_CommentAccessMapping();
			_accessMapping.nxJavaArrayToCPPObject(accessMapping);
			setaccessMapping(_accessMapping);
		}
		if(mediaAssociation != null){
			protobuf_array_MediaAssociation _mediaAssociation = new protobuf_array_MediaAssociation();
			_mediaAssociation.nxJavaArrayToCPPObject(mediaAssociation);
			setmediaAssociation(_mediaAssociation);
		}
	}

	/**
	 * Each repeated field is read by fetching its container and converting it with
	 * nxCPPObjectToJavaArray(false). All six reads use cppHandle, so they run before the optional
	 * delete. The mode is then switched to VALUE and the handle zeroed, leaving the Java arrays as
	 * the only copy.
	 */
	public void NXPopulateCPPToJObject(boolean release){
		commentList = getcommentList().nxCPPObjectToJavaArray(false);
		screenComments = getscreenComments().nxCPPObjectToJavaArray(false);
		commentAssociation = getcommentAssociation().nxCPPObjectToJavaArray(false);
		pictureAssociation = getpictureAssociation().nxCPPObjectToJavaArray(false);
		accessMapping = getaccessMapping().nxCPPObjectToJavaArray(false);
		mediaAssociation = getmediaAssociation().nxCPPObjectToJavaArray(false);
		if(release){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;

	}

}
