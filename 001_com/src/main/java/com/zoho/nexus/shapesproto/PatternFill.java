/*
 * Wraps a native pattern-fill message through a long handle. It holds an array of foreground
 * shapes, a background fill value, a spacing message, a preset string and an integer rotation.
 * Message and array getters wrap returned handles, and give null for handle 0. WrapJObjectToCpp
 * pushes the public fields into a new native object, and NXPopulateCPPToJObject pulls native
 * values back into them and then detaches the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PatternFill extends Message {

    /**
     * Adopts the native object behind the NXDatatype's handle, without allocating.
     */
    public PatternFill(NXDatatype nxobj) {
        this.cppHandle = nxobj.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Stores only the NXType, so cppHandle remains 0.
     */
    public PatternFill(NXType type) {
        this._nxtype = type;
    }

    public PatternFill() {
        this.cppHandle = init_PatternFill();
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

    private native long init_PatternFill();
    /**
     * Returns the repeated foreground field as an array wrapper, or null if the native call
     * returns handle 0.
     */
    public protobuf_array_PatternFill_ForegroundShape getforeground() {
        long cppObj = native_getforeground(this.cppHandle);
        if(cppObj==0L) return null;
        NXDatatype nxobj = new NXDatatype(cppObj);
        protobuf_array_PatternFill_ForegroundShape obj = new protobuf_array_PatternFill_ForegroundShape(nxobj);
        return obj;
    }

    private native long native_getforeground(long handle);
    public PatternFill_FillValue getbackground() {
        long cppObj = native_getbackground(this.cppHandle);
        if(cppObj==0L) return null;
        NXDatatype nxobj = new NXDatatype(cppObj);
        PatternFill_FillValue obj = new PatternFill_FillValue(nxobj);
        return obj;
    }

    private native long native_getbackground(long handle);
    public PatternFill_DistanceBetweenShapes getdistance() {
        long cppObj = native_getdistance(this.cppHandle);
        if(cppObj==0L) return null;
        NXDatatype nxobj = new NXDatatype(cppObj);
        PatternFill_DistanceBetweenShapes obj = new PatternFill_DistanceBetweenShapes(nxobj);
        return obj;
    }

    private native long native_getdistance(long handle);

    /**
     * Returns the String that the native call produces, with no has_preset check.
     */
    public String getpreset() {
        return native_getpreset(this.cppHandle);
    }

    private native String native_getpreset(long handle);

    public int getrotate() {
        return native_getrotate(this.cppHandle);
    }

    private native int native_getrotate(long handle);

    /**
     * A null array wrapper is sent as handle 0.
     */
    public void setforeground(protobuf_array_PatternFill_ForegroundShape other) {
        long cppObj = 0L;
        if(other!=null) cppObj = other.getcppHandle();
        native_setforeground(this.cppHandle, cppObj);
    }

    private native void native_setforeground(long handle, long cppObj);

    /**
     * A null argument is sent as handle 0. A non-null background must already have a native
     * object.
     */
    public void setbackground(PatternFill_FillValue other) {
        long cppObj = 0L;
        if(other!=null) cppObj = other.getcppHandle();
        native_setbackground(this.cppHandle, cppObj);
    }

    private native void native_setbackground(long handle, long cppObj);

    public void setdistance(PatternFill_DistanceBetweenShapes other) {
        long cppObj = 0L;
        if(other!=null) cppObj = other.getcppHandle();
        native_setdistance(this.cppHandle, cppObj);
    }

    private native void native_setdistance(long handle, long cppObj);

    /**
     * The String is passed to native code unchanged.
     */
    public void setpreset(String s) {
        native_setpreset(this.cppHandle, s);
    }

    private native void native_setpreset(long handle, String s);

    public void setrotate(int s) {
        native_setrotate(this.cppHandle, s);
    }

    private native void native_setrotate(long handle, int s);

    public void CopyFrom(PatternFill from) {
        long cppObj = 0L;
        if(from!=null) cppObj = from.getcppHandle();
        native_CopyFrom(this.cppHandle, cppObj);
    }

    private native void native_CopyFrom(long handle, long cppObj);

    public void Clear() {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long handle);

    public boolean has_background() {
        return native_has_background(this.cppHandle);
    }

    private native boolean native_has_background(long handle);

    public boolean has_distance() {
        return native_has_distance(this.cppHandle);
    }

    private native boolean native_has_distance(long handle);

    public boolean has_preset() {
        return native_has_preset(this.cppHandle);
    }

    private native boolean native_has_preset(long handle);

    public boolean has_rotate() {
        return native_has_rotate(this.cppHandle);
    }

    private native boolean native_has_rotate(long handle);

    public void delete() {
        this.native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * Starts as PTR and becomes VALUE once NXPopulateCPPToJObject detaches the handle.
     */
    private NXType _nxtype = NXType.PTR;
    public PatternFill_ForegroundShape[] foreground;
    public PatternFill_FillValue background;
    public PatternFill_DistanceBetweenShapes distance;
    public String preset;
    public int rotate;


    /**
     * Allocates a new native object, then sets each non-null field. foreground is converted into a
     * new array wrapper, and background and distance get their own native objects before they are
     * assigned. rotate is a primitive and is always written, as 0 if it was never assigned.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        this.cppHandle = init_PatternFill();
        if(foreground != null)
        {
            protobuf_array_PatternFill_ForegroundShape array_foreground = new protobuf_array_PatternFill_ForegroundShape();
            array_foreground.nxJavaArrayToCPPObject(foreground);
            setforeground(array_foreground);
        }
        if(background != null)
        {
            background.WrapJObjectToCpp();
            setbackground(background);
        }
        if(distance != null)
        {
            distance.WrapJObjectToCpp();
            setdistance(distance);
        }
        if(preset != null)
        {
            setpreset(preset);
        }
        setrotate(rotate);
    }

    /**
     * foreground, preset and rotate are read with no has_ checks. background and distance are
     * replaced only when present, and they are populated with deep=false so their native objects
     * are not deleted here.
     */
    public void NXPopulateCPPToJObject(boolean deep) {
        protobuf_array_PatternFill_ForegroundShape array_foreground = getforeground();
        foreground = array_foreground.nxCPPObjectToJavaArray(false);
        if(has_background())
        {
            background = getbackground();
            background.NXPopulateCPPToJObject(false);
        }
        if(has_distance())
        {
            distance = getdistance();
            distance.NXPopulateCPPToJObject(false);
        }
        preset = getpreset();
        rotate = getrotate();
        // deep=true frees the native object. The handle is cleared afterwards in all cases, so
        // later accessors pass 0 to native code.
        if(deep == true)
        {
            this.delete();
        }
        _nxtype = NXType.VALUE;
        this.cppHandle = 0L;
    }
}
