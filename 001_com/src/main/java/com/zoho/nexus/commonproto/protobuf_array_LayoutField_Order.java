/*
 * Wraps a native array of LayoutField_Order enum constants behind the long cppHandle, forwarding
 * each call to a native method with that handle. Every value is stored and sent as its ordinal,
 * and reads turn the int back through LayoutField_Order.getEnumFromOrdinal. Conversion to and from
 * Java arrays goes element by element through pushAsValue and get.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LayoutField_Order {

    /**
     * Points this wrapper at the native array source already holds.
     */
    public protobuf_array_LayoutField_Order(NXDatatype source) {
        this.cppHandle = source.getcppHandle();

    }

    /**
     * Records the type only; cppHandle remains 0 until setcppHandle supplies one.
     */
    public protobuf_array_LayoutField_Order(NXType ntype) {
        this._nxtype = ntype;
    }
    private NXType _nxtype = NXType.PTR;
    private native long init_protobuf_array_LayoutField_Order();
    /**
     * Creates a fresh empty native array.
     */
    public protobuf_array_LayoutField_Order() {
        this.cppHandle = this.init_protobuf_array_LayoutField_Order();
        
    }
    private native long init_protobuf_array_LayoutField_Order(long nxother);
    /**
     * Builds a temporary native array from values with pushAsValue and hands its handle to the
     * native initializer. A null values passes 0.
     */
    public protobuf_array_LayoutField_Order(LayoutField_Order[] values) {
        long nxother = 0;
        if(values != null) {
            protobuf_array_LayoutField_Order ov = new protobuf_array_LayoutField_Order();
            ov.nxJavaArrayToCPPObject(values);
            nxother = ov.getcppHandle();
        }
        
        this.cppHandle = this.init_protobuf_array_LayoutField_Order(nxother);
    }
    public long getcppHandle(){
        return this.cppHandle;
    }
    public void setcppHandle(long cppHandle){
        this.cppHandle = cppHandle;
    }
    private long cppHandle;
    
    public int getlength() {
        return native_getlength(this.cppHandle);
    }
    
    
    private native int native_getlength(long nxthis);
    
    public int length;
    
    
    
    /**
     * Converts the stored int by ordinal, so reordering LayoutField_Order constants changes which
     * constant a stored value maps to.
     */
    public LayoutField_Order at(int at){
        return LayoutField_Order.getEnumFromOrdinal(native_at(this.cppHandle, at));
   
    }
    
    private native int native_at(long nxthis, int at);
    public LayoutField_Order get(int at){
        return LayoutField_Order.getEnumFromOrdinal(native_get(this.cppHandle, at));
   
   }
    
    private native int native_get(long nxthis, int at);
    
    /**
     * data.ordinal() requires a non-null data, otherwise NullPointerException is thrown before the
     * native call.
     */
    public void push(int pos,LayoutField_Order data){
        native_push(this.cppHandle, pos, data.ordinal());
    }
    
    private native void native_push(long nxthis, int pos, int data);
    
    public void push(LayoutField_Order data) {
        this.native_push(this.cppHandle, data.ordinal());
    }
    
    private native void native_push(long nxthis, int data);
    
    
    /**
     * Identical in effect to push here, as an enum value carries no Java-side state to sync.
     */
    public void pushAsValue(LayoutField_Order data) {
        this.native_pushAsValue(this.cppHandle, data.ordinal());
    }
    
    private native void native_pushAsValue(long nxthis, int data);
    
    public void pushAsValue(int pos,LayoutField_Order data) {
        this.native_pushAsValue(this.cppHandle, pos, data.ordinal());
    }
    
    private native void native_pushAsValue(long nxthis, int pos, int data);
    
    
    /**
     * Looks up the ordinal of data, which must not be null.
     */
    public int indexOf(LayoutField_Order data) {
        return this.native_indexOf(this.cppHandle, data.ordinal());
    }
    
    private native int native_indexOf(long nxthis, int data);
    
    public void erase(int start, int end) {
        native_erase(this.cppHandle, start, end);
    }
    
    private native void native_erase(long nxthis, int start, int end);
    
    
    /**
     * Passing null sends handle 0 to the native copy.
     */
    public void CopyFrom(protobuf_array_LayoutField_Order data) {
        long nxdata =  0;
     if(data != null) {
         nxdata = data.getcppHandle();
     }
        native_CopyFrom(this.cppHandle, nxdata);
    }
    
    private native void native_CopyFrom(long nxthis, long data);
    
    public void clear() {
        native_clear(this.cppHandle);
    }
    
    private native void native_clear(long nxthis);
    
    /**
     * Stores the ordinal of data at pos, so data must not be null.
     */
    public void replace(int pos,LayoutField_Order data) {
        native_replace(this.cppHandle, pos, data.ordinal());
    }
    
    private native void native_replace(long nxthis ,int pos, int data);
    
     /**
      * Zero from native yields null. Otherwise the removed range comes back as its own native
      * array, which is read into constants and then deleted.
      */
     public LayoutField_Order[] splice(int start, int iend) {
         long cpphandle = native_splice(this.cppHandle, start, iend);
         if(cpphandle == 0) {
             return null;
         }
         NXDatatype d = new NXDatatype(cpphandle);
         protobuf_array_LayoutField_Order obj = new protobuf_array_LayoutField_Order(d);
         return obj.nxCPPObjectToJavaArray(true);
     }
     
     private native long native_splice(long cppthis, int start, int iend);
     
     /**
      * Frees the native array without clearing cppHandle; callers must reset it before reusing the
      * wrapper.
      */
     public void delete() {
         this.native_delete(this.cppHandle);
     }
     
     private native void native_delete(long handle);
    
    
     /**
      * Allocates out from getlength and reads each index with get. A length of 2 gives out[0] and
      * out[1]. With delete true, the native side is freed and cppHandle becomes 0.
      */
     public LayoutField_Order[] nxCPPObjectToJavaArray(boolean delete) {
         LayoutField_Order[] out = new LayoutField_Order[this.getlength()];
         for(int i =0; i < this.getlength(); i++) {
             out[i] = this.get(i);
         }
         if(delete) {
             this.delete();
             this.cppHandle = 0;
         }
         return out;
     }
     
     
     /**
      * Each constant is appended by pushAsValue, so neither values nor any element may be null.
      */
     public void nxJavaArrayToCPPObject(LayoutField_Order[] values) {
         
         for(int i =0; i < values.length; i++) {
             this.pushAsValue(values[i]);
         }
         
     }
    
}
