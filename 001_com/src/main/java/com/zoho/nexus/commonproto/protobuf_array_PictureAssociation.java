/*
 * Wraps a native array of PictureAssociation in a long handle, and each public method calls a
 * private native counterpart with that handle. Elements move by handle in at, get, push, replace
 * and indexOf. They move by value in pushAsValue, which calls WrapJObjectToCpp before reading the
 * handle, and in getAsValue, which calls NXPopulateCPPToJObject(true) on the fresh wrapper.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays with those paths, and
 * splice hands its result to the second.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PictureAssociation {
    /**
     * Handle given to all native calls; remains 0 under the NXType constructor and is cleared to 0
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
     * Adopts obj's handle with no native init, so the two objects hold the same handle.
     */
    public protobuf_array_PictureAssociation(NXDatatype obj)
    {
        cppHandle  = obj.getcppHandle();
    }
    /**
     * Keeps only the type tag; cppHandle is left at 0 until setcppHandle sets it.
     */
    public protobuf_array_PictureAssociation(NXType nxtype)
    {
        _nxtype=nxtype;
    }

    public protobuf_array_PictureAssociation() {
        cppHandle = init_protobuf_array_PictureAssociation();
    }
    private native long init_protobuf_array_PictureAssociation();



    /**
     * Pushes values into a temporary wrapper via nxJavaArrayToCPPObject and gives its handle to
     * the native init overload; a null values array passes 0.
     */
    public protobuf_array_PictureAssociation(PictureAssociation[] values) {
        long cppValues = 0l;
        if(values != null)
        {
            protobuf_array_PictureAssociation arrayObj = new protobuf_array_PictureAssociation();
            arrayObj.nxJavaArrayToCPPObject(values);
            cppValues = arrayObj.getcppHandle();
        }
        cppHandle = init_protobuf_array_PictureAssociation(cppValues);
    }
        private native long init_protobuf_array_PictureAssociation(long values);


    public int getlength() {
        return native_getlength(cppHandle);
    }

        private native int native_getlength(long cppHandle);


    /**
     * No field population happens here; a native result of 0 turns into null.
     */
    public PictureAssociation at(int index) {
        long _cppHandle = native_at(cppHandle, index);
        PictureAssociation value;
        if(_cppHandle == 0) {
            return null;
        }
        NXDatatype _nxObj = new NXDatatype(_cppHandle);
        value = new PictureAssociation(_nxObj);
        return value;
    }
        private native long native_at(long cppHandle, int index);


    /**
     * Like at, but through its own native call; 0 still means null.
     */
    public PictureAssociation get(int index) {
        long _cppHandle = native_get(cppHandle, index);
        PictureAssociation value;
        if(_cppHandle == 0) {
                return null;
        }
        NXDatatype _nxObj = new NXDatatype(_cppHandle);
        value = new PictureAssociation(_nxObj);
        return value;
    }
        private native long native_get(long cppHandle, int index);


    /**
     * Unlike at and get, runs NXPopulateCPPToJObject(true) so the wrapper's Java fields are filled
     * before return.
     */
    public PictureAssociation getAsValue(int index) {
        long _cppHandle = native_getAsValue(cppHandle, index);
        PictureAssociation value;
        if(_cppHandle == 0) {
            return null;
        }
        NXDatatype _nxObj = new NXDatatype(_cppHandle);
        value = new PictureAssociation(_nxObj);
        value.NXPopulateCPPToJObject(true);
        return value;
    }
        private native long native_getAsValue(long cppHandle, int index);


    /**
     * When obj is null, handle 0 is sent.
     */
    public void push(int index, PictureAssociation obj) {
        long cppValue = 0;
        if(obj != null){
            cppValue = obj.getcppHandle();
        }
        native_push(cppHandle,index, cppValue);
    }
        private native void native_push(long cppHandle, int index, long obj);


    public void push(PictureAssociation obj) {
        long cppValue = 0;
        if(obj != null){
            cppValue = obj.getcppHandle();
        }
        native_push(cppHandle, cppValue);
    }
        private native void native_push(long cppHandle, long obj);


    /**
     * WrapJObjectToCpp must come before getcppHandle so the pushed handle is the one obj holds
     * after that call; null is pushed as 0.
     */
    public void pushAsValue(PictureAssociation obj){
        long cppValue = 0;
        if(obj != null){
            obj.WrapJObjectToCpp();
            cppValue = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, cppValue);
    }
    private native void native_pushAsValue(long cppHandle, long obj);


    public void pushAsValue(int index, PictureAssociation obj){
        long cppValue = 0;
        if(obj != null){
            obj.WrapJObjectToCpp();
            cppValue = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, cppValue);
    }
    private native void native_pushAsValue(long cppHandle,int index, long obj);


    /**
     * Searches by native handle; a null obj is searched for as 0.
     */
    public int indexOf(PictureAssociation obj) {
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
     * Sends handle 0 when array is null.
     */
    public void CopyFrom(protobuf_array_PictureAssociation array) {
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


    public void replace(int index, PictureAssociation obj) {
        long cppValue = 0;
        if(obj != null){
            cppValue = obj.getcppHandle();
        }
        native_replace(cppHandle, index, cppValue);
    }
        private native void native_replace(long cppHandle, int index, long obj);


    /**
     * Returns null for a 0 native result; otherwise converts through a temporary wrapper with
     * autorelease true, so that temporary is deleted after its elements are copied.
     */
    public PictureAssociation[] splice(int start, int upto) {
        long _cppHandle = native_splice(cppHandle, start, upto);
        PictureAssociation[] values = null;

        if(_cppHandle == 0) {
            return null;
        }
        NXDatatype _nxobj = new NXDatatype(_cppHandle);
        protobuf_array_PictureAssociation _array = new protobuf_array_PictureAssociation(_nxobj);
        values = _array.nxCPPObjectToJavaArray(true);
        return values;
    }
        private native long native_splice(long cppHandle, int start, int upto);


    /**
     * cppHandle is unchanged by this call; only nxCPPObjectToJavaArray zeroes it.
     */
    public void delete() {
        native_delete(cppHandle);
    }
        private native void native_delete(long cppHandle);


    /**
     * Sizes the result from one getlength call and checks getlength again on each pass; with
     * length 1 only index 0 is filled by getAsValue. Autorelease true calls delete and sets
     * cppHandle to 0.
     */
    public PictureAssociation[] nxCPPObjectToJavaArray(boolean autorelease) {
        PictureAssociation[] values = new PictureAssociation[this.getlength()];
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
     * Each element goes through pushAsValue in order, nulls as 0; a null values array raises
     * NullPointerException at values.length.
     */
    public void nxJavaArrayToCPPObject(PictureAssociation[] values) {
        for(int i=0;i<values.length;i++)
        {
            this.pushAsValue(values[i]);
        }
    }
}
