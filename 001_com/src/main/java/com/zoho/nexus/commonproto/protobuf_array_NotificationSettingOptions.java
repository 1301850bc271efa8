/*
 * Gives Java access to a native array of NotificationSettingOptions through a long handle held in
 * cppHandle. Every operation hands that handle to a native counterpart; element results are
 * wrapped in NotificationSettingOptions objects, and element arguments are reduced to their
 * handles, with 0 used for null. Converting a Java array inward goes through pushAsValue for each
 * element, and converting outward goes through getAsValue for each index, optionally deleting the
 * native array afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NotificationSettingOptions {

    /**
     * Passed to every native call; 0 after the NXType constructor or after nxCPPObjectToJavaArray
     * releases the array.
     */
    private long cppHandle;

    private NXType _nxtype = NXType.PTR;

    public int length;


    public protobuf_array_NotificationSettingOptions(NXDatatype pointer) {
       this.cppHandle = pointer.getcppHandle();
    }

    /**
     * Leaves cppHandle at its default of 0, so a handle must be set with setcppHandle before the
     * native methods are used.
     */
    public protobuf_array_NotificationSettingOptions(NXType _nxtype) {
        this._nxtype = _nxtype;
    }

    public protobuf_array_NotificationSettingOptions() {
        this.cppHandle = init_protobuf_array_NotificationSettingOptions();
    }

    /**
     * Builds a temporary native array from the Java elements and passes its handle to the
     * one-argument initializer; with a null input the initializer receives 0.
     */
    public protobuf_array_NotificationSettingOptions(NotificationSettingOptions[] arrayObj) {
        long cppHande_arrayObj = 0;
        if(arrayObj != null) {
            protobuf_array_NotificationSettingOptions cppArray = new protobuf_array_NotificationSettingOptions();
            cppArray.nxJavaArrayToCPPObject(arrayObj);
            cppHande_arrayObj = cppArray.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_NotificationSettingOptions(cppHande_arrayObj);
    }

    public long getcppHandle(){
        return cppHandle;
    }

    public void setcppHandle(long val) {
        cppHandle = val;
    }

    //native method declaration
    private native long init_protobuf_array_NotificationSettingOptions();
    private native long init_protobuf_array_NotificationSettingOptions(long pointer);

    private native int native_getlength(long obj);
    public int getlength(){
        return native_getlength(cppHandle);
    }

    private native long native_at(long cppHandle, int idx);
    /**
     * Returns a wrapper around the element handle as given, without NXPopulateCPPToJObject; 0
     * becomes null.
     */
    public NotificationSettingOptions at(int idx) {
        long temp = native_at(cppHandle, idx);
        if (temp == 0)  return null;
        return new NotificationSettingOptions(new NXDatatype(temp));
    }
    
    private native long native_get(long obj, int i);
    public NotificationSettingOptions get(int i){
        long obj = native_get(cppHandle, i);
        if (obj == 0)  return null;
        return new NotificationSettingOptions(new NXDatatype(obj));
    }

    private native long native_getAsValue(long obj, int idx);
    /**
     * The only read path that populates the wrapper with NXPopulateCPPToJObject(true) before
     * returning.
     */
    public NotificationSettingOptions getAsValue(int idx) {
        long temp = native_getAsValue(cppHandle, idx);
        if (temp == 0) return null;
        NotificationSettingOptions j_temp = new NotificationSettingOptions(new NXDatatype(temp));
        j_temp.NXPopulateCPPToJObject(true);
        return j_temp;
    }

    private native void native_push(long objHandle, int idx, long value);
    public void push(int idx, NotificationSettingOptions data){
        long dataHandle = 0;
        if(data != null) {
            dataHandle = data.getcppHandle();
        }
        native_push(cppHandle, idx, dataHandle);
    }

    private native void native_push(long objHandle, long value);
    public void push(NotificationSettingOptions data){
        long dataHandle = 0;
        if(data != null) {
            dataHandle = data.getcppHandle();
        }
        native_push(cppHandle, dataHandle);
    }

    private native void native_pushAsValue(long objHandle, long value);
    /**
     * WrapJObjectToCpp runs before the handle is read, so the handle sent reflects that call; push
     * sends the existing handle directly.
     */
    public void pushAsValue(NotificationSettingOptions data){
        long dataHandle = 0;
        if(data != null) {
            data.WrapJObjectToCpp();
            dataHandle = data.getcppHandle();
        }
        native_pushAsValue(cppHandle, dataHandle);
    }

    private native void native_pushAsValue(long objHandle, int idx, long value);
    public void pushAsValue(int idx, NotificationSettingOptions data){
        long dataHandle = 0;
        if(data != null) {
            data.WrapJObjectToCpp();
            dataHandle = data.getcppHandle();
        }
        native_pushAsValue(cppHandle, idx, dataHandle);
    }

    private native int native_indexOf(long objHandle, long i);
    /**
     * Compares by handle, so null is looked up as 0.
     */
    public int indexOf(NotificationSettingOptions data) {
        long dataHandle = 0;
        if(data != null) {
            dataHandle = data.getcppHandle();
        }
        return native_indexOf(cppHandle, dataHandle);
    }

    private native void native_erase(long objHandle, int from, int to);
    public void erase(int from, int to){
        native_erase(cppHandle, from, to);
    }

    private native void native_CopyFrom(long objHandle, long value);
    public void CopyFrom(protobuf_array_NotificationSettingOptions value){
        long valueHandle = 0;
        if(value != null){
            valueHandle = value.getcppHandle();
        }
        native_CopyFrom(cppHandle, valueHandle);
    }

    private native void native_clear(long objHandle);
    public void clear(){
        native_clear(cppHandle);
    }

    private native void native_replace(long objHandle, int i, long value);
    public void replace(int i, NotificationSettingOptions value) {
        long valueHandle = 0;
        if(value != null) {
            valueHandle = value.getcppHandle();
        }
        native_replace(cppHandle, i, valueHandle);
    }
    
    private native long native_splice(long objHandle, int i, int count);
    /**
     * Converts the native array returned by splice with release set to true, so it is deleted
     * after its elements are copied into the result; a 0 handle gives null.
     */
    public NotificationSettingOptions [] splice(int i, int count){
        long obj = native_splice(cppHandle, i, count);
        if (obj == 0)  return null;

        return new protobuf_array_NotificationSettingOptions(new NXDatatype(obj)).nxCPPObjectToJavaArray(true);
    }

    private native void native_delete(long obj);
    public void delete() {
        native_delete(cppHandle);
    }    

    /**
     * getlength() is called once to size the array and again on each loop test; elements read as 0
     * stay null in the result.
     */
    public NotificationSettingOptions[] nxCPPObjectToJavaArray(boolean isReleaseCppObject) {

        NotificationSettingOptions [] j_array = new NotificationSettingOptions [getlength()];
   
        for(int i=0 ; i<getlength() ; i++){

            j_array[i] = getAsValue(i);
        }

        // Clearing the handle keeps later calls on this wrapper from reusing the deleted handle.
        if(isReleaseCppObject){
            delete() ;
            cppHandle = 0;
        }
        
        return j_array;
    }

    /**
     * Pushes by value in index order; null slots are sent as 0, and a null array fails with
     * NullPointerException at j_array.length.
     */
    public void nxJavaArrayToCPPObject(NotificationSettingOptions [] j_array){

        for(int i=0 ; i<j_array.length ; i++){

            pushAsValue(j_array[i]);
        }
        
    }
}
