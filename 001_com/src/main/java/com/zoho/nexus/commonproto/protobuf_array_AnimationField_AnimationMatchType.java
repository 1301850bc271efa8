/*
 * Wraps a native array of AnimationField_AnimationMatchType values behind a long handle, and every
 * public operation forwards that handle to a private native method. Enum values cross the boundary
 * as ordinals: writers pass value.ordinal(), and readers turn the returned int back into a
 * constant with getEnumFromOrdinal. Java arrays go in through nxJavaArrayToCPPObject, which pushes
 * one element at a time. They come out through nxCPPObjectToJavaArray, which can also delete the
 * native array and clear the handle. A handle has to be set, by a constructor or setcppHandle,
 * before the native-backed methods are called.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationField_AnimationMatchType {
	  /**
	   * Handle of the native array this object stands for; it is 0 after
	   * nxCPPObjectToJavaArray(true) and stays 0 after the NXType constructor.
	   */
	  private long cppHandle;
	  
	  private NXType _nxtype = NXType.PTR;

	  public int length;

	  /**
	   * Adopts the handle already held by nexusObj instead of creating a new native array; splice
	   * relies on this to wrap the array the native side returns.
	   */
	  public protobuf_array_AnimationField_AnimationMatchType(NXDatatype nexusObj) {
	    this.cppHandle = nexusObj.getcppHandle();
	  }
	  
	  /**
	   * Only records the type; no native array is created here, so cppHandle keeps its default of
	   * 0 until setcppHandle is called.
	   */
	  public protobuf_array_AnimationField_AnimationMatchType(NXType type) {
	    this._nxtype = type;
	  }

	  public protobuf_array_AnimationField_AnimationMatchType() {
	    this.cppHandle =  init_protobuf_array_AnimationField_AnimationMatchType() ;
	  }

	  /**
	   * Fills a temporary native array first, then passes that array's handle to the one-argument
	   * native init; a null argument sends 0 instead. For example, a three-element Java array
	   * leads to three pushAsValue calls on the temporary object before init runs.
	   */
	  public protobuf_array_AnimationField_AnimationMatchType(AnimationField_AnimationMatchType[] value) {
		long _arrayHandle = 0;  
		if(value != null) {
		  protobuf_array_AnimationField_AnimationMatchType tempThisObj = new protobuf_array_AnimationField_AnimationMatchType();
		  tempThisObj.nxJavaArrayToCPPObject(value);
		  _arrayHandle = tempThisObj.getcppHandle();
	    }
	    this.cppHandle = init_protobuf_array_AnimationField_AnimationMatchType(_arrayHandle);
	  }

	  public long getcppHandle() {
	    return cppHandle;
	  }

	  public void setcppHandle(long handle) {
	    this.cppHandle = handle;
	  }

	  private native long init_protobuf_array_AnimationField_AnimationMatchType();

	  private native long init_protobuf_array_AnimationField_AnimationMatchType(long handle);

	public int getlength() {

	  return (int) native_getlength(cppHandle);

	}

	private native int native_getlength(long CPPObj);


	public AnimationField_AnimationMatchType at(int index) {

	  return AnimationField_AnimationMatchType.getEnumFromOrdinal((int) native_at(cppHandle, index));

	}

	private native int native_at(long CPPObj, int index);


	public AnimationField_AnimationMatchType get(int index) {

	  return AnimationField_AnimationMatchType.getEnumFromOrdinal((int) native_get(cppHandle, index));

	}

	private native int native_get(long CPPObj, int index);


	/**
	 * value.ordinal() throws NullPointerException for a null value before any native call is made;
	 * the other writers here behave the same way.
	 */
	public void push(int index, AnimationField_AnimationMatchType value) {

	  native_push(cppHandle, index, value.ordinal());

	}

	private native void native_push(long CPPObj, int index, int value);


	public void push(AnimationField_AnimationMatchType value) {

	  native_push(cppHandle,  value.ordinal());

	}

	private native void native_push(long CPPObj, int value);


	public void pushAsValue(AnimationField_AnimationMatchType value) {

	  native_pushAsValue(cppHandle,  value.ordinal());

	}

	private native void native_pushAsValue(long CPPObj, int value);


	public void pushAsValue(int index, AnimationField_AnimationMatchType value) {

	  native_pushAsValue(cppHandle, index, value.ordinal());

	}

	private native void native_pushAsValue(long CPPObj, int index, int value);


	public int indexOf(AnimationField_AnimationMatchType value) {

	  return (int) native_indexOf(cppHandle,  value.ordinal());

	}

	private native int native_indexOf(long CPPObj, int value);


	public void erase(int index, int length) {

	  native_erase(cppHandle, index, length);

	}

	private native void native_erase(long CPPObj, int index, int length);


	/**
	 * A null source sends handle 0 to the native copy instead of throwing.
	 */
	public void CopyFrom(protobuf_array_AnimationField_AnimationMatchType oth_arr) {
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


	public void replace(int index, AnimationField_AnimationMatchType value) {

	  native_replace(cppHandle, index, value.ordinal());

	}

	private native void native_replace(long CPPObj, int index, int value);


	/**
	 * The native splice returns either 0, which becomes null, or the handle of a new native array.
	 * That handle is wrapped and converted with deallocate set to true, so the native result is
	 * deleted once its values are read into Java.
	 */
	public AnimationField_AnimationMatchType[] splice(int index, int length) {
	  long _obj =  native_splice(cppHandle, index, length) ;

				if (_obj == 0) {
					return null;
				}
				else {

					NXDatatype _TempType = new NXDatatype(_obj);
					com.zoho.nexus.commonproto.protobuf_array_AnimationField_AnimationMatchType _arr1 = new com.zoho.nexus.commonproto.protobuf_array_AnimationField_AnimationMatchType(_TempType);
					return _arr1.nxCPPObjectToJavaArray(true);
				}

	}

	private native long native_splice(long CPPObj, int index, int length);


	public void delete() {

	  native_delete(cppHandle);

	}

	private native void native_delete(long CPPObj);

	 /**
	  * Sizes the Java array from one getlength call and fills each slot through get(i). For
	  * example, if getlength returns 3, the result holds get(0), get(1) and get(2). With
	  * deallocate set to true, the native array is deleted and this object no longer has a usable
	  * handle.
	  */
	 public AnimationField_AnimationMatchType[] nxCPPObjectToJavaArray(boolean deallocate) {

	  	int temp_length = getlength(); 
		
		AnimationField_AnimationMatchType[] nxJavaArray = new AnimationField_AnimationMatchType[temp_length];

		// The loop condition calls getlength again on every pass instead of reusing temp_length.
		for (int i = 0; i < getlength(); i++) {
			nxJavaArray[i] = get(i);
		}
		
		if (deallocate){
			delete();
			// Zeroing the handle after delete keeps later calls from passing the deleted handle.
			cppHandle = 0;
		}
		
		return nxJavaArray;

	 }

	 /**
	  * Hands each element's ordinal to pushAsValue in index order. A null array throws
	  * NullPointerException at once. A null element throws partway through, and the elements
	  * before it have already been pushed.
	  */
	 public void nxJavaArrayToCPPObject(AnimationField_AnimationMatchType[] nxJavaArray) {

		for (int i = 0; i < nxJavaArray.length; i++) {
		  pushAsValue(nxJavaArray[i]);
	     } 
      }
	}
