/*
 * Mirrors a native fill value: a fill kind plus optional solid, gradient and picture fill
 * children. The data can sit in a native object reached through a long handle or in the public
 * Java fields. Getters, setters, has_ checks, CopyFrom, Clear and delete all pass the stored
 * handle to native methods. WrapJObjectToCpp builds a new native object from the public fields,
 * wrapping each child before linking it. NXPopulateCPPToJObject does the reverse and then zeroes
 * the handle, so later native-backed calls on this instance pass 0.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.FillField_FillType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PatternFill_FillValue extends Message {

	/**
	 * These public fields are the Java-side copy. NXPopulateCPPToJObject fills them and
	 * WrapJObjectToCpp reads them; the getters and setters bypass them and work on the native
	 * object directly.
	 */
	public FillField_FillType type;
	public SolidFill solid;
	public GradientFill gradient;
	public PictureFill pict;


	/**
	 * Holds 0 when the object was built with the NXType constructor or after
	 * NXPopulateCPPToJObject. It is kept here as well as in the superclass, and getcppHandle reads
	 * this copy.
	 */
	private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    /**
     * Wraps a native object that already exists, such as the address returned by a parent's
     * getter, without allocating a new one.
     */
    public PatternFill_FillValue(NXDatatype _nxobj)
    {
    	cppHandle = _nxobj.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Allocates nothing and leaves cppHandle at 0. The caller fills the public fields and then
     * calls WrapJObjectToCpp to create the native object.
     */
    public PatternFill_FillValue(NXType _nxtype)
    {
        this._nxtype = _nxtype;
    }

    public PatternFill_FillValue()
    {
        cppHandle = init_PatternFill_FillValue();
        super.setcppHandle(cppHandle);
    }
    @Override
    public long getcppHandle() {
    	return cppHandle;
    }
    @Override
    public void setcppHandle(long cppHandle) {
    	super.setcppHandle(cppHandle);
    	this.cppHandle = cppHandle;
    }

    private native long init_PatternFill_FillValue();
    
    public FillField_FillType gettype() {
    	// The native side returns an ordinal, which getEnumFromOrdinal maps back to a constant;
    	// this matches settype, which sends type.ordinal().
    	int temp_val = native_gettype(cppHandle);
    	return FillField_FillType.getEnumFromOrdinal(temp_val);
    }
    private native int native_gettype(long cppHandle);
    public SolidFill getsolid() {
    	long temp_val = native_getsolid( cppHandle);
    	// A zero address means there is no native child, so null is returned rather than a wrapper
    	// around address 0.
    	if(temp_val ==0) return null;
    	return new SolidFill(new NXDatatype(temp_val));
    }
    private native long native_getsolid(long cppHandle);
    public GradientFill getgradient() {
    	long temp_val = native_getgradient( cppHandle);
    	if(temp_val ==0) return null;
    	return new GradientFill(new NXDatatype(temp_val));
    }
    private native long native_getgradient(long cppHandle);
    public PictureFill getpict() {
    	long temp_val = native_getpict( cppHandle);
    	if(temp_val ==0) return null;
    	return new PictureFill(new NXDatatype(temp_val));
    }
    private native long native_getpict(long cppHandle);

    public void settype(FillField_FillType type) {
    	// A null type throws NullPointerException on ordinal(); WrapJObjectToCpp avoids that by
    	// checking the field first.
    	native_settype(cppHandle,type.ordinal());
    }
    private native void native_settype(long cppHandle,int type);
    public void setsolid(SolidFill solid) {
    	// A null argument is encoded as handle 0.
    	long temp_val = solid == null?0:solid.getcppHandle();
    	native_setsolid(cppHandle,temp_val);
    }
    private native void native_setsolid(long cppHandle,long temp_val);
    public void setgradient(GradientFill gradient) {
    	long temp_val = gradient == null?0:gradient.getcppHandle();
    	native_setgradient(cppHandle,temp_val);
    }
    private native void native_setgradient(long cppHandle,long temp_val);
    public void setpict(PictureFill pict) {
    	long temp_val = pict == null?0:pict.getcppHandle();
    	native_setpict(cppHandle,temp_val);
    }
    private native void native_setpict(long cppHandle,long temp_val);

    public void CopyFrom(PatternFill_FillValue _temp) {
    	// A null source, or a source already in VALUE mode with a zero handle, is passed as 0.
    	long value = _temp == null? 0:_temp.getcppHandle();
    	this.native_CopyFrom(cppHandle, value);
    }
    private native void native_CopyFrom(long cppHandle, long value);
    public void Clear() {
        this.native_Clear(cppHandle);
    }
    private native void native_Clear(long cppHandle);


    public boolean has_type()
    {
        return native_has_type(cppHandle);
    }
    private native boolean native_has_type(long cppHandle);

    public boolean has_solid()
    {
        return native_has_solid(cppHandle);
    }
    private native boolean native_has_solid(long cppHandle);

    public boolean has_gradient()
    {
        return native_has_gradient(cppHandle);
    }
    private native boolean native_has_gradient(long cppHandle);

    public boolean has_pict()
    {
        return native_has_pict(cppHandle);
    }
    private native boolean native_has_pict(long cppHandle);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_PatternFill_FillValue();
        if(type != null) this.settype(type);
        // Each child is wrapped before its setter runs, so that its getcppHandle returns a real
        // address. A field-only child set first would pass the 0 left by its NXType constructor.
        if(solid!=null) {
        	solid.WrapJObjectToCpp();
        	this.setsolid(solid);
        }
        if(gradient!=null) {
        	gradient.WrapJObjectToCpp();
        	this.setgradient(gradient);
        }
        if(pict!=null) {
        	pict.WrapJObjectToCpp();
        	this.setpict(pict);
        }
    }

    public void NXPopulateCPPToJObject(boolean isparentmsg)
    {        
        // type is read without a has_type check. Whatever ordinal the native side reports is
        // mapped and stored.
        this.type = this.gettype();
        if(has_solid()) {
            // Each child is fetched only when present and populated with false, so it copies its
            // data without calling its own delete.
            this.solid=this.getsolid();
            solid.NXPopulateCPPToJObject(false);
        }
        if(has_gradient()) {
            this.gradient=this.getgradient();
            gradient.NXPopulateCPPToJObject(false);
        }
        if(has_pict()) {
            this.pict=this.getpict();
            pict.NXPopulateCPPToJObject(false);
        }
        // delete runs only for isparentmsg true, and only after every read above has used
        // cppHandle. The object is then marked VALUE with a zero handle.
        if(isparentmsg) this.delete();
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
