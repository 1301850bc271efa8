/*
 * Adapts a native array of AnimationField_Direction values for Java by routing every operation
 * through a private native method that receives cppHandle. Only ordinals cross the boundary:
 * writers call ordinal(), and readers rebuild the constant with getEnumFromOrdinal. Conversion
 * runs in both directions. nxJavaArrayToCPPObject pushes a Java array element by element.
 * nxCPPObjectToJavaArray reads the native array back and can delete it, which splice uses to
 * return its result as a plain Java array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationField_Direction {
	  /**
	   * Handle of the native array behind this object; 0 when none has been assigned or after it
	   * was deleted by nxCPPObjectToJavaArray(true).
	   */
	  private long cppHandle;
	  
	  private NXType _nxtype = NXType.PTR;

	  public int length;

	  /**
	   * Reuses nexusObj's handle, so this object and nexusObj refer to the same native array.
	   */
	  public protobuf_array_AnimationField_Direction(NXDatatype nexusObj) {
	    this.cppHandle = nexusObj.getcppHandle();
	  }
	  
	  /**
	   * No native array is created, so cppHandle remains 0 until setcppHandle supplies one.
	   */
	  public protobuf_array_AnimationField_Direction(NXType type) {
	    this._nxtype = type;
	  }

	  public protobuf_array_AnimationField_Direction() {
	    this.cppHandle =  init_protobuf_array_AnimationField_Direction() ;
	  }

	  /**
	   * The elements are first pushed into a temporary native array, and that array's handle is
	   * then given to the handle-taking native init. A null argument passes 0 instead. For a
	   * four-element input, for example, four pushAsValue calls happen before init.
	   */
	  public protobuf_array_AnimationField_Direction(AnimationField_Direction[] value) {
		long _arrayHandle = 0;  
		if(value != null) {
		  protobuf_array_AnimationField_Direction tempThisObj = new protobuf_array_AnimationField_Direction();
		  tempThisObj.nxJavaArrayToCPPObject(value);
		  _arrayHandle = tempThisObj.getcppHandle();
	    }
	    this.cppHandle = init_protobuf_array_AnimationField_Direction(_arrayHandle);
	  }

	  public long getcppHandle() {
	    return cppHandle;
	  }

	  public void setcppHandle(long handle) {
	    this.cppHandle = handle;
	  }

	  private native long init_protobuf_array_AnimationField_Direction();

	  private native long init_protobuf_array_AnimationField_Direction(long handle);

	public int getlength() {

	  return (int) native_getlength(cppHandle);

	}

	private native int native_getlength(long CPPObj);


	public AnimationField_Direction at(int index) {

	  return AnimationField_Direction.getEnumFromOrdinal((int) native_at(cppHandle, index));

	}

	private native int native_at(long CPPObj, int index);


	public AnimationField_Direction get(int index) {

	  return AnimationField_Direction.getEnumFromOrdinal((int) native_get(cppHandle, index));

	}

	private native int native_get(long CPPObj, int index);


	/**
	 * Passing a null value throws NullPointerException from ordinal() before the native side is
	 * reached.
	 */
	public void push(int index, AnimationField_Direction value) {

	  native_push(cppHandle, index, value.ordinal());

	}

	private native void native_push(long CPPObj, int index, int value);


	public void push(AnimationField_Direction value) {

	  native_push(cppHandle,  value.ordinal());

	}

	private native void native_push(long CPPObj, int value);


	public void pushAsValue(AnimationField_Direction value) {

	  native_pushAsValue(cppHandle,  value.ordinal());

	}

	private native void native_pushAsValue(long CPPObj, int value);


	public void pushAsValue(int index, AnimationField_Direction value) {

	  native_pushAsValue(cppHandle, index, value.ordinal());

	}

	private native void native_pushAsValue(long CPPObj, int index, int value);


	public int indexOf(AnimationField_Direction value) {

	  return (int) native_indexOf(cppHandle,  value.ordinal());

	}

	private native int native_indexOf(long CPPObj, int value);


	public void erase(int index, int length) {

	  native_erase(cppHandle, index, length);

	}

	private native void native_erase(long CPPObj, int index, int length);


	/**
	 * A null source is sent to the native copy as handle 0.
	 */
	public void CopyFrom(protobuf_array_AnimationField_Direction oth_arr) {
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


	public void replace(int index, AnimationField_Direction value) {

	  native_replace(cppHandle, index, value.ordinal());

	}

	private native void native_replace(long CPPObj, int index, int value);


	/**
	 * Handle 0 from the native splice becomes null. A nonzero handle is wrapped and converted with
	 * deallocate true, so the native result is deleted once its values are in the returned Java
	 * array.
	 */
	public AnimationField_Direction[] splice(int index, int length) {
	  long _obj =  native_splice(cppHandle, index, length) ;

				if (_obj == 0) {
					return null;
				}
				else {

					NXDatatype _TempType = new NXDatatype(_obj);
					com.zoho.nexus.commonproto.protobuf_array_AnimationField_Direction _arr1 = new com.zoho.nexus.commonproto.protobuf_array_AnimationField_Direction(_TempType);
					return _arr1.nxCPPObjectToJavaArray(true);
				}

	}

	private native long native_splice(long CPPObj, int index, int length);


	public void delete() {

	  native_delete(cppHandle);

	}

	private native void native_delete(long CPPObj);

	 /**
	  * Takes the array size from one getlength call and fills each index with get(i). If the
	  * native length is 0, an empty array is returned. When deallocate is true, the native array
	  * is deleted and this object's handle becomes 0.
	  */
	 public AnimationField_Direction[] nxCPPObjectToJavaArray(boolean deallocate) {

	  	int temp_length = getlength(); 
		
		AnimationField_Direction[] nxJavaArray = new AnimationField_Direction[temp_length];

		// Each iteration calls getlength again to test the bound.
		for (int i = 0; i < getlength(); i++) {
			nxJavaArray[i] = get(i);
		}
		
		if (deallocate){
			delete();
			// Setting the handle to 0 after delete prevents reuse of the deleted handle in later
			// calls.
			cppHandle = 0;
		}
		
		return nxJavaArray;

	 }

	 /**
	  * Each element is pushed through pushAsValue in index order. A null array, or any null
	  * element, throws NullPointerException, and the elements pushed before it remain.
	  */
	 public void nxJavaArrayToCPPObject(AnimationField_Direction[] nxJavaArray) {

		for (int i = 0; i < nxJavaArray.length; i++) {
		  pushAsValue(nxJavaArray[i]);
	     } 
      }
	}
