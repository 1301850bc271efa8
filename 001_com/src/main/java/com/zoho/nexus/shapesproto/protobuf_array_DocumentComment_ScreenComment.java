/*
 * Gives Java access to a native array of DocumentComment_ScreenComment, known only through the
 * long cppHandle that every private native method takes as its first argument. Elements travel as
 * their own cppHandle values, and 0 means no element on both input and output. Plain push and get
 * share wrappers directly. The AsValue forms call WrapJObjectToCpp before pushing, or
 * NXPopulateCPPToJObject(true) after reading. Whole Java arrays are converted through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray. cppHandle must be set by a constructor or
 * setcppHandle before any call reaches native code.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentComment_ScreenComment {
	
	/**
	 * Native array address; it stays 0 until an initialising constructor or setcppHandle sets it.
	 */
	private long cppHandle;
	
	private NXType _nxtype = NXType.PTR;

    
    public int length;

    
	/**
	 * Takes over the handle held by nx rather than creating a native array.
	 */
	public protobuf_array_DocumentComment_ScreenComment(NXDatatype nx) {
		cppHandle  = nx.getcppHandle();
	}

    /**
     * Sets only _nxtype, leaving cppHandle at 0 until setcppHandle is called.
     */
    public protobuf_array_DocumentComment_ScreenComment(NXType t) {
    	_nxtype = t;
    }

    
  public protobuf_array_DocumentComment_ScreenComment() {
    	cppHandle = init_protobuf_array_DocumentComment_ScreenComment();
    }
    
  /**
   * Builds a temporary native array with the default constructor and fills it through
   * nxJavaArrayToCPPObject. That array's handle, or 0 for a null input, is passed to init.
   * Example: an input of three comments produces a temporary array of length 3 first.
   */
  public protobuf_array_DocumentComment_ScreenComment(DocumentComment_ScreenComment[] inTypejavaarray) {
    long obj = 0;
    if(inTypejavaarray != null) {
    	protobuf_array_DocumentComment_ScreenComment cppobj = new protobuf_array_DocumentComment_ScreenComment();
    	cppobj.nxJavaArrayToCPPObject(inTypejavaarray);
    	obj = cppobj.getcppHandle();
    }
    cppHandle = init_protobuf_array_DocumentComment_ScreenComment(obj);
  }
    

    
    public long getcppHandle() {
			return cppHandle;
		}

		public void setcppHandle(long cppHandle) {
			this.cppHandle = cppHandle;
		}
		
		
		
	private native long init_protobuf_array_DocumentComment_ScreenComment();

    
    private native long init_protobuf_array_DocumentComment_ScreenComment(long inTypecpparray);

    
    

    
    
      
    public int getlength()	{
		      
		return native_getlength(cppHandle);
		
    }


private native int native_getlength(long handle);
          

    
    
    public DocumentComment_ScreenComment at(int index) {
		      
		long obj = native_at(cppHandle, index); 
        // A returned handle of 0 means no element and becomes null.
        if(obj == 0) {
          return null;
        }
        NXDatatype fooObj = new NXDatatype(obj);
    	// This wrapper is not populated; getAsValue is the reading path that calls
    	// NXPopulateCPPToJObject.
    	return new DocumentComment_ScreenComment(fooObj);
		
    }


private native long native_at(long handle, int index);
          

    
    
    public DocumentComment_ScreenComment get(int index) {
		      
		long obj = native_get(cppHandle, index); 
        if(obj == 0) {
          return null;
        }
        NXDatatype fooObj = new NXDatatype(obj);
    	return new DocumentComment_ScreenComment(fooObj);
		
    }


private native long native_get(long handle, int index);
          

    
    
    public DocumentComment_ScreenComment getAsValue(int index) {
		      
		long obj = native_getAsValue(cppHandle, index); 
        if(obj == 0) {
          return null;
        }
        NXDatatype fooObj = new NXDatatype(obj);
    	DocumentComment_ScreenComment typeobj =  new DocumentComment_ScreenComment(fooObj);
        // The wrapper is populated here before it is returned; nxCPPObjectToJavaArray relies on
        // this for each element.
        typeobj.NXPopulateCPPToJObject(true);
        return typeobj;
    }


private native long native_getAsValue(long handle, int index);
          

    
    
    public void push(int index, DocumentComment_ScreenComment inTypeval) {
		      
	long obj = 0;
    // A null element is passed to native code as 0.
    if(inTypeval != null) {
      obj = inTypeval.getcppHandle();
    }
		native_push(cppHandle, index, obj);
		
    }


