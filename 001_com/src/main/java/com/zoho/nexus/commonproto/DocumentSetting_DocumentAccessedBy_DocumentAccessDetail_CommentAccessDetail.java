/*
 * Wraps a native message with two string fields, id and parentId, and a Time date, addressed by a
 * long handle. Strings pass directly through the native calls. The date crosses as a handle: 0 is
 * sent for null, and a returned 0 becomes null. WrapJObjectToCpp creates a new native message and
 * writes each non-null field, wrapping date first. NXPopulateCPPToJObject reads both strings with
 * no presence check, reads date only when has_date is true, then optionally deletes the native
 * message and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail extends Message {
    
    /**
     * Native address of this message; 0 after NXPopulateCPPToJObject or with the NXType
     * constructor.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public String id;
    /**
     * Java-side date; WrapJObjectToCpp gives it its own native message before attaching its
     * handle.
     */
    public Time date;
    public String parentId;

    /**
     * Adopts snpr's handle instead of allocating.
     */
    public DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail(NXDatatype snpr) {
        super();
        cppHandle = snpr.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Sets only the type tag; cppHandle stays 0.
     */
    public DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail(NXType nxtype) {
        super();
        this._nxtype = nxtype;
    }

    /**
     * Allocates an empty native message and records its handle locally and in the superclass.
     */
    public DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail() {
        super();
        cppHandle = init_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail();
        super.setcppHandle(cppHandle);
    }
    		
    @Override
    public long getcppHandle() {
        return this.cppHandle;
    }

    @Override
    public void setcppHandle(long cpphandle) {
        // Both copies of the handle are set because native calls here read only the local field.
        super.setcppHandle(cpphandle);
        this.cppHandle = cpphandle;
    }

    private native long init_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail();
    
    public String getid() {
        String result = native_getid(cppHandle);
        return result;
    }

    private native String native_getid(long HandlerValue);

    /**
     * Returns a new Time on the handle native code returns, or null when it is 0.
     */
    public Time getdate() {
        long result = native_getdate(cppHandle);
        if (result == 0) {
            return null;
        }
        NXDatatype pointerValue = new NXDatatype(result);
        Time returnObject = 
            new Time(pointerValue);
        return returnObject;
    }

    private native long native_getdate(long HandlerValue);

    public String getparentId() {
        String result = native_getparentId(cppHandle);
        return result;
    }

    private native String native_getparentId(long HandlerValue);

    public void setid(String value) {
        native_setid(cppHandle, value);
    }

    private native void native_setid(long HandlerValue, String value);

    /**
     * Sends the Time's current handle, which is 0 for a Time holding only Java data; null is also
     * sent as 0.
     */
    public void setdate(Time value) {
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_setdate(cppHandle, valueHandle);
    }
    private native void native_setdate(long HandlerValue, long value);
    public void setparentId(String value) {
        native_setparentId(cppHandle, value);
    }

    private native void native_setparentId(long HandlerValue, String value);



    /**
     * Copies another message by handle; a null source becomes 0.
     */
    public void CopyFrom(DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail from) {
        long fromHandle = 0;
        if (from != null) {
            fromHandle = from.getcppHandle();
        }
        native_CopyFrom(cppHandle, fromHandle);
    }

    private native void native_CopyFrom(long HandlerValue, long from);

    public void Clear() {
        native_Clear(cppHandle);
    }

    private native void native_Clear(long HandlerValue);

    public boolean has_id() {
        return native_has_id(cppHandle);
    }

    private native boolean native_has_id(long HandlerValue);
    /**
     * NXPopulateCPPToJObject checks this before fetching date, so an unset date is not read.
     */
    public boolean has_date() {
        return native_has_date(cppHandle);
    }

    private native boolean native_has_date(long HandlerValue);
    /**
     * This check is spelled in lower case, unlike the parentId accessors.
     */
    public boolean has_parentid() {
        return native_has_parentid(cppHandle);
    }

    private native boolean native_has_parentid(long HandlerValue);
    





    @Override
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long HandlerValue);

    /* Creates a new native message and copies the Java fields into it */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        // The old handle is replaced by a new empty native message, which the setters below fill.
        this.cppHandle = init_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail();
        // Only non-null fields are written, so null Java fields are never passed to native code.
        if (id != null) {
            setid(id);
        }
        
        if (date != null) {
            // A populated date holds handle 0, so it is wrapped first and setdate then passes a
            // real handle.
            date.WrapJObjectToCpp();
            setdate(date);
        }

        if (parentId != null) {
            setparentId(parentId);
        }

    }

    /* Reads the native message into the Java fields, optionally deleting the native object */
    public void NXPopulateCPPToJObject(boolean release) {
        // id and parentId are read with no presence check, and date only after has_date.
        id = getid();
        if (has_date()) {
            date = getdate();
            // false keeps the nested call from deleting, so any release happens once, below.
            date.NXPopulateCPPToJObject(false);
        }
        parentId = getparentId();

        // The delete follows every read, since the getters need the live handle.
        if (release) {
            this.delete();
        }
        // The handle is zeroed in both cases, leaving the data only in the Java fields.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
