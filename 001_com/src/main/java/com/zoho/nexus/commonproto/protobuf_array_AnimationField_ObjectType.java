/*
 * Represents a native array of AnimationField_ObjectType values held through a long handle, with
 * each Java method delegating to a private native method that takes that handle. Enum constants
 * are exchanged as ordinals and restored with getEnumFromOrdinal. A Java array enters native
 * storage through nxJavaArrayToCPPObject, one pushAsValue per element. nxCPPObjectToJavaArray
 * reads the values back and, when asked, deletes the native array and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationField_ObjectType {
	  /**
	   * Handle of the native array; stays 0 after the NXType constructor and is reset to 0 after a
	   * deleting conversion.
	   */
	  private long cppHandle;
	  
	  private NXType _nxtype = NXType.PTR;

	  public int length;

	  /**
	   * Points this object at the native array nexusObj already holds, without allocating a new
	   * one.
	   */
	  public protobuf_array_AnimationField_ObjectType(NXDatatype nexusObj) {
	    this.cppHandle = nexusObj.getcppHandle();
	  }
	  
	  /**
	   * Stores only the type and makes no native call, so the handle must be set later with
	   * setcppHandle.
	   */
	  public protobuf_array_AnimationField_ObjectType(NXType type) {
	    this._nxtype = type;
	  }

	  public protobuf_array_AnimationField_ObjectType() {
	    this.cppHandle =  init_protobuf_array_AnimationField_ObjectType() ;
	  }

	  /**
	   * Pushes the elements into a temporary native array and initialises this object from that
	   * array's handle. A null argument instead gives 0 to the native init.
	   */
	  public protobuf_array_AnimationField_ObjectType(AnimationField_ObjectType[] value) {
		long _arrayHandle = 0;  
		if(value != null) {
		  protobuf_array_AnimationField_ObjectType tempThisObj = new protobuf_array_AnimationField_ObjectType();
		  tempThisObj.nxJavaArrayToCPPObject(value);
		  _arrayHandle = tempThisObj.getcppHandle();
	    }
	    this.cppHandle = init_protobuf_array_AnimationField_ObjectType(_arrayHandle);
	  }

	  public long getcppHandle() {
	    return cppHandle;
	  }

	  public void setcppHandle(long handle) {
	    this.cppHandle = handle;
	  }

	  private native long init_protobuf_array_AnimationField_ObjectType();

	  private native long init_protobuf_array_AnimationField_ObjectType(long handle);

	public int getlength() {

	  return (int) native_getlength(cppHandle);

	}

	private native int native_getlength(long CPPObj);


	public AnimationField_ObjectType at(int index) {

	  return AnimationField_ObjectType.getEnumFromOrdinal((int) native_at(cppHandle, index));

	}

	private native int native_at(long CPPObj, int index);


	public AnimationField_ObjectType get(int index) {

	  return AnimationField_ObjectType.getEnumFromOrdinal((int) native_get(cppHandle, index));

	}

	private native int native_get(long CPPObj, int index);


	/**
	 * Calls ordinal() on value, so a null value throws NullPointerException.
	 */
	public void push(int index, AnimationField_ObjectType value) {

	  native_push(cppHandle, index, value.ordinal());

	}

	private native void native_push(long CPPObj, int index, int value);


	public void push(AnimationField_ObjectType value) {

	  native_push(cppHandle,  value.ordinal());

	}

	private native void native_push(long CPPObj, int value);


	public void pushAsValue(AnimationField_ObjectType value) {

	  native_pushAsValue(cppHandle,  value.ordinal());

	}

	private native void native_pushAsValue(long CPPObj, int value);


	public void pushAsValue(int index, AnimationField_ObjectType value) {

	  native_pushAsValue(cppHandle, index, value.ordinal());

	}

	private native void native_pushAsValue(long CPPObj, int index, int value);


	public int indexOf(AnimationField_ObjectType value) {

	  return (int) native_indexOf(cppHandle,  value.ordinal());

	}

	private native int native_indexOf(long CPPObj, int value);


	public void erase(int index, int length) {

	  native_erase(cppHandle, index, length);

	}

	private native void native_erase(long CPPObj, int index, int length);


	/**
	 * If oth_arr is null, handle 0 is passed as the source.
	 */
	public void CopyFrom(protobuf_array_AnimationField_ObjectType oth_arr) {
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


	public void replace(int index, AnimationField_ObjectType value) {

	  native_replace(cppHandle, index, value.ordinal());

	}

	private native void native_replace(long CPPObj, int index, int value);


	/**
	 * The native splice yields a handle: 0 maps to null. Any other handle is wrapped in a new
	 * object whose nxCPPObjectToJavaArray(true) copies the values out and deletes that native
	 * array.
	 */
	public AnimationField_ObjectType[] splice(int index, int length) {
	  long _obj =  native_splice(cppHandle, index, length) ;

				if (_obj == 0) {
					return null;
				}
				else {

					NXDatatype _TempType = new NXDatatype(_obj);
					com.zoho.nexus.commonproto.protobuf_array_AnimationField_ObjectType _arr1 = new com.zoho.nexus.commonproto.protobuf_array_AnimationField_ObjectType(_TempType);
					return _arr1.nxCPPObjectToJavaArray(true);
				}

	}

	private native long native_splice(long CPPObj, int index, int length);


	public void delete() {

	  native_delete(cppHandle);

	}

	private native void native_delete(long CPPObj);

	 /**
	  * One getlength call fixes the result size, and get(i) fills each slot. A length of 3, for
	  * example, gives get(0), get(1) and get(2). When deallocate is true, the native array is
	  * deleted and the handle is zeroed.
	  */
	 public AnimationField_ObjectType[] nxCPPObjectToJavaArray(boolean deallocate) {

	  	int temp_length = getlength(); 
		
		AnimationField_ObjectType[] nxJavaArray = new AnimationField_ObjectType[temp_length];

		// The loop re-queries getlength on every iteration.
		for (int i = 0; i < getlength(); i++) {
			nxJavaArray[i] = get(i);
		}
		
		if (deallocate){
			delete();
			// The handle is zeroed after delete so later calls pass 0 instead of the deleted
			// handle.
			cppHandle = 0;
		}
		
		return nxJavaArray;

	 }

	 /**
	  * Pushes ordinals in index order. A null array or a null element throws NullPointerException,
	  * and the elements pushed before it remain.
	  */
	 public void nxJavaArrayToCPPObject(AnimationField_ObjectType[] nxJavaArray) {

		for (int i = 0; i < nxJavaArray.length; i++) {
		  pushAsValue(nxJavaArray[i]);
	     } 
      }
	}
