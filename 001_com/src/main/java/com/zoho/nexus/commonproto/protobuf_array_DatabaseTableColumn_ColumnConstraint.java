/*
 * Exposes a native array of DatabaseTableColumn_ColumnConstraint enum values, held by a long
 * handle, as a small list interface. Values cross the boundary as ordinals: writes send
 * value.ordinal(), and reads map the returned int back through getEnumFromOrdinal. push and
 * pushAsValue send the same ordinal and differ only in which native method they call. No write
 * checks for null, so a null value throws NullPointerException before the native call.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays, and the array
 * constructor and splice build on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableColumn_ColumnConstraint {
    /**
     * Native array address. It is 0 for the NXType constructor and after
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public int length;

    /**
     * Adopts an existing native handle without allocating.
     */
    public protobuf_array_DatabaseTableColumn_ColumnConstraint(NXDatatype nxobj) {
        this.cppHandle = nxobj.getcppHandle();
    }

    /**
     * Leaves cppHandle at 0, so calls before setcppHandle pass handle 0.
     */
    public protobuf_array_DatabaseTableColumn_ColumnConstraint(NXType _nxtype) {
        this._nxtype = _nxtype;
    }

    public protobuf_array_DatabaseTableColumn_ColumnConstraint() {
        this.cppHandle = init_protobuf_array_DatabaseTableColumn_ColumnConstraint();
    }

    /**
     * A temporary native array is filled from the enum values and passed to init(source), then
     * deleted after init returns. A null array passes 0, and a null element throws
     * NullPointerException inside pushAsValue.
     */
    public protobuf_array_DatabaseTableColumn_ColumnConstraint(DatabaseTableColumn_ColumnConstraint[] j_object) {
        long handle = 0;
        protobuf_array_DatabaseTableColumn_ColumnConstraint temp = null;
        if (j_object != null) {
            temp = new protobuf_array_DatabaseTableColumn_ColumnConstraint();
            temp.nxJavaArrayToCPPObject(j_object);
            handle = temp.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_DatabaseTableColumn_ColumnConstraint(handle);
        if (temp != null) {
            temp.delete();
        }
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    /**
     * Assigns the new handle without deleting the previous native array.
     */
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_DatabaseTableColumn_ColumnConstraint();

    private native long init_protobuf_array_DatabaseTableColumn_ColumnConstraint(long source);

    public int getlength() {
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long handle);

    /**
     * The native int is an ordinal, and getEnumFromOrdinal turns it back into an enum constant.
     */
    public DatabaseTableColumn_ColumnConstraint at(int offset) {
        return DatabaseTableColumn_ColumnConstraint.getEnumFromOrdinal(native_at(this.cppHandle, offset));
    }

    private native int native_at(long handle, int offset);

    public DatabaseTableColumn_ColumnConstraint get(int offset) {
        return DatabaseTableColumn_ColumnConstraint.getEnumFromOrdinal(native_get(this.cppHandle, offset));
    }

    private native int native_get(long handle, int offset);

    /**
     * value.ordinal() dereferences value, so a null value throws NullPointerException and no
     * native call is made.
     */
    public void push(int offset, DatabaseTableColumn_ColumnConstraint value) {
        native_push(this.cppHandle, offset, value.ordinal());
    }

    private native void native_push(long handle, int offset, int ordinal);

    public void push(DatabaseTableColumn_ColumnConstraint value) {
        native_push(this.cppHandle, value.ordinal());
    }

    private native void native_push(long handle, int ordinal);

    /**
     * Sends the same ordinal as push, because enums need no WrapJObjectToCpp step. Only the native
     * entry point differs.
     */
    public void pushAsValue(DatabaseTableColumn_ColumnConstraint value) {
        native_pushAsValue(this.cppHandle, value.ordinal());
    }

    private native void native_pushAsValue(long handle, int ordinal);

    public void pushAsValue(int offset, DatabaseTableColumn_ColumnConstraint value) {
        native_pushAsValue(this.cppHandle, offset, value.ordinal());
    }

    private native void native_pushAsValue(long handle, int offset, int ordinal);

    /**
     * Searches by ordinal, and a null element throws NullPointerException.
     */
    public int indexOf(DatabaseTableColumn_ColumnConstraint ele) {
        return native_indexOf(this.cppHandle, ele.ordinal());
    }

    private native int native_indexOf(long handle, int ordinal);

    public void erase(int first, int last) {
        native_erase(this.cppHandle, first, last);
    }

    private native void native_erase(long handle, int first, int last);

    /**
     * The source array may be null, in which case handle 0 is sent.
     */
    public void CopyFrom(protobuf_array_DatabaseTableColumn_ColumnConstraint input) {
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

    public void replace(int offset, DatabaseTableColumn_ColumnConstraint value) {
        native_replace(this.cppHandle, offset, value.ordinal());
    }

    private native void native_replace(long handle, int offset, int ordinal);

    /**
     * The native range array is read through nxCPPObjectToJavaArray(true), which deletes it after
     * copying. A 0 pointer returns null.
     */
    public DatabaseTableColumn_ColumnConstraint[] splice(int first, int last) {
        long ptr = native_splice(this.cppHandle, first, last);
        if (ptr == 0) {
            return null;
        }
        return new protobuf_array_DatabaseTableColumn_ColumnConstraint(new NXDatatype(ptr)).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long handle, int first, int last);

    /**
     * cppHandle is left unchanged here.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * Reads each element with get, since enum values need no populate step. getlength is called
     * once for sizing and again on each loop check. With a length of 4, for example, ordinals at
     * indices 0 to 3 are mapped. With clearArray set, the native array is deleted and the handle
     * is set to 0.
     */
    public DatabaseTableColumn_ColumnConstraint[] nxCPPObjectToJavaArray(boolean clearArray) {
        DatabaseTableColumn_ColumnConstraint[] values = new DatabaseTableColumn_ColumnConstraint[getlength()];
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
     * objArr must be non-null, and so must each element, because pushAsValue calls ordinal() on
     * it.
     */
    public void nxJavaArrayToCPPObject(DatabaseTableColumn_ColumnConstraint[] objArr) {
        for (int i = 0; i < objArr.length; i++) {
            pushAsValue(objArr[i]);
        }
    }
}
