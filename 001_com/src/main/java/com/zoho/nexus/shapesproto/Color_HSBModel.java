/*
 * Wraps a native message holding hue, saturation and brightness floats behind a long handle, and
 * mirrors them in public Java fields. Accessors go through the handle. WrapJObjectToCpp writes the
 * Java fields into a new native message, and NXPopulateCPPToJObject reads them back and detaches,
 * leaving the handle at 0 and the type at VALUE.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Color_HSBModel extends Message{

    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public float hue;
    public float saturation;
    public float brightness;

    public Color_HSBModel(NXDatatype nxdt) {
        this.cppHandle = nxdt.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Only records the type; with the handle still 0, WrapJObjectToCpp has to run before any
     * accessor.
     */
    public Color_HSBModel(NXType nxtype)
    {
        this._nxtype = nxtype;
    }

    public Color_HSBModel() {
        this.cppHandle = init_Color_HSBModel();
        super.setcppHandle(this.cppHandle);
    }

    public long getcppHandle() {return this.cppHandle;}

    public void setcppHandle(long ptr) {
        super.setcppHandle(ptr);
        this.cppHandle = ptr;
    }

    private native long init_Color_HSBModel();

    public float gethue() {
        return native_gethue(this.cppHandle);
    }

    private native float native_gethue(long ptr);

    public float getsaturation() {
        return native_getsaturation(this.cppHandle);
    }

    private native float native_getsaturation(long ptr);

    public float getbrightness() {
        return native_getbrightness(this.cppHandle);
    }

    private native float native_getbrightness(long ptr);

    public void sethue(float value) {
        native_sethue(this.cppHandle, value);
    }

    private native void native_sethue(long ptr, float value);

    public void setsaturation(float value) {
        native_setsaturation(this.cppHandle, value);
    }

    private native void native_setsaturation(long ptr, float value);

    public void setbrightness(float value) {
        native_setbrightness(this.cppHandle, value);
    }

    private native void native_setbrightness(long ptr, float value);

    /**
     * A null source is sent to native code as handle 0.
     */
    public void CopyFrom(Color_HSBModel from) {
        long ptr = 0L;
        if (from != null) ptr = from.getcppHandle();
        native_CopyFrom(this.cppHandle, ptr);
    }

    private native void native_CopyFrom(long ptr, long from);

    public void Clear() {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long ptr);

    /**
     * Presence flags come from native code; NXPopulateCPPToJObject copies all three floats without
     * consulting them.
     */
    public boolean has_hue() {
        return native_has_hue(this.cppHandle);
    }

    private native boolean native_has_hue(long ptr);

    public boolean has_saturation() {
        return native_has_saturation(this.cppHandle);
    }

    private native boolean native_has_saturation(long ptr);

    public boolean has_brightness() {
        return native_has_brightness(this.cppHandle);
    }

    private native boolean native_has_brightness(long ptr);

    /**
     * Passes the handle to native_delete without clearing cppHandle; only NXPopulateCPPToJObject
     * sets it to 0.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long ptr);

    /**
     * All three floats are written, zeros included, to a newly allocated native message whose
     * handle becomes cppHandle.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_Color_HSBModel();
        this.sethue(this.hue);
        this.setsaturation(this.saturation);
        this.setbrightness(this.brightness);
    }

    /**
     * Reads all three values before the optional delete, since the reads need the live handle.
     * Afterwards the handle is 0 whatever removeRef was.
     */
    public void NXPopulateCPPToJObject(boolean removeRef) {
        this.hue = this.gethue();
        this.saturation = this.getsaturation();
        this.brightness = this.getbrightness();
        if (removeRef == true) {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0L;
    }


}
