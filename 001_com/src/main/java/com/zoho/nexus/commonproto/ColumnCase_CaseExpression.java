package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ColumnCase_CaseExpression extends Message
{
    /**
     * Native address passed to every native call in this class; 0 means this wrapper is not bound
     * to a native object.
     */
    private long cppHandle;
    
    private NXType _nxtype;
    
    public ColumnCase_CaseExpression(NXDatatype datatype)
    {
    	_nxtype = NXType.PTR;
         cppHandle = datatype.getcppHandle();
         super.setcppHandle(cppHandle);
    }
    
    /**
     * Leaves cppHandle at 0, so native-backed methods receive 0 until a handle is assigned.
     */
    public ColumnCase_CaseExpression(NXType _nxType)
    {
    	_nxtype = _nxType;
    }
    
    public ColumnCase_CaseExpression()
    {
    	_nxtype = NXType.PTR;
        cppHandle = init_ColumnCase_CaseExpression();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle()
    {
        return cppHandle;
    }
    
    /**
     * Keeps the superclass handle and the local one equal; getters and setters here use only the
     * local field.
     */
    public void setcppHandle(long _cppHandle)
    {
    	super.setcppHandle(_cppHandle);
        cppHandle = _cppHandle;
    }
    
    private native long init_ColumnCase_CaseExpression();
    
    public ColumnCase_CaseExpression_ExpressionType gettype()
    {
    	int value = native_gettype(cppHandle);
    	return ColumnCase_CaseExpression_ExpressionType.getEnumFromOrdinal(value);
    }

    private native int native_gettype(long nativeObject);
    
    public WhereExpression getexp()
    {
    	long _handle = native_getexp(cppHandle);
    	// No native exp yields null rather than a WhereExpression bound to address 0.
    	if (_handle == 0)
    		return null;
        NXDatatype _datatype = new NXDatatype(_handle);
        WhereExpression _returnvalue = new WhereExpression(_datatype);
        return _returnvalue;
    }
    
    private native long native_getexp(long nativeObject);
    
    public CompositeValue getvalue()
    {
    	long _handle = native_getvalue(cppHandle);
    	if (_handle == 0)
    		return null;
        NXDatatype _datatype = new NXDatatype(_handle);
        CompositeValue _returnvalue = new CompositeValue(_datatype);
        return _returnvalue;
    }
    
    private native long native_getvalue(long nativeObject);
    
    public void settype(ColumnCase_CaseExpression_ExpressionType _value)
    {
    	native_settype(cppHandle, _value.ordinal());
    }
    
    private native void native_settype(long nativeObject, int _value);
    
    public void setexp(WhereExpression _value)
    {
    	// Passing null sends handle 0 to native code.
    	long _cpphandle = 0;
    	if(_value != null)
    	{
    		_cpphandle = _value.getcppHandle();
    	}
    	native_setexp(cppHandle, _cpphandle);
    }
    
    private native void native_setexp(long nativeObject, long _cppHandle);
    
    public void setvalue(CompositeValue _value)
    {
    	long _cpphandle = 0;
    	if(_value != null)
    	{
    		_cpphandle = _value.getcppHandle();
    	}
    	native_setvalue(cppHandle, _cpphandle);
    }
    
    private native void native_setvalue(long nativeObject, long _cppHandle);
    
    public void CopyFrom(ColumnCase_CaseExpression _value)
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
    
    public boolean has_exp()
    {
    	return native_has_exp(cppHandle);
    }
    
    private native boolean native_has_exp(long nativeObject);
    
    public boolean has_value()
    {
    	return native_has_value(cppHandle);
    }
    
    private native boolean native_has_value(long nativeObject);
    
    public void delete()
    {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long nativeObject);
    
    public ColumnCase_CaseExpression_ExpressionType type;
	public WhereExpression exp;
	public CompositeValue value;

    public void WrapJObjectToCpp()
    {
    	_nxtype = NXType.PTR;
    	// A new native object is allocated on every call and replaces cppHandle; any object held
    	// before is not freed here.
    	cppHandle = init_ColumnCase_CaseExpression();

    	if (type != null)
    	{
    		settype(type);
    	}

    	if (exp != null)
    	{
    		// exp is wrapped first so that setexp reads the child's fresh native handle rather
    		// than a stale or zero one.
    		exp.WrapJObjectToCpp();
    		setexp(exp);
    	}

    	if (value != null)
    	{
    		value.WrapJObjectToCpp();
    		setvalue(value);
    	}

    }

    public void NXPopulateCPPToJObject(boolean _deleteAfter)
    {
    	// type is read unconditionally and may become null if the native integer matches no
    	// constant; exp and value are read only when their has_ check is true.
    	type = gettype();

    	if (has_exp())
    	{
    		if (exp !=  null)
    		{
    			exp = getexp();
    			// The child is populated with false, so it is not deleted separately from this
    			// object.
    			exp.NXPopulateCPPToJObject(false);
    		}
    		else
    		{
    			exp = getexp();
    			exp.NXPopulateCPPToJObject(false);
    		}
    	}

    	if (has_value())
    	{
    		if (value !=  null)
    		{
    			value = getvalue();
    			value.NXPopulateCPPToJObject(false);
    		}
    		else
    		{
    			value = getvalue();
    			value.NXPopulateCPPToJObject(false);
    		}
    	}


    	if(_deleteAfter)
    	{
    		// Only this object's native_delete is called; the children above were populated
    		// without deletion.
    		delete();
    	}
    	// From here on the object is a plain Java value with cppHandle 0; call WrapJObjectToCpp
    	// before using native-backed methods again.
    	_nxtype = NXType.VALUE;
    	cppHandle = 0;
    }
}
