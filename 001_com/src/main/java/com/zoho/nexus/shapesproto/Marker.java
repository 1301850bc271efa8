/*
 * Marker keeps its fields in a native object addressed by the handle in cppHandle, and each
 * getter, setter, has_ check, CopyFrom, Clear and delete passes that handle to a matching native
 * method. The public fields at the end form a plain Java copy: WrapJObjectToCpp allocates a fresh
 * native object and pushes the non-null fields into it, while NXPopulateCPPToJObject reads the
 * native fields back into them and then drops the handle. Enum fields cross the boundary as ints,
 * and the nested Scale crosses as its own handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.StrokeField_MarkerType;
import com.zoho.nexus.commonproto.StrokeField_Size;
import com.zoho.nexus.commonproto.StrokeField_StrokePosition;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Marker extends Message{

	/**
	 * Local copy of the native handle; it is 0 after NXPopulateCPPToJObject or the NXType
	 * constructor, and every native call below receives whatever value it holds.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Wraps a native object that already exists, so no init_Marker call is made; the handle is
	 * stored both here and in the superclass.
	 */
	public Marker(NXDatatype datatype) {
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Records only the kind; no native object is allocated and cppHandle stays 0 until
	 * WrapJObjectToCpp runs.
	 */
	public Marker(NXType type)
	{
		_nxtype = type;												   
	}
	public Marker()
	{
		cppHandle = this.init_Marker();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Writes the handle to both the superclass and the local field so the accessors here, which
	 * read the local field, follow the change.
	 */
	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_Marker();

	/**
	 * Converts the native int through getEnumFromOrdinal, which yields null when the value matches
	 * no constant.
	 */
	public StrokeField_MarkerType gettype()
	{
		return StrokeField_MarkerType.getEnumFromOrdinal(this.native_gettype(cppHandle));
	} 

	private native int native_gettype(long cppHandle);
	public StrokeField_Size getwidth()
	{
		return StrokeField_Size.getEnumFromOrdinal(this.native_getwidth(cppHandle));
	} 

	private native int native_getwidth(long cppHandle);
	public StrokeField_Size getheight()
	{
		return StrokeField_Size.getEnumFromOrdinal(this.native_getheight(cppHandle));
	} 

	private native int native_getheight(long cppHandle);
	public StrokeField_StrokePosition getposition()
	{
		return StrokeField_StrokePosition.getEnumFromOrdinal(this.native_getposition(cppHandle));
	} 

	private native int native_getposition(long cppHandle);
	/**
	 * A zero handle means there is no scale and gives null; otherwise each call builds a new Scale
	 * wrapper around the same native handle.
	 */
	public Scale getscale()
	{
		long n_scale =  this.native_getscale(cppHandle);
		if(n_scale == 0)return null;
		NXDatatype objscale = new NXDatatype(n_scale);
		return new Scale(objscale);
	} 

	private native long native_getscale(long cppHandle);

	/**
	 * A null argument throws NullPointerException at d.ordinal(), before the native call is made.
	 */
	public void settype(StrokeField_MarkerType d)
	{
		this.native_settype(cppHandle,d.ordinal()); 
	} 

	private native void native_settype(long cppHandle, int  d);

	public void setwidth(StrokeField_Size d)
	{
		this.native_setwidth(cppHandle,d.ordinal()); 
	} 

	private native void native_setwidth(long cppHandle, int  d);

	public void setheight(StrokeField_Size d)
	{
		this.native_setheight(cppHandle,d.ordinal()); 
	} 

	private native void native_setheight(long cppHandle, int  d);

	public void setposition(StrokeField_StrokePosition d)
	{
		this.native_setposition(cppHandle,d.ordinal()); 
	} 

	private native void native_setposition(long cppHandle, int  d);

	/**
	 * Null is sent as handle 0; a non-null Scale needs a native object of its own, which is why
	 * WrapJObjectToCpp wraps scale before calling this.
	 */
	public void setscale(Scale d)
	{
		long nscale = 0;
		if(d != null) {
			nscale = d.getcppHandle();
		} 
		this.native_setscale(cppHandle, nscale);
	} 

	private native void native_setscale(long cppHandle,  long d);

	/**
	 * A null source is passed to the native side as handle 0.
	 */
	public void CopyFrom(Marker d)
	{
		long nobj = 0;
		if(d != null) {
			nobj = d.getcppHandle();
		} 
		this.native_CopyFrom(cppHandle, nobj);
	} 
	private native void native_CopyFrom(long cppHandle,long to);

	public void Clear()
	{
		this.native_Clear(cppHandle); 
	} 
	private native void native_Clear(long cppHandle);

	public boolean has_type()
	{
		return this.native_has_type(cppHandle);
	} 
	private native boolean native_has_type(long cppHandle); 

	public boolean has_width()
	{
		return this.native_has_width(cppHandle);
	} 
	private native boolean native_has_width(long cppHandle); 

	public boolean has_height()
	{
		return this.native_has_height(cppHandle);
	} 
	private native boolean native_has_height(long cppHandle); 

	public boolean has_position()
	{
		return this.native_has_position(cppHandle);
	} 
	private native boolean native_has_position(long cppHandle); 

	public boolean has_scale()
	{
		return this.native_has_scale(cppHandle);
	} 
	private native boolean native_has_scale(long cppHandle); 

	public void delete()
	{
		this.native_delete(cppHandle); 
	} 
	private native void native_delete(long cppHandle);
	public StrokeField_MarkerType type;
	public StrokeField_Size width;
	public StrokeField_Size height;
	public StrokeField_StrokePosition position;
	public Scale scale;
	/**
	 * The native object is created before any setter runs, since each setter writes through
	 * cppHandle; scale is wrapped first so setscale receives a live handle.
	 */
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = this.init_Marker();
		if(type != null)
			this.settype(type);
		if(width != null)
			this.setwidth(width);
		if(height != null)
			this.setheight(height);
		if(position != null)
			this.setposition(position);
		if(scale != null) {
			scale.WrapJObjectToCpp();
			this.setscale(scale);
		}		}
	/**
	 * Scale is read only when has_scale reports it, since getscale gives null for a missing one;
	 * it is populated with false regardless of this call's flag.
	 */
	public void NXPopulateCPPToJObject(boolean inDeleteOnCleanup){
		type = this.gettype();
		width = this.getwidth();
		height = this.getheight();
		position = this.getposition();
		if(this.has_scale()) {
			scale = this.getscale();
			scale.NXPopulateCPPToJObject(false);
		}
		// delete must run before cppHandle is zeroed, because it passes the current handle to the
		// native side.
		if(inDeleteOnCleanup)delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
