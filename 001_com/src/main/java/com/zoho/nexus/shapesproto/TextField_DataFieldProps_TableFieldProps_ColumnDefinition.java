/*
 * Wraps a native column definition message that holds two string ids. The strings are read and
 * written directly through native calls on cppHandle. WrapJObjectToCpp copies the non-null public
 * strings into a new native object. NXPopulateCPPToJObject copies both strings back and leaves the
 * object without a native handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextField_DataFieldProps_TableFieldProps_ColumnDefinition extends Message {

    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    // Wraps an existing native object
    public TextField_DataFieldProps_TableFieldProps_ColumnDefinition(NXDatatype ptr){
        cppHandle = ptr.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * No native object is allocated, so cppHandle stays 0 until WrapJObjectToCpp runs.
     */
    public TextField_DataFieldProps_TableFieldProps_ColumnDefinition(NXType type)
    {
        _nxtype = type;
    }

    // Allocates a new native object
    public TextField_DataFieldProps_TableFieldProps_ColumnDefinition(){
        this.cppHandle = this.init_TextField_DataFieldProps_TableFieldProps_ColumnDefinition();
        super.setcppHandle(cppHandle);
    }

    // Public getters and setters
    @Override
    public long getcppHandle ()
    {
        return cppHandle;
    }

    /**
     * Updates both copies of the handle so that Message and this class hold the same address.
     */
    @Override
    public void setcppHandle (long cppHandle)
    {
        super.setcppHandle (cppHandle);
        this.cppHandle = cppHandle;
    }

    // Java-side field values
    public String columnId;
    /**
     * Like columnId, a plain Java copy used only by WrapJObjectToCpp and NXPopulateCPPToJObject.
     * Assigning it changes nothing on the native side.
     */
    public String labelId;

    // c++ calls
    private native long init_TextField_DataFieldProps_TableFieldProps_ColumnDefinition();

    public String getcolumnId ()
    {
        return native_getcolumnId(cppHandle);
    }
    private native String native_getcolumnId (long cppHandle);

    public String getlabelId ()
    {
        return native_getlabelId(cppHandle);
    }
    private native String native_getlabelId (long cppHandle);

    public void setcolumnId(String columnId)
    {
        native_setcolumnId(cppHandle, columnId);
    }
    private native void native_setcolumnId (long cppHandle, String columnId);

    public void setlabelId(String labelId)
    {
        native_setlabelId(cppHandle, labelId);
    }
    private native void native_setlabelId (long cppHandle, String labelId);

    public void CopyFrom(TextField_DataFieldProps_TableFieldProps_ColumnDefinition from)
    {
        long nativeHandle = 0;
        if(from != null)
            nativeHandle = from.getcppHandle();
        native_CopyFrom(cppHandle, nativeHandle);
    }
    private native void native_CopyFrom (long cppHandle, long from);

    public void Clear()
    {
        native_Clear(cppHandle);
    }
    private native void native_Clear (long cppHandle);

    public boolean has_columnid()
    {
        return native_has_columnid(cppHandle);
    }
    private native boolean native_has_columnid (long cppHandle);

    public boolean has_labelid()
    {
        return native_has_labelid(cppHandle);
    }
    private native boolean native_has_labelid (long cppHandle);

    @Override
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete (long cppHandle);

    /**
     * A null string is skipped rather than sent, so a field left null stays unset in the new
     * native object.
     */
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        cppHandle = init_TextField_DataFieldProps_TableFieldProps_ColumnDefinition();

        if(columnId != null)
            setcolumnId(columnId);
        if(labelId != null)
            setlabelId(labelId);
    }

    /**
     * Both ids are read without a has_ check. If requested, delete runs while cppHandle is still
     * valid, and then the handle is cleared and the mode becomes VALUE.
     */
    public void NXPopulateCPPToJObject(boolean delete)
    {
        columnId = getcolumnId();
        labelId = getlabelId();
        if(delete) {
            delete ();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
