/*
 * Wraps one native doughnut-chart settings object through cppHandle, with int options
 * firstSlideAngle and holeSize and a float explosion. Getters, setters, has_ checks, CopyFrom,
 * Clear and delete forward cppHandle to private native methods, so state is held natively. The
 * public fields mirror that state only when moved explicitly. WrapJObjectToCpp allocates a native
 * object and pushes the fields in. NXPopulateCPPToJObject pulls native values into the fields,
 * optionally deletes the native object, and sets the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartLayout_ChartTypeSpecificData_DoughnutChartSpecific extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public ChartLayout_ChartTypeSpecificData_DoughnutChartSpecific(NXDatatype nxd)
	{
		cppHandle = nxd.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at 0 with no native allocation. WrapJObjectToCpp is the step that creates
	 * the native object.
	 */
	public ChartLayout_ChartTypeSpecificData_DoughnutChartSpecific(NXType nxtype) {
		_nxtype = nxtype;
	}

	public ChartLayout_ChartTypeSpecificData_DoughnutChartSpecific()
	{
		cppHandle = init_ChartLayout_ChartTypeSpecificData_DoughnutChartSpecific();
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
	
	private native long init_ChartLayout_ChartTypeSpecificData_DoughnutChartSpecific();
	
	/**
	 * A Java-side copy that getfirstSlideAngle does not read. For example, setting this field to
	 * 90 changes nothing natively until WrapJObjectToCpp passes 90 to setfirstSlideAngle.
	 */
	public int firstSlideAngle;
	
	public int getfirstSlideAngle()
	{
		return native_getfirstSlideAngle(cppHandle);
	}
	
	private native int native_getfirstSlideAngle( long thisobjcpp);
	public int holeSize;
	
	public int getholeSize()
	{
		return native_getholeSize(cppHandle);
	}
	
	private native int native_getholeSize( long thisobjcpp);
	public float explosion;
	
	public float getexplosion()
	{
		return native_getexplosion(cppHandle);
	}
	
	private native float native_getexplosion( long thisobjcpp);
	
	
	public void setfirstSlideAngle(int v)
	{
		native_setfirstSlideAngle( cppHandle, v);
	}
	
	private native void native_setfirstSlideAngle( long thisobjcpp , int param_v);
	
	
	public void setholeSize(int v)
	{
		native_setholeSize( cppHandle, v);
	}
	
	private native void native_setholeSize( long thisobjcpp , int param_v);
	
	
	public void setexplosion(float v)
	{
		native_setexplosion( cppHandle, v);
	}
	
	private native void native_setexplosion( long thisobjcpp , float param_v);

	/**
	 * A null rhs is forwarded to the native copy as handle 0. Otherwise the source's current
	 * handle is used.
	 */
	public void CopyFrom(ChartLayout_ChartTypeSpecificData_DoughnutChartSpecific rhs) {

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
	 * Separate native presence query; getfirstSlideAngle returns a number even when this is false.
	 */
	public boolean has_firstslideangle() {
		return native_has_firstslideangle(cppHandle);
	}

	private native boolean native_has_firstslideangle(long thisobjcpp);
	public boolean has_holesize() {
		return native_has_holesize(cppHandle);
	}

	private native boolean native_has_holesize(long thisobjcpp);
	public boolean has_explosion() {
		return native_has_explosion(cppHandle);
	}

	private native boolean native_has_explosion(long thisobjcpp);

	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long thisobjcpp);

	/**
	 * Assigns the new handle first so that the three setters below write into the new native
	 * object rather than a previous one.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_ChartLayout_ChartTypeSpecificData_DoughnutChartSpecific();
		setfirstSlideAngle(firstSlideAngle);
		setholeSize(holeSize);
		setexplosion(explosion);
	}

	/**
	 * The getters run before delete because they read through cppHandle. After the handle is set
	 * to 0, later native calls are given 0.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp) {
		firstSlideAngle = getfirstSlideAngle();
		holeSize = getholeSize();
		explosion = getexplosion();
		if(deleteCpp) { delete(); }
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
