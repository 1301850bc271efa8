/*
 * Java mirror of a native message holding a single radius. Blur uses it for the box, disc,
 * gaussian and masked kinds. Accessors forward the stored handle to native methods.
 * WrapJObjectToCpp and NXPopulateCPPToJObject move radius between the native object and the public
 * field.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Blur_BaseBlur extends Message {

    /**
     * Handle for the native calls; 0 before wrapping and after populating.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    /**
     * Java-side copy; getradius reads the native object instead.
     */
    public float radius;

    public Blur_BaseBlur(NXDatatype type) {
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

    public Blur_BaseBlur(NXType nxtype) {
        _nxtype = nxtype;
    }

    private native long init_Blur_BaseBlur();

    public Blur_BaseBlur() {
        cppHandle = init_Blur_BaseBlur();
        super.setcppHandle(cppHandle);
    }

    // fields getters
    private native float native_getradius(long cppHandle);

    public float getradius() {
        return native_getradius(cppHandle);
    }

    // fields setters
    private native void native_setradius(long cppHandle, float radius);

    public void setradius(float radius) {
        native_setradius(cppHandle, radius);
    }

    // Miscellaneous functions
    private native void native_CopyFrom(long cppHandle, long from);

    public void CopyFrom(Blur_BaseBlur from) {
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

    private native void native_delete(long cppHandle);

    public void delete() {
        native_delete(cppHandle);
    }

    /**
     * A new native object is created and radius is always written, even when it is 0.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_Blur_BaseBlur();
        setradius(radius);
    }

    /**
     * radius is read before the optional delete, since the read needs the handle. The handle is
     * cleared last.
     */
    public void NXPopulateCPPToJObject(boolean delete) {
        radius = getradius();
        if (delete) {
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
