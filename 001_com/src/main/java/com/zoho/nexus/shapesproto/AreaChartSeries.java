/*
 * Java wrapper for a native area-chart series holding one SeriesDetails message, following the
 * same handle-or-value pattern as its parent record. Accessors forward to native methods through
 * cppHandle. WrapJObjectToCpp builds a native copy of the public field, and NXPopulateCPPToJObject
 * copies it back and clears the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AreaChartSeries extends Message {

	/**
	 * Native object address; set to 0 by NXPopulateCPPToJObject and left at 0 by the NXType
	 * constructor.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public SeriesDetails details ;
	
	public AreaChartSeries(NXDatatype target) {
		cppHandle = target.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public AreaChartSeries(NXType _nxtype) {
		this._nxtype = _nxtype;
	}
	
	public AreaChartSeries() {
		cppHandle = init_AreaChartSeries();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	private native long init_AreaChartSeries();
	
	/**
	 * Returns a fresh SeriesDetails wrapper around the native child on each call, or null when the
	 * native side returns handle 0.
	 */
	public SeriesDetails getdetails() {
		long gcppHandle = native_getdetails(cppHandle);
		if (gcppHandle == 0) {
			return null;
		}
		NXDatatype dataType = new NXDatatype(gcppHandle);
		SeriesDetails ret = new SeriesDetails(dataType);
		return ret;
	}

	private native long native_getdetails(long _cppHandle);

	public void setdetails(SeriesDetails data) {
		long lcppHandle = 0L;
		if (data != null) {
			lcppHandle = data.getcppHandle();
		}
		native_setdetails(cppHandle, lcppHandle);
	}

	private native void native_setdetails(long _cppHandle, long var);
	
	
	public void CopyFrom(AreaChartSeries section) {
		long lcppHandle = 0L;
		if (section != null) {
			lcppHandle = section.getcppHandle();
		}
		native_CopyFrom(cppHandle, lcppHandle);
	}

	private native void native_CopyFrom(long _cppHandle, long section);

	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long _cppHandle);

	public boolean has_details() {
        return native_has_details(cppHandle);
    }

    private native boolean native_has_details(long _cppHandle);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long _cppHandle);
	
	/**
	 * details must get its own native object first so that setdetails receives its new handle
	 * instead of 0.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_AreaChartSeries();
		if ( details != null ){
			details.WrapJObjectToCpp();
			setdetails(details);
		}
	}
	
	/**
	 * details is read only when has_details is true; otherwise the field keeps its earlier value.
	 * The child is populated with release false, so at most this object's delete() runs.
	 */
	public void NXPopulateCPPToJObject(boolean release) {
		if ( has_details() ){
			details = getdetails();
			details.NXPopulateCPPToJObject(false);
		}
		if(release) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}

}
