/*
 * Wraps a native array of PicProperties behind a long handle and forwards each operation to a
 * private native method that takes that handle first. Elements cross over by handle (at, get,
 * push, replace, indexOf) or by value, where pushAsValue calls WrapJObjectToCpp first and
 * getAsValue calls NXPopulateCPPToJObject on the new wrapper. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays through those by-value paths, and splice reuses
 * the second one.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PicProperties {
    /**
     * Handle passed to every native call; it is 0 after the NXType constructor or after
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;

    private NXType _nxtype =  NXType.PTR;
    public int length;
    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    /**
     * Adopts obj's handle without any native init, so this wrapper and obj hold the same handle.
     */
    public protobuf_array_PicProperties(NXDatatype obj)
    {
        cppHandle  = obj.getcppHandle();
    }
    /**
     * Stores only the type tag; cppHandle keeps its default 0 until setcppHandle is called.
     */
    public protobuf_array_PicProperties(NXType nxtype)
    {
        _nxtype=nxtype;
    }

    public protobuf_array_PicProperties() {
        cppHandle = init_protobuf_array_PicProperties();
    }
    private native long init_protobuf_array_PicProperties();



    /**
     * Fills a temporary wrapper first: values of length 2 give two pushAsValue calls, and the
     * temporary's handle goes to the native init overload. A null values array skips the temporary
     * and passes 0.
     */
    public protobuf_array_PicProperties(PicProperties[] values) {
        long cppValues = 0l;
        if(values != null)
        {
            protobuf_array_PicProperties arrayObj = new protobuf_array_PicProperties();
            arrayObj.nxJavaArrayToCPPObject(values);
            cppValues = arrayObj.getcppHandle();
        }
        cppHandle = init_protobuf_array_PicProperties(cppValues);
    }
        private native long init_protobuf_array_PicProperties(long values);


    public int getlength() {
        return native_getlength(cppHandle);
    }

        private native int native_getlength(long cppHandle);


    /**
     * Wraps the element handle without filling Java fields; a native result of 0 becomes null.
     */
    public PicProperties at(int index) {
        long _cppHandle = native_at(cppHandle, index);
        PicProperties value;
        if(_cppHandle == 0) {
            return null;
        }
        NXDatatype _nxObj = new NXDatatype(_cppHandle);
        value = new PicProperties(_nxObj);
        return value;
    }
        private native long native_at(long cppHandle, int index);


    public PicProperties get(int index) {
        long _cppHandle = native_get(cppHandle, index);
        PicProperties value;
        if(_cppHandle == 0) {
                return null;
        }
        NXDatatype _nxObj = new NXDatatype(_cppHandle);
        value = new PicProperties(_nxObj);
        return value;
    }
        private native long native_get(long cppHandle, int index);


    /**
     * Unlike at and get, fills the new wrapper's Java fields via NXPopulateCPPToJObject(true)
     * before returning it.
     */
    public PicProperties getAsValue(int index) {
        long _cppHandle = native_getAsValue(cppHandle, index);
        PicProperties value;
        if(_cppHandle == 0) {
            return null;
        }
        NXDatatype _nxObj = new NXDatatype(_cppHandle);
        value = new PicProperties(_nxObj);
        value.NXPopulateCPPToJObject(true);
        return value;
    }
        private native long native_getAsValue(long cppHandle, int index);


    /**
     * A null obj is sent to native code as handle 0.
     */
    public void push(int index, PicProperties obj) {
        long cppValue = 0;
        if(obj != null){
            cppValue = obj.getcppHandle();
        }
        native_push(cppHandle,index, cppValue);
    }
        private native void native_push(long cppHandle, int index, long obj);


    public void push(PicProperties obj) {
        long cppValue = 0;
        if(obj != null){
            cppValue = obj.getcppHandle();
        }
        native_push(cppHandle, cppValue);
    }
        private native void native_push(long cppHandle, long obj);


    /**
     * WrapJObjectToCpp runs before getcppHandle, so the handle read is the one obj holds after
     * that call; null is pushed as 0.
     */
    public void pushAsValue(PicProperties obj){
        long cppValue = 0;
        if(obj != null){
            obj.WrapJObjectToCpp();
            cppValue = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, cppValue);
    }
    private native void native_pushAsValue(long cppHandle, long obj);


    public void pushAsValue(int index, PicProperties obj){
        long cppValue = 0;
        if(obj != null){
            obj.WrapJObjectToCpp();
            cppValue = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, cppValue);
    }
    private native void native_pushAsValue(long cppHandle,int index, long obj);


    /**
     * Looks obj up by its native handle; null is looked up as 0.
     */
    public int indexOf(PicProperties obj) {
        long cppValue = 0;
        if(obj != null){
            cppValue = obj.getcppHandle();
        }
        return native_indexOf(cppHandle, cppValue);
    }
        private native int native_indexOf(long cppHandle, long obj);


    public void erase(int start, int upto) {
        native_erase(cppHandle, start, upto);
    }
        private native void native_erase(long cppHandle, int start, int upto);


    public void CopyFrom(protobuf_array_PicProperties array) {
        long cppValue = 0;
        if(array != null){
            cppValue = array.getcppHandle();
        }
        native_CopyFrom(cppHandle, cppValue);
    }
        private native void native_CopyFrom(long cppHandle, long array);


    public void clear() {
        native_clear(cppHandle);
    }
        private native void native_clear(long cppHandle);


    public void replace(int index, PicProperties obj) {
        long cppValue = 0;
        if(obj != null){
            cppValue = obj.getcppHandle();
        }
        native_replace(cppHandle, index, cppValue);
    }
        private native void native_replace(long cppHandle, int index, long obj);


    /**
     * The native result is wrapped in a temporary and converted with autorelease true, so delete
     * runs on that temporary once its elements are copied out; a native result of 0 gives null,
     * not an empty array.
     */
    public PicProperties[] splice(int start, int upto) {
        long _cppHandle = native_splice(cppHandle, start, upto);
        PicProperties[] values = null;

        if(_cppHandle == 0) {
            return null;
        }
        NXDatatype _nxobj = new NXDatatype(_cppHandle);
        protobuf_array_PicProperties _array = new protobuf_array_PicProperties(_nxobj);
        values = _array.nxCPPObjectToJavaArray(true);
        return values;
    }
        private native long native_splice(long cppHandle, int start, int upto);


    /**
     * cppHandle keeps its value after this call; only nxCPPObjectToJavaArray resets it to 0.
     */
    public void delete() {
        native_delete(cppHandle);
    }
        private native void native_delete(long cppHandle);


    /**
     * Sizes the result from one getlength call and calls getlength again at each loop test; for
     * length 3 it fills indices 0, 1 and 2 with getAsValue. With autorelease true, delete runs and
     * cppHandle becomes 0 after the copy.
     */
    public PicProperties[] nxCPPObjectToJavaArray(boolean autorelease) {
        PicProperties[] values = new PicProperties[this.getlength()];
        for(int i = 0;i<this.getlength();i++) {
            values[i] = this.getAsValue(i);
        }
        if(autorelease) {
            this.delete();
            this.cppHandle=0;
        }
        return values;
    }

    /**
     * Appends in order through pushAsValue, so null elements go in as 0; a null values array
     * throws NullPointerException at values.length.
     */
    public void nxJavaArrayToCPPObject(PicProperties[] values) {
        for(int i=0;i<values.length;i++)
        {
            this.pushAsValue(values[i]);
        }
    }
}
