/*
 * Wraps a native sequence of SelectionRect values through cppHandle and converts between it and a
 * Java SelectionRect array. get returns detached Java copies. push_back first has each
 * SelectionRect build its own native object from its public fields.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SelectionRects {
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public SelectionRects(NXDatatype obj){
         cppHandle = obj.getcppHandle();
    }
    public SelectionRects(NXType nxType){
        _nxtype = nxType;
    }
    public SelectionRects(){
        cppHandle = init_SelectionRects();

    }
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
    private native long init_SelectionRects();
    public int size() {
        return native_size(cppHandle);
    }

    private native int native_size(long ptr);

    /**
     * The handle from native_get is adopted and then passed to native_delete by
     * NXPopulateCPPToJObject(true), so the returned element has handle 0 and only its fields. A 0
     * from native_get yields null.
     */
    public SelectionRect get(int index) {
        long nativeObject = native_get(cppHandle ,index);
        if (nativeObject == 0){
        return null;
        }
        NXDatatype temp =  new NXDatatype(nativeObject);
        SelectionRect obj = new SelectionRect(temp);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }

    private native long native_get(long ptr, int index);

    /**
     * SelectionRect.WrapJObjectToCpp calls init_SelectionRect each time, so pushing one Java
     * object twice passes two separate native objects.
     */
    public void push_back(SelectionRect val) {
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
     * The array length is taken from size() before the loop. For example, size 3 gives a
     * three-element array, and with deletePointer the container is then deleted and its handle set
     * to 0.
     */
    public SelectionRect[] nxCPPObjectToJavaArray(boolean deletePointer) {
        SelectionRect[] samp = new SelectionRect[size()];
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
     * Appends to the current native sequence, so the wrapper needs a handle first. Null entries
     * are pushed as handle 0, and a null array throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(SelectionRect [] sampArray) {
        for (int i = 0; i < sampArray.length; i++) {
            push_back(sampArray[i]);
        }
    }
}
