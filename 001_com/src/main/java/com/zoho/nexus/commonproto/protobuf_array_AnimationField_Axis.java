/*
 * Gives Java access to a native array of AnimationField_Axis values, where every method delegates
 * to a native function keyed by cppHandle. Constants are exchanged as ordinals, and
 * getEnumFromOrdinal restores them when reading. The Java-array constructor and
 * nxJavaArrayToCPPObject push elements into native storage. nxCPPObjectToJavaArray copies them out
 * and, on request, deletes the native array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationField_Axis {
	  /**
	   * Handle of the native array; it is 0 after a deleting conversion and after the NXType
	   * constructor.
	   */
	  private long cppHandle;
	  
	  private NXType _nxtype = NXType.PTR;

	  public int length;

	  /**
	   * Wraps an existing native array by taking nexusObj's handle as is.
	   */
	  public protobuf_array_AnimationField_Axis(NXDatatype nexusObj) {
	    this.cppHandle = nexusObj.getcppHandle();
	  }
	  
	  /**
	   * Sets only the type; the handle stays 0 and nothing native is allocated.
	   */
	  public protobuf_array_AnimationField_Axis(NXType type) {
	    this._nxtype = type;
	  }

	  public protobuf_array_AnimationField_Axis() {
	    this.cppHandle =  init_protobuf_array_AnimationField_Axis() ;
	  }

	  /**
	   * Collects the elements in a temporary native array through pushAsValue, then initialises
	   * this object from that array's handle. A null input gives handle 0 to init instead. Two
	   * elements, for example, mean two pushes before init.
	   */
	  public protobuf_array_AnimationField_Axis(AnimationField_Axis[] value) {
		long _arrayHandle = 0;  
		if(value != null) {
		  protobuf_array_AnimationField_Axis tempThisObj = new protobuf_array_AnimationField_Axis();
		  tempThisObj.nxJavaArrayToCPPObject(value);
		  _arrayHandle = tempThisObj.getcppHandle();
	    }
	    this.cppHandle = init_protobuf_array_AnimationField_Axis(_arrayHandle);
	  }

	  public long getcppHandle() {
	    return cppHandle;
	  }

	  public void setcppHandle(long handle) {
	    this.cppHandle = handle;
	  }

	  private native long init_protobuf_array_AnimationField_Axis();

	  private native long init_protobuf_array_AnimationField_Axis(long handle);

	public int getlength() {

	  return (int) native_getlength(cppHandle);

	}

	private native int native_getlength(long CPPObj);


	public AnimationField_Axis at(int index) {

	  return AnimationField_Axis.getEnumFromOrdinal((int) native_at(cppHandle, index));

	}

	private native int native_at(long CPPObj, int index);


	public AnimationField_Axis get(int index) {

	  return AnimationField_Axis.getEnumFromOrdinal((int) native_get(cppHandle, index));

	}

	private native int native_get(long CPPObj, int index);


	/**
	 * The ordinal of value is read before the native call, so null throws NullPointerException.
	 */
	public void push(int index, AnimationField_Axis value) {

	  native_push(cppHandle, index, value.ordinal());

	}

	private native void native_push(long CPPObj, int index, int value);


	public void push(AnimationField_Axis value) {

	  native_push(cppHandle,  value.ordinal());

	}

	private native void native_push(long CPPObj, int value);


	public void pushAsValue(AnimationField_Axis value) {

	  native_pushAsValue(cppHandle,  value.ordinal());

	}

	private native void native_pushAsValue(long CPPObj, int value);


	public void pushAsValue(int index, AnimationField_Axis value) {

	  native_pushAsValue(cppHandle, index, value.ordinal());

	}

	private native void native_pushAsValue(long CPPObj, int index, int value);


	public int indexOf(AnimationField_Axis value) {

	  return (int) native_indexOf(cppHandle,  value.ordinal());

	}

	private native int native_indexOf(long CPPObj, int value);


	public void erase(int index, int length) {

	  native_erase(cppHandle, index, length);

	}

	private native void native_erase(long CPPObj, int index, int length);


	/**
	 * Passes 0 as the source handle when oth_arr is null.
	 */
	public void CopyFrom(protobuf_array_AnimationField_Axis oth_arr) {
		long _arrHandle = 0;

	  if(oth_arr != null) {
		  _arrHandle = oth_arr.getcppHandle();
	  }

	  native_CopyFrom(cppHandle,  _arrHandle);

	}

	private native void native_CopyFrom(long CPPObj, long oth_arr);


	public void clear() {

	  native_clear(cppHandle);

	}

	private native void native_clear(long CPPObj);


	public void replace(int index, AnimationField_Axis value) {

	  native_replace(cppHandle, index, value.ordinal());

	}

	private native void native_replace(long CPPObj, int index, int value);


	/**
	 * Returns null when the native splice returns 0. Otherwise the returned handle is wrapped,
	 * copied into a Java array, and deleted in the same step through nxCPPObjectToJavaArray(true).
	 */
	public AnimationField_Axis[] splice(int index, int length) {
	  long _obj =  native_splice(cppHandle, index, length) ;

				if (_obj == 0) {
					return null;
				}
				else {

					NXDatatype _TempType = new NXDatatype(_obj);
					com.zoho.nexus.commonproto.protobuf_array_AnimationField_Axis _arr1 = new com.zoho.nexus.commonproto.protobuf_array_AnimationField_Axis(_TempType);
					return _arr1.nxCPPObjectToJavaArray(true);
				}

	}

	private native long native_splice(long CPPObj, int index, int length);


	public void delete() {

	  native_delete(cppHandle);

	}

	private native void native_delete(long CPPObj);

	 /**
	  * Allocates the result from a single getlength call, then reads each index with get. If
	  * getlength returns 2, the result is get(0) and get(1). With deallocate set to true, the
	  * native array is deleted and the handle is set to 0.
	  */
	 public AnimationField_Axis[] nxCPPObjectToJavaArray(boolean deallocate) {

	  	int temp_length = getlength(); 
		
		AnimationField_Axis[] nxJavaArray = new AnimationField_Axis[temp_length];

		// The bound is recomputed through getlength on each pass.
		for (int i = 0; i < getlength(); i++) {
			nxJavaArray[i] = get(i);
		}
		
		if (deallocate){
			delete();
			// The handle is zeroed so later calls do not pass the deleted handle.
			cppHandle = 0;
		}
		
		return nxJavaArray;

	 }

	 /**
	  * Pushes the ordinal of each element in index order. A null array or a null element throws
	  * NullPointerException, and any earlier elements stay pushed.
	  */
	 public void nxJavaArrayToCPPObject(AnimationField_Axis[] nxJavaArray) {

		for (int i = 0; i < nxJavaArray.length; i++) {
		  pushAsValue(nxJavaArray[i]);
	     } 
      }
	}
