package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ColumnIdentifier extends Message
{
    /**
     * Native address used by every native call; 0 once populated or when built from an NXType.
     */
    private long cppHandle;
    
    private NXType _nxtype;
    
    public ColumnIdentifier(NXDatatype datatype)
    {
    	_nxtype = NXType.PTR;
         cppHandle = datatype.getcppHandle();
         super.setcppHandle(cppHandle);
    }
    
    /**
     * No native object is created, so cppHandle remains 0.
     */
    public ColumnIdentifier(NXType _nxType)
    {
    	_nxtype = _nxType;
    }
    
    public ColumnIdentifier()
    {
    	_nxtype = NXType.PTR;
        cppHandle = init_ColumnIdentifier();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle()
    {
        return cppHandle;
    }
    
    public void setcppHandle(long _cppHandle)
    {
    	super.setcppHandle(_cppHandle);
        cppHandle = _cppHandle;
    }
    
    private native long init_ColumnIdentifier();
    
    public String getcolumnId()
    {
    	// The string comes back exactly as the native method returns it.
    	String _string_cpp = native_getcolumnId(cppHandle);
    	return _string_cpp;
    }
    
    private native String native_getcolumnId(long nativeObject);
    
    public String gettableId()
    {
    	String _string_cpp = native_gettableId(cppHandle);
    	return _string_cpp;
    }
    
    private native String native_gettableId(long nativeObject);
    
    public ColumnIdentifier_JSONColumn getjsonColumn()
    {
    	long _handle = native_getjsonColumn(cppHandle);
    	// A zero handle means there is no native JSON column, so null is returned.
    	if (_handle == 0)
    		return null;
        NXDatatype _datatype = new NXDatatype(_handle);
        ColumnIdentifier_JSONColumn _returnvalue = new ColumnIdentifier_JSONColumn(_datatype);
        return _returnvalue;
    }
    
    private native long native_getjsonColumn(long nativeObject);
    
    public void setcolumnId(String _value)
    {
    	// The Java string is passed as is; this wrapper does no null or empty check.
    	native_setcolumnId(cppHandle, _value);
    }
    
    private native void native_setcolumnId(long nativeObject, String _value);
    
    public void settableId(String _value)
    {
    	native_settableId(cppHandle, _value);
    }
    
    private native void native_settableId(long nativeObject, String _value);
    
    public void setjsonColumn(ColumnIdentifier_JSONColumn _value)
    {
    	long _cpphandle = 0;
    	if(_value != null)
    	{
    		_cpphandle = _value.getcppHandle();
    	}
    	native_setjsonColumn(cppHandle, _cpphandle);
    }
    
    private native void native_setjsonColumn(long nativeObject, long _cppHandle);
    
    public void CopyFrom(ColumnIdentifier _value)
    {
    	long _cpphandle = 0;
    	if(_value != null)
    	{
    		_cpphandle = _value.getcppHandle();
    	}
    	native_CopyFrom(cppHandle, _cpphandle);
    }
    
    private native void native_CopyFrom(long nativeObject, long _cppHandle);
    
    public void Clear()
    {
    	native_Clear(cppHandle);
    }
    
    private native void native_Clear(long nativeObject);
    
    public boolean has_columnid()
    {
    	return native_has_columnid(cppHandle);
    }
    
    private native boolean native_has_columnid(long nativeObject);
    
    public boolean has_tableid()
    {
    	return native_has_tableid(cppHandle);
    }
    
    private native boolean native_has_tableid(long nativeObject);
    
    public boolean has_jsoncolumn()
    {
    	return native_has_jsoncolumn(cppHandle);
    }
    
    private native boolean native_has_jsoncolumn(long nativeObject);
    
    public void delete()
    {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long nativeObject);
    
	public String columnId;
	public String tableId;
	public ColumnIdentifier_JSONColumn jsonColumn;

    public void WrapJObjectToCpp()
    {
    	_nxtype = NXType.PTR;
    	// A new native object is allocated on every call; an object held earlier is not deleted
    	// here.
    	cppHandle = init_ColumnIdentifier();

    	// Null string fields are skipped, so the matching native fields are not set by this call.
    	if (columnId != null)
    	{
    		setcolumnId(columnId);
    	}

    	if (tableId != null)
    	{
    		settableId(tableId);
    	}

    	if (jsonColumn != null)
    	{
    		// jsonColumn is wrapped first so that setjsonColumn reads its new native handle.
    		jsonColumn.WrapJObjectToCpp();
    		setjsonColumn(jsonColumn);
    	}

    }

    public void NXPopulateCPPToJObject(boolean _deleteAfter)
    {
    	// Both strings are read without a has_ check and overwrite the Java fields.
    	columnId = getcolumnId();

    	tableId = gettableId();

    	// jsonColumn is read only when native code reports it present; otherwise the Java field
    	// keeps its value.
    	if (has_jsoncolumn())
    	{
    		if (jsonColumn !=  null)
    		{
    			jsonColumn = getjsonColumn();
    			// Populated with false so the child is not deleted on its own.
    			jsonColumn.NXPopulateCPPToJObject(false);
    		}
    		else
    		{
    			jsonColumn = getjsonColumn();
    			jsonColumn.NXPopulateCPPToJObject(false);
    		}
    	}


    	if(_deleteAfter)
    	{
    		delete();
    	}
    	// cppHandle is cleared whether or not delete ran, leaving a plain Java value that must be
    	// wrapped again before native use.
    	_nxtype = NXType.VALUE;
    	cppHandle = 0;
    }
}
