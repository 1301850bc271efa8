package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ColumnCase_ElseCase extends Message
{
    /**
     * Native address used by every native call here; 0 when unbound.
     */
    private long cppHandle;
    
    private NXType _nxtype;
    
    public ColumnCase_ElseCase(NXDatatype datatype)
    {
    	_nxtype = NXType.PTR;
         cppHandle = datatype.getcppHandle();
         super.setcppHandle(cppHandle);
    }
    
    /**
     * Does not create a native object; cppHandle stays 0.
     */
    public ColumnCase_ElseCase(NXType _nxType)
    {
    	_nxtype = _nxType;
    }
    
    public ColumnCase_ElseCase()
    {
    	_nxtype = NXType.PTR;
        cppHandle = init_ColumnCase_ElseCase();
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
    
    private native long init_ColumnCase_ElseCase();
    
    public ColumnCase_CaseExpression getelseExp()
    {
    	long _handle = native_getelseExp(cppHandle);
    	// Zero means no native child, so null is returned.
    	if (_handle == 0)
    		return null;
        NXDatatype _datatype = new NXDatatype(_handle);
        ColumnCase_CaseExpression _returnvalue = new ColumnCase_CaseExpression(_datatype);
        return _returnvalue;
    }
    
    private native long native_getelseExp(long nativeObject);
    
    public void setelseExp(ColumnCase_CaseExpression _value)
    {
    	// null is sent to native code as handle 0.
    	long _cpphandle = 0;
    	if(_value != null)
    	{
    		_cpphandle = _value.getcppHandle();
    	}
    	native_setelseExp(cppHandle, _cpphandle);
    }
    
    private native void native_setelseExp(long nativeObject, long _cppHandle);
    
    public void CopyFrom(ColumnCase_ElseCase _value)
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
    
    public boolean has_elseexp()
    {
    	return native_has_elseexp(cppHandle);
    }
    
    private native boolean native_has_elseexp(long nativeObject);
    
    public void delete()
    {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long nativeObject);
    
	public ColumnCase_CaseExpression elseExp;

    public void WrapJObjectToCpp()
    {
    	_nxtype = NXType.PTR;
    	// Allocates a fresh native object each call; a previously held one is not deleted here.
    	cppHandle = init_ColumnCase_ElseCase();

    	if (elseExp != null)
    	{
    		// Wrapping the child first gives setelseExp a live handle to read through
    		// getcppHandle.
    		elseExp.WrapJObjectToCpp();
    		setelseExp(elseExp);
    	}

    }

    public void NXPopulateCPPToJObject(boolean _deleteAfter)
    {
    	// elseExp is replaced only when native code reports it present; otherwise the Java field
    	// keeps its current value.
    	if (has_elseexp())
    	{
    		if (elseExp !=  null)
    		{
    			elseExp = getelseExp();
    			elseExp.NXPopulateCPPToJObject(false);
    		}
    		else
    		{
    			elseExp = getelseExp();
    			elseExp.NXPopulateCPPToJObject(false);
    		}
    	}


    	if(_deleteAfter)
    	{
    		delete();
    	}
    	// Clearing cppHandle detaches the wrapper even when delete was skipped.
    	_nxtype = NXType.VALUE;
    	cppHandle = 0;
    }
}
