/*
 * Connects Java code to a native array of
 * SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock
 * records, keeping only its long handle in cppHandle. Every public operation passes that handle,
 * together with any index, count or element handle, to a private native counterpart. A null
 * element is sent as handle 0, and a 0 handle coming back is returned as null. Whole arrays are
 * copied in by nxJavaArrayToCPPObject, which calls pushAsValue for each element, and copied out by
 * nxCPPObjectToJavaArray, which calls getAsValue for each index. The Java-array constructor and
 * splice reuse these two paths.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock {
	/**
	 * Native array handle. Native methods receive it unchecked, so a 0 left by the NXType
	 * constructor or by a releasing conversion reaches them as is.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Shares the handle already held by rec, and no native allocation happens here.
	 */
	public protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock(NXDatatype rec) {cppHandle = rec.getcppHandle();}
	public protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock(NXType type) {	_nxtype = type; }
	/**
	 * Allocates an empty native array through the no-argument init.
	 */
	public protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock() {cppHandle = init_protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock();}
	/**
	 * Two native arrays are involved. A scratch array receives the elements through
	 * nxJavaArrayToCPPObject, and the array this object keeps comes from init(long) given the
	 * scratch handle. For a null argument, init(long) is given 0.
	 */
	public protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock(SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock[] rec) {
		long array = 0;
		if(rec != null) {
			protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock p_rec = new protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock();
			p_rec.nxJavaArrayToCPPObject(rec);
			array = p_rec.getcppHandle();
		}
		cppHandle = init_protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock(array);
	}

	//Getters & Setters
	public long getcppHandle() {return cppHandle;}
	public void setcppHandle(long i) {cppHandle = i;}

	//Constructor Methods
	  private native long init_protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock();
	  private native long init_protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock(long array);

	//Public Methods
	  public int getlength() {return native_getlength(cppHandle);}
	  private native int native_getlength(long obj);
	  /**
	   * A fresh wrapper is created on each call, even for the same index. A returned 0 becomes
	   * null.
	   */
	  public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock at(int index) {long ret = native_at(cppHandle, index); if(ret == 0) {return null;}; NXDatatype rec = new NXDatatype(ret); SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock retRec = new SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock(rec); return retRec;}
	  private native long native_at(long obj, int index);
	  public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock get(int index) {long ret = native_get(cppHandle, index); if(ret == 0) {return null;}; NXDatatype rec = new NXDatatype(ret); SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock retRec = new SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock(rec); return retRec;}
	  private native long native_get(long obj, int index);
	  /**
	   * Differs from get only in calling NXPopulateCPPToJObject(true) on the wrapper before
	   * returning it.
	   */
	  public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock getAsValue(int index) {long ret = native_getAsValue(cppHandle, index); if(ret == 0) {return null;}; NXDatatype rec = new NXDatatype(ret); SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock retRec = new SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock(rec); retRec.NXPopulateCPPToJObject(true); return retRec;}
	  private native long native_getAsValue(long obj, int index);
	  /**
	   * Sends the index together with the element's handle, or 0 when the element is null.
	   */
	  public void push(int index, SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock value) {long rec = 0; if(value != null) { rec = value.getcppHandle();} native_push(cppHandle, index, rec); return ;}
	  private native void native_push(long obj, int index, long value);
	  public void push(SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock value) {long rec = 0; if(value != null) { rec = value.getcppHandle();} native_push(cppHandle, rec); return ;}
	  private native void native_push(long obj, long value);
	  /**
	   * The element's handle is read after WrapJObjectToCpp has run on it, so pushAsValue sends
	   * the post-call handle. Null elements skip that call and send 0.
	   */
	  public void pushAsValue(SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock value) {long rec = 0; if(value != null) { value.WrapJObjectToCpp(); rec = value.getcppHandle();} native_pushAsValue(cppHandle, rec); return ;}
	  private native void native_pushAsValue(long obj, long value);
	  public void pushAsValue(int index, SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock value) {long rec = 0; if(value != null) { value.WrapJObjectToCpp(); rec = value.getcppHandle();} native_pushAsValue(cppHandle, index, rec); return ;}
	  private native void native_pushAsValue(long obj, int index, long value);
	  /**
	   * The search key is the element's native handle, with 0 for null. The result is whatever
	   * native_indexOf reports.
	   */
	  public int indexOf(SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock value) {long rec = 0; if(value != null) { rec = value.getcppHandle();} int ret = native_indexOf(cppHandle, rec); return ret;}
	  private native int native_indexOf(long obj, long value);
	  /**
	   * Index and count go to the native side unchanged. For example, erase(1, 2) passes 1 and 2
	   * with no Java-side range check.
	   */
	  public void erase(int index, int count) {native_erase(cppHandle, index, count);}
	  private native void native_erase(long obj, int index, int count);
	  /**
	   * The source array is passed by handle, and null becomes 0.
	   */
	  public void CopyFrom(protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock inst) {long rec = 0; if(inst != null) { rec = inst.getcppHandle();} native_CopyFrom(cppHandle, rec); return ;}
	  private native void native_CopyFrom(long obj, long value);
	  public void clear() {native_clear(cppHandle);}
	  private native void native_clear(long obj);
	  /**
	   * The replacement element's handle, or 0 for null, is sent with the index.
	   */
	  public void replace(int index, SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock content) {long rec = 0; if(content != null) { rec = content.getcppHandle();} native_replace(cppHandle, index, rec); return ;}
	  private native void native_replace(long obj, int index, long content);
	  /**
	   * For example, splice(0, 2) obtains a new native array handle for the two removed entries,
	   * wraps it, and converts it with release set to true. This yields a two-slot Java array and
	   * deletes the temporary native array. A 0 handle yields null.
	   */
	  public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock[] splice(int index, int count) {long array = native_splice(cppHandle, index, count); if(array == 0) {return null;}; NXDatatype rec = new NXDatatype(array); protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock p_rec = new protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock(rec); return p_rec.nxCPPObjectToJavaArray(true);}
	  private native long native_splice(long obj, int index, int count);
	  /**
	   * cppHandle keeps its old value after this call. nxCPPObjectToJavaArray is the only method
	   * that clears it.
	   */
	  public void delete() {native_delete(cppHandle);}
	  private native void native_delete(long obj);

	/**
	 * The array is sized by the first getlength call, and each slot comes from getAsValue, so a 0
	 * element handle leaves a null slot.
	 */
	public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock[] nxCPPObjectToJavaArray(boolean release) {
		SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock[] ret = new SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock[getlength()];
		for (int i = 0; i < getlength(); i++) {
			ret[i] = getAsValue(i);
		}
		if(release) {
			// Clearing the handle after delete stops later methods from passing the freed value.
			delete();
			cppHandle = 0;
		}
		return ret;
	}

	/**
	 * Elements are appended after whatever the native array already holds, in Java order. A null
	 * element is sent as 0, and a null array fails at ret.length.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock[] ret) {
		for(int i = 0; i < ret.length; i++) {
			pushAsValue(ret[i]);
		}
	}
	public int length;
}
