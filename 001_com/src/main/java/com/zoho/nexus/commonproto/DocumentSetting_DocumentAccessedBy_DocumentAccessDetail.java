/*
 * Wraps a native message holding two Time values, opened and saved, plus a repeated comment field,
 * all reached through a long handle. Nested messages and the repeated field cross the native
 * boundary as handles: 0 is sent for null, and a returned 0 becomes null. WrapJObjectToCpp builds
 * a fresh native message from the public fields, wrapping each non-null Time and converting the
 * comment array before attaching them. NXPopulateCPPToJObject reads the native data back, fetching
 * opened and saved only when their presence checks pass. It always converts comment, then
 * optionally deletes the native message and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentSetting_DocumentAccessedBy_DocumentAccessDetail extends Message {
    
    /**
     * Native address of this message; 0 after NXPopulateCPPToJObject or with the NXType
     * constructor.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    /**
     * Java-side copy of the opened time; when it is null, WrapJObjectToCpp leaves the native field
     * unset.
     */
    public Time opened;
    public Time saved;
    /**
     * Java array form of the repeated comment field; WrapJObjectToCpp converts it into a native
     * array object before attaching it.
     */
    public DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail comment[];

    /**
     * Adopts snpr's handle; no new native message is made.
     */
    public DocumentSetting_DocumentAccessedBy_DocumentAccessDetail(NXDatatype snpr) {
        super();
        cppHandle = snpr.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Sets only the type tag, so cppHandle stays 0 until WrapJObjectToCpp or setcppHandle supplies
     * one.
     */
    public DocumentSetting_DocumentAccessedBy_DocumentAccessDetail(NXType nxtype) {
        super();
        this._nxtype = nxtype;
    }

    /**
     * Allocates an empty native message and stores its handle in both places the class keeps it.
     */
    public DocumentSetting_DocumentAccessedBy_DocumentAccessDetail() {
        super();
        cppHandle = init_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail();
        super.setcppHandle(cppHandle);
    }
    		
    @Override
    public long getcppHandle() {
        return this.cppHandle;
    }

    @Override
    public void setcppHandle(long cpphandle) {
        // The superclass copy is updated as well as the local field, which is what getcppHandle
        // and the native calls read.
        super.setcppHandle(cpphandle);
        this.cppHandle = cpphandle;
    }

    private native long init_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail();
    
    /**
     * Returns a new Time wrapping the handle native code returns, or null for handle 0; getsaved
     * works the same way.
     */
    public Time getopened() {
        long result = native_getopened(cppHandle);
        if (result == 0) {
            return null;
        }
        NXDatatype pointerValue = new NXDatatype(result);
        Time returnObject = 
            new Time(pointerValue);
        return returnObject;
    }

    private native long native_getopened(long HandlerValue);

    public Time getsaved() {
        long result = native_getsaved(cppHandle);
        if (result == 0) {
            return null;
        }
        NXDatatype pointerValue = new NXDatatype(result);
        Time returnObject = 
            new Time(pointerValue);
        return returnObject;
    }

    private native long native_getsaved(long HandlerValue);

    /**
     * Wraps the native repeated field in an array object, or returns null when native code returns
     * 0.
     */
    public protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail getcomment() {
        long result = native_getcomment(cppHandle);
        if (result == 0) {
            return null;
        }
        NXDatatype pointerValue = new NXDatatype(result);
        protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail returnObject = 
            new protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail(pointerValue);
        return returnObject;
    }

    private native long native_getcomment(long HandlerValue);

    /**
     * Sends the Time's current handle, so a Time holding only Java data should be wrapped first,
     * as WrapJObjectToCpp does; null is sent as 0.
     */
    public void setopened(Time value) {
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_setopened(cppHandle, valueHandle);
    }
    private native void native_setopened(long HandlerValue, long value);

    public void setsaved(Time value) {
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_setsaved(cppHandle, valueHandle);
    }
    private native void native_setsaved(long HandlerValue, long value);

    /**
     * Attaches a native array object by handle; WrapJObjectToCpp builds one from the Java comment
     * array through nxJavaArrayToCPPObject.
     */
    public void setcomment(protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail value) {
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_setcomment(cppHandle, valueHandle);
    }

    private native void native_setcomment(long HandlerValue, long value);



    /**
     * Copies from another message by handle; null is passed as 0.
     */
    public void CopyFrom(DocumentSetting_DocumentAccessedBy_DocumentAccessDetail from) {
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

    /**
     * Lets NXPopulateCPPToJObject skip an unset opened time; there is no such check for comment.
     */
    public boolean has_opened() {
        return native_has_opened(cppHandle);
    }

    private native boolean native_has_opened(long HandlerValue);

    public boolean has_saved() {
        return native_has_saved(cppHandle);
    }

    private native boolean native_has_saved(long HandlerValue);
    



    @Override
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long HandlerValue);

    /* Creates a new native message and copies the Java fields into it */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        // The new native message replaces the old handle, and the setters below fill it.
        this.cppHandle = init_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail();
        
        if (opened != null) {
            // A Time that was populated holds handle 0, so it is wrapped into its own native
            // message before setopened sends its handle.
            opened.WrapJObjectToCpp();
            setopened(opened);
        }

        if (saved != null) {
            saved.WrapJObjectToCpp();
            setsaved(saved);
        }

        if (comment != null) {
            // The Java array is copied into a new native array object whose handle setcomment then
            // attaches.
            protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail valueArray = new protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail();
            valueArray.nxJavaArrayToCPPObject(comment);
            setcomment(valueArray);
        }
    }

    /* Reads the native message into the Java fields, optionally deleting the native object */
    public void NXPopulateCPPToJObject(boolean release) {
        // Each Time is fetched only when set, then populated with false so the nested call deletes
        // nothing.
        if (has_opened()) {
            opened = getopened();
            opened.NXPopulateCPPToJObject(false);
        }
        if (has_saved()) {
            saved = getsaved();
            saved.NXPopulateCPPToJObject(false);
        }
        // comment is converted with no presence check, unlike opened and saved.
        comment = getcomment().nxCPPObjectToJavaArray(false);

        // The delete comes after every read, because the getters need the live handle.
        if (release) {
            this.delete();
        }
        // The handle is zeroed even without release, so this object now holds its data only in the
        // Java fields.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
