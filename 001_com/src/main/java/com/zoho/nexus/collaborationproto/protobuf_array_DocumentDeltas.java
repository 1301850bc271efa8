/*
 * Wraps a native array of DocumentDeltas messages behind a long handle, and each operation
 * forwards that handle to a private native method. Elements cross the boundary as handles. push,
 * replace and indexOf pass an element's handle as it stands, while pushAsValue first calls
 * WrapJObjectToCpp on the element. Reads wrap a returned handle in a new DocumentDeltas through
 * NXDatatype, and getAsValue also calls NXPopulateCPPToJObject(true) on it. nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray move whole Java arrays across using the AsValue forms. A null
 * argument is sent as handle 0, and a returned 0 becomes null.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentDeltas
{

    /**
     * Handle passed to every native call. It is 0 after the NXType constructor until setcppHandle
     * sets it, and 0 after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public int length;

    /**
     * Adopts the handle carried by datatype without creating a native array.
     */
    public protobuf_array_DocumentDeltas(NXDatatype datatype) {
        cppHandle = datatype.getcppHandle();
    }

    public protobuf_array_DocumentDeltas(NXType type) {
        _nxtype = type;
    }

    public protobuf_array_DocumentDeltas() {
        this.cppHandle = init_protobuf_array_DocumentDeltas();
    }

    /**
     * Builds a temporary native array by pushAsValue of each element and passes its handle to the
     * init overload. A null argument passes 0 instead.
     */
    public protobuf_array_DocumentDeltas(DocumentDeltas []deltasArray) {
        long temporaryPtr = 0;
        if (deltasArray != null) {
            protobuf_array_DocumentDeltas _java_msg_array_DocumentDeltas = new protobuf_array_DocumentDeltas();
            _java_msg_array_DocumentDeltas.nxJavaArrayToCPPObject(deltasArray);
            temporaryPtr = _java_msg_array_DocumentDeltas.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_DocumentDeltas(temporaryPtr);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        this.cppHandle = handle;
    }

    private native long init_protobuf_array_DocumentDeltas();
    private native long init_protobuf_array_DocumentDeltas(long variantCppHandle);
    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long handle) ;
    /**
     * Wraps the returned handle directly, without the NXPopulateCPPToJObject step that getAsValue
     * adds.
     */
    public DocumentDeltas at(int index) {
        long temporaryPtr = native_at(cppHandle, index);
        if (temporaryPtr == 0) {
            return null;
        }
        NXDatatype tempNXDatatypePtr = new NXDatatype(temporaryPtr);
        DocumentDeltas variantPtr = new DocumentDeltas(tempNXDatatypePtr);
        return variantPtr;
    }

    private native long native_at(long cppHandle, int index);
    public DocumentDeltas get(int index) {
        long temporaryPtr = native_get(cppHandle, index);
        if (temporaryPtr == 0) {
            return null;
        }
        NXDatatype tempNXDatatypePtr = new NXDatatype(temporaryPtr);
        DocumentDeltas variantPtr = new DocumentDeltas(tempNXDatatypePtr);
        return variantPtr;
    }

    private native long native_get(long cppHandle, int index);
    /**
     * Unlike get, the wrapper gets NXPopulateCPPToJObject(true) before it is returned. This is the
     * form nxCPPObjectToJavaArray uses for each slot.
     */
    public DocumentDeltas getAsValue(int index) {
        long temporaryPtr = native_getAsValue(cppHandle, index);
        if (temporaryPtr == 0) {
            return null;
        }
        NXDatatype tempNXDatatypePtr = new NXDatatype(temporaryPtr);
        DocumentDeltas variantPtr = new DocumentDeltas(tempNXDatatypePtr);
        variantPtr.NXPopulateCPPToJObject(true);
        return variantPtr;
    }

    private native long native_getAsValue(long cppHandle, int index);

    /**
     * Sends value's current handle with no WrapJObjectToCpp call, unlike pushAsValue.
     */
    public void push(int index, DocumentDeltas value) {
        long temporaryPtr = 0;
        if (value != null) {
            temporaryPtr = value.getcppHandle();
        }
        native_push(cppHandle, index, temporaryPtr);
    }

    private native void native_push(long cppHandle, int index, long valuePtr);
    public void push(DocumentDeltas value) {
        long temporaryPtr = 0;
        if (value != null) {
            temporaryPtr = value.getcppHandle();
        }
        native_push(cppHandle, temporaryPtr);
    }

    private native void native_push(long cppHandle, long valuePtr);
    /**
     * WrapJObjectToCpp runs before the handle is read, so whatever handle that call leaves on
     * value is the one sent. A null value skips both steps and sends 0.
     */
    public void pushAsValue(DocumentDeltas value) {
        long temporaryPtr = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            temporaryPtr = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, temporaryPtr);
    }

    private native void native_pushAsValue(long cppHandle, long valuePtr);
    public void pushAsValue(int index, DocumentDeltas value) {
        long temporaryPtr = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            temporaryPtr = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, temporaryPtr);
    }

    private native void native_pushAsValue(long cppHandle, int index, long valuePtr);

    /**
     * Lookup is by handle, so the result depends on which native object value currently wraps.
     */
    public int indexOf(DocumentDeltas value) {
        long temporaryPtr = 0;
        if (value != null) {
            temporaryPtr = value.getcppHandle();
        }
        return native_indexOf(cppHandle, temporaryPtr);
    }

    private native int native_indexOf(long cppHandle, long valuePtr);
    public void erase(int index, int count) {
        native_erase(cppHandle, index, count);
    }

    private native void native_erase(long cppHandle, int index, int count);
    public void CopyFrom(protobuf_array_DocumentDeltas value) {
        long temporaryPtr = 0;
        if (value != null) {
            temporaryPtr = value.getcppHandle();
        }
        native_CopyFrom(cppHandle, temporaryPtr);
    }

    private native void native_CopyFrom(long cppHandle, long valuePtr);
    public void clear() {
        native_clear(cppHandle);
    }

    private native void native_clear(long cppHandle);
    public void replace(int index, DocumentDeltas value) {
        long temporaryPtr = 0;
        if (value != null) {
            temporaryPtr = value.getcppHandle();
        }
        native_replace(cppHandle, index, temporaryPtr);
    }

    private native void native_replace(long cppHandle, int index, long valuePtr);
    /**
     * Returns null when the native splice yields 0. Otherwise the result is wrapped and converted
     * with delete set, freeing that temporary native array after its elements are copied out.
     */
    public DocumentDeltas[] splice(int index, int count) {
        long temporaryPtr = native_splice(cppHandle, index, count);
        if (temporaryPtr == 0) {
            return null;
        }
        NXDatatype tempNXDatatypePtr = new NXDatatype(temporaryPtr);
        protobuf_array_DocumentDeltas array = new protobuf_array_DocumentDeltas(tempNXDatatypePtr);
        return array.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle, int index, int count);
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Reads every index through getAsValue into an array of getlength() slots, so a handle of 0 at
     * index i leaves slot i null. The native array is deleted only after the loop, while its
     * elements can still be read.
     */
    public DocumentDeltas[] nxCPPObjectToJavaArray(boolean delete) {
        int len = getlength();
        DocumentDeltas[] _array = new DocumentDeltas[len];
        for (int i=0; i<len; i++) {
            _array[i] = getAsValue(i);
        }
        if (delete) {
            delete();
            // Zeroing keeps later calls from reusing the freed handle, which delete() alone does
            // not do.
            this.cppHandle = 0;
        }

        return _array;
    }

    /**
     * A null array throws NullPointerException at array.length. A null element reaches pushAsValue
     * and is sent as handle 0.
     */
    public void nxJavaArrayToCPPObject(DocumentDeltas[] array) {
        int len = array.length;
        for (int i = 0; i < len; i++) {
            pushAsValue(array[i]);
        }
    }
}
