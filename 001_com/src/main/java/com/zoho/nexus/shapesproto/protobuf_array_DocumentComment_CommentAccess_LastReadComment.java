/*
 * Wraps a native array of DocumentComment_CommentAccess_LastReadComment elements that is known on
 * the Java side only by the long cppHandle. Each public method forwards to a private native
 * method, passing that handle first. Elements cross the boundary as their own cppHandle values,
 * and 0 stands for a missing element in both directions. The AsValue variants add a call to
 * WrapJObjectToCpp before pushing, or to NXPopulateCPPToJObject(true) after reading.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays using these methods.
 * Every method passes cppHandle to native code, so a constructor or setcppHandle must set it
 * first.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentComment_CommentAccess_LastReadComment {
	
	/**
	 * This is the native array's address and the only state the native methods receive. It is 0
	 * until an initialising constructor or setcppHandle assigns it.
	 */
	private long cppHandle;
	
	/**
	 * Defaults to PTR; only the NXType constructor changes it.
	 */
	private NXType _nxtype = NXType.PTR;

    
    public int length;

    
	/**
	 * Adopts the handle already held by nx and allocates no new native array.
	 */
	public protobuf_array_DocumentComment_CommentAccess_LastReadComment(NXDatatype nx) {
		cppHandle  = nx.getcppHandle();
	}

    /**
     * Stores only the type tag, so cppHandle keeps Java's default of 0 and needs setcppHandle
     * before use.
     */
    public protobuf_array_DocumentComment_CommentAccess_LastReadComment(NXType t) {
    	_nxtype = t;
    }

    
  /**
   * Asks native code for a new array and keeps the handle it returns.
   */
  public protobuf_array_DocumentComment_CommentAccess_LastReadComment() {
    	cppHandle = init_protobuf_array_DocumentComment_CommentAccess_LastReadComment();
    }
    
  /**
   * Fills a temporary native array from the Java elements, one pushAsValue each, then passes that
   * array's handle to the long overload of init. A null input passes 0 instead. Example: two
   * elements give a temporary array of length 2, whose handle becomes the init argument.
   */
  public protobuf_array_DocumentComment_CommentAccess_LastReadComment(DocumentComment_CommentAccess_LastReadComment[] inTypejavaarray) {
    long obj = 0;
    if(inTypejavaarray != null) {
    	protobuf_array_DocumentComment_CommentAccess_LastReadComment cppobj = new protobuf_array_DocumentComment_CommentAccess_LastReadComment();
    	cppobj.nxJavaArrayToCPPObject(inTypejavaarray);
    	obj = cppobj.getcppHandle();
    }
    cppHandle = init_protobuf_array_DocumentComment_CommentAccess_LastReadComment(obj);
  }
    

    
    public long getcppHandle() {
			return cppHandle;
		}

		public void setcppHandle(long cppHandle) {
			this.cppHandle = cppHandle;
		}
		
		
		
	private native long init_protobuf_array_DocumentComment_CommentAccess_LastReadComment();

    
    private native long init_protobuf_array_DocumentComment_CommentAccess_LastReadComment(long inTypecpparray);

    
    

    
    
      
    public int getlength()	{
		      
		return native_getlength(cppHandle);
		
    }


private native int native_getlength(long handle);
          

    
    
    public DocumentComment_CommentAccess_LastReadComment at(int index) {
		      
		long obj = native_at(cppHandle, index); 
        // A handle of 0 from native code means no element, which is returned as null.
        if(obj == 0) {
          return null;
        }
        // The wrapper shares the native element's handle and is not populated, unlike the result
        // of getAsValue.
        NXDatatype fooObj = new NXDatatype(obj);
    	return new DocumentComment_CommentAccess_LastReadComment(fooObj);
		
    }


private native long native_at(long handle, int index);
          

    
    
    public DocumentComment_CommentAccess_LastReadComment get(int index) {
		      
		long obj = native_get(cppHandle, index); 
        if(obj == 0) {
          return null;
        }
        NXDatatype fooObj = new NXDatatype(obj);
    	return new DocumentComment_CommentAccess_LastReadComment(fooObj);
		
    }


private native long native_get(long handle, int index);
          

    
    
    public DocumentComment_CommentAccess_LastReadComment getAsValue(int index) {
		      
		long obj = native_getAsValue(cppHandle, index); 
        if(obj == 0) {
          return null;
        }
        NXDatatype fooObj = new NXDatatype(obj);
    	DocumentComment_CommentAccess_LastReadComment typeobj =  new DocumentComment_CommentAccess_LastReadComment(fooObj);
        // This step separates getAsValue from get: the wrapper is populated before it is returned,
        // and nxCPPObjectToJavaArray reads every element this way.
        typeobj.NXPopulateCPPToJObject(true);
        return typeobj;
    }


private native long native_getAsValue(long handle, int index);
          

    
    
    public void push(int index, DocumentComment_CommentAccess_LastReadComment inTypeval) {
		      
	long obj = 0;
    // A null element is sent as handle 0.
    if(inTypeval != null) {
      obj = inTypeval.getcppHandle();
    }
		native_push(cppHandle, index, obj);
		
    }


