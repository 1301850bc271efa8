/*
 * Holds a native array of SplitTitleTwoContentImage slide elements through a single long handle.
 * Each public method converts its Java arguments to handles, with 0 for null, and calls a private
 * native counterpart with the array's handle first. Element wrappers returned by at and get only
 * carry a handle, while getAsValue also runs NXPopulateCPPToJObject(true) on the wrapper.
 * pushAsValue calls WrapJObjectToCpp before reading the element's handle, and push does not. Bulk
 * conversion runs through nxJavaArrayToCPPObject, which pushes by value, and
 * nxCPPObjectToJavaArray, which reads by value and can delete the native array. The array
 * constructor uses the first, and splice uses the second.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage {
    /**
     * Address of the native array given to each native call; 0 before init, after a disposing
     * conversion, or when constructed from an NXType.
     */
    private long cppHandle;
    /**
     * Starts as PTR; the NXType constructor is the only place it changes.
     */
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Reuses the handle inside nxdt instead of creating a native array; splice wraps its native
     * result this way.
     */
    public  protobuf_array_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage(NXDatatype nxdt) {
        cppHandle = nxdt.getcppHandle();
    }

    /**
     * Sets only the type; cppHandle is left at 0, and native calls receive 0 until setcppHandle
     * provides a handle.
     */
    public protobuf_array_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage( NXType _nxtype) {
        this._nxtype = _nxtype;
    }


    /**
     * Creates an empty native array through the no-argument init.
     */
    public protobuf_array_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage() {
        cppHandle = init_protobuf_array_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage();
    }
    /**
     * Copies the Java elements by value into a temporary native array, then builds this array from
     * that temporary's handle through the one-argument init. For example, two elements give two
     * pushAsValue calls, then one init call. A null array means init receives 0.
     */
    public protobuf_array_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage(SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage[] arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null){
            protobuf_array_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage objarg1 = new protobuf_array_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage();
            objarg1.nxJavaArrayToCPPObject(arg1);
            arg_cpphandle1 = objarg1.getcppHandle();

        }
        cppHandle = init_protobuf_array_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage(arg_cpphandle1);
    }

    public long getcppHandle() {
        return cppHandle;
    }


    /**
     * Overwrites the stored handle; nothing is passed to native code.
     */
    public void setcppHandle(long handle) {
        cppHandle = handle;
    }

    private native long init_protobuf_array_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage();
    private native long init_protobuf_array_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage(long jdtype);

    /**
     * Not cached; every call asks native code for the count.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppObj);

    /**
     * The wrapper holds only the returned handle and is not populated, as in get; a 0 result gives
     * null.
     */
    public SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage at(int index) {
        long returnutil = native_at(cppHandle,index);
        if(returnutil == 0l){
            return null;
        }
        NXDatatype dtypedatatypeutil = new NXDatatype(returnutil);
        return new SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage(dtypedatatypeutil);
    }
    private native long native_at(long cppObj,int index);

    public SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage get(int index) {
        long returnutil = native_get(cppHandle,index);
        if(returnutil == 0l){
            return null;
        }
        NXDatatype dtypedatatypeutil = new NXDatatype(returnutil);
        return new SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage(dtypedatatypeutil);
    }
    private native long native_get(long cppObj,int index);

    /**
     * Calls NXPopulateCPPToJObject(true) on the wrapper before returning it, which at and get do
     * not; null is returned for a 0 handle.
     */
    public SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage getAsValue(int index) {
        long returnutil = native_getAsValue(cppHandle,index);
        if(returnutil == 0l){
            return null;
        }
        NXDatatype dtypedatatypeutil = new NXDatatype(returnutil);
        SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage returnobjutil = new  SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage(dtypedatatypeutil);
        returnobjutil.NXPopulateCPPToJObject(true);
        return returnobjutil;
    }
    private native long native_getAsValue(long cppObj,int index);

    /**
     * The element's handle goes through unchanged, with no WrapJObjectToCpp call; null goes
     * through as 0.
     */
    public void push(int index, SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null){
            arg_cpphandle1 = arg1.getcppHandle();
        }
        native_push(cppHandle, index,arg_cpphandle1);
    }
    private native void native_push(long cppObj, int index, long arg1);

    public void push(SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null){
            arg_cpphandle1 = arg1.getcppHandle();
        }
        native_push(cppHandle, arg_cpphandle1);
    }
    private native void native_push(long cppObj, long arg1);

    /**
     * Calling WrapJObjectToCpp before getcppHandle means the handle sent is whatever the element
     * holds after wrapping; a null element sends 0.
     */
    public void pushAsValue(SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null) {
            arg1.WrapJObjectToCpp();
            arg_cpphandle1 = arg1.getcppHandle();
        }
        native_pushAsValue(cppHandle, arg_cpphandle1);
    }
    private native void native_pushAsValue(long cppObj, long arg1);

    public void pushAsValue(int index, SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null) {
            arg1.WrapJObjectToCpp();
            arg_cpphandle1 = arg1.getcppHandle();
        }
        native_pushAsValue(cppHandle, index,arg_cpphandle1);
    }
    private native void native_pushAsValue(long cppObj, int index, long arg1);

    /**
     * Compares by handle, with 0 standing for a null element; the native index is returned as is.
     */
    public int indexOf(SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null){
            arg_cpphandle1 = arg1.getcppHandle();
        }
        return native_indexOf(cppHandle,arg_cpphandle1);
    }
    private native int native_indexOf(long cppObj,long arg1);

    public void erase(int arg1, int arg2) {
        native_erase(cppHandle,arg1,arg2);
    }
    private native void native_erase(long cppObj,int arg1,int arg2);

    /**
     * A null source gives handle 0 to the native copy.
     */
    public void CopyFrom(protobuf_array_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null){
            arg_cpphandle1 = arg1.getcppHandle();
        }
        native_CopyFrom(cppHandle,arg_cpphandle1);
    }
    private native void native_CopyFrom(long cppObj,long arg1);

    public void clear() {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppObj);

    /**
     * Replaces by handle without WrapJObjectToCpp; a null element is sent as 0.
     */
    public void replace(int index, SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null){
            arg_cpphandle1 = arg1.getcppHandle();
        }
        native_replace(cppHandle, index,arg_cpphandle1);
    }
    private native void native_replace(long cppObj, int index, long arg1);

    /**
     * Native code hands back a separate array. It is wrapped through the NXDatatype constructor
     * and converted with shouldDispose true, so it is deleted once copied. A 0 handle produces
     * null, not an empty array.
     */
    public SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage[] splice(int arg1, int arg2) {
        long returnutil = native_splice(cppHandle,arg1,arg2);
        if(returnutil == 0l){
            return null;
        }
        NXDatatype dtypedatatypeutil = new NXDatatype(returnutil);
        protobuf_array_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage objutil = new protobuf_array_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage(dtypedatatypeutil);
        return objutil.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppObj,int arg1,int arg2);

    /**
     * Frees the native array without clearing cppHandle; callers that go on using this wrapper
     * must reset the handle, as nxCPPObjectToJavaArray does.
     */
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppObj);

    /**
     * The result length comes from getlength, and each index is read with getAsValue. For 4 native
     * elements this returns 4 populated wrappers at indices 0 to 3, with null wherever native code
     * gives 0.
     */
    public SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage[] nxCPPObjectToJavaArray(boolean shouldDispose) {
        SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage[] dataarrayutil = new SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage[getlength()];
        for(int counter=0; counter < getlength() ; counter++){
            dataarrayutil[counter] = getAsValue(counter);
        }
        // After delete the handle is set to 0, so any later call passes 0 rather than the freed
        // address.
        if (shouldDispose) {
            delete();
            cppHandle =0l;
        }
        return dataarrayutil;
    }
   /**
    * Each element is appended by value in its array order after whatever the native array already
    * holds; null entries are sent as 0.
    */
   public void nxJavaArrayToCPPObject(SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage[] arg1) {
     
       for(int counter=0 ; counter< arg1.length; counter++){
            pushAsValue(arg1[counter]);
        }
    }
}
