package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AutoFit_AutoFitType {

    private long cppHandle;

    public protobuf_array_AutoFit_AutoFitType(NXDatatype nxDatatype) {
        this.cppHandle = nxDatatype.getcppHandle();
    }

    private NXType _nxtype = NXType.PTR;

    public protobuf_array_AutoFit_AutoFitType(NXType nxType) {
        this._nxtype = nxType;
    }

    public protobuf_array_AutoFit_AutoFitType() {
        this.cppHandle = init_protobuf_array_AutoFit_AutoFitType();
    }
    /**
     * Fills a temporary native array from the Java constants, builds this array from it with the
     * copy initializer, and then frees the temporary by its handle. A null array passes 0 and
     * creates no temporary.
     */
    public protobuf_array_AutoFit_AutoFitType(AutoFit_AutoFitType[] array) {
        long arr_handle = 0;
        if (array != null) {
            protobuf_array_AutoFit_AutoFitType arr = new protobuf_array_AutoFit_AutoFitType();
            arr.nxJavaArrayToCPPObject(array);
            arr_handle = arr.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_AutoFit_AutoFitType(arr_handle);
        // The temporary is freed through its raw handle because arr is scoped to the if block;
        // handle 0 means no temporary was made.
        if (arr_handle != 0) {
            native_delete(arr_handle);
        }
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    //target constructor
    private native long init_protobuf_array_AutoFit_AutoFitType();

    //copy constructor
    private native long init_protobuf_array_AutoFit_AutoFitType(long nxhandle);
    public int length;

    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * The native int is mapped back to a constant; a native 1, for example, becomes whatever
     * getEnumFromOrdinal(1) returns. Unlike the object arrays, there is no null check on the
     * native result here.
     */
    public AutoFit_AutoFitType at(int index) {
        return AutoFit_AutoFitType.getEnumFromOrdinal(native_at(cppHandle, index));
    }

    private native int native_at(long cppHandle, int index);

    public AutoFit_AutoFitType get(int index) {
        return AutoFit_AutoFitType.getEnumFromOrdinal(native_get(cppHandle, index));
    }

    private native int native_get(long cppHandle, int index);

    /**
     * value.ordinal() is evaluated before the native call, so a null value throws
     * NullPointerException before anything reaches the native side. The same holds for every
     * method here that takes a constant.
     */
    public void push(int index, AutoFit_AutoFitType value) {
        this.native_push(cppHandle, index, value.ordinal());
    }

    private native void native_push(long cppHandle, int index, int value);

    public void push(AutoFit_AutoFitType value) {
        this.native_push(cppHandle, value.ordinal());
    }

    private native void native_push(long cppHandle, int value);

    public void pushAsValue(AutoFit_AutoFitType value) {
        this.native_pushAsValue(cppHandle, value.ordinal());
    }

    private native void native_pushAsValue(long cppHandle, int value);

    public void pushAsValue(int index, AutoFit_AutoFitType value) {
        this.native_pushAsValue(cppHandle, index, value.ordinal());
    }

    private native void native_pushAsValue(long cppHandle, int index, int value);

    /**
     * Compares by ordinal, so searching for the constant with ordinal 0 asks the native side for
     * the index of the int 0.
     */
    public int indexOf(AutoFit_AutoFitType value) {
        return native_indexOf(cppHandle, value.ordinal());
    }

    private native int native_indexOf(long cppHandle, int value);

    public void erase(int first, int last) {
        native_erase(cppHandle, first, last);
    }

    private native void native_erase(long cppHandle, int first, int last);

    public void CopyFrom(protobuf_array_AutoFit_AutoFitType src) {
        long srcCPPHandle = 0;
        if(src != null)
        	srcCPPHandle = src.getcppHandle();
        this.native_CopyFrom(cppHandle, srcCPPHandle);
    }

    private native void native_CopyFrom(long cppHandle, long srcCPPHandle);

    public void clear() {
        native_clear(cppHandle);
    }

    private native void native_clear(long cppHandle);

    public void replace(int index, AutoFit_AutoFitType value) {
        this.native_replace(cppHandle, index, value.ordinal());
    }

    private native void native_replace(long cppHandle, int index, int value);

    /**
     * The spliced range comes back as a separate native array, which is converted with doDelete
     * true and so freed after reading. A 0 handle gives null.
     */
    public AutoFit_AutoFitType[] splice(int start, int end) {
        long returnCPPHandle = native_splice(cppHandle, start, end);
        if(returnCPPHandle == 0)
        	return null;
        NXDatatype returnDatatype = new NXDatatype(returnCPPHandle);
        protobuf_array_AutoFit_AutoFitType result = new protobuf_array_AutoFit_AutoFitType(returnDatatype);
        return result.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle, int start, int end);

    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Uses get rather than a value copy because elements are plain ints. With doDelete true the
     * native array is deleted and the handle set to 0.
     */
    public AutoFit_AutoFitType[] nxCPPObjectToJavaArray(boolean doDelete) {
        AutoFit_AutoFitType[] array = new AutoFit_AutoFitType[this.getlength()];
        for (int i = 0; i < this.getlength(); i++) {
            array[i] = this.get(i);
        }
        if(doDelete) {
	        this.delete();   //array will not same after this
	        this.cppHandle = 0;
		}
        return array;
    }

    /**
     * A null array, or a null element through ordinal(), throws NullPointerException partway
     * through, leaving earlier elements already pushed.
     */
    public void nxJavaArrayToCPPObject(AutoFit_AutoFitType[] array) {
        for (int i = 0; i < array.length; i++) {
            this.pushAsValue(array[i]);
        }
    }

}
