/*
 * Wraps a native array of ParaStyle_ListStyle_BulletData_PictureBullet elements behind a long
 * handle, and each public operation forwards that handle to a matching native method. Elements
 * also cross the boundary by handle. Reads wrap a nonzero returned handle in a new element object,
 * and writes pass the element's own handle, or 0 for null. The AsValue variants add a conversion
 * step on the element: NXPopulateCPPToJObject(true) after reading and WrapJObjectToCpp before
 * writing. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays in each
 * direction, and the array constructor and splice are built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ParaStyle_ListStyle_BulletData_PictureBullet {

    /**
     * Adopts the handle held by the given NXDatatype and calls no native init.
     */
    public protobuf_array_ParaStyle_ListStyle_BulletData_PictureBullet(NXDatatype dateTypeObj) {
        this.cppHandle = dateTypeObj.getcppHandle();
    }

    /**
     * Only records the type, so cppHandle keeps the Java default of 0 until setcppHandle is
     * called; native calls made before that receive 0.
     */
    public protobuf_array_ParaStyle_ListStyle_BulletData_PictureBullet(NXType type) {
        this._nxtype = type;
    }

    /**
     * Takes a fresh handle from the no-argument native init.
     */
    public protobuf_array_ParaStyle_ListStyle_BulletData_PictureBullet() {
        cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData_PictureBullet();
    }

    /**
     * Copies the Java array in two steps. A temporary wrapper is filled by pushing each element as
     * a value, and its handle is then passed to the one-argument native init. A null array sends
     * source 0 instead.
     */
    public protobuf_array_ParaStyle_ListStyle_BulletData_PictureBullet(ParaStyle_ListStyle_BulletData_PictureBullet[] array) {
        long source = 0;
        if (array != null) {
            protobuf_array_ParaStyle_ListStyle_BulletData_PictureBullet sourceObj = new protobuf_array_ParaStyle_ListStyle_BulletData_PictureBullet();
            sourceObj.nxJavaArrayToCPPObject(array);
            source = sourceObj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData_PictureBullet(source);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        this.cppHandle = handle;

    }

    /**
     * Handle passed as the target of every native call; nxCPPObjectToJavaArray(true) sets it to 0.
     */
    private long cppHandle;
    /**
     * Defaults to NXType.PTR and is replaced only by the NXType constructor.
     */
    private NXType _nxtype = NXType.PTR;
    private native long init_protobuf_array_ParaStyle_ListStyle_BulletData_PictureBullet();

    private native long init_protobuf_array_ParaStyle_ListStyle_BulletData_PictureBullet(long source);

    public int length;

    /**
     * Asks the native side on every call instead of caching a count in Java.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long target);


    /**
     * Wraps the handle from native_at in a new element object, or returns null when that handle is
     * 0. Unlike getAsValue, it makes no NXPopulateCPPToJObject call.
     */
    public ParaStyle_ListStyle_BulletData_PictureBullet at(int index) {
        long temp = native_at(cppHandle, index);
        if (temp == 0) {
            return null;
        }
        NXDatatype dataTypeObj = new NXDatatype(temp);
        return new ParaStyle_ListStyle_BulletData_PictureBullet(dataTypeObj);
    }

    private native long native_at(long target, int index);


    public ParaStyle_ListStyle_BulletData_PictureBullet get(int index) {
        long temp = native_get(cppHandle, index);
        if (temp == 0) {
            return null;
        }
        NXDatatype dataTypeObj = new NXDatatype(temp);
        return new ParaStyle_ListStyle_BulletData_PictureBullet(dataTypeObj);
    }

    private native long native_get(long target, int index);


    /**
     * Follows the same lookup pattern as get, but the wrapper runs NXPopulateCPPToJObject(true)
     * before it is returned.
     */
    public ParaStyle_ListStyle_BulletData_PictureBullet getAsValue(int index) {
        long temp = native_getAsValue(cppHandle, index);
        if (temp == 0) {
            return null;
        }
        NXDatatype dataTypeObj = new NXDatatype(temp);
        ParaStyle_ListStyle_BulletData_PictureBullet pClassType = new ParaStyle_ListStyle_BulletData_PictureBullet(dataTypeObj);
        pClassType.NXPopulateCPPToJObject(true);
        return pClassType;
    }

    private native long native_getAsValue(long target, int index);


    /**
     * A null element is sent as handle 0, and the index is forwarded without any check here.
     */
    public void push(int index, ParaStyle_ListStyle_BulletData_PictureBullet dateTypeObj) {
        long source = 0;
        if (dateTypeObj != null) {
            source = dateTypeObj.getcppHandle();
        }
        native_push(cppHandle, index, source);
    }

    private native void native_push(long target, int index, long source);

    public void push(ParaStyle_ListStyle_BulletData_PictureBullet dateTypeObj) {
        long source = 0;
        if (dateTypeObj != null) {
            source = dateTypeObj.getcppHandle();
        }
        native_push(cppHandle, source);
    }

    private native void native_push(long target, long source);

    /**
     * WrapJObjectToCpp runs before getcppHandle, so the handle passed on is the one that call left
     * on the element.
     */
    public void pushAsValue(ParaStyle_ListStyle_BulletData_PictureBullet dateTypeObj) {
        long source = 0;
        if (dateTypeObj != null) {
            dateTypeObj.WrapJObjectToCpp();
            source = dateTypeObj.getcppHandle();
        }
        native_pushAsValue(cppHandle, source);
    }

    private native void native_pushAsValue(long target, long source);

    public void pushAsValue(int index, ParaStyle_ListStyle_BulletData_PictureBullet dateTypeObj) {
        long source = 0;
        if (dateTypeObj != null) {
            dateTypeObj.WrapJObjectToCpp();
            source = dateTypeObj.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, source);
    }

    private native void native_pushAsValue(long target, int index, long source);

    /**
     * Searches by native handle, with null sent as 0; the result is whatever int native_indexOf
     * returns.
     */
    public int indexOf(ParaStyle_ListStyle_BulletData_PictureBullet dateTypeObj) {
        long source = 0;
        if (dateTypeObj != null) {
            source = dateTypeObj.getcppHandle();
        }

        return native_indexOf(cppHandle, source);
    }

    private native int native_indexOf(long target, long source);


    /**
     * Passes start and end to the native side exactly as given, with no range check in Java.
     */
    public void erase(int start, int end) {
        native_erase(cppHandle, start, end);
    }

    private native void native_erase(long target, int start, int end);


    /**
     * A null source is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_ParaStyle_ListStyle_BulletData_PictureBullet source) {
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


    public void replace(int index, ParaStyle_ListStyle_BulletData_PictureBullet dateTypeObj) {
        long source = 0;
        if (dateTypeObj != null) {
            source = dateTypeObj.getcppHandle();
        }
        native_replace(cppHandle, index, source);
    }

    private native void native_replace(long target, int index, long source);

    /**
     * The native call returns the handle of a new array that holds the removed range. It is
     * converted with cleanup true, so that array is deleted and its elements come back as values.
     * A 0 handle gives null.
     */
    public ParaStyle_ListStyle_BulletData_PictureBullet[] splice(int start, int end) {
        long temp = native_splice(cppHandle, start, end);
        if (temp == 0) {
            return null;
        }
        NXDatatype dataTypeObj = new NXDatatype(temp);
        protobuf_array_ParaStyle_ListStyle_BulletData_PictureBullet pObject = new protobuf_array_ParaStyle_ListStyle_BulletData_PictureBullet(dataTypeObj);
        return pObject.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long target, int start, int end);

    /**
     * Leaves cppHandle unchanged; only nxCPPObjectToJavaArray zeroes it after deleting.
     */
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long target);


    /**
     * Sizes the result from getlength() and then calls getlength() again on each loop test. For
     * example, a length of 3 fills indices 0, 1 and 2 with getAsValue copies. With cleanup true
     * the native array is deleted afterwards and the handle is set to 0.
     */
    public ParaStyle_ListStyle_BulletData_PictureBullet[] nxCPPObjectToJavaArray(boolean cleanup) {
        ParaStyle_ListStyle_BulletData_PictureBullet[] list = new ParaStyle_ListStyle_BulletData_PictureBullet[getlength()];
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
     * Appends the elements with pushAsValue in array order. A null list throws
     * NullPointerException at list.length, while null elements are pushed as handle 0.
     */
    public void nxJavaArrayToCPPObject(ParaStyle_ListStyle_BulletData_PictureBullet[] list) {
        for (int i = 0; i < list.length; i++) {
            pushAsValue(list[i]);
        }
    }
}
