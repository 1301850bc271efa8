/*
 * Mirrors the native catch-up detail message of a notification operation: an enum operation, a
 * string id and a nested Time message, each read and written through native methods keyed by the
 * stored handle. The public fields are a Java-side copy that NXPopulateCPPToJObject fills and
 * WrapJObjectToCpp pushes into a new native object. ProjectLevelNotification_Operation calls both
 * methods on it during its own conversions.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelNotification_Operation_CatchupDetails extends Message {

	private long cppHandle;
	/**
	 * PTR while backed by cppHandle, VALUE after NXPopulateCPPToJObject clears the handle.
	 */
	private NXType _nxtype = NXType.PTR;
    public OperationFields_CatchupOperationType catchupOperation;
    public String catchupId;
    public Time time;

    /**
     * Adopts an existing native handle, which is how getcatchupDetails on the parent builds this
     * wrapper.
     */
    public ProjectLevelNotification_Operation_CatchupDetails(NXDatatype handle) {
        this.cppHandle = handle.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Leaves cppHandle at zero with no native object; WrapJObjectToCpp must run before any native
     * accessor is used.
     */
    public ProjectLevelNotification_Operation_CatchupDetails(NXType nxtype) {
        this._nxtype = nxtype;
    }

    public  ProjectLevelNotification_Operation_CatchupDetails() {
        this.cppHandle = init_ProjectLevelNotification_Operation_CatchupDetails();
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

    private native long init_ProjectLevelNotification_Operation_CatchupDetails();

    /**
     * Maps the native ordinal back to a constant via getEnumFromOrdinal. setcatchupOperation sends
     * ordinal(), so both directions rely on declaration order.
     */
    public OperationFields_CatchupOperationType getcatchupOperation() {
        return OperationFields_CatchupOperationType.getEnumFromOrdinal(native_getcatchupOperation(this.cppHandle));
    }
    private native int native_getcatchupOperation(long cppHandle);
    
    public String getcatchupId() {
        return native_getcatchupId(this.cppHandle);
    }
    private native String native_getcatchupId(long cppHandle);
    
    /**
     * Returns null for a zero handle, otherwise a fresh Time wrapper over the returned handle.
     */
    public Time gettime() {
        long ret = native_gettime(this.cppHandle);
        if (ret == 0) {
            return null;
        }
        NXDatatype dt = new NXDatatype(ret);
        Time temp = new Time(dt);
        return temp;
    }
    private native long native_gettime(long cppHandle);
    
    /**
     * catchupOperation must be non-null, since ordinal() on null throws NullPointerException.
     */
    public void setcatchupOperation(OperationFields_CatchupOperationType catchupOperation) {
        native_setcatchupOperation(this.cppHandle, catchupOperation.ordinal());
    }
    private native void native_setcatchupOperation(long cppHandle, int val);
    
    public void setcatchupId(String catchupId) {
        native_setcatchupId(this.cppHandle, catchupId);
    }
    private native void native_setcatchupId(long cppHandle, String val);
    
    /**
     * Null is sent as handle 0. A non-null Time must already hold its handle, which
     * WrapJObjectToCpp ensures by wrapping it first.
     */
    public void settime(Time value) {
        long value_handle = 0;
        if (value != null) {
            value_handle = value.getcppHandle();
        }
        native_settime(this.cppHandle, value_handle);
    }
    private native void native_settime(long cppHandle, long value);
    
    public void CopyFrom(ProjectLevelNotification_Operation_CatchupDetails from) {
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
    
    public boolean has_catchupoperation() {
        return this.native_has_catchupoperation(this.cppHandle);
    }
    private native boolean native_has_catchupoperation(long cppHandle);
    
    public boolean has_catchupid() {
        return this.native_has_catchupid(this.cppHandle);
    }
    private native boolean native_has_catchupid(long cppHandle);
    
    public boolean has_time() {
        return this.native_has_time(this.cppHandle);
    }
    private native boolean native_has_time(long cppHandle);
    
    @Override
    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);

	/**
	 * Always allocates a new native object, then copies the non-null fields into it; time is
	 * wrapped before settime so a real handle is passed.
	 */
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		this.cppHandle = init_ProjectLevelNotification_Operation_CatchupDetails();
		if (this.catchupOperation != null) {
			this.setcatchupOperation(this.catchupOperation);
		}
		if (this.catchupId != null) {
			this.setcatchupId(this.catchupId);
		}
		if (this.time != null) {
			this.time.WrapJObjectToCpp();
			this.settime(this.time);
		}
	}

	/**
	 * Reads the enum and id unconditionally, and time only when has_time reports it. time
	 * populates with false, so the only delete here is this object's, when freeCPP is true. The
	 * handle is then zeroed, so WrapJObjectToCpp is needed before the native accessors are used
	 * again.
	 */
	public void NXPopulateCPPToJObject(boolean freeCPP) {
		this.catchupOperation = this.getcatchupOperation();
		this.catchupId = this.getcatchupId();
		if (this.has_time()) {
			this.time = this.gettime();
			this.time.NXPopulateCPPToJObject(false);
		}
		if (freeCPP == true) {
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
