/*
 * Holds a long handle to a native array of CommentList elements and routes each operation to a
 * private native method that takes the handle first. Element handles link the two sides: at and
 * get wrap a returned handle as it is, getAsValue also calls NXPopulateCPPToJObject(true), push
 * sends an element's current handle, and pushAsValue calls WrapJObjectToCpp on the element before
 * sending it. Whole arrays move via nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which the
 * array constructor and splice use.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

// Wrapper for a native array of user defined datatypes
public class protobuf_array_CommentList{
    /**
     * Handle forwarded to native code; 0 after the NXType constructor until setcppHandle.
     */
    private long cppHandle;
    private NXType _nxtype  =NXType.PTR;
    public int length;
    /**
     * Wraps the handle in nxdt with no native init; splice wraps its temporary array this way.
     */
    public protobuf_array_CommentList(NXDatatype nxdt)
    {
        this.cppHandle = nxdt.getcppHandle();
    }
    public protobuf_array_CommentList(NXType nxtype)
    {
        this._nxtype = nxtype;
    }
    public protobuf_array_CommentList()
    {
        this.cppHandle = init_protobuf_array_CommentList();
    }
    /**
     * Pushes each element of carr by value into a temporary native array and passes its handle to
     * the one-argument native init; for a null carr init gets 0.
     */
    public protobuf_array_CommentList(CommentList[] carr)
    {
        long component_cppHandle=0;
        if(carr!=null)
        {
            protobuf_array_CommentList carray= new protobuf_array_CommentList();
            carray.nxJavaArrayToCPPObject(carr);
            component_cppHandle = carray.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_CommentList(component_cppHandle);
    }
    public long getcppHandle()
    {
        return this.cppHandle;
    }
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_CommentList();
    private native long init_protobuf_array_CommentList(long cppHandle_other);
    public int getlength(){
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppcontextHandle);
    /**
     * Wraps the handle from native_at without populating it, returning null for 0; get does
     * likewise with native_get.
     */
    public CommentList at(int index)
    {
        long cppcommentlistcontextHandle = native_at(cppHandle,index);
        if(cppcommentlistcontextHandle == 0)
        { return null; }
        NXDatatype nxtmp = new NXDatatype(cppcommentlistcontextHandle);
            CommentList tmp = new CommentList(nxtmp);
            return tmp;
    }
    private native long native_at(long cppcontextHandle,int index);
    public CommentList get(int index)
    {
        long cppcommentlistcontextHandle = native_get(cppHandle,index);
        if(cppcommentlistcontextHandle == 0)
        { return null; }
        NXDatatype nxtmp = new NXDatatype(cppcommentlistcontextHandle);
            CommentList tmp = new CommentList(nxtmp);
            return tmp;
    }
    private native long native_get(long cppcontextHandle,int index);
    /**
     * Adds NXPopulateCPPToJObject(true) on the wrapper to what get does; each element read by
     * nxCPPObjectToJavaArray goes through here.
     */
    public CommentList getAsValue(int index)
    {
        long cppcommentlistcontextHandle = native_getAsValue(cppHandle,index);
        if(cppcommentlistcontextHandle == 0)
        { return null; }
        NXDatatype nxtmp = new NXDatatype(cppcommentlistcontextHandle);
            CommentList tmp = new CommentList(nxtmp);
            tmp.NXPopulateCPPToJObject(true);         
            return tmp;
    }
    private native long native_getAsValue(long cppcontextHandle,int index);
    public void push(int index,CommentList obj)
    {
        long component_cppHandle=0;
        if(obj!=null)
            component_cppHandle = obj.getcppHandle();
        native_push(cppHandle,index,component_cppHandle);
    }
    private native void native_push(long cppcontextHandle,int index,long cppComponentHandle);
    /**
     * Sends obj's existing handle, or 0 for null, with no WrapJObjectToCpp call.
     */
    public void push(CommentList obj)
    {
        long component_cppHandle=0;
        if(obj!=null)
            component_cppHandle = obj.getcppHandle();
        native_push(cppHandle,component_cppHandle);
    }
    private native void native_push(long cppcontextHandle,long cppComponentHandle);
    /**
     * WrapJObjectToCpp is called before getcppHandle so the handle sent is the one that call
     * leaves; null obj goes in as 0.
     */
    public void pushAsValue(CommentList obj)
    {
        long component_cppHandle=0;
        if(obj!=null){
            obj.WrapJObjectToCpp();
            component_cppHandle = obj.getcppHandle();
        }
         native_pushAsValue(cppHandle,component_cppHandle);
    }
    private native void native_pushAsValue(long cppcontextHandle,long cppComponentHandle);
    public void pushAsValue(int index,CommentList obj)
    {
        long component_cppHandle=0;
        if(obj!=null){
            obj.WrapJObjectToCpp();
            component_cppHandle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,index,component_cppHandle);
    }
    private native void native_pushAsValue(long cppcontextHandle,int index,long cppComponentHandle);
    public int indexOf(CommentList obj)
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
    public void CopyFrom(protobuf_array_CommentList othr)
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
    /**
     * Replaces by handle; a null obj is sent as 0.
     */
    public void replace(int pos,CommentList obj)
    {
        long component_cppHandle=0;
        if(obj!=null)
            component_cppHandle = obj.getcppHandle();
        native_replace(cppHandle,pos,component_cppHandle);
    }
    private native void native_replace(long cppcontextHandle,int pos,long cppComponentHandle);
    /**
     * Wraps native_splice's array and converts it with freeFlag true, so that array is freed after
     * reading; handle 0 yields null.
     */
    public CommentList[] splice(int first,int last)
    {
        long cppHandle_temp= native_splice(this.cppHandle,first,last);
        if(cppHandle_temp ==0)
            return null;
        NXDatatype nxdt = new NXDatatype(cppHandle_temp);
        return new protobuf_array_CommentList(nxdt).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle,int first,int last);
    /**
     * cppHandle keeps its old value after freeing.
     */
    public void delete()
    {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);
    /**
     * Sizes the result from getlength() and fills slot i from getAsValue(i), re-calling
     * getlength() at each test; freeFlag true then deletes the native array and zeroes cppHandle.
     */
    public CommentList [] nxCPPObjectToJavaArray(boolean freeFlag){
    CommentList[] arr = new CommentList[getlength()];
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
 * Appends elements in order by value, a null element as handle 0; a null arr throws
 * NullPointerException.
 */
public void nxJavaArrayToCPPObject(CommentList [] arr)
{
    for(int i=0;i<arr.length;i++)
    {
       pushAsValue(arr[i]);
    }
}
}
