/*
 * Wraps a native array of ElementCategory_ElementFollower_PlaceholderData objects behind a long
 * handle. Elements cross the native boundary as their own handles, with null sent as 0, and come
 * back as wrappers built over the returned pointers. Reads come in two forms: at and get only wrap
 * the element pointer, while getAsValue also calls NXPopulateCPPToJObject(true) on the wrapper.
 * Writes mirror this: push passes the element's current handle, while pushAsValue first calls
 * WrapJObjectToCpp on it. The Java-array paths (array constructor, nxJavaArrayToCPPObject,
 * nxCPPObjectToJavaArray, splice) use only the AsValue forms.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementFollower_PlaceholderData {
    /**
     * Handle passed to every native call; 0 after the NXType constructor and after
     * nxCPPObjectToJavaArray(true) has deleted the native array.
     */
    private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	public int length;

    /**
     * Takes over dtype's handle rather than creating a native array, which is how splice wraps the
     * pointer it receives.
     */
    public protobuf_array_ElementCategory_ElementFollower_PlaceholderData(NXDatatype dtype){
        cppHandle=dtype.getcppHandle();
	}

    public protobuf_array_ElementCategory_ElementFollower_PlaceholderData(NXType type){
		_nxtype=type;
		return;
	}

    public protobuf_array_ElementCategory_ElementFollower_PlaceholderData(){
        cppHandle = init_protobuf_array_ElementCategory_ElementFollower_PlaceholderData();
    }

    /**
     * With a non-null array, each element goes through pushAsValue into a temporary wrapper in
     * array order, and that wrapper's handle seeds the one-argument native init; a null array
     * seeds it with 0.
     */
    public protobuf_array_ElementCategory_ElementFollower_PlaceholderData(ElementCategory_ElementFollower_PlaceholderData[] userJavaArray) {
		if(userJavaArray!=null){
			protobuf_array_ElementCategory_ElementFollower_PlaceholderData jObj= new protobuf_array_ElementCategory_ElementFollower_PlaceholderData();
			jObj.nxJavaArrayToCPPObject(userJavaArray);
			cppHandle = init_protobuf_array_ElementCategory_ElementFollower_PlaceholderData(jObj.getcppHandle());
		}else{
			cppHandle = init_protobuf_array_ElementCategory_ElementFollower_PlaceholderData(0);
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


	private native long init_protobuf_array_ElementCategory_ElementFollower_PlaceholderData();

	private native long init_protobuf_array_ElementCategory_ElementFollower_PlaceholderData(long x);


	public int getlength() {

        return native_getlength(cppHandle);

	}
	private native int native_getlength(long cppHandle);

	public ElementCategory_ElementFollower_PlaceholderData at(int x) {

        long tmpDatatypePointer= native_at(cppHandle, x);
        if(tmpDatatypePointer==0)
            return null;
        NXDatatype tmpDatatypeInstance = new NXDatatype(tmpDatatypePointer);
        ElementCategory_ElementFollower_PlaceholderData tmpJavaDatatype = new ElementCategory_ElementFollower_PlaceholderData(tmpDatatypeInstance);
        return tmpJavaDatatype;

	}
	private native long native_at(long cppHandle, int x);

	/**
	 * Returns null when the native pointer is 0; otherwise the wrapper is built straight over the
	 * element pointer, with no populate step.
	 */
	public ElementCategory_ElementFollower_PlaceholderData get(int x) {

        long tmpDatatypePointer= native_get(cppHandle, x);
        if(tmpDatatypePointer==0)
            return null;
        NXDatatype tmpDatatypeInstance = new NXDatatype(tmpDatatypePointer);
        ElementCategory_ElementFollower_PlaceholderData tmpJavaDatatype = new ElementCategory_ElementFollower_PlaceholderData(tmpDatatypeInstance);
        return tmpJavaDatatype;

	}
	private native long native_get(long cppHandle, int x);

	/**
	 * Same lookup as get, but the new wrapper also gets NXPopulateCPPToJObject(true) before it is
	 * returned; nxCPPObjectToJavaArray reads elements this way.
	 */
	public ElementCategory_ElementFollower_PlaceholderData getAsValue(int x) {

        long tmpDatatypePointer= native_getAsValue(cppHandle, x);
        if(tmpDatatypePointer==0)
            return null;
        NXDatatype tmpDatatypeInstance = new NXDatatype(tmpDatatypePointer);
        ElementCategory_ElementFollower_PlaceholderData tmpJavaDatatype = new ElementCategory_ElementFollower_PlaceholderData(tmpDatatypeInstance);
        tmpJavaDatatype.NXPopulateCPPToJObject(true);
        return tmpJavaDatatype;

	}
	private native long native_getAsValue(long cppHandle, int x);

	public void push(int x, ElementCategory_ElementFollower_PlaceholderData y) {

        native_push(cppHandle, x, (y == null) ? 0 : y.getcppHandle());

	}
	private native void native_push(long cppHandle, int x, long y);

	public void push(ElementCategory_ElementFollower_PlaceholderData x) {

        native_push(cppHandle, (x == null) ? 0 : x.getcppHandle());

	}
	private native void native_push(long cppHandle, long x);

	/**
	 * WrapJObjectToCpp runs before getcppHandle is read, so the handle passed on is whatever the
	 * element holds after that call; a null element skips it and is sent as 0.
	 */
	public void pushAsValue(ElementCategory_ElementFollower_PlaceholderData x) {

        if(x!=null)
        {
        x.WrapJObjectToCpp();
        }
        native_pushAsValue(cppHandle, (x == null) ? 0 : x.getcppHandle());

	}
	private native void native_pushAsValue(long cppHandle, long x);

	public void pushAsValue(int x, ElementCategory_ElementFollower_PlaceholderData y) {

        if(y!=null)
        {
        y.WrapJObjectToCpp();
        }
        native_pushAsValue(cppHandle, x, (y == null) ? 0 : y.getcppHandle());

	}
	private native void native_pushAsValue(long cppHandle, int x, long y);

	/**
	 * A null argument is looked up as handle 0; the returned index comes unchanged from the native
	 * side.
	 */
	public int indexOf(ElementCategory_ElementFollower_PlaceholderData x) {

        return native_indexOf(cppHandle, (x == null) ? 0 : x.getcppHandle());

	}
	private native int native_indexOf(long cppHandle, long x);

	public void erase(int x, int y) {

        native_erase(cppHandle, x, y);

	}
	private native void native_erase(long cppHandle, int x, int y);

	public void CopyFrom(protobuf_array_ElementCategory_ElementFollower_PlaceholderData y) {

        native_CopyFrom(cppHandle, (y == null) ? 0 : y.getcppHandle());

	}
	private native void native_CopyFrom(long cppHandle, long y);

	public void clear() {

        native_clear(cppHandle);

	}
	private native void native_clear(long cppHandle);

	public void replace(int x, ElementCategory_ElementFollower_PlaceholderData y){

        native_replace(cppHandle, x, (y == null) ? 0 : y.getcppHandle());

	}
	private native void native_replace(long cppHandle, int x, long y);

	/**
	 * Both ints are passed through unchanged; a 0 result gives null, any other pointer is wrapped,
	 * copied out with getAsValue and then deleted.
	 */
	public ElementCategory_ElementFollower_PlaceholderData[] splice(int x, int y) {

    long tmpDatatypePointer= native_splice(cppHandle, x, y);
    if(tmpDatatypePointer==0)
        return null;
    NXDatatype tmpDatatypeInstance = new NXDatatype(tmpDatatypePointer);
    protobuf_array_ElementCategory_ElementFollower_PlaceholderData tmpJavaDatatype = new protobuf_array_ElementCategory_ElementFollower_PlaceholderData(tmpDatatypeInstance);
    ElementCategory_ElementFollower_PlaceholderData[] splitedArray =  tmpJavaDatatype.nxCPPObjectToJavaArray(true);

    return splitedArray;

	}
	private native long native_splice(long cppHandle, int x, int y);

	public void delete(){
       native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * The array is sized by getlength() before the loop, e.g. length 2 gives getAsValue(0) and
     * getAsValue(1); after deletion cppHandle is set to 0 so this wrapper no longer passes the
     * freed handle.
     */
    public ElementCategory_ElementFollower_PlaceholderData[] nxCPPObjectToJavaArray(boolean needToDeleteCPPObject) {
		int i=0;
		ElementCategory_ElementFollower_PlaceholderData[] userJavaArray= new ElementCategory_ElementFollower_PlaceholderData[getlength()];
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
	 * Null elements are accepted and pushed as handle 0, but a null array throws
	 * NullPointerException at userJavaArray.length.
	 */
	public void nxJavaArrayToCPPObject(ElementCategory_ElementFollower_PlaceholderData[] userJavaArray) {
		int i=0;
		for(i=0; i<userJavaArray.length;i++ ) {
			pushAsValue(userJavaArray[i]);
		}
	}
}
