/*
 * Wraps a native array of InsertOperation messages behind a long handle that every public method
 * passes to a matching private native call. at and get wrap the returned pointer as it is, while
 * getAsValue also runs NXPopulateCPPToJObject on it. push, replace and indexOf send an element's
 * handle directly, while pushAsValue runs WrapJObjectToCpp first. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray move whole arrays in each direction, and splice hands its native result
 * to the latter. A 0 handle stands for null.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableOperation_InsertOperation 
{
    /**
     * Native array handle; set to 0 only after nxCPPObjectToJavaArray frees the array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Reuses the NXDatatype's pointer; nothing is allocated.
     */
    public protobuf_array_DatabaseTableOperation_InsertOperation(NXDatatype nxobj) {
        cppHandle = nxobj.getcppHandle();
    }

    /**
     * Keeps the type only, so cppHandle is 0 until setcppHandle is called.
     */
    public protobuf_array_DatabaseTableOperation_InsertOperation(NXType type) {
        this._nxtype = type;
    }

    /**
     * Allocates a new empty native array.
     */
    public protobuf_array_DatabaseTableOperation_InsertOperation() {
        cppHandle = init_protobuf_array_DatabaseTableOperation_InsertOperation();
    }

    /**
     * Pushes the Java elements by value into a temporary native array and gives its handle to the
     * one-argument initializer; a null argument gives 0.
     */
    public protobuf_array_DatabaseTableOperation_InsertOperation(DatabaseTableOperation_InsertOperation[] javaobj) {
        long _cppobj = 0;
        if(javaobj != null) {
            protobuf_array_DatabaseTableOperation_InsertOperation cppobj = new protobuf_array_DatabaseTableOperation_InsertOperation();
            cppobj.nxJavaArrayToCPPObject(javaobj);
            _cppobj = cppobj.getcppHandle() ;
        }

        cppHandle = init_protobuf_array_DatabaseTableOperation_InsertOperation(_cppobj);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        this.cppHandle = handle;
    }

    private native long init_protobuf_array_DatabaseTableOperation_InsertOperation();

    private native long init_protobuf_array_DatabaseTableOperation_InsertOperation(long obj);

    /**
     * Native size query, repeated on every call; length is not updated.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long _handle);

    /**
     * Wrapper without populate; a 0 pointer returns null.
     */
    public DatabaseTableOperation_InsertOperation at(int index) {
        long objptr = native_at(cppHandle, index);
        if(objptr == 0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(objptr);
        return new DatabaseTableOperation_InsertOperation(nxobj);
    }

    private native long native_at(long _handle,int index);

    public DatabaseTableOperation_InsertOperation get(int index) {
        long objptr = native_get(cppHandle, index);
        if(objptr == 0){
            return null;
        }
        NXDatatype nxobj = new NXDatatype(objptr);
        return new DatabaseTableOperation_InsertOperation(nxobj);
    }

    private native long native_get(long _handle,int index);

    /**
     * The populate step here separates this from at and get, and nxCPPObjectToJavaArray builds
     * every entry this way.
     */
    public DatabaseTableOperation_InsertOperation getAsValue(int index) {
        long objptr = native_getAsValue(cppHandle, index);
        if(objptr == 0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(objptr);
        DatabaseTableOperation_InsertOperation obj =  new DatabaseTableOperation_InsertOperation(nxobj);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }

    private native long native_getAsValue(long _handle,int index);

    public void push(int index, DatabaseTableOperation_InsertOperation obj) {
        long _objHandle = 0;
        if(obj != null) {
            _objHandle = obj.getcppHandle();
        }
        native_push(cppHandle, index, _objHandle);
    }

    private native void native_push(long _handle, int index, long objHandle);

    public void push(DatabaseTableOperation_InsertOperation obj) {
        long _objHandle = 0;
        if( obj != null ) {
            _objHandle = obj.getcppHandle();
        }
        native_push(cppHandle, _objHandle);
    }

    private native void native_push(long _handle, long objHandle);

    /**
     * Runs WrapJObjectToCpp before reading the handle; null sends 0 and skips it.
     */
    public void pushAsValue(DatabaseTableOperation_InsertOperation obj) {
        long _objHandle = 0;
        if( obj != null ) {
            obj.WrapJObjectToCpp() ;
            _objHandle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, _objHandle);
    }

    private native void native_pushAsValue(long _handle, long objHandle);

    public void pushAsValue(int index, DatabaseTableOperation_InsertOperation obj) {
        long _objHandle = 0;
        if( obj != null ) {
            obj.WrapJObjectToCpp() ;
            _objHandle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, _objHandle);
    }

    private native void native_pushAsValue(long _handle,int index, long objHandle);

    /**
     * Compares by native handle; null becomes 0.
     */
    public int indexOf(DatabaseTableOperation_InsertOperation obj) {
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

    public void CopyFrom( protobuf_array_DatabaseTableOperation_InsertOperation obj) {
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

    public void replace(int index, DatabaseTableOperation_InsertOperation obj) {
        long _objHandle = 0;
        if( obj != null ) {
            _objHandle = obj.getcppHandle();
        }
        native_replace(cppHandle, index, _objHandle);
    }

    private native void native_replace(long _handle,int index, long objHandle);

    /**
     * Turns the separate array handle from native_splice into populated Java copies and frees it;
     * 0 returns null.
     */
    public DatabaseTableOperation_InsertOperation[] splice(int index, int count) {
        long objptr = native_splice(cppHandle, index, count);
        if(objptr == 0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(objptr);
        return new protobuf_array_DatabaseTableOperation_InsertOperation(nxobj).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long _handle, int index, int count);

    /**
     * cppHandle keeps its value, so the wrapper must not be used afterward without a new handle.
     */
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long _handle) ;

    /**
     * Fills one slot per index through getAsValue, calling getlength on every loop test; null
     * slots mark 0 pointers. shouldDelete true frees the native array and zeroes the handle.
     * Example: length 2 means two getAsValue calls, then one delete.
     */
    public DatabaseTableOperation_InsertOperation[] nxCPPObjectToJavaArray( boolean shouldDelete ) {
        DatabaseTableOperation_InsertOperation[] list = new DatabaseTableOperation_InsertOperation[this.getlength()];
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
     * Appends elements by value in order; null entries send 0, and a null array throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(DatabaseTableOperation_InsertOperation[] objArray) {
        for (int i = 0; i < objArray.length; i++) {
            this.pushAsValue(objArray[i]);
        }
    }
}
