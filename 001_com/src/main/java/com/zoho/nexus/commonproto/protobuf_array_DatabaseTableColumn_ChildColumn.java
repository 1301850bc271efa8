/*
 * Gives Java code list access to a native array of DatabaseTableColumn_ChildColumn elements that
 * is identified by a long handle. Each public list method reduces its arguments to that handle
 * plus offsets or element handles, and calls a matching private native method. An absent element
 * or source array is always sent as handle 0. Elements read through getAsValue are populated from
 * the native side with NXPopulateCPPToJObject, and elements written through pushAsValue are first
 * prepared with WrapJObjectToCpp. Conversion between a Java array and a native array runs through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which the array constructor and splice both
 * reuse.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableColumn_ChildColumn {
    /**
     * Native array address that every list call passes. It is 0 for the NXType constructor and
     * after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public int length;

    /**
     * Wraps a handle that already exists, and allocates nothing on the native side.
     */
    public protobuf_array_DatabaseTableColumn_ChildColumn(NXDatatype nxobj) {
        this.cppHandle = nxobj.getcppHandle();
    }

    /**
     * Only records the type, so cppHandle stays 0 until setcppHandle assigns one.
     */
    public protobuf_array_DatabaseTableColumn_ChildColumn(NXType _nxtype) {
        this._nxtype = _nxtype;
    }

    /**
     * Creates an empty native array through the no-argument init.
     */
    public protobuf_array_DatabaseTableColumn_ChildColumn() {
        this.cppHandle = init_protobuf_array_DatabaseTableColumn_ChildColumn();
    }

    /**
     * The Java elements are first pushed into a temporary native array, whose handle goes to
     * init(source). The temporary is deleted once init returns. For a null input no temporary is
     * made and init receives 0.
     */
    public protobuf_array_DatabaseTableColumn_ChildColumn(DatabaseTableColumn_ChildColumn[] j_object) {
        long handle = 0;
        protobuf_array_DatabaseTableColumn_ChildColumn temp = null;
        if (j_object != null) {
            temp = new protobuf_array_DatabaseTableColumn_ChildColumn();
            temp.nxJavaArrayToCPPObject(j_object);
            handle = temp.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_DatabaseTableColumn_ChildColumn(handle);
        if (temp != null) {
            temp.delete();
        }
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    /**
     * Replaces the handle directly, and does not delete the native array it referred to before.
     */
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_DatabaseTableColumn_ChildColumn();

    private native long init_protobuf_array_DatabaseTableColumn_ChildColumn(long source);

    public int getlength() {
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long handle);

    /**
     * A 0 pointer maps to null. Otherwise a bare wrapper is returned, with no
     * NXPopulateCPPToJObject call.
     */
    public DatabaseTableColumn_ChildColumn at(int offset) {
        long ptr = native_at(this.cppHandle, offset);
        return ptr == 0 ? null : new DatabaseTableColumn_ChildColumn(new NXDatatype(ptr));
    }

    private native long native_at(long handle, int offset);

    /**
     * Same wrapping rule as at, but through native_get.
     */
    public DatabaseTableColumn_ChildColumn get(int offset) {
        long ptr = native_get(this.cppHandle, offset);
        return ptr == 0 ? null : new DatabaseTableColumn_ChildColumn(new NXDatatype(ptr));
    }

    private native long native_get(long handle, int offset);

    /**
     * The fetched wrapper is passed to NXPopulateCPPToJObject(true) before it is returned. A 0
     * pointer returns null and no wrapper is created.
     */
    public DatabaseTableColumn_ChildColumn getAsValue(int offset) {
        long ptr = native_getAsValue(this.cppHandle, offset);
        if (ptr == 0) {
            return null;
        }
        DatabaseTableColumn_ChildColumn ret = new DatabaseTableColumn_ChildColumn(new NXDatatype(ptr));
        ret.NXPopulateCPPToJObject(true);
        return ret;
    }

    private native long native_getAsValue(long handle, int offset);

    /**
     * Uses the element's handle as it stands, or 0 for null. It skips the WrapJObjectToCpp step
     * that pushAsValue performs.
     */
    public void push(int offset, DatabaseTableColumn_ChildColumn value) {
        long handle = 0;
        if (value != null) {
            handle = value.getcppHandle();
        }
        native_push(this.cppHandle, offset, handle);
    }

    private native void native_push(long handle, int offset, long value);

    public void push(DatabaseTableColumn_ChildColumn value) {
        long handle = 0;
        if (value != null) {
            handle = value.getcppHandle();
        }
        native_push(this.cppHandle, handle);
    }

    private native void native_push(long handle, long value);

    /**
     * The handle is read only after WrapJObjectToCpp, so it reflects the wrapped state. A null
     * value sends 0 without calling either method.
     */
    public void pushAsValue(DatabaseTableColumn_ChildColumn value) {
        long handle = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            handle = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, handle);
    }

    private native void native_pushAsValue(long handle, long value);

    public void pushAsValue(int offset, DatabaseTableColumn_ChildColumn value) {
        long handle = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            handle = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, offset, handle);
    }

    private native void native_pushAsValue(long handle, int offset, long value);

    /**
     * A null element is looked up as handle 0.
     */
    public int indexOf(DatabaseTableColumn_ChildColumn ele) {
        long handle = 0;
        if (ele != null) {
            handle = ele.getcppHandle();
        }
        return native_indexOf(this.cppHandle, handle);
    }

    private native int native_indexOf(long handle, long element);

    public void erase(int first, int last) {
        native_erase(this.cppHandle, first, last);
    }

    private native void native_erase(long handle, int first, int last);

    /**
     * Null input becomes source handle 0.
     */
    public void CopyFrom(protobuf_array_DatabaseTableColumn_ChildColumn input) {
        long handle = 0;
        if (input != null) {
            handle = input.getcppHandle();
        }
        native_CopyFrom(this.cppHandle, handle);
    }

    private native void native_CopyFrom(long handle, long input);

    public void clear() {
        native_clear(this.cppHandle);
    }

    private native void native_clear(long handle);

    public void replace(int offset, DatabaseTableColumn_ChildColumn value) {
        long handle = 0;
        if (value != null) {
            handle = value.getcppHandle();
        }
        native_replace(this.cppHandle, offset, handle);
    }

    private native void native_replace(long handle, int offset, long value);

    /**
     * Converts the native range array returned by native_splice into Java elements, and deletes
     * that array because clearArray is true. Returns null when the pointer is 0.
     */
    public DatabaseTableColumn_ChildColumn[] splice(int first, int last) {
        long ptr = native_splice(this.cppHandle, first, last);
        if (ptr == 0) {
            return null;
        }
        return new protobuf_array_DatabaseTableColumn_ChildColumn(new NXDatatype(ptr)).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long handle, int first, int last);

    /**
     * Does not clear cppHandle, so the stale address remains in use for any later call.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * The array length comes from one getlength call, and the loop checks getlength again on every
     * pass. A length of 2, for example, reads indices 0 and 1 through getAsValue. When clearArray
     * is true, the native array is deleted and cppHandle becomes 0.
     */
    public DatabaseTableColumn_ChildColumn[] nxCPPObjectToJavaArray(boolean clearArray) {
        DatabaseTableColumn_ChildColumn[] values = new DatabaseTableColumn_ChildColumn[getlength()];
        for (int i = 0; i < getlength(); i++) {
            values[i] = getAsValue(i);
        }
        if (clearArray) {
            delete();
            this.cppHandle = 0;
        }
        return values;
    }

    /**
     * A null objArr throws NullPointerException at objArr.length. Elements go through pushAsValue
     * in index order, with null elements sent as 0.
     */
    public void nxJavaArrayToCPPObject(DatabaseTableColumn_ChildColumn[] objArr) {
        for (int i = 0; i < objArr.length; i++) {
            pushAsValue(objArr[i]);
        }
    }
}
