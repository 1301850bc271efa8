/*
 * Wraps a native array of ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType
 * enum constants behind a long handle, and each method forwards that handle to a native
 * counterpart. Unlike object arrays, single elements cross as int ordinals. Writes send ordinal(),
 * and reads turn the returned int back into a constant through getEnumFromOrdinal. Whole arrays
 * still travel by handle, as in CopyFrom, splice and the array constructor.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType {

    /**
     * Reuses the handle of the given NXDatatype; no native init runs.
     */
    public protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType(NXDatatype dateTypeObj) {
        this.cppHandle = dateTypeObj.getcppHandle();
    }

    /**
     * Stores the type only; cppHandle remains 0 until setcppHandle is called.
     */
    public protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType(NXType type) {
        this._nxtype = type;
    }

    /**
     * Obtains a new handle from the no-argument native init.
     */
    public protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType() {
        cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType();
    }

    /**
     * Fills a temporary wrapper by pushing each constant's ordinal, then initialises this array
     * from that wrapper's handle. A null array sends 0.
     */
    public protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType(ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType[] array) {
        long source = 0;
        if (array != null) {
            protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType sourceObj = new protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType();
            sourceObj.nxJavaArrayToCPPObject(array);
            source = sourceObj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType(source);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        this.cppHandle = handle;

    }

    /**
     * Handle given to every native call; set to 0 after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    /**
     * NXType.PTR unless the NXType constructor supplies another type.
     */
    private NXType _nxtype = NXType.PTR;
    private native long init_protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType();

    private native long init_protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType(long source);

    public int length;

    /**
     * Fetched from native code on every call.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long target);


    /**
     * The native int is mapped back to a constant by getEnumFromOrdinal, with no null check on a
     * handle as in the object arrays.
     */
    public ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType at(int index) {
        return ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType.getEnumFromOrdinal(native_at(cppHandle, index));
    }

    private native int native_at(long target, int index);


    /**
     * Same ordinal-to-constant mapping as at, using native_get.
     */
    public ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType get(int index) {
        return ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType.getEnumFromOrdinal(native_get(cppHandle, index));
    }

    private native int native_get(long target, int index);


    /**
     * Calls ordinal() directly, so a null constant throws NullPointerException rather than being
     * sent as 0.
     */
    public void push(int index, ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType dateTypeObj) {
        native_push(cppHandle, index, dateTypeObj.ordinal());
    }

    private native void native_push(long target, int index, int source);

    public void push(ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType dateTypeObj) {
        native_push(cppHandle, dateTypeObj.ordinal());
    }

    private native void native_push(long target, int source);

    /**
     * Sends the same ordinal as push, since there is no wrapping step for enum values; null also
     * throws here.
     */
    public void pushAsValue(ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType dateTypeObj) {
        native_pushAsValue(cppHandle, dateTypeObj.ordinal());
    }

    private native void native_pushAsValue(long target, int source);

    public void pushAsValue(int index, ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType dateTypeObj) {
        native_pushAsValue(cppHandle, index, dateTypeObj.ordinal());
    }

    private native void native_pushAsValue(long target, int index, int source);

    /**
     * Looks up by ordinal, so a null argument throws NullPointerException.
     */
    public int indexOf(ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType dateTypeObj) {
        return native_indexOf(cppHandle, dateTypeObj.ordinal());
    }

    private native int native_indexOf(long target, int source);


    /**
     * Start and end go to native code unchecked.
     */
    public void erase(int start, int end) {
        native_erase(cppHandle, start, end);
    }

    private native void native_erase(long target, int start, int end);


    /**
     * Whole arrays still pass by handle, so a null source becomes 0.
     */
    public void CopyFrom(protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType source) {
        long sourceHandle = 0;
        if (source != null) {
            sourceHandle = source.getcppHandle();
        }
        native_CopyFrom(cppHandle, sourceHandle);
    }

    private native void native_CopyFrom(long target, long source);


    public void clear() {
        native_clear(cppHandle);
    }

    private native void native_clear(long target);


    /**
     * Overwrites by ordinal; null throws NullPointerException.
     */
    public void replace(int index, ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType dateTypeObj) {
        native_replace(cppHandle, index, dateTypeObj.ordinal());
    }

    private native void native_replace(long target, int index, int source);

    /**
     * The native result is an array handle rather than an ordinal. A result of 0 gives null;
     * otherwise the array is converted with cleanup true, which deletes it after its constants are
     * read.
     */
    public ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType[] splice(int start, int end) {
        long temp = native_splice(cppHandle, start, end);
        if (temp == 0) {
            return null;
        }
        NXDatatype dataTypeObj = new NXDatatype(temp);
        protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType pObject = new protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType(dataTypeObj);
        return pObject.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long target, int start, int end);

    /**
     * Leaves cppHandle unchanged after the native call.
     */
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long target);


    /**
     * Reads each slot with get, since ordinals need no value copy. For length 3, indices 0 to 2
     * are filled, with getlength() queried again on every loop test. Cleanup deletes the native
     * array and zeroes the handle.
     */
    public ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType[] nxCPPObjectToJavaArray(boolean cleanup) {
        ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType[] list = new ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType[getlength()];
        for (int i = 0; i < getlength(); i++) {
            list[i] = get(i);
        }
        if (cleanup) {
            delete();
            cppHandle = 0;
        }
        return list;
    }

    /**
     * Appends ordinals in array order. A null list, or a null constant inside it, throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType[] list) {
        for (int i = 0; i < list.length; i++) {
            pushAsValue(list[i]);
        }
    }
}
