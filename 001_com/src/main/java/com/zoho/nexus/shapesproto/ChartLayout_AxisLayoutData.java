/*
 * Mirrors an axis layout record kept in native memory behind a long handle. Each public getter,
 * setter and has_ check passes cppHandle to a private native method. Enum fields cross the
 * boundary as ordinals, and the nested title crosses as its own handle. The public fields hold a
 * second, plain-Java copy of the same data: WrapJObjectToCpp pushes them into a newly allocated
 * native record, wrapping the title first. NXPopulateCPPToJObject pulls the native values back
 * into the fields, can delete the native record, and then marks the instance as a value with
 * handle 0.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ChartField_LabelPos;
import com.zoho.nexus.commonproto.ChartField_PositionElement;
import com.zoho.nexus.commonproto.ChartField_TickMarkType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartLayout_AxisLayoutData extends Message {

    /**
     * Native address of the backing record, kept equal to the base class's handle by setcppHandle.
     * It is 0 for an instance made with the NXType constructor and after NXPopulateCPPToJObject
     * has run.
     */
    private long cppHandle;
    /**
     * PTR while the data lives behind cppHandle, VALUE once NXPopulateCPPToJObject has copied it
     * into the public fields.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * In this class these fields are read only by WrapJObjectToCpp and written only by
     * NXPopulateCPPToJObject; the accessor methods ignore them and go straight to native memory.
     */
    public String axisId;
    public ChartField_PositionElement axPos;
    public ChartLayout_ChartLayoutPosition title;
    public boolean majorGrid;
    public boolean minorGrid;
    public ChartField_TickMarkType majorTickMark;
    public ChartField_TickMarkType minorTickMark;
    public ChartField_LabelPos labelPos;
    public boolean hidden;

    /**
     * Wraps an existing native record without allocating anything, so this object and the source
     * carry the same handle value.
     */
    public ChartLayout_AxisLayoutData(NXDatatype o) {
        cppHandle = o.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Value-mode instance with no native record: cppHandle stays 0, so accessors pass handle 0
     * until WrapJObjectToCpp allocates one.
     */
    public ChartLayout_AxisLayoutData(NXType type) {
        this._nxtype = type;
    }

    /**
     * Allocates a fresh native record and registers its handle with the base class.
     */
    public ChartLayout_AxisLayoutData() {
        cppHandle = init_ChartLayout_AxisLayoutData();
        super.setcppHandle(cppHandle);
    }
    
    public long getcppHandle(){
        return cppHandle;
    }

    /**
     * Updates the base class and the local field together so that getcppHandle and Message agree.
     */
    public void setcppHandle(long handle){
        super.setcppHandle(handle);
        cppHandle = handle;
    }

    private native long init_ChartLayout_AxisLayoutData();

    public String getaxisId() {
        return native_getaxisId(cppHandle);
    }

    private native String native_getaxisId(long cppHandle);

    /**
     * The native side returns an int ordinal, which getEnumFromOrdinal maps back to a constant.
     */
    public ChartField_PositionElement getaxPos() {
        return ChartField_PositionElement.getEnumFromOrdinal(native_getaxPos(cppHandle));
    }

    private native int native_getaxPos(long cppHandle);

    /**
     * A native result of 0 means no title and gives null; any other value is wrapped in a new
     * ChartLayout_ChartLayoutPosition over that handle, with no copying in Java.
     */
    public ChartLayout_ChartLayoutPosition gettitle() {
        long cppHandle = native_gettitle(this.cppHandle);
        if(cppHandle == 0)
        return null;

        NXDatatype o = new NXDatatype(cppHandle);
        return new ChartLayout_ChartLayoutPosition(o);
    }
    
    private native long native_gettitle(long cppHandle);

    public boolean getmajorGrid() {
        return native_getmajorGrid(cppHandle);
    }

    private native boolean native_getmajorGrid(long cppHandle);

    public boolean getminorGrid() {
        return native_getminorGrid(cppHandle);
    }

    private native boolean native_getminorGrid(long cppHandle);

    public ChartField_TickMarkType getmajorTickMark() {
        return ChartField_TickMarkType.getEnumFromOrdinal(native_getmajorTickMark(cppHandle));
    }

    private native int native_getmajorTickMark(long cppHandle);

    public ChartField_TickMarkType getminorTickMark() {
        return ChartField_TickMarkType.getEnumFromOrdinal(native_getminorTickMark(cppHandle));
    }

    private native int native_getminorTickMark(long cppHandle);

    public ChartField_LabelPos getlabelPos() {
        return ChartField_LabelPos.getEnumFromOrdinal(native_getlabelPos(cppHandle));
    }

    private native int native_getlabelPos(long cppHandle);

    public boolean gethidden() {
        return native_gethidden(cppHandle);
    }

    private native boolean native_gethidden(long cppHandle);

    public void setaxisId(String value) {
        native_setaxisId(cppHandle, value);
    }

    private native void native_setaxisId(long cppHandle, String value);

    /**
     * value.ordinal() throws NullPointerException for a null argument, so enum fields cannot be
     * sent as unset the way settitle sends 0.
     */
    public void setaxPos(ChartField_PositionElement value) {
        native_setaxPos(cppHandle, value.ordinal());
    }

    private native void native_setaxPos(long cppHandle, int value);

    /**
     * A null title is sent as handle 0, and so is a title built with the NXType constructor that
     * was never wrapped.
     */
    public void settitle(ChartLayout_ChartLayoutPosition value) {
        long valueCppHandle = 0;
        if(value != null)
        valueCppHandle = value.getcppHandle();

        native_settitle(cppHandle, valueCppHandle);
    }

    private native void native_settitle(long cppHandle, long value);

    public void setmajorGrid(boolean value) {
        native_setmajorGrid(cppHandle, value);
    }

    private native void native_setmajorGrid(long cppHandle, boolean value);

    public void setminorGrid(boolean value) {
        native_setminorGrid(cppHandle, value);
    }

    private native void native_setminorGrid(long cppHandle, boolean value);

    public void setmajorTickMark(ChartField_TickMarkType value) {
        native_setmajorTickMark(cppHandle, value.ordinal());
    }

    private native void native_setmajorTickMark(long cppHandle, int value);

    public void setminorTickMark(ChartField_TickMarkType value) {
        native_setminorTickMark(cppHandle, value.ordinal());
    }

    private native void native_setminorTickMark(long cppHandle, int value);

    public void setlabelPos(ChartField_LabelPos value) {
        native_setlabelPos(cppHandle, value.ordinal());
    }

    private native void native_setlabelPos(long cppHandle, int value);

    public void sethidden(boolean value) {
        native_sethidden(cppHandle, value);
    }

    private native void native_sethidden(long cppHandle, boolean value);

    /**
     * A null source is passed as handle 0, and the native side decides what copying from 0 does.
     */
    public void CopyFrom(ChartLayout_AxisLayoutData value) {
        long valueCppHandle = 0;
        if(value != null)
        valueCppHandle = value.getcppHandle();

        native_CopyFrom(cppHandle, valueCppHandle);
    }

    private native void native_CopyFrom(long cppHandle, long value);

    public void Clear() {
        native_Clear(cppHandle);
    }

    private native void native_Clear(long cppHandle);

    /**
     * The has_ checks ask the native side whether a field is set; NXPopulateCPPToJObject consults
     * only has_title and reads the other fields regardless.
     */
    public boolean has_axisid() {
        return native_has_axisid(cppHandle);
    }

    private native boolean native_has_axisid(long cppHandle);

    public boolean has_axpos() {
        return native_has_axpos(cppHandle);
    }

    private native boolean native_has_axpos(long cppHandle);

    public boolean has_title() {
        return native_has_title(cppHandle);
    }

    private native boolean native_has_title(long cppHandle);

    public boolean has_majorgrid() {
        return native_has_majorgrid(cppHandle);
    }

    private native boolean native_has_majorgrid(long cppHandle);

    public boolean has_minorgrid() {
        return native_has_minorgrid(cppHandle);
    }

    private native boolean native_has_minorgrid(long cppHandle);

    public boolean has_majortickmark() {
        return native_has_majortickmark(cppHandle);
    }

    private native boolean native_has_majortickmark(long cppHandle);

    public boolean has_minortickmark() {
        return native_has_minortickmark(cppHandle);
    }

    private native boolean native_has_minortickmark(long cppHandle);

    public boolean has_labelpos() {
        return native_has_labelpos(cppHandle);
    }

    private native boolean native_has_labelpos(long cppHandle);

    public boolean has_hidden() {
        return native_has_hidden(cppHandle);
    }

    private native boolean native_has_hidden(long cppHandle);

    /**
     * Frees the native record but leaves cppHandle as it was; only NXPopulateCPPToJObject resets
     * it to 0 after deleting.
     */
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Any previous handle is overwritten, not deleted, before the fields are written into the new
     * record.
     */
    public void WrapJObjectToCpp() {

        this._nxtype = NXType.PTR;

        // Goes through setcppHandle so the base class tracks the new handle that every following
        // setter reads.
        setcppHandle(init_ChartLayout_AxisLayoutData());

        // Object-typed fields are written only when non-null, which leaves those native fields
        // unset. The three booleans are always written because a primitive cannot be null, so a
        // default instance sends false for majorGrid, minorGrid and hidden.
        if(axisId != null)
        setaxisId(axisId);

        if(axPos != null)
        setaxPos(axPos);

        // The title is wrapped first so it holds a real nonzero handle for settitle; a title built
        // with the NXType constructor would otherwise pass 0, the same as no title.
        if(title != null)
        {
            title.WrapJObjectToCpp();
            settitle(title);
        }

        setmajorGrid(majorGrid);
        setminorGrid(minorGrid);

        if(majorTickMark != null)
        setmajorTickMark(majorTickMark);

        if(minorTickMark != null)
        setminorTickMark(minorTickMark);

        if(labelPos != null)
        setlabelPos(labelPos);

        sethidden(hidden);
    }

    /**
     * Scalars and enums are read unconditionally, so an unset native field comes back as whatever
     * its native getter yields.
     */
    public void NXPopulateCPPToJObject(boolean freeCppHeapHandle) {

        axisId = getaxisId();
        axPos = getaxPos();
        // Guarded by has_title because gettitle returns null for handle 0 and calling a method on
        // null would throw. The child gets false so it is not asked to free its record separately.
        if(has_title()) {
            title = gettitle();
            title.NXPopulateCPPToJObject(false);
        }
        majorGrid = getmajorGrid();
        minorGrid = getminorGrid();
        majorTickMark = getmajorTickMark();
        minorTickMark = getminorTickMark();
        labelPos = getlabelPos();
        hidden = gethidden();

        // Deletion comes only after every read, because each getter needs the live handle.
        if(freeCppHeapHandle)
        delete();

        // The handle is zeroed whether or not delete ran, so from here the data lives only in the
        // public fields until the next WrapJObjectToCpp allocates a fresh record.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }

}
