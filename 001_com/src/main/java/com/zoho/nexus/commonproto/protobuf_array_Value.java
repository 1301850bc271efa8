/*
 * Wraps a native array of Value objects behind a long handle, and every array operation forwards
 * to a private native method with that handle as its first argument. The handle comes from the
 * no-arg constructor (a fresh native array), from an NXDatatype wrapper (an existing handle), or
 * from the Value[] constructor; the NXType constructor leaves it at 0. Elements cross the boundary
 * as handles. Reads wrap a nonzero returned handle in a new Value, and writes pass the element's
 * handle, or 0 for null. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays,
 * and the array constructor and splice are built on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Value {

    /**
     * Handle that every array operation passes to native code; nxCPPObjectToJavaArray(true) resets
     * it to 0 after deleting the native array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    public protobuf_array_Value(NXDatatype wrapper) {
        this.cppHandle = wrapper.getcppHandle();
    }

    /**
     * Records the type only, so cppHandle keeps its default of 0 and later array calls pass 0 to
     * native code.
     */
    public protobuf_array_Value(NXType nxtype) {
        this._nxtype = nxtype;
    }

    public protobuf_array_Value() {
        this.cppHandle = init_protobuf_array_Value();
    }

    /**
     * Pushes the elements in order into a temporary native array, then seeds this instance from
     * that array's handle; a null argument seeds it from 0. For example, {a, b} yields a temporary
     * holding a at 0 and b at 1.
     */
    public protobuf_array_Value(Value[] objectArray) {
        long nxDatatypehandle = 0;
        if(objectArray != null) {
            protobuf_array_Value nxjarray = new protobuf_array_Value();
            nxjarray.nxJavaArrayToCPPObject(objectArray);
            nxDatatypehandle = nxjarray.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_Value(nxDatatypehandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    /**
     * Replaces the handle only; the native array behind the old value is not deleted here.
     */
    public void setcppHandle(long inHandle) {
        cppHandle = inHandle;
    }


    private native long init_protobuf_array_Value();
    private native long init_protobuf_array_Value(long inHandle );

    public int getlength() {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);


    /**
     * A 0 handle from native code gives null; otherwise the handle is wrapped without the
     * NXPopulateCPPToJObject step that getAsValue adds.
     */
    public Value at(int index) {
        long nativeOutputHandle = native_at(cppHandle, index);
        Value output = null;

        if(nativeOutputHandle != 0) {
            NXDatatype wrapper = new NXDatatype(nativeOutputHandle) ;
            output = new Value(wrapper);
        }
        return output;
    }
    private native long native_at(long cppHandle, int index);


    public Value get(int index) {
        long nativeOutputHandle = native_get(cppHandle, index);
        Value output = null;

        if(nativeOutputHandle != 0) {
            NXDatatype wrapper = new NXDatatype(nativeOutputHandle) ;
            output = new Value(wrapper);
        }
        return output;
    }
    private native long native_get(long cppHandle, int index);

    /**
     * Like get, but also runs NXPopulateCPPToJObject(true) on the new Value;
     * nxCPPObjectToJavaArray reads each element this way.
     */
    public Value getAsValue(int index) {
         long nativeOutputHandle = native_getAsValue(cppHandle, index);
        Value output = null;

        if (nativeOutputHandle != 0) {
            NXDatatype output_wrapper = new NXDatatype(nativeOutputHandle);
            output = new Value(output_wrapper);
            output.NXPopulateCPPToJObject(true);
        }
        return output;
    }
    private native long native_getAsValue(long cppHandle, int index);

    /**
     * Passes the element's current handle as is, with no WrapJObjectToCpp call as in pushAsValue;
     * null is sent as 0.
     */
    public void push(int index, Value inputdatatypeobject) {
        long inputdatatypeobject_native_wrapper = 0;

        if (inputdatatypeobject != null) {
            inputdatatypeobject_native_wrapper = inputdatatypeobject.getcppHandle();
        }
        native_push(cppHandle, index, inputdatatypeobject_native_wrapper);
    }
    private native void native_push(long cppHandle, int index, long inputdatatypeobject_native_wrapper);

    public void push(Value inputdatatypeobject) {
        long inputdatatypeobject_native_wrapper = 0;

        if (inputdatatypeobject != null) {
            inputdatatypeobject_native_wrapper = inputdatatypeobject.getcppHandle();
        }
        native_push(cppHandle, inputdatatypeobject_native_wrapper);
    }
    private native void native_push(long cppHandle, long inputdatatypeobject_native_wrapper);

    /**
     * WrapJObjectToCpp runs before getcppHandle, so the handle passed is the one the element holds
     * after that call.
     */
    public void pushAsValue(Value inputJava) {
        long inputdatatypeobject_native_wrapper = 0;
       
        if (inputJava != null) {

            inputJava.WrapJObjectToCpp();
            inputdatatypeobject_native_wrapper = inputJava.getcppHandle();
        }
        native_pushAsValue(cppHandle, inputdatatypeobject_native_wrapper);
    }
    private native void native_pushAsValue(long cppHandle, long inputdatatypeobject_native_wrapper);

    public void pushAsValue(int index, Value inputJava) {
        long inputdatatypeobject_native_wrapper = 0;
        
        if (inputJava != null) {
            inputJava.WrapJObjectToCpp();
            inputdatatypeobject_native_wrapper = inputJava.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, inputdatatypeobject_native_wrapper);
    }
    private native void native_pushAsValue(long cppHandle, int index, long inputdatatypeobject_native_wrapper);

    /**
     * Returns native code's result unchanged; a null element is looked up as handle 0.
     */
    public int indexOf(Value inputdatatypeobject) {
        long inputdatatypeobject_native_wrapper = 0;

        if (inputdatatypeobject != null) {
            inputdatatypeobject_native_wrapper = inputdatatypeobject.getcppHandle();
        }
        return native_indexOf(cppHandle, inputdatatypeobject_native_wrapper);
    }
    private native int native_indexOf(long cppHandle, long inputdatatypeobject_native_wrapper);

    public void erase(int i, int j) {
        native_erase(cppHandle, i, j);
    }
    private native void native_erase(long cppHandle, int i, int j);

    /**
     * A null source is passed to native code as handle 0.
     */
    public void CopyFrom(protobuf_array_Value input) {
        long nxnativewrapper = 0;

        if (input != null) {
            nxnativewrapper = input.getcppHandle();
        }


        native_CopyFrom(cppHandle, nxnativewrapper);
    }
    private native void native_CopyFrom(long cppHandle, long nxnativewrapper);

    public void clear() {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);

    public void replace(int index, Value newValue) {
        long newValue_native_wrapper = 0;

        if (newValue != null) {
            newValue_native_wrapper = newValue.getcppHandle();
        }
        native_replace(cppHandle, index, newValue_native_wrapper);
    }
    private native void native_replace(long cppHandle, int index, long newValue_native_wrapper);

    /**
     * The spliced native result is wrapped and converted with release set, so it is deleted once
     * its elements are copied out; a 0 result gives null, not an empty array.
     */
    public Value[] splice(int index, int length) {
        long nativeOutputHandle = native_splice(cppHandle, index, length);
        Value[] javaObjectOutput = null;

        if(nativeOutputHandle != 0) {
            NXDatatype wrapper = new NXDatatype(nativeOutputHandle) ;
            protobuf_array_Value output = new protobuf_array_Value(wrapper);
            javaObjectOutput = output.nxCPPObjectToJavaArray(true);
        }
         
        return javaObjectOutput;
    }
    private native long native_splice(long cppHandle, int index, int length);

    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);


    /**
     * Fills slots with getAsValue before any delete, because the elements are read from the native
     * array. With length 3 and true: slots 0, 1 and 2 are filled, then delete runs and cppHandle
     * becomes 0.
     */
    public Value[] nxCPPObjectToJavaArray(boolean releaseCPPObject) {
    	
        Value[] javaObjectOutput = new Value[getlength()];

        for (int i = 0; i < getlength(); i++) {
            javaObjectOutput[i] = getAsValue(i);
        }

        if (releaseCPPObject) {
            delete();
            cppHandle = 0;
        }

        return javaObjectOutput;
    }

    /**
     * A null array throws NullPointerException at input.length; null elements are pushed as handle
     * 0.
     */
    public void nxJavaArrayToCPPObject(Value[] input) {
        for (int i = 0; i < input.length; i++) {
            pushAsValue(input[i]);
        }
    }
}
