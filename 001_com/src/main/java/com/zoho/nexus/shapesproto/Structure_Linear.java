/*
 * Java wrapper for a native linear-structure message with an enum type and an optional nested
 * stack message, linked by a long handle. Getters wrap returned handles, giving null for 0.
 * Setters send the argument's handle, or 0 for null. WrapJObjectToCpp builds a native object from
 * the public fields, and NXPopulateCPPToJObject copies the native values back before detaching.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Structure_Linear extends Message {
    /**
     * Handle for every native accessor; stays 0 from the NXType constructor until
     * WrapJObjectToCpp, and returns to 0 after NXPopulateCPPToJObject.
     */
    private long cppHandle;
    /**
     * PTR while backed by native data, VALUE after the data has been copied out.
     */
    private NXType _nxtype = NXType.PTR;

    public Structure_Linear_LinearType type;
    public Structure_Linear_Stack stack;

    /**
     * Attaches to an existing native object, as Structure.getlinear does.
     */
    public Structure_Linear(NXDatatype type) {
        cppHandle = type.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    public Structure_Linear(NXType type) {
        _nxtype = type;
    }

    public Structure_Linear()   {
        cppHandle = init_Structure_Linear();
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


    private native long init_Structure_Linear();

    /**
     * A native value that matches no constant is returned as null.
     */
    public Structure_Linear_LinearType gettype()   {
        int ret = native_gettype(cppHandle);
        return Structure_Linear_LinearType.getEnumFromOrdinal(ret);
    }

    private native int native_gettype(long _this);

    /**
     * Returns a new wrapper on each call, or null when native code gives handle 0.
     */
    public Structure_Linear_Stack getstack()   {
        long ret = native_getstack(cppHandle);
        if(ret == 0)
            return null;
        NXDatatype type = new NXDatatype(ret);
        return new Structure_Linear_Stack(type);
    }

    private native long native_getstack(long _this);

    /**
     * Passes the constant's Java ordinal(); null throws NullPointerException, which is why
     * WrapJObjectToCpp checks for it.
     */
    public void settype(Structure_Linear_LinearType type)   {
        native_settype(cppHandle, type.ordinal());
    }

    private native void native_settype(long _this, int type);

    /**
     * A null stack is sent as handle 0.
     */
    public void setstack(Structure_Linear_Stack stack)   {
        long _cppHandle=0;
        if(stack != null)
            _cppHandle = stack.getcppHandle();
        native_setstack(cppHandle, _cppHandle);
    }

    private native void native_setstack(long _this, long stack);

    public void CopyFrom(Structure_Linear from) {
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
    public boolean has_stack()   {
        return native_has_stack(cppHandle);
    }
    private native boolean native_has_stack(long cppHandle);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * The stack is wrapped before setstack so that the setter has a non-zero handle to pass.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_Structure_Linear();

        if(type != null) {
            settype(type);
        }

        if(stack != null)    {
            stack.WrapJObjectToCpp();
            setstack(stack);
        }

    }

    /**
     * Recurses into the stack only when has_stack is true; the nested call passes false, so only
     * this object's delete runs when release is set.
     */
    public void NXPopulateCPPToJObject(boolean release) {
        type = gettype();

        if(has_stack())  {
            stack = getstack();
            stack.NXPopulateCPPToJObject(false);
        }

        if(release)
            delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
