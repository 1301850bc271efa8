/*
 * Wraps a native array of ChartAxis_ValueAxis_DisplayUnit elements behind a long handle, and every
 * operation forwards that handle to a private native method. Elements cross the boundary in one of
 * two ways. at, get, push, replace and indexOf pass bare handles. getAsValue runs
 * NXPopulateCPPToJObject(true) on the wrapper it returns, and pushAsValue runs WrapJObjectToCpp
 * before it reads the element's handle. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray build on
 * those two to move whole Java arrays in and out, and the array constructor and splice reuse them.
 * A handle of 0 is sent for null arguments, and when a read gets 0 back it returns null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartAxis_ValueAxis_DisplayUnit {

    /**
     * Handle that every native call receives. It stays 0 after the NXType constructor and becomes
     * 0 after nxCPPObjectToJavaArray(true), so later calls on such an instance pass 0.
     */
    private long cppHandle;
    /**
     * Defaults to PTR and is replaced only by the NXType constructor.
     */
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Adopts the handle of an existing NXDatatype without calling init, so no new native array is
     * made; splice uses this to wrap the handle it gets back.
     */
    public protobuf_array_ChartAxis_ValueAxis_DisplayUnit(NXDatatype cppObject) {
        this.cppHandle = cppObject.getcppHandle();
    }

    /**
     * Only records the type. cppHandle keeps its default of 0 until setcppHandle is called.
     */
    public protobuf_array_ChartAxis_ValueAxis_DisplayUnit(NXType type) {
        this._nxtype = type;
    }

    /**
     * Gets a fresh handle from the no-argument native init.
     */
    public protobuf_array_ChartAxis_ValueAxis_DisplayUnit() {
        this.cppHandle = init_protobuf_array_ChartAxis_ValueAxis_DisplayUnit();
    }

    /**
     * Works in two steps. A temporary instance is filled element by element through
     * nxJavaArrayToCPPObject, and its handle is then passed to init(long), whose result becomes
     * this instance's handle. For a two-element array the temporary gets two pushAsValue calls
     * before init(long) runs. A null array skips the first step and passes 0.
     */
    public protobuf_array_ChartAxis_ValueAxis_DisplayUnit(ChartAxis_ValueAxis_DisplayUnit obj[]) {
        long copy1cppHandle= 0;
        if(obj != null) {
            protobuf_array_ChartAxis_ValueAxis_DisplayUnit protobuf_array_ChartAxis_ValueAxis_DisplayUnit1 = new protobuf_array_ChartAxis_ValueAxis_DisplayUnit();
            protobuf_array_ChartAxis_ValueAxis_DisplayUnit1.nxJavaArrayToCPPObject(obj);
            copy1cppHandle = protobuf_array_ChartAxis_ValueAxis_DisplayUnit1.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ChartAxis_ValueAxis_DisplayUnit(copy1cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_ChartAxis_ValueAxis_DisplayUnit();

    private native long init_protobuf_array_ChartAxis_ValueAxis_DisplayUnit(long isempty);

    /**
     * Asks the native side on every call; the public length field is not updated by it.
     */
    public int getlength() {
        int ___$res = native_getlength(this.cppHandle);
        return ___$res;
    }
    private native int native_getlength(long cppHandle);

    /**
     * Wraps the returned handle without populating the element's Java-side fields; a 0 handle from
     * native_at gives null.
     */
    public ChartAxis_ValueAxis_DisplayUnit at(int i) {
        long cppHandle1 = native_at(this.cppHandle, i);
        if(cppHandle1 == 0)
            return null;
        NXDatatype nxReturnobj1 = new NXDatatype(cppHandle1);
        ChartAxis_ValueAxis_DisplayUnit returnobj = new ChartAxis_ValueAxis_DisplayUnit(nxReturnobj1);
        return returnobj;
    }

    private native long native_at(long cppHandle, int i);

    /**
     * Same wrapping as at, but through native_get.
     */
    public ChartAxis_ValueAxis_DisplayUnit get(int i) {
        long cppHandle1 = native_get(this.cppHandle, i);
        if(cppHandle1 == 0)
            return null;
        NXDatatype nxReturnobj1 = new NXDatatype(cppHandle1);
        ChartAxis_ValueAxis_DisplayUnit returnobj = new ChartAxis_ValueAxis_DisplayUnit(nxReturnobj1);
        return returnobj;
    }

    private native long native_get(long cppHandle, int i);

    /**
     * Unlike at and get, this calls NXPopulateCPPToJObject(true) on the new wrapper before
     * returning it. nxCPPObjectToJavaArray reads every element this way.
     */
    public ChartAxis_ValueAxis_DisplayUnit getAsValue(int i) {
        long cppHandle1 = native_getAsValue(this.cppHandle, i);
        if(cppHandle1 == 0)
            return null;
        NXDatatype nxReturnobj1 = new NXDatatype(cppHandle1);
        ChartAxis_ValueAxis_DisplayUnit returnobj = new ChartAxis_ValueAxis_DisplayUnit(nxReturnobj1);
        returnobj.NXPopulateCPPToJObject(true);
        return returnobj;
    }

    private native long native_getAsValue(long cppHandle, int i);

    /**
     * Inserts by handle at index i. A null element is not rejected in Java and is sent as handle
     * 0.
     */
    public void push(int i, ChartAxis_ValueAxis_DisplayUnit obj) {
        long obj1cppHandle= 0;
        if(obj != null)
            obj1cppHandle = obj.getcppHandle();
        native_push(this.cppHandle, i, obj1cppHandle);
        return;
    }

    private native void native_push(long cppHandle, int i, long obj1cppHandle);

    /**
     * Appending form of push. The element's handle is passed as it stands, with no
     * WrapJObjectToCpp call first.
     */
    public void push(ChartAxis_ValueAxis_DisplayUnit obj) {
        long obj1cppHandle= 0;
        if(obj != null)
            obj1cppHandle = obj.getcppHandle();
        native_push(this.cppHandle, obj1cppHandle);
        return;
    }

    private native void native_push(long cppHandle, long obj1cppHandle);

    /**
     * WrapJObjectToCpp runs before the handle is read, so the handle sent is the one the element
     * holds after that call; null skips both and sends 0.
     */
    public void pushAsValue(ChartAxis_ValueAxis_DisplayUnit obj) {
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
     * Indexed form of pushAsValue, with the same wrap-then-read order.
     */
    public void pushAsValue(int i, ChartAxis_ValueAxis_DisplayUnit obj) {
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
     * Matches by handle, so the result depends on which native object the argument wraps; null is
     * looked up as handle 0.
     */
    public int indexOf(ChartAxis_ValueAxis_DisplayUnit obj) {
        long obj1cppHandle= 0;
        if(obj != null)
            obj1cppHandle = obj.getcppHandle();
        int ___$res = native_indexOf(this.cppHandle, obj1cppHandle);
        return ___$res;
    }
    private native int native_indexOf(long cppHandle, long obj1cppHandle);

    /**
     * start and end reach the native side with no range check in Java.
     */
    public void erase(int start, int end) {
        native_erase(this.cppHandle, start, end);
        return;
    }

    private native void native_erase(long cppHandle, int start, int end);

    /**
     * Passes the source's handle, or 0 when from is null.
     */
    public void CopyFrom(protobuf_array_ChartAxis_ValueAxis_DisplayUnit from) {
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
     * Replaces by handle; null is sent as 0.
     */
    public void replace(int i, ChartAxis_ValueAxis_DisplayUnit v) {
        long v1cppHandle= 0;
        if(v != null)
            v1cppHandle = v.getcppHandle();
        native_replace(this.cppHandle, i, v1cppHandle);
        return;
    }

    private native void native_replace(long cppHandle, int i, long v1cppHandle);

    /**
     * The returned handle is wrapped in a temporary instance and converted with isDelete true. The
     * caller gets Java elements read through getAsValue, and that temporary's native object is
     * deleted. For splice(1, 2), 1 and 2 go through unchanged. A 0 handle yields null, not an
     * empty array.
     */
    public ChartAxis_ValueAxis_DisplayUnit[] splice(int start, int offset) {
        long cppHandle1 = native_splice(this.cppHandle, start, offset);
        if(cppHandle1 == 0)
            return null;
        NXDatatype nxReturnobj1 = new NXDatatype(cppHandle1);
        protobuf_array_ChartAxis_ValueAxis_DisplayUnit returnobj = new protobuf_array_ChartAxis_ValueAxis_DisplayUnit(nxReturnobj1);
        return returnobj.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle, int start, int offset);

    /**
     * Leaves cppHandle as it was; nxCPPObjectToJavaArray resets it to 0 itself after calling this.
     */
    public void delete() {
        native_delete(this.cppHandle);
        return;
    }

    private native void native_delete(long cppHandle);

        /**
         * Sizes the result from getlength and fills each slot through getAsValue, calling
         * getlength again on every loop test. With length 3 the slots are 0 to 2, and an element
         * whose handle is 0 stays null.
         */
        public ChartAxis_ValueAxis_DisplayUnit[] nxCPPObjectToJavaArray(boolean isDelete) {
            ChartAxis_ValueAxis_DisplayUnit[] result = new ChartAxis_ValueAxis_DisplayUnit[getlength()];
            for(int i = 0; i < getlength(); i++) {
                result[i] = (ChartAxis_ValueAxis_DisplayUnit) getAsValue(i);
            }
            if(isDelete) {
                delete(); //Deletes the CPP Object
                setcppHandle(0); //resets the handle
            }
            return result;
        }

        /**
         * Appends the entries in order through pushAsValue. A null entry is sent as handle 0, and
         * a null array throws NullPointerException at init.length.
         */
        public void nxJavaArrayToCPPObject(ChartAxis_ValueAxis_DisplayUnit[] init) {
            for(int i = 0; i < init.length; i++) {
                pushAsValue(init[i]);
            }
        }
}
