/*
 * Wraps a native message object in a Java class with no data fields of its own, reaching it
 * through the long handle cppHandle. Each operation passes that handle to a native method. The
 * handle is stored both here and in the Message superclass. NXPopulateCPPToJObject ends the link
 * by optionally freeing the native object and then zeroing the handle.
 */
package com.zoho.nexus.basekitproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Class representation for protocol BaseKit
 */

public class BaseKit extends Message
{
    private native long init_BaseKit();

    private NXType _nxtype = NXType.PTR;
    private long cppHandle;

    public BaseKit(NXDatatype cppObj)
    {
        cppHandle = cppObj.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Records only the type: no native object is allocated, and cppHandle stays 0.
     */
    public BaseKit(NXType _type)
    {
        _nxtype = _type;
    }

    public BaseKit()
    {
        cppHandle = init_BaseKit();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle()
    {
        return this.cppHandle;
    }

    public void setcppHandle(long __cppHandle)
    {
        super.setcppHandle(__cppHandle);
        this.cppHandle = __cppHandle;
    }

    public void CopyFrom(BaseKit proto)
    {
        long protoHandle = 0l;
        if(proto != null)
        {
            protoHandle = proto.getcppHandle();
        }
        native_CopyFrom(this.cppHandle,protoHandle);
    }

    private native void native_CopyFrom(long obj1,long obj2);

    public void Clear()
    {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long obj1);

    public void delete()
    {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long obj);

    public void WrapJObjectToCpp()
    {
        // Only marks the type as PTR; cppHandle keeps its value and nothing is allocated.
        this._nxtype = NXType.PTR;
    }

    public void NXPopulateCPPToJObject(boolean deleteCppObject)
    {
        if (deleteCppObject)
            this.delete();
        this._nxtype = NXType.VALUE;
        // Zeroed whether or not delete ran, so later native calls receive 0 instead of a possibly
        // freed handle.
        this.cppHandle = 0;
    }

}
