/*
 * Holds a long handle to a native array of DatabaseTableColumn_ColumnType enum values and exposes
 * list operations over it. Each operation is passed to a private native method, with enum values
 * converted to ordinals on the way in and mapped back with getEnumFromOrdinal on the way out.
 * Because writes call value.ordinal() directly, null values fail with NullPointerException rather
 * than being sent as 0. The array constructor fills a temporary native array through
 * nxJavaArrayToCPPObject, and splice returns its range through nxCPPObjectToJavaArray with
 * deletion enabled.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableColumn_ColumnType {
    /**
     * Native array address, 0 after the NXType constructor and after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public int length;

    /**
     * Reuses the handle of an existing native object, so no allocation happens here.
     */
    public protobuf_array_DatabaseTableColumn_ColumnType(NXDatatype nxobj) {
        this.cppHandle = nxobj.getcppHandle();
    }

    /**
     * No native array is created, and cppHandle stays 0.
     */
    public protobuf_array_DatabaseTableColumn_ColumnType(NXType _nxtype) {
        this._nxtype = _nxtype;
    }

    public protobuf_array_DatabaseTableColumn_ColumnType() {
        this.cppHandle = init_protobuf_array_DatabaseTableColumn_ColumnType();
    }

    /**
     * Values are pushed into a temporary native array, whose handle is given to init(source). The
     * temporary is deleted after that returns. A null input skips the temporary and passes 0.
     */
    public protobuf_array_DatabaseTableColumn_ColumnType(DatabaseTableColumn_ColumnType[] j_object) {
        long handle = 0;
        protobuf_array_DatabaseTableColumn_ColumnType temp = null;
        if (j_object != null) {
            temp = new protobuf_array_DatabaseTableColumn_ColumnType();
            temp.nxJavaArrayToCPPObject(j_object);
            handle = temp.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_DatabaseTableColumn_ColumnType(handle);
        if (temp != null) {
            temp.delete();
        }
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    /**
     * The earlier handle is overwritten and not deleted.
     */
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_DatabaseTableColumn_ColumnType();

    private native long init_protobuf_array_DatabaseTableColumn_ColumnType(long source);

    public int getlength() {
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long handle);

    /**
     * Converts the returned ordinal to an enum constant through getEnumFromOrdinal.
     */
    public DatabaseTableColumn_ColumnType at(int offset) {
        return DatabaseTableColumn_ColumnType.getEnumFromOrdinal(native_at(this.cppHandle, offset));
    }

    private native int native_at(long handle, int offset);

    public DatabaseTableColumn_ColumnType get(int offset) {
        return DatabaseTableColumn_ColumnType.getEnumFromOrdinal(native_get(this.cppHandle, offset));
    }

    private native int native_get(long handle, int offset);

    /**
     * Calling ordinal() on a null value throws NullPointerException before any native call.
     */
    public void push(int offset, DatabaseTableColumn_ColumnType value) {
        native_push(this.cppHandle, offset, value.ordinal());
    }

    private native void native_push(long handle, int offset, int ordinal);

    public void push(DatabaseTableColumn_ColumnType value) {
        native_push(this.cppHandle, value.ordinal());
    }

    private native void native_push(long handle, int ordinal);

    /**
     * Enum values go through no wrap step, so this sends the same ordinal as push to a different
     * native method.
     */
    public void pushAsValue(DatabaseTableColumn_ColumnType value) {
        native_pushAsValue(this.cppHandle, value.ordinal());
    }

    private native void native_pushAsValue(long handle, int ordinal);

    public void pushAsValue(int offset, DatabaseTableColumn_ColumnType value) {
        native_pushAsValue(this.cppHandle, offset, value.ordinal());
    }

    private native void native_pushAsValue(long handle, int offset, int ordinal);

    /**
     * Looks up by ordinal, and a null element throws NullPointerException.
     */
    public int indexOf(DatabaseTableColumn_ColumnType ele) {
        return native_indexOf(this.cppHandle, ele.ordinal());
    }

    private native int native_indexOf(long handle, int ordinal);

    public void erase(int first, int last) {
        native_erase(this.cppHandle, first, last);
    }

    private native void native_erase(long handle, int first, int last);

    /**
     * A null source is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_DatabaseTableColumn_ColumnType input) {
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

    public void replace(int offset, DatabaseTableColumn_ColumnType value) {
        native_replace(this.cppHandle, offset, value.ordinal());
    }

    private native void native_replace(long handle, int offset, int ordinal);

    /**
     * The range comes back as a separate native array, which is copied into Java and then deleted
     * by nxCPPObjectToJavaArray(true). A 0 pointer gives null.
     */
    public DatabaseTableColumn_ColumnType[] splice(int first, int last) {
        long ptr = native_splice(this.cppHandle, first, last);
        if (ptr == 0) {
            return null;
        }
        return new protobuf_array_DatabaseTableColumn_ColumnType(new NXDatatype(ptr)).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long handle, int first, int last);

    /**
     * cppHandle is not reset, so it still holds the old address afterward.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * Elements are read with get, because enums have no populate step. The loop calls getlength on
     * every check. A length of 2, for example, maps the ordinals at indices 0 and 1. When
     * clearArray is set, the native array is deleted and cppHandle is set to 0.
     */
    public DatabaseTableColumn_ColumnType[] nxCPPObjectToJavaArray(boolean clearArray) {
        DatabaseTableColumn_ColumnType[] values = new DatabaseTableColumn_ColumnType[getlength()];
        for (int i = 0; i < getlength(); i++) {
            values[i] = get(i);
        }
        if (clearArray) {
            delete();
            this.cppHandle = 0;
        }
        return values;
    }

    /**
     * Neither objArr nor any of its elements may be null, because pushAsValue calls ordinal() on
     * each element.
     */
    public void nxJavaArrayToCPPObject(DatabaseTableColumn_ColumnType[] objArr) {
        for (int i = 0; i < objArr.length; i++) {
            pushAsValue(objArr[i]);
        }
    }
}
