/*
 * Wraps a native array of LayoutField_Pattern enum constants behind the long cppHandle. Each
 * operation forwards the handle to a matching native method. Constants are written as
 * data.ordinal() and read back through LayoutField_Pattern.getEnumFromOrdinal, so only ints cross
 * the boundary. Java arrays are converted in with pushAsValue and out with get.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LayoutField_Pattern {

    /**
     * Reuses the native array behind source rather than creating one.
     */
    public protobuf_array_LayoutField_Pattern(NXDatatype source) {
        this.cppHandle = source.getcppHandle();

    }

    /**
     * Sets only the type; cppHandle keeps its default 0 until setcppHandle is called.
     */
    public protobuf_array_LayoutField_Pattern(NXType ntype) {
        this._nxtype = ntype;
    }
    private NXType _nxtype = NXType.PTR;
    private native long init_protobuf_array_LayoutField_Pattern();
    /**
     * Allocates a new empty native array.
     */
    public protobuf_array_LayoutField_Pattern() {
        this.cppHandle = this.init_protobuf_array_LayoutField_Pattern();
        
    }
    private native long init_protobuf_array_LayoutField_Pattern(long nxother);
    /**
     * Pushes values into a temporary native array, then passes its handle to the native
     * initializer. For three constants that is three pushAsValue calls before init. A null values
     * passes 0.
     */
    public protobuf_array_LayoutField_Pattern(LayoutField_Pattern[] values) {
        long nxother = 0;
        if(values != null) {
            protobuf_array_LayoutField_Pattern ov = new protobuf_array_LayoutField_Pattern();
            ov.nxJavaArrayToCPPObject(values);
            nxother = ov.getcppHandle();
        }
        
        this.cppHandle = this.init_protobuf_array_LayoutField_Pattern(nxother);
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
     * Reads an int and maps it to a constant by ordinal, so stored values depend on the
     * declaration order of LayoutField_Pattern.
     */
    public LayoutField_Pattern at(int at){
        return LayoutField_Pattern.getEnumFromOrdinal(native_at(this.cppHandle, at));
   
    }
    
    private native int native_at(long nxthis, int at);
    public LayoutField_Pattern get(int at){
        return LayoutField_Pattern.getEnumFromOrdinal(native_get(this.cppHandle, at));
   
   }
    
    private native int native_get(long nxthis, int at);
    
    /**
     * Calling ordinal() on a null data throws NullPointerException before native code runs.
     */
    public void push(int pos,LayoutField_Pattern data){
        native_push(this.cppHandle, pos, data.ordinal());
    }
    
    private native void native_push(long nxthis, int pos, int data);
    
    public void push(LayoutField_Pattern data) {
        this.native_push(this.cppHandle, data.ordinal());
    }
    
    private native void native_push(long nxthis, int data);
    
    
    /**
     * Sends the ordinal just as push does, since enum constants need no native sync.
     */
    public void pushAsValue(LayoutField_Pattern data) {
        this.native_pushAsValue(this.cppHandle, data.ordinal());
    }
    
    private native void native_pushAsValue(long nxthis, int data);
    
    public void pushAsValue(int pos,LayoutField_Pattern data) {
        this.native_pushAsValue(this.cppHandle, pos, data.ordinal());
    }
    
    private native void native_pushAsValue(long nxthis, int pos, int data);
    
    
    /**
     * Matches by ordinal; data must be non-null.
     */
    public int indexOf(LayoutField_Pattern data) {
        return this.native_indexOf(this.cppHandle, data.ordinal());
    }
    
    private native int native_indexOf(long nxthis, int data);
    
    public void erase(int start, int end) {
        native_erase(this.cppHandle, start, end);
    }
    
    private native void native_erase(long nxthis, int start, int end);
    
    
    /**
     * A null source is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_LayoutField_Pattern data) {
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
     * Writes the ordinal of data into slot pos; null data throws.
     */
    public void replace(int pos,LayoutField_Pattern data) {
        native_replace(this.cppHandle, pos, data.ordinal());
    }
    
    private native void native_replace(long nxthis ,int pos, int data);
    
     /**
      * If native returns 0 the result is null. Otherwise the spliced range is a separate native
      * array, converted to constants and then deleted.
      */
     public LayoutField_Pattern[] splice(int start, int iend) {
         long cpphandle = native_splice(this.cppHandle, start, iend);
         if(cpphandle == 0) {
             return null;
         }
         NXDatatype d = new NXDatatype(cpphandle);
         protobuf_array_LayoutField_Pattern obj = new protobuf_array_LayoutField_Pattern(d);
         return obj.nxCPPObjectToJavaArray(true);
     }
     
     private native long native_splice(long cppthis, int start, int iend);
     
     /**
      * cppHandle still holds the freed value after this call, unless the caller resets it.
      */
     public void delete() {
         this.native_delete(this.cppHandle);
     }
     
     private native void native_delete(long handle);
    
    
     /**
      * Output length comes from getlength, and each slot is filled by get. With delete true the
      * native array is freed and cppHandle set to 0, so later calls pass a zero handle.
      */
     public LayoutField_Pattern[] nxCPPObjectToJavaArray(boolean delete) {
         LayoutField_Pattern[] out = new LayoutField_Pattern[this.getlength()];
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
      * Appends each constant through pushAsValue. A null values or a null element throws
      * NullPointerException.
      */
     public void nxJavaArrayToCPPObject(LayoutField_Pattern[] values) {
         
         for(int i =0; i < values.length; i++) {
             this.pushAsValue(values[i]);
         }
         
     }
    
}
