/*
 * Mirrors a native record that holds an id string, a list of relationship arguments and an API id
 * string, reached through a long handle. Strings pass straight to and from native methods. The
 * argument list goes through a protobuf_array_Relationship wrapper that converts between a Java
 * array and native storage. WrapJObjectToCpp pushes the non-null fields into a newly allocated
 * native object. NXPopulateCPPToJObject reads all three fields back, optionally deletes the native
 * object and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataSource extends Message {

    /**
     * Native address. It is zero after NXPopulateCPPToJObject, or when the object is built from an
     * NXType.
     */
    private long cppHandle;

    public String id;
    public Relationship[] arguments;
    public String dataSourceAPIId;

    private NXType _nxtype = NXType.PTR;

    public DataSource(NXDatatype obj) {
        this.cppHandle = obj.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Allocates nothing, so the handle stays zero until WrapJObjectToCpp runs.
     */
    public DataSource(NXType type) {
      _nxtype = type;
    }

    public DataSource() {
        this.cppHandle = init_DataSource();
        super.setcppHandle(this.cppHandle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_DataSource();

    public String getid() {
        return native_getid(this.cppHandle);
    }
    private native String native_getid(long paramlong);

    /**
     * Returns a new wrapper around the native list handle, or null when native code returns zero.
     */
    public protobuf_array_Relationship getarguments() {
        long nx_handle = native_getarguments(this.cppHandle);
        if (nx_handle == 0) {
            return null;
        }
        NXDatatype nx_datatype = new NXDatatype(nx_handle);
        return new protobuf_array_Relationship(nx_datatype);
    }
    private native long native_getarguments(long paramlong);

    public String getdataSourceAPIId() {
        return native_getdataSourceAPIId(this.cppHandle);
    }
    private native String native_getdataSourceAPIId(long paramlong);

    public void setid(String val) {
        native_setid(this.cppHandle, val);
    }
    private native void native_setid(long paramlong, String paramString);

    /**
     * A null list is sent as handle zero.
     */
    public void setarguments(protobuf_array_Relationship val) {
        long nx_handle = 0x0;
        if (val != null) {
            nx_handle = val.getcppHandle();
        }

        native_setarguments(this.cppHandle, nx_handle);
    }
    private native void native_setarguments(long paramlong1, long paramlong2);

    public void setdataSourceAPIId(String val) {
        native_setdataSourceAPIId(this.cppHandle, val);
    }
    private native void native_setdataSourceAPIId(long paramlong, String paramString);

    public void CopyFrom(DataSource nx_arg) {
        long nx_arg_handle = 0x0;
        if (nx_arg != null) {
            nx_arg_handle = nx_arg.getcppHandle();
        }

        native_CopyFrom(this.cppHandle, nx_arg_handle);
    }
    private native void native_CopyFrom(long paramlong1, long paramlong2);

    public void Clear() {
        native_Clear(this.cppHandle);
    }
    private native void native_Clear(long paramlong);

    public boolean has_id() {
        return native_has_id(this.cppHandle);
    }
    private native boolean native_has_id(long paramlong);

    public boolean has_datasourceapiid() {
        return native_has_datasourceapiid(this.cppHandle);
    }
    private native boolean native_has_datasourceapiid(long paramlong);

    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long paramlong);

    /**
     * Null fields are skipped, so the fresh native object keeps its own values for them. The Java
     * array is first copied into a new native list wrapper, and that wrapper's handle is then
     * attached here.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_DataSource();

        if (this.id != null) {
            this.setid(this.id);
        }

        if (this.arguments != null) {
            protobuf_array_Relationship nx_arr = new protobuf_array_Relationship();
            nx_arr.nxJavaArrayToCPPObject(this.arguments);
            this.setarguments(nx_arr);
        }

        if (this.dataSourceAPIId != null) {
            this.setdataSourceAPIId(this.dataSourceAPIId);
        }
    }

    public void NXPopulateCPPToJObject(boolean delete) {
        // The strings are read without any has_ check, so each field takes whatever native code
        // returns for an unset value.
        this.id = this.getid();
        // Converts the native argument list into a new Java array.
        this.arguments = this.getarguments().nxCPPObjectToJavaArray(false);
        this.dataSourceAPIId = this.getdataSourceAPIId();

        // Only this object's native storage is deleted here. The handle is then zeroed, so later
        // accessor calls would pass zero.
        if (delete) {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0x0;
    }
}
