/*
 * Wraps a native sequence of ShapeObject values through cppHandle and converts it to and from a
 * Java ShapeObject array. Reads adopt each element handle into a new ShapeObject and populate it
 * with deletePointer true. Writes call WrapJObjectToCpp on each element before passing its handle
 * to native_push_back.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.shapesproto.ShapeObject;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeObjects {
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public ShapeObjects(NXDatatype obj){
         cppHandle = obj.getcppHandle();
    }
    /**
     * The handle stays 0, so size, get and push_back would pass 0 to native code.
     */
    public ShapeObjects(NXType nxType){
        _nxtype = nxType;
    }
    public ShapeObjects(){
        cppHandle = init_ShapeObjects();

    }
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
    private native long init_ShapeObjects();
    public int size() {
        return native_size(cppHandle);
    }

    private native int native_size(long ptr);

    /**
     * A 0 from native_get becomes null, so arrays built from this container may contain null
     * entries.
     */
    public ShapeObject get(int index) {
        long nativeObject = native_get(cppHandle ,index);
        if (nativeObject == 0){
        return null;
        }
        NXDatatype temp =  new NXDatatype(nativeObject);
        ShapeObject obj = new ShapeObject(temp);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }

    private native long native_get(long ptr, int index);

    /**
     * The element's handle is read only after WrapJObjectToCpp has run, and null is passed as 0.
     */
    public void push_back(ShapeObject val) {
        long nativeObject = 0;
        if (val != null){
            val.WrapJObjectToCpp();
            nativeObject = val.getcppHandle();
        }
        native_push_back(cppHandle,nativeObject);
    }

    private native void native_push_back(long ptr, long val);

    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long ptr);

    /**
     * The container is deleted only after every element is read, since get still needs its handle.
     * The handle is then zeroed so later calls do not reuse it.
     */
    public ShapeObject[] nxCPPObjectToJavaArray(boolean deletePointer) {
        ShapeObject[] samp = new ShapeObject[size()];
        for (int i = 0; i < size(); i++) {
            samp[i] = get(i);
        }
        if (deletePointer) {
            delete();
            cppHandle = 0;
        }
        return samp;
    }
    /**
     * Elements are appended in array order. An empty array adds nothing, and a null one throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(ShapeObject [] sampArray) {
        for (int i = 0; i < sampArray.length; i++) {
            push_back(sampArray[i]);
        }
    }
}
