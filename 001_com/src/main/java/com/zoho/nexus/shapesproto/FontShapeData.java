package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java wrapper for a native message whose only field is a repeated list of FontShape, reached
 * through the native handle in cppHandle. WrapJObjectToCpp creates a native object and copies the
 * Java fontShapes array into it as a native array. NXPopulateCPPToJObject converts the native
 * array back into Java, can delete the native object, and then clears the handle.
 */
public class FontShapeData extends Message{
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public FontShapeData(NXDatatype datatype){
        cppHandle = datatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    /**
     * No native object is created, so cppHandle stays 0 until WrapJObjectToCpp runs.
     */
    public FontShapeData(NXType ref_type){
        _nxtype =  ref_type ;
    }
    
    public FontShapeData(){
        cppHandle =  init_FontShapeData(); 
        super.setcppHandle(cppHandle);
    }
    @Override
    public long getcppHandle(){
        return cppHandle;
    }
    
    @Override
    public void setcppHandle(long handle){
        super.setcppHandle(handle);
        this.cppHandle = handle;
    }
  
    
    private native long init_FontShapeData();

    
    public protobuf_array_FontShape getfontShapes(){
        // A zero native pointer yields null. Any other pointer is wrapped as a
        // protobuf_array_FontShape.
        long arrayptr =  native_getfontShapes(cppHandle);
        if(arrayptr == 0){
            return null;
        }
        NXDatatype fontShapes_datatype = new NXDatatype(arrayptr);
        return new protobuf_array_FontShape(fontShapes_datatype);
    }

    private native long native_getfontShapes(long handle);

    
    public void setfontShapes(protobuf_array_FontShape value){
        // Passing null sends handle 0 to the native setter.
        long value_handle = 0;
        if(value != null){
            value_handle = value.getcppHandle();
        }
        native_setfontShapes(cppHandle,value_handle);
       
    }
    
    private native void native_setfontShapes(long handle,long value_handle);
    
    public void CopyFrom(FontShapeData from){
        long from_handle = 0;
        if(from != null){
            from_handle = from.getcppHandle();
        }
        native_CopyFrom(cppHandle,from_handle);
    }
    
    private native void native_CopyFrom(long handle,long from_handle);
    
    public void Clear(){
    	native_Clear(cppHandle);
    }
    
    private native void native_Clear(long handle);
    
   @Override
   public void delete(){
        
        native_delete(cppHandle);
    }
    
    private native void native_delete(long handle);


	// For Java to C++ marshalling
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;

		cppHandle = init_FontShapeData();

		if(this.fontShapes != null){ 
			// Elements are copied into a new native array object, whose handle is then passed to
			// setfontShapes.
			protobuf_array_FontShape cpp_array = new protobuf_array_FontShape(); 
			cpp_array.nxJavaArrayToCPPObject(this.fontShapes);  
			setfontShapes(cpp_array);
			
		}
		
	}


	// For C++ to Java marshalling
	public void NXPopulateCPPToJObject(boolean release_handle){

		// A null native array leaves fontShapes null; otherwise it is converted with false, which
		// keeps the native array in place.
		protobuf_array_FontShape cpp_fontShapes = getfontShapes();
		this.fontShapes = (cpp_fontShapes != null) ? cpp_fontShapes.nxCPPObjectToJavaArray(false) : null;
		

		// release the memory on C++ side.
		if(release_handle){
			this.delete();
		}

		// The instance becomes a VALUE holder with handle 0 even when the native object was not
		// deleted.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

 

    public FontShape[] fontShapes;
}
