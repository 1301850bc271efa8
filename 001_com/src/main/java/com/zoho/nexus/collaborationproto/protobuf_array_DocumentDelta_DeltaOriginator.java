/*
 * Wraps a native array of DocumentDelta_DeltaOriginator enum values behind a long handle, and
 * every instance operation forwards that handle to a private native method. Enum values cross the
 * boundary as ordinals: writers pass value.ordinal(), and readers turn the returned int back into
 * a constant with DocumentDelta_DeltaOriginator.getEnumFromOrdinal. Java arrays go in through
 * nxJavaArrayToCPPObject, which calls pushAsValue once per element. They come out through
 * nxCPPObjectToJavaArray, which reads each index with get and can then free the native array and
 * zero the handle. splice and the array-taking constructor are built on these two paths.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentDelta_DeltaOriginator
{

    /**
     * Handle that every instance method passes on. It stays 0 after the NXType constructor until
     * setcppHandle supplies one.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public int length;

    /**
     * Adopts the handle already held by datatype; no new native array is created here.
     */
    public protobuf_array_DocumentDelta_DeltaOriginator(NXDatatype datatype) {
        cppHandle = datatype.getcppHandle();
    }

    public protobuf_array_DocumentDelta_DeltaOriginator(NXType type) {
        _nxtype = type;
    }

    public protobuf_array_DocumentDelta_DeltaOriginator() {
        this.cppHandle = init_protobuf_array_DocumentDelta_DeltaOriginator();
    }

    /**
     * Fills a temporary native array with one pushAsValue per element, then hands that temporary's
     * handle to the init overload. A null argument sends 0 instead, while an empty array still
     * sends the temporary's handle.
     */
    public protobuf_array_DocumentDelta_DeltaOriginator(DocumentDelta_DeltaOriginator []originatorArray) {
        long temporaryPtr = 0;
        if (originatorArray != null) {
            protobuf_array_DocumentDelta_DeltaOriginator _java_msg_array_DocumentDelta_DeltaOriginator = new protobuf_array_DocumentDelta_DeltaOriginator();
            _java_msg_array_DocumentDelta_DeltaOriginator.nxJavaArrayToCPPObject(originatorArray);
            temporaryPtr = _java_msg_array_DocumentDelta_DeltaOriginator.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_DocumentDelta_DeltaOriginator(temporaryPtr);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        this.cppHandle = handle;
    }

    private native long init_protobuf_array_DocumentDelta_DeltaOriginator();
    private native long init_protobuf_array_DocumentDelta_DeltaOriginator(long variantCppHandle);
    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long handle) ;
    /**
     * Maps the stored ordinal back to its enum constant through getEnumFromOrdinal.
     */
    public DocumentDelta_DeltaOriginator at(int index) {
        int ordinal = native_at(cppHandle, index);
        return DocumentDelta_DeltaOriginator.getEnumFromOrdinal(ordinal);

    }

    private native int native_at(long cppHandle, int index);

    public DocumentDelta_DeltaOriginator get(int index) {
        int ordinal = native_get(cppHandle, index);
        return DocumentDelta_DeltaOriginator.getEnumFromOrdinal(ordinal);
    }

    private native int native_get(long cppHandle, int index);
    /**
     * value.ordinal() is evaluated before the native call, so a null value throws
     * NullPointerException and nothing is passed.
     */
    public void push(int index, DocumentDelta_DeltaOriginator value) {
        native_push(cppHandle, index, value.ordinal());
    }

    private native void native_push(long cppHandle, int index, int value);
    public void push(DocumentDelta_DeltaOriginator value) {
        native_push(cppHandle, value.ordinal());
    }

    private native void native_push(long cppHandle, int value);
    public void pushAsValue(DocumentDelta_DeltaOriginator value) {
        native_pushAsValue(cppHandle, value.ordinal());
    }

    private native void native_pushAsValue(long cppHandle, int value);
    public void pushAsValue(int index, DocumentDelta_DeltaOriginator value) {
        native_pushAsValue(cppHandle, index, value.ordinal());
    }

    private native void native_pushAsValue(long cppHandle, int index, int value);
    public int indexOf(DocumentDelta_DeltaOriginator value) {
        return native_indexOf(cppHandle, value.ordinal());
    }

    private native int native_indexOf(long cppHandle, int value);
    public void erase(int index, int count) {
        native_erase(cppHandle, index, count);
    }

    private native void native_erase(long cppHandle, int index, int count);
    /**
     * A null source sends handle 0 to the native copy.
     */
    public void CopyFrom(protobuf_array_DocumentDelta_DeltaOriginator value) {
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
    public void replace(int index, DocumentDelta_DeltaOriginator value) {
        native_replace(cppHandle, index, value.ordinal());
    }

    private native void native_replace(long cppHandle, int index, int value);
    /**
     * A returned handle of 0 gives null rather than an empty array. Otherwise the spliced native
     * array is wrapped and converted with delete set, so it is freed once its elements are read.
     */
    public DocumentDelta_DeltaOriginator[] splice(int index, int count) {
        long temporaryPtr = native_splice(cppHandle, index, count);
        if (temporaryPtr == 0) {
            return null;
        }
        NXDatatype tempNXDatatypePtr = new NXDatatype(temporaryPtr);
        protobuf_array_DocumentDelta_DeltaOriginator array = new protobuf_array_DocumentDelta_DeltaOriginator(tempNXDatatypePtr);
        return array.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle, int index, int count);
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Allocates getlength() slots and fills each one from get(i); with a length of 3, indices 0, 1
     * and 2 are read. Freeing waits until after the loop because get needs the live handle.
     */
    public DocumentDelta_DeltaOriginator[] nxCPPObjectToJavaArray(boolean delete) {
        int len = getlength();
        DocumentDelta_DeltaOriginator[] _array = new DocumentDelta_DeltaOriginator[len];
        for (int i=0; i<len; i++) {
            _array[i] = get(i);
        }
        if (delete) {
            delete();
            // Later calls then pass 0 instead of the freed handle; delete() on its own leaves the
            // field unchanged.
            this.cppHandle = 0;
        }

        return _array;
    }

    /**
     * A null array throws NullPointerException at array.length, and so does a null element at
     * ordinal(). Elements go through the index-free pushAsValue in order from 0 to len-1.
     */
    public void nxJavaArrayToCPPObject(DocumentDelta_DeltaOriginator[] array) {
        int len = array.length;
        for (int i = 0; i < len; i++) {
            pushAsValue(array[i]);
        }
    }

}
