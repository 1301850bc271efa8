/*
 * Wraps one text entry of a component as a native message reached through a long handle. Each
 * getter and setter passes that handle to a native method, and enum fields cross as the integer
 * values their enums loaded from the native side. The public fields are a Java copy.
 * WrapJObjectToCpp allocates a native instance and writes them in, wrapping a nested value first.
 * NXPopulateCPPToJObject reads every field back, optionally deletes the native instance and leaves
 * the handle at 0.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentContentOperation_Component_Text extends Message{

    /**
     * Adopts an existing native instance by its handle; nothing is allocated.
     */
    public DocumentContentOperation_Component_Text(NXDatatype msg) {
        super();cppHandle = msg.getcppHandle();super.setcppHandle(cppHandle);    }

    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    /**
     * Reuses the component operation type enum rather than a type of its own.
     */
    public DocumentContentOperation_Component_OperationType at;
    /**
     * si and ei are primitives, so WrapJObjectToCpp always writes them; a fresh Java object sends
     * 0 for both.
     */
    public int si;
    public int ei;
    public DocumentContentOperation_Component_Text_UpdateType ut;
    public DocumentContentOperation_Component_Value value;
    public boolean doNotExtendProps;
    /**
     * Leaves cppHandle at 0 until WrapJObjectToCpp allocates a native instance.
     */
    public DocumentContentOperation_Component_Text(NXType nx){
        _nxtype = nx;
    }

    public DocumentContentOperation_Component_Text (){
        cppHandle = init_DocumentContentOperation_Component_Text();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }



    private native long init_DocumentContentOperation_Component_Text();

    public DocumentContentOperation_Component_OperationType getat()
    {
        // A native value that matches no constant becomes null.
        return DocumentContentOperation_Component_OperationType.getEnumFromOrdinal(native_getat(cppHandle));
    }
    private native int native_getat(long cppHandle);

    public int getsi()
    {
        return native_getsi(cppHandle);
    }
    private native int native_getsi(long cppHandle);

    public int getei()
    {
        return native_getei(cppHandle);
    }
    private native int native_getei(long cppHandle);

    public DocumentContentOperation_Component_Text_UpdateType getut()
    {
        return DocumentContentOperation_Component_Text_UpdateType.getEnumFromOrdinal(native_getut(cppHandle));
    }
    private native int native_getut(long cppHandle);

    public DocumentContentOperation_Component_Value getvalue()
    {
        long handle = native_getvalue(cppHandle);
        if(handle==0)
            return null;
        return new DocumentContentOperation_Component_Value(new NXDatatype(handle));
    }
    private native long native_getvalue(long cppHandle);

    public boolean getdoNotExtendProps()
    {
        return native_getdoNotExtendProps(cppHandle);
    }
    private native boolean native_getdoNotExtendProps(long cppHandle);

    /**
     * at must be non-null; the native side receives the value from getOrdinal, not the Java
     * declaration position.
     */
    public void setat(DocumentContentOperation_Component_OperationType at)
    {
        native_setat(cppHandle, at.getOrdinal());
    }
    private native void native_setat(long cppHandle, int at);

    public void setsi(int si)
    {
        native_setsi(cppHandle, si);
    }
    private native void native_setsi(long cppHandle, int si);

    public void setei(int ei)
    {
        native_setei(cppHandle, ei);
    }
    private native void native_setei(long cppHandle, int ei);

    /**
     * ut must be non-null for the same reason; its value comes from the update type enum's loaded
     * values.
     */
    public void setut(DocumentContentOperation_Component_Text_UpdateType ut)
    {
        native_setut(cppHandle, ut.getOrdinal());
    }
    private native void native_setut(long cppHandle, int ut);

    /**
     * A null value is sent as handle 0; a Java-built value needs WrapJObjectToCpp first so that it
     * has a real handle.
     */
    public void setvalue(DocumentContentOperation_Component_Value value)
    {
        long handle = 0;
        if(value!=null)
            handle = value.getcppHandle();
        native_setvalue(cppHandle, handle);
    }
    private native void native_setvalue(long cppHandle, long value);

    public void setdoNotExtendProps(boolean doNotExtendProps)
    {
        native_setdoNotExtendProps(cppHandle, doNotExtendProps);
    }
    private native void native_setdoNotExtendProps(long cppHandle, boolean doNotExtendProps);


    public void CopyFrom(DocumentContentOperation_Component_Text obj)
    {
        long handle = 0;
        if(obj!=null)
            handle = obj.getcppHandle();
        native_CopyFrom(cppHandle, handle);
    }
    private native void native_CopyFrom(long cppHandle, long obj);


    public void Clear()
    {
        native_Clear(cppHandle);
    }
    private native void native_Clear(long cppHandle);


    /**
     * Each field has a presence check, including the primitives si, ei and doNotExtendProps.
     */
    public boolean has_at()
    {
        return native_has_at(cppHandle);
    }
    private native boolean native_has_at(long cppHandle);

    public boolean has_si()
    {
        return native_has_si(cppHandle);
    }
    private native boolean native_has_si(long cppHandle);

    public boolean has_ei()
    {
        return native_has_ei(cppHandle);
    }
    private native boolean native_has_ei(long cppHandle);

    public boolean has_ut()
    {
        return native_has_ut(cppHandle);
    }
    private native boolean native_has_ut(long cppHandle);

    public boolean has_value()
    {
        return native_has_value(cppHandle);
    }
    private native boolean native_has_value(long cppHandle);

    public boolean has_donotextendprops()
    {
        return native_has_donotextendprops(cppHandle);
    }
    private native boolean native_has_donotextendprops(long cppHandle);

    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp()
    {
        // Allocates a new native instance, then copies the fields in; null enum and message fields
        // are skipped.
        _nxtype = NXType.PTR;cppHandle=init_DocumentContentOperation_Component_Text();
        if(at!=null){
            setat(at);
        }
        setsi(si);
        setei(ei);
        if(ut!=null){
            setut(ut);
        }
        if(value!=null){
            // Wrapped before setvalue because setvalue reads the nested handle, which is 0 until
            // wrapping.
            value.WrapJObjectToCpp();
            setvalue(value);
        }
        // Always written, since a boolean cannot be null.
        setdoNotExtendProps(doNotExtendProps);
    }
    public void NXPopulateCPPToJObject(boolean valueheap)
    {
        // at and ut are read without a presence check, so either can become null when its native
        // value matches no constant.
        at  = getat();
        si     = getsi();
        ei     = getei();
        ut  = getut();
        // value is read only when present; passing false keeps the nested populate from deleting
        // its own native instance.
        if(has_value()){
            value = getvalue();
            value.NXPopulateCPPToJObject(false);
        }
        doNotExtendProps  = getdoNotExtendProps();
        // Runs only after every getter above, since they need the live handle.
        if(valueheap)
            delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
