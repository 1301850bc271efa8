/*
 * Wraps a native message holding two float spacings, left and top, reached through a long handle.
 * Accessors forward to native methods, and has_left and has_top report whether each field is set.
 * WrapJObjectToCpp writes both public floats into a newly allocated native object, and
 * NXPopulateCPPToJObject reads them back and then detaches the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PatternFill_DistanceBetweenShapes extends Message {

    /**
     * Adopts the native object whose handle the NXDatatype holds.
     */
    public PatternFill_DistanceBetweenShapes(NXDatatype nxobj) {
        this.cppHandle = nxobj.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Stores only the NXType, leaving the handle at 0.
     */
    public PatternFill_DistanceBetweenShapes(NXType type) {
        this._nxtype = type;
    }

    /**
     * Allocates a fresh native object and records its handle in both places.
     */
    public PatternFill_DistanceBetweenShapes() {
        this.cppHandle = init_PatternFill_DistanceBetweenShapes();
        super.setcppHandle(cppHandle);
    }

    private long cppHandle;

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_PatternFill_DistanceBetweenShapes();

    public float getleft() {
        return native_getleft(this.cppHandle);
    }

    private native float native_getleft(long handle);

    public float gettop() {
        return native_gettop(this.cppHandle);
    }

    private native float native_gettop(long handle);

    public void setleft(float l) {
        native_setleft(this.cppHandle, l);
    }

    private native void native_setleft(long handle, float l);

    public void settop(float l) {
        native_settop(this.cppHandle, l);
    }

    private native void native_settop(long handle, float l);

    /**
     * A null source is sent to native code as handle 0.
     */
    public void CopyFrom(PatternFill_DistanceBetweenShapes from) {
        long cppObj = 0L;
        if(from!=null) cppObj = from.getcppHandle();
        native_CopyFrom(this.cppHandle, cppObj);
    }

    private native void native_CopyFrom(long handle, long cppObj);

    public void Clear() {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long handle);

    public boolean has_left() {
        return native_has_left(this.cppHandle);
    }

    private native boolean native_has_left(long handle);

    public boolean has_top() {
        return native_has_top(this.cppHandle);
    }

    private native boolean native_has_top(long handle);

    public void delete() {
        this.native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    private NXType _nxtype = NXType.PTR;
    public float left;
    public float top;


    /**
     * Always writes both floats, so a field never assigned on the Java side is stored natively as
     * 0.0.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        this.cppHandle = init_PatternFill_DistanceBetweenShapes();
        setleft(left);
        settop(top);
    }

    /**
     * Reads both floats without has_ checks. When deep is true the native object is deleted, and
     * the handle is zeroed either way.
     */
    public void NXPopulateCPPToJObject(boolean deep) {
        left = getleft();
        top = gettop();
        if(deep == true)
        {
            this.delete();
        }
        _nxtype = NXType.VALUE;
        this.cppHandle = 0L;
    }
}
