/*
 * Java mirror of a native motion-blur message with a radius and an angle. Accessors forward the
 * stored handle to native methods, and has_ methods report whether each value is set natively.
 * WrapJObjectToCpp creates a native object from the public fields. NXPopulateCPPToJObject reads
 * both values back, optionally deletes the native object and clears the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Blur_MotionBlur extends Message {

    /**
     * Handle for every native call. It is 0 when built from an NXType, before wrapping and after
     * populating.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    /**
     * Java-side copies of radius and angle. The getters read the native object, not these fields.
     */
    public float radius;
    public float angle;

    public Blur_MotionBlur(NXDatatype type) {
        cppHandle = type.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        cppHandle = handle;
    }

    /**
     * Leaves cppHandle at 0, so only the public fields are usable until WrapJObjectToCpp runs.
     */
    public Blur_MotionBlur(NXType nxtype) {
        _nxtype = nxtype;
    }

    private native long init_Blur_MotionBlur();

    public Blur_MotionBlur() {
        cppHandle = init_Blur_MotionBlur();
        super.setcppHandle(cppHandle);
    }

    // fields getters
    private native float native_getradius(long cppHandle);

    public float getradius() {
        return native_getradius(cppHandle);
    }

    private native float native_getangle(long cppHandle);

    public float getangle() {
        return native_getangle(cppHandle);
    }

    // fields setters
    private native void native_setradius(long cppHandle, float radius);

    public void setradius(float radius) {
        native_setradius(cppHandle, radius);
    }

    private native void native_setangle(long cppHandle, float angle);

    public void setangle(float angle) {
        native_setangle(cppHandle, angle);
    }

    // Miscellaneous functions
    private native void native_CopyFrom(long cppHandle, long from);

    public void CopyFrom(Blur_MotionBlur from) {
        long cppHandleFrom = 0;
        if (from != null) {
            cppHandleFrom = from.getcppHandle();
        }
        native_CopyFrom(cppHandle, cppHandleFrom);
    }

    private native void native_Clear(long cppHandle);

    public void Clear() {
        native_Clear(cppHandle);
    }

    private native boolean native_has_radius(long cppHandle);

    public boolean has_radius() {
        return native_has_radius(cppHandle);
    }

    private native boolean native_has_angle(long cppHandle);

    public boolean has_angle() {
        return native_has_angle(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public void delete() {
        native_delete(cppHandle);
    }

    /**
     * Both values are always written to the new native object. With radius 2.5 and angle 0 unset
     * in Java, the native side receives 2.5 and 0.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_Blur_MotionBlur();
        setradius(radius);
        setangle(angle);
    }

    /**
     * Both values are read while the handle is valid, then the optional delete runs, and cppHandle
     * becomes 0 last.
     */
    public void NXPopulateCPPToJObject(boolean delete) {
        radius = getradius();
        angle = getangle();
        if (delete) {
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
