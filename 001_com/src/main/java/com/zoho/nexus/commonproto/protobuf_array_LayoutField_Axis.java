/*
 * Wraps a native array of LayoutField_Axis enum constants behind the long cppHandle. Values cross
 * the boundary as int ordinals: writes send data.ordinal(), and reads turn the returned int back
 * through LayoutField_Axis.getEnumFromOrdinal. No element handles or field syncing are involved.
 * Whole Java arrays are converted with pushAsValue going in and get coming out.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LayoutField_Axis {

    /**
     * Adopts the existing native array of source without allocating.
     */
    public protobuf_array_LayoutField_Axis(NXDatatype source) {
        this.cppHandle = source.getcppHandle();

    }

    public protobuf_array_LayoutField_Axis(NXType ntype) {
        this._nxtype = ntype;
    }
    private NXType _nxtype = NXType.PTR;
    private native long init_protobuf_array_LayoutField_Axis();
    /**
     * Allocates an empty native array for this wrapper.
     */
    public protobuf_array_LayoutField_Axis() {
        this.cppHandle = this.init_protobuf_array_LayoutField_Axis();
        
    }
    private native long init_protobuf_array_LayoutField_Axis(long nxother);
    /**
     * Fills a temporary native array from values, passes its handle to the native initializer,
     * then deletes the temporary and zeroes its handle. A null values passes 0 and creates no
     * temporary.
     */
    public protobuf_array_LayoutField_Axis(LayoutField_Axis[] values) {
        long nxother = 0;
        protobuf_array_LayoutField_Axis ov = null;
        if(values != null) {
            ov = new protobuf_array_LayoutField_Axis();
            ov.nxJavaArrayToCPPObject(values);
            nxother = ov.getcppHandle();
        }
        
        this.cppHandle = this.init_protobuf_array_LayoutField_Axis(nxother);
        if(ov != null) {
            ov.delete();
            ov.setcppHandle(0);
        }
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
     * The native int is mapped back to a constant by ordinal, so the stored ints depend on the
     * enum's declaration order.
     */
    public LayoutField_Axis at(int at){
        return LayoutField_Axis.getEnumFromOrdinal(native_at(this.cppHandle, at));
   
    }
    
    private native int native_at(long nxthis, int at);
    public LayoutField_Axis get(int at){
        return LayoutField_Axis.getEnumFromOrdinal(native_get(this.cppHandle, at));
   
   }
    
    private native int native_get(long nxthis, int at);
    
    /**
     * data.ordinal() dereferences data, so a null element throws NullPointerException before any
     * native call.
     */
    public void push(int pos,LayoutField_Axis data){
        native_push(this.cppHandle, pos, data.ordinal());
    }
    
    private native void native_push(long nxthis, int pos, int data);
    
    public void push(LayoutField_Axis data) {
        this.native_push(this.cppHandle, data.ordinal());
    }
    
    private native void native_push(long nxthis, int data);
    
    
    /**
     * Sends the same ordinal as push, since an enum has no native object to sync.
     */
    public void pushAsValue(LayoutField_Axis data) {
        this.native_pushAsValue(this.cppHandle, data.ordinal());
    }
    
    private native void native_pushAsValue(long nxthis, int data);
    
    public void pushAsValue(int pos,LayoutField_Axis data) {
        this.native_pushAsValue(this.cppHandle, pos, data.ordinal());
    }
    
    private native void native_pushAsValue(long nxthis, int pos, int data);
    
    
    /**
     * Searches by ordinal; a null argument throws before reaching native code.
     */
    public int indexOf(LayoutField_Axis data) {
        return this.native_indexOf(this.cppHandle, data.ordinal());
    }
    
    private native int native_indexOf(long nxthis, int data);
    
    public void erase(int start, int end) {
        native_erase(this.cppHandle, start, end);
    }
    
    private native void native_erase(long nxthis, int start, int end);
    
    
    /**
     * A null source sends handle 0 to the native copy.
     */
    public void CopyFrom(protobuf_array_LayoutField_Axis data) {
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
     * Overwrites the slot at pos with the ordinal of data, which must not be null.
     */
    public void replace(int pos,LayoutField_Axis data) {
        native_replace(this.cppHandle, pos, data.ordinal());
    }
    
    private native void native_replace(long nxthis ,int pos, int data);
    
     /**
      * A returned handle of 0 yields null. Any other handle is a separate native array that is
      * read into constants and then freed.
      */
     public LayoutField_Axis[] splice(int start, int iend) {
         long cpphandle = native_splice(this.cppHandle, start, iend);
         if(cpphandle == 0) {
             return null;
         }
         NXDatatype d = new NXDatatype(cpphandle);
         protobuf_array_LayoutField_Axis obj = new protobuf_array_LayoutField_Axis(d);
         return obj.nxCPPObjectToJavaArray(true);
     }
     
     private native long native_splice(long cppthis, int start, int iend);
     
     /**
      * The handle is freed but not reset here; nxCPPObjectToJavaArray zeroes it itself.
      */
     public void delete() {
         this.native_delete(this.cppHandle);
     }
     
     private native void native_delete(long handle);
    
    
     /**
      * Reads each slot through get, converting ordinals to constants; a length of 3 fills out[0]
      * to out[2]. With delete true, the native array is freed and cppHandle set to 0.
      */
     public LayoutField_Axis[] nxCPPObjectToJavaArray(boolean delete) {
         LayoutField_Axis[] out = new LayoutField_Axis[this.getlength()];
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
      * Appends in order through pushAsValue. Both values and every element must be non-null.
      */
     public void nxJavaArrayToCPPObject(LayoutField_Axis[] values) {
         
         for(int i =0; i < values.length; i++) {
             this.pushAsValue(values[i]);
         }
         
     }
    
}
