/*
 * Java wrapper for a native character-shape message with an int glyphIndex, string character and
 * bitmap, and a repeated pathList field, reached through the native handle in cppHandle. Getters
 * and setters act directly on the native object. WrapJObjectToCpp creates a native object and
 * pushes the public fields into it, converting the pathList array into a native array.
 * NXPopulateCPPToJObject reads the values back into the public fields, optionally deletes the
 * native object, and then clears the handle so the instance holds values only.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class FontShape_CharacterShape extends Message{
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public FontShape_CharacterShape(NXDatatype datatype){
        cppHandle = datatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    /**
     * Creates no native object; cppHandle stays 0 until WrapJObjectToCpp assigns one.
     */
    public FontShape_CharacterShape(NXType ref_type){
        _nxtype =  ref_type ;
    }
    
    public FontShape_CharacterShape(){
        cppHandle =  init_FontShape_CharacterShape(); 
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
  
    
    private native long init_FontShape_CharacterShape();

    
    /**
     * The value is returned as native code gives it, with no presence check; has_glyphindex tells
     * an unset value from 0.
     */
    public int getglyphIndex(){
        return native_getglyphIndex(cppHandle);
    }
    
    private native int native_getglyphIndex(long handle);
    
    public String getcharacter(){
        return native_getcharacter(cppHandle);
    }
    
    private native String native_getcharacter(long handle);
    
    /**
     * A zero native pointer yields null. Any other pointer is wrapped as an array over the
     * repeated PathList field.
     */
    public protobuf_array_FontShape_CharacterShape_PathList getpathList(){
        long arrayptr =  native_getpathList(cppHandle);
        if(arrayptr == 0){
            return null;
        }
        NXDatatype pathList_datatype = new NXDatatype(arrayptr);
        return new protobuf_array_FontShape_CharacterShape_PathList(pathList_datatype);
    }

    private native long native_getpathList(long handle);

    
    /**
     * The bitmap is carried as a String in both directions.
     */
    public String getbitmap(){
        return native_getbitmap(cppHandle);
    }
    
    private native String native_getbitmap(long handle);
    
    public void setglyphIndex(int value){
        native_setglyphIndex(cppHandle, value);
    }
    
    private native void native_setglyphIndex(long handle,int value);
    
    public void setcharacter(final String value){
        native_setcharacter(cppHandle, value);
    }
    
    private native void native_setcharacter(long handle, String value);

    public void setpathList(protobuf_array_FontShape_CharacterShape_PathList value){
        // A null array is sent natively as handle 0.
        long value_handle = 0;
        if(value != null){
            value_handle = value.getcppHandle();
        }
        native_setpathList(cppHandle,value_handle);
       
    }
    
    private native void native_setpathList(long handle,long value_handle);
    
    public void setbitmap(final String value){
        native_setbitmap(cppHandle, value);
    }
    
    private native void native_setbitmap(long handle, String value);

    public void CopyFrom(FontShape_CharacterShape from){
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
     * Presence checks cover glyphIndex, character and bitmap, but not the repeated pathList.
     */
    public boolean has_glyphindex(){
        return native_has_glyphindex(cppHandle);
    }
    
    private native boolean native_has_glyphindex(long handle);
    
    public boolean has_character(){
        return native_has_character(cppHandle);
    }
    
    private native boolean native_has_character(long handle);
    
    public boolean has_bitmap(){
        return native_has_bitmap(cppHandle);
    }
    
    private native boolean native_has_bitmap(long handle);
    
   @Override
   public void delete(){
        
        native_delete(cppHandle);
    }
    
    private native void native_delete(long handle);


	// For Java to C++ marshalling
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;

		cppHandle = init_FontShape_CharacterShape();

		// glyphIndex is a primitive and is always written, so an unassigned field sends 0.
		setglyphIndex(this.glyphIndex);

		if(this.character != null){ 
			setcharacter(this.character);
		}

		if(this.pathList != null){ 
			// The Java PathList array is copied into a new native array, which setpathList
			// receives by handle.
			protobuf_array_FontShape_CharacterShape_PathList cpp_array = new protobuf_array_FontShape_CharacterShape_PathList(); 
			cpp_array.nxJavaArrayToCPPObject(this.pathList);  
			setpathList(cpp_array);
			
		}

		if(this.bitmap != null){ 
			setbitmap(this.bitmap);
		}
		
	}


	// For C++ to Java marshalling
	public void NXPopulateCPPToJObject(boolean release_handle){

		this.glyphIndex = getglyphIndex();

		this.character = getcharacter();

		// getpathList returns null for a zero native pointer, and then pathList is set to null
		// instead of being converted.
		protobuf_array_FontShape_CharacterShape_PathList pathList_array = getpathList();
		this.pathList = pathList_array == null ? null : pathList_array.nxCPPObjectToJavaArray(false);

		// The string getters are stored as returned, with no has_ check first.
		this.bitmap = getbitmap();
		

		// release the memory on C++ side.
		if(release_handle){
			this.delete();
		}

		// The handle is cleared whether or not delete ran, leaving the instance a VALUE holder.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

 

    public int glyphIndex;
 

    public String character;
 

    public FontShape_CharacterShape_PathList[] pathList;
 

    public String bitmap;
}
