/*
 * Wraps a native chart-line record, reached through a long handle, as a Java object with a type
 * enum and an optional custom Properties child. While the object is backed by native data, the
 * get, set and has_ methods pass cppHandle to private native calls. WrapJObjectToCpp copies the
 * public fields into a new native object. NXPopulateCPPToJObject copies native values back into
 * those fields, optionally frees the native object, and then drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartLine extends Message
{

    /**
     * Handle passed to every native accessor; stays 0 after the NXType constructor and is reset to
     * 0 by NXPopulateCPPToJObject.
     */
    private long cppHandle;
    /**
     * PTR while native-backed, VALUE once NXPopulateCPPToJObject has copied the data out.
     */
    private NXType _nxtype = NXType.PTR;
    public ChartLine_ChartLinePropsType type;
    public com.zoho.nexus.shapesproto.Properties custom;
    /**
     * Adopts an existing native object instead of allocating one; the base class gets the same
     * handle.
     */
    public ChartLine(NXDatatype javaHandle) {
        cppHandle = javaHandle.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    /**
     * Allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp runs; the public fields carry
     * the data.
     */
    public ChartLine(NXType _nxtype) {

        this._nxtype = _nxtype;
    }
    public ChartLine() {
        cppHandle = init_ChartLine();
        super.setcppHandle(cppHandle);
    }
    public long getcppHandle() {
        return cppHandle;
    }
    /**
     * Updates both the base class handle and this copy so later native calls use the new object.
     */
    @Override
    public void setcppHandle(long l) {
        super.setcppHandle(l);
        cppHandle = l;
    }
    // constructor
    private native long init_ChartLine();
    /**
     * Returns null when the native integer matches no constant's native value.
     */
    public ChartLine_ChartLinePropsType gettype() {
        int enumval = native_gettype(cppHandle);
        return ChartLine_ChartLinePropsType.getEnumFromOrdinal(enumval);
    }
    private native int  native_gettype(long cipp);
    /**
     * A 0 handle means no custom child and yields null; otherwise each call builds a new wrapper
     * around the same native child.
     */
    public com.zoho.nexus.shapesproto.Properties getcustom() {
        long cpphandle = native_getcustom(cppHandle);
        if (cpphandle == 0)
        return null;
        else {
            NXDatatype javaHandle = new NXDatatype(cpphandle);
            return new com.zoho.nexus.shapesproto.Properties(javaHandle);
        }
    }
    private native long native_getcustom(long cipp);
    /**
     * val must not be null, because ordinal() on null throws NullPointerException; the declaration
     * position is what native code receives.
     */
    public void settype(ChartLine_ChartLinePropsType val) {
        native_settype(cppHandle,val.ordinal());
    }
    private native void native_settype(long cipp, int val);
    /**
     * A null value is sent as handle 0.
     */
    public void setcustom(com.zoho.nexus.shapesproto.Properties val) {
        long cpphandle = 0;
        if (val !=null)
            cpphandle = val.getcppHandle();
        native_setcustom(cppHandle,cpphandle);
    }
    private native void native_setcustom(long cipp, long val);
    public void CopyFrom(ChartLine ref) {
        long cpphandle = 0;
        if (ref !=null)
            cpphandle = ref.getcppHandle();
        native_CopyFrom(cppHandle,cpphandle);
    }
    private native void native_CopyFrom(long cipp, long ref);
    public void Clear() {
        native_Clear(cppHandle);
    }
    private native void native_Clear(long cipp);
    public boolean has_type () {
        return native_has_type(cppHandle);
    }
    private native boolean native_has_type (long cipp);
    public boolean has_custom () {
        return native_has_custom(cppHandle);
    }
    private native boolean native_has_custom (long cipp);
    public void delete() {
        native_delete(cppHandle);
    }
    private native void  native_delete(long cipp);
    // utility functions
    public void WrapJObjectToCpp() {
        // Each call allocates a new native object and overwrites the handle, then pushes every
        // non-null field into it.
        _nxtype = NXType.PTR;
        cppHandle = init_ChartLine();
        if (type != null) {
            settype(type);
        }
        // The child is wrapped first so that setcustom passes its fresh handle rather than a
        // possibly zero one.
        if(custom != null)
        {
            custom.WrapJObjectToCpp();
            setcustom(custom);
        }
    }
    public void NXPopulateCPPToJObject(boolean freeAfterDeepCopy) {
        // Read without a has_type check, so type becomes null if the native value matches no
        // constant.
        type = gettype();
        // Only present children are copied; false stops the child from deleting its own native
        // object here.
        if(has_custom()) {
           custom  = getcustom();
           custom.NXPopulateCPPToJObject(false);
        }
        // delete uses cppHandle, so it must run before the handle is zeroed below.
        if(freeAfterDeepCopy) {
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
