/*
 * Exposes a native array of SelectClause values to Java through a long handle that each method
 * hands to a matching native method. Elements are passed as their own handles, with 0 standing for
 * null going in and coming out. getAsValue and pushAsValue sync each element's Java fields with
 * native memory, while at, get, push and replace move handles only. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert complete arrays and are used by the array constructor and by
 * splice.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SelectClause {

    private NXType _nxtype = NXType.PTR;
    private long cppHandle;
    public int length;

    public protobuf_array_SelectClause(NXDatatype obj) {
        cppHandle = obj.getcppHandle();
    }

    /**
     * Stores the type but allocates no native array, leaving cppHandle 0 until setcppHandle is
     * called.
     */
    public protobuf_array_SelectClause(NXType _nxtype) {
        this._nxtype = _nxtype;
    }

    public protobuf_array_SelectClause() {
        cppHandle = init_protobuf_array_SelectClause();
    }

    /**
     * Pushes every element by value into a temporary native array, then hands that handle to the
     * one-argument native init; null hands over 0.
     */
    public protobuf_array_SelectClause(SelectClause[] javaarray) {
        long temphandle = 0;
        if (javaarray != null) {
            protobuf_array_SelectClause obj = new protobuf_array_SelectClause();
            obj.nxJavaArrayToCPPObject(javaarray);
            temphandle = obj.getcppHandle();
        }
        cppHandle = init_protobuf_array_SelectClause(temphandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_SelectClause();

    private native long init_protobuf_array_SelectClause(long structhandle);

    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cpphandle);

    /**
     * Wraps the handle without copying native fields into Java, unlike getAsValue; a 0 handle
     * becomes null.
     */
    public SelectClause at(int index) {
        long handle = native_at(cppHandle, index);
        if (handle == 0) {
            return null;
        }
        else {
            NXDatatype obj = new NXDatatype(handle);
            return new SelectClause(obj);
        }
    }

    private native long native_at(long cpphandle, int index);

    public SelectClause get(int index) {
        long handle = native_get(cppHandle, index);
        if (handle == 0) {
            return null;
        }
        else {
            NXDatatype obj = new NXDatatype(handle);
            return new SelectClause(obj);
        }
    }

    private native long native_get(long cpphandle, int index);

    /**
     * Copies native field values into the Java object with NXPopulateCPPToJObject(true); a 0
     * handle returns null first.
     */
    public SelectClause getAsValue(int index) {
        long cpphandle = native_getAsValue(cppHandle, index);
        if (cpphandle == 0) {
            return null;
        }
        NXDatatype obj = new NXDatatype(cpphandle);
        SelectClause val = new SelectClause(obj);
        val.NXPopulateCPPToJObject(true);
        return val;
    }

    private native long native_getAsValue(long cpphandle, int index);

    public void push(int index, SelectClause newelement) {
        long handle = 0;
        if (newelement != null) {
            handle = newelement.getcppHandle();
        }
        native_push(cppHandle, index, handle);
    }

    private native void native_push(long cpphandle, int index, long newelement);

    /**
     * Uses the element's existing handle without WrapJObjectToCpp, so unwritten Java-side changes
     * are not sent; null sends 0.
     */
    public void push(SelectClause newelement) {
        long handle = 0;
        if (newelement != null) {
            handle = newelement.getcppHandle();
        }
        native_push(cppHandle, handle);
    }

    private native void native_push(long cpphandle, long newelement);

    public void pushAsValue(SelectClause newelement) {
        long handle = 0;
        if (newelement != null) {
            newelement.WrapJObjectToCpp();
            handle = newelement.getcppHandle();
        }
        native_pushAsValue(cppHandle, handle);
    }

    private native void native_pushAsValue(long cpphandle, long newelement);

    /**
     * WrapJObjectToCpp comes first so the inserted handle carries the element's Java field values;
     * null inserts 0.
     */
    public void pushAsValue(int index, SelectClause newelement) {
        long handle = 0;
        if (newelement != null) {
            newelement.WrapJObjectToCpp();
            handle = newelement.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, handle);
    }

    private native void native_pushAsValue(long cpphandle, int index, long newelement);

    public int indexOf(SelectClause value) {
        long val = 0;
        if (value != null) {
            val = value.getcppHandle();
        }
        int index = native_indexOf(cppHandle, val);
        return index;
    }

    private native int native_indexOf(long cpphandle, long cppval);

    public void erase(int index, int length) {
        native_erase(cppHandle, index, length);
    }

    private native void native_erase(long cpphandle, int index, int length);

    public void CopyFrom(protobuf_array_SelectClause from) {
        long handle = 0;
        if (from != null) {
            handle = from.getcppHandle();
        }
        native_CopyFrom(cppHandle, handle);
    }

    private native void native_CopyFrom(long cpphandle, long from);

    public void clear() {
        native_clear(cppHandle);
    }

    private native void native_clear(long cpphandle);

    public void replace(int index, SelectClause value) {
        long handle = 0;
        if (value != null) {
            handle = value.getcppHandle();
        }
        native_replace(cppHandle, index, handle);
    }

    private native void native_replace(long cpphandle, int index, long value);

    /**
     * A 0 handle from native_splice returns null; otherwise the returned native array is copied
     * out and deleted by nxCPPObjectToJavaArray(true).
     */
    public SelectClause[] splice(int index, int length) {
        long temphandle = native_splice(cppHandle, index, length);
        if (temphandle == 0) {
            return null;
        }
        NXDatatype datatype = new NXDatatype(temphandle);
        protobuf_array_SelectClause cppobject = new protobuf_array_SelectClause(datatype);
        return cppobject.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cpphandle, int index, int length);

    /**
     * cppHandle keeps its value after this call; only nxCPPObjectToJavaArray clears it.
     */
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cpphandle);

    /**
     * Allocates getlength() slots and fills each with getAsValue, re-calling getlength as the loop
     * bound each pass; 0 element handles leave null slots. For length 3, indices 0, 1 and 2 are
     * read. shouldrelease true deletes the native array and zeroes cppHandle.
     */
    public SelectClause[] nxCPPObjectToJavaArray(boolean shouldrelease) {
        SelectClause[] javaarray = new SelectClause[this.getlength()];
        for (int i = 0; i < this.getlength(); i++) {
            javaarray[i] = this.getAsValue(i);
        }
        if (shouldrelease) {
            this.delete();
            this.cppHandle = 0;
        }
        return javaarray;
    }

    /**
     * Appends entries in order by value, nulls as 0; a null array throws NullPointerException at
     * array.length.
     */
    public void nxJavaArrayToCPPObject(SelectClause[] array) {
        for (int i = 0; i < array.length; i++) {
            this.pushAsValue(array[i]);
        }
    }
}
