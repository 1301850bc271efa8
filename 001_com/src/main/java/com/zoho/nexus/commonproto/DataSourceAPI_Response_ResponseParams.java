/*
 * Wrapper for a native message with one string field, str, reached through a handle in cppHandle
 * and the Message base class. getstr, setstr and has_str pass that handle to native methods.
 * WrapJObjectToCpp allocates a new native message and writes the public str field into it when str
 * is non-null. NXPopulateCPPToJObject reads str back, frees the native message when asked, and
 * zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataSourceAPI_Response_ResponseParams extends Message {

    private long cppHandle;

    private NXType _nxtype = NXType.PTR;

    public String str;

    /**
     * Adopts the handle of an existing native message without allocating one.
     */
    public DataSourceAPI_Response_ResponseParams(NXDatatype datatype) {
        this.cppHandle = datatype.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    public DataSourceAPI_Response_ResponseParams(NXType atype) {
        this._nxtype = atype;
    }

    /**
     * Allocates a new native message and registers its handle with the base class.
     */
    public DataSourceAPI_Response_ResponseParams() {
        this.cppHandle = init_DataSourceAPI_Response_ResponseParams();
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

    private native long init_DataSourceAPI_Response_ResponseParams();

    public String getstr() {
        String field =  native_getstr(this.cppHandle);
        return field;
    }

    private native String native_getstr(long handle);

    public void setstr(String value) {
        native_setstr(this.cppHandle,value);
    }

    private native void native_setstr(long handle,String val);

    /**
     * A null source sends handle 0 to the native copy.
     */
    public void CopyFrom(DataSourceAPI_Response_ResponseParams from) {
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

    public boolean has_str() {
        return native_has_str(this.cppHandle);
    }

    private native boolean native_has_str(long handle);

    @Override
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_DataSourceAPI_Response_ResponseParams();


        if(this.str != null)
        {
            this.setstr(this.str);
        }
    }

    /**
     * Str is read before delete, while the native data still exists; afterwards cppHandle is 0.
     */
    public void NXPopulateCPPToJObject(boolean delete) {
        this.str = this.getstr();

        if(delete == true) {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }

}
