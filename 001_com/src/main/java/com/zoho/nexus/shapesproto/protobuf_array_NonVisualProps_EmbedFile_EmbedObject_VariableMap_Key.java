/*
 * Holds a native array of NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key elements behind a
 * long handle and routes each array operation to a private native method. Elements travel as
 * handles: a returned handle of 0 becomes null, and a null argument is sent as 0. The AsValue
 * methods add a NXPopulateCPPToJObject or WrapJObjectToCpp step on the element.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray use those methods to copy whole Java arrays in
 * and out. A releasing conversion deletes the native array and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key {

    /**
     * Native array handle given to each native_ call. It is 0 when no native array was attached or
     * after release.
     */
    private long cppHandle;

    /**
     * Starts as PTR and is reassigned only by the NXType constructor.
     */
    private  NXType _nxtype = NXType.PTR;
    public int length ;

    /**
     * Shares the handle of the given NXDatatype rather than creating a new native array.
     */
    public
    protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key(NXDatatype nxobject) {
        cppHandle = nxobject.getcppHandle();
    }

    /**
     * Sets only the type, so cppHandle remains 0 until setcppHandle is called.
     */
    public
    protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key(NXType type) {
        _nxtype = type;
    }

    public
    protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key() {
        // Creates a new native array with the no-argument init.
        cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key();
    }

    public
    protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key nxJArray[]) {
        // Handle 0 is what the copying init receives when the Java array is null. Otherwise a
        // temporary native array is filled, copied through that init, deleted and zeroed.
        long handle = 0;
        protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key obj = null;
        if(nxJArray != null) {
            obj =  new  protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key();
            obj.nxJavaArrayToCPPObject(nxJArray);
            handle = obj.getcppHandle();
        }
        cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key( handle);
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

    private native long init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key();

    private native long init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key(long other); // Copy Constructor

    public  int      getlength() {
        // Read again on each call, including every iteration of nxCPPObjectToJavaArray.
        return native_getlength(cppHandle);
    }

    private  native int      native_getlength(long cppHandle)  ;

    /**
     * The returned wrapper shares the native element's handle, and its Java side is not populated.
     * Handle 0 maps to null.
     */
    public  NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key         at(int index) {
        long nxDatatype =  native_at(cppHandle, index);
        if (nxDatatype == 0)
        {
            return null;
        }
        NXDatatype handleObj = new NXDatatype(nxDatatype);

        return new NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key(handleObj);

    }
    private  native long     native_at(long cppHandle, int i);

    /**
     * Same as at, except that the handle comes from native_get.
     */
    public  NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key         get(int index) {
        long nxDatatype =  native_get(cppHandle, index);
        if (nxDatatype == 0)
        {
            return null;
        }
        NXDatatype handleObj = new NXDatatype(nxDatatype);

        return new NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key(handleObj);

    }
    private  native long     native_get(long cppHandle, int i);

    /**
     * Adds NXPopulateCPPToJObject(true) on the wrapper before returning it. This is the getter the
     * whole-array conversion uses.
     */
    public  NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key         getAsValue(int index) {
        long nxDatatype =  native_getAsValue(cppHandle, index);
        if (nxDatatype == 0)
        {
            return null;
        }
        NXDatatype handleObj = new NXDatatype(nxDatatype);

        NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key result =  new NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key(handleObj);
        result.NXPopulateCPPToJObject(true);
        return result;

    }
    private  native long     native_getAsValue(long cppHandle, int i);

    /**
     * Passes the element's existing handle, or 0 when the element is null, without calling
     * WrapJObjectToCpp.
     */
    public  void            push(int i, NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key elem) {
        long handleElem = 0;
        if (elem != null) {
            handleElem = elem.getcppHandle();
        }
        native_push(cppHandle, i, handleElem);

    }
    private  native void     native_push(long cppHandle, int i, long elem);

    public  void            push(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key elem) {
        long handleElem = 0;
        if (elem != null) {
            handleElem = elem.getcppHandle();
        }
        native_push(cppHandle, handleElem);

    }
    private  native void     native_push(long cppHandle, long elem);

    /**
     * WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one present after that
     * call. A null element skips wrapping and sends 0.
     */
    public  void            pushAsValue(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key elem) {
        long handleElem = 0;
        if (elem != null) {
            elem.WrapJObjectToCpp();
            handleElem = elem.getcppHandle();
        }
        native_pushAsValue(cppHandle, handleElem);

    }
    private  native void     native_pushAsValue(long cppHandle, long elem);

    public  void            pushAsValue(int i, NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key elem) {
        long handleElem = 0;
        if (elem != null) {
            elem.WrapJObjectToCpp();
            handleElem = elem.getcppHandle();
        }
        native_pushAsValue(cppHandle, i, handleElem);

    }
    private  native void     native_pushAsValue(long cppHandle, int i, long elem);

    /**
     * A null element is searched for as handle 0.
     */
    public  int            indexOf(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key ele) {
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
     * Passing null copies from handle 0.
     */
    public  void            CopyFrom(protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key other) {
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
     * A null element becomes handle 0, and the element is not wrapped first.
     */
    public  void            replace(int i, NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key elem) {
        long handleElem = 0;
        if (elem != null) {
            handleElem = elem.getcppHandle();
        }
        native_replace(cppHandle, i, handleElem);

    }
    private  native void     native_replace(long cppHandle, int i, long elem);

    public  NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key[]      splice(int startIndex, int noOfElements) {
        // A nonzero result is wrapped and converted with release set, which deletes the spliced
        // native array after copying. For instance, 2 spliced elements become a Java array of
        // length 2. A 0 result returns null.
        long nxDatatype =  native_splice(cppHandle, startIndex, noOfElements);
        if (nxDatatype == 0)
        {
            return null;
        }
        NXDatatype handleObj = new NXDatatype(nxDatatype);

        protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key result =  new protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key(handleObj);
        return result.nxCPPObjectToJavaArray(true);

    }
    private  native long     native_splice(long cppHandle, int startIndex, int noOfElements);

    public  void            delete() {

        // Does not reset cppHandle, so callers clear it afterwards when the wrapper may still be
        // reachable.
        native_delete(cppHandle);

    }
    private  native void     native_delete(long cppHandle);

    public  NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key[] nxCPPObjectToJavaArray(boolean release){
        NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key [] javaRef = null;
        int i = 0;
        // The array length comes from getlength, and each slot from getAsValue, so a 0 handle at
        // an index leaves that slot null. With release, delete runs and cppHandle becomes 0, so
        // later calls on this wrapper pass handle 0.
        javaRef = new NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key[this.getlength()];
        for (i=0; i<this.getlength();i++) {
            javaRef[i] = this.getAsValue(i);
        }

        if (release)
        {delete(); cppHandle = 0;}
        return javaRef;
    }

    public  void nxJavaArrayToCPPObject(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key nxJArray[]){
        int i = 0;

        // Elements are pushed in index order through pushAsValue. A null array fails with
        // NullPointerException at nxJArray.length.
        for (i=0; i<nxJArray.length; i++) {
            this.pushAsValue(nxJArray[i]);
        }

    }

}
