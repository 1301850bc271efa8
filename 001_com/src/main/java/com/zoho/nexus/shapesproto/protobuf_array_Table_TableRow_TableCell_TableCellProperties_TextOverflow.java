/*
 * Wraps a native array of Table_TableRow_TableCell_TableCellProperties_TextOverflow values behind
 * a long handle, and each public method forwards to a native method that takes that handle.
 * Elements cross the boundary as int ordinals. Writes send object.ordinal(), and reads turn the
 * returned int back into a constant through getEnumFromOrdinal. Because values are plain ints,
 * push and pushAsValue differ only in which native method they call. Whole-array conversion reads
 * with get and writes with pushAsValue.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("unused")
public class protobuf_array_Table_TableRow_TableCell_TableCellProperties_TextOverflow {

    public int length;
    private long cppHandle;
    /**
     * Defaults to NXType.PTR and is changed only by the NXType constructor.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * Takes over an existing native handle without allocating; splice relies on this to wrap the
     * array native code returns.
     */
    public protobuf_array_Table_TableRow_TableCell_TableCellProperties_TextOverflow(NXDatatype instance) {
        cppHandle = instance.getcppHandle();
    }

    /**
     * Leaves cppHandle at 0, so native calls through this instance all get handle 0.
     */
    public protobuf_array_Table_TableRow_TableCell_TableCellProperties_TextOverflow(NXType inType) {
        _nxtype = inType;
    }

    public protobuf_array_Table_TableRow_TableCell_TableCellProperties_TextOverflow(){
        cppHandle = init_protobuf_array_Table_TableRow_TableCell_TableCellProperties_TextOverflow();
    }

    /**
     * A null array passes handle 0 to the native init. Otherwise the values are first pushed into
     * a temporary wrapper whose handle is then passed on.
     */
    public protobuf_array_Table_TableRow_TableCell_TableCellProperties_TextOverflow(Table_TableRow_TableCell_TableCellProperties_TextOverflow [] array){
        long cHandle = 0;
        if(array != null) {
            protobuf_array_Table_TableRow_TableCell_TableCellProperties_TextOverflow JavaArray = 
                new protobuf_array_Table_TableRow_TableCell_TableCellProperties_TextOverflow();
            JavaArray.nxJavaArrayToCPPObject(array);
            cHandle = JavaArray.getcppHandle();
        }
        cppHandle = init_protobuf_array_Table_TableRow_TableCell_TableCellProperties_TextOverflow(cHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        cppHandle = handle;
    }

    private native long init_protobuf_array_Table_TableRow_TableCell_TableCellProperties_TextOverflow();

    private native long init_protobuf_array_Table_TableRow_TableCell_TableCellProperties_TextOverflow(long handle);

    public int getlength(){
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    /**
     * The returned int goes straight to getEnumFromOrdinal with no zero check, because 0 is an
     * ordinary ordinal here rather than a null marker.
     */
    public Table_TableRow_TableCell_TableCellProperties_TextOverflow at(int index){
        int pointer = native_at(cppHandle, index);
        return Table_TableRow_TableCell_TableCellProperties_TextOverflow.getEnumFromOrdinal(pointer);
    }
    private native int native_at(long cppHandle, int index);

    public Table_TableRow_TableCell_TableCellProperties_TextOverflow get(int index){
        return Table_TableRow_TableCell_TableCellProperties_TextOverflow.getEnumFromOrdinal(native_get(cppHandle, index));
    }
    private native int native_get(long cppHandle, int index);

    /**
     * object must be non-null: object.ordinal() throws NullPointerException before any native
     * call. The same holds for push, pushAsValue, indexOf and replace.
     */
    public void push(int index, Table_TableRow_TableCell_TableCellProperties_TextOverflow object){
        native_push(cppHandle, index, object.ordinal());
    }
    private native void native_push(long cppHandle, int index, int handle);

    public void push(Table_TableRow_TableCell_TableCellProperties_TextOverflow object){
        native_push(cppHandle, object.ordinal());
    }
    private native void native_push(long cppHandle, int handle);

    /**
     * Sends the same ordinal as push, but through native_pushAsValue; nxJavaArrayToCPPObject uses
     * this form.
     */
    public void pushAsValue(Table_TableRow_TableCell_TableCellProperties_TextOverflow object) {
        native_pushAsValue(cppHandle,object.ordinal());
    }
    private native void native_pushAsValue(long cppHandle,int handle);

    public void pushAsValue(int index, Table_TableRow_TableCell_TableCellProperties_TextOverflow object) {
        native_pushAsValue(cppHandle,index,object.ordinal());
    }
    private native void native_pushAsValue(long cppHandle,int index,int handle);

    /**
     * The constant is searched by its ordinal, and the result comes back unchanged from native
     * code.
     */
    public int indexOf(Table_TableRow_TableCell_TableCellProperties_TextOverflow object) {
        return native_indexOf(cppHandle,object.ordinal());
    }
    private native int native_indexOf(long cppHandle,int handle);

    public void erase(int startIndex,int endIndex) {
        native_erase(cppHandle,startIndex,endIndex);
    }
    private native void native_erase(long cppHandle,int startIndex,int endIndex);

    /**
     * Unlike the element methods, this one accepts a null source and sends it as handle 0.
     */
    public void CopyFrom(protobuf_array_Table_TableRow_TableCell_TableCellProperties_TextOverflow object) {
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

    public void replace(int index,Table_TableRow_TableCell_TableCellProperties_TextOverflow object) {
        native_replace(cppHandle,index,object.ordinal());
    }
    private native void native_replace(long cppHandle,int index,int handle);

    /**
     * A zero result yields null. Otherwise the returned array is wrapped and converted with delete
     * true, so it is deleted after its values are read.
     */
    public Table_TableRow_TableCell_TableCellProperties_TextOverflow[] splice(int startIndex,int count){
        long pointer = native_splice(cppHandle,startIndex,count);
        if (pointer == 0)
            return null;
        protobuf_array_Table_TableRow_TableCell_TableCellProperties_TextOverflow arrayWrapper = new protobuf_array_Table_TableRow_TableCell_TableCellProperties_TextOverflow(new NXDatatype(pointer));
        Table_TableRow_TableCell_TableCellProperties_TextOverflow[] array = arrayWrapper.nxCPPObjectToJavaArray(true);
        return array;
    }
    private native long native_splice(long cppHandle,int startIndex,int count);

    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * Reads through get. For a length of 2 it makes 4 native length calls: one to size the array
     * and three loop tests. When delete is true, cppHandle is zeroed after native_delete.
     */
    public Table_TableRow_TableCell_TableCellProperties_TextOverflow[] nxCPPObjectToJavaArray(boolean delete) {
        Table_TableRow_TableCell_TableCellProperties_TextOverflow[] array = new Table_TableRow_TableCell_TableCellProperties_TextOverflow[getlength()];
        for (int i = 0; i < getlength(); i++)
            array[i] = get(i);
        if (delete) {
            delete();
            cppHandle = 0;
        }
        return array;
    }

    /**
     * A null element throws NullPointerException inside pushAsValue, so elements before it stay
     * pushed and the rest are skipped.
     */
    public void nxJavaArrayToCPPObject(Table_TableRow_TableCell_TableCellProperties_TextOverflow [] array) {
        for (int i = 0; i < array.length; i++)
            pushAsValue(array[i]);
    }

}
