/*
 * Wraps a native array of Notifications messages behind a long handle and hands its array
 * operations to private native methods that take that handle. Plain push, replace and indexOf
 * forward the element's existing handle, while pushAsValue calls WrapJObjectToCpp first and
 * getAsValue calls NXPopulateCPPToJObject on the wrapper it builds. Whole arrays convert through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and splice returns its Java array through the
 * latter. A null element is forwarded as handle 0 by every method that takes one.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Notifications {
    /**
     * Native array address; 0 after the NXType constructor and after nxCPPObjectToJavaArray
     * releases the array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    /**
     * Reuses otherObj's handle, so no native array is allocated and both objects share one.
     */
    public protobuf_array_Notifications(NXDatatype otherObj) {
        cppHandle = otherObj.getcppHandle();
    }

    public protobuf_array_Notifications(NXType type) {
        _nxtype = type;
    }

    public protobuf_array_Notifications() {
        cppHandle = init_protobuf_array_Notifications();
    }

    /**
     * Fills a temporary native array with each element pushed by value and passes its handle to
     * the one-argument native init; a null otherArray passes 0.
     */
    public protobuf_array_Notifications(Notifications[] otherArray) {
        long otherHandle = 0;
        if (otherArray != null) {
            protobuf_array_Notifications protobuf_array_NotificationsObj = new protobuf_array_Notifications();
            protobuf_array_NotificationsObj.nxJavaArrayToCPPObject(otherArray);
            otherHandle = protobuf_array_NotificationsObj.getcppHandle();
        }
        cppHandle = init_protobuf_array_Notifications(otherHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_Notifications();

    private native long init_protobuf_array_Notifications(long otherCPP);

    public  int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * at and get return null for a zero handle from native; otherwise they wrap the element's
     * handle without copying its fields into Java.
     */
    public  Notifications at(int i) {
        long returnObject = native_at(cppHandle, i);
        if (returnObject == 0) {
            return null;
        }
        NXDatatype otherObj = new NXDatatype(returnObject);
        return new Notifications(otherObj);
    }

    private native long native_at(long cppHandle, int i);

    public  Notifications get(int i) {
        long returnObject = native_get(cppHandle, i);
        if (returnObject == 0) {
            return null;
        }
        NXDatatype otherObj = new NXDatatype(returnObject);
        return new Notifications(otherObj);
    }

    private native long native_get(long cppHandle, int i);

    /**
     * Also runs NXPopulateCPPToJObject(true) on the wrapper, so the returned object already holds
     * the native values in its Java fields.
     */
    public  Notifications getAsValue(int i) {
        long returnObject = native_getAsValue(cppHandle, i);
        if (returnObject == 0) {
            return null;
        }
        NXDatatype otherObj = new NXDatatype(returnObject);
        Notifications I_result = new Notifications(otherObj);
        I_result.NXPopulateCPPToJObject(true);
        return I_result;
    }

    private native long native_getAsValue(long cppHandle, int i);

    public  void push(int i, Notifications value) {
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_push(cppHandle, i, valueHandle);

    }

    private native void native_push(long cppHandle, int i, long value);

    /**
     * Forwards the element's current handle as is, without the WrapJObjectToCpp call that
     * pushAsValue makes.
     */
    public  void push(Notifications value) {
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_push(cppHandle, valueHandle);

    }

    private native void native_push(long cppHandle, long value);

    public  void pushAsValue(Notifications value) {
        long valueHandle = 0;
        if (value != null) {
            // The handle is read only after WrapJObjectToCpp has run, so whatever handle that call
            // leaves is the one sent to native.
            value.WrapJObjectToCpp();
            valueHandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, valueHandle);

    }

    private native void native_pushAsValue(long cppHandle, long value);

    public  void pushAsValue(int i, Notifications value) {
        long valueHandle = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            valueHandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, i, valueHandle);

    }

    private native void native_pushAsValue(long cppHandle, int i, long value);

    /**
     * Searches by the element's handle, with null searched as 0.
     */
    public  int indexOf(Notifications value) {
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
     * A null source is forwarded as handle 0.
     */
    public  void CopyFrom(protobuf_array_Notifications srcProtoArray) {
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

    public  void replace(int i, Notifications value) {
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_replace(cppHandle, i, valueHandle);

    }

    private native void native_replace(long cppHandle, int i, long value);

    /**
     * A zero native result gives null; otherwise the returned native array is wrapped and
     * converted with releaseCpp true, so it is freed after its elements become Java objects.
     */
    public  Notifications[] splice(int i, int i1) {
        long returnObject = native_splice(cppHandle, i, i1);
        if (returnObject == 0) {
            return null;
        }
        NXDatatype otherObj = new NXDatatype(returnObject);
        return new protobuf_array_Notifications(otherObj).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle, int i, int i1);

    public void delete() {
        native_delete(cppHandle);

    }

    private native void native_delete(long cppHandle);

    /**
     * Sizes the result with getlength and fills each slot through getAsValue; a native length of 2
     * yields populated wrappers from indexes 0 and 1. With releaseCpp true the native array is
     * deleted and cppHandle zeroed, so later calls pass 0.
     */
    public  Notifications[] nxCPPObjectToJavaArray(boolean releaseCpp) {
        Notifications I_result[] = new Notifications[getlength()];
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
     * Appends elements in order through pushAsValue; a null I_value throws NullPointerException,
     * while a null element is pushed as handle 0.
     */
    public void nxJavaArrayToCPPObject(Notifications[] I_value) {
        for (int itr = 0; itr < I_value.length; itr++) {
            pushAsValue(I_value[itr]);
        }

    }

    public int length;

}
