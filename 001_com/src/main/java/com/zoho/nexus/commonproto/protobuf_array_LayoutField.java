/*
 * Wraps a native array of LayoutField messages behind the long cppHandle, and each operation
 * forwards to a native method that takes the handle first. Elements travel as handles, with 0
 * meaning null. Reads wrap the returned handle in a LayoutField, and writes pass the element's
 * handle. pushAsValue writes the element's Java fields to native before pushing, and getAsValue
 * fills Java fields from native after reading. The two nx conversion methods use these to move
 * whole Java arrays in and out.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LayoutField {

    /**
     * Shares the native array already held by source instead of allocating one.
     */
    public protobuf_array_LayoutField(NXDatatype source) {
        this.cppHandle = source.getcppHandle();

    }

    /**
     * Records the type only; cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_LayoutField(NXType ntype) {
        this._nxtype = ntype;
    }
    private NXType _nxtype = NXType.PTR;
    private native long init_protobuf_array_LayoutField();
    /**
     * Creates a new empty native array.
     */
    public protobuf_array_LayoutField() {
        this.cppHandle = this.init_protobuf_array_LayoutField();
        
    }
    private native long init_protobuf_array_LayoutField(long nxother);
    /**
     * Stages the elements in a temporary native array and hands its handle to the native
     * initializer. Only then is the temporary deleted, because init must receive a live handle. A
     * null values skips both steps and passes 0.
     */
    public protobuf_array_LayoutField(LayoutField[] values) {
        long nxother = 0;
        protobuf_array_LayoutField ov = null;
        if(values != null) {
            ov = new protobuf_array_LayoutField();
            ov.nxJavaArrayToCPPObject(values);
            nxother = ov.getcppHandle();
        }
        
        this.cppHandle = this.init_protobuf_array_LayoutField(nxother);
        if(ov != null) {
            ov.delete();
        }
    }
    public long getcppHandle(){
        return this.cppHandle;
    }
    public void setcppHandle(long cppHandle){
        this.cppHandle = cppHandle;
    }
    private long cppHandle;
    
    /**
     * The count is read from native each time, not cached.
     */
    public int getlength() {
        return native_getlength(this.cppHandle);
    }
    
    
    private native int native_getlength(long nxthis);
    
    public int length;
    
    
    
    /**
     * Gives a handle-backed wrapper with no field sync, or null when native returns 0.
     */
    public LayoutField at(int at){
        long atx = native_at(this.cppHandle, at);
        if(atx == 0) {
            return null;
        }
        NXDatatype datatype = new NXDatatype(atx);
        return new LayoutField(datatype);
    }
    
    private native long native_at(long nxthis, int at);
    public LayoutField get(int at){
        long atx = native_get(this.cppHandle, at);
        if(atx == 0) {
            return null;
        }
        NXDatatype datatype = new NXDatatype(atx);
        return new LayoutField(datatype);
    }
    
    private native long native_get(long nxthis, int at);
    
    
    /**
     * After wrapping the handle, NXPopulateCPPToJObject(true) copies the native element's fields
     * into the Java object.
     */
    public LayoutField getAsValue(int at){
        long atx = native_getAsValue(this.cppHandle, at);
        if(atx == 0) {
            return null;
        }
        NXDatatype datatype = new NXDatatype(atx);
        LayoutField nxobj = new LayoutField(datatype);
        nxobj.NXPopulateCPPToJObject(true);
        return nxobj;
    }
    
    private native long native_getAsValue(long nxthis, int at);
    
    public void push(int pos,LayoutField data){
        long nxdata = 0;
        if(data != null) {
            nxdata = data.getcppHandle();
        }
        native_push(this.cppHandle, pos, nxdata);
    }
    
    private native void native_push(long nxthis, int pos, long data);
    
    /**
     * Only the handle is sent; unsynced Java-side edits on data are not pushed. A null element
     * sends 0.
     */
    public void push(LayoutField data) {
        long nxdata =  0;
     if(data != null) {
         nxdata = data.getcppHandle();
     }
        this.native_push(this.cppHandle, nxdata);
    }
    
    private native void native_push(long nxthis, long data);
    
    
    /**
     * WrapJObjectToCpp has to precede getcppHandle so the pushed native object carries the Java
     * fields.
     */
    public void pushAsValue(LayoutField data) {
        long nxdata =  0;
        if(data != null)  {
            data.WrapJObjectToCpp();
            nxdata = data.getcppHandle();
        }
        this.native_pushAsValue(this.cppHandle, nxdata);
    }
    
    private native void native_pushAsValue(long nxthis, long data);
    
    public void pushAsValue(int pos,LayoutField data) {
        long nxdata =  0;
        if(data != null)  {
            data.WrapJObjectToCpp();
            nxdata = data.getcppHandle();
        }
        this.native_pushAsValue(this.cppHandle, pos, nxdata);
    }
    
    private native void native_pushAsValue(long nxthis, int pos, long data);
    
    
    /**
     * The search compares native handles, and a null element searches for 0.
     */
    public int indexOf(LayoutField data) {
        long nxdata =  0;
     if(data != null) {
         nxdata = data.getcppHandle();
     }
        return this.native_indexOf(this.cppHandle, nxdata);
    }
    
    private native int native_indexOf(long nxthis, long data);
    
    public void erase(int start, int end) {
        native_erase(this.cppHandle, start, end);
    }
    
    private native void native_erase(long nxthis, int start, int end);
    
    
    /**
     * A null source passes handle 0 to the native copy.
     */
    public void CopyFrom(protobuf_array_LayoutField data) {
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
    
    public void replace(int pos,LayoutField data) {
        long nxdata =  0;
        if(data != null)  {
            nxdata = data.getcppHandle();
        }
        
        native_replace(this.cppHandle, pos, nxdata);
    }
    
    private native void native_replace(long nxthis ,int pos, long data);
    
     /**
      * A zero result means nothing was returned and yields null. Otherwise the spliced range
      * arrives as its own native array, which is converted to values and then deleted.
      */
     public LayoutField[] splice(int start, int iend) {
         long cpphandle = native_splice(this.cppHandle, start, iend);
         if(cpphandle == 0) {
             return null;
         }
         NXDatatype d = new NXDatatype(cpphandle);
         protobuf_array_LayoutField obj = new protobuf_array_LayoutField(d);
         return obj.nxCPPObjectToJavaArray(true);
     }
     
     private native long native_splice(long cppthis, int start, int iend);
     
     /**
      * cppHandle is not cleared here, so later calls still pass the freed handle unless the caller
      * resets it.
      */
     public void delete() {
         this.native_delete(this.cppHandle);
     }
     
     private native void native_delete(long handle);
    
    
     /**
      * getlength fixes the output size, and each index is read through getAsValue; a length of 2
      * gives out[0] and out[1]. Passing true frees the native array and zeroes cppHandle.
      */
     public LayoutField[] nxCPPObjectToJavaArray(boolean delete) {
         LayoutField[] out = new LayoutField[this.getlength()];
         for(int i =0; i < this.getlength(); i++) {
             out[i] = this.getAsValue(i);
         }
         if(delete) {
             this.delete();
             this.cppHandle = 0;
         }
         return out;
     }
     
     
     /**
      * pushAsValue appends each element, syncing its fields first. A null values array throws when
      * its length is read.
      */
     public void nxJavaArrayToCPPObject(LayoutField[] values) {
         
         for(int i =0; i < values.length; i++) {
             this.pushAsValue(values[i]);
         }
         
     }
    
}
