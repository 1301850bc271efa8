/*
 * Java mirror of one native bar-chart series message, with a nested SeriesDetails message and a
 * boolean flag. Accessors forward the stored handle to native methods, while the public fields
 * hold a plain-Java copy. WrapJObjectToCpp and NXPopulateCPPToJObject move data between the two,
 * recursing into details.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class BarChartDetails_BarChartSeries extends Message {

    /**
     * Native handle used by every native_ call. It is 0 before wrapping or after populating.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    /**
     * Java-side copy of the nested message. It is filled only by NXPopulateCPPToJObject and pushed
     * only by WrapJObjectToCpp.
     */
    public SeriesDetails details;
    public boolean invertColorIfNegative;

    public BarChartDetails_BarChartSeries(NXDatatype type) {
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

    public BarChartDetails_BarChartSeries(NXType nxtype) {
        _nxtype = nxtype;
    }

    private native long init_BarChartDetails_BarChartSeries();

    public BarChartDetails_BarChartSeries() {
        cppHandle = init_BarChartDetails_BarChartSeries();
        super.setcppHandle(cppHandle);
    }

    // fields getters
    private native long native_getdetails(long cppHandle);

    /**
     * A handle of 0 yields null; otherwise the returned object wraps the nested native handle.
     */
    public SeriesDetails getdetails() {
        long cpphandle = native_getdetails(cppHandle);
        if (cpphandle == 0) {
            return null;
        } else {
            NXDatatype nxtype = new NXDatatype(cpphandle);
            SeriesDetails ret_obj = new SeriesDetails(nxtype);
            return ret_obj;
        }
    }

    private native boolean native_getinvertColorIfNegative(long cppHandle);

    public boolean getinvertColorIfNegative() {
        return native_getinvertColorIfNegative(cppHandle);
    }

    // fields setters
    private native void native_setdetails(long cppHandle, long details);

    /**
     * null is sent as handle 0.
     */
    public void setdetails(SeriesDetails details) {
        long cppHandledetails = 0;
        if (details != null) {
            cppHandledetails = details.getcppHandle();
        }
        native_setdetails(cppHandle, cppHandledetails);
    }

    private native void native_setinvertColorIfNegative(long cppHandle, boolean invertColorIfNegative);

    public void setinvertColorIfNegative(boolean invertColorIfNegative) {
        native_setinvertColorIfNegative(cppHandle, invertColorIfNegative);
    }

    // Miscellaneous functions
    private native void native_CopyFrom(long cppHandle, long from);

    public void CopyFrom(BarChartDetails_BarChartSeries from) {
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

    private native boolean native_has_details(long cppHandle);

    public boolean has_details() {
        return native_has_details(cppHandle);
    }

    private native boolean native_has_invertcolorifnegative(long cppHandle);

    public boolean has_invertcolorifnegative() {
        return native_has_invertcolorifnegative(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public void delete() {
        native_delete(cppHandle);
    }

    /**
     * details is wrapped before setdetails because the setter passes details.getcppHandle(), which
     * is still 0 for an instance not yet backed by a native object. invertColorIfNegative is
     * always written, false when never assigned.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_BarChartDetails_BarChartSeries();
        if (details != null) {
            details.WrapJObjectToCpp();
            setdetails(details);
        }
        setinvertColorIfNegative(invertColorIfNegative);
    }

    /**
     * details is copied only when has_details reports it set; otherwise the Java field keeps its
     * previous value. The nested populate passes false, so no separate delete is issued for the
     * handle obtained from getdetails. All reads finish before the optional delete.
     */
    public void NXPopulateCPPToJObject(boolean delete) {
        if (has_details()) {
            details = getdetails();
            details.NXPopulateCPPToJObject(false);
        }
        invertColorIfNegative = getinvertColorIfNegative();
        if (delete) {
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