private native void native_push(long handle, int index, long inDocumentComment_ScreenCommentobj);
          

    
    
    public void push(DocumentComment_ScreenComment inTypeval) {
		      
	long obj = 0;
    if(inTypeval != null) {
      obj = inTypeval.getcppHandle();
    }
		native_push(cppHandle, obj);
		
    }


private native void native_push(long handle, long inDocumentComment_ScreenCommentobj);
          

    
    
    public void pushAsValue(DocumentComment_ScreenComment inTypeval) {
		      
	long obj = 0;
    if(inTypeval != null) {
      // The element is wrapped before its handle is read, so native code receives the handle as
      // left by WrapJObjectToCpp.
      inTypeval.WrapJObjectToCpp();
      obj = inTypeval.getcppHandle();
    }
		native_pushAsValue(cppHandle, obj);
		
    }


private native void native_pushAsValue(long handle, long inDocumentComment_ScreenCommentobj);
          

    
    
    public void pushAsValue(int index, DocumentComment_ScreenComment inTypeval) {
		      
	long obj = 0;
    if(inTypeval != null) {
      inTypeval.WrapJObjectToCpp();
      obj = inTypeval.getcppHandle();
    }
		native_pushAsValue(cppHandle, index, obj);
		
    }


private native void native_pushAsValue(long handle, int index, long inDocumentComment_ScreenCommentobj);
          

    
    
    public int indexOf(DocumentComment_ScreenComment inTypeval) {
		      
	long obj = 0;
    // Lookup compares element handles, so null searches for 0.
    if(inTypeval != null) {
      obj = inTypeval.getcppHandle();
    }
		return native_indexOf(cppHandle, obj);
		
    }


private native int native_indexOf(long handle, long inDocumentComment_ScreenCommentobj);
          

    
    
    public void erase(int beg, int end) {
		      
		native_erase(cppHandle, beg, end);
		
    }


private native void native_erase(long handle, int beg, int end);
          

    
    
    public void CopyFrom(protobuf_array_DocumentComment_ScreenComment pb) {
		      
	long obj = 0;
    // A null source becomes handle 0.
    if(pb != null) {
      obj = pb.getcppHandle();
    }
		native_CopyFrom(cppHandle, obj);
		
    }


private native void native_CopyFrom(long handle, long inprotobuf_array_DocumentComment_ScreenCommentobj);
          

    
    
    public void clear() {
		      
		native_clear(cppHandle);
		
    }


private native void native_clear(long handle);
          

    
    
    public void replace(int index, DocumentComment_ScreenComment inTypeval) {
		      
	long obj = 0;
    if(inTypeval != null) {
      obj = inTypeval.getcppHandle();
    }
		native_replace(cppHandle, index, obj);
		
    }


private native void native_replace(long handle, int index, long inDocumentComment_ScreenCommentobj);
          

    
    
    public DocumentComment_ScreenComment[] splice(int beg, int end) {
		      
		// Native splice returns a handle to a new native array, or 0 for none.
		long obj = native_splice(cppHandle, beg, end); 
        if(obj == 0) {
          return null;
        }
        NXDatatype fooObj = new NXDatatype(obj);
    	// Converting with true deletes the spliced native array once its elements are read.
    	return new protobuf_array_DocumentComment_ScreenComment(fooObj).nxCPPObjectToJavaArray(true);
		
    }


private native long native_splice(long handle, int beg, int end);
          

    
    private native void native_delete(long handle);

    /**
     * cppHandle is not cleared here; callers that go on using the object must reset it, as
     * nxCPPObjectToJavaArray does.
     */
    public void delete() {
      native_delete(cppHandle);
    }

    
        
    public DocumentComment_ScreenComment[] nxCPPObjectToJavaArray(boolean releaseCPPObject) {
        // getlength sets the array size and is then called again on every loop test.
        DocumentComment_ScreenComment[] outobj_array = new DocumentComment_ScreenComment[getlength()];
        for (int idx=0;idx<getlength();idx++) {
        		outobj_array[idx] = getAsValue(idx);
        }
        // Deletion and the reset to 0 happen only after all elements have been copied out.
        if (releaseCPPObject) {
          this.delete();    
          this.cppHandle = 0;
        }

        return outobj_array;
    }
    
    public void nxJavaArrayToCPPObject(DocumentComment_ScreenComment[] injavaarray) {
    
    		// Each element is appended in order through pushAsValue. A null array throws
    		// NullPointerException, and null elements go in as 0.
    		for (int idx=0;idx<injavaarray.length;idx++) {
        	pushAsValue(injavaarray[idx]);
        }
    }
    

        
}
