/*
 * Mirrors the native comment detail message of a notification operation: an enum operation, three
 * strings and a repeated PicProperties list. Scalars go through native getters and setters keyed
 * by the stored handle. Native exposes the list as a protobuf_array_PicProperties wrapper, while
 * Java keeps it as a plain PicProperties[] array. WrapJObjectToCpp builds a new native object from
 * the public fields, and NXPopulateCPPToJObject copies native state back into them, converting the
 * list between the two forms.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelNotification_Operation_CommentDetails extends Message {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
    public OperationFields_CommentOperationType commentOperation;
    public String commentId;
    public String repliedToId;
    public String content;
	/**
	 * Java-side array form of the repeated field; the native side is reached only through a
	 * protobuf_array_PicProperties object.
	 */
	public PicProperties[] pictures;

    /**
     * Adopts an existing native handle, as the parent's getcommentDetails does when it builds this
     * wrapper.
     */
    public ProjectLevelNotification_Operation_CommentDetails(NXDatatype handle) {
        this.cppHandle = handle.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    public ProjectLevelNotification_Operation_CommentDetails(NXType nxtype) {
        this._nxtype = nxtype;
    }

    public  ProjectLevelNotification_Operation_CommentDetails() {
        this.cppHandle = init_ProjectLevelNotification_Operation_CommentDetails();
        super.setcppHandle(this.cppHandle);
    }

    @Override
    public long getcppHandle() {
    	return cppHandle;
    }
    
    @Override
    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_ProjectLevelNotification_Operation_CommentDetails();

    /**
     * Converts the native ordinal back to a constant through getEnumFromOrdinal, mirroring the
     * ordinal() sent by setcommentOperation.
     */
    public OperationFields_CommentOperationType getcommentOperation() {
        return OperationFields_CommentOperationType.getEnumFromOrdinal(native_getcommentOperation(this.cppHandle));
    }
    private native int native_getcommentOperation(long cppHandle);
    
    public String getcommentId() {
        return native_getcommentId(this.cppHandle);
    }
    private native String native_getcommentId(long cppHandle);
    
    public String getrepliedToId() {
        return native_getrepliedToId(this.cppHandle);
    }
    private native String native_getrepliedToId(long cppHandle);
    
    public String getcontent() {
        return native_getcontent(this.cppHandle);
    }
    private native String native_getcontent(long cppHandle);
    
    /**
     * Returns the repeated field as a new array wrapper around the native handle, or null when
     * native returns 0; it does not produce a PicProperties[] itself.
     */
    public protobuf_array_PicProperties getpictures() {
        long ret = native_getpictures(this.cppHandle);
        if (ret == 0) {
            return null;
        }
        NXDatatype dt = new NXDatatype(ret);
        protobuf_array_PicProperties temp = new protobuf_array_PicProperties(dt);
        return temp;
    }
    private native long native_getpictures(long cppHandle);
    
    /**
     * commentOperation must be non-null, as ordinal() on null throws NullPointerException; native
     * stores the ordinal.
     */
    public void setcommentOperation(OperationFields_CommentOperationType commentOperation) {
        native_setcommentOperation(this.cppHandle, commentOperation.ordinal());
    }
    private native void native_setcommentOperation(long cppHandle, int val);
    
    public void setcommentId(String commentId) {
        native_setcommentId(this.cppHandle, commentId);
    }
    private native void native_setcommentId(long cppHandle, String val);
    
    public void setrepliedToId(String repliedToId) {
        native_setrepliedToId(this.cppHandle, repliedToId);
    }
    private native void native_setrepliedToId(long cppHandle, String val);
    
    public void setcontent(String content) {
        native_setcontent(this.cppHandle, content);
    }
    private native void native_setcontent(long cppHandle, String val);
    
    /**
     * Attaches the array wrapper by handle, sending 0 for null.
     */
    public void setpictures(protobuf_array_PicProperties value) {
        long value_handle = 0;
        if (value != null) {
            value_handle = value.getcppHandle();
        }
        native_setpictures(this.cppHandle, value_handle);
    }
    private native void native_setpictures(long cppHandle, long value);
    
    public void CopyFrom(ProjectLevelNotification_Operation_CommentDetails from) {
        long value_handle = 0;
        if (from != null) {
            value_handle = from.getcppHandle();
        }
        native_CopyFrom(this.cppHandle, value_handle);
    }
    private native void native_CopyFrom(long cppHandle, long from);
    
    public void Clear() {
        native_Clear(this.cppHandle);
    }
    private native void native_Clear(long cppHandle);
    
    /**
     * Presence checks exist for the four scalar fields only; pictures has none.
     */
    public boolean has_commentoperation() {
        return this.native_has_commentoperation(this.cppHandle);
    }
    private native boolean native_has_commentoperation(long cppHandle);
    
    public boolean has_commentid() {
        return this.native_has_commentid(this.cppHandle);
    }
    private native boolean native_has_commentid(long cppHandle);
    
    public boolean has_repliedtoid() {
        return this.native_has_repliedtoid(this.cppHandle);
    }
    private native boolean native_has_repliedtoid(long cppHandle);
    
    public boolean has_content() {
        return this.native_has_content(this.cppHandle);
    }
    private native boolean native_has_content(long cppHandle);
    
    @Override
    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);

	/**
	 * Always allocates a new native object and copies each non-null field into it. The pictures
	 * array is not attached directly: a new protobuf_array_PicProperties is created and filled
	 * from the Java array by nxJavaArrayToCPPObject. That wrapper is then passed by handle to
	 * setpictures.
	 */
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		this.cppHandle = init_ProjectLevelNotification_Operation_CommentDetails();
		if (this.commentOperation != null) {
			this.setcommentOperation(this.commentOperation);
		}
		if (this.commentId != null) {
			this.setcommentId(this.commentId);
		}
		if (this.repliedToId != null) {
			this.setrepliedToId(this.repliedToId);
		}
		if (this.content != null) {
			this.setcontent(this.content);
		}
		if (this.pictures != null) {
			protobuf_array_PicProperties _temp_obj = new protobuf_array_PicProperties();
			_temp_obj.nxJavaArrayToCPPObject(this.pictures);
			this.setpictures(_temp_obj);
		}
	}

	/**
	 * All five fields are read unconditionally, with no has_ checks. pictures is fetched as the
	 * native array wrapper and turned into a Java array by nxCPPObjectToJavaArray(false), the same
	 * false the sibling classes pass to nested populate calls. After the optional delete the
	 * handle is zeroed and the object becomes Java-only.
	 */
	public void NXPopulateCPPToJObject(boolean freeCPP) {
		this.commentOperation = this.getcommentOperation();
		this.commentId = this.getcommentId();
		this.repliedToId = this.getrepliedToId();
		this.content = this.getcontent();
		this.pictures= this.getpictures().nxCPPObjectToJavaArray(false);
		if (freeCPP == true) {
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
