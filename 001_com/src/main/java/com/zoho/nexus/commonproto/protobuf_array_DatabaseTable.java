/*
 * Wraps a native array of DatabaseTable objects behind the long cppHandle, and each public method
 * forwards it to a private native counterpart. Elements cross as handles. Writes pass
 * getcppHandle(), or 0 for null, and reads wrap a non-zero returned handle in a new DatabaseTable
 * via NXDatatype, giving null for 0. get, at and push deal in raw handles, while getAsValue and
 * pushAsValue also run the element's own conversion methods. The whole-array converters use that
 * second pair.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_DatabaseTable{
	private long cppHandle;
	/**
	 * Handle of the native array. A value of 0 means none is attached.
	 */
	private NXType _nxtype = NXType.PTR;
	public protobuf_array_DatabaseTable(NXDatatype nxdt)	{ this.cppHandle = nxdt.getcppHandle(); }
	/**
	 * Only records the type. cppHandle stays 0.
	 */
	public protobuf_array_DatabaseTable(NXType nxt) { this._nxtype = nxt; }
	public protobuf_array_DatabaseTable() { cppHandle = init_protobuf_array_DatabaseTable(); }
	/**
	 * A null jvalue passes 0 to init. Otherwise a temporary array is filled by value and its
	 * handle given to init. The temporary is then deleted and zeroed, so only the handle init
	 * returns is kept.
	 */
	public protobuf_array_DatabaseTable(DatabaseTable[] jvalue) { protobuf_array_DatabaseTable temp = null; if(null != jvalue) { temp = new protobuf_array_DatabaseTable(); temp.nxJavaArrayToCPPObject(jvalue); } cppHandle = init_protobuf_array_DatabaseTable(temp == null ? 0 : temp.getcppHandle()); if(temp != null) { temp.delete(); temp.setcppHandle(0); } }
	public long getcppHandle() { return this.cppHandle; }
	public void setcppHandle(long handle) { this.cppHandle = handle; }
	private native long init_protobuf_array_DatabaseTable();
	private native long init_protobuf_array_DatabaseTable(long handle_arg);

	/* Populate length and array and its functionalities ..! */
	public int length;
	public int getlength() {return native_getlength(this.cppHandle);}
	private native int native_getlength(long handle);

	/**
	 * Wraps the raw returned handle without calling NXPopulateCPPToJObject. A 0 handle gives null.
	 */
	public DatabaseTable at(int index) {
		long obj = native_at(this.cppHandle, index);
		if(obj == 0) {return null;}
		NXDatatype nxdt = new NXDatatype(obj);
		return new DatabaseTable(nxdt);
	}
	private native long native_at(long handle, int index);

	public DatabaseTable get(int index) {
		long retval = native_get(this.cppHandle, index);
		if(retval == 0) {return null;}
		NXDatatype nxdt = new NXDatatype(retval);
		return new DatabaseTable(nxdt);
	}
	private native long native_get(long handle, int index);

	/**
	 * Like get, but calls NXPopulateCPPToJObject(true) on the wrapper before returning it.
	 * nxCPPObjectToJavaArray reads each element this way.
	 */
	public DatabaseTable getAsValue(int index) {
		long retval = native_getAsValue(this.cppHandle, index);
		if(retval == 0) { return null; }
		NXDatatype nxdt = new NXDatatype(retval);
		DatabaseTable object= new DatabaseTable(nxdt);
		object.NXPopulateCPPToJObject(true);
		return object;
	}
	private native long native_getAsValue(long handle, int index);

	public void push(int index,  DatabaseTable t) {native_push(this.cppHandle, index, ( t == null ? 0 : t.getcppHandle() ) );}
	private native void native_push(long handle, int index, long t);

	public void push(DatabaseTable t) {native_push(this.cppHandle, ( t == null ? 0 : t.getcppHandle() ) );}
	private native void native_push(long handle, long t);

	/**
	 * WrapJObjectToCpp runs first, and only for a non-null t. A null element is sent as handle 0.
	 */
	public void pushAsValue(DatabaseTable t) {if(t!=null) { t.WrapJObjectToCpp(); } native_pushAsValue(this.cppHandle, ( t == null ? 0 : t.getcppHandle() ) );}
	private native void native_pushAsValue(long handle, long t);

	public void pushAsValue(int index,  DatabaseTable t) {if(t!=null) { t.WrapJObjectToCpp(); } native_pushAsValue(this.cppHandle, index, ( t == null ? 0 : t.getcppHandle() ) );}
	private native void native_pushAsValue(long handle, int index, long t);

	public int indexOf(DatabaseTable t) {return native_indexOf(this.cppHandle, ( t == null ? 0 : t.getcppHandle() ) );}
	private native int native_indexOf(long handle, long t);

	public void erase(int start, int end) {native_erase(this.cppHandle, start, end);}
	private native void native_erase(long handle, int start, int end);

	public void CopyFrom(protobuf_array_DatabaseTable from) {native_CopyFrom(this.cppHandle, ( from == null ? 0 : from.getcppHandle() ) );}
	private native void native_CopyFrom(long handle, long from);

	public void clear() {native_clear(this.cppHandle);}
	private native void native_clear(long handle);

	public void replace(int index,  DatabaseTable value) {native_replace(this.cppHandle, index, ( value == null ? 0 : value.getcppHandle() ) );}
	private native void native_replace(long handle, int index, long value);

	/**
	 * A 0 handle gives null. Otherwise the result is wrapped, each element is read with
	 * getAsValue, and the native result is deleted through the true flag.
	 */
	public DatabaseTable[] splice(int start ,int delete) {
		long retobj = native_splice(this.cppHandle, start, delete);
		if(0 == retobj) { return null; }
		NXDatatype nxdt = new NXDatatype(retobj);
		return  new protobuf_array_DatabaseTable(nxdt).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long handle, int start, int delete);

	public void delete() {native_delete(this.cppHandle);}
	private native void native_delete(long handle);
	/* Populate length and array and its functionalities ..! */

	public DatabaseTable[] nxCPPObjectToJavaArray(boolean iscallfromudf) {
		DatabaseTable[] arr = null;
		// Sized once from getlength(). An empty native array yields a zero-length result.
		arr = new DatabaseTable[this.getlength()];
		for(int i = 0; i < this.getlength(); i++) {
			arr[i] = this.getAsValue(i);
		}
		// Runs only after every element has been read. The native array is then deleted and
		// cppHandle zeroed.
		if(iscallfromudf){
			this.delete();
			this.cppHandle = 0;
		}
		return arr;
	}
	/**
	 * arr must not be null. Each element goes through pushAsValue, so WrapJObjectToCpp runs on
	 * every non-null element before it is appended.
	 */
	public void nxJavaArrayToCPPObject(DatabaseTable[] arr) {
		for(int i = 0; i < arr.length; i++) {
			this.pushAsValue(arr[i]);
		}
	}

}
