/*
 * Wraps a native scroll-bar message carrying a style enum and a float width. Getters and setters
 * forward cppHandle to native methods. WrapJObjectToCpp writes the public fields into a newly
 * allocated native object, and NXPopulateCPPToJObject reads them back, optionally deletes the
 * native object, and leaves this as a plain Java value with handle 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Scroll_ScrollBar extends Message 
{
	private long cppHandle=0;
	private NXType _nxtype=NXType.PTR;
	public Scroll_ScrollBar_Style style;
	public float width;
	public Scroll_ScrollBar(NXDatatype value)
	{
		cppHandle=value.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public Scroll_ScrollBar(NXType nxtype)
	{
		// Sets only the type tag; no native object exists until WrapJObjectToCpp.
		this._nxtype=nxtype;
	}
	
	public Scroll_ScrollBar()
	{
		cppHandle=init_Scroll_ScrollBar();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * returning the cppHandle of this class.
	 */
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	
	/**
	 * setting cpphandle of this class to java side.
	 */
	public void setcppHandle(long cppHandle)
	{
		// Keeps the base class and the local field in step, since accessors here read the local
		// cppHandle.
		super.setcppHandle(cppHandle);
		this.cppHandle=cppHandle;
	}
	
	private native long init_Scroll_ScrollBar();
	public Scroll_ScrollBar_Style getstyle()
	{
		int nxValType=native_getstyle(cppHandle);
		// Yields null when the native integer matches no style constant.
		return Scroll_ScrollBar_Style.getEnumFromOrdinal(nxValType);
	}
	private native int native_getstyle(long cppHandle);
	
	public float getwidth()
	{
		return native_getwidth(cppHandle);
	}
	private native float native_getwidth(long cppHandle);
	
	public void setstyle(Scroll_ScrollBar_Style value)
	{
		// Sends getOrdinal(), the number the enum fetched from native code at class load; a null
		// argument throws NullPointerException.
		native_setstyle(cppHandle, value.getOrdinal());
	}
	private native void native_setstyle(long cppHandle, int value);
	
	public void setwidth(float value)
	{
		native_setwidth(cppHandle, value);
	}
	private native void native_setwidth(long cppHandle, float value);
	
	public void CopyFrom(Scroll_ScrollBar from_value)
	{
		long cppHandle_child=0;
		if(from_value!=null)
			cppHandle_child=from_value.getcppHandle();
		native_CopyFrom(cppHandle, cppHandle_child);
	}
	private native void native_CopyFrom(long cpphandle, long from_cppHandle);
	
	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);
	
	public boolean has_style()
	{
		return native_has_style(cppHandle);
	}
	private native boolean native_has_style(long cppHandle); 
	
	public boolean has_width()
	{
		return native_has_width(cppHandle);
	}
	private native boolean native_has_width(long cppHandle); 
	
	public void delete()
	{
		native_delete(cppHandle);
		
	}
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp()
	{
		_nxtype=NXType.PTR;
		// Each call allocates a new native object.
		cppHandle=init_Scroll_ScrollBar();
		
		if(this.style!=null){
			this.setstyle(style);
		}
		
		// width is a primitive, so 0.0 is written when it was never assigned.
		this.setwidth(width);

	}
	
	public void NXPopulateCPPToJObject(boolean flag)
	{
		// Both fields are read without has_ checks, so unset native fields still overwrite the
		// Java values.
		this.style=this.getstyle();
		this.width=this.getwidth();
		// Only a caller passing true deletes; Scroll passes false when populating its bars.
		if(flag)
		this.delete();
		
		_nxtype=NXType.VALUE;
		cppHandle=0;
	}
}
