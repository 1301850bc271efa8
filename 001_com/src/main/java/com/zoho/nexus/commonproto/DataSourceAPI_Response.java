/*
 * Wrapper for a native response message holding a repeated params field and a type enum, reached
 * through a handle in cppHandle mirrored into the Message base class. Accessors pass the handle to
 * private native methods. Params crosses as an array wrapper and type crosses as an int.
 * WrapJObjectToCpp builds a new native message from the public params and type fields.
 * NXPopulateCPPToJObject reads them back, frees the native message when asked, and zeroes the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataSourceAPI_Response extends Message {

    private long cppHandle;

    private NXType _nxtype = NXType.PTR;

    public DataSourceAPI_Response_ResponseParams[] params;

    public DataSourceAPI_Response_ResponseType type;

    /**
     * Wraps an existing native response through the handle carried by the NXDatatype.
     */
    public DataSourceAPI_Response(NXDatatype datatype) {
        this.cppHandle = datatype.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Allocates nothing, so cppHandle stays zero.
     */
    public DataSourceAPI_Response(NXType atype) {
        this._nxtype = atype;
    }

    public DataSourceAPI_Response() {
        this.cppHandle = init_DataSourceAPI_Response();
        super.setcppHandle(this.cppHandle);
    }

    @Override
    public long getcppHandle() {
        return cppHandle;
    }

    @Override
    public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        this.cppHandle = handle;
    }

    private native long init_DataSourceAPI_Response();

    /**
     * Returns null for a zero field handle, and otherwise a new wrapper built around that handle.
     */
    public protobuf_array_DataSourceAPI_Response_ResponseParams getparams() {
        long field = native_getparams(this.cppHandle);
        if(field == 0L) {
            return null;
        }
        NXDatatype andtype = new NXDatatype(field);
        return new protobuf_array_DataSourceAPI_Response_ResponseParams(andtype);
    }

    private native long native_getparams(long handle);

    /**
     * Returns null when the native int matches no constant's loaded value.
     */
    public DataSourceAPI_Response_ResponseType gettype() {
        return DataSourceAPI_Response_ResponseType.getEnumFromOrdinal(native_gettype(this.cppHandle));
    }

    private native int native_gettype(long handle);

    /**
     * A null params argument sends handle 0 to native code.
     */
    public void setparams(protobuf_array_DataSourceAPI_Response_ResponseParams params) {
        long cppHandle = 0L;
        if(params != null) {
            cppHandle = params.getcppHandle();
        }
        native_setparams(this.cppHandle,cppHandle);
    }

    private native void native_setparams(long handle,long val);

    /**
     * A null value throws NullPointerException at ordinal().
     */
    public void settype(DataSourceAPI_Response_ResponseType value) {
        native_settype(this.cppHandle,value.ordinal());
    }

    private native void native_settype(long handle,int val);

    public void CopyFrom(DataSourceAPI_Response from) {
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

    public boolean has_type() {
        return native_has_type(this.cppHandle);
    }

    private native boolean native_has_type(long handle);

    @Override
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * Writes only the non-null fields: params goes through a new array wrapper filled by
     * nxJavaArrayToCPPObject, and type goes through settype.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_DataSourceAPI_Response();

        // set ARRAY values
        if(this.params != null) {
            protobuf_array_DataSourceAPI_Response_ResponseParams obj = new protobuf_array_DataSourceAPI_Response_ResponseParams();
            obj.nxJavaArrayToCPPObject(this.params);
            this.setparams(obj);
        }

        if(this.type != null)
        {
            this.settype(this.type);
        }

    }

    /**
     * Params and type are copied before the optional delete; then the handle is zeroed and the
     * object is marked VALUE.
     */
    public void NXPopulateCPPToJObject(boolean delete) {

        // get Array values
        protobuf_array_DataSourceAPI_Response_ResponseParams arr = this.getparams();
        this.params = arr == null ? null : arr.nxCPPObjectToJavaArray(false);

        this.type = this.gettype();

        if(delete == true) {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }

}
