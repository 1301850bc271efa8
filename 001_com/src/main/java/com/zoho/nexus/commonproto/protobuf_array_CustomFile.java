/*
 * Holds a native array of CustomFile objects as a long handle and forwards each operation, with
 * that handle, to a private native method. A CustomFile element is passed by its own handle: null
 * goes out as 0, and a 0 handle read back gives null. getAsValue and pushAsValue also sync an
 * element's Java side, calling NXPopulateCPPToJObject(true) after a read and WrapJObjectToCpp
 * before a write. The other element methods just exchange handles. Converting to or from a Java
 * CustomFile array loops over those value methods.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CustomFile{

    /**
     * Handle used in every native call. It is 0 after the NXType constructor or after
     * nxCPPObjectToJavaArray(true) frees the native array.
     */
    private long cppHandle;
	private NXType _nxtype = NXType.PTR;    public int length;

    /**
     * Reuses the handle from the given NXDatatype rather than creating a native array.
     */
    public protobuf_array_CustomFile(NXDatatype cpp) {
        cppHandle = cpp.getcppHandle();
    }

    /**
     * Stores only the type tag, so the handle remains 0.
     */
    public protobuf_array_CustomFile(NXType value) { _nxtype = value; }
    public protobuf_array_CustomFile() {
        cppHandle = init_protobuf_array_CustomFile();
    }
    /**
     * Builds a temporary native array from the Java elements through pushAsValue, then gives its
     * handle to the one-argument native init. Without an array, 0 is passed.
     */
    public protobuf_array_CustomFile(CustomFile[] value) {
        long valueHandle = 0;
        if(value != null)
        {
            protobuf_array_CustomFile tempJObj =  new protobuf_array_CustomFile();
            tempJObj.nxJavaArrayToCPPObject(value);
            valueHandle = tempJObj.getcppHandle();
        }
        cppHandle = init_protobuf_array_CustomFile(valueHandle);
    }

    public long getcppHandle() { return cppHandle; }
    public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }
    private native long init_protobuf_array_CustomFile();
	private native long init_protobuf_array_CustomFile(long cppHandle);
    
    /**
     * Read from the native side on each call.
     */
    public int getlength() {
        return this.native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    /**
     * A 0 handle from the native side means no element and returns null. Otherwise the handle is
     * wrapped as-is, without populating fields.
     */
    public CustomFile at(int index) {
        long retcppHandle = (long)this.native_at(cppHandle, index);
        if(retcppHandle == 0)
            return null;
        NXDatatype tempObj =  new NXDatatype(retcppHandle);
        CustomFile tempJObj =  new CustomFile(tempObj);
        return tempJObj;
    }
    private native long native_at(long cppHandle,int index);

    public CustomFile get(int index) {
        long retcppHandle = (long)this.native_get(cppHandle, index);
        if(retcppHandle == 0)
            return null;
        NXDatatype tempObj =  new NXDatatype(retcppHandle);
        CustomFile tempJObj =  new CustomFile(tempObj);
        return tempJObj;
    }
    private native long native_get(long cppHandle,int index);

    /**
     * Wraps the returned handle like get, then runs NXPopulateCPPToJObject(true) on the new
     * CustomFile before returning it.
     */
    public CustomFile getAsValue(int index) {
        long retcppHandle = (long)this.native_getAsValue(cppHandle, index);
        if(retcppHandle == 0)
            return null;
        NXDatatype tempObj =  new NXDatatype(retcppHandle);
        CustomFile tempJObj =  new CustomFile(tempObj);
        tempJObj.NXPopulateCPPToJObject(true);
        return tempJObj;
    }
    private native long native_getAsValue(long cppHandle,int index);

    public void push(int index, CustomFile value) {
        native_push(cppHandle, index, (value != null ? value.getcppHandle() : 0));
    }
    private native void native_push(long cppHandle, int index, long value);

    public void push(CustomFile value) {
        native_push(cppHandle, (value != null ? value.getcppHandle() : 0));
    }
    private native void native_push(long cppHandle, long value);

    /**
     * Calls WrapJObjectToCpp on the element before reading its handle, and sends 0 for a null
     * element.
     */
    public void pushAsValue(CustomFile value) {
        if(value != null)
            value.WrapJObjectToCpp();
        native_pushAsValue(cppHandle, (value != null ? value.getcppHandle() : 0));
    }
    private native void native_pushAsValue(long cppHandle, long value);

    public void pushAsValue(int index, CustomFile value) {
        if(value != null)
            value.WrapJObjectToCpp();
        native_pushAsValue(cppHandle, index, (value != null ? value.getcppHandle() : 0));
    }
    private native void native_pushAsValue(long cppHandle, int index, long value);

    public int indexOf(CustomFile value) {
        return native_indexOf(cppHandle, (value != null ? value.getcppHandle() : 0));
    }
    private native int native_indexOf(long cppHandle, long value);

    public void erase(int index1, int index2) {
        native_erase(cppHandle, index1, index2);
    }
    private native void native_erase(long cppHandle, int index1, int index2);

    /**
     * A null source array reaches the native side as handle 0.
     */
    public void CopyFrom(protobuf_array_CustomFile src) {
        native_CopyFrom(cppHandle, (src != null ? src.getcppHandle() : 0));
    }
    private native void native_CopyFrom(long cppHandle, long src);

    public void clear() {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);

    public void replace(int index, CustomFile value) {
        native_replace(cppHandle, index, (value != null ? value.getcppHandle() : 0));
    }
    private native void native_replace(long cppHandle, int index, long value);

    /**
     * The returned handle refers to a separate native array, or is 0, which gives null. It is
     * converted with isFreeSize true, so that native array is deleted after its elements are
     * copied into CustomFile objects.
     */
    public CustomFile[] splice(int index1, int index2) {
        long retcppHandle = (long)this.native_splice(cppHandle, index1, index2);
        if(retcppHandle == 0)
            return null;
        NXDatatype tempObj =  new NXDatatype(retcppHandle);
        protobuf_array_CustomFile tempJObj =  new protobuf_array_CustomFile(tempObj);
        return tempJObj.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int index1, int index2);

    /**
     * cppHandle keeps its value after this; nxCPPObjectToJavaArray sets it to 0 on its own.
     */
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    public CustomFile[] nxCPPObjectToJavaArray(boolean isFreeSize)
    {
        // Sized from one getlength call, with getlength called again on every loop test. For 4
        // elements, getAsValue(0) through getAsValue(3) fill the slots, and a 0 handle leaves
        // null.
        CustomFile[] data = new CustomFile[getlength()];
        for(int i = 0; i < getlength(); i++)
        {
            data[i] = getAsValue(i);
        }
        // Deletes the native array and zeroes the handle only when isFreeSize is true; otherwise
        // the wrapper still refers to the native array.
        if(isFreeSize)
        {
            delete();
            setcppHandle(0);
        }
        return data;
    }
    /**
     * Pushes each entry in order with pushAsValue, sending null entries as 0. A null data array
     * throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(CustomFile[] data)
    {
        for(int i = 0; i < data.length; i++)
        {
            pushAsValue(data[i]);
        }
    }
}
