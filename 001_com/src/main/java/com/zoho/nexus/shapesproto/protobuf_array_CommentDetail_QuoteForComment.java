/*
 * Holds a long handle to a native array of CommentDetail_QuoteForComment elements and forwards
 * each operation, handle first, to a private native method. Elements pass as handles: at and get
 * wrap the returned handle as it is, getAsValue also calls NXPopulateCPPToJObject(true) on the
 * wrapper, push sends an element's current handle, and pushAsValue calls WrapJObjectToCpp on the
 * element first. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole Java arrays across,
 * and the array constructor and splice are built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

// Wrapper for a native array of user defined datatypes
public class protobuf_array_CommentDetail_QuoteForComment{
    /**
     * Handle forwarded by every public method; the NXType constructor leaves it 0 until
     * setcppHandle runs.
     */
    private long cppHandle;
    private NXType _nxtype  =NXType.PTR;
    public int length;
    /**
     * Uses the handle already held by nxdt rather than allocating; splice wraps native_splice's
     * result through this.
     */
    public protobuf_array_CommentDetail_QuoteForComment(NXDatatype nxdt)
    {
        this.cppHandle = nxdt.getcppHandle();
    }
    public protobuf_array_CommentDetail_QuoteForComment(NXType nxtype)
    {
        this._nxtype = nxtype;
    }
    public protobuf_array_CommentDetail_QuoteForComment()
    {
        this.cppHandle = init_protobuf_array_CommentDetail_QuoteForComment();
    }
    /**
     * Fills a temporary native array from carr through pushAsValue and gives its handle to the
     * one-argument native init; a null carr makes init receive 0.
     */
    public protobuf_array_CommentDetail_QuoteForComment(CommentDetail_QuoteForComment[] carr)
    {
        long component_cppHandle=0;
        if(carr!=null)
        {
            protobuf_array_CommentDetail_QuoteForComment carray= new protobuf_array_CommentDetail_QuoteForComment();
            carray.nxJavaArrayToCPPObject(carr);
            component_cppHandle = carray.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_CommentDetail_QuoteForComment(component_cppHandle);
    }
    public long getcppHandle()
    {
        return this.cppHandle;
    }
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_CommentDetail_QuoteForComment();
    private native long init_protobuf_array_CommentDetail_QuoteForComment(long cppHandle_other);
    public int getlength(){
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppcontextHandle);
    /**
     * Returns an unpopulated wrapper around the element handle, or null for handle 0; get follows
     * the same path via native_get.
     */
    public CommentDetail_QuoteForComment at(int index)
    {
        long cppcommentdetailquoteforcommentcontextHandle = native_at(cppHandle,index);
        if(cppcommentdetailquoteforcommentcontextHandle == 0)
        { return null; }
        NXDatatype nxtmp = new NXDatatype(cppcommentdetailquoteforcommentcontextHandle);
            CommentDetail_QuoteForComment tmp = new CommentDetail_QuoteForComment(nxtmp);
            return tmp;
    }
    private native long native_at(long cppcontextHandle,int index);
    public CommentDetail_QuoteForComment get(int index)
    {
        long cppcommentdetailquoteforcommentcontextHandle = native_get(cppHandle,index);
        if(cppcommentdetailquoteforcommentcontextHandle == 0)
        { return null; }
        NXDatatype nxtmp = new NXDatatype(cppcommentdetailquoteforcommentcontextHandle);
            CommentDetail_QuoteForComment tmp = new CommentDetail_QuoteForComment(nxtmp);
            return tmp;
    }
    private native long native_get(long cppcontextHandle,int index);
    /**
     * Differs from get only in calling NXPopulateCPPToJObject(true) on the wrapper;
     * nxCPPObjectToJavaArray uses this for each element.
     */
    public CommentDetail_QuoteForComment getAsValue(int index)
    {
        long cppcommentdetailquoteforcommentcontextHandle = native_getAsValue(cppHandle,index);
        if(cppcommentdetailquoteforcommentcontextHandle == 0)
        { return null; }
        NXDatatype nxtmp = new NXDatatype(cppcommentdetailquoteforcommentcontextHandle);
            CommentDetail_QuoteForComment tmp = new CommentDetail_QuoteForComment(nxtmp);
            tmp.NXPopulateCPPToJObject(true);         
            return tmp;
    }
    private native long native_getAsValue(long cppcontextHandle,int index);
    /**
     * The element's current handle is sent unchanged, 0 when obj is null.
     */
    public void push(int index,CommentDetail_QuoteForComment obj)
    {
        long component_cppHandle=0;
        if(obj!=null)
            component_cppHandle = obj.getcppHandle();
        native_push(cppHandle,index,component_cppHandle);
    }
    private native void native_push(long cppcontextHandle,int index,long cppComponentHandle);
    public void push(CommentDetail_QuoteForComment obj)
    {
        long component_cppHandle=0;
        if(obj!=null)
            component_cppHandle = obj.getcppHandle();
        native_push(cppHandle,component_cppHandle);
    }
    private native void native_push(long cppcontextHandle,long cppComponentHandle);
    /**
     * Runs WrapJObjectToCpp on obj before taking its handle; null obj skips that and sends 0.
     */
    public void pushAsValue(CommentDetail_QuoteForComment obj)
    {
        long component_cppHandle=0;
        if(obj!=null){
            obj.WrapJObjectToCpp();
            component_cppHandle = obj.getcppHandle();
        }
         native_pushAsValue(cppHandle,component_cppHandle);
    }
    private native void native_pushAsValue(long cppcontextHandle,long cppComponentHandle);
    public void pushAsValue(int index,CommentDetail_QuoteForComment obj)
    {
        long component_cppHandle=0;
        if(obj!=null){
            obj.WrapJObjectToCpp();
            component_cppHandle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,index,component_cppHandle);
    }
    private native void native_pushAsValue(long cppcontextHandle,int index,long cppComponentHandle);
    /**
     * Looks obj up by its handle, 0 for null, and returns native_indexOf's result unchanged.
     */
    public int indexOf(CommentDetail_QuoteForComment obj)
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
    public void CopyFrom(protobuf_array_CommentDetail_QuoteForComment othr)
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
    public void replace(int pos,CommentDetail_QuoteForComment obj)
    {
        long component_cppHandle=0;
        if(obj!=null)
            component_cppHandle = obj.getcppHandle();
        native_replace(cppHandle,pos,component_cppHandle);
    }
    private native void native_replace(long cppcontextHandle,int pos,long cppComponentHandle);
    /**
     * Converts the native array native_splice returns with freeFlag true, deleting it once its
     * elements are read; handle 0 returns null.
     */
    public CommentDetail_QuoteForComment[] splice(int first,int last)
    {
        long cppHandle_temp= native_splice(this.cppHandle,first,last);
        if(cppHandle_temp ==0)
            return null;
        NXDatatype nxdt = new NXDatatype(cppHandle_temp);
        return new protobuf_array_CommentDetail_QuoteForComment(nxdt).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle,int first,int last);
    /**
     * Frees the native array without resetting cppHandle; nxCPPObjectToJavaArray does the reset.
     */
    public void delete()
    {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);
    /**
     * Allocates getlength() slots and fills slot i with getAsValue(i), with getlength() called
     * again at each loop test; for length 2 that reads indexes 0 and 1. freeFlag true then deletes
     * the native array and sets cppHandle to 0.
     */
    public CommentDetail_QuoteForComment [] nxCPPObjectToJavaArray(boolean freeFlag){
    CommentDetail_QuoteForComment[] arr = new CommentDetail_QuoteForComment[getlength()];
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
 * Pushes by value in order, a null element as handle 0; a null arr throws NullPointerException.
 */
public void nxJavaArrayToCPPObject(CommentDetail_QuoteForComment [] arr)
{
    for(int i=0;i<arr.length;i++)
    {
       pushAsValue(arr[i]);
    }
}
}
