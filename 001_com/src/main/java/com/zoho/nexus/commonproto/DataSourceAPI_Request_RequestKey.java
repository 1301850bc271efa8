/*
 * Wrapper for a native message that holds two string fields, str and value, reached through a
 * handle kept in cppHandle and in the Message base class. Accessors pass the handle to private
 * native methods. WrapJObjectToCpp copies the public str and value fields into a newly allocated
 * native message. NXPopulateCPPToJObject copies them back, frees the native message when asked,
 * and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataSourceAPI_Request_RequestKey extends Message {

    private long cppHandle;

    private NXType _nxtype = NXType.PTR;

    public String str;

    public String value;

    /**
     * Adopts the handle of an existing native message; nothing is allocated.
     */
    public DataSourceAPI_Request_RequestKey(NXDatatype datatype) {
        this.cppHandle = datatype.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Allocates nothing, so cppHandle stays zero until a handle is set.
     */
    public DataSourceAPI_Request_RequestKey(NXType atype) {
        this._nxtype = atype;
    }

    public DataSourceAPI_Request_RequestKey() {
        this.cppHandle = init_DataSourceAPI_Request_RequestKey();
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

    private native long init_DataSourceAPI_Request_RequestKey();

    public String getstr() {
        String field =  native_getstr(this.cppHandle);
        return field;
    }

    private native String native_getstr(long handle);

    public String getvalue() {
        String field =  native_getvalue(this.cppHandle);
        return field;
    }

    private native String native_getvalue(long handle);

    public void setstr(String value) {
        native_setstr(this.cppHandle,value);
    }

    private native void native_setstr(long handle,String val);

    public void setvalue(String value) {
        native_setvalue(this.cppHandle,value);
    }

    private native void native_setvalue(long handle,String val);

    public void CopyFrom(DataSourceAPI_Request_RequestKey from) {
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

    /**
     * Whether a field is present is asked of the native message separately from the string
     * getters.
     */
    public boolean has_str() {
        return native_has_str(this.cppHandle);
    }

    private native boolean native_has_str(long handle);

    public boolean has_value() {
        return native_has_value(this.cppHandle);
    }

    private native boolean native_has_value(long handle);

    @Override
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * Allocates a new native message and writes str and value only when they are non-null, so a
     * null Java field leaves that native field unset.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_DataSourceAPI_Request_RequestKey();


        if(this.str != null)
        {
            this.setstr(this.str);
        }
        if(this.value != null)
        {
            this.setvalue(this.value);
        }
    }

    /**
     * Both strings are read before the optional delete; after this the handle is zero and only the
     * Java fields hold the data.
     */
    public void NXPopulateCPPToJObject(boolean delete) {
        this.str = this.getstr();
        this.value = this.getvalue();

        if(delete == true) {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }

}
