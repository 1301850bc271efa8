/*
 * Exposes a native array of Table_TableRow_TableCell elements to Java through the long cppHandle,
 * which its element operations pass to native methods. Element calls take two paths. push, at,
 * get, replace and indexOf work by handle only, while pushAsValue and getAsValue work by value.
 * splice and the two array converters are built on the by-value path.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Table_TableRow_TableCell {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;


    /**
     * No native allocation; the wrapper takes whatever address the datatype holds.
     */
    public protobuf_array_Table_TableRow_TableCell(NXDatatype datatype) {
             cppHandle = datatype.getcppHandle();
    }

	public protobuf_array_Table_TableRow_TableCell(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	public protobuf_array_Table_TableRow_TableCell() {
		this.cppHandle = init_protobuf_array_Table_TableRow_TableCell();
	}

	/**
	 * The elements are first pushed by value into a temporary native array, and only its handle
	 * reaches the native initializer.
	 */
	public protobuf_array_Table_TableRow_TableCell( Table_TableRow_TableCell [] _list )
	{
		long _expr = 0;
		if (_list != null) {
			protobuf_array_Table_TableRow_TableCell _expr_cpp = new protobuf_array_Table_TableRow_TableCell(); 
			_expr_cpp.nxJavaArrayToCPPObject(_list);
			_expr = _expr_cpp.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Table_TableRow_TableCell(_expr);
	}


	public long getcppHandle() { return this.cppHandle; }
	public void setcppHandle(long _in) { this.cppHandle = _in; }

	/* constructors */
	private native long init_protobuf_array_Table_TableRow_TableCell();

	private native long init_protobuf_array_Table_TableRow_TableCell(long _in);

	/* elements */
	public  int getlength() {return native_getlength(this.cppHandle);} 
	private native int native_getlength(long cppHandle);

	public  Table_TableRow_TableCell at(int index) {
		long _out = native_at(this.cppHandle, index);
		// Null for a 0 handle; otherwise a wrapper on the returned handle with its fields
		// unpopulated.
		return (_out == 0) ? null : new Table_TableRow_TableCell(new NXDatatype(_out));
	}
	private native long native_at(long cppHandle, int index);

	public  Table_TableRow_TableCell get(int index) {
		long _out = native_get(this.cppHandle, index);
		return (_out == 0) ? null : new Table_TableRow_TableCell(new NXDatatype(_out));
	}
	private native long native_get(long cppHandle, int index);

	public  Table_TableRow_TableCell getAsValue(int index) {
		long _out = native_getAsValue(this.cppHandle, index);
		if (_out == 0) return null;
		Table_TableRow_TableCell _out_jobj = new Table_TableRow_TableCell(new NXDatatype(_out));
		// Reads the native cell's state into the Java fields, with flag true.
		_out_jobj.NXPopulateCPPToJObject(true);
		return _out_jobj;
	}
	private native long native_getAsValue(long cppHandle, int index);

	public  void push( int index, Table_TableRow_TableCell element) {
		long _expr = 0;
		// A null cell becomes handle 0 before the native insert.
		_expr = (element == null) ? 0 : element.getcppHandle(); 
		native_push(this.cppHandle, index, _expr);
	}
	private native void native_push( long cppHandle, int index, long element);

	public  void push(Table_TableRow_TableCell element) {
		long _expr = 0;
		_expr = (element == null) ? 0 : element.getcppHandle(); 
		native_push(this.cppHandle, _expr);
	}
	private native void native_push( long cppHandle, long element);

	public  void pushAsValue(Table_TableRow_TableCell element) {
		long _expr = 0;
		if (element != null) {
			// Runs first so the cell's Java values are stored natively before its handle is read
			// and pushed.
			element.WrapJObjectToCpp();
			_expr = element.getcppHandle(); 
		}
		native_pushAsValue(this.cppHandle, _expr);
	}
	private native void native_pushAsValue( long cppHandle, long element);

	public  void pushAsValue(int index, Table_TableRow_TableCell element) {
		long _expr = 0;
		if (element != null) {
			element.WrapJObjectToCpp();
			_expr = element.getcppHandle(); 
		}
		native_pushAsValue(this.cppHandle, index, _expr);
	}
	private native void native_pushAsValue( long cppHandle, int index, long element);

	public  int indexOf(Table_TableRow_TableCell element) {
		long _expr = 0;
		if(element != null) _expr = element.getcppHandle(); 
		return native_indexOf(this.cppHandle, _expr);
	}
	private native int native_indexOf( long cppHandle, long element);

	public  void erase(int index, int count) {
		native_erase(this.cppHandle, index, count);
	}
	private native void native_erase( long cppHandle, int index, int count);

	public  void CopyFrom(protobuf_array_Table_TableRow_TableCell other) {
		long _expr = 0;
		// A null source becomes handle 0.
		if(other != null) _expr = other.getcppHandle(); 
		native_CopyFrom(this.cppHandle, _expr);
	}

	private native void native_CopyFrom(long cppHandle, long other);

	public  void clear() {
		native_clear(this.cppHandle);
	}
	private native void native_clear(long cppHandle);

	public  void replace(int index, Table_TableRow_TableCell element) {
		long _expr = 0;
		_expr = (element == null) ? 0 : element.getcppHandle(); 
		native_replace(this.cppHandle, index, _expr);
	}
	private native void native_replace( long cppHandle, int index, long element);

	public  Table_TableRow_TableCell[] splice(int index, int count) {
		long _out = native_splice(this.cppHandle, index, count);
		if (_out == 0) return null;
		// Wraps the removed range's native array, then converts it with freeCPPMem true, which
		// deletes it; a 0 result gives null.
		protobuf_array_Table_TableRow_TableCell _out_cpp = new protobuf_array_Table_TableRow_TableCell(new NXDatatype(_out));
		return _out_cpp.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice( long cppHandle, int index, int count);

	/**
	 * The handle is left as is after deletion.
	 */
	public  void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete( long cppHandle);

	public Table_TableRow_TableCell[] nxCPPObjectToJavaArray(boolean freeCPPMem) {
		Table_TableRow_TableCell[] _out = new Table_TableRow_TableCell[this.getlength()];
		// The loop bound re-reads getlength from native code on each pass, and each slot gets a
		// populated copy. Example: length 4 gives four getAsValue calls, indices 0 to 3.
		for(int array_indx=0; array_indx < this.getlength(); array_indx++) {
			_out[array_indx] = this.getAsValue(array_indx);
		}
		if (freeCPPMem) {
			this.delete();
			// Prevents reuse of the freed address by later native calls.
			cppHandle = 0;
		}
		return _out;
		}

  	/**
  	 * Pushes each cell by value in order; a null cell is pushed as 0, and a null array throws
  	 * NullPointerException.
  	 */
  	public void nxJavaArrayToCPPObject(Table_TableRow_TableCell[] _inlist) {
		for(int array_indx=0; array_indx < _inlist.length; array_indx++) {
		        this.pushAsValue(_inlist[array_indx]);
			}
		}

			 }
