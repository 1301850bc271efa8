/*
 * Holds a native array of Table_TableRow_TableCell_MergeCell elements by its long address and
 * relays its element operations to private native methods that take that address first.
 * pushAsValue and getAsValue transfer element state across the boundary. push, get, at and replace
 * pass handles alone. splice and the converters at the end assemble Java arrays from getAsValue
 * results.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Table_TableRow_TableCell_MergeCell {
	/**
	 * 0 denotes no native array, and null arguments below are likewise turned into 0.
	 */
	private long cppHandle;
	/**
	 * Defaults to PTR; only the NXType constructor changes it.
	 */
	private NXType _nxtype = NXType.PTR;
	public int length;


    public protobuf_array_Table_TableRow_TableCell_MergeCell(NXDatatype datatype) {
             cppHandle = datatype.getcppHandle();
    }

	public protobuf_array_Table_TableRow_TableCell_MergeCell(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	public protobuf_array_Table_TableRow_TableCell_MergeCell() {
		this.cppHandle = init_protobuf_array_Table_TableRow_TableCell_MergeCell();
	}

	/**
	 * Builds a temporary native array from the Java elements by value, then initializes from its
	 * handle; a null list passes 0.
	 */
	public protobuf_array_Table_TableRow_TableCell_MergeCell( Table_TableRow_TableCell_MergeCell [] _list )
	{
		long _expr = 0;
		if (_list != null) {
			protobuf_array_Table_TableRow_TableCell_MergeCell _expr_cpp = new protobuf_array_Table_TableRow_TableCell_MergeCell(); 
			_expr_cpp.nxJavaArrayToCPPObject(_list);
			_expr = _expr_cpp.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Table_TableRow_TableCell_MergeCell(_expr);
	}


	public long getcppHandle() { return this.cppHandle; }
	/**
	 * Reassigns the address only; the previous native array is neither freed nor copied.
	 */
	public void setcppHandle(long _in) { this.cppHandle = _in; }

	/* constructors */
	private native long init_protobuf_array_Table_TableRow_TableCell_MergeCell();

	private native long init_protobuf_array_Table_TableRow_TableCell_MergeCell(long _in);

	/* elements */
	public  int getlength() {return native_getlength(this.cppHandle);} 
	private native int native_getlength(long cppHandle);

	public  Table_TableRow_TableCell_MergeCell at(int index) {
		long _out = native_at(this.cppHandle, index);
		// A 0 handle gives null; otherwise the wrapper takes the returned handle and leaves its
		// Java fields unpopulated.
		return (_out == 0) ? null : new Table_TableRow_TableCell_MergeCell(new NXDatatype(_out));
	}
	private native long native_at(long cppHandle, int index);

	public  Table_TableRow_TableCell_MergeCell get(int index) {
		long _out = native_get(this.cppHandle, index);
		return (_out == 0) ? null : new Table_TableRow_TableCell_MergeCell(new NXDatatype(_out));
	}
	private native long native_get(long cppHandle, int index);

	public  Table_TableRow_TableCell_MergeCell getAsValue(int index) {
		long _out = native_getAsValue(this.cppHandle, index);
		if (_out == 0) return null;
		Table_TableRow_TableCell_MergeCell _out_jobj = new Table_TableRow_TableCell_MergeCell(new NXDatatype(_out));
		// Fills the Java object from native state with flag true, the step that get and at skip.
		_out_jobj.NXPopulateCPPToJObject(true);
		return _out_jobj;
	}
	private native long native_getAsValue(long cppHandle, int index);

	public  void push( int index, Table_TableRow_TableCell_MergeCell element) {
		long _expr = 0;
		// Null maps to handle 0.
		_expr = (element == null) ? 0 : element.getcppHandle(); 
		native_push(this.cppHandle, index, _expr);
	}
	private native void native_push( long cppHandle, int index, long element);

	public  void push(Table_TableRow_TableCell_MergeCell element) {
		long _expr = 0;
		_expr = (element == null) ? 0 : element.getcppHandle(); 
		native_push(this.cppHandle, _expr);
	}
	private native void native_push( long cppHandle, long element);

	public  void pushAsValue(Table_TableRow_TableCell_MergeCell element) {
		long _expr = 0;
		if (element != null) {
			// Must happen before the handle is read, so the native object holds the element's
			// current Java values when pushed.
			element.WrapJObjectToCpp();
			_expr = element.getcppHandle(); 
		}
		native_pushAsValue(this.cppHandle, _expr);
	}
	private native void native_pushAsValue( long cppHandle, long element);

	public  void pushAsValue(int index, Table_TableRow_TableCell_MergeCell element) {
		long _expr = 0;
		if (element != null) {
			element.WrapJObjectToCpp();
			_expr = element.getcppHandle(); 
		}
		native_pushAsValue(this.cppHandle, index, _expr);
	}
	private native void native_pushAsValue( long cppHandle, int index, long element);

	public  int indexOf(Table_TableRow_TableCell_MergeCell element) {
		long _expr = 0;
		// Null is searched for as handle 0; the native result is returned unchanged.
		if(element != null) _expr = element.getcppHandle(); 
		return native_indexOf(this.cppHandle, _expr);
	}
	private native int native_indexOf( long cppHandle, long element);

	public  void erase(int index, int count) {
		native_erase(this.cppHandle, index, count);
	}
	private native void native_erase( long cppHandle, int index, int count);

	public  void CopyFrom(protobuf_array_Table_TableRow_TableCell_MergeCell other) {
		long _expr = 0;
		if(other != null) _expr = other.getcppHandle(); 
		native_CopyFrom(this.cppHandle, _expr);
	}

	private native void native_CopyFrom(long cppHandle, long other);

	public  void clear() {
		native_clear(this.cppHandle);
	}
	private native void native_clear(long cppHandle);

	public  void replace(int index, Table_TableRow_TableCell_MergeCell element) {
		long _expr = 0;
		// A null replacement is sent as handle 0.
		_expr = (element == null) ? 0 : element.getcppHandle(); 
		native_replace(this.cppHandle, index, _expr);
	}
	private native void native_replace( long cppHandle, int index, long element);

	/**
	 * The native array of removed elements is converted and freed in one step through freeCPPMem
	 * true; a 0 result returns null rather than an empty array.
	 */
	public  Table_TableRow_TableCell_MergeCell[] splice(int index, int count) {
		long _out = native_splice(this.cppHandle, index, count);
		if (_out == 0) return null;
		protobuf_array_Table_TableRow_TableCell_MergeCell _out_cpp = new protobuf_array_Table_TableRow_TableCell_MergeCell(new NXDatatype(_out));
		return _out_cpp.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice( long cppHandle, int index, int count);

	/**
	 * After this call cppHandle still holds the old address; only nxCPPObjectToJavaArray zeroes
	 * it.
	 */
	public  void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete( long cppHandle);

	public Table_TableRow_TableCell_MergeCell[] nxCPPObjectToJavaArray(boolean freeCPPMem) {
		Table_TableRow_TableCell_MergeCell[] _out = new Table_TableRow_TableCell_MergeCell[this.getlength()];
		// getlength is queried from native code again on each test. Example: length 1 gives one
		// getAsValue(0) call and a one-slot array.
		for(int array_indx=0; array_indx < this.getlength(); array_indx++) {
			_out[array_indx] = this.getAsValue(array_indx);
		}
		if (freeCPPMem) {
			this.delete();
			// Cleared so later calls do not send the freed address to native code.
			cppHandle = 0;
		}
		return _out;
		}

  	/**
  	 * Appends each element by value in order; null entries go in as 0, and a null array throws
  	 * NullPointerException.
  	 */
  	public void nxJavaArrayToCPPObject(Table_TableRow_TableCell_MergeCell[] _inlist) {
		for(int array_indx=0; array_indx < _inlist.length; array_indx++) {
		        this.pushAsValue(_inlist[array_indx]);
			}
		}

			 }
