/*
 * Exposes a native array of ChartLayout_ChartTypeSpecificData_LineChartSpecific elements through
 * one long handle, and each method delegates to a private native counterpart that takes that
 * handle first. Some methods pass an element's cppHandle as is (at, get, push, replace, indexOf).
 * Others sync the element wrapper first, with WrapJObjectToCpp before pushAsValue and
 * NXPopulateCPPToJObject after getAsValue. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * convert whole arrays element by element through the value path, and the array constructor and
 * splice depend on them. A 0 handle returned from native code becomes null, and null arguments are
 * sent as 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartLayout_ChartTypeSpecificData_LineChartSpecific {
    /**
     * Initialised to NXType.PTR and overwritten only by the NXType constructor.
     */
    private NXType _nxtype = NXType.PTR;
    /**
     * Handle of the native array, given to every native call; it is 0 before any constructor or
     * setcppHandle assigns it and after nxCPPObjectToJavaArray deletes with doDelete true.
     */
    private long cppHandle;
    /**
     * Reuses the handle from an existing NXDatatype rather than allocating a new native array,
     * which is how splice wraps its native result.
     */
    public protobuf_array_ChartLayout_ChartTypeSpecificData_LineChartSpecific (NXDatatype obj) {
        this.cppHandle = obj.getcppHandle();
    }
    /**
     * Only the type tag is set; cppHandle stays 0 until setcppHandle supplies one.
     */
    public protobuf_array_ChartLayout_ChartTypeSpecificData_LineChartSpecific(NXType _type) {
        _nxtype = _type;
    }
    public protobuf_array_ChartLayout_ChartTypeSpecificData_LineChartSpecific( ) {
        cppHandle = init_protobuf_array_ChartLayout_ChartTypeSpecificData_LineChartSpecific();
    }
    /**
     * Pushes obj's elements by value into a temporary wrapper, then passes that temporary's handle
     * to the one-argument native init; a null obj makes the init receive 0.
     */
    public protobuf_array_ChartLayout_ChartTypeSpecificData_LineChartSpecific( ChartLayout_ChartTypeSpecificData_LineChartSpecific[] obj) {
        long tempArrHnd = 0;
        if(obj != null) {
            protobuf_array_ChartLayout_ChartTypeSpecificData_LineChartSpecific temp_wrapper_array = new protobuf_array_ChartLayout_ChartTypeSpecificData_LineChartSpecific();
            temp_wrapper_array.nxJavaArrayToCPPObject(obj);
            tempArrHnd = temp_wrapper_array.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ChartLayout_ChartTypeSpecificData_LineChartSpecific(tempArrHnd);
    }

    public long getcppHandle(){
        return cppHandle;
    }
    public void setcppHandle(long inCppHandle) {
        cppHandle = inCppHandle;
    }
    private native  long init_protobuf_array_ChartLayout_ChartTypeSpecificData_LineChartSpecific();
    private native  long init_protobuf_array_ChartLayout_ChartTypeSpecificData_LineChartSpecific( long type_handle);
    /**
     * Delegates to native code every time rather than reading a cached count.
     */
    public  int getlength(){
        return native_getlength(cppHandle);
    }
    private native  int native_getlength(long cppHandle);
    /**
     * Returns a wrapper over the element handle with no field copy into Java; a 0 handle gives
     * null. get below does the same through native_get.
     */
    public  ChartLayout_ChartTypeSpecificData_LineChartSpecific at(int index){
        long item = native_at(cppHandle,index);
        if(item==0) return null;
        NXDatatype temp_datatype = new NXDatatype(item);
        ChartLayout_ChartTypeSpecificData_LineChartSpecific _o_var = new ChartLayout_ChartTypeSpecificData_LineChartSpecific(temp_datatype);
        return _o_var;
    }
    private native  long native_at(long cppHandle, int index);
    public  ChartLayout_ChartTypeSpecificData_LineChartSpecific get(int index){
        long item = native_get(cppHandle,index);
        if(item==0) return null;
        NXDatatype temp_datatype = new NXDatatype(item);
        ChartLayout_ChartTypeSpecificData_LineChartSpecific _o_var = new ChartLayout_ChartTypeSpecificData_LineChartSpecific(temp_datatype);
        return _o_var;
    }
    private native  long native_get(long cppHandle, int index);
    /**
     * The extra NXPopulateCPPToJObject(true) call loads the native element's fields into the Java
     * wrapper, which at and get skip.
     */
    public  ChartLayout_ChartTypeSpecificData_LineChartSpecific getAsValue(int index){
        long item = native_getAsValue(cppHandle,index);
        if(item==0) return null;
        NXDatatype temp_datatype = new NXDatatype(item);
        ChartLayout_ChartTypeSpecificData_LineChartSpecific _o_var = new ChartLayout_ChartTypeSpecificData_LineChartSpecific(temp_datatype);
      _o_var.NXPopulateCPPToJObject(true);
        return _o_var;
    }
    private native  long native_getAsValue(long cppHandle, int index);
    public  int length;
    public  void push(int index, ChartLayout_ChartTypeSpecificData_LineChartSpecific obj) {
        long handle =0;
        if(obj != null){
            handle = obj.getcppHandle();
        }
        native_push(cppHandle,index, handle);
    }
    private native  void native_push(long cppHandle, int index, long obj);
    /**
     * Appends by handle only, so Java-side changes on obj that were not wrapped to native are not
     * sent; null is sent as 0.
     */
    public  void push(ChartLayout_ChartTypeSpecificData_LineChartSpecific obj) {
        long handle =0;
        if(obj != null){
            handle = obj.getcppHandle();
        }
        native_push(cppHandle, handle);
    }
    private native  void native_push(long cppHandle, long obj);
    public  void pushAsValue(ChartLayout_ChartTypeSpecificData_LineChartSpecific obj) {
        long handle =0;
        if(obj != null){
          obj.WrapJObjectToCpp();
            handle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, handle);
    }
    private native  void native_pushAsValue(long cppHandle, long obj);
    /**
     * Runs WrapJObjectToCpp on obj before taking its handle so the native element matches obj's
     * Java state at the given index; a null obj skips this and sends 0.
     */
    public  void pushAsValue(int index, ChartLayout_ChartTypeSpecificData_LineChartSpecific obj) {
        long handle =0;
        if(obj != null){
          obj.WrapJObjectToCpp();
            handle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,index, handle);
    }
    private native  void native_pushAsValue(long cppHandle, int index, long obj);
    /**
     * Searches using obj's handle alone, with null sent as 0.
     */
    public  int indexOf(ChartLayout_ChartTypeSpecificData_LineChartSpecific obj) {
        long handle =0;
        if(obj != null){
            handle = obj.getcppHandle();
        }
        return native_indexOf(cppHandle, handle);
    }
    private native  int native_indexOf(long cppHandle, long obj);
    /**
     * start_index and end_index reach native code unchecked.
     */
    public  void erase(int start_index, int end_index) {
        native_erase(cppHandle,start_index,end_index);
    }
    private native  void native_erase(long cppHandle, int start_index, int end_index);
    /**
     * Sends 0 in place of a null source array.
     */
    public  void CopyFrom(protobuf_array_ChartLayout_ChartTypeSpecificData_LineChartSpecific obj) {
        long handle =0;
        if(obj != null){
            handle = obj.getcppHandle();
        }
        native_CopyFrom(cppHandle, handle);
    }
    private native  void native_CopyFrom(long cppHandle, long obj);
    public  void clear() {
        native_clear(cppHandle);
    }
    private native  void native_clear(long cppHandle);
    public  void replace(int index, ChartLayout_ChartTypeSpecificData_LineChartSpecific obj) {
        long handle =0;
        if(obj != null){
            handle = obj.getcppHandle();
        }
        native_replace(cppHandle,index, handle);
    }
    private native  void native_replace(long cppHandle, int index, long obj);
    /**
     * The native side returns the removed elements as a fresh array handle, which is wrapped and
     * converted with doDelete true so it is deleted after copying; a 0 handle returns null instead
     * of an empty array.
     */
    public  ChartLayout_ChartTypeSpecificData_LineChartSpecific[] splice(int start, int count) {
        long hnd = native_splice(cppHandle,start,count);
        if(hnd == 0) return null;
        NXDatatype temp_datatype = new NXDatatype(hnd);
        protobuf_array_ChartLayout_ChartTypeSpecificData_LineChartSpecific temp_array = new protobuf_array_ChartLayout_ChartTypeSpecificData_LineChartSpecific(temp_datatype);
        return temp_array.nxCPPObjectToJavaArray(true);
    }
    private native  long native_splice(long cppHandle, int start, int count);
    public  void delete() {
        native_delete(cppHandle);
    }
    private native  void native_delete(long cppHandle);

    /**
     * Example: a native length of 4 yields a four-slot array filled by getAsValue(0) through
     * getAsValue(3), null where native gave 0. Since getlength() is re-read every pass, a native
     * length that grows mid-loop would push the index past tempArr.
     */
    public  ChartLayout_ChartTypeSpecificData_LineChartSpecific[] nxCPPObjectToJavaArray(boolean doDelete) {
        ChartLayout_ChartTypeSpecificData_LineChartSpecific[] tempArr = new ChartLayout_ChartTypeSpecificData_LineChartSpecific[this.getlength()];
        for(int i=0; i<this.getlength(); i++) {
            tempArr[i] = this.getAsValue(i);
        }
        if(doDelete) {
            this.delete();
            // Resetting to 0 after delete stops later calls from reusing the deleted handle.
            cppHandle = 0;
        }
        return tempArr;
    }

    /**
     * Appends each entry by value in order; a null tempArr throws NullPointerException at its
     * length check, and null entries become handle 0.
     */
    public  void nxJavaArrayToCPPObject(ChartLayout_ChartTypeSpecificData_LineChartSpecific[] tempArr) {
        for(int i=0; i<tempArr.length; i++) {
            this.pushAsValue(tempArr[i]);
        }
    }
}
