/*
 * Mirrors a native stroke value made of a stroke kind, a float width and a nested
 * PatternFill_FillValue fill. It offers both handle-based native access and plain public fields.
 * WrapJObjectToCpp allocates a native object and writes type, width and the wrapped fill into it.
 * NXPopulateCPPToJObject reads them back into the fields and deletes the native object only when
 * asked. It then leaves the instance in VALUE mode with a zero handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.StrokeField_StrokeType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PatternFill_StrokeValue extends Message {

	public StrokeField_StrokeType type;
	/**
	 * A primitive float, so it has no unset state on the Java side: a width that was never
	 * assigned is 0.0f.
	 */
	public float width;
	public PatternFill_FillValue fill;


	/**
	 * Holds 0 for a field-only instance or after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public PatternFill_StrokeValue(NXDatatype _nxobj)
    {
    	cppHandle = _nxobj.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    public PatternFill_StrokeValue(NXType _nxtype)
    {
        this._nxtype = _nxtype;
    }

    public PatternFill_StrokeValue()
    {
        cppHandle = init_PatternFill_StrokeValue();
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

    private native long init_PatternFill_StrokeValue();
    
    public StrokeField_StrokeType gettype() {
    	int temp_val = native_gettype(cppHandle);
    	// getEnumFromOrdinal reverses the ordinal that settype sends.
    	return StrokeField_StrokeType.getEnumFromOrdinal(temp_val);
    }
    private native int native_gettype(long cppHandle);
    public float getwidth() {
    	// Returned as is, with no presence check; use has_width to tell an absent width from 0.0.
    	return native_getwidth(cppHandle);
    }
    private native float native_getwidth(long cppHandle);
    public PatternFill_FillValue getfill() {
    	long temp_val = native_getfill( cppHandle);
    	if(temp_val ==0) return null;
    	return new PatternFill_FillValue(new NXDatatype(temp_val));
    }
    private native long native_getfill(long cppHandle);

    public void settype(StrokeField_StrokeType type) {
    	// type.ordinal() throws NullPointerException for null, so WrapJObjectToCpp calls this only
    	// when type is set.
    	native_settype(cppHandle,type.ordinal());
    }
    private native void native_settype(long cppHandle,int type);
    public void setwidth(float width) {
    	native_setwidth(cppHandle,width);
    }
    private native void native_setwidth(long cppHandle,float width);
    public void setfill(PatternFill_FillValue fill) {
    	// A null fill is encoded as handle 0.
    	long temp_val = fill == null?0:fill.getcppHandle();
    	native_setfill(cppHandle,temp_val);
    }
    private native void native_setfill(long cppHandle,long temp_val);

    public void CopyFrom(PatternFill_StrokeValue _temp) {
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

    public boolean has_width()
    {
        return native_has_width(cppHandle);
    }
    private native boolean native_has_width(long cppHandle);

    public boolean has_fill()
    {
        return native_has_fill(cppHandle);
    }
    private native boolean native_has_fill(long cppHandle);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_PatternFill_StrokeValue();
        if(type != null) this.settype(type);
        // Sent unconditionally, unlike type and fill. For example, a new instance whose width was
        // never set writes 0.0f into the native object.
        this.setwidth(width);
        if(fill!=null) {
        	fill.WrapJObjectToCpp();
        	this.setfill(fill);
        }
    }

    public void NXPopulateCPPToJObject(boolean isparentmsg)
    {        
        // type and width are copied without has_ checks; only the child message fill is guarded.
        this.type = this.gettype();
        this.width = this.getwidth();
        if(has_fill()) {
            this.fill=this.getfill();
            // false stops the nested fill from deleting; this object's own delete below, when
            // isparentmsg is true, runs after the fill has been read.
            fill.NXPopulateCPPToJObject(false);
        }
        if(isparentmsg) this.delete();
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
