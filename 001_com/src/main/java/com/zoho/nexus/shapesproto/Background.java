/*
 * Wraps a native record reached by cppHandle that holds a Reference, a single Fill, a flag, lists
 * of Fill and Stroke, an Offset and a LayerStyle. Accessors forward to native methods keyed by the
 * handle. The list getters return protobuf_array_Fill and protobuf_array_Stroke wrappers, while
 * the public fields hold plain Java arrays. WrapJObjectToCpp allocates a new native record and
 * copies the non-null public fields into it, converting the arrays through fresh wrappers.
 * NXPopulateCPPToJObject does the reverse, then optionally deletes the native record and zeroes
 * the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Background extends Message{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public Reference bgRef;
	public Fill fill;
	public boolean useShapeFill;
	/**
	 * Plain Java arrays. They are converted to and from the native list wrappers only in
	 * WrapJObjectToCpp and NXPopulateCPPToJObject.
	 */
	public Fill[] fills;
	public Stroke[] strokes;
	public Offset offset;
	public LayerStyle layerStyle;
	
	public Background(NXDatatype arg){
        
		cppHandle = arg.getcppHandle();
		super.setcppHandle(cppHandle);

	}
	/**
	 * No native record is allocated here. Fill the public fields and call WrapJObjectToCpp before
	 * using any accessor.
	 */
	public Background(NXType arg){
        
		_nxtype = arg;

	}
	public Background(){
    
        cppHandle = init_Background();
		super.setcppHandle(cppHandle);

	}

	public long getcppHandle(){

		return cppHandle;

    }

	public void setcppHandle(long interfaceHandle){

		super.setcppHandle(interfaceHandle);
		cppHandle = interfaceHandle;

    }

	
	private native long init_Background();

    

	// :: begin getters ::

    
	
	public Reference getbgRef(){

		long cppStructHandle;

		cppStructHandle = native_getbgRef(this.cppHandle);

		if(cppStructHandle == 0)
		{
			return null;
		}
		NXDatatype _datatype_wrapper_ = new NXDatatype(cppStructHandle);
		return (new Reference(_datatype_wrapper_));

	}
	private native long native_getbgRef(long interfaceHandle);



	
	public Fill getfill(){

		long cppStructHandle;

		// A 0 handle from native code is returned as null; otherwise a new Fill wraps the returned
		// handle.
		cppStructHandle = native_getfill(this.cppHandle);

		if(cppStructHandle == 0)
		{
			return null;
		}
		NXDatatype _datatype_wrapper_ = new NXDatatype(cppStructHandle);
		return (new Fill(_datatype_wrapper_));

	}
	private native long native_getfill(long interfaceHandle);



	
	public boolean getuseShapeFill(){

		boolean cppStructHandle;

		cppStructHandle = native_getuseShapeFill(this.cppHandle);

		return cppStructHandle;

	}
	private native boolean native_getuseShapeFill(long interfaceHandle);



	
	public protobuf_array_Fill getfills(){

		long cppStructHandle;

		// A 0 handle yields null. Otherwise the returned wrapper gives access to the native list
		// rather than to a Java array.
		cppStructHandle = native_getfills(this.cppHandle);

		if(cppStructHandle == 0)
		{
			return null;
		}
		NXDatatype _datatype_wrapper_ = new NXDatatype(cppStructHandle);
		return (new protobuf_array_Fill(_datatype_wrapper_));

	}
	private native long native_getfills(long interfaceHandle);



	
	public protobuf_array_Stroke getstrokes(){

		long cppStructHandle;

		cppStructHandle = native_getstrokes(this.cppHandle);

		if(cppStructHandle == 0)
		{
			return null;
		}
		NXDatatype _datatype_wrapper_ = new NXDatatype(cppStructHandle);
		return (new protobuf_array_Stroke(_datatype_wrapper_));

	}
	private native long native_getstrokes(long interfaceHandle);



	
	public Offset getoffset(){

		long cppStructHandle;

		cppStructHandle = native_getoffset(this.cppHandle);

		if(cppStructHandle == 0)
		{
			return null;
		}
		NXDatatype _datatype_wrapper_ = new NXDatatype(cppStructHandle);
		return (new Offset(_datatype_wrapper_));

	}
	private native long native_getoffset(long interfaceHandle);



	
	public LayerStyle getlayerStyle(){

		long cppStructHandle;

		cppStructHandle = native_getlayerStyle(this.cppHandle);

		if(cppStructHandle == 0)
		{
			return null;
		}
		NXDatatype _datatype_wrapper_ = new NXDatatype(cppStructHandle);
		return (new LayerStyle(_datatype_wrapper_));

	}
	private native long native_getlayerStyle(long interfaceHandle);


	// :: end getters ::

	// :: begin setters ::

	
	
	public void setbgRef(Reference value){
		long argumentHandle_value = 0;
		if(value != null)
		{
			argumentHandle_value = value.getcppHandle();
		}
		native_setbgRef(this.cppHandle, argumentHandle_value);
	}
	private native void native_setbgRef(long interfaceHandle, long structHandle);



	
	
	public void setfill(Fill value){
		long argumentHandle_value = 0;
		if(value != null)
		{
			argumentHandle_value = value.getcppHandle();
		}
		native_setfill(this.cppHandle, argumentHandle_value);
	}
	private native void native_setfill(long interfaceHandle, long structHandle);



	
	
	public void setuseShapeFill(boolean value){
		native_setuseShapeFill(this.cppHandle, value);
	}
	private native void native_setuseShapeFill(long interfaceHandle, boolean value);



	
	
	public void setfills(protobuf_array_Fill value){
		// The whole list is handed over as a single wrapper handle, and a null wrapper goes
		// through as 0.
		long argumentHandle_value = 0;
		if(value != null)
		{
			argumentHandle_value = value.getcppHandle();
		}
		native_setfills(this.cppHandle, argumentHandle_value);
	}
	private native void native_setfills(long interfaceHandle, long structHandle);



	
	
	public void setstrokes(protobuf_array_Stroke value){
		long argumentHandle_value = 0;
		if(value != null)
		{
			argumentHandle_value = value.getcppHandle();
		}
		native_setstrokes(this.cppHandle, argumentHandle_value);
	}
	private native void native_setstrokes(long interfaceHandle, long structHandle);



	
	
	public void setoffset(Offset value){
		long argumentHandle_value = 0;
		if(value != null)
		{
			argumentHandle_value = value.getcppHandle();
		}
		native_setoffset(this.cppHandle, argumentHandle_value);
	}
	private native void native_setoffset(long interfaceHandle, long structHandle);



	
	
	public void setlayerStyle(LayerStyle value){
		long argumentHandle_value = 0;
		if(value != null)
		{
			argumentHandle_value = value.getcppHandle();
		}
		native_setlayerStyle(this.cppHandle, argumentHandle_value);
	}
	private native void native_setlayerStyle(long interfaceHandle, long structHandle);



	// :: end setters ::

	
	public void CopyFrom(Background from){
		long copyFromHandle = 0;
		if(from != null)
		{
			copyFromHandle = from.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, copyFromHandle);
	}
	private native void native_CopyFrom(long interfaceHandle, long from);


	public void Clear(){
		native_Clear(this.cppHandle);
	}
	private native void native_Clear(long interfaceHandle);


	
    /**
     * Presence checks exist only for the singular fields. The two lists have no has_ method, so
     * NXPopulateCPPToJObject reads them without a check.
     */
    public boolean has_bgref(){
        return native_has_bgref(this.cppHandle);
    }
    private native boolean native_has_bgref(long interfaceHandle);
    
    public boolean has_fill(){
        return native_has_fill(this.cppHandle);
    }
    private native boolean native_has_fill(long interfaceHandle);
    
    public boolean has_useshapefill(){
        return native_has_useshapefill(this.cppHandle);
    }
    private native boolean native_has_useshapefill(long interfaceHandle);
    
    public boolean has_offset(){
        return native_has_offset(this.cppHandle);
    }
    private native boolean native_has_offset(long interfaceHandle);
    
    public boolean has_layerstyle(){
        return native_has_layerstyle(this.cppHandle);
    }
    private native boolean native_has_layerstyle(long interfaceHandle);
    

	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long interfaceHandle);

    
	public void WrapJObjectToCpp() {		
		_nxtype = NXType.PTR;
		// Allocates the record first and then wraps each non-null child before passing it on,
		// because each setter reads the child's handle at the moment it is called.
		cppHandle = init_Background();
		
		if(bgRef != null)
		{
			bgRef.WrapJObjectToCpp();
			setbgRef(bgRef);
		}			
		
		if(fill != null)
		{
			fill.WrapJObjectToCpp();
			setfill(fill);
		}			
		// useShapeFill is written on every call, including when it is false.
		setuseShapeFill(useShapeFill);
		
		if(fills != null)
		{
			// Each list gets a fresh wrapper filled from the Java array. An empty array still
			// creates and sets a wrapper, while a null array leaves the list untouched.
			protobuf_array_Fill _zoho_array = new protobuf_array_Fill();
			_zoho_array.nxJavaArrayToCPPObject(fills);
			setfills(_zoho_array);
		}
		if(strokes != null)
		{
			protobuf_array_Stroke _zoho_array = new protobuf_array_Stroke();
			_zoho_array.nxJavaArrayToCPPObject(strokes);
			setstrokes(_zoho_array);
		}
		if(offset != null)
		{
			offset.WrapJObjectToCpp();
			setoffset(offset);
		}			
		
		if(layerStyle != null)
		{
			layerStyle.WrapJObjectToCpp();
			setlayerStyle(layerStyle);
		}			

    }

	public void NXPopulateCPPToJObject(boolean delete) {		

		// Singular children are copied only when has_ reports them. Each is populated with
		// delete=false, leaving any freeing to this object's own delete branch.
		if(has_bgref()){
			bgRef = getbgRef();
			bgRef.NXPopulateCPPToJObject(false);
		}
		
		if(has_fill()){
			fill = getfill();
			fill.NXPopulateCPPToJObject(false);
		}			
		// useShapeFill is read without a presence check.
		useShapeFill = getuseShapeFill();
		// Each list comes back through its getter's wrapper as an Object and is cast to the
		// matching element array type.
		Object fills_object = getfills().nxCPPObjectToJavaArray(false);
		fills = (Fill[])fills_object;
		Object strokes_object = getstrokes().nxCPPObjectToJavaArray(false);
		strokes = (Stroke[])strokes_object;
		
		if(has_offset()){
			offset = getoffset();
			offset.NXPopulateCPPToJObject(false);
		}
		
		
		if(has_layerstyle()){
			layerStyle = getlayerStyle();
			layerStyle.NXPopulateCPPToJObject(false);
		}			

        // With delete=true the native record is freed. In both cases the handle is then zeroed,
        // and the object keeps only its Java fields.
        if(delete)
        {
            delete();
        }

        _nxtype = NXType.VALUE;
        cppHandle = 0;

    }

}
