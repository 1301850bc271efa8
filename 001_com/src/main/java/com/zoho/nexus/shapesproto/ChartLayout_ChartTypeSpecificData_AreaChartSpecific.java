/*
 * Wraps one native area-chart settings object, which holds a single boolean drop-lines option and
 * is reached through the long handle cppHandle. Getters, setters, has_ queries, CopyFrom, Clear
 * and delete all pass that handle to private native methods, so they act on the native object and
 * never on the public field. The public field is a Java-side copy that moves in two directions.
 * WrapJObjectToCpp allocates a fresh native object and pushes the field into it.
 * NXPopulateCPPToJObject reads the native value back into the field.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartLayout_ChartTypeSpecificData_AreaChartSpecific extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public ChartLayout_ChartTypeSpecificData_AreaChartSpecific(NXDatatype nxd)
	{
		cppHandle = nxd.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Allocates no native object, so cppHandle keeps its default 0 until WrapJObjectToCpp assigns
	 * one.
	 */
	public ChartLayout_ChartTypeSpecificData_AreaChartSpecific(NXType nxtype) {
		_nxtype = nxtype;
	}

	public ChartLayout_ChartTypeSpecificData_AreaChartSpecific()
	{
		cppHandle = init_ChartLayout_ChartTypeSpecificData_AreaChartSpecific();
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
	
	private native long init_ChartLayout_ChartTypeSpecificData_AreaChartSpecific();
	
	public boolean showDropLines;
	
	public boolean getshowDropLines()
	{
		return native_getshowDropLines(cppHandle);
	}
	
	private native boolean native_getshowDropLines( long thisobjcpp);
	
	
	public void setshowDropLines(boolean v)
	{
		native_setshowDropLines( cppHandle, v);
	}
	
	private native void native_setshowDropLines( long thisobjcpp , boolean param_v);

	public void CopyFrom(ChartLayout_ChartTypeSpecificData_AreaChartSpecific rhs) {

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

	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_ChartLayout_ChartTypeSpecificData_AreaChartSpecific();
		setshowDropLines(showDropLines);
	}

	/**
	 * The read must come before delete, because getshowDropLines needs the live handle. Afterwards
	 * the handle is 0, so later native calls receive 0.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp) {
		showDropLines = getshowDropLines();
		if(deleteCpp) { delete(); }
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