private native void native_push(long handle, int index, long inDocumentComment_CommentAccess_LastReadCommentobj);
          

    
    
    public void push(DocumentComment_CommentAccess_LastReadComment inTypeval) {
		      
	long obj = 0;
    if(inTypeval != null) {
      obj = inTypeval.getcppHandle();
    }
		native_push(cppHandle, obj);
		
    }


private native void native_push(long handle, long inDocumentComment_CommentAccess_LastReadCommentobj);
          

    
    
    public void pushAsValue(DocumentComment_CommentAccess_LastReadComment inTypeval) {
		      
	long obj = 0;
    if(inTypeval != null) {
      // WrapJObjectToCpp runs first, so the handle read next is the one that call leaves on the
      // element. nxJavaArrayToCPPObject appends every element through this method.
      inTypeval.WrapJObjectToCpp();
      obj = inTypeval.getcppHandle();
    }
		native_pushAsValue(cppHandle, obj);
		
    }


private native void native_pushAsValue(long handle, long inDocumentComment_CommentAccess_LastReadCommentobj);
          

    
    
    public void pushAsValue(int index, DocumentComment_CommentAccess_LastReadComment inTypeval) {
		      
	long obj = 0;
    if(inTypeval != null) {
      inTypeval.WrapJObjectToCpp();
      obj = inTypeval.getcppHandle();
    }
		native_pushAsValue(cppHandle, index, obj);
		
    }


private native void native_pushAsValue(long handle, int index, long inDocumentComment_CommentAccess_LastReadCommentobj);
          

    
    
    public int indexOf(DocumentComment_CommentAccess_LastReadComment inTypeval) {
		      
	long obj = 0;
    // The search matches by element handle; a null argument searches for 0.
    if(inTypeval != null) {
      obj = inTypeval.getcppHandle();
    }
		return native_indexOf(cppHandle, obj);
		
    }


private native int native_indexOf(long handle, long inDocumentComment_CommentAccess_LastReadCommentobj);
          

    
    
    public void erase(int beg, int end) {
		      
		native_erase(cppHandle, beg, end);
		
    }


private native void native_erase(long handle, int beg, int end);
          

    
    
    public void CopyFrom(protobuf_array_DocumentComment_CommentAccess_LastReadComment pb) {
		      
	long obj = 0;
    // A null source array sends handle 0 to native_CopyFrom.
    if(pb != null) {
      obj = pb.getcppHandle();
    }
		native_CopyFrom(cppHandle, obj);
		
    }


private native void native_CopyFrom(long handle, long inprotobuf_array_DocumentComment_CommentAccess_LastReadCommentobj);
          

    
    
    public void clear() {
		      
		native_clear(cppHandle);
		
    }


private native void native_clear(long handle);
          

    
    
    public void replace(int index, DocumentComment_CommentAccess_LastReadComment inTypeval) {
		      
	long obj = 0;
    if(inTypeval != null) {
      obj = inTypeval.getcppHandle();
    }
		native_replace(cppHandle, index, obj);
		
    }


private native void native_replace(long handle, int index, long inDocumentComment_CommentAccess_LastReadCommentobj);
          

    
    
    public DocumentComment_CommentAccess_LastReadComment[] splice(int beg, int end) {
		      
		// Native splice returns the handle of a separate native array, with 0 meaning none.
		long obj = native_splice(cppHandle, beg, end); 
        if(obj == 0) {
          return null;
        }
        NXDatatype fooObj = new NXDatatype(obj);
    	// Passing true deletes that separate array once its elements are copied out, so the caller
    	// holds only Java objects.
    	return new protobuf_array_DocumentComment_CommentAccess_LastReadComment(fooObj).nxCPPObjectToJavaArray(true);
		
    }


private native long native_splice(long handle, int beg, int end);
          

    
    private native void native_delete(long handle);

    /**
     * Releases the native array but leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes the
     * handle itself afterwards.
     */
    public void delete() {
      native_delete(cppHandle);
    }

    
        
    public DocumentComment_CommentAccess_LastReadComment[] nxCPPObjectToJavaArray(boolean releaseCPPObject) {
        // The result is sized from getlength, then each index is filled with getAsValue. Example:
        // length 3 fills indices 0, 1 and 2.
        DocumentComment_CommentAccess_LastReadComment[] outobj_array = new DocumentComment_CommentAccess_LastReadComment[getlength()];
        // getlength is a native call and runs again on every loop test.
        for (int idx=0;idx<getlength();idx++) {
        		outobj_array[idx] = getAsValue(idx);
        }
        // When releaseCPPObject is true, the native array is deleted and the handle is reset to 0
        // after the copy, so later calls pass 0.
        if (releaseCPPObject) {
          this.delete();    
          this.cppHandle = 0;
        }

        return outobj_array;
    }
    
    public void nxJavaArrayToCPPObject(DocumentComment_CommentAccess_LastReadComment[] injavaarray) {
    
    		// Appends in array order. A null array throws NullPointerException on its length,
    		// while null elements are pushed as handle 0.
    		for (int idx=0;idx<injavaarray.length;idx++) {
        	pushAsValue(injavaarray[idx]);
        }
    }
    

        
}
