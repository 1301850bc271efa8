/*
 * Wraps a native array of DocumentOperation messages behind a long handle, passing that handle and
 * the call's arguments to a matching private native method. Each element travels as its own
 * handle. Plain push, replace and indexOf send the element's handle unchanged, whereas the AsValue
 * writers call WrapJObjectToCpp first. at and get wrap a returned handle in a fresh
 * DocumentOperation, and getAsValue also calls NXPopulateCPPToJObject(true) on it.
 * nxJavaArrayToCPPObject loops pushAsValue over a Java array, and nxCPPObjectToJavaArray loops
 * getAsValue and can free the native side. Null inputs become handle 0, and a returned 0 becomes
 * null.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentOperation
{

    /**
     * Native handle used by all instance methods. Only the no-argument and array constructors
     * create a native array here; the NXDatatype constructor adopts one.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public int length;

    public protobuf_array_DocumentOperation(NXDatatype datatype) {
        cppHandle = datatype.getcppHandle();
    }

    /**
     * Sets only the type field, so cppHandle keeps its default of 0 until setcppHandle is called.
     */
    public protobuf_array_DocumentOperation(NXType type) {
        _nxtype = type;
    }

    public protobuf_array_DocumentOperation() {
        this.cppHandle = init_protobuf_array_DocumentOperation();
    }

    /**
     * Copies the Java elements into a temporary native array, then passes that array's handle to
     * the init overload. A null argument sends 0.
     */
    public protobuf_array_DocumentOperation(DocumentOperation []operationArray) {
        long temporaryPtr = 0;
        if (operationArray != null) {
            protobuf_array_DocumentOperation _java_msg_array_DocumentOperation = new protobuf_array_DocumentOperation();
            _java_msg_array_DocumentOperation.nxJavaArrayToCPPObject(operationArray);
            temporaryPtr = _java_msg_array_DocumentOperation.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_DocumentOperation(temporaryPtr);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        this.cppHandle = handle;
    }

    private native long init_protobuf_array_DocumentOperation();
    private native long init_protobuf_array_DocumentOperation(long variantCppHandle);
    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long handle) ;
    public DocumentOperation at(int index) {
        long temporaryPtr = native_at(cppHandle, index);
        if (temporaryPtr == 0) {
            return null;
        }
        NXDatatype tempNXDatatypePtr = new NXDatatype(temporaryPtr);
        DocumentOperation variantPtr = new DocumentOperation(tempNXDatatypePtr);
        return variantPtr;
    }

    private native long native_at(long cppHandle, int index);
    /**
     * A returned handle of 0 gives null; otherwise a new wrapper is made around the returned
     * handle on each call.
     */
    public DocumentOperation get(int index) {
        long temporaryPtr = native_get(cppHandle, index);
        if (temporaryPtr == 0) {
            return null;
        }
        NXDatatype tempNXDatatypePtr = new NXDatatype(temporaryPtr);
        DocumentOperation variantPtr = new DocumentOperation(tempNXDatatypePtr);
        return variantPtr;
    }

    private native long native_get(long cppHandle, int index);
    /**
     * Adds NXPopulateCPPToJObject(true) on the new wrapper before returning it, which get does not
     * do.
     */
    public DocumentOperation getAsValue(int index) {
        long temporaryPtr = native_getAsValue(cppHandle, index);
        if (temporaryPtr == 0) {
            return null;
        }
        NXDatatype tempNXDatatypePtr = new NXDatatype(temporaryPtr);
        DocumentOperation variantPtr = new DocumentOperation(tempNXDatatypePtr);
        variantPtr.NXPopulateCPPToJObject(true);
        return variantPtr;
    }

    private native long native_getAsValue(long cppHandle, int index);

    public void push(int index, DocumentOperation value) {
        long temporaryPtr = 0;
        if (value != null) {
            temporaryPtr = value.getcppHandle();
        }
        native_push(cppHandle, index, temporaryPtr);
    }

    private native void native_push(long cppHandle, int index, long valuePtr);
    public void push(DocumentOperation value) {
        long temporaryPtr = 0;
        if (value != null) {
            temporaryPtr = value.getcppHandle();
        }
        native_push(cppHandle, temporaryPtr);
    }

    private native void native_push(long cppHandle, long valuePtr);
    /**
     * The element's handle is read after WrapJObjectToCpp, so the handle that call leaves is the
     * one the native side receives. A null value sends 0 without calling it.
     */
    public void pushAsValue(DocumentOperation value) {
        long temporaryPtr = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            temporaryPtr = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, temporaryPtr);
    }

    private native void native_pushAsValue(long cppHandle, long valuePtr);
    public void pushAsValue(int index, DocumentOperation value) {
        long temporaryPtr = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            temporaryPtr = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, temporaryPtr);
    }

    private native void native_pushAsValue(long cppHandle, int index, long valuePtr);

    public int indexOf(DocumentOperation value) {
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
    /**
     * A null source sends handle 0 to native_CopyFrom.
     */
    public void CopyFrom(protobuf_array_DocumentOperation value) {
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
    /**
     * The element's handle goes over as is, with no WrapJObjectToCpp step.
     */
    public void replace(int index, DocumentOperation value) {
        long temporaryPtr = 0;
        if (value != null) {
            temporaryPtr = value.getcppHandle();
        }
        native_replace(cppHandle, index, temporaryPtr);
    }

    private native void native_replace(long cppHandle, int index, long valuePtr);
    /**
     * Returns null for a native result of 0. A nonzero result is wrapped and converted with delete
     * set, so the spliced native array is freed after copying.
     */
    public DocumentOperation[] splice(int index, int count) {
        long temporaryPtr = native_splice(cppHandle, index, count);
        if (temporaryPtr == 0) {
            return null;
        }
        NXDatatype tempNXDatatypePtr = new NXDatatype(temporaryPtr);
        protobuf_array_DocumentOperation array = new protobuf_array_DocumentOperation(tempNXDatatypePtr);
        return array.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle, int index, int count);
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * With getlength() returning 2, slots 0 and 1 are filled by getAsValue before anything is
     * freed, since reading needs the live handle. Any slot whose native handle is 0 stays null.
     */
    public DocumentOperation[] nxCPPObjectToJavaArray(boolean delete) {
        int len = getlength();
        DocumentOperation[] _array = new DocumentOperation[len];
        for (int i=0; i<len; i++) {
            _array[i] = getAsValue(i);
        }
        if (delete) {
            delete();
            // Clearing the field means a later call passes 0 rather than the freed handle.
            // delete() by itself keeps the old value.
            this.cppHandle = 0;
        }

        return _array;
    }

    /**
     * A null array throws NullPointerException at array.length. Null elements are sent as handle 0
     * by pushAsValue.
     */
    public void nxJavaArrayToCPPObject(DocumentOperation[] array) {
        int len = array.length;
        for (int i = 0; i < len; i++) {
            pushAsValue(array[i]);
        }
    }
}
