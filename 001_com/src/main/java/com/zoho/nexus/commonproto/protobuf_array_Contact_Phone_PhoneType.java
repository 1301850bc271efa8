/*
 * Wraps a native array of Contact_Phone_PhoneType enum values behind a long handle and passes that
 * handle to a private native method for each operation. Values cross as int ordinals: outgoing
 * constants are sent as ordinal(), and incoming ints are mapped back through
 * Contact_Phone_PhoneType.getEnumFromOrdinal. push, pushAsValue, indexOf and replace call
 * ordinal() directly, so a null constant throws NullPointerException before any native call.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole arrays between Java and native form
 * one element at a time.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Contact_Phone_PhoneType{

    /**
     * Native array handle. It is 0 after the NXType constructor and after
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
	private NXType _nxtype = NXType.PTR;    public int length;

    public protobuf_array_Contact_Phone_PhoneType(NXDatatype cpp) {
        cppHandle = cpp.getcppHandle();
    }

    /**
     * Records only the type tag; cppHandle stays 0.
     */
    public protobuf_array_Contact_Phone_PhoneType(NXType value) { _nxtype = value; }
    public protobuf_array_Contact_Phone_PhoneType() {
        cppHandle = init_protobuf_array_Contact_Phone_PhoneType();
    }
    /**
     * Fills a temporary native array through pushAsValue, then passes its handle to the
     * one-argument native init; a null array passes 0. A null entry inside the array throws
     * NullPointerException at ordinal().
     */
    public protobuf_array_Contact_Phone_PhoneType(Contact_Phone_PhoneType[] value) {
        long valueHandle = 0;
        if(value != null)
        {
            protobuf_array_Contact_Phone_PhoneType tempJObj =  new protobuf_array_Contact_Phone_PhoneType();
            tempJObj.nxJavaArrayToCPPObject(value);
            valueHandle = tempJObj.getcppHandle();
        }
        cppHandle = init_protobuf_array_Contact_Phone_PhoneType(valueHandle);
    }

    public long getcppHandle() { return cppHandle; }
    public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }
    private native long init_protobuf_array_Contact_Phone_PhoneType();
	private native long init_protobuf_array_Contact_Phone_PhoneType(long cppHandle);
    
    public int getlength() {
        return this.native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    /**
     * The native result is an int ordinal rather than a handle, so there is no 0-means-null check
     * here; getEnumFromOrdinal does the conversion.
     */
    public Contact_Phone_PhoneType at(int index) {
        return Contact_Phone_PhoneType.getEnumFromOrdinal(this.native_at(cppHandle, index));
    }
    private native int native_at(long cppHandle,int index);

    public Contact_Phone_PhoneType get(int index) {
        return Contact_Phone_PhoneType.getEnumFromOrdinal(this.native_get(cppHandle, index));
    }
    private native int native_get(long cppHandle,int index);

    /**
     * The constant goes over as its declaration position, so the third constant of the enum is
     * sent as 2.
     */
    public void push(int index, Contact_Phone_PhoneType value) {
        native_push(cppHandle, index, value.ordinal());
    }
    private native void native_push(long cppHandle, int index, int value);

    public void push(Contact_Phone_PhoneType value) {
        native_push(cppHandle, value.ordinal());
    }
    private native void native_push(long cppHandle, int value);

    /**
     * No WrapJObjectToCpp step here, since an enum value is sent as its ordinal alone.
     */
    public void pushAsValue(Contact_Phone_PhoneType value) {
        native_pushAsValue(cppHandle, value.ordinal());
    }
    private native void native_pushAsValue(long cppHandle, int value);

    public void pushAsValue(int index, Contact_Phone_PhoneType value) {
        native_pushAsValue(cppHandle, index, value.ordinal());
    }
    private native void native_pushAsValue(long cppHandle, int index, int value);

    public int indexOf(Contact_Phone_PhoneType value) {
        return native_indexOf(cppHandle, value.ordinal());
    }
    private native int native_indexOf(long cppHandle, int value);

    public void erase(int index1, int index2) {
        native_erase(cppHandle, index1, index2);
    }
    private native void native_erase(long cppHandle, int index1, int index2);

    /**
     * Takes another wrapper rather than an enum, so a null source becomes handle 0 instead of
     * throwing.
     */
    public void CopyFrom(protobuf_array_Contact_Phone_PhoneType src) {
        native_CopyFrom(cppHandle, (src != null ? src.getcppHandle() : 0));
    }
    private native void native_CopyFrom(long cppHandle, long src);

    public void clear() {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);

    public void replace(int index, Contact_Phone_PhoneType value) {
        native_replace(cppHandle, index, value.ordinal());
    }
    private native void native_replace(long cppHandle, int index, int value);

    /**
     * Unlike the element reads, splice returns a native array handle. A 0 handle gives null, and
     * any other handle is converted with isFreeSize true, so that array is deleted after copying.
     */
    public Contact_Phone_PhoneType[] splice(int index1, int index2) {
        long retcppHandle = (long)this.native_splice(cppHandle, index1, index2);
        if(retcppHandle == 0)
            return null;
        NXDatatype tempObj =  new NXDatatype(retcppHandle);
        protobuf_array_Contact_Phone_PhoneType tempJObj =  new protobuf_array_Contact_Phone_PhoneType(tempObj);
        return tempJObj.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int index1, int index2);

    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    public Contact_Phone_PhoneType[] nxCPPObjectToJavaArray(boolean isFreeSize)
    {
        // Reads with get, since this class has no getAsValue. One getlength call sizes the array,
        // and the loop test calls getlength again each pass; a length of 3 reads indexes 0 to 2.
        Contact_Phone_PhoneType[] data = new Contact_Phone_PhoneType[getlength()];
        for(int i = 0; i < getlength(); i++)
        {
            data[i] = get(i);
        }
        // With isFreeSize true, the native array is deleted and the handle zeroed once the enum
        // values are copied.
        if(isFreeSize)
        {
            delete();
            setcppHandle(0);
        }
        return data;
    }
    /**
     * Appends in order through pushAsValue. A null data array or a null entry throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(Contact_Phone_PhoneType[] data)
    {
        for(int i = 0; i < data.length; i++)
        {
            pushAsValue(data[i]);
        }
    }
}
