/*
 * Wraps a native array of DeleteTableColumn messages in a Java object that keeps only a long
 * handle, and forwards every operation to a private native method that takes that handle first.
 * Elements come back either as plain wrappers over a native pointer (at, get) or after
 * NXPopulateCPPToJObject has run on them (getAsValue). They go in either by their existing handle
 * (push, replace, indexOf) or after WrapJObjectToCpp has run on them (pushAsValue).
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays in each direction,
 * and splice relies on the second. A handle of 0 carries null in both directions.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn 
{
    /**
     * Native array address used by every public method; nxCPPObjectToJavaArray(true) resets it to
     * 0 after freeing.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Adopts an existing native array by pointer without allocating a new one.
     */
    public protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn(NXDatatype nxobj) {
        cppHandle = nxobj.getcppHandle();
    }

    /**
     * Records the type only; cppHandle stays 0, so there is no native array until setcppHandle
     * supplies one.
     */
    public protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn(NXType type) {
        this._nxtype = type;
    }

    /**
     * Allocates an empty native array through the no-argument native initializer.
     */
    public protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn() {
        cppHandle = init_protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn();
    }

    /**
     * Pushes the Java elements by value into a temporary native array, hands that array's handle
     * to the one-argument initializer, then frees the temporary; a null argument sends 0 instead.
     * Example: a 2-element array gives two pushAsValue calls on the temporary, one init call, one
     * delete.
     */
    public protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn(DatabaseTableOperation_DeleteOperation_DeleteTableColumn[] javaobj) {
        long _cppobj = 0;
        protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn cppobj = null;
        if(javaobj != null) {
            cppobj = new protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn();
            cppobj.nxJavaArrayToCPPObject(javaobj);
            _cppobj = cppobj.getcppHandle() ;
        }

        cppHandle = init_protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn(_cppobj);
        // The temporary is freed only after init has received its handle; freeing it earlier would
        // pass init a released array.
        if(cppobj != null) {
            cppobj.delete();
        }
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        this.cppHandle = handle;
    }

    private native long init_protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn();

    private native long init_protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn(long obj);

    /**
     * Asks native code on every call; the public length field is not updated by this.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long _handle);

    /**
     * Wraps the returned pointer without populating the element's Java side; a 0 pointer from
     * native code becomes null.
     */
    public DatabaseTableOperation_DeleteOperation_DeleteTableColumn at(int index) {
        long objptr = native_at(cppHandle, index);
        if(objptr == 0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(objptr);
        return new DatabaseTableOperation_DeleteOperation_DeleteTableColumn(nxobj);
    }

    private native long native_at(long _handle,int index);

    public DatabaseTableOperation_DeleteOperation_DeleteTableColumn get(int index) {
        long objptr = native_get(cppHandle, index);
        if(objptr == 0){
            return null;
        }
        NXDatatype nxobj = new NXDatatype(objptr);
        return new DatabaseTableOperation_DeleteOperation_DeleteTableColumn(nxobj);
    }

    private native long native_get(long _handle,int index);

    /**
     * Unlike at and get, runs NXPopulateCPPToJObject(true) on the wrapper before returning it, and
     * nxCPPObjectToJavaArray uses this for every entry.
     */
    public DatabaseTableOperation_DeleteOperation_DeleteTableColumn getAsValue(int index) {
        long objptr = native_getAsValue(cppHandle, index);
        if(objptr == 0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(objptr);
        DatabaseTableOperation_DeleteOperation_DeleteTableColumn obj =  new DatabaseTableOperation_DeleteOperation_DeleteTableColumn(nxobj);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }

    private native long native_getAsValue(long _handle,int index);

    /**
     * Passes the element's current handle unchanged, with no WrapJObjectToCpp step; a null element
     * is sent as 0.
     */
    public void push(int index, DatabaseTableOperation_DeleteOperation_DeleteTableColumn obj) {
        long _objHandle = 0;
        if(obj != null) {
            _objHandle = obj.getcppHandle();
        }
        native_push(cppHandle, index, _objHandle);
    }

    private native void native_push(long _handle, int index, long objHandle);

    public void push(DatabaseTableOperation_DeleteOperation_DeleteTableColumn obj) {
        long _objHandle = 0;
        if( obj != null ) {
            _objHandle = obj.getcppHandle();
        }
        native_push(cppHandle, _objHandle);
    }

    private native void native_push(long _handle, long objHandle);

    /**
     * Runs WrapJObjectToCpp before reading the handle so the value passed reflects the Java
     * object; null skips that call and sends 0.
     */
    public void pushAsValue(DatabaseTableOperation_DeleteOperation_DeleteTableColumn obj) {
        long _objHandle = 0;
        if( obj != null ) {
            obj.WrapJObjectToCpp() ;
            _objHandle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, _objHandle);
    }

    private native void native_pushAsValue(long _handle, long objHandle);

    public void pushAsValue(int index, DatabaseTableOperation_DeleteOperation_DeleteTableColumn obj) {
        long _objHandle = 0;
        if( obj != null ) {
            obj.WrapJObjectToCpp() ;
            _objHandle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, _objHandle);
    }

    private native void native_pushAsValue(long _handle,int index, long objHandle);

    /**
     * Matching goes by native handle, so the result depends on which native object the argument
     * wraps.
     */
    public int indexOf(DatabaseTableOperation_DeleteOperation_DeleteTableColumn obj) {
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
     * A null source is sent as handle 0, and native code decides how to treat it.
     */
    public void CopyFrom( protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn obj) {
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

    public void replace(int index, DatabaseTableOperation_DeleteOperation_DeleteTableColumn obj) {
        long _objHandle = 0;
        if( obj != null ) {
            _objHandle = obj.getcppHandle();
        }
        native_replace(cppHandle, index, _objHandle);
    }

    private native void native_replace(long _handle,int index, long objHandle);

    /**
     * The native result is a separate array handle; it is converted with shouldDelete true, so the
     * caller gets populated Java copies and that native array is freed. A 0 result yields null,
     * not an empty array.
     */
    public DatabaseTableOperation_DeleteOperation_DeleteTableColumn[] splice(int index, int count) {
        long objptr = native_splice(cppHandle, index, count);
        if(objptr == 0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(objptr);
        return new protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn(nxobj).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long _handle, int index, int count);

    /**
     * Leaves cppHandle unchanged, so the wrapper must not be used after this unless setcppHandle
     * gives it a new handle.
     */
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long _handle) ;

    /**
     * Sizes the result from getlength and fills each slot through getAsValue, so a slot is null
     * wherever native code returns 0. getlength is called again on every loop test. Example:
     * length 3 gives three getAsValue calls, and then, with shouldDelete true, one delete and a
     * zeroed handle.
     */
    public DatabaseTableOperation_DeleteOperation_DeleteTableColumn[] nxCPPObjectToJavaArray( boolean shouldDelete ) {
        DatabaseTableOperation_DeleteOperation_DeleteTableColumn[] list = new DatabaseTableOperation_DeleteOperation_DeleteTableColumn[this.getlength()];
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
     * Appends each element by value, in order; a null element goes in as handle 0, and a null
     * array throws NullPointerException when its length is read.
     */
    public void nxJavaArrayToCPPObject(DatabaseTableOperation_DeleteOperation_DeleteTableColumn[] objArray) {
        for (int i = 0; i < objArray.length; i++) {
            this.pushAsValue(objArray[i]);
        }
    }
}
