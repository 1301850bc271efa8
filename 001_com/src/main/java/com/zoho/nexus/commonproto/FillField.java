/*
 * Wraps a native message that exposes no fields to Java, offering only allocation, copy, clear and
 * delete through its long handle. WrapJObjectToCpp and NXPopulateCPPToJObject keep the same
 * handshake as the other wrappers but have nothing to transfer, so wrapping only marks the object
 * as PTR and populating optionally deletes the native object before zeroing the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * JNI wrapper for the FillField message.
 */
public class FillField extends Message
{
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public FillField(NXDatatype _nx_) {
        cppHandle = _nx_.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    public FillField (NXType ntype) {
        _nxtype = ntype;
    }

    public FillField() {
        super();
        cppHandle = init_FillField();
        super.setcppHandle(cppHandle);
    }

    @Override
    public long getcppHandle() { return cppHandle; }

    @Override
    public void setcppHandle(long cppHandle) { super.setcppHandle(cppHandle); this.cppHandle = cppHandle; }

    private native long init_FillField();



    public void CopyFrom(FillField from)
    {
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



    @Override
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Unlike the field-bearing wrappers, this does not allocate a new native object, so cppHandle
     * is left as it was.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;

    }

    public void NXPopulateCPPToJObject(boolean del) {
        if (del) {
            this.delete();
        }

        this._nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
