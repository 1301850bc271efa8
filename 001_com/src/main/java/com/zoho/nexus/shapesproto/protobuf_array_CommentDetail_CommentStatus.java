/*
 * Holds a long handle to a native array of CommentDetail_CommentStatus elements and passes it
 * first to a private native method for each operation. Elements cross the boundary as handles: at
 * and get wrap a returned handle in a new CommentDetail_CommentStatus, and getAsValue also calls
 * NXPopulateCPPToJObject(true) on that wrapper. push sends an element's current handle, while
 * pushAsValue first calls WrapJObjectToCpp on it. Whole Java arrays move through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which the array constructor and splice reuse.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

// Wrapper for a native array of user defined datatypes
public class protobuf_array_CommentDetail_CommentStatus{
    /**
     * Handle of the native array that every public operation forwards; it stays 0 after the NXType
     * constructor until setcppHandle assigns one.
     */
    private long cppHandle;
    private NXType _nxtype  =NXType.PTR;
    public int length;
    /**
     * Adopts the handle nxdt already holds instead of creating a native array; splice relies on
     * this to wrap the array native_splice returns.
     */
    public protobuf_array_CommentDetail_CommentStatus(NXDatatype nxdt)
    {
        this.cppHandle = nxdt.getcppHandle();
    }
    public protobuf_array_CommentDetail_CommentStatus(NXType nxtype)
    {
        this._nxtype = nxtype;
    }
    public protobuf_array_CommentDetail_CommentStatus()
    {
        this.cppHandle = init_protobuf_array_CommentDetail_CommentStatus();
    }
    /**
     * Builds a temporary native array by pushing each element of carr by value, hands its handle
     * to the one-argument native init, and only then deletes the temporary, since init is given
     * that handle. A null carr skips the temporary and init receives 0.
     */
    public protobuf_array_CommentDetail_CommentStatus(CommentDetail_CommentStatus[] carr)
    {
        long component_cppHandle=0;
        protobuf_array_CommentDetail_CommentStatus carray=null;
        if(carr!=null)
        {
            carray= new protobuf_array_CommentDetail_CommentStatus();
            carray.nxJavaArrayToCPPObject(carr);
            component_cppHandle = carray.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_CommentDetail_CommentStatus(component_cppHandle);
        if(carray!=null)
            carray.delete();
    }
    public long getcppHandle()
    {
        return this.cppHandle;
    }
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_CommentDetail_CommentStatus();
    private native long init_protobuf_array_CommentDetail_CommentStatus(long cppHandle_other);
    public int getlength(){
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppcontextHandle);
    /**
     * Wraps the element handle without populating the wrapper, or returns null when native code
     * yields handle 0; get does the same through native_get.
     */
    public CommentDetail_CommentStatus at(int index)
    {
        long cppcommentdetailcommentstatuscontextHandle = native_at(cppHandle,index);
        if(cppcommentdetailcommentstatuscontextHandle == 0)
        { return null; }
        NXDatatype nxtmp = new NXDatatype(cppcommentdetailcommentstatuscontextHandle);
            CommentDetail_CommentStatus tmp = new CommentDetail_CommentStatus(nxtmp);
            return tmp;
    }
    private native long native_at(long cppcontextHandle,int index);
    public CommentDetail_CommentStatus get(int index)
    {
        long cppcommentdetailcommentstatuscontextHandle = native_get(cppHandle,index);
        if(cppcommentdetailcommentstatuscontextHandle == 0)
        { return null; }
        NXDatatype nxtmp = new NXDatatype(cppcommentdetailcommentstatuscontextHandle);
            CommentDetail_CommentStatus tmp = new CommentDetail_CommentStatus(nxtmp);
            return tmp;
    }
    private native long native_get(long cppcontextHandle,int index);
    /**
     * Same as get, plus NXPopulateCPPToJObject(true) on the new wrapper; nxCPPObjectToJavaArray
     * reads every element this way.
     */
    public CommentDetail_CommentStatus getAsValue(int index)
    {
        long cppcommentdetailcommentstatuscontextHandle = native_getAsValue(cppHandle,index);
        if(cppcommentdetailcommentstatuscontextHandle == 0)
        { return null; }
        NXDatatype nxtmp = new NXDatatype(cppcommentdetailcommentstatuscontextHandle);
            CommentDetail_CommentStatus tmp = new CommentDetail_CommentStatus(nxtmp);
            tmp.NXPopulateCPPToJObject(true);         
            return tmp;
    }
    private native long native_getAsValue(long cppcontextHandle,int index);
    /**
     * Sends the element's existing handle, or 0 for a null obj, with no WrapJObjectToCpp call.
     */
    public void push(int index,CommentDetail_CommentStatus obj)
    {
        long component_cppHandle=0;
        if(obj!=null)
            component_cppHandle = obj.getcppHandle();
        native_push(cppHandle,index,component_cppHandle);
    }
    private native void native_push(long cppcontextHandle,int index,long cppComponentHandle);
    public void push(CommentDetail_CommentStatus obj)
    {
        long component_cppHandle=0;
        if(obj!=null)
            component_cppHandle = obj.getcppHandle();
        native_push(cppHandle,component_cppHandle);
    }
    private native void native_push(long cppcontextHandle,long cppComponentHandle);
    /**
     * WrapJObjectToCpp runs before the handle is read, so the handle sent is the one that call
     * leaves on obj; a null obj is sent as 0.
     */
    public void pushAsValue(CommentDetail_CommentStatus obj)
    {
        long component_cppHandle=0;
        if(obj!=null){
            obj.WrapJObjectToCpp();
            component_cppHandle = obj.getcppHandle();
        }
         native_pushAsValue(cppHandle,component_cppHandle);
    }
    private native void native_pushAsValue(long cppcontextHandle,long cppComponentHandle);
    public void pushAsValue(int index,CommentDetail_CommentStatus obj)
    {
        long component_cppHandle=0;
        if(obj!=null){
            obj.WrapJObjectToCpp();
            component_cppHandle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,index,component_cppHandle);
    }
    private native void native_pushAsValue(long cppcontextHandle,int index,long cppComponentHandle);
    public int indexOf(CommentDetail_CommentStatus obj)
    {
        long component_cppHandle=0;
        if(obj!=null)
            component_cppHandle = obj.getcppHandle();
        int result = native_indexOf(cppHandle,component_cppHandle);
        return result;
    }
    private native int native_indexOf(long cppcontextHandle,long cppComponentHandle);
    public void erase(int first, int last)
    {
        native_erase(cppHandle,first, last);
    }
    private native void native_erase(long cppcontextHandle,int first, int last);
    public void CopyFrom(protobuf_array_CommentDetail_CommentStatus othr)
    {
        long component_cppHandle=0;
        if(othr!=null)
            component_cppHandle = othr.getcppHandle();
        native_CopyFrom(cppHandle,component_cppHandle);
    }
    private native void native_CopyFrom(long cppcontextHandle,long cppComponentHandle);
    public void clear()
    {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppcontextHandle);
    public void replace(int pos,CommentDetail_CommentStatus obj)
    {
        long component_cppHandle=0;
        if(obj!=null)
            component_cppHandle = obj.getcppHandle();
        native_replace(cppHandle,pos,component_cppHandle);
    }
    private native void native_replace(long cppcontextHandle,int pos,long cppComponentHandle);
    /**
     * Wraps the native array native_splice returns and converts it with freeFlag true, so that
     * temporary is deleted and only Java objects come back; handle 0 gives null.
     */
    public CommentDetail_CommentStatus[] splice(int first,int last)
    {
        long cppHandle_temp= native_splice(this.cppHandle,first,last);
        if(cppHandle_temp ==0)
            return null;
        NXDatatype nxdt = new NXDatatype(cppHandle_temp);
        return new protobuf_array_CommentDetail_CommentStatus(nxdt).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle,int first,int last);
    /**
     * Frees the native array but leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes it
     * itself afterwards.
     */
    public void delete()
    {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);
    /**
     * Sizes the result from getlength() and fills slot i with getAsValue(i), calling getlength()
     * again on each loop test; a native length of 3 yields elements 0, 1 and 2. With freeFlag true
     * the native array is deleted and cppHandle set to 0.
     */
    public CommentDetail_CommentStatus [] nxCPPObjectToJavaArray(boolean freeFlag){
    CommentDetail_CommentStatus[] arr = new CommentDetail_CommentStatus[getlength()];
    for(int i=0;i<getlength();i++){
        arr[i]= getAsValue(i);
    }
    if(freeFlag){
    delete();
    this.cppHandle=0;
    }
    return arr;
}
/**
 * Appends in order through pushAsValue, so a null element goes in as handle 0; a null arr throws
 * NullPointerException at arr.length.
 */
public void nxJavaArrayToCPPObject(CommentDetail_CommentStatus [] arr)
{
    for(int i=0;i<arr.length;i++)
    {
       pushAsValue(arr[i]);
    }
}
}
