/*
 * Java wrapper for a native message holding one repeated PathObject field, path, reached through
 * the native handle in cppHandle. WrapJObjectToCpp creates a native object and copies the Java
 * path array into a native array on it. NXPopulateCPPToJObject converts the native array back into
 * a Java array, can delete the native object, and then sets the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class FontShape_CharacterShape_PathList extends Message{
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public FontShape_CharacterShape_PathList(NXDatatype datatype){
        cppHandle = datatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    /**
     * cppHandle stays 0 here until WrapJObjectToCpp assigns a native object.
     */
    public FontShape_CharacterShape_PathList(NXType ref_type){
        _nxtype =  ref_type ;
    }
    
    public FontShape_CharacterShape_PathList(){
        cppHandle =  init_FontShape_CharacterShape_PathList(); 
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
  
    
    private native long init_FontShape_CharacterShape_PathList();

    
    /**
     * A zero pointer from native code yields null. Any other pointer is wrapped as a
     * protobuf_array_PathObject.
     */
    public protobuf_array_PathObject getpath(){
        long arrayptr =  native_getpath(cppHandle);
        if(arrayptr == 0){
            return null;
        }
        NXDatatype path_datatype = new NXDatatype(arrayptr);
        return new protobuf_array_PathObject(path_datatype);
    }

    private native long native_getpath(long handle);

    
    public void setpath(protobuf_array_PathObject value){
        // Passing null sends handle 0 to the native setter.
        long value_handle = 0;
        if(value != null){
            value_handle = value.getcppHandle();
        }
        native_setpath(cppHandle,value_handle);
       
    }
    
    private native void native_setpath(long handle,long value_handle);
    
    public void CopyFrom(FontShape_CharacterShape_PathList from){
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

		cppHandle = init_FontShape_CharacterShape_PathList();

		if(this.path != null){ 
			// The Java PathObject array is copied into a new native array object, which setpath
			// receives by handle.
			protobuf_array_PathObject cpp_array = new protobuf_array_PathObject(); 
			cpp_array.nxJavaArrayToCPPObject(this.path);  
			setpath(cpp_array);
			
		}
		
	}


	// For C++ to Java marshalling
	public void NXPopulateCPPToJObject(boolean release_handle){

		// Reads the native path array and converts it into a new PathObject array; false leaves
		// the native array in place.
		this.path = getpath().nxCPPObjectToJavaArray(false);
		

		// release the memory on C++ side.
		if(release_handle){
			this.delete();
		}

		// After this the instance holds values only and its accessors pass handle 0.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

 

    public PathObject[] path;
}
