/*
 * Wraps a native array of DocBaseMeta elements that Java reaches only through the long handle in
 * cppHandle. Most public methods pass cppHandle and their arguments to a matching private native
 * method. They send a null element as handle 0 and turn a 0 handle result into null. Elements
 * travel either by handle (push, at, get, replace, indexOf) or by value. By value, pushAsValue
 * first calls WrapJObjectToCpp on the element, and getAsValue calls NXPopulateCPPToJObject(true)
 * on the new wrapper. The two bulk converters move whole Java arrays with those by-value calls,
 * and the array constructor and splice are built on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocBaseMeta {
     /**
      * Native handle of the wrapped array, where 0 means there is none. The NXType constructor
      * leaves it at 0, and nxCPPObjectToJavaArray writes 0 back after it deletes the array.
      */
     private long cppHandle;
     private NXType _nxtype = NXType.PTR;
     public int          length;
     public protobuf_array_DocBaseMeta(NXDatatype _obj){
        cppHandle = _obj.getcppHandle();
    }
    /**
     * Sets only the type tag, so cppHandle stays 0 until setcppHandle supplies a handle.
     */
    public protobuf_array_DocBaseMeta(NXType _obj){
        this._nxtype = _obj;
    }
    public protobuf_array_DocBaseMeta()
    {
        this.cppHandle = init_protobuf_array_DocBaseMeta() ;
    }
    /**
     * Fills a temporary native array from obj by pushing each element by value, then gives that
     * temporary's handle to the one-argument initializer. A null obj gives 0 instead.
     */
    public protobuf_array_DocBaseMeta(DocBaseMeta[] obj)
    {
        long objHandle = 0 ;
        if(obj != null){
            protobuf_array_DocBaseMeta _nx_obj = new protobuf_array_DocBaseMeta();
            _nx_obj.nxJavaArrayToCPPObject(obj);
            objHandle = _nx_obj.getcppHandle() ;
        }
        this.cppHandle = init_protobuf_array_DocBaseMeta(objHandle);
    }
    public long getcppHandle(){
        return cppHandle;
    }
    public void setcppHandle(long lngValue){
        this.cppHandle= lngValue;
    }
    private native long init_protobuf_array_DocBaseMeta() ;
    private native long init_protobuf_array_DocBaseMeta(long valHandle) ;
    public int getlength() {
         return native_getlength( this.cppHandle);
    }
    private native int native_getlength(long cppHandle);
    public DocBaseMeta at(int index) {
         long obj =  native_at( this.cppHandle , index) ;
         if(obj == 0)
         {
            return null;
         }
         NXDatatype  _nx_obj = new NXDatatype(obj);
         DocBaseMeta  _jobj = new DocBaseMeta(_nx_obj);
         return _jobj;
    }
    private native long native_at(long cppHandle , int index) ;
    public DocBaseMeta get(int index) {
         long obj =  native_get( this.cppHandle , index) ;
         if(obj == 0)
         {
            return null;
         }
         NXDatatype  _nx_obj = new NXDatatype(obj);
         DocBaseMeta  _jobj = new DocBaseMeta(_nx_obj);
         return _jobj;
    }
    private native long native_get(long cppHandle , int index) ;
    /**
     * Differs from get only in calling NXPopulateCPPToJObject(true), so the returned wrapper is
     * populated from the native element before the caller sees it.
     */
    public DocBaseMeta getAsValue(int index) {
         long obj =  native_getAsValue( this.cppHandle , index) ;
         if(obj == 0)
         {
            return null;
         }
         NXDatatype  _nx_obj = new NXDatatype(obj);
         DocBaseMeta  _jobj = new DocBaseMeta(_nx_obj);
         _jobj.NXPopulateCPPToJObject(true);
         return _jobj;
    }
    private native long native_getAsValue(long cppHandle , int index) ;
    public void push(int index,DocBaseMeta val) {
        long valHandle = 0;
        if(val != null)
            valHandle = val.getcppHandle();
        native_push( this.cppHandle , index,  valHandle) ;
    }
    private native void native_push(long cppHandle , int index,long valHandle) ;
    public void push(DocBaseMeta val) {
        long valHandle = 0;
        if(val != null)
            valHandle = val.getcppHandle();
        native_push( this.cppHandle , valHandle) ;
    }
    private native void native_push(long cppHandle , long valHandle) ;
    /**
     * WrapJObjectToCpp has to run before getcppHandle, so the handle that is read is the one
     * prepared for native. A null val skips wrapping and sends 0.
     */
    public void pushAsValue(DocBaseMeta val) {
        long valHandle = 0;
        if(val != null)
        {
            val.WrapJObjectToCpp();
            valHandle = val.getcppHandle();
        }
        native_pushAsValue( this.cppHandle , valHandle) ;
    }
    private native void native_pushAsValue(long cppHandle , long valHandle) ;
    public void pushAsValue(int index,DocBaseMeta val) {
        long valHandle = 0;
        if(val != null)
        {
            val.WrapJObjectToCpp();
            valHandle = val.getcppHandle();
        }
        native_pushAsValue( this.cppHandle , index,  valHandle) ;
    }
    private native void native_pushAsValue(long cppHandle , int index,long valHandle) ;
    public int indexOf(DocBaseMeta val) {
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
    public void CopyFrom(protobuf_array_DocBaseMeta source) {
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
    public void replace(int index,DocBaseMeta val) {
        long valHandle = 0;
        if(val != null)
            valHandle = val.getcppHandle();
        native_replace( this.cppHandle , index,  valHandle) ;
    }
    private native void native_replace(long cppHandle , int index,long valHandle) ;
    /**
     * The native result is a handle to a separate array. nxCPPObjectToJavaArray(true) turns it
     * into Java objects by value and then deletes it, so the caller receives only Java objects.
     */
    public DocBaseMeta[] splice(int start,int end) {
         long obj =  native_splice( this.cppHandle , start,  end) ;
         if(obj == 0)
         {
            return null;
         }
         NXDatatype  _nx_obj = new NXDatatype(obj);
         protobuf_array_DocBaseMeta _arr = new protobuf_array_DocBaseMeta(_nx_obj);
         DocBaseMeta[] _jarray = _arr.nxCPPObjectToJavaArray(true);
         return _jarray;
    }
    private native long native_splice(long cppHandle , int start,int end) ;
    /**
     * cppHandle is not reset here, so the wrapper still holds the released handle unless the
     * caller clears it, as nxCPPObjectToJavaArray does.
     */
    public void delete() {
         native_delete( this.cppHandle) ;
    }
    private native void native_delete(long cppHandle) ;
    /**
     * When getlength returns 3, a three-slot array receives getAsValue(0) through getAsValue(2).
     * Slots whose native handle is 0 stay null, and the loop asks getlength again on every pass.
     */
    public DocBaseMeta[] nxCPPObjectToJavaArray(boolean deleteObject)
    {
        DocBaseMeta[] _jArray = new DocBaseMeta[this.getlength()] ;
        for(int i = 0;i < this.getlength();i++){
            _jArray[i] = this.getAsValue(i) ;
        }
        if(deleteObject )
        {
            this.delete();
            this.cppHandle = 0 ;
        }
        return _jArray ;
    }
    /**
     * A null _jArray throws NullPointerException at _jArray.length. Null entries still reach
     * pushAsValue and go to native as handle 0.
     */
    public void nxJavaArrayToCPPObject(DocBaseMeta[] _jArray)
    {
        for(int i = 0;i < _jArray.length;i++){
            this.pushAsValue(_jArray[i]) ;
        }
    }
}
