/*
 * Mirrors one column deletion: a table id string plus a list of column identifiers, held either in
 * a native object or in the public fields tableId and columns. The string goes to and from native
 * code directly, while the column list travels as a protobuf_array_ColumnIdentifier whose handle
 * is passed or wrapped. WrapJObjectToCpp allocates a new native object and copies the non-null
 * fields into it. NXPopulateCPPToJObject reads them back into the fields and then drops the
 * handle, freeing the native object first when asked.
 */
package com.zoho.nexus.collaborationproto;

import com.zoho.nexus.commonproto.ColumnIdentifier;
import com.zoho.nexus.commonproto.protobuf_array_ColumnIdentifier;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Class representation for protocol DeleteTableColumn in DatabaseTableOperation_DeleteOperation
 */

public class DatabaseTableOperation_DeleteOperation_DeleteTableColumn extends Message
{
    private native long init_DatabaseTableOperation_DeleteOperation_DeleteTableColumn();

    private NXType _nxtype = NXType.PTR;
    private long cppHandle;
    public String tableId;
    public ColumnIdentifier[] columns;

    public DatabaseTableOperation_DeleteOperation_DeleteTableColumn(NXDatatype cppObj)
    {
        cppHandle = cppObj.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    public DatabaseTableOperation_DeleteOperation_DeleteTableColumn(NXType _type)
    {
        _nxtype = _type;
    }

    public DatabaseTableOperation_DeleteOperation_DeleteTableColumn()
    {
        cppHandle = init_DatabaseTableOperation_DeleteOperation_DeleteTableColumn();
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

    public String gettableId()
    {
        return native_gettableId(this.cppHandle);
    }

    private native String native_gettableId(long obj1);

    public protobuf_array_ColumnIdentifier getcolumns()
    {
        // Handle 0 from native code gives null; otherwise the returned array handle is wrapped in
        // a protobuf_array_ColumnIdentifier.
        long ret_cpp = native_getcolumns(this.cppHandle);
        if (ret_cpp == 0) {
            return null;
        }

        NXDatatype ret_cpp2 = new NXDatatype(ret_cpp);
        protobuf_array_ColumnIdentifier ret = new protobuf_array_ColumnIdentifier(ret_cpp2);

        return ret;
    }

    private native long native_getcolumns(long obj);

    
    public void settableId(String val)
    {
        // The String is passed to native code as is, including null; only WrapJObjectToCpp skips a
        // null tableId.
        native_settableId(this.cppHandle, val);
    }
    
    private native void native_settableId(long obj,String val);

    
    public void setcolumns(protobuf_array_ColumnIdentifier val)
    {
        long val_cpp = 0l;
        if (val != null) {
            val_cpp = val.getcppHandle();
        }
        native_setcolumns(this.cppHandle, val_cpp);
    }
    
    private native void native_setcolumns(long obj,long val);

    public void CopyFrom(DatabaseTableOperation_DeleteOperation_DeleteTableColumn obj)
    {
        long objCppHandle = 0l;
        if(obj != null)
        {
            objCppHandle = obj.getcppHandle();
        }
        native_CopyFrom(this.cppHandle,objCppHandle);
    }

    private native void native_CopyFrom(long obj1,long obj2);

    public void Clear()
    {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long obj1);

    public boolean has_tableid()
    {
        return native_has_tableid(this.cppHandle);
    }

    private native boolean native_has_tableid(long obj1);

    public void delete()
    {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long obj);

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        // Assigned directly, bypassing setcppHandle, so the Message superclass keeps its old
        // handle; an earlier cppHandle is not freed here.
        this.cppHandle = this.init_DatabaseTableOperation_DeleteOperation_DeleteTableColumn();
        if(this.tableId != null)
        {
            this.settableId(this.tableId);
        }
        if(this.columns != null)
        {
            // The columns are first pushed into a temporary native array, whose handle setcolumns
            // then passes on; a zero-length array still reaches the setter.
            protobuf_array_ColumnIdentifier val = new protobuf_array_ColumnIdentifier();
            val.nxJavaArrayToCPPObject(this.columns);
            this.setcolumns(val);
        }
        
    }

    public void NXPopulateCPPToJObject(boolean deleteCppObject)
    {
        // tableId is read without checking has_tableid. getcolumns must return non-null here
        // because its result is dereferenced, and the array is converted with false, so this call
        // does not delete the native array.
        this.tableId = this.gettableId();
        this.columns = this.getcolumns().nxCPPObjectToJavaArray(false);
        if (deleteCppObject)
            this.delete();
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
