/*
 * Wraps a native array of DatabaseTableColumn elements that lives behind a long handle, and passes
 * each list operation to a private native method that takes that handle first. Elements cross the
 * boundary as their own handles, and 0 is sent whenever an element or source array is null. The
 * value-style calls add a conversion step: pushAsValue runs WrapJObjectToCpp on the element before
 * reading its handle, and getAsValue runs NXPopulateCPPToJObject on the element it fetched. Whole
 * Java arrays move in through nxJavaArrayToCPPObject and out through nxCPPObjectToJavaArray, and
 * splice also uses the latter on the separate array the native side returns.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableColumn {
    /**
     * Address of the native array. It is 0 after the NXType constructor, and
     * nxCPPObjectToJavaArray(true) sets it back to 0 after deleting.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public int length;

    /**
     * Adopts the handle of an existing native object instead of allocating one, so no native call
     * is made here.
     */
    public protobuf_array_DatabaseTableColumn(NXDatatype nxobj) {
        this.cppHandle = nxobj.getcppHandle();
    }

    /**
     * Leaves cppHandle at 0, so list calls made on this instance before setcppHandle pass handle
     * 0.
     */
    public protobuf_array_DatabaseTableColumn(NXType _nxtype) {
        this._nxtype = _nxtype;
    }

    /**
     * Allocates a fresh native array through the no-argument init.
     */
    public protobuf_array_DatabaseTableColumn() {
        this.cppHandle = init_protobuf_array_DatabaseTableColumn();
    }

    /**
     * Builds a temporary native array from the Java elements, hands its handle to init(source),
     * and deletes the temporary only after init has returned. A null array skips the temporary and
     * passes source 0, and a null element inside the array is pushed as handle 0.
     */
    public protobuf_array_DatabaseTableColumn(DatabaseTableColumn[] j_object) {
        long handle = 0;
        protobuf_array_DatabaseTableColumn temp = null;
        if (j_object != null) {
            temp = new protobuf_array_DatabaseTableColumn();
            temp.nxJavaArrayToCPPObject(j_object);
            handle = temp.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_DatabaseTableColumn(handle);
        if (temp != null) {
            temp.delete();
        }
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    /**
     * Overwrites the handle without calling delete on the one it replaces.
     */
    public void setcppHandle(long cppHandle1) {
        this.cppHandle = cppHandle1;
    }

    private native long init_protobuf_array_DatabaseTableColumn();

    private native long init_protobuf_array_DatabaseTableColumn(long source);

    public int getlength() {
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long handle);

    /**
     * A returned pointer of 0 gives null. Any other pointer is wrapped in a new
     * DatabaseTableColumn without the populate step that getAsValue adds.
     */
    public DatabaseTableColumn at(int offset) {
        long ptr = native_at(this.cppHandle, offset);
        return ptr == 0 ? null : new DatabaseTableColumn(new NXDatatype(ptr));
    }

    private native long native_at(long handle, int offset);

    public DatabaseTableColumn get(int offset) {
        long ptr = native_get(this.cppHandle, offset);
        return ptr == 0 ? null : new DatabaseTableColumn(new NXDatatype(ptr));
    }

    private native long native_get(long handle, int offset);

    /**
     * Works like get, but the wrapper is then filled through NXPopulateCPPToJObject(true). A 0
     * pointer returns null before any wrapper is built.
     */
    public DatabaseTableColumn getAsValue(int offset) {
        long ptr = native_getAsValue(this.cppHandle, offset);
        if (ptr == 0) {
            return null;
        }
        DatabaseTableColumn ret = new DatabaseTableColumn(new NXDatatype(ptr));
        ret.NXPopulateCPPToJObject(true);
        return ret;
    }

    private native long native_getAsValue(long handle, int offset);

    /**
     * Sends the element's current handle as it is, or 0 for null, with no WrapJObjectToCpp step.
     * Compare pushAsValue.
     */
    public void push(int offset, DatabaseTableColumn value) {
        long handle = 0;
        if (value != null) {
            handle = value.getcppHandle();
        }
        native_push(this.cppHandle, offset, handle);
    }

    private native void native_push(long handle, int offset, long value);

    public void push(DatabaseTableColumn value) {
        long handle = 0;
        if (value != null) {
            handle = value.getcppHandle();
        }
        native_push(this.cppHandle, handle);
    }

    private native void native_push(long handle, long value);

    /**
     * WrapJObjectToCpp runs before getcppHandle, so the handle that is read reflects the wrap
     * step. A null value skips both calls and sends 0.
     */
    public void pushAsValue(DatabaseTableColumn value) {
        long handle = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            handle = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, handle);
    }

    private native void native_pushAsValue(long handle, long value);

    public void pushAsValue(int offset, DatabaseTableColumn value) {
        long handle = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            handle = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, offset, handle);
    }

    private native void native_pushAsValue(long handle, int offset, long value);

    /**
     * A null element is searched for as handle 0.
     */
    public int indexOf(DatabaseTableColumn ele) {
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
     * A null input sends source handle 0 to native_CopyFrom.
     */
    public void CopyFrom(protobuf_array_DatabaseTableColumn input) {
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

    public void replace(int offset, DatabaseTableColumn value) {
        long handle = 0;
        if (value != null) {
            handle = value.getcppHandle();
        }
        native_replace(this.cppHandle, offset, handle);
    }

    private native void native_replace(long handle, int offset, long value);

    /**
     * The native side returns a separate array for the range. It is converted with clearArray set,
     * so that array is deleted and only the Java copy is kept. A 0 pointer returns null.
     */
    public DatabaseTableColumn[] splice(int first, int last) {
        long ptr = native_splice(this.cppHandle, first, last);
        if (ptr == 0) {
            return null;
        }
        return new protobuf_array_DatabaseTableColumn(new NXDatatype(ptr)).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long handle, int first, int last);

    /**
     * cppHandle keeps its old value after this call, so later calls still pass that address. Only
     * nxCPPObjectToJavaArray(true) resets it to 0.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * The result is sized by one getlength call, and the loop bound calls getlength again on each
     * pass. For example, a length of 3 gives getAsValue calls for indices 0, 1 and 2. With
     * clearArray set, the native array is deleted and the handle becomes 0, so later calls on this
     * wrapper pass 0.
     */
    public DatabaseTableColumn[] nxCPPObjectToJavaArray(boolean clearArray) {
        DatabaseTableColumn[] values = new DatabaseTableColumn[getlength()];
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
     * objArr must not be null. Each element goes through pushAsValue in array order, and a null
     * element sends handle 0.
     */
    public void nxJavaArrayToCPPObject(DatabaseTableColumn[] objArr) {
        for (int i = 0; i < objArr.length; i++) {
            pushAsValue(objArr[i]);
        }
    }
}
