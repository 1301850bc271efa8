/*
 * Wraps a native sequence of CustomValue_UIElementValue_UIElementValueType enum values behind the
 * long handle in cppHandle, forwarding each operation to a private native method. Values cross the
 * boundary as ints: outgoing constants are sent as ordinal(), and incoming ints become constants
 * again through getEnumFromOrdinal. Whole Java arrays move in through nxJavaArrayToCPPObject and
 * out through nxCPPObjectToJavaArray, which splice also uses with free set to true.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CustomValue_UIElementValue_UIElementValueType
{
  /**
   * Passed first to every native call; it stays 0 after the NXType constructor and is set to 0 by
   * nxCPPObjectToJavaArray(true).
   */
  private long cppHandle;

  private NXType _nxtype = NXType.PTR ;

    public int length;

    public protobuf_array_CustomValue_UIElementValue_UIElementValueType(NXDatatype _NXDatatype)
    {
        cppHandle = _NXDatatype.getcppHandle();
    }

    public protobuf_array_CustomValue_UIElementValue_UIElementValueType( NXType _NXType ) {
        _nxtype = _NXType;
    }


    public protobuf_array_CustomValue_UIElementValue_UIElementValueType ()
    {cppHandle=init_protobuf_array_CustomValue_UIElementValue_UIElementValueType();
    }
    /**
     * Fills a temporary wrapper through pushAsValue and passes its handle to the one-argument
     * native init; a null array passes 0. A null element inside the array throws
     * NullPointerException, because pushAsValue calls ordinal() on it.
     */
    public protobuf_array_CustomValue_UIElementValue_UIElementValueType (CustomValue_UIElementValue_UIElementValueType[] values)
    {
        long jobjectptr = 0 ;
        if(values != null)
        {
            protobuf_array_CustomValue_UIElementValue_UIElementValueType _nxarraytype = new protobuf_array_CustomValue_UIElementValue_UIElementValueType();
            _nxarraytype.nxJavaArrayToCPPObject(values);
            jobjectptr = _nxarraytype.getcppHandle();
        }
        cppHandle=init_protobuf_array_CustomValue_UIElementValue_UIElementValueType(jobjectptr);
    }

    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long _cppHandle) {
        cppHandle = _cppHandle;
    }

    private native long init_protobuf_array_CustomValue_UIElementValue_UIElementValueType();
    private native long init_protobuf_array_CustomValue_UIElementValue_UIElementValueType(long _jobjectptr);

    public int getlength(){
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long _cppHandle);

    /**
     * The native int is mapped back through getEnumFromOrdinal, so a returned 1 becomes the
     * constant with ordinal 1; at and get differ only in the native method used.
     */
    public com.zoho.nexus.shapesproto.CustomValue_UIElementValue_UIElementValueType at(int param_1){
        int returnType = native_at(cppHandle,param_1);
        return com.zoho.nexus.shapesproto.CustomValue_UIElementValue_UIElementValueType.getEnumFromOrdinal(returnType);
    }
    private native int native_at(long _cppHandle,int param_1);
    public com.zoho.nexus.shapesproto.CustomValue_UIElementValue_UIElementValueType get(int param_1){
        int returnType = native_get(cppHandle,param_1);
        return com.zoho.nexus.shapesproto.CustomValue_UIElementValue_UIElementValueType.getEnumFromOrdinal(returnType);
    }
    private native int native_get(long _cppHandle,int param_1);
    /**
     * Every push, pushAsValue, replace and indexOf here calls ordinal() on its argument directly,
     * so null throws NullPointerException before any native call.
     */
    public void push(int param_1 , com.zoho.nexus.shapesproto.CustomValue_UIElementValue_UIElementValueType param_2){
        native_push(cppHandle,param_1,param_2.ordinal());
    }
    private native void native_push(long _cppHandle,int param_1 , int param_2);
    public void push( com.zoho.nexus.shapesproto.CustomValue_UIElementValue_UIElementValueType param_1){
        native_push(cppHandle,param_1.ordinal());
    }
    private native void native_push(long _cppHandle, int param_1);
    /**
     * Both push and pushAsValue send only the ordinal; no wrapping step is done for enum values.
     */
    public void pushAsValue( com.zoho.nexus.shapesproto.CustomValue_UIElementValue_UIElementValueType param_1){
        native_pushAsValue(cppHandle,param_1.ordinal());
    }
    private native void native_pushAsValue(long _cppHandle, int param_1);
    public void pushAsValue(int param_1 , com.zoho.nexus.shapesproto.CustomValue_UIElementValue_UIElementValueType param_2){
        native_pushAsValue(cppHandle,param_1,param_2.ordinal());
    }
    private native void native_pushAsValue(long _cppHandle,int param_1 , int param_2);
    /**
     * The native int is returned unchanged.
     */
    public int indexOf( com.zoho.nexus.shapesproto.CustomValue_UIElementValue_UIElementValueType param_1){
        int returnType = native_indexOf(cppHandle,param_1.ordinal());
        return returnType;
    }
    private native int native_indexOf(long _cppHandle, int param_1);
    public void erase(int param_1 , int param_2){
        native_erase(cppHandle,param_1,param_2);
    }
    private native void native_erase(long _cppHandle,int param_1 , int param_2);
    /**
     * Takes another wrapper of this class, so a handle is passed rather than an ordinal; null
     * becomes 0.
     */
    public void CopyFrom( com.zoho.nexus.shapesproto.protobuf_array_CustomValue_UIElementValue_UIElementValueType param_1){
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
    public void replace(int param_1 , com.zoho.nexus.shapesproto.CustomValue_UIElementValue_UIElementValueType param_2){
        native_replace(cppHandle,param_1,param_2.ordinal());
    }
    private native void native_replace(long _cppHandle,int param_1 , int param_2);
    /**
     * Converts the returned handle with free set to true, giving a Java enum array and deleting
     * the native result; a 0 handle gives null.
     */
    public com.zoho.nexus.shapesproto.CustomValue_UIElementValue_UIElementValueType[] splice(int param_1 , int param_2){
        long returnCppHandle = native_splice(cppHandle,param_1,param_2);
        if (returnCppHandle == 0) {
            return null;
        }
        NXDatatype returnDatatype = new NXDatatype(returnCppHandle);
        return new com.zoho.nexus.shapesproto.protobuf_array_CustomValue_UIElementValue_UIElementValueType(returnDatatype).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long _cppHandle,int param_1 , int param_2);

    public void delete()
    {
      native_delete(cppHandle);
    }

    private native void native_delete(long _cppHandle) ;

    /**
     * Reads elements with get, as this class has no getAsValue; a length of 3 fills indices 0 to
     * 2. With free true the native object is deleted and cppHandle zeroed, so the wrapper must not
     * make further native calls.
     */
    public com.zoho.nexus.shapesproto.CustomValue_UIElementValue_UIElementValueType[] nxCPPObjectToJavaArray( boolean free){
        int count = this.getlength();
        CustomValue_UIElementValue_UIElementValueType[] javaarray = new CustomValue_UIElementValue_UIElementValueType[count];
        for ( int i = 0 ; i < this.getlength(); i++)
        {
            javaarray[i] = this.get(i);
        }
        if(free){
            this.delete();
            this.cppHandle =0;
        }
        return javaarray ;
    }
    /**
     * Appends constants in array order; both the array and each element must be non-null, since
     * length and ordinal() are read.
     */
    public void nxJavaArrayToCPPObject( com.zoho.nexus.shapesproto.CustomValue_UIElementValue_UIElementValueType[] javaarray){
        for ( int i = 0 ; i < javaarray.length; i++)
        {
            this.pushAsValue(javaarray[i]);
        }
    }

}
