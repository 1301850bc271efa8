/*
 * Wraps a native array of ShapeGeometry_ConnectorPoint_PresetConnectorPoint elements behind a long
 * handle, cppHandle, which every public method passes to a private native method. Elements cross
 * in two ways: push, replace and indexOf send an element's current handle as it stands, while
 * pushAsValue first calls WrapJObjectToCpp on it. On the way back, at and get only wrap the
 * returned handle, but getAsValue also calls NXPopulateCPPToJObject(true). nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray convert whole Java arrays in each direction, and the array
 * constructor and splice are built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeGeometry_ConnectorPoint_PresetConnectorPoint{

    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Adopts the handle already held by cppDataType without creating a new native array, so this
     * wrapper and cppDataType hold the same handle value.
     */
    public protobuf_array_ShapeGeometry_ConnectorPoint_PresetConnectorPoint(NXDatatype cppDataType) {
        cppHandle = cppDataType.getcppHandle();
    }    

    /**
     * Sets only the type tag; cppHandle keeps Java's default of 0, so native calls made before
     * setcppHandle receive a 0 handle.
     */
    public protobuf_array_ShapeGeometry_ConnectorPoint_PresetConnectorPoint(NXType ptr)
    {
        _nxtype = ptr;
    }

    /**
     * Creates an empty native array through the no-argument init and keeps its handle.
     */
    public protobuf_array_ShapeGeometry_ConnectorPoint_PresetConnectorPoint() {
        cppHandle = init_protobuf_array_ShapeGeometry_ConnectorPoint_PresetConnectorPoint();
    }

    /**
     * For non-null args, a temporary wrapper is filled element by element through
     * nxJavaArrayToCPPObject, and its handle is given to init as prefill; null args give a prefill
     * of 0. Example: a two-element args yields a temporary of length 2 whose handle seeds this
     * array.
     */
    public protobuf_array_ShapeGeometry_ConnectorPoint_PresetConnectorPoint(ShapeGeometry_ConnectorPoint_PresetConnectorPoint[] args) {
        long cppdatatype = 0;
        if(args != null) {
            protobuf_array_ShapeGeometry_ConnectorPoint_PresetConnectorPoint obj = new protobuf_array_ShapeGeometry_ConnectorPoint_PresetConnectorPoint();
            obj.nxJavaArrayToCPPObject(args);
            cppdatatype = obj.getcppHandle();
        }
        cppHandle = init_protobuf_array_ShapeGeometry_ConnectorPoint_PresetConnectorPoint(cppdatatype);
    }


    /**
     * Handle to the native array; it is 0 after nxCPPObjectToJavaArray(true) and when the NXType
     * constructor was used.
     */
    private long cppHandle;

    public long getcppHandle() { return cppHandle; }

    /**
     * Overwrites the handle without deleting the native array the old one referred to.
     */
    public void setcppHandle(long c) { cppHandle = c; }



    private native long init_protobuf_array_ShapeGeometry_ConnectorPoint_PresetConnectorPoint();


    private native long init_protobuf_array_ShapeGeometry_ConnectorPoint_PresetConnectorPoint(long prefill);

    public int getlength(){ return native_getlength(cppHandle);}
    private native int native_getlength(long cppHandle);
    
    /**
     * Returns null when native_at yields 0; otherwise the result wraps that handle directly, with
     * no NXPopulateCPPToJObject call, unlike getAsValue.
     */
    public ShapeGeometry_ConnectorPoint_PresetConnectorPoint at(int arg_1){
        long obj =  native_at(cppHandle, arg_1);
        if(obj==0L){ return null;}
        NXDatatype nxobj =  new NXDatatype(obj);
        return new ShapeGeometry_ConnectorPoint_PresetConnectorPoint(nxobj);
    }
    private native long native_at(long cppHandle, int arg_1);
    
    public ShapeGeometry_ConnectorPoint_PresetConnectorPoint get(int arg_1){
        long obj =  native_get(cppHandle, arg_1);
        if(obj==0L){ return null;}
        NXDatatype nxobj =  new NXDatatype(obj);
        return new ShapeGeometry_ConnectorPoint_PresetConnectorPoint(nxobj);
    }
    private native long native_get(long cppHandle, int arg_1);

    /**
     * Same lookup path as get, but through native_getAsValue, and the wrapper is populated with
     * NXPopulateCPPToJObject(true) before it is returned; nxCPPObjectToJavaArray uses this for
     * every element.
     */
    public ShapeGeometry_ConnectorPoint_PresetConnectorPoint getAsValue(int arg_1){
        long obj =  native_getAsValue(cppHandle, arg_1);
        if(obj==0L){ return null;}
        NXDatatype nxobj =  new NXDatatype(obj);
        ShapeGeometry_ConnectorPoint_PresetConnectorPoint returnObj = new ShapeGeometry_ConnectorPoint_PresetConnectorPoint(nxobj);
        returnObj.NXPopulateCPPToJObject(true);
        return returnObj;
    }
    private native long native_getAsValue(long cppHandle, int arg_1);
    
    /**
     * A null element is sent as handle 0; unlike pushAsValue, WrapJObjectToCpp is not called
     * first.
     */
    public void push(int arg_1 , ShapeGeometry_ConnectorPoint_PresetConnectorPoint arg_2){
        long cppHandle_arg_2 = 0;
        if(arg_2 != null)
        {
            cppHandle_arg_2 = arg_2.getcppHandle();
        }
        native_push(cppHandle,arg_1 , cppHandle_arg_2);
    }
    private native void native_push(long cppHandle ,int arg_1 , long arg_2);
        
    public void push(ShapeGeometry_ConnectorPoint_PresetConnectorPoint arg_1){
        long cppHandle_arg_1 = 0;
        if(arg_1 != null)
        {
            cppHandle_arg_1 = arg_1.getcppHandle();
        }
        native_push(cppHandle,cppHandle_arg_1);
    }
    private native void native_push(long cppHandle ,long arg_1);
    
    /**
     * The order matters: WrapJObjectToCpp runs before getcppHandle, so the handle that is sent is
     * the one read after wrapping. A null element is sent as 0.
     */
    public void pushAsValue(ShapeGeometry_ConnectorPoint_PresetConnectorPoint arg_1){
        long cppHandle_arg_1 = 0;
        if(arg_1 != null)
        {
        arg_1.WrapJObjectToCpp();
            cppHandle_arg_1 = arg_1.getcppHandle();
        }
        native_pushAsValue(cppHandle,cppHandle_arg_1);
    }
    private native void native_pushAsValue(long cppHandle ,long arg_1);
    
    public void pushAsValue(int arg_1 , ShapeGeometry_ConnectorPoint_PresetConnectorPoint arg_2){
        long cppHandle_arg_2 = 0;
        if(arg_2 != null)
        {
        arg_2.WrapJObjectToCpp();
            cppHandle_arg_2 = arg_2.getcppHandle();
        }
        native_pushAsValue(cppHandle,arg_1 , cppHandle_arg_2);
    }
    private native void native_pushAsValue(long cppHandle ,int arg_1 , long arg_2);
    
    /**
     * A null argument is searched for as handle 0; the index is returned exactly as the native
     * side reports it.
     */
    public int indexOf(ShapeGeometry_ConnectorPoint_PresetConnectorPoint arg_1){
        long cppHandle_arg_1 = 0;
        if(arg_1 != null)
        {
            cppHandle_arg_1 = arg_1.getcppHandle();
        }
        return native_indexOf(cppHandle,cppHandle_arg_1);
    }
    private native int native_indexOf(long cppHandle ,long arg_1);
    
    public void erase(int arg_1 , int arg_2){
        native_erase(cppHandle,arg_1 , arg_2);
    }
    private native void native_erase(long cppHandle ,int arg_1 , int arg_2);
    
    /**
     * A null source is passed as handle 0.
     */
    public void CopyFrom(protobuf_array_ShapeGeometry_ConnectorPoint_PresetConnectorPoint arg_1){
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
    
    public void replace(int arg_1 , ShapeGeometry_ConnectorPoint_PresetConnectorPoint arg_2){
        long cppHandle_arg_2 = 0;
        if(arg_2 != null)
        {
            cppHandle_arg_2 = arg_2.getcppHandle();
        }
        native_replace(cppHandle,arg_1 , cppHandle_arg_2);
    }
    private native void native_replace(long cppHandle ,int arg_1 , long arg_2);
    
    /**
     * The removed range comes back as a handle to a new native array, which is wrapped in a
     * temporary and converted with isFree true. That deletes the temporary's native array, so only
     * the populated Java elements survive. A 0 handle gives null.
     */
    public ShapeGeometry_ConnectorPoint_PresetConnectorPoint[] splice(int arg_1 , int arg_2){
        long obj =  native_splice(cppHandle, arg_1 , arg_2);
        if(obj==0L){ return null;}
        NXDatatype nxobj =  new NXDatatype(obj);
        return new protobuf_array_ShapeGeometry_ConnectorPoint_PresetConnectorPoint(nxobj).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle ,int arg_1 , int arg_2);

    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * Sizes the result with getlength() and calls it again on every loop test, filling each slot
     * with getAsValue. Example: a length of 3 gives getAsValue(0), (1) and (2). With isFree true,
     * the native array is deleted and cppHandle is zeroed, so later calls on this wrapper pass 0.
     */
    public ShapeGeometry_ConnectorPoint_PresetConnectorPoint[] nxCPPObjectToJavaArray(boolean isFree)
    {
        ShapeGeometry_ConnectorPoint_PresetConnectorPoint[] retArray = new ShapeGeometry_ConnectorPoint_PresetConnectorPoint[getlength()];
        for(int index=0;index < getlength();index++)
        {
            retArray[index] = getAsValue(index);
        }
        if(isFree)
        {
        delete();
        cppHandle = 0L;
        }
        return retArray;
    }
    
    
    /**
     * Pushes each element in index order through pushAsValue. A null args throws
     * NullPointerException at args.length, and a null element is pushed as handle 0.
     */
    public void nxJavaArrayToCPPObject(ShapeGeometry_ConnectorPoint_PresetConnectorPoint[] args) {
        for(int index=0;index< args.length;index++)
        {
        pushAsValue(args[index]);
        }
    }
    
    
}
