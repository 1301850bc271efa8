/*
 * Wraps a native array of SlideCreator_TitleTwoContentSlide_StackTitleTwoContent elements behind a
 * long handle. Each public method forwards that handle, plus the handles of any elements, to a
 * private native method. Null Java elements are sent as handle 0, and a 0 returned from native
 * code becomes null. Java arrays go in one element at a time through pushAsValue and come back out
 * one index at a time through getAsValue. A caller that asks for auto-delete gets the native array
 * freed and the handle zeroed afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class  protobuf_array_SlideCreator_TitleTwoContentSlide_StackTitleTwoContent{	
	/**
	 * Starts as NXType.PTR; only the NXType constructor replaces it.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Handle of the native array and the first argument of every native call. It is 0 after
	 * nxCPPObjectToJavaArray(true) or after the NXType constructor.
	 */
	private long cppHandle;


	/**
	 * Adopts the handle held by an existing NXDatatype instead of asking native code for a new
	 * array.
	 */
	public protobuf_array_SlideCreator_TitleTwoContentSlide_StackTitleTwoContent(NXDatatype ctorArg1)
	{
	this.cppHandle = ctorArg1.getcppHandle();
	}
	/**
	 * Sets only the type tag. cppHandle keeps its default of 0, so native calls receive 0 until
	 * setcppHandle supplies a handle.
	 */
	public protobuf_array_SlideCreator_TitleTwoContentSlide_StackTitleTwoContent(NXType ctorArg1)
	{
	this._nxtype = ctorArg1;
	}

/**
 * Asks native code for a fresh array and keeps the handle it returns.
 */
public protobuf_array_SlideCreator_TitleTwoContentSlide_StackTitleTwoContent(){
	this.cppHandle = init_protobuf_array_SlideCreator_TitleTwoContentSlide_StackTitleTwoContent();
}
/**
 * Builds a temporary native array by pushing each Java element by value, then passes that array's
 * handle to the one-argument native init. The result of init becomes this wrapper's handle. A null
 * Java array skips the temporary and passes 0 instead; a two-element input makes two pushAsValue
 * calls on the temporary before init runs.
 */
