/*
 * Gives Java code a handle-based view of a native array of
 * SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption records. Each public
 * method reads cppHandle and delegates to a matching private native method. Element wrappers are
 * passed by their own handles, and a null element becomes 0. Reads return fresh wrappers around
 * returned handles, and a returned 0 becomes null. Bulk conversion between Java arrays and the
 * native array goes through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which the array
 * constructor and splice depend on.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption {
	/**
	 * Handle that every native call receives. It is 0 until an init runs or a handle is adopted,
	 * and it is 0 again after a releasing conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption(NXDatatype rec) {cppHandle = rec.getcppHandle();}
	/**
	 * Records only the type. No native array is allocated, so cppHandle remains 0.
	 */
	public protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption(NXType type) {	_nxtype = type; }
	public protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption() {cppHandle = init_protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption();}
	/**
	 * The elements go first into a scratch native array built by the no-argument constructor, and
	 * init(long) is then given that scratch array's handle. A null argument skips the scratch
	 * step, and init gets 0.
	 */
	public protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption(SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption[] rec) {
		long array = 0;
		if(rec != null) {
			protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption p_rec = new protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption();
			p_rec.nxJavaArrayToCPPObject(rec);
			array = p_rec.getcppHandle();
		}
		cppHandle = init_protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption(array);
	}

	//Getters & Setters
	public long getcppHandle() {return cppHandle;}
	public void setcppHandle(long i) {cppHandle = i;}

	//Constructor Methods
	  private native long init_protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption();
	  private native long init_protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption(long array);

	//Public Methods
	  public int getlength() {return native_getlength(cppHandle);}
	  private native int native_getlength(long obj);
	  /**
	   * Wraps whatever handle native_at returns without further work. A 0 handle gives null rather
	   * than a wrapper over 0.
	   */
	  public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption at(int index) {long ret = native_at(cppHandle, index); if(ret == 0) {return null;}; NXDatatype rec = new NXDatatype(ret); SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption retRec = new SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption(rec); return retRec;}
	  private native long native_at(long obj, int index);
	  public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption get(int index) {long ret = native_get(cppHandle, index); if(ret == 0) {return null;}; NXDatatype rec = new NXDatatype(ret); SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption retRec = new SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption(rec); return retRec;}
	  private native long native_get(long obj, int index);
	  /**
	   * Same lookup pattern as at and get, followed by NXPopulateCPPToJObject(true) on the
	   * wrapper.
	   */
	  public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption getAsValue(int index) {long ret = native_getAsValue(cppHandle, index); if(ret == 0) {return null;}; NXDatatype rec = new NXDatatype(ret); SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption retRec = new SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption(rec); retRec.NXPopulateCPPToJObject(true); return retRec;}
	  private native long native_getAsValue(long obj, int index);
	  /**
	   * The element's handle goes to native_push with the index. A null element is sent as 0.
	   */
	  public void push(int index, SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption value) {long rec = 0; if(value != null) { rec = value.getcppHandle();} native_push(cppHandle, index, rec); return ;}
	  private native void native_push(long obj, int index, long value);
	  public void push(SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption value) {long rec = 0; if(value != null) { rec = value.getcppHandle();} native_push(cppHandle, rec); return ;}
	  private native void native_push(long obj, long value);
	  /**
	   * Calls WrapJObjectToCpp on the element before reading its handle. Plain push reads the
	   * handle directly.
	   */
	  public void pushAsValue(SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption value) {long rec = 0; if(value != null) { value.WrapJObjectToCpp(); rec = value.getcppHandle();} native_pushAsValue(cppHandle, rec); return ;}
	  private native void native_pushAsValue(long obj, long value);
	  public void pushAsValue(int index, SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption value) {long rec = 0; if(value != null) { value.WrapJObjectToCpp(); rec = value.getcppHandle();} native_pushAsValue(cppHandle, index, rec); return ;}
	  private native void native_pushAsValue(long obj, int index, long value);
	  /**
	   * The element is looked up by its native handle, so a null argument searches for 0.
	   */
	  public int indexOf(SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption value) {long rec = 0; if(value != null) { rec = value.getcppHandle();} int ret = native_indexOf(cppHandle, rec); return ret;}
	  private native int native_indexOf(long obj, long value);
	  public void erase(int index, int count) {native_erase(cppHandle, index, count);}
	  private native void native_erase(long obj, int index, int count);
	  /**
	   * The source is identified by its handle, and a null source is passed as 0.
	   */
	  public void CopyFrom(protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption inst) {long rec = 0; if(inst != null) { rec = inst.getcppHandle();} native_CopyFrom(cppHandle, rec); return ;}
	  private native void native_CopyFrom(long obj, long value);
	  public void clear() {native_clear(cppHandle);}
	  private native void native_clear(long obj);
	  /**
	   * A null replacement is sent as 0, as in push.
	   */
	  public void replace(int index, SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption content) {long rec = 0; if(content != null) { rec = content.getcppHandle();} native_replace(cppHandle, index, rec); return ;}
	  private native void native_replace(long obj, int index, long content);
	  /**
	   * Removed elements come back as their own native array handle, which is turned into a Java
	   * array and then deleted because release is true. A 0 handle returns null instead of an
	   * empty array.
	   */
	  public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption[] splice(int index, int count) {long array = native_splice(cppHandle, index, count); if(array == 0) {return null;}; NXDatatype rec = new NXDatatype(array); protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption p_rec = new protobuf_array_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption(rec); return p_rec.nxCPPObjectToJavaArray(true);}
	  private native long native_splice(long obj, int index, int count);
	  /**
	   * Frees the native array but keeps cppHandle, so the wrapper must not be used afterwards.
	   */
	  public void delete() {native_delete(cppHandle);}
	  private native void native_delete(long obj);

	/**
	 * Sizes the result from one getlength call and fills it with getAsValue. With release set, the
	 * native array is freed and the handle zeroed afterwards.
	 */
	public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption[] nxCPPObjectToJavaArray(boolean release) {
		SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption[] ret = new SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption[getlength()];
		for (int i = 0; i < getlength(); i++) {
			ret[i] = getAsValue(i);
		}
		if(release) {
			delete();
			cppHandle = 0;
		}
		return ret;
	}

	/**
	 * Each Java element is appended with pushAsValue, in array order. Nulls go in as 0, and a null
	 * array argument throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption[] ret) {
		for(int i = 0; i < ret.length; i++) {
			pushAsValue(ret[i]);
		}
	}
	public int length;
}
