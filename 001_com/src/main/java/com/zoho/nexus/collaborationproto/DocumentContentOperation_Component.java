/*
 * Wraps one component of a document content operation as a native message reached through a long
 * handle. Scalar fields pass straight through native getters and setters. Nested messages (value,
 * custom, databaseTable) are handled recursively with their own conversion methods. The text and
 * associated arrays go through protobuf_array helper objects. WrapJObjectToCpp builds a new native
 * instance from the public Java fields, and NXPopulateCPPToJObject copies the native state back
 * into those fields. NXPopulateCPPToJObject optionally deletes the native instance and leaves the
 * handle at 0, after which getters and setters run against handle 0.
 */
package com.zoho.nexus.collaborationproto;

import com.zoho.nexus.customproto.Custom;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentContentOperation_Component extends Message{

    /**
     * Adopts an existing native instance by its handle; nothing is allocated.
     */
    public DocumentContentOperation_Component(NXDatatype msg) {
        super();cppHandle = msg.getcppHandle();super.setcppHandle(cppHandle);    }

    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    /**
     * Java-side copies of the fields: NXPopulateCPPToJObject fills them and WrapJObjectToCpp
     * consumes them, while the native getters and setters neither read nor write them.
     */
    public DocumentContentOperation_Component_OperationType opType;
    public String fields;
    public DocumentContentOperation_Component_Value value;
    public DocumentContentOperation_Component_Text text[];
    public DocumentContentOperation_Component_AssociatedTexts associated[];
    public Custom custom;
    /**
     * Because ni and noRender are primitives, they have no unset state on the Java side;
     * WrapJObjectToCpp always writes them, sending 0 and false for a fresh object.
     */
    public int ni;
    public boolean noRender;
    public DatabaseTableOperation databaseTable;
    /**
     * Leaves cppHandle at 0; the object becomes native-backed only through WrapJObjectToCpp.
     */
    public DocumentContentOperation_Component(NXType nx){
        _nxtype = nx;
    }

    public DocumentContentOperation_Component (){
        cppHandle = init_DocumentContentOperation_Component();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }



    private native long init_DocumentContentOperation_Component();



    public DocumentContentOperation_Component_OperationType getopType()
    {
        return DocumentContentOperation_Component_OperationType.getEnumFromOrdinal(native_getopType(cppHandle));
    }
    private native int native_getopType(long cppHandle);

    public String getfields()
    {
        return native_getfields(cppHandle);
    }
    private native String native_getfields(long cppHandle);

    /**
     * Returns null when the native side reports handle 0; otherwise it returns a new wrapper
     * around that handle on each call.
     */
    public DocumentContentOperation_Component_Value getvalue()
    {
        long handle = native_getvalue(cppHandle);
        if(handle==0)
            return null;
        return new DocumentContentOperation_Component_Value(new NXDatatype(handle));
    }
    private native long native_getvalue(long cppHandle);

    public protobuf_array_DocumentContentOperation_Component_Text gettext()
    {
        long handle = native_gettext(cppHandle);
        if(handle==0)
            return null;
        return new protobuf_array_DocumentContentOperation_Component_Text(new NXDatatype(handle));
    }
    private native long native_gettext(long cppHandle);

    public protobuf_array_DocumentContentOperation_Component_AssociatedTexts getassociated()
    {
        long handle = native_getassociated(cppHandle);
        if(handle==0)
            return null;
        return new protobuf_array_DocumentContentOperation_Component_AssociatedTexts(new NXDatatype(handle));
    }
    private native long native_getassociated(long cppHandle);

    public Custom getcustom()
    {
        long handle = native_getcustom(cppHandle);
        if(handle==0)
            return null;
        return new Custom(new NXDatatype(handle));
    }
    private native long native_getcustom(long cppHandle);

    public int getni()
    {
        return native_getni(cppHandle);
    }
    private native int native_getni(long cppHandle);

    public boolean getnoRender()
    {
        return native_getnoRender(cppHandle);
    }
    private native boolean native_getnoRender(long cppHandle);

    public DatabaseTableOperation getdatabaseTable()
    {
        long handle = native_getdatabaseTable(cppHandle);
        if(handle==0)
            return null;
        return new DatabaseTableOperation(new NXDatatype(handle));
    }
    private native long native_getdatabaseTable(long cppHandle);


    public void setopType(DocumentContentOperation_Component_OperationType opType)
    {
        native_setopType(cppHandle, opType.ordinal());
    }
    private native void native_setopType(long cppHandle, int opType);

    public void setfields(String fields)
    {
        native_setfields(cppHandle, fields);
    }
    private native void native_setfields(long cppHandle, String fields);

    /**
     * A null value is sent as handle 0. A value built in Java must already have a native instance,
     * so WrapJObjectToCpp has to run on it first.
     */
    public void setvalue(DocumentContentOperation_Component_Value value)
    {
        long handle = 0;
        if(value!=null)
            handle = value.getcppHandle();
        native_setvalue(cppHandle, handle);
    }
    private native void native_setvalue(long cppHandle, long value);

    public void settext(protobuf_array_DocumentContentOperation_Component_Text text)
    {
        long handle = 0;
        if(text!=null)
            handle = text.getcppHandle();
        native_settext(cppHandle, handle);
    }
    private native void native_settext(long cppHandle, long text);

    public void setassociated(protobuf_array_DocumentContentOperation_Component_AssociatedTexts associated)
    {
        long handle = 0;
        if(associated!=null)
            handle = associated.getcppHandle();
        native_setassociated(cppHandle, handle);
    }
    private native void native_setassociated(long cppHandle, long associated);

    public void setcustom(Custom custom)
    {
        long handle = 0;
        if(custom!=null)
            handle = custom.getcppHandle();
        native_setcustom(cppHandle, handle);
    }
    private native void native_setcustom(long cppHandle, long custom);

    public void setni(int ni)
    {
        native_setni(cppHandle, ni);
    }
    private native void native_setni(long cppHandle, int ni);

    public void setnoRender(boolean noRender)
    {
        native_setnoRender(cppHandle, noRender);
    }
    private native void native_setnoRender(long cppHandle, boolean noRender);

    public void setdatabaseTable(DatabaseTableOperation databaseTable)
    {
        long handle = 0;
        if(databaseTable!=null)
            handle = databaseTable.getcppHandle();
        native_setdatabaseTable(cppHandle, handle);
    }
    private native void native_setdatabaseTable(long cppHandle, long databaseTable);


    public void CopyFrom(DocumentContentOperation_Component obj)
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
     * Presence checks exist only for the singular fields; the array fields text and associated
     * have none.
     */
    public boolean has_optype()
    {
        return native_has_optype(cppHandle);
    }
    private native boolean native_has_optype(long cppHandle);

    public boolean has_fields()
    {
        return native_has_fields(cppHandle);
    }
    private native boolean native_has_fields(long cppHandle);

    public boolean has_value()
    {
        return native_has_value(cppHandle);
    }
    private native boolean native_has_value(long cppHandle);

    public boolean has_custom()
    {
        return native_has_custom(cppHandle);
    }
    private native boolean native_has_custom(long cppHandle);

    public boolean has_ni()
    {
        return native_has_ni(cppHandle);
    }
    private native boolean native_has_ni(long cppHandle);

    public boolean has_norender()
    {
        return native_has_norender(cppHandle);
    }
    private native boolean native_has_norender(long cppHandle);

    public boolean has_databasetable()
    {
        return native_has_databasetable(cppHandle);
    }
    private native boolean native_has_databasetable(long cppHandle);

    /**
     * Calls only the native delete; cppHandle keeps its old value here.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp()
    {
        // Starts from a freshly allocated native instance, then copies in each field; null
        // reference fields are skipped and stay as the native side initialized them.
        _nxtype = NXType.PTR;cppHandle=init_DocumentContentOperation_Component();
        if(opType!=null){
            setopType(opType);
        }
        if(fields!=null){
            setfields(fields);
        }
        // The nested message is wrapped before setvalue because setvalue reads its handle. A Value
        // built with the NXType constructor has handle 0 until it is wrapped, so without this step
        // setvalue would pass 0.
        if(value!=null){
            value.WrapJObjectToCpp();
            setvalue(value);
        }
        if(text!=null){
            // The Java array is converted into a native array object, and that object's handle is
            // attached to this message.
            protobuf_array_DocumentContentOperation_Component_Text _text = new protobuf_array_DocumentContentOperation_Component_Text();
            _text.nxJavaArrayToCPPObject(text);
            settext(_text);
        }
        if(associated!=null){
            protobuf_array_DocumentContentOperation_Component_AssociatedTexts _associated = new protobuf_array_DocumentContentOperation_Component_AssociatedTexts();
            _associated.nxJavaArrayToCPPObject(associated);
            setassociated(_associated);
        }
        if(custom!=null){
            custom.WrapJObjectToCpp();
            setcustom(custom);
        }
        // Written unconditionally, since primitives cannot be null.
        setni(ni);
        setnoRender(noRender);
        if(databaseTable!=null){
            databaseTable.WrapJObjectToCpp();
            setdatabaseTable(databaseTable);
        }
    }
    public void NXPopulateCPPToJObject(boolean valueheap)
    {
        opType  = getopType();
        fields  = getfields();
        // A nested message is read only when has_* reports it present; otherwise the Java field
        // keeps whatever it held before.
        if(has_value()){
            value = getvalue();
            // Passing false keeps the nested populate from calling its own delete; only this
            // object's delete runs, and only when valueheap is true.
            value.NXPopulateCPPToJObject(false);
        }
        text = gettext().nxCPPObjectToJavaArray(false);
        associated = getassociated().nxCPPObjectToJavaArray(false);
        if(has_custom()){
            custom = getcustom();
            custom.NXPopulateCPPToJObject(false);
        }
        ni     = getni();
        noRender  = getnoRender();
        if(has_databasetable()){
            databaseTable  = getdatabaseTable();
            databaseTable.NXPopulateCPPToJObject(false);
        }
        // Runs only after every field has been read, because the getters above need the live
        // handle.
        if(valueheap)
            delete();
        // From here the object is a plain value holder with handle 0; WrapJObjectToCpp gives it a
        // new native instance.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
