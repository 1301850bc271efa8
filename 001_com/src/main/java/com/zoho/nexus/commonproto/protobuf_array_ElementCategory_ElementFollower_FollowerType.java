/*
 * Wraps a native array of ElementCategory_ElementFollower_FollowerType enum values behind a long
 * handle. Each value crosses to the native side as its ordinal int and comes back through
 * getEnumFromOrdinal. Every instance method hands cppHandle to a private native method, so the
 * handle must be set first, by the no-argument or array constructor or by setcppHandle. Java
 * arrays come in through nxJavaArrayToCPPObject and go out through nxCPPObjectToJavaArray, which
 * splice also uses to copy and free its native result.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementFollower_FollowerType {
    /**
     * Handle passed to every native call; it stays 0 after the NXType constructor and is reset to
     * 0 once nxCPPObjectToJavaArray frees the native array.
     */
    private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	public int length;

    /**
     * Adopts dtype's handle, so this wrapper and dtype refer to the same native object; splice
     * relies on this to wrap the pointer it gets back.
     */
    public protobuf_array_ElementCategory_ElementFollower_FollowerType(NXDatatype dtype){
        cppHandle=dtype.getcppHandle();
	}

    public protobuf_array_ElementCategory_ElementFollower_FollowerType(NXType type){
		_nxtype=type;
		return;
	}

    public protobuf_array_ElementCategory_ElementFollower_FollowerType(){
        cppHandle = init_protobuf_array_ElementCategory_ElementFollower_FollowerType();
    }

    /**
     * A null array reaches the one-argument native init as handle 0; otherwise the values are
     * first pushed, in array order, into a temporary wrapper whose handle is then given to that
     * init.
     */
    public protobuf_array_ElementCategory_ElementFollower_FollowerType(ElementCategory_ElementFollower_FollowerType[] userJavaArray) {
		if(userJavaArray!=null){
			protobuf_array_ElementCategory_ElementFollower_FollowerType jObj= new protobuf_array_ElementCategory_ElementFollower_FollowerType();
			jObj.nxJavaArrayToCPPObject(userJavaArray);
			cppHandle = init_protobuf_array_ElementCategory_ElementFollower_FollowerType(jObj.getcppHandle());
		}else{
			cppHandle = init_protobuf_array_ElementCategory_ElementFollower_FollowerType(0);
		}
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long c)
	{
		 cppHandle = c;
	}


	private native long init_protobuf_array_ElementCategory_ElementFollower_FollowerType();

	private native long init_protobuf_array_ElementCategory_ElementFollower_FollowerType(long x);


	public int getlength() {

        return native_getlength(cppHandle);

	}
	private native int native_getlength(long cppHandle);

	public ElementCategory_ElementFollower_FollowerType at(int x) {

        return ElementCategory_ElementFollower_FollowerType.getEnumFromOrdinal(native_at(cppHandle, x));

	}
	private native int native_at(long cppHandle, int x);

	public ElementCategory_ElementFollower_FollowerType get(int x) {

        return ElementCategory_ElementFollower_FollowerType.getEnumFromOrdinal(native_get(cppHandle, x));

	}
	private native int native_get(long cppHandle, int x);

	/**
	 * The value crosses as y.ordinal(), so a null y throws NullPointerException before any native
	 * call; push, pushAsValue, indexOf and replace all behave this way.
	 */
	public void push(int x, ElementCategory_ElementFollower_FollowerType y) {

        native_push(cppHandle, x, y.ordinal());

	}
	private native void native_push(long cppHandle, int x, int y);

	public void push(ElementCategory_ElementFollower_FollowerType x) {

        native_push(cppHandle, x.ordinal());

	}
	private native void native_push(long cppHandle, int x);

	public void pushAsValue(ElementCategory_ElementFollower_FollowerType x) {

        native_pushAsValue(cppHandle, x.ordinal());

	}
	private native void native_pushAsValue(long cppHandle, int x);

	public void pushAsValue(int x, ElementCategory_ElementFollower_FollowerType y) {

        native_pushAsValue(cppHandle, x, y.ordinal());

	}
	private native void native_pushAsValue(long cppHandle, int x, int y);

	public int indexOf(ElementCategory_ElementFollower_FollowerType x) {

        return native_indexOf(cppHandle, x.ordinal());

	}
	private native int native_indexOf(long cppHandle, int x);

	public void erase(int x, int y) {

        native_erase(cppHandle, x, y);

	}
	private native void native_erase(long cppHandle, int x, int y);

	public void CopyFrom(protobuf_array_ElementCategory_ElementFollower_FollowerType y) {

        native_CopyFrom(cppHandle, (y == null) ? 0 : y.getcppHandle());

	}
	private native void native_CopyFrom(long cppHandle, long y);

	public void clear() {

        native_clear(cppHandle);

	}
	private native void native_clear(long cppHandle);

	public void replace(int x, ElementCategory_ElementFollower_FollowerType y){

        native_replace(cppHandle, x, y.ordinal());

	}
	private native void native_replace(long cppHandle, int x, int y);

	/**
	 * A 0 pointer from the native side yields null; otherwise the pointer is wrapped, its elements
	 * are copied out and the native result is deleted by nxCPPObjectToJavaArray(true).
	 */
	public ElementCategory_ElementFollower_FollowerType[] splice(int x, int y) {

    long tmpDatatypePointer= native_splice(cppHandle, x, y);
    if(tmpDatatypePointer==0)
        return null;
    NXDatatype tmpDatatypeInstance = new NXDatatype(tmpDatatypePointer);
    protobuf_array_ElementCategory_ElementFollower_FollowerType tmpJavaDatatype = new protobuf_array_ElementCategory_ElementFollower_FollowerType(tmpDatatypeInstance);
    ElementCategory_ElementFollower_FollowerType[] splitedArray =  tmpJavaDatatype.nxCPPObjectToJavaArray(true);

    return splitedArray;

	}
	private native long native_splice(long cppHandle, int x, int y);

	public void delete(){
       native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Sizes the result by getlength() and fills it with get, e.g. a length of 3 reads get(0),
     * get(1), get(2); with needToDeleteCPPObject true the native array is deleted and cppHandle
     * zeroed, so later calls pass 0 instead of the freed handle.
     */
    public ElementCategory_ElementFollower_FollowerType[] nxCPPObjectToJavaArray(boolean needToDeleteCPPObject) {
		int i=0;
		ElementCategory_ElementFollower_FollowerType[] userJavaArray= new ElementCategory_ElementFollower_FollowerType[getlength()];
		for(i=0; i<getlength();i++ ) {
			userJavaArray[i] = get(i);
		}
		if(needToDeleteCPPObject) {
			delete();
			cppHandle = 0;
		}
        return  userJavaArray;
	}

	/**
	 * A null array throws NullPointerException at userJavaArray.length, and a null element throws
	 * at ordinal() inside pushAsValue.
	 */
	public void nxJavaArrayToCPPObject(ElementCategory_ElementFollower_FollowerType[] userJavaArray) {
		int i=0;
		for(i=0; i<userJavaArray.length;i++ ) {
			pushAsValue(userJavaArray[i]);
		}
	}
}
