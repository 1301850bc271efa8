/*
 * Gives Java access to a native array of Contact_Phone objects that is held only as a long handle.
 * Every public operation forwards the handle to a matching private native method. An element is
 * referenced by its own handle: a null argument becomes 0, and a 0 result becomes null. The
 * value-style methods call WrapJObjectToCpp before sending an element and
 * NXPopulateCPPToJObject(true) after reading one, while at, get, push, indexOf and replace pass
 * bare handles. Whole-array conversion in either direction goes element by element through those
 * value methods.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Contact_Phone{

    /**
     * Native array handle shared by every method. It stays 0 when built through the NXType
     * constructor and is reset to 0 after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
	private NXType _nxtype = NXType.PTR;    public int length;

    /**
     * Takes over the handle from an existing NXDatatype; no new native array is created.
     */
    public protobuf_array_Contact_Phone(NXDatatype cpp) {
        cppHandle = cpp.getcppHandle();
    }

    /**
     * Sets only the type tag and leaves cppHandle at 0.
     */
    public protobuf_array_Contact_Phone(NXType value) { _nxtype = value; }
    public protobuf_array_Contact_Phone() {
        cppHandle = init_protobuf_array_Contact_Phone();
    }
    /**
     * The elements are first pushed into a temporary wrapper created by the no-argument
     * constructor. That wrapper's handle is then given to the one-argument native init, and a null
     * array gives 0.
     */
    public protobuf_array_Contact_Phone(Contact_Phone[] value) {
        long valueHandle = 0;
        if(value != null)
        {
            protobuf_array_Contact_Phone tempJObj =  new protobuf_array_Contact_Phone();
            tempJObj.nxJavaArrayToCPPObject(value);
            valueHandle = tempJObj.getcppHandle();
        }
        cppHandle = init_protobuf_array_Contact_Phone(valueHandle);
    }

    public long getcppHandle() { return cppHandle; }
    public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }
    private native long init_protobuf_array_Contact_Phone();
	private native long init_protobuf_array_Contact_Phone(long cppHandle);
    
    /**
     * Each call goes to the native side, so the count is current after pushes or erases.
     */
    public int getlength() {
        return this.native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    public Contact_Phone at(int index) {
        long retcppHandle = (long)this.native_at(cppHandle, index);
        if(retcppHandle == 0)
            return null;
        NXDatatype tempObj =  new NXDatatype(retcppHandle);
        Contact_Phone tempJObj =  new Contact_Phone(tempObj);
        return tempJObj;
    }
    private native long native_at(long cppHandle,int index);

    /**
     * Same Java steps as at: a 0 handle gives null, and otherwise the element is wrapped without
     * being populated.
     */
    public Contact_Phone get(int index) {
        long retcppHandle = (long)this.native_get(cppHandle, index);
        if(retcppHandle == 0)
            return null;
        NXDatatype tempObj =  new NXDatatype(retcppHandle);
        Contact_Phone tempJObj =  new Contact_Phone(tempObj);
        return tempJObj;
    }
    private native long native_get(long cppHandle,int index);

    /**
     * The element wrapper is filled from native data through NXPopulateCPPToJObject(true) before
     * it is returned; at and get skip this.
     */
    public Contact_Phone getAsValue(int index) {
        long retcppHandle = (long)this.native_getAsValue(cppHandle, index);
        if(retcppHandle == 0)
            return null;
        NXDatatype tempObj =  new NXDatatype(retcppHandle);
        Contact_Phone tempJObj =  new Contact_Phone(tempObj);
        tempJObj.NXPopulateCPPToJObject(true);
        return tempJObj;
    }
    private native long native_getAsValue(long cppHandle,int index);

    public void push(int index, Contact_Phone value) {
        native_push(cppHandle, index, (value != null ? value.getcppHandle() : 0));
    }
    private native void native_push(long cppHandle, int index, long value);

    public void push(Contact_Phone value) {
        native_push(cppHandle, (value != null ? value.getcppHandle() : 0));
    }
    private native void native_push(long cppHandle, long value);

    /**
     * The element is synced with WrapJObjectToCpp before its handle is taken, and a null element
     * is sent as handle 0 without that call.
     */
    public void pushAsValue(Contact_Phone value) {
        if(value != null)
            value.WrapJObjectToCpp();
        native_pushAsValue(cppHandle, (value != null ? value.getcppHandle() : 0));
    }
    private native void native_pushAsValue(long cppHandle, long value);

    public void pushAsValue(int index, Contact_Phone value) {
        if(value != null)
            value.WrapJObjectToCpp();
        native_pushAsValue(cppHandle, index, (value != null ? value.getcppHandle() : 0));
    }
    private native void native_pushAsValue(long cppHandle, int index, long value);

    public int indexOf(Contact_Phone value) {
        return native_indexOf(cppHandle, (value != null ? value.getcppHandle() : 0));
    }
    private native int native_indexOf(long cppHandle, long value);

    public void erase(int index1, int index2) {
        native_erase(cppHandle, index1, index2);
    }
    private native void native_erase(long cppHandle, int index1, int index2);

    /**
     * A null source is passed to the native side as handle 0.
     */
    public void CopyFrom(protobuf_array_Contact_Phone src) {
        native_CopyFrom(cppHandle, (src != null ? src.getcppHandle() : 0));
    }
    private native void native_CopyFrom(long cppHandle, long src);

    public void clear() {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);

    public void replace(int index, Contact_Phone value) {
        native_replace(cppHandle, index, (value != null ? value.getcppHandle() : 0));
    }
    private native void native_replace(long cppHandle, int index, long value);

    /**
     * The native side hands back a new array handle, or 0 for null. Converting it with isFreeSize
     * true deletes that native array after its elements are copied out.
     */
    public Contact_Phone[] splice(int index1, int index2) {
        long retcppHandle = (long)this.native_splice(cppHandle, index1, index2);
        if(retcppHandle == 0)
            return null;
        NXDatatype tempObj =  new NXDatatype(retcppHandle);
        protobuf_array_Contact_Phone tempJObj =  new protobuf_array_Contact_Phone(tempObj);
        return tempJObj.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int index1, int index2);

    /**
     * Does not reset cppHandle; only nxCPPObjectToJavaArray follows delete with setcppHandle(0).
     */
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    public Contact_Phone[] nxCPPObjectToJavaArray(boolean isFreeSize)
    {
        // Sized by one getlength call, with getlength called again on each loop test. With 2
        // elements, getAsValue(0) and getAsValue(1) fill the array.
        Contact_Phone[] data = new Contact_Phone[getlength()];
        for(int i = 0; i < getlength(); i++)
        {
            data[i] = getAsValue(i);
        }
        // When isFreeSize is true, the native array is deleted and the handle zeroed after the
        // copy, so the returned Java objects are all that remain of this wrapper's data.
        if(isFreeSize)
        {
            delete();
            setcppHandle(0);
        }
        return data;
    }
    /**
     * Appends in array order through pushAsValue, with nulls sent as 0; a null data array throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(Contact_Phone[] data)
    {
        for(int i = 0; i < data.length; i++)
        {
            pushAsValue(data[i]);
        }
    }
}
