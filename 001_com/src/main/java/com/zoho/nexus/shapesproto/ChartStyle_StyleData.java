/*
 * Wraps a native style-data record, reached through a long handle. The record holds a theme
 * reference, fill, stroke, default portion properties and two pattern enums. While the object is
 * native-backed, the get, set and has_ methods pass cppHandle to native calls, and nested messages
 * come back as new wrappers that share the child's handle. WrapJObjectToCpp builds a fresh native
 * object from whichever public fields are non-null, wrapping each child first.
 * NXPopulateCPPToJObject reads native values back into those fields, optionally deletes the native
 * object, and then zeroes the handle so the instance holds plain values.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartStyle_StyleData extends Message
{

    /**
     * Handle passed to every native accessor; stays 0 after the NXType constructor and is reset to
     * 0 by NXPopulateCPPToJObject.
     */
    private long cppHandle;
    /**
     * PTR while native-backed, VALUE after NXPopulateCPPToJObject.
     */
    private NXType _nxtype = NXType.PTR;
    public com.zoho.nexus.shapesproto.ThemeReference themeRef;
    public com.zoho.nexus.shapesproto.Fill fill;
    public com.zoho.nexus.shapesproto.Stroke stroke;
    /**
     * Both pattern fields are filled on populate even when unset natively, because they are read
     * without a has_ check.
     */
    public ChartStyle_StyleData_PatternType fillPattern;
    public ChartStyle_StyleData_PatternType strokePatern;
    public com.zoho.nexus.shapesproto.PortionProps defPrProps;
    /**
     * Adopts an existing native object rather than allocating one; the base class receives the
     * same handle.
     */
    public ChartStyle_StyleData(NXDatatype javaHandle) {
        cppHandle = javaHandle.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    /**
     * Creates no native object, so the fields must be set and then pushed with WrapJObjectToCpp
     * before any native accessor is used.
     */
    public ChartStyle_StyleData(NXType _nxtype) {

        this._nxtype = _nxtype;
    }
    /**
     * Allocates a new native object and registers its handle with the base class as well.
     */
    public ChartStyle_StyleData() {
        cppHandle = init_ChartStyle_StyleData();
        super.setcppHandle(cppHandle);
    }
    public long getcppHandle() {
        return cppHandle;
    }
    /**
     * Keeps the base class handle and the local copy in step so native calls reach the same
     * object.
     */
    @Override
    public void setcppHandle(long l) {
        super.setcppHandle(l);
        cppHandle = l;
    }
    // constructor
    private native long init_ChartStyle_StyleData();
    /**
     * A 0 handle from native code means the child is absent and gives null; otherwise each call
     * builds a new wrapper around the same native child.
     */
    public com.zoho.nexus.shapesproto.ThemeReference getthemeRef() {
        long cpphandle = native_getthemeRef(cppHandle);
        if (cpphandle == 0)
        return null;
        else {
            NXDatatype javaHandle = new NXDatatype(cpphandle);
            return new com.zoho.nexus.shapesproto.ThemeReference(javaHandle);
        }
    }
    private native long native_getthemeRef(long cipp);
    /**
     * Same rule as getthemeRef: 0 gives null, anything else a new wrapper.
     */
    public com.zoho.nexus.shapesproto.Fill getfill() {
        long cpphandle = native_getfill(cppHandle);
        if (cpphandle == 0)
        return null;
        else {
            NXDatatype javaHandle = new NXDatatype(cpphandle);
            return new com.zoho.nexus.shapesproto.Fill(javaHandle);
        }
    }
    private native long native_getfill(long cipp);
    /**
     * Same null-on-0 rule as the other child getters.
     */
    public com.zoho.nexus.shapesproto.Stroke getstroke() {
        long cpphandle = native_getstroke(cppHandle);
        if (cpphandle == 0)
        return null;
        else {
            NXDatatype javaHandle = new NXDatatype(cpphandle);
            return new com.zoho.nexus.shapesproto.Stroke(javaHandle);
        }
    }
    private native long native_getstroke(long cipp);
    /**
     * Returns null when the native integer matches no constant's native value.
     */
    public ChartStyle_StyleData_PatternType getfillPattern() {
        int enumval = native_getfillPattern(cppHandle);
        return ChartStyle_StyleData_PatternType.getEnumFromOrdinal(enumval);
    }
    private native int  native_getfillPattern(long cipp);
    public ChartStyle_StyleData_PatternType getstrokePatern() {
        int enumval = native_getstrokePatern(cppHandle);
        return ChartStyle_StyleData_PatternType.getEnumFromOrdinal(enumval);
    }
    private native int  native_getstrokePatern(long cipp);
    /**
     * Same null-on-0 rule as the other child getters.
     */
    public com.zoho.nexus.shapesproto.PortionProps getdefPrProps() {
        long cpphandle = native_getdefPrProps(cppHandle);
        if (cpphandle == 0)
        return null;
        else {
            NXDatatype javaHandle = new NXDatatype(cpphandle);
            return new com.zoho.nexus.shapesproto.PortionProps(javaHandle);
        }
    }
    private native long native_getdefPrProps(long cipp);
    /**
     * null is sent to native code as handle 0.
     */
    public void setthemeRef(com.zoho.nexus.shapesproto.ThemeReference val) {
        long cpphandle = 0;
        if (val !=null)
            cpphandle = val.getcppHandle();
        native_setthemeRef(cppHandle,cpphandle);
    }
    private native void native_setthemeRef(long cipp, long val);
    public void setfill(com.zoho.nexus.shapesproto.Fill val) {
        long cpphandle = 0;
        if (val !=null)
            cpphandle = val.getcppHandle();
        native_setfill(cppHandle,cpphandle);
    }
    private native void native_setfill(long cipp, long val);
    public void setstroke(com.zoho.nexus.shapesproto.Stroke val) {
        long cpphandle = 0;
        if (val !=null)
            cpphandle = val.getcppHandle();
        native_setstroke(cppHandle,cpphandle);
    }
    private native void native_setstroke(long cipp, long val);
    /**
     * val must not be null, since ordinal() on null throws NullPointerException; native code
     * receives the declaration position.
     */
    public void setfillPattern(ChartStyle_StyleData_PatternType val) {
        native_setfillPattern(cppHandle,val.ordinal());
    }
    private native void native_setfillPattern(long cipp, int val);
    public void setstrokePatern(ChartStyle_StyleData_PatternType val) {
        native_setstrokePatern(cppHandle,val.ordinal());
    }
    private native void native_setstrokePatern(long cipp, int val);
    public void setdefPrProps(com.zoho.nexus.shapesproto.PortionProps val) {
        long cpphandle = 0;
        if (val !=null)
            cpphandle = val.getcppHandle();
        native_setdefPrProps(cppHandle,cpphandle);
    }
    private native void native_setdefPrProps(long cipp, long val);
    /**
     * A null source becomes handle 0 before the native copy.
     */
    public void CopyFrom(ChartStyle_StyleData ref) {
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
    public boolean has_themeref () {
        return native_has_themeref(cppHandle);
    }
    private native boolean native_has_themeref (long cipp);
    public boolean has_fill () {
        return native_has_fill(cppHandle);
    }
    private native boolean native_has_fill (long cipp);
    public boolean has_stroke () {
        return native_has_stroke(cppHandle);
    }
    private native boolean native_has_stroke (long cipp);
    public boolean has_fillpattern () {
        return native_has_fillpattern(cppHandle);
    }
    private native boolean native_has_fillpattern (long cipp);
    public boolean has_strokepatern () {
        return native_has_strokepatern(cppHandle);
    }
    private native boolean native_has_strokepatern (long cipp);
    public boolean has_defprprops () {
        return native_has_defprprops(cppHandle);
    }
    private native boolean native_has_defprprops (long cipp);
    public void delete() {
        native_delete(cppHandle);
    }
    private native void  native_delete(long cipp);
    // utility functions
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        // Each call allocates a new native object and overwrites the handle.
        cppHandle = init_ChartStyle_StyleData();
        // Each child is wrapped before its setter because the setter reads the child's handle,
        // which may still be 0 until wrapping.
        if(themeRef != null)
        {
            themeRef.WrapJObjectToCpp();
            setthemeRef(themeRef);
        }
        if(fill != null)
        {
            fill.WrapJObjectToCpp();
            setfill(fill);
        }
        if(stroke != null)
        {
            stroke.WrapJObjectToCpp();
            setstroke(stroke);
        }
        // Enum fields are skipped when null because their setters call ordinal() on them.
        if (fillPattern != null) {
            setfillPattern(fillPattern);
        }
        if (strokePatern != null) {
            setstrokePatern(strokePatern);
        }
        if(defPrProps != null)
        {
            defPrProps.WrapJObjectToCpp();
            setdefPrProps(defPrProps);
        }
    }
    public void NXPopulateCPPToJObject(boolean freeAfterDeepCopy) {
        // Absent children leave their field unchanged; false stops each child from deleting its
        // own native object during the recursion.
        if(has_themeref()) {
           themeRef  = getthemeRef();
           themeRef.NXPopulateCPPToJObject(false);
        }
        if(has_fill()) {
           fill  = getfill();
           fill.NXPopulateCPPToJObject(false);
        }
        if(has_stroke()) {
           stroke  = getstroke();
           stroke.NXPopulateCPPToJObject(false);
        }
        // Read unconditionally, so either field becomes null when the native value matches no
        // constant.
        fillPattern = getfillPattern();
        strokePatern = getstrokePatern();
        if(has_defprprops()) {
           defPrProps  = getdefPrProps();
           defPrProps.NXPopulateCPPToJObject(false);
        }
        // delete needs cppHandle, so it must run before the handle is zeroed.
        if(freeAfterDeepCopy) {
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
