/*
 * Gives Java code a growable native array of ShapeGeometry_PresetSmartElement, addressed only
 * through the long cppHandle that each public method forwards to its native counterpart. Writes
 * either pass an element's handle directly (push, replace, indexOf) or call WrapJObjectToCpp first
 * (pushAsValue). Reads either wrap the returned handle (at, get) or also populate the Java object
 * (getAsValue). Whole-array conversion runs through nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray, which the array constructor and splice reuse.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeGeometry_PresetSmartElement{

    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Shares the handle held by cppDataType rather than allocating a new native array.
     */
    public protobuf_array_ShapeGeometry_PresetSmartElement(NXDatatype cppDataType) {
        cppHandle = cppDataType.getcppHandle();
    }    

    /**
     * Only records the type tag; cppHandle stays at Java's default 0 until setcppHandle is called.
     */
    public protobuf_array_ShapeGeometry_PresetSmartElement(NXType ptr)
    {
        _nxtype = ptr;
    }

    /**
     * Allocates an empty native array and stores its handle.
     */
    public protobuf_array_ShapeGeometry_PresetSmartElement() {
        cppHandle = init_protobuf_array_ShapeGeometry_PresetSmartElement();
    }

    /**
     * Non-null args are copied into a temporary wrapper with pushAsValue per element, and that
     * wrapper's handle is passed to init as prefill. Null args pass 0. Example: three elements
     * give a temporary of length 3 used to seed this array.
     */
    public protobuf_array_ShapeGeometry_PresetSmartElement(ShapeGeometry_PresetSmartElement[] args) {
        long cppdatatype = 0;
        if(args != null) {
            protobuf_array_ShapeGeometry_PresetSmartElement obj = new protobuf_array_ShapeGeometry_PresetSmartElement();
            obj.nxJavaArrayToCPPObject(args);
            cppdatatype = obj.getcppHandle();
        }
        cppHandle = init_protobuf_array_ShapeGeometry_PresetSmartElement(cppdatatype);
    }


    /**
     * Native array handle; it is set to 0 after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;

    public long getcppHandle() { return cppHandle; }

    /**
     * Replaces the stored handle; the previous native array is not deleted here.
     */
    public void setcppHandle(long c) { cppHandle = c; }



    private native long init_protobuf_array_ShapeGeometry_PresetSmartElement();


    private native long init_protobuf_array_ShapeGeometry_PresetSmartElement(long prefill);

    public int getlength(){ return native_getlength(cppHandle);}
    private native int native_getlength(long cppHandle);
    
    /**
     * A 0 result from native_at becomes null; any other value is wrapped as is, without
     * NXPopulateCPPToJObject.
     */
    public ShapeGeometry_PresetSmartElement at(int arg_1){
        long obj =  native_at(cppHandle, arg_1);
        if(obj==0L){ return null;}
        NXDatatype nxobj =  new NXDatatype(obj);
        return new ShapeGeometry_PresetSmartElement(nxobj);
    }
    private native long native_at(long cppHandle, int arg_1);
    
    public ShapeGeometry_PresetSmartElement get(int arg_1){
        long obj =  native_get(cppHandle, arg_1);
        if(obj==0L){ return null;}
        NXDatatype nxobj =  new NXDatatype(obj);
        return new ShapeGeometry_PresetSmartElement(nxobj);
    }
    private native long native_get(long cppHandle, int arg_1);

    /**
     * Like get, but the wrapper is filled through NXPopulateCPPToJObject(true) before it is
     * returned, which is the form nxCPPObjectToJavaArray stores.
     */
    public ShapeGeometry_PresetSmartElement getAsValue(int arg_1){
        long obj =  native_getAsValue(cppHandle, arg_1);
        if(obj==0L){ return null;}
        NXDatatype nxobj =  new NXDatatype(obj);
        ShapeGeometry_PresetSmartElement returnObj = new ShapeGeometry_PresetSmartElement(nxobj);
        returnObj.NXPopulateCPPToJObject(true);
        return returnObj;
    }
    private native long native_getAsValue(long cppHandle, int arg_1);
    
    /**
     * Null is sent as handle 0, and the element is not passed through WrapJObjectToCpp first.
     */
    public void push(int arg_1 , ShapeGeometry_PresetSmartElement arg_2){
        long cppHandle_arg_2 = 0;
        if(arg_2 != null)
        {
            cppHandle_arg_2 = arg_2.getcppHandle();
        }
        native_push(cppHandle,arg_1 , cppHandle_arg_2);
    }
    private native void native_push(long cppHandle ,int arg_1 , long arg_2);
        
    public void push(ShapeGeometry_PresetSmartElement arg_1){
        long cppHandle_arg_1 = 0;
        if(arg_1 != null)
        {
            cppHandle_arg_1 = arg_1.getcppHandle();
        }
        native_push(cppHandle,cppHandle_arg_1);
    }
    private native void native_push(long cppHandle ,long arg_1);
    
    /**
     * WrapJObjectToCpp is called before the handle is read, so the handle sent is the one present
     * after wrapping; null is sent as 0.
     */
    public void pushAsValue(ShapeGeometry_PresetSmartElement arg_1){
        long cppHandle_arg_1 = 0;
        if(arg_1 != null)
        {
        arg_1.WrapJObjectToCpp();
            cppHandle_arg_1 = arg_1.getcppHandle();
        }
        native_pushAsValue(cppHandle,cppHandle_arg_1);
    }
    private native void native_pushAsValue(long cppHandle ,long arg_1);
    
    public void pushAsValue(int arg_1 , ShapeGeometry_PresetSmartElement arg_2){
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
     * Null is looked up as handle 0; the native index is returned unchanged.
     */
    public int indexOf(ShapeGeometry_PresetSmartElement arg_1){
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
     * A null source becomes handle 0.
     */
    public void CopyFrom(protobuf_array_ShapeGeometry_PresetSmartElement arg_1){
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
    
    public void replace(int arg_1 , ShapeGeometry_PresetSmartElement arg_2){
        long cppHandle_arg_2 = 0;
        if(arg_2 != null)
        {
            cppHandle_arg_2 = arg_2.getcppHandle();
        }
        native_replace(cppHandle,arg_1 , cppHandle_arg_2);
    }
    private native void native_replace(long cppHandle ,int arg_1 , long arg_2);
    
    /**
     * Wraps the spliced-out native array in a temporary and converts it with isFree true, so its
     * native storage is deleted after the elements are populated into Java objects; a 0 handle
     * returns null.
     */
    public ShapeGeometry_PresetSmartElement[] splice(int arg_1 , int arg_2){
        long obj =  native_splice(cppHandle, arg_1 , arg_2);
        if(obj==0L){ return null;}
        NXDatatype nxobj =  new NXDatatype(obj);
        return new protobuf_array_ShapeGeometry_PresetSmartElement(nxobj).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle ,int arg_1 , int arg_2);

    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * Calls getlength() once for the size and again on every loop test, then stores
     * getAsValue(index) in each slot. Example: a length of 2 fills slots 0 and 1. When isFree is
     * true, delete runs and cppHandle becomes 0.
     */
    public ShapeGeometry_PresetSmartElement[] nxCPPObjectToJavaArray(boolean isFree)
    {
        ShapeGeometry_PresetSmartElement[] retArray = new ShapeGeometry_PresetSmartElement[getlength()];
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
     * Appends each element in index order via pushAsValue; null args throws NullPointerException,
     * and null elements go in as handle 0.
     */
    public void nxJavaArrayToCPPObject(ShapeGeometry_PresetSmartElement[] args) {
        for(int index=0;index< args.length;index++)
        {
        pushAsValue(args[index]);
        }
    }
    
    
}
