/*
 * Holds a native array of PicProperties_Property as a long handle and routes every operation to a
 * private native method taking that handle. Some methods exchange elements purely by handle: at,
 * get, push, replace and indexOf. By-value methods do more: pushAsValue calls WrapJObjectToCpp on
 * the element first, and getAsValue calls NXPopulateCPPToJObject(true) on the wrapper it creates.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray build on those two to convert whole Java
 * arrays, and splice returns its range through the second.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PicProperties_Property {
    /**
     * Handle every native call receives; 0 after the NXType constructor or after
     * nxCPPObjectToJavaArray with autorelease.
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
     * Reuses obj's handle without a native init, so this wrapper and obj share it.
     */
    public protobuf_array_PicProperties_Property(NXDatatype obj)
    {
        cppHandle  = obj.getcppHandle();
    }
    /**
     * Sets only the type tag, leaving cppHandle at 0 until setcppHandle is called.
     */
    public protobuf_array_PicProperties_Property(NXType nxtype)
    {
        _nxtype=nxtype;
    }

    public protobuf_array_PicProperties_Property() {
        cppHandle = init_protobuf_array_PicProperties_Property();
    }
    private native long init_protobuf_array_PicProperties_Property();



    /**
     * Builds a temporary wrapper from values (three elements mean three pushAsValue calls) and
     * passes its handle to the native init overload; if values is null, 0 is passed.
     */
    public protobuf_array_PicProperties_Property(PicProperties_Property[] values) {
        long cppValues = 0l;
        if(values != null)
        {
            protobuf_array_PicProperties_Property arrayObj = new protobuf_array_PicProperties_Property();
            arrayObj.nxJavaArrayToCPPObject(values);
            cppValues = arrayObj.getcppHandle();
        }
        cppHandle = init_protobuf_array_PicProperties_Property(cppValues);
    }
        private native long init_protobuf_array_PicProperties_Property(long values);


    public int getlength() {
        return native_getlength(cppHandle);
    }

        private native int native_getlength(long cppHandle);


    /**
     * Wraps the returned handle as is, without filling Java fields; 0 from native code yields
     * null.
     */
    public PicProperties_Property at(int index) {
        long _cppHandle = native_at(cppHandle, index);
        PicProperties_Property value;
        if(_cppHandle == 0) {
            return null;
        }
        NXDatatype _nxObj = new NXDatatype(_cppHandle);
        value = new PicProperties_Property(_nxObj);
        return value;
    }
        private native long native_at(long cppHandle, int index);


    /**
     * Mirrors at through a separate native call; a 0 result yields null.
     */
    public PicProperties_Property get(int index) {
        long _cppHandle = native_get(cppHandle, index);
        PicProperties_Property value;
        if(_cppHandle == 0) {
                return null;
        }
        NXDatatype _nxObj = new NXDatatype(_cppHandle);
        value = new PicProperties_Property(_nxObj);
        return value;
    }
        private native long native_get(long cppHandle, int index);


    /**
     * Copies native data into the new wrapper's Java fields with NXPopulateCPPToJObject(true),
     * which at and get skip.
     */
    public PicProperties_Property getAsValue(int index) {
        long _cppHandle = native_getAsValue(cppHandle, index);
        PicProperties_Property value;
        if(_cppHandle == 0) {
            return null;
        }
        NXDatatype _nxObj = new NXDatatype(_cppHandle);
        value = new PicProperties_Property(_nxObj);
        value.NXPopulateCPPToJObject(true);
        return value;
    }
        private native long native_getAsValue(long cppHandle, int index);


    /**
     * Null obj is forwarded as handle 0.
     */
    public void push(int index, PicProperties_Property obj) {
        long cppValue = 0;
        if(obj != null){
            cppValue = obj.getcppHandle();
        }
        native_push(cppHandle,index, cppValue);
    }
        private native void native_push(long cppHandle, int index, long obj);


    public void push(PicProperties_Property obj) {
        long cppValue = 0;
        if(obj != null){
            cppValue = obj.getcppHandle();
        }
        native_push(cppHandle, cppValue);
    }
        private native void native_push(long cppHandle, long obj);


    /**
     * Reads obj's handle only after WrapJObjectToCpp has run, so it is the one that call leaves on
     * obj; null is pushed as 0.
     */
    public void pushAsValue(PicProperties_Property obj){
        long cppValue = 0;
        if(obj != null){
            obj.WrapJObjectToCpp();
            cppValue = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, cppValue);
    }
    private native void native_pushAsValue(long cppHandle, long obj);


    public void pushAsValue(int index, PicProperties_Property obj){
        long cppValue = 0;
        if(obj != null){
            obj.WrapJObjectToCpp();
            cppValue = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, cppValue);
    }
    private native void native_pushAsValue(long cppHandle,int index, long obj);


    /**
     * Matches on native handle; null is searched for as 0.
     */
    public int indexOf(PicProperties_Property obj) {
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
     * Null source is forwarded as handle 0.
     */
    public void CopyFrom(protobuf_array_PicProperties_Property array) {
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


    public void replace(int index, PicProperties_Property obj) {
        long cppValue = 0;
        if(obj != null){
            cppValue = obj.getcppHandle();
        }
        native_replace(cppHandle, index, cppValue);
    }
        private native void native_replace(long cppHandle, int index, long obj);


    /**
     * A 0 native result returns null; otherwise the result is wrapped in a temporary and converted
     * with autorelease true, which calls delete on that temporary after copying.
     */
    public PicProperties_Property[] splice(int start, int upto) {
        long _cppHandle = native_splice(cppHandle, start, upto);
        PicProperties_Property[] values = null;

        if(_cppHandle == 0) {
            return null;
        }
        NXDatatype _nxobj = new NXDatatype(_cppHandle);
        protobuf_array_PicProperties_Property _array = new protobuf_array_PicProperties_Property(_nxobj);
        values = _array.nxCPPObjectToJavaArray(true);
        return values;
    }
        private native long native_splice(long cppHandle, int start, int upto);


    /**
     * Leaves cppHandle untouched; resetting it to 0 happens only in nxCPPObjectToJavaArray.
     */
    public void delete() {
        native_delete(cppHandle);
    }
        private native void native_delete(long cppHandle);


    /**
     * Uses one getlength call for the array size and another at each loop test; for length 4,
     * getAsValue fills indices 0 through 3. If autorelease is true, delete is called and cppHandle
     * set to 0 afterwards.
     */
    public PicProperties_Property[] nxCPPObjectToJavaArray(boolean autorelease) {
        PicProperties_Property[] values = new PicProperties_Property[this.getlength()];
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
     * Appends values in order through pushAsValue, null entries as 0; passing a null array throws
     * NullPointerException at values.length.
     */
    public void nxJavaArrayToCPPObject(PicProperties_Property[] values) {
        for(int i=0;i<values.length;i++)
        {
            this.pushAsValue(values[i]);
        }
    }
}
