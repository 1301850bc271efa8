/*
 * Wraps a native sequence of DataLabelDetails_Separator elements behind the long handle in
 * cppHandle and forwards every list operation to a private native method that receives that handle
 * first. Elements cross as their own handles, with null sent as 0 and a returned 0 mapped to null.
 * The helpers at the end convert whole Java arrays in each direction, and splice calls the
 * outbound one with free set to true so its temporary native result is deleted after copying.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataLabelDetails_Separator
{
  /**
   * First argument of every native call; it remains 0 after the NXType constructor and is set to 0
   * by nxCPPObjectToJavaArray(true).
   */
  private long cppHandle;

  private NXType _nxtype = NXType.PTR ;

    public int length;

    /**
     * Adopts the NXDatatype's existing handle rather than creating a native object; at, get,
     * getAsValue and splice wrap returned handles through this constructor.
     */
    public protobuf_array_DataLabelDetails_Separator(NXDatatype _NXDatatype)
    {
        cppHandle = _NXDatatype.getcppHandle();
    }

    public protobuf_array_DataLabelDetails_Separator( NXType _NXType ) {
        _nxtype = _NXType;
    }


    public protobuf_array_DataLabelDetails_Separator ()
    {cppHandle=init_protobuf_array_DataLabelDetails_Separator();
    }
    /**
     * A temporary wrapper is filled through pushAsValue and its handle given to the one-argument
     * native init, so four elements mean four pushAsValue calls before init; a null array passes
     * 0.
     */
    public protobuf_array_DataLabelDetails_Separator (DataLabelDetails_Separator[] values)
    {
        long jobjectptr = 0 ;
        if(values != null)
        {
            protobuf_array_DataLabelDetails_Separator _nxarraytype = new protobuf_array_DataLabelDetails_Separator();
            _nxarraytype.nxJavaArrayToCPPObject(values);
            jobjectptr = _nxarraytype.getcppHandle();
        }
        cppHandle=init_protobuf_array_DataLabelDetails_Separator(jobjectptr);
    }

    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long _cppHandle) {
        cppHandle = _cppHandle;
    }

    private native long init_protobuf_array_DataLabelDetails_Separator();
    private native long init_protobuf_array_DataLabelDetails_Separator(long _jobjectptr);

    public int getlength(){
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long _cppHandle);

    /**
     * at and get wrap the returned handle with no extra step and differ only in which native
     * method they call.
     */
    public com.zoho.nexus.shapesproto.DataLabelDetails_Separator at(int param_1){
        long returnCppHandle = native_at(cppHandle,param_1);
        if (returnCppHandle == 0) {
            return null;
        }
        NXDatatype returnDatatype = new NXDatatype(returnCppHandle);
        return new com.zoho.nexus.shapesproto.DataLabelDetails_Separator(returnDatatype);
    }
    private native long native_at(long _cppHandle,int param_1);
    public com.zoho.nexus.shapesproto.DataLabelDetails_Separator get(int param_1){
        long returnCppHandle = native_get(cppHandle,param_1);
        if (returnCppHandle == 0) {
            return null;
        }
        NXDatatype returnDatatype = new NXDatatype(returnCppHandle);
        return new com.zoho.nexus.shapesproto.DataLabelDetails_Separator(returnDatatype);
    }
    private native long native_get(long _cppHandle,int param_1);
    /**
     * Calls NXPopulateCPPToJObject(true) on the new element before returning it, unlike get;
     * nxCPPObjectToJavaArray fills each slot through here.
     */
    public com.zoho.nexus.shapesproto.DataLabelDetails_Separator getAsValue(int param_1){
        long returnCppHandle = native_getAsValue(cppHandle,param_1);
        if (returnCppHandle == 0) {
            return null;
        }
        NXDatatype returnDatatype = new NXDatatype(returnCppHandle);
        com.zoho.nexus.shapesproto.DataLabelDetails_Separator returnObj = new com.zoho.nexus.shapesproto.DataLabelDetails_Separator(returnDatatype);
        returnObj.NXPopulateCPPToJObject(true);
        return returnObj;
    }
    private native long native_getAsValue(long _cppHandle,int param_1);
    /**
     * The int argument is passed through unchanged, the element as its current handle or 0 when
     * null.
     */
    public void push(int param_1 , com.zoho.nexus.shapesproto.DataLabelDetails_Separator param_2){
        long param_2_cppHandle = 0;
        if (param_2 != null ) {
            param_2_cppHandle = param_2.getcppHandle();
        }
        native_push(cppHandle,param_1,param_2_cppHandle);
    }
    private native void native_push(long _cppHandle,int param_1 , long param_2);
    public void push( com.zoho.nexus.shapesproto.DataLabelDetails_Separator param_1){
        long param_1_cppHandle = 0;
        if (param_1 != null ) {
            param_1_cppHandle = param_1.getcppHandle();
        }
        native_push(cppHandle,param_1_cppHandle);
    }
    private native void native_push(long _cppHandle, long param_1);
    /**
     * WrapJObjectToCpp is called on the element before its handle is taken, a step push leaves
     * out; nxJavaArrayToCPPObject appends through this overload.
     */
    public void pushAsValue( com.zoho.nexus.shapesproto.DataLabelDetails_Separator param_1){
        long param_1_cppHandle = 0;
        if (param_1 != null ) {
            param_1.WrapJObjectToCpp();
            param_1_cppHandle = param_1.getcppHandle();
        }
        native_pushAsValue(cppHandle,param_1_cppHandle);
    }
    private native void native_pushAsValue(long _cppHandle, long param_1);
    public void pushAsValue(int param_1 , com.zoho.nexus.shapesproto.DataLabelDetails_Separator param_2){
        long param_2_cppHandle = 0;
        if (param_2 != null ) {
            param_2.WrapJObjectToCpp();
            param_2_cppHandle = param_2.getcppHandle();
        }
        native_pushAsValue(cppHandle,param_1,param_2_cppHandle);
    }
    private native void native_pushAsValue(long _cppHandle,int param_1 , long param_2);
    /**
     * The search uses the element's handle, so null is looked up as 0; the int comes straight from
     * native.
     */
    public int indexOf( com.zoho.nexus.shapesproto.DataLabelDetails_Separator param_1){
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
    /**
     * A null source wrapper is sent as handle 0.
     */
    public void CopyFrom( com.zoho.nexus.shapesproto.protobuf_array_DataLabelDetails_Separator param_1){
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
    public void replace(int param_1 , com.zoho.nexus.shapesproto.DataLabelDetails_Separator param_2){
        long param_2_cppHandle = 0;
        if (param_2 != null ) {
            param_2_cppHandle = param_2.getcppHandle();
        }
        native_replace(cppHandle,param_1,param_2_cppHandle);
    }
    private native void native_replace(long _cppHandle,int param_1 , long param_2);
    /**
     * Converts the returned handle with free set to true, so callers receive a Java array and the
     * spliced native object is deleted; a 0 handle yields null, not an empty array.
     */
    public com.zoho.nexus.shapesproto.DataLabelDetails_Separator[] splice(int param_1 , int param_2){
        long returnCppHandle = native_splice(cppHandle,param_1,param_2);
        if (returnCppHandle == 0) {
            return null;
        }
        NXDatatype returnDatatype = new NXDatatype(returnCppHandle);
        return new com.zoho.nexus.shapesproto.protobuf_array_DataLabelDetails_Separator(returnDatatype).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long _cppHandle,int param_1 , int param_2);

    /**
     * cppHandle is not changed here; nxCPPObjectToJavaArray sets it to 0 itself after deleting.
     */
    public void delete()
    {
      native_delete(cppHandle);
    }

    private native void native_delete(long _cppHandle) ;

    /**
     * Sizes the result from getlength and fills slot i with getAsValue(i), so a length of 2 gives
     * two slots, null wherever a handle came back 0. With free true the native object is deleted
     * and cppHandle zeroed, so the wrapper must not be used for native calls afterwards.
     */
    public com.zoho.nexus.shapesproto.DataLabelDetails_Separator[] nxCPPObjectToJavaArray( boolean free){
        int count = this.getlength();
        DataLabelDetails_Separator[] javaarray = new DataLabelDetails_Separator[count];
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
     * Appends in array order; the array itself must be non-null since its length is read, while
     * null elements are pushed as handle 0.
     */
    public void nxJavaArrayToCPPObject( com.zoho.nexus.shapesproto.DataLabelDetails_Separator[] javaarray){
        for ( int i = 0 ; i < javaarray.length; i++)
        {
            this.pushAsValue(javaarray[i]);
        }
    }

}
