/*
 * Exposes a native array of NotificationSettingOptions_MuteNotification elements to Java through
 * the long cppHandle. All reads, writes, searches and removals are forwarded to native methods
 * with that handle, and element wrappers are created around whatever handles the native side
 * returns. The Java-array constructor and nxJavaArrayToCPPObject move elements in by value, while
 * nxCPPObjectToJavaArray moves them out by value and can delete the native array afterwards. Null
 * and handle 0 map to each other at every boundary.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NotificationSettingOptions_MuteNotification {

    /**
     * Native handle for the array; 0 when built from an NXType or after nxCPPObjectToJavaArray
     * deletes the array.
     */
    private long cppHandle;

    private NXType _nxtype = NXType.PTR;

    public int length;


    /**
     * Takes over a handle that already exists instead of allocating a new native array.
     */
    public protobuf_array_NotificationSettingOptions_MuteNotification(NXDatatype pointer) {
       this.cppHandle = pointer.getcppHandle();
    }

    /**
     * Does not allocate, so cppHandle remains 0 until setcppHandle assigns one.
     */
    public protobuf_array_NotificationSettingOptions_MuteNotification(NXType _nxtype) {
        this._nxtype = _nxtype;
    }

    public protobuf_array_NotificationSettingOptions_MuteNotification() {
        this.cppHandle = init_protobuf_array_NotificationSettingOptions_MuteNotification();
    }

    /**
     * Fills a separate temporary native array with the Java elements, then initializes this array
     * from that temporary handle; for two input elements the temporary array receives two
     * pushAsValue calls, and a null input sends 0.
     */
    public protobuf_array_NotificationSettingOptions_MuteNotification(NotificationSettingOptions_MuteNotification[] arrayObj) {
        long cppHande_arrayObj = 0;
        if(arrayObj != null) {
            protobuf_array_NotificationSettingOptions_MuteNotification cppArray = new protobuf_array_NotificationSettingOptions_MuteNotification();
            cppArray.nxJavaArrayToCPPObject(arrayObj);
            cppHande_arrayObj = cppArray.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_NotificationSettingOptions_MuteNotification(cppHande_arrayObj);
    }

    public long getcppHandle(){
        return cppHandle;
    }

    public void setcppHandle(long val) {
        cppHandle = val;
    }

    //native method declaration
    private native long init_protobuf_array_NotificationSettingOptions_MuteNotification();
    private native long init_protobuf_array_NotificationSettingOptions_MuteNotification(long pointer);

    private native int native_getlength(long obj);
    public int getlength(){
        return native_getlength(cppHandle);
    }

    private native long native_at(long cppHandle, int idx);
    /**
     * Returns a bare wrapper over the element handle with no NXPopulateCPPToJObject call, as get
     * does; 0 gives null.
     */
    public NotificationSettingOptions_MuteNotification at(int idx) {
        long temp = native_at(cppHandle, idx);
        if (temp == 0)  return null;
        return new NotificationSettingOptions_MuteNotification(new NXDatatype(temp));
    }
    
    private native long native_get(long obj, int i);
    public NotificationSettingOptions_MuteNotification get(int i){
        long obj = native_get(cppHandle, i);
        if (obj == 0)  return null;
        return new NotificationSettingOptions_MuteNotification(new NXDatatype(obj));
    }

    private native long native_getAsValue(long obj, int idx);
    /**
     * Populates the wrapper with NXPopulateCPPToJObject(true) before returning;
     * nxCPPObjectToJavaArray reads every element this way.
     */
    public NotificationSettingOptions_MuteNotification getAsValue(int idx) {
        long temp = native_getAsValue(cppHandle, idx);
        if (temp == 0) return null;
        NotificationSettingOptions_MuteNotification j_temp = new NotificationSettingOptions_MuteNotification(new NXDatatype(temp));
        j_temp.NXPopulateCPPToJObject(true);
        return j_temp;
    }

    private native void native_push(long objHandle, int idx, long value);
    public void push(int idx, NotificationSettingOptions_MuteNotification data){
        long dataHandle = 0;
        if(data != null) {
            dataHandle = data.getcppHandle();
        }
        native_push(cppHandle, idx, dataHandle);
    }

    private native void native_push(long objHandle, long value);
    /**
     * Forwards the element's existing handle, or 0 for null, with no WrapJObjectToCpp step.
     */
    public void push(NotificationSettingOptions_MuteNotification data){
        long dataHandle = 0;
        if(data != null) {
            dataHandle = data.getcppHandle();
        }
        native_push(cppHandle, dataHandle);
    }

    private native void native_pushAsValue(long objHandle, long value);
    /**
     * Runs WrapJObjectToCpp first so the handle read afterwards is the one that call leaves;
     * reading the handle before it would send the earlier value.
     */
    public void pushAsValue(NotificationSettingOptions_MuteNotification data){
        long dataHandle = 0;
        if(data != null) {
            data.WrapJObjectToCpp();
            dataHandle = data.getcppHandle();
        }
        native_pushAsValue(cppHandle, dataHandle);
    }

    private native void native_pushAsValue(long objHandle, int idx, long value);
    public void pushAsValue(int idx, NotificationSettingOptions_MuteNotification data){
        long dataHandle = 0;
        if(data != null) {
            data.WrapJObjectToCpp();
            dataHandle = data.getcppHandle();
        }
        native_pushAsValue(cppHandle, idx, dataHandle);
    }

    private native int native_indexOf(long objHandle, long i);
    /**
     * Search key is the element's handle, or 0 for null.
     */
    public int indexOf(NotificationSettingOptions_MuteNotification data) {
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
    public void CopyFrom(protobuf_array_NotificationSettingOptions_MuteNotification value){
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
    public void replace(int i, NotificationSettingOptions_MuteNotification value) {
        long valueHandle = 0;
        if(value != null) {
            valueHandle = value.getcppHandle();
        }
        native_replace(cppHandle, i, valueHandle);
    }
    
    private native long native_splice(long objHandle, int i, int count);
    /**
     * The handle returned by native splice is wrapped and converted with true, so that native
     * array is deleted once its elements are read; a 0 handle gives null.
     */
    public NotificationSettingOptions_MuteNotification [] splice(int i, int count){
        long obj = native_splice(cppHandle, i, count);
        if (obj == 0)  return null;

        return new protobuf_array_NotificationSettingOptions_MuteNotification(new NXDatatype(obj)).nxCPPObjectToJavaArray(true);
    }

    private native void native_delete(long obj);
    public void delete() {
        native_delete(cppHandle);
    }    

    /**
     * Allocates the result at getlength() and fills it with getAsValue; length 0 gives an empty
     * array, and any element read as 0 is left null.
     */
    public NotificationSettingOptions_MuteNotification[] nxCPPObjectToJavaArray(boolean isReleaseCppObject) {

        NotificationSettingOptions_MuteNotification [] j_array = new NotificationSettingOptions_MuteNotification [getlength()];
   
        for(int i=0 ; i<getlength() ; i++){

            j_array[i] = getAsValue(i);
        }

        // Setting the handle to 0 after delete means later calls on this wrapper send 0 rather
        // than the deleted handle.
        if(isReleaseCppObject){
            delete() ;
            cppHandle = 0;
        }
        
        return j_array;
    }

    /**
     * Adds each element with pushAsValue in order; null elements become handle 0, and a null array
     * throws NullPointerException when j_array.length is read.
     */
    public void nxJavaArrayToCPPObject(NotificationSettingOptions_MuteNotification [] j_array){

        for(int i=0 ; i<j_array.length ; i++){

            pushAsValue(j_array[i]);
        }
        
    }
}
