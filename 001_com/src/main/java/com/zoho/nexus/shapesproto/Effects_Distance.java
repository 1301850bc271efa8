/*
 * Mirrors a native message with two float values. Native getters and setters on cppHandle access
 * them, WrapJObjectToCpp copies the public fields into a new native object, and
 * NXPopulateCPPToJObject copies them back and drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Effects_Distance extends Message {
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    /**
     * Plain copies used only by wrap/populate; the getters read native state instead.
     */
    public float radius; 
    public float angle; 

	public Effects_Distance(NXDatatype obj) {_nxtype = NXType.PTR; cppHandle = obj.getcppHandle(); super.setcppHandle(cppHandle);}
	/**
	 * Leaves cppHandle at 0 until WrapJObjectToCpp allocates.
	 */
	public Effects_Distance(NXType datatype) {_nxtype = datatype; }
	public Effects_Distance() { cppHandle = init_Effects_Distance(); super.setcppHandle(cppHandle); }
    @Override
    public long getcppHandle() { return cppHandle; }
	@Override
    public void setcppHandle(long cppHandle) { super.setcppHandle(cppHandle); this.cppHandle = cppHandle; }
	private native long init_Effects_Distance();
	public float getradius() { return native_getradius(cppHandle); }
	private native float native_getradius(long cppHandle);
	public float getangle() { return native_getangle(cppHandle); }
	private native float native_getangle(long cppHandle);
    public void setradius(float value) { native_setradius(cppHandle,value); }
	private native void native_setradius(long cppHandle,float value);
	public void setangle(float value) { native_setangle(cppHandle,value); }
	private native void native_setangle(long cppHandle,float value);
	public void CopyFrom(Effects_Distance value) { long value_cppHandle = 0; if (value != null) value_cppHandle = value.getcppHandle(); native_CopyFrom(cppHandle,value_cppHandle); }
	private native void native_CopyFrom(long cppHandle,long value_cppHandle);
	public void Clear() { native_Clear(cppHandle); }
	private native void native_Clear(long cppHandle);
	/**
	 * Tells whether radius is set, which the getter cannot show because it always returns a float.
	 */
	public boolean has_radius() { return native_has_radius(cppHandle); }
	private native boolean native_has_radius(long cppHandle);
	public boolean has_angle() { return native_has_angle(cppHandle); }
	private native boolean native_has_angle(long cppHandle);
	@Override
	public void delete() { native_delete(cppHandle); }
	private native void native_delete(long cppHandle);
    /**
     * A primitive float has no null state, so both values are written unconditionally and 0.0f is
     * sent like any other value.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_Effects_Distance();
        setradius( radius);
        setangle( angle);
    } 
    /**
     * The floats are read without has_ checks, and any requested delete comes after the reads
     * because they need the live handle.
     */
    public void NXPopulateCPPToJObject(boolean nativedelete) {
        radius = getradius();
        angle = getangle();
        if (nativedelete) {
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
