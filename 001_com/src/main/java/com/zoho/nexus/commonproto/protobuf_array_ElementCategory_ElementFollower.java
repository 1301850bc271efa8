/*
 * Wraps a native array of ElementCategory_ElementFollower message objects behind a long handle,
 * passing both that handle and each element's own handle to native calls. Elements come back in
 * two forms: at and get only wrap the returned pointer in a new element object, while getAsValue
 * also calls NXPopulateCPPToJObject(true) on it. On the way in, push, indexOf and replace pass the
 * element's current handle, but pushAsValue calls WrapJObjectToCpp first. The whole-array
 * conversions use the AsValue forms, so they go through those extra element calls.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementFollower
{
    /**
     * Handle of the native array, used by every native call. It is reset to 0 only by
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;


    /**
     * Adopts an existing native array handle from dp without allocating.
     */
    public protobuf_array_ElementCategory_ElementFollower(NXDatatype dp)
    {
        this.cppHandle=dp.getcppHandle();
    }
    /**
     * Records the type tag only; cppHandle remains 0.
     */
    public protobuf_array_ElementCategory_ElementFollower(NXType _NXType)
    {

        this._nxtype = _NXType;
    }


    public protobuf_array_ElementCategory_ElementFollower () {
        super();
        // Allocates a fresh native array through the no-argument native init.
        this.cppHandle=init_protobuf_array_ElementCategory_ElementFollower();
    }

    private native long init_protobuf_array_ElementCategory_ElementFollower();

    /**
     * A temporary wrapper is filled through pushAsValue, so WrapJObjectToCpp runs on each non-null
     * element. Its handle is then passed to the one-argument init. A null array sends 0.
     */
    public protobuf_array_ElementCategory_ElementFollower (ElementCategory_ElementFollower[] array) {
        super();
        long arrayObject = 0;
        if(array != null){
            protobuf_array_ElementCategory_ElementFollower _protobuf_array_ElementCategory_ElementFollower = new protobuf_array_ElementCategory_ElementFollower();
            _protobuf_array_ElementCategory_ElementFollower.nxJavaArrayToCPPObject(array);
            arrayObject = _protobuf_array_ElementCategory_ElementFollower.getcppHandle();
        }
        this.cppHandle=init_protobuf_array_ElementCategory_ElementFollower(arrayObject);
    }
    public long getcppHandle()
    {
        return this.cppHandle;
    }
    public void setcppHandle(long lp)
    {
        this.cppHandle=lp;
    }

    private native long init_protobuf_array_ElementCategory_ElementFollower(long lp);

    public int getlength() {
        return native_getlength(this.cppHandle);
    }
    private native int native_getlength( long lp);

    /**
     * A zero pointer from native_at becomes null. Any other pointer is wrapped through NXDatatype
     * in a new element object, so repeated calls for one index return distinct Java objects.
     */
    public ElementCategory_ElementFollower at(int index) {
        long _index_ObjPtr = native_at( this.cppHandle, index);
        if(_index_ObjPtr != 0) {
            NXDatatype ifc = new NXDatatype(_index_ObjPtr);
            ElementCategory_ElementFollower _grid = new ElementCategory_ElementFollower(ifc);
            return _grid;
        }
        else {
            return null;
        }
    }

    private native long native_at( long lp, int index);

    public ElementCategory_ElementFollower get(int index) {
        long _index_ObjPtr = native_get( this.cppHandle, index);
        if(_index_ObjPtr != 0) {
            NXDatatype ifc = new NXDatatype(_index_ObjPtr);
            ElementCategory_ElementFollower _grid = new ElementCategory_ElementFollower(ifc);
            return _grid;
        }
        else {
            return null;
        }
    }

    private native long native_get( long lp, int index);

    /**
     * Same lookup pattern as get, but through native_getAsValue. NXPopulateCPPToJObject(true) is
     * called on the new element before it is returned.
     */
    public ElementCategory_ElementFollower getAsValue(int index) {
        long _index_ObjPtr = native_getAsValue( this.cppHandle, index);
        if(_index_ObjPtr != 0) {
            NXDatatype ifc = new NXDatatype(_index_ObjPtr);
            ElementCategory_ElementFollower _grid = new ElementCategory_ElementFollower(ifc);
            _grid.NXPopulateCPPToJObject(true);
            return _grid;
        }
        else {
            return null;
        }
    }

    private native long native_getAsValue( long lp, int index);

    /**
     * A null value is sent as handle 0. A non-null value is passed by its current handle, without
     * calling WrapJObjectToCpp first.
     */
    public void push(int index, ElementCategory_ElementFollower value) {
        long valueLibPtr = 0;
        if( value != null ){
            valueLibPtr = value.getcppHandle();
        }

        native_push( this.cppHandle, index, valueLibPtr);
    }

    private native void native_push( long lp, int index, long value);

    public void push( ElementCategory_ElementFollower value) {
        long valueLibPtr = 0;
        if( value != null ){
            valueLibPtr = value.getcppHandle();
        }
        native_push( this.cppHandle, valueLibPtr);
    }

    private native void native_push( long lp, long value);

    /**
     * WrapJObjectToCpp runs before getcppHandle, so the handle read is whatever that call leaves
     * in the element. A null value skips both steps and sends 0.
     */
    public void pushAsValue(ElementCategory_ElementFollower value) {
        long valueLibPtr = 0;
        if( value != null ) {
            value.WrapJObjectToCpp();
            valueLibPtr = value.getcppHandle();
        }
        native_pushAsValue( this.cppHandle, valueLibPtr);
    }

    private native void native_pushAsValue( long lp, long value);

    public void pushAsValue( int index, ElementCategory_ElementFollower value) {
        long valueLibPtr = 0;
        if( value != null ) {
            value.WrapJObjectToCpp();
            valueLibPtr = value.getcppHandle();
        }
        native_pushAsValue( this.cppHandle, index, valueLibPtr);
    }

    private native void native_pushAsValue( long lp, int index, long value);

    /**
     * Matches by the element's handle as it stands now; a null value searches for handle 0.
     */
    public int indexOf(ElementCategory_ElementFollower value) {
        long valueLibPtr = 0;
        if( value != null ){
            valueLibPtr = value.getcppHandle();
        }
        return native_indexOf( this.cppHandle, valueLibPtr);
    }

    private native int native_indexOf( long lp, long value);

    public void erase(int from,int len) {
         native_erase( this.cppHandle, from,len);
    }

    private native void native_erase( long lp,int from,int len);

    public void CopyFrom(protobuf_array_ElementCategory_ElementFollower srcarr) {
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

    /**
     * Like push, this passes the value's existing handle and does not call WrapJObjectToCpp.
     */
    public void replace(int index, ElementCategory_ElementFollower value) {
        long valueLibPtr = 0;
        if( value != null ){
            valueLibPtr = value.getcppHandle();
        }
        native_replace( this.cppHandle, index, valueLibPtr);

    }

    private native void native_replace( long lp, int index, long value);

    /**
     * A zero result gives null. Otherwise the returned array is converted with flag true, so its
     * native copy is deleted after the elements are read.
     */
    public ElementCategory_ElementFollower[] splice( int startindex, int len){
        long _spliceObj = native_splice( this.cppHandle, startindex, len);
        if(_spliceObj != 0) {
            NXDatatype _ptr_splice = new NXDatatype(_spliceObj);
            protobuf_array_ElementCategory_ElementFollower _arr_protobuf_array_ElementCategory_ElementFollower = new protobuf_array_ElementCategory_ElementFollower(_ptr_splice);
            return _arr_protobuf_array_ElementCategory_ElementFollower.nxCPPObjectToJavaArray(true);
        }else {
            return null;
        }
    }

    private native long native_splice( long lp, int from, int len);

    public void delete() {
        native_delete( this.cppHandle);
    }

    private native void native_delete( long lp);

    /**
     * Uses getAsValue rather than get, so each slot holds a populated element, or null where the
     * native pointer was 0. With flag true the native array is deleted and the handle zeroed after
     * the loop.
     */
    public ElementCategory_ElementFollower[] nxCPPObjectToJavaArray(boolean flag){
        ElementCategory_ElementFollower[] nxArray = new ElementCategory_ElementFollower[this.getlength()];
        for (int i = 0; i < this.getlength(); i++) {
            nxArray[i] = this.getAsValue(i);
        }
        if(flag) {
            this.delete();
            this.cppHandle = 0;
        }
        return nxArray;
    }

    /**
     * Calls pushAsValue on each element in order, nulls included. A null nxArray throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(ElementCategory_ElementFollower[] nxArray) {
        for(int i=0; i < nxArray.length; i++) {
            this.pushAsValue(nxArray[i]);
        }
    }

}
