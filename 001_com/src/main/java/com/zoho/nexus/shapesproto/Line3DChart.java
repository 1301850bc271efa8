/*
 * Java view of a native 3D line chart holding nested chart details and a float depth. Details move
 * as a native handle, with 0 standing for none, while depth crosses as a plain float.
 * WrapJObjectToCpp and NXPopulateCPPToJObject copy both fields between the public Java fields and
 * a native object, recursing into details.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Line3DChart extends Message {
    
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public LineChartDetails details;
    /**
     * Primitive, so it defaults to 0.0f and has no null state; WrapJObjectToCpp always writes it.
     */
    public float depth;
    

    public Line3DChart (NXDatatype nxd) {
        cppHandle = nxd.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    public Line3DChart(NXType type) {
        _nxtype = type;
    }

    public Line3DChart()
    {
        cppHandle = init_Line3DChart();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

    private native long init_Line3DChart();

    /**
     * Null for a 0 handle, else a new LineChartDetails sharing the native object.
     */
    public LineChartDetails getdetails() {
        long handle = native_getdetails(cppHandle);
        if (handle == 0L) {
            return null;
        }
        return new LineChartDetails(new NXDatatype(handle));
    }
    private native long native_getdetails(long handle);
    
    /**
     * Returns the native float directly; whether it was ever set is reported separately by
     * has_depth.
     */
    public float getdepth() {
        return native_getdepth(cppHandle);
    }
    private native float native_getdepth(long handle);
    
    public void setdetails(LineChartDetails value) {
        long valueHandle = 0L;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_setdetails(cppHandle, valueHandle);
    }
    private native void native_setdetails(long handle, long valueHandle);
    
    public void setdepth(float value) {
        native_setdepth(cppHandle, value);
    }
    private native void native_setdepth(long handle, float value);
    
    public void CopyFrom(Line3DChart from) {
        long fromHandle = 0L;
        if (from != null) {
            fromHandle = from.getcppHandle();
        }
        native_CopyFrom(cppHandle, fromHandle);
    }
    private native void native_CopyFrom(long handle, long fromHandle);

    public void Clear() {
        native_Clear(cppHandle);
    }
    private native void native_Clear(long handle);

    public boolean has_details() {
        return native_has_details(cppHandle);
    }
    private native boolean native_has_details(long handle);

    public boolean has_depth() {
        return native_has_depth(cppHandle);
    }
    private native boolean native_has_depth(long handle);

    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long handle);

    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_Line3DChart();
        if (details != null) {
            details.WrapJObjectToCpp();
            setdetails(details);
        }
        // Unlike details, depth is written unconditionally, so a value-mode chart left at 0.0f
        // still sends 0.0f.
        setdepth(depth);
    }
    public void NXPopulateCPPToJObject(boolean delete) {
        if (has_details()) {
            details = getdetails();
            details.NXPopulateCPPToJObject(false);
        }
        // Read without a has_depth check, so depth is overwritten every time.
        depth = getdepth();
        
        if(delete) {
            delete();
        }
        // Marks the object as value mode; later native calls would receive handle 0.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }   
}
