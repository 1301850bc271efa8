/*
 * Wraps a native array of DocumentStyle values addressed by the long cppHandle and forwards each
 * operation to a native method that takes that handle. Elements pass in and out as their own
 * cppHandle values, with 0 meaning no element. The AsValue methods call WrapJObjectToCpp before
 * pushing, or NXPopulateCPPToJObject(true) after reading. These methods support the bulk
 * conversions nxJavaArrayToCPPObject and nxCPPObjectToJavaArray. A handle must be in place, from a
 * constructor or setcppHandle, before other methods run.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentStyle {
	
	/**
	 * Native array address, 0 until initialised or set.
	 */
	private long cppHandle;
	
	private NXType _nxtype = NXType.PTR;

    
    public int length;

    
	public protobuf_array_DocumentStyle(NXDatatype nx) {
		cppHandle  = nx.getcppHandle();
	}

    /**
     * Only the type tag is set here; cppHandle remains 0.
     */
    public protobuf_array_DocumentStyle(NXType t) {
    	_nxtype = t;
    }

    
  public protobuf_array_DocumentStyle() {
    	cppHandle = init_protobuf_array_DocumentStyle();
    }
    
  /**
   * The input is pushed element by element into a temporary native array, whose handle is passed
   * to init. A null input passes 0. Example: four styles give a temporary array of length 4.
   */
  public protobuf_array_DocumentStyle(DocumentStyle[] inTypejavaarray) {
    long obj = 0;
    if(inTypejavaarray != null) {
    	protobuf_array_DocumentStyle cppobj = new protobuf_array_DocumentStyle();
    	cppobj.nxJavaArrayToCPPObject(inTypejavaarray);
    	obj = cppobj.getcppHandle();
    }
    cppHandle = init_protobuf_array_DocumentStyle(obj);
  }
    

    
    public long getcppHandle() {
			return cppHandle;
		}

		public void setcppHandle(long cppHandle) {
			this.cppHandle = cppHandle;
		}
		
		
		
	private native long init_protobuf_array_DocumentStyle();

    
    private native long init_protobuf_array_DocumentStyle(long inTypecpparray);

    
    

    
    
      
    public int getlength()	{
		      
		return native_getlength(cppHandle);
		
    }


private native int native_getlength(long handle);
          

    
    
    public DocumentStyle at(int index) {
		      
		long obj = native_at(cppHandle, index); 
        // A handle of 0 from native code is returned as null.
        if(obj == 0) {
          return null;
        }
        NXDatatype fooObj = new NXDatatype(obj);
    	// Returns an unpopulated wrapper around the element's handle.
    	return new DocumentStyle(fooObj);
		
    }


private native long native_at(long handle, int index);
          

    
    
    public DocumentStyle get(int index) {
		      
		long obj = native_get(cppHandle, index); 
        if(obj == 0) {
          return null;
        }
        NXDatatype fooObj = new NXDatatype(obj);
    	return new DocumentStyle(fooObj);
		
    }


private native long native_get(long handle, int index);
          

    
    
    public DocumentStyle getAsValue(int index) {
		      
		long obj = native_getAsValue(cppHandle, index); 
        if(obj == 0) {
          return null;
        }
        NXDatatype fooObj = new NXDatatype(obj);
    	DocumentStyle typeobj =  new DocumentStyle(fooObj);
        // Populating the wrapper is the one step that distinguishes getAsValue from get.
        typeobj.NXPopulateCPPToJObject(true);
        return typeobj;
    }


private native long native_getAsValue(long handle, int index);
          

    
    
    public void push(int index, DocumentStyle inTypeval) {
		      
	long obj = 0;
    // A null style is pushed as handle 0.
    if(inTypeval != null) {
      obj = inTypeval.getcppHandle();
    }
		native_push(cppHandle, index, obj);
		
    }


private native void native_push(long handle, int index, long inDocumentStyleobj);
          

    
    
    public void push(DocumentStyle inTypeval) {
		      
	long obj = 0;
    if(inTypeval != null) {
      obj = inTypeval.getcppHandle();
    }
		native_push(cppHandle, obj);
		
    }


