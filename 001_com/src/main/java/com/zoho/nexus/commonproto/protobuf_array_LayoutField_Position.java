/*
 * Wraps a native vector of LayoutField_Position enum values behind the long cppHandle, so every
 * operation is a native call that takes that handle. Enum values cross the boundary as ints:
 * writes send value.ordinal(), and reads map the returned int back through
 * LayoutField_Position.getEnumFromOrdinal. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * convert whole Java arrays in each direction, and the array constructor and splice are built on
 * them. A handle must be in place, from the no-arg or NXDatatype constructor or from setcppHandle,
 * before any accessor is called.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LayoutField_Position {
	/**
	 * Native address of the vector. It stays 0 after the NXType constructor until setcppHandle is
	 * called, and it is set back to 0 once nxCPPObjectToJavaArray(true) has deleted the vector.
	 */
	private long cppHandle;
	  private NXType _nxtype =  NXType.PTR;

  public int length;
 
  /**
   * Adopts an existing native vector's handle instead of allocating one; splice uses this to wrap
   * the vector it gets back.
   */
  public protobuf_array_LayoutField_Position(NXDatatype datatype) {
      cppHandle = datatype.getcppHandle();
  }
  public protobuf_array_LayoutField_Position(NXType nxtype) {
  	this._nxtype = nxtype;
  }

	public protobuf_array_LayoutField_Position() {
    cppHandle = init_protobuf_array_LayoutField_Position();
  }
 	/**
 	 * Fills a temporary vector through nxJavaArrayToCPPObject and passes that vector's handle to
 	 * the one-argument native initializer. A null array sends handle 0 instead.
 	 */
 	public protobuf_array_LayoutField_Position(LayoutField_Position [] vector) {
		long tempCppHandle = 0L;
		if(vector != null) {
			protobuf_array_LayoutField_Position vec = new protobuf_array_LayoutField_Position();
			vec.nxJavaArrayToCPPObject(vector);
			tempCppHandle = vec.getcppHandle();
		}
		cppHandle = init_protobuf_array_LayoutField_Position(tempCppHandle);
  }
  public long getcppHandle() {
    return cppHandle; 
  }
					    
  public void setcppHandle(long vectorHandle) {
    cppHandle = vectorHandle; 
  }
  
  private native long  init_protobuf_array_LayoutField_Position();
  
 	private native long  init_protobuf_array_LayoutField_Position(long handle);
					
	public int getlength() { 
		return native_getlength( cppHandle );
	}
	
	private native int  native_getlength(long cppHandle);

  /**
   * at and get have the same Java body; they differ only in which native routine they call.
   */
  public LayoutField_Position at(int Id) {
		return LayoutField_Position.getEnumFromOrdinal(native_at( cppHandle ,Id));
	}
	
	private native int native_at(long cppHandle,int in);
							
	public LayoutField_Position get(int i) {
		return LayoutField_Position.getEnumFromOrdinal(native_get(cppHandle ,  i));
	}
	
	private native int  native_get(long cppHandle,int index);
	/**
	 * A null value throws NullPointerException at value.ordinal() before any native call is made,
	 * and the same holds for every other method here that takes the ordinal.
	 */
	public void push(int index, LayoutField_Position value) {
		native_push(cppHandle , index, value.ordinal());
	}
 	private native void native_push(long cppHandle, int index, int value);
	
	public void push( LayoutField_Position value) {
		native_push(cppHandle , value.ordinal());
	}
 	private native void native_push(long cppHandle, int value);
 	
 	public void pushAsValue(LayoutField_Position value) { 			
		native_pushAsValue(cppHandle , value.ordinal());
	}
 	private native void native_pushAsValue(long cppHandle, int value);
 				 
 	public void pushAsValue(int index, LayoutField_Position value) { 			
		native_pushAsValue(cppHandle , index, value.ordinal());
	}
 	private native void native_pushAsValue(long cppHandle, int index, int value);
 	
 	public int indexOf( LayoutField_Position value) {
		return native_indexOf(cppHandle , value.ordinal()); 
	}
 	private native int  native_indexOf(long cppHandle, int value);
 						
	public void erase(int first, int last) {
    	native_erase(cppHandle , first, last);
  	}
  	private native void native_erase(long cppHandle , int first, int last);
  					
  	public void CopyFrom(protobuf_array_LayoutField_Position src ) {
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

					
  	public void replace(int b, LayoutField_Position a) {
  		native_replace(cppHandle, b, a.ordinal());
  	}
  	private native void  native_replace(long cppHandle, int b, int a);
  
  	/**
  	 * Returns null when the native splice yields handle 0. Otherwise the returned vector is
  	 * wrapped, read out and deleted in one step: a non-zero handle holding 2 values gives a
  	 * 2-element array, and that native vector is then freed.
  	 */
  	public LayoutField_Position [] splice(int l, int size) {
  		long vectorHandle = native_splice(cppHandle,l, size);
  
		protobuf_array_LayoutField_Position protovector = null;
		if(vectorHandle == 0) {
			return null;
		} else {
			NXDatatype nxdatatype = new NXDatatype(vectorHandle);
			protovector = new protobuf_array_LayoutField_Position(nxdatatype);  		
		}
		return protovector.nxCPPObjectToJavaArray(true);
  	}
  	private native long native_splice(long cppHandle, int l, int size);
					
	/**
	 * Frees the native vector but leaves cppHandle unchanged; nxCPPObjectToJavaArray sets the
	 * field to 0 itself after calling this.
	 */
	public void delete() {
	  native_delete(cppHandle);
	}
		
	private native void native_delete(long cppHandle);
	
		
	/**
	 * Sizes the array from getlength() and fills slot k with get(k); getlength() is called again
	 * on each pass of the loop. When doDelete is true, the native vector is freed and cppHandle is
	 * set to 0.
	 */
	public LayoutField_Position [] nxCPPObjectToJavaArray(boolean doDelete) {
		LayoutField_Position [] javaArray = new LayoutField_Position [this.getlength()];
		for (int k=0; k<this.getlength();k++) {
			javaArray[k] = (LayoutField_Position) this.get(k);
		}
		if(doDelete) {
			this.delete();
			this.cppHandle = 0L;
		}
		return javaArray;
		}

	/**
	 * Appends each element in array order through pushAsValue, and nothing is cleared first. A
	 * null array throws NullPointerException at javaArray.length.
	 */
	public void nxJavaArrayToCPPObject(LayoutField_Position[] javaArray) {
		for (int k=0;k<javaArray.length;k++) {
			LayoutField_Position aEnum = (LayoutField_Position) javaArray[k];
			this.pushAsValue(aEnum);
		}
	}

}
