/*
 * Wraps a native array of NonVisualProps_EmbedFile_EmbedObject_VariableMap elements that is held
 * behind a long handle, and forwards the array operations to private native methods that take that
 * handle first. Elements cross the boundary as handles as well. Getters wrap a returned handle in
 * an NXDatatype and then in an element wrapper, or return null for 0. Setters pass the element's
 * handle, or 0 for a null element. The AsValue variants also call NXPopulateCPPToJObject or
 * WrapJObjectToCpp on the element, and the whole-array converters go through them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap {

    /**
     * Handle of the native array, passed as the first argument to every native_ method. It is 0
     * after the NXType constructor and after a releasing conversion.
     */
    private long cppHandle;

    /**
     * Defaults to PTR, and only the NXType constructor changes it.
     */
    private  NXType _nxtype = NXType.PTR;
    public int length ;

    /**
     * Adopts the handle held by the NXDatatype instead of allocating, so this wrapper and that
     * object refer to the same native object.
     */
    public
    protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap(NXDatatype nxobject) {
        cppHandle = nxobject.getcppHandle();
    }

    /**
     * Records the type only and leaves cppHandle at 0. Native calls made before setcppHandle
     * therefore receive handle 0.
     */
    public
    protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap(NXType type) {
        _nxtype = type;
    }

    public
    protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap() {
        // Allocates a fresh native array through the no-argument init and keeps its handle.
        cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap();
    }

    public
    protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap(NonVisualProps_EmbedFile_EmbedObject_VariableMap nxJArray[]) {
        // Builds a temporary native array from the Java elements and hands its handle to the init
        // overload that takes another handle. It then deletes the temporary and zeroes the
        // temporary's handle, so only the new array is held here. A null input sends 0 to that
        // init instead.
        long handle = 0;
        protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap obj = null;
        if(nxJArray != null) {
            obj =  new  protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap();
            obj.nxJavaArrayToCPPObject(nxJArray);
            handle = obj.getcppHandle();
        }
        cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap( handle);
        if (obj != null) {
            obj.delete();
            obj.setcppHandle(0);
        }
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap();

    private native long init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap(long other); // Copy Constructor

    public  int      getlength() {
        // Queried fresh on every call, and the conversion loops below re-read it on each
        // iteration.
        return native_getlength(cppHandle);
    }

    private  native int      native_getlength(long cppHandle)  ;

    /**
     * Returns a wrapper that shares the element's native handle, with no NXPopulateCPPToJObject
     * call. A 0 handle from native yields null.
     */
    public  NonVisualProps_EmbedFile_EmbedObject_VariableMap         at(int index) {
        long nxDatatype =  native_at(cppHandle, index);
        if (nxDatatype == 0)
        {
            return null;
        }
        NXDatatype handleObj = new NXDatatype(nxDatatype);

        return new NonVisualProps_EmbedFile_EmbedObject_VariableMap(handleObj);

    }
    private  native long     native_at(long cppHandle, int i);

    /**
     * Follows the same wrap-or-null pattern as at, but goes through native_get.
     */
    public  NonVisualProps_EmbedFile_EmbedObject_VariableMap         get(int index) {
        long nxDatatype =  native_get(cppHandle, index);
        if (nxDatatype == 0)
        {
            return null;
        }
        NXDatatype handleObj = new NXDatatype(nxDatatype);

        return new NonVisualProps_EmbedFile_EmbedObject_VariableMap(handleObj);

    }
    private  native long     native_get(long cppHandle, int i);

    /**
     * Like get, but calls NXPopulateCPPToJObject(true) on the wrapper before returning it.
     * nxCPPObjectToJavaArray uses this for each element it copies out.
     */
    public  NonVisualProps_EmbedFile_EmbedObject_VariableMap         getAsValue(int index) {
        long nxDatatype =  native_getAsValue(cppHandle, index);
        if (nxDatatype == 0)
        {
            return null;
        }
        NXDatatype handleObj = new NXDatatype(nxDatatype);

        NonVisualProps_EmbedFile_EmbedObject_VariableMap result =  new NonVisualProps_EmbedFile_EmbedObject_VariableMap(handleObj);
        result.NXPopulateCPPToJObject(true);
        return result;

    }
    private  native long     native_getAsValue(long cppHandle, int i);

    /**
     * Sends the element's current handle unchanged, with 0 standing for a null element. Unlike
     * pushAsValue, it makes no WrapJObjectToCpp call first.
     */
    public  void            push(int i, NonVisualProps_EmbedFile_EmbedObject_VariableMap elem) {
        long handleElem = 0;
        if (elem != null) {
            handleElem = elem.getcppHandle();
        }
        native_push(cppHandle, i, handleElem);

    }
    private  native void     native_push(long cppHandle, int i, long elem);

    public  void            push(NonVisualProps_EmbedFile_EmbedObject_VariableMap elem) {
        long handleElem = 0;
        if (elem != null) {
            handleElem = elem.getcppHandle();
        }
        native_push(cppHandle, handleElem);

    }
    private  native void     native_push(long cppHandle, long elem);

    /**
     * Calls WrapJObjectToCpp before reading the handle, so the handle sent reflects that call. A
     * null element is sent as 0 without wrapping.
     */
    public  void            pushAsValue(NonVisualProps_EmbedFile_EmbedObject_VariableMap elem) {
        long handleElem = 0;
        if (elem != null) {
            elem.WrapJObjectToCpp();
            handleElem = elem.getcppHandle();
        }
        native_pushAsValue(cppHandle, handleElem);

    }
    private  native void     native_pushAsValue(long cppHandle, long elem);

    public  void            pushAsValue(int i, NonVisualProps_EmbedFile_EmbedObject_VariableMap elem) {
        long handleElem = 0;
        if (elem != null) {
            elem.WrapJObjectToCpp();
            handleElem = elem.getcppHandle();
        }
        native_pushAsValue(cppHandle, i, handleElem);

    }
    private  native void     native_pushAsValue(long cppHandle, int i, long elem);

    /**
     * A null argument is looked up as handle 0, and the result is whatever native_indexOf returns.
     */
    public  int            indexOf(NonVisualProps_EmbedFile_EmbedObject_VariableMap ele) {
        long handleEle = 0;
        if (ele != null) {
            handleEle = ele.getcppHandle();
        }
        return native_indexOf(cppHandle, handleEle);

    }
    private  native int     native_indexOf(long cppHandle, long ele);

    public  void            erase(int rollBackTo, int rollFrom) {

        native_erase(cppHandle, rollBackTo, rollFrom);

    }
    private  native void     native_erase(long cppHandle, int rollBackTo, int rollFrom);

    /**
     * A null source is passed to native_CopyFrom as handle 0.
     */
    public  void            CopyFrom(protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap other) {
        long handleOther = 0;
        if (other != null) {
            handleOther = other.getcppHandle();
        }
        native_CopyFrom(cppHandle, handleOther);

    }
    private  native void     native_CopyFrom(long cppHandle, long other);

    public  void            clear() {

        native_clear(cppHandle);

    }
    private  native void     native_clear(long cppHandle);

    /**
     * Uses the same null-to-0 rule as push and makes no WrapJObjectToCpp call.
     */
    public  void            replace(int i, NonVisualProps_EmbedFile_EmbedObject_VariableMap elem) {
        long handleElem = 0;
        if (elem != null) {
            handleElem = elem.getcppHandle();
        }
        native_replace(cppHandle, i, handleElem);

    }
    private  native void     native_replace(long cppHandle, int i, long elem);

    public  NonVisualProps_EmbedFile_EmbedObject_VariableMap[]      splice(int startIndex, int noOfElements) {
        // Wraps the native result in a temporary array wrapper and converts it with release set,
        // so that result is deleted once its elements are copied out. For example, a result
        // holding 3 elements yields a Java array of length 3. A 0 result gives null rather than an
        // empty array.
        long nxDatatype =  native_splice(cppHandle, startIndex, noOfElements);
        if (nxDatatype == 0)
        {
            return null;
        }
        NXDatatype handleObj = new NXDatatype(nxDatatype);

        protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap result =  new protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap(handleObj);
        return result.nxCPPObjectToJavaArray(true);

    }
    private  native long     native_splice(long cppHandle, int startIndex, int noOfElements);

    public  void            delete() {

        // Leaves cppHandle unchanged. Callers that delete reset the handle to 0 themselves, as
        // nxCPPObjectToJavaArray and the array constructor do.
        native_delete(cppHandle);

    }
    private  native void     native_delete(long cppHandle);

    public  NonVisualProps_EmbedFile_EmbedObject_VariableMap[] nxCPPObjectToJavaArray(boolean release){
        NonVisualProps_EmbedFile_EmbedObject_VariableMap [] javaRef = null;
        int i = 0;
        // Sizes the Java array from getlength and fills it with getAsValue. For a length of 2, it
        // gets getAsValue(0) and getAsValue(1), and an index whose native handle is 0 stays null.
        // With release, the native array is deleted and cppHandle is zeroed, so this wrapper must
        // not be used afterwards.
        javaRef = new NonVisualProps_EmbedFile_EmbedObject_VariableMap[this.getlength()];
        for (i=0; i<this.getlength();i++) {
            javaRef[i] = this.getAsValue(i);
        }

        if (release)
        {delete(); cppHandle = 0;}
        return javaRef;
    }

    public  void nxJavaArrayToCPPObject(NonVisualProps_EmbedFile_EmbedObject_VariableMap nxJArray[]){
        int i = 0;

        // Pushes the elements in index order through pushAsValue, and a null entry goes as handle
        // 0. A null array throws NullPointerException when its length is read.
        for (i=0; i<nxJArray.length; i++) {
            this.pushAsValue(nxJArray[i]);
        }

    }

}
