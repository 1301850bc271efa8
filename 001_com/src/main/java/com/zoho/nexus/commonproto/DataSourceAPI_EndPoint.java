/*
 * Mirrors a native endpoint made of an ordered list of modules, held behind a long handle. The
 * list crosses the boundary through a protobuf_array_DataSourceAPI_EndPoint_EndPointModule wrapper
 * that converts between a Java array and native storage. WrapJObjectToCpp copies a non-null
 * modules array into a new native list and attaches it to a freshly allocated native object.
 * NXPopulateCPPToJObject reads the list back into the array and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataSourceAPI_EndPoint extends Message {

    /**
     * Native address. It is zero after NXPopulateCPPToJObject, or when the object is built from an
     * NXType.
     */
    private long cppHandle;

    public DataSourceAPI_EndPoint_EndPointModule[] modules;

    private NXType _nxtype = NXType.PTR;

    public DataSourceAPI_EndPoint(NXDatatype obj) {
        this.cppHandle = obj.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Allocates nothing, so the handle stays zero until WrapJObjectToCpp runs.
     */
    public DataSourceAPI_EndPoint(NXType type) {
      _nxtype = type;
    }

    public DataSourceAPI_EndPoint() {
        this.cppHandle = init_DataSourceAPI_EndPoint();
        super.setcppHandle(this.cppHandle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_DataSourceAPI_EndPoint();

    /**
     * Zero from native code yields null. Otherwise each call builds a new list wrapper.
     */
    public protobuf_array_DataSourceAPI_EndPoint_EndPointModule getmodules() {
        long nx_handle = native_getmodules(this.cppHandle);
        if (nx_handle == 0) {
            return null;
        }
        NXDatatype nx_datatype = new NXDatatype(nx_handle);
        return new protobuf_array_DataSourceAPI_EndPoint_EndPointModule(nx_datatype);
    }
    private native long native_getmodules(long paramlong);

    /**
     * A null list is sent as handle zero.
     */
    public void setmodules(protobuf_array_DataSourceAPI_EndPoint_EndPointModule val) {
        long nx_handle = 0x0;
        if (val != null) {
            nx_handle = val.getcppHandle();
        }

        native_setmodules(this.cppHandle, nx_handle);
    }
    private native void native_setmodules(long paramlong1, long paramlong2);

    public void CopyFrom(DataSourceAPI_EndPoint nx_arg) {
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

    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long paramlong);

    /**
     * Drops any earlier handle. A null modules array leaves the new native object's list
     * untouched.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_DataSourceAPI_EndPoint();

        if (this.modules != null) {
            protobuf_array_DataSourceAPI_EndPoint_EndPointModule nx_arr = new protobuf_array_DataSourceAPI_EndPoint_EndPointModule();
            nx_arr.nxJavaArrayToCPPObject(this.modules);
            this.setmodules(nx_arr);
        }
    }

    public void NXPopulateCPPToJObject(boolean delete) {
        // A zero list handle leaves modules null. Otherwise the native list becomes a new Java
        // array.
        protobuf_array_DataSourceAPI_EndPoint_EndPointModule nx_modules = this.getmodules();
        this.modules = nx_modules != null ? nx_modules.nxCPPObjectToJavaArray(false) : null;

        // The native object is released only when delete is true. Either way, the handle is zeroed
        // afterwards.
        if (delete) {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0x0;
    }
}
