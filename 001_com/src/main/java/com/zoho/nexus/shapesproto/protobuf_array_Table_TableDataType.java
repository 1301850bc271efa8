/*
 * Wraps a native array of Table_TableDataType enum values behind a long handle and forwards each
 * array operation to a private native method. Unlike the object arrays, values cross the boundary
 * as int ordinals. Writes and indexOf send value.ordinal(), and at and get map the returned int
 * back through Table_TableDataType.getEnumFromOrdinal. Java arrays are converted by
 * nxJavaArrayToCPPObject, which pushes each value, and by nxCPPObjectToJavaArray, which reads with
 * get and may delete the native array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Table_TableDataType
{
	/**
	 * Native array handle, passed unchanged to every native call. It is 0 after the NXType
	 * constructor or after a clearing conversion.
	 */
	private long	cppHandle;
	
	private NXType _nxtype = NXType.PTR;
   
    public protobuf_array_Table_TableDataType(NXDatatype _dts) {
    	cppHandle = _dts.getcppHandle();
    }
    
    public protobuf_array_Table_TableDataType(NXType _nxt) {
    	// Only the type is stored, so cppHandle stays at its default of 0.
    	_nxtype = _nxt;
    }

	public int length;

	public protobuf_array_Table_TableDataType() {
		cppHandle = init_protobuf_array_Table_TableDataType();
	}

	public protobuf_array_Table_TableDataType(Table_TableDataType[]obj)
	{
		// A null Java array sends handle 0 to the native init. Otherwise a temporary wrapper is
		// filled value by value and its handle is passed.
		long cpp_handle=0;		
        if(obj!=null)
        {
        	protobuf_array_Table_TableDataType mcp_obj  = new protobuf_array_Table_TableDataType();
        	mcp_obj.nxJavaArrayToCPPObject(obj);
        	cpp_handle = mcp_obj.getcppHandle();
        }
		cppHandle = init_protobuf_array_Table_TableDataType(cpp_handle);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long lhandle)
	{
		cppHandle = lhandle;
	}

	private native long init_protobuf_array_Table_TableDataType();

	private native long init_protobuf_array_Table_TableDataType(long _handle);

	public int getlength()
	{
	    return(native_getlength(cppHandle));
	}
	
	private native int native_getlength(long _handle);
	
	//proto Array Method 
	public Table_TableDataType at(int _index)
	{
		// The native int is treated as an ordinal and mapped back by getEnumFromOrdinal. There is
		// no zero check here, because 0 is itself a valid ordinal.
		return	Table_TableDataType.getEnumFromOrdinal(native_at( cppHandle, _index));

	}

	private native int native_at( long cpp_Hanle,int _index);
	
	public Table_TableDataType get(int _index)
	{

		return	Table_TableDataType.getEnumFromOrdinal(native_get( cppHandle, _index));
	}
	
	private native int native_get( long cppHanle,int _index);
	
	
	public void push(int _index, Table_TableDataType _value)
	{
	    // A null value is not accepted, because calling ordinal() on it throws
	    // NullPointerException. The same holds for the other push, pushAsValue, indexOf and
	    // replace methods.
	    native_push( cppHandle, _index, _value.ordinal());
	}
	
	private native void native_push( long cpp_Handle, int _index, int _cpphandle);
	
	public void push(Table_TableDataType _value)
	{
		 native_push( cppHandle, _value.ordinal());
		
	}

	private native void native_push( long cpp_Handle, int _cpphandle);
	
	public void pushAsValue(Table_TableDataType _value)
	{
		// By-value and plain pushes both send only the ordinal, since there is no element wrapper
		// to prepare.
		native_pushAsValue( cppHandle, _value.ordinal());
	}

	private native void native_pushAsValue( long cppHanle,int  cpp_hndl);
	
	public void pushAsValue(int _index, Table_TableDataType _value)
	{
	    native_pushAsValue( cppHandle, _index, _value.ordinal());
	}
	
	private native void native_pushAsValue( long cppHanle, int _index, int cpp_hndl);
	
	public int indexOf(Table_TableDataType _value)
	{
	    return( native_indexOf( cppHandle, _value.ordinal()));   
	}
	
	private native int native_indexOf( long cppHanle, int cpp_hndl);
	
	public void erase(int _start, int _end)
	{
	    native_erase(cppHandle, _start,_end);
	}
	
	private native void native_erase( long cppHanle, int _start,int _end);
	
	public void CopyFrom(protobuf_array_Table_TableDataType _from)
	{
		long cpp_hndl = 0;
		if(_from != null)
			cpp_hndl = _from.getcppHandle();
	    native_CopyFrom(cppHandle, cpp_hndl );
	}
	
	private native void native_CopyFrom( long cppHanle, long cpp_hndl);
	
	public void clear()
	{
	    native_clear(cppHandle);
	}

	private native void native_clear( long cppHanle);
	
	public void replace(int _index, Table_TableDataType _value)
	{
	    native_replace( cppHandle, _index, _value.ordinal());	   
	}
	
	private native void native_replace( long cppHanle, int _index, int cpp_hndl);
	
	public  Table_TableDataType[] splice(int _index, int _count)
	{
		// A zero handle returns null. Otherwise the returned native array is wrapped, copied out,
		// and deleted through cleartmp true.
		long cpp_hndl = native_splice( cppHandle, _index, _count);
		if (cpp_hndl != 0){				
			NXDatatype tmp_dts = new NXDatatype(cpp_hndl);
			protobuf_array_Table_TableDataType tmp_obj = new protobuf_array_Table_TableDataType(tmp_dts);
			return tmp_obj.nxCPPObjectToJavaArray(true);
		}
	    else
	    	return null;
	}
	
	private native long native_splice(long cppHanle, int _index, int _count);

	
	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete( long cppHnale);
	
	public Table_TableDataType[] nxCPPObjectToJavaArray(boolean cleartmp)
	{
		// Reads with get, since enums have no by-value variant. For a length of 2, the result is
		// {get(0), get(1)}, sized by the first getlength call.
		Table_TableDataType [] ret_val = new Table_TableDataType[getlength()];
		for(int i=0;i<getlength();i++)
			ret_val[i]=get(i);

		// The native array is deleted and the handle zeroed, so later calls on this wrapper pass
		// 0.
		if (cleartmp == true) {
			this.delete();
			cppHandle = 0;
		}
		return ret_val;
	}

	public void nxJavaArrayToCPPObject(Table_TableDataType[] obj) {
		for (int i = 0;i < obj.length;i++){
			this.pushAsValue(obj[i]);
		}
	}

	
}
