/*
 * Wraps a native array of ChartLayout_AxisLayoutData elements behind a long handle, and each
 * public method passes that handle to its own private native counterpart. Element wrappers cross
 * the boundary in two modes. Handle-only methods (at, get, push, replace, indexOf) just read or
 * build wrappers around handles. The value methods do more: getAsValue populates the returned
 * wrapper through NXPopulateCPPToJObject(true), and pushAsValue calls WrapJObjectToCpp before it
 * takes the element's handle. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray loop over those
 * value methods, and the array constructor and splice are built on them. Null arguments are sent
 * as handle 0, and a 0 handle coming back is returned as null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartLayout_AxisLayoutData {

    /**
     * Handle every native call receives. It is never set by the NXType constructor and is reset to
     * 0 by nxCPPObjectToJavaArray(true), so native calls on such an instance receive 0.
     */
    private long cppHandle;
    /**
     * Starts as PTR; only the NXType constructor assigns it.
     */
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Adopts the handle held by an NXDatatype without calling init; splice relies on this to wrap
     * the native result.
     */
    public protobuf_array_ChartLayout_AxisLayoutData(NXDatatype cppObject) {
        this.cppHandle = cppObject.getcppHandle();
    }

    /**
     * Sets the type only, so the instance has handle 0 until setcppHandle supplies one.
     */
    public protobuf_array_ChartLayout_AxisLayoutData(NXType type) {
        this._nxtype = type;
    }

    /**
     * Creates a new native array through the no-argument init and keeps its handle.
     */
    public protobuf_array_ChartLayout_AxisLayoutData() {
        this.cppHandle = init_protobuf_array_ChartLayout_AxisLayoutData();
    }

    /**
     * Builds a temporary instance, loads obj into it through nxJavaArrayToCPPObject, then passes
     * that temporary's handle to init(long) and keeps the returned handle. For a three-element obj
     * the temporary receives three pushAsValue calls first. A null obj skips the temporary and
     * passes 0.
     */
    public protobuf_array_ChartLayout_AxisLayoutData(ChartLayout_AxisLayoutData obj[]) {
        long copy1cppHandle= 0;
        if(obj != null) {
            protobuf_array_ChartLayout_AxisLayoutData protobuf_array_ChartLayout_AxisLayoutData1 = new protobuf_array_ChartLayout_AxisLayoutData();
            protobuf_array_ChartLayout_AxisLayoutData1.nxJavaArrayToCPPObject(obj);
            copy1cppHandle = protobuf_array_ChartLayout_AxisLayoutData1.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ChartLayout_AxisLayoutData(copy1cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_ChartLayout_AxisLayoutData();

    private native long init_protobuf_array_ChartLayout_AxisLayoutData(long isempty);

    /**
     * Each call asks the native side; the public length field is not updated.
     */
    public int getlength() {
        int ___$res = native_getlength(this.cppHandle);
        return ___$res;
    }
    private native int native_getlength(long cppHandle);

    /**
     * Returns a plain wrapper around the handle at i, with no populate step. A 0 handle gives
     * null.
     */
    public ChartLayout_AxisLayoutData at(int i) {
        long cppHandle1 = native_at(this.cppHandle, i);
        if(cppHandle1 == 0)
            return null;
        NXDatatype nxReturnobj1 = new NXDatatype(cppHandle1);
        ChartLayout_AxisLayoutData returnobj = new ChartLayout_AxisLayoutData(nxReturnobj1);
        return returnobj;
    }

    private native long native_at(long cppHandle, int i);

    /**
     * Same as at, but backed by native_get.
     */
    public ChartLayout_AxisLayoutData get(int i) {
        long cppHandle1 = native_get(this.cppHandle, i);
        if(cppHandle1 == 0)
            return null;
        NXDatatype nxReturnobj1 = new NXDatatype(cppHandle1);
        ChartLayout_AxisLayoutData returnobj = new ChartLayout_AxisLayoutData(nxReturnobj1);
        return returnobj;
    }

    private native long native_get(long cppHandle, int i);

    /**
     * The only read that calls NXPopulateCPPToJObject(true) on the wrapper before returning it,
     * which is why nxCPPObjectToJavaArray uses it rather than at or get.
     */
    public ChartLayout_AxisLayoutData getAsValue(int i) {
        long cppHandle1 = native_getAsValue(this.cppHandle, i);
        if(cppHandle1 == 0)
            return null;
        NXDatatype nxReturnobj1 = new NXDatatype(cppHandle1);
        ChartLayout_AxisLayoutData returnobj = new ChartLayout_AxisLayoutData(nxReturnobj1);
        returnobj.NXPopulateCPPToJObject(true);
        return returnobj;
    }

    private native long native_getAsValue(long cppHandle, int i);

    /**
     * Inserts at index i using the element's current handle. Null is not rejected and goes through
     * as 0.
     */
    public void push(int i, ChartLayout_AxisLayoutData obj) {
        long obj1cppHandle= 0;
        if(obj != null)
            obj1cppHandle = obj.getcppHandle();
        native_push(this.cppHandle, i, obj1cppHandle);
        return;
    }

    private native void native_push(long cppHandle, int i, long obj1cppHandle);

    /**
     * Appends the element's handle as it stands. Unlike pushAsValue, WrapJObjectToCpp is not
     * called first.
     */
    public void push(ChartLayout_AxisLayoutData obj) {
        long obj1cppHandle= 0;
        if(obj != null)
            obj1cppHandle = obj.getcppHandle();
        native_push(this.cppHandle, obj1cppHandle);
        return;
    }

    private native void native_push(long cppHandle, long obj1cppHandle);

    /**
     * The element is wrapped before its handle is read, so the handle passed is the one present
     * after WrapJObjectToCpp. Reversing the two steps would send the earlier handle. Null sends 0.
     */
    public void pushAsValue(ChartLayout_AxisLayoutData obj) {
        long obj1cppHandle= 0;
        if(obj != null) {
            obj.WrapJObjectToCpp();
            obj1cppHandle = obj.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, obj1cppHandle);
        return;
    }

    private native void native_pushAsValue(long cppHandle, long obj1cppHandle);

    /**
     * Indexed pushAsValue with the same order of wrap, then read handle, then native call.
     */
    public void pushAsValue(int i, ChartLayout_AxisLayoutData obj) {
        long obj1cppHandle= 0;
        if(obj != null) {
            obj.WrapJObjectToCpp();
            obj1cppHandle = obj.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, i, obj1cppHandle);
        return;
    }

    private native void native_pushAsValue(long cppHandle, int i, long obj1cppHandle);

    /**
     * Searches by handle, so only the native object obj wraps determines the match; a null obj
     * searches for 0.
     */
    public int indexOf(ChartLayout_AxisLayoutData obj) {
        long obj1cppHandle= 0;
        if(obj != null)
            obj1cppHandle = obj.getcppHandle();
        int ___$res = native_indexOf(this.cppHandle, obj1cppHandle);
        return ___$res;
    }
    private native int native_indexOf(long cppHandle, long obj1cppHandle);

    /**
     * start and end are passed as given, with no Java-side check.
     */
    public void erase(int start, int end) {
        native_erase(this.cppHandle, start, end);
        return;
    }

    private native void native_erase(long cppHandle, int start, int end);

    /**
     * The source's handle is passed, or 0 for a null source.
     */
    public void CopyFrom(protobuf_array_ChartLayout_AxisLayoutData from) {
        long from1cppHandle= 0;
        if(from != null)
            from1cppHandle = from.getcppHandle();
        native_CopyFrom(this.cppHandle, from1cppHandle);
        return;
    }

    private native void native_CopyFrom(long cppHandle, long from1cppHandle);

    public void clear() {
        native_clear(this.cppHandle);
        return;
    }

    private native void native_clear(long cppHandle);

    /**
     * Sets index i to v's handle, or 0 when v is null.
     */
    public void replace(int i, ChartLayout_AxisLayoutData v) {
        long v1cppHandle= 0;
        if(v != null)
            v1cppHandle = v.getcppHandle();
        native_replace(this.cppHandle, i, v1cppHandle);
        return;
    }

    private native void native_replace(long cppHandle, int i, long v1cppHandle);

    /**
     * Wraps the returned handle in a temporary instance and converts it with isDelete true. Each
     * element is populated through getAsValue, and then that temporary's native object is deleted.
     * For splice(0, 3), start 0 and offset 3 reach the native side unchanged. A 0 handle returns
     * null, not an empty array.
     */
    public ChartLayout_AxisLayoutData[] splice(int start, int offset) {
        long cppHandle1 = native_splice(this.cppHandle, start, offset);
        if(cppHandle1 == 0)
            return null;
        NXDatatype nxReturnobj1 = new NXDatatype(cppHandle1);
        protobuf_array_ChartLayout_AxisLayoutData returnobj = new protobuf_array_ChartLayout_AxisLayoutData(nxReturnobj1);
        return returnobj.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle, int start, int offset);

    /**
     * Only calls the native delete; cppHandle keeps its value unless the caller resets it, as
     * nxCPPObjectToJavaArray does.
     */
    public void delete() {
        native_delete(this.cppHandle);
        return;
    }

    private native void native_delete(long cppHandle);

        /**
         * Sizes the result with getlength and fills every slot through getAsValue, with another
         * getlength call on each loop test. With length 4 the loop covers indices 0 to 3, and an
         * index whose handle is 0 leaves a null slot.
         */
        public ChartLayout_AxisLayoutData[] nxCPPObjectToJavaArray(boolean isDelete) {
            ChartLayout_AxisLayoutData[] result = new ChartLayout_AxisLayoutData[getlength()];
            for(int i = 0; i < getlength(); i++) {
                result[i] = (ChartLayout_AxisLayoutData) getAsValue(i);
            }
            if(isDelete) {
                delete(); //Deletes the CPP Object
                setcppHandle(0); //resets the handle
            }
            return result;
        }

        /**
         * Appends each entry in array order through pushAsValue. A null entry becomes handle 0,
         * and a null init throws NullPointerException when init.length is read.
         */
        public void nxJavaArrayToCPPObject(ChartLayout_AxisLayoutData[] init) {
            for(int i = 0; i < init.length; i++) {
                pushAsValue(init[i]);
            }
        }
}
