/*
 * Wraps a native array of Value_ValueMeta_Status enum constants behind a long handle, and forwards
 * each array operation to a private native method. Elements cross the boundary as int ordinals
 * rather than handles. Writes send ordinal(), and reads turn the returned int back into a constant
 * through Value_ValueMeta_Status.getEnumFromOrdinal. Because ordinal() is a constant's position in
 * the enum declaration, reordering the constants changes which ints are stored. Bulk conversion
 * uses get and pushAsValue, and splice converts its native result with release set.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Value_ValueMeta_Status {

    /**
     * Handle passed to every native call; 0 after the NXType constructor and after
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    public protobuf_array_Value_ValueMeta_Status(NXDatatype wrapper) {
        this.cppHandle = wrapper.getcppHandle();
    }

    /**
     * Sets the type only, leaving cppHandle at its default of 0.
     */
    public protobuf_array_Value_ValueMeta_Status(NXType nxtype) {
        this._nxtype = nxtype;
    }

    public protobuf_array_Value_ValueMeta_Status() {
        this.cppHandle = init_protobuf_array_Value_ValueMeta_Status();
    }

    /**
     * Pushes each constant's ordinal into a temporary native array, in order, and seeds this
     * instance from its handle; a null argument seeds from 0.
     */
    public protobuf_array_Value_ValueMeta_Status(Value_ValueMeta_Status[] objectArray) {
        long nxDatatypehandle = 0;
        if(objectArray != null) {
            protobuf_array_Value_ValueMeta_Status nxjarray = new protobuf_array_Value_ValueMeta_Status();
            nxjarray.nxJavaArrayToCPPObject(objectArray);
            nxDatatypehandle = nxjarray.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_Value_ValueMeta_Status(nxDatatypehandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long inHandle) {
        cppHandle = inHandle;
    }


    private native long init_protobuf_array_Value_ValueMeta_Status();
    private native long init_protobuf_array_Value_ValueMeta_Status(long inHandle );

    public int getlength() {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

/**
 * Converts the int from native_at back to a constant with getEnumFromOrdinal; get does the same
 * through native_get.
 */
public Value_ValueMeta_Status at(int index)  {
    return Value_ValueMeta_Status.getEnumFromOrdinal(native_at(cppHandle, index));
}
private native int native_at(long cppHandle, int index);
public Value_ValueMeta_Status get(int index)  {
    return Value_ValueMeta_Status.getEnumFromOrdinal(native_get(cppHandle, index));
}
private native int native_get(long cppHandle, int index);
/**
 * Calling ordinal() on a null argument throws NullPointerException before native code is reached;
 * the same holds for the other push, pushAsValue, indexOf and replace methods here.
 */
public void push(int index, Value_ValueMeta_Status inputValueMeta_Status)  {
    native_push(cppHandle, index, inputValueMeta_Status.ordinal());
}
private native void native_push(long cppHandle, int index, int inputValueMeta_Status);
public void push(Value_ValueMeta_Status inputValueMeta_Status)  {
    native_push(cppHandle, inputValueMeta_Status.ordinal());
}
private native void native_push(long cppHandle, int inputValueMeta_Status);
/**
 * Sends the ordinal directly; unlike object arrays there is no WrapJObjectToCpp step, so this
 * differs from push only in the native method called.
 */
public void pushAsValue(Value_ValueMeta_Status inputValueMeta_Status)  {
    native_pushAsValue(cppHandle, inputValueMeta_Status.ordinal());
}
private native void native_pushAsValue(long cppHandle, int inputValueMeta_Status);
public void pushAsValue(int index, Value_ValueMeta_Status inputValueMeta_Status)  {
    native_pushAsValue(cppHandle, index, inputValueMeta_Status.ordinal());
}
private native void native_pushAsValue(long cppHandle, int index, int inputValueMeta_Status);
public int indexOf(Value_ValueMeta_Status inputValueMeta_Status)  {
    return native_indexOf(cppHandle, inputValueMeta_Status.ordinal());
}
private native int native_indexOf(long cppHandle, int inputValueMeta_Status);

    public void erase(int i, int j) {
        native_erase(cppHandle, i, j);
    }
    private native void native_erase(long cppHandle, int i, int j);

    /**
     * A null source is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_Value_ValueMeta_Status input) {
        long nxnativewrapper = 0;

        if (input != null) {
            nxnativewrapper = input.getcppHandle();
        }


        native_CopyFrom(cppHandle, nxnativewrapper);
    }
    private native void native_CopyFrom(long cppHandle, long nxnativewrapper);

    public void clear() {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);
public void replace(int index, Value_ValueMeta_Status newValue)  {
    native_replace(cppHandle, index, newValue.ordinal());
}
private native void native_replace(long cppHandle, int index, int newValue);

/**
 * Converts the spliced native result and deletes it after its elements are copied out; a 0 result
 * returns null.
 */
public Value_ValueMeta_Status[] splice(int index, int length) {
        long nativeOutputHandle = native_splice(cppHandle, index, length);
        Value_ValueMeta_Status[] javaObjectOutput = null;

        if(nativeOutputHandle != 0) {
            NXDatatype wrapper = new NXDatatype(nativeOutputHandle) ;
            protobuf_array_Value_ValueMeta_Status output = new protobuf_array_Value_ValueMeta_Status(wrapper);
            javaObjectOutput = output.nxCPPObjectToJavaArray(true);
        }
         
        return javaObjectOutput;
    }
    private native long native_splice(long cppHandle, int index, int length);

    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);


    /**
     * Reads each slot with get, because plain ordinals need no extra populate step. Length 2 with
     * true fills slots 0 and 1, then deletes and zeroes cppHandle.
     */
    public Value_ValueMeta_Status[] nxCPPObjectToJavaArray(boolean releaseCPPObject) {
    	
        Value_ValueMeta_Status[] javaObjectOutput = new Value_ValueMeta_Status[getlength()];

        for (int i = 0; i < getlength(); i++) {
            javaObjectOutput[i] = get(i);
        }

        if (releaseCPPObject) {
            delete();
            cppHandle = 0;
        }

        return javaObjectOutput;
    }

    /**
     * A null array or null element throws NullPointerException, the element case coming from
     * ordinal() in pushAsValue.
     */
    public void nxJavaArrayToCPPObject(Value_ValueMeta_Status[] input) {
        for (int i = 0; i < input.length; i++) {
            pushAsValue(input[i]);
        }
    }
}
