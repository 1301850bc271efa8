/*
 * Java wrapper for a native stack message with a single enum field, linked by a long handle.
 * WrapJObjectToCpp allocates a native object and sets the type when it is present.
 * NXPopulateCPPToJObject reads the type back, optionally deletes the native object and then
 * detaches by setting the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Structure_Linear_Stack extends Message  {
    /**
     * Handle passed to every native accessor; 0 when detached.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public Structure_Linear_Stack_StackType type;

    /**
     * Adopts an existing native object, as Structure_Linear.getstack does.
     */
    public Structure_Linear_Stack(NXDatatype type) {
        cppHandle = type.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    public Structure_Linear_Stack(NXType type) {
        _nxtype = type;
    }

    public Structure_Linear_Stack()   {
        cppHandle = init_Structure_Linear_Stack();
        super.setcppHandle(cppHandle);
    }

    @Override
    public long getcppHandle() {
        return cppHandle;
    }

    @Override
    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }


    private native long init_Structure_Linear_Stack();

    /**
     * An unknown native value maps to null.
     */
    public Structure_Linear_Stack_StackType gettype()   {
        int ret = native_gettype(cppHandle);
        return Structure_Linear_Stack_StackType.getEnumFromOrdinal(ret);
    }

    private native int native_gettype(long _this);

    /**
     * Sends the Java ordinal() of the constant; a null argument throws NullPointerException.
     */
    public void settype(Structure_Linear_Stack_StackType type)   {
        native_settype(cppHandle, type.ordinal());
    }

    private native void native_settype(long _this, int type);

    public void CopyFrom(Structure_Linear_Stack from) {
        long a0 = 0;
        if(from != null)
            a0 = from.getcppHandle();
        native_CopyFrom(cppHandle, a0);
    }
    private native void native_CopyFrom(long cppHandle, long a0);

    public void Clear() {
        native_Clear(cppHandle);
    }
    private native void native_Clear(long cppHandle);

    public boolean has_type()   {
        return native_has_type(cppHandle);
    }
    private native boolean native_has_type(long cppHandle);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_Structure_Linear_Stack();

        if(type != null) {
            settype(type);
        }

    }

    /**
     * Reads the type without checking has_type, so an unset value gives the constant matching the
     * native default; the handle is zeroed whether or not release deleted the native object.
     */
    public void NXPopulateCPPToJObject(boolean release) {
        type = gettype();

        if(release)
            delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
