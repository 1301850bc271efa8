/*
 * Keeps a native array of LayerSettings_MovementOptions_Snap behind a long handle, and each method
 * passes cppHandle to a native method of the same shape. at, get, push and replace move element
 * handles directly. getAsValue and pushAsValue also call NXPopulateCPPToJObject or
 * WrapJObjectToCpp on the element. The array constructor builds a temporary native array with
 * nxJavaArrayToCPPObject and deletes it after init, and splice turns a native result into a Java
 * array with nxCPPObjectToJavaArray(true). After that call with true, cppHandle is 0 from then on.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LayerSettings_MovementOptions_Snap
{
    /**
     * Native address passed to every native call. It stays 0 until a constructor or setcppHandle
     * assigns it, and nxCPPObjectToJavaArray(true) sets it back to 0.
     */
    private long cppHandle;
    /**
     * Replaced only by the NXType constructor; no method in this class reads it.
     */
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Reuses the handle from buftype, so this wrapper and its source point at one native array.
     */
    public protobuf_array_LayerSettings_MovementOptions_Snap(NXDatatype buftype) { cppHandle = buftype.getcppHandle(); }
    /**
     * No native allocation takes place, so cppHandle remains 0 until setcppHandle is called.
     */
    public protobuf_array_LayerSettings_MovementOptions_Snap(NXType ptrType)
    {
        _nxtype = ptrType;
    }

    public protobuf_array_LayerSettings_MovementOptions_Snap()		{
        cppHandle = init_protobuf_array_LayerSettings_MovementOptions_Snap();
    }

    public protobuf_array_LayerSettings_MovementOptions_Snap(LayerSettings_MovementOptions_Snap[] JavaArray)
    {
        long self = 0L;
        // Declared outside the if so the temporary can still be reached for deletion after init.
        protobuf_array_LayerSettings_MovementOptions_Snap self_var = null;
        if(JavaArray != null)
        {
            // fill a temporary native array, then let the native side copy it
            self_var = new protobuf_array_LayerSettings_MovementOptions_Snap();
            self_var.nxJavaArrayToCPPObject(JavaArray);
            self = self_var.getcppHandle();
        }
        // A null JavaArray sends 0 to init. Two elements are first pushed by value into self_var,
        // and init receives self_var's handle.
        cppHandle = init_protobuf_array_LayerSettings_MovementOptions_Snap(self);
        // delete passes self_var's cppHandle, which equals self, so init must not keep that handle
        // after it returns. Nothing is freed when JavaArray was null.
        if(self_var != null)
        {
            self_var.delete();
        }
    }

    public long getcppHandle()
    {
        return cppHandle;
    }

    public void setcppHandle(long handle)
    {
        cppHandle = handle;
    }

    private native long init_protobuf_array_LayerSettings_MovementOptions_Snap();

    private native long init_protobuf_array_LayerSettings_MovementOptions_Snap(long JArray);

    /**
     * Fetches the count from native code on every call rather than using the public length field.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long objectHandle);

    /**
     * Returns null for a 0 native handle. Other handles are wrapped without
     * NXPopulateCPPToJObject, unlike getAsValue.
     */
    public LayerSettings_MovementOptions_Snap at(int index) {
        long retHandle = native_at(cppHandle, index);
        if(retHandle == 0)
            return null;
        NXDatatype retBufferType = new NXDatatype(retHandle);
        LayerSettings_MovementOptions_Snap retBuffer = new LayerSettings_MovementOptions_Snap(retBufferType);
        return retBuffer;
    }

    private native long native_at(long objectHandle, int index);

    public LayerSettings_MovementOptions_Snap get(int index) {
        long retHandle = native_get(cppHandle, index);
        if(retHandle == 0)
            return null;
        NXDatatype retBufferType = new NXDatatype(retHandle);
        LayerSettings_MovementOptions_Snap retBuffer = new LayerSettings_MovementOptions_Snap(retBufferType);
        return retBuffer;
    }

    private native long native_get(long objectHandle, int index);

    /**
     * Same lookup as get through native_getAsValue, followed by NXPopulateCPPToJObject(true) on
     * the wrapper.
     */
    public LayerSettings_MovementOptions_Snap getAsValue(int index) {
        long retHandle = native_getAsValue(cppHandle, index);
        if(retHandle == 0)
            return null;
        NXDatatype retBufferType = new NXDatatype(retHandle);
        LayerSettings_MovementOptions_Snap retBuffer = new LayerSettings_MovementOptions_Snap(retBufferType);
        retBuffer.NXPopulateCPPToJObject(true);
     	return retBuffer;
    }

    private native long native_getAsValue(long objectHandle, int index);

    public void push(int parent, LayerSettings_MovementOptions_Snap child) {
        long childHandle = (child != null) ? child.getcppHandle() : 0;
        native_push(cppHandle, parent, childHandle);
    }

    private native void native_push(long objectHandle, int parent, long childHandle);

    public void push(LayerSettings_MovementOptions_Snap child) {
        long childHandle = (child != null) ? child.getcppHandle() : 0;
        native_push(cppHandle, childHandle);
    }

    private native void native_push(long objectHandle, long childHandle);

    /**
     * WrapJObjectToCpp is called before the handle is read, so the handle pushed is whatever that
     * call leaves on the child. A null child pushes 0.
     */
    public void pushAsValue(LayerSettings_MovementOptions_Snap child) {
        long childHandle = 0;
        if (child != null) {
            child.WrapJObjectToCpp();
            childHandle = child.getcppHandle();
        }
        native_pushAsValue(cppHandle, childHandle);
    }

    private native void native_pushAsValue(long objectHandle, long childHandle);

    public void pushAsValue(int parent, LayerSettings_MovementOptions_Snap child) {
        long childHandle = 0;
        if (child != null) {
            child.WrapJObjectToCpp();
            childHandle = child.getcppHandle();
        }
        native_pushAsValue(cppHandle, parent, childHandle);
    }

    private native void native_pushAsValue(long objectHandle, int parent, long childHandle);

    public int indexOf(LayerSettings_MovementOptions_Snap child) {
        long childHandle = (child != null) ? child.getcppHandle() : 0;
        return native_indexOf(cppHandle, childHandle);
    }

    private native int native_indexOf(long objectHandle, long childHandle);

    public void erase(int parent, int child) {
        native_erase(cppHandle, parent, child);
    }

    private native void native_erase(long objectHandle, int parent, int child);

    /**
     * A null source goes to native code as handle 0.
     */
    public void CopyFrom(protobuf_array_LayerSettings_MovementOptions_Snap child) {
        long childHandle = (child != null) ? child.getcppHandle() : 0;
        native_CopyFrom(cppHandle, childHandle);
    }

    private native void native_CopyFrom(long objectHandle, long childHandle);

    public void clear() {
        native_clear(cppHandle);
    }

    private native void native_clear(long objectHandle);

    public void replace(int parent, LayerSettings_MovementOptions_Snap child) {
        long childHandle = (child != null) ? child.getcppHandle() : 0;
        native_replace(cppHandle, parent, childHandle);
    }

    private native void native_replace(long objectHandle, int parent, long childHandle);

    /**
     * The returned handle is wrapped and converted with bDeleteRef true, so the native splice
     * result is deleted once its elements are copied. A 0 handle gives null.
     */
    public LayerSettings_MovementOptions_Snap[] splice(int parent, int child) {
        long retHandle = native_splice(cppHandle, parent, child);
        if(retHandle == 0)
            return null;
        NXDatatype retBufferType = new NXDatatype(retHandle);
        protobuf_array_LayerSettings_MovementOptions_Snap retBuffer = new protobuf_array_LayerSettings_MovementOptions_Snap(retBufferType);
        LayerSettings_MovementOptions_Snap[] retJArray = retBuffer.nxCPPObjectToJavaArray(true);
        return retJArray;
    }

    private native long native_splice(long objectHandle, int parent, int child);

    /**
     * cppHandle keeps its value after this call; only nxCPPObjectToJavaArray sets it to 0.
     */
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long objectHandle);

    /**
     * Allocates from one getlength result and re-reads getlength on each loop pass. For a length
     * of 4, indices 0 to 3 come from getAsValue, and null slots mark 0 handles from native code.
     */
    public LayerSettings_MovementOptions_Snap[] nxCPPObjectToJavaArray(boolean bDeleteRef)
    {
        LayerSettings_MovementOptions_Snap[] JavaArray = new LayerSettings_MovementOptions_Snap[getlength()];
        for (int i = 0; i < getlength(); i++)
        {
            JavaArray[i] = this.getAsValue(i);
        }
        if (bDeleteRef == true)
        {
            // Must run before cppHandle is zeroed, because delete sends the current handle to
            // native_delete.
            this.delete();
            cppHandle = 0;
        }
        return JavaArray;
    }

    /**
     * Pushes elements by value in index order. A null array fails with NullPointerException, and a
     * null element is pushed as handle 0.
     */
    public void nxJavaArrayToCPPObject(LayerSettings_MovementOptions_Snap[] JavaArray)
    {
        for (int i = 0; i < JavaArray.length; i++)
        {
            this.pushAsValue(JavaArray[i]);
        }
    }
}
