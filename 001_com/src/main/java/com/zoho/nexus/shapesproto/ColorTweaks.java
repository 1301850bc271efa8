/*
 * Wraps a native colour-adjustment message behind a long handle and mirrors it in public Java
 * fields; the message holds three float fields and two nested messages, HSLTweak and RGBTweak.
 * WrapJObjectToCpp pushes the Java fields into a freshly allocated native message, wrapping the
 * nested objects first. NXPopulateCPPToJObject pulls the values back, recursing into the nested
 * objects, and then detaches by zeroing the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ColorTweaks extends Message{

    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public float shade;
    public float tint;
    public float alpha;
    /**
     * Nested Java copies; when one is null, WrapJObjectToCpp does not attach that nested message.
     */
    public HSLTweak hsl;
    public RGBTweak rgb;

    public ColorTweaks(NXDatatype nxdt) {
        this.cppHandle = nxdt.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    public ColorTweaks(NXType nxtype)
    {
        this._nxtype = nxtype;
    }

    public ColorTweaks() {
        this.cppHandle = init_ColorTweaks();
        super.setcppHandle(this.cppHandle);
    }

    public long getcppHandle() {return this.cppHandle;}

    public void setcppHandle(long ptr) {
        super.setcppHandle(ptr);
        this.cppHandle = ptr;
    }

    private native long init_ColorTweaks();

    public float getshade() {
        return native_getshade(this.cppHandle);
    }

    private native float native_getshade(long ptr);

    public float gettint() {
        return native_gettint(this.cppHandle);
    }

    private native float native_gettint(long ptr);

    public float getalpha() {
        return native_getalpha(this.cppHandle);
    }

    private native float native_getalpha(long ptr);

    /**
     * Returns null when native code reports handle 0, otherwise a new HSLTweak around that handle;
     * getrgb does the same for RGBTweak.
     */
    public HSLTweak gethsl() {
        long ret =  native_gethsl(this.cppHandle);
        if (ret == 0) return null;
        NXDatatype dt = new NXDatatype(ret);
        return new HSLTweak(dt);
    }

    private native long native_gethsl(long ptr);

    public RGBTweak getrgb() {
        long ret =  native_getrgb(this.cppHandle);
        if (ret == 0) return null;
        NXDatatype dt = new NXDatatype(ret);
        return new RGBTweak(dt);
    }

    private native long native_getrgb(long ptr);

    public void setshade(float value) {
        native_setshade(this.cppHandle, value);
    }

    private native void native_setshade(long ptr, float value);

    public void settint(float value) {
        native_settint(this.cppHandle, value);
    }

    private native void native_settint(long ptr, float value);

    public void setalpha(float value) {
        native_setalpha(this.cppHandle, value);
    }

    private native void native_setalpha(long ptr, float value);

    public void sethsl(HSLTweak value) {
        long ptr = 0L;
        if (value != null) ptr = value.getcppHandle();
        native_sethsl(this.cppHandle, ptr);
    }

    private native void native_sethsl(long ptr, long value);

    public void setrgb(RGBTweak value) {
        long ptr = 0L;
        if (value != null) ptr = value.getcppHandle();
        native_setrgb(this.cppHandle, ptr);
    }

    private native void native_setrgb(long ptr, long value);

    public void CopyFrom(ColorTweaks from) {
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
     * Presence is asked of native code separately from the value. NXPopulateCPPToJObject consults
     * only has_hsl and has_rgb.
     */
    public boolean has_shade() {
        return native_has_shade(this.cppHandle);
    }

    private native boolean native_has_shade(long ptr);

    public boolean has_tint() {
        return native_has_tint(this.cppHandle);
    }

    private native boolean native_has_tint(long ptr);

    public boolean has_alpha() {
        return native_has_alpha(this.cppHandle);
    }

    private native boolean native_has_alpha(long ptr);

    public boolean has_hsl() {
        return native_has_hsl(this.cppHandle);
    }

    private native boolean native_has_hsl(long ptr);

    public boolean has_rgb() {
        return native_has_rgb(this.cppHandle);
    }

    private native boolean native_has_rgb(long ptr);

    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long ptr);

    /**
     * Scalars are written unconditionally, zeros included. Each nested object is wrapped before
     * its setter runs, because sethsl and setrgb pass only the nested handle, and that handle is
     * set by the nested WrapJObjectToCpp.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_ColorTweaks();
        this.setshade(this.shade);
        this.settint(this.tint);
        this.setalpha(this.alpha);
        if (this.hsl != null) {
            this.hsl.WrapJObjectToCpp();
            this.sethsl(this.hsl);
        }
        if (this.rgb != null) {
            this.rgb.WrapJObjectToCpp();
            this.setrgb(this.rgb);
        }
    }

    /**
     * Scalars are copied unconditionally, but nested messages are copied only when has_hsl or
     * has_rgb is true. When a nested message is absent, the Java field keeps its previous value
     * rather than becoming null. Nested objects are passed false, so only this message is handed
     * to delete, and only after every read.
     */
    public void NXPopulateCPPToJObject(boolean removeRef) {
        this.shade = this.getshade();
        this.tint = this.gettint();
        this.alpha = this.getalpha();
        if (this.has_hsl()) {
            this.hsl = this.gethsl();
            this.hsl.NXPopulateCPPToJObject(false);
        }
        if (this.has_rgb()) {
            this.rgb = this.getrgb();
            this.rgb.NXPopulateCPPToJObject(false);
        }
        if (removeRef == true) {
            this.delete();
        }
        // From here the wrapper is a plain Java value: the handle is 0 and _nxtype is VALUE,
        // whether or not the native message was deleted.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0L;
    }


}
