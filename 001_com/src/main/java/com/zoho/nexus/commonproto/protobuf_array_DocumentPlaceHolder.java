/*
 * Lets Java drive a native array of DocumentPlaceHolder elements, addressed by the long handle in
 * cppHandle. Public methods mostly hand cppHandle and their arguments to a private native method
 * of the same purpose, mapping null elements to handle 0 and 0 results to null. Elements are
 * exchanged by handle through push, at, get, replace and indexOf. They are exchanged by value
 * through pushAsValue, which calls WrapJObjectToCpp first, and getAsValue, which calls
 * NXPopulateCPPToJObject(true) on the wrapper it creates. The whole-array converters, the array
 * constructor and splice all go through that by-value route.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentPlaceHolder {
     /**
      * Native array handle. It stays 0 after the NXType constructor and is reset to 0 once
      * nxCPPObjectToJavaArray(true) deletes the array.
      */
     private long cppHandle;
     private NXType _nxtype = NXType.PTR;
     public int          length;
     /**
      * Takes over the handle inside an existing NXDatatype, so no new native array is created.
      */
     public protobuf_array_DocumentPlaceHolder(NXDatatype _obj){
        cppHandle = _obj.getcppHandle();
    }
    /**
     * Only the type tag is set here, and cppHandle remains 0 until setcppHandle is called.
     */
    public protobuf_array_DocumentPlaceHolder(NXType _obj){
        this._nxtype = _obj;
    }
    /**
     * Allocates an empty native array. The array constructor uses this for its temporary.
     */
    public protobuf_array_DocumentPlaceHolder()
    {
        this.cppHandle = init_protobuf_array_DocumentPlaceHolder() ;
    }
    /**
     * obj is first loaded into a temporary native array by pushAsValue, and only that temporary's
     * handle reaches the one-argument initializer. A null obj sends 0.
     */
    public protobuf_array_DocumentPlaceHolder(DocumentPlaceHolder[] obj)
    {
        long objHandle = 0 ;
        if(obj != null){
            protobuf_array_DocumentPlaceHolder _nx_obj = new protobuf_array_DocumentPlaceHolder();
            _nx_obj.nxJavaArrayToCPPObject(obj);
            objHandle = _nx_obj.getcppHandle() ;
        }
        this.cppHandle = init_protobuf_array_DocumentPlaceHolder(objHandle);
    }
    public long getcppHandle(){
        return cppHandle;
    }
    public void setcppHandle(long lngValue){
        this.cppHandle= lngValue;
    }
    private native long init_protobuf_array_DocumentPlaceHolder() ;
    private native long init_protobuf_array_DocumentPlaceHolder(long valHandle) ;
    public int getlength() {
         return native_getlength( this.cppHandle);
    }
    private native int native_getlength(long cppHandle);
    public DocumentPlaceHolder at(int index) {
         long obj =  native_at( this.cppHandle , index) ;
         if(obj == 0)
         {
            return null;
         }
         NXDatatype  _nx_obj = new NXDatatype(obj);
         DocumentPlaceHolder  _jobj = new DocumentPlaceHolder(_nx_obj);
         return _jobj;
    }
    private native long native_at(long cppHandle , int index) ;
    /**
     * Same null and wrapping rules as at, but the handle comes from native_get.
     */
    public DocumentPlaceHolder get(int index) {
         long obj =  native_get( this.cppHandle , index) ;
         if(obj == 0)
         {
            return null;
         }
         NXDatatype  _nx_obj = new NXDatatype(obj);
         DocumentPlaceHolder  _jobj = new DocumentPlaceHolder(_nx_obj);
         return _jobj;
    }
    private native long native_get(long cppHandle , int index) ;
    /**
     * The extra NXPopulateCPPToJObject(true) call is what separates this from get. It fills the
     * new wrapper from the native element before returning it.
     */
    public DocumentPlaceHolder getAsValue(int index) {
         long obj =  native_getAsValue( this.cppHandle , index) ;
         if(obj == 0)
         {
            return null;
         }
         NXDatatype  _nx_obj = new NXDatatype(obj);
         DocumentPlaceHolder  _jobj = new DocumentPlaceHolder(_nx_obj);
         _jobj.NXPopulateCPPToJObject(true);
         return _jobj;
    }
    private native long native_getAsValue(long cppHandle , int index) ;
    public void push(int index,DocumentPlaceHolder val) {
        long valHandle = 0;
        if(val != null)
            valHandle = val.getcppHandle();
        native_push( this.cppHandle , index,  valHandle) ;
    }
    private native void native_push(long cppHandle , int index,long valHandle) ;
    /**
     * The element handle is sent without calling WrapJObjectToCpp, and a null val becomes handle
     * 0.
     */
    public void push(DocumentPlaceHolder val) {
        long valHandle = 0;
        if(val != null)
            valHandle = val.getcppHandle();
        native_push( this.cppHandle , valHandle) ;
    }
    private native void native_push(long cppHandle , long valHandle) ;
    /**
     * The order matters: WrapJObjectToCpp runs before getcppHandle reads the handle passed to
     * native. A null val is not wrapped and is sent as 0.
     */
    public void pushAsValue(DocumentPlaceHolder val) {
        long valHandle = 0;
        if(val != null)
        {
            val.WrapJObjectToCpp();
            valHandle = val.getcppHandle();
        }
        native_pushAsValue( this.cppHandle , valHandle) ;
    }
    private native void native_pushAsValue(long cppHandle , long valHandle) ;
    public void pushAsValue(int index,DocumentPlaceHolder val) {
        long valHandle = 0;
        if(val != null)
        {
            val.WrapJObjectToCpp();
            valHandle = val.getcppHandle();
        }
        native_pushAsValue( this.cppHandle , index,  valHandle) ;
    }
    private native void native_pushAsValue(long cppHandle , int index,long valHandle) ;
    public int indexOf(DocumentPlaceHolder val) {
        long valHandle = 0;
        if(val != null)
            valHandle = val.getcppHandle();
        return native_indexOf( this.cppHandle ,  valHandle) ;
    }
    private native int native_indexOf(long cppHandle ,long valHandle) ;
    /**
     * start and end are forwarded to native_erase without any check on the Java side.
     */
    public void erase(int start,int end) {
         native_erase( this.cppHandle , start,  end) ;
    }
    private native void native_erase(long cppHandle , int start,int end) ;
    public void CopyFrom(protobuf_array_DocumentPlaceHolder source) {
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
    /**
     * Overwrites by handle, with no WrapJObjectToCpp call. A null val is sent as 0.
     */
    public void replace(int index,DocumentPlaceHolder val) {
        long valHandle = 0;
        if(val != null)
            valHandle = val.getcppHandle();
        native_replace( this.cppHandle , index,  valHandle) ;
    }
    private native void native_replace(long cppHandle , int index,long valHandle) ;
    /**
     * Takes the handle of the spliced-out native array, wraps it, converts it by value, and
     * deletes it through nxCPPObjectToJavaArray(true). A 0 handle returns null.
     */
    public DocumentPlaceHolder[] splice(int start,int end) {
         long obj =  native_splice( this.cppHandle , start,  end) ;
         if(obj == 0)
         {
            return null;
         }
         NXDatatype  _nx_obj = new NXDatatype(obj);
         protobuf_array_DocumentPlaceHolder _arr = new protobuf_array_DocumentPlaceHolder(_nx_obj);
         DocumentPlaceHolder[] _jarray = _arr.nxCPPObjectToJavaArray(true);
         return _jarray;
    }
    private native long native_splice(long cppHandle , int start,int end) ;
    public void delete() {
         native_delete( this.cppHandle) ;
    }
    private native void native_delete(long cppHandle) ;
    /**
     * getlength sets the array size and is called again in each loop test. For a length of 4,
     * indices 0 to 3 are read with getAsValue, and any that come back null remain null in the
     * result.
     */
    public DocumentPlaceHolder[] nxCPPObjectToJavaArray(boolean deleteObject)
    {
        DocumentPlaceHolder[] _jArray = new DocumentPlaceHolder[this.getlength()] ;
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
     * Walks _jArray from index 0 upward, calling pushAsValue on each entry. A null _jArray throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(DocumentPlaceHolder[] _jArray)
    {
        for(int i = 0;i < _jArray.length;i++){
            this.pushAsValue(_jArray[i]) ;
        }
    }
}
