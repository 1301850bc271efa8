/*
 * Wraps a native array of Table_TableGrid elements behind a long handle and forwards each array
 * operation to a private native method that receives that handle. Elements travel as handles.
 * Reads wrap a nonzero handle in an NXDatatype and a new Table_TableGrid, and writes pass the
 * element's handle or 0 for null. Conversion from a Java array pushes each element by value
 * through nxJavaArrayToCPPObject. Conversion back reads each element with getAsValue in
 * nxCPPObjectToJavaArray, optionally deleting the native array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Table_TableGrid
{
	/**
	 * Native array handle used by every native call. It is 0 after the NXType constructor or after
	 * nxCPPObjectToJavaArray ran with cleartmp true.
	 */
	private long	cppHandle;
	
	private NXType _nxtype = NXType.PTR;
   
    public protobuf_array_Table_TableGrid(NXDatatype _dts) {
    	// Takes over the handle inside an existing NXDatatype without creating a native array.
    	cppHandle = _dts.getcppHandle();
    }
    
    public protobuf_array_Table_TableGrid(NXType _nxt) {
    	// Sets only the type, and cppHandle remains 0.
    	_nxtype = _nxt;
    }

	public int length;

	public protobuf_array_Table_TableGrid() {
		cppHandle = init_protobuf_array_Table_TableGrid();
	}

	public protobuf_array_Table_TableGrid(Table_TableGrid[]obj)
	{
		// Stays 0 for a null Java array, which skips the temporary wrapper and passes 0 to the
		// native init.
		long cpp_handle=0;		
        if(obj!=null)
        {
        	// The temporary wrapper creates its own native array and is filled by value before its
        	// handle is handed to init.
        	protobuf_array_Table_TableGrid mcp_obj  = new protobuf_array_Table_TableGrid();
        	mcp_obj.nxJavaArrayToCPPObject(obj);
        	cpp_handle = mcp_obj.getcppHandle();
        }
		cppHandle = init_protobuf_array_Table_TableGrid(cpp_handle);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long lhandle)
	{
		cppHandle = lhandle;
	}

	private native long init_protobuf_array_Table_TableGrid();

	private native long init_protobuf_array_Table_TableGrid(long _handle);

	public int getlength()
	{
	    return(native_getlength(cppHandle));
	}
	
	private native int native_getlength(long _handle);
	
	//proto Array Method 
	public Table_TableGrid at(int _index)
	{
	    // Native 0 maps to null. A nonzero handle is wrapped without NXPopulateCPPToJObject, which
	    // is the difference from getAsValue.
	    long cpp_hndl = native_at( cppHandle, _index);
	    if (cpp_hndl != 0) {
	    	NXDatatype tmp_dts = new NXDatatype(cpp_hndl);
	    	Table_TableGrid tmp_obj = new Table_TableGrid(tmp_dts);
	        return tmp_obj;
	    }
	    else
	    	return null;	    
	}

	private native long native_at( long cpp_Hanle,int _index);
	
	public Table_TableGrid get(int _index)
	{
		   long cpp_hndl = native_get( cppHandle, _index);
		    if (cpp_hndl != 0) {
		    	NXDatatype tmp_dts = new NXDatatype(cpp_hndl);
		    	Table_TableGrid tmp_obj = new Table_TableGrid(tmp_dts);
		        return tmp_obj;
		    }
		    else
		    	return null;
	}
	
	private native long native_get( long cppHanle,int _index);
	
	public Table_TableGrid getAsValue(int _index)
	{
		long cpp_hndl = native_getAsValue( cppHandle, _index);
	    if (cpp_hndl != 0){
	    	NXDatatype tmp_dts = new NXDatatype(cpp_hndl);
	    	Table_TableGrid tmp_obj = new Table_TableGrid(tmp_dts);
	    	// Populates the Java object from the native element before returning it, so
	    	// nxCPPObjectToJavaArray returns filled objects.
	    	tmp_obj.NXPopulateCPPToJObject(true);
	    	return tmp_obj;
	    }
	    else
	    	return null;
	}
	
	private native long native_getAsValue( long _cppHanle,int _index);
	
	public void push(int _index, Table_TableGrid _value)
	{
		// Null is passed as handle 0, the same convention used by the other push, replace and
		// indexOf methods.
		long cpp_hndl = 0;;
		if ( _value != null)
			cpp_hndl =  _value.getcppHandle();
   	 	native_push( cppHandle, _index, cpp_hndl);
	}
	
	private native void native_push( long cpp_Handle, int _index, long _cpphandle);
	
	public void push(Table_TableGrid _value)
	{
		long cpp_hndl = 0;
		if ( _value != null)
			cpp_hndl = _value.getcppHandle();
		
	    native_push( cppHandle, cpp_hndl);
		
	}

	private native void native_push( long cpp_Handle, long _cpphandle);
	
	public void pushAsValue(Table_TableGrid _value)
	{
		long cpp_hndl = 0;
		if ( _value != null){
			 // WrapJObjectToCpp is called before getcppHandle, so the handle sent is whatever the
			 // value holds after that call.
			 _value.WrapJObjectToCpp();
			 cpp_hndl = _value.getcppHandle();
		}
		native_pushAsValue( cppHandle, cpp_hndl);
	}

	private native void native_pushAsValue( long cppHanle,long  cpp_hndl);
	
	public void pushAsValue(int _index, Table_TableGrid _value)
	{
		long cpp_hndl = 0;
		if ( _value != null){
			 _value.WrapJObjectToCpp();
		 cpp_hndl =  _value.getcppHandle();
		}
	    native_pushAsValue( cppHandle, _index, cpp_hndl);
	}
	
	private native void native_pushAsValue( long cppHanle, int _index, long cpp_hndl);
	
	public int indexOf(Table_TableGrid _value)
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
	
	public void CopyFrom(protobuf_array_Table_TableGrid _from)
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
	
	public void replace(int _index, Table_TableGrid _value)
	{
		long cpp_hndl = 0;
		if ( _value != null)
			cpp_hndl = _value.getcppHandle();
	    native_replace( cppHandle, _index, cpp_hndl);	   
	}
	
	private native void native_replace( long cppHanle, int _index, long cpp_hndl);
	
	public  Table_TableGrid[] splice(int _index, int _count)
	{
		// A zero handle gives null, not an empty array. Otherwise the returned native array is
		// converted with cleartmp true and deleted after copying.
		long cpp_hndl = native_splice( cppHandle, _index, _count);
		if (cpp_hndl != 0){				
			NXDatatype tmp_dts = new NXDatatype(cpp_hndl);
			protobuf_array_Table_TableGrid tmp_obj = new protobuf_array_Table_TableGrid(tmp_dts);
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
	
	public Table_TableGrid[] nxCPPObjectToJavaArray(boolean cleartmp)
	{
		// The array length is taken from the first getlength call, and the loop re-reads getlength
		// each pass. With length 2, it fills getAsValue(0) and getAsValue(1).
		Table_TableGrid [] ret_val = new Table_TableGrid[getlength()];
		for(int i=0;i<getlength();i++)
			ret_val[i]=getAsValue(i);

		// The handle is zeroed after delete, so this wrapper passes 0 to native code afterwards.
		if (cleartmp == true) {
			this.delete();
			cppHandle = 0;
		}
		return ret_val;
	}

	public void nxJavaArrayToCPPObject(Table_TableGrid[] obj) {
		// Each element goes through pushAsValue in array order, so WrapJObjectToCpp runs on it
		// before it is appended.
		for (int i = 0;i < obj.length;i++){
			this.pushAsValue(obj[i]);
		}
	}
  
}
