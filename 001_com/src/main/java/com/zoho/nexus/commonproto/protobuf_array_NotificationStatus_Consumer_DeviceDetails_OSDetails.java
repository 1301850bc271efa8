/*
 * Wraps a native array of NotificationStatus_Consumer_DeviceDetails_OSDetails messages behind a
 * long handle and forwards its array operations to private native methods that take that handle
 * first. Elements cross the boundary as handles too: push, replace and indexOf pass the element's
 * own handle, while the AsValue methods first call WrapJObjectToCpp on the way in or
 * NXPopulateCPPToJObject on the way out. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert
 * whole Java arrays in and out, and splice reuses the latter to return a Java array. A null
 * element is sent as handle 0 by every method that takes one.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails {
    /**
     * Address of the native array; 0 until a native init or an adopted handle sets it, and set
     * back to 0 by nxCPPObjectToJavaArray when it releases the array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    /**
     * Adopts the handle held by otherObj instead of allocating, so both objects then refer to the
     * same native array.
     */
    public protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails(NXDatatype otherObj) {
        cppHandle = otherObj.getcppHandle();
    }

    /**
     * Records the type only; cppHandle keeps its default of 0, so array calls pass a zero handle
     * until setcppHandle supplies one.
     */
    public protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails(NXType type) {
        _nxtype = type;
    }

    public protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails() {
        cppHandle = init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails();
    }

    /**
     * Fills a temporary native array by pushing each element by value, then hands its handle to
     * the one-argument native init; a null otherArray passes 0 instead.
     */
    public protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails(NotificationStatus_Consumer_DeviceDetails_OSDetails[] otherArray) {
        long otherHandle = 0;
        if (otherArray != null) {
            protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetailsObj = new protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails();
            protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetailsObj.nxJavaArrayToCPPObject(otherArray);
            otherHandle = protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetailsObj.getcppHandle();
        }
        cppHandle = init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails(otherHandle);
    }

    /**
     * Returns the raw handle, which other wrappers pass to native code, as the array constructor
     * and CopyFrom do.
     */
    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails();

    private native long init_protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails(long otherCPP);

    public  int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * at, get and getAsValue return null when native yields handle 0; at and get wrap the
     * element's handle without reading its fields into Java.
     */
    public  NotificationStatus_Consumer_DeviceDetails_OSDetails at(int i) {
        long returnObject = native_at(cppHandle, i);
        if (returnObject == 0) {
            return null;
        }
        NXDatatype otherObj = new NXDatatype(returnObject);
        return new NotificationStatus_Consumer_DeviceDetails_OSDetails(otherObj);
    }

    private native long native_at(long cppHandle, int i);

    public  NotificationStatus_Consumer_DeviceDetails_OSDetails get(int i) {
        long returnObject = native_get(cppHandle, i);
        if (returnObject == 0) {
            return null;
        }
        NXDatatype otherObj = new NXDatatype(returnObject);
        return new NotificationStatus_Consumer_DeviceDetails_OSDetails(otherObj);
    }

    private native long native_get(long cppHandle, int i);

    /**
     * Unlike get, calls NXPopulateCPPToJObject(true) on the wrapper so its Java fields are filled
     * from native before it is returned.
     */
    public  NotificationStatus_Consumer_DeviceDetails_OSDetails getAsValue(int i) {
        long returnObject = native_getAsValue(cppHandle, i);
        if (returnObject == 0) {
            return null;
        }
        NXDatatype otherObj = new NXDatatype(returnObject);
        NotificationStatus_Consumer_DeviceDetails_OSDetails I_result = new NotificationStatus_Consumer_DeviceDetails_OSDetails(otherObj);
        I_result.NXPopulateCPPToJObject(true);
        return I_result;
    }

    private native long native_getAsValue(long cppHandle, int i);

    public  void push(int i, NotificationStatus_Consumer_DeviceDetails_OSDetails value) {
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_push(cppHandle, i, valueHandle);

    }

    private native void native_push(long cppHandle, int i, long value);

    /**
     * Passes the element's current handle unchanged; unlike pushAsValue it does not call
     * WrapJObjectToCpp first.
     */
    public  void push(NotificationStatus_Consumer_DeviceDetails_OSDetails value) {
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_push(cppHandle, valueHandle);

    }

    private native void native_push(long cppHandle, long value);

    public  void pushAsValue(NotificationStatus_Consumer_DeviceDetails_OSDetails value) {
        long valueHandle = 0;
        if (value != null) {
            // The handle is read only after WrapJObjectToCpp has run, so any handle that call sets
            // is the one pushed.
            value.WrapJObjectToCpp();
            valueHandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, valueHandle);

    }

    private native void native_pushAsValue(long cppHandle, long value);

    public  void pushAsValue(int i, NotificationStatus_Consumer_DeviceDetails_OSDetails value) {
        long valueHandle = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            valueHandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, i, valueHandle);

    }

    private native void native_pushAsValue(long cppHandle, int i, long value);

    public  int indexOf(NotificationStatus_Consumer_DeviceDetails_OSDetails value) {
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        return native_indexOf(cppHandle, valueHandle);
    }

    private native int native_indexOf(long cppHandle, long value);

    public  void erase(int i, int i1) {
        native_erase(cppHandle, i, i1);

    }

    private native void native_erase(long cppHandle, int i, int i1);

    /**
     * A null source is sent to native code as handle 0.
     */
    public  void CopyFrom(protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails srcProtoArray) {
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

    public  void replace(int i, NotificationStatus_Consumer_DeviceDetails_OSDetails value) {
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_replace(cppHandle, i, valueHandle);

    }

    private native void native_replace(long cppHandle, int i, long value);

    /**
     * A zero handle from native yields null; otherwise the returned native array is wrapped and
     * converted with releaseCpp true, so it is deleted once its elements are copied into the Java
     * array.
     */
    public  NotificationStatus_Consumer_DeviceDetails_OSDetails[] splice(int i, int i1) {
        long returnObject = native_splice(cppHandle, i, i1);
        if (returnObject == 0) {
            return null;
        }
        NXDatatype otherObj = new NXDatatype(returnObject);
        return new protobuf_array_NotificationStatus_Consumer_DeviceDetails_OSDetails(otherObj).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle, int i, int i1);

    /**
     * Frees the native array but leaves cppHandle as it was; nxCPPObjectToJavaArray zeroes it
     * itself after calling this.
     */
    public void delete() {
        native_delete(cppHandle);

    }

    private native void native_delete(long cppHandle);

    /**
     * Sizes the result by getlength and fills it through getAsValue, so each slot holds a
     * populated wrapper; a native length of 3 gives slots 0 to 2. With releaseCpp true the native
     * array is deleted and cppHandle zeroed, so later calls here pass handle 0.
     */
    public  NotificationStatus_Consumer_DeviceDetails_OSDetails[] nxCPPObjectToJavaArray(boolean releaseCpp) {
        NotificationStatus_Consumer_DeviceDetails_OSDetails I_result[] = new NotificationStatus_Consumer_DeviceDetails_OSDetails[getlength()];
        for (int itr = 0; itr < getlength(); itr++) {
            I_result[itr] = getAsValue(itr);
        }

        if (releaseCpp) {
            delete();
            cppHandle = 0;

        }
        return (I_result);
    }

    /**
     * Appends elements in order through pushAsValue; a null I_value throws NullPointerException on
     * its length, while null elements are pushed as handle 0.
     */
    public void nxJavaArrayToCPPObject(NotificationStatus_Consumer_DeviceDetails_OSDetails[] I_value) {
        for (int itr = 0; itr < I_value.length; itr++) {
            pushAsValue(I_value[itr]);
        }

    }

    public int length;

}
