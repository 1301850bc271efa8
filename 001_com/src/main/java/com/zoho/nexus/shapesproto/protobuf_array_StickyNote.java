/*
 * Wraps a native array of StickyNote elements through a long handle, and each method hands that
 * handle to a matching native call. Plain push, at, get and replace move element handles as they
 * are, while the AsValue variants first copy the element's Java fields into native form or
 * populate them back out. Java arrays come in through the array constructor and go out through
 * nxCPPObjectToJavaArray, which splice also uses.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StickyNote {
    
    /**
     * Address of the native array; 0 if none exists or after nxCPPObjectToJavaArray released it.
     */
    private long cppHandle;
    
    private NXType _nxtype = NXType.PTR;
    /**
     * Takes over the handle held by pNXDatatype and creates nothing; splice wraps its result this
     * way.
     */
    public protobuf_array_StickyNote(NXDatatype pNXDatatype) {
        cppHandle = pNXDatatype.getcppHandle();
    }
    /**
     * Records only the type; cppHandle remains 0 until setcppHandle supplies one.
     */
    public protobuf_array_StickyNote(NXType pType) {
        _nxtype = pType;
     
    }
    
    
    public protobuf_array_StickyNote() {
        cppHandle = init_protobuf_array_StickyNote();
    }
    
    /**
     * Pushes each element by value into a temporary wrapper, then gives that handle to the
     * one-argument native init; a null array gives 0.
     */
    public protobuf_array_StickyNote(StickyNote[] obj) {
      long handle = 0;
      if(obj != null)
      {
        protobuf_array_StickyNote object = new protobuf_array_StickyNote();
        object.nxJavaArrayToCPPObject(obj);
        handle = object.getcppHandle();
      }
      cppHandle = init_protobuf_array_StickyNote(handle);
    }
    
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long handle) {
        cppHandle = handle;
    }
    
    private native long init_protobuf_array_StickyNote();
    
    private native long init_protobuf_array_StickyNote(long obj);
    
    public int length;
    /**
     * Asked of the native side every time, so it tracks pushes and erases.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }
    
    private native int native_getlength(long handle);
    
    /**
     * Returns null for a native 0; otherwise it wraps the element handle without filling its Java
     * fields, unlike getAsValue.
     */
    public StickyNote at(int index) {
        long value = native_at(cppHandle, index);
        if(value == 0) {
            return null;
        }
        
        NXDatatype nxvalue = new NXDatatype(value);
        return new StickyNote(nxvalue);
    }
    
    private native long native_at(long handle, int index);
    
    public StickyNote get(int index) {
        long value = native_get(cppHandle, index);
        if(value == 0) {
            return null;
        }
        
        NXDatatype nxvalue = new NXDatatype(value);
        return new StickyNote(nxvalue);
    }
    
    private native long native_get(long handle, int index);
    
    /**
     * The wrapped element gets NXPopulateCPPToJObject(true) so its Java fields hold the native
     * values; a native 0 returns null.
     */
    public StickyNote getAsValue(int index) {
        long value = native_getAsValue(cppHandle, index);
        if(value == 0) {
            return null;
        }
        
        NXDatatype nxvalue = new NXDatatype(value);
        StickyNote object = new StickyNote(nxvalue);
        object.NXPopulateCPPToJObject(true);
        return object;
    }
    
    private native long native_getAsValue(long handle, int index);
    
    /**
     * A null element goes to native as handle 0.
     */
    public void push(int index, StickyNote obj) {
        long objHandle = 0L;
        if(null != obj) {
            objHandle = obj.getcppHandle();
        }
        native_push(cppHandle, index, objHandle);
    }
    
    private native void native_push(long handle, int index, long obj);
    
    public void push(StickyNote obj) {
        long objHandle = 0L;
        if(null != obj) {
            objHandle = obj.getcppHandle();
        }
        native_push(cppHandle, objHandle);
    }
    
    private native void native_push(long handle, long obj);
    
    /**
     * WrapJObjectToCpp must precede getcppHandle so the handle pushed matches the element's Java
     * fields; null pushes 0.
     */
    public void pushAsValue(StickyNote obj) {
        long objHandle = 0L;
        if(null != obj) {
            obj.WrapJObjectToCpp();
            objHandle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, objHandle);
    }
    
    private native void native_pushAsValue(long handle, long obj);
    
    public void pushAsValue(int index, StickyNote obj) {
        long objHandle = 0L;
        if(null != obj) {
            obj.WrapJObjectToCpp();
            objHandle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, objHandle);
    }
    
    private native void native_pushAsValue(long handle, int index, long obj);
    
    public int indexOf(StickyNote searchString) {
        long searchStringHandle = 0L;
        if(null != searchString) {
            searchStringHandle = searchString.getcppHandle();
        }
        return native_indexOf(cppHandle, searchStringHandle);
    }
    
    private native int native_indexOf(long handle, long searchString);
    
    public void erase(int start, int end) {
        native_erase(cppHandle, start, end);
    }
    
    private native void native_erase(long handle, int start, int end);
    
    public void CopyFrom(protobuf_array_StickyNote from) {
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
    
    public void replace(int pos, StickyNote obj) {
        long objHandle = 0L;
        if(null != obj) {
            objHandle = obj.getcppHandle();
        }
        native_replace(cppHandle, pos, objHandle);
    }
    
    private native void native_replace(long handle, int pos, long obj);
    
    /**
     * The returned array handle is wrapped, turned into Java objects by getAsValue, and released
     * immediately; a native 0 returns null instead of an empty array.
     */
    public StickyNote[] splice(int position, int nor) {
        long value = native_splice(cppHandle, position, nor);
        if(value == 0) {
            return null;
        }
        
        NXDatatype nxvalue = new NXDatatype(value);
        protobuf_array_StickyNote vector = new protobuf_array_StickyNote(nxvalue);
        
        return vector.nxCPPObjectToJavaArray(true);
    }
    
    private native long native_splice(long handle, int position, int nor);
    
    /**
     * cppHandle keeps its old value, so the wrapper must not be used after this.
     */
    public void delete() {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long handle);
    
    /**
     * Copies every element by value; when releaseMemory is true it then deletes the native array
     * and sets cppHandle to 0. Two native elements give a two-slot array, indexes 0 and 1.
     */
    public StickyNote[] nxCPPObjectToJavaArray(boolean releaseMemory)
    {
      StickyNote[] obj = new StickyNote[getlength()];
      for(int i = 0 ; i < getlength() ; i++)
      {
        obj[i] = getAsValue(i);
      }
      if(releaseMemory == true)
      {
        delete();   //Release the memory
        cppHandle = 0;
      }
      return obj;
    }
     
    /**
     * Appends each element by value in order; a null src fails on src.length.
     */
    public void nxJavaArrayToCPPObject(StickyNote[] src)
    {
      for(int i = 0 ; i < src.length ; i++)
      {
        pushAsValue(src[i]);   
      }
    }
}
