/*
 * Holds a long handle to a native array of CommentDetail_CommentStatus_CommentModification enum
 * values and forwards each operation to a private native method. Values cross as ints: writes send
 * obj.ordinal(), and reads turn the returned int back into an enum through
 * CommentDetail_CommentStatus_CommentModification.getEnumFromOrdinal. push and pushAsValue
 * therefore send the same ordinal. Whole arrays convert through nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray, which the array constructor and splice reuse.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

// Wrapper for a native array of enum datatypes
public class protobuf_array_CommentDetail_CommentStatus_CommentModification{
    /**
     * Native array handle; it is 0 after the NXType constructor until setcppHandle sets it.
     */
    private long cppHandle;
    private NXType _nxtype  =NXType.PTR;
    public int length;
    /**
     * Takes over the handle in nxdt without a native init; splice wraps its temporary array this
     * way.
     */
    public protobuf_array_CommentDetail_CommentStatus_CommentModification(NXDatatype nxdt)
    {
        this.cppHandle = nxdt.getcppHandle();
    }
    public protobuf_array_CommentDetail_CommentStatus_CommentModification(NXType nxtype)
    {
        this._nxtype = nxtype;
    }
    public protobuf_array_CommentDetail_CommentStatus_CommentModification()
    {
        this.cppHandle = init_protobuf_array_CommentDetail_CommentStatus_CommentModification();
    }
    /**
     * Pushes carr into a temporary native array, passes that handle to the one-argument native
     * init, then deletes the temporary; with a null carr init receives 0 and nothing is deleted.
     */
    public protobuf_array_CommentDetail_CommentStatus_CommentModification(CommentDetail_CommentStatus_CommentModification[] carr)
    {
        long component_cppHandle=0;
        protobuf_array_CommentDetail_CommentStatus_CommentModification carray=null;
        if(carr!=null)
        {
            carray= new protobuf_array_CommentDetail_CommentStatus_CommentModification();
            carray.nxJavaArrayToCPPObject(carr);
            component_cppHandle = carray.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_CommentDetail_CommentStatus_CommentModification(component_cppHandle);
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
    private native long init_protobuf_array_CommentDetail_CommentStatus_CommentModification();
    private native long init_protobuf_array_CommentDetail_CommentStatus_CommentModification(long cppHandle_other);
    public int getlength(){
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppcontextHandle);
    /**
     * Unlike the object arrays there is no handle-0 check: the int from native_at always goes to
     * getEnumFromOrdinal, and get does the same with native_get.
     */
    public CommentDetail_CommentStatus_CommentModification at(int index)
    {
        return CommentDetail_CommentStatus_CommentModification.getEnumFromOrdinal(native_at(cppHandle,index));
    }
    private native int native_at(long cppcontextHandle,int index);
    public CommentDetail_CommentStatus_CommentModification get(int index)
    {
        return CommentDetail_CommentStatus_CommentModification.getEnumFromOrdinal(native_get(cppHandle,index));
    }
    private native int native_get(long cppcontextHandle,int index);
    /**
     * obj.ordinal() is read directly, so a null obj throws NullPointerException before any native
     * call; every push, pushAsValue, indexOf and replace overload here behaves this way.
     */
    public void push(int index,CommentDetail_CommentStatus_CommentModification obj)
    {
        native_push(cppHandle,index,obj.ordinal());
    }
    private native void native_push(long cppcontextHandle,int index,int cppComponentHandle);
    public void push(CommentDetail_CommentStatus_CommentModification obj)
    {
        native_push(cppHandle,obj.ordinal());
    }
    private native void native_push(long cppcontextHandle,int cppComponentHandle);
    /**
     * Sends the same ordinal as push; enums have no WrapJObjectToCpp step.
     */
    public void pushAsValue(CommentDetail_CommentStatus_CommentModification obj)
    {
        native_pushAsValue(cppHandle,obj.ordinal());
    }
    private native void native_pushAsValue(long cppcontextHandle,int cppComponentHandle);
    public void pushAsValue(int index,CommentDetail_CommentStatus_CommentModification obj)
    {
        native_pushAsValue(cppHandle,index,obj.ordinal());
    }
    private native void native_pushAsValue(long cppcontextHandle,int index,int cppComponentHandle);
    public int indexOf(CommentDetail_CommentStatus_CommentModification obj)
    {
        return native_indexOf(cppHandle,obj.ordinal());
    }
    private native int native_indexOf(long cppcontextHandle,int cppComponentHandle);
    public void erase(int first, int last)
    {
        native_erase(cppHandle,first, last);
    }
    private native void native_erase(long cppcontextHandle,int first, int last);
    /**
     * A null othr is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_CommentDetail_CommentStatus_CommentModification othr)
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
    public void replace(int pos,CommentDetail_CommentStatus_CommentModification obj)
    {
        native_replace(cppHandle,pos,obj.ordinal());
    }
    private native void native_replace(long cppcontextHandle,int pos,int cppComponentHandle);
    /**
     * Wraps the native array native_splice returns and converts it with freeFlag true, so that
     * array is freed after its values are read; handle 0 gives null.
     */
    public CommentDetail_CommentStatus_CommentModification[] splice(int first,int last)
    {
        long cppHandle_temp= native_splice(this.cppHandle,first,last);
        if(cppHandle_temp ==0)
            return null;
        NXDatatype nxdt = new NXDatatype(cppHandle_temp);
        return new protobuf_array_CommentDetail_CommentStatus_CommentModification(nxdt).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle,int first,int last);
    /**
     * Leaves cppHandle as it is after freeing.
     */
    public void delete()
    {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);
    /**
     * Reads each value with get(i), re-querying getlength() on every loop test; with freeFlag true
     * it deletes the native array and zeroes cppHandle.
     */
    public CommentDetail_CommentStatus_CommentModification [] nxCPPObjectToJavaArray(boolean freeFlag){
    CommentDetail_CommentStatus_CommentModification[] arr = new CommentDetail_CommentStatus_CommentModification[getlength()];
    for(int i=0;i<getlength();i++){
        arr[i]= get(i);
    }
    if(freeFlag){
    delete();
    this.cppHandle=0;
    }
    return arr;
}
/**
 * Appends each value in order, so a null arr or a null element throws NullPointerException.
 */
public void nxJavaArrayToCPPObject(CommentDetail_CommentStatus_CommentModification [] arr)
{
    for(int i=0;i<arr.length;i++)
    {
       pushAsValue(arr[i]);
    }
}
}
