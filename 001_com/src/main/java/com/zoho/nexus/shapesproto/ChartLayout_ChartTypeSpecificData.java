/*
 * Mirrors chart-type-specific settings kept in native memory behind a long handle: an enum type
 * plus seven nested records (bar, line, area, pie, doughnut, reppie and datalabel). Each getter,
 * setter and has_ check passes the handle to a private native method. Enums cross as ordinals and
 * nested records cross as their own handles, with 0 meaning absent. WrapJObjectToCpp allocates a
 * native record and pushes every non-null public field into it, wrapping each nested record before
 * attaching it. NXPopulateCPPToJObject reads back type and every present nested record, can delete
 * the native record, and switches to VALUE mode with handle 0.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ChartField_ChartType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartLayout_ChartTypeSpecificData extends Message {

    /**
     * Native address of the backing record; it is 0 after the NXType constructor and after
     * NXPopulateCPPToJObject.
     */
    private long cppHandle;
    /**
     * PTR while data is read through the handle, VALUE once it has been copied into the public
     * fields.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * Public copies used only by WrapJObjectToCpp and NXPopulateCPPToJObject within this class.
     * Each nested field is handled on its own, independent of type, so any number of them may be
     * set together.
     */
    public ChartField_ChartType type;
    public ChartLayout_ChartTypeSpecificData_BarChartSpecific bar;
    public ChartLayout_ChartTypeSpecificData_LineChartSpecific line;
    public ChartLayout_ChartTypeSpecificData_AreaChartSpecific area;
    public ChartLayout_ChartTypeSpecificData_PieChartSpecific pie;
    public ChartLayout_ChartTypeSpecificData_DoughnutChartSpecific doughnut;
    public ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific reppie;
    public DataLabelDetails datalabel;

    /**
     * Shares an existing native record's handle without allocating.
     */
    public ChartLayout_ChartTypeSpecificData(NXDatatype o) {
        cppHandle = o.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Value-mode instance with handle 0; fill the fields, then call WrapJObjectToCpp to get a
     * native record.
     */
    public ChartLayout_ChartTypeSpecificData(NXType type) {
        this._nxtype = type;
    }

    /**
     * Allocates a fresh native record and registers its handle with the base class.
     */
    public ChartLayout_ChartTypeSpecificData() {
        cppHandle = init_ChartLayout_ChartTypeSpecificData();
        super.setcppHandle(cppHandle);
    }
    
    public long getcppHandle(){
        return cppHandle;
    }

    /**
     * Keeps the local handle and the base class handle in step.
     */
    public void setcppHandle(long handle){
        super.setcppHandle(handle);
        cppHandle = handle;
    }

    private native long init_ChartLayout_ChartTypeSpecificData();

    /**
     * The native int ordinal is mapped back to an enum constant by getEnumFromOrdinal.
     */
    public ChartField_ChartType gettype() {
        return ChartField_ChartType.getEnumFromOrdinal(native_gettype(cppHandle));
    }

    private native int native_gettype(long cppHandle);

    /**
     * All seven nested getters follow one pattern. A native handle of 0 means the field is absent
     * and gives null; otherwise a new wrapper is built around the returned handle, so each call
     * yields a distinct Java object.
     */
    public ChartLayout_ChartTypeSpecificData_BarChartSpecific getbar() {
        long cppHandle = native_getbar(this.cppHandle);
        if(cppHandle == 0)
        return null;

        NXDatatype o = new NXDatatype(cppHandle);
        return new ChartLayout_ChartTypeSpecificData_BarChartSpecific(o);
    }
    
    private native long native_getbar(long cppHandle);

    public ChartLayout_ChartTypeSpecificData_LineChartSpecific getline() {
        long cppHandle = native_getline(this.cppHandle);
        if(cppHandle == 0)
        return null;

        NXDatatype o = new NXDatatype(cppHandle);
        return new ChartLayout_ChartTypeSpecificData_LineChartSpecific(o);
    }
    
    private native long native_getline(long cppHandle);

    public ChartLayout_ChartTypeSpecificData_AreaChartSpecific getarea() {
        long cppHandle = native_getarea(this.cppHandle);
        if(cppHandle == 0)
        return null;

        NXDatatype o = new NXDatatype(cppHandle);
        return new ChartLayout_ChartTypeSpecificData_AreaChartSpecific(o);
    }
    
    private native long native_getarea(long cppHandle);

    public ChartLayout_ChartTypeSpecificData_PieChartSpecific getpie() {
        long cppHandle = native_getpie(this.cppHandle);
        if(cppHandle == 0)
        return null;

        NXDatatype o = new NXDatatype(cppHandle);
        return new ChartLayout_ChartTypeSpecificData_PieChartSpecific(o);
    }
    
    private native long native_getpie(long cppHandle);

    public ChartLayout_ChartTypeSpecificData_DoughnutChartSpecific getdoughnut() {
        long cppHandle = native_getdoughnut(this.cppHandle);
        if(cppHandle == 0)
        return null;

        NXDatatype o = new NXDatatype(cppHandle);
        return new ChartLayout_ChartTypeSpecificData_DoughnutChartSpecific(o);
    }
    
    private native long native_getdoughnut(long cppHandle);

    public ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific getreppie() {
        long cppHandle = native_getreppie(this.cppHandle);
        if(cppHandle == 0)
        return null;

        NXDatatype o = new NXDatatype(cppHandle);
        return new ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific(o);
    }
    
    private native long native_getreppie(long cppHandle);

    public DataLabelDetails getdatalabel() {
        long cppHandle = native_getdatalabel(this.cppHandle);
        if(cppHandle == 0)
        return null;

        NXDatatype o = new NXDatatype(cppHandle);
        return new DataLabelDetails(o);
    }
    
    private native long native_getdatalabel(long cppHandle);

    /**
     * A null type throws NullPointerException at ordinal() before reaching native code.
     */
    public void settype(ChartField_ChartType value) {
        native_settype(cppHandle, value.ordinal());
    }

    private native void native_settype(long cppHandle, int value);

    /**
     * All seven nested setters follow one pattern: null, or a wrapper whose handle is still 0, is
     * passed as 0.
     */
    public void setbar(ChartLayout_ChartTypeSpecificData_BarChartSpecific value) {
        long valueCppHandle = 0;
        if(value != null)
        valueCppHandle = value.getcppHandle();

        native_setbar(cppHandle, valueCppHandle);
    }

    private native void native_setbar(long cppHandle, long value);

    public void setline(ChartLayout_ChartTypeSpecificData_LineChartSpecific value) {
        long valueCppHandle = 0;
        if(value != null)
        valueCppHandle = value.getcppHandle();

        native_setline(cppHandle, valueCppHandle);
    }

    private native void native_setline(long cppHandle, long value);

    public void setarea(ChartLayout_ChartTypeSpecificData_AreaChartSpecific value) {
        long valueCppHandle = 0;
        if(value != null)
        valueCppHandle = value.getcppHandle();

        native_setarea(cppHandle, valueCppHandle);
    }

    private native void native_setarea(long cppHandle, long value);

    public void setpie(ChartLayout_ChartTypeSpecificData_PieChartSpecific value) {
        long valueCppHandle = 0;
        if(value != null)
        valueCppHandle = value.getcppHandle();

        native_setpie(cppHandle, valueCppHandle);
    }

    private native void native_setpie(long cppHandle, long value);

    public void setdoughnut(ChartLayout_ChartTypeSpecificData_DoughnutChartSpecific value) {
        long valueCppHandle = 0;
        if(value != null)
        valueCppHandle = value.getcppHandle();

        native_setdoughnut(cppHandle, valueCppHandle);
    }

    private native void native_setdoughnut(long cppHandle, long value);

    public void setreppie(ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific value) {
        long valueCppHandle = 0;
        if(value != null)
        valueCppHandle = value.getcppHandle();

        native_setreppie(cppHandle, valueCppHandle);
    }

    private native void native_setreppie(long cppHandle, long value);

    public void setdatalabel(DataLabelDetails value) {
        long valueCppHandle = 0;
        if(value != null)
        valueCppHandle = value.getcppHandle();

        native_setdatalabel(cppHandle, valueCppHandle);
    }

    private native void native_setdatalabel(long cppHandle, long value);

    /**
     * A null source is sent as handle 0 for the native side to handle.
     */
    public void CopyFrom(ChartLayout_ChartTypeSpecificData value) {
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
     * NXPopulateCPPToJObject consults the has_ checks for the seven nested records but not for
     * type.
     */
    public boolean has_type() {
        return native_has_type(cppHandle);
    }

    private native boolean native_has_type(long cppHandle);

    public boolean has_bar() {
        return native_has_bar(cppHandle);
    }

    private native boolean native_has_bar(long cppHandle);

    public boolean has_line() {
        return native_has_line(cppHandle);
    }

    private native boolean native_has_line(long cppHandle);

    public boolean has_area() {
        return native_has_area(cppHandle);
    }

    private native boolean native_has_area(long cppHandle);

    public boolean has_pie() {
        return native_has_pie(cppHandle);
    }

    private native boolean native_has_pie(long cppHandle);

    public boolean has_doughnut() {
        return native_has_doughnut(cppHandle);
    }

    private native boolean native_has_doughnut(long cppHandle);

    public boolean has_reppie() {
        return native_has_reppie(cppHandle);
    }

    private native boolean native_has_reppie(long cppHandle);

    public boolean has_datalabel() {
        return native_has_datalabel(cppHandle);
    }

    private native boolean native_has_datalabel(long cppHandle);

    /**
     * Frees the native record but leaves cppHandle unchanged.
     */
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Any earlier handle is overwritten without being deleted.
     */
    public void WrapJObjectToCpp() {

        this._nxtype = NXType.PTR;

        // Every setter below reads this newly assigned cppHandle, so the allocation must come
        // first.
        cppHandle = init_ChartLayout_ChartTypeSpecificData();

        // type is skipped when null, leaving the native enum unset. With no primitive fields here,
        // an instance whose fields are all null writes nothing beyond the allocation.
        if(type != null)
        settype(type);

        // Each nested record is wrapped before it is attached so the setter passes a real handle.
        // For example, a bar built with the NXType constructor holds 0 until its own
        // WrapJObjectToCpp runs, and setbar would otherwise send 0.
        if(bar != null)
        {
            bar.WrapJObjectToCpp();
            setbar(bar);
        }

        if(line != null)
        {
            line.WrapJObjectToCpp();
            setline(line);
        }

        if(area != null)
        {
            area.WrapJObjectToCpp();
            setarea(area);
        }

        if(pie != null)
        {
            pie.WrapJObjectToCpp();
            setpie(pie);
        }

        if(doughnut != null)
        {
            doughnut.WrapJObjectToCpp();
            setdoughnut(doughnut);
        }

        if(reppie != null)
        {
            reppie.WrapJObjectToCpp();
            setreppie(reppie);
        }

        if(datalabel != null)
        {
            datalabel.WrapJObjectToCpp();
            setdatalabel(datalabel);
        }
    }

    /**
     * type is read unconditionally, while each nested record is read only when its has_ check is
     * true, because its getter returns null for an absent record and populating null would throw.
     */
    public void NXPopulateCPPToJObject(boolean freeCppHeapHandle) {

        type = gettype();
        // Children get freeCppHeapHandle false, so they are not asked to free their records; any
        // freeing is left to this object's delete below.
        if(has_bar()) {
            bar = getbar();
            bar.NXPopulateCPPToJObject(false);
        }
        if(has_line()) {
            line = getline();
            line.NXPopulateCPPToJObject(false);
        }
        if(has_area()) {
            area = getarea();
            area.NXPopulateCPPToJObject(false);
        }
        if(has_pie()) {
            pie = getpie();
            pie.NXPopulateCPPToJObject(false);
        }
        if(has_doughnut()) {
            doughnut = getdoughnut();
            doughnut.NXPopulateCPPToJObject(false);
        }
        if(has_reppie()) {
            reppie = getreppie();
            reppie.NXPopulateCPPToJObject(false);
        }
        if(has_datalabel()) {
            datalabel = getdatalabel();
            datalabel.NXPopulateCPPToJObject(false);
        }

        // Deletion follows all reads, since every getter needs the live handle.
        if(freeCppHeapHandle)
        delete();

        // The handle is zeroed whether or not delete ran; the data then lives only in the public
        // fields until the next WrapJObjectToCpp.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }

}
