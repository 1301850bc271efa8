/*
 * Wraps a native repeated field of UIElement_StepperElement messages in a Java API, and each
 * operation passes the stored handle to a private native method. Elements cross the boundary as
 * native handles: reads wrap a returned handle in a new UIElement_StepperElement, writes pass the
 * element's own handle, and a null element is sent as 0. The AsValue variants also sync the
 * element object: pushAsValue calls WrapJObjectToCpp before reading the handle, and getAsValue
 * calls NXPopulateCPPToJObject(true) on the new wrapper. Array conversion in both directions goes
 * through these AsValue variants.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_StepperElement {
    /**
     * Native array handle passed to every native call. It is 0 after the NXType constructor and
     * after nxCPPObjectToJavaArray has deleted the array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Takes over the handle held by obj rather than allocating; splice relies on this to wrap the
     * native array it receives.
     */
    public protobuf_array_UIElement_StepperElement(NXDatatype obj) {
        long cppHandle = obj.getcppHandle();
        this.cppHandle = cppHandle;
    }

    /**
     * Allocates nothing, so cppHandle stays 0 until setcppHandle supplies one.
     */
    public protobuf_array_UIElement_StepperElement(NXType type) {
        this._nxtype = type;
    }

    public protobuf_array_UIElement_StepperElement() {
        long cppHandle = init_protobuf_array_UIElement_StepperElement();
        this.cppHandle = cppHandle;
    }

    /**
     * Each element of, say, a three-element input goes into a temporary native array through
     * pushAsValue. That array's handle seeds the one-argument init, and a null input seeds it with
     * 0.
     */
    public protobuf_array_UIElement_StepperElement(UIElement_StepperElement[] azArray) {
        long cppHandle = 0;
        if (azArray != null) {
            // temporary native array holding the values, used to initialise this one
            protobuf_array_UIElement_StepperElement cArray = new protobuf_array_UIElement_StepperElement();
            cArray.nxJavaArrayToCPPObject(azArray);
            cppHandle = cArray.getcppHandle();
        }
        cppHandle = init_protobuf_array_UIElement_StepperElement(cppHandle);
        this.cppHandle = cppHandle;
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_UIElement_StepperElement();
    private native long init_protobuf_array_UIElement_StepperElement(long cppObj);

    public int getlength() {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    /**
     * A 0 handle from the native side yields null. Otherwise a new wrapper is built around the
     * returned handle, so two calls for the same index return distinct Java objects.
     */
    public UIElement_StepperElement at(int i) {
        long cppObj = native_at(cppHandle, i);
        if (cppObj == 0) {
            return null;
        }
        NXDatatype d = new NXDatatype(cppObj);
        return new UIElement_StepperElement(d);
    }
    private native long native_at(long cppHandle, int i);

    public UIElement_StepperElement get(int i) {
        long cppObj = native_get(cppHandle, i);
        if (cppObj == 0) {
            return null;
        }
        NXDatatype d = new NXDatatype(cppObj);
        return new UIElement_StepperElement(d);
    }
    private native long native_get(long cppHandle, int i);

    /**
     * Works like get, but NXPopulateCPPToJObject(true) is called on the new wrapper before it is
     * returned. A 0 handle still yields null, and that call is skipped.
     */
    public UIElement_StepperElement getAsValue(int i) {
        long cppObj = native_getAsValue(cppHandle, i);
        if (cppObj == 0) {
            return null;
        }
        NXDatatype d = new NXDatatype(cppObj);
        UIElement_StepperElement res = new UIElement_StepperElement(d);
        res.NXPopulateCPPToJObject(true);
        return res;
    }
    private native long native_getAsValue(long cppHandle, int i);

    /**
     * Passes the element's current handle without calling WrapJObjectToCpp, unlike pushAsValue. A
     * null element is pushed as handle 0.
     */
    public void push(int location, UIElement_StepperElement obj) {
        long cppObj = 0;
        if (obj != null) {
            cppObj = obj.getcppHandle();
        }
        native_push(cppHandle, location, cppObj);
    }
    private native void native_push(long cppHandle, int location, long cppObj);

    public void push(UIElement_StepperElement obj) {
        long cppObj = 0;
        if (obj != null) {
            cppObj = obj.getcppHandle();
        }
        native_push(cppHandle, cppObj);
    }
    private native void native_push(long cppHandle, long cppObj);

    /**
     * WrapJObjectToCpp runs before getcppHandle is read, so the handle passed is the one the
     * element holds after that call. A null element skips both steps and passes 0.
     */
    public void pushAsValue(UIElement_StepperElement obj) {
        long cppObj = 0;
        if (obj != null) {
            obj.WrapJObjectToCpp();
            cppObj = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, cppObj);
    }
    private native void native_pushAsValue(long cppHandle, long cppObj);

    public void pushAsValue(int location, UIElement_StepperElement obj) {
        long cppObj = 0;
        if (obj != null) {
            obj.WrapJObjectToCpp();
            cppObj = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, location, cppObj);
    }
    private native void native_pushAsValue(long cppHandle, int location, long cppObj);

    /**
     * The search key is the element's handle, so a null element searches for 0.
     */
    public int indexOf(UIElement_StepperElement ele) {
        long cppObj = 0;
        if (ele != null) {
            cppObj = ele.getcppHandle();
        }
        return native_indexOf(cppHandle, cppObj);
    }
    private native int native_indexOf(long cppHandle, long ndx);

    public void erase(int begIdx,int Length) {
        native_erase(cppHandle, begIdx, Length);
    }
    private native void native_erase(long cppHandle, int begIdx, int Length);

    /**
     * A null source is forwarded as handle 0 instead of being rejected here.
     */
    public void CopyFrom(protobuf_array_UIElement_StepperElement obj) {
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

    /**
     * Like push, this passes the element's handle as it stands, without WrapJObjectToCpp. A null
     * element is sent as 0.
     */
    public void replace(int ndx, UIElement_StepperElement obj) {
        long cppObj = 0;
        if (obj != null) {
            cppObj = obj.getcppHandle();
        }
        native_replace(cppHandle, ndx, cppObj);
    }
    private native void native_replace(long cppHandle, int ndx, long cppObj);

    /**
     * A 0 handle from native_splice gives null. Any other handle is wrapped, converted through
     * getAsValue for each index, and deleted because of the true flag.
     */
    public UIElement_StepperElement[] splice(int i, int ndx) {
        long cppObj = native_splice(cppHandle, i, ndx);
        if (cppObj == 0) {
            return null;
        }
        NXDatatype d = new NXDatatype(cppObj);
        protobuf_array_UIElement_StepperElement wrappedObj = new protobuf_array_UIElement_StepperElement(d);
        return wrappedObj.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int i, int ndx);

    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * The array length comes from getlength, and each slot is filled by getAsValue. A slot stays
     * null wherever the native side returns handle 0. With b true, the native array is deleted
     * afterwards and the handle cleared to 0.
     */
    public UIElement_StepperElement[] nxCPPObjectToJavaArray(boolean b) {
        UIElement_StepperElement[] azArray = new UIElement_StepperElement[getlength()];
        for (int i = 0; i < getlength(); i++) {
            azArray[i] = getAsValue(i);
        }
        if (b) {
            this.delete();
            this.cppHandle = 0;
        }
        return azArray;
    }

    /**
     * Pushes the elements in Java order through pushAsValue, so null entries go in as handle 0. A
     * null values array throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(UIElement_StepperElement[] values) {
        for (int i = 0; i < values.length; i++) {
            this.pushAsValue(values[i]);
        }
    }

}
