/*
 * Wraps a native array of ProfilePictureType enum values behind a long handle, and forwards every
 * read and write to a native method that takes that handle first. Values cross the boundary as
 * Java ordinals: writers send obj.ordinal(), and readers turn the returned int back with
 * getEnumFromOrdinal, so the enum's constant order and the native values must agree. A wrapper
 * gets its handle from a native init or from an existing NXDatatype, or keeps 0 when built from an
 * NXType. nxJavaArrayToCPPObject fills native storage from a Java array, and
 * nxCPPObjectToJavaArray reads it back; splice and the array constructor build on these two.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class  protobuf_array_UIElement_UserElement_ProfilePicture_ProfilePictureType {
	/**
	 * Native array address passed to every native call. It is 0 until an init or setcppHandle
	 * assigns one, and nxCPPObjectToJavaArray sets it back to 0 after deleting the storage.
	 */
	private long cppHandle;
	
	private NXType _nxtype =  NXType.PTR;
	public int length;
	/**
	 * Adopts the handle of an existing native object instead of allocating one, so this wrapper
	 * and the NXDatatype point at the same storage.
	 */
	public protobuf_array_UIElement_UserElement_ProfilePicture_ProfilePictureType(NXDatatype datatype) {
		this.cppHandle = datatype.getcppHandle();
	}
	/**
	 * Only records the type, and cppHandle stays 0, so native calls receive a zero handle until
	 * setcppHandle assigns one.
	 */
	public protobuf_array_UIElement_UserElement_ProfilePicture_ProfilePictureType(NXType type) {
		this._nxtype = type;
	}
	public protobuf_array_UIElement_UserElement_ProfilePicture_ProfilePictureType() {
	   cppHandle = init_protobuf_array_UIElement_UserElement_ProfilePicture_ProfilePictureType();
	}

	/**
	 * Fills a temporary wrapper by value with each element, then hands its handle to the init
	 * overload. A null array passes 0 instead.
	 */
	public protobuf_array_UIElement_UserElement_ProfilePicture_ProfilePictureType( UIElement_UserElement_ProfilePicture_ProfilePictureType[] obj) {
			long arrcppHandle = 0;
			if(obj != null) {
				protobuf_array_UIElement_UserElement_ProfilePicture_ProfilePictureType arr = new protobuf_array_UIElement_UserElement_ProfilePicture_ProfilePictureType();
	      		arr.nxJavaArrayToCPPObject(obj);
				arrcppHandle = arr.getcppHandle();
			}
	   		this.cppHandle = init_protobuf_array_UIElement_UserElement_ProfilePicture_ProfilePictureType(arrcppHandle);
	}
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_UIElement_UserElement_ProfilePicture_ProfilePictureType();
	private native long init_protobuf_array_UIElement_UserElement_ProfilePicture_ProfilePictureType(long arrcppHandle);


	public int getlength()
	{
	    return  native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	public  UIElement_UserElement_ProfilePicture_ProfilePictureType  at(int index) {
	    	int enumValue= native_at(cppHandle,index);
		return UIElement_UserElement_ProfilePicture_ProfilePictureType.getEnumFromOrdinal(enumValue);
	}
	private native int native_at(long cppHandle, int index);

	public UIElement_UserElement_ProfilePicture_ProfilePictureType   get(int index) {
	    	int enumValue= native_get(cppHandle,index);
		return UIElement_UserElement_ProfilePicture_ProfilePictureType.getEnumFromOrdinal(enumValue);
	}
	private native int native_get(long cppHandle, int index);

	/**
	 * The ordinal is read from obj before the native call, so a null constant throws
	 * NullPointerException here. The same holds for every push, pushAsValue, indexOf and replace
	 * in this class.
	 */
	public void push(int index, UIElement_UserElement_ProfilePicture_ProfilePictureType obj) {
		 native_push(cppHandle, index, obj.ordinal());
	}
	private native void native_push(long cppHandle, int index , int obj);


	public void push(UIElement_UserElement_ProfilePicture_ProfilePictureType obj) {
	   	 native_push(cppHandle, obj.ordinal());
	}
	private native void native_push(long cppHandle, int obj);

	public void pushAsValue(UIElement_UserElement_ProfilePicture_ProfilePictureType obj) {
	   	 native_pushAsValue(cppHandle, obj.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int obj);

	public void pushAsValue(int index,UIElement_UserElement_ProfilePicture_ProfilePictureType obj) {
	   	 native_pushAsValue(cppHandle, index,obj.ordinal());
	}
	private native void native_pushAsValue(long cppHandle , int index ,int obj);



	public int indexOf(UIElement_UserElement_ProfilePicture_ProfilePictureType obj) {
	   	return native_indexOf(cppHandle,obj.ordinal());
	}
	private native int native_indexOf(long cppHandle, int obj);


	public void erase( int startIndex, int endIndex) {
       		 native_erase(cppHandle, startIndex, endIndex);
	}
	private native void native_erase(long cppHandle, int startIndex, int endIndex);

	/**
	 * A null source is sent as handle 0 rather than being rejected in Java.
	 */
	public void CopyFrom(protobuf_array_UIElement_UserElement_ProfilePicture_ProfilePictureType obj) {
		long arrcppHandle = 0;
		if(obj != null ) {
			arrcppHandle = obj.getcppHandle();
		}
	 	native_CopyFrom(cppHandle, arrcppHandle);
	}
	private native void native_CopyFrom(long cppHandle, long arrcppHandle);

	public void clear() {
	      native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);


	public void replace(int index, UIElement_UserElement_ProfilePicture_ProfilePictureType obj) {
	      native_replace(cppHandle , index ,obj.ordinal() );
	}
	private native void native_replace(long cppHandle, int index , int obj);

	/**
	 * Native code returns a handle to the removed range, and 0 becomes null. Any other handle is
	 * wrapped and converted with deleteAfterCopy true, which frees that temporary native array and
	 * leaves the caller only Java values.
	 */
	public  UIElement_UserElement_ProfilePicture_ProfilePictureType[] splice(int startIndex,int endIndex) {
			long arrcppHandle = native_splice(cppHandle, startIndex, endIndex);
			if(arrcppHandle == 0) {
				return null;
			}
			NXDatatype datatype = new NXDatatype(arrcppHandle);
			protobuf_array_UIElement_UserElement_ProfilePicture_ProfilePictureType array = new protobuf_array_UIElement_UserElement_ProfilePicture_ProfilePictureType(datatype);
			return  array.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int startIndex, int endIndex);

	/**
	 * Frees the native storage but leaves cppHandle unchanged, which is why nxCPPObjectToJavaArray
	 * zeros the field itself right after calling this.
	 */
	public void delete() {
		native_delete(cppHandle);

	}
	private native void native_delete(long cppHandle);
	/**
	 * Sizes the result from getlength, then reads each slot with get. For a native length of 3,
	 * res[0..2] hold getEnumFromOrdinal of the three stored ints, and a length of 0 gives an empty
	 * array. getlength is called again on each loop test.
	 */
	public  UIElement_UserElement_ProfilePicture_ProfilePictureType[] nxCPPObjectToJavaArray(boolean deleteAfterCopy) {
		UIElement_UserElement_ProfilePicture_ProfilePictureType[] res = new UIElement_UserElement_ProfilePicture_ProfilePictureType[getlength()];
		for(int indx = 0; indx < getlength(); ++indx ) {
			res[indx] = get(indx);
		}
		if(deleteAfterCopy){
			delete();
			this.cppHandle = 0;
		}

		return res;
	}
	/**
	 * Appends the elements in index order through pushAsValue. A null array throws
	 * NullPointerException on val.length, and a null element throws it on ordinal().
	 */
	public void nxJavaArrayToCPPObject( UIElement_UserElement_ProfilePicture_ProfilePictureType[] val) {
		for(int indx = 0; indx < val.length; ++indx ) {
			this.pushAsValue(val[indx]);
		}
	}

}
