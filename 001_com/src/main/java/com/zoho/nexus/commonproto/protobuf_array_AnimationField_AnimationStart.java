/*
 * Holds a native array of AnimationField_AnimationStart values through the cppHandle field, and
 * each operation passes that handle to a matching private native method. Values travel as enum
 * ordinals in both directions: ordinal() on the way in, and getEnumFromOrdinal on the way out.
 * nxJavaArrayToCPPObject loads a Java array by pushing its elements one by one.
 * nxCPPObjectToJavaArray reads the native array back and can delete it afterwards. splice combines
 * a native splice with that read-and-delete conversion.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationField_AnimationStart {
	  /**
	   * Handle of the wrapped native array; set by the constructors or setcppHandle, and reset to
	   * 0 when nxCPPObjectToJavaArray deletes the array.
	   */
	  private long cppHandle;
	  
	  private NXType _nxtype = NXType.PTR;

	  public int length;

	  /**
	   * Shares the native array referenced by nexusObj; no new array is allocated.
	   */
	  public protobuf_array_AnimationField_AnimationStart(NXDatatype nexusObj) {
	    this.cppHandle = nexusObj.getcppHandle();
	  }
	  
	  /**
	   * Leaves cppHandle at 0 because no native init is called, so a handle must be supplied
	   * through setcppHandle before use.
	   */
	  public protobuf_array_AnimationField_AnimationStart(NXType type) {
	    this._nxtype = type;
	  }

	  public protobuf_array_AnimationField_AnimationStart() {
	    this.cppHandle =  init_protobuf_array_AnimationField_AnimationStart() ;
	  }

	  /**
	   * Builds a temporary wrapper, pushes every element into it, and gives its handle to the
	   * native init that takes a handle. A null argument skips that step and passes 0.
	   */
	  public protobuf_array_AnimationField_AnimationStart(AnimationField_AnimationStart[] value) {
		long _arrayHandle = 0;  
		if(value != null) {
		  protobuf_array_AnimationField_AnimationStart tempThisObj = new protobuf_array_AnimationField_AnimationStart();
		  tempThisObj.nxJavaArrayToCPPObject(value);
		  _arrayHandle = tempThisObj.getcppHandle();
	    }
	    this.cppHandle = init_protobuf_array_AnimationField_AnimationStart(_arrayHandle);
	  }

	  public long getcppHandle() {
	    return cppHandle;
	  }

	  public void setcppHandle(long handle) {
	    this.cppHandle = handle;
	  }

	  private native long init_protobuf_array_AnimationField_AnimationStart();

	  private native long init_protobuf_array_AnimationField_AnimationStart(long handle);

	public int getlength() {

	  return (int) native_getlength(cppHandle);

	}

	private native int native_getlength(long CPPObj);


	public AnimationField_AnimationStart at(int index) {

	  return AnimationField_AnimationStart.getEnumFromOrdinal((int) native_at(cppHandle, index));

	}

	private native int native_at(long CPPObj, int index);


	public AnimationField_AnimationStart get(int index) {

	  return AnimationField_AnimationStart.getEnumFromOrdinal((int) native_get(cppHandle, index));

	}

	private native int native_get(long CPPObj, int index);


	/**
	 * Sends the ordinal of value, so a null value fails with NullPointerException inside this
	 * method.
	 */
	public void push(int index, AnimationField_AnimationStart value) {

	  native_push(cppHandle, index, value.ordinal());

	}

	private native void native_push(long CPPObj, int index, int value);


	public void push(AnimationField_AnimationStart value) {

	  native_push(cppHandle,  value.ordinal());

	}

	private native void native_push(long CPPObj, int value);


	public void pushAsValue(AnimationField_AnimationStart value) {

	  native_pushAsValue(cppHandle,  value.ordinal());

	}

	private native void native_pushAsValue(long CPPObj, int value);


	public void pushAsValue(int index, AnimationField_AnimationStart value) {

	  native_pushAsValue(cppHandle, index, value.ordinal());

	}

	private native void native_pushAsValue(long CPPObj, int index, int value);


	public int indexOf(AnimationField_AnimationStart value) {

	  return (int) native_indexOf(cppHandle,  value.ordinal());

	}

	private native int native_indexOf(long CPPObj, int value);


	public void erase(int index, int length) {

	  native_erase(cppHandle, index, length);

	}

	private native void native_erase(long CPPObj, int index, int length);


	/**
	 * When the source is null, handle 0 is passed to native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_AnimationField_AnimationStart oth_arr) {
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


	public void replace(int index, AnimationField_AnimationStart value) {

	  native_replace(cppHandle, index, value.ordinal());

	}

	private native void native_replace(long CPPObj, int index, int value);


	/**
	 * A returned handle of 0 yields null. Any other handle is wrapped in a fresh object and
	 * converted with deallocate true, so that native array is deleted after its values are copied
	 * into the returned Java array.
	 */
	public AnimationField_AnimationStart[] splice(int index, int length) {
	  long _obj =  native_splice(cppHandle, index, length) ;

				if (_obj == 0) {
					return null;
				}
				else {

					NXDatatype _TempType = new NXDatatype(_obj);
					com.zoho.nexus.commonproto.protobuf_array_AnimationField_AnimationStart _arr1 = new com.zoho.nexus.commonproto.protobuf_array_AnimationField_AnimationStart(_TempType);
					return _arr1.nxCPPObjectToJavaArray(true);
				}

	}

	private native long native_splice(long CPPObj, int index, int length);


	public void delete() {

	  native_delete(cppHandle);

	}

	private native void native_delete(long CPPObj);

	 /**
	  * The result length is taken once from getlength, and slots are filled through get(i). A
	  * native array of length 0 gives an empty Java array. Passing true deletes the native array
	  * and zeroes the handle afterwards.
	  */
	 public AnimationField_AnimationStart[] nxCPPObjectToJavaArray(boolean deallocate) {

	  	int temp_length = getlength(); 
		
		AnimationField_AnimationStart[] nxJavaArray = new AnimationField_AnimationStart[temp_length];

		// getlength is called anew for every iteration of this loop.
		for (int i = 0; i < getlength(); i++) {
			nxJavaArray[i] = get(i);
		}
		
		if (deallocate){
			delete();
			// Clearing the handle after delete means later calls pass 0 rather than the deleted
			// handle.
			cppHandle = 0;
		}
		
		return nxJavaArray;

	 }

	 /**
	  * Appends elements through pushAsValue in index order. A null array or a null element raises
	  * NullPointerException, and elements pushed before the failure remain in the native array.
	  */
	 public void nxJavaArrayToCPPObject(AnimationField_AnimationStart[] nxJavaArray) {

		for (int i = 0; i < nxJavaArray.length; i++) {
		  pushAsValue(nxJavaArray[i]);
	     } 
      }
	}
