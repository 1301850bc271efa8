/*
 * Wraps a native grid-configuration object through JNI. One constructor fills all five values
 * natively at creation, and two methods copy the whole object between native storage and the
 * public fields. The grid type crosses as GridType.getOrdinal(), the natively resolved number, not
 * Java's declaration index.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class GridConfig
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	

	public GridConfig(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
	}
	
	

	public GridConfig(NXType nxtype) {
		this._nxtype = nxtype;
	}

	public  GridConfig() {
		cppHandle = init_GridConfig();	
	}
	
	/**
	 * Builds the native object directly from the arguments, leaving the public fields at their
	 * Java defaults. A null gridType throws NullPointerException at getOrdinal().
	 */
	public  GridConfig(GridType gridType, float gridSize, int cellCount, float strokeWidth, long gridColor) {
		cppHandle = init_GridConfig(gridType.getOrdinal(), gridSize, cellCount, strokeWidth, gridColor);
	}



	/**
	 * Java copy of the native values; only the two bulk copy methods keep it in step.
	 */
	public GridType gridType;  
	public float gridSize;  
	public int cellCount;  
	public float strokeWidth;  
	public long gridColor;  
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	
	private native long init_GridConfig();
	private native long init_GridConfig(int gridType,float gridSize,int cellCount,float strokeWidth,long gridColor);
	
	/**
	 * Maps the native int back through GridType.getEnumFromOrdinal, which returns null when no
	 * constant matches.
	 */
	public GridType getgridType() {
		return  GridType.getEnumFromOrdinal(native_getgridType(cppHandle));	
	}
	private native int native_getgridType(long cppHandle);
	
	public float getgridSize() {
		return native_getgridSize(cppHandle);
	}
	private native float native_getgridSize(long cppHandle);
	
	public int getcellCount() {
		return native_getcellCount(cppHandle);
	}
	private native int native_getcellCount(long cppHandle);
	
	public float getstrokeWidth() {
		return native_getstrokeWidth(cppHandle);
	}
	private native float native_getstrokeWidth(long cppHandle);
	
	public long getgridColor() {
		return native_getgridColor(cppHandle);
	}
	private native long native_getgridColor(long cppHandle);
	
	
	public void setgridType(GridType gridType) {
		native_setgridType(cppHandle,(int)gridType.getOrdinal());
	}
	private native void native_setgridType(long cppHandle,int gridType);
	
	public void setgridSize(float gridSize) {
		native_setgridSize(cppHandle,gridSize);
	}
	private native void native_setgridSize(long cppHandle,float gridSize);
	
	public void setcellCount(int cellCount) {
		native_setcellCount(cppHandle,cellCount);
	}
	private native void native_setcellCount(long cppHandle,int cellCount);
	
	public void setstrokeWidth(float strokeWidth) {
		native_setstrokeWidth(cppHandle,strokeWidth);
	}
	private native void native_setstrokeWidth(long cppHandle,float strokeWidth);
	
	public void setgridColor(long gridColor) {
		native_setgridColor(cppHandle,gridColor);
	}
	private native void native_setgridColor(long cppHandle,long gridColor);
	
	
	
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * gridType is the only field that can be null, so it alone is guarded. The four numeric fields
	 * are always sent; for example, an unset config sends size 0.0, count 0, width 0.0 and color
	 * 0.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_GridConfig();
		if(this.gridType != null)
			this.setgridType(this.gridType);
		this.setgridSize(this.gridSize);
		this.setcellCount(this.cellCount);
		this.setstrokeWidth(this.strokeWidth);
		this.setgridColor(this.gridColor);
	}
	
	/**
	 * Reads all five values before the optional delete, then clears the handle and switches to
	 * VALUE mode.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {
		this.gridType = this.getgridType();
		this.gridSize = this.getgridSize();
		this.cellCount = this.getcellCount();
		this.strokeWidth = this.getstrokeWidth();
		this.gridColor = this.getgridColor();
		if(delete)
			this.delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
}
