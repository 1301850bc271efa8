/*
 * Exposes a native array of SlideCreator_TitleThreeContentSlide elements through a long handle
 * that every method forwards to native code. Reads return wrappers that either share the native
 * element (at, get) or are populated from it (getAsValue). Writes pass element handles, after a
 * WrapJObjectToCpp step in the pushAsValue forms. Whole-array conversion pairs pushAsValue with
 * the array constructor and getAsValue with nxCPPObjectToJavaArray, and 0 is sent for any null
 * element or source.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleThreeContentSlide {
	private long cppHandle;
	public int length;
	private NXType _nxtype = NXType.PTR;
	/**
	 * The handle from datatype is used as-is, so this wrapper shares that native array.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentSlide(NXDatatype datatype){
		this.cppHandle = datatype.getcppHandle();
	}
	/**
	 * Sets only the type tag; cppHandle stays 0 until setcppHandle supplies one.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentSlide(NXType datatype){
		this._nxtype = datatype;
	}
	public protobuf_array_SlideCreator_TitleThreeContentSlide(){
		this.cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentSlide();
	}

	/**
	 * Elements are first pushed by value into a temporary native array, whose handle seeds the
	 * one-argument native init. A null objarray passes 0.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentSlide(SlideCreator_TitleThreeContentSlide[] objarray){
		long temp=0;
		if(objarray!=null){
			protobuf_array_SlideCreator_TitleThreeContentSlide temparray=new protobuf_array_SlideCreator_TitleThreeContentSlide();
			temparray.nxJavaArrayToCPPObject(objarray);
			temp=temparray.getcppHandle();
		}
		
		this.cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentSlide(temp);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long mhandle) {
		this.cppHandle = mhandle;
	}
	private native long init_protobuf_array_SlideCreator_TitleThreeContentSlide();
	private native long init_protobuf_array_SlideCreator_TitleThreeContentSlide(long ptr);


	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long ptr);
	

	public SlideCreator_TitleThreeContentSlide at(int indx){
		long ptr = native_at(this.cppHandle,indx);
		if(ptr==0){
			return null;
		}
		NXDatatype datatype = new NXDatatype(ptr);
		return new SlideCreator_TitleThreeContentSlide(datatype);
	}
	private native long native_at(long ptr,int indx);


	public SlideCreator_TitleThreeContentSlide get(int indx){
		long ptr = native_get(this.cppHandle,indx);
		if(ptr==0){
			return null;
		}
		NXDatatype datatype = new NXDatatype(ptr);
		return new SlideCreator_TitleThreeContentSlide(datatype);
	}
	private native long native_get(long ptr,int indx);


	/**
	 * Populates the returned wrapper with NXPopulateCPPToJObject(true); at and get return it
	 * unpopulated.
	 */
	public SlideCreator_TitleThreeContentSlide getAsValue(int indx){
		long ptr = native_getAsValue(this.cppHandle,indx);
		if(ptr==0){
			return null;
		}
		NXDatatype datatype = new NXDatatype(ptr);
		SlideCreator_TitleThreeContentSlide obj=new SlideCreator_TitleThreeContentSlide(datatype);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long ptr,int indx);
	

	public void push(int indx,SlideCreator_TitleThreeContentSlide obj){
		long ptr=0;
		if(obj!=null){
			ptr=obj.getcppHandle();
		}
		native_push(this.cppHandle,indx, ptr);
	}
	private native void native_push(long ptr,int indx, long obj);
	
	public void push(SlideCreator_TitleThreeContentSlide obj){
		long ptr=0;
		if(obj!=null){
			ptr=obj.getcppHandle();
		}
		native_push(this.cppHandle, ptr);
	}
	private native void native_push(long ptr, long obj);
	
	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one the element holds
	 * after wrapping.
	 */
	public void pushAsValue(SlideCreator_TitleThreeContentSlide obj){
		long ptr=0;
		if(obj!=null){
			obj.WrapJObjectToCpp();
			ptr=obj.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, ptr);
	}
	private native void native_pushAsValue(long ptr, long obj);
	
	public void pushAsValue(int indx,SlideCreator_TitleThreeContentSlide obj){
		long ptr=0;
		if(obj!=null){
			obj.WrapJObjectToCpp();
			ptr=obj.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, indx,ptr);
	}
	private native void native_pushAsValue(long ptr,int indx,long obj);
	
	public int indexOf(SlideCreator_TitleThreeContentSlide obj){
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
	

	public void CopyFrom(protobuf_array_SlideCreator_TitleThreeContentSlide obj){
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

	/**
	 * Sends the element's handle for slot indx without a wrap step; a null element is sent as 0.
	 */
	public void replace(int indx,SlideCreator_TitleThreeContentSlide obj){
		long ptr = 0;
		if(obj!=null){
			ptr = obj.getcppHandle();
		}
		native_replace(this.cppHandle,indx,ptr);
	}
	private native  void native_replace(long ptr,int indx,long obj);	

	/**
	 * Converts the native range result with freeCPPPointer true, which deletes that native array
	 * afterwards. A 0 result returns null.
	 */
	public SlideCreator_TitleThreeContentSlide[] splice(int start,int end){
		long ptr = native_splice(this.cppHandle,start,end);
		if(ptr==0){
			return null;
		}
		NXDatatype datatype = new NXDatatype(ptr);
		protobuf_array_SlideCreator_TitleThreeContentSlide obj = new protobuf_array_SlideCreator_TitleThreeContentSlide(datatype);
		return obj.nxCPPObjectToJavaArray(true);
	}
	private native  long native_splice(long ptr,int start,int end);
	

	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long ptr);


	/**
	 * One getlength call sizes the array, and the loop calls it again each pass, so 3 elements
	 * mean 4 further native calls. Slots whose getAsValue returns null stay null. Freeing deletes
	 * the native array and sets the handle to 0.
	 */
	public SlideCreator_TitleThreeContentSlide[] nxCPPObjectToJavaArray(boolean freeCPPPointer) {
		SlideCreator_TitleThreeContentSlide[] objarray = new SlideCreator_TitleThreeContentSlide[this.getlength()];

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
	 * Pushes each entry by value in order; null entries go in as 0, and a null array throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleThreeContentSlide[] objarray){
		for(int i=0;i<objarray.length;i++){
			this.pushAsValue(objarray[i]);
		}
	}
}
