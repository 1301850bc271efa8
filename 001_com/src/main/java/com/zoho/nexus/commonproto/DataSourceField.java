/*
 * Wrapper for a native message that exposes no fields in Java. Only creation, CopyFrom, Clear and
 * delete reach native code, each through the handle in cppHandle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataSourceField extends Message {

    private long cppHandle;

    private NXType _nxtype = NXType.PTR;

    public DataSourceField(NXDatatype datatype) {
        this.cppHandle = datatype.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Allocates nothing, so cppHandle stays zero.
     */
    public DataSourceField(NXType atype) {
        this._nxtype = atype;
    }

    public DataSourceField() {
        this.cppHandle = init_DataSourceField();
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

    private native long init_DataSourceField();

    public void CopyFrom(DataSourceField from) {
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

    @Override
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * Unlike the other wrappers, this allocates nothing and only marks the object PTR, so
     * cppHandle keeps whatever value it already had.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
    }

    /**
     * When delete is true the native message is freed; in every case the handle is then zeroed.
     */
    public void NXPopulateCPPToJObject(boolean delete) {

        if(delete == true) {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }

}
