/*
 * Wraps a native array of SmartElement values that Java reaches only through the long handle in
 * cppHandle. Most public methods pass that handle to a matching private native method, turning
 * element arguments into their handles and sending 0 for null. Reads either wrap a returned
 * element handle as it is (at, get) or also pull its fields into Java (getAsValue). Writes either
 * pass an element's handle unchanged (push, replace) or first run WrapJObjectToCpp on it
 * (pushAsValue). nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays in each
 * direction, and the second can free the native array afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SmartElement {

    /**
     * Native address of the array; it is 0 after the NXType constructor or after
     * nxCPPObjectToJavaArray(true), and then every later native call receives 0.
     */
    private long cppHandle;

    private NXType _nxtype = NXType.PTR;

    public int length;

    /**
     * Adopts an existing native array handle without any init call, so this wrapper and pInst
     * share one native array.
     */
    public protobuf_array_SmartElement(NXDatatype pInst) {
        cppHandle = pInst.getcppHandle();
    }

    /**
     * Only records the type; cppHandle keeps its default 0 until setcppHandle is called.
     */
    public protobuf_array_SmartElement(NXType pType) {
        _nxtype = pType;
    }

    public protobuf_array_SmartElement() {
        this.cppHandle = init_protobuf_array_SmartElement();
    }

    // Builds a temporary native array from the Java elements and initialises this one from it.
    public protobuf_array_SmartElement(SmartElement[] pJArr) {
        // A null Java array sends 0 to init, while an empty one still builds a temporary native
        // array whose handle is sent.
        long ptr = 0;
        if(pJArr != null) {
            protobuf_array_SmartElement pja_SpecialStructure = new protobuf_array_SmartElement();
            pja_SpecialStructure.nxJavaArrayToCPPObject(pJArr);
            ptr = pja_SpecialStructure.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_SmartElement(ptr);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    /**
     * Overwrites the handle without calling delete on the previous one.
     */
    public void setcppHandle(long ptr) {
        this.cppHandle = ptr;
    }

    private native long init_protobuf_array_SmartElement();

    private native long init_protobuf_array_SmartElement(long ptr);

    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long self);

    public SmartElement at(int index) {
        // A 0 result maps to null; otherwise the element handle is wrapped without pulling its
        // fields into Java.
        long result =  native_at(cppHandle, index);
        if (result == 0) {
            return null;
        }
        NXDatatype nxType = new NXDatatype(result);
        SmartElement ret_ = new SmartElement(nxType);
        return ret_;
    }

    private native long native_at(long self, int index);

     public SmartElement get(int index) {
        long result =  native_get(cppHandle, index);
        if (result == 0) {
            return null;
        }
        NXDatatype nxType = new NXDatatype(result);
        SmartElement ret_ = new SmartElement(nxType);
        return ret_;
    }

    private native long native_get(long self, int index);

    // Returns the element with its fields copied into the Java object.
    public SmartElement getAsValue(int index) {
        long result =  native_getAsValue(cppHandle, index);
        if (result == 0) {
            return null;
        }
        NXDatatype nxType = new NXDatatype(result);
        SmartElement ret_ = new SmartElement(nxType);
        ret_.NXPopulateCPPToJObject(true);
        return ret_;
    }

    private native long native_getAsValue(long self, int index);

    /**
     * Passes the element's current handle without the WrapJObjectToCpp step used by pushAsValue; a
     * null element becomes 0.
     */
    public void push(int index, SmartElement element) {
        long ptr = 0;
        if(element != null) {
            ptr = element.getcppHandle();
        }
        native_push(cppHandle, index, ptr);
    }

    private native void native_push(long self, int index, long element);

     public void push(SmartElement pInst) {
        long ptr = 0;
        if(pInst != null) {
            ptr = pInst.getcppHandle();
        }
        native_push(cppHandle, ptr);
    }

    private native void native_push(long self, long pInst);

    public void pushAsValue(SmartElement pInst) {
        long ptr = 0;
        if (pInst != null) {
            // The handle is read only after WrapJObjectToCpp so that any handle that call sets is
            // the one passed on.
            pInst.WrapJObjectToCpp();
            ptr = pInst.getcppHandle();
        }
        native_pushAsValue(cppHandle, ptr);
    }

    private native void native_pushAsValue(long self, long pInst);

    public void pushAsValue(int index, SmartElement pInst) {
        long ptr = 0;
        if (pInst != null) {
            pInst.WrapJObjectToCpp();
            ptr = pInst.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, ptr);
    }

    private native void native_pushAsValue(long self, int index, long pInst);

    /**
     * The lookup is keyed on the element's handle; a null argument searches for 0.
     */
    public int indexOf(SmartElement element) {
        long ptr = 0;
        if(element != null) {
            ptr = element.getcppHandle();
        }
        return native_indexOf(cppHandle, ptr);
    }

    private native int native_indexOf(long self, long element);

    /**
     * Both indices go straight to native code with no range check on the Java side.
     */
    public void erase(int from_index, int to_index) {
        native_erase(cppHandle, from_index, to_index);
    }

    private native void native_erase(long self, int from_index, int to_index);

    public void CopyFrom(protobuf_array_SmartElement elements) {
        long ptr = 0;
        if(elements != null) {
            ptr = elements.getcppHandle();
        }
        native_CopyFrom(cppHandle, ptr);
    }

    private native void native_CopyFrom(long self, long elements);

    public void clear() {
        native_clear(cppHandle);
    }

    private native void native_clear(long self);

    public void replace(int index, SmartElement element) {
        long ptr = 0;
        if(element != null) {
            ptr = element.getcppHandle();
        }
        native_replace(cppHandle, index, ptr);
    }

    private native void native_replace(long self, int index, long element);

    public SmartElement[] splice(int start_index, int elements_count) {
        // The returned handle is wrapped as its own array, copied into Java objects and then
        // deleted; a 0 handle yields null rather than an empty array.
        long result =  native_splice(cppHandle, start_index, elements_count);
        if (result == 0) {
            return null;
        }
        NXDatatype nxType = new NXDatatype(result);
        return new protobuf_array_SmartElement(nxType).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long self, int start_index, int elements_count);

    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long self);

    // When clear is set, the native array is freed after copying.
    public SmartElement[] nxCPPObjectToJavaArray(boolean clear) {
        // For a native length of 3, a three-slot array is filled by getAsValue(0), (1) and (2); a
        // slot stays null where getAsValue returns null.
        SmartElement[] jarray = new SmartElement[getlength()];
        // getlength is asked again on every pass, one native call each time.
        for(int i=0;i<getlength();i++) {
            jarray[i] = getAsValue(i);
        }
        if(clear) {
            delete();
            // Zeroing the handle after delete keeps later calls from reusing the freed address.
            this.cppHandle = 0;
        }
        return jarray;
    }

    public void nxJavaArrayToCPPObject(SmartElement[] pJArr) {
        // A null pJArr throws NullPointerException here; null entries are pushed as handle 0, in
        // Java array order.
        for(int i=0;i<pJArr.length;i++) {
            pushAsValue(pJArr[i]);
        }
    }
}
