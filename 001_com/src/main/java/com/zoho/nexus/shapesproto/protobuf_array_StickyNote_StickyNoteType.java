/*
 * Wraps a native array of StickyNote_StickyNoteType values held through a long handle, and each
 * method forwards that handle to a native call. Enum values cross the boundary as ordinals: writes
 * send obj.ordinal(), and reads map the returned int back through getEnumFromOrdinal. Java arrays
 * enter through the array constructor and leave through nxCPPObjectToJavaArray, which splice also
 * uses.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StickyNote_StickyNoteType {
    
    /**
     * Native array address; 0 when none was created or after nxCPPObjectToJavaArray released it.
     */
    private long cppHandle;
    
    private NXType _nxtype = NXType.PTR;
    public protobuf_array_StickyNote_StickyNoteType(NXDatatype pNXDatatype) {
        cppHandle = pNXDatatype.getcppHandle();
    }
    /**
     * Creates no native array, so cppHandle stays 0.
     */
    public protobuf_array_StickyNote_StickyNoteType(NXType pType) {
        _nxtype = pType;
     
    }
    
    
    public protobuf_array_StickyNote_StickyNoteType() {
        cppHandle = init_protobuf_array_StickyNote_StickyNoteType();
    }
    
    /**
     * Fills a temporary wrapper by value, then passes its handle to the one-argument native init;
     * a null array passes 0.
     */
    public protobuf_array_StickyNote_StickyNoteType(StickyNote_StickyNoteType[] obj) {
      long handle = 0;
      if(obj != null)
      {
        protobuf_array_StickyNote_StickyNoteType object = new protobuf_array_StickyNote_StickyNoteType();
        object.nxJavaArrayToCPPObject(obj);
        handle = object.getcppHandle();
      }
      cppHandle = init_protobuf_array_StickyNote_StickyNoteType(handle);
    }
    
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long handle) {
        cppHandle = handle;
    }
    
    private native long init_protobuf_array_StickyNote_StickyNoteType();
    
    private native long init_protobuf_array_StickyNote_StickyNoteType(long obj);
    
    public int length;
    public int getlength() {
        return native_getlength(cppHandle);
    }
    
    private native int native_getlength(long handle);
    
    /**
     * The native int is treated as an ordinal and turned back into a constant by
     * getEnumFromOrdinal.
     */
    public StickyNote_StickyNoteType at(int index) {
        return StickyNote_StickyNoteType.getEnumFromOrdinal(native_at(cppHandle, index));
    }
    
    private native int native_at(long handle, int index);
    
    public StickyNote_StickyNoteType get(int index) {
        return StickyNote_StickyNoteType.getEnumFromOrdinal(native_get(cppHandle, index));
    }
    
    private native int native_get(long handle, int index);
    
    /**
     * Dereferences obj for its ordinal, so a null value throws NullPointerException here, unlike
     * the object arrays, which send 0.
     */
    public void push(int index, StickyNote_StickyNoteType obj) {
        native_push(cppHandle, index, obj.ordinal());
    }
    
    private native void native_push(long handle, int index, int obj);
    
    public void push(StickyNote_StickyNoteType obj) {
        native_push(cppHandle, obj.ordinal());
    }
    
    private native void native_push(long handle, int obj);
    
    /**
     * Enum values hold no native state, so the by-value push sends only the ordinal, as push does.
     */
    public void pushAsValue(StickyNote_StickyNoteType obj) {
        native_pushAsValue(cppHandle, obj.ordinal());
    }
    
    private native void native_pushAsValue(long handle, int obj);
    
    public void pushAsValue(int index, StickyNote_StickyNoteType obj) {
        native_pushAsValue(cppHandle, index, obj.ordinal());
    }
    
    private native void native_pushAsValue(long handle, int index, int obj);
    
    /**
     * Searches by ordinal; a null argument throws NullPointerException.
     */
    public int indexOf(StickyNote_StickyNoteType searchString) {
        return native_indexOf(cppHandle, searchString.ordinal());
    }
    
    private native int native_indexOf(long handle, int searchString);
    
    public void erase(int start, int end) {
        native_erase(cppHandle, start, end);
    }
    
    private native void native_erase(long handle, int start, int end);
    
    /**
     * A null source is forwarded as handle 0.
     */
    public void CopyFrom(protobuf_array_StickyNote_StickyNoteType from) {
        long fromHandle = 0L;
        if(null != from) {
            fromHandle = from.getcppHandle();
        }
        native_CopyFrom(cppHandle, fromHandle);
    }
    
    private native void native_CopyFrom(long handle, long from);
    
    public void clear() {
        native_clear(cppHandle);
    }
    
    private native void native_clear(long handle);
    
    public void replace(int pos, StickyNote_StickyNoteType obj) {
        native_replace(cppHandle, pos, obj.ordinal());
    }
    
    private native void native_replace(long handle, int pos, int obj);
    
    /**
     * The native call returns an array handle, which is wrapped, converted with get and released
     * at once; a native 0 returns null.
     */
    public StickyNote_StickyNoteType[] splice(int position, int nor) {
        long value = native_splice(cppHandle, position, nor);
        if(value == 0) {
            return null;
        }
        
        NXDatatype nxvalue = new NXDatatype(value);
        protobuf_array_StickyNote_StickyNoteType vector = new protobuf_array_StickyNote_StickyNoteType(nxvalue);
        
        return vector.nxCPPObjectToJavaArray(true);
    }
    
    private native long native_splice(long handle, int position, int nor);
    
    public void delete() {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long handle);
    
    /**
     * Uses get rather than getAsValue because elements are plain ordinals; with releaseMemory
     * true, the native array is deleted and cppHandle is zeroed after copying.
     */
    public StickyNote_StickyNoteType[] nxCPPObjectToJavaArray(boolean releaseMemory)
    {
      StickyNote_StickyNoteType[] obj = new StickyNote_StickyNoteType[getlength()];
      // getlength is re-read on every pass, one native call per iteration.
      for(int i = 0 ; i < getlength() ; i++)
      {
        obj[i] = get(i);
      }
      if(releaseMemory == true)
      {
        delete();   //Release the memory
        cppHandle = 0;
      }
      return obj;
    }
     
    /**
     * Appends each value by ordinal in order; src and every element must be non-null.
     */
    public void nxJavaArrayToCPPObject(StickyNote_StickyNoteType[] src)
    {
      for(int i = 0 ; i < src.length ; i++)
      {
        pushAsValue(src[i]);   
      }
    }
}
