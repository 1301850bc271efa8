/*
 * Wraps a native array of NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName enum values
 * behind a long handle, passing each array operation to a private native method keyed by that
 * handle. Values cross as ints: writes send value.ordinal() and reads turn the returned int back
 * into a constant with getEnumFromOrdinal, so a value round-trips only if that method inverts
 * ordinal(). Whole Java arrays go in through nxJavaArrayToCPPObject and come out through
 * nxCPPObjectToJavaArray, which splice also uses.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName {
    /**
     * Native array address; stays 0 after the NXType constructor and is reset to 0 once
     * nxCPPObjectToJavaArray releases the array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    /**
     * Shares the native array already held by otherObj rather than creating one.
     */
    public protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName(NXDatatype otherObj) {
        cppHandle = otherObj.getcppHandle();
    }

    public protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName(NXType type) {
        _nxtype = type;
    }

    public protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName() {
        cppHandle = init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName();
    }

    /**
     * Fills a temporary native array from otherArray, initialises this wrapper's own array from
     * the temporary's handle, then frees the temporary through native_delete; when otherArray is
     * null, 0 is passed and the delete is skipped.
     */
    public protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName(NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName[] otherArray) {
        long otherHandle = 0;
        if (otherArray != null) {
            protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails_OSNameObj = new protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName();
            protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails_OSNameObj.nxJavaArrayToCPPObject(otherArray);
            otherHandle = protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails_OSNameObj.getcppHandle();
        }
        cppHandle = init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName(otherHandle);
        if (otherHandle != 0) {
            native_delete(otherHandle);
        }
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName();

    private native long init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName(long otherCPP);

    public  int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * at and get return whatever getEnumFromOrdinal makes of the native int; there is no
     * zero-handle null check here as in the message arrays.
     */
    public  NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName at(int i) {
        return NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName.getEnumFromOrdinal(native_at(cppHandle, i));
    }

    private native int native_at(long cppHandle, int i);

    public  NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName get(int i) {
        return NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName.getEnumFromOrdinal(native_get(cppHandle, i));
    }

    private native int native_get(long cppHandle, int i);

    /**
     * push, pushAsValue, replace and indexOf all call value.ordinal() first, so a null value
     * throws NullPointerException before native code runs.
     */
    public  void push(int i, NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName value) {
        native_push(cppHandle, i, value.ordinal());

    }

    private native void native_push(long cppHandle, int i, int value);

    public  void push(NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName value) {
        native_push(cppHandle, value.ordinal());

    }

    private native void native_push(long cppHandle, int value);

    /**
     * Sends the same ordinal as push; an enum has no Java-side fields to write into native first.
     */
    public  void pushAsValue(NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName value) {
        native_pushAsValue(cppHandle, value.ordinal());

    }

    private native void native_pushAsValue(long cppHandle, int value);

    public  void pushAsValue(int i, NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName value) {
        native_pushAsValue(cppHandle, i, value.ordinal());

    }

    private native void native_pushAsValue(long cppHandle, int i, int value);

    public  int indexOf(NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName value) {
        return native_indexOf(cppHandle, value.ordinal());
    }

    private native int native_indexOf(long cppHandle, int value);

    public  void erase(int i, int i1) {
        native_erase(cppHandle, i, i1);

    }

    private native void native_erase(long cppHandle, int i, int i1);

    /**
     * A null source is sent as handle 0.
     */
    public  void CopyFrom(protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName srcProtoArray) {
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

    public  void replace(int i, NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName value) {
        native_replace(cppHandle, i, value.ordinal());

    }

    private native void native_replace(long cppHandle, int i, int value);

    /**
     * A native result of 0 gives null; any other handle is wrapped and converted with releaseCpp
     * true, freeing the spliced native array after its values are read.
     */
    public  NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName[] splice(int i, int i1) {
        long returnObject = native_splice(cppHandle, i, i1);
        if (returnObject == 0) {
            return null;
        }
        NXDatatype otherObj = new NXDatatype(returnObject);
        return new protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName(otherObj).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle, int i, int i1);

    /**
     * Frees the native array without changing cppHandle; callers that keep the wrapper must zero
     * it, as nxCPPObjectToJavaArray does.
     */
    public void delete() {
        native_delete(cppHandle);

    }

    private native void native_delete(long cppHandle);

    /**
     * Reads each value through get; a native length of 2 gives a two-slot array filled from
     * indexes 0 and 1. releaseCpp true then deletes the native array and zeroes cppHandle.
     */
    public  NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName[] nxCPPObjectToJavaArray(boolean releaseCpp) {
        NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName I_result[] = new NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName[getlength()];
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
     * Appends each value in order through pushAsValue; a null array or a null element throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName[] I_value) {
        for (int itr = 0; itr < I_value.length; itr++) {
            pushAsValue(I_value[itr]);
        }

    }

    public int length;

}
