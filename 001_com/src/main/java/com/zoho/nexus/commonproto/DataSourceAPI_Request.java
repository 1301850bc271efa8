/*
 * Wrapper for a request message whose data lives in native memory and is reached through a long
 * handle kept in cppHandle and mirrored into the Message base class. Getters and setters pass that
 * handle to private native methods. The repeated fields cross as array-wrapper objects, and the
 * method field crosses as an int. The public fields keys, method and headers form a plain Java
 * copy. WrapJObjectToCpp builds a new native message from them. NXPopulateCPPToJObject reads the
 * native message back into them, can free it, and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataSourceAPI_Request extends Message {

    /**
     * Handle of the native message, passed as the first argument of every native call below; it
     * becomes zero after NXPopulateCPPToJObject.
     */
    private long cppHandle;

    /**
     * Starts as PTR and is set to VALUE once the data has been copied into the public Java fields.
     */
    private NXType _nxtype = NXType.PTR;

    public DataSourceAPI_Request_RequestKey[] keys;

    public DataSourceAPI_Request_RequestMethod method;

    public DataSourceAPI_Request_RequestKey[] headers;

    /**
     * Adopts the handle of an existing native message carried by the NXDatatype; nothing new is
     * allocated.
     */
    public DataSourceAPI_Request(NXDatatype datatype) {
        this.cppHandle = datatype.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Allocates nothing, so cppHandle stays zero until setcppHandle or WrapJObjectToCpp sets it.
     */
    public DataSourceAPI_Request(NXType atype) {
        this._nxtype = atype;
    }

    /**
     * Allocates a new native message and registers its handle with the base class.
     */
    public DataSourceAPI_Request() {
        this.cppHandle = init_DataSourceAPI_Request();
        super.setcppHandle(this.cppHandle);
    }

    @Override
    public long getcppHandle() {
        return cppHandle;
    }

    /**
     * Keeps the base-class handle and this class's own copy in step, because the native calls here
     * read only the local copy.
     */
    @Override
    public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        this.cppHandle = handle;
    }

    private native long init_DataSourceAPI_Request();

    /**
     * A zero handle from the native call gives null; any other handle is wrapped in an NXDatatype
     * and handed to a new array wrapper on each call.
     */
    public protobuf_array_DataSourceAPI_Request_RequestKey getkeys() {
        long field = native_getkeys(this.cppHandle);
        if(field == 0L) {
            return null;
        }
        NXDatatype andtype = new NXDatatype(field);
        return new protobuf_array_DataSourceAPI_Request_RequestKey(andtype);
    }

    private native long native_getkeys(long handle);

    /**
     * The native int is mapped back through getEnumFromOrdinal, which returns null when no
     * constant holds that value.
     */
    public DataSourceAPI_Request_RequestMethod getmethod() {
        return DataSourceAPI_Request_RequestMethod.getEnumFromOrdinal(native_getmethod(this.cppHandle));
    }

    private native int native_getmethod(long handle);

    public protobuf_array_DataSourceAPI_Request_RequestKey getheaders() {
        long field = native_getheaders(this.cppHandle);
        if(field == 0L) {
            return null;
        }
        NXDatatype andtype = new NXDatatype(field);
        return new protobuf_array_DataSourceAPI_Request_RequestKey(andtype);
    }

    private native long native_getheaders(long handle);

    /**
     * A null argument sends handle 0 to the native setter; otherwise the wrapper's own handle is
     * sent.
     */
    public void setkeys(protobuf_array_DataSourceAPI_Request_RequestKey key) {
        long cppHandle = 0L;
        if(key != null) {
            cppHandle = key.getcppHandle();
        }
        native_setkeys(this.cppHandle,cppHandle);
    }

    private native void native_setkeys(long handle,long val);

    /**
     * Sends the constant's ordinal() to native code; a null value throws NullPointerException.
     */
    public void setmethod(DataSourceAPI_Request_RequestMethod value) {
        native_setmethod(this.cppHandle,value.ordinal());
    }

    private native void native_setmethod(long handle,int val);

    public void setheaders(protobuf_array_DataSourceAPI_Request_RequestKey key) {
        long cppHandle = 0L;
        if(key != null) {
            cppHandle = key.getcppHandle();
        }
        native_setheaders(this.cppHandle,cppHandle);
    }

    private native void native_setheaders(long handle,long val);

    /**
     * A null source sends handle 0 to the native copy.
     */
    public void CopyFrom(DataSourceAPI_Request from) {
        long cppfrom = 0L;
        if(from != null) {
            cppfrom = from.getcppHandle();
        }
        native_CopyFrom(this.cppHandle,cppfrom);
    }

    private native void native_CopyFrom(long handle,long cppfrom);

    public void Clear() {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long handle);

    public boolean has_method() {
        return native_has_method(this.cppHandle);
    }

    private native boolean native_has_method(long handle);

    @Override
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * Points cppHandle at a newly allocated native message, then writes only the non-null Java
     * fields into it. Each array is first converted into a new native array wrapper by
     * nxJavaArrayToCPPObject and then attached with its setter.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_DataSourceAPI_Request();

        // set ARRAY values
        if(this.keys != null) {
            protobuf_array_DataSourceAPI_Request_RequestKey obj = new protobuf_array_DataSourceAPI_Request_RequestKey();
            obj.nxJavaArrayToCPPObject(this.keys);
            this.setkeys(obj);
        }

        if(this.method != null)
        {
            this.setmethod(this.method);
        }

        if(this.headers != null) {
            protobuf_array_DataSourceAPI_Request_RequestKey obj = new protobuf_array_DataSourceAPI_Request_RequestKey();
            obj.nxJavaArrayToCPPObject(this.headers);
            this.setheaders(obj);
        }
    }

    /**
     * Copies keys, method and headers out of native memory into the public fields; each array is
     * read with nxCPPObjectToJavaArray(false), and a null wrapper leaves the field null.
     */
    public void NXPopulateCPPToJObject(boolean delete) {

        // get Array values
        protobuf_array_DataSourceAPI_Request_RequestKey keysField = this.getkeys();
        this.keys = keysField != null ? keysField.nxCPPObjectToJavaArray(false) : null;

        this.method = this.getmethod();

        protobuf_array_DataSourceAPI_Request_RequestKey headersField = this.getheaders();
        this.headers = headersField != null ? headersField.nxCPPObjectToJavaArray(false) : null;

        // All fields are read before this point, so the native data is still valid while it is
        // copied.
        if(delete == true) {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }

}
