/*
 * Mirrors a native message with a nested details part and two int values. Native getters and
 * setters on cppHandle access the values, WrapJObjectToCpp copies the public fields into a new
 * native object, and NXPopulateCPPToJObject copies them back and releases the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DoughnutChart extends Message {
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public PieChartDetails details; 
    /**
     * Plain field used only by wrap/populate; getfirstSlideAngle reads the native value instead.
     */
    public int firstSlideAngle; 
    public int holeSize; 

	public DoughnutChart(NXDatatype obj) {_nxtype = NXType.PTR; cppHandle = obj.getcppHandle(); super.setcppHandle(cppHandle);}
	/**
	 * Leaves cppHandle at 0 until WrapJObjectToCpp allocates.
	 */
	public DoughnutChart(NXType datatype) {_nxtype = datatype; }
	public DoughnutChart() { cppHandle = init_DoughnutChart(); super.setcppHandle(cppHandle); }
    @Override
    public long getcppHandle() { return cppHandle; }
	@Override
    public void setcppHandle(long cppHandle) { super.setcppHandle(cppHandle); this.cppHandle = cppHandle; }
	private native long init_DoughnutChart();
	/**
	 * Returns null when native code reports handle 0.
	 */
	public PieChartDetails getdetails() { long nativeValue = native_getdetails(cppHandle); if (nativeValue == 0) return null; return new PieChartDetails(new NXDatatype(nativeValue)); }
	private native long native_getdetails(long cppHandle);
	public int getfirstSlideAngle() { return native_getfirstSlideAngle(cppHandle); }
	private native int native_getfirstSlideAngle(long cppHandle);
	public int getholeSize() { return native_getholeSize(cppHandle); }
	private native int native_getholeSize(long cppHandle);
    /**
     * A null argument is sent as handle 0.
     */
    public void setdetails(PieChartDetails value) { long detailsHandle = 0; if (value != null) detailsHandle = value.getcppHandle(); native_setdetails(cppHandle,detailsHandle); }
	private native void native_setdetails(long cppHandle,long detailsHandle);
	public void setfirstSlideAngle(int value) { native_setfirstSlideAngle(cppHandle,value); }
	private native void native_setfirstSlideAngle(long cppHandle,int value);
	public void setholeSize(int value) { native_setholeSize(cppHandle,value); }
	private native void native_setholeSize(long cppHandle,int value);
	public void CopyFrom(DoughnutChart value) { long value_cppHandle = 0; if (value != null) value_cppHandle = value.getcppHandle(); native_CopyFrom(cppHandle,value_cppHandle); }
	private native void native_CopyFrom(long cppHandle,long value_cppHandle);
	public void Clear() { native_Clear(cppHandle); }
	private native void native_Clear(long cppHandle);
	public boolean has_details() { return native_has_details(cppHandle); }
	private native boolean native_has_details(long cppHandle);
	public boolean has_firstslideangle() { return native_has_firstslideangle(cppHandle); }
	private native boolean native_has_firstslideangle(long cppHandle);
	public boolean has_holesize() { return native_has_holesize(cppHandle); }
	private native boolean native_has_holesize(long cppHandle);
	@Override
	public void delete() { native_delete(cppHandle); }
	private native void native_delete(long cppHandle);
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_DoughnutChart();
        if (details != null) {
            details.WrapJObjectToCpp();
            setdetails(details);
        }
        // An int has no null state, so both ints are written unconditionally, unlike details,
        // which is skipped when null.
        setfirstSlideAngle( firstSlideAngle);
        setholeSize( holeSize);
    } 
    public void NXPopulateCPPToJObject(boolean nativedelete) {
        if (has_details()) {
            details = getdetails();
            details.NXPopulateCPPToJObject(false);
        }
        // The ints are copied without a has_ check, so an unset value comes back as whatever the
        // native getter returns.
        firstSlideAngle = getfirstSlideAngle();
        holeSize = getholeSize();
        // Deletion follows all the reads because each read needs the live handle.
        if (nativedelete) {
            delete();
        }
        // From here on, handle-based methods pass 0 to native code.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
