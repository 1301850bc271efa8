/*
 * Mirrors a native notification-operation message in Java. Each public getter and setter hands the
 * stored native handle to a matching native method. Scalars cross as strings or enum ordinals, and
 * nested messages cross as handles wrapped in their own classes. The public fields are a separate
 * plain-Java copy of the same data: NXPopulateCPPToJObject fills them from native, and
 * WrapJObjectToCpp pushes them into a fresh native object. Those two methods move data in opposite
 * directions and recurse into each nested detail class, so data can be read out into fields,
 * edited in Java, and wrapped back.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelNotification_Operation extends Message {

	/**
	 * Native object address passed to every accessor; it is zero when no native object is
	 * attached, as after the NXType constructor or after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * Mode marker: PTR while the object is tied to cppHandle, set to VALUE once
	 * NXPopulateCPPToJObject has copied data into the public fields and dropped the handle.
	 */
	private NXType _nxtype = NXType.PTR;
    /**
     * The public fields are not kept in step with the native object. They change only through
     * NXPopulateCPPToJObject or direct assignment, and WrapJObjectToCpp reads them.
     */
    public ProjectLevelNotification_Operation_OperationType type;
    public String by;
    public OperationFields_EditOperationType editOperation;
    public ProjectLevelNotification_Operation_ModifiedDetails modifiedDetails;
    public UserDetails byMeta;
    public ProjectLevelNotification_Operation_CommentDetails commentDetails;
    public ProjectLevelNotification_Operation_SharedDetails sharedDetails;
    public ProjectLevelNotification_Operation_MentionDetails mentionDetails;
    public ProjectLevelNotification_Operation_PublishDetails publishDetails;
    public ProjectLevelNotification_Operation_MetaDetails metaDetails;
    public ProjectLevelNotification_Operation_CatchupDetails catchupDetails;
    public ProjectLevelNotification_Operation_ExternalShareDetails externalShareDetails;

    /**
     * Adopts an existing native object, storing its handle both here and in Message so this class
     * and its superclass hold the same address.
     */
    public ProjectLevelNotification_Operation(NXDatatype handle) {
        this.cppHandle = handle.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Creates no native object, so cppHandle stays zero; values assigned to the public fields
     * reach native only through WrapJObjectToCpp, which allocates the object.
     */
    public ProjectLevelNotification_Operation(NXType nxtype) {
        this._nxtype = nxtype;
    }

    /**
     * Allocates a fresh native message through init_ProjectLevelNotification_Operation and records
     * its handle in both places.
     */
    public  ProjectLevelNotification_Operation() {
        this.cppHandle = init_ProjectLevelNotification_Operation();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Returns this class's own handle copy; parent setters pass this value, so a nested object
     * must hold a current handle before it is attached.
     */
    @Override
    public long getcppHandle() {
    	return cppHandle;
    }
    
    /**
     * Updates the Message copy first and then this class's copy so both hold the same address.
     */
    @Override
    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_ProjectLevelNotification_Operation();

    /**
     * Native returns an int ordinal, which getEnumFromOrdinal maps back to the constant at that
     * position; for example, 2 selects the third declared constant.
     */
    public ProjectLevelNotification_Operation_OperationType gettype() {
        return ProjectLevelNotification_Operation_OperationType.getEnumFromOrdinal(native_gettype(this.cppHandle));
    }
    private native int native_gettype(long cppHandle);
    
    public String getby() {
        return native_getby(this.cppHandle);
    }
    private native String native_getby(long cppHandle);
    
    public OperationFields_EditOperationType geteditOperation() {
        return OperationFields_EditOperationType.getEnumFromOrdinal(native_geteditOperation(this.cppHandle));
    }
    private native int native_geteditOperation(long cppHandle);
    
    /**
     * A zero handle from native is treated as an absent nested message and yields null. Otherwise
     * a new wrapper is built around the handle on every call, so repeated calls give distinct Java
     * objects.
     */
    public ProjectLevelNotification_Operation_ModifiedDetails getmodifiedDetails() {
        long ret = native_getmodifiedDetails(this.cppHandle);
        if (ret == 0) {
            return null;
        }
        NXDatatype dt = new NXDatatype(ret);
        ProjectLevelNotification_Operation_ModifiedDetails temp = new ProjectLevelNotification_Operation_ModifiedDetails(dt);
        return temp;
    }
    private native long native_getmodifiedDetails(long cppHandle);
    
    /**
     * Same zero-means-null rule as getmodifiedDetails, wrapping the returned handle in
     * UserDetails.
     */
    public UserDetails getbyMeta() {
        long ret = native_getbyMeta(this.cppHandle);
        if (ret == 0) {
            return null;
        }
        NXDatatype dt = new NXDatatype(ret);
        UserDetails temp = new UserDetails(dt);
        return temp;
    }
    private native long native_getbyMeta(long cppHandle);
    
    public ProjectLevelNotification_Operation_CommentDetails getcommentDetails() {
        long ret = native_getcommentDetails(this.cppHandle);
        if (ret == 0) {
            return null;
        }
        NXDatatype dt = new NXDatatype(ret);
        ProjectLevelNotification_Operation_CommentDetails temp = new ProjectLevelNotification_Operation_CommentDetails(dt);
        return temp;
    }
    private native long native_getcommentDetails(long cppHandle);
    
    public ProjectLevelNotification_Operation_SharedDetails getsharedDetails() {
        long ret = native_getsharedDetails(this.cppHandle);
        if (ret == 0) {
            return null;
        }
        NXDatatype dt = new NXDatatype(ret);
        ProjectLevelNotification_Operation_SharedDetails temp = new ProjectLevelNotification_Operation_SharedDetails(dt);
        return temp;
    }
    private native long native_getsharedDetails(long cppHandle);
    
    public ProjectLevelNotification_Operation_MentionDetails getmentionDetails() {
        long ret = native_getmentionDetails(this.cppHandle);
        if (ret == 0) {
            return null;
        }
        NXDatatype dt = new NXDatatype(ret);
        ProjectLevelNotification_Operation_MentionDetails temp = new ProjectLevelNotification_Operation_MentionDetails(dt);
        return temp;
    }
    private native long native_getmentionDetails(long cppHandle);
    
    public ProjectLevelNotification_Operation_PublishDetails getpublishDetails() {
        long ret = native_getpublishDetails(this.cppHandle);
        if (ret == 0) {
            return null;
        }
        NXDatatype dt = new NXDatatype(ret);
        ProjectLevelNotification_Operation_PublishDetails temp = new ProjectLevelNotification_Operation_PublishDetails(dt);
        return temp;
    }
    private native long native_getpublishDetails(long cppHandle);
    
    public ProjectLevelNotification_Operation_MetaDetails getmetaDetails() {
        long ret = native_getmetaDetails(this.cppHandle);
        if (ret == 0) {
            return null;
        }
        NXDatatype dt = new NXDatatype(ret);
        ProjectLevelNotification_Operation_MetaDetails temp = new ProjectLevelNotification_Operation_MetaDetails(dt);
        return temp;
    }
    private native long native_getmetaDetails(long cppHandle);
    
    public ProjectLevelNotification_Operation_CatchupDetails getcatchupDetails() {
        long ret = native_getcatchupDetails(this.cppHandle);
        if (ret == 0) {
            return null;
        }
        NXDatatype dt = new NXDatatype(ret);
        ProjectLevelNotification_Operation_CatchupDetails temp = new ProjectLevelNotification_Operation_CatchupDetails(dt);
        return temp;
    }
    private native long native_getcatchupDetails(long cppHandle);
    
    public ProjectLevelNotification_Operation_ExternalShareDetails getexternalShareDetails() {
        long ret = native_getexternalShareDetails(this.cppHandle);
        if (ret == 0) {
            return null;
        }
        NXDatatype dt = new NXDatatype(ret);
        ProjectLevelNotification_Operation_ExternalShareDetails temp = new ProjectLevelNotification_Operation_ExternalShareDetails(dt);
        return temp;
    }
    private native long native_getexternalShareDetails(long cppHandle);
    
    /**
     * type must be non-null, since ordinal() on null throws NullPointerException. Native stores
     * the position index, so reordering the enum constants changes the meaning of stored values.
     */
    public void settype(ProjectLevelNotification_Operation_OperationType type) {
        native_settype(this.cppHandle, type.ordinal());
    }
    private native void native_settype(long cppHandle, int val);
    
    public void setby(String by) {
        native_setby(this.cppHandle, by);
    }
    private native void native_setby(long cppHandle, String val);
    
    /**
     * Same ordinal rule as settype: editOperation must be non-null and is sent by declaration
     * position.
     */
    public void seteditOperation(OperationFields_EditOperationType editOperation) {
        native_seteditOperation(this.cppHandle, editOperation.ordinal());
    }
    private native void native_seteditOperation(long cppHandle, int val);
    
    /**
     * Passes the nested message by handle, sending 0 for null. A non-null argument must already
     * have a native handle, which is why WrapJObjectToCpp wraps each child before calling these
     * setters.
     */
    public void setmodifiedDetails(ProjectLevelNotification_Operation_ModifiedDetails value) {
        long value_handle = 0;
        if (value != null) {
            value_handle = value.getcppHandle();
        }
        native_setmodifiedDetails(this.cppHandle, value_handle);
    }
    private native void native_setmodifiedDetails(long cppHandle, long value);
    
    public void setbyMeta(UserDetails value) {
        long value_handle = 0;
        if (value != null) {
            value_handle = value.getcppHandle();
        }
        native_setbyMeta(this.cppHandle, value_handle);
    }
    private native void native_setbyMeta(long cppHandle, long value);
    
    public void setcommentDetails(ProjectLevelNotification_Operation_CommentDetails value) {
        long value_handle = 0;
        if (value != null) {
            value_handle = value.getcppHandle();
        }
        native_setcommentDetails(this.cppHandle, value_handle);
    }
    private native void native_setcommentDetails(long cppHandle, long value);
    
    public void setsharedDetails(ProjectLevelNotification_Operation_SharedDetails value) {
        long value_handle = 0;
        if (value != null) {
            value_handle = value.getcppHandle();
        }
        native_setsharedDetails(this.cppHandle, value_handle);
    }
    private native void native_setsharedDetails(long cppHandle, long value);
    
    public void setmentionDetails(ProjectLevelNotification_Operation_MentionDetails value) {
        long value_handle = 0;
        if (value != null) {
            value_handle = value.getcppHandle();
        }
        native_setmentionDetails(this.cppHandle, value_handle);
    }
    private native void native_setmentionDetails(long cppHandle, long value);
    
    public void setpublishDetails(ProjectLevelNotification_Operation_PublishDetails value) {
        long value_handle = 0;
        if (value != null) {
            value_handle = value.getcppHandle();
        }
        native_setpublishDetails(this.cppHandle, value_handle);
    }
    private native void native_setpublishDetails(long cppHandle, long value);
    
    public void setmetaDetails(ProjectLevelNotification_Operation_MetaDetails value) {
        long value_handle = 0;
        if (value != null) {
            value_handle = value.getcppHandle();
        }
        native_setmetaDetails(this.cppHandle, value_handle);
    }
    private native void native_setmetaDetails(long cppHandle, long value);
    
    public void setcatchupDetails(ProjectLevelNotification_Operation_CatchupDetails value) {
        long value_handle = 0;
        if (value != null) {
            value_handle = value.getcppHandle();
        }
        native_setcatchupDetails(this.cppHandle, value_handle);
    }
    private native void native_setcatchupDetails(long cppHandle, long value);
    
    public void setexternalShareDetails(ProjectLevelNotification_Operation_ExternalShareDetails value) {
        long value_handle = 0;
        if (value != null) {
            value_handle = value.getcppHandle();
        }
        native_setexternalShareDetails(this.cppHandle, value_handle);
    }
    private native void native_setexternalShareDetails(long cppHandle, long value);
    
    /**
     * Sends the source's handle, or 0 when from is null, to native_CopyFrom. Only native state can
     * be copied, because values held solely in the source's public fields are never passed.
     */
    public void CopyFrom(ProjectLevelNotification_Operation from) {
        long value_handle = 0;
        if (from != null) {
            value_handle = from.getcppHandle();
        }
        native_CopyFrom(this.cppHandle, value_handle);
    }
    private native void native_CopyFrom(long cppHandle, long from);
    
    /**
     * Acts on the native object only; the public Java fields keep their values.
     */
    public void Clear() {
        native_Clear(this.cppHandle);
    }
    private native void native_Clear(long cppHandle);
    
    /**
     * Presence checks query native state, not the Java fields; NXPopulateCPPToJObject uses the
     * nested ones to skip unset messages.
     */
    public boolean has_type() {
        return this.native_has_type(this.cppHandle);
    }
    private native boolean native_has_type(long cppHandle);
    
    public boolean has_by() {
        return this.native_has_by(this.cppHandle);
    }
    private native boolean native_has_by(long cppHandle);
    
    public boolean has_editoperation() {
        return this.native_has_editoperation(this.cppHandle);
    }
    private native boolean native_has_editoperation(long cppHandle);
    
    public boolean has_modifieddetails() {
        return this.native_has_modifieddetails(this.cppHandle);
    }
    private native boolean native_has_modifieddetails(long cppHandle);
    
    public boolean has_bymeta() {
        return this.native_has_bymeta(this.cppHandle);
    }
    private native boolean native_has_bymeta(long cppHandle);
    
    public boolean has_commentdetails() {
        return this.native_has_commentdetails(this.cppHandle);
    }
    private native boolean native_has_commentdetails(long cppHandle);
    
    public boolean has_shareddetails() {
        return this.native_has_shareddetails(this.cppHandle);
    }
    private native boolean native_has_shareddetails(long cppHandle);
    
    public boolean has_mentiondetails() {
        return this.native_has_mentiondetails(this.cppHandle);
    }
    private native boolean native_has_mentiondetails(long cppHandle);
    
    public boolean has_publishdetails() {
        return this.native_has_publishdetails(this.cppHandle);
    }
    private native boolean native_has_publishdetails(long cppHandle);
    
    public boolean has_metadetails() {
        return this.native_has_metadetails(this.cppHandle);
    }
    private native boolean native_has_metadetails(long cppHandle);
    
    public boolean has_catchupdetails() {
        return this.native_has_catchupdetails(this.cppHandle);
    }
    private native boolean native_has_catchupdetails(long cppHandle);
    
    public boolean has_externalsharedetails() {
        return this.native_has_externalsharedetails(this.cppHandle);
    }
    private native boolean native_has_externalsharedetails(long cppHandle);
    
    /**
     * Calls native_delete with the current handle but leaves cppHandle as it was;
     * NXPopulateCPPToJObject zeroes it right after calling this.
     */
    @Override
    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);

	/**
	 * Builds a new native object from the public fields. It always allocates and replaces whatever
	 * handle cppHandle held, then copies each non-null field. Each nested message first runs its
	 * own WrapJObjectToCpp so it holds a handle, and only then is attached. A child left at handle
	 * zero would send 0 to its setter.
	 */
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		this.cppHandle = init_ProjectLevelNotification_Operation();
		// Null fields are skipped, so the new native object keeps its starting state for them.
		if (this.type != null) {
			this.settype(this.type);
		}
		if (this.by != null) {
			this.setby(this.by);
		}
		if (this.editOperation != null) {
			this.seteditOperation(this.editOperation);
		}
		if (this.modifiedDetails != null) {
			this.modifiedDetails.WrapJObjectToCpp();
			this.setmodifiedDetails(this.modifiedDetails);
		}
		if (this.byMeta != null) {
			this.byMeta.WrapJObjectToCpp();
			this.setbyMeta(this.byMeta);
		}
		if (this.commentDetails != null) {
			this.commentDetails.WrapJObjectToCpp();
			this.setcommentDetails(this.commentDetails);
		}
		if (this.sharedDetails != null) {
			this.sharedDetails.WrapJObjectToCpp();
			this.setsharedDetails(this.sharedDetails);
		}
		if (this.mentionDetails != null) {
			this.mentionDetails.WrapJObjectToCpp();
			this.setmentionDetails(this.mentionDetails);
		}
		if (this.publishDetails != null) {
			this.publishDetails.WrapJObjectToCpp();
			this.setpublishDetails(this.publishDetails);
		}
		if (this.metaDetails != null) {
			this.metaDetails.WrapJObjectToCpp();
			this.setmetaDetails(this.metaDetails);
		}
		if (this.catchupDetails != null) {
			this.catchupDetails.WrapJObjectToCpp();
			this.setcatchupDetails(this.catchupDetails);
		}
		if (this.externalShareDetails != null) {
			this.externalShareDetails.WrapJObjectToCpp();
			this.setexternalShareDetails(this.externalShareDetails);
		}
	}

	/**
	 * Copies native state into the public fields. type, by and editOperation are read
	 * unconditionally, so unset ones take whatever the native getters report. Nested messages are
	 * read only when their has_ check is true; otherwise the Java field keeps its previous value.
	 * Children populate with freeCPP false, so the only delete this method issues is on this
	 * object.
	 */
	public void NXPopulateCPPToJObject(boolean freeCPP) {
		this.type = this.gettype();
		this.by = this.getby();
		this.editOperation = this.geteditOperation();
		// The child is dereferenced right after the getter; the has_ guard keeps an absent child,
		// which the getter returns as null, from throwing NullPointerException.
		if (this.has_modifieddetails()) {
			this.modifiedDetails = this.getmodifiedDetails();
			this.modifiedDetails.NXPopulateCPPToJObject(false);
		}
		if (this.has_bymeta()) {
			this.byMeta = this.getbyMeta();
			this.byMeta.NXPopulateCPPToJObject(false);
		}
		if (this.has_commentdetails()) {
			this.commentDetails = this.getcommentDetails();
			this.commentDetails.NXPopulateCPPToJObject(false);
		}
		if (this.has_shareddetails()) {
			this.sharedDetails = this.getsharedDetails();
			this.sharedDetails.NXPopulateCPPToJObject(false);
		}
		if (this.has_mentiondetails()) {
			this.mentionDetails = this.getmentionDetails();
			this.mentionDetails.NXPopulateCPPToJObject(false);
		}
		if (this.has_publishdetails()) {
			this.publishDetails = this.getpublishDetails();
			this.publishDetails.NXPopulateCPPToJObject(false);
		}
		if (this.has_metadetails()) {
			this.metaDetails = this.getmetaDetails();
			this.metaDetails.NXPopulateCPPToJObject(false);
		}
		if (this.has_catchupdetails()) {
			this.catchupDetails = this.getcatchupDetails();
			this.catchupDetails.NXPopulateCPPToJObject(false);
		}
		if (this.has_externalsharedetails()) {
			this.externalShareDetails = this.getexternalShareDetails();
			this.externalShareDetails.NXPopulateCPPToJObject(false);
		}
		// With freeCPP true the native object is deleted; with false it stays alive, but either
		// way this Java object stops referring to it.
		if (freeCPP == true) {
			this.delete();
		}
		// From here the object is Java-only. cppHandle is 0, so the native accessors would be
		// handed 0 until WrapJObjectToCpp allocates a new object.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
