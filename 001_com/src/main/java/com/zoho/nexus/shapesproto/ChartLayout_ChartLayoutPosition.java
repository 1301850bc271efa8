/*
 * Mirrors a chart element position (pos, overlay and a nested ManualLayout) kept in native memory
 * behind a long handle. Each accessor passes that handle to a private native method, and the enum
 * crosses as an ordinal. WrapJObjectToCpp copies the public fields into a newly allocated native
 * record, wrapping layout first so it has a handle to attach. NXPopulateCPPToJObject reads the
 * fields back, can delete the native record, and drops to VALUE mode with handle 0.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ChartField_PositionElement;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartLayout_ChartLayoutPosition extends Message {

    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public ChartField_PositionElement pos;
    public boolean overlay;
    public ManualLayout layout;

    /**
     * Takes the handle of an existing native record; nothing is allocated.
     */
    public ChartLayout_ChartLayoutPosition(NXDatatype o) {
        cppHandle = o.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Value-mode instance whose handle stays 0 until WrapJObjectToCpp runs.
     */
    public ChartLayout_ChartLayoutPosition(NXType type) {
        this._nxtype = type;
    }

    public ChartLayout_ChartLayoutPosition() {
        cppHandle = init_ChartLayout_ChartLayoutPosition();
        super.setcppHandle(cppHandle);
    }
    
    public long getcppHandle(){
        return cppHandle;
    }

    public void setcppHandle(long handle){
        super.setcppHandle(handle);
        cppHandle = handle;
    }

    private native long init_ChartLayout_ChartLayoutPosition();

    public ChartField_PositionElement getpos() {
        return ChartField_PositionElement.getEnumFromOrdinal(native_getpos(cppHandle));
    }

    private native int native_getpos(long cppHandle);

    public boolean getoverlay() {
        return native_getoverlay(cppHandle);
    }

    private native boolean native_getoverlay(long cppHandle);

    /**
     * Handle 0 from native means no layout and yields null; any other value becomes a new
     * ManualLayout over that handle.
     */
    public ManualLayout getlayout() {
        long cppHandle = native_getlayout(this.cppHandle);
        if(cppHandle == 0)
        return null;

        NXDatatype o = new NXDatatype(cppHandle);
        return new ManualLayout(o);
    }
    
    private native long native_getlayout(long cppHandle);

    /**
     * A null argument throws NullPointerException at ordinal() before any native call.
     */
    public void setpos(ChartField_PositionElement value) {
        native_setpos(cppHandle, value.ordinal());
    }

    private native void native_setpos(long cppHandle, int value);

    public void setoverlay(boolean value) {
        native_setoverlay(cppHandle, value);
    }

    private native void native_setoverlay(long cppHandle, boolean value);

    /**
     * Null, or a ManualLayout still holding handle 0, is passed as 0.
     */
    public void setlayout(ManualLayout value) {
        long valueCppHandle = 0;
        if(value != null)
        valueCppHandle = value.getcppHandle();

        native_setlayout(cppHandle, valueCppHandle);
    }

    private native void native_setlayout(long cppHandle, long value);

    public void CopyFrom(ChartLayout_ChartLayoutPosition value) {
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

    public boolean has_pos() {
        return native_has_pos(cppHandle);
    }

    private native boolean native_has_pos(long cppHandle);

    public boolean has_overlay() {
        return native_has_overlay(cppHandle);
    }

    private native boolean native_has_overlay(long cppHandle);

    public boolean has_layout() {
        return native_has_layout(cppHandle);
    }

    private native boolean native_has_layout(long cppHandle);

    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * The old handle, if any, is replaced without being deleted.
     */
    public void WrapJObjectToCpp() {

        this._nxtype = NXType.PTR;

        // The new handle is stored locally and in the base class before any setter runs, because
        // every setter reads cppHandle.
        cppHandle = init_ChartLayout_ChartLayoutPosition();
        super.setcppHandle(cppHandle);

        if(pos != null)
        setpos(pos);

        // overlay is a primitive and is always written, so an untouched instance sends false.
        setoverlay(overlay);

        if(layout != null)
        {
            // Wrapping the child first gives it a nonzero handle for setlayout to pass; without
            // this step a NXType-built layout would be attached as 0.
            layout.WrapJObjectToCpp();
            setlayout(layout);
        }
    }

    public void NXPopulateCPPToJObject(boolean freeCppHeapHandle) {

        pos = getpos();
        overlay = getoverlay();
        // Guarded by has_layout because getlayout returns null for handle 0. The child gets false
        // so it is not asked to free its own record, and this object's delete runs only after all
        // reads.
        if(has_layout()) {
            layout = getlayout();
            layout.NXPopulateCPPToJObject(false);
        }

        if(freeCppHeapHandle)
        delete();

        // The handle is zeroed in every case; later accessor calls would pass 0, and the data
        // lives only in the public fields.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }

}
