/*
 * Wraps a native array of StepperInput elements held through a long handle, forwarding each
 * operation to a native method along with that handle. push, at, get and replace pass bare element
 * handles, while pushAsValue and getAsValue also sync each element's Java fields to or from native
 * form. Whole Java arrays move in through the array constructor and out through
 * nxCPPObjectToJavaArray, which splice also uses.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StepperInput {
    
    /**
     * Native array address; 0 when no array was created, or after nxCPPObjectToJavaArray released
     * it.
     */
    private long cppHandle;
    
    private NXType _nxtype = NXType.PTR;
    /**
     * Adopts the handle of pNXDatatype without creating a native array; splice relies on this.
     */
    public protobuf_array_StepperInput(NXDatatype pNXDatatype) {
        cppHandle = pNXDatatype.getcppHandle();
    }
    /**
     * Creates no native array, so cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_StepperInput(NXType pType) {
        _nxtype = pType;
     
    }
    
    
    public protobuf_array_StepperInput() {
        cppHandle = init_protobuf_array_StepperInput();
    }
    
    /**
     * Fills a temporary wrapper by value, then passes its handle to the one-argument native init;
     * a null array passes 0.
     */
    public protobuf_array_StepperInput(StepperInput[] obj) {
      long handle = 0;
      if(obj != null)
      {
        protobuf_array_StepperInput object = new protobuf_array_StepperInput();
        object.nxJavaArrayToCPPObject(obj);
        handle = object.getcppHandle();
      }
      cppHandle = init_protobuf_array_StepperInput(handle);
    }
    
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long handle) {
        cppHandle = handle;
    }
    
    private native long init_protobuf_array_StepperInput();
    
    private native long init_protobuf_array_StepperInput(long obj);
    
    public int length;
    /**
     * Queried natively on each call, so it follows pushes and erases.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }
    
    private native int native_getlength(long handle);
    
    /**
     * A native 0 yields null; otherwise the element handle is wrapped without populating its Java
     * fields, unlike getAsValue.
     */
    public StepperInput at(int index) {
        long value = native_at(cppHandle, index);
        if(value == 0) {
            return null;
        }
        
        NXDatatype nxvalue = new NXDatatype(value);
        return new StepperInput(nxvalue);
    }
    
    private native long native_at(long handle, int index);
    
    public StepperInput get(int index) {
        long value = native_get(cppHandle, index);
        if(value == 0) {
            return null;
        }
        
        NXDatatype nxvalue = new NXDatatype(value);
        return new StepperInput(nxvalue);
    }
    
    private native long native_get(long handle, int index);
    
    /**
     * Calls NXPopulateCPPToJObject(true) on the wrapped element so its Java fields carry the
     * native values; a native 0 gives null.
     */
    public StepperInput getAsValue(int index) {
        long value = native_getAsValue(cppHandle, index);
        if(value == 0) {
            return null;
        }
        
        NXDatatype nxvalue = new NXDatatype(value);
        StepperInput object = new StepperInput(nxvalue);
        object.NXPopulateCPPToJObject(true);
        return object;
    }
    
    private native long native_getAsValue(long handle, int index);
    
    /**
     * A null element is sent as handle 0.
     */
    public void push(int index, StepperInput obj) {
        long objHandle = 0L;
        if(null != obj) {
            objHandle = obj.getcppHandle();
        }
        native_push(cppHandle, index, objHandle);
    }
    
    private native void native_push(long handle, int index, long obj);
    
    public void push(StepperInput obj) {
        long objHandle = 0L;
        if(null != obj) {
            objHandle = obj.getcppHandle();
        }
        native_push(cppHandle, objHandle);
    }
    
    private native void native_push(long handle, long obj);
    
    /**
     * WrapJObjectToCpp runs before getcppHandle so the pushed handle reflects the element's Java
     * fields; a null element pushes 0.
     */
    public void pushAsValue(StepperInput obj) {
        long objHandle = 0L;
        if(null != obj) {
            obj.WrapJObjectToCpp();
            objHandle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, objHandle);
    }
    
    private native void native_pushAsValue(long handle, long obj);
    
    public void pushAsValue(int index, StepperInput obj) {
        long objHandle = 0L;
        if(null != obj) {
            obj.WrapJObjectToCpp();
            objHandle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, objHandle);
    }
    
    private native void native_pushAsValue(long handle, int index, long obj);
    
    public int indexOf(StepperInput searchString) {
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
    
    public void CopyFrom(protobuf_array_StepperInput from) {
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
    
    public void replace(int pos, StepperInput obj) {
        long objHandle = 0L;
        if(null != obj) {
            objHandle = obj.getcppHandle();
        }
        native_replace(cppHandle, pos, objHandle);
    }
    
    private native void native_replace(long handle, int pos, long obj);
    
    /**
     * Wraps the returned array handle, converts it with getAsValue and releases it at once, so the
     * caller gets only Java objects; a native 0 returns null.
     */
    public StepperInput[] splice(int position, int nor) {
        long value = native_splice(cppHandle, position, nor);
        if(value == 0) {
            return null;
        }
        
        NXDatatype nxvalue = new NXDatatype(value);
        protobuf_array_StepperInput vector = new protobuf_array_StepperInput(nxvalue);
        
        return vector.nxCPPObjectToJavaArray(true);
    }
    
    private native long native_splice(long handle, int position, int nor);
    
    /**
     * Leaves cppHandle unchanged, so this wrapper should not be used afterwards.
     */
    public void delete() {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long handle);
    
    /**
     * With releaseMemory true, the native array is deleted and cppHandle zeroed after copying; for
     * three native elements the result holds three populated objects at indexes 0 to 2.
     */
    public StepperInput[] nxCPPObjectToJavaArray(boolean releaseMemory)
    {
      StepperInput[] obj = new StepperInput[getlength()];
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
     * Appends each element by value, in order; src must be non-null because src.length is read
     * directly.
     */
    public void nxJavaArrayToCPPObject(StepperInput[] src)
    {
      for(int i = 0 ; i < src.length ; i++)
      {
        pushAsValue(src[i]);   
      }
    }
}
