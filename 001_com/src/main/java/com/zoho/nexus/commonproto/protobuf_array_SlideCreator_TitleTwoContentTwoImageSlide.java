/*
 * Holds a native array of SlideCreator_TitleTwoContentTwoImageSlide values through a long handle
 * that every public method passes to a matching private native method. Element objects cross the
 * boundary as their own handles: null goes out as 0, and a 0 coming back is returned as null.
 * Conversion from Java pushes each element with pushAsValue. Conversion back reads each index with
 * getAsValue and, on request, deletes the native array and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class  protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide{	
	private NXType _nxtype = NXType.PTR;
	/**
	 * Native array handle given to every native call. It is 0 when the wrapper came from the
	 * NXType constructor or after an auto-deleting conversion.
	 */
	private long cppHandle;


	/**
	 * Takes over the handle inside an existing NXDatatype rather than creating a native array.
	 */
	public protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide(NXDatatype ctorArg1)
	{
	this.cppHandle = ctorArg1.getcppHandle();
	}
	/**
	 * Records only the type tag; cppHandle stays at its default 0 until setcppHandle is called.
	 */
	public protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide(NXType ctorArg1)
	{
	this._nxtype = ctorArg1;
	}

public protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide(){
	this.cppHandle = init_protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide();
}
/**
 * Fills a temporary native array from the Java elements by value, then gives that array's handle
 * to the one-argument native init, whose result becomes this wrapper's handle. For a null Java
 * array, 0 is passed to init instead.
 */
public protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide(SlideCreator_TitleTwoContentTwoImageSlide[] nxJavaArray){
	long cppHandleValue = 0;
	if(nxJavaArray != null){
	protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide nxCPPArray = new protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide();
	nxCPPArray.nxJavaArrayToCPPObject(nxJavaArray);
	cppHandleValue = nxCPPArray.getcppHandle();}
	this.cppHandle = init_protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide(cppHandleValue);
	}
	public int length;
	public long getcppHandle() {return this.cppHandle;}
	public void setcppHandle(long inp) {this.cppHandle=inp;}private native long init_protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide();
	private native long init_protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide(long cppHandleValue);

	public int getlength(){
		return native_getlength(cppHandle);
	}

 	/**
 	 * Returns a plain wrapper around the handle from native_at, or null for 0. Its fields are not
 	 * populated as in getAsValue.
 	 */
 	private native int native_getlength(long cppHandle);	public SlideCreator_TitleTwoContentTwoImageSlide at(int arg0){
		int cpp_arg0 =  arg0;
		long cppRetVal = native_at(this.cppHandle,cpp_arg0);
		if(cppRetVal == 0)
		return null;
		NXDatatype retCPPObject = new NXDatatype(cppRetVal);
		SlideCreator_TitleTwoContentTwoImageSlide retJavaObject = new  SlideCreator_TitleTwoContentTwoImageSlide(retCPPObject);
		return retJavaObject;
	}

 	private native long native_at(long cppHandle,int arg0);	public SlideCreator_TitleTwoContentTwoImageSlide get(int arg0){
		int cpp_arg0 =  arg0;
		long cppRetVal = native_get(this.cppHandle,cpp_arg0);
		if(cppRetVal == 0)
		return null;
		NXDatatype retCPPObject = new NXDatatype(cppRetVal);
		SlideCreator_TitleTwoContentTwoImageSlide retJavaObject = new  SlideCreator_TitleTwoContentTwoImageSlide(retCPPObject);
		return retJavaObject;
	}

 	/**
 	 * Calls NXPopulateCPPToJObject(true) on the wrapper before returning it, which get and at do
 	 * not do.
 	 */
 	private native long native_get(long cppHandle,int arg0);	public SlideCreator_TitleTwoContentTwoImageSlide getAsValue(int arg0){
		int cpp_arg0 =  arg0;
		long cppRetVal = native_getAsValue(this.cppHandle,cpp_arg0);
		if(cppRetVal == 0)
		return null;
		NXDatatype retCPPObject = new NXDatatype(cppRetVal);
		SlideCreator_TitleTwoContentTwoImageSlide retJavaObject = new  SlideCreator_TitleTwoContentTwoImageSlide(retCPPObject);
			retJavaObject.NXPopulateCPPToJObject(true);
		return retJavaObject;
	}

 	/**
 	 * Sends the element handle as it stands, with 0 for null. pushAsValue differs by calling
 	 * WrapJObjectToCpp first.
 	 */
 	private native long native_getAsValue(long cppHandle,int arg0);	public void push(int arg0,SlideCreator_TitleTwoContentTwoImageSlide arg1){
		int cpp_arg0 =  arg0;
		long cpp_arg1 =0;
		if(arg1 != null)
		 cpp_arg1 =  arg1.getcppHandle();
		 native_push(this.cppHandle,cpp_arg0,cpp_arg1);
	} 	private native void native_push(long cppHandle,int arg0,long arg1); 
	public void push(SlideCreator_TitleTwoContentTwoImageSlide arg0){
		long cpp_arg0 =0;
		if(arg0 != null)
		 cpp_arg0 =  arg0.getcppHandle();
		 native_push(this.cppHandle,cpp_arg0);
	} 	private native void native_push(long cppHandle,long arg0); 
	public void pushAsValue(SlideCreator_TitleTwoContentTwoImageSlide arg0){
		long cpp_arg0 =0;
		if(arg0 != null){
		// The handle is read only after WrapJObjectToCpp, so it is the handle that call leaves on
		// the element.
		arg0.WrapJObjectToCpp();
		 cpp_arg0 =  arg0.getcppHandle();
		}
		 native_pushAsValue(this.cppHandle,cpp_arg0);
	} 	private native void native_pushAsValue(long cppHandle,long arg0); 
	public void pushAsValue(int arg0,SlideCreator_TitleTwoContentTwoImageSlide arg1){
		int cpp_arg0 =  arg0;
		long cpp_arg1 =0;
		if(arg1 != null){
		arg1.WrapJObjectToCpp();
		 cpp_arg1 =  arg1.getcppHandle();
		}
		 native_pushAsValue(this.cppHandle,cpp_arg0,cpp_arg1);
	} 	private native void native_pushAsValue(long cppHandle,int arg0,long arg1); 
	/**
	 * A null element is looked up as handle 0, and the native int result is narrowed back to int
	 * after passing through a long.
	 */
	public int indexOf(SlideCreator_TitleTwoContentTwoImageSlide arg0){
		long cpp_arg0 =0;
		if(arg0 != null)
		 cpp_arg0 =  arg0.getcppHandle();
		long cppRetVal = native_indexOf(this.cppHandle,cpp_arg0);
		 return (int)cppRetVal;
	}
 	private native int native_indexOf(long cppHandle,long arg0);	public void erase(int arg0,int arg1){
		int cpp_arg0 =  arg0;
		int cpp_arg1 =  arg1;
		 native_erase(this.cppHandle,cpp_arg0,cpp_arg1);
	} 	private native void native_erase(long cppHandle,int arg0,int arg1); 
	/**
	 * A null source array is passed to native code as handle 0.
	 */
	public void CopyFrom(protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide arg0){
		long cpp_arg0 =0;
		if(arg0 != null)
		 cpp_arg0 =  arg0.getcppHandle();
		 native_CopyFrom(this.cppHandle,cpp_arg0);
	} 	private native void native_CopyFrom(long cppHandle,long arg0); 
	public void clear(){
		 native_clear(this.cppHandle);
	} 	private native void native_clear(long cppHandle); 
	public void replace(int arg0,SlideCreator_TitleTwoContentTwoImageSlide arg1){
		int cpp_arg0 =  arg0;
		long cpp_arg1 =0;
		if(arg1 != null)
		 cpp_arg1 =  arg1.getcppHandle();
		 native_replace(this.cppHandle,cpp_arg0,cpp_arg1);
	} 	private native void native_replace(long cppHandle,int arg0,long arg1); 
	/**
	 * Converts the native array returned by native_splice into a Java array with auto-delete on,
	 * so that native array is freed after its elements are copied out. A 0 handle yields null
	 * instead of an array.
	 */
	public SlideCreator_TitleTwoContentTwoImageSlide[] splice(int arg0,int arg1){
		int cpp_arg0 =  arg0;
		int cpp_arg1 =  arg1;
		long cppRetVal = native_splice(this.cppHandle,cpp_arg0,cpp_arg1);
		if(cppRetVal == 0)
		return null;
		NXDatatype retCPPObject = new NXDatatype(cppRetVal);
		SlideCreator_TitleTwoContentTwoImageSlide retJavaArray[] = new  protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide(retCPPObject).nxCPPObjectToJavaArray(true);
		return retJavaArray;
	}

 	private native long native_splice(long cppHandle,int arg0,int arg1); 
	/**
	 * Does not reset cppHandle; callers that keep using the wrapper must clear it, as
	 * nxCPPObjectToJavaArray does.
	 */
	public void delete(){
		 native_delete(this.cppHandle);
	} 	private native void native_delete(long cppHandle); 
	/**
	 * The result array length comes from the first getlength() call, while the loop asks native
	 * code for the length again on each pass. For a length of 2, getAsValue(0) and getAsValue(1)
	 * fill the slots, and a 0 from native leaves that slot null.
	 */
	public SlideCreator_TitleTwoContentTwoImageSlide[] nxCPPObjectToJavaArray(boolean autoDelete){
		SlideCreator_TitleTwoContentTwoImageSlide nxArray[] = new  SlideCreator_TitleTwoContentTwoImageSlide[getlength()];
		for(int i = 0; i < getlength(); i++)
		{
		nxArray[i] = getAsValue(i);
		}
		// Only with autoDelete is the native array freed, and the handle is then set to 0 so it is
		// not reused.
		if(autoDelete)
		{
		delete();
		this.cppHandle = 0;
		}
		return nxArray;
	}

	/**
	 * Pushes every element by value from index 0 upward. A null element is sent as 0, and a null
	 * array fails with NullPointerException at its length.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleTwoContentTwoImageSlide[] nxJavaArray)	{
		for(int i = 0; i < nxJavaArray.length; i++)
	{
		pushAsValue(nxJavaArray[i]);
	}
	}
}
