/*
 * Wraps a native list of ShapeObjectsDetails reached through a long handle. get turns each native
 * element handle into a ShapeObjectsDetails and fills its Java fields with NXPopulateCPPToJObject.
 * push_back has an element run WrapJObjectToCpp before passing its handle to the native list. The
 * two array methods repeat those calls over whole arrays, optionally freeing the native list
 * afterwards.
 */
package com.zoho.nexus.shapespainter;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class parentDetails {
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    
    public parentDetails(NXDatatype instance)
    {
        cppHandle = instance.getcppHandle();
    }

    public parentDetails(NXType type)
    {
        _nxtype = type;
    }

    
    public parentDetails()
    {
        cppHandle = init_parentDetails();
    }

    public long getcppHandle()
    {
        return cppHandle;
    }
    
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    
    
    private native long init_parentDetails();
    

    public int size()
    {
        return native_size(cppHandle);
    }
    
    private native int native_size(long handler);

    
    public ShapeObjectsDetails get(int idx)
    {
        // A zero handle becomes null, which nxCPPObjectToJavaArray stores as a null array slot.
        long cppHandle1 = native_get(cppHandle, idx);
        if(cppHandle1 == 0){
            return null;
        }
        NXDatatype temp = null;
        temp = new NXDatatype (cppHandle1);
        ShapeObjectsDetails result = new ShapeObjectsDetails(temp);
        result.NXPopulateCPPToJObject(true);
        return result;
    }
    
    private native long native_get(long handler, int idx);

    public void push_back(ShapeObjectsDetails obj)
    {
        long tempCpphandle = 0;
        // A null element is pushed as handle 0; otherwise the element is wrapped first so its
        // handle carries its current Java fields.
        if(obj != null){
            obj.WrapJObjectToCpp();
            tempCpphandle = obj.getcppHandle();
        }
        native_push_back(cppHandle, tempCpphandle);
    }
    
    private native void native_push_back(long handler, long obj);

    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long handler);


    /**
      Convert Protobuf repeated CppObject To JavaArray

      @return java array of elements
     */
    public ShapeObjectsDetails[] nxCPPObjectToJavaArray(boolean cppFree){
        ShapeObjectsDetails[] elements = new ShapeObjectsDetails[this.size()];
        for(int i =0; i< this.size(); i++){
            elements[i] = this.get(i);
        }
        // Freeing is optional; the handle is zeroed afterwards so later calls do not reuse it.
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
    public void nxJavaArrayToCPPObject(ShapeObjectsDetails[] elements){
        for(int i =0; i< elements.length; i++){
            this.push_back(elements[i]);
        }
    }
}
