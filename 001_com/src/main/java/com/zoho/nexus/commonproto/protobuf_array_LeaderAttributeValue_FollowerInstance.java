/*
 * Holds a native vector of LeaderAttributeValue_FollowerInstance messages through the long
 * cppHandle and mirrors it as Java objects. Every method passes cppHandle to a native counterpart,
 * and elements cross as native handles, with 0 meaning null in each direction. Reads wrap a handle
 * in a new element object through NXDatatype, and getAsValue also calls
 * NXPopulateCPPToJObject(true). Writes pass the element's handle, and pushAsValue calls
 * WrapJObjectToCpp first. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray use those two AsValue
 * methods, and the array constructor and splice rely on the converters.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LeaderAttributeValue_FollowerInstance {
	/**
	 * Native vector address. It is 0 after the NXType constructor until setcppHandle is called,
	 * and 0 again once nxCPPObjectToJavaArray(true) has deleted the vector.
	 */
	private long cppHandle;
	  private NXType _nxtype =  NXType.PTR;

  public int length;
 
  /**
   * Adopts the handle carried by datatype instead of creating a vector; splice builds its
   * temporary wrapper through this constructor.
   */
  public protobuf_array_LeaderAttributeValue_FollowerInstance(NXDatatype datatype) {
      cppHandle = datatype.getcppHandle();
  }
  /**
   * Stores only the type tag; cppHandle stays 0, so setcppHandle must supply a handle before any
   * native-backed method is used.
   */
  public protobuf_array_LeaderAttributeValue_FollowerInstance(NXType nxtype) {
  	this._nxtype = nxtype;
  }

	/**
	 * Allocates a fresh native vector through the no-argument initializer.
	 */
	public protobuf_array_LeaderAttributeValue_FollowerInstance() {
    cppHandle = init_protobuf_array_LeaderAttributeValue_FollowerInstance();
  }
 	/**
 	 * Pushes the given elements into a temporary vector with pushAsValue and passes that vector's
 	 * handle to the one-argument native initializer. A null array passes 0.
 	 */
 	public protobuf_array_LeaderAttributeValue_FollowerInstance(LeaderAttributeValue_FollowerInstance [] vector) {
		long tempCppHandle = 0L;
		if(vector != null) {
			protobuf_array_LeaderAttributeValue_FollowerInstance vec = new protobuf_array_LeaderAttributeValue_FollowerInstance();
			vec.nxJavaArrayToCPPObject(vector);
			tempCppHandle = vec.getcppHandle();
		}
		cppHandle = init_protobuf_array_LeaderAttributeValue_FollowerInstance(tempCppHandle);
  }
  public long getcppHandle() {
    return cppHandle; 
  }
					    
  public void setcppHandle(long vectorHandle) {
    cppHandle = vectorHandle; 
  }
  
  private native long  init_protobuf_array_LeaderAttributeValue_FollowerInstance();
  
 	private native long  init_protobuf_array_LeaderAttributeValue_FollowerInstance(long handle);
					
	/**
	 * Queried again each time it is called, including on each pass of the loop in
	 * nxCPPObjectToJavaArray.
	 */
	public int getlength() { 
		return native_getlength( cppHandle );
	}
	
	private native int  native_getlength(long cppHandle);

  /**
   * Returns a bare wrapper on the element's handle without NXPopulateCPPToJObject; a handle of 0
   * returns null.
   */
  public LeaderAttributeValue_FollowerInstance at(int Id) {
		long refCppHandle = native_at( cppHandle ,Id);
		
		 NXDatatype dType;
		 
		if (refCppHandle == 0) {
			return null;
		} else {
			 dType = new NXDatatype(refCppHandle);
			 return new LeaderAttributeValue_FollowerInstance(dType);
		}
		
	}
	
	private native long native_at(long cppHandle,int in);
							
	/**
	 * Identical to at except that it calls native_get.
	 */
	public LeaderAttributeValue_FollowerInstance get(int i) {
		long refCppHandle = native_get(cppHandle ,  i);
		
		 NXDatatype dType;
		 
		if (refCppHandle == 0) {
			return null;
		} else {
			 dType = new NXDatatype(refCppHandle);
			 return new LeaderAttributeValue_FollowerInstance(dType);
		}
	}
	
	private native long  native_get(long cppHandle,int index);
	
  /**
   * Wraps the element and calls NXPopulateCPPToJObject(true) before handing it back. A handle of 0
   * returns null without that call.
   */
  public LeaderAttributeValue_FollowerInstance getAsValue(int i) {
	  LeaderAttributeValue_FollowerInstance jObject;
		long refCppHandle = native_getAsValue(cppHandle ,  i);
		
		 NXDatatype dType;
		 
		if (refCppHandle == 0) {
			return null;
		} else {
			 dType = new NXDatatype(refCppHandle);
			 jObject = new LeaderAttributeValue_FollowerInstance(dType);
				jObject.NXPopulateCPPToJObject(true);
				return jObject;
		}
	}
	
	private native long native_getAsValue(long cppHandle,int index);
	
	/**
	 * Hands over the element's current handle with no WrapJObjectToCpp call. A null element is
	 * sent as 0.
	 */
	public void push(int index, LeaderAttributeValue_FollowerInstance value) {
		long cppObj=0L;
		if(value != null) {
			cppObj = value.getcppHandle();
		}
		native_push(cppHandle , index, cppObj);
	}
 	private native void native_push(long cppHandle, int index, long value);
	
	public void push( LeaderAttributeValue_FollowerInstance value) {
		long cppObj=0L;
		if(value != null) {
			cppObj = value.getcppHandle();
		}
		native_push(cppHandle , cppObj);
	}
 	private native void native_push(long cppHandle, long value);
 	
 	/**
 	 * WrapJObjectToCpp is called before the handle is read, so the native side receives the handle
 	 * as it stands after that call. A null element sends 0.
 	 */
 	public void pushAsValue(LeaderAttributeValue_FollowerInstance value) { 	
 		long cppObj=0L;
 		if(value != null) {
 			value.WrapJObjectToCpp();
 			cppObj = value.getcppHandle();
 		}
		native_pushAsValue(cppHandle , cppObj);
		
	}
 	private native void native_pushAsValue(long cppHandle, long value);
 				 
 	/**
 	 * Indexed form of pushAsValue with the same order of steps: WrapJObjectToCpp first, then the
 	 * handle is read.
 	 */
 	public void pushAsValue(int index, LeaderAttributeValue_FollowerInstance value) { 	
 		long cppObj=0L;
 		
 		if(value != null) {
 			value.WrapJObjectToCpp();
 			cppObj = value.getcppHandle();
 		}
		native_pushAsValue(cppHandle , index, cppObj);
		
	}
 	private native void native_pushAsValue(long cppHandle, int index, long value);
 	
 	/**
 	 * Finds the element by native handle, not by Java identity. A null value looks for 0.
 	 */
 	public int indexOf( LeaderAttributeValue_FollowerInstance value) {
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
  	 * A null source copies from handle 0.
  	 */
  	public void CopyFrom(protobuf_array_LeaderAttributeValue_FollowerInstance src ) {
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
  	 * Stores a's handle at position b without calling WrapJObjectToCpp; a null a stores 0.
  	 */
  	public void replace(int b, LeaderAttributeValue_FollowerInstance a) {
  		long cppObj=0L;
  		if(a != null) {
  			cppObj = a.getcppHandle();
  		}
  		native_replace(cppHandle, b, cppObj);
  	}
  	private native void  native_replace(long cppHandle, int b, long a);
  
  	/**
  	 * Yields null when the native splice returns handle 0. Otherwise the new vector is wrapped and
  	 * converted by nxCPPObjectToJavaArray(true), which reads each element through getAsValue and
  	 * then deletes that vector.
  	 */
  	public LeaderAttributeValue_FollowerInstance [] splice(int l, int size) {
  		long vectorHandle = native_splice(cppHandle,l, size);
  
		protobuf_array_LeaderAttributeValue_FollowerInstance protovector = null;
		if(vectorHandle == 0) {
			return null;
		} else {
			NXDatatype nxdatatype = new NXDatatype(vectorHandle);
			protovector = new protobuf_array_LeaderAttributeValue_FollowerInstance(nxdatatype);  		
		}
		return protovector.nxCPPObjectToJavaArray(true);
  	}
  	private native long native_splice(long cppHandle, int l, int size);
					
	/**
	 * Frees the native vector without touching cppHandle; nxCPPObjectToJavaArray sets the field to
	 * 0 itself after this call.
	 */
	public void delete() {
	  native_delete(cppHandle);
	}
		
	private native void native_delete(long cppHandle);
	
	/**
	 * Creates getlength() slots and fills each through getAsValue, leaving null where the native
	 * handle is 0. When doDelete is true, the vector is deleted and cppHandle zeroed. For example,
	 * a 4-element vector fills slots 0 to 3 and then leaves the handle at 0.
	 */
	public LeaderAttributeValue_FollowerInstance [] nxCPPObjectToJavaArray(boolean doDelete) {
		LeaderAttributeValue_FollowerInstance [] jObjVector = new LeaderAttributeValue_FollowerInstance [this.getlength()];
		for (int k=0; k<this.getlength();k++) {
			jObjVector[k] = (LeaderAttributeValue_FollowerInstance) this.getAsValue(k);
		}
		if(doDelete) {
			this.delete();
			this.cppHandle = 0L;
		}
		return jObjVector;
		}
	/**
	 * Appends every element through pushAsValue in array order without clearing the vector first.
	 * A null array throws NullPointerException at jObjVector.length, while null elements are sent
	 * as 0.
	 */
	public void nxJavaArrayToCPPObject(LeaderAttributeValue_FollowerInstance[] jObjVector) {
		for (int k=0;k<jObjVector.length;k++) {
			LeaderAttributeValue_FollowerInstance aClass = (LeaderAttributeValue_FollowerInstance) jObjVector[k];
			this.pushAsValue(aClass);
		}
	}

}
