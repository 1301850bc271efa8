/*
 * Exposes a native list of Animation_ShapeAnimation_TextAnimation_TextAnimationType enum values to
 * Java through a long handle, and each public method passes that handle to a matching private
 * native method. Enum values cross the boundary as ordinals: writes send val.ordinal() and reads
 * turn the returned int back into a constant with getEnumFromOrdinal. nxJavaArrayToCPPObject fills
 * the native list from a Java array, and nxCPPObjectToJavaArray reads it back.
 * nxCPPObjectToJavaArray can also delete the native list and zero the handle, and after that the
 * handle must not be used again.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Animation_ShapeAnimation_TextAnimation_TextAnimationType {
	/**
	 * Handle of the native list, passed to every native call. It is zero until a constructor or
	 * setcppHandle assigns it, and zero again after nxCPPObjectToJavaArray frees the list.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;


	public protobuf_array_Animation_ShapeAnimation_TextAnimation_TextAnimationType(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
	}
	
	/**
	 * Only records the type marker, so cppHandle keeps the Java default of zero.
	 */
	public protobuf_array_Animation_ShapeAnimation_TextAnimation_TextAnimationType(NXType nxtype) {
		this._nxtype = nxtype;
	}

	public protobuf_array_Animation_ShapeAnimation_TextAnimation_TextAnimationType() {
		cppHandle = init_protobuf_array_Animation_ShapeAnimation_TextAnimation_TextAnimationType();
	}
	
	/**
	 * Builds a temporary wrapper with a fresh native list, pushes each element into it by value,
	 * then hands that list's handle to the one-argument init; a null array passes 0 instead. For
	 * example, a three-element array leads to three pushAsValue calls before init runs.
	 */
	public protobuf_array_Animation_ShapeAnimation_TextAnimation_TextAnimationType(Animation_ShapeAnimation_TextAnimation_TextAnimationType[] javaArray)
	{
		long cppObj = 0;
		if(javaArray != null)
		{
			protobuf_array_Animation_ShapeAnimation_TextAnimation_TextAnimationType cppObject = new protobuf_array_Animation_ShapeAnimation_TextAnimation_TextAnimationType();
			
			cppObject.nxJavaArrayToCPPObject(javaArray);
			
			cppObj = cppObject.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_Animation_ShapeAnimation_TextAnimation_TextAnimationType(cppObj);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_Animation_ShapeAnimation_TextAnimation_TextAnimationType();

	private native long init_protobuf_array_Animation_ShapeAnimation_TextAnimation_TextAnimationType(long cppHandle);


	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public Animation_ShapeAnimation_TextAnimation_TextAnimationType at(int index) {
		int retValue = native_at(cppHandle,index);
		return Animation_ShapeAnimation_TextAnimation_TextAnimationType.getEnumFromOrdinal(retValue);
	}
	private native int native_at(long cppHandle,int index);

	public Animation_ShapeAnimation_TextAnimation_TextAnimationType get(int index) {
		int retValue = native_get(cppHandle,index);
		
		return Animation_ShapeAnimation_TextAnimation_TextAnimationType.getEnumFromOrdinal(retValue);
	}
	private native int native_get(long cppHandle,int index);
	
	
	public void push(int index, Animation_ShapeAnimation_TextAnimation_TextAnimationType val)
	{
		// Calling ordinal() on a null val throws NullPointerException before any native call is
		// made.
		native_push(cppHandle,index,val.ordinal());
	}
	
	private native void native_push(long cppHandle, int index, int val);
	
	public void push(Animation_ShapeAnimation_TextAnimation_TextAnimationType val)
	{
		native_push(cppHandle,val.ordinal());
	}
	
	private native void native_push(long cppHandle,int val);
	
	public void pushAsValue(Animation_ShapeAnimation_TextAnimation_TextAnimationType val)
	{
		native_pushAsValue(cppHandle,val.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle,int val);

	public void pushAsValue(int index, Animation_ShapeAnimation_TextAnimation_TextAnimationType val)
	{
		native_pushAsValue(cppHandle,index,val.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle, int index, int val);
	
	public int indexOf(Animation_ShapeAnimation_TextAnimation_TextAnimationType val)
	{
		return native_indexOf(cppHandle,val.ordinal());
	}
	
	private native int native_indexOf(long cppHandle,int val);
	
	public void erase(int start, int length)
	{
		native_erase(cppHandle,start,length);
	}
	
	private native void native_erase(long cppHandle, int start, int length);
	
	public void CopyFrom(protobuf_array_Animation_ShapeAnimation_TextAnimation_TextAnimationType valarr)
	{
		long valCpp = 0;
		
		if(valarr != null)
		{
			valCpp =valarr.getcppHandle();
		}
		
		native_CopyFrom(cppHandle,valCpp);
	}
	
	private native void native_CopyFrom(long cppHandle, long cppObjHandle);
	
	public void clear()
	{
		native_clear(cppHandle);	
	}
	
	private native void native_clear(long cppHandle);
	
	public void replace(int index, Animation_ShapeAnimation_TextAnimation_TextAnimationType val)
	{
		native_replace(cppHandle,index,val.ordinal());
	}
	
	private native void native_replace(long cppHandle, int index, int valCpp);
	
	public Animation_ShapeAnimation_TextAnimation_TextAnimationType[] splice(int start, int end)
	{
		long cpResult = native_splice(cppHandle,start,end);
		// A zero handle from native_splice is reported to the caller as null, not as an empty
		// array.
		if (cpResult == 0) return null;
		NXDatatype cppObj = new NXDatatype(cpResult);
		protobuf_array_Animation_ShapeAnimation_TextAnimation_TextAnimationType base = new protobuf_array_Animation_ShapeAnimation_TextAnimation_TextAnimationType(cppObj);
		// Passing true deletes the spliced native list once it has been copied, so only the Java
		// array survives.
		return base.nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice(long cppHandle,int start, int end);
	
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);


	/**
	 * The result is sized by the first getlength call, and the loop condition calls getlength
	 * again on every pass. When freeing, delete runs first and the handle is then set to 0, so
	 * later calls do not reuse the deleted handle.
	 */
	public Animation_ShapeAnimation_TextAnimation_TextAnimationType[] nxCPPObjectToJavaArray(boolean freeCppObj)
	{	
		Animation_ShapeAnimation_TextAnimation_TextAnimationType[] val = new Animation_ShapeAnimation_TextAnimation_TextAnimationType[getlength()];	
		for (int i = 0; i < getlength(); i++) {
			val[i] = get(i);
		}
		if(freeCppObj)
		{
			this.delete();
			this.setcppHandle(0);
		}
		return val;
	}
	
	public void nxJavaArrayToCPPObject(Animation_ShapeAnimation_TextAnimation_TextAnimationType[] val)
	{
		// A null array throws NullPointerException at val.length, and each element goes through
		// pushAsValue, so a null element also throws.
		for (int i = 0; i < val.length; i++) {
			this.pushAsValue(val[i]);
		}
	}
}
