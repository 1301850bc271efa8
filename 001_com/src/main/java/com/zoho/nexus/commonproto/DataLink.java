/*
 * Mirrors a native message that has two optional nested parts, a field and a source, and reaches
 * it through a long handle. It also moves data between that native message and plain Java fields.
 * Accessors pass the handle to native methods. Getters wrap a nonzero returned handle in a new
 * Java object and return null for zero. WrapJObjectToCpp builds a fresh native object from the
 * public fields, wrapping each nested part first. NXPopulateCPPToJObject copies native data back
 * into the fields and then zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataLink extends Message {

    /**
     * Address of the native object. It is zero after NXPopulateCPPToJObject, or when the object is
     * built through the NXType constructor, and every accessor passes it to native code unchecked.
     */
    private long cppHandle;

    public DataField dataField;
    public DataSource dataSource;

    /**
     * Marks whether the object fronts native storage (PTR) or holds only Java field values
     * (VALUE).
     */
    private NXType _nxtype = NXType.PTR;

    public DataLink(NXDatatype obj) {
        this.cppHandle = obj.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Allocates nothing natively and leaves the handle at zero. Set the public fields and call
     * WrapJObjectToCpp before using any accessor.
     */
    public DataLink(NXType type) {
      _nxtype = type;
    }

    public DataLink() {
        this.cppHandle = init_DataLink();
        super.setcppHandle(this.cppHandle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    /**
     * Keeps the Message copy and this class's copy of the handle equal.
     */
    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_DataLink();

    /**
     * Builds a new DataField around the returned handle on every call. Zero from native code means
     * no part and gives null.
     */
    public DataField getdataField() {
        long nx_handle = native_getdataField(this.cppHandle);
        if (nx_handle == 0) {
            return null;
        }
        NXDatatype nx_datatype = new NXDatatype(nx_handle);
        return new DataField(nx_datatype);
    }
    private native long native_getdataField(long paramlong);

    public DataSource getdataSource() {
        long nx_handle = native_getdataSource(this.cppHandle);
        if (nx_handle == 0) {
            return null;
        }
        NXDatatype nx_datatype = new NXDatatype(nx_handle);
        return new DataSource(nx_datatype);
    }
    private native long native_getdataSource(long paramlong);

    /**
     * A null argument is sent to native code as handle zero.
     */
    public void setdataField(DataField val) {
        long nx_handle = 0x0;
        if (val != null) {
            nx_handle = val.getcppHandle();
        }

        native_setdataField(this.cppHandle, nx_handle);
    }
    private native void native_setdataField(long paramlong1, long paramlong2);

    public void setdataSource(DataSource val) {
        long nx_handle = 0x0;
        if (val != null) {
            nx_handle = val.getcppHandle();
        }

        native_setdataSource(this.cppHandle, nx_handle);
    }
    private native void native_setdataSource(long paramlong1, long paramlong2);

    /**
     * A null source is sent as handle zero, and the copy itself happens natively.
     */
    public void CopyFrom(DataLink nx_arg) {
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

    public boolean has_datafield() {
        return native_has_datafield(this.cppHandle);
    }
    private native boolean native_has_datafield(long paramlong);

    public boolean has_datasource() {
        return native_has_datasource(this.cppHandle);
    }
    private native boolean native_has_datasource(long paramlong);

    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long paramlong);

    /**
     * Allocates a new native object and drops any earlier handle. Each non-null nested part is
     * first wrapped into its own native object so its handle can be attached here.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_DataLink();

        if (this.dataField != null) {
            this.dataField.WrapJObjectToCpp();
            this.setdataField(this.dataField);
        }

        if (this.dataSource != null) {
            this.dataSource.WrapJObjectToCpp();
            this.setdataSource(this.dataSource);
        }
    }

    /**
     * Reads a nested part only when its has_ check is true, so an unset part keeps its previous
     * Java value instead of being cleared. Nested parts are populated with false, so when delete
     * is true only this object's delete call runs.
     */
    public void NXPopulateCPPToJObject(boolean delete) {
        if (this.has_datafield()) {
            this.dataField = this.getdataField();
            this.dataField.NXPopulateCPPToJObject(false);
        }

        if (this.has_datasource()) {
            this.dataSource = this.getdataSource();
            this.dataSource.NXPopulateCPPToJObject(false);
        }

        if (delete) {
            this.delete();
        }

        this._nxtype = NXType.VALUE;
        this.cppHandle = 0x0;
    }
}
