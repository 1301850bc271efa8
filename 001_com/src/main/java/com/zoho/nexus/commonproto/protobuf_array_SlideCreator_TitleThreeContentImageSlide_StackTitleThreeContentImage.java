/*
 * Wraps a native array of SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage
 * elements behind a long handle, and each public operation forwards that handle with its arguments
 * to a matching native method. Elements cross the boundary in two ways. By reference, at, get,
 * push, replace and indexOf pass or wrap raw element handles. By value, getAsValue and pushAsValue
 * also run the element's own populate or wrap step. Whole Java arrays move through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which the array constructor and splice build
 * on, and a handle of 0 stands in for null everywhere.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage {
	private long cppHandle;
	public int length;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts the handle held by datatype without allocating, so this wrapper and any other holder
	 * of that handle work on the same native array.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage(NXDatatype datatype){
		this.cppHandle = datatype.getcppHandle();
	}
	/**
	 * Records only the type tag. cppHandle keeps its default 0 until setcppHandle is called, so
	 * native calls made before then receive 0.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage(NXType datatype){
		this._nxtype = datatype;
	}
	public protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage(){
		this.cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage();
	}

	/**
	 * Two native steps. A temporary array is filled by pushing each element by value, then its
	 * handle goes to the one-argument native init, which returns the handle this object keeps. A
	 * null objarray skips the first step and passes 0.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage(SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage[] objarray){
		long temp=0;
		if(objarray!=null){
			protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage temparray=new protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage();
			temparray.nxJavaArrayToCPPObject(objarray);
			temp=temparray.getcppHandle();
		}
		
		this.cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage(temp);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	
	/**
	 * Only the field changes; no native call is made for the handle being replaced.
	 */
	public void setcppHandle(long mhandle) {
		this.cppHandle = mhandle;
	}
	private native long init_protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage();
	private native long init_protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage(long ptr);


	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long ptr);
	

	/**
	 * Wraps the native element pointer without populating the Java fields; a 0 pointer from native
	 * code becomes null.
	 */
	public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage at(int indx){
		long ptr = native_at(this.cppHandle,indx);
		if(ptr==0){
			return null;
		}
		NXDatatype datatype = new NXDatatype(ptr);
		return new SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage(datatype);
	}
	private native long native_at(long ptr,int indx);


	public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage get(int indx){
		long ptr = native_get(this.cppHandle,indx);
		if(ptr==0){
			return null;
		}
		NXDatatype datatype = new NXDatatype(ptr);
		return new SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage(datatype);
	}
	private native long native_get(long ptr,int indx);


	/**
	 * Unlike at and get, the new wrapper is filled from its native data by
	 * NXPopulateCPPToJObject(true) before it is returned.
	 */
	public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage getAsValue(int indx){
		long ptr = native_getAsValue(this.cppHandle,indx);
		if(ptr==0){
			return null;
		}
		NXDatatype datatype = new NXDatatype(ptr);
		SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage obj=new SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage(datatype);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long ptr,int indx);
	

	public void push(int indx,SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage obj){
		long ptr=0;
		if(obj!=null){
			ptr=obj.getcppHandle();
		}
		native_push(this.cppHandle,indx, ptr);
	}
	private native void native_push(long ptr,int indx, long obj);
	
	public void push(SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage obj){
		long ptr=0;
		if(obj!=null){
			ptr=obj.getcppHandle();
		}
		native_push(this.cppHandle, ptr);
	}
	private native void native_push(long ptr, long obj);
	
	/**
	 * WrapJObjectToCpp runs before the handle is read, so native code receives the handle the
	 * element holds after that call. A null element is sent as 0.
	 */
	public void pushAsValue(SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage obj){
		long ptr=0;
		if(obj!=null){
			obj.WrapJObjectToCpp();
			ptr=obj.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, ptr);
	}
	private native void native_pushAsValue(long ptr, long obj);
	
	public void pushAsValue(int indx,SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage obj){
		long ptr=0;
		if(obj!=null){
			obj.WrapJObjectToCpp();
			ptr=obj.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, indx,ptr);
	}
	private native void native_pushAsValue(long ptr,int indx,long obj);
	
	public int indexOf(SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage obj){
		long ptr=0;
		if(obj!=null){
			ptr=obj.getcppHandle();
		}
		return native_indexOf(this.cppHandle, ptr);
	}
	private native int native_indexOf(long ptr, long obj);
	
	public void erase(int f,int e){
		native_erase(this.cppHandle,f,e);
	}
	private native void native_erase(long ptr, int f,int e);
	

	public void CopyFrom(protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage obj){
		long ptr = 0;
		if(obj!=null){
			ptr = obj.getcppHandle();
		}
		native_CopyFrom(this.cppHandle,ptr);
	}
	private native void native_CopyFrom(long ptr, long obj);
	
	public void clear(){
		native_clear(this.cppHandle);
	}
	private native void native_clear(long ptr);

	public void replace(int indx,SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage obj){
		long ptr = 0;
		if(obj!=null){
			ptr = obj.getcppHandle();
		}
		native_replace(this.cppHandle,indx,ptr);
	}
	private native  void native_replace(long ptr,int indx,long obj);	

	/**
	 * The native result is wrapped and converted with freeCPPPointer true, so that intermediate
	 * native array is deleted once its elements are copied out. A 0 result returns null, not an
	 * empty array.
	 */
	public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage[] splice(int start,int end){
		long ptr = native_splice(this.cppHandle,start,end);
		if(ptr==0){
			return null;
		}
		NXDatatype datatype = new NXDatatype(ptr);
		protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage obj = new protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage(datatype);
		return obj.nxCPPObjectToJavaArray(true);
	}
	private native  long native_splice(long ptr,int start,int end);
	

	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long ptr);


	/**
	 * The Java array is sized from one getlength call, and the loop calls getlength again on each
	 * pass, so 3 elements cost 4 more native calls. Each slot holds a getAsValue result, so a 0
	 * element pointer leaves null. With freeCPPPointer the native array is deleted and cppHandle
	 * is set to 0, after which calls on this wrapper pass 0.
	 */
	public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage[] nxCPPObjectToJavaArray(boolean freeCPPPointer) {
		SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage[] objarray = new SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage[this.getlength()];

		for (int i = 0; i < this.getlength(); i++) {
			objarray[i] = this.getAsValue(i);
		}

		if (freeCPPPointer) {
			this.delete();
			this.cppHandle = 0;
		}
		return objarray;
	}

	/**
	 * Appends each element by value in array order. Null entries are pushed as 0, and a null
	 * objarray throws NullPointerException when its length is read.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage[] objarray){
		for(int i=0;i<objarray.length;i++){
			this.pushAsValue(objarray[i]);
		}
	}
}
