/*
 * Wraps a native array of VerticalAlignType enum constants behind a long handle, and passes each
 * operation to a private native method. Values travel as int ordinals. ordinal() supplies them on
 * writes, and VerticalAlignType.getEnumFromOrdinal maps returned ints back to constants on reads,
 * so the stored ints follow the enum's declaration order. The array constructor fills a temporary
 * native array with pushAsValue. splice and nxCPPObjectToJavaArray copy native contents out with
 * get and may delete the native array afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_VerticalAlignType {

    /**
     * Handle used by every native call; left at 0 by the NXType constructor and zeroed after a
     * releasing nxCPPObjectToJavaArray.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    public protobuf_array_VerticalAlignType(NXDatatype wrapper) {
        this.cppHandle = wrapper.getcppHandle();
    }

    /**
     * Only the type is recorded; no native array is created, so cppHandle stays 0.
     */
    public protobuf_array_VerticalAlignType(NXType nxtype) {
        this._nxtype = nxtype;
    }

    public protobuf_array_VerticalAlignType() {
        this.cppHandle = init_protobuf_array_VerticalAlignType();
    }

    /**
     * Each constant's ordinal is pushed in order into a temporary native array whose handle then
     * seeds this one; null seeds from 0.
     */
    public protobuf_array_VerticalAlignType(VerticalAlignType[] objectArray) {
        long nxDatatypehandle = 0;
        if(objectArray != null) {
            protobuf_array_VerticalAlignType nxjarray = new protobuf_array_VerticalAlignType();
            nxjarray.nxJavaArrayToCPPObject(objectArray);
            nxDatatypehandle = nxjarray.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_VerticalAlignType(nxDatatypehandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long inHandle) {
        cppHandle = inHandle;
    }


    private native long init_protobuf_array_VerticalAlignType();
    private native long init_protobuf_array_VerticalAlignType(long inHandle );

    public int getlength() {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

/**
 * The int returned by native_at becomes a constant through getEnumFromOrdinal; get follows the
 * same path through native_get.
 */
public VerticalAlignType at(int index)  {
    return VerticalAlignType.getEnumFromOrdinal(native_at(cppHandle, index));
}
private native int native_at(long cppHandle, int index);
public VerticalAlignType get(int index)  {
    return VerticalAlignType.getEnumFromOrdinal(native_get(cppHandle, index));
}
private native int native_get(long cppHandle, int index);
/**
 * A null constant throws NullPointerException from ordinal(), as it does in every other write,
 * indexOf and replace here.
 */
public void push(int index, VerticalAlignType inputVerticalAlignType)  {
    native_push(cppHandle, index, inputVerticalAlignType.ordinal());
}
private native void native_push(long cppHandle, int index, int inputVerticalAlignType);
public void push(VerticalAlignType inputVerticalAlignType)  {
    native_push(cppHandle, inputVerticalAlignType.ordinal());
}
private native void native_push(long cppHandle, int inputVerticalAlignType);
/**
 * The ordinal goes straight to native_pushAsValue, with no wrapping step, since enum constants
 * hold no native handle.
 */
public void pushAsValue(VerticalAlignType inputVerticalAlignType)  {
    native_pushAsValue(cppHandle, inputVerticalAlignType.ordinal());
}
private native void native_pushAsValue(long cppHandle, int inputVerticalAlignType);
public void pushAsValue(int index, VerticalAlignType inputVerticalAlignType)  {
    native_pushAsValue(cppHandle, index, inputVerticalAlignType.ordinal());
}
private native void native_pushAsValue(long cppHandle, int index, int inputVerticalAlignType);
public int indexOf(VerticalAlignType inputVerticalAlignType)  {
    return native_indexOf(cppHandle, inputVerticalAlignType.ordinal());
}
private native int native_indexOf(long cppHandle, int inputVerticalAlignType);

    public void erase(int i, int j) {
        native_erase(cppHandle, i, j);
    }
    private native void native_erase(long cppHandle, int i, int j);

    /**
     * A null source reaches native code as handle 0.
     */
    public void CopyFrom(protobuf_array_VerticalAlignType input) {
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
public void replace(int index, VerticalAlignType newValue)  {
    native_replace(cppHandle, index, newValue.ordinal());
}
private native void native_replace(long cppHandle, int index, int newValue);

/**
 * Wraps the spliced native result, copies it out with release set so it is deleted afterwards, and
 * returns null for a 0 result.
 */
public VerticalAlignType[] splice(int index, int length) {
        long nativeOutputHandle = native_splice(cppHandle, index, length);
        VerticalAlignType[] javaObjectOutput = null;

        if(nativeOutputHandle != 0) {
            NXDatatype wrapper = new NXDatatype(nativeOutputHandle) ;
            protobuf_array_VerticalAlignType output = new protobuf_array_VerticalAlignType(wrapper);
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
     * Each slot is read with get before any delete, since the reads need the native array. With
     * length 3 and false: slots 0 to 2 are filled and the handle is kept.
     */
    public VerticalAlignType[] nxCPPObjectToJavaArray(boolean releaseCPPObject) {
    	
        VerticalAlignType[] javaObjectOutput = new VerticalAlignType[getlength()];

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
     * A null array throws at input.length, and a null element throws from ordinal() in
     * pushAsValue.
     */
    public void nxJavaArrayToCPPObject(VerticalAlignType[] input) {
        for (int i = 0; i < input.length; i++) {
            pushAsValue(input[i]);
        }
    }
}
