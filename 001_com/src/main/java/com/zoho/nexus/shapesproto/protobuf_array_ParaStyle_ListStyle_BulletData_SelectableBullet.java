/*
 * Holds a native array of ParaStyle_ListStyle_BulletData_SelectableBullet objects through a single
 * long handle that every instance method passes to its native counterpart. Single elements travel
 * as handles: a nonzero handle read back is wrapped in a new element object, and on write the
 * element's handle is sent, with 0 standing for null. Value transfers add
 * NXPopulateCPPToJObject(true) on the read side and WrapJObjectToCpp on the write side. Bulk
 * conversion goes through nxJavaArrayToCPPObject (Java to native) and nxCPPObjectToJavaArray
 * (native to Java), which the array constructor and splice reuse.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet {

    /**
     * Takes over the handle of an existing NXDatatype, without allocating through init.
     */
    public protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet(NXDatatype dateTypeObj) {
        this.cppHandle = dateTypeObj.getcppHandle();
    }

    /**
     * Sets only the type. cppHandle stays 0 until setcppHandle gives it a value, so any native
     * call before that gets 0.
     */
    public protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet(NXType type) {
        this._nxtype = type;
    }

    /**
     * Allocates through the no-argument native init.
     */
    public protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet() {
        cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet();
    }

    /**
     * Builds a scratch wrapper, pushes every element into it as a value, then hands the scratch
     * handle to the one-argument init. A null array passes 0 as the source.
     */
    public protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet(ParaStyle_ListStyle_BulletData_SelectableBullet[] array) {
        long source = 0;
        if (array != null) {
            protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet sourceObj = new protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet();
            sourceObj.nxJavaArrayToCPPObject(array);
            source = sourceObj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet(source);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        this.cppHandle = handle;

    }

    /**
     * Target handle for all native calls; it is zeroed after nxCPPObjectToJavaArray runs with
     * cleanup true.
     */
    private long cppHandle;
    /**
     * Starts as NXType.PTR; only the NXType constructor changes it.
     */
    private NXType _nxtype = NXType.PTR;
    private native long init_protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet();

    private native long init_protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet(long source);

    public int length;

    /**
     * Queried from native code each time; nothing is cached on the Java side.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long target);


    /**
     * Returns null when native_at yields 0, and otherwise a new wrapper around that handle with no
     * NXPopulateCPPToJObject step.
     */
    public ParaStyle_ListStyle_BulletData_SelectableBullet at(int index) {
        long temp = native_at(cppHandle, index);
        if (temp == 0) {
            return null;
        }
        NXDatatype dataTypeObj = new NXDatatype(temp);
        return new ParaStyle_ListStyle_BulletData_SelectableBullet(dataTypeObj);
    }

    private native long native_at(long target, int index);


    public ParaStyle_ListStyle_BulletData_SelectableBullet get(int index) {
        long temp = native_get(cppHandle, index);
        if (temp == 0) {
            return null;
        }
        NXDatatype dataTypeObj = new NXDatatype(temp);
        return new ParaStyle_ListStyle_BulletData_SelectableBullet(dataTypeObj);
    }

    private native long native_get(long target, int index);


    /**
     * After wrapping the returned handle, calls NXPopulateCPPToJObject(true), which at and get do
     * not.
     */
    public ParaStyle_ListStyle_BulletData_SelectableBullet getAsValue(int index) {
        long temp = native_getAsValue(cppHandle, index);
        if (temp == 0) {
            return null;
        }
        NXDatatype dataTypeObj = new NXDatatype(temp);
        ParaStyle_ListStyle_BulletData_SelectableBullet pClassType = new ParaStyle_ListStyle_BulletData_SelectableBullet(dataTypeObj);
        pClassType.NXPopulateCPPToJObject(true);
        return pClassType;
    }

    private native long native_getAsValue(long target, int index);


    /**
     * Null becomes handle 0, and the position is not checked in Java.
     */
    public void push(int index, ParaStyle_ListStyle_BulletData_SelectableBullet dateTypeObj) {
        long source = 0;
        if (dateTypeObj != null) {
            source = dateTypeObj.getcppHandle();
        }
        native_push(cppHandle, index, source);
    }

    private native void native_push(long target, int index, long source);

    public void push(ParaStyle_ListStyle_BulletData_SelectableBullet dateTypeObj) {
        long source = 0;
        if (dateTypeObj != null) {
            source = dateTypeObj.getcppHandle();
        }
        native_push(cppHandle, source);
    }

    private native void native_push(long target, long source);

    /**
     * The handle is read only after WrapJObjectToCpp, so native_pushAsValue receives whatever
     * handle that call leaves on the element.
     */
    public void pushAsValue(ParaStyle_ListStyle_BulletData_SelectableBullet dateTypeObj) {
        long source = 0;
        if (dateTypeObj != null) {
            dateTypeObj.WrapJObjectToCpp();
            source = dateTypeObj.getcppHandle();
        }
        native_pushAsValue(cppHandle, source);
    }

    private native void native_pushAsValue(long target, long source);

    /**
     * Same order of steps as the one-argument pushAsValue, with the index forwarded unchecked.
     */
    public void pushAsValue(int index, ParaStyle_ListStyle_BulletData_SelectableBullet dateTypeObj) {
        long source = 0;
        if (dateTypeObj != null) {
            dateTypeObj.WrapJObjectToCpp();
            source = dateTypeObj.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, source);
    }

    private native void native_pushAsValue(long target, int index, long source);

    /**
     * Compares by handle, with null mapped to 0; the native result is returned unchanged.
     */
    public int indexOf(ParaStyle_ListStyle_BulletData_SelectableBullet dateTypeObj) {
        long source = 0;
        if (dateTypeObj != null) {
            source = dateTypeObj.getcppHandle();
        }

        return native_indexOf(cppHandle, source);
    }

    private native int native_indexOf(long target, long source);


    /**
     * Forwards the range as given, with no bounds check here.
     */
    public void erase(int start, int end) {
        native_erase(cppHandle, start, end);
    }

    private native void native_erase(long target, int start, int end);


    /**
     * Sends 0 when source is null.
     */
    public void CopyFrom(protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet source) {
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


    public void replace(int index, ParaStyle_ListStyle_BulletData_SelectableBullet dateTypeObj) {
        long source = 0;
        if (dateTypeObj != null) {
            source = dateTypeObj.getcppHandle();
        }
        native_replace(cppHandle, index, source);
    }

    private native void native_replace(long target, int index, long source);

    /**
     * The native side returns a new array of the cut range, or 0, which yields null. Converting it
     * with cleanup true deletes that array and returns its elements as Java values.
     */
    public ParaStyle_ListStyle_BulletData_SelectableBullet[] splice(int start, int end) {
        long temp = native_splice(cppHandle, start, end);
        if (temp == 0) {
            return null;
        }
        NXDatatype dataTypeObj = new NXDatatype(temp);
        protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet pObject = new protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet(dataTypeObj);
        return pObject.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long target, int start, int end);

    /**
     * Does not reset cppHandle; nxCPPObjectToJavaArray does that after calling this.
     */
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long target);


    /**
     * The array is allocated with one getlength() result, and the loop re-queries getlength() on
     * each test. For length 2, slots 0 and 1 receive getAsValue copies. When cleanup is true the
     * native array is deleted and the handle is set to 0, so later calls pass 0.
     */
    public ParaStyle_ListStyle_BulletData_SelectableBullet[] nxCPPObjectToJavaArray(boolean cleanup) {
        ParaStyle_ListStyle_BulletData_SelectableBullet[] list = new ParaStyle_ListStyle_BulletData_SelectableBullet[getlength()];
        for (int i = 0; i < getlength(); i++) {
            list[i] = getAsValue(i);
        }
        if (cleanup) {
            delete();
            cppHandle = 0;
        }
        return list;
    }

    /**
     * Pushes each element by value in order. A null list fails with NullPointerException, and a
     * null element is sent as handle 0.
     */
    public void nxJavaArrayToCPPObject(ParaStyle_ListStyle_BulletData_SelectableBullet[] list) {
        for (int i = 0; i < list.length; i++) {
            pushAsValue(list[i]);
        }
    }
}
