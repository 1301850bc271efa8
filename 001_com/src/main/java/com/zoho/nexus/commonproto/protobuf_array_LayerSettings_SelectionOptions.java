/*
 * Wraps a native array of LayerSettings_SelectionOptions messages behind the long cppHandle, and
 * every operation is forwarded to a private native method that receives that handle first.
 * Elements cross the boundary as handles. Reads wrap a returned handle in a new element object,
 * writes pass the element's handle, and 0 stands for null both ways. The "AsValue" variants also
 * sync field state: pushAsValue calls WrapJObjectToCpp before pushing, and getAsValue calls
 * NXPopulateCPPToJObject after reading. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray build on
 * these to convert whole Java arrays in each direction.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LayerSettings_SelectionOptions {
    /**
     * Adopts the handle of an existing native object, so this wrapper and source refer to the same
     * native array and nothing new is allocated.
     */
    public protobuf_array_LayerSettings_SelectionOptions(NXDatatype source) {
        this.cppHandle = source.getcppHandle();

    }

    /**
     * Leaves cppHandle at its default 0, so native calls through this instance get a zero handle
     * until setcppHandle assigns one.
     */
    public protobuf_array_LayerSettings_SelectionOptions(NXType ntype) {
        this._nxtype = ntype;
    }
    private NXType _nxtype = NXType.PTR;
    private native long init_protobuf_array_LayerSettings_SelectionOptions();
    /**
     * Allocates a fresh, empty native array and keeps its handle.
     */
    public protobuf_array_LayerSettings_SelectionOptions() {
        this.cppHandle = this.init_protobuf_array_LayerSettings_SelectionOptions();
        
    }
    private native long init_protobuf_array_LayerSettings_SelectionOptions(long nxother);
    /**
     * Stages the Java elements in a temporary native array and passes its handle to the native
     * initializer. For two elements that means two pushAsValue calls on the temporary before init
     * runs, and a null array passes 0 instead.
     */
    public protobuf_array_LayerSettings_SelectionOptions(LayerSettings_SelectionOptions[] values) {
        long nxother = 0;
        if(values != null) {
            protobuf_array_LayerSettings_SelectionOptions ov = new protobuf_array_LayerSettings_SelectionOptions();
            ov.nxJavaArrayToCPPObject(values);
            nxother = ov.getcppHandle();
        }
        
        this.cppHandle = this.init_protobuf_array_LayerSettings_SelectionOptions(nxother);
    }
    public long getcppHandle(){
        return this.cppHandle;
    }
    public void setcppHandle(long cppHandle){
        this.cppHandle = cppHandle;
    }
    private long cppHandle;
    
    /**
     * Queries the native side on every call, so the count reflects pushes, erases and splices made
     * since construction.
     */
    public int getlength() {
        return native_getlength(this.cppHandle);
    }
    
    
    private native int native_getlength(long nxthis);
    
    public int length;
    
    
    
    /**
     * Returns a wrapper over the element's native handle without copying its fields into Java, or
     * null when the native side returns 0.
     */
    public LayerSettings_SelectionOptions at(int at){
        long atx = native_at(this.cppHandle, at);
        if(atx == 0) {
            return null;
        }
        NXDatatype datatype = new NXDatatype(atx);
        return new LayerSettings_SelectionOptions(datatype);
    }
    
    private native long native_at(long nxthis, int at);
    public LayerSettings_SelectionOptions get(int at){
        long atx = native_get(this.cppHandle, at);
        if(atx == 0) {
            return null;
        }
        NXDatatype datatype = new NXDatatype(atx);
        return new LayerSettings_SelectionOptions(datatype);
    }
    
    private native long native_get(long nxthis, int at);
    
    
    /**
     * Works like get, but also calls NXPopulateCPPToJObject(true) on the new wrapper, so its Java
     * fields are filled from the native element before it is returned.
     */
    public LayerSettings_SelectionOptions getAsValue(int at){
        long atx = native_getAsValue(this.cppHandle, at);
        if(atx == 0) {
            return null;
        }
        NXDatatype datatype = new NXDatatype(atx);
        LayerSettings_SelectionOptions nxobj = new LayerSettings_SelectionOptions(datatype);
        nxobj.NXPopulateCPPToJObject(true);
        return nxobj;
    }
    
    private native long native_getAsValue(long nxthis, int at);
    
    /**
     * Passes the element's current handle without calling WrapJObjectToCpp, so Java-side changes
     * not yet written to the native object are not part of what is pushed. A null element pushes
     * handle 0.
     */
    public void push(int pos,LayerSettings_SelectionOptions data){
        long nxdata = 0;
        if(data != null) {
            nxdata = data.getcppHandle();
        }
        native_push(this.cppHandle, pos, nxdata);
    }
    
    private native void native_push(long nxthis, int pos, long data);
    
    public void push(LayerSettings_SelectionOptions data) {
        long nxdata =  0;
     if(data != null) {
         nxdata = data.getcppHandle();
     }
        this.native_push(this.cppHandle, nxdata);
    }
    
    private native void native_push(long nxthis, long data);
    
    
    /**
     * WrapJObjectToCpp runs first so the element's Java fields reach its native object before that
     * handle is pushed.
     */
    public void pushAsValue(LayerSettings_SelectionOptions data) {
        long nxdata =  0;
        if(data != null)  {
            data.WrapJObjectToCpp();
            nxdata = data.getcppHandle();
        }
        this.native_pushAsValue(this.cppHandle, nxdata);
    }
    
    private native void native_pushAsValue(long nxthis, long data);
    
    public void pushAsValue(int pos,LayerSettings_SelectionOptions data) {
        long nxdata =  0;
        if(data != null)  {
            data.WrapJObjectToCpp();
            nxdata = data.getcppHandle();
        }
        this.native_pushAsValue(this.cppHandle, pos, nxdata);
    }
    
    private native void native_pushAsValue(long nxthis, int pos, long data);
    
    
    /**
     * Matches by native handle, so the result depends on which native object data wraps, not on
     * its Java fields.
     */
    public int indexOf(LayerSettings_SelectionOptions data) {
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
    
    
    public void CopyFrom(protobuf_array_LayerSettings_SelectionOptions data) {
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
    
    public void replace(int pos,LayerSettings_SelectionOptions data) {
        long nxdata =  0;
        if(data != null)  {
            nxdata = data.getcppHandle();
        }
        
        native_replace(this.cppHandle, pos, nxdata);
    }
    
    private native void native_replace(long nxthis ,int pos, long data);
    
     /**
      * The native side returns either 0, which gives null, or a handle to a separate array holding
      * the spliced range. That array is converted with delete set to true, so it is freed after
      * its elements are read as values.
      */
     public LayerSettings_SelectionOptions[] splice(int start, int iend) {
         long cpphandle = native_splice(this.cppHandle, start, iend);
         if(cpphandle == 0) {
             return null;
         }
         NXDatatype d = new NXDatatype(cpphandle);
         protobuf_array_LayerSettings_SelectionOptions obj = new protobuf_array_LayerSettings_SelectionOptions(d);
         return obj.nxCPPObjectToJavaArray(true);
     }
     
     private native long native_splice(long cppthis, int start, int iend);
     
     /**
      * Frees the native array but leaves cppHandle unchanged, so a caller that keeps this object
      * must reset the handle, as nxCPPObjectToJavaArray does.
      */
     public void delete() {
         this.native_delete(this.cppHandle);
     }
     
     private native void native_delete(long handle);
    
    
     /**
      * Sizes the output from getlength, then fills each slot with getAsValue; a length of 3 reads
      * indices 0, 1 and 2. With delete true, the native array is freed and cppHandle set to 0.
      */
     public LayerSettings_SelectionOptions[] nxCPPObjectToJavaArray(boolean delete) {
         LayerSettings_SelectionOptions[] out = new LayerSettings_SelectionOptions[this.getlength()];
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
      * Appends the elements in order through pushAsValue, so each is synced to native before it is
      * added. values itself must not be null, since its length is read.
      */
     public void nxJavaArrayToCPPObject(LayerSettings_SelectionOptions[] values) {
         
         for(int i =0; i < values.length; i++) {
             this.pushAsValue(values[i]);
         }
         
     }
    
}
