/*
 * Wraps one native pie-chart settings object through cppHandle, holding an int firstSlideAngle and
 * a float explosion. Getters, setters, has_ checks, CopyFrom, Clear and delete all forward
 * cppHandle to private native methods. The public fields are a Java copy moved only by two
 * methods. WrapJObjectToCpp creates a native object and writes the fields. NXPopulateCPPToJObject
 * reads the native values into the fields, may delete the native object, and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartLayout_ChartTypeSpecificData_PieChartSpecific extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public ChartLayout_ChartTypeSpecificData_PieChartSpecific(NXDatatype nxd)
	{
		cppHandle = nxd.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * No native allocation happens here; cppHandle remains 0 until WrapJObjectToCpp.
	 */
	public ChartLayout_ChartTypeSpecificData_PieChartSpecific(NXType nxtype) {
		_nxtype = nxtype;
	}

	public ChartLayout_ChartTypeSpecificData_PieChartSpecific()
	{
		cppHandle = init_ChartLayout_ChartTypeSpecificData_PieChartSpecific();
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
	
	private native long init_ChartLayout_ChartTypeSpecificData_PieChartSpecific();
	
	public int firstSlideAngle;
	
	public int getfirstSlideAngle()
	{
		return native_getfirstSlideAngle(cppHandle);
	}
	
	private native int native_getfirstSlideAngle( long thisobjcpp);
	/**
	 * The explosion getter reads the native float, not this field. The field is filled by
	 * NXPopulateCPPToJObject.
	 */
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
	
	
	public void setexplosion(float v)
	{
		native_setexplosion( cppHandle, v);
	}
	
	private native void native_setexplosion( long thisobjcpp , float param_v);

	/**
	 * Uses the source's handle, or 0 when rhs is null, for the native copy.
	 */
	public void CopyFrom(ChartLayout_ChartTypeSpecificData_PieChartSpecific rhs) {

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
	 * Reports native presence separately from getfirstSlideAngle's value.
	 */
	public boolean has_firstslideangle() {
		return native_has_firstslideangle(cppHandle);
	}

	private native boolean native_has_firstslideangle(long thisobjcpp);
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
	 * The handle is set before both setters, so they target the new native object.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_ChartLayout_ChartTypeSpecificData_PieChartSpecific();
		setfirstSlideAngle(firstSlideAngle);
		setexplosion(explosion);
	}

	/**
	 * Both reads must precede delete because they go through cppHandle. Afterwards the handle is
	 * 0.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp) {
		firstSlideAngle = getfirstSlideAngle();
		explosion = getexplosion();
		if(deleteCpp) { delete(); }
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
