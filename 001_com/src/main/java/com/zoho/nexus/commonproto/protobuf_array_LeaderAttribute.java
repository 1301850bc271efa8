/*
 * Wraps a native vector of LeaderAttribute messages, reached through the long cppHandle, and
 * presents it as Java objects. Elements cross the boundary as native handles, and 0 stands for
 * null in both directions: reads wrap a non-zero handle in a new LeaderAttribute through
 * NXDatatype, and writes pass the element's getcppHandle() or 0. The AsValue variants add a sync
 * step, calling NXPopulateCPPToJObject(true) after a read and WrapJObjectToCpp before a write. The
 * whole-array converters, the array constructor and splice are built on these variants.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LeaderAttribute {
	/**
	 * Native address of the vector. It is 0 after the NXType constructor until setcppHandle runs,
	 * and 0 again after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	  private NXType _nxtype =  NXType.PTR;

  public int length;
 
  public protobuf_array_LeaderAttribute(NXDatatype datatype) {
      cppHandle = datatype.getcppHandle();
  }
  public protobuf_array_LeaderAttribute(NXType nxtype) {
  	this._nxtype = nxtype;
  }

	public protobuf_array_LeaderAttribute() {
    cppHandle = init_protobuf_array_LeaderAttribute();
  }
 	/**
 	 * Builds a temporary vector from the array through pushAsValue, then gives its handle to the
 	 * one-argument native initializer. A null array sends handle 0 instead.
 	 */
 	public protobuf_array_LeaderAttribute(LeaderAttribute [] vector) {
		long tempCppHandle = 0L;
		if(vector != null) {
			protobuf_array_LeaderAttribute vec = new protobuf_array_LeaderAttribute();
			vec.nxJavaArrayToCPPObject(vector);
			tempCppHandle = vec.getcppHandle();
		}
		cppHandle = init_protobuf_array_LeaderAttribute(tempCppHandle);
  }
  public long getcppHandle() {
    return cppHandle; 
  }
					    
  public void setcppHandle(long vectorHandle) {
    cppHandle = vectorHandle; 
  }
  
  private native long  init_protobuf_array_LeaderAttribute();
  
 	private native long  init_protobuf_array_LeaderAttribute(long handle);
					
	public int getlength() { 
		return native_getlength( cppHandle );
	}
	
	private native int  native_getlength(long cppHandle);

  /**
   * Wraps the element's native handle without calling NXPopulateCPPToJObject, unlike getAsValue. A
   * handle of 0 from the native side gives null.
   */
  public LeaderAttribute at(int Id) {
		long refCppHandle = native_at( cppHandle ,Id);
		
		 NXDatatype dType;
		 
		if (refCppHandle == 0) {
			return null;
		} else {
			 dType = new NXDatatype(refCppHandle);
			 return new LeaderAttribute(dType);
		}
		
	}
	
	private native long native_at(long cppHandle,int in);
							
	/**
	 * Wraps the element the same way as at, but reads it through native_get.
	 */
	public LeaderAttribute get(int i) {
		long refCppHandle = native_get(cppHandle ,  i);
		
		 NXDatatype dType;
		 
		if (refCppHandle == 0) {
			return null;
		} else {
			 dType = new NXDatatype(refCppHandle);
			 return new LeaderAttribute(dType);
		}
	}
	
	private native long  native_get(long cppHandle,int index);
	
  /**
   * Like get, but it also runs NXPopulateCPPToJObject(true) on the new wrapper before returning
   * it. nxCPPObjectToJavaArray reads every slot through this method.
   */
  public LeaderAttribute getAsValue(int i) {
	  LeaderAttribute jObject;
		long refCppHandle = native_getAsValue(cppHandle ,  i);
		
		 NXDatatype dType;
		 
		if (refCppHandle == 0) {
			return null;
		} else {
			 dType = new NXDatatype(refCppHandle);
			 jObject = new LeaderAttribute(dType);
				jObject.NXPopulateCPPToJObject(true);
				return jObject;
		}
	}
	
	private native long native_getAsValue(long cppHandle,int index);
	
	/**
	 * Sends the element's current handle as it stands, with no WrapJObjectToCpp call. A null
	 * element is sent as handle 0.
	 */
	public void push(int index, LeaderAttribute value) {
		long cppObj=0L;
		if(value != null) {
			cppObj = value.getcppHandle();
		}
		native_push(cppHandle , index, cppObj);
	}
 	private native void native_push(long cppHandle, int index, long value);
	
	public void push( LeaderAttribute value) {
		long cppObj=0L;
		if(value != null) {
			cppObj = value.getcppHandle();
		}
		native_push(cppHandle , cppObj);
	}
 	private native void native_push(long cppHandle, long value);
 	
 	/**
 	 * Calls WrapJObjectToCpp on the element before reading its handle, so the handle is taken
 	 * after that call has run. A null element skips both steps and is sent as 0.
 	 */
 	public void pushAsValue(LeaderAttribute value) { 	
 		long cppObj=0L;
 		if(value != null) {
 			value.WrapJObjectToCpp();
 			cppObj = value.getcppHandle();
 		}
		native_pushAsValue(cppHandle , cppObj);
		
	}
 	private native void native_pushAsValue(long cppHandle, long value);
 				 
 	public void pushAsValue(int index, LeaderAttribute value) { 	
 		long cppObj=0L;
 		
 		if(value != null) {
 			value.WrapJObjectToCpp();
 			cppObj = value.getcppHandle();
 		}
		native_pushAsValue(cppHandle , index, cppObj);
		
	}
 	private native void native_pushAsValue(long cppHandle, int index, long value);
 	
 	/**
 	 * Matches by native handle rather than by Java object. A null value searches for handle 0.
 	 */
 	public int indexOf( LeaderAttribute value) {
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
  	 * A null source is sent to the native copy as handle 0.
  	 */
  	public void CopyFrom(protobuf_array_LeaderAttribute src ) {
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

  					
  	public void replace(int b, LeaderAttribute a) {
  		long cppObj=0L;
  		if(a != null) {
  			cppObj = a.getcppHandle();
  		}
  		native_replace(cppHandle, b, cppObj);
  	}
  	private native void  native_replace(long cppHandle, int b, long a);
  
  	/**
  	 * Returns null if the native splice returns handle 0. Otherwise it wraps the new vector and
  	 * converts it with nxCPPObjectToJavaArray(true), which also frees that vector.
  	 */
  	public LeaderAttribute [] splice(int l, int size) {
  		long vectorHandle = native_splice(cppHandle,l, size);
  
		protobuf_array_LeaderAttribute protovector = null;
		if(vectorHandle == 0) {
			return null;
		} else {
			NXDatatype nxdatatype = new NXDatatype(vectorHandle);
			protovector = new protobuf_array_LeaderAttribute(nxdatatype);  		
		}
		return protovector.nxCPPObjectToJavaArray(true);
  	}
  	private native long native_splice(long cppHandle, int l, int size);
					
	/**
	 * Frees the native vector but leaves cppHandle as it was; nxCPPObjectToJavaArray sets the
	 * field to 0 itself.
	 */
	public void delete() {
	  native_delete(cppHandle);
	}
		
	private native void native_delete(long cppHandle);
	
	/**
	 * Sizes the result from getlength() and fills it through getAsValue, so each slot is either
	 * null (from a zero handle) or a populated wrapper. For example, a 3-element vector fills
	 * slots 0 to 2; with doDelete true, the vector is then deleted and cppHandle becomes 0.
	 */
	public LeaderAttribute [] nxCPPObjectToJavaArray(boolean doDelete) {
		LeaderAttribute [] jObjVector = new LeaderAttribute [this.getlength()];
		for (int k=0; k<this.getlength();k++) {
			jObjVector[k] = (LeaderAttribute) this.getAsValue(k);
		}
		if(doDelete) {
			this.delete();
			this.cppHandle = 0L;
		}
		return jObjVector;
		}
	/**
	 * Appends each element through pushAsValue in array order, and no clear() is called first.
	 * Null elements are sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(LeaderAttribute[] jObjVector) {
		for (int k=0;k<jObjVector.length;k++) {
			LeaderAttribute aClass = (LeaderAttribute) jObjVector[k];
			this.pushAsValue(aClass);
		}
	}

}
