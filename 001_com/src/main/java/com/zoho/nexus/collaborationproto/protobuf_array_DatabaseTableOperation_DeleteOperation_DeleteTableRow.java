/*
 * Wraps a native array of DeleteTableRow messages behind a long handle, and every public method
 * calls a private native counterpart with that handle. Reads return either a bare wrapper around
 * the native pointer (at, get) or one on which NXPopulateCPPToJObject has run (getAsValue). Writes
 * send an element's handle as it is (push, replace, indexOf) or after WrapJObjectToCpp
 * (pushAsValue). Whole-array conversion goes through nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray, and splice returns its range through the latter. Null and a 0 pointer
 * stand for each other throughout.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow 
{
    /**
     * Handle of the native array; zeroed only by nxCPPObjectToJavaArray when it frees the array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Takes the pointer held by the NXDatatype as its own and allocates nothing.
     */
    public protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow(NXDatatype nxobj) {
        cppHandle = nxobj.getcppHandle();
    }

    /**
     * Stores the type and leaves cppHandle at 0 until setcppHandle is called.
     */
    public protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow(NXType type) {
        this._nxtype = type;
    }

    /**
     * Creates an empty native array.
     */
    public protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow() {
        cppHandle = init_protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow();
    }

    /**
     * Fills a temporary native array by pushing each Java element by value, then passes its handle
     * to the one-argument native initializer; a null argument passes 0. Example: 4 elements mean 4
     * pushAsValue calls before the single init call.
     */
    public protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow(DatabaseTableOperation_DeleteOperation_DeleteTableRow[] javaobj) {
        long _cppobj = 0;
        if(javaobj != null) {
            protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow cppobj = new protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow();
            cppobj.nxJavaArrayToCPPObject(javaobj);
            _cppobj = cppobj.getcppHandle() ;
        }

        cppHandle = init_protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow(_cppobj);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        this.cppHandle = handle;
    }

    private native long init_protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow();

    private native long init_protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow(long obj);

    /**
     * Reads the size from native code each time; the public length field is not kept in step.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long _handle);

    /**
     * Returns a wrapper without the populate step; native code returning 0 produces null.
     */
    public DatabaseTableOperation_DeleteOperation_DeleteTableRow at(int index) {
        long objptr = native_at(cppHandle, index);
        if(objptr == 0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(objptr);
        return new DatabaseTableOperation_DeleteOperation_DeleteTableRow(nxobj);
    }

    private native long native_at(long _handle,int index);

    public DatabaseTableOperation_DeleteOperation_DeleteTableRow get(int index) {
        long objptr = native_get(cppHandle, index);
        if(objptr == 0){
            return null;
        }
        NXDatatype nxobj = new NXDatatype(objptr);
        return new DatabaseTableOperation_DeleteOperation_DeleteTableRow(nxobj);
    }

    private native long native_get(long _handle,int index);

    /**
     * Runs NXPopulateCPPToJObject(true) on the new wrapper, which is how every entry of
     * nxCPPObjectToJavaArray is produced.
     */
    public DatabaseTableOperation_DeleteOperation_DeleteTableRow getAsValue(int index) {
        long objptr = native_getAsValue(cppHandle, index);
        if(objptr == 0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(objptr);
        DatabaseTableOperation_DeleteOperation_DeleteTableRow obj =  new DatabaseTableOperation_DeleteOperation_DeleteTableRow(nxobj);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }

    private native long native_getAsValue(long _handle,int index);

    /**
     * Sends the element's handle as it stands, without WrapJObjectToCpp; null is sent as 0.
     */
    public void push(int index, DatabaseTableOperation_DeleteOperation_DeleteTableRow obj) {
        long _objHandle = 0;
        if(obj != null) {
            _objHandle = obj.getcppHandle();
        }
        native_push(cppHandle, index, _objHandle);
    }

    private native void native_push(long _handle, int index, long objHandle);

    public void push(DatabaseTableOperation_DeleteOperation_DeleteTableRow obj) {
        long _objHandle = 0;
        if( obj != null ) {
            _objHandle = obj.getcppHandle();
        }
        native_push(cppHandle, _objHandle);
    }

    private native void native_push(long _handle, long objHandle);

    /**
     * WrapJObjectToCpp runs before the handle is read, so the native side receives the object's
     * current Java state; a null element sends 0.
     */
    public void pushAsValue(DatabaseTableOperation_DeleteOperation_DeleteTableRow obj) {
        long _objHandle = 0;
        if( obj != null ) {
            obj.WrapJObjectToCpp() ;
            _objHandle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, _objHandle);
    }

    private native void native_pushAsValue(long _handle, long objHandle);

    public void pushAsValue(int index, DatabaseTableOperation_DeleteOperation_DeleteTableRow obj) {
        long _objHandle = 0;
        if( obj != null ) {
            obj.WrapJObjectToCpp() ;
            _objHandle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, _objHandle);
    }

    private native void native_pushAsValue(long _handle,int index, long objHandle);

    /**
     * Lookup uses the native handle of the argument, and null is sent as 0.
     */
    public int indexOf(DatabaseTableOperation_DeleteOperation_DeleteTableRow obj) {
        long _objHandle = 0;
        if( obj != null ) {
            _objHandle = obj.getcppHandle();
        }
        return native_indexOf(cppHandle, _objHandle);
    }

    private native int native_indexOf(long _handle, long objHandle);

    public void erase(int startIndex, int endIndex) {
        native_erase(cppHandle, startIndex, endIndex);
    }

    private native void native_erase(long _handle, int startIndex, int endIndex);

    /**
     * Passes the source array's handle; a null source becomes 0.
     */
    public void CopyFrom( protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow obj) {
        long _objHandle = 0;
        if( obj != null ) {
            _objHandle = obj.getcppHandle();
        }
        native_CopyFrom(cppHandle, _objHandle);
    }

    private native void native_CopyFrom(long _handle, long objHandle);

    public void clear() {
        native_clear(cppHandle);
    }

    private native void native_clear(long _handle);

    public void replace(int index, DatabaseTableOperation_DeleteOperation_DeleteTableRow obj) {
        long _objHandle = 0;
        if( obj != null ) {
            _objHandle = obj.getcppHandle();
        }
        native_replace(cppHandle, index, _objHandle);
    }

    private native void native_replace(long _handle,int index, long objHandle);

    /**
     * Converts the separate native array from native_splice with shouldDelete true, so the Java
     * copies are returned and that array is freed; a 0 handle returns null.
     */
    public DatabaseTableOperation_DeleteOperation_DeleteTableRow[] splice(int index, int count) {
        long objptr = native_splice(cppHandle, index, count);
        if(objptr == 0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(objptr);
        return new protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow(nxobj).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long _handle, int index, int count);

    /**
     * Does not clear cppHandle; calls made after this still pass the freed handle unless
     * setcppHandle replaces it.
     */
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long _handle) ;

    /**
     * One getAsValue per index from 0 to getlength minus one, with getlength evaluated again each
     * pass; slots stay null where native code returns 0. With shouldDelete true, the native array
     * is then freed and the handle set to 0, so this wrapper is finished.
     */
    public DatabaseTableOperation_DeleteOperation_DeleteTableRow[] nxCPPObjectToJavaArray( boolean shouldDelete ) {
        DatabaseTableOperation_DeleteOperation_DeleteTableRow[] list = new DatabaseTableOperation_DeleteOperation_DeleteTableRow[this.getlength()];
        for(int i=0 ; i < this.getlength(); i++) {
            list[i] = this.getAsValue(i);
        }
        if(shouldDelete) {
            this.delete();
            this.cppHandle = 0;
        }
        return list;
    }

    /**
     * Pushes each element by value in array order; null entries are sent as 0, and a null array
     * throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(DatabaseTableOperation_DeleteOperation_DeleteTableRow[] objArray) {
        for (int i = 0; i < objArray.length; i++) {
            this.pushAsValue(objArray[i]);
        }
    }
}
