/*
 * Java wrapper for a native font-scheme message with string id, name and themeId, a repeated Font
 * field latin, and a boolean modified. Access goes through the native handle in cppHandle. Getters
 * and setters act on the native object directly. WrapJObjectToCpp creates a native object and
 * pushes the public fields into it, turning the latin array into a native array first.
 * NXPopulateCPPToJObject reads everything back into the public fields, optionally deletes the
 * native object, and then marks the instance as a VALUE holding handle 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class FontScheme extends Message{
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public FontScheme(NXDatatype datatype){
        cppHandle = datatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    /**
     * Allocates nothing natively, and cppHandle stays 0 until WrapJObjectToCpp runs.
     */
    public FontScheme(NXType ref_type){
        _nxtype =  ref_type ;
    }
    
    public FontScheme(){
        cppHandle =  init_FontScheme(); 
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
  
    
    private native long init_FontScheme();

    
    public String getid(){
        return native_getid(cppHandle);
    }
    
    private native String native_getid(long handle);
    
    public String getname(){
        return native_getname(cppHandle);
    }
    
    private native String native_getname(long handle);
    
    /**
     * A zero native pointer yields null. Any other pointer is wrapped as a protobuf_array_Font
     * over the repeated field.
     */
    public protobuf_array_Font getlatin(){
        long arrayptr =  native_getlatin(cppHandle);
        if(arrayptr == 0){
            return null;
        }
        NXDatatype latin_datatype = new NXDatatype(arrayptr);
        return new protobuf_array_Font(latin_datatype);
    }

    private native long native_getlatin(long handle);

    
    public boolean getmodified(){
        return native_getmodified(cppHandle);
    }
    
    private native boolean native_getmodified(long handle);
    
    public String getthemeId(){
        return native_getthemeId(cppHandle);
    }
    
    private native String native_getthemeId(long handle);
    
    /**
     * The Java string goes to native code unchanged; null is not filtered here.
     */
    public void setid(final String value){
        native_setid(cppHandle, value);
    }
    
    private native void native_setid(long handle, String value);

    public void setname(final String value){
        native_setname(cppHandle, value);
    }
    
    private native void native_setname(long handle, String value);
    
    public void setlatin(protobuf_array_Font value){
        // A null array is sent as handle 0.
        long value_handle = 0;
        if(value != null){
            value_handle = value.getcppHandle();
        }
        native_setlatin(cppHandle,value_handle);
       
    }
    
    private native void native_setlatin(long handle,long value_handle);
    
    public void setmodified(boolean value){
        native_setmodified(cppHandle, value);
    }
    
    private native void native_setmodified(long handle,boolean value);
    
    public void setthemeId(final String value){
        native_setthemeId(cppHandle, value);
    }
    
    private native void native_setthemeId(long handle, String value);
    
    public void CopyFrom(FontScheme from){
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
     * Presence checks exist for id, name, modified and themeId, but not for the repeated latin
     * field.
     */
    public boolean has_id(){
        return native_has_id(cppHandle);
    }
    
    private native boolean native_has_id(long handle);
    
    public boolean has_name(){
        return native_has_name(cppHandle);
    }
    
    private native boolean native_has_name(long handle);
    
    public boolean has_modified(){
        return native_has_modified(cppHandle);
    }
    
    private native boolean native_has_modified(long handle);
    
    public boolean has_themeid(){
        return native_has_themeid(cppHandle);
    }
    
    private native boolean native_has_themeid(long handle);
    
   @Override
   public void delete(){
        
        native_delete(cppHandle);
    }
    
    private native void native_delete(long handle);


	// For Java to C++ marshalling
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;

		cppHandle = init_FontScheme();

		if(this.id != null){ 
			setid(this.id);
		}

		if(this.name != null){ 
			setname(this.name);
		}

		if(this.latin != null){ 
			// The Java Font array is copied into a newly created native array object, which
			// setlatin then receives by its handle.
			protobuf_array_Font cpp_array = new protobuf_array_Font(); 
			cpp_array.nxJavaArrayToCPPObject(this.latin);  
			setlatin(cpp_array);
			
		}

		// modified is a primitive, so it is written every time, including false, unlike the
		// nullable fields that are skipped when null.
		setmodified(this.modified);

		if(this.themeId != null){ 
			setthemeId(this.themeId);
		}
		
	}


	// For C++ to Java marshalling
	public void NXPopulateCPPToJObject(boolean release_handle){

		// The string getters are stored as returned, with no has_ check first.
		this.id = getid();

		this.name = getname();

		// Converts the native repeated field into a new Java Font array; false leaves the native
		// array in place.
		this.latin = getlatin().nxCPPObjectToJavaArray(false);

		this.modified = getmodified();

		this.themeId = getthemeId();
		

		// release the memory on C++ side.
		if(release_handle){
			this.delete();
		}

		// From here on the instance is a plain value holder, and its accessors pass handle 0.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

 

    public String id;
 

    public String name;
 

    public Font[] latin;
 

    public boolean modified;
 

    public String themeId;
}
