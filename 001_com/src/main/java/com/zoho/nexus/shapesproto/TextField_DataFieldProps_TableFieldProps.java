/*
 * Wraps a native table-field properties message that holds a display-type enum and two optional
 * sub-messages, a column definition and a table cell value. Getters, setters and has_ checks all
 * pass cppHandle to native code. WrapJObjectToCpp builds a new native object from the public
 * fields, wrapping each child first. NXPopulateCPPToJObject reads the values back into the fields
 * and then zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextField_DataFieldProps_TableFieldProps extends Message {

    /**
     * Zero when built through the NXType constructor or after NXPopulateCPPToJObject. Native calls
     * need a live address here.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    // Wraps an existing native object
    public TextField_DataFieldProps_TableFieldProps(NXDatatype ptr){
        cppHandle = ptr.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Leaves cppHandle at 0 and records only the mode, for objects that will be filled through
     * their fields and then wrapped.
     */
    public TextField_DataFieldProps_TableFieldProps(NXType type)
    {
        _nxtype = type;
    }

    // Allocates a new native object
    public TextField_DataFieldProps_TableFieldProps(){
        this.cppHandle = this.init_TextField_DataFieldProps_TableFieldProps();
        super.setcppHandle(cppHandle);
    }

    // Public getters and setters
    @Override
    public long getcppHandle ()
    {
        return cppHandle;
    }

    @Override
    public void setcppHandle (long cppHandle)
    {
        super.setcppHandle (cppHandle);
        this.cppHandle = cppHandle;
    }

    // Java-side field values
    public TextField_DataFieldProps_TableFieldProps_ColumnDisplayType type;
    public TextField_DataFieldProps_TableFieldProps_ColumnDefinition columnDefinition;
    public TextField_DataFieldProps_TableFieldProps_TableCellValue tableCell;

    // c++ calls
    private native long init_TextField_DataFieldProps_TableFieldProps();

    /**
     * Decodes through getEnumFromOrdinal, which compares against the values loaded from native
     * code and gives null when none match.
     */
    public TextField_DataFieldProps_TableFieldProps_ColumnDisplayType gettype ()
    {
        return TextField_DataFieldProps_TableFieldProps_ColumnDisplayType.getEnumFromOrdinal(native_gettype(cppHandle));
    }
    private native int native_gettype (long cppHandle);

    /**
     * Each call returns a new wrapper over the native address. An address of 0 means the column
     * definition is absent and yields null, and gettableCell behaves the same way.
     */
    public TextField_DataFieldProps_TableFieldProps_ColumnDefinition getcolumnDefinition ()
    {
        long nativeHandle = native_getcolumnDefinition(cppHandle);
        if(nativeHandle == 0) return null;

        NXDatatype ptr = new NXDatatype (nativeHandle);
        TextField_DataFieldProps_TableFieldProps_ColumnDefinition temp = new TextField_DataFieldProps_TableFieldProps_ColumnDefinition (ptr);
        return temp;
    }
    private native long native_getcolumnDefinition (long cppHandle);

    public TextField_DataFieldProps_TableFieldProps_TableCellValue gettableCell ()
    {
        long nativeHandle = native_gettableCell(cppHandle);
        if(nativeHandle == 0) return null;

        NXDatatype ptr = new NXDatatype (nativeHandle);
        TextField_DataFieldProps_TableFieldProps_TableCellValue temp = new TextField_DataFieldProps_TableFieldProps_TableCellValue (ptr);
        return temp;
    }
    private native long native_gettableCell (long cppHandle);

    /**
     * Sends ordinal(), the declaration position: UNKNOWN_COLUMN_TYPE 0, COLUMN_DEFINITION 1,
     * CELL_VALUE 2. type must be non-null.
     */
    public void settype(TextField_DataFieldProps_TableFieldProps_ColumnDisplayType type)
    {
        native_settype(cppHandle, type.ordinal());
    }
    private native void native_settype (long cppHandle, int type);

    public void setcolumnDefinition(TextField_DataFieldProps_TableFieldProps_ColumnDefinition columnDefinition)
    {
        long nativeHandle = 0;
        if(columnDefinition != null)
            nativeHandle = columnDefinition.getcppHandle();
        native_setcolumnDefinition(cppHandle, nativeHandle);
    }
    private native void native_setcolumnDefinition (long cppHandle, long columnDefinition);

    /**
     * A null cell value is sent as handle 0, as in setcolumnDefinition and CopyFrom.
     */
    public void settableCell(TextField_DataFieldProps_TableFieldProps_TableCellValue tableCell)
    {
        long nativeHandle = 0;
        if(tableCell != null)
            nativeHandle = tableCell.getcppHandle();
        native_settableCell(cppHandle, nativeHandle);
    }
    private native void native_settableCell (long cppHandle, long tableCell);

    public void CopyFrom(TextField_DataFieldProps_TableFieldProps from)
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

    public boolean has_type()
    {
        return native_has_type(cppHandle);
    }
    private native boolean native_has_type (long cppHandle);

    public boolean has_columndefinition()
    {
        return native_has_columndefinition(cppHandle);
    }
    private native boolean native_has_columndefinition (long cppHandle);

    public boolean has_tablecell()
    {
        return native_has_tablecell(cppHandle);
    }
    private native boolean native_has_tablecell (long cppHandle);

    @Override
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete (long cppHandle);

    /**
     * Allocates a fresh native object and sets type only if it is non-null. Each child is wrapped
     * before its setter, so the setter passes the child's new handle.
     */
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        cppHandle = init_TextField_DataFieldProps_TableFieldProps();

        if(type != null)
            settype(type);
        if(columnDefinition != null) {
            columnDefinition.WrapJObjectToCpp();
            setcolumnDefinition(columnDefinition);
        }
        if(tableCell != null) {
            tableCell.WrapJObjectToCpp();
            settableCell(tableCell);
        }
    }

    /**
     * Reads type always, and each child only when its has_ check is true, populating children with
     * false. If requested, delete runs before cppHandle is zeroed and the mode is set to VALUE.
     */
    public void NXPopulateCPPToJObject(boolean delete)
    {
        type = gettype();
        if(this.has_columndefinition()) {
            columnDefinition = getcolumnDefinition();
            columnDefinition.NXPopulateCPPToJObject(false);
        }
        if(this.has_tablecell()) {
            tableCell = gettableCell();
            tableCell.NXPopulateCPPToJObject(false);
        }
        if(delete) {
            delete ();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
