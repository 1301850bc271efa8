package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AutoFit_NormalAutoFit {

    /**
     * Handle passed to every native call; nxCPPObjectToJavaArray(true) resets it to 0 after
     * deleting the native array.
     */
    private long cppHandle;

    /**
     * Shares the NXDatatype's native array by copying its handle value, not the array.
     */
    public protobuf_array_AutoFit_NormalAutoFit(NXDatatype nxDatatype) {
        this.cppHandle = nxDatatype.getcppHandle();
    }

    private NXType _nxtype = NXType.PTR;

    public protobuf_array_AutoFit_NormalAutoFit(NXType nxType) {
        this._nxtype = nxType;
    }

    public protobuf_array_AutoFit_NormalAutoFit() {
        this.cppHandle = init_protobuf_array_AutoFit_NormalAutoFit();
    }
    /**
     * Creates the native array from a Java one by way of a temporary. For two elements, the
     * temporary gets two pushAsValue calls, the copy initializer reads it, and the temporary is
     * then deleted. A null array sends handle 0 to the initializer and builds no temporary.
     */
    public protobuf_array_AutoFit_NormalAutoFit(AutoFit_NormalAutoFit[] array) {
        long arr_handle = 0;
        protobuf_array_AutoFit_NormalAutoFit arr = null;
        if (array != null) {
            arr = new protobuf_array_AutoFit_NormalAutoFit();
            arr.nxJavaArrayToCPPObject(array);
            arr_handle = arr.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_AutoFit_NormalAutoFit(arr_handle);
        // Deleting the temporary must follow the copy initializer, since the initializer reads
        // from that handle.
        if (arr != null)
            arr.delete();
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    //target constructor
    private native long init_protobuf_array_AutoFit_NormalAutoFit();

    //copy constructor
    private native long init_protobuf_array_AutoFit_NormalAutoFit(long nxhandle);
    public int length;

    /**
     * Queries the native array on every call; the size is not cached.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    public AutoFit_NormalAutoFit at(int index) {
        long returnCPPHandle = native_at(cppHandle, index);
        if(returnCPPHandle == 0)
        	return null;
        NXDatatype returnDatatype = new NXDatatype(returnCPPHandle);
        AutoFit_NormalAutoFit result = new AutoFit_NormalAutoFit(returnDatatype);
        return result;
    }

    private native long native_at(long cppHandle, int index);

    /**
     * Returns null for a 0 handle; otherwise returns a wrapper that shares the native element and
     * is not populated.
     */
    public AutoFit_NormalAutoFit get(int index) {
        long returnCPPHandle = native_get(cppHandle, index);
        if(returnCPPHandle == 0)
        	return null;
        NXDatatype returnDatatype = new NXDatatype(returnCPPHandle);
        AutoFit_NormalAutoFit result = new AutoFit_NormalAutoFit(returnDatatype);
        return result;
    }

    private native long native_get(long cppHandle, int index);

    /**
     * Adds an NXPopulateCPPToJObject(true) call to what get does; nxCPPObjectToJavaArray reads
     * every element this way.
     */
    public AutoFit_NormalAutoFit getAsValue(int index) {
        long returnCPPHandle = native_getAsValue(cppHandle, index);
        if(returnCPPHandle == 0)
        	return null;
        NXDatatype returnDatatype = new NXDatatype(returnCPPHandle);
        AutoFit_NormalAutoFit result = new AutoFit_NormalAutoFit(returnDatatype);
        result.NXPopulateCPPToJObject(true);
        return result;
    }

    private native long native_getAsValue(long cppHandle, int index);

    /**
     * Sends the value's handle, or 0 for null, without calling WrapJObjectToCpp.
     */
    public void push(int index, AutoFit_NormalAutoFit value) {
        long valueCPPHandle = 0;
        if(value != null)
        	valueCPPHandle = value.getcppHandle();
        this.native_push(cppHandle, index, valueCPPHandle);
    }

    private native void native_push(long cppHandle, int index, long valueCPPHandle);

    public void push(AutoFit_NormalAutoFit value) {
        long valueCPPHandle = 0;
        if(value != null)
        	valueCPPHandle = value.getcppHandle();
        this.native_push(cppHandle, valueCPPHandle);
    }

    private native void native_push(long cppHandle, long valueCPPHandle);

    /**
     * Calls WrapJObjectToCpp before taking the handle, so the native side receives the handle as
     * it stands after that call.
     */
    public void pushAsValue(AutoFit_NormalAutoFit value) {
        long valueCPPHandle = 0;
        if(value != null) {
	        value.WrapJObjectToCpp();
	        valueCPPHandle = value.getcppHandle();
        }
        this.native_pushAsValue(cppHandle, valueCPPHandle);
    }

    private native void native_pushAsValue(long cppHandle, long valueCPPHandle);

    public void pushAsValue(int index, AutoFit_NormalAutoFit value) {
        long valueCPPHandle = 0;
        if(value != null) {
	        value.WrapJObjectToCpp();
	        valueCPPHandle = value.getcppHandle();
        }
        this.native_pushAsValue(cppHandle, index, valueCPPHandle);
    }

    private native void native_pushAsValue(long cppHandle, int index, long valueCPPHandle);

    public int indexOf(AutoFit_NormalAutoFit value) {
        long valueCPPHandle = 0;
        if(value != null)
        	valueCPPHandle = value.getcppHandle();
        return native_indexOf(cppHandle, valueCPPHandle);
    }

    private native int native_indexOf(long cppHandle, long valueCPPHandle);

    /**
     * first and last go to the native side unchecked; their range meaning is decided there.
     */
    public void erase(int first, int last) {
        native_erase(cppHandle, first, last);
    }

    private native void native_erase(long cppHandle, int first, int last);

    public void CopyFrom(protobuf_array_AutoFit_NormalAutoFit src) {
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

    /**
     * Like push, it sends the handle unwrapped, and a null value is sent as 0.
     */
    public void replace(int index, AutoFit_NormalAutoFit value) {
        long valueCPPHandle = 0;
        if(value != null)
        	valueCPPHandle = value.getcppHandle();
        this.native_replace(cppHandle, index, valueCPPHandle);
    }

    private native void native_replace(long cppHandle, int index, long valueCPPHandle);

    /**
     * Gets a handle to a separate native array from native_splice and converts it with doDelete
     * true, freeing it after the copy. A 0 handle returns null instead of an empty array.
     */
    public AutoFit_NormalAutoFit[] splice(int start, int end) {
        long returnCPPHandle = native_splice(cppHandle, start, end);
        if(returnCPPHandle == 0)
        	return null;
        NXDatatype returnDatatype = new NXDatatype(returnCPPHandle);
        protobuf_array_AutoFit_NormalAutoFit result = new protobuf_array_AutoFit_NormalAutoFit(returnDatatype);
        return result.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle, int start, int end);

    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Allocates using one getlength call and re-checks getlength natively on each pass. When
     * doDelete is true, delete runs and the handle is zeroed.
     */
    public AutoFit_NormalAutoFit[] nxCPPObjectToJavaArray(boolean doDelete) {
        AutoFit_NormalAutoFit[] array = new AutoFit_NormalAutoFit[this.getlength()];
        for (int i = 0; i < this.getlength(); i++) {
            array[i] = this.getAsValue(i);
        }
        if(doDelete) {
	        this.delete();   //array will not same after this
	        this.cppHandle = 0;
		}
        return array;
    }

    /**
     * Pushes each element in order through pushAsValue. A null element becomes handle 0, and a
     * null array throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(AutoFit_NormalAutoFit[] array) {
        for (int i = 0; i < array.length; i++) {
            this.pushAsValue(array[i]);
        }
    }

}
