/*
 * Wraps a native elliptical-arc message through a long handle. It follows the same accessor
 * pattern as the other wrappers: four float fields and an optional end Point, with has_ checks,
 * CopyFrom, Clear and delete. WrapJObjectToCpp builds a new native object from the public fields,
 * and NXPopulateCPPToJObject reads that object back into them and then detaches the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PathObject_EllipticalArc extends Message {

    /**
     * Adopts the existing native object whose handle the NXDatatype carries.
     */
    public PathObject_EllipticalArc(NXDatatype nxobj) {
        this.cppHandle = nxobj.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Sets only the NXType, so the handle stays 0 until a native object is attached.
     */
    public PathObject_EllipticalArc(NXType type) {
        this._nxtype = type;
    }

    public PathObject_EllipticalArc() {
        this.cppHandle = init_PathObject_EllipticalArc();
        super.setcppHandle(cppHandle);
    }

    /**
     * Native handle, or 0 when detached.
     */
    private long cppHandle;

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_PathObject_EllipticalArc();

    /**
     * Reads the native float directly, with no has_xradius check; callers that need to tell unset
     * from set use has_xradius.
     */
    public float getxRadius() {
        return native_getxRadius(this.cppHandle);
    }

    private native float native_getxRadius(long handle);

    public float getyRadius() {
        return native_getyRadius(this.cppHandle);
    }

    private native float native_getyRadius(long handle);

    public float getstAngle() {
        return native_getstAngle(this.cppHandle);
    }

    private native float native_getstAngle(long handle);

    public float getswAngle() {
        return native_getswAngle(this.cppHandle);
    }

    private native float native_getswAngle(long handle);
    public Point getend() {
        long cppObj = native_getend(this.cppHandle);
        if(cppObj==0L) return null;
        NXDatatype nxobj = new NXDatatype(cppObj);
        Point obj = new Point(nxobj);
        return obj;
    }

    private native long native_getend(long handle);

    public void setxRadius(float l) {
        native_setxRadius(this.cppHandle, l);
    }

    private native void native_setxRadius(long handle, float l);

    public void setyRadius(float l) {
        native_setyRadius(this.cppHandle, l);
    }

    private native void native_setyRadius(long handle, float l);

    public void setstAngle(float l) {
        native_setstAngle(this.cppHandle, l);
    }

    private native void native_setstAngle(long handle, float l);

    public void setswAngle(float l) {
        native_setswAngle(this.cppHandle, l);
    }

    private native void native_setswAngle(long handle, float l);

    /**
     * A null argument is sent as handle 0. A non-null end must already hold a native object.
     */
    public void setend(Point other) {
        long cppObj = 0L;
        if(other!=null) cppObj = other.getcppHandle();
        native_setend(this.cppHandle, cppObj);
    }

    private native void native_setend(long handle, long cppObj);

    /**
     * A null source is sent to native code as handle 0.
     */
    public void CopyFrom(PathObject_EllipticalArc from) {
        long cppObj = 0L;
        if(from!=null) cppObj = from.getcppHandle();
        native_CopyFrom(this.cppHandle, cppObj);
    }

    private native void native_CopyFrom(long handle, long cppObj);

    public void Clear() {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long handle);

    public boolean has_xradius() {
        return native_has_xradius(this.cppHandle);
    }

    private native boolean native_has_xradius(long handle);

    public boolean has_yradius() {
        return native_has_yradius(this.cppHandle);
    }

    private native boolean native_has_yradius(long handle);

    public boolean has_stangle() {
        return native_has_stangle(this.cppHandle);
    }

    private native boolean native_has_stangle(long handle);

    public boolean has_swangle() {
        return native_has_swangle(this.cppHandle);
    }

    private native boolean native_has_swangle(long handle);

    public boolean has_end() {
        return native_has_end(this.cppHandle);
    }

    private native boolean native_has_end(long handle);

    public void delete() {
        this.native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    private NXType _nxtype = NXType.PTR;
    public float xRadius;
    public float yRadius;
    public float stAngle;
    public float swAngle;
    public Point end;


    /**
     * Allocates a new native object by assigning cppHandle directly, then writes all four floats,
     * so any float left unset is sent as 0.0. end is wrapped before it is set, and it is skipped
     * when null.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        this.cppHandle = init_PathObject_EllipticalArc();
        setxRadius(xRadius);
        setyRadius(yRadius);
        setstAngle(stAngle);
        setswAngle(swAngle);
        if(end != null)
        {
            end.WrapJObjectToCpp();
            setend(end);
        }
    }

    /**
     * The floats are read with no has_ checks, so unset values come back as whatever native code
     * returns. end is replaced only when has_end is true, and it is populated with deep=false.
     */
    public void NXPopulateCPPToJObject(boolean deep) {
        xRadius = getxRadius();
        yRadius = getyRadius();
        stAngle = getstAngle();
        swAngle = getswAngle();
        if(has_end())
        {
            end = getend();
            end.NXPopulateCPPToJObject(false);
        }
        // deep=true deletes the native object. The handle is zeroed afterwards either way, which
        // leaves a Java-only value.
        if(deep == true)
        {
            this.delete();
        }
        _nxtype = NXType.VALUE;
        this.cppHandle = 0L;
    }
}
