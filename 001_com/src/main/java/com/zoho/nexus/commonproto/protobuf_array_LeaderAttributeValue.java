/*
 * Exposes a native vector of LeaderAttributeValue messages, held by the long cppHandle, as Java
 * wrapper objects. Every operation forwards cppHandle to a native method; element objects travel
 * as their own handles, and a 0 handle maps to null on the way in and on the way out. Reads either
 * wrap the handle alone (at, get) or also populate the wrapper with NXPopulateCPPToJObject(true)
 * (getAsValue). Writes either pass the handle alone (push) or first call WrapJObjectToCpp
 * (pushAsValue). Whole-array conversion in each direction, the array constructor and splice use
 * the populating and wrapping variants.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LeaderAttributeValue {
	/**
	 * Handle of the native vector. The NXType constructor leaves it 0 until setcppHandle, and
	 * nxCPPObjectToJavaArray(true) resets it to 0.
	 */
	private long cppHandle;
	  private NXType _nxtype =  NXType.PTR;

  public int length;
 
  /**
   * Takes over a handle that already exists rather than allocating a vector; splice wraps its
   * result this way.
   */
  public protobuf_array_LeaderAttributeValue(NXDatatype datatype) {
      cppHandle = datatype.getcppHandle();
  }
  public protobuf_array_LeaderAttributeValue(NXType nxtype) {
  	this._nxtype = nxtype;
  }

	public protobuf_array_LeaderAttributeValue() {
    cppHandle = init_protobuf_array_LeaderAttributeValue();
  }
 	/**
 	 * Converts the array into a temporary native vector, then initializes this object from that
 	 * vector's handle. A null array sends handle 0.
 	 */
 	public protobuf_array_LeaderAttributeValue(LeaderAttributeValue [] vector) {
		long tempCppHandle = 0L;
		if(vector != null) {
			protobuf_array_LeaderAttributeValue vec = new protobuf_array_LeaderAttributeValue();
			vec.nxJavaArrayToCPPObject(vector);
			tempCppHandle = vec.getcppHandle();
		}
		cppHandle = init_protobuf_array_LeaderAttributeValue(tempCppHandle);
  }
  public long getcppHandle() {
    return cppHandle; 
  }
					    
  public void setcppHandle(long vectorHandle) {
    cppHandle = vectorHandle; 
  }
  
  private native long  init_protobuf_array_LeaderAttributeValue();
  
 	private native long  init_protobuf_array_LeaderAttributeValue(long handle);
					
	/**
	 * Asks the native vector for its size on every call; the loop in nxCPPObjectToJavaArray calls
	 * this once per iteration.
	 */
	public int getlength() { 
		return native_getlength( cppHandle );
	}
	
	private native int  native_getlength(long cppHandle);

  /**
   * Gives a wrapper around the handle alone, without NXPopulateCPPToJObject; a handle of 0 gives
   * null.
   */
  public LeaderAttributeValue at(int Id) {
		long refCppHandle = native_at( cppHandle ,Id);
		
		 NXDatatype dType;
		 
		if (refCppHandle == 0) {
			return null;
		} else {
			 dType = new NXDatatype(refCppHandle);
			 return new LeaderAttributeValue(dType);
		}
		
	}
	
	private native long native_at(long cppHandle,int in);
							
	/**
	 * Same as at apart from the native routine it calls.
	 */
	public LeaderAttributeValue get(int i) {
		long refCppHandle = native_get(cppHandle ,  i);
		
		 NXDatatype dType;
		 
		if (refCppHandle == 0) {
			return null;
		} else {
			 dType = new NXDatatype(refCppHandle);
			 return new LeaderAttributeValue(dType);
		}
	}
	
	private native long  native_get(long cppHandle,int index);
	
  /**
   * Wraps the handle and then calls NXPopulateCPPToJObject(true), so the returned object has been
   * through that step. A handle of 0 returns null before the call.
   */
  public LeaderAttributeValue getAsValue(int i) {
	  LeaderAttributeValue jObject;
		long refCppHandle = native_getAsValue(cppHandle ,  i);
		
		 NXDatatype dType;
		 
		if (refCppHandle == 0) {
			return null;
		} else {
			 dType = new NXDatatype(refCppHandle);
			 jObject = new LeaderAttributeValue(dType);
				jObject.NXPopulateCPPToJObject(true);
				return jObject;
		}
	}
	
	private native long native_getAsValue(long cppHandle,int index);
	
	/**
	 * Uses the element's handle as it is, skipping WrapJObjectToCpp. A null element goes across as
	 * 0.
	 */
	public void push(int index, LeaderAttributeValue value) {
		long cppObj=0L;
		if(value != null) {
			cppObj = value.getcppHandle();
		}
		native_push(cppHandle , index, cppObj);
	}
 	private native void native_push(long cppHandle, int index, long value);
	
	public void push( LeaderAttributeValue value) {
		long cppObj=0L;
		if(value != null) {
			cppObj = value.getcppHandle();
		}
		native_push(cppHandle , cppObj);
	}
 	private native void native_push(long cppHandle, long value);
 	
 	/**
 	 * WrapJObjectToCpp runs before getcppHandle(), so the handle sent is read after that call. A
 	 * null element sends 0 and skips the call.
 	 */
 	public void pushAsValue(LeaderAttributeValue value) { 	
 		long cppObj=0L;
 		if(value != null) {
 			value.WrapJObjectToCpp();
 			cppObj = value.getcppHandle();
 		}
		native_pushAsValue(cppHandle , cppObj);
		
	}
 	private native void native_pushAsValue(long cppHandle, long value);
 				 
 	public void pushAsValue(int index, LeaderAttributeValue value) { 	
 		long cppObj=0L;
 		
 		if(value != null) {
 			value.WrapJObjectToCpp();
 			cppObj = value.getcppHandle();
 		}
		native_pushAsValue(cppHandle , index, cppObj);
		
	}
 	private native void native_pushAsValue(long cppHandle, int index, long value);
 	
 	/**
 	 * Compares native handles, so a wrapper counts only through the handle it holds. A null value
 	 * is looked up as 0.
 	 */
 	public int indexOf( LeaderAttributeValue value) {
 		long cppObj=0L;
 		if(value != null) {
 			cppObj = value.getcppHandle();
 		}
		return native_indexOf(cppHandle , cppObj); 
	}
 	private native int  native_indexOf(long cppHandle, long value);
 						
	public void erase(int first, int last) {
    	native_erase(cppHandle , first, last);
  	}
  	private native void native_erase(long cppHandle , int first, int last);
  					
  	/**
  	 * A null source becomes handle 0 for the native copy.
  	 */
  	public void CopyFrom(protobuf_array_LeaderAttributeValue src ) {
  		long srcCppHandle=0L;
  		if(src != null) {
  			srcCppHandle = src.getcppHandle();
  		}
  		native_CopyFrom(  cppHandle,  srcCppHandle);
  	}
  	private native void native_CopyFrom(long cppHandle, long srcCppHandle);
  					
  	public void clear() {
  		native_clear(cppHandle);  	
  	}
  	private native void native_clear(long cppHandle);

  					
  	/**
  	 * Puts a's handle at position b, or 0 for a null a, without calling WrapJObjectToCpp.
  	 */
  	public void replace(int b, LeaderAttributeValue a) {
  		long cppObj=0L;
  		if(a != null) {
  			cppObj = a.getcppHandle();
  		}
  		native_replace(cppHandle, b, cppObj);
  	}
  	private native void  native_replace(long cppHandle, int b, long a);
  
  	/**
  	 * A zero handle from the native splice gives null. Any other handle is wrapped, read out with
  	 * getAsValue, and freed through nxCPPObjectToJavaArray(true).
  	 */
  	public LeaderAttributeValue [] splice(int l, int size) {
  		long vectorHandle = native_splice(cppHandle,l, size);
  
		protobuf_array_LeaderAttributeValue protovector = null;
		if(vectorHandle == 0) {
			return null;
		} else {
			NXDatatype nxdatatype = new NXDatatype(vectorHandle);
			protovector = new protobuf_array_LeaderAttributeValue(nxdatatype);  		
		}
		return protovector.nxCPPObjectToJavaArray(true);
  	}
  	private native long native_splice(long cppHandle, int l, int size);
					
	/**
	 * Only frees the native vector. cppHandle keeps its old value unless the caller resets it, as
	 * nxCPPObjectToJavaArray does.
	 */
	public void delete() {
	  native_delete(cppHandle);
	}
		
	private native void native_delete(long cppHandle);
	
	/**
	 * Creates an array of getlength() slots and fills slot k from getAsValue(k). With doDelete
	 * true, the native vector is then deleted and cppHandle set to 0, so this object cannot be
	 * used afterwards. For example, length 2 gives slots 0 and 1 and then handle 0.
	 */
	public LeaderAttributeValue [] nxCPPObjectToJavaArray(boolean doDelete) {
		LeaderAttributeValue [] jObjVector = new LeaderAttributeValue [this.getlength()];
		for (int k=0; k<this.getlength();k++) {
			jObjVector[k] = (LeaderAttributeValue) this.getAsValue(k);
		}
		if(doDelete) {
			this.delete();
			this.cppHandle = 0L;
		}
		return jObjVector;
		}
	/**
	 * Pushes each element through pushAsValue in order, after whatever the vector already holds; a
	 * null array throws NullPointerException at jObjVector.length.
	 */
	public void nxJavaArrayToCPPObject(LeaderAttributeValue[] jObjVector) {
		for (int k=0;k<jObjVector.length;k++) {
			LeaderAttributeValue aClass = (LeaderAttributeValue) jObjVector[k];
			this.pushAsValue(aClass);
		}
	}

}
