/*
 * Wrapper for a native settings message with one repeated field of connection messages, reached
 * through a handle in cppHandle mirrored into the Message base class. The getter and setter pass
 * that field across as an array wrapper. WrapJObjectToCpp allocates a new native message and
 * copies the public dataSourceConnections array into it. NXPopulateCPPToJObject reads the array
 * back, frees the native message when asked, and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataSourceSetting extends Message {

    private long cppHandle;

    private NXType _nxtype = NXType.PTR;

    public DataSourceSetting_DataSourceConnections[] dataSourceConnections;

    /**
     * Adopts the handle carried by the NXDatatype; nothing is allocated.
     */
    public DataSourceSetting(NXDatatype datatype) {
        this.cppHandle = datatype.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Allocates nothing, so cppHandle stays zero until a handle is set.
     */
    public DataSourceSetting(NXType atype) {
        this._nxtype = atype;
    }

    public DataSourceSetting() {
        this.cppHandle = init_DataSourceSetting();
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

    private native long init_DataSourceSetting();

    /**
     * A zero handle from native code gives null; otherwise each call builds a new wrapper around
     * the returned handle.
     */
    public protobuf_array_DataSourceSetting_DataSourceConnections getdataSourceConnections() {
        long field = native_getdataSourceConnections(this.cppHandle);
        if(field == 0L) {
            return null;
        }
        NXDatatype andtype = new NXDatatype(field);
        return new protobuf_array_DataSourceSetting_DataSourceConnections(andtype);
    }

    private native long native_getdataSourceConnections(long handle);

    /**
     * A null wrapper sends handle 0 to native code.
     */
    public void setdataSourceConnections(protobuf_array_DataSourceSetting_DataSourceConnections dataSourceConnections) {
        long cppHandle = 0L;
        if(dataSourceConnections != null) {
            cppHandle = dataSourceConnections.getcppHandle();
        }
        native_setdataSourceConnections(this.cppHandle,cppHandle);
    }

    private native void native_setdataSourceConnections(long handle,long val);

    public void CopyFrom(DataSourceSetting from) {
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
     * Writes the array only when it is non-null, first converting it into a new wrapper with
     * nxJavaArrayToCPPObject.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_DataSourceSetting();

        // set ARRAY values
        if(this.dataSourceConnections != null) {
            protobuf_array_DataSourceSetting_DataSourceConnections obj = new protobuf_array_DataSourceSetting_DataSourceConnections();
            obj.nxJavaArrayToCPPObject(this.dataSourceConnections);
            this.setdataSourceConnections(obj);
        }

    }

    /**
     * The array is read with nxCPPObjectToJavaArray(false) before the optional delete, and a null
     * wrapper leaves the field null.
     */
    public void NXPopulateCPPToJObject(boolean delete) {

        // get Array values
        protobuf_array_DataSourceSetting_DataSourceConnections connections = this.getdataSourceConnections();
        this.dataSourceConnections = connections != null ? connections.nxCPPObjectToJavaArray(false) : null;

        if(delete == true) {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }

}
