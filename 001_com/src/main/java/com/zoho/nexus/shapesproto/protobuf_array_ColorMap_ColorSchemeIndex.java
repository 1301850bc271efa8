/*
 * Wraps a natively held list of ColorMap_ColorSchemeIndex constants that stores plain ints rather
 * than element handles. push, pushAsValue, replace and indexOf send the constant's ordinal(). at
 * and get read an int back and turn it into a constant through
 * ColorMap_ColorSchemeIndex.getEnumFromOrdinal. Since there are no element handles, the by-value
 * and by-reference calls carry the same int, and whole-array conversion reads with get.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ColorMap_ColorSchemeIndex {

	/********** @public-fields **********/
	public int length;

	/********** @private-fields **********/
	private NXType _nxtype = NXType.PTR;
	private long cppHandle;

	/********** @constuctor OR init_method **********/
	public protobuf_array_ColorMap_ColorSchemeIndex() {
		this.cppHandle = init_protobuf_array_ColorMap_ColorSchemeIndex();
	}

	public protobuf_array_ColorMap_ColorSchemeIndex(NXDatatype dataObj) {
		this.cppHandle = dataObj.getcppHandle();
	}

	public protobuf_array_ColorMap_ColorSchemeIndex(NXType nx_type){
		this._nxtype = nx_type;
	}

	public protobuf_array_ColorMap_ColorSchemeIndex(ColorMap_ColorSchemeIndex[] array) {
		long handlerObj = 0L;
		if (array != null) {
			protobuf_array_ColorMap_ColorSchemeIndex obj = new protobuf_array_ColorMap_ColorSchemeIndex();
			obj.nxJavaArrayToCPPObject(array);
			handlerObj = obj.getcppHandle();
		}
		// A null array gives 0L to the one-argument init; otherwise the handle of a temporary list
		// already filled through pushAsValue is passed.
		this.cppHandle = init_protobuf_array_ColorMap_ColorSchemeIndex(handlerObj);
	}


	private native long init_protobuf_array_ColorMap_ColorSchemeIndex();
	private native long init_protobuf_array_ColorMap_ColorSchemeIndex(long array_handler);


	/********** @setter & @getter **********/
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long handlerObj) {
		this.cppHandle = handlerObj;
	}

	public int getlength(){
		return native_getlength(cppHandle);
	}	private native int native_getlength(long cppHandle);


	/********** @instance_methods **********/
	public ColorMap_ColorSchemeIndex at(int idx) {
		// The native int is widened to long and cast back, so the value given to
		// getEnumFromOrdinal is unchanged; e.g. a slot holding 2 is looked up as 2.
		long ordinal = native_at(cppHandle, idx);
		return ColorMap_ColorSchemeIndex.getEnumFromOrdinal((int)ordinal);
	}
	private native int native_at(long cppHandle, int idx);


	public ColorMap_ColorSchemeIndex get(int idx) {
		long ordinal = native_get(cppHandle, idx);
		return ColorMap_ColorSchemeIndex.getEnumFromOrdinal((int)ordinal);
	}
	private native int native_get(long cppHandle, int idx);


	public void push(int idx, ColorMap_ColorSchemeIndex obj) {
		// obj must not be null: ordinal() throws NullPointerException before any native call,
		// unlike the handle-based lists, where null becomes 0L.
		native_push(cppHandle, idx, obj.ordinal());
	}

	public void push(ColorMap_ColorSchemeIndex obj) {
		native_push(cppHandle, obj.ordinal());
	}
	private native void native_push(long cppHandle, int obj);
	private native void native_push(long cppHandle, int idx, int obj);


	public void pushAsValue(ColorMap_ColorSchemeIndex obj) {
		native_pushAsValue(cppHandle, obj.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int obj);


	public void pushAsValue(int idx, ColorMap_ColorSchemeIndex obj) {
		native_pushAsValue(cppHandle, idx, obj.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int idx, int obj);


	public int indexOf(ColorMap_ColorSchemeIndex obj) {
		return native_indexOf(cppHandle, obj.ordinal());
	}
	private native int native_indexOf(long cppHandle, int obj);


	public void erase(int begin, int length) {
		native_erase(cppHandle, begin, length);
	}
	private native void native_erase(long cppHandle, int begin, int length);


	public void CopyFrom(protobuf_array_ColorMap_ColorSchemeIndex obj) {
		// Only the source list argument may be null; it is then sent as handle 0L.
		long subptr = 0;
		if (obj != null) {
			subptr = obj.getcppHandle();
		}
		native_CopyFrom(cppHandle, subptr);
	}
	private native void native_CopyFrom(long cppHandle, long obj);


	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);


	public void replace(int idx, ColorMap_ColorSchemeIndex obj) {
		native_replace(cppHandle, idx, obj.ordinal());
	}
	private native void native_replace(long cppHandle, int idx, int obj);


	public ColorMap_ColorSchemeIndex[] splice(int begin, int length) {
		// A non-zero result is wrapped and converted with deletion, so the spliced native list
		// does not outlive this call.
		long ptr = native_splice(cppHandle, begin, length);
		if (ptr == 0L) {
			return null;
		}
		NXDatatype handler = new NXDatatype(ptr);
		return new protobuf_array_ColorMap_ColorSchemeIndex(handler).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int begin, int length);


	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);


	public ColorMap_ColorSchemeIndex[] nxCPPObjectToJavaArray(boolean deleteCppObj){
		ColorMap_ColorSchemeIndex[] array = new ColorMap_ColorSchemeIndex[getlength()];
		// get is enough here because each element is a plain ordinal with no wrapper to populate.
		for(int i = 0; i < getlength(); i++){
			array[i] = get(i);
		}
		if( deleteCppObj ){
			// After delete the handle is zeroed, so later calls on this wrapper pass 0L.
			delete();
			this.cppHandle = 0L;
		}
		return array;
	}

	public void nxJavaArrayToCPPObject(ColorMap_ColorSchemeIndex[] array){
		// Appends in order after existing contents; a null array, or a null element through
		// ordinal(), throws NullPointerException.
		for(int i = 0; i < array.length; i++){
			pushAsValue(array[i]);
		}
	}

}
