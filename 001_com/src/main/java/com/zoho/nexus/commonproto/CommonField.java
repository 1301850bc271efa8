/*
 * Wraps a native message that exposes no fields to Java, only allocation, copying, clearing and
 * deletion through its handle. WrapJObjectToCpp marks the object as pointer-backed without
 * allocating anything. NXPopulateCPPToJObject optionally frees the native object and then drops
 * the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CommonField extends Message
{

    /**
     * Shadows the handle kept by Message; setcppHandle keeps the two copies equal.
     */
    private long cppHandle;
    private NXType _nxtype;

    public CommonField(NXDatatype obj)
    {

        _nxtype = NXType.PTR;
        this.cppHandle = obj.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Leaves cppHandle at 0 and allocates no native object.
     */
    public CommonField(NXType type)
    {
        _nxtype = type;
    }

    public CommonField()
    {
        _nxtype = NXType.PTR;
        this.cppHandle = init_CommonField();
        super.setcppHandle(this.cppHandle);
    }

    public long getcppHandle()
    {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle)
    {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_CommonField();

    /**
     * A null source is passed to native code as handle 0.
     */
    public void CopyFrom(CommonField obj) 
    {
        long tempcppHandle = 0L;
        if(obj != null)
        {
          tempcppHandle = obj.getcppHandle();
        }
        native_CopyFrom(this.cppHandle, tempcppHandle);
    }

    private native void native_CopyFrom(long cppHandle, long obj); 
    public void Clear() 
    {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long cppHandle); 
    public void delete()
    {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Sets the pointer type only; unlike the other wrappers, this method allocates no native
     * object.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
    }

    /**
     * When destroy is true the native object is freed; in either case the handle is then zeroed.
     */
    public void NXPopulateCPPToJObject(boolean destroy) {

        if(destroy)
        {
          delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
