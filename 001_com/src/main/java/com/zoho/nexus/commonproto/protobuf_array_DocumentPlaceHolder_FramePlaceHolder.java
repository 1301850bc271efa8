/*
 * Bridges Java code to a native array of DocumentPlaceHolder_FramePlaceHolder elements, identified
 * only by the long handle in cppHandle. Most public methods call a private native method with
 * cppHandle and their arguments. Null elements are sent as handle 0, and a 0 handle coming back
 * yields null. Access by handle (push, at, get, replace, indexOf) leaves element state untouched
 * on the Java side. The by-value methods call WrapJObjectToCpp before pushing, or
 * NXPopulateCPPToJObject(true) after reading. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * use the by-value methods for whole arrays, and the array constructor and splice rely on them in
 * turn.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentPlaceHolder_FramePlaceHolder {
     /**
      * Handle of the native array. Methods pass it on unchecked, so while it is 0 they send 0 to
      * native.
      */
     private long cppHandle;
     /**
      * Type tag, which defaults to NXType.PTR and is replaced only by the NXType constructor.
      */
     private NXType _nxtype = NXType.PTR;
     public int          length;
     /**
      * Reuses the handle held by an existing NXDatatype instead of allocating. splice depends on
      * this to wrap the array native_splice returns.
      */
     public protobuf_array_DocumentPlaceHolder_FramePlaceHolder(NXDatatype _obj){
        cppHandle = _obj.getcppHandle();
    }
    /**
     * Leaves cppHandle at 0. Only the type tag is recorded.
     */
    public protobuf_array_DocumentPlaceHolder_FramePlaceHolder(NXType _obj){
        this._nxtype = _obj;
    }
    public protobuf_array_DocumentPlaceHolder_FramePlaceHolder()
    {
        this.cppHandle = init_protobuf_array_DocumentPlaceHolder_FramePlaceHolder() ;
    }
    /**
     * The elements of obj are pushed by value into a temporary native array. The handle of that
     * temporary, or 0 when obj is null, goes to the one-argument initializer, which supplies this
     * wrapper's handle.
     */
    public protobuf_array_DocumentPlaceHolder_FramePlaceHolder(DocumentPlaceHolder_FramePlaceHolder[] obj)
    {
        long objHandle = 0 ;
        if(obj != null){
            protobuf_array_DocumentPlaceHolder_FramePlaceHolder _nx_obj = new protobuf_array_DocumentPlaceHolder_FramePlaceHolder();
            _nx_obj.nxJavaArrayToCPPObject(obj);
            objHandle = _nx_obj.getcppHandle() ;
        }
        this.cppHandle = init_protobuf_array_DocumentPlaceHolder_FramePlaceHolder(objHandle);
    }
    public long getcppHandle(){
        return cppHandle;
    }
    public void setcppHandle(long lngValue){
        this.cppHandle= lngValue;
    }
    private native long init_protobuf_array_DocumentPlaceHolder_FramePlaceHolder() ;
    private native long init_protobuf_array_DocumentPlaceHolder_FramePlaceHolder(long valHandle) ;
    /**
     * The length is asked of native on every call.
     */
    public int getlength() {
         return native_getlength( this.cppHandle);
    }
    private native int native_getlength(long cppHandle);
    public DocumentPlaceHolder_FramePlaceHolder at(int index) {
         long obj =  native_at( this.cppHandle , index) ;
         if(obj == 0)
         {
            return null;
         }
         NXDatatype  _nx_obj = new NXDatatype(obj);
         DocumentPlaceHolder_FramePlaceHolder  _jobj = new DocumentPlaceHolder_FramePlaceHolder(_nx_obj);
         return _jobj;
    }
    private native long native_at(long cppHandle , int index) ;
    public DocumentPlaceHolder_FramePlaceHolder get(int index) {
         long obj =  native_get( this.cppHandle , index) ;
         if(obj == 0)
         {
            return null;
         }
         NXDatatype  _nx_obj = new NXDatatype(obj);
         DocumentPlaceHolder_FramePlaceHolder  _jobj = new DocumentPlaceHolder_FramePlaceHolder(_nx_obj);
         return _jobj;
    }
    private native long native_get(long cppHandle , int index) ;
    /**
     * Like get, but NXPopulateCPPToJObject(true) runs on the new wrapper so it is populated from
     * the native element. A 0 handle returns null before that call.
     */
    public DocumentPlaceHolder_FramePlaceHolder getAsValue(int index) {
         long obj =  native_getAsValue( this.cppHandle , index) ;
         if(obj == 0)
         {
            return null;
         }
         NXDatatype  _nx_obj = new NXDatatype(obj);
         DocumentPlaceHolder_FramePlaceHolder  _jobj = new DocumentPlaceHolder_FramePlaceHolder(_nx_obj);
         _jobj.NXPopulateCPPToJObject(true);
         return _jobj;
    }
    private native long native_getAsValue(long cppHandle , int index) ;
    /**
     * Sends val's current handle to the given index with no WrapJObjectToCpp step. A null val
     * becomes handle 0.
     */
    public void push(int index,DocumentPlaceHolder_FramePlaceHolder val) {
        long valHandle = 0;
        if(val != null)
            valHandle = val.getcppHandle();
        native_push( this.cppHandle , index,  valHandle) ;
    }
    private native void native_push(long cppHandle , int index,long valHandle) ;
    public void push(DocumentPlaceHolder_FramePlaceHolder val) {
        long valHandle = 0;
        if(val != null)
            valHandle = val.getcppHandle();
        native_push( this.cppHandle , valHandle) ;
    }
    private native void native_push(long cppHandle , long valHandle) ;
    /**
     * WrapJObjectToCpp is called first, and only afterwards is getcppHandle read. A null val skips
     * both calls and sends handle 0.
     */
    public void pushAsValue(DocumentPlaceHolder_FramePlaceHolder val) {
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
     * Index form of pushAsValue, with the same wrap-then-read order. The index is not checked on
     * the Java side.
     */
    public void pushAsValue(int index,DocumentPlaceHolder_FramePlaceHolder val) {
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
     * Matching is done by handle, so null looks for handle 0. The returned int comes unchanged
     * from native.
     */
    public int indexOf(DocumentPlaceHolder_FramePlaceHolder val) {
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
     * A null source is forwarded as handle 0.
     */
    public void CopyFrom(protobuf_array_DocumentPlaceHolder_FramePlaceHolder source) {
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
    public void replace(int index,DocumentPlaceHolder_FramePlaceHolder val) {
        long valHandle = 0;
        if(val != null)
            valHandle = val.getcppHandle();
        native_replace( this.cppHandle , index,  valHandle) ;
    }
    private native void native_replace(long cppHandle , int index,long valHandle) ;
    /**
     * A 0 handle from native_splice gives null. Otherwise the returned array is wrapped without
     * allocation, each element is read by value, and nxCPPObjectToJavaArray(true) deletes that
     * native array before the Java array is returned.
     */
    public DocumentPlaceHolder_FramePlaceHolder[] splice(int start,int end) {
         long obj =  native_splice( this.cppHandle , start,  end) ;
         if(obj == 0)
         {
            return null;
         }
         NXDatatype  _nx_obj = new NXDatatype(obj);
         protobuf_array_DocumentPlaceHolder_FramePlaceHolder _arr = new protobuf_array_DocumentPlaceHolder_FramePlaceHolder(_nx_obj);
         DocumentPlaceHolder_FramePlaceHolder[] _jarray = _arr.nxCPPObjectToJavaArray(true);
         return _jarray;
    }
    private native long native_splice(long cppHandle , int start,int end) ;
    /**
     * The native array is released, but cppHandle keeps its old value. nxCPPObjectToJavaArray
     * zeroes it itself after calling this.
     */
    public void delete() {
         native_delete( this.cppHandle) ;
    }
    private native void native_delete(long cppHandle) ;
    /**
     * Sized by one getlength call and filled by getAsValue(i) while i is below a fresh getlength
     * result. With 5 elements, slots 0 to 4 are filled, and any whose native handle is 0 stay
     * null.
     */
    public DocumentPlaceHolder_FramePlaceHolder[] nxCPPObjectToJavaArray(boolean deleteObject)
    {
        DocumentPlaceHolder_FramePlaceHolder[] _jArray = new DocumentPlaceHolder_FramePlaceHolder[this.getlength()] ;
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
     * Each entry is handed to pushAsValue in index order, so null entries are sent as handle 0. A
     * null _jArray throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(DocumentPlaceHolder_FramePlaceHolder[] _jArray)
    {
        for(int i = 0;i < _jArray.length;i++){
            this.pushAsValue(_jArray[i]) ;
        }
    }
}
