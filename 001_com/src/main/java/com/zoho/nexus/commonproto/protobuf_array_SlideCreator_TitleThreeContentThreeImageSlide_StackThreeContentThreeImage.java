/*
 * Wraps a native array of StackThreeContentThreeImage slide elements behind a long handle, and
 * forwards each list operation to a private native method that takes that handle as its first
 * argument. Elements cross the boundary in two ways. By handle, through push, replace, indexOf, at
 * and get. By value, where pushAsValue calls WrapJObjectToCpp before sending the handle and
 * getAsValue fills the returned wrapper with NXPopulateCPPToJObject. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays in each direction, and the array constructor
 * and splice are built on them. A null Java argument is always sent to native code as handle 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage {
    /**
     * Native array address passed to every native call; it stays zero until an init runs, and it
     * is set back to zero after a disposing conversion.
     */
    private long cppHandle;
    /**
     * Defaults to PTR; only the NXType constructor replaces it.
     */
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Adopts the handle carried by nxdt without allocating a new native array; splice uses this to
     * wrap the array that native code returns.
     */
    public  protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage(NXDatatype nxdt) {
        cppHandle = nxdt.getcppHandle();
    }

    /**
     * Records only the type; cppHandle keeps Java's default of 0, so native calls made before
     * setcppHandle receive 0.
     */
    public protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage( NXType _nxtype) {
        this._nxtype = _nxtype;
    }


    /**
     * Allocates a fresh native array through the no-argument native init and keeps its handle.
     */
    public protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage() {
        cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage();
    }
    /**
     * Builds a temporary native array, pushes every element into it by value, then hands its
     * handle to the one-argument native init. For example, a three-element array produces three
     * pushAsValue calls before init. A null array skips the temporary and passes 0.
     */
    public protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage(SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage[] arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null){
            protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage objarg1 = new protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage();
            objarg1.nxJavaArrayToCPPObject(arg1);
            arg_cpphandle1 = objarg1.getcppHandle();

        }
        cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage(arg_cpphandle1);
    }

    public long getcppHandle() {
        return cppHandle;
    }


    /**
     * Only the field changes; no native call is made for the handle being replaced.
     */
    public void setcppHandle(long handle) {
        cppHandle = handle;
    }

    private native long init_protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage();
    private native long init_protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage(long jdtype);

    /**
     * Queried from native code on every call rather than cached.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppObj);

    /**
     * Wraps the returned handle without copying native data into Java fields, exactly as get does;
     * a 0 result gives null.
     */
    public SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage at(int index) {
        long returnutil = native_at(cppHandle,index);
        if(returnutil == 0l){
            return null;
        }
        NXDatatype dtypedatatypeutil = new NXDatatype(returnutil);
        return new SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage(dtypedatatypeutil);
    }
    private native long native_at(long cppObj,int index);

    public SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage get(int index) {
        long returnutil = native_get(cppHandle,index);
        if(returnutil == 0l){
            return null;
        }
        NXDatatype dtypedatatypeutil = new NXDatatype(returnutil);
        return new SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage(dtypedatatypeutil);
    }
    private native long native_get(long cppObj,int index);

    /**
     * Unlike at and get, this calls NXPopulateCPPToJObject(true) on the new wrapper before
     * returning it; a 0 from native code gives null.
     */
    public SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage getAsValue(int index) {
        long returnutil = native_getAsValue(cppHandle,index);
        if(returnutil == 0l){
            return null;
        }
        NXDatatype dtypedatatypeutil = new NXDatatype(returnutil);
        SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage returnobjutil = new  SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage(dtypedatatypeutil);
        returnobjutil.NXPopulateCPPToJObject(true);
        return returnobjutil;
    }
    private native long native_getAsValue(long cppObj,int index);

    /**
     * Passes the element's current handle without calling WrapJObjectToCpp first; a null element
     * becomes 0.
     */
    public void push(int index, SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null){
            arg_cpphandle1 = arg1.getcppHandle();
        }
        native_push(cppHandle, index,arg_cpphandle1);
    }
    private native void native_push(long cppObj, int index, long arg1);

    public void push(SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null){
            arg_cpphandle1 = arg1.getcppHandle();
        }
        native_push(cppHandle, arg_cpphandle1);
    }
    private native void native_push(long cppObj, long arg1);

    /**
     * WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one the element holds
     * after that call; a null element is sent as 0.
     */
    public void pushAsValue(SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null) {
            arg1.WrapJObjectToCpp();
            arg_cpphandle1 = arg1.getcppHandle();
        }
        native_pushAsValue(cppHandle, arg_cpphandle1);
    }
    private native void native_pushAsValue(long cppObj, long arg1);

    public void pushAsValue(int index, SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null) {
            arg1.WrapJObjectToCpp();
            arg_cpphandle1 = arg1.getcppHandle();
        }
        native_pushAsValue(cppHandle, index,arg_cpphandle1);
    }
    private native void native_pushAsValue(long cppObj, int index, long arg1);

    /**
     * The search key is the element's handle, so null asks native code about handle 0; the native
     * result is returned unchanged.
     */
    public int indexOf(SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage arg1) {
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
     * Passes the source array's handle; a null source is sent as 0.
     */
    public void CopyFrom(protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage arg1) {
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

    public void replace(int index, SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null){
            arg_cpphandle1 = arg1.getcppHandle();
        }
        native_replace(cppHandle, index,arg_cpphandle1);
    }
    private native void native_replace(long cppObj, int index, long arg1);

    /**
     * Native code returns a handle to a separate array. That array is wrapped and converted with
     * shouldDispose true, so it is deleted once its elements are copied out. A 0 result returns
     * null rather than an empty array.
     */
    public SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage[] splice(int arg1, int arg2) {
        long returnutil = native_splice(cppHandle,arg1,arg2);
        if(returnutil == 0l){
            return null;
        }
        NXDatatype dtypedatatypeutil = new NXDatatype(returnutil);
        protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage objutil = new protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage(dtypedatatypeutil);
        return objutil.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppObj,int arg1,int arg2);

    /**
     * Frees through native code but leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes the
     * handle itself after calling this.
     */
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppObj);

    /**
     * Sizes the result from getlength and fills each slot with getAsValue. A length of 2 gives
     * slots 0 and 1, each a populated wrapper, and a 0 from native code leaves that slot null.
     */
    public SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage[] nxCPPObjectToJavaArray(boolean shouldDispose) {
        SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage[] dataarrayutil = new SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage[getlength()];
        for(int counter=0; counter < getlength() ; counter++){
            dataarrayutil[counter] = getAsValue(counter);
        }
        // Deleting and then zeroing the handle makes later calls on this wrapper pass 0 instead of
        // the freed address.
        if (shouldDispose) {
            delete();
            cppHandle =0l;
        }
        return dataarrayutil;
    }
   /**
    * Appends each element by value, in array order, to whatever the native array already holds;
    * null entries go through as handle 0.
    */
   public void nxJavaArrayToCPPObject(SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage[] arg1) {
     
       for(int counter=0 ; counter< arg1.length; counter++){
            pushAsValue(arg1[counter]);
        }
    }
}
