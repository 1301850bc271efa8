/*
 * Java mirror of a native bar-chart message. Each instance holds a handle to a native object, and
 * every getter, setter, has, clear, copy and delete call passes that handle to a native method.
 * The public fields are a separate plain-Java copy that the native object never reads directly.
 * WrapJObjectToCpp builds a new native object from those fields, and NXPopulateCPPToJObject reads
 * the native values back into them and drops the handle. Repeated fields travel as protobuf_array
 * wrappers, which convert to and from the Java arrays.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class BarChartDetails extends Message {

    /**
     * Handle of the native object that every native_ call acts on. It stays 0 for an instance
     * built from an NXType and is reset to 0 at the end of NXPopulateCPPToJObject.
     */
    private long cppHandle;
    /**
     * PTR while the instance is backed by a native object; VALUE once the data has been copied
     * into the public fields.
     */
    private NXType _nxtype = NXType.PTR;
    /**
     * Plain-Java copy of the native gap. getgap reads the native object, not this field, so the
     * two only agree right after a wrap or populate call.
     */
    public float gap;
    public BarChartDetails_BarChartSeries[] series;
    public AnimationData[] catAnim;

    public BarChartDetails(NXDatatype type) {
        cppHandle = type.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        cppHandle = handle;
    }

    /**
     * Builds an instance with no native object (cppHandle stays 0), to be filled through the
     * public fields and then WrapJObjectToCpp.
     */
    public BarChartDetails(NXType nxtype) {
        _nxtype = nxtype;
    }

    private native long init_BarChartDetails();

    public BarChartDetails() {
        cppHandle = init_BarChartDetails();
        super.setcppHandle(cppHandle);
    }

    // fields getters
    private native float native_getgap(long cppHandle);

    public float getgap() {
        return native_getgap(cppHandle);
    }

    private native long native_getseries(long cppHandle);

    /**
     * A native handle of 0 becomes null; any other handle is wrapped in a new array object.
     */
    public protobuf_array_BarChartDetails_BarChartSeries getseries() {
        long cpphandle = native_getseries(cppHandle);
        if (cpphandle == 0) {
            return null;
        } else {
            NXDatatype nxtype = new NXDatatype(cpphandle);
            protobuf_array_BarChartDetails_BarChartSeries ret_obj = new protobuf_array_BarChartDetails_BarChartSeries(nxtype);
            return ret_obj;
        }
    }

    private native long native_getcatAnim(long cppHandle);

    public protobuf_array_AnimationData getcatAnim() {
        long cpphandle = native_getcatAnim(cppHandle);
        if (cpphandle == 0) {
            return null;
        } else {
            NXDatatype nxtype = new NXDatatype(cpphandle);
            protobuf_array_AnimationData ret_obj = new protobuf_array_AnimationData(nxtype);
            return ret_obj;
        }
    }

    // fields setters
    private native void native_setgap(long cppHandle, float gap);

    public void setgap(float gap) {
        native_setgap(cppHandle, gap);
    }

    private native void native_setseries(long cppHandle, long series);

    /**
     * A null argument reaches the native setter as handle 0.
     */
    public void setseries(protobuf_array_BarChartDetails_BarChartSeries series) {
        long cppHandleseries = 0;
        if (series != null) {
            cppHandleseries = series.getcppHandle();
        }
        native_setseries(cppHandle, cppHandleseries);
    }

    private native void native_setcatAnim(long cppHandle, long catAnim);

    public void setcatAnim(protobuf_array_AnimationData catAnim) {
        long cppHandlecatAnim = 0;
        if (catAnim != null) {
            cppHandlecatAnim = catAnim.getcppHandle();
        }
        native_setcatAnim(cppHandle, cppHandlecatAnim);
    }

    // Miscellaneous functions
    private native void native_CopyFrom(long cppHandle, long from);

    public void CopyFrom(BarChartDetails from) {
        long cppHandleFrom = 0;
        if (from != null) {
            cppHandleFrom = from.getcppHandle();
        }
        native_CopyFrom(cppHandle, cppHandleFrom);
    }

    private native void native_Clear(long cppHandle);

    public void Clear() {
        native_Clear(cppHandle);
    }

    private native boolean native_has_gap(long cppHandle);

    public boolean has_gap() {
        return native_has_gap(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public void delete() {
        native_delete(cppHandle);
    }

    /**
     * Replaces the handle with a freshly created native object and pushes the public fields into
     * it. gap is always written. Each array is written only when non-null, and it is first
     * converted into a new native array so that the setter has a real handle to pass.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_BarChartDetails();
        setgap(gap);
        if (this.series != null) {
            protobuf_array_BarChartDetails_BarChartSeries series = new protobuf_array_BarChartDetails_BarChartSeries();
            series.nxJavaArrayToCPPObject(this.series);
            setseries(series);
        }
        if (catAnim != null) {
            protobuf_array_AnimationData catAnim = new protobuf_array_AnimationData();
            catAnim.nxJavaArrayToCPPObject(this.catAnim);
            setcatAnim(catAnim);
        }
    }

    /**
     * Reads every field while the handle is still valid, then deletes the native object if asked.
     * cppHandle is cleared only after that, so later native calls receive 0.
     */
    public void NXPopulateCPPToJObject(boolean delete) {
        gap = getgap();
        series = getseries().nxCPPObjectToJavaArray(false);
        catAnim = getcatAnim().nxCPPObjectToJavaArray(false);
        if (delete) {
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
