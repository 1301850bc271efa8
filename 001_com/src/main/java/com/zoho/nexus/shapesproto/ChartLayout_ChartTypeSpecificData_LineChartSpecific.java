/*
 * Wraps one native line-chart settings object through cppHandle, carrying five boolean options:
 * up/down bars, high/low lines, marker, smooth and drop lines. Each getter, setter and has_ query
 * passes cppHandle to its own private native method, so the authoritative values sit in the native
 * object. The five public fields form a detached Java copy. WrapJObjectToCpp allocates a native
 * object and writes all five fields into it in declaration order. NXPopulateCPPToJObject reads all
 * five back, optionally deletes the native object, marks the type as VALUE and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartLayout_ChartTypeSpecificData_LineChartSpecific extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public ChartLayout_ChartTypeSpecificData_LineChartSpecific(NXDatatype nxd)
	{
		cppHandle = nxd.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Stores the given NXType only. No native object is made, and cppHandle is 0 until
	 * WrapJObjectToCpp.
	 */
	public ChartLayout_ChartTypeSpecificData_LineChartSpecific(NXType nxtype) {
		_nxtype = nxtype;
	}

	public ChartLayout_ChartTypeSpecificData_LineChartSpecific()
	{
		cppHandle = init_ChartLayout_ChartTypeSpecificData_LineChartSpecific();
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
	
	private native long init_ChartLayout_ChartTypeSpecificData_LineChartSpecific();
	
	/**
	 * Public mirror used only by WrapJObjectToCpp and NXPopulateCPPToJObject in this class.
	 * getshowUpDownBars bypasses it and reads natively, so the two can differ. For example, after
	 * the field is set to true without a wrap, the getter still returns the native value.
	 */
	public boolean showUpDownBars;
	
	public boolean getshowUpDownBars()
	{
		return native_getshowUpDownBars(cppHandle);
	}
	
	private native boolean native_getshowUpDownBars( long thisobjcpp);
	public boolean showHighLowLines;
	
	public boolean getshowHighLowLines()
	{
		return native_getshowHighLowLines(cppHandle);
	}
	
	private native boolean native_getshowHighLowLines( long thisobjcpp);
	public boolean showMarker;
	
	public boolean getshowMarker()
	{
		return native_getshowMarker(cppHandle);
	}
	
	private native boolean native_getshowMarker( long thisobjcpp);
	public boolean smooth;
	
	public boolean getsmooth()
	{
		return native_getsmooth(cppHandle);
	}
	
	private native boolean native_getsmooth( long thisobjcpp);
	public boolean showDropLines;
	
	public boolean getshowDropLines()
	{
		return native_getshowDropLines(cppHandle);
	}
	
	private native boolean native_getshowDropLines( long thisobjcpp);
	
	
	public void setshowUpDownBars(boolean v)
	{
		native_setshowUpDownBars( cppHandle, v);
	}
	
	private native void native_setshowUpDownBars( long thisobjcpp , boolean param_v);
	
	
	public void setshowHighLowLines(boolean v)
	{
		native_setshowHighLowLines( cppHandle, v);
	}
	
	private native void native_setshowHighLowLines( long thisobjcpp , boolean param_v);
	
	
	public void setshowMarker(boolean v)
	{
		native_setshowMarker( cppHandle, v);
	}
	
	private native void native_setshowMarker( long thisobjcpp , boolean param_v);
	
	
	public void setsmooth(boolean v)
	{
		native_setsmooth( cppHandle, v);
	}
	
	private native void native_setsmooth( long thisobjcpp , boolean param_v);
	
	
	public void setshowDropLines(boolean v)
	{
		native_setshowDropLines( cppHandle, v);
	}
	
	private native void native_setshowDropLines( long thisobjcpp , boolean param_v);

	/**
	 * Copies between native objects by handle. A null rhs becomes handle 0 in the native call.
	 */
	public void CopyFrom(ChartLayout_ChartTypeSpecificData_LineChartSpecific rhs) {

		long rhscpp = 0;

		if( rhs != null) {
			rhscpp  = rhs.getcppHandle();
		}
		native_CopyFrom(cppHandle, rhscpp );
	}

	private native void native_CopyFrom(long thisobjcpp, long rhscpp );

	/**
	 * Acts on the native object only; the public fields keep their values.
	 */
	public void Clear()
	{
		native_Clear(cppHandle);
	}

	private native void native_Clear(long thisobjcpp);

	/**
	 * Native presence check kept apart from the value getter, which returns a boolean regardless.
	 */
	public boolean has_showupdownbars() {
		return native_has_showupdownbars(cppHandle);
	}

	private native boolean native_has_showupdownbars(long thisobjcpp);
	public boolean has_showhighlowlines() {
		return native_has_showhighlowlines(cppHandle);
	}

	private native boolean native_has_showhighlowlines(long thisobjcpp);
	public boolean has_showmarker() {
		return native_has_showmarker(cppHandle);
	}

	private native boolean native_has_showmarker(long thisobjcpp);
	public boolean has_smooth() {
		return native_has_smooth(cppHandle);
	}

	private native boolean native_has_smooth(long thisobjcpp);
	public boolean has_showdroplines() {
		return native_has_showdroplines(cppHandle);
	}

	private native boolean native_has_showdroplines(long thisobjcpp);

	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long thisobjcpp);

	/**
	 * The handle is replaced before the setters run, so all five values go into the newly created
	 * native object.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_ChartLayout_ChartTypeSpecificData_LineChartSpecific();
		setshowUpDownBars(showUpDownBars);
		setshowHighLowLines(showHighLowLines);
		setshowMarker(showMarker);
		setsmooth(smooth);
		setshowDropLines(showDropLines);
	}

	/**
	 * Every read happens before delete, since the getters need a live handle. Once the handle is
	 * zeroed, the fields are what remain, and native calls afterwards get 0.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp) {
		showUpDownBars = getshowUpDownBars();
		showHighLowLines = getshowHighLowLines();
		showMarker = getshowMarker();
		smooth = getsmooth();
		showDropLines = getshowDropLines();
		if(deleteCpp) { delete(); }
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
