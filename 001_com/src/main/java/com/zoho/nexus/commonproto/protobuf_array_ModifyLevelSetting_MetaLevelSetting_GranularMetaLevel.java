/*
 * Wraps a native array of ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel elements behind a
 * long handle, so Java code can read, add, replace and remove elements in place. Each public
 * method forwards cppHandle to a matching native method, and element wrappers are built around the
 * handles the native side returns. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert
 * between this handle and a plain Java array, pushing and reading every element by value. A handle
 * of 0 stands for null in both directions: null arguments are sent as 0, and a 0 result comes back
 * as null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel {

    /**
     * Handle passed to every native call; it stays 0 after the NXType constructor, and
     * nxCPPObjectToJavaArray sets it back to 0 when it deletes the native array.
     */
    private long cppHandle;

    private NXType _nxtype = NXType.PTR;

    public int length;


    /**
     * Adopts an existing native handle instead of creating a new native array.
     */
    public protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel(NXDatatype pointer) {
       this.cppHandle = pointer.getcppHandle();
    }

    /**
     * Sets only the type tag, so cppHandle keeps its default of 0 until setcppHandle is called.
     */
    public protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel(NXType _nxtype) {
        this._nxtype = _nxtype;
    }

    public protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel() {
        this.cppHandle = init_protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel();
    }

    /**
     * Copies the Java elements into a temporary native array first and then passes that array's
     * handle to the one-argument initializer; a 3-element input causes three pushAsValue calls on
     * the temporary array, while a null input passes 0.
     */
    public protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel(ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel[] arrayObj) {
        long cppHande_arrayObj = 0;
        if(arrayObj != null) {
            protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel cppArray = new protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel();
            cppArray.nxJavaArrayToCPPObject(arrayObj);
            cppHande_arrayObj = cppArray.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel(cppHande_arrayObj);
    }

    public long getcppHandle(){
        return cppHandle;
    }

    public void setcppHandle(long val) {
        cppHandle = val;
    }

    //native method declaration
    private native long init_protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel();
    private native long init_protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel(long pointer);

    private native int native_getlength(long obj);
    public int getlength(){
        return native_getlength(cppHandle);
    }

    private native long native_at(long cppHandle, int idx);
    /**
     * Wraps the returned element handle without populating Java-side fields, the same as get; a 0
     * handle yields null.
     */
    public ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel at(int idx) {
        long temp = native_at(cppHandle, idx);
        if (temp == 0)  return null;
        return new ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel(new NXDatatype(temp));
    }
    
    private native long native_get(long obj, int i);
    public ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel get(int i){
        long obj = native_get(cppHandle, i);
        if (obj == 0)  return null;
        return new ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel(new NXDatatype(obj));
    }

    private native long native_getAsValue(long obj, int idx);
    /**
     * Unlike at and get, fills the wrapper via NXPopulateCPPToJObject(true) before returning it,
     * and nxCPPObjectToJavaArray reads every element this way.
     */
    public ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel getAsValue(int idx) {
        long temp = native_getAsValue(cppHandle, idx);
        if (temp == 0) return null;
        ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel j_temp = new ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel(new NXDatatype(temp));
        j_temp.NXPopulateCPPToJObject(true);
        return j_temp;
    }

    private native void native_push(long objHandle, int idx, long value);
    /**
     * Sends the element's current handle unchanged, or 0 for null, without calling
     * WrapJObjectToCpp first.
     */
    public void push(int idx, ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel data){
        long dataHandle = 0;
        if(data != null) {
            dataHandle = data.getcppHandle();
        }
        native_push(cppHandle, idx, dataHandle);
    }

    private native void native_push(long objHandle, long value);
    public void push(ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel data){
        long dataHandle = 0;
        if(data != null) {
            dataHandle = data.getcppHandle();
        }
        native_push(cppHandle, dataHandle);
    }

    private native void native_pushAsValue(long objHandle, long value);
    /**
     * Calls WrapJObjectToCpp before reading the handle, so the value sent is the handle left after
     * that call; push skips this step.
     */
    public void pushAsValue(ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel data){
        long dataHandle = 0;
        if(data != null) {
            data.WrapJObjectToCpp();
            dataHandle = data.getcppHandle();
        }
        native_pushAsValue(cppHandle, dataHandle);
    }

    private native void native_pushAsValue(long objHandle, int idx, long value);
    public void pushAsValue(int idx, ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel data){
        long dataHandle = 0;
        if(data != null) {
            data.WrapJObjectToCpp();
            dataHandle = data.getcppHandle();
        }
        native_pushAsValue(cppHandle, idx, dataHandle);
    }

    private native int native_indexOf(long objHandle, long i);
    /**
     * Matches by handle, so a null argument is searched as 0.
     */
    public int indexOf(ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel data) {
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
    public void CopyFrom(protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel value){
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
    public void replace(int i, ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel value) {
        long valueHandle = 0;
        if(value != null) {
            valueHandle = value.getcppHandle();
        }
        native_replace(cppHandle, i, valueHandle);
    }
    
    private native long native_splice(long objHandle, int i, int count);
    /**
     * The native splice returns a handle to another native array; converting it with true deletes
     * that array once its elements are read, and a 0 handle yields null.
     */
    public ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel [] splice(int i, int count){
        long obj = native_splice(cppHandle, i, count);
        if (obj == 0)  return null;

        return new protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel(new NXDatatype(obj)).nxCPPObjectToJavaArray(true);
    }

    private native void native_delete(long obj);
    public void delete() {
        native_delete(cppHandle);
    }    

    /**
     * Sizes the result from getlength() and fills each slot with getAsValue; an empty native array
     * gives a zero-length array, and an element returned as 0 becomes null.
     */
    public ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel[] nxCPPObjectToJavaArray(boolean isReleaseCppObject) {

        ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel [] j_array = new ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel [getlength()];
   
        for(int i=0 ; i<getlength() ; i++){

            j_array[i] = getAsValue(i);
        }

        // Zeroing the handle after delete makes later calls on this wrapper pass 0 instead of the
        // deleted handle.
        if(isReleaseCppObject){
            delete() ;
            cppHandle = 0;
        }
        
        return j_array;
    }

    /**
     * Appends each element with pushAsValue in index order; a null array throws
     * NullPointerException at j_array.length, and null elements are sent as handle 0.
     */
    public void nxJavaArrayToCPPObject(ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel [] j_array){

        for(int i=0 ; i<j_array.length ; i++){

            pushAsValue(j_array[i]);
        }
        
    }
}
