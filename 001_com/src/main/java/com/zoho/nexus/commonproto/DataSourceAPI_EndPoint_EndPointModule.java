/*
 * Mirrors one endpoint module, made of a type enum and a string, held behind a long native handle.
 * The enum crosses the boundary as the native value stored in
 * DataSourceAPI_EndPoint_EndPointModule_ModuleType, not as its Java declaration index. gettype
 * maps the returned int back to a constant. WrapJObjectToCpp writes the non-null fields into a
 * newly allocated native object. NXPopulateCPPToJObject reads both fields back, optionally deletes
 * the native object and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataSourceAPI_EndPoint_EndPointModule extends Message {

    /**
     * Native address. It is zero after NXPopulateCPPToJObject, or when the object is built from an
     * NXType.
     */
    private long cppHandle;

    public DataSourceAPI_EndPoint_EndPointModule_ModuleType type;
    public String str;

    private NXType _nxtype = NXType.PTR;

    public DataSourceAPI_EndPoint_EndPointModule(NXDatatype obj) {
        this.cppHandle = obj.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Allocates nothing, so the handle stays zero until WrapJObjectToCpp runs.
     */
    public DataSourceAPI_EndPoint_EndPointModule(NXType type) {
      _nxtype = type;
    }

    public DataSourceAPI_EndPoint_EndPointModule() {
        this.cppHandle = init_DataSourceAPI_EndPoint_EndPointModule();
        super.setcppHandle(this.cppHandle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_DataSourceAPI_EndPoint_EndPointModule();

    /**
     * Returns null when no constant carries the int that native code returned.
     */
    public DataSourceAPI_EndPoint_EndPointModule_ModuleType gettype() {
        return DataSourceAPI_EndPoint_EndPointModule_ModuleType.getEnumFromOrdinal(native_gettype(this.cppHandle));
    }
    private native int native_gettype(long paramlong);

    public String getstr() {
        return native_getstr(this.cppHandle);
    }
    private native String native_getstr(long paramlong);

    /**
     * val must not be null, because calling getOrdinal() on null throws NullPointerException.
     */
    public void settype(DataSourceAPI_EndPoint_EndPointModule_ModuleType val) {
        // Sends the native value that was looked up when the enum class loaded, not Java's
        // ordinal().
        native_settype(this.cppHandle, val.getOrdinal());
    }
    private native void native_settype(long paramlong, int paramint);

    /**
     * A null string is passed to native code as is.
     */
    public void setstr(String val) {
        native_setstr(this.cppHandle, val);
    }
    private native void native_setstr(long paramlong, String paramString);

    public void CopyFrom(DataSourceAPI_EndPoint_EndPointModule nx_arg) {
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

    public boolean has_type() {
        return native_has_type(this.cppHandle);
    }
    private native boolean native_has_type(long paramlong);

    public boolean has_str() {
        return native_has_str(this.cppHandle);
    }
    private native boolean native_has_str(long paramlong);

    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long paramlong);

    /**
     * Null fields are skipped, so the new native object keeps its own values for them.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_DataSourceAPI_EndPoint_EndPointModule();

        if (this.type != null) {
            this.settype(this.type);
        }

        if (this.str != null) {
            this.setstr(this.str);
        }
    }

    public void NXPopulateCPPToJObject(boolean delete) {
        // Both fields are read without has_ checks, so an unset type maps through
        // getEnumFromOrdinal like any other value and may come back null.
        this.type = this.gettype();
        this.str = this.getstr();

        if (delete) {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0x0;
    }
}
