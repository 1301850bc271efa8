/*
 * Keeps a native array of TextAnimationCategory constants behind a long handle and routes each
 * call to a matching native method. Constants travel as their ordinal ints: writes send ordinal()
 * and reads rebuild the constant with getEnumFromOrdinal. The whole-array conversions
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray wrap these calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("unused")
public class protobuf_array_TextAnimationCategory {

    public int length;
    private long cppHandle;
    /**
     * PTR unless set by the NXType constructor.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * Wraps an existing native handle; no new native array is created.
     */
    public protobuf_array_TextAnimationCategory(NXDatatype instance) {
        cppHandle = instance.getcppHandle();
    }

    /**
     * cppHandle remains 0, which is what all native calls on this instance will receive.
     */
    public protobuf_array_TextAnimationCategory(NXType inType) {
        _nxtype = inType;
    }

    public protobuf_array_TextAnimationCategory(){
        cppHandle = init_protobuf_array_TextAnimationCategory();
    }

    /**
     * For a non-null array, a temporary wrapper is filled through pushAsValue and its handle is
     * passed to the native init; null passes 0.
     */
    public protobuf_array_TextAnimationCategory(TextAnimationCategory [] array){
        long cHandle = 0;
        if(array != null) {
            protobuf_array_TextAnimationCategory JavaArray = 
                new protobuf_array_TextAnimationCategory();
            JavaArray.nxJavaArrayToCPPObject(array);
            cHandle = JavaArray.getcppHandle();
        }
        cppHandle = init_protobuf_array_TextAnimationCategory(cHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        cppHandle = handle;
    }

    private native long init_protobuf_array_TextAnimationCategory();

    private native long init_protobuf_array_TextAnimationCategory(long handle);

    public int getlength(){
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    /**
     * No zero check is made, since 0 is a valid ordinal and not an absent element.
     */
    public TextAnimationCategory at(int index){
        int pointer = native_at(cppHandle, index);
        return TextAnimationCategory.getEnumFromOrdinal(pointer);
    }
    private native int native_at(long cppHandle, int index);

    public TextAnimationCategory get(int index){
        return TextAnimationCategory.getEnumFromOrdinal(native_get(cppHandle, index));
    }
    private native int native_get(long cppHandle, int index);

    /**
     * A null object throws NullPointerException at ordinal(). This also applies to every other
     * method here that takes a constant.
     */
    public void push(int index, TextAnimationCategory object){
        native_push(cppHandle, index, object.ordinal());
    }
    private native void native_push(long cppHandle, int index, int handle);

    public void push(TextAnimationCategory object){
        native_push(cppHandle, object.ordinal());
    }
    private native void native_push(long cppHandle, int handle);

    public void pushAsValue(TextAnimationCategory object) {
        native_pushAsValue(cppHandle,object.ordinal());
    }
    private native void native_pushAsValue(long cppHandle,int handle);

    public void pushAsValue(int index, TextAnimationCategory object) {
        native_pushAsValue(cppHandle,index,object.ordinal());
    }
    private native void native_pushAsValue(long cppHandle,int index,int handle);

    /**
     * Searches by ordinal; the native result is returned as is.
     */
    public int indexOf(TextAnimationCategory object) {
        return native_indexOf(cppHandle,object.ordinal());
    }
    private native int native_indexOf(long cppHandle,int handle);

    public void erase(int startIndex,int endIndex) {
        native_erase(cppHandle,startIndex,endIndex);
    }
    private native void native_erase(long cppHandle,int startIndex,int endIndex);

    /**
     * A null source array is allowed and becomes handle 0.
     */
    public void CopyFrom(protobuf_array_TextAnimationCategory object) {
        long handle = 0;
        if(object != null)
            handle = object.getcppHandle();
        native_CopyFrom(cppHandle,handle);
    }
    private native void native_CopyFrom(long cppHandle,long handle);

    public void clear() {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);

    public void replace(int index,TextAnimationCategory object) {
        native_replace(cppHandle,index,object.ordinal());
    }
    private native void native_replace(long cppHandle,int index,int handle);

    /**
     * A zero pointer gives null. Otherwise the new native array is read into a Java array and then
     * deleted.
     */
    public TextAnimationCategory[] splice(int startIndex,int count){
        long pointer = native_splice(cppHandle,startIndex,count);
        if (pointer == 0)
            return null;
        protobuf_array_TextAnimationCategory arrayWrapper = new protobuf_array_TextAnimationCategory(new NXDatatype(pointer));
        TextAnimationCategory[] array = arrayWrapper.nxCPPObjectToJavaArray(true);
        return array;
    }
    private native long native_splice(long cppHandle,int startIndex,int count);

    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * getlength is re-read on every loop test, so an empty array costs two native calls and
     * returns a zero-length array. delete true zeroes cppHandle after native_delete.
     */
    public TextAnimationCategory[] nxCPPObjectToJavaArray(boolean delete) {
        TextAnimationCategory[] array = new TextAnimationCategory[getlength()];
        for (int i = 0; i < getlength(); i++)
            array[i] = get(i);
        if (delete) {
            delete();
            cppHandle = 0;
        }
        return array;
    }

    /**
     * The array must be non-null; values are pushed in index order.
     */
    public void nxJavaArrayToCPPObject(TextAnimationCategory [] array) {
        for (int i = 0; i < array.length; i++)
            pushAsValue(array[i]);
    }

}
