/*
 * Wraps a native array of TextBody objects held by a long handle, with each public method handing
 * that handle to a native counterpart. Elements move as native pointers. Getters wrap a non-zero
 * pointer in a new TextBody, setters pass the element's handle, and 0 marks null in both
 * directions. getAsValue and pushAsValue add a sync call on the element (NXPopulateCPPToJObject or
 * WrapJObjectToCpp), and the whole-array conversions use those forms.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("unused")
public class protobuf_array_TextBody {

    public int length;
    private long cppHandle;
    /**
     * Starts as NXType.PTR; only the NXType constructor replaces it.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * Takes over a native handle without allocating; splice uses it to wrap the array it gets
     * back.
     */
    public protobuf_array_TextBody(NXDatatype instance) {
        cppHandle = instance.getcppHandle();
    }

    /**
     * Leaves cppHandle at 0, so native calls through this instance receive 0.
     */
    public protobuf_array_TextBody(NXType inType) {
        _nxtype = inType;
    }

    public protobuf_array_TextBody(){
        cppHandle = init_protobuf_array_TextBody();
    }

    /**
     * Null sends 0 to the native init. Otherwise the elements are pushed as values into a
     * temporary wrapper whose handle seeds the new array.
     */
    public protobuf_array_TextBody(TextBody[] array){
        long cHandle = 0;
        if(array != null) {
            protobuf_array_TextBody JavaArray = 
                new protobuf_array_TextBody();
            JavaArray.nxJavaArrayToCPPObject(array);
            cHandle = JavaArray.getcppHandle();
        }
        cppHandle = init_protobuf_array_TextBody(cHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        cppHandle = handle;
    }

    private native long init_protobuf_array_TextBody();

    private native long init_protobuf_array_TextBody(long handle);

    public int getlength(){
    	return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    /**
     * Zero maps to null. Any other pointer is wrapped as is, without the NXPopulateCPPToJObject
     * call that getAsValue makes.
     */
    public TextBody at(int index){
    	long pointer = native_at(cppHandle, index);
        if(pointer == 0)
            return null;
        return new TextBody(new NXDatatype(pointer));
    }
    private native long native_at(long cppHandle, int index);

    public TextBody get(int index){
    	long pointer=native_get(cppHandle, index);
        if(pointer == 0)
            return null;
        return new TextBody(new NXDatatype(pointer));
    }
    private native long native_get(long cppHandle, int index);

    /**
     * Calls NXPopulateCPPToJObject(true) on the fresh wrapper before returning; used by
     * nxCPPObjectToJavaArray.
     */
    public TextBody getAsValue(int index) {
        long pointer = native_getAsValue(cppHandle, index);
        if(pointer == 0)
            return null;
        TextBody Javaobject=new TextBody(new NXDatatype(pointer));
        Javaobject.NXPopulateCPPToJObject(true);
        return Javaobject;
    }
    private native long native_getAsValue(long cppHandle,int index);

    /**
     * Passes the handle without calling WrapJObjectToCpp first; a null object becomes 0.
     */
    public void push(int index, TextBody object){
    	long handle = 0;
    	if(object != null)
    		handle = object.getcppHandle();
    	native_push(cppHandle, index, handle);
    }
    private native void native_push(long cppHandle, int index, long handle);

    public void push(TextBody object){
    	long handle = 0;
    	if(object != null)
    		handle = object.getcppHandle();
    	native_push(cppHandle, handle);
    }
    private native void native_push(long cppHandle, long handle);

    /**
     * WrapJObjectToCpp runs before the handle is read, so the handle sent belongs to the prepared
     * object; null sends 0.
     */
    public void pushAsValue(TextBody object) {
        long handle = 0;
        if(object != null) {
            object.WrapJObjectToCpp();
            handle = object.getcppHandle();
        }
        native_pushAsValue(cppHandle,handle);
    }
    private native void native_pushAsValue(long cppHandle,long handle);

    public void pushAsValue(int index, TextBody object) {
        long handle = 0;
        if(object != null) {
            object.WrapJObjectToCpp();
            handle = object.getcppHandle();
        }
        native_pushAsValue(cppHandle,index,handle);
    }
    private native void native_pushAsValue(long cppHandle,int index,long handle);

    /**
     * null is searched as handle 0; the native index is returned unchanged.
     */
    public int indexOf(TextBody object) {
        long handle = 0;
        if(object != null)
            handle = object.getcppHandle();
        return native_indexOf(cppHandle,handle);
    }
    private native int native_indexOf(long cppHandle,long handle);

    public void erase(int startIndex,int endIndex) {
        native_erase(cppHandle,startIndex,endIndex);
    }
    private native void native_erase(long cppHandle,int startIndex,int endIndex);

    public void CopyFrom(protobuf_array_TextBody object) {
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

    /**
     * As with push, the handle is passed without WrapJObjectToCpp, and null becomes 0.
     */
    public void replace(int index,TextBody object) {
        long handle = 0;
        if(object != null)
            handle = object.getcppHandle();
        native_replace(cppHandle,index,handle);
    }
    private native void native_replace(long cppHandle,int index,long handle);

    /**
     * A zero result gives null. Otherwise the array is converted with delete true and its native
     * side is deleted.
     */
    public TextBody[] splice(int startIndex,int count){
        long pointer = native_splice(cppHandle,startIndex,count);
        if (pointer == 0)
            return null;
        protobuf_array_TextBody arrayWrapper = new protobuf_array_TextBody(new NXDatatype(pointer));
        TextBody[] array = arrayWrapper.nxCPPObjectToJavaArray(true);
        return array;
    }
    private native long native_splice(long cppHandle,int startIndex,int count);

    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * Sizes the result from getlength and re-checks it on each pass, so for 3 elements getAsValue
     * runs for indices 0 to 2. delete true zeroes cppHandle after native_delete.
     */
    public TextBody[] nxCPPObjectToJavaArray(boolean delete) {
        TextBody[] array = new TextBody[getlength()];
        for (int i = 0; i < getlength(); i++)
            array[i] = getAsValue(i);
        if (delete) {
            delete();
            cppHandle = 0;
        }
        return array;
    }

    /**
     * Reads array.length directly, so the array must be non-null; null entries go in as handle 0.
     */
    public void nxJavaArrayToCPPObject(TextBody[] array) {
        for (int i = 0; i < array.length; i++)
            pushAsValue(array[i]);
    }

}
