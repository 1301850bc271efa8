/*
 * Java wrapper for a native font-shape message holding a postScriptName string, a float size and a
 * repeated characterShapes field, reached through the native handle in cppHandle. Getters and
 * setters call native code directly on that handle. WrapJObjectToCpp creates a native object and
 * copies the public fields into it, converting the characterShapes array into a native array.
 * NXPopulateCPPToJObject copies values back, can delete the native object, and then clears the
 * handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class FontShape extends Message{
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public FontShape(NXDatatype datatype){
        cppHandle = datatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    /**
     * Leaves cppHandle at 0, so native accessors cannot be used until WrapJObjectToCpp assigns a
     * handle.
     */
    public FontShape(NXType ref_type){
        _nxtype =  ref_type ;
    }
    
    public FontShape(){
        cppHandle =  init_FontShape(); 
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
  
    
    private native long init_FontShape();

    
    public String getpostScriptName(){
        return native_getpostScriptName(cppHandle);
    }
    
    private native String native_getpostScriptName(long handle);
    
    /**
     * The float comes straight from native code, with no presence check; use has_size to tell an
     * unset size from 0.
     */
    public float getsize(){
        return native_getsize(cppHandle);
    }
    
    private native float native_getsize(long handle);
    
    /**
     * A zero pointer from native code becomes null. Any other pointer is wrapped as an array over
     * the repeated CharacterShape field.
     */
    public protobuf_array_FontShape_CharacterShape getcharacterShapes(){
        long arrayptr =  native_getcharacterShapes(cppHandle);
        if(arrayptr == 0){
            return null;
        }
        NXDatatype characterShapes_datatype = new NXDatatype(arrayptr);
        return new protobuf_array_FontShape_CharacterShape(characterShapes_datatype);
    }

    private native long native_getcharacterShapes(long handle);

    
    public void setpostScriptName(final String value){
        native_setpostScriptName(cppHandle, value);
    }
    
    private native void native_setpostScriptName(long handle, String value);
    
    public void setsize(float value){
        native_setsize(cppHandle, value);
    }
    
    private native void native_setsize(long handle,float value);
    
    public void setcharacterShapes(protobuf_array_FontShape_CharacterShape value){
        // A null array is passed natively as handle 0.
        long value_handle = 0;
        if(value != null){
            value_handle = value.getcppHandle();
        }
        native_setcharacterShapes(cppHandle,value_handle);
       
    }
    
    private native void native_setcharacterShapes(long handle,long value_handle);
    
    public void CopyFrom(FontShape from){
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
    
    /**
     * Presence checks exist only for postScriptName and size, not for the repeated field.
     */
    public boolean has_postscriptname(){
        return native_has_postscriptname(cppHandle);
    }
    
    private native boolean native_has_postscriptname(long handle);
    
    public boolean has_size(){
        return native_has_size(cppHandle);
    }
    
    private native boolean native_has_size(long handle);
    
   @Override
   public void delete(){
        
        native_delete(cppHandle);
    }
    
    private native void native_delete(long handle);


	// For Java to C++ marshalling
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;

		cppHandle = init_FontShape();

		if(this.postScriptName != null){ 
			setpostScriptName(this.postScriptName);
		}

		// size is a primitive float and is always written, so a never-assigned size sends 0.0f.
		setsize(this.size);

		if(this.characterShapes != null){ 
			// The Java CharacterShape array is copied into a new native array, which
			// setcharacterShapes receives by handle.
			protobuf_array_FontShape_CharacterShape cpp_array = new protobuf_array_FontShape_CharacterShape(); 
			cpp_array.nxJavaArrayToCPPObject(this.characterShapes);  
			setcharacterShapes(cpp_array);
			
		}
		
	}


	// For C++ to Java marshalling
	public void NXPopulateCPPToJObject(boolean release_handle){

		this.postScriptName = getpostScriptName();

		this.size = getsize();

		// getcharacterShapes can return null for a zero native pointer, and in that case the field
		// is set to null rather than converted.
		protobuf_array_FontShape_CharacterShape characterShapes_array = getcharacterShapes();
		this.characterShapes = characterShapes_array != null ? characterShapes_array.nxCPPObjectToJavaArray(false) : null;
		

		// release the memory on C++ side.
		if(release_handle){
			this.delete();
		}

		// The handle is zeroed whether or not the native object was deleted.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

 

    public String postScriptName;
 

    public float size;
 

    public FontShape_CharacterShape[] characterShapes;
}
