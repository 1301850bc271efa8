/*
 * Wraps a native array of Value_ValueMeta objects behind a long handle. Every array operation is a
 * thin Java method that hands the handle, plus any index or element handle, to a matching private
 * native method. Elements move as handles. A read wraps a nonzero result in a new Value_ValueMeta,
 * and a write sends the element's handle, or 0 when the element is null. Whole arrays are
 * converted in both directions by nxJavaArrayToCPPObject and nxCPPObjectToJavaArray. The array
 * constructor uses the first of these, and splice uses the second with release set, so the
 * temporary native result does not outlive the call.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Value_ValueMeta {

    /**
     * Native handle shared by all array operations; it stays 0 after the NXType constructor and is
     * zeroed when nxCPPObjectToJavaArray deletes with release set.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    public protobuf_array_Value_ValueMeta(NXDatatype wrapper) {
        this.cppHandle = wrapper.getcppHandle();
    }

    /**
     * Only the type is set; cppHandle remains 0 until setcppHandle supplies one.
     */
    public protobuf_array_Value_ValueMeta(NXType nxtype) {
        this._nxtype = nxtype;
    }

    public protobuf_array_Value_ValueMeta() {
        this.cppHandle = init_protobuf_array_Value_ValueMeta();
    }

    /**
     * Builds a temporary native array by pushing each element with pushAsValue in order, then
     * passes its handle to init_protobuf_array_Value_ValueMeta(long). A null argument passes 0, so
     * the native side is initialised from no source array.
     */
    public protobuf_array_Value_ValueMeta(Value_ValueMeta[] objectArray) {
        long nxDatatypehandle = 0;
        if(objectArray != null) {
            protobuf_array_Value_ValueMeta nxjarray = new protobuf_array_Value_ValueMeta();
            nxjarray.nxJavaArrayToCPPObject(objectArray);
            nxDatatypehandle = nxjarray.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_Value_ValueMeta(nxDatatypehandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    /**
     * Overwrites the handle; the native array behind the previous value is left as is.
     */
    public void setcppHandle(long inHandle) {
        cppHandle = inHandle;
    }


    private native long init_protobuf_array_Value_ValueMeta();
    private native long init_protobuf_array_Value_ValueMeta(long inHandle );

    public int getlength() {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);


    /**
     * Returns null when native_at yields 0; otherwise the element handle is wrapped in a new
     * Value_ValueMeta with no NXPopulateCPPToJObject call.
     */
    public Value_ValueMeta at(int index) {
        long nativeOutputHandle = native_at(cppHandle, index);
        Value_ValueMeta output = null;

        if(nativeOutputHandle != 0) {
            NXDatatype wrapper = new NXDatatype(nativeOutputHandle) ;
            output = new Value_ValueMeta(wrapper);
        }
        return output;
    }
    private native long native_at(long cppHandle, int index);


    /**
     * Same wrapping as at, but through native_get.
     */
    public Value_ValueMeta get(int index) {
        long nativeOutputHandle = native_get(cppHandle, index);
        Value_ValueMeta output = null;

        if(nativeOutputHandle != 0) {
            NXDatatype wrapper = new NXDatatype(nativeOutputHandle) ;
            output = new Value_ValueMeta(wrapper);
        }
        return output;
    }
    private native long native_get(long cppHandle, int index);

    /**
     * Differs from get by calling NXPopulateCPPToJObject(true) on the wrapper before returning it;
     * this is the read used by nxCPPObjectToJavaArray.
     */
    public Value_ValueMeta getAsValue(int index) {
         long nativeOutputHandle = native_getAsValue(cppHandle, index);
        Value_ValueMeta output = null;

        if (nativeOutputHandle != 0) {
            NXDatatype output_wrapper = new NXDatatype(nativeOutputHandle);
            output = new Value_ValueMeta(output_wrapper);
            output.NXPopulateCPPToJObject(true);
        }
        return output;
    }
    private native long native_getAsValue(long cppHandle, int index);

    /**
     * Sends the element's handle without first calling WrapJObjectToCpp; a null element becomes 0.
     */
    public void push(int index, Value_ValueMeta inputdatatypeobject) {
        long inputdatatypeobject_native_wrapper = 0;

        if (inputdatatypeobject != null) {
            inputdatatypeobject_native_wrapper = inputdatatypeobject.getcppHandle();
        }
        native_push(cppHandle, index, inputdatatypeobject_native_wrapper);
    }
    private native void native_push(long cppHandle, int index, long inputdatatypeobject_native_wrapper);

    public void push(Value_ValueMeta inputdatatypeobject) {
        long inputdatatypeobject_native_wrapper = 0;

        if (inputdatatypeobject != null) {
            inputdatatypeobject_native_wrapper = inputdatatypeobject.getcppHandle();
        }
        native_push(cppHandle, inputdatatypeobject_native_wrapper);
    }
    private native void native_push(long cppHandle, long inputdatatypeobject_native_wrapper);

    /**
     * Calls WrapJObjectToCpp on the element and only afterwards reads getcppHandle, so the handle
     * sent reflects that call; null sends 0 with no wrap.
     */
    public void pushAsValue(Value_ValueMeta inputJava) {
        long inputdatatypeobject_native_wrapper = 0;
       
        if (inputJava != null) {

            inputJava.WrapJObjectToCpp();
            inputdatatypeobject_native_wrapper = inputJava.getcppHandle();
        }
        native_pushAsValue(cppHandle, inputdatatypeobject_native_wrapper);
    }
    private native void native_pushAsValue(long cppHandle, long inputdatatypeobject_native_wrapper);

    public void pushAsValue(int index, Value_ValueMeta inputJava) {
        long inputdatatypeobject_native_wrapper = 0;
        
        if (inputJava != null) {
            inputJava.WrapJObjectToCpp();
            inputdatatypeobject_native_wrapper = inputJava.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, inputdatatypeobject_native_wrapper);
    }
    private native void native_pushAsValue(long cppHandle, int index, long inputdatatypeobject_native_wrapper);

    /**
     * The element is passed by handle, with 0 for null, and native code's int is returned
     * unchanged.
     */
    public int indexOf(Value_ValueMeta inputdatatypeobject) {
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
     * A null source reaches native code as handle 0.
     */
    public void CopyFrom(protobuf_array_Value_ValueMeta input) {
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

    public void replace(int index, Value_ValueMeta newValue) {
        long newValue_native_wrapper = 0;

        if (newValue != null) {
            newValue_native_wrapper = newValue.getcppHandle();
        }
        native_replace(cppHandle, index, newValue_native_wrapper);
    }
    private native void native_replace(long cppHandle, int index, long newValue_native_wrapper);

    /**
     * The native splice result is wrapped in a temporary array and converted with release true.
     * Its elements are copied to Java objects and the native result is then deleted; a 0 result
     * returns null rather than an empty array.
     */
    public Value_ValueMeta[] splice(int index, int length) {
        long nativeOutputHandle = native_splice(cppHandle, index, length);
        Value_ValueMeta[] javaObjectOutput = null;

        if(nativeOutputHandle != 0) {
            NXDatatype wrapper = new NXDatatype(nativeOutputHandle) ;
            protobuf_array_Value_ValueMeta output = new protobuf_array_Value_ValueMeta(wrapper);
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
     * Allocates the Java array from getlength, then reads each slot with getAsValue. Only after
     * all reads does it optionally delete, since the reads need the native array. For length 2
     * with true: slots 0 and 1 are filled, delete runs, and cppHandle is set to 0.
     */
    public Value_ValueMeta[] nxCPPObjectToJavaArray(boolean releaseCPPObject) {
    	
        Value_ValueMeta[] javaObjectOutput = new Value_ValueMeta[getlength()];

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
     * Appends every element with pushAsValue in array order. A null array throws
     * NullPointerException on input.length; a null element is pushed as handle 0.
     */
    public void nxJavaArrayToCPPObject(Value_ValueMeta[] input) {
        for (int i = 0; i < input.length; i++) {
            pushAsValue(input[i]);
        }
    }
}
