/*
 * Wraps a native array of NumberedBulletType enum values behind the handle in cppHandle, and each
 * element crosses the boundary as an int ordinal rather than as a handle. Writes (push,
 * pushAsValue, replace) and indexOf send ordinal() of the argument. Reads (at and get) map the
 * returned int back through getEnumFromOrdinal. nxJavaArrayToCPPObject pushes each element with
 * pushAsValue, and nxCPPObjectToJavaArray reads each element with get. Because ordinal() is called
 * directly, a null element throws NullPointerException before any native call.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType {
	/**
	 * Native pointer passed to every native call; 0 after the NXType constructor and after a
	 * deleting nxCPPObjectToJavaArray.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int	   length;

	/**
	 * Adopts an existing native handle; splice wraps its result through this constructor.
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
	}

	/**
	 * Only the type tag is set; cppHandle stays 0 until setcppHandle.
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType(NXType type) {
		_nxtype = type;
	}

	public protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType() {
		cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType();
	}
	
	/**
	 * Builds a temporary native array by pushing each enum's ordinal, then passes that array's
	 * handle to the one-argument initializer; a null Java array passes 0.
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType(ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType[] obj) {		
		long objcppHandle = 0;
		if(obj != null) {
			protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType arr = new protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType();
			arr.nxJavaArrayToCPPObject(obj);
			objcppHandle = arr.getcppHandle();
		}
		cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType(objcppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType();
	private native long init_protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType(long pNumberedBulletType);

	/**
	 * Fetched from the native array on every call.
	 */
	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * The native side returns an int, and getEnumFromOrdinal turns it back into the enum constant,
	 * mirroring the ordinal() sent on writes; there is no 0-to-null check here as in the object
	 * arrays.
	 */
	public ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType at(int len)
	{
		return ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType.getEnumFromOrdinal(native_at(cppHandle,len));
	}

	private native int native_at(long cppHandle, int len);

	public ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType get(int len)
	{
		return ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType.getEnumFromOrdinal(native_get(cppHandle, len));
	}

	private native int native_get(long cppHandle, int len);

	/**
	 * Sends ordinal() of the value, so a null value throws NullPointerException before native_push
	 * runs.
	 */
	public void push(int len, ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType pNumberedBulletType) {
		native_push(cppHandle, len, pNumberedBulletType.ordinal());
	}

	private native void native_push(long cppHandle, int len,
			int pNumberedBulletType);

	public void push(ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType pNumberedBulletType) {

		native_push(cppHandle, pNumberedBulletType.ordinal());
	}

	private native void native_push(long cppHandle,
			int pNumberedBulletType);
	
	/**
	 * Sends the same ordinal as push; there is no WrapJObjectToCpp step for enum values.
	 */
	public void pushAsValue(ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType pNumberedBulletType) {
		native_pushAsValue(cppHandle, pNumberedBulletType.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,
			int pNumberedBulletType);
	
	public void pushAsValue(int len, ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType pNumberedBulletType) {
		native_pushAsValue(cppHandle, len, pNumberedBulletType.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int len,
			int pNumberedBulletType);

	/**
	 * Searches by ordinal, so a match depends on the int stored natively equalling ordinal().
	 */
	public int indexOf(ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType pNumberedBulletType) {
		int ret = 0;
		ret = native_indexOf(cppHandle, pNumberedBulletType.ordinal());
		return ret;
	}

	private native int native_indexOf(long cppHandle,
			int pNumberedBulletType);

	public void erase(int startPos, int endPos) {
		native_erase(cppHandle, startPos, endPos);
	}

	private native void native_erase(long cppHandle, int startPos, int endPos);

	/**
	 * A null source array is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType arr) {
		long arrHandle = 0;
		if(arr != null){
			arrHandle= arr.getcppHandle();
		}
		native_CopyFrom(cppHandle, arrHandle);
	}

	private native void native_CopyFrom(long cppHandle, long arrHandle);

	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long cppHandle);

	/**
	 * Overwrites the slot with the ordinal of the new value; null throws before the native call.
	 */
	public void replace(int index, ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType pNumberedBulletType) {
		native_replace(cppHandle, index, pNumberedBulletType.ordinal());
	}

	private native void native_replace(long cppHandle, int index,
			int pNumberedBulletType);

	/**
	 * The returned native array is converted with deleteafterpop true, so it is deleted after its
	 * values are read; a 0 handle returns null.
	 */
	public ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType[] splice(int index, int step) {
		long arrCppHandle = 0;
		arrCppHandle = native_splice(cppHandle, index, step);
		if(arrCppHandle == 0) {
			return null;
		}
		NXDatatype arrObj = new NXDatatype(arrCppHandle);
		return new protobuf_array_ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType(arrObj).nxCPPObjectToJavaArray(true); 
	}

	private native long native_splice(long cppHandle, int index, int step);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	
	/**
	 * Fills getlength() slots by calling get, which maps each stored ordinal back to an enum
	 * constant; with a length of 3, indices 0 to 2 are read. With deleteafterpop true, delete runs
	 * after the loop and cppHandle is set to 0.
	 */
	public ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType[] nxCPPObjectToJavaArray(boolean deleteafterpop){
		ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType[] objs = new ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType[this.getlength()];
		for(int objIterator = 0; objIterator < this.getlength(); objIterator++){
			objs[objIterator] = this.get(objIterator);
		}
		if(deleteafterpop){
			this.delete();
			this.cppHandle = 0;
		}
		return objs;
	}
	
	/**
	 * Appends each value's ordinal through pushAsValue in index order.
	 */
	public void nxJavaArrayToCPPObject(ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType[] objs){
		for(int objIterator = 0; objIterator < objs.length; objIterator++){
			pushAsValue(objs[objIterator]);
		}
	}
}
