/*
 * Wraps a native array of Table_TableRow_TableCell_TableCellProperties elements that sits behind a
 * long handle, and forwards every operation to a native method that takes that handle first.
 * Elements cross the boundary as native pointers. Reads wrap a returned pointer in a new element
 * object, writes pass the element's own handle, and 0 stands for null both ways. The "AsValue"
 * variants add a sync call on the element, and the whole-array conversions nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray are built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("unused")
public class protobuf_array_Table_TableRow_TableCell_TableCellProperties {

    public int length;
    private long cppHandle;
    /**
     * Defaults to NXType.PTR; only the NXType constructor changes it.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * Adopts the handle of an existing native object instead of allocating one, which is how
     * pointers returned by native calls, as in splice, get a wrapper.
     */
    public protobuf_array_Table_TableRow_TableCell_TableCellProperties(NXDatatype instance) {
        cppHandle = instance.getcppHandle();
    }

    /**
     * Records only the type: cppHandle stays 0, so every native call made through this instance
     * receives handle 0.
     */
    public protobuf_array_Table_TableRow_TableCell_TableCellProperties(NXType inType) {
        _nxtype = inType;
    }

    public protobuf_array_Table_TableRow_TableCell_TableCellProperties(){
        cppHandle = init_protobuf_array_Table_TableRow_TableCell_TableCellProperties();
    }

    /**
     * A null array sends handle 0 to the native init. Otherwise a temporary wrapper is filled
     * element by element through pushAsValue, and its handle seeds the new native array.
     */
    public protobuf_array_Table_TableRow_TableCell_TableCellProperties(Table_TableRow_TableCell_TableCellProperties[] array){
        long cHandle = 0;
        if(array != null) {
            protobuf_array_Table_TableRow_TableCell_TableCellProperties JavaArray = 
                new protobuf_array_Table_TableRow_TableCell_TableCellProperties();
            JavaArray.nxJavaArrayToCPPObject(array);
            cHandle = JavaArray.getcppHandle();
        }
        cppHandle = init_protobuf_array_Table_TableRow_TableCell_TableCellProperties(cHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        cppHandle = handle;
    }

    private native long init_protobuf_array_Table_TableRow_TableCell_TableCellProperties();

    private native long init_protobuf_array_Table_TableRow_TableCell_TableCellProperties(long handle);

    public int getlength(){
    	return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    /**
     * A zero pointer from native code becomes null. Any other pointer gets a fresh wrapper with no
     * sync call, unlike getAsValue.
     */
    public Table_TableRow_TableCell_TableCellProperties at(int index){
    	long pointer = native_at(cppHandle, index);
        if(pointer == 0)
            return null;
        return new Table_TableRow_TableCell_TableCellProperties(new NXDatatype(pointer));
    }
    private native long native_at(long cppHandle, int index);

    public Table_TableRow_TableCell_TableCellProperties get(int index){
    	long pointer=native_get(cppHandle, index);
        if(pointer == 0)
            return null;
        return new Table_TableRow_TableCell_TableCellProperties(new NXDatatype(pointer));
    }
    private native long native_get(long cppHandle, int index);

    /**
     * Differs from get by calling NXPopulateCPPToJObject(true) on the new wrapper before returning
     * it; nxCPPObjectToJavaArray uses this form.
     */
    public Table_TableRow_TableCell_TableCellProperties getAsValue(int index) {
        long pointer = native_getAsValue(cppHandle, index);
        if(pointer == 0)
            return null;
        Table_TableRow_TableCell_TableCellProperties Javaobject=new Table_TableRow_TableCell_TableCellProperties(new NXDatatype(pointer));
        Javaobject.NXPopulateCPPToJObject(true);
        return Javaobject;
    }
    private native long native_getAsValue(long cppHandle,int index);

    /**
     * Sends the element's current handle without calling WrapJObjectToCpp, so only what already
     * sits in its native object is used; null is sent as 0.
     */
    public void push(int index, Table_TableRow_TableCell_TableCellProperties object){
    	long handle = 0;
    	if(object != null)
    		handle = object.getcppHandle();
    	native_push(cppHandle, index, handle);
    }
    private native void native_push(long cppHandle, int index, long handle);

    public void push(Table_TableRow_TableCell_TableCellProperties object){
    	long handle = 0;
    	if(object != null)
    		handle = object.getcppHandle();
    	native_push(cppHandle, handle);
    }
    private native void native_push(long cppHandle, long handle);

    /**
     * WrapJObjectToCpp must run before getcppHandle so that the handle read afterwards belongs to
     * the prepared object; null skips both and sends 0.
     */
    public void pushAsValue(Table_TableRow_TableCell_TableCellProperties object) {
        long handle = 0;
        if(object != null) {
            object.WrapJObjectToCpp();
            handle = object.getcppHandle();
        }
        native_pushAsValue(cppHandle,handle);
    }
    private native void native_pushAsValue(long cppHandle,long handle);

    public void pushAsValue(int index, Table_TableRow_TableCell_TableCellProperties object) {
        long handle = 0;
        if(object != null) {
            object.WrapJObjectToCpp();
            handle = object.getcppHandle();
        }
        native_pushAsValue(cppHandle,index,handle);
    }
    private native void native_pushAsValue(long cppHandle,int index,long handle);

    /**
     * A null argument is looked up as handle 0, and the index comes back unchanged from native
     * code.
     */
    public int indexOf(Table_TableRow_TableCell_TableCellProperties object) {
        long handle = 0;
        if(object != null)
            handle = object.getcppHandle();
        return native_indexOf(cppHandle,handle);
    }
    private native int native_indexOf(long cppHandle,long handle);

    /**
     * Both bounds go to native code unchanged, with no range check on this side.
     */
    public void erase(int startIndex,int endIndex) {
        native_erase(cppHandle,startIndex,endIndex);
    }
    private native void native_erase(long cppHandle,int startIndex,int endIndex);

    public void CopyFrom(protobuf_array_Table_TableRow_TableCell_TableCellProperties object) {
        long handle = 0;
        if(object != null)
            handle = object.getcppHandle();
        native_CopyFrom(cppHandle,handle);
    }
    private native void native_CopyFrom(long cppHandle,long handle);

    public void clear() {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);

    public void replace(int index,Table_TableRow_TableCell_TableCellProperties object) {
        long handle = 0;
        if(object != null)
            handle = object.getcppHandle();
        native_replace(cppHandle,index,handle);
    }
    private native void native_replace(long cppHandle,int index,long handle);

    /**
     * A zero result yields null. Otherwise the returned array is wrapped and converted with delete
     * set to true, so its native side is deleted once its elements are copied out.
     */
    public Table_TableRow_TableCell_TableCellProperties[] splice(int startIndex,int count){
        long pointer = native_splice(cppHandle,startIndex,count);
        if (pointer == 0)
            return null;
        protobuf_array_Table_TableRow_TableCell_TableCellProperties arrayWrapper = new protobuf_array_Table_TableRow_TableCell_TableCellProperties(new NXDatatype(pointer));
        Table_TableRow_TableCell_TableCellProperties[] array = arrayWrapper.nxCPPObjectToJavaArray(true);
        return array;
    }
    private native long native_splice(long cppHandle,int startIndex,int count);

    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * getlength sizes the result and is called again on each loop test, so a length of 3 costs 5
     * native length calls and fills indices 0 to 2. With delete true, cppHandle is set to 0 so
     * later calls pass 0 instead of the deleted pointer.
     */
    public Table_TableRow_TableCell_TableCellProperties[] nxCPPObjectToJavaArray(boolean delete) {
        Table_TableRow_TableCell_TableCellProperties[] array = new Table_TableRow_TableCell_TableCellProperties[getlength()];
        for (int i = 0; i < getlength(); i++)
            array[i] = getAsValue(i);
        if (delete) {
            delete();
            cppHandle = 0;
        }
        return array;
    }

    /**
     * array itself must not be null because array.length is read directly; null elements are still
     * pushed, as handle 0.
     */
    public void nxJavaArrayToCPPObject(Table_TableRow_TableCell_TableCellProperties[] array) {
        for (int i = 0; i < array.length; i++)
            pushAsValue(array[i]);
    }

}
