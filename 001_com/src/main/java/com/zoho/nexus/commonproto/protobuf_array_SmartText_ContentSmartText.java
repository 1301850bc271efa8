/*
 * Wraps a native array of SmartText_ContentSmartText elements behind a long handle and copies data
 * between it and Java arrays. Each public operation forwards cppHandle and its arguments to a
 * matching private native method. On the way in, a null element or array argument becomes handle
 * 0; on the way out, a returned handle of 0 becomes null. Java arrays go in through
 * nxJavaArrayToCPPObject, which pushes each element by value. They come out through
 * nxCPPObjectToJavaArray, which reads each element by value and can then delete the native array;
 * splice uses that second path on the array it receives.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

// Array bridge for SmartText_ContentSmartText objects
public class protobuf_array_SmartText_ContentSmartText
{
    /**
     * Native array handle; it is 0 after the NXType constructor and after
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;

    /**
     * Starts as NXType.PTR; only the NXType constructor replaces it.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * getlength() asks the native side on each call and neither reads nor writes this field.
     */
    public int length;

    /**
     * Adopts the handle already held by datatype instead of allocating a new native array; splice
     * uses this to wrap the array the native side hands back.
     */
    public protobuf_array_SmartText_ContentSmartText(NXDatatype datatype){
        this.cppHandle = datatype.getcppHandle();
    }

    /**
     * Records only the type; cppHandle keeps its Java default of 0.
     */
    public protobuf_array_SmartText_ContentSmartText(NXType nxtype){
        this._nxtype = nxtype;
    }

    public protobuf_array_SmartText_ContentSmartText(){
        this.cppHandle = init_protobuf_array_SmartText_ContentSmartText();
    }

    /**
     * Null data passes 0 to the one-argument native init. Otherwise a temporary wrapper is filled
     * through pushAsValue and its handle is passed on; for example, three elements mean three
     * pushAsValue calls before init runs.
     */
    public protobuf_array_SmartText_ContentSmartText(SmartText_ContentSmartText[] data){
        long array_ref = 0;
        if(data != null) {
            protobuf_array_SmartText_ContentSmartText carray = new protobuf_array_SmartText_ContentSmartText();

            carray.nxJavaArrayToCPPObject(data);
            array_ref = carray.getcppHandle();
        }

        this.cppHandle = init_protobuf_array_SmartText_ContentSmartText(array_ref);
    }

    public long getcppHandle(){
        return this.cppHandle;
    }

    /**
     * Replaces the handle without calling delete on the one it held before.
     */
    public void setcppHandle(long handle){
        this.cppHandle = handle;
    }

    private native long init_protobuf_array_SmartText_ContentSmartText();

    private native long init_protobuf_array_SmartText_ContentSmartText(long ext_array);

    public int getlength(){
        int length = native_getlength(this.cppHandle);
        return length;
    }

    private native int native_getlength(long this_array);

    /**
     * Wraps the element handle without any NXPopulateCPPToJObject step and returns null when the
     * native side gives back 0.
     */
    public SmartText_ContentSmartText at(int index) {
        long arScope = native_at(this.cppHandle, index );
        if(arScope == 0){
            return null;
        }
        NXDatatype datatype = new NXDatatype(arScope);
        return new SmartText_ContentSmartText(datatype);
    }

    private native long native_at(long this_array, int idx );

    /**
     * Same Java path as at; only the native entry point differs.
     */
    public SmartText_ContentSmartText get(int index) {
        long arScope = native_get(this.cppHandle, index );
        if(arScope == 0){
            return null;
        }
        NXDatatype datatype = new NXDatatype(arScope);
        return new SmartText_ContentSmartText(datatype);
    }

    private native long native_get(long this_array, int idx );

    /**
     * Wraps like get, then calls NXPopulateCPPToJObject(true) on the new instance before returning
     * it, a step that at and get skip. nxCPPObjectToJavaArray builds its result from this method.
     */
    public SmartText_ContentSmartText getAsValue(int index) {
        long arScope = native_getAsValue(this.cppHandle, index );
        if(arScope == 0){
            return null;
        }

        NXDatatype datatype = new NXDatatype(arScope);
        SmartText_ContentSmartText inst = new SmartText_ContentSmartText(datatype);
        inst.NXPopulateCPPToJObject(true);
        return inst;
    }

    private native long native_getAsValue(long this_array, int idx );

    /**
     * Sends the element's current handle with no WrapJObjectToCpp call, unlike pushAsValue; a null
     * element is sent as handle 0.
     */
    public void push(int index, SmartText_ContentSmartText object) {
        long objref = 0;
        if (object != null) {
            objref = object.getcppHandle();
        }
        native_push(this.cppHandle, index, objref);
    }

    private native void native_push(long this_array, int ptr_idx, long ptr_obj);

    public void push(SmartText_ContentSmartText object) {
        long objref = 0;
        if (object != null) {
            objref = object.getcppHandle();
        }
        native_push(this.cppHandle, objref);
    }

    private native void native_push(long this_array, long ptr_obj);

    /**
     * WrapJObjectToCpp runs before the handle is read, so the native side gets the handle as it
     * stands after that call. Null skips the call and is sent as 0.
     */
    public void pushAsValue(SmartText_ContentSmartText object) {
        long objref = 0;
        if (object != null) {
            object.WrapJObjectToCpp(); // update cpp fields
            objref = object.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, objref);
    }

    private native void native_pushAsValue(long this_array, long ptr_obj);


    public void pushAsValue(int index, SmartText_ContentSmartText object) {
        long objref = 0;
        if (object != null) {
            object.WrapJObjectToCpp(); // update cpp fields
            objref = object.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, index, objref);
    }

    private native void native_pushAsValue(long this_array, int ptr_idx, long ptr_obj);



    /**
     * Matches by native handle, so the result depends on which native object the argument wraps;
     * null searches for handle 0.
     */
    public int indexOf(SmartText_ContentSmartText object) {
        long ref = 0;
        if (object != null) {
            ref = object.getcppHandle();
        }
        int index = native_indexOf(this.cppHandle, ref);
        return index;
    }

    private native int native_indexOf(long this_array, long ptr_obj);


    public void erase(int startIndex, int endIndex) {
        native_erase(this.cppHandle, startIndex, endIndex);
    }

    private native void native_erase(long this_array, int start_idx, int end_idx);

    /**
     * A null source is passed as handle 0.
     */
    public void CopyFrom(protobuf_array_SmartText_ContentSmartText object) {
        long ref = 0;
        if (object != null) {
            ref = object.getcppHandle();
        }
        native_CopyFrom(this.cppHandle, ref);
    }

    private native void native_CopyFrom(long this_array, long ptr_obj);

    public void clear() {
        native_clear(this.cppHandle);
    }

    private native void native_clear(long this_array);

    /**
     * Stores the argument's handle as it is, with no WrapJObjectToCpp step; null becomes 0.
     */
    public void replace(int index, SmartText_ContentSmartText object) {
        long ref = 0;
        if (object != null) {
            ref = object.getcppHandle();
        }

        native_replace(this.cppHandle, index, ref);
    }

    private native void native_replace(long this_array, int idx, long ptr_obj);

    /**
     * The native side returns a handle to a separate array for the range, or 0, which yields null.
     * That array is wrapped, copied out by value and deleted in one nxCPPObjectToJavaArray(true)
     * call, so the caller receives only Java objects.
     */
    public SmartText_ContentSmartText[] splice(int startIndex, int endIndex) {
        long arScope = native_splice(this.cppHandle, startIndex, endIndex);
        if(arScope == 0){
            return null;
        }

        NXDatatype datatype = new NXDatatype(arScope);
        protobuf_array_SmartText_ContentSmartText cAr = new protobuf_array_SmartText_ContentSmartText(datatype);
        return cAr.nxCPPObjectToJavaArray(true); // true = delete
    }

    private native long native_splice(long this_array, int start_idx, int end_idx);

    /**
     * Leaves cppHandle as it is; only nxCPPObjectToJavaArray resets it to 0 after deleting.
     */
    public void delete(){
        native_delete(this.cppHandle);
    }

    private native void native_delete(long this_array);


    /**
     * Sizes the result from one getlength call, then checks getlength again on each loop test and
     * fills the slots through getAsValue. A slot stays null when the native side returns 0 for it;
     * for length 2, getAsValue(0) and getAsValue(1) fill the array. With delete_after_ar set, the
     * native array is deleted and the handle zeroed after copying.
     */
    public SmartText_ContentSmartText[] nxCPPObjectToJavaArray(boolean delete_after_ar) {
        SmartText_ContentSmartText[] val = new SmartText_ContentSmartText[this.getlength()];

        for (int i = 0; i < this.getlength(); i++) {
            val[i] = this.getAsValue(i);
        }

        if(delete_after_ar){
            this.delete();
            this.cppHandle = 0;
        }
        return val;
    }

    /**
     * Appends elements by value, in order. A null val throws NullPointerException at val.length,
     * while null elements are pushed as handle 0.
     */
    public void nxJavaArrayToCPPObject(SmartText_ContentSmartText[] val) {
        for (int i = 0; i < val.length; i++) {
            this.pushAsValue(val[i]);
        }
    }
}