private native void native_push(long handle, long inDocumentStyleobj);
          

    
    
    public void pushAsValue(DocumentStyle inTypeval) {
		      
	long obj = 0;
    if(inTypeval != null) {
      // WrapJObjectToCpp must run before getcppHandle so native code receives the handle that call
      // leaves on the style.
      inTypeval.WrapJObjectToCpp();
      obj = inTypeval.getcppHandle();
    }
		native_pushAsValue(cppHandle, obj);
		
    }


private native void native_pushAsValue(long handle, long inDocumentStyleobj);
          

    
    
    public void pushAsValue(int index, DocumentStyle inTypeval) {
		      
	long obj = 0;
    if(inTypeval != null) {
      inTypeval.WrapJObjectToCpp();
      obj = inTypeval.getcppHandle();
    }
		native_pushAsValue(cppHandle, index, obj);
		
    }


private native void native_pushAsValue(long handle, int index, long inDocumentStyleobj);
          

    
    
    public int indexOf(DocumentStyle inTypeval) {
		      
	long obj = 0;
    // Elements are matched by handle, and null matches 0.
    if(inTypeval != null) {
      obj = inTypeval.getcppHandle();
    }
		return native_indexOf(cppHandle, obj);
		
    }


private native int native_indexOf(long handle, long inDocumentStyleobj);
          

    
    
    public void erase(int beg, int end) {
		      
		native_erase(cppHandle, beg, end);
		
    }


private native void native_erase(long handle, int beg, int end);
          

    
    
    public void CopyFrom(protobuf_array_DocumentStyle pb) {
		      
	long obj = 0;
    // A null source passes 0.
    if(pb != null) {
      obj = pb.getcppHandle();
    }
		native_CopyFrom(cppHandle, obj);
		
    }


private native void native_CopyFrom(long handle, long inprotobuf_array_DocumentStyleobj);
          

    
    
    public void clear() {
		      
		native_clear(cppHandle);
		
    }


private native void native_clear(long handle);
          

    
    
    public void replace(int index, DocumentStyle inTypeval) {
		      
	long obj = 0;
    if(inTypeval != null) {
      obj = inTypeval.getcppHandle();
    }
		native_replace(cppHandle, index, obj);
		
    }


private native void native_replace(long handle, int index, long inDocumentStyleobj);
          

    
    
    public DocumentStyle[] splice(int beg, int end) {
		      
		// Native splice returns a separate array handle, 0 meaning none.
		long obj = native_splice(cppHandle, beg, end); 
        if(obj == 0) {
          return null;
        }
        NXDatatype fooObj = new NXDatatype(obj);
    	// The true flag deletes the spliced array after conversion.
    	return new protobuf_array_DocumentStyle(fooObj).nxCPPObjectToJavaArray(true);
		
    }


private native long native_splice(long handle, int beg, int end);
          

    
    private native void native_delete(long handle);

    /**
     * Frees the native array without zeroing cppHandle.
     */
    public void delete() {
      native_delete(cppHandle);
    }

    
        
    public DocumentStyle[] nxCPPObjectToJavaArray(boolean releaseCPPObject) {
        // The result is sized from getlength and filled by getAsValue per index, and getlength is
        // re-read on each test. With releaseCPPObject true, the native array is deleted afterwards
        // and the handle is set to 0.
        DocumentStyle[] outobj_array = new DocumentStyle[getlength()];
        for (int idx=0;idx<getlength();idx++) {
        		outobj_array[idx] = getAsValue(idx);
        }
        if (releaseCPPObject) {
          this.delete();    
          this.cppHandle = 0;
        }

        return outobj_array;
    }
    
    public void nxJavaArrayToCPPObject(DocumentStyle[] injavaarray) {
    
    		// Appends in order; a null array throws NullPointerException, and null elements are
    		// sent as 0.
    		for (int idx=0;idx<injavaarray.length;idx++) {
        	pushAsValue(injavaarray[idx]);
        }
    }
    

        
}
