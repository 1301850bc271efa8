/*
 * Mirrors a native foreground-shape message made of four optional child messages: a Dimension, a
 * PatternFill_FillValue fill, a PatternFill_StrokeValue stroke and a ShapeGeometry. Callers either
 * work on the native object through the handle-based getters and setters, or keep the data in the
 * public fields. WrapJObjectToCpp pushes the fields into a newly initialised native object.
 * NXPopulateCPPToJObject pulls each present child back into the fields, recursing with false. Both
 * walks visit the children in the same order: dim, fill, stroke, geom.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Dimension;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PatternFill_ForegroundShape extends Message {

	/**
	 * All four fields are message references with no scalar among them. Each one is null-checked
	 * when wrapping and has_-checked when populating.
	 */
	public Dimension dim;
	public PatternFill_FillValue fill;
	public PatternFill_StrokeValue stroke;
	public ShapeGeometry geom;


	/**
	 * Holds 0 before any native object exists and again after NXPopulateCPPToJObject; native calls
	 * made in those states receive 0.
	 */
	private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    /**
     * Used by parent getters to wrap a child's native address without allocating a new native
     * object.
     */
    public PatternFill_ForegroundShape(NXDatatype _nxobj)
    {
    	cppHandle = _nxobj.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Field-only form: the handle stays 0 until WrapJObjectToCpp allocates a native object.
     */
    public PatternFill_ForegroundShape(NXType _nxtype)
    {
        this._nxtype = _nxtype;
    }

    /**
     * Allocates a new empty native object and records its handle both here and in the superclass.
     */
    public PatternFill_ForegroundShape()
    {
        cppHandle = init_PatternFill_ForegroundShape();
        super.setcppHandle(cppHandle);
    }
    @Override
    public long getcppHandle() {
    	return cppHandle;
    }
    /**
     * Keeps this class's copy of the handle and the superclass copy equal.
     */
    @Override
    public void setcppHandle(long cppHandle) {
    	super.setcppHandle(cppHandle);
    	this.cppHandle = cppHandle;
    }

    private native long init_PatternFill_ForegroundShape();
    
    public Dimension getdim() {
    	long temp_val = native_getdim( cppHandle);
    	if(temp_val ==0) return null;
    	return new Dimension(new NXDatatype(temp_val));
    }
    private native long native_getdim(long cppHandle);
    public PatternFill_FillValue getfill() {
    	// Each call returns a new Java wrapper, or null when the native side reports no fill
    	// (address 0).
    	long temp_val = native_getfill( cppHandle);
    	if(temp_val ==0) return null;
    	return new PatternFill_FillValue(new NXDatatype(temp_val));
    }
    private native long native_getfill(long cppHandle);
    public PatternFill_StrokeValue getstroke() {
    	long temp_val = native_getstroke( cppHandle);
    	if(temp_val ==0) return null;
    	return new PatternFill_StrokeValue(new NXDatatype(temp_val));
    }
    private native long native_getstroke(long cppHandle);
    public ShapeGeometry getgeom() {
    	long temp_val = native_getgeom( cppHandle);
    	if(temp_val ==0) return null;
    	return new ShapeGeometry(new NXDatatype(temp_val));
    }
    private native long native_getgeom(long cppHandle);

    public void setdim(Dimension dim) {
    	long temp_val = dim == null?0:dim.getcppHandle();
    	native_setdim(cppHandle,temp_val);
    }
    private native void native_setdim(long cppHandle,long temp_val);
    public void setfill(PatternFill_FillValue fill) {
    	// A null fill is encoded as handle 0.
    	long temp_val = fill == null?0:fill.getcppHandle();
    	native_setfill(cppHandle,temp_val);
    }
    private native void native_setfill(long cppHandle,long temp_val);
    public void setstroke(PatternFill_StrokeValue stroke) {
    	long temp_val = stroke == null?0:stroke.getcppHandle();
    	native_setstroke(cppHandle,temp_val);
    }
    private native void native_setstroke(long cppHandle,long temp_val);
    public void setgeom(ShapeGeometry geom) {
    	long temp_val = geom == null?0:geom.getcppHandle();
    	native_setgeom(cppHandle,temp_val);
    }
    private native void native_setgeom(long cppHandle,long temp_val);

    public void CopyFrom(PatternFill_ForegroundShape _temp) {
    	// A null source, or one left with a zero handle by NXPopulateCPPToJObject, is passed as 0.
    	long value = _temp == null? 0:_temp.getcppHandle();
    	this.native_CopyFrom(cppHandle, value);
    }
    private native void native_CopyFrom(long cppHandle, long value);
    public void Clear() {
        this.native_Clear(cppHandle);
    }
    private native void native_Clear(long cppHandle);


    public boolean has_dim()
    {
        return native_has_dim(cppHandle);
    }
    private native boolean native_has_dim(long cppHandle);

    public boolean has_fill()
    {
        return native_has_fill(cppHandle);
    }
    private native boolean native_has_fill(long cppHandle);

    public boolean has_stroke()
    {
        return native_has_stroke(cppHandle);
    }
    private native boolean native_has_stroke(long cppHandle);

    public boolean has_geom()
    {
        return native_has_geom(cppHandle);
    }
    private native boolean native_has_geom(long cppHandle);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        // Every call allocates a new native object and replaces the handle held before. Only this
        // class's field is assigned, and getcppHandle reads that field.
        this.cppHandle = init_PatternFill_ForegroundShape();
        if(dim!=null) {
        	dim.WrapJObjectToCpp();
        	this.setdim(dim);
        }
        if(fill!=null) {
        	// The child is wrapped before the setter so it has a real handle. The fill's own
        	// WrapJObjectToCpp in turn wraps its solid, gradient and picture children.
        	fill.WrapJObjectToCpp();
        	this.setfill(fill);
        }
        if(stroke!=null) {
        	stroke.WrapJObjectToCpp();
        	this.setstroke(stroke);
        }
        if(geom!=null) {
        	geom.WrapJObjectToCpp();
        	this.setgeom(geom);
        }
    }

    public void NXPopulateCPPToJObject(boolean isparentmsg)
    {        
        // A child is fetched and populated only when its has_ check is true. Otherwise the field
        // keeps whatever Java value it held before, which may be null.
        if(has_dim()) {
            this.dim=this.getdim();
            dim.NXPopulateCPPToJObject(false);
        }
        if(has_fill()) {
            this.fill=this.getfill();
            fill.NXPopulateCPPToJObject(false);
        }
        if(has_stroke()) {
            this.stroke=this.getstroke();
            stroke.NXPopulateCPPToJObject(false);
        }
        if(has_geom()) {
            this.geom=this.getgeom();
            geom.NXPopulateCPPToJObject(false);
        }
        // The children were passed false, so their populate calls skip delete. This object deletes
        // its native object only when given true, and only after all four reads.
        if(isparentmsg) this.delete();
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
