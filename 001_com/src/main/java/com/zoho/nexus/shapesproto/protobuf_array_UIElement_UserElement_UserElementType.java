/*
 * Wraps a native array of UserElementType enum values behind a long handle, forwarding each call
 * to a native method that takes the handle first. Writers send the constant's ordinal, and readers
 * map the native int back through getEnumFromOrdinal, so reordering the enum's constants changes
 * the ints sent. The array constructor fills native storage through nxJavaArrayToCPPObject. splice
 * turns a removed range into a Java array through nxCPPObjectToJavaArray, which frees the
 * temporary native copy.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class  protobuf_array_UIElement_UserElement_UserElementType {
	/**
	 * Handle to the native array, used by every native call. It is 0 after the NXType constructor
	 * or after nxCPPObjectToJavaArray deletes with deleteAfterCopy.
	 */
	private long cppHandle;
	
	private NXType _nxtype =  NXType.PTR;
	public int length;
	/**
	 * Reuses the given native handle rather than allocating a new array.
	 */
	public protobuf_array_UIElement_UserElement_UserElementType(NXDatatype datatype) {
		this.cppHandle = datatype.getcppHandle();
	}
	/**
	 * Records the type only, so cppHandle keeps its default of 0.
	 */
	public protobuf_array_UIElement_UserElement_UserElementType(NXType type) {
		this._nxtype = type;
	}
	public protobuf_array_UIElement_UserElement_UserElementType() {
	   cppHandle = init_protobuf_array_UIElement_UserElement_UserElementType();
	}

	/**
	 * Pushes each element by value into a temporary wrapper and initialises this wrapper from that
	 * handle. A null argument sends 0.
	 */
	public protobuf_array_UIElement_UserElement_UserElementType( UIElement_UserElement_UserElementType[] obj) {
			long arrcppHandle = 0;
			if(obj != null) {
				protobuf_array_UIElement_UserElement_UserElementType arr = new protobuf_array_UIElement_UserElement_UserElementType();
	      		arr.nxJavaArrayToCPPObject(obj);
				arrcppHandle = arr.getcppHandle();
			}
	   		this.cppHandle = init_protobuf_array_UIElement_UserElement_UserElementType(arrcppHandle);
	}
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_UIElement_UserElement_UserElementType();
	private native long init_protobuf_array_UIElement_UserElement_UserElementType(long arrcppHandle);


	public int getlength()
	{
	    return  native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	public  UIElement_UserElement_UserElementType  at(int index) {
	    	int enumValue= native_at(cppHandle,index);
		return UIElement_UserElement_UserElementType.getEnumFromOrdinal(enumValue);
	}
	private native int native_at(long cppHandle, int index);

	public UIElement_UserElement_UserElementType   get(int index) {
	    	int enumValue= native_get(cppHandle,index);
		return UIElement_UserElement_UserElementType.getEnumFromOrdinal(enumValue);
	}
	private native int native_get(long cppHandle, int index);

	/**
	 * obj.ordinal() is evaluated before the native call, so a null constant throws
	 * NullPointerException. For example, a constant with ordinal 2 is sent as the int 2, and get
	 * later returns getEnumFromOrdinal(2).
	 */
	public void push(int index, UIElement_UserElement_UserElementType obj) {
		 native_push(cppHandle, index, obj.ordinal());
	}
	private native void native_push(long cppHandle, int index , int obj);


	public void push(UIElement_UserElement_UserElementType obj) {
	   	 native_push(cppHandle, obj.ordinal());
	}
	private native void native_push(long cppHandle, int obj);

	public void pushAsValue(UIElement_UserElement_UserElementType obj) {
	   	 native_pushAsValue(cppHandle, obj.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int obj);

	public void pushAsValue(int index,UIElement_UserElement_UserElementType obj) {
	   	 native_pushAsValue(cppHandle, index,obj.ordinal());
	}
	private native void native_pushAsValue(long cppHandle , int index ,int obj);



	public int indexOf(UIElement_UserElement_UserElementType obj) {
	   	return native_indexOf(cppHandle,obj.ordinal());
	}
	private native int native_indexOf(long cppHandle, int obj);


	public void erase( int startIndex, int endIndex) {
       		 native_erase(cppHandle, startIndex, endIndex);
	}
	private native void native_erase(long cppHandle, int startIndex, int endIndex);

	/**
	 * A null source maps to handle 0 instead of an exception.
	 */
	public void CopyFrom(protobuf_array_UIElement_UserElement_UserElementType obj) {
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


	public void replace(int index, UIElement_UserElement_UserElementType obj) {
	      native_replace(cppHandle , index ,obj.ordinal() );
	}
	private native void native_replace(long cppHandle, int index , int obj);

	/**
	 * A zero handle from native becomes null. Otherwise the removed range is wrapped and converted
	 * with deleteAfterCopy true, so the temporary native array is deleted and its handle zeroed.
	 */
	public  UIElement_UserElement_UserElementType[] splice(int startIndex,int endIndex) {
			long arrcppHandle = native_splice(cppHandle, startIndex, endIndex);
			if(arrcppHandle == 0) {
				return null;
			}
			NXDatatype datatype = new NXDatatype(arrcppHandle);
			protobuf_array_UIElement_UserElement_UserElementType array = new protobuf_array_UIElement_UserElement_UserElementType(datatype);
			return  array.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int startIndex, int endIndex);

	/**
	 * Calls native deletion but does not clear cppHandle, so nxCPPObjectToJavaArray sets it to 0
	 * itself.
	 */
	public void delete() {
		native_delete(cppHandle);

	}
	private native void native_delete(long cppHandle);
	/**
	 * Allocates getlength() slots and decodes each stored int with get. A native length of 0
	 * yields an empty array. The loop re-queries getlength on every test.
	 */
	public  UIElement_UserElement_UserElementType[] nxCPPObjectToJavaArray(boolean deleteAfterCopy) {
		UIElement_UserElement_UserElementType[] res = new UIElement_UserElement_UserElementType[getlength()];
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
	 * Adds elements in order via pushAsValue. A null array or a null element throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject( UIElement_UserElement_UserElementType[] val) {
		for(int indx = 0; indx < val.length; ++indx ) {
			this.pushAsValue(val[indx]);
		}
	}

}
