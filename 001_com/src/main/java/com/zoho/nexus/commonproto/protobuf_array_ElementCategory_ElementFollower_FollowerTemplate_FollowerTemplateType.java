/*
 * Wraps a native array of ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType
 * enum values behind a long handle, forwarding each operation to native code. Values cross the
 * boundary as ordinal() ints going in and are turned back into constants with getEnumFromOrdinal
 * coming out. The array constructor and nxJavaArrayToCPPObject fill native storage with
 * pushAsValue. nxCPPObjectToJavaArray copies the values out with get and, with flag true, deletes
 * the native array and zeroes the handle, which splice relies on to free its result.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType
{
    /**
     * Handle passed to every native method. The only place that sets it back to 0 is
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;


    /**
     * Takes over dp's existing handle instead of allocating.
     */
    public protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType(NXDatatype dp)
    {
        this.cppHandle=dp.getcppHandle();
    }
    /**
     * Sets only the type tag; cppHandle is left at 0.
     */
    public protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType(NXType _NXType)
    {

        this._nxtype = _NXType;
    }


    /**
     * Allocates a new native array through the no-argument native init.
     */
    public protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType () {
        super();
        this.cppHandle=init_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType();
    }

    private native long init_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType();

    /**
     * A temporary wrapper receives every element through pushAsValue, and its handle seeds the
     * one-argument init. A null array seeds it with 0. A null element throws NullPointerException
     * at ordinal().
     */
    public protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType (ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType[] array) {
        super();
        long arrayObject = 0;
        if(array != null){
            protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType _protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType = new protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType();
            _protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType.nxJavaArrayToCPPObject(array);
            arrayObject = _protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType.getcppHandle();
        }
        this.cppHandle=init_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType(arrayObject);
    }
    public long getcppHandle()
    {
        return this.cppHandle;
    }
    public void setcppHandle(long lp)
    {
        this.cppHandle=lp;
    }

    private native long init_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType(long lp);

    public int getlength() {
        return native_getlength(this.cppHandle);
    }
    private native int native_getlength( long lp);

    /**
     * The native result is an ordinal int that getEnumFromOrdinal turns back into a constant.
     */
    public ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType at(int index) {
        int obj = native_at( this.cppHandle, index);
        return ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType.getEnumFromOrdinal(obj);
    }

    private native int native_at( long lp, int index);

    /**
     * Same ordinal mapping as at, but read through native_get. nxCPPObjectToJavaArray uses this
     * method.
     */
    public ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType get(int index) {
        int obj = native_get( this.cppHandle, index);
        return ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType.getEnumFromOrdinal(obj);
    }

    private native int native_get( long lp, int index);

    /**
     * Sends value.ordinal(), so a null value throws NullPointerException before reaching native
     * code. The other push, pushAsValue, indexOf and replace methods behave the same.
     */
    public void push(int index, ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType value) {
        native_push( this.cppHandle, index, value.ordinal());
    }

    private native void native_push( long lp, int index, int value);

    public void push( ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType value) {
        native_push( this.cppHandle, value.ordinal());
    }

    private native void native_push( long lp, int value);

    public void pushAsValue(ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType value) {

        native_pushAsValue( this.cppHandle, value.ordinal());
    }

    private native void native_pushAsValue( long lp, int value);

    public void pushAsValue( int index, ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType value) {
        native_pushAsValue( this.cppHandle, index, value.ordinal());
    }

    private native void native_pushAsValue( long lp, int index, int value);

    public int indexOf(ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType value) {
        return native_indexOf( this.cppHandle, value.ordinal());
    }

    private native int native_indexOf( long lp, int value);

    public void erase(int from,int len) {
         native_erase( this.cppHandle, from,len);
    }

    private native void native_erase( long lp,int from,int len);

    /**
     * A null source array is passed on as handle 0 rather than checked in Java.
     */
    public void CopyFrom(protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType srcarr) {
        long srcarrLibPtr = 0;
        if(srcarr != null){
            srcarrLibPtr = srcarr.getcppHandle();
        }
        native_CopyFrom( this.cppHandle, srcarrLibPtr );
    }

    private native void native_CopyFrom( long lp, long srcarr );

    public void clear() {
        native_clear( this.cppHandle);
    }

    private native void native_clear( long lp);

    public void replace(int index, ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType value) {
        native_replace( this.cppHandle, index, value.ordinal());

    }

    private native void native_replace( long lp, int index, int value);

    /**
     * Null is returned when native_splice gives 0. Otherwise the returned native array is
     * converted with flag true, so it is deleted once its values are copied into the Java array.
     */
    public ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType[] splice( int startindex, int len){
        long _spliceObj = native_splice( this.cppHandle, startindex, len);
        if(_spliceObj != 0) {
            NXDatatype _ptr_splice = new NXDatatype(_spliceObj);
            protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType _arr_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType = new protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType(_ptr_splice);
            return _arr_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType.nxCPPObjectToJavaArray(true);
        }else {
            return null;
        }
    }

    private native long native_splice( long lp, int from, int len);

    /**
     * Frees through the native call only; cppHandle keeps its old value afterwards.
     */
    public void delete() {
        native_delete( this.cppHandle);
    }

    private native void native_delete( long lp);

    /**
     * The result length comes from getlength(), and each slot is read with get while the length is
     * re-checked every pass. For example, native contents of length 3 produce get(0), get(1) and
     * get(2) in order. Flag true then deletes the native array and sets cppHandle to 0.
     */
    public ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType[] nxCPPObjectToJavaArray(boolean flag){
        ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType[] nxArray = new ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType[this.getlength()];
        for (int i = 0; i < this.getlength(); i++) {
            nxArray[i] = this.get(i);
        }
        if(flag) {
            this.delete();
            this.cppHandle = 0;
        }
        return nxArray;
    }

    /**
     * Pushes each element in source order with the index-free pushAsValue. A null nxArray throws
     * NullPointerException at nxArray.length.
     */
    public void nxJavaArrayToCPPObject(ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType[] nxArray) {
        for(int i=0; i < nxArray.length; i++) {
            this.pushAsValue(nxArray[i]);
        }
    }

}
