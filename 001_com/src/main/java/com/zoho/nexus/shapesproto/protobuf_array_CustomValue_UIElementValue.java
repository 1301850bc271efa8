/*
 * Wraps a native sequence of CustomValue_UIElementValue elements behind the long handle in
 * cppHandle. Each list operation is forwarded to a private native method that takes that handle
 * first. Elements cross the boundary as their own handles: a null element is sent as 0, and a 0
 * handle coming back is returned as null. The two helpers at the end move whole Java arrays in and
 * out, and splice uses the outbound one with free set to true.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CustomValue_UIElementValue
{
  /**
   * Passed first to every native call; it stays at its default 0 after the NXType constructor,
   * which makes no native call, and is set to 0 by nxCPPObjectToJavaArray(true).
   */
  private long cppHandle;

  private NXType _nxtype = NXType.PTR ;

    public int length;

    /**
     * Adopts the handle the NXDatatype already holds instead of creating a native object; at, get,
     * getAsValue and splice build wrappers this way from returned handles.
     */
    public protobuf_array_CustomValue_UIElementValue(NXDatatype _NXDatatype)
    {
        cppHandle = _NXDatatype.getcppHandle();
    }

    public protobuf_array_CustomValue_UIElementValue( NXType _NXType ) {
        _nxtype = _NXType;
    }


    public protobuf_array_CustomValue_UIElementValue ()
    {cppHandle=init_protobuf_array_CustomValue_UIElementValue();
    }
    /**
     * Fills a temporary wrapper through pushAsValue and hands its handle to the one-argument
     * native init, so three elements mean three pushAsValue calls before init; a null array skips
     * this and passes 0.
     */
    public protobuf_array_CustomValue_UIElementValue (CustomValue_UIElementValue[] values)
    {
        long jobjectptr = 0 ;
        if(values != null)
        {
            protobuf_array_CustomValue_UIElementValue _nxarraytype = new protobuf_array_CustomValue_UIElementValue();
            _nxarraytype.nxJavaArrayToCPPObject(values);
            jobjectptr = _nxarraytype.getcppHandle();
        }
        cppHandle=init_protobuf_array_CustomValue_UIElementValue(jobjectptr);
    }

    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long _cppHandle) {
        cppHandle = _cppHandle;
    }

    private native long init_protobuf_array_CustomValue_UIElementValue();
    private native long init_protobuf_array_CustomValue_UIElementValue(long _jobjectptr);

    public int getlength(){
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long _cppHandle);

    /**
     * at and get both wrap the returned handle with no further step and differ only in the native
     * method called.
     */
    public com.zoho.nexus.shapesproto.CustomValue_UIElementValue at(int param_1){
        long returnCppHandle = native_at(cppHandle,param_1);
        if (returnCppHandle == 0) {
            return null;
        }
        NXDatatype returnDatatype = new NXDatatype(returnCppHandle);
        return new com.zoho.nexus.shapesproto.CustomValue_UIElementValue(returnDatatype);
    }
    private native long native_at(long _cppHandle,int param_1);
    public com.zoho.nexus.shapesproto.CustomValue_UIElementValue get(int param_1){
        long returnCppHandle = native_get(cppHandle,param_1);
        if (returnCppHandle == 0) {
            return null;
        }
        NXDatatype returnDatatype = new NXDatatype(returnCppHandle);
        return new com.zoho.nexus.shapesproto.CustomValue_UIElementValue(returnDatatype);
    }
    private native long native_get(long _cppHandle,int param_1);
    /**
     * Unlike get, calls NXPopulateCPPToJObject(true) on the new element before returning it;
     * nxCPPObjectToJavaArray reads every element through this method.
     */
    public com.zoho.nexus.shapesproto.CustomValue_UIElementValue getAsValue(int param_1){
        long returnCppHandle = native_getAsValue(cppHandle,param_1);
        if (returnCppHandle == 0) {
            return null;
        }
        NXDatatype returnDatatype = new NXDatatype(returnCppHandle);
        com.zoho.nexus.shapesproto.CustomValue_UIElementValue returnObj = new com.zoho.nexus.shapesproto.CustomValue_UIElementValue(returnDatatype);
        returnObj.NXPopulateCPPToJObject(true);
        return returnObj;
    }
    private native long native_getAsValue(long _cppHandle,int param_1);
    /**
     * The int argument passes through unchanged; the element goes as its current handle, or 0 when
     * null.
     */
    public void push(int param_1 , com.zoho.nexus.shapesproto.CustomValue_UIElementValue param_2){
        long param_2_cppHandle = 0;
        if (param_2 != null ) {
            param_2_cppHandle = param_2.getcppHandle();
        }
        native_push(cppHandle,param_1,param_2_cppHandle);
    }
    private native void native_push(long _cppHandle,int param_1 , long param_2);
    public void push( com.zoho.nexus.shapesproto.CustomValue_UIElementValue param_1){
        long param_1_cppHandle = 0;
        if (param_1 != null ) {
            param_1_cppHandle = param_1.getcppHandle();
        }
        native_push(cppHandle,param_1_cppHandle);
    }
    private native void native_push(long _cppHandle, long param_1);
    /**
     * Calls WrapJObjectToCpp on the element before reading its handle, a step push skips;
     * nxJavaArrayToCPPObject adds elements through this overload.
     */
    public void pushAsValue( com.zoho.nexus.shapesproto.CustomValue_UIElementValue param_1){
        long param_1_cppHandle = 0;
        if (param_1 != null ) {
            param_1.WrapJObjectToCpp();
            param_1_cppHandle = param_1.getcppHandle();
        }
        native_pushAsValue(cppHandle,param_1_cppHandle);
    }
    private native void native_pushAsValue(long _cppHandle, long param_1);
    public void pushAsValue(int param_1 , com.zoho.nexus.shapesproto.CustomValue_UIElementValue param_2){
        long param_2_cppHandle = 0;
        if (param_2 != null ) {
            param_2.WrapJObjectToCpp();
            param_2_cppHandle = param_2.getcppHandle();
        }
        native_pushAsValue(cppHandle,param_1,param_2_cppHandle);
    }
    private native void native_pushAsValue(long _cppHandle,int param_1 , long param_2);
    /**
     * Searches by handle, so a null element is looked up as 0; the int result comes straight from
     * native.
     */
    public int indexOf( com.zoho.nexus.shapesproto.CustomValue_UIElementValue param_1){
        long param_1_cppHandle = 0;
        if (param_1 != null ) {
            param_1_cppHandle = param_1.getcppHandle();
        }
        return native_indexOf(cppHandle,param_1_cppHandle);
    }
    private native int native_indexOf(long _cppHandle, long param_1);
    public void erase(int param_1 , int param_2){
        native_erase(cppHandle,param_1,param_2);
    }
    private native void native_erase(long _cppHandle,int param_1 , int param_2);
    public void CopyFrom( com.zoho.nexus.shapesproto.protobuf_array_CustomValue_UIElementValue param_1){
        long param_1_cppHandle = 0;
        if (param_1 != null ) {
            param_1_cppHandle = param_1.getcppHandle();
        }
        native_CopyFrom(cppHandle,param_1_cppHandle);
    }
    private native void native_CopyFrom(long _cppHandle, long param_1);
    public void clear(){
        native_clear(cppHandle);
    }
    private native void native_clear(long _cppHandle);
    public void replace(int param_1 , com.zoho.nexus.shapesproto.CustomValue_UIElementValue param_2){
        long param_2_cppHandle = 0;
        if (param_2 != null ) {
            param_2_cppHandle = param_2.getcppHandle();
        }
        native_replace(cppHandle,param_1,param_2_cppHandle);
    }
    private native void native_replace(long _cppHandle,int param_1 , long param_2);
    /**
     * Converts the returned handle with free set to true, so the caller gets a Java array and the
     * spliced native object is deleted; a 0 handle gives null, not an empty array.
     */
    public com.zoho.nexus.shapesproto.CustomValue_UIElementValue[] splice(int param_1 , int param_2){
        long returnCppHandle = native_splice(cppHandle,param_1,param_2);
        if (returnCppHandle == 0) {
            return null;
        }
        NXDatatype returnDatatype = new NXDatatype(returnCppHandle);
        return new com.zoho.nexus.shapesproto.protobuf_array_CustomValue_UIElementValue(returnDatatype).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long _cppHandle,int param_1 , int param_2);

    /**
     * cppHandle keeps its value after this call; nxCPPObjectToJavaArray zeroes it itself after
     * deleting.
     */
    public void delete()
    {
      native_delete(cppHandle);
    }

    private native void native_delete(long _cppHandle) ;

    /**
     * Sizes the array from getlength and fills slot i from getAsValue(i), so a length of 2 gives
     * two slots, null where a handle came back 0. With free true the native object is deleted and
     * cppHandle zeroed, so this wrapper must not make further native calls.
     */
    public com.zoho.nexus.shapesproto.CustomValue_UIElementValue[] nxCPPObjectToJavaArray( boolean free){
        int count = this.getlength();
        CustomValue_UIElementValue[] javaarray = new CustomValue_UIElementValue[count];
        for ( int i = 0 ; i < this.getlength(); i++)
        {
            javaarray[i] = this.getAsValue(i);
        }
        if(free){
            this.delete();
            this.cppHandle =0;
        }
        return javaarray ;
    }
    /**
     * Appends in array order; the array must be non-null because its length is read, while null
     * elements go in as handle 0.
     */
    public void nxJavaArrayToCPPObject( com.zoho.nexus.shapesproto.CustomValue_UIElementValue[] javaarray){
        for ( int i = 0 ; i < javaarray.length; i++)
        {
            this.pushAsValue(javaarray[i]);
        }
    }

}
