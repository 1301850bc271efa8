/*
 * Manages a native array of SolidFill through the long handle cppHandle, passing that handle with
 * each list operation to a matching native method. Each element is exchanged as its own handle,
 * and a null element is sent as 0. pushAsValue runs WrapJObjectToCpp on an element before taking
 * its handle, and getAsValue runs NXPopulateCPPToJObject(true) on the object it builds. The array
 * constructor and splice rely on the two whole-array conversion methods, and a releasing
 * conversion deletes the native array and clears the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SolidFill {
	/**
	 * Handle given to every native call. 0 means none is held, as after the NXType constructor or
	 * a releasing conversion.
	 */
	private long cppHandle = 0;
	private NXType _nxtype = NXType.PTR;
	public int length;

	
	/**
	 * Reuses the handle inside the given NXDatatype instead of allocating.
	 */
	public protobuf_array_SolidFill (NXDatatype _arr) {
		cppHandle = _arr.getcppHandle();
	}
	
	/**
	 * Stores only the type tag, so a handle must be set through setcppHandle before element calls.
	 */
	public protobuf_array_SolidFill(NXType _type) {
	    _nxtype = _type;
	}

	public protobuf_array_SolidFill() {
		this.cppHandle = init_protobuf_array_SolidFill();
	}

	/**
	 * Pushes _value into a temporary array and passes that array's handle to the one-argument
	 * native init. A null _value gives 0L.
	 */
	public protobuf_array_SolidFill(SolidFill[] _value) {
		long handle = 0L;
		if (_value != null) {
			protobuf_array_SolidFill _obj = new protobuf_array_SolidFill();
			_obj.nxJavaArrayToCPPObject(_value);
			handle = _obj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_SolidFill(handle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long handle) {
		this.cppHandle = handle;
	}
	private native long init_protobuf_array_SolidFill();
	private native long init_protobuf_array_SolidFill(long _handle);
	
	public int getlength() {
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long handle);
	

	/**
	 * Returns null for a 0 handle. Otherwise it wraps the handle as a SolidFill without populating
	 * it.
	 */
	public SolidFill at (int index) {
	    long value = native_at(cppHandle, index);
		if(value == 0L) {
			return null;
		} else {
		    NXDatatype nxd = new NXDatatype(value);
		    return new SolidFill(nxd);
		}
	}
	private native long native_at(long handle,int index);
	
	
	public SolidFill get (int index) {
	    long value = native_get(cppHandle, index);
		if(value == 0L) {
			return null;
		} else {
		    NXDatatype nxd = new NXDatatype(value);
	        return new SolidFill(nxd);
		}
	}
	private native long native_get(long handle,int index);
		
	
	/**
	 * The returned object is populated from native data, unlike with at and get. A 0 handle still
	 * yields null.
	 */
	public SolidFill getAsValue(int index) {
	    long value = native_getAsValue(cppHandle, index);
		if(value == 0L) {
			return null;
		} else {
		    NXDatatype nxd = new NXDatatype(value);
	        SolidFill _obj = new SolidFill(nxd);
	        _obj.NXPopulateCPPToJObject(true);
	        return _obj;
		}
	}
	private native long native_getAsValue(long handle,int index);



	/**
	 * Forwards the element's handle unchanged, or 0 for null, without wrapping it first.
	 */
	public void push (int index , SolidFill value) {
		long cpphdl = 0L;
		if (value != null) {
		    cpphdl = value.getcppHandle();
		}
		native_push(cppHandle, index, cpphdl);
	}
	private native void native_push(long handle, int index , long value);
	
	
	public void push (SolidFill value) {
	    long cpphdl = 0L;
		if (value != null) {
		    cpphdl = value.getcppHandle();
		}
		native_push(cppHandle, cpphdl);
	}
	private native void native_push(long handle , long value);

	
	/**
	 * The element is wrapped before getcppHandle is read. A null element is pushed as 0.
	 */
	public void pushAsValue(SolidFill value) {
		long cpphdl = 0L;
		if (value != null) {
			value.WrapJObjectToCpp();
		    cpphdl = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, cpphdl);
	}
	private native void native_pushAsValue(long handle,long value);
		
	public void pushAsValue(int index ,SolidFill value) {
		long cpphdl = 0L;
		if (value != null) {
			value.WrapJObjectToCpp();
		    cpphdl = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, cpphdl);
	}
	private native void native_pushAsValue(long handle, int index ,long value);
	
	/**
	 * Compares by handle on the native side, and null is searched as 0.
	 */
	public int indexOf (SolidFill value) {
		long cpphdl = 0L;
		if (value != null) {
		    cpphdl = value.getcppHandle();
		}
		
		return native_indexOf(cppHandle, cpphdl);
	}
	private native int native_indexOf(long handle, long value);
	

	public void erase (int start,int end) {
		native_erase(cppHandle, start,end);
	}
	private native void native_erase(long handle, int start,int end);

	
	/**
	 * A null source becomes handle 0.
	 */
	public void CopyFrom (protobuf_array_SolidFill from) {
		long cpphdl = 0L;
		if (from != null) {
		    cpphdl = from.getcppHandle();
		}
		 
		native_CopyFrom(cppHandle, cpphdl);
	}
	private native void native_CopyFrom(long handle, long from);
	
	public void clear () {
		native_clear(cppHandle);
	}
	private native void native_clear (long handle);
	
	public void replace (int from, SolidFill to) {
		long cpphdl = 0L;
		if (to != null) {
		    cpphdl = to.getcppHandle();
		}
		native_replace(cppHandle, from,cpphdl);
	}
	private native void native_replace(long handle, int from,long to);
	
	
	
	
	/**
	 * Converts the returned native array with release true, so it is deleted after its elements
	 * are read into Java objects. A 0 result returns null.
	 */
	public SolidFill[] splice (int e, int l){
	    long value =  native_splice(cppHandle, e, l);
		if(value == 0L) {
			return null;
		} else {
		    NXDatatype nxd = new NXDatatype(value);
		    protobuf_array_SolidFill _ptraarr = new protobuf_array_SolidFill(nxd);
		    return _ptraarr.nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice(long handle, int e, int l);
	
	/*delete the content inside*/
	public void delete () {
		native_delete(cppHandle);
	}
	private native void native_delete (long handle);

	
	/**
	 * One getAsValue per index up to getlength, which is called again on each loop test. Example:
	 * length 3 reads indices 0 to 2. With release true, delete runs and cppHandle is set to 0.
	 */
	public SolidFill[] nxCPPObjectToJavaArray(boolean release) {
		SolidFill[] obj = new SolidFill[getlength()];
		for (int i =0;i<getlength();i++) {
		    obj[i] = this.getAsValue(i);
	    }
		
		if (release == true) {
	    	this.delete();
	    	this.cppHandle = 0L;
	    }
		
		return obj;
	}

	/**
	 * obj must be non-null. Each element is appended in order through pushAsValue.
	 */
	public void nxJavaArrayToCPPObject(SolidFill[] obj) {
	    for (int i=0;i<obj.length;i++) {
	        this.pushAsValue(obj[i]);
	    }
	}
}
