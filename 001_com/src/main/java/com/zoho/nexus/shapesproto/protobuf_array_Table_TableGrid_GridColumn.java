/*
 * Wraps a native array of Table_TableGrid_GridColumn elements behind a long handle, and each array
 * operation is forwarded to a private native method together with that handle. Elements are
 * exchanged as handles. A nonzero handle from a read is wrapped in an NXDatatype and a new
 * Table_TableGrid_GridColumn, and a write sends the element's handle or 0 for null.
 * nxJavaArrayToCPPObject fills the native array by value from a Java array. nxCPPObjectToJavaArray
 * copies it back by value and can delete it when asked.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Table_TableGrid_GridColumn
{
	/**
	 * Handle of the native array, passed unchanged to native code. It is 0 after the NXType
	 * constructor or after a clearing conversion.
	 */
	private long	cppHandle;
	
	private NXType _nxtype = NXType.PTR;
   
    public protobuf_array_Table_TableGrid_GridColumn(NXDatatype _dts) {
    	// Reuses the handle held by the given NXDatatype, and no new native array is created.
    	cppHandle = _dts.getcppHandle();
    }
    
    public protobuf_array_Table_TableGrid_GridColumn(NXType _nxt) {
    	// Records only the type, and cppHandle keeps its default of 0.
    	_nxtype = _nxt;
    }

	public int length;

	public protobuf_array_Table_TableGrid_GridColumn() {
		cppHandle = init_protobuf_array_Table_TableGrid_GridColumn();
	}

	public protobuf_array_Table_TableGrid_GridColumn(Table_TableGrid_GridColumn[]obj)
	{
		// With a null Java array, this stays 0 and is what the native init receives. No temporary
		// wrapper is built in that case.
		long cpp_handle=0;		
        if(obj!=null)
        {
        	// A temporary wrapper with its own native array is filled by value, and only its
        	// handle is passed to init.
        	protobuf_array_Table_TableGrid_GridColumn mcp_obj  = new protobuf_array_Table_TableGrid_GridColumn();
        	mcp_obj.nxJavaArrayToCPPObject(obj);
        	cpp_handle = mcp_obj.getcppHandle();
        }
		cppHandle = init_protobuf_array_Table_TableGrid_GridColumn(cpp_handle);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long lhandle)
	{
		cppHandle = lhandle;
	}

	private native long init_protobuf_array_Table_TableGrid_GridColumn();

	private native long init_protobuf_array_Table_TableGrid_GridColumn(long _handle);

	public int getlength()
	{
	    return(native_getlength(cppHandle));
	}
	
	private native int native_getlength(long _handle);
	
	//proto Array Method 
	public Table_TableGrid_GridColumn at(int _index)
	{
	    // A zero handle becomes null. Otherwise the returned column wraps the handle only, while
	    // getAsValue also calls NXPopulateCPPToJObject.
	    long cpp_hndl = native_at( cppHandle, _index);
	    if (cpp_hndl != 0) {
	    	NXDatatype tmp_dts = new NXDatatype(cpp_hndl);
	    	Table_TableGrid_GridColumn tmp_obj = new Table_TableGrid_GridColumn(tmp_dts);
	        return tmp_obj;
	    }
	    else
	    	return null;	    
	}

	private native long native_at( long cpp_Hanle,int _index);
	
	public Table_TableGrid_GridColumn get(int _index)
	{
		   long cpp_hndl = native_get( cppHandle, _index);
		    if (cpp_hndl != 0) {
		    	NXDatatype tmp_dts = new NXDatatype(cpp_hndl);
		    	Table_TableGrid_GridColumn tmp_obj = new Table_TableGrid_GridColumn(tmp_dts);
		        return tmp_obj;
		    }
		    else
		    	return null;
	}
	
	private native long native_get( long cppHanle,int _index);
	
	public Table_TableGrid_GridColumn getAsValue(int _index)
	{
		long cpp_hndl = native_getAsValue( cppHandle, _index);
	    if (cpp_hndl != 0){
	    	NXDatatype tmp_dts = new NXDatatype(cpp_hndl);
	    	Table_TableGrid_GridColumn tmp_obj = new Table_TableGrid_GridColumn(tmp_dts);
	    	// The Java object is populated from the native element before it is returned, so
	    	// nxCPPObjectToJavaArray yields filled columns.
	    	tmp_obj.NXPopulateCPPToJObject(true);
	    	return tmp_obj;
	    }
	    else
	    	return null;
	}
	
	private native long native_getAsValue( long _cppHanle,int _index);
	
	public void push(int _index, Table_TableGrid_GridColumn _value)
	{
		// A null column is sent as handle 0, matching the other push, replace and indexOf methods.
		long cpp_hndl = 0;;
		if ( _value != null)
			cpp_hndl =  _value.getcppHandle();
   	 	native_push( cppHandle, _index, cpp_hndl);
	}
	
	private native void native_push( long cpp_Handle, int _index, long _cpphandle);
	
	public void push(Table_TableGrid_GridColumn _value)
	{
		long cpp_hndl = 0;
		if ( _value != null)
			cpp_hndl = _value.getcppHandle();
		
	    native_push( cppHandle, cpp_hndl);
		
	}

	private native void native_push( long cpp_Handle, long _cpphandle);
	
	public void pushAsValue(Table_TableGrid_GridColumn _value)
	{
		long cpp_hndl = 0;
		if ( _value != null){
			 // WrapJObjectToCpp runs before the handle is read, so the handle passed is the one
			 // the value holds after that call.
			 _value.WrapJObjectToCpp();
			 cpp_hndl = _value.getcppHandle();
		}
		native_pushAsValue( cppHandle, cpp_hndl);
	}

	private native void native_pushAsValue( long cppHanle,long  cpp_hndl);
	
	public void pushAsValue(int _index, Table_TableGrid_GridColumn _value)
	{
		long cpp_hndl = 0;
		if ( _value != null){
			 _value.WrapJObjectToCpp();
		 cpp_hndl =  _value.getcppHandle();
		}
	    native_pushAsValue( cppHandle, _index, cpp_hndl);
	}
	
	private native void native_pushAsValue( long cppHanle, int _index, long cpp_hndl);
	
	public int indexOf(Table_TableGrid_GridColumn _value)
	{
		long cpp_hndl = 0;
		if ( _value != null)
			 cpp_hndl = _value.getcppHandle();
	    return( native_indexOf( cppHandle, cpp_hndl));   
	}
	
	private native int native_indexOf( long cppHanle, long cpp_hndl);
	
	public void erase(int _start, int _end)
	{
	    native_erase(cppHandle, _start,_end);
	}
	
	private native void native_erase( long cppHanle, int _start,int _end);
	
	public void CopyFrom(protobuf_array_Table_TableGrid_GridColumn _from)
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
	
	public void replace(int _index, Table_TableGrid_GridColumn _value)
	{
		long cpp_hndl = 0;
		if ( _value != null)
			cpp_hndl = _value.getcppHandle();
	    native_replace( cppHandle, _index, cpp_hndl);	   
	}
	
	private native void native_replace( long cppHanle, int _index, long cpp_hndl);
	
	public  Table_TableGrid_GridColumn[] splice(int _index, int _count)
	{
		// A zero handle returns null. Otherwise the returned native array is wrapped, copied into
		// a Java array, and deleted because cleartmp is true.
		long cpp_hndl = native_splice( cppHandle, _index, _count);
		if (cpp_hndl != 0){				
			NXDatatype tmp_dts = new NXDatatype(cpp_hndl);
			protobuf_array_Table_TableGrid_GridColumn tmp_obj = new protobuf_array_Table_TableGrid_GridColumn(tmp_dts);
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
	
	public Table_TableGrid_GridColumn[] nxCPPObjectToJavaArray(boolean cleartmp)
	{
		// The result size is fixed by the first getlength call, and the loop condition calls
		// getlength again on each pass. For a length of 4, it reads getAsValue(0) through
		// getAsValue(3).
		Table_TableGrid_GridColumn [] ret_val = new Table_TableGrid_GridColumn[getlength()];
		for(int i=0;i<getlength();i++)
			ret_val[i]=getAsValue(i);

		// After delete the handle is set to 0, so any further call on this wrapper hands 0 to
		// native code.
		if (cleartmp == true) {
			this.delete();
			cppHandle = 0;
		}
		return ret_val;
	}

	public void nxJavaArrayToCPPObject(Table_TableGrid_GridColumn[] obj) {
		// Appends in Java array order through pushAsValue, so each column is prepared with
		// WrapJObjectToCpp before it is sent.
		for (int i = 0;i < obj.length;i++){
			this.pushAsValue(obj[i]);
		}
	}
  
}
