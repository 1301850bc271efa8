/*
 * Bridges a native array of SmartText_OrderMethodology enum values, addressed through a long
 * handle, to Java code. Elements travel as ints: ordinal() going in, and
 * SmartText_OrderMethodology.getEnumFromOrdinal coming back. Calling ordinal() means every element
 * argument must be non-null. Whole-array arguments such as CopyFrom still map null to handle 0.
 * Java arrays enter through nxJavaArrayToCPPObject and leave through nxCPPObjectToJavaArray, which
 * splice also uses to copy and then delete the array it receives.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

// Array bridge for SmartText_OrderMethodology objects
public class protobuf_array_SmartText_OrderMethodology
{
    /**
     * Native array handle; the NXType constructor and nxCPPObjectToJavaArray(true) leave it at 0.
     */
    private long cppHandle;

    /**
     * Starts as NXType.PTR and only the NXType constructor changes it.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * getlength() queries the native side instead of using this field.
     */
    public int length;

    /**
     * Takes the handle from datatype without allocating; splice wraps its native result this way.
     */
    public protobuf_array_SmartText_OrderMethodology(NXDatatype datatype){
        this.cppHandle = datatype.getcppHandle();
    }

    /**
     * Sets only the type; cppHandle keeps its Java default of 0.
     */
    public protobuf_array_SmartText_OrderMethodology(NXType nxtype){
        this._nxtype = nxtype;
    }

    public protobuf_array_SmartText_OrderMethodology(){
        this.cppHandle = init_protobuf_array_SmartText_OrderMethodology();
    }

    /**
     * Null data sends 0 to the one-argument init. Otherwise each value is pushed into a temporary
     * wrapper and that wrapper's handle is passed; a null entry throws NullPointerException inside
     * pushAsValue.
     */
    public protobuf_array_SmartText_OrderMethodology(SmartText_OrderMethodology[] data){
        long array_ref = 0;
        if(data != null) {
            protobuf_array_SmartText_OrderMethodology carray = new protobuf_array_SmartText_OrderMethodology();

            carray.nxJavaArrayToCPPObject(data);
            array_ref = carray.getcppHandle();
        }

        this.cppHandle = init_protobuf_array_SmartText_OrderMethodology(array_ref);
    }

    public long getcppHandle(){
        return this.cppHandle;
    }

    public void setcppHandle(long handle){
        this.cppHandle = handle;
    }

    private native long init_protobuf_array_SmartText_OrderMethodology();

    private native long init_protobuf_array_SmartText_OrderMethodology(long ext_array);

    public int getlength(){
        int length = native_getlength(this.cppHandle);
        return length;
    }

    private native int native_getlength(long this_array);

    /**
     * The native side returns an int ordinal, which getEnumFromOrdinal maps back to a constant;
     * there is no null check on the int.
     */
    public SmartText_OrderMethodology at(int index) {
        int arScope = native_at(this.cppHandle, index );
        return SmartText_OrderMethodology.getEnumFromOrdinal(arScope);
    }

    private native int native_at(long this_array, int idx );

    public SmartText_OrderMethodology get(int index) {
        int arScope = native_get(this.cppHandle, index );
        return SmartText_OrderMethodology.getEnumFromOrdinal(arScope);
    }

    private native int native_get(long this_array, int idx );

    /**
     * The element goes over as its ordinal, for example 2 for the constant at position 2; a null
     * object throws NullPointerException.
     */
    public void push(int index, SmartText_OrderMethodology object) {
        native_push(this.cppHandle, index, object.ordinal());
    }

    private native void native_push(long this_array, int ptr_idx, int ptr_obj);

    public void push(SmartText_OrderMethodology object) {
        native_push(this.cppHandle, object.ordinal());
    }

    private native void native_push(long this_array, int ptr_obj);

    /**
     * Sends only the ordinal, exactly like push; an enum value has no WrapJObjectToCpp step.
     */
    public void pushAsValue(SmartText_OrderMethodology object) {
        native_pushAsValue(this.cppHandle, object.ordinal());
    }

    private native void native_pushAsValue(long this_array, int ptr_obj);


    public void pushAsValue(int index, SmartText_OrderMethodology object) {
        native_pushAsValue(this.cppHandle, index, object.ordinal());
    }

    private native void native_pushAsValue(long this_array, int ptr_idx, int ptr_obj);



    /**
     * Searches for the object's ordinal, so a null argument throws NullPointerException before the
     * native call.
     */
    public int indexOf(SmartText_OrderMethodology object) {
        int index = native_indexOf(this.cppHandle, object.ordinal());
        return index;
    }

    private native int native_indexOf(long this_array, int ptr_obj);


    public void erase(int startIndex, int endIndex) {
        native_erase(this.cppHandle, startIndex, endIndex);
    }

    private native void native_erase(long this_array, int start_idx, int end_idx);

    public void CopyFrom(protobuf_array_SmartText_OrderMethodology object) {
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
     * Stores the ordinal at index; null throws NullPointerException.
     */
    public void replace(int index, SmartText_OrderMethodology object) {
        native_replace(this.cppHandle, index, object.ordinal());
    }

    private native void native_replace(long this_array, int idx, int ptr_obj);

    /**
     * A 0 handle from the native side yields null. Otherwise the returned array is wrapped, read
     * through get and deleted in one nxCPPObjectToJavaArray(true) call.
     */
    public SmartText_OrderMethodology[] splice(int startIndex, int endIndex) {
        long arScope = native_splice(this.cppHandle, startIndex, endIndex);
        if(arScope == 0){
            return null;
        }

        NXDatatype datatype = new NXDatatype(arScope);
        protobuf_array_SmartText_OrderMethodology cAr = new protobuf_array_SmartText_OrderMethodology(datatype);
        return cAr.nxCPPObjectToJavaArray(true); // true = delete
    }

    private native long native_splice(long this_array, int start_idx, int end_idx);

    /**
     * Leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes it after deleting.
     */
    public void delete(){
        native_delete(this.cppHandle);
    }

    private native void native_delete(long this_array);


    /**
     * Sizes the result once from getlength and fills it through get, since enums are already
     * values. For length 2, get(0) and get(1) fill the array. With delete_after_ar set, the native
     * array is deleted and the handle zeroed afterward.
     */
    public SmartText_OrderMethodology[] nxCPPObjectToJavaArray(boolean delete_after_ar) {
        SmartText_OrderMethodology[] val = new SmartText_OrderMethodology[this.getlength()];

        for (int i = 0; i < this.getlength(); i++) {
            val[i] = this.get(i);
        }

        if(delete_after_ar){
            this.delete();
            this.cppHandle = 0;
        }
        return val;
    }

    /**
     * Appends each value's ordinal in array order; a null array or a null entry throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(SmartText_OrderMethodology[] val) {
        for (int i = 0; i < val.length; i++) {
            this.pushAsValue(val[i]);
        }
    }
}
