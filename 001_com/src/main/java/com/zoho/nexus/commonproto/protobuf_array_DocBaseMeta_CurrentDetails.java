/*
 * Exposes a native array of DocBaseMeta_CurrentDetails to Java through the long handle held in
 * cppHandle. Nearly every public method forwards that handle to a private native counterpart. Null
 * element or source arguments become handle 0, and a 0 handle coming back becomes null.
 * Handle-based calls (push, at, get, replace, indexOf) pass element handles as they are. The
 * by-value pair, pushAsValue and getAsValue, call WrapJObjectToCpp or NXPopulateCPPToJObject(true)
 * on the element. Whole-array conversion in both directions, and therefore the array constructor
 * and splice, is built from the by-value pair.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocBaseMeta_CurrentDetails {
     /**
      * Handle of the native array behind this wrapper, where 0 stands for no native array.
      */
     private long cppHandle;
     private NXType _nxtype = NXType.PTR;
     public int          length;
     /**
      * Adopts the handle from an existing NXDatatype rather than allocating a new one. splice uses
      * this to wrap the array that native_splice returns.
      */
     public protobuf_array_DocBaseMeta_CurrentDetails(NXDatatype _obj){
        cppHandle = _obj.getcppHandle();
    }
    public protobuf_array_DocBaseMeta_CurrentDetails(NXType _obj){
        this._nxtype = _obj;
    }
    public protobuf_array_DocBaseMeta_CurrentDetails()
    {
        this.cppHandle = init_protobuf_array_DocBaseMeta_CurrentDetails() ;
    }
    /**
     * Two native arrays are involved. A temporary one is filled element by element through
     * pushAsValue, and its handle is then passed to the one-argument initializer, whose result
     * becomes this wrapper's handle. With a null obj the initializer receives 0.
     */
    public protobuf_array_DocBaseMeta_CurrentDetails(DocBaseMeta_CurrentDetails[] obj)
    {
        long objHandle = 0 ;
        if(obj != null){
            protobuf_array_DocBaseMeta_CurrentDetails _nx_obj = new protobuf_array_DocBaseMeta_CurrentDetails();
            _nx_obj.nxJavaArrayToCPPObject(obj);
            objHandle = _nx_obj.getcppHandle() ;
        }
        this.cppHandle = init_protobuf_array_DocBaseMeta_CurrentDetails(objHandle);
    }
    public long getcppHandle(){
        return cppHandle;
    }
    public void setcppHandle(long lngValue){
        this.cppHandle= lngValue;
    }
    private native long init_protobuf_array_DocBaseMeta_CurrentDetails() ;
    private native long init_protobuf_array_DocBaseMeta_CurrentDetails(long valHandle) ;
    public int getlength() {
         return native_getlength( this.cppHandle);
    }
    private native int native_getlength(long cppHandle);
    /**
     * Wraps the native element handle in a new DocBaseMeta_CurrentDetails without populating it. A
     * 0 handle returns null instead of a wrapper.
     */
    public DocBaseMeta_CurrentDetails at(int index) {
         long obj =  native_at( this.cppHandle , index) ;
         if(obj == 0)
         {
            return null;
         }
         NXDatatype  _nx_obj = new NXDatatype(obj);
         DocBaseMeta_CurrentDetails  _jobj = new DocBaseMeta_CurrentDetails(_nx_obj);
         return _jobj;
    }
    private native long native_at(long cppHandle , int index) ;
    public DocBaseMeta_CurrentDetails get(int index) {
         long obj =  native_get( this.cppHandle , index) ;
         if(obj == 0)
         {
            return null;
         }
         NXDatatype  _nx_obj = new NXDatatype(obj);
         DocBaseMeta_CurrentDetails  _jobj = new DocBaseMeta_CurrentDetails(_nx_obj);
         return _jobj;
    }
    private native long native_get(long cppHandle , int index) ;
    public DocBaseMeta_CurrentDetails getAsValue(int index) {
         long obj =  native_getAsValue( this.cppHandle , index) ;
         if(obj == 0)
         {
            return null;
         }
         NXDatatype  _nx_obj = new NXDatatype(obj);
         DocBaseMeta_CurrentDetails  _jobj = new DocBaseMeta_CurrentDetails(_nx_obj);
         _jobj.NXPopulateCPPToJObject(true);
         return _jobj;
    }
    private native long native_getAsValue(long cppHandle , int index) ;
    /**
     * Index form of push: the existing handle of val goes to native as it is, with no
     * WrapJObjectToCpp call. A null val is sent as 0.
     */
    public void push(int index,DocBaseMeta_CurrentDetails val) {
        long valHandle = 0;
        if(val != null)
            valHandle = val.getcppHandle();
        native_push( this.cppHandle , index,  valHandle) ;
    }
    private native void native_push(long cppHandle , int index,long valHandle) ;
    public void push(DocBaseMeta_CurrentDetails val) {
        long valHandle = 0;
        if(val != null)
            valHandle = val.getcppHandle();
        native_push( this.cppHandle , valHandle) ;
    }
    private native void native_push(long cppHandle , long valHandle) ;
    public void pushAsValue(DocBaseMeta_CurrentDetails val) {
        long valHandle = 0;
        if(val != null)
        {
            val.WrapJObjectToCpp();
            valHandle = val.getcppHandle();
        }
        native_pushAsValue( this.cppHandle , valHandle) ;
    }
    private native void native_pushAsValue(long cppHandle , long valHandle) ;
    /**
     * Wraps val for the native side before reading its handle. The index is passed through without
     * any check on the Java side.
     */
    public void pushAsValue(int index,DocBaseMeta_CurrentDetails val) {
        long valHandle = 0;
        if(val != null)
        {
            val.WrapJObjectToCpp();
            valHandle = val.getcppHandle();
        }
        native_pushAsValue( this.cppHandle , index,  valHandle) ;
    }
    private native void native_pushAsValue(long cppHandle , int index,long valHandle) ;
    /**
     * The search is by handle, so passing null looks for handle 0. The result is whatever int
     * native_indexOf returns.
     */
    public int indexOf(DocBaseMeta_CurrentDetails val) {
        long valHandle = 0;
        if(val != null)
            valHandle = val.getcppHandle();
        return native_indexOf( this.cppHandle ,  valHandle) ;
    }
    private native int native_indexOf(long cppHandle ,long valHandle) ;
    public void erase(int start,int end) {
         native_erase( this.cppHandle , start,  end) ;
    }
    private native void native_erase(long cppHandle , int start,int end) ;
    /**
     * A null source is sent to native_CopyFrom as handle 0.
     */
    public void CopyFrom(protobuf_array_DocBaseMeta_CurrentDetails source) {
        long valHandle = 0;
        if(source != null)
            valHandle = source.getcppHandle();
        native_CopyFrom( this.cppHandle ,  valHandle) ;
    }
    private native void native_CopyFrom(long cppHandle ,long valHandle) ;
    public void clear() {
         native_clear( this.cppHandle) ;
    }
    private native void native_clear(long cppHandle) ;
    public void replace(int index,DocBaseMeta_CurrentDetails val) {
        long valHandle = 0;
        if(val != null)
            valHandle = val.getcppHandle();
        native_replace( this.cppHandle , index,  valHandle) ;
    }
    private native void native_replace(long cppHandle , int index,long valHandle) ;
    /**
     * native_splice hands back a separate array handle, or 0, which gives null. The handle is
     * wrapped without allocation, each element is read by value, and nxCPPObjectToJavaArray(true)
     * then deletes that native array.
     */
    public DocBaseMeta_CurrentDetails[] splice(int start,int end) {
         long obj =  native_splice( this.cppHandle , start,  end) ;
         if(obj == 0)
         {
            return null;
         }
         NXDatatype  _nx_obj = new NXDatatype(obj);
         protobuf_array_DocBaseMeta_CurrentDetails _arr = new protobuf_array_DocBaseMeta_CurrentDetails(_nx_obj);
         DocBaseMeta_CurrentDetails[] _jarray = _arr.nxCPPObjectToJavaArray(true);
         return _jarray;
    }
    private native long native_splice(long cppHandle , int start,int end) ;
    public void delete() {
         native_delete( this.cppHandle) ;
    }
    private native void native_delete(long cppHandle) ;
    /**
     * The result length is fixed by the first getlength call. Each slot i is getAsValue(i), so for
     * a length of 2 the slots are filled from indices 0 and 1. A slot stays null where native
     * reports a 0 handle.
     */
    public DocBaseMeta_CurrentDetails[] nxCPPObjectToJavaArray(boolean deleteObject)
    {
        DocBaseMeta_CurrentDetails[] _jArray = new DocBaseMeta_CurrentDetails[this.getlength()] ;
        for(int i = 0;i < this.getlength();i++){
            _jArray[i] = this.getAsValue(i) ;
        }
        if(deleteObject )
        {
            this.delete();
            // Zeroing the handle stops later calls on this wrapper from passing the released
            // handle to native.
            this.cppHandle = 0 ;
        }
        return _jArray ;
    }
    /**
     * Elements are pushed in index order, each one by value. A null array fails on _jArray.length,
     * and null entries are sent as handle 0.
     */
    public void nxJavaArrayToCPPObject(DocBaseMeta_CurrentDetails[] _jArray)
    {
        for(int i = 0;i < _jArray.length;i++){
            this.pushAsValue(_jArray[i]) ;
        }
    }
}
