/*
 * Wraps one native settings object through cppHandle, with float options gap and explosion and an
 * int secondPlotSize. Each getter, setter and has_ query passes cppHandle to a private native
 * method, so values are stored natively, not in the public fields. Those fields are a Java copy.
 * WrapJObjectToCpp allocates a native object and writes them in. NXPopulateCPPToJObject reads them
 * back, optionally deletes the native object, and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific(NXDatatype nxd)
	{
		cppHandle = nxd.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Records the NXType without allocating. cppHandle stays 0 until WrapJObjectToCpp creates the
	 * native object.
	 */
	public ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific(NXType nxtype) {
		_nxtype = nxtype;
	}

	public ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific()
	{
		cppHandle = init_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific();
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
	
	private native long init_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific();
	
	public float gap;
	
	public float getgap()
	{
		return native_getgap(cppHandle);
	}
	
	private native float native_getgap( long thisobjcpp);
	public float explosion;
	
	public float getexplosion()
	{
		return native_getexplosion(cppHandle);
	}
	
	private native float native_getexplosion( long thisobjcpp);
	/**
	 * Java copy only. For example, setting it to 75 reaches native code only when WrapJObjectToCpp
	 * calls setsecondPlotSize(75). getsecondPlotSize keeps returning the native value meanwhile.
	 */
	public int secondPlotSize;
	
	public int getsecondPlotSize()
	{
		return native_getsecondPlotSize(cppHandle);
	}
	
	private native int native_getsecondPlotSize( long thisobjcpp);
	
	
	public void setgap(float v)
	{
		native_setgap( cppHandle, v);
	}
	
	private native void native_setgap( long thisobjcpp , float param_v);
	
	
	public void setexplosion(float v)
	{
		native_setexplosion( cppHandle, v);
	}
	
	private native void native_setexplosion( long thisobjcpp , float param_v);
	
	
	public void setsecondPlotSize(int v)
	{
		native_setsecondPlotSize( cppHandle, v);
	}
	
	private native void native_setsecondPlotSize( long thisobjcpp , int param_v);

	/**
	 * A null rhs is passed to native code as handle 0; otherwise the source's current handle is
	 * used.
	 */
	public void CopyFrom(ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific rhs) {

		long rhscpp = 0;

		if( rhs != null) {
			rhscpp  = rhs.getcppHandle();
		}
		native_CopyFrom(cppHandle, rhscpp );
	}

	private native void native_CopyFrom(long thisobjcpp, long rhscpp );

	/**
	 * Resets native state only; the public fields are untouched.
	 */
	public void Clear()
	{
		native_Clear(cppHandle);
	}

	private native void native_Clear(long thisobjcpp);

	public boolean has_gap() {
		return native_has_gap(cppHandle);
	}

	private native boolean native_has_gap(long thisobjcpp);
	public boolean has_explosion() {
		return native_has_explosion(cppHandle);
	}

	private native boolean native_has_explosion(long thisobjcpp);
	/**
	 * Native presence check kept apart from getsecondPlotSize, which yields an int either way.
	 */
	public boolean has_secondplotsize() {
		return native_has_secondplotsize(cppHandle);
	}

	private native boolean native_has_secondplotsize(long thisobjcpp);

	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long thisobjcpp);

	/**
	 * The new handle is stored first so that gap, explosion and secondPlotSize are written into
	 * the new native object.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific();
		setgap(gap);
		setexplosion(explosion);
		setsecondPlotSize(secondPlotSize);
	}

	/**
	 * All three getters run before delete, since each needs the live handle. After this the handle
	 * is 0 and only the fields hold the values.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp) {
		gap = getgap();
		explosion = getexplosion();
		secondPlotSize = getsecondPlotSize();
		if(deleteCpp) { delete(); }
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
