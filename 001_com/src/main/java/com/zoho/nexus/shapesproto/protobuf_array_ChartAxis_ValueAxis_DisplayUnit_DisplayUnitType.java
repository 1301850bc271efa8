/*
 * Wraps a native array of ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType constants behind a long
 * handle that every native call receives. Values cross the boundary as int ordinals. Writes send
 * obj.ordinal(), and reads turn the returned int back into a constant through getEnumFromOrdinal.
 * Whole Java arrays go in through pushAsValue and come out through get. splice wraps the native
 * result in a temporary instance of this class and converts it with deletion. Element arguments
 * are not null-checked, so a null constant throws NullPointerException at ordinal() before any
 * native call.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType {

    /**
     * Handle passed to every native call. It is 0 after the NXType constructor and after
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    /**
     * Defaults to PTR and is changed only by the NXType constructor.
     */
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Takes over the handle of an NXDatatype; splice uses it to wrap the array handle it gets
     * back.
     */
    public protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType(NXDatatype cppObject) {
        this.cppHandle = cppObject.getcppHandle();
    }

    /**
     * Sets only the type and leaves cppHandle at 0.
     */
    public protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType(NXType type) {
        this._nxtype = type;
    }

    /**
     * Gets a new handle from the no-argument native init.
     */
    public protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType() {
        this.cppHandle = init_protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType();
    }

    /**
     * Fills a temporary instance through nxJavaArrayToCPPObject and passes its handle to
     * init(long). A null array passes 0 instead, and a null entry inside the array throws at
     * ordinal().
     */
    public protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType(ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType obj[]) {
        long copy1cppHandle= 0;
        if(obj != null) {
            protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType1 = new protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType();
            protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType1.nxJavaArrayToCPPObject(obj);
            copy1cppHandle = protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType1.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType(copy1cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType();

    private native long init_protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType(long isempty);

    /**
     * Read from the native side each time; the public length field is not touched.
     */
    public int getlength() {
        int ___$res = native_getlength(this.cppHandle);
        return ___$res;
    }
    private native int native_getlength(long cppHandle);

    /**
     * Maps the int from native_at through getEnumFromOrdinal. There is no 0-means-null check as in
     * wrappers that return handles.
     */
    public ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType at(int i) {
        int res = native_at(this.cppHandle, i);
        return ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType.getEnumFromOrdinal(res);
    }
    private native int native_at(long cppHandle, int i);

    /**
     * Same mapping as at, over native_get.
     */
    public ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType get(int i) {
        int res = native_get(this.cppHandle, i);
        return ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType.getEnumFromOrdinal(res);
    }
    private native int native_get(long cppHandle, int i);

    /**
     * Sends the ordinal, so a constant at ordinal 2 reaches the native side as 2 at index i.
     */
    public void push(int i, ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType obj) {
        native_push(this.cppHandle, i, obj.ordinal());
        return;
    }

    private native void native_push(long cppHandle, int i, int obj);

    /**
     * Appends by ordinal. A null obj fails in Java before native_push is reached.
     */
    public void push(ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType obj) {
        native_push(this.cppHandle, obj.ordinal());
        return;
    }
    private native void native_push(long cppHandle, int obj);

    /**
     * Differs from push only in which native method receives the ordinal; there is no wrapping
     * step for constants.
     */
    public void pushAsValue(ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType obj) {
        native_pushAsValue(this.cppHandle, obj.ordinal());
        return;
    }
    private native void native_pushAsValue(long cppHandle, int obj);

    /**
     * Indexed form of pushAsValue, again passing just the ordinal.
     */
    public void pushAsValue(int i, ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType obj) {
        native_pushAsValue(this.cppHandle, i, obj.ordinal());
        return;
    }
    private native void native_pushAsValue(long cppHandle, int i, int obj);

    /**
     * Looks the value up by ordinal, so two constants compare equal here only if their ordinals
     * do.
     */
    public int indexOf(ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType obj) {
        int ___$res = native_indexOf(this.cppHandle, obj.ordinal());
        return ___$res;
    }
    private native int native_indexOf(long cppHandle, int obj);

    /**
     * start and end are forwarded with no range check in Java.
     */
    public void erase(int start, int end) {
        native_erase(this.cppHandle, start, end);
        return;
    }

    private native void native_erase(long cppHandle, int start, int end);

    /**
     * The source array may be null and is then sent as handle 0, unlike element arguments.
     */
    public void CopyFrom(protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType from) {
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
     * Replaces the value at i with v's ordinal; a null v throws.
     */
    public void replace(int i, ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType v) {
        native_replace(this.cppHandle, i, v.ordinal());
        return;
    }

    private native void native_replace(long cppHandle, int i, int v);

    /**
     * Although elements are ints, the native result is a handle to an array. That handle is
     * wrapped and converted with isDelete true, so the temporary's native object is deleted after
     * its values are read. A 0 handle gives null.
     */
    public ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType[] splice(int start, int offset) {
        long cppHandle1 = native_splice(this.cppHandle, start, offset);
        if(cppHandle1 == 0)
            return null;
        NXDatatype nxReturnobj1 = new NXDatatype(cppHandle1);
        protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType returnobj = new protobuf_array_ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType(nxReturnobj1);
        return returnobj.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle, int start, int offset);

    public void delete() {
        native_delete(this.cppHandle);
        return;
    }

    private native void native_delete(long cppHandle);

        /**
         * Fills each slot through get, since constants need no populate step, and re-reads
         * getlength on every loop test.
         */
        public ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType[] nxCPPObjectToJavaArray(boolean isDelete) {
            ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType[] result = new ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType[getlength()];
            for(int i = 0; i < getlength(); i++) {
                result[i] = (ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType) get(i);
            }
            if(isDelete) {
                delete(); //Deletes the CPP Object
                setcppHandle(0); //resets the handle
            }
            return result;
        }

        /**
         * Appends in order through pushAsValue. A null entry or a null array throws
         * NullPointerException.
         */
        public void nxJavaArrayToCPPObject(ChartAxis_ValueAxis_DisplayUnit_DisplayUnitType[] init) {
            for(int i = 0; i < init.length; i++) {
                pushAsValue(init[i]);
            }
        }
}