public protobuf_array_SlideCreator_TitleTwoContentSlide_StackTitleTwoContent(SlideCreator_TitleTwoContentSlide_StackTitleTwoContent[] nxJavaArray){
	long cppHandleValue = 0;
	if(nxJavaArray != null){
	protobuf_array_SlideCreator_TitleTwoContentSlide_StackTitleTwoContent nxCPPArray = new protobuf_array_SlideCreator_TitleTwoContentSlide_StackTitleTwoContent();
	nxCPPArray.nxJavaArrayToCPPObject(nxJavaArray);
	cppHandleValue = nxCPPArray.getcppHandle();}
	this.cppHandle = init_protobuf_array_SlideCreator_TitleTwoContentSlide_StackTitleTwoContent(cppHandleValue);
	}
	public int length;
	public long getcppHandle() {return this.cppHandle;}
	public void setcppHandle(long inp) {this.cppHandle=inp;}private native long init_protobuf_array_SlideCreator_TitleTwoContentSlide_StackTitleTwoContent();
	private native long init_protobuf_array_SlideCreator_TitleTwoContentSlide_StackTitleTwoContent(long cppHandleValue);

	public int getlength(){
		return native_getlength(cppHandle);
	}

 	/**
 	 * Wraps the element handle from native_at in a new object, or returns null when native code
 	 * gives 0. Unlike getAsValue, it does not call NXPopulateCPPToJObject.
 	 */
 	private native int native_getlength(long cppHandle);	public SlideCreator_TitleTwoContentSlide_StackTitleTwoContent at(int arg0){
		int cpp_arg0 =  arg0;
		long cppRetVal = native_at(this.cppHandle,cpp_arg0);
		if(cppRetVal == 0)
		return null;
		NXDatatype retCPPObject = new NXDatatype(cppRetVal);
		SlideCreator_TitleTwoContentSlide_StackTitleTwoContent retJavaObject = new  SlideCreator_TitleTwoContentSlide_StackTitleTwoContent(retCPPObject);
		return retJavaObject;
	}

 	private native long native_at(long cppHandle,int arg0);	public SlideCreator_TitleTwoContentSlide_StackTitleTwoContent get(int arg0){
		int cpp_arg0 =  arg0;
		long cppRetVal = native_get(this.cppHandle,cpp_arg0);
		if(cppRetVal == 0)
		return null;
		NXDatatype retCPPObject = new NXDatatype(cppRetVal);
		SlideCreator_TitleTwoContentSlide_StackTitleTwoContent retJavaObject = new  SlideCreator_TitleTwoContentSlide_StackTitleTwoContent(retCPPObject);
		return retJavaObject;
	}

 	/**
 	 * Same steps as get, but calls NXPopulateCPPToJObject(true) on the new wrapper before
 	 * returning it. nxCPPObjectToJavaArray relies on this for every element.
 	 */
 	private native long native_get(long cppHandle,int arg0);	public SlideCreator_TitleTwoContentSlide_StackTitleTwoContent getAsValue(int arg0){
		int cpp_arg0 =  arg0;
		long cppRetVal = native_getAsValue(this.cppHandle,cpp_arg0);
		if(cppRetVal == 0)
		return null;
		NXDatatype retCPPObject = new NXDatatype(cppRetVal);
		SlideCreator_TitleTwoContentSlide_StackTitleTwoContent retJavaObject = new  SlideCreator_TitleTwoContentSlide_StackTitleTwoContent(retCPPObject);
			retJavaObject.NXPopulateCPPToJObject(true);
		return retJavaObject;
	}

 	/**
 	 * Passes the index and the element's handle unchanged, with a null element sent as 0. Unlike
 	 * pushAsValue, it does not call WrapJObjectToCpp first.
 	 */
 	private native long native_getAsValue(long cppHandle,int arg0);	public void push(int arg0,SlideCreator_TitleTwoContentSlide_StackTitleTwoContent arg1){
		int cpp_arg0 =  arg0;
		long cpp_arg1 =0;
		if(arg1 != null)
		 cpp_arg1 =  arg1.getcppHandle();
		 native_push(this.cppHandle,cpp_arg0,cpp_arg1);
	} 	private native void native_push(long cppHandle,int arg0,long arg1); 
	public void push(SlideCreator_TitleTwoContentSlide_StackTitleTwoContent arg0){
		long cpp_arg0 =0;
		if(arg0 != null)
		 cpp_arg0 =  arg0.getcppHandle();
		 native_push(this.cppHandle,cpp_arg0);
	} 	private native void native_push(long cppHandle,long arg0); 
	public void pushAsValue(SlideCreator_TitleTwoContentSlide_StackTitleTwoContent arg0){
		long cpp_arg0 =0;
		if(arg0 != null){
		// WrapJObjectToCpp runs before getcppHandle, so the handle read is the one left by that
		// call.
		arg0.WrapJObjectToCpp();
		 cpp_arg0 =  arg0.getcppHandle();
		}
		 native_pushAsValue(this.cppHandle,cpp_arg0);
	} 	private native void native_pushAsValue(long cppHandle,long arg0); 
	public void pushAsValue(int arg0,SlideCreator_TitleTwoContentSlide_StackTitleTwoContent arg1){
		int cpp_arg0 =  arg0;
		long cpp_arg1 =0;
		if(arg1 != null){
		arg1.WrapJObjectToCpp();
		 cpp_arg1 =  arg1.getcppHandle();
		}
		 native_pushAsValue(this.cppHandle,cpp_arg0,cpp_arg1);
	} 	private native void native_pushAsValue(long cppHandle,int arg0,long arg1); 
	/**
	 * A null argument is looked up as handle 0. The native int result passes through a long and is
	 * narrowed back to int.
	 */
	public int indexOf(SlideCreator_TitleTwoContentSlide_StackTitleTwoContent arg0){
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
	 * Hands both handles to native code; a null source is sent as 0.
	 */
	public void CopyFrom(protobuf_array_SlideCreator_TitleTwoContentSlide_StackTitleTwoContent arg0){
		long cpp_arg0 =0;
		if(arg0 != null)
		 cpp_arg0 =  arg0.getcppHandle();
		 native_CopyFrom(this.cppHandle,cpp_arg0);
	} 	private native void native_CopyFrom(long cppHandle,long arg0); 
	public void clear(){
		 native_clear(this.cppHandle);
	} 	private native void native_clear(long cppHandle); 
	public void replace(int arg0,SlideCreator_TitleTwoContentSlide_StackTitleTwoContent arg1){
		int cpp_arg0 =  arg0;
		long cpp_arg1 =0;
		if(arg1 != null)
		 cpp_arg1 =  arg1.getcppHandle();
		 native_replace(this.cppHandle,cpp_arg0,cpp_arg1);
	} 	private native void native_replace(long cppHandle,int arg0,long arg1); 
	/**
	 * Wraps the handle returned by native_splice in a new array wrapper and converts it with
	 * auto-delete. That native array is therefore freed, and only Java copies of its elements are
	 * returned. A 0 from native code gives null.
	 */
	public SlideCreator_TitleTwoContentSlide_StackTitleTwoContent[] splice(int arg0,int arg1){
		int cpp_arg0 =  arg0;
		int cpp_arg1 =  arg1;
		long cppRetVal = native_splice(this.cppHandle,cpp_arg0,cpp_arg1);
		if(cppRetVal == 0)
		return null;
		NXDatatype retCPPObject = new NXDatatype(cppRetVal);
		SlideCreator_TitleTwoContentSlide_StackTitleTwoContent retJavaArray[] = new  protobuf_array_SlideCreator_TitleTwoContentSlide_StackTitleTwoContent(retCPPObject).nxCPPObjectToJavaArray(true);
		return retJavaArray;
	}

 	private native long native_splice(long cppHandle,int arg0,int arg1); 
	/**
	 * Frees through native_delete but leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes
	 * the handle itself after this call.
	 */
	public void delete(){
		 native_delete(this.cppHandle);
	} 	private native void native_delete(long cppHandle); 
	/**
	 * Sizes the Java array with one getlength() call, and the loop bound calls getlength() again
	 * on every pass. With length 3, slots 0 to 2 are filled by getAsValue, and any slot whose
	 * native result is 0 stays null.
	 */
	public SlideCreator_TitleTwoContentSlide_StackTitleTwoContent[] nxCPPObjectToJavaArray(boolean autoDelete){
		SlideCreator_TitleTwoContentSlide_StackTitleTwoContent nxArray[] = new  SlideCreator_TitleTwoContentSlide_StackTitleTwoContent[getlength()];
		for(int i = 0; i < getlength(); i++)
		{
		nxArray[i] = getAsValue(i);
		}
		// With autoDelete, the native array is freed and the handle cleared, so later calls on
		// this wrapper pass 0.
		if(autoDelete)
		{
		delete();
		this.cppHandle = 0;
		}
		return nxArray;
	}

	/**
	 * Appends each element by value in index order. Null elements go through as handle 0, and a
	 * null array throws NullPointerException when its length is read.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleTwoContentSlide_StackTitleTwoContent[] nxJavaArray)	{
		for(int i = 0; i < nxJavaArray.length; i++)
	{
		pushAsValue(nxJavaArray[i]);
	}
	}
}
