/*
 * Mirrors a native message through JNI. The object holds a long handle to a native instance, and
 * every getter and setter passes that handle to a native method. The public fields component and
 * type are a plain Java copy that only the two conversion methods use. WrapJObjectToCpp allocates
 * a fresh native instance and pushes the fields into it. NXPopulateCPPToJObject reads them back,
 * optionally frees the native instance and sets the handle to 0.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentContentOperation extends Message{

    /**
     * Adopts an existing native instance by its handle without allocating one, and sets both
     * handle copies, here and in Message.
     */
    public DocumentContentOperation(NXDatatype msg) {
        super();cppHandle = msg.getcppHandle();super.setcppHandle(cppHandle);    }

    /**
     * Handle of the backing native instance; 0 after NXPopulateCPPToJObject or when built with the
     * NXType constructor.
     */
    private long cppHandle;
    /**
     * PTR while the object is backed by a native instance; NXPopulateCPPToJObject switches it to
     * VALUE.
     */
    private NXType _nxtype = NXType.PTR;
    public DocumentContentOperation_Component component[];
    public DocumentContentOperation_DocumentContentOperationType type;
    /**
     * Allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp gives the object a native
     * instance.
     */
    public DocumentContentOperation(NXType nx){
        _nxtype = nx;
    }

    public DocumentContentOperation (){
        cppHandle = init_DocumentContentOperation();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    /**
     * Updates the superclass copy too, so both handles always agree after this call.
     */
    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }



    private native long init_DocumentContentOperation();



    /**
     * A 0 handle from the native side yields null; otherwise each call builds a new array wrapper
     * on the returned handle.
     */
    public protobuf_array_DocumentContentOperation_Component getcomponent()
    {
        long handle = native_getcomponent(cppHandle);
        if(handle==0)
            return null;
        return new protobuf_array_DocumentContentOperation_Component(new NXDatatype(handle));
    }
    private native long native_getcomponent(long cppHandle);

    public DocumentContentOperation_DocumentContentOperationType gettype()
    {
        // The native int is matched against the values each constant loaded at class
        // initialization; no match gives null.
        return DocumentContentOperation_DocumentContentOperationType.getEnumFromOrdinal(native_gettype(cppHandle));
    }
    private native int native_gettype(long cppHandle);


    /**
     * A null argument is sent to the native side as handle 0.
     */
    public void setcomponent(protobuf_array_DocumentContentOperation_Component component)
    {
        long handle = 0;
        if(component!=null)
            handle = component.getcppHandle();
        native_setcomponent(cppHandle, handle);
    }
    private native void native_setcomponent(long cppHandle, long component);

    public void settype(DocumentContentOperation_DocumentContentOperationType type)
    {
        // type must be non-null, because getOrdinal is called on it; the native side receives the
        // value the enum loaded, not its declaration position.
        native_settype(cppHandle, type.getOrdinal());
    }
    private native void native_settype(long cppHandle, int type);


    public void CopyFrom(DocumentContentOperation obj)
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


    public boolean has_type()
    {
        return native_has_type(cppHandle);
    }
    private native boolean native_has_type(long cppHandle);

    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;cppHandle=init_DocumentContentOperation();
        if(component!=null){
            protobuf_array_DocumentContentOperation_Component _component = new protobuf_array_DocumentContentOperation_Component();
            _component.nxJavaArrayToCPPObject(component);
            setcomponent(_component);
        }
        if(type!=null){
            settype(type);
        }
    }
    public void NXPopulateCPPToJObject(boolean valueheap)
    {
        component = getcomponent().nxCPPObjectToJavaArray(false);
        type  = gettype();
        // All reads above must come first because the getters need the live handle; delete runs
        // only when valueheap is true.
        if(valueheap)
            delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
