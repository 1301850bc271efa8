/*
 * Wraps a native array of Table_TableRow behind the long cppHandle, and the element operations
 * forward it to private native methods as their first argument. Elements move either by handle
 * alone or by value. pushAsValue writes Java state to native, and getAsValue reads it back. The
 * converters at the end build whole Java arrays from these calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Table_TableRow {
	/**
	 * 0 means no native array; the NXType constructor leaves it there until setcppHandle assigns
	 * one.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;


    public protobuf_array_Table_TableRow(NXDatatype datatype) {
             cppHandle = datatype.getcppHandle();
    }

	public protobuf_array_Table_TableRow(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	public protobuf_array_Table_TableRow() {
		this.cppHandle = init_protobuf_array_Table_TableRow();
	}

	public protobuf_array_Table_TableRow( Table_TableRow [] _list )
	{
		long _expr = 0;
		// With a null list the native initializer receives 0 instead of a temporary array handle.
		if (_list != null) {
			protobuf_array_Table_TableRow _expr_cpp = new protobuf_array_Table_TableRow(); 
			_expr_cpp.nxJavaArrayToCPPObject(_list);
			_expr = _expr_cpp.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Table_TableRow(_expr);
	}


	public long getcppHandle() { return this.cppHandle; }
	/**
	 * Plain assignment; no native memory is allocated or released here.
	 */
	public void setcppHandle(long _in) { this.cppHandle = _in; }

	/* constructors */
	private native long init_protobuf_array_Table_TableRow();

	private native long init_protobuf_array_Table_TableRow(long _in);

	/* elements */
	public  int getlength() {return native_getlength(this.cppHandle);} 
	private native int native_getlength(long cppHandle);

	public  Table_TableRow at(int index) {
		long _out = native_at(this.cppHandle, index);
		return (_out == 0) ? null : new Table_TableRow(new NXDatatype(_out));
	}
	private native long native_at(long cppHandle, int index);

	public  Table_TableRow get(int index) {
		long _out = native_get(this.cppHandle, index);
		// Returns a wrapper on the returned handle with its Java fields unpopulated, or null for a
		// 0 handle.
		return (_out == 0) ? null : new Table_TableRow(new NXDatatype(_out));
	}
	private native long native_get(long cppHandle, int index);

	public  Table_TableRow getAsValue(int index) {
		long _out = native_getAsValue(this.cppHandle, index);
		if (_out == 0) return null;
		Table_TableRow _out_jobj = new Table_TableRow(new NXDatatype(_out));
		// Copies native state into the new object, which is why getAsValue, unlike get and at,
		// returns filled Java fields.
		_out_jobj.NXPopulateCPPToJObject(true);
		return _out_jobj;
	}
	private native long native_getAsValue(long cppHandle, int index);

	public  void push( int index, Table_TableRow element) {
		long _expr = 0;
		// A null row is passed as handle 0.
		_expr = (element == null) ? 0 : element.getcppHandle(); 
		native_push(this.cppHandle, index, _expr);
	}
	private native void native_push( long cppHandle, int index, long element);

	public  void push(Table_TableRow element) {
		long _expr = 0;
		_expr = (element == null) ? 0 : element.getcppHandle(); 
		native_push(this.cppHandle, _expr);
	}
	private native void native_push( long cppHandle, long element);

	public  void pushAsValue(Table_TableRow element) {
		long _expr = 0;
		if (element != null) {
			element.WrapJObjectToCpp();
			_expr = element.getcppHandle(); 
		}
		native_pushAsValue(this.cppHandle, _expr);
	}
	private native void native_pushAsValue( long cppHandle, long element);

	public  void pushAsValue(int index, Table_TableRow element) {
		long _expr = 0;
		if (element != null) {
			// Writes the row's Java state into its native object first, so the handle read next
			// points at current data.
			element.WrapJObjectToCpp();
			_expr = element.getcppHandle(); 
		}
		native_pushAsValue(this.cppHandle, index, _expr);
	}
	private native void native_pushAsValue( long cppHandle, int index, long element);

	public  int indexOf(Table_TableRow element) {
		long _expr = 0;
		// Null is looked up as handle 0; the index comes back from native code unchanged.
		if(element != null) _expr = element.getcppHandle(); 
		return native_indexOf(this.cppHandle, _expr);
	}
	private native int native_indexOf( long cppHandle, long element);

	public  void erase(int index, int count) {
		native_erase(this.cppHandle, index, count);
	}
	private native void native_erase( long cppHandle, int index, int count);

	public  void CopyFrom(protobuf_array_Table_TableRow other) {
		long _expr = 0;
		if(other != null) _expr = other.getcppHandle(); 
		native_CopyFrom(this.cppHandle, _expr);
	}

	private native void native_CopyFrom(long cppHandle, long other);

	public  void clear() {
		native_clear(this.cppHandle);
	}
	private native void native_clear(long cppHandle);

	public  void replace(int index, Table_TableRow element) {
		long _expr = 0;
		_expr = (element == null) ? 0 : element.getcppHandle(); 
		native_replace(this.cppHandle, index, _expr);
	}
	private native void native_replace( long cppHandle, int index, long element);

	public  Table_TableRow[] splice(int index, int count) {
		long _out = native_splice(this.cppHandle, index, count);
		if (_out == 0) return null;
		protobuf_array_Table_TableRow _out_cpp = new protobuf_array_Table_TableRow(new NXDatatype(_out));
		// The spliced-out native array is freed after conversion because freeCPPMem is true.
		return _out_cpp.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice( long cppHandle, int index, int count);

	/**
	 * Does not reset cppHandle.
	 */
	public  void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete( long cppHandle);

	/**
	 * Example: a native length of 2 yields a two-slot array filled by getAsValue(0) and
	 * getAsValue(1); with freeCPPMem the native array is deleted afterwards.
	 */
	public Table_TableRow[] nxCPPObjectToJavaArray(boolean freeCPPMem) {
		Table_TableRow[] _out = new Table_TableRow[this.getlength()];
		for(int array_indx=0; array_indx < this.getlength(); array_indx++) {
			_out[array_indx] = this.getAsValue(array_indx);
		}
		if (freeCPPMem) {
			this.delete();
			// Zeroed so no later native call receives the freed address.
			cppHandle = 0;
		}
		return _out;
		}

  	/**
  	 * Each row is pushed by value in order; null rows become handle 0, and a null array throws
  	 * NullPointerException.
  	 */
  	public void nxJavaArrayToCPPObject(Table_TableRow[] _inlist) {
		for(int array_indx=0; array_indx < _inlist.length; array_indx++) {
		        this.pushAsValue(_inlist[array_indx]);
			}
		}

			 }
