/*
 * Mirrors a native array of Table_TableProperties through the long cppHandle, which the element
 * operations forward to private native methods. Calls such as push, get, at and replace pass only
 * handles. pushAsValue and getAsValue move element state across, and the whole-array converters at
 * the end loop over those value calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Table_TableProperties {
	/**
	 * Native array address; 0 stands for no object, and null arguments below are also turned into
	 * 0 before native calls.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;


    /**
     * Adopts the datatype's existing handle rather than allocating, so both hold the same native
     * address.
     */
    public protobuf_array_Table_TableProperties(NXDatatype datatype) {
             cppHandle = datatype.getcppHandle();
    }

	public protobuf_array_Table_TableProperties(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	public protobuf_array_Table_TableProperties() {
		this.cppHandle = init_protobuf_array_Table_TableProperties();
	}

	/**
	 * Fills a temporary native array with one pushAsValue call per element, then hands its handle
	 * to the native initializer; a null list passes 0 instead.
	 */
	public protobuf_array_Table_TableProperties( Table_TableProperties [] _list )
	{
		long _expr = 0;
		if (_list != null) {
			protobuf_array_Table_TableProperties _expr_cpp = new protobuf_array_Table_TableProperties(); 
			_expr_cpp.nxJavaArrayToCPPObject(_list);
			_expr = _expr_cpp.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Table_TableProperties(_expr);
	}


	public long getcppHandle() { return this.cppHandle; }
	public void setcppHandle(long _in) { this.cppHandle = _in; }

	/* constructors */
	private native long init_protobuf_array_Table_TableProperties();

	private native long init_protobuf_array_Table_TableProperties(long _in);

	/* elements */
	public  int getlength() {return native_getlength(this.cppHandle);} 
	private native int native_getlength(long cppHandle);

	public  Table_TableProperties at(int index) {
		long _out = native_at(this.cppHandle, index);
		// Wraps the returned handle without populating the Java fields; a 0 result gives null.
		return (_out == 0) ? null : new Table_TableProperties(new NXDatatype(_out));
	}
	private native long native_at(long cppHandle, int index);

	public  Table_TableProperties get(int index) {
		long _out = native_get(this.cppHandle, index);
		return (_out == 0) ? null : new Table_TableProperties(new NXDatatype(_out));
	}
	private native long native_get(long cppHandle, int index);

	public  Table_TableProperties getAsValue(int index) {
		long _out = native_getAsValue(this.cppHandle, index);
		if (_out == 0) return null;
		Table_TableProperties _out_jobj = new Table_TableProperties(new NXDatatype(_out));
		// This step is what separates getAsValue from get: native state is copied into the Java
		// object, with flag true.
		_out_jobj.NXPopulateCPPToJObject(true);
		return _out_jobj;
	}
	private native long native_getAsValue(long cppHandle, int index);

	public  void push( int index, Table_TableProperties element) {
		long _expr = 0;
		_expr = (element == null) ? 0 : element.getcppHandle(); 
		native_push(this.cppHandle, index, _expr);
	}
	private native void native_push( long cppHandle, int index, long element);

	public  void push(Table_TableProperties element) {
		long _expr = 0;
		_expr = (element == null) ? 0 : element.getcppHandle(); 
		native_push(this.cppHandle, _expr);
	}
	private native void native_push( long cppHandle, long element);

	public  void pushAsValue(Table_TableProperties element) {
		long _expr = 0;
		if (element != null) {
			// Must come before getcppHandle so the element's Java values reach its native object
			// before that handle is sent.
			element.WrapJObjectToCpp();
			_expr = element.getcppHandle(); 
		}
		native_pushAsValue(this.cppHandle, _expr);
	}
	private native void native_pushAsValue( long cppHandle, long element);

	public  void pushAsValue(int index, Table_TableProperties element) {
		long _expr = 0;
		if (element != null) {
			element.WrapJObjectToCpp();
			_expr = element.getcppHandle(); 
		}
		native_pushAsValue(this.cppHandle, index, _expr);
	}
	private native void native_pushAsValue( long cppHandle, int index, long element);

	public  int indexOf(Table_TableProperties element) {
		long _expr = 0;
		if(element != null) _expr = element.getcppHandle(); 
		return native_indexOf(this.cppHandle, _expr);
	}
	private native int native_indexOf( long cppHandle, long element);

	public  void erase(int index, int count) {
		native_erase(this.cppHandle, index, count);
	}
	private native void native_erase( long cppHandle, int index, int count);

	public  void CopyFrom(protobuf_array_Table_TableProperties other) {
		long _expr = 0;
		if(other != null) _expr = other.getcppHandle(); 
		native_CopyFrom(this.cppHandle, _expr);
	}

	private native void native_CopyFrom(long cppHandle, long other);

	public  void clear() {
		native_clear(this.cppHandle);
	}
	private native void native_clear(long cppHandle);

	public  void replace(int index, Table_TableProperties element) {
		long _expr = 0;
		_expr = (element == null) ? 0 : element.getcppHandle(); 
		native_replace(this.cppHandle, index, _expr);
	}
	private native void native_replace( long cppHandle, int index, long element);

	/**
	 * The removed range comes back as a separate native array, which is converted with freeCPPMem
	 * true so it is deleted after copying; a 0 result yields null, not an empty array.
	 */
	public  Table_TableProperties[] splice(int index, int count) {
		long _out = native_splice(this.cppHandle, index, count);
		if (_out == 0) return null;
		protobuf_array_Table_TableProperties _out_cpp = new protobuf_array_Table_TableProperties(new NXDatatype(_out));
		return _out_cpp.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice( long cppHandle, int index, int count);

	/**
	 * cppHandle keeps its value afterwards; nxCPPObjectToJavaArray zeroes it itself.
	 */
	public  void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete( long cppHandle);

	public Table_TableProperties[] nxCPPObjectToJavaArray(boolean freeCPPMem) {
		Table_TableProperties[] _out = new Table_TableProperties[this.getlength()];
		// getlength is a native call repeated on each loop test. Example: length 3 fills slots 0,
		// 1 and 2 with populated copies from getAsValue.
		for(int array_indx=0; array_indx < this.getlength(); array_indx++) {
			_out[array_indx] = this.getAsValue(array_indx);
		}
		if (freeCPPMem) {
			this.delete();
			// Keeps later calls from passing the deleted address to native code.
			cppHandle = 0;
		}
		return _out;
		}

  	/**
  	 * Appends by value in input order; a null entry goes in as handle 0, and a null array throws
  	 * NullPointerException.
  	 */
  	public void nxJavaArrayToCPPObject(Table_TableProperties[] _inlist) {
		for(int array_indx=0; array_indx < _inlist.length; array_indx++) {
		        this.pushAsValue(_inlist[array_indx]);
			}
		}

			 }
