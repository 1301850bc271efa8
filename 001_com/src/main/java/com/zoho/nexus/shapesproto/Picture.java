/*
 * Mirrors a native picture message with five optional child messages: nvOProps, value, crop,
 * pictureProps and props. Each part has a native getter that returns a new wrapper or null, a
 * setter that takes a child's handle or 0 for null, and a has_ check. CopyFrom, Clear and delete
 * act on the whole native object. WrapJObjectToCpp and NXPopulateCPPToJObject walk the parts in
 * the same order. They move data from the public fields into a new native object and back,
 * recursing into each child before linking it or after fetching it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Picture extends Message {

	/**
	 * has_nvoprops and has_pictureprops test nvOProps and pictureProps despite their lowercase
	 * spelling.
	 */
	public NonVisualPictureProps nvOProps;
	public PictureValue value;
	public Offset crop;
	public PictureProperties pictureProps;
	public Properties props;


	/**
	 * Native Picture address; 0 for a field-only instance and after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public Picture(NXDatatype _nxobj)
    {
    	cppHandle = _nxobj.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Leaves cppHandle at 0 so the instance can be filled field by field and converted later with
     * WrapJObjectToCpp.
     */
    public Picture(NXType _nxtype)
    {
        this._nxtype = _nxtype;
    }

    /**
     * Allocates a new empty native Picture and stores its handle here and in the superclass.
     */
    public Picture()
    {
        cppHandle = init_Picture();
        super.setcppHandle(cppHandle);
    }
    @Override
    public long getcppHandle() {
    	return cppHandle;
    }
    /**
     * Sets both copies of the handle, so getcppHandle and the superclass agree.
     */
    @Override
    public void setcppHandle(long cppHandle) {
    	super.setcppHandle(cppHandle);
    	this.cppHandle = cppHandle;
    }

    private native long init_Picture();
    
    public NonVisualPictureProps getnvOProps() {
    	long temp_val = native_getnvOProps( cppHandle);
    	// Zero means the native Picture has no nvOProps; this is reported as null rather than a
    	// wrapper around address 0.
    	if(temp_val ==0) return null;
    	return new NonVisualPictureProps(new NXDatatype(temp_val));
    }
    private native long native_getnvOProps(long cppHandle);
    public PictureValue getvalue() {
    	long temp_val = native_getvalue( cppHandle);
    	if(temp_val ==0) return null;
    	return new PictureValue(new NXDatatype(temp_val));
    }
    private native long native_getvalue(long cppHandle);
    public Offset getcrop() {
    	long temp_val = native_getcrop( cppHandle);
    	if(temp_val ==0) return null;
    	return new Offset(new NXDatatype(temp_val));
    }
    private native long native_getcrop(long cppHandle);
    public PictureProperties getpictureProps() {
    	long temp_val = native_getpictureProps( cppHandle);
    	if(temp_val ==0) return null;
    	return new PictureProperties(new NXDatatype(temp_val));
    }
    private native long native_getpictureProps(long cppHandle);
    public Properties getprops() {
    	long temp_val = native_getprops( cppHandle);
    	if(temp_val ==0) return null;
    	return new Properties(new NXDatatype(temp_val));
    }
    private native long native_getprops(long cppHandle);

    public void setnvOProps(NonVisualPictureProps nvOProps) {
    	// A null argument is encoded as handle 0.
    	long temp_val = nvOProps == null?0:nvOProps.getcppHandle();
    	native_setnvOProps(cppHandle,temp_val);
    }
    private native void native_setnvOProps(long cppHandle,long temp_val);
    public void setvalue(PictureValue value) {
    	long temp_val = value == null?0:value.getcppHandle();
    	native_setvalue(cppHandle,temp_val);
    }
    private native void native_setvalue(long cppHandle,long temp_val);
    public void setcrop(Offset crop) {
    	long temp_val = crop == null?0:crop.getcppHandle();
    	native_setcrop(cppHandle,temp_val);
    }
    private native void native_setcrop(long cppHandle,long temp_val);
    public void setpictureProps(PictureProperties pictureProps) {
    	long temp_val = pictureProps == null?0:pictureProps.getcppHandle();
    	native_setpictureProps(cppHandle,temp_val);
    }
    private native void native_setpictureProps(long cppHandle,long temp_val);
    public void setprops(Properties props) {
    	long temp_val = props == null?0:props.getcppHandle();
    	native_setprops(cppHandle,temp_val);
    }
    private native void native_setprops(long cppHandle,long temp_val);

    public void CopyFrom(Picture _temp) {
    	// A null source, or one in VALUE mode after NXPopulateCPPToJObject, contributes handle 0.
    	long value = _temp == null? 0:_temp.getcppHandle();
    	this.native_CopyFrom(cppHandle, value);
    }
    private native void native_CopyFrom(long cppHandle, long value);
    /**
     * Works on the native data only; the public fields keep their values.
     */
    public void Clear() {
        this.native_Clear(cppHandle);
    }
    private native void native_Clear(long cppHandle);


    public boolean has_nvoprops()
    {
        return native_has_nvoprops(cppHandle);
    }
    private native boolean native_has_nvoprops(long cppHandle);

    public boolean has_value()
    {
        return native_has_value(cppHandle);
    }
    private native boolean native_has_value(long cppHandle);

    public boolean has_crop()
    {
        return native_has_crop(cppHandle);
    }
    private native boolean native_has_crop(long cppHandle);

    public boolean has_pictureprops()
    {
        return native_has_pictureprops(cppHandle);
    }
    private native boolean native_has_pictureprops(long cppHandle);

    public boolean has_props()
    {
        return native_has_props(cppHandle);
    }
    private native boolean native_has_props(long cppHandle);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        // A new native Picture is allocated on every call and replaces the previous handle in this
        // field.
        this.cppHandle = init_Picture();
        if(nvOProps!=null) {
        	// The child must be wrapped before its setter reads its handle. A field-only nvOProps
        	// set first would pass the 0 left by its NXType constructor.
        	nvOProps.WrapJObjectToCpp();
        	this.setnvOProps(nvOProps);
        }
        if(value!=null) {
        	value.WrapJObjectToCpp();
        	this.setvalue(value);
        }
        if(crop!=null) {
        	crop.WrapJObjectToCpp();
        	this.setcrop(crop);
        }
        if(pictureProps!=null) {
        	pictureProps.WrapJObjectToCpp();
        	this.setpictureProps(pictureProps);
        }
        if(props!=null) {
        	props.WrapJObjectToCpp();
        	this.setprops(props);
        }
    }

    public void NXPopulateCPPToJObject(boolean isparentmsg)
    {        
        // Parts absent on the native side are skipped, so a field already set on this Java object
        // keeps its old value rather than being reset to null.
        if(has_nvoprops()) {
            this.nvOProps=this.getnvOProps();
            // false tells the child not to delete its own native object.
            nvOProps.NXPopulateCPPToJObject(false);
        }
        if(has_value()) {
            this.value=this.getvalue();
            value.NXPopulateCPPToJObject(false);
        }
        if(has_crop()) {
            this.crop=this.getcrop();
            crop.NXPopulateCPPToJObject(false);
        }
        if(has_pictureprops()) {
            this.pictureProps=this.getpictureProps();
            pictureProps.NXPopulateCPPToJObject(false);
        }
        if(has_props()) {
            this.props=this.getprops();
            props.NXPopulateCPPToJObject(false);
        }
        // delete runs only for isparentmsg true, and only after all five parts have been read
        // through cppHandle. The object is then marked VALUE with handle 0.
        if(isparentmsg) this.delete();
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
