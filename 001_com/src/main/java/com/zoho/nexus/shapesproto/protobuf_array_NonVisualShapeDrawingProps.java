/*
 * Exposes a native array of NonVisualShapeDrawingProps elements to Java through the long handle in
 * cppHandle. Each public method passes that handle and its arguments to a private native method.
 * Elements travel as their own handles, with null sent as 0 and a returned 0 read as null. The
 * AsValue calls add WrapJObjectToCpp before pushing or NXPopulateCPPToJObject(true) after reading.
 * nxJavaArrayToCPPObject, nxCPPObjectToJavaArray and splice combine these into whole-array
 * transfers.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualShapeDrawingProps
{
    /**
     * Native handle used by every native call; 0 after the NXType constructor and after
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle; 
    private NXType _nxtype = NXType.PTR;
    public int length;


    /**
     * Takes over an existing native array's handle rather than allocating one; splice wraps its
     * native result this way.
     */
    public protobuf_array_NonVisualShapeDrawingProps(NXDatatype arrayData) {
        this.cppHandle = arrayData.getcppHandle();
    }

    /**
     * Only the type tag is set, so cppHandle remains 0 until setcppHandle assigns it.
     */
    public protobuf_array_NonVisualShapeDrawingProps(NXType nxType) {
        this._nxtype = nxType;
    }


    public protobuf_array_NonVisualShapeDrawingProps(){
        this.cppHandle = init_protobuf_array_NonVisualShapeDrawingProps();
    }

    /**
     * Fills a temporary wrapper from the no-argument constructor through pushAsValue, then hands
     * its handle to the one-argument native init and keeps the returned handle; a null inputArray
     * sends 0.
     */
    public protobuf_array_NonVisualShapeDrawingProps(NonVisualShapeDrawingProps[] inputArray){
        long initialCppHandle = 0;
        if (inputArray != null) {
            protobuf_array_NonVisualShapeDrawingProps self = new protobuf_array_NonVisualShapeDrawingProps();
            self.nxJavaArrayToCPPObject(inputArray);
            initialCppHandle = self.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_NonVisualShapeDrawingProps(initialCppHandle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }






    private native long init_protobuf_array_NonVisualShapeDrawingProps();

    private native long init_protobuf_array_NonVisualShapeDrawingProps(
        long input
    );

    public int getlength(){
        return native_getlength(  this.cppHandle);
    }
    private native int native_getlength(long __thisptr);

    /**
     * Returns a new wrapper over the element handle at idx, or null when the native call gives 0;
     * NXPopulateCPPToJObject is not called here.
     */
    public NonVisualShapeDrawingProps at(
        int idx
    ){ 
        long value = native_at(  this.cppHandle,idx);
        if (value == 0) return null;
        NXDatatype val = new NXDatatype(value); 
        return new NonVisualShapeDrawingProps(val);
    }
    private native long native_at(long __thisptr,
        int idx
    );


    /**
     * A new Java wrapper is created on every call, even for the same idx.
     */
    public NonVisualShapeDrawingProps get(
        int idx
    ){ 
        long value = native_get(  this.cppHandle,idx);
        if (value == 0) return null;
        NXDatatype val = new NXDatatype(value); 
        return new NonVisualShapeDrawingProps(val);
    }
    private native long native_get(long __thisptr,
        int idx
    );


    /**
     * Follows get's pattern through native_getAsValue, then calls NXPopulateCPPToJObject(true) on
     * the wrapper; nxCPPObjectToJavaArray reads elements this way.
     */
    public NonVisualShapeDrawingProps getAsValue(
        int idx
    ){ 
            long objPTRKey = native_getAsValue(  this.cppHandle,idx);
            if (objPTRKey == 0) return null;
            NXDatatype val = new NXDatatype(objPTRKey); 
            NonVisualShapeDrawingProps retVal =  new NonVisualShapeDrawingProps(val); 
            retVal.NXPopulateCPPToJObject(true);
            return retVal;
        
    }
    private native long native_getAsValue(long __thisptr,
        int idx
    );


    /**
     * Sends the element's handle as it stands, or 0 for null, without WrapJObjectToCpp; the other
     * push, indexOf and replace behave the same.
     */
    public void push(
        int idx,
        NonVisualShapeDrawingProps val
    ){ 
        
        long value = 0;
        if (val != null) {
            value = val.getcppHandle();
        }      
        
        native_push(  this.cppHandle,idx,value);    
        
    }
    private native void native_push(long __thisptr,
        int idx,
        long val
    );


    public void push(
        NonVisualShapeDrawingProps val
    ){ 
        
        long value = 0;
        if (val != null) {
            value = val.getcppHandle();
        }      
        
        native_push(  this.cppHandle,value);    
        
    }
    private native void native_push(long __thisptr,
        long val
    );


    /**
     * WrapJObjectToCpp runs on val first, and the handle read afterwards is the one sent; null
     * sends 0.
     */
    public void pushAsValue(
        NonVisualShapeDrawingProps val
    ){ 
        
        long value = 0;
        if (val != null) {
            val.WrapJObjectToCpp();
            value = val.getcppHandle();
        }      
        
        native_pushAsValue(  this.cppHandle,value);    
        
    }
    private native void native_pushAsValue(long __thisptr,
        long val
    );


    public void pushAsValue(
        int idx,
        NonVisualShapeDrawingProps val
    ){ 
        
        long value = 0;
        if (val != null) {
            val.WrapJObjectToCpp();
            value = val.getcppHandle();
        }      
        
        native_pushAsValue(  this.cppHandle,idx,value);    
        
    }
    private native void native_pushAsValue(long __thisptr,
        int idx,
        long val
    );


    public int indexOf(
        NonVisualShapeDrawingProps val
    ){ 
        
        long value = 0;
        if (val != null) {
            value = val.getcppHandle();
        }      
        
        return native_indexOf(  this.cppHandle,value);    
        
    }
    private native int native_indexOf(long __thisptr,
        long val
    );


    public void erase(
        int idx,
        int len
    ){ 
        
        
        native_erase(  this.cppHandle,idx,len);    
        
    }
    private native void native_erase(long __thisptr,
        int idx,
        int len
    );


    public void CopyFrom(
        protobuf_array_NonVisualShapeDrawingProps src
    ){ 
        
        long value = 0;
        if (src != null) {
            value = src.getcppHandle();
        }      
        
        native_CopyFrom(  this.cppHandle,value);    
        
    }
    private native void native_CopyFrom(long __thisptr,
        long src
    );


    public void clear(){ 
        
        native_clear(  this.cppHandle);    
        
    }
    private native void native_clear(long __thisptr);


    public void replace(
        int index,
        NonVisualShapeDrawingProps val
    ){ 
        
        long value = 0;
        if (val != null) {
            value = val.getcppHandle();
        }      
        
        native_replace(  this.cppHandle,index,value);    
        
    }
    private native void native_replace(long __thisptr,
        int index,
        long val
    );


    /**
     * Places the handle from native_splice in a temporary wrapper and converts it with del true,
     * copying each element through getAsValue and then deleting the temporary native array. A 0
     * handle returns null, not an empty array.
     */
    public NonVisualShapeDrawingProps[] splice(
        int offset,
        int deleteCount
    ){ 
        long value = native_splice(  this.cppHandle,offset,deleteCount);
        if (value == 0) return null;
        NXDatatype val = new NXDatatype(value); 
        protobuf_array_NonVisualShapeDrawingProps tempArr = new protobuf_array_NonVisualShapeDrawingProps(val);
        NonVisualShapeDrawingProps[] retval = tempArr.nxCPPObjectToJavaArray(true);
        return retval;
        
    }
    private native long native_splice(long __thisptr,
        int offset,
        int deleteCount
    );


    /**
     * cppHandle is left as it was; nxCPPObjectToJavaArray sets it to 0 after calling this.
     */
    public void delete()
    {
        this.native_delete(this.cppHandle);
    }
    private native void native_delete(long rmce);

    /**
     * Allocates getlength slots and fills slot i with getAsValue(i), leaving null where an element
     * handle is 0; a length of 2 reads indices 0 and 1. With del true the native array is deleted
     * and cppHandle becomes 0.
     */
    public NonVisualShapeDrawingProps[] nxCPPObjectToJavaArray(boolean del)
    {
        NonVisualShapeDrawingProps[] tempArray = new NonVisualShapeDrawingProps[this.getlength()];
        for(int i=0; i <this.getlength(); i++)
        {
            tempArray[i] = this.getAsValue(i);
        }

        if(del == true)
        {
            this.delete();
            this.cppHandle = 0;
        }

        return tempArray;
    }

    /**
     * Appends each element in order through pushAsValue; a null jjarr throws NullPointerException,
     * and null entries are pushed as 0.
     */
    public void nxJavaArrayToCPPObject(NonVisualShapeDrawingProps jjarr[])
    {
        for(int i=0; i<jjarr.length; i++)
        {
            this.pushAsValue(jjarr[i]);
        }
        
    }

}
