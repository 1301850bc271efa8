/*
 * Wraps a native message that holds one string id, and sends each get, set, has, clear and copy to
 * a native function keyed by cppHandle. An instance either wraps a native object or, after
 * NXPopulateCPPToJObject, keeps its data in the public id field with handle 0. WrapJObjectToCpp
 * goes the other way: it creates a new native object and pushes id into it. getid and setid work
 * through the handle, not through the public field.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class HyperLink_FrameLink extends Message {

    /**
     * Address of the native object that every native call receives. The constructors and
     * setcppHandle also store it in the base class, and populating sets it to 0.
     */
    private long cppHandle;
    /**
     * PTR while the object mirrors a native instance, VALUE after NXPopulateCPPToJObject.
     */
    private NXType _nxtype = NXType.PTR;


    /**
     * Detached copy of the id, read by WrapJObjectToCpp and written by NXPopulateCPPToJObject.
     */
    public String id;

    public HyperLink_FrameLink(NXDatatype val) {
        cppHandle =  val.getcppHandle();
        super.setcppHandle(cppHandle);
    }


    public HyperLink_FrameLink(NXType nxType) {
        _nxtype = nxType;
    }
    public HyperLink_FrameLink() {
        cppHandle = init_HyperLink_FrameLink();
        super.setcppHandle(cppHandle);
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

    private native long init_HyperLink_FrameLink();
    
    public String getid() {
        String result = native_getid(cppHandle);
        return result;
    }
    private native String native_getid(long message_id);
    public void setid(String value) {
        native_setid(cppHandle, value);
    }
    private native void native_setid(long message_id, String value);

    /**
     * A null source is sent to the native copy as handle 0.
     */
    public void CopyFrom(HyperLink_FrameLink other) {
        long handle = 0;
        if (null != other)
        {
            handle = other.getcppHandle();
        }
        native_CopyFrom(cppHandle, handle);
    }
    private native void native_CopyFrom(long message_id, long other);

    public void Clear() {
        native_Clear(cppHandle);
    }
    private native void native_Clear(long message_id);

    public boolean has_id() {
        boolean result = native_has_id(cppHandle);
        return result;
    }
    private native boolean native_has_id(long message_id);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long message_id);

    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_HyperLink_FrameLink();

        if(id != null)
        {
            setid(id);
        }

    }
    /**
     * Reads id before the optional delete, because delete acts on the same handle.
     */
    public void NXPopulateCPPToJObject(boolean delete)  {
        id = getid();
        if(delete) this.delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0 ;
    }

}
