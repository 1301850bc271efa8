/*
 * Wraps a native sequence of DataLabelDetails elements behind the long handle in cppHandle, with
 * every list operation forwarded to a private native method that takes that handle first. Elements
 * travel as their own handles: null is sent as 0 and a returned 0 becomes null.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays, and splice relies
 * on the second with free set to true.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataLabelDetails
{
  /**
   * Passed first to every native call; it keeps its default 0 after the NXType constructor and is
   * reset to 0 by nxCPPObjectToJavaArray(true).
   */
  private long cppHandle;

  private NXType _nxtype = NXType.PTR ;

    public int length;

    /**
     * Takes over the handle held by the NXDatatype without a native init; returned handles are
     * wrapped this way in at, get, getAsValue and splice.
     */
    public protobuf_array_DataLabelDetails(NXDatatype _NXDatatype)
    {
        cppHandle = _NXDatatype.getcppHandle();
    }

    public protobuf_array_DataLabelDetails( NXType _NXType ) {
        _nxtype = _NXType;
    }


    public protobuf_array_DataLabelDetails ()
    {cppHandle=init_protobuf_array_DataLabelDetails();
    }
    /**
     * Builds a temporary wrapper, fills it with pushAsValue, then passes its handle to the
     * one-argument native init; two elements give two pushAsValue calls first. A null array passes
     * 0 instead.
     */
    public protobuf_array_DataLabelDetails (DataLabelDetails[] values)
    {
        long jobjectptr = 0 ;
        if(values != null)
        {
            protobuf_array_DataLabelDetails _nxarraytype = new protobuf_array_DataLabelDetails();
            _nxarraytype.nxJavaArrayToCPPObject(values);
            jobjectptr = _nxarraytype.getcppHandle();
        }
        cppHandle=init_protobuf_array_DataLabelDetails(jobjectptr);
    }

    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long _cppHandle) {
        cppHandle = _cppHandle;
    }

    private native long init_protobuf_array_DataLabelDetails();
    private native long init_protobuf_array_DataLabelDetails(long _jobjectptr);

    public int getlength(){
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long _cppHandle);

    /**
     * at and get wrap the returned handle directly and differ only in the native method they call.
     */
    public com.zoho.nexus.shapesproto.DataLabelDetails at(int param_1){
        long returnCppHandle = native_at(cppHandle,param_1);
        if (returnCppHandle == 0) {
            return null;
        }
        NXDatatype returnDatatype = new NXDatatype(returnCppHandle);
        return new com.zoho.nexus.shapesproto.DataLabelDetails(returnDatatype);
    }
    private native long native_at(long _cppHandle,int param_1);
    public com.zoho.nexus.shapesproto.DataLabelDetails get(int param_1){
        long returnCppHandle = native_get(cppHandle,param_1);
        if (returnCppHandle == 0) {
            return null;
        }
        NXDatatype returnDatatype = new NXDatatype(returnCppHandle);
        return new com.zoho.nexus.shapesproto.DataLabelDetails(returnDatatype);
    }
    private native long native_get(long _cppHandle,int param_1);
    /**
     * Adds an NXPopulateCPPToJObject(true) call on the new element before returning it, which get
     * does not do; nxCPPObjectToJavaArray uses this method for each slot.
     */
    public com.zoho.nexus.shapesproto.DataLabelDetails getAsValue(int param_1){
        long returnCppHandle = native_getAsValue(cppHandle,param_1);
        if (returnCppHandle == 0) {
            return null;
        }
        NXDatatype returnDatatype = new NXDatatype(returnCppHandle);
        com.zoho.nexus.shapesproto.DataLabelDetails returnObj = new com.zoho.nexus.shapesproto.DataLabelDetails(returnDatatype);
        returnObj.NXPopulateCPPToJObject(true);
        return returnObj;
    }
    private native long native_getAsValue(long _cppHandle,int param_1);
    /**
     * The int argument is forwarded unchanged; the element is sent as its handle, or 0 when null.
     */
    public void push(int param_1 , com.zoho.nexus.shapesproto.DataLabelDetails param_2){
        long param_2_cppHandle = 0;
        if (param_2 != null ) {
            param_2_cppHandle = param_2.getcppHandle();
        }
        native_push(cppHandle,param_1,param_2_cppHandle);
    }
    private native void native_push(long _cppHandle,int param_1 , long param_2);
    public void push( com.zoho.nexus.shapesproto.DataLabelDetails param_1){
        long param_1_cppHandle = 0;
        if (param_1 != null ) {
            param_1_cppHandle = param_1.getcppHandle();
        }
        native_push(cppHandle,param_1_cppHandle);
    }
    private native void native_push(long _cppHandle, long param_1);
    /**
     * WrapJObjectToCpp runs on the element before its handle is read, unlike in push;
     * nxJavaArrayToCPPObject appends through this overload.
     */
    public void pushAsValue( com.zoho.nexus.shapesproto.DataLabelDetails param_1){
        long param_1_cppHandle = 0;
        if (param_1 != null ) {
            param_1.WrapJObjectToCpp();
            param_1_cppHandle = param_1.getcppHandle();
        }
        native_pushAsValue(cppHandle,param_1_cppHandle);
    }
    private native void native_pushAsValue(long _cppHandle, long param_1);
    public void pushAsValue(int param_1 , com.zoho.nexus.shapesproto.DataLabelDetails param_2){
        long param_2_cppHandle = 0;
        if (param_2 != null ) {
            param_2.WrapJObjectToCpp();
            param_2_cppHandle = param_2.getcppHandle();
        }
        native_pushAsValue(cppHandle,param_1,param_2_cppHandle);
    }
    private native void native_pushAsValue(long _cppHandle,int param_1 , long param_2);
    /**
     * The lookup is by handle, so null is searched for as 0; native's int result is returned as
     * is.
     */
    public int indexOf( com.zoho.nexus.shapesproto.DataLabelDetails param_1){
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
     * A null source array is passed as handle 0.
     */
    public void CopyFrom( com.zoho.nexus.shapesproto.protobuf_array_DataLabelDetails param_1){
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
    public void replace(int param_1 , com.zoho.nexus.shapesproto.DataLabelDetails param_2){
        long param_2_cppHandle = 0;
        if (param_2 != null ) {
            param_2_cppHandle = param_2.getcppHandle();
        }
        native_replace(cppHandle,param_1,param_2_cppHandle);
    }
    private native void native_replace(long _cppHandle,int param_1 , long param_2);
    /**
     * The returned handle is converted with free set to true, giving a Java array and deleting the
     * native splice result; 0 from native gives null rather than an empty array.
     */
    public com.zoho.nexus.shapesproto.DataLabelDetails[] splice(int param_1 , int param_2){
        long returnCppHandle = native_splice(cppHandle,param_1,param_2);
        if (returnCppHandle == 0) {
            return null;
        }
        NXDatatype returnDatatype = new NXDatatype(returnCppHandle);
        return new com.zoho.nexus.shapesproto.protobuf_array_DataLabelDetails(returnDatatype).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long _cppHandle,int param_1 , int param_2);

    /**
     * This leaves cppHandle unchanged; nxCPPObjectToJavaArray clears it after calling here.
     */
    public void delete()
    {
      native_delete(cppHandle);
    }

    private native void native_delete(long _cppHandle) ;

    /**
     * The array length comes from getlength and slot i from getAsValue(i), so a length of 3 yields
     * three slots, null where a handle was 0. When free is true the native object is deleted and
     * cppHandle set to 0, after which this wrapper must not make native calls.
     */
    public com.zoho.nexus.shapesproto.DataLabelDetails[] nxCPPObjectToJavaArray( boolean free){
        int count = this.getlength();
        DataLabelDetails[] javaarray = new DataLabelDetails[count];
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
     * Elements are appended in array order; the array must be non-null because its length is read,
     * and null elements are pushed as handle 0.
     */
    public void nxJavaArrayToCPPObject( com.zoho.nexus.shapesproto.DataLabelDetails[] javaarray){
        for ( int i = 0 ; i < javaarray.length; i++)
        {
            this.pushAsValue(javaarray[i]);
        }
    }

}
