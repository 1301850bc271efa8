/*
 * Wraps a native array of ChartLayout elements behind a long handle, and each method hands that
 * handle to a matching private native call. Elements are passed either as bare handles, as in at,
 * get, push, replace and indexOf, or through conversion calls on the element. getAsValue runs
 * NXPopulateCPPToJObject(true) on the wrapper it builds, and pushAsValue runs WrapJObjectToCpp
 * before it reads the handle. The bulk converters build on those two, and the array constructor
 * and splice rely on them. A 0 handle stands in for null both ways.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartLayout {

    /**
     * Handle given to every native call. It is 0 after the NXType constructor and after
     * nxCPPObjectToJavaArray(true), and later calls then pass 0.
     */
    private long cppHandle;
    /**
     * PTR unless the NXType constructor supplied another type.
     */
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Reuses the handle of an existing NXDatatype instead of calling init; splice wraps its native
     * result this way.
     */
    public protobuf_array_ChartLayout(NXDatatype cppObject) {
        this.cppHandle = cppObject.getcppHandle();
    }

    /**
     * Records only the type; cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_ChartLayout(NXType type) {
        this._nxtype = type;
    }

    /**
     * Obtains a fresh handle from the no-argument native init.
     */
    public protobuf_array_ChartLayout() {
        this.cppHandle = init_protobuf_array_ChartLayout();
    }

    /**
     * Pushes each element of obj into a temporary instance through nxJavaArrayToCPPObject. The
     * temporary's handle then goes to init(long), and the returned handle is kept. With a null
     * obj, init(long) receives 0.
     */
    public protobuf_array_ChartLayout(ChartLayout obj[]) {
        long copy1cppHandle= 0;
        if(obj != null) {
            protobuf_array_ChartLayout protobuf_array_ChartLayout1 = new protobuf_array_ChartLayout();
            protobuf_array_ChartLayout1.nxJavaArrayToCPPObject(obj);
            copy1cppHandle = protobuf_array_ChartLayout1.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ChartLayout(copy1cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_ChartLayout();

    private native long init_protobuf_array_ChartLayout(long isempty);

    /**
     * Queried from the native side each time; the public length field is not set here.
     */
    public int getlength() {
        int ___$res = native_getlength(this.cppHandle);
        return ___$res;
    }
    private native int native_getlength(long cppHandle);

    /**
     * Wraps the handle for index i without populating the ChartLayout's Java-side fields; 0 gives
     * null.
     */
    public ChartLayout at(int i) {
        long cppHandle1 = native_at(this.cppHandle, i);
        if(cppHandle1 == 0)
            return null;
        NXDatatype nxReturnobj1 = new NXDatatype(cppHandle1);
        ChartLayout returnobj = new ChartLayout(nxReturnobj1);
        return returnobj;
    }

    private native long native_at(long cppHandle, int i);

    /**
     * Identical wrapping to at, but over native_get.
     */
    public ChartLayout get(int i) {
        long cppHandle1 = native_get(this.cppHandle, i);
        if(cppHandle1 == 0)
            return null;
        NXDatatype nxReturnobj1 = new NXDatatype(cppHandle1);
        ChartLayout returnobj = new ChartLayout(nxReturnobj1);
        return returnobj;
    }

    private native long native_get(long cppHandle, int i);

    /**
     * Calls NXPopulateCPPToJObject(true) on the new ChartLayout before handing it back, which at
     * and get do not. nxCPPObjectToJavaArray uses this for every slot.
     */
    public ChartLayout getAsValue(int i) {
        long cppHandle1 = native_getAsValue(this.cppHandle, i);
        if(cppHandle1 == 0)
            return null;
        NXDatatype nxReturnobj1 = new NXDatatype(cppHandle1);
        ChartLayout returnobj = new ChartLayout(nxReturnobj1);
        returnobj.NXPopulateCPPToJObject(true);
        return returnobj;
    }

    private native long native_getAsValue(long cppHandle, int i);

    /**
     * Inserts at i by handle. A null ChartLayout is sent as handle 0 rather than rejected.
     */
    public void push(int i, ChartLayout obj) {
        long obj1cppHandle= 0;
        if(obj != null)
            obj1cppHandle = obj.getcppHandle();
        native_push(this.cppHandle, i, obj1cppHandle);
        return;
    }

    private native void native_push(long cppHandle, int i, long obj1cppHandle);

    /**
     * Appends by handle as given, without the WrapJObjectToCpp step that pushAsValue performs.
     */
    public void push(ChartLayout obj) {
        long obj1cppHandle= 0;
        if(obj != null)
            obj1cppHandle = obj.getcppHandle();
        native_push(this.cppHandle, obj1cppHandle);
        return;
    }

    private native void native_push(long cppHandle, long obj1cppHandle);

    /**
     * WrapJObjectToCpp must run before getcppHandle so that the handle sent is the one the element
     * holds after wrapping. Null skips both and sends 0.
     */
    public void pushAsValue(ChartLayout obj) {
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
     * Indexed variant of pushAsValue with the same wrap-then-read order.
     */
    public void pushAsValue(int i, ChartLayout obj) {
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
     * Compares by handle, so the result depends on which native object obj wraps; null searches
     * for handle 0.
     */
    public int indexOf(ChartLayout obj) {
        long obj1cppHandle= 0;
        if(obj != null)
            obj1cppHandle = obj.getcppHandle();
        int ___$res = native_indexOf(this.cppHandle, obj1cppHandle);
        return ___$res;
    }
    private native int native_indexOf(long cppHandle, long obj1cppHandle);

    /**
     * Range values pass straight to the native side; Java does no bounds check.
     */
    public void erase(int start, int end) {
        native_erase(this.cppHandle, start, end);
        return;
    }

    private native void native_erase(long cppHandle, int start, int end);

    /**
     * A null source is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_ChartLayout from) {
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
     * Replaces by handle; null becomes 0.
     */
    public void replace(int i, ChartLayout v) {
        long v1cppHandle= 0;
        if(v != null)
            v1cppHandle = v.getcppHandle();
        native_replace(this.cppHandle, i, v1cppHandle);
        return;
    }

    private native void native_replace(long cppHandle, int i, long v1cppHandle);

    /**
     * Wraps the returned handle in a temporary instance and converts it with isDelete true. The
     * caller receives populated ChartLayout objects, and that temporary's native object is
     * deleted. For splice(2, 1), both numbers go through unchanged. A 0 handle returns null, not
     * an empty array.
     */
    public ChartLayout[] splice(int start, int offset) {
        long cppHandle1 = native_splice(this.cppHandle, start, offset);
        if(cppHandle1 == 0)
            return null;
        NXDatatype nxReturnobj1 = new NXDatatype(cppHandle1);
        protobuf_array_ChartLayout returnobj = new protobuf_array_ChartLayout(nxReturnobj1);
        return returnobj.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle, int start, int offset);

    /**
     * Does not clear cppHandle; nxCPPObjectToJavaArray does that itself right after calling this.
     */
    public void delete() {
        native_delete(this.cppHandle);
        return;
    }

    private native void native_delete(long cppHandle);

        /**
         * Allocates the result from getlength and fills every slot through getAsValue, calling
         * getlength again on each loop test. For length 2 the result holds slots 0 and 1, and any
         * slot whose handle is 0 is left null.
         */
        public ChartLayout[] nxCPPObjectToJavaArray(boolean isDelete) {
            ChartLayout[] result = new ChartLayout[getlength()];
            for(int i = 0; i < getlength(); i++) {
                result[i] = (ChartLayout) getAsValue(i);
            }
            if(isDelete) {
                delete(); //Deletes the CPP Object
                setcppHandle(0); //resets the handle
            }
            return result;
        }

        /**
         * Pushes entries in order through pushAsValue. A null entry goes in as handle 0, and a
         * null init throws NullPointerException at init.length.
         */
        public void nxJavaArrayToCPPObject(ChartLayout[] init) {
            for(int i = 0; i < init.length; i++) {
                pushAsValue(init[i]);
            }
        }
}
