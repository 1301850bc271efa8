package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ColumnCase_WhenThenCase extends Message
{
    /**
     * Address handed to every native method of this class; 0 means no native object is bound.
     */
    private long cppHandle;
    
    private NXType _nxtype;
    
    public ColumnCase_WhenThenCase(NXDatatype datatype)
    {
    	_nxtype = NXType.PTR;
         cppHandle = datatype.getcppHandle();
         super.setcppHandle(cppHandle);
    }
    
    /**
     * Sets only the type tag, leaving cppHandle 0.
     */
    public ColumnCase_WhenThenCase(NXType _nxType)
    {
    	_nxtype = _nxType;
    }
    
    public ColumnCase_WhenThenCase()
    {
    	_nxtype = NXType.PTR;
        cppHandle = init_ColumnCase_WhenThenCase();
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
    
    private native long init_ColumnCase_WhenThenCase();
    
    public ColumnCase_CaseExpression getwhen()
    {
    	long _handle = native_getwhen(cppHandle);
    	// A zero handle means no native when expression, so null is returned instead of an unbound
    	// wrapper.
    	if (_handle == 0)
    		return null;
        NXDatatype _datatype = new NXDatatype(_handle);
        ColumnCase_CaseExpression _returnvalue = new ColumnCase_CaseExpression(_datatype);
        return _returnvalue;
    }
    
    private native long native_getwhen(long nativeObject);
    
    public ColumnCase_CaseExpression getthen()
    {
    	long _handle = native_getthen(cppHandle);
    	if (_handle == 0)
    		return null;
        NXDatatype _datatype = new NXDatatype(_handle);
        ColumnCase_CaseExpression _returnvalue = new ColumnCase_CaseExpression(_datatype);
        return _returnvalue;
    }
    
    private native long native_getthen(long nativeObject);
    
    public void setwhen(ColumnCase_CaseExpression _value)
    {
    	// A null expression is passed to native code as 0.
    	long _cpphandle = 0;
    	if(_value != null)
    	{
    		_cpphandle = _value.getcppHandle();
    	}
    	native_setwhen(cppHandle, _cpphandle);
    }
    
    private native void native_setwhen(long nativeObject, long _cppHandle);
    
    public void setthen(ColumnCase_CaseExpression _value)
    {
    	long _cpphandle = 0;
    	if(_value != null)
    	{
    		_cpphandle = _value.getcppHandle();
    	}
    	native_setthen(cppHandle, _cpphandle);
    }
    
    private native void native_setthen(long nativeObject, long _cppHandle);
    
    public void CopyFrom(ColumnCase_WhenThenCase _value)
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
    
    public boolean has_when()
    {
    	return native_has_when(cppHandle);
    }
    
    private native boolean native_has_when(long nativeObject);
    
    public boolean has_then()
    {
    	return native_has_then(cppHandle);
    }
    
    private native boolean native_has_then(long nativeObject);
    
    public void delete()
    {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long nativeObject);
    
	public ColumnCase_CaseExpression when;
	public ColumnCase_CaseExpression then;

    public void WrapJObjectToCpp()
    {
    	_nxtype = NXType.PTR;
    	// Each call creates a new native object and overwrites cppHandle without deleting an
    	// earlier one.
    	cppHandle = init_ColumnCase_WhenThenCase();

    	if (when != null)
    	{
    		// when must be wrapped before setwhen, since setwhen reads when.getcppHandle(), which
    		// is 0 after that child was populated.
    		when.WrapJObjectToCpp();
    		setwhen(when);
    	}

    	if (then != null)
    	{
    		then.WrapJObjectToCpp();
    		setthen(then);
    	}

    }

    public void NXPopulateCPPToJObject(boolean _deleteAfter)
    {
    	// Each child is read only when its has_ check is true; an absent child leaves the Java
    	// field untouched.
    	if (has_when())
    	{
    		if (when !=  null)
    		{
    			when = getwhen();
    			// false keeps the child from deleting its native object on its own.
    			when.NXPopulateCPPToJObject(false);
    		}
    		else
    		{
    			when = getwhen();
    			when.NXPopulateCPPToJObject(false);
    		}
    	}

    	if (has_then())
    	{
    		if (then !=  null)
    		{
    			then = getthen();
    			then.NXPopulateCPPToJObject(false);
    		}
    		else
    		{
    			then = getthen();
    			then.NXPopulateCPPToJObject(false);
    		}
    	}


    	// Only this object's native_delete is called; children were populated with false.
    	if(_deleteAfter)
    	{
    		delete();
    	}
    	// The wrapper now holds only Java values, so native-backed methods need WrapJObjectToCpp
    	// first.
    	_nxtype = NXType.VALUE;
    	cppHandle = 0;
    }
}
