/*
 * Gives Java code access to a native array of
 * SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock
 * elements through a long handle, which is the only state shared by its methods. Reads either wrap
 * a native element pointer directly (at, get) or also populate the wrapper's Java fields
 * (getAsValue). Writes either pass an element's current handle (push, replace) or first call the
 * element's WrapJObjectToCpp (pushAsValue). Bulk conversion runs getAsValue or pushAsValue across
 * every index, and only nxCPPObjectToJavaArray can free the native array and zero the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock {
	private long cppHandle;
	public int length;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Shares the native array referenced by datatype; nothing is allocated or copied on the Java
	 * side.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock(NXDatatype datatype){
		this.cppHandle = datatype.getcppHandle();
	}
	public protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock(NXType datatype){
		this._nxtype = datatype;
	}
	/**
	 * Asks native code for a fresh array and keeps its handle.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock(){
		this.cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock();
	}

	/**
	 * Builds a temporary native array by pushing every element by value, then hands its handle to
	 * the one-argument native init; the result of that call becomes this object's handle. With a
	 * null objarray, 0 is passed instead.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock(SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock[] objarray){
		long temp=0;
		if(objarray!=null){
			protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock temparray=new protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock();
			temparray.nxJavaArrayToCPPObject(objarray);
			temp=temparray.getcppHandle();
		}
		
		this.cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock(temp);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long mhandle) {
		this.cppHandle = mhandle;
	}
	private native long init_protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock();
	private native long init_protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock(long ptr);


	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long ptr);
	

	/**
	 * The returned wrapper points at the native element itself, and its Java fields are not
	 * populated. A 0 pointer yields null.
	 */
	public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock at(int indx){
		long ptr = native_at(this.cppHandle,indx);
		if(ptr==0){
			return null;
		}
		NXDatatype datatype = new NXDatatype(ptr);
		return new SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock(datatype);
	}
	private native long native_at(long ptr,int indx);


	public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock get(int indx){
		long ptr = native_get(this.cppHandle,indx);
		if(ptr==0){
			return null;
		}
		NXDatatype datatype = new NXDatatype(ptr);
		return new SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock(datatype);
	}
	private native long native_get(long ptr,int indx);


	/**
	 * Same lookup as get, but through native_getAsValue, followed by NXPopulateCPPToJObject(true)
	 * so the Java fields are filled before return.
	 */
	public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock getAsValue(int indx){
		long ptr = native_getAsValue(this.cppHandle,indx);
		if(ptr==0){
			return null;
		}
		NXDatatype datatype = new NXDatatype(ptr);
		SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock obj=new SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock(datatype);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long ptr,int indx);
	

	/**
	 * Passes the element's handle as it is at call time, or 0 for null; no wrap step runs, unlike
	 * pushAsValue.
	 */
	public void push(int indx,SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock obj){
		long ptr=0;
		if(obj!=null){
			ptr=obj.getcppHandle();
		}
		native_push(this.cppHandle,indx, ptr);
	}
	private native void native_push(long ptr,int indx, long obj);
	
	public void push(SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock obj){
		long ptr=0;
		if(obj!=null){
			ptr=obj.getcppHandle();
		}
		native_push(this.cppHandle, ptr);
	}
	private native void native_push(long ptr, long obj);
	
	public void pushAsValue(SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock obj){
		long ptr=0;
		if(obj!=null){
			obj.WrapJObjectToCpp();
			ptr=obj.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, ptr);
	}
	private native void native_pushAsValue(long ptr, long obj);
	
	/**
	 * Indexed form of pushAsValue: the element runs WrapJObjectToCpp first, then its handle is
	 * sent with indx.
	 */
	public void pushAsValue(int indx,SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock obj){
		long ptr=0;
		if(obj!=null){
			obj.WrapJObjectToCpp();
			ptr=obj.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, indx,ptr);
	}
	private native void native_pushAsValue(long ptr,int indx,long obj);
	
	/**
	 * Native code receives only the element's handle (0 for null), so the lookup works on that
	 * handle, not on Java object identity.
	 */
	public int indexOf(SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock obj){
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
	

	/**
	 * A null source is forwarded as 0; only this array's native contents are affected.
	 */
	public void CopyFrom(protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock obj){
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

	public void replace(int indx,SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock obj){
		long ptr = 0;
		if(obj!=null){
			ptr = obj.getcppHandle();
		}
		native_replace(this.cppHandle,indx,ptr);
	}
	private native  void native_replace(long ptr,int indx,long obj);	

	/**
	 * The native array returned for the range is converted element by element and then deleted,
	 * because freeCPPPointer is true. A 0 result gives null.
	 */
	public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock[] splice(int start,int end){
		long ptr = native_splice(this.cppHandle,start,end);
		if(ptr==0){
			return null;
		}
		NXDatatype datatype = new NXDatatype(ptr);
		protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock obj = new protobuf_array_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock(datatype);
		return obj.nxCPPObjectToJavaArray(true);
	}
	private native  long native_splice(long ptr,int start,int end);
	

	/**
	 * Frees the native array but leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes it
	 * itself after this call.
	 */
	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long ptr);


	/**
	 * Length is read once for the allocation and again on each loop pass. For 2 elements, slots 0
	 * and 1 are filled by getAsValue, and a 0 element pointer leaves that slot null. When
	 * freeCPPPointer is true, delete runs and the handle becomes 0.
	 */
	public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock[] nxCPPObjectToJavaArray(boolean freeCPPPointer) {
		SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock[] objarray = new SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock[this.getlength()];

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
	 * Appends in order through the no-index pushAsValue. Null entries become 0, and a null array
	 * throws NullPointerException at objarray.length.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock[] objarray){
		for(int i=0;i<objarray.length;i++){
			this.pushAsValue(objarray[i]);
		}
	}
}
