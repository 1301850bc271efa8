/*
 * Mirrors a native message holding a screenId string and an array of CommentAssociation, reached
 * through the handle in cppHandle. Accessors forward that handle to private native methods, with 0
 * standing for an absent nested value. WrapJObjectToCpp rebuilds a native object from the public
 * fields. NXPopulateCPPToJObject copies native values back into them, optionally deletes the
 * native object and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentComment_ScreenComment extends Message{
	private NXType _nxtype = NXType.PTR;
	private long cppHandle;

    public String screenId;
    /**
     * Java-side copy, used only by WrapJObjectToCpp and NXPopulateCPPToJObject; the accessors read
     * and write the native array instead.
     */
    public CommentAssociation[] commentAssociation;

    public DocumentComment_ScreenComment(NXDatatype cppdata){
    	cppHandle = cppdata.getcppHandle();
    	super.setcppHandle(cppHandle);
	}

    public DocumentComment_ScreenComment(NXType nxtype){
		_nxtype = nxtype;
	}

    public DocumentComment_ScreenComment(){
		cppHandle = init_DocumentComment_ScreenComment();
		super.setcppHandle(cppHandle);
	}

    @Override
    public long getcppHandle(){
    	return cppHandle;
    }

    @Override
    public void setcppHandle(long handle){
    	super.setcppHandle(handle);
    	cppHandle = handle;
    }

    private native long init_DocumentComment_ScreenComment();

    public String getscreenId(){
        return native_getscreenId(cppHandle);
    }
    private native String native_getscreenId(long jniHandle);

    /**
     * Returns null when native reports handle 0; otherwise it returns a
     * protobuf_array_CommentAssociation built on that handle, not a Java array.
     */
    public protobuf_array_CommentAssociation getcommentAssociation(){
        long componenthandle = native_getcommentAssociation(cppHandle);
        if(componenthandle == 0){
            return null;
        }
        NXDatatype cppData = new NXDatatype(componenthandle);
        return new protobuf_array_CommentAssociation(cppData);
    }
    private native long native_getcommentAssociation(long jniHandle);

    public void setscreenId(String value){
        native_setscreenId(cppHandle,value);
    }
    private native void native_setscreenId(long jniHandle, String value);

    public void setcommentAssociation(protobuf_array_CommentAssociation value){
        long jniHandle = 0;
        if(value != null){
            jniHandle = value.getcppHandle();
        }
        native_setcommentAssociation(cppHandle, jniHandle);
    }
    private native void native_setcommentAssociation(long jniHandle, long value);

    public void CopyFrom(DocumentComment_ScreenComment strpc) {
        long jniHandle = 0;
        if(strpc != null){
            jniHandle = strpc.getcppHandle();
        }
        native_CopyFrom(cppHandle,jniHandle);
    }
    private native void native_CopyFrom(long jniHandle, long value);

        public void Clear() {
        native_Clear(cppHandle);
    }
    private native void native_Clear(long jniHandle);

	/**
	 * Only screenId has a presence check; the array counts as present when getcommentAssociation
	 * gets a nonzero handle.
	 */
	public boolean has_screenid(){
        return native_has_screenid(cppHandle);
    }
    private native boolean native_has_screenid(long jniHandle);

    @Override
    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long jhandle);

    public void WrapJObjectToCpp(){
    	_nxtype = NXType.PTR;
    	cppHandle = init_DocumentComment_ScreenComment();
        if(screenId != null){
           setscreenId(screenId);
        }
        if(commentAssociation != null){
           // The Java array is first copied into a new native-backed
           // protobuf_array_CommentAssociation, and setcommentAssociation then passes that
           // object's handle on.
           protobuf_array_CommentAssociation paLoc = new protobuf_array_CommentAssociation();
           paLoc.nxJavaArrayToCPPObject(commentAssociation);
           setcommentAssociation(paLoc);
        }
    }

    public void NXPopulateCPPToJObject(boolean deleteCPP){
        screenId = getscreenId();
        // With no has_ check, commentAssociation is overwritten on every call and becomes null
        // when native returns handle 0.
        protobuf_array_CommentAssociation paComment = getcommentAssociation();
        commentAssociation = paComment != null ? paComment.nxCPPObjectToJavaArray(false) : null;
        if(deleteCPP){
            delete();
        }
    	// Zeroing the handle after the optional delete means later native_ calls cannot pass the
    	// old, possibly freed handle.
    	_nxtype = NXType.VALUE;
    	cppHandle = 0;
    }
}
