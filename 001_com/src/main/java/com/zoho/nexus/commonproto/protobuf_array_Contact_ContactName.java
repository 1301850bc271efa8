/*
 * Wraps a native array of Contact_ContactName objects behind a long handle, and each operation
 * passes that handle to a private native method. Elements cross the boundary as handles too: a
 * null element is sent as 0, and a 0 handle coming back becomes null. The "AsValue" methods add a
 * sync step: WrapJObjectToCpp runs on an element before it is sent, and
 * NXPopulateCPPToJObject(true) runs on one after it is received. at, get, push and replace move
 * handles only. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert between a Java array and
 * the native array by looping over the value methods.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Contact_ContactName{

    /**
     * Handle of the native array. It is 0 after the NXType constructor, and after
     * nxCPPObjectToJavaArray(true) has freed the array.
     */
    private long cppHandle;
	private NXType _nxtype = NXType.PTR;    public int length;

    /**
     * Adopts the handle already held by the NXDatatype instead of creating a new native array.
     */
    public protobuf_array_Contact_ContactName(NXDatatype cpp) {
        cppHandle = cpp.getcppHandle();
    }

    /**
     * Only records the type tag, so cppHandle keeps its default 0 and every native call receives 0
     * until setcppHandle is called.
     */
    public protobuf_array_Contact_ContactName(NXType value) { _nxtype = value; }
    public protobuf_array_Contact_ContactName() {
        cppHandle = init_protobuf_array_Contact_ContactName();
    }
    /**
     * Builds the elements in a temporary wrapper that has its own native array, then passes that
     * array's handle to the one-argument native init. A null Java array passes 0 instead.
     */
    public protobuf_array_Contact_ContactName(Contact_ContactName[] value) {
        long valueHandle = 0;
        if(value != null)
        {
            protobuf_array_Contact_ContactName tempJObj =  new protobuf_array_Contact_ContactName();
            tempJObj.nxJavaArrayToCPPObject(value);
            valueHandle = tempJObj.getcppHandle();
        }
        cppHandle = init_protobuf_array_Contact_ContactName(valueHandle);
    }

    public long getcppHandle() { return cppHandle; }
    public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }
    private native long init_protobuf_array_Contact_ContactName();
	private native long init_protobuf_array_Contact_ContactName(long cppHandle);
    
    /**
     * Asks the native side on every call; the public length field is not read or written here.
     */
    public int getlength() {
        return this.native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    public Contact_ContactName at(int index) {
        long retcppHandle = (long)this.native_at(cppHandle, index);
        if(retcppHandle == 0)
            return null;
        NXDatatype tempObj =  new NXDatatype(retcppHandle);
        Contact_ContactName tempJObj =  new Contact_ContactName(tempObj);
        return tempJObj;
    }
    private native long native_at(long cppHandle,int index);

    public Contact_ContactName get(int index) {
        long retcppHandle = (long)this.native_get(cppHandle, index);
        if(retcppHandle == 0)
            return null;
        NXDatatype tempObj =  new NXDatatype(retcppHandle);
        Contact_ContactName tempJObj =  new Contact_ContactName(tempObj);
        return tempJObj;
    }
    private native long native_get(long cppHandle,int index);

    /**
     * Unlike get, this fills the returned wrapper from the native element with
     * NXPopulateCPPToJObject(true) before returning it.
     */
    public Contact_ContactName getAsValue(int index) {
        long retcppHandle = (long)this.native_getAsValue(cppHandle, index);
        if(retcppHandle == 0)
            return null;
        NXDatatype tempObj =  new NXDatatype(retcppHandle);
        Contact_ContactName tempJObj =  new Contact_ContactName(tempObj);
        tempJObj.NXPopulateCPPToJObject(true);
        return tempJObj;
    }
    private native long native_getAsValue(long cppHandle,int index);

    public void push(int index, Contact_ContactName value) {
        native_push(cppHandle, index, (value != null ? value.getcppHandle() : 0));
    }
    private native void native_push(long cppHandle, int index, long value);

    public void push(Contact_ContactName value) {
        native_push(cppHandle, (value != null ? value.getcppHandle() : 0));
    }
    private native void native_push(long cppHandle, long value);

    /**
     * WrapJObjectToCpp is called on the element before its handle is read and passed on. A null
     * element skips that call and is sent as 0.
     */
    public void pushAsValue(Contact_ContactName value) {
        if(value != null)
            value.WrapJObjectToCpp();
        native_pushAsValue(cppHandle, (value != null ? value.getcppHandle() : 0));
    }
    private native void native_pushAsValue(long cppHandle, long value);

    public void pushAsValue(int index, Contact_ContactName value) {
        if(value != null)
            value.WrapJObjectToCpp();
        native_pushAsValue(cppHandle, index, (value != null ? value.getcppHandle() : 0));
    }
    private native void native_pushAsValue(long cppHandle, int index, long value);

    public int indexOf(Contact_ContactName value) {
        return native_indexOf(cppHandle, (value != null ? value.getcppHandle() : 0));
    }
    private native int native_indexOf(long cppHandle, long value);

    public void erase(int index1, int index2) {
        native_erase(cppHandle, index1, index2);
    }
    private native void native_erase(long cppHandle, int index1, int index2);

    public void CopyFrom(protobuf_array_Contact_ContactName src) {
        native_CopyFrom(cppHandle, (src != null ? src.getcppHandle() : 0));
    }
    private native void native_CopyFrom(long cppHandle, long src);

    public void clear() {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);

    public void replace(int index, Contact_ContactName value) {
        native_replace(cppHandle, index, (value != null ? value.getcppHandle() : 0));
    }
    private native void native_replace(long cppHandle, int index, long value);

    /**
     * The native call returns the handle of a separate native array, or 0, which yields null. That
     * array is wrapped and converted with isFreeSize true, so it is deleted once its elements are
     * copied into Java objects.
     */
    public Contact_ContactName[] splice(int index1, int index2) {
        long retcppHandle = (long)this.native_splice(cppHandle, index1, index2);
        if(retcppHandle == 0)
            return null;
        NXDatatype tempObj =  new NXDatatype(retcppHandle);
        protobuf_array_Contact_ContactName tempJObj =  new protobuf_array_Contact_ContactName(tempObj);
        return tempJObj.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int index1, int index2);

    /**
     * Leaves cppHandle unchanged; nxCPPObjectToJavaArray sets it to 0 itself after calling this.
     */
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    public Contact_ContactName[] nxCPPObjectToJavaArray(boolean isFreeSize)
    {
        // One getlength call sizes the array, and the loop bound calls getlength again on each
        // pass. For a length of 3, getAsValue runs for indexes 0, 1 and 2, and any index whose
        // native handle is 0 leaves a null slot.
        Contact_ContactName[] data = new Contact_ContactName[getlength()];
        for(int i = 0; i < getlength(); i++)
        {
            data[i] = getAsValue(i);
        }
        // With isFreeSize true, the native array is deleted after copying and the handle becomes
        // 0, so later calls on this wrapper pass 0.
        if(isFreeSize)
        {
            delete();
            setcppHandle(0);
        }
        return data;
    }
    /**
     * Appends each element in order through pushAsValue, so null entries are sent as 0. A null
     * data array throws NullPointerException at data.length.
     */
    public void nxJavaArrayToCPPObject(Contact_ContactName[] data)
    {
        for(int i = 0; i < data.length; i++)
        {
            pushAsValue(data[i]);
        }
    }
}
