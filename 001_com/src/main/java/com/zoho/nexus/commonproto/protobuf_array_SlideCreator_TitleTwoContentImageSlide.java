/*
 * Presents a native array of TitleTwoContentImageSlide elements as a Java object holding one long
 * handle, and routes every operation to a native method that receives that handle first. Reads
 * come in two forms: at and get wrap the element handle directly, while getAsValue also calls
 * NXPopulateCPPToJObject(true) on the wrapper. Writes also come in two forms: push and replace
 * send the element's handle as it stands, while pushAsValue calls WrapJObjectToCpp first. Whole
 * Java arrays move in through nxJavaArrayToCPPObject and out through nxCPPObjectToJavaArray, which
 * the array constructor and splice rely on.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleTwoContentImageSlide {
    /**
     * Handle for the native array; zero before any init, after disposal in nxCPPObjectToJavaArray,
     * or when built from an NXType.
     */
    private long cppHandle;
    /**
     * PTR unless the NXType constructor supplies another value.
     */
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Takes over nxdt's handle as is; no native init runs.
     */
    public  protobuf_array_SlideCreator_TitleTwoContentImageSlide(NXDatatype nxdt) {
        cppHandle = nxdt.getcppHandle();
    }

    /**
     * No native array is created here, so cppHandle remains 0 until setcppHandle is called.
     */
    public protobuf_array_SlideCreator_TitleTwoContentImageSlide( NXType _nxtype) {
        this._nxtype = _nxtype;
    }


    public protobuf_array_SlideCreator_TitleTwoContentImageSlide() {
        cppHandle = init_protobuf_array_SlideCreator_TitleTwoContentImageSlide();
    }
    /**
     * Elements are first pushed by value into a temporary native array made with the no-argument
     * init. That array's handle is then given to the one-argument init, and a null input passes 0
     * instead.
     */
    public protobuf_array_SlideCreator_TitleTwoContentImageSlide(SlideCreator_TitleTwoContentImageSlide[] arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null){
            protobuf_array_SlideCreator_TitleTwoContentImageSlide objarg1 = new protobuf_array_SlideCreator_TitleTwoContentImageSlide();
            objarg1.nxJavaArrayToCPPObject(arg1);
            arg_cpphandle1 = objarg1.getcppHandle();

        }
        cppHandle = init_protobuf_array_SlideCreator_TitleTwoContentImageSlide(arg_cpphandle1);
    }

    public long getcppHandle() {
        return cppHandle;
    }


    /**
     * Replaces the stored handle without any native call.
     */
    public void setcppHandle(long handle) {
        cppHandle = handle;
    }

    private native long init_protobuf_array_SlideCreator_TitleTwoContentImageSlide();
    private native long init_protobuf_array_SlideCreator_TitleTwoContentImageSlide(long jdtype);

    /**
     * Each call goes to native code; the count is not stored on the Java side.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppObj);

    /**
     * Returns a wrapper over the element's handle without populating it; a 0 result means null.
     */
    public SlideCreator_TitleTwoContentImageSlide at(int index) {
        long returnutil = native_at(cppHandle,index);
        if(returnutil == 0l){
            return null;
        }
        NXDatatype dtypedatatypeutil = new NXDatatype(returnutil);
        return new SlideCreator_TitleTwoContentImageSlide(dtypedatatypeutil);
    }
    private native long native_at(long cppObj,int index);

    public SlideCreator_TitleTwoContentImageSlide get(int index) {
        long returnutil = native_get(cppHandle,index);
        if(returnutil == 0l){
            return null;
        }
        NXDatatype dtypedatatypeutil = new NXDatatype(returnutil);
        return new SlideCreator_TitleTwoContentImageSlide(dtypedatatypeutil);
    }
    private native long native_get(long cppObj,int index);

    /**
     * Populates the wrapper through NXPopulateCPPToJObject(true), which at and get skip; 0 from
     * native code gives null.
     */
    public SlideCreator_TitleTwoContentImageSlide getAsValue(int index) {
        long returnutil = native_getAsValue(cppHandle,index);
        if(returnutil == 0l){
            return null;
        }
        NXDatatype dtypedatatypeutil = new NXDatatype(returnutil);
        SlideCreator_TitleTwoContentImageSlide returnobjutil = new  SlideCreator_TitleTwoContentImageSlide(dtypedatatypeutil);
        returnobjutil.NXPopulateCPPToJObject(true);
        return returnobjutil;
    }
    private native long native_getAsValue(long cppObj,int index);

    /**
     * Sends the element's handle without WrapJObjectToCpp, and sends 0 for null.
     */
    public void push(int index, SlideCreator_TitleTwoContentImageSlide arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null){
            arg_cpphandle1 = arg1.getcppHandle();
        }
        native_push(cppHandle, index,arg_cpphandle1);
    }
    private native void native_push(long cppObj, int index, long arg1);

    public void push(SlideCreator_TitleTwoContentImageSlide arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null){
            arg_cpphandle1 = arg1.getcppHandle();
        }
        native_push(cppHandle, arg_cpphandle1);
    }
    private native void native_push(long cppObj, long arg1);

    /**
     * The element is wrapped before its handle is read, so the handle passed is the one present
     * after WrapJObjectToCpp; null passes 0.
     */
    public void pushAsValue(SlideCreator_TitleTwoContentImageSlide arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null) {
            arg1.WrapJObjectToCpp();
            arg_cpphandle1 = arg1.getcppHandle();
        }
        native_pushAsValue(cppHandle, arg_cpphandle1);
    }
    private native void native_pushAsValue(long cppObj, long arg1);

    public void pushAsValue(int index, SlideCreator_TitleTwoContentImageSlide arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null) {
            arg1.WrapJObjectToCpp();
            arg_cpphandle1 = arg1.getcppHandle();
        }
        native_pushAsValue(cppHandle, index,arg_cpphandle1);
    }
    private native void native_pushAsValue(long cppObj, int index, long arg1);

    /**
     * Looks the element up by handle; null is looked up as 0.
     */
    public int indexOf(SlideCreator_TitleTwoContentImageSlide arg1) {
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
     * A null source array is passed as handle 0.
     */
    public void CopyFrom(protobuf_array_SlideCreator_TitleTwoContentImageSlide arg1) {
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

    public void replace(int index, SlideCreator_TitleTwoContentImageSlide arg1) {
        long arg_cpphandle1 = 0l;
        if(arg1 != null){
            arg_cpphandle1 = arg1.getcppHandle();
        }
        native_replace(cppHandle, index,arg_cpphandle1);
    }
    private native void native_replace(long cppObj, int index, long arg1);

    /**
     * The native result is a handle to another array, which is wrapped and then converted with
     * disposal on, so that array is deleted after copying. A 0 result yields null.
     */
    public SlideCreator_TitleTwoContentImageSlide[] splice(int arg1, int arg2) {
        long returnutil = native_splice(cppHandle,arg1,arg2);
        if(returnutil == 0l){
            return null;
        }
        NXDatatype dtypedatatypeutil = new NXDatatype(returnutil);
        protobuf_array_SlideCreator_TitleTwoContentImageSlide objutil = new protobuf_array_SlideCreator_TitleTwoContentImageSlide(dtypedatatypeutil);
        return objutil.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppObj,int arg1,int arg2);

    /**
     * The native array is released but cppHandle keeps its value here.
     */
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppObj);

    /**
     * Builds an array of getlength slots and fills slot i with getAsValue(i). With 3 native
     * elements, slots 0 to 2 are filled, and any slot whose native lookup gives 0 stays null.
     */
    public SlideCreator_TitleTwoContentImageSlide[] nxCPPObjectToJavaArray(boolean shouldDispose) {
        SlideCreator_TitleTwoContentImageSlide[] dataarrayutil = new SlideCreator_TitleTwoContentImageSlide[getlength()];
        for(int counter=0; counter < getlength() ; counter++){
            dataarrayutil[counter] = getAsValue(counter);
        }
        // Zeroing after delete keeps later calls on this wrapper from passing a released handle.
        if (shouldDispose) {
            delete();
            cppHandle =0l;
        }
        return dataarrayutil;
    }
   /**
    * Pushes each element by value onto the end of this native array, keeping array order.
    */
   public void nxJavaArrayToCPPObject(SlideCreator_TitleTwoContentImageSlide[] arg1) {
     
       for(int counter=0 ; counter< arg1.length; counter++){
            pushAsValue(arg1[counter]);
        }
    }
}
