/*
 * Wraps a native chart-object record, reached through a long handle. The record holds title,
 * legend and plot-area children, a blank-display enum and a plotVisible flag. While native-backed,
 * the get, set and has_ methods forward cppHandle to native calls, and child getters return new
 * wrappers sharing the child's handle. WrapJObjectToCpp creates a fresh native object and pushes
 * every non-null field into it, plus the boolean, which is always pushed. NXPopulateCPPToJObject
 * reads everything back into the public fields, optionally deletes the native object, and zeroes
 * the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Chart_ChartObj extends Message
{

    /**
     * Handle passed to every native accessor; 0 after the NXType constructor and after
     * NXPopulateCPPToJObject.
     */
    private long cppHandle;
    /**
     * PTR while native-backed, VALUE after populating.
     */
    private NXType _nxtype = NXType.PTR;
    public com.zoho.nexus.shapesproto.TitleElement title;
    public com.zoho.nexus.shapesproto.Chart_ChartObj_Legend legend;
    public com.zoho.nexus.shapesproto.PlotArea plotArea;
    public Chart_ChartObj_DisplayBlank dispBlankAs;
    /**
     * A primitive with no null state, so WrapJObjectToCpp always sends it; an unset field sends
     * false.
     */
    public boolean plotVisible;
    /**
     * Adopts an existing native object without allocating; the base class gets the same handle.
     */
    public Chart_ChartObj(NXDatatype javaHandle) {
        cppHandle = javaHandle.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    /**
     * Creates no native object; fields must be filled and pushed through WrapJObjectToCpp before
     * native accessors are used.
     */
    public Chart_ChartObj(NXType _nxtype) {

        this._nxtype = _nxtype;
    }
    /**
     * Allocates a new native object and registers its handle with the base class.
     */
    public Chart_ChartObj() {
        cppHandle = init_Chart_ChartObj();
        super.setcppHandle(cppHandle);
    }
    public long getcppHandle() {
        return cppHandle;
    }
    /**
     * Keeps the base class handle and the local copy pointing at the same native object.
     */
    @Override
    public void setcppHandle(long l) {
        super.setcppHandle(l);
        cppHandle = l;
    }
    // constructor
    private native long init_Chart_ChartObj();
    /**
     * 0 from native code means no title and gives null; otherwise each call wraps the same native
     * child anew.
     */
    public com.zoho.nexus.shapesproto.TitleElement gettitle() {
        long cpphandle = native_gettitle(cppHandle);
        if (cpphandle == 0)
        return null;
        else {
            NXDatatype javaHandle = new NXDatatype(cpphandle);
            return new com.zoho.nexus.shapesproto.TitleElement(javaHandle);
        }
    }
    private native long native_gettitle(long cipp);
    /**
     * Same null-on-0 rule as gettitle.
     */
    public com.zoho.nexus.shapesproto.Chart_ChartObj_Legend getlegend() {
        long cpphandle = native_getlegend(cppHandle);
        if (cpphandle == 0)
        return null;
        else {
            NXDatatype javaHandle = new NXDatatype(cpphandle);
            return new com.zoho.nexus.shapesproto.Chart_ChartObj_Legend(javaHandle);
        }
    }
    private native long native_getlegend(long cipp);
    /**
     * Same null-on-0 rule as gettitle.
     */
    public com.zoho.nexus.shapesproto.PlotArea getplotArea() {
        long cpphandle = native_getplotArea(cppHandle);
        if (cpphandle == 0)
        return null;
        else {
            NXDatatype javaHandle = new NXDatatype(cpphandle);
            return new com.zoho.nexus.shapesproto.PlotArea(javaHandle);
        }
    }
    private native long native_getplotArea(long cipp);
    /**
     * Returns null when the native integer matches no constant's native value.
     */
    public Chart_ChartObj_DisplayBlank getdispBlankAs() {
        int enumval = native_getdispBlankAs(cppHandle);
        return Chart_ChartObj_DisplayBlank.getEnumFromOrdinal(enumval);
    }
    private native int  native_getdispBlankAs(long cipp);
    public boolean getplotVisible() {
        return native_getplotVisible(cppHandle);
    }
    private native boolean  native_getplotVisible(long cipp);
    /**
     * null is sent as handle 0.
     */
    public void settitle(com.zoho.nexus.shapesproto.TitleElement val) {
        long cpphandle = 0;
        if (val !=null)
            cpphandle = val.getcppHandle();
        native_settitle(cppHandle,cpphandle);
    }
    private native void native_settitle(long cipp, long val);
    public void setlegend(com.zoho.nexus.shapesproto.Chart_ChartObj_Legend val) {
        long cpphandle = 0;
        if (val !=null)
            cpphandle = val.getcppHandle();
        native_setlegend(cppHandle,cpphandle);
    }
    private native void native_setlegend(long cipp, long val);
    public void setplotArea(com.zoho.nexus.shapesproto.PlotArea val) {
        long cpphandle = 0;
        if (val !=null)
            cpphandle = val.getcppHandle();
        native_setplotArea(cppHandle,cpphandle);
    }
    private native void native_setplotArea(long cipp, long val);
    /**
     * val must not be null, since ordinal() on null throws NullPointerException; native code
     * receives the declaration position.
     */
    public void setdispBlankAs(Chart_ChartObj_DisplayBlank val) {
        native_setdispBlankAs(cppHandle,val.ordinal());
    }
    private native void native_setdispBlankAs(long cipp, int val);
    public void setplotVisible(boolean val) {
        native_setplotVisible(cppHandle,val);
    }
    private native void native_setplotVisible(long cipp, boolean val);
    /**
     * A null source becomes handle 0 before the native copy.
     */
    public void CopyFrom(Chart_ChartObj ref) {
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
    public boolean has_title () {
        return native_has_title(cppHandle);
    }
    private native boolean native_has_title (long cipp);
    public boolean has_legend () {
        return native_has_legend(cppHandle);
    }
    private native boolean native_has_legend (long cipp);
    public boolean has_plotarea () {
        return native_has_plotarea(cppHandle);
    }
    private native boolean native_has_plotarea (long cipp);
    public boolean has_dispblankas () {
        return native_has_dispblankas(cppHandle);
    }
    private native boolean native_has_dispblankas (long cipp);
    public boolean has_plotvisible () {
        return native_has_plotvisible(cppHandle);
    }
    private native boolean native_has_plotvisible (long cipp);
    public void delete() {
        native_delete(cppHandle);
    }
    private native void  native_delete(long cipp);
    // utility functions
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        // Each call allocates a new native object and overwrites the handle.
        cppHandle = init_Chart_ChartObj();
        // Children are wrapped before their setters because each setter reads the child's handle,
        // which may still be 0.
        if(title != null)
        {
            title.WrapJObjectToCpp();
            settitle(title);
        }
        if(legend != null)
        {
            legend.WrapJObjectToCpp();
            setlegend(legend);
        }
        if(plotArea != null)
        {
            plotArea.WrapJObjectToCpp();
            setplotArea(plotArea);
        }
        // Skipped when null because the setter calls ordinal().
        if (dispBlankAs != null) {
            setdispBlankAs(dispBlankAs);
        }
        setplotVisible(plotVisible);
    }
    public void NXPopulateCPPToJObject(boolean freeAfterDeepCopy) {
        // Absent children leave their field unchanged; false stops each child from deleting its
        // own native object during recursion.
        if(has_title()) {
           title  = gettitle();
           title.NXPopulateCPPToJObject(false);
        }
        if(has_legend()) {
           legend  = getlegend();
           legend.NXPopulateCPPToJObject(false);
        }
        if(has_plotarea()) {
           plotArea  = getplotArea();
           plotArea.NXPopulateCPPToJObject(false);
        }
        // Read unconditionally, so dispBlankAs may become null and plotVisible takes whatever
        // native code returns.
        dispBlankAs = getdispBlankAs();
        plotVisible = getplotVisible();
        // delete uses cppHandle, so it must run before the handle is zeroed.
        if(freeAfterDeepCopy) {
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
