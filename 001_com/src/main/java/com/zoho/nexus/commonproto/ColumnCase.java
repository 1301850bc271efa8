package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ColumnCase extends Message
{
    /**
     * Address of the native object that every native call here receives; it is 0 after
     * NXPopulateCPPToJObject, and with the NXType constructor until a handle is assigned.
     */
    private long cppHandle;
    
    private NXType _nxtype;
    
    public ColumnCase(NXDatatype datatype)
    {
    	_nxtype = NXType.PTR;
         cppHandle = datatype.getcppHandle();
         super.setcppHandle(cppHandle);
    }
    
    /**
     * Only records the type tag; no native object is created, so cppHandle stays 0 until
     * setcppHandle or WrapJObjectToCpp assigns one.
     */
    public ColumnCase(NXType _nxType)
    {
    	_nxtype = _nxType;
    }
    
    public ColumnCase()
    {
    	_nxtype = NXType.PTR;
        cppHandle = init_ColumnCase();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle()
    {
        return cppHandle;
    }
    
    /**
     * Sets the superclass copy and the local field together; the native calls in this class read
     * only the local field.
     */
    public void setcppHandle(long _cppHandle)
    {
    	super.setcppHandle(_cppHandle);
        cppHandle = _cppHandle;
    }
    
    private native long init_ColumnCase();
    
    public ColumnCase_CaseType gettype()
    {
    	int value = native_gettype(cppHandle);
    	// Returns null when the native integer matches no ColumnCase_CaseType constant.
    	return ColumnCase_CaseType.getEnumFromOrdinal(value);
    }

    private native int native_gettype(long nativeObject);
    
    public protobuf_array_ColumnCase_WhenThenCase getwhenThenCase()
    {
    	long _handle = native_getwhenThenCase(cppHandle);
    	// A handle of 0 means the native side returned no list, so null is returned instead of a
    	// wrapper over address 0.
    	if (_handle == 0)
    		return null;
        NXDatatype _datatype = new NXDatatype(_handle);
        protobuf_array_ColumnCase_WhenThenCase _returnvalue = new protobuf_array_ColumnCase_WhenThenCase(_datatype);
        return _returnvalue;
    }
    
    private native long native_getwhenThenCase(long nativeObject);
    
    public ColumnCase_ElseCase getelseCase()
    {
    	long _handle = native_getelseCase(cppHandle);
    	if (_handle == 0)
    		return null;
        NXDatatype _datatype = new NXDatatype(_handle);
        ColumnCase_ElseCase _returnvalue = new ColumnCase_ElseCase(_datatype);
        return _returnvalue;
    }
    
    private native long native_getelseCase(long nativeObject);
    
    public void settype(ColumnCase_CaseType _value)
    {
    	native_settype(cppHandle, _value.getOrdinal());
    }
    
    private native void native_settype(long nativeObject, int _value);
    
    public void setwhenThenCase(protobuf_array_ColumnCase_WhenThenCase _value)
    {
    	// A null argument reaches native code as handle 0.
    	long _cpphandle = 0;
    	if(_value != null)
    	{
    		_cpphandle = _value.getcppHandle();
    	}
    	native_setwhenThenCase(cppHandle, _cpphandle);
    }
    
    private native void native_setwhenThenCase(long nativeObject, long _cppHandle);
    
    public void setelseCase(ColumnCase_ElseCase _value)
    {
    	long _cpphandle = 0;
    	if(_value != null)
    	{
    		_cpphandle = _value.getcppHandle();
    	}
    	native_setelseCase(cppHandle, _cpphandle);
    }
    
    private native void native_setelseCase(long nativeObject, long _cppHandle);
    
    public void CopyFrom(ColumnCase _value)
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
    
    public boolean has_type()
    {
    	return native_has_type(cppHandle);
    }
    
    private native boolean native_has_type(long nativeObject);
    
    public boolean has_elsecase()
    {
    	return native_has_elsecase(cppHandle);
    }
    
    private native boolean native_has_elsecase(long nativeObject);
    
    public void delete()
    {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long nativeObject);
    
    public ColumnCase_CaseType type;
	public ColumnCase_WhenThenCase[] whenThenCase;
	public ColumnCase_ElseCase elseCase;

    public void WrapJObjectToCpp()
    {
    	_nxtype = NXType.PTR;
    	// Each call allocates a new native object and overwrites cppHandle; an object held earlier
    	// is not deleted here.
    	cppHandle = init_ColumnCase();

    	if (type != null)
    	{
    		settype(type);
    	}

    	if (whenThenCase != null)
    	{
    		// The Java array is first turned into a new native list, and only that list's handle
    		// is attached to this object.
    		protobuf_array_ColumnCase_WhenThenCase _whenThenCase_cpp = new protobuf_array_ColumnCase_WhenThenCase();
    		_whenThenCase_cpp.nxJavaArrayToCPPObject(whenThenCase);
    		setwhenThenCase(_whenThenCase_cpp);
    	}

    	if (elseCase != null)
    	{
    		// The child is wrapped before the setter because setelseCase reads the child's
    		// getcppHandle, which is 0 once that child has been populated.
    		elseCase.WrapJObjectToCpp();
    		setelseCase(elseCase);
    	}

    }

    public void NXPopulateCPPToJObject(boolean _deleteAfter)
    {
    	// type and whenThenCase are read without a presence check, while elseCase is read only
    	// when has_elsecase reports it set.
    	type = gettype();

    	if (whenThenCase !=  null)
    	{
    		whenThenCase = getwhenThenCase().nxCPPObjectToJavaArray(false);
    	}
    	else
    	{
    		whenThenCase = getwhenThenCase().nxCPPObjectToJavaArray(false);
    	}

    	if (has_elsecase())
    	{
    		if (elseCase !=  null)
    		{
    			elseCase = getelseCase();
    			// Children get false, so when _deleteAfter is true only this object's
    			// native_delete is called.
    			elseCase.NXPopulateCPPToJObject(false);
    		}
    		else
    		{
    			elseCase = getelseCase();
    			elseCase.NXPopulateCPPToJObject(false);
    		}
    	}


    	if(_deleteAfter)
    	{
    		delete();
    	}
    	// cppHandle is cleared whether or not delete ran, so the object now holds only Java values
    	// and needs WrapJObjectToCpp before any native-backed call.
    	_nxtype = NXType.VALUE;
    	cppHandle = 0;
    }
}
