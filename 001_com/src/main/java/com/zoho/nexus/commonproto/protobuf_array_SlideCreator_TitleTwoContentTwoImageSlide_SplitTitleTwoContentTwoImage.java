/*
 * Gives Java access to a native array of
 * SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage elements identified by a
 * long handle. Each public method passes that handle, and the handles of any element arguments, to
 * a private native counterpart. A null element is sent as 0, and a 0 result is returned as null.
 * Whole Java arrays enter by pushing each element through pushAsValue and leave by reading each
 * index through getAsValue. Conversion out can free the native array and reset the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class  protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage{	
	/**
	 * Initialised to NXType.PTR and replaced only by the NXType constructor.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Native handle shared by all native calls of this wrapper. It is 0 when built from an NXType
	 * or after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;


	/**
	 * Reuses the handle of an existing NXDatatype; no native array is created here.
	 */
	public protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage(NXDatatype ctorArg1)
	{
	this.cppHandle = ctorArg1.getcppHandle();
	}
	/**
	 * Sets the type tag only. cppHandle is left at 0, so native calls get 0 until setcppHandle is
	 * called.
	 */
	public protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage(NXType ctorArg1)
	{
	this._nxtype = ctorArg1;
	}

/**
 * Obtains a new native array from native code and stores its handle.
 */
public protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage(){
	this.cppHandle = init_protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage();
}
/**
 * Converts the Java array into a temporary native array by pushing each element by value, then
 * hands that handle to the one-argument native init and stores its result. A null Java array sends
 * 0 to init without creating the temporary. A three-element input makes three pushAsValue calls
 * before init.
 */
public protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage(SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage[] nxJavaArray){
	long cppHandleValue = 0;
	if(nxJavaArray != null){
	protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage nxCPPArray = new protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage();
	nxCPPArray.nxJavaArrayToCPPObject(nxJavaArray);
	cppHandleValue = nxCPPArray.getcppHandle();}
	this.cppHandle = init_protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage(cppHandleValue);
	}
	public int length;
	public long getcppHandle() {return this.cppHandle;}
	public void setcppHandle(long inp) {this.cppHandle=inp;}private native long init_protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage();
	private native long init_protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage(long cppHandleValue);

	public int getlength(){
		return native_getlength(cppHandle);
	}

 	/**
 	 * Wraps the handle returned by native_at, or returns null when it is 0. NXPopulateCPPToJObject
 	 * is not called here.
 	 */
 	private native int native_getlength(long cppHandle);	public SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage at(int arg0){
		int cpp_arg0 =  arg0;
		long cppRetVal = native_at(this.cppHandle,cpp_arg0);
		if(cppRetVal == 0)
		return null;
		NXDatatype retCPPObject = new NXDatatype(cppRetVal);
		SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage retJavaObject = new  SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage(retCPPObject);
		return retJavaObject;
	}

 	/**
 	 * Same flow as at but through native_get, again without NXPopulateCPPToJObject.
 	 */
 	private native long native_at(long cppHandle,int arg0);	public SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage get(int arg0){
		int cpp_arg0 =  arg0;
		long cppRetVal = native_get(this.cppHandle,cpp_arg0);
		if(cppRetVal == 0)
		return null;
		NXDatatype retCPPObject = new NXDatatype(cppRetVal);
		SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage retJavaObject = new  SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage(retCPPObject);
		return retJavaObject;
	}

 	/**
 	 * After wrapping the returned handle, calls NXPopulateCPPToJObject(true) on the wrapper. This
 	 * is the accessor nxCPPObjectToJavaArray uses for each index.
 	 */
 	private native long native_get(long cppHandle,int arg0);	public SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage getAsValue(int arg0){
		int cpp_arg0 =  arg0;
		long cppRetVal = native_getAsValue(this.cppHandle,cpp_arg0);
		if(cppRetVal == 0)
		return null;
		NXDatatype retCPPObject = new NXDatatype(cppRetVal);
		SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage retJavaObject = new  SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage(retCPPObject);
			retJavaObject.NXPopulateCPPToJObject(true);
		return retJavaObject;
	}

 	/**
 	 * The element handle goes to native code unchanged, with 0 for a null element.
 	 * WrapJObjectToCpp is not called, unlike in pushAsValue.
 	 */
 	private native long native_getAsValue(long cppHandle,int arg0);	public void push(int arg0,SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage arg1){
		int cpp_arg0 =  arg0;
		long cpp_arg1 =0;
		if(arg1 != null)
		 cpp_arg1 =  arg1.getcppHandle();
		 native_push(this.cppHandle,cpp_arg0,cpp_arg1);
	} 	private native void native_push(long cppHandle,int arg0,long arg1); 
	public void push(SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage arg0){
		long cpp_arg0 =0;
		if(arg0 != null)
		 cpp_arg0 =  arg0.getcppHandle();
		 native_push(this.cppHandle,cpp_arg0);
	} 	private native void native_push(long cppHandle,long arg0); 
	public void pushAsValue(SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage arg0){
		long cpp_arg0 =0;
		if(arg0 != null){
		// WrapJObjectToCpp comes first, so getcppHandle returns the handle as that call leaves it.
		arg0.WrapJObjectToCpp();
		 cpp_arg0 =  arg0.getcppHandle();
		}
		 native_pushAsValue(this.cppHandle,cpp_arg0);
	} 	private native void native_pushAsValue(long cppHandle,long arg0); 
	public void pushAsValue(int arg0,SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage arg1){
		int cpp_arg0 =  arg0;
		long cpp_arg1 =0;
		if(arg1 != null){
		arg1.WrapJObjectToCpp();
		 cpp_arg1 =  arg1.getcppHandle();
		}
		 native_pushAsValue(this.cppHandle,cpp_arg0,cpp_arg1);
	} 	private native void native_pushAsValue(long cppHandle,int arg0,long arg1); 
	/**
	 * A null element is searched for as handle 0. The native int result is stored in a long and
	 * cast back to int.
	 */
	public int indexOf(SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage arg0){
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
	 * Both handles are sent to native code, with 0 standing for a null source.
	 */
	public void CopyFrom(protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage arg0){
		long cpp_arg0 =0;
		if(arg0 != null)
		 cpp_arg0 =  arg0.getcppHandle();
		 native_CopyFrom(this.cppHandle,cpp_arg0);
	} 	private native void native_CopyFrom(long cppHandle,long arg0); 
	public void clear(){
		 native_clear(this.cppHandle);
	} 	private native void native_clear(long cppHandle); 
	public void replace(int arg0,SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage arg1){
		int cpp_arg0 =  arg0;
		long cpp_arg1 =0;
		if(arg1 != null)
		 cpp_arg1 =  arg1.getcppHandle();
		 native_replace(this.cppHandle,cpp_arg0,cpp_arg1);
	} 	private native void native_replace(long cppHandle,int arg0,long arg1); 
	/**
	 * Turns the handle from native_splice into a Java array through a new wrapper with auto-delete
	 * enabled, so that native array is freed once its elements are copied. A 0 handle returns
	 * null.
	 */
	public SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage[] splice(int arg0,int arg1){
		int cpp_arg0 =  arg0;
		int cpp_arg1 =  arg1;
		long cppRetVal = native_splice(this.cppHandle,cpp_arg0,cpp_arg1);
		if(cppRetVal == 0)
		return null;
		NXDatatype retCPPObject = new NXDatatype(cppRetVal);
		SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage retJavaArray[] = new  protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage(retCPPObject).nxCPPObjectToJavaArray(true);
		return retJavaArray;
	}

 	private native long native_splice(long cppHandle,int arg0,int arg1); 
	/**
	 * Leaves cppHandle as it was after freeing; nxCPPObjectToJavaArray sets it to 0 afterwards.
	 */
	public void delete(){
		 native_delete(this.cppHandle);
	} 	private native void native_delete(long cppHandle); 
	/**
	 * Allocates the result from one getlength() call and re-queries getlength() as the loop bound
	 * each pass. With length 4, getAsValue fills indexes 0 to 3, leaving null wherever native code
	 * returns 0.
	 */
	public SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage[] nxCPPObjectToJavaArray(boolean autoDelete){
		SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage nxArray[] = new  SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage[getlength()];
		for(int i = 0; i < getlength(); i++)
		{
		nxArray[i] = getAsValue(i);
		}
		// When autoDelete is set, the native array is freed and the handle becomes 0, so further
		// calls on this wrapper pass 0.
		if(autoDelete)
		{
		delete();
		this.cppHandle = 0;
		}
		return nxArray;
	}

	/**
	 * Pushes each element by value in index order. Null elements are sent as handle 0, and a null
	 * array throws NullPointerException when its length is read.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage[] nxJavaArray)	{
		for(int i = 0; i < nxJavaArray.length; i++)
	{
		pushAsValue(nxJavaArray[i]);
	}
	}
}
