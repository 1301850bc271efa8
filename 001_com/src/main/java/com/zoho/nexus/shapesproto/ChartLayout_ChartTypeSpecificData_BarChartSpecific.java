/*
 * Wraps one native bar-chart settings object, reached through cppHandle, with two float options
 * (gap, overlap) and one boolean option (showSeriesLine). Every getter, setter and has_ query
 * hands cppHandle to a private native method, so values live on the native side. The matching
 * public fields are a separate Java copy. WrapJObjectToCpp creates a new native object and writes
 * the fields into it. NXPopulateCPPToJObject copies native values into the fields, can delete the
 * native object, and then zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartLayout_ChartTypeSpecificData_BarChartSpecific extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public ChartLayout_ChartTypeSpecificData_BarChartSpecific(NXDatatype nxd)
	{
		cppHandle = nxd.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Only records the NXType and allocates nothing natively. cppHandle stays 0 until
	 * WrapJObjectToCpp runs.
	 */
	public ChartLayout_ChartTypeSpecificData_BarChartSpecific(NXType nxtype) {
		_nxtype = nxtype;
	}

	public ChartLayout_ChartTypeSpecificData_BarChartSpecific()
	{
		cppHandle = init_ChartLayout_ChartTypeSpecificData_BarChartSpecific();
		super.setcppHandle(cppHandle);
	}
	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	@Override
	public void setcppHandle(long v) 
	{
		super.setcppHandle(v);
		cppHandle = v;
	}
	
	private native long init_ChartLayout_ChartTypeSpecificData_BarChartSpecific();
	
	/**
	 * Within this class the field is written only by NXPopulateCPPToJObject and read only by
	 * WrapJObjectToCpp. getgap ignores it and always asks the native object.
	 */
	public float gap;
	
	public float getgap()
	{
		return native_getgap(cppHandle);
	}
	
	private native float native_getgap( long thisobjcpp);
	public float overlap;
	
	public float getoverlap()
	{
		return native_getoverlap(cppHandle);
	}
	
	private native float native_getoverlap( long thisobjcpp);
	public boolean showSeriesLine;
	
	public boolean getshowSeriesLine()
	{
		return native_getshowSeriesLine(cppHandle);
	}
	
	private native boolean native_getshowSeriesLine( long thisobjcpp);
	
	
	public void setgap(float v)
	{
		native_setgap( cppHandle, v);
	}
	
	private native void native_setgap( long thisobjcpp , float param_v);
	
	
	public void setoverlap(float v)
	{
		native_setoverlap( cppHandle, v);
	}
	
	private native void native_setoverlap( long thisobjcpp , float param_v);
	
	
	public void setshowSeriesLine(boolean v)
	{
		native_setshowSeriesLine( cppHandle, v);
	}
	
	private native void native_setshowSeriesLine( long thisobjcpp , boolean param_v);

	/**
	 * Copies native-to-native using the source's getcppHandle value. A null source is sent to the
	 * native copy as handle 0.
	 */
	public void CopyFrom(ChartLayout_ChartTypeSpecificData_BarChartSpecific rhs) {

		long rhscpp = 0;

		if( rhs != null) {
			rhscpp  = rhs.getcppHandle();
		}
		native_CopyFrom(cppHandle, rhscpp );
	}

	private native void native_CopyFrom(long thisobjcpp, long rhscpp );

	public void Clear()
	{
		native_Clear(cppHandle);
	}

	private native void native_Clear(long thisobjcpp);

	/**
	 * Answered by a native presence query that is separate from getgap, which returns a value
	 * either way.
	 */
	public boolean has_gap() {
		return native_has_gap(cppHandle);
	}

	private native boolean native_has_gap(long thisobjcpp);
	public boolean has_overlap() {
		return native_has_overlap(cppHandle);
	}

	private native boolean native_has_overlap(long thisobjcpp);
	public boolean has_showseriesline() {
		return native_has_showseriesline(cppHandle);
	}

	private native boolean native_has_showseriesline(long thisobjcpp);

	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long thisobjcpp);

	/**
	 * The new handle is stored before the three setters run, so each value lands in the freshly
	 * created native object.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_ChartLayout_ChartTypeSpecificData_BarChartSpecific();
		setgap(gap);
		setoverlap(overlap);
		setshowSeriesLine(showSeriesLine);
	}

	/**
	 * All three reads precede delete, since each getter needs the live handle. Once zeroed, the
	 * handle reaches any later native call as 0.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp) {
		gap = getgap();
		overlap = getoverlap();
		showSeriesLine = getshowSeriesLine();
		if(deleteCpp) { delete(); }
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
