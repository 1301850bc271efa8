/*
 * Wraps a native array of ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader
 * objects behind a long handle. Each element is passed across as its own handle, with null as 0,
 * and each returned pointer is wrapped in a new element object over an NXDatatype. The plain forms
 * (at, get, push, replace) only move handles. The AsValue forms add a step: getAsValue calls
 * NXPopulateCPPToJObject(true) on the new wrapper, and pushAsValue calls WrapJObjectToCpp on the
 * element before its handle is read. Conversions between Java arrays and the native array,
 * including splice, go through the AsValue forms.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader {
    /**
     * Native array handle given to every native method; left at 0 by the NXType constructor and
     * cleared to 0 after nxCPPObjectToJavaArray(true) deletes the array.
     */
    private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	public int length;

    /**
     * Reuses the handle inside dtype, so this wrapper and dtype share one native object; splice
     * depends on this to wrap its result.
     */
    public protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader(NXDatatype dtype){
        cppHandle=dtype.getcppHandle();
	}

    public protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader(NXType type){
		_nxtype=type;
		return;
	}

    public protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader(){
        cppHandle = init_protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader();
    }

    /**
     * For a non-null array a temporary wrapper is filled element by element with pushAsValue, and
     * its handle is handed to the one-argument native init; for null, init receives 0.
     */
    public protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader(ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader[] userJavaArray) {
		if(userJavaArray!=null){
			protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader jObj= new protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader();
			jObj.nxJavaArrayToCPPObject(userJavaArray);
			cppHandle = init_protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader(jObj.getcppHandle());
		}else{
			cppHandle = init_protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader(0);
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


	private native long init_protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader();

	private native long init_protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader(long x);


	public int getlength() {

        return native_getlength(cppHandle);

	}
	private native int native_getlength(long cppHandle);

	/**
	 * A 0 pointer gives null; otherwise the element wrapper is built directly over the pointer,
	 * with no populate call.
	 */
	public ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader at(int x) {

        long tmpDatatypePointer= native_at(cppHandle, x);
        if(tmpDatatypePointer==0)
            return null;
        NXDatatype tmpDatatypeInstance = new NXDatatype(tmpDatatypePointer);
        ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader tmpJavaDatatype = new ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader(tmpDatatypeInstance);
        return tmpJavaDatatype;

	}
	private native long native_at(long cppHandle, int x);

	public ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader get(int x) {

        long tmpDatatypePointer= native_get(cppHandle, x);
        if(tmpDatatypePointer==0)
            return null;
        NXDatatype tmpDatatypeInstance = new NXDatatype(tmpDatatypePointer);
        ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader tmpJavaDatatype = new ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader(tmpDatatypeInstance);
        return tmpJavaDatatype;

	}
	private native long native_get(long cppHandle, int x);

	/**
	 * Differs from get only in calling NXPopulateCPPToJObject(true) on the new wrapper before
	 * returning it.
	 */
	public ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader getAsValue(int x) {

        long tmpDatatypePointer= native_getAsValue(cppHandle, x);
        if(tmpDatatypePointer==0)
            return null;
        NXDatatype tmpDatatypeInstance = new NXDatatype(tmpDatatypePointer);
        ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader tmpJavaDatatype = new ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader(tmpDatatypeInstance);
        tmpJavaDatatype.NXPopulateCPPToJObject(true);
        return tmpJavaDatatype;

	}
	private native long native_getAsValue(long cppHandle, int x);

	/**
	 * The element's handle is read as it stands, with no WrapJObjectToCpp call first; null is sent
	 * as 0.
	 */
	public void push(int x, ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader y) {

        native_push(cppHandle, x, (y == null) ? 0 : y.getcppHandle());

	}
	private native void native_push(long cppHandle, int x, long y);

	public void push(ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader x) {

        native_push(cppHandle, (x == null) ? 0 : x.getcppHandle());

	}
	private native void native_push(long cppHandle, long x);

	/**
	 * The order matters: WrapJObjectToCpp is called before getcppHandle, so the handle sent is the
	 * one the element holds after that call.
	 */
	public void pushAsValue(ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader x) {

        if(x!=null)
        {
        x.WrapJObjectToCpp();
        }
        native_pushAsValue(cppHandle, (x == null) ? 0 : x.getcppHandle());

	}
	private native void native_pushAsValue(long cppHandle, long x);

	public void pushAsValue(int x, ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader y) {

        if(y!=null)
        {
        y.WrapJObjectToCpp();
        }
        native_pushAsValue(cppHandle, x, (y == null) ? 0 : y.getcppHandle());

	}
	private native void native_pushAsValue(long cppHandle, int x, long y);

	/**
	 * A null argument is searched for as handle 0, and the native result is returned as is.
	 */
	public int indexOf(ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader x) {

        return native_indexOf(cppHandle, (x == null) ? 0 : x.getcppHandle());

	}
	private native int native_indexOf(long cppHandle, long x);

	public void erase(int x, int y) {

        native_erase(cppHandle, x, y);

	}
	private native void native_erase(long cppHandle, int x, int y);

	/**
	 * A null source is passed as handle 0; the copy itself happens on the native side.
	 */
	public void CopyFrom(protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader y) {

        native_CopyFrom(cppHandle, (y == null) ? 0 : y.getcppHandle());

	}
	private native void native_CopyFrom(long cppHandle, long y);

	public void clear() {

        native_clear(cppHandle);

	}
	private native void native_clear(long cppHandle);

	/**
	 * Like push, replace passes the element's current handle without calling WrapJObjectToCpp, and
	 * null as 0.
	 */
	public void replace(int x, ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader y){

        native_replace(cppHandle, x, (y == null) ? 0 : y.getcppHandle());

	}
	private native void native_replace(long cppHandle, int x, long y);

	/**
	 * The two ints go to the native splice unchanged; a 0 pointer returns null, otherwise the
	 * result is wrapped, read out with getAsValue and deleted.
	 */
	public ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader[] splice(int x, int y) {

    long tmpDatatypePointer= native_splice(cppHandle, x, y);
    if(tmpDatatypePointer==0)
        return null;
    NXDatatype tmpDatatypeInstance = new NXDatatype(tmpDatatypePointer);
    protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader tmpJavaDatatype = new protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader(tmpDatatypeInstance);
    ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader[] splitedArray =  tmpJavaDatatype.nxCPPObjectToJavaArray(true);

    return splitedArray;

	}
	private native long native_splice(long cppHandle, int x, int y);

	/**
	 * Deletes the native array but leaves cppHandle unchanged; only nxCPPObjectToJavaArray clears
	 * it afterwards.
	 */
	public void delete(){
       native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * getlength() fixes the array size, e.g. 4 gives getAsValue(0) through getAsValue(3); if
     * needToDeleteCPPObject is true the native array is deleted and cppHandle set to 0.
     */
    public ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader[] nxCPPObjectToJavaArray(boolean needToDeleteCPPObject) {
		int i=0;
		ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader[] userJavaArray= new ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader[getlength()];
		for(i=0; i<getlength();i++ ) {
			userJavaArray[i] = getAsValue(i);
		}
		if(needToDeleteCPPObject) {
			delete();
			cppHandle = 0;
		}
        return  userJavaArray;
	}

	/**
	 * A null element is pushed as handle 0; a null array throws NullPointerException when its
	 * length is read.
	 */
	public void nxJavaArrayToCPPObject(ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader[] userJavaArray) {
		int i=0;
		for(i=0; i<userJavaArray.length;i++ ) {
			pushAsValue(userJavaArray[i]);
		}
	}
}
