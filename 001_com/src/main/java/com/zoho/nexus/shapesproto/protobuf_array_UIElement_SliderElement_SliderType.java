/*
 * Wraps a native repeated field of UIElement_SliderElement_SliderType enum values in a Java API,
 * and each operation hands the stored handle to a private native method. Enum values cross the
 * boundary as ordinals: writes pass value.ordinal(), and reads turn the returned int back into a
 * constant with getEnumFromOrdinal. Java arrays are converted in both directions:
 * nxJavaArrayToCPPObject pushes each value, and nxCPPObjectToJavaArray reads each index and can
 * delete the native array afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_SliderElement_SliderType {
    /**
     * Handle of the native array that is passed to every native call. It stays 0 after the NXType
     * constructor, and nxCPPObjectToJavaArray resets it to 0 once it has deleted the native array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Adopts the handle that obj already holds instead of creating a native array. splice uses
     * this to wrap the array handle returned by the native side.
     */
    public protobuf_array_UIElement_SliderElement_SliderType(NXDatatype obj) {
        long cppHandle = obj.getcppHandle();
        this.cppHandle = cppHandle;
    }

    /**
     * Creates no native array, so cppHandle keeps its default of 0 until setcppHandle is called.
     */
    public protobuf_array_UIElement_SliderElement_SliderType(NXType type) {
        this._nxtype = type;
    }

    public protobuf_array_UIElement_SliderElement_SliderType() {
        long cppHandle = init_protobuf_array_UIElement_SliderElement_SliderType();
        this.cppHandle = cppHandle;
    }

    /**
     * With a two-element input, both values are pushed in order into a fresh native array, and
     * that array's handle is passed to the one-argument init. A null input passes 0 to that init
     * instead.
     */
    public protobuf_array_UIElement_SliderElement_SliderType(UIElement_SliderElement_SliderType[] azArray) {
        long cppHandle = 0;
        if (azArray != null) {
            // temporary native array holding the values, used to initialise this one
            protobuf_array_UIElement_SliderElement_SliderType cArray = new protobuf_array_UIElement_SliderElement_SliderType();
            cArray.nxJavaArrayToCPPObject(azArray);
            cppHandle = cArray.getcppHandle();
        }
        cppHandle = init_protobuf_array_UIElement_SliderElement_SliderType(cppHandle);
        this.cppHandle = cppHandle;
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_UIElement_SliderElement_SliderType();
    private native long init_protobuf_array_UIElement_SliderElement_SliderType(long cppObj);

    public int getlength() {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    public UIElement_SliderElement_SliderType at(int i) {
        return UIElement_SliderElement_SliderType.getEnumFromOrdinal(native_at(cppHandle, i));
    }
    private native int native_at(long cppHandle, int i);

    public UIElement_SliderElement_SliderType get(int i) {
        return UIElement_SliderElement_SliderType.getEnumFromOrdinal(native_get(cppHandle, i));
    }
    private native int native_get(long cppHandle, int i);

    /**
     * The value is sent as its ordinal, so a null value throws NullPointerException before any
     * native call. The same holds for every other method here that takes a single enum value.
     */
    public void push(int location, UIElement_SliderElement_SliderType sc) {
        native_push(cppHandle, location, sc.ordinal());
    }
    private native void native_push(long cppHandle, int location, int sc);

    public void push(UIElement_SliderElement_SliderType sc) {
        native_push(cppHandle, sc.ordinal());
    }
    private native void native_push(long cppHandle, int sc);

    public void pushAsValue(UIElement_SliderElement_SliderType sc) {
        native_pushAsValue(cppHandle, sc.ordinal());
    }
    private native void native_pushAsValue(long cppHandle, int sc);

    public void pushAsValue(int location, UIElement_SliderElement_SliderType sc) {
        native_pushAsValue(cppHandle, location, sc.ordinal());
    }
    private native void native_pushAsValue(long cppHandle, int location, int sc);

    public int indexOf(UIElement_SliderElement_SliderType ele) {
        return native_indexOf(cppHandle, ele.ordinal());
    }
    private native int native_indexOf(long cppHandle, int ele);

    public void erase(int begIdx,int Length) {
        native_erase(cppHandle, begIdx, Length);
    }
    private native void native_erase(long cppHandle, int begIdx, int Length);

    /**
     * A null source is not rejected in Java; it is sent to the native side as handle 0.
     */
    public void CopyFrom(protobuf_array_UIElement_SliderElement_SliderType obj) {
        long cppObj = 0;
        if (obj != null) {
            cppObj = obj.getcppHandle();
        }
        native_CopyFrom(cppHandle, cppObj);
    }
    private native void native_CopyFrom(long cppHandle, long cppObj);

    public void clear() {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);

    public void replace(int ndx, UIElement_SliderElement_SliderType sc) {
        native_replace(cppHandle, ndx, sc.ordinal());
    }
    private native void native_replace(long cppHandle, int ndx, int sc);

    /**
     * Returns null when the native call yields handle 0. Otherwise it wraps the returned native
     * array, reads it into a Java array and, through the true flag, deletes that native array.
     */
    public UIElement_SliderElement_SliderType[] splice(int i, int ndx) {
        long cppObj = native_splice(cppHandle, i, ndx);
        if (cppObj == 0) {
            return null;
        }
        NXDatatype d = new NXDatatype(cppObj);
        protobuf_array_UIElement_SliderElement_SliderType wrappedObj = new protobuf_array_UIElement_SliderElement_SliderType(d);
        return wrappedObj.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int i, int ndx);

    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * Sizes the result from getlength, then fills indices 0 to length-1 with get. A length of 3
     * gives a three-element array read from indices 0, 1 and 2. When b is true, the native array
     * is deleted and the handle set to 0, so later calls on this wrapper pass 0.
     */
    public UIElement_SliderElement_SliderType[] nxCPPObjectToJavaArray(boolean b) {
        UIElement_SliderElement_SliderType[] azArray = new UIElement_SliderElement_SliderType[getlength()];
        for (int i = 0; i < getlength(); i++) {
            azArray[i] = get(i);
        }
        if (b) {
            this.delete();
            this.cppHandle = 0;
        }
        return azArray;
    }

    /**
     * Appends the values in their Java order using pushAsValue. A null values array throws
     * NullPointerException when values.length is read.
     */
    public void nxJavaArrayToCPPObject(UIElement_SliderElement_SliderType[] values) {
        for (int i = 0; i < values.length; i++) {
            this.pushAsValue(values[i]);
        }
    }

}
