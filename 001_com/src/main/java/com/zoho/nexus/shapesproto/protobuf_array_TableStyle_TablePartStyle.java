/*
 * Wraps a native array of TableStyle_TablePartStyle elements behind a long handle and forwards
 * each array operation to a private native method, passing that handle first. Elements also cross
 * the boundary as handles. Reads wrap a nonzero returned handle in an NXDatatype and a new element
 * object. Writes pass the element's handle, or 0 for null. Java arrays are converted in both
 * directions: nxJavaArrayToCPPObject pushes each element by value, and nxCPPObjectToJavaArray
 * reads each element by value and can delete the native array afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TableStyle_TablePartStyle
{
	/**
	 * Handle of the native array, passed as is to every native call. It is 0 after the NXType
	 * constructor, or after nxCPPObjectToJavaArray ran with cleartmp true.
	 */
	private long	cppHandle;
	
	private NXType _nxtype = NXType.PTR;
   
    /**
     * Adopts the handle carried by an existing NXDatatype instead of creating a new native array.
     */
    public protobuf_array_TableStyle_TablePartStyle(NXDatatype _dts) {
    	cppHandle = _dts.getcppHandle();
    }
    
    public protobuf_array_TableStyle_TablePartStyle(NXType _nxt) {
    	// Only the type is recorded, so cppHandle keeps its default of 0.
    	_nxtype = _nxt;
    }

	public int length;

	public protobuf_array_TableStyle_TablePartStyle() {
		cppHandle = init_protobuf_array_TableStyle_TablePartStyle();
	}

	public protobuf_array_TableStyle_TablePartStyle(TableStyle_TablePartStyle[]obj)
	{
		// Starts at 0 so that a null Java array reaches the one-argument native init as handle 0,
		// and nxJavaArrayToCPPObject is never called with null.
		long cpp_handle=0;		
        if(obj!=null)
        {
        	// A temporary wrapper gets its own native array, is filled by value, and then only its
        	// handle is handed on.
        	protobuf_array_TableStyle_TablePartStyle mcp_obj  = new protobuf_array_TableStyle_TablePartStyle();
        	mcp_obj.nxJavaArrayToCPPObject(obj);
        	cpp_handle = mcp_obj.getcppHandle();
        }
		cppHandle = init_protobuf_array_TableStyle_TablePartStyle(cpp_handle);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long lhandle)
	{
		cppHandle = lhandle;
	}

	private native long init_protobuf_array_TableStyle_TablePartStyle();

	private native long init_protobuf_array_TableStyle_TablePartStyle(long _handle);

	public int getlength()
	{
	    return(native_getlength(cppHandle));
	}
	
	private native int native_getlength(long _handle);
	
	//proto Array Method 
	public TableStyle_TablePartStyle at(int _index)
	{
	    // A zero handle from native code becomes null. Otherwise the wrapper holds only the
	    // handle, unlike getAsValue, which also calls NXPopulateCPPToJObject.
	    long cpp_hndl = native_at( cppHandle, _index);
	    if (cpp_hndl != 0) {
	    	NXDatatype tmp_dts = new NXDatatype(cpp_hndl);
	    	TableStyle_TablePartStyle tmp_obj = new TableStyle_TablePartStyle(tmp_dts);
	        return tmp_obj;
	    }
	    else
	    	return null;	    
	}

	private native long native_at( long cpp_Hanle,int _index);
	
	public TableStyle_TablePartStyle get(int _index)
	{
		   long cpp_hndl = native_get( cppHandle, _index);
		    if (cpp_hndl != 0) {
		    	NXDatatype tmp_dts = new NXDatatype(cpp_hndl);
		    	TableStyle_TablePartStyle tmp_obj = new TableStyle_TablePartStyle(tmp_dts);
		        return tmp_obj;
		    }
		    else
		    	return null;
	}
	
	private native long native_get( long cppHanle,int _index);
	
	public TableStyle_TablePartStyle getAsValue(int _index)
	{
		long cpp_hndl = native_getAsValue( cppHandle, _index);
	    if (cpp_hndl != 0){
	    	NXDatatype tmp_dts = new NXDatatype(cpp_hndl);
	    	TableStyle_TablePartStyle tmp_obj = new TableStyle_TablePartStyle(tmp_dts);
	    	// Fills the Java object from the native element before returning it, which is what
	    	// nxCPPObjectToJavaArray relies on.
	    	tmp_obj.NXPopulateCPPToJObject(true);
	    	return tmp_obj;
	    }
	    else
	    	return null;
	}
	
	private native long native_getAsValue( long _cppHanle,int _index);
	
	public void push(int _index, TableStyle_TablePartStyle _value)
	{
		// A null value is sent as handle 0; push, replace and indexOf all follow this rule.
		long cpp_hndl = 0;;
		if ( _value != null)
			cpp_hndl =  _value.getcppHandle();
   	 	native_push( cppHandle, _index, cpp_hndl);
	}
	
	private native void native_push( long cpp_Handle, int _index, long _cpphandle);
	
	public void push(TableStyle_TablePartStyle _value)
	{
		long cpp_hndl = 0;
		if ( _value != null)
			cpp_hndl = _value.getcppHandle();
		
	    native_push( cppHandle, cpp_hndl);
		
	}

	private native void native_push( long cpp_Handle, long _cpphandle);
	
	public void pushAsValue(TableStyle_TablePartStyle _value)
	{
		long cpp_hndl = 0;
		if ( _value != null){
			 // WrapJObjectToCpp runs before the handle is read, so the handle passed is whatever
			 // the value holds after that call.
			 _value.WrapJObjectToCpp();
			 cpp_hndl = _value.getcppHandle();
		}
		native_pushAsValue( cppHandle, cpp_hndl);
	}

	private native void native_pushAsValue( long cppHanle,long  cpp_hndl);
	
	public void pushAsValue(int _index, TableStyle_TablePartStyle _value)
	{
		long cpp_hndl = 0;
		if ( _value != null){
			 _value.WrapJObjectToCpp();
		 cpp_hndl =  _value.getcppHandle();
		}
	    native_pushAsValue( cppHandle, _index, cpp_hndl);
	}
	
	private native void native_pushAsValue( long cppHanle, int _index, long cpp_hndl);
	
	public int indexOf(TableStyle_TablePartStyle _value)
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
	
	public void CopyFrom(protobuf_array_TableStyle_TablePartStyle _from)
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
	
	public void replace(int _index, TableStyle_TablePartStyle _value)
	{
		long cpp_hndl = 0;
		if ( _value != null)
			cpp_hndl = _value.getcppHandle();
	    native_replace( cppHandle, _index, cpp_hndl);	   
	}
	
	private native void native_replace( long cppHanle, int _index, long cpp_hndl);
	
	public  TableStyle_TablePartStyle[] splice(int _index, int _count)
	{
		// The returned native array is converted with cleartmp true, so it is deleted once its
		// elements are copied. A zero handle yields null rather than an empty array.
		long cpp_hndl = native_splice( cppHandle, _index, _count);
		if (cpp_hndl != 0){				
			NXDatatype tmp_dts = new NXDatatype(cpp_hndl);
			protobuf_array_TableStyle_TablePartStyle tmp_obj = new protobuf_array_TableStyle_TablePartStyle(tmp_dts);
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
	
	public TableStyle_TablePartStyle[] nxCPPObjectToJavaArray(boolean cleartmp)
	{
		// The array size comes from the first getlength call, while the loop condition calls it
		// again on each pass. For a length of 3, it reads getAsValue(0), (1) and (2).
		TableStyle_TablePartStyle [] ret_val = new TableStyle_TablePartStyle[getlength()];
		for(int i=0;i<getlength();i++)
			ret_val[i]=getAsValue(i);

		// After the native array is deleted, the handle is zeroed, so any later call on this
		// wrapper passes 0 to native code.
		if (cleartmp == true) {
			this.delete();
			cppHandle = 0;
		}
		return ret_val;
	}

	public void nxJavaArrayToCPPObject(TableStyle_TablePartStyle[] obj) {
		// Elements are appended in Java array order through pushAsValue, so each one is prepared
		// with WrapJObjectToCpp first.
		for (int i = 0;i < obj.length;i++){
			this.pushAsValue(obj[i]);
		}
	}
  
}
