/*
 * Wraps a native message with a file id, format and name behind a long handle, and forwards every
 * read, write, presence check, copy and clear to native methods. The public fields form a separate
 * Java-side copy: WrapJObjectToCpp allocates a fresh native object and pushes the non-null fields
 * into it, while NXPopulateCPPToJObject pulls the native values into the fields and detaches the
 * handle. Getters and setters touch only the native object, never the public fields.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * JNI wrapper for the FileObject message.
 */
public class FileObject extends Message
{
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    /**
     * Adopts the handle of an existing wrapper, so both objects refer to the same native handle
     * value.
     */
    public FileObject(NXDatatype _nx_) {
        cppHandle = _nx_.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Creates a wrapper without allocating native memory; cppHandle stays 0 until WrapJObjectToCpp
     * or setcppHandle supplies one.
     */
    public FileObject (NXType ntype) {
        _nxtype = ntype;
    }

    public FileObject() {
        super();
        cppHandle = init_FileObject();
        super.setcppHandle(cppHandle);
    }

    @Override
    public long getcppHandle() { return cppHandle; }

    @Override
    public void setcppHandle(long cppHandle) { super.setcppHandle(cppHandle); this.cppHandle = cppHandle; }

    private native long init_FileObject();

    public String fileId;
    public String getfileId() {
        return native_getfileId(cppHandle);
    }

    private native String native_getfileId(long cppHandle);
    public FileField_FileFormat format;
    public FileField_FileFormat getformat() {
        final int _tmp_FileField_FileFormat = native_getformat(cppHandle);
        // Yields null when the native code matches no FileField_FileFormat constant.
        return FileField_FileFormat.getEnumFromOrdinal(_tmp_FileField_FileFormat);
    }

    private native int native_getformat(long cppHandle);
    public String name;
    public String getname() {
        return native_getname(cppHandle);
    }

    private native String native_getname(long cppHandle);

    public void setfileId(String fileId) {
        native_setfileId(cppHandle, fileId);
    }

    private native void native_setfileId(long cppHandle, String fileId);
    public void setformat(FileField_FileFormat format) {
        native_setformat(cppHandle, format.ordinal());
    }

    private native void native_setformat(long cppHandle, int format);
    public void setname(String name) {
        native_setname(cppHandle, name);
    }

    private native void native_setname(long cppHandle, String name);



    public void CopyFrom(FileObject from)
    {
        // A null source is sent to native code as handle 0.
        long from_handle = 0;
        if(from != null)
        {
            from_handle = from.getcppHandle();
        }

        native_CopyFrom(cppHandle, from_handle);
    }

    private native void native_CopyFrom(long to_handle, long from_handle);


    public void Clear()
    {

        native_Clear(cppHandle);
    }

    private native void native_Clear(long cppHandle);


    public boolean has_fileid()
    {

        return native_has_fileid(cppHandle);
    }

    private native boolean native_has_fileid(long cppHandle);

    public boolean has_format()
    {

        return native_has_format(cppHandle);
    }

    private native boolean native_has_format(long cppHandle);

    public boolean has_name()
    {

        return native_has_name(cppHandle);
    }

    private native boolean native_has_name(long cppHandle);



    @Override
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;

        // The new handle must be stored before the setters below run, because each setter writes
        // through cppHandle.
        cppHandle = init_FileObject();

        if (fileId != null) {
            setfileId(fileId);
        }

        if (format != null) {
            setformat(format);
        }

        if (name != null) {
            setname(name);
        }

    }

    /**
     * Reads happen before the optional delete because the getters need a live handle; with del
     * false no delete is requested and only this wrapper drops its handle.
     */
    public void NXPopulateCPPToJObject(boolean del) {
        fileId = getfileId();
        format = getformat();
        name = getname();

        if (del) {
            this.delete();
        }

        this._nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
