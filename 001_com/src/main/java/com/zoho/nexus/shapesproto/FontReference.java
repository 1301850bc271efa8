/*
 * Java wrapper for a native message holding a FontRef kind and an optional Color, reached through
 * the native handle in cppHandle, which is mirrored into the Message base. The typed getters and
 * setters go straight to the native object through that handle. WrapJObjectToCpp builds a new
 * native object from the public ref and color fields. NXPopulateCPPToJObject copies native values
 * back into those fields, can delete the native object, and then sets the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class FontReference extends Message{
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public FontReference(NXDatatype datatype){
        cppHandle = datatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    /**
     * Creates no native object, so cppHandle stays 0 until WrapJObjectToCpp assigns one. Until
     * then only the public fields hold data.
     */
    public FontReference(NXType ref_type){
        _nxtype =  ref_type ;
    }
    
    public FontReference(){
        cppHandle =  init_FontReference(); 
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
  
    
    private native long init_FontReference();

    
    public FontRef getref(){
        // The native int is mapped through FontRef's natively loaded values, so an int no constant
        // carries yields null.
        return FontRef.getEnumFromOrdinal(native_getref(cppHandle));
    }
    
    private native int native_getref(long handle);
    
    public Color getcolor(){
        long colorptr =  native_getcolor(cppHandle);
        // A zero pointer means the native side has no color to return. Any other pointer is
        // wrapped in an NXDatatype and then in a new Color.
        if(colorptr == 0){
            return null;
        }
        NXDatatype color_datatype = new NXDatatype(colorptr);
        return new Color(color_datatype);
    }

    private native long native_getcolor(long handle);

    public void setref(FontRef ref){
        native_setref(cppHandle, ref.ordinal());
    }
    
    private native void native_setref(long handle,int value);
    
    public void setcolor(Color value){
        // A null Color is passed to the native setter as handle 0.
        long value_handle = 0;
        if(value != null){
            value_handle = value.getcppHandle();
        }
        native_setcolor(cppHandle,value_handle);
       
    }
    
    private native void native_setcolor(long handle,long value_handle);
    
    public void CopyFrom(FontReference from){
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
    
    public boolean has_ref(){
        return native_has_ref(cppHandle);
    }
    
    private native boolean native_has_ref(long handle);
    
    public boolean has_color(){
        return native_has_color(cppHandle);
    }
    
    private native boolean native_has_color(long handle);

   @Override
   public void delete(){
        
        native_delete(cppHandle);
    }
    
    private native void native_delete(long handle);


	// For Java to C++ marshalling
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;

		// Only this field receives the new handle; the constructors and setcppHandle also pass it
		// to the Message base.
		cppHandle = init_FontReference();

		if(this.ref != null){ 
			setref(this.ref);
		}

		if(this.color != null){ 
			// The nested Color first gets its own native object so that setcolor passes a non-zero
			// handle.
			this.color.WrapJObjectToCpp();
			setcolor(this.color);
		}
		
	}


	// For C++ to Java marshalling
	public void NXPopulateCPPToJObject(boolean release_handle){

		this.ref = getref();

		// Color is read only when the native side reports it present; otherwise the color field
		// keeps its previous value. Passing false leaves the nested native object in place.
		if(this.has_color()){
			this.color = getcolor();
			this.color.NXPopulateCPPToJObject(false);
		}
		

		// release the memory on C++ side.
		if(release_handle){
			this.delete();
		}

		// The handle is cleared whether or not delete ran, so with release_handle false this
		// instance no longer refers to the native object.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

 

    public FontRef ref;

    public Color color;
}
