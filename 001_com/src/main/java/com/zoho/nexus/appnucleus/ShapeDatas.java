/*
 * Wraps a native sequence of ShapeData records through cppHandle and converts between it and a
 * Java ShapeData array. get returns populated detached copies. push_back has each record build a
 * new native object from its public fields through ShapeData.WrapJObjectToCpp and hands that
 * handle to the sequence.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeDatas {
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public ShapeDatas(NXDatatype obj){
         cppHandle = obj.getcppHandle();
    }
    public ShapeDatas(NXType nxType){
        _nxtype = nxType;
    }
    public ShapeDatas(){
        cppHandle = init_ShapeDatas();

    }
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
    private native long init_ShapeDatas();
    public int size() {
        return native_size(cppHandle);
    }

    private native int native_size(long ptr);

    /**
     * NXPopulateCPPToJObject(true) passes the adopted handle to native_delete, so the returned
     * record has handle 0 and only its fields. A 0 from native_get yields null.
     */
    public ShapeData get(int index) {
        long nativeObject = native_get(cppHandle ,index);
        if (nativeObject == 0){
        return null;
        }
        NXDatatype temp =  new NXDatatype(nativeObject);
        ShapeData obj = new ShapeData(temp);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }

    private native long native_get(long ptr, int index);

    /**
     * Each call creates a new native ShapeData together with its nested objects and string arrays,
     * so pushing one record twice gives two native records. Null pushes handle 0.
     */
    public void push_back(ShapeData val) {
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
     * size() sets the array length and is read again on each loop test. For example, two elements
     * fill indexes 0 and 1, then with deletePointer the container is deleted and cppHandle set to
     * 0.
     */
    public ShapeData[] nxCPPObjectToJavaArray(boolean deletePointer) {
        ShapeData[] samp = new ShapeData[size()];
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
     * Appends to whatever the sequence already holds. A null array throws NullPointerException on
     * length.
     */
    public void nxJavaArrayToCPPObject(ShapeData [] sampArray) {
        for (int i = 0; i < sampArray.length; i++) {
            push_back(sampArray[i]);
        }
    }
}
