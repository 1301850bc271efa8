/*
 * Wraps a native float vector reached through a long handle, forwarding size, get, push_back and
 * delete to native methods. nxCPPObjectToJavaArray copies the vector into a Java array and can
 * free it, and nxJavaArrayToCPPObject appends a Java array to it.
 */
package com.zoho.nexus.shapespainter;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class VectorFloat {
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    
    /**
     * Shares an existing native handle instead of allocating a new one.
     */
    public VectorFloat(NXDatatype instance)
    {
        cppHandle = instance.getcppHandle();
    }

    /**
     * Leaves cppHandle at 0 until setcppHandle supplies one.
     */
    public VectorFloat(NXType type)
    {
        _nxtype = type;
    }

    
    public VectorFloat()
    {
        cppHandle = init_VectorFloat();
    }

    public long getcppHandle()
    {
        return cppHandle;
    }
    
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    
    
    private native long init_VectorFloat();
    

    public int size()
    {
        return native_size(cppHandle);
    }
    
    private native int native_size(long handler);

    

    public float get(int idx)
    {
        return native_get(cppHandle, idx);
    }
    
    private native float native_get(long handler, int idx);

    public void push_back(float obj)
    {
        native_push_back(cppHandle, obj);
    }
    
    private native void native_push_back(long handler, float obj);

    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long handler);


    /**
      Convert Protobuf repeated CppObject To JavaArray

      @return java array of elements
     */
    public float[] nxCPPObjectToJavaArray(boolean cppFree){
        float[] elements = new float[this.size()];
        // Makes one native get per element, in index order; a size of 3 reads indexes 0, 1 and 2.
        for(int i =0; i< this.size(); i++){
            elements[i] = this.get(i);
        }
        // After freeing, the handle is zeroed so this wrapper does not keep the released value.
        if(cppFree){
            this.delete();
            cppHandle = 0;
        }
        return elements;
    }
    /**
    Convert JavaArray To Protobuf repeated CppObject

    @param elements java array of elements
     */
    public void nxJavaArrayToCPPObject(float[] elements){
        for(int i =0; i< elements.length; i++){
            this.push_back(elements[i]);
        }
    }
}
