/*
 * Exposes a native array of PicProperties_MetaDetails through a long handle, with each public
 * method passing that handle to a matching private native method. Elements are handed over by
 * handle in at, get, push, replace and indexOf. In the by-value paths, pushAsValue calls
 * WrapJObjectToCpp on the element before reading its handle, and getAsValue calls
 * NXPopulateCPPToJObject(true) on the wrapper it builds. Whole-array conversion runs through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and splice feeds its result into the latter.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PicProperties_MetaDetails {
    /**
     * Native handle used by all operations; stays 0 for the NXType constructor and is reset to 0
     * by an autoreleasing conversion.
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
     * Takes over obj's handle directly, with no native init, so both objects refer to the same
     * handle.
     */
    public protobuf_array_PicProperties_MetaDetails(NXDatatype obj)
    {
        cppHandle  = obj.getcppHandle();
    }
    /**
     * Records only the type tag; with no init call, cppHandle remains 0 until setcppHandle assigns
     * one.
     */
    public protobuf_array_PicProperties_MetaDetails(NXType nxtype)
    {
        _nxtype=nxtype;
    }

    public protobuf_array_PicProperties_MetaDetails() {
        cppHandle = init_protobuf_array_PicProperties_MetaDetails();
    }
    private native long init_protobuf_array_PicProperties_MetaDetails();



    /**
     * Converts values into a temporary wrapper through nxJavaArrayToCPPObject, then gives that
     * wrapper's handle to the native init overload; a null values array sends 0 instead.
     */
    public protobuf_array_PicProperties_MetaDetails(PicProperties_MetaDetails[] values) {
        long cppValues = 0l;
        if(values != null)
        {
            protobuf_array_PicProperties_MetaDetails arrayObj = new protobuf_array_PicProperties_MetaDetails();
            arrayObj.nxJavaArrayToCPPObject(values);
            cppValues = arrayObj.getcppHandle();
        }
        cppHandle = init_protobuf_array_PicProperties_MetaDetails(cppValues);
    }
        private native long init_protobuf_array_PicProperties_MetaDetails(long values);


    public int getlength() {
        return native_getlength(cppHandle);
    }

        private native int native_getlength(long cppHandle);


    /**
     * Returns a wrapper over the element's handle with no field population; a native result of 0
     * maps to null.
     */
    public PicProperties_MetaDetails at(int index) {
        long _cppHandle = native_at(cppHandle, index);
        PicProperties_MetaDetails value;
        if(_cppHandle == 0) {
            return null;
        }
        NXDatatype _nxObj = new NXDatatype(_cppHandle);
        value = new PicProperties_MetaDetails(_nxObj);
        return value;
    }
        private native long native_at(long cppHandle, int index);


    /**
     * Same shape as at but through its own native entry point; 0 again maps to null.
     */
    public PicProperties_MetaDetails get(int index) {
        long _cppHandle = native_get(cppHandle, index);
        PicProperties_MetaDetails value;
        if(_cppHandle == 0) {
                return null;
        }
        NXDatatype _nxObj = new NXDatatype(_cppHandle);
        value = new PicProperties_MetaDetails(_nxObj);
        return value;
    }
        private native long native_get(long cppHandle, int index);


    /**
     * Fills the returned wrapper's Java fields from native data through
     * NXPopulateCPPToJObject(true), which at and get do not do.
     */
    public PicProperties_MetaDetails getAsValue(int index) {
        long _cppHandle = native_getAsValue(cppHandle, index);
        PicProperties_MetaDetails value;
        if(_cppHandle == 0) {
            return null;
        }
        NXDatatype _nxObj = new NXDatatype(_cppHandle);
        value = new PicProperties_MetaDetails(_nxObj);
        value.NXPopulateCPPToJObject(true);
        return value;
    }
        private native long native_getAsValue(long cppHandle, int index);


    /**
     * Passes handle 0 when obj is null.
     */
    public void push(int index, PicProperties_MetaDetails obj) {
        long cppValue = 0;
        if(obj != null){
            cppValue = obj.getcppHandle();
        }
        native_push(cppHandle,index, cppValue);
    }
        private native void native_push(long cppHandle, int index, long obj);


    public void push(PicProperties_MetaDetails obj) {
        long cppValue = 0;
        if(obj != null){
            cppValue = obj.getcppHandle();
        }
        native_push(cppHandle, cppValue);
    }
        private native void native_push(long cppHandle, long obj);


    /**
     * The handle is read only after WrapJObjectToCpp, so it is whatever that call leaves on obj; a
     * null obj is pushed as 0.
     */
    public void pushAsValue(PicProperties_MetaDetails obj){
        long cppValue = 0;
        if(obj != null){
            obj.WrapJObjectToCpp();
            cppValue = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, cppValue);
    }
    private native void native_pushAsValue(long cppHandle, long obj);


    public void pushAsValue(int index, PicProperties_MetaDetails obj){
        long cppValue = 0;
        if(obj != null){
            obj.WrapJObjectToCpp();
            cppValue = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, cppValue);
    }
    private native void native_pushAsValue(long cppHandle,int index, long obj);


    /**
     * The search key is obj's native handle, with null sent as 0.
     */
    public int indexOf(PicProperties_MetaDetails obj) {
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


    /**
     * A null source array is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_PicProperties_MetaDetails array) {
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


    public void replace(int index, PicProperties_MetaDetails obj) {
        long cppValue = 0;
        if(obj != null){
            cppValue = obj.getcppHandle();
        }
        native_replace(cppHandle, index, cppValue);
    }
        private native void native_replace(long cppHandle, int index, long obj);


    /**
     * Copies the spliced range out through a temporary wrapper converted with autorelease true, so
     * the temporary is deleted afterwards; a native result of 0 returns null instead of an empty
     * array.
     */
    public PicProperties_MetaDetails[] splice(int start, int upto) {
        long _cppHandle = native_splice(cppHandle, start, upto);
        PicProperties_MetaDetails[] values = null;

        if(_cppHandle == 0) {
            return null;
        }
        NXDatatype _nxobj = new NXDatatype(_cppHandle);
        protobuf_array_PicProperties_MetaDetails _array = new protobuf_array_PicProperties_MetaDetails(_nxobj);
        values = _array.nxCPPObjectToJavaArray(true);
        return values;
    }
        private native long native_splice(long cppHandle, int start, int upto);


    /**
     * Does not change cppHandle; only nxCPPObjectToJavaArray sets it to 0.
     */
    public void delete() {
        native_delete(cppHandle);
    }
        private native void native_delete(long cppHandle);


    /**
     * The array is sized by one getlength call, while the loop calls getlength again at each test;
     * with length 2, getAsValue runs for indices 0 and 1. Autorelease true then calls delete and
     * zeroes cppHandle.
     */
    public PicProperties_MetaDetails[] nxCPPObjectToJavaArray(boolean autorelease) {
        PicProperties_MetaDetails[] values = new PicProperties_MetaDetails[this.getlength()];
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
     * Each element is appended in order with pushAsValue, null ones as 0; a null values array
     * fails with NullPointerException at values.length.
     */
    public void nxJavaArrayToCPPObject(PicProperties_MetaDetails[] values) {
        for(int i=0;i<values.length;i++)
        {
            this.pushAsValue(values[i]);
        }
    }
}
