/*
 * Wraps a native array of DocumentStyle_StyleType enum values held through the long cppHandle.
 * Elements cross as int ordinals: ordinal() is used going in, and
 * DocumentStyle_StyleType.getEnumFromOrdinal is used coming out. For this reason push,
 * pushAsValue, indexOf and replace throw NullPointerException on a null value. Only whole arrays
 * travel as long handles, in CopyFrom, splice and the array constructor.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentStyle_StyleType {
	
	/**
	 * Native array address, 0 until a constructor or setcppHandle supplies it.
	 */
	private long cppHandle;
	
	private NXType _nxtype = NXType.PTR;

    
    public int length;

    
	public protobuf_array_DocumentStyle_StyleType(NXDatatype nx) {
		cppHandle  = nx.getcppHandle();
	}

    /**
     * Leaves cppHandle at 0, so setcppHandle must follow before use.
     */
    public protobuf_array_DocumentStyle_StyleType(NXType t) {
    	_nxtype = t;
    }

    
  public protobuf_array_DocumentStyle_StyleType() {
    	cppHandle = init_protobuf_array_DocumentStyle_StyleType();
    }
    
  /**
   * Fills a temporary native array with the enum values, then passes its handle, or 0 for a null
   * input, to init.
   */
  public protobuf_array_DocumentStyle_StyleType(DocumentStyle_StyleType[] inTypejavaarray) {
    long obj = 0;
    if(inTypejavaarray != null) {
    	protobuf_array_DocumentStyle_StyleType cppobj = new protobuf_array_DocumentStyle_StyleType();
    	cppobj.nxJavaArrayToCPPObject(inTypejavaarray);
    	obj = cppobj.getcppHandle();
    }
    cppHandle = init_protobuf_array_DocumentStyle_StyleType(obj);
  }
    

    
    public long getcppHandle() {
			return cppHandle;
		}

		public void setcppHandle(long cppHandle) {
			this.cppHandle = cppHandle;
		}
		
		
		
	private native long init_protobuf_array_DocumentStyle_StyleType();

    
    private native long init_protobuf_array_DocumentStyle_StyleType(long inTypecpparray);

    
    

    
    
      
    public int getlength()	{
		      
		return native_getlength(cppHandle);
		
    }


private native int native_getlength(long handle);
          

    
    
    public DocumentStyle_StyleType at(int index) {
		// The native result is an ordinal rather than a handle, so there is no 0-means-null check.
		// Conversion back to the enum is left to getEnumFromOrdinal.
		int obj = native_at(cppHandle, index); 
        return DocumentStyle_StyleType.getEnumFromOrdinal(obj);
	
    }


private native int native_at(long handle, int index);
          

    
    
    public DocumentStyle_StyleType get(int index) {
		int obj = native_get(cppHandle, index); 
        return DocumentStyle_StyleType.getEnumFromOrdinal(obj);
	
    }


private native int native_get(long handle, int index);
          

    
    
    public void push(int index, DocumentStyle_StyleType inTypeval) {
		  
		// The enum is sent by ordinal; a null value throws NullPointerException before any native
		// call.
		native_push(cppHandle, index, inTypeval.ordinal());
		
    }


private native void native_push(long handle, int index, int inDocumentStyle_StyleType);
          

    
    
    public void push(DocumentStyle_StyleType inTypeval) {
		  
		native_push(cppHandle, inTypeval.ordinal());
		
    }


private native void native_push(long handle, int inDocumentStyle_StyleType);
          

    
    
    public void pushAsValue(DocumentStyle_StyleType inTypeval) {
		  
		// Uses the same ordinal encoding as push and differs only in the native method called.
		native_pushAsValue(cppHandle, inTypeval.ordinal());
		
    }


private native void native_pushAsValue(long handle, int inDocumentStyle_StyleType);
          

    
    
    public void pushAsValue(int index, DocumentStyle_StyleType inTypeval) {
		  
		native_pushAsValue(cppHandle, index, inTypeval.ordinal());
		
    }


private native void native_pushAsValue(long handle, int index, int inDocumentStyle_StyleType);
          

    
    
    public int indexOf(DocumentStyle_StyleType inTypeval) {
		  
		// The search is by ordinal value.
		return native_indexOf(cppHandle, inTypeval.ordinal());
		
    }


private native int native_indexOf(long handle, int inDocumentStyle_StyleType);
          

    
    
    public void erase(int beg, int end) {
		      
		native_erase(cppHandle, beg, end);
		
    }


private native void native_erase(long handle, int beg, int end);
          

    
    
    public void CopyFrom(protobuf_array_DocumentStyle_StyleType pb) {
		      
	long obj = 0;
    // A null source array passes handle 0.
    if(pb != null) {
      obj = pb.getcppHandle();
    }
		native_CopyFrom(cppHandle, obj);
		
    }


private native void native_CopyFrom(long handle, long inprotobuf_array_DocumentStyle_StyleTypeobj);
          

    
    
    public void clear() {
		      
		native_clear(cppHandle);
		
    }


private native void native_clear(long handle);
          

    
    
    public void replace(int index, DocumentStyle_StyleType inTypeval) {
		  
		native_replace(cppHandle, index, inTypeval.ordinal());
		
    }


private native void native_replace(long handle, int index, int inDocumentStyle_StyleType);
          

    
    
    public DocumentStyle_StyleType[] splice(int beg, int end) {
		      
		// Native splice returns an array handle, and 0 means no array.
		long obj = native_splice(cppHandle, beg, end); 
        if(obj == 0) {
          return null;
        }
        NXDatatype fooObj = new NXDatatype(obj);
    	// Converts with release set to true, so the spliced native array is deleted after its
    	// values are read.
    	return new protobuf_array_DocumentStyle_StyleType(fooObj).nxCPPObjectToJavaArray(true);
		
    }


private native long native_splice(long handle, int beg, int end);
          

    
    private native void native_delete(long handle);

    /**
     * cppHandle keeps its value after this call.
     */
    public void delete() {
      native_delete(cppHandle);
    }

    
        
    public DocumentStyle_StyleType[] nxCPPObjectToJavaArray(boolean releaseCPPObject) {
        // Uses get rather than getAsValue, because the elements are plain ordinals. getlength is
        // re-read on every loop test. Example: length 2 reads indices 0 and 1.
        DocumentStyle_StyleType[] outobj_array = new DocumentStyle_StyleType[getlength()];
        for (int idx=0;idx<getlength();idx++) {
        		outobj_array[idx] = get(idx);
        }
        // Deletion and the reset of cppHandle to 0 happen only when releaseCPPObject is true.
        if (releaseCPPObject) {
          this.delete();    
          this.cppHandle = 0;
        }

        return outobj_array;
    }
    
    public void nxJavaArrayToCPPObject(DocumentStyle_StyleType[] injavaarray) {
    
    		// Appends each value's ordinal in order; a null array or a null element throws
    		// NullPointerException.
    		for (int idx=0;idx<injavaarray.length;idx++) {
        	pushAsValue(injavaarray[idx]);
        }
    }
    

        
}
