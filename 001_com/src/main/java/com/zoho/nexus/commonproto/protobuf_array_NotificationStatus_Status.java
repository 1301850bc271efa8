/*
 * Wraps a native array of NotificationStatus_Status enum values behind a long handle, delegating
 * each array operation to a private native method that takes the handle. Values travel as ordinals
 * on write and come back through NotificationStatus_Status.getEnumFromOrdinal on read.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole arrays across, and splice returns
 * its result through the latter.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NotificationStatus_Status {
    /**
     * Native array address; 0 after the NXType constructor and after a releasing conversion.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    /**
     * Adopts otherObj's handle, so both objects then refer to one native array.
     */
    public protobuf_array_NotificationStatus_Status(NXDatatype otherObj) {
        cppHandle = otherObj.getcppHandle();
    }

    public protobuf_array_NotificationStatus_Status(NXType type) {
        _nxtype = type;
    }

    public protobuf_array_NotificationStatus_Status() {
        cppHandle = init_protobuf_array_NotificationStatus_Status();
    }

    /**
     * Builds a temporary wrapper from otherArray, initialises this object's native array from the
     * temporary's handle, then calls delete on the temporary; the reference stays null when
     * otherArray is null, so 0 is passed and nothing is deleted.
     */
    public protobuf_array_NotificationStatus_Status(NotificationStatus_Status[] otherArray) {
        long otherHandle = 0;
        protobuf_array_NotificationStatus_Status protobuf_array_NotificationStatus_StatusObj = null;
        if (otherArray != null) {
            protobuf_array_NotificationStatus_StatusObj = new protobuf_array_NotificationStatus_Status();
            protobuf_array_NotificationStatus_StatusObj.nxJavaArrayToCPPObject(otherArray);
            otherHandle = protobuf_array_NotificationStatus_StatusObj.getcppHandle();
        }
        cppHandle = init_protobuf_array_NotificationStatus_Status(otherHandle);
        if (protobuf_array_NotificationStatus_StatusObj != null) {
            protobuf_array_NotificationStatus_StatusObj.delete();
        }
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_NotificationStatus_Status();

    private native long init_protobuf_array_NotificationStatus_Status(long otherCPP);

    public  int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * Maps the int native reports at index i straight to an enum constant, with no null check on
     * the result.
     */
    public  NotificationStatus_Status at(int i) {
        return NotificationStatus_Status.getEnumFromOrdinal(native_at(cppHandle, i));
    }

    private native int native_at(long cppHandle, int i);

    public  NotificationStatus_Status get(int i) {
        return NotificationStatus_Status.getEnumFromOrdinal(native_get(cppHandle, i));
    }

    private native int native_get(long cppHandle, int i);

    /**
     * Each writer and indexOf call value.ordinal(), so a null value throws NullPointerException
     * before reaching native code.
     */
    public  void push(int i, NotificationStatus_Status value) {
        native_push(cppHandle, i, value.ordinal());

    }

    private native void native_push(long cppHandle, int i, int value);

    public  void push(NotificationStatus_Status value) {
        native_push(cppHandle, value.ordinal());

    }

    private native void native_push(long cppHandle, int value);

    public  void pushAsValue(NotificationStatus_Status value) {
        native_pushAsValue(cppHandle, value.ordinal());

    }

    private native void native_pushAsValue(long cppHandle, int value);

    public  void pushAsValue(int i, NotificationStatus_Status value) {
        native_pushAsValue(cppHandle, i, value.ordinal());

    }

    private native void native_pushAsValue(long cppHandle, int i, int value);

    public  int indexOf(NotificationStatus_Status value) {
        return native_indexOf(cppHandle, value.ordinal());
    }

    private native int native_indexOf(long cppHandle, int value);

    public  void erase(int i, int i1) {
        native_erase(cppHandle, i, i1);

    }

    private native void native_erase(long cppHandle, int i, int i1);

    /**
     * A null source array is forwarded as handle 0.
     */
    public  void CopyFrom(protobuf_array_NotificationStatus_Status srcProtoArray) {
        long srcProtoArrayHandle = 0;
        if (srcProtoArray != null) {
            srcProtoArrayHandle = srcProtoArray.getcppHandle();
        }
        native_CopyFrom(cppHandle, srcProtoArrayHandle);

    }

    private native void native_CopyFrom(long cppHandle, long srcProtoArray);

    public  void clear() {
        native_clear(cppHandle);

    }

    private native void native_clear(long cppHandle);

    public  void replace(int i, NotificationStatus_Status value) {
        native_replace(cppHandle, i, value.ordinal());

    }

    private native void native_replace(long cppHandle, int i, int value);

    /**
     * Returns null for a zero native result; otherwise converts the spliced native array with
     * releaseCpp true, so it is deleted once read.
     */
    public  NotificationStatus_Status[] splice(int i, int i1) {
        long returnObject = native_splice(cppHandle, i, i1);
        if (returnObject == 0) {
            return null;
        }
        NXDatatype otherObj = new NXDatatype(returnObject);
        return new protobuf_array_NotificationStatus_Status(otherObj).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle, int i, int i1);

    public void delete() {
        native_delete(cppHandle);

    }

    private native void native_delete(long cppHandle);

    /**
     * Allocates getlength slots and fills them with get; for a native length of 4, indexes 0 to 3
     * are read. If releaseCpp is true the native array is deleted and cppHandle set to 0.
     */
    public  NotificationStatus_Status[] nxCPPObjectToJavaArray(boolean releaseCpp) {
        NotificationStatus_Status I_result[] = new NotificationStatus_Status[getlength()];
        for (int itr = 0; itr < getlength(); itr++) {
            I_result[itr] = get(itr);
        }

        if (releaseCpp) {
            delete();
            cppHandle = 0;

        }
        return (I_result);
    }

    /**
     * Pushes each value in order through pushAsValue; a null array or null element throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(NotificationStatus_Status[] I_value) {
        for (int itr = 0; itr < I_value.length; itr++) {
            pushAsValue(I_value[itr]);
        }

    }

    public int length;

}
