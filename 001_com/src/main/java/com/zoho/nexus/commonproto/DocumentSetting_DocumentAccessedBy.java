/*
 * Wraps a native message with a string zuid and a nested detail message, addressed by a long
 * handle. String accessors hand Java strings straight to native calls, while message accessors
 * exchange handles: 0 stands for null on set, and a returned 0 becomes a null result on get.
 * WrapJObjectToCpp allocates a new native message and wraps detail first so that its handle can be
 * attached. NXPopulateCPPToJObject copies both fields into Java, recursing into detail, then
 * optionally deletes the native message and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentSetting_DocumentAccessedBy extends Message {
    
    /**
     * Native address of this message; 0 after NXPopulateCPPToJObject or when built with the NXType
     * constructor.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public String zuid;
    /**
     * Nested message; WrapJObjectToCpp gives it its own native message before attaching it, and
     * NXPopulateCPPToJObject sets it only when has_detail is true.
     */
    public DocumentSetting_DocumentAccessedBy_DocumentAccessDetail detail;

    /**
     * Adopts the handle held by snpr; nothing is allocated or copied.
     */
    public DocumentSetting_DocumentAccessedBy(NXDatatype snpr) {
        super();
        cppHandle = snpr.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Leaves cppHandle at 0 and sets only the type tag.
     */
    public DocumentSetting_DocumentAccessedBy(NXType nxtype) {
        super();
        this._nxtype = nxtype;
    }

    public DocumentSetting_DocumentAccessedBy() {
        super();
        cppHandle = init_DocumentSetting_DocumentAccessedBy();
        super.setcppHandle(cppHandle);
    }
    		
    @Override
    public long getcppHandle() {
        return this.cppHandle;
    }

    @Override
    public void setcppHandle(long cpphandle) {
        super.setcppHandle(cpphandle);
        this.cppHandle = cpphandle;
    }

    private native long init_DocumentSetting_DocumentAccessedBy();
    
    public String getzuid() {
        String result = native_getzuid(cppHandle);
        return result;
    }

    private native String native_getzuid(long HandlerValue);

    /**
     * Wraps the handle returned by native code in a new object, or returns null when that handle
     * is 0.
     */
    public DocumentSetting_DocumentAccessedBy_DocumentAccessDetail getdetail() {
        long result = native_getdetail(cppHandle);
        if (result == 0) {
            return null;
        }
        NXDatatype pointerValue = new NXDatatype(result);
        DocumentSetting_DocumentAccessedBy_DocumentAccessDetail returnObject = 
            new DocumentSetting_DocumentAccessedBy_DocumentAccessDetail(pointerValue);
        return returnObject;
    }

    private native long native_getdetail(long HandlerValue);
    public void setzuid(String value) {
        native_setzuid(cppHandle, value);
    }

    private native void native_setzuid(long HandlerValue, String value);

    /**
     * Sends value's current handle, so value should already hold native data, for example after
     * its WrapJObjectToCpp; null is sent as 0.
     */
    public void setdetail(DocumentSetting_DocumentAccessedBy_DocumentAccessDetail value) {
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_setdetail(cppHandle, valueHandle);
    }
    private native void native_setdetail(long HandlerValue, long value);



    public void CopyFrom(DocumentSetting_DocumentAccessedBy from) {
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

    public boolean has_zuid() {
        return native_has_zuid(cppHandle);
    }

    private native boolean native_has_zuid(long HandlerValue);

    /**
     * NXPopulateCPPToJObject uses this to skip an unset detail instead of fetching it.
     */
    public boolean has_detail() {
        return native_has_detail(cppHandle);
    }

    private native boolean native_has_detail(long HandlerValue);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long HandlerValue);

    /* Creates a new native message and copies the Java fields into it */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        // A fresh native message replaces the old handle, and the setters below write into it.
        this.cppHandle = init_DocumentSetting_DocumentAccessedBy();
        // Only non-null Java fields are written; null ones are not passed to native code at all.
        if (zuid != null) {
            setzuid(zuid);
        }

        if (detail != null) {
            // A populated detail holds handle 0, so it is wrapped first and setdetail then passes
            // a real handle.
            detail.WrapJObjectToCpp();
            setdetail(detail);
        }
    }

    /* Reads the native message into the Java fields, optionally deleting the native object */
    public void NXPopulateCPPToJObject(boolean release) {
        // zuid is read with no presence check, unlike detail just below.
        zuid = getzuid();
        if (has_detail()) {
            detail = getdetail();
            // false keeps the nested call from deleting anything, so any release happens once, at
            // this level, below.
            detail.NXPopulateCPPToJObject(false);
        }

        // Deleting comes only after every read, because the getters need the live handle.
        if (release) {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
