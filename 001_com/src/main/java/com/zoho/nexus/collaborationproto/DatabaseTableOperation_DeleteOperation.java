/*
 * Mirrors a delete operation: an enum naming what it acts on, plus lists of table ids, column
 * deletions and row deletions, stored either in a native object or in the public Java fields.
 * Repeated fields cross the boundary as native array wrappers. The getters wrap the array handle
 * returned by native code, and the setters pass an array wrapper's handle, or 0 for null.
 * WrapJObjectToCpp builds a new native object and fills it from the Java arrays through temporary
 * array wrappers. NXPopulateCPPToJObject converts the native arrays back into Java arrays before
 * dropping the handle.
 */
package com.zoho.nexus.collaborationproto;

import com.zoho.nexus.commonproto.DatabaseField_DataOperatedOn;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

/**
 * Class representation for protocol DeleteOperation in DatabaseTableOperation
 */

public class DatabaseTableOperation_DeleteOperation extends Message
{
    private native long init_DatabaseTableOperation_DeleteOperation();

    private NXType _nxtype = NXType.PTR;
    private long cppHandle;
    public DatabaseField_DataOperatedOn operatedOn;
    /**
     * Java-side copies of the repeated fields, used only by WrapJObjectToCpp and
     * NXPopulateCPPToJObject; null means the field is skipped when wrapping.
     */
    public String[] tableIds;
    public DatabaseTableOperation_DeleteOperation_DeleteTableColumn[] tableColumns;
    public DatabaseTableOperation_DeleteOperation_DeleteTableRow[] tableRows;

    public DatabaseTableOperation_DeleteOperation(NXDatatype cppObj)
    {
        cppHandle = cppObj.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    public DatabaseTableOperation_DeleteOperation(NXType _type)
    {
        _nxtype = _type;
    }

    public DatabaseTableOperation_DeleteOperation()
    {
        cppHandle = init_DatabaseTableOperation_DeleteOperation();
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

    public DatabaseField_DataOperatedOn getoperatedOn()
    {
        return DatabaseField_DataOperatedOn.getEnumFromOrdinal(native_getoperatedOn(this.cppHandle));
    }

    private native int native_getoperatedOn(long obj);

    public RepeatedField_string gettableIds()
    {
        // Returns null for handle 0; otherwise wraps the returned array handle in a
        // RepeatedField_string.
        long ret_cpp = native_gettableIds(this.cppHandle);
        if (ret_cpp == 0) {
            return null;
        }

        NXDatatype ret_cpp2 = new NXDatatype(ret_cpp);
        RepeatedField_string ret = new RepeatedField_string(ret_cpp2);

        return ret;
    }

    private native long native_gettableIds(long obj);

    
    public protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn gettableColumns()
    {
        long ret_cpp = native_gettableColumns(this.cppHandle);
        if (ret_cpp == 0) {
            return null;
        }

        NXDatatype ret_cpp2 = new NXDatatype(ret_cpp);
        protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn ret = new protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn(ret_cpp2);

        return ret;
    }

    private native long native_gettableColumns(long obj);

    
    public protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow gettableRows()
    {
        long ret_cpp = native_gettableRows(this.cppHandle);
        if (ret_cpp == 0) {
            return null;
        }

        NXDatatype ret_cpp2 = new NXDatatype(ret_cpp);
        protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow ret = new protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow(ret_cpp2);

        return ret;
    }

    private native long native_gettableRows(long obj);

    
    public void setoperatedOn(DatabaseField_DataOperatedOn val)
    {
        // Stores the enum's ordinal, so null throws NullPointerException; the first constant is
        // sent as 0.
        native_setoperatedOn(this.cppHandle,val.ordinal());
    }
    
    private native void native_setoperatedOn(long obj,int val);

    
    public void settableIds(RepeatedField_string val)
    {
        long val_cpp = 0l;
        if (val != null) {
            val_cpp = val.getcppHandle();
        }
        native_settableIds(this.cppHandle, val_cpp);
    }
    
    private native void native_settableIds(long obj,long val);    
    

    public void settableColumns(protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn val)
    {
        long val_cpp = 0l;
        if (val != null) {
            val_cpp = val.getcppHandle();
        }
        native_settableColumns(this.cppHandle, val_cpp);
    }
    
    private native void native_settableColumns(long obj,long val);
    

    public void settableRows(protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow val)
    {
        long val_cpp = 0l;
        if (val != null) {
            val_cpp = val.getcppHandle();
        }
        native_settableRows(this.cppHandle, val_cpp);
    }
    
    private native void native_settableRows(long obj,long val);

    public void CopyFrom(DatabaseTableOperation_DeleteOperation proto)
    {
        // A null source is passed as handle 0; the copy itself is made by native code between the
        // two handles.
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

    /**
     * operatedOn is the only field in this class with a has_ check; the repeated fields expose
     * none.
     */
    public boolean has_operatedon()
    {
        return native_has_operatedon(this.cppHandle);
    }
    
    private native boolean native_has_operatedon(long obj1);

    
    public void delete()
    {
        native_delete(this.cppHandle);
    }
    
    private native void native_delete(long obj);

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        // The new native object is assigned directly to cppHandle, so the Message superclass
        // handle is not updated and any earlier cppHandle is not freed here.
        this.cppHandle = this.init_DatabaseTableOperation_DeleteOperation();
        if(this.operatedOn != null)
        {
            this.setoperatedOn(this.operatedOn);
        }
        // Each non-null Java array is pushed into a new native array wrapper, whose handle the
        // setter passes on. A zero-length array still reaches the setter, while null skips the
        // field entirely.
        if(this.tableIds != null)
        {
            RepeatedField_string val = new RepeatedField_string();
            val.nxJavaArrayToCPPObject(this.tableIds);
            this.settableIds(val);
        }

        if(this.tableColumns != null)
        {
            protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn val = new protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableColumn();
            val.nxJavaArrayToCPPObject(this.tableColumns);
            this.settableColumns(val);
        }
        if(this.tableRows != null)
        {
            protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow val = new protobuf_array_DatabaseTableOperation_DeleteOperation_DeleteTableRow();
            val.nxJavaArrayToCPPObject(this.tableRows);
            this.settableRows(val);
        }
        
    }

    public void NXPopulateCPPToJObject(boolean deleteCppObject)
    {
        // operatedOn is read without checking has_operatedon. The three repeated getters are
        // dereferenced directly, so each must return a non-null array wrapper here.
        this.operatedOn = this.getoperatedOn();
        // Arrays are converted with false, so this step does not delete the native array objects
        // themselves.
        this.tableIds = this.gettableIds().nxCPPObjectToJavaArray(false);
        this.tableColumns = this.gettableColumns().nxCPPObjectToJavaArray(false);
        this.tableRows = this.gettableRows().nxCPPObjectToJavaArray(false);
        
        if (deleteCppObject)
            this.delete();
        // The handle is cleared whether or not delete ran, so later getter calls pass 0 rather
        // than a possibly freed address.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
