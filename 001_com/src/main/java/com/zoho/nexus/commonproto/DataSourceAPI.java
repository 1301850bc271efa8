/*
 * Mirrors a native API description made of an id, an external-source enum, an endpoint, a request,
 * and two responses for success and error. Nested messages are reached through handles that are
 * wrapped in fresh Java objects, and the enum crosses the boundary as an int. WrapJObjectToCpp
 * allocates a native object, then wraps and attaches each non-null nested message in turn.
 * NXPopulateCPPToJObject walks the same fields the other way, recursing into the nested messages
 * that native code reports as set. It then optionally deletes its own native object and clears the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataSourceAPI extends Message {

    /**
     * Native address used by every accessor. It is zero after NXPopulateCPPToJObject, or when the
     * object is built from an NXType.
     */
    private long cppHandle;

    public String id;
    public DataSourceField_DataSourceServiceType externalSource;
    public DataSourceAPI_EndPoint endPoint;
    public DataSourceAPI_Request request;
    /**
     * successResponse and errorResponse share one type. They differ only in which native slot each
     * is read from and written to.
     */
    public DataSourceAPI_Response successResponse;
    public DataSourceAPI_Response errorResponse;

    /**
     * PTR while the object fronts native storage, VALUE once it has been populated into plain
     * fields.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * Takes the handle carried by obj without allocating a new native object.
     */
    public DataSourceAPI(NXDatatype obj) {
        this.cppHandle = obj.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Allocates nothing, so the handle stays zero until WrapJObjectToCpp runs.
     */
    public DataSourceAPI(NXType type) {
      _nxtype = type;
    }

    public DataSourceAPI() {
        this.cppHandle = init_DataSourceAPI();
        super.setcppHandle(this.cppHandle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_DataSourceAPI();

    public String getid() {
        return native_getid(this.cppHandle);
    }
    private native String native_getid(long paramlong);

    /**
     * Native code returns an int, and DataSourceField_DataSourceServiceType.getEnumFromOrdinal
     * turns it back into a constant.
     */
    public DataSourceField_DataSourceServiceType getexternalSource() {
        return DataSourceField_DataSourceServiceType.getEnumFromOrdinal(native_getexternalSource(this.cppHandle));
    }
    private native int native_getexternalSource(long paramlong);

    /**
     * Zero from native code means no endpoint and yields null. Otherwise each call builds a new
     * wrapper.
     */
    public DataSourceAPI_EndPoint getendPoint() {
        long nx_handle = native_getendPoint(this.cppHandle);
        if (nx_handle == 0) {
            return null;
        }
        NXDatatype nx_datatype = new NXDatatype(nx_handle);
        return new DataSourceAPI_EndPoint(nx_datatype);
    }
    private native long native_getendPoint(long paramlong);

    public DataSourceAPI_Request getrequest() {
        long nx_handle = native_getrequest(this.cppHandle);
        if (nx_handle == 0) {
            return null;
        }
        NXDatatype nx_datatype = new NXDatatype(nx_handle);
        return new DataSourceAPI_Request(nx_datatype);
    }
    private native long native_getrequest(long paramlong);

    /**
     * Reads the success slot. geterrorResponse below has the same shape but reads the error slot.
     */
    public DataSourceAPI_Response getsuccessResponse() {
        long nx_handle = native_getsuccessResponse(this.cppHandle);
        if (nx_handle == 0) {
            return null;
        }
        NXDatatype nx_datatype = new NXDatatype(nx_handle);
        return new DataSourceAPI_Response(nx_datatype);
    }
    private native long native_getsuccessResponse(long paramlong);

    public DataSourceAPI_Response geterrorResponse() {
        long nx_handle = native_geterrorResponse(this.cppHandle);
        if (nx_handle == 0) {
            return null;
        }
        NXDatatype nx_datatype = new NXDatatype(nx_handle);
        return new DataSourceAPI_Response(nx_datatype);
    }
    private native long native_geterrorResponse(long paramlong);

    public void setid(String val) {
        native_setid(this.cppHandle, val);
    }
    private native void native_setid(long paramlong, String paramString);

    /**
     * Sends val.ordinal(), the constant's position in its Java declaration. A null val throws
     * NullPointerException, which is why WrapJObjectToCpp checks for null before calling this.
     */
    public void setexternalSource(DataSourceField_DataSourceServiceType val) {
        native_setexternalSource(this.cppHandle, val.ordinal());
    }
    private native void native_setexternalSource(long paramlong, int paramint);

    /**
     * A null endpoint is sent as handle zero.
     */
    public void setendPoint(DataSourceAPI_EndPoint val) {
        long nx_handle = 0x0;
        if (val != null) {
            nx_handle = val.getcppHandle();
        }

        native_setendPoint(this.cppHandle, nx_handle);
    }
    private native void native_setendPoint(long paramlong1, long paramlong2);

    public void setrequest(DataSourceAPI_Request val) {
        long nx_handle = 0x0;
        if (val != null) {
            nx_handle = val.getcppHandle();
        }

        native_setrequest(this.cppHandle, nx_handle);
    }
    private native void native_setrequest(long paramlong1, long paramlong2);

    public void setsuccessResponse(DataSourceAPI_Response val) {
        long nx_handle = 0x0;
        if (val != null) {
            nx_handle = val.getcppHandle();
        }

        native_setsuccessResponse(this.cppHandle, nx_handle);
    }
    private native void native_setsuccessResponse(long paramlong1, long paramlong2);

    public void seterrorResponse(DataSourceAPI_Response val) {
        long nx_handle = 0x0;
        if (val != null) {
            nx_handle = val.getcppHandle();
        }

        native_seterrorResponse(this.cppHandle, nx_handle);
    }
    private native void native_seterrorResponse(long paramlong1, long paramlong2);

    /**
     * A null source is sent as handle zero, and the copy itself is done natively.
     */
    public void CopyFrom(DataSourceAPI nx_arg) {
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

    public boolean has_externalsource() {
        return native_has_externalsource(this.cppHandle);
    }
    private native boolean native_has_externalsource(long paramlong);

    public boolean has_endpoint() {
        return native_has_endpoint(this.cppHandle);
    }
    private native boolean native_has_endpoint(long paramlong);

    public boolean has_request() {
        return native_has_request(this.cppHandle);
    }
    private native boolean native_has_request(long paramlong);

    public boolean has_successresponse() {
        return native_has_successresponse(this.cppHandle);
    }
    private native boolean native_has_successresponse(long paramlong);

    public boolean has_errorresponse() {
        return native_has_errorresponse(this.cppHandle);
    }
    private native boolean native_has_errorresponse(long paramlong);

    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long paramlong);

    /**
     * Always starts from a new native object and drops any earlier handle. Each nested message is
     * wrapped before it is attached, because the setters read its handle. That handle may be zero
     * after a populate or after the NXType constructor.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_DataSourceAPI();

        if (this.id != null) {
            this.setid(this.id);
        }

        if (this.externalSource != null) {
            this.setexternalSource(this.externalSource);
        }

        if (this.endPoint != null) {
            this.endPoint.WrapJObjectToCpp();
            this.setendPoint(this.endPoint);
        }

        if (this.request != null) {
            this.request.WrapJObjectToCpp();
            this.setrequest(this.request);
        }

        if (this.successResponse != null) {
            this.successResponse.WrapJObjectToCpp();
            this.setsuccessResponse(this.successResponse);
        }

        if (this.errorResponse != null) {
            this.errorResponse.WrapJObjectToCpp();
            this.seterrorResponse(this.errorResponse);
        }
    }

    public void NXPopulateCPPToJObject(boolean delete) {
        // id and externalSource are read unconditionally. Nested messages are read only when their
        // has_ check is true, so unset nested fields keep their earlier Java values.
        this.id = this.getid();
        this.externalSource = this.getexternalSource();
        if (this.has_endpoint()) {
            this.endPoint = this.getendPoint();
            // Passing false means the nested message does not delete anything natively. Only this
            // object's delete below can run.
            this.endPoint.NXPopulateCPPToJObject(false);
        }

        if (this.has_request()) {
            this.request = this.getrequest();
            this.request.NXPopulateCPPToJObject(false);
        }

        if (this.has_successresponse()) {
            this.successResponse = this.getsuccessResponse();
            this.successResponse.NXPopulateCPPToJObject(false);
        }

        if (this.has_errorresponse()) {
            this.errorResponse = this.geterrorResponse();
            this.errorResponse.NXPopulateCPPToJObject(false);
        }

        if (delete) {
            this.delete();
        }

        // From here the object is a plain value. Accessors would pass handle zero to native code
        // until WrapJObjectToCpp runs again.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0x0;
    }
}
