/*
 * Keeps a list of ColumnIdentifier_JSONColumn_JSONKeyDependency enum values in native memory and
 * reaches it only through a long handle. Each public method passes that handle as the first
 * argument to a matching private native method. Enum values cross to the native side as ints:
 * writes send val.ordinal(), and reads turn the returned int back into a constant through
 * getEnumFromOrdinal. nxJavaArrayToCPPObject fills the native list from a Java array by appending
 * one element at a time. nxCPPObjectToJavaArray copies the list back out by index and can release
 * the native side when it is done.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ColumnIdentifier_JSONColumn_JSONKeyDependency {
	/**
	 * Handle to the native list. It stays 0 until one of the init calls or setcppHandle assigns
	 * it, and every native call below receives it.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public protobuf_array_ColumnIdentifier_JSONColumn_JSONKeyDependency(NXDatatype ref) {
		this.cppHandle = ref.getcppHandle();
	}
	
	/**
	 * Sets only the type tag. cppHandle keeps its default of 0, so a handle must be supplied
	 * through setcppHandle before any list method is used.
	 */
	public protobuf_array_ColumnIdentifier_JSONColumn_JSONKeyDependency(NXType e) { _nxtype = e; }
	public protobuf_array_ColumnIdentifier_JSONColumn_JSONKeyDependency() {
		this.cppHandle = init_protobuf_array_ColumnIdentifier_JSONColumn_JSONKeyDependency();
		
	}
	/**
	 * A null array sends 0 to the cloning init. Otherwise a temporary native list is filled by
	 * appending each element, and that list's handle is passed to init as the source.
	 */
	public protobuf_array_ColumnIdentifier_JSONColumn_JSONKeyDependency(ColumnIdentifier_JSONColumn_JSONKeyDependency[] obj) {
		long clone_handle = 0;
		if(obj != null) {
			protobuf_array_ColumnIdentifier_JSONColumn_JSONKeyDependency parr = new protobuf_array_ColumnIdentifier_JSONColumn_JSONKeyDependency();
			parr.nxJavaArrayToCPPObject(obj);
			clone_handle = parr.getcppHandle();
		}
		
		this.cppHandle = init_protobuf_array_ColumnIdentifier_JSONColumn_JSONKeyDependency(clone_handle);
		
	}
	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ColumnIdentifier_JSONColumn_JSONKeyDependency();


	private native long init_protobuf_array_ColumnIdentifier_JSONColumn_JSONKeyDependency(long clone_handle);


	public int length;
	public int getlength() {
		return (int) native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public ColumnIdentifier_JSONColumn_JSONKeyDependency at(int idx) {
		return ColumnIdentifier_JSONColumn_JSONKeyDependency.getEnumFromOrdinal(native_at(this.cppHandle, idx));
	}

	private native int native_at(long cppHandle, int idx);

	public ColumnIdentifier_JSONColumn_JSONKeyDependency get(int idx) {
		return ColumnIdentifier_JSONColumn_JSONKeyDependency.getEnumFromOrdinal(native_get(this.cppHandle, idx));
	}

	private native int native_get(long cppHandle, int idx);

	/**
	 * The native side stores ordinals, so reordering the enum constants would change how values
	 * already stored read back.
	 */
	public void push(int idx, ColumnIdentifier_JSONColumn_JSONKeyDependency val) {
		native_push(this.cppHandle, idx, val.ordinal());
	}

	private native void native_push(long cppHandle, int idx, int val);

	public void push(ColumnIdentifier_JSONColumn_JSONKeyDependency val) {
		native_push(this.cppHandle, val.ordinal());
	}

	private native void native_push(long cppHandle, int val);

	public void pushAsValue(ColumnIdentifier_JSONColumn_JSONKeyDependency val) {
		native_pushAsValue(this.cppHandle, val.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int val);

	public void pushAsValue(int idx, ColumnIdentifier_JSONColumn_JSONKeyDependency val) {
		native_pushAsValue(this.cppHandle, idx, val.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int idx, int val);

	public int indexOf(ColumnIdentifier_JSONColumn_JSONKeyDependency val) {
		return native_indexOf(this.cppHandle, val.ordinal());
	}

	private native int native_indexOf(long cppHandle, int val);

	public void erase(int begin, int end) {
		
		native_erase(this.cppHandle, begin, end);
	}

	private native void native_erase(long cppHandle, int begin, int end);

	/**
	 * A null source sends handle 0 to the native copy.
	 */
	public void CopyFrom(protobuf_array_ColumnIdentifier_JSONColumn_JSONKeyDependency from) {
		long inputValue = 0;
		if(from != null)
			inputValue = from.getcppHandle();
		native_CopyFrom(this.cppHandle, inputValue);
	}

	private native void native_CopyFrom(long cppHandle, long inputValue);

	public void clear() {
		
		native_clear(this.cppHandle);
	}

	private native void native_clear(long cppHandle);

	public void replace(int pos, ColumnIdentifier_JSONColumn_JSONKeyDependency val) {
		native_replace(this.cppHandle, pos, val.ordinal());
	}

	private native void native_replace(long cppHandle, int pos, int val);

	/**
	 * A 0 handle from the native side returns null rather than an empty array. Otherwise the
	 * handle is wrapped in a temporary list, its elements are copied out, and its native side is
	 * released because true is passed.
	 */
	public ColumnIdentifier_JSONColumn_JSONKeyDependency[] splice(int pos, int size) {
		long return_handle = 0;
		
		return_handle =  native_splice(this.cppHandle, pos, size);
		if( return_handle == 0 )
			return null;
		NXDatatype tempRet = new NXDatatype(return_handle);
		protobuf_array_ColumnIdentifier_JSONColumn_JSONKeyDependency ret = new protobuf_array_ColumnIdentifier_JSONColumn_JSONKeyDependency(tempRet);
		return ret.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int pos, int size);

    /**
     * Does not reset cppHandle. A caller that keeps using this wrapper afterwards must zero the
     * handle itself, as nxCPPObjectToJavaArray does.
     */
    public void delete() {
        
        native_delete(this.cppHandle);
    }
	private native void native_delete(long cppHandle);

	/**
	 * Sizes the result from getlength and fills it with get(i), so an empty native list gives a
	 * zero-length Java array.
	 */
	public ColumnIdentifier_JSONColumn_JSONKeyDependency[] nxCPPObjectToJavaArray(boolean releaseCpp) {
		ColumnIdentifier_JSONColumn_JSONKeyDependency[] values = new ColumnIdentifier_JSONColumn_JSONKeyDependency[getlength()];
		for(int i=0; i < getlength();i++) {
			values[i] = get(i);
		}
		// Optionally free the native array once its elements are copied out.
		if(releaseCpp) {
		    this.delete();
		    // Zeroing the handle stops later calls on this wrapper from passing the handle that
		    // delete was just given.
		    this.cppHandle = 0;
		}
		
		return values;
	}
	/**
	 * Appends through pushAsValue, so the new elements follow whatever the list already holds. For
	 * example, values with ordinals 0 and 3 are sent as 0, then 3.
	 */
	public void nxJavaArrayToCPPObject(ColumnIdentifier_JSONColumn_JSONKeyDependency[] values) {
		
		for(int i=0;i < values.length;i++) {
			pushAsValue(values[i]);
		}
	}
}
