/*
 * Wraps a native array of ShapeNodeType values addressed by the long cppHandle. Unlike the object
 * arrays, each value crosses the native boundary as the int from ordinal(), and comes back through
 * ShapeNodeType.getEnumFromOrdinal. Because of this, null elements are not mapped to 0 but throw
 * NullPointerException when ordinal() is called. Whole-array conversion uses get rather than
 * getAsValue, because the native side returns plain ints.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeNodeType{

    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Takes over the handle held by cppDataType without allocating.
     */
    public protobuf_array_ShapeNodeType(NXDatatype cppDataType) {
        cppHandle = cppDataType.getcppHandle();
    }    

    /**
     * Only sets the type tag; cppHandle remains 0 until setcppHandle.
     */
    public protobuf_array_ShapeNodeType(NXType ptr)
    {
        _nxtype = ptr;
    }

    public protobuf_array_ShapeNodeType() {
        cppHandle = init_protobuf_array_ShapeNodeType();
    }

    /**
     * Non-null args are pushed one by one into a temporary wrapper, whose handle becomes the
     * prefill for init; null args pass 0.
     */
    public protobuf_array_ShapeNodeType(ShapeNodeType[] args) {
        long cppdatatype = 0;
        if(args != null) {
            protobuf_array_ShapeNodeType obj = new protobuf_array_ShapeNodeType();
            obj.nxJavaArrayToCPPObject(args);
            cppdatatype = obj.getcppHandle();
        }
        cppHandle = init_protobuf_array_ShapeNodeType(cppdatatype);
    }


    /**
     * Handle to the native array; it is zeroed by nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;

    public long getcppHandle() { return cppHandle; }

    public void setcppHandle(long c) { cppHandle = c; }



    private native long init_protobuf_array_ShapeNodeType();


    private native long init_protobuf_array_ShapeNodeType(long prefill);

    public int getlength(){ return native_getlength(cppHandle);}
    private native int native_getlength(long cppHandle);
    
    /**
     * The native int is converted back through getEnumFromOrdinal; no null check is made on the
     * Java side.
     */
    public ShapeNodeType at(int arg_1){
        return ShapeNodeType.getEnumFromOrdinal(native_at(cppHandle, arg_1));
    }
    private native int native_at(long cppHandle, int arg_1);
    
    public ShapeNodeType get(int arg_1){
        return ShapeNodeType.getEnumFromOrdinal(native_get(cppHandle, arg_1));
    }
    private native int native_get(long cppHandle, int arg_1);
    
    /**
     * Sends arg_2.ordinal(), so a null arg_2 throws NullPointerException before any native call.
     */
    public void push(int arg_1 , ShapeNodeType arg_2){
        native_push(cppHandle,arg_1 , arg_2.ordinal());
    }
    private native void native_push(long cppHandle ,int arg_1 , int arg_2);
        
    public void push(ShapeNodeType arg_1){
        native_push(cppHandle,arg_1.ordinal());
    }
    private native void native_push(long cppHandle ,int arg_1);
    
    public void pushAsValue(ShapeNodeType arg_1){
        native_pushAsValue(cppHandle,arg_1.ordinal());
    }
    private native void native_pushAsValue(long cppHandle ,int arg_1);
    
    public void pushAsValue(int arg_1 , ShapeNodeType arg_2){
        native_pushAsValue(cppHandle,arg_1 , arg_2.ordinal());
    }
    private native void native_pushAsValue(long cppHandle ,int arg_1 , int arg_2);
    
    /**
     * Searches for the ordinal of arg_1; null throws NullPointerException.
     */
    public int indexOf(ShapeNodeType arg_1){
        return native_indexOf(cppHandle,arg_1.ordinal());
    }
    private native int native_indexOf(long cppHandle ,int arg_1);
    
    public void erase(int arg_1 , int arg_2){
        native_erase(cppHandle,arg_1 , arg_2);
    }
    private native void native_erase(long cppHandle ,int arg_1 , int arg_2);
    
    /**
     * Only this method accepts null, sending handle 0, because it takes another array wrapper
     * rather than an enum value.
     */
    public void CopyFrom(protobuf_array_ShapeNodeType arg_1){
        long cppHandle_arg_1 = 0;
        if(arg_1 != null)
        {
            cppHandle_arg_1 = arg_1.getcppHandle();
        }
        native_CopyFrom(cppHandle,cppHandle_arg_1);
    }
    private native void native_CopyFrom(long cppHandle ,long arg_1);
    
    public void clear(){
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);
    
    public void replace(int arg_1 , ShapeNodeType arg_2){
        native_replace(cppHandle,arg_1 , arg_2.ordinal());
    }
    private native void native_replace(long cppHandle ,int arg_1 , int arg_2);
    
    /**
     * The spliced-out native array is wrapped in a temporary and converted with isFree true, so it
     * is deleted once its values are read; a 0 handle returns null.
     */
    public ShapeNodeType[] splice(int arg_1 , int arg_2){
        long obj =  native_splice(cppHandle, arg_1 , arg_2);
        if(obj==0L){ return null;}
        NXDatatype nxobj =  new NXDatatype(obj);
        return new protobuf_array_ShapeNodeType(nxobj).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle ,int arg_1 , int arg_2);

    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * getlength() is called for the size and on every loop test, and each slot is filled with
     * get(index). Example: a length of 2 reads indexes 0 and 1. With isFree true, the native array
     * is deleted and cppHandle is set to 0.
     */
    public ShapeNodeType[] nxCPPObjectToJavaArray(boolean isFree)
    {
        ShapeNodeType[] retArray = new ShapeNodeType[getlength()];
        for(int index=0;index < getlength();index++)
        {
            retArray[index] = get(index);
        }
        if(isFree)
        {
        delete();
        cppHandle = 0L;
        }
        return retArray;
    }
    
    
    /**
     * Pushes each value's ordinal in index order; a null args or a null element throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(ShapeNodeType[] args) {
        for(int index=0;index< args.length;index++)
        {
        pushAsValue(args[index]);
        }
    }
    
    
}
