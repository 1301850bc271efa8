/*
 * Holds a native array of NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey enum
 * values behind a long handle. Values cross the boundary as ints: element setters send
 * elem.ordinal(), and at and get map the returned int back through getEnumFromOrdinal. Only the
 * array itself is passed as a handle, in CopyFrom and splice. Conversions to and from Java arrays
 * go through get and pushAsValue.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey {

    /**
     * Native array handle used by every native_ call. It is 0 after the NXType constructor or a
     * releasing conversion.
     */
    private long cppHandle;

    /**
     * PTR unless the NXType constructor supplies another type.
     */
    private  NXType _nxtype = NXType.PTR;
    public int length ;

    /**
     * Reuses the NXDatatype's handle, so no new native array is created.
     */
    public
    protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey(NXDatatype nxobject) {
        cppHandle = nxobject.getcppHandle();
    }

    /**
     * Stores the type only, and cppHandle stays 0.
     */
    public
    protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey(NXType type) {
        _nxtype = type;
    }

    public
    protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey() {
        // Allocates an empty native array through the no-argument init.
        cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey();
    }

    public
    protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey nxJArray[]) {
        // For a non-null Java array, fills a temporary native array and passes its handle to the
        // copying init, then deletes the temporary. For null, that init receives 0.
        long handle = 0;
        protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey obj = null;
        if(nxJArray != null) {
            obj =  new  protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey();
            obj.nxJavaArrayToCPPObject(nxJArray);
            handle = obj.getcppHandle();
        }
        cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey( handle);
        if (obj != null) {
            obj.delete();
        }
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey();

    private native long init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey(long other); // Copy Constructor

    public  int      getlength() {
        return native_getlength(cppHandle);
    }

    private  native int      native_getlength(long cppHandle)  ;

    /**
     * The native side returns an int, which getEnumFromOrdinal turns back into a constant. For
     * example, 1 gives the constant whose ordinal is 1.
     */
    public  NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey        at(int index) {

        return NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey.getEnumFromOrdinal(native_at(cppHandle, index));
    }
    private  native int     native_at(long cppHandle, int i);

    public  NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey        get(int index) {

        return NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey.getEnumFromOrdinal(native_get(cppHandle, index));
    }
    private  native int     native_get(long cppHandle, int i);

    /**
     * elem must be non-null, because its ordinal is read before the native call.
     */
    public  void            push(int i, NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey elem) {

        native_push(cppHandle, i, elem.ordinal());

    }
    private  native void     native_push(long cppHandle, int i, int elem);

    public  void            push(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey elem) {

        native_push(cppHandle, elem.ordinal());

    }
    private  native void     native_push(long cppHandle,  int elem);

    /**
     * Sends the ordinal just as push does. There is no wrapper to prepare, since the element is an
     * enum.
     */
    public  void            pushAsValue(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey elem) {

        native_pushAsValue(cppHandle, elem.ordinal());

    }
    private  native void     native_pushAsValue(long cppHandle,  int elem);

    public  void            pushAsValue(int i, NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey elem) {

        native_pushAsValue(cppHandle, i, elem.ordinal());

    }
    private  native void     native_pushAsValue(long cppHandle, int i, int elem);

    /**
     * Searches by ordinal, so a null argument throws before the native call.
     */
    public  int            indexOf(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey ele) {

        return native_indexOf(cppHandle, ele.ordinal());
    }
    private  native int     native_indexOf(long cppHandle, int ele);

    public  void            erase(int rollBackTo, int rollFrom) {

        native_erase(cppHandle, rollBackTo, rollFrom);

    }
    private  native void     native_erase(long cppHandle, int rollBackTo, int rollFrom);

    /**
     * A null source array is sent as handle 0.
     */
    public  void            CopyFrom(protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey other) {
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
     * Stores the element's ordinal at index i, so elem must not be null.
     */
    public  void            replace(int i, NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey elem) {

        native_replace(cppHandle, i, elem.ordinal());

    }
    private  native void     native_replace(long cppHandle, int i, int elem);

    public  NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey[]      splice(int startIndex, int noOfElements) {
        // The spliced native array is wrapped and converted with release, which deletes it after
        // its values are read through get. A 0 result returns null.
        long nxDatatype =  native_splice(cppHandle, startIndex, noOfElements);
        if (nxDatatype == 0)
        {
            return null;
        }
        NXDatatype handleObj = new NXDatatype(nxDatatype);

        protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey result =  new protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey(handleObj);
        return result.nxCPPObjectToJavaArray(true);

    }
    private  native long     native_splice(long cppHandle, int startIndex, int noOfElements);

    public  void            delete() {

        // cppHandle is left as is, and nxCPPObjectToJavaArray zeroes it after calling this.
        native_delete(cppHandle);

    }
    private  native void     native_delete(long cppHandle);

    public  NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey[] nxCPPObjectToJavaArray(boolean release){
        NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey [] javaRef = null;
        int i = 0;
        // Fills a Java array of getlength entries using get, which yields enum constants rather
        // than wrappers. With release, the native array is deleted and the handle zeroed.
        javaRef = new NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey[this.getlength()];
        for (i=0; i<this.getlength();i++) {
            javaRef[i] = this.get(i);
        }

        if (release)
        {delete(); cppHandle = 0;}
        return javaRef;
    }

    public  void nxJavaArrayToCPPObject(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey nxJArray[]){
        int i = 0;

        // Each constant's ordinal is pushed in index order, so the input array and its entries
        // must be non-null.
        for (i=0; i<nxJArray.length; i++) {
            this.pushAsValue(nxJArray[i]);
        }

    }

}
