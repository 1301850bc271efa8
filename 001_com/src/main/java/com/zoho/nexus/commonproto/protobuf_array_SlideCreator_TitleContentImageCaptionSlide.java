/*
 * Wraps a native array of SlideCreator_TitleContentImageCaptionSlide elements that exists only
 * through the long cppHandle, and forwards every operation to a private native method that takes
 * that handle as its first argument. Elements cross the boundary as their own native handles, with
 * 0 standing for null in both directions. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move
 * whole Java arrays in and out through repeated pushAsValue and getAsValue calls, and both the
 * Java-array constructor and splice are built on these two methods.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleContentImageCaptionSlide {
	/**
	 * Native handle of the array. It stays 0 when the object is built through the NXType
	 * constructor, and it is reset to 0 after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts an existing native handle without allocating a new array.
	 */
	public protobuf_array_SlideCreator_TitleContentImageCaptionSlide(NXDatatype rec) {cppHandle = rec.getcppHandle();}
	public protobuf_array_SlideCreator_TitleContentImageCaptionSlide(NXType type) {	_nxtype = type; }
	public protobuf_array_SlideCreator_TitleContentImageCaptionSlide() {cppHandle = init_protobuf_array_SlideCreator_TitleContentImageCaptionSlide();}
	/**
	 * Fills a temporary native array from the Java elements, then hands its handle to the
	 * one-argument init. For a null Java array, init receives 0 instead.
	 */
	public protobuf_array_SlideCreator_TitleContentImageCaptionSlide(SlideCreator_TitleContentImageCaptionSlide[] rec) {
		long array = 0;
		if(rec != null) {
			protobuf_array_SlideCreator_TitleContentImageCaptionSlide p_rec = new protobuf_array_SlideCreator_TitleContentImageCaptionSlide();
			p_rec.nxJavaArrayToCPPObject(rec);
			array = p_rec.getcppHandle();
		}
		cppHandle = init_protobuf_array_SlideCreator_TitleContentImageCaptionSlide(array);
	}

	//Getters & Setters
	public long getcppHandle() {return cppHandle;}
	public void setcppHandle(long i) {cppHandle = i;}

	//Constructor Methods
	  private native long init_protobuf_array_SlideCreator_TitleContentImageCaptionSlide();
	  private native long init_protobuf_array_SlideCreator_TitleContentImageCaptionSlide(long array);

	//Public Methods
	  public int getlength() {return native_getlength(cppHandle);}
	  private native int native_getlength(long obj);
	  /**
	   * Returns a new wrapper that shares the element's native handle, or null when the native
	   * side reports 0.
	   */
	  public SlideCreator_TitleContentImageCaptionSlide at(int index) {long ret = native_at(cppHandle, index); if(ret == 0) {return null;}; NXDatatype rec = new NXDatatype(ret); SlideCreator_TitleContentImageCaptionSlide retRec = new SlideCreator_TitleContentImageCaptionSlide(rec); return retRec;}
	  private native long native_at(long obj, int index);
	  public SlideCreator_TitleContentImageCaptionSlide get(int index) {long ret = native_get(cppHandle, index); if(ret == 0) {return null;}; NXDatatype rec = new NXDatatype(ret); SlideCreator_TitleContentImageCaptionSlide retRec = new SlideCreator_TitleContentImageCaptionSlide(rec); return retRec;}
	  private native long native_get(long obj, int index);
	  /**
	   * Unlike at and get, this calls NXPopulateCPPToJObject(true) on the new wrapper before
	   * returning it.
	   */
	  public SlideCreator_TitleContentImageCaptionSlide getAsValue(int index) {long ret = native_getAsValue(cppHandle, index); if(ret == 0) {return null;}; NXDatatype rec = new NXDatatype(ret); SlideCreator_TitleContentImageCaptionSlide retRec = new SlideCreator_TitleContentImageCaptionSlide(rec); retRec.NXPopulateCPPToJObject(true); return retRec;}
	  private native long native_getAsValue(long obj, int index);
	  /**
	   * A null value is passed to the native side as handle 0.
	   */
	  public void push(int index, SlideCreator_TitleContentImageCaptionSlide value) {long rec = 0; if(value != null) { rec = value.getcppHandle();} native_push(cppHandle, index, rec); return ;}
	  private native void native_push(long obj, int index, long value);
	  public void push(SlideCreator_TitleContentImageCaptionSlide value) {long rec = 0; if(value != null) { rec = value.getcppHandle();} native_push(cppHandle, rec); return ;}
	  private native void native_push(long obj, long value);
	  /**
	   * WrapJObjectToCpp runs before getcppHandle, so the handle that is read is the one the
	   * element holds after that call.
	   */
	  public void pushAsValue(SlideCreator_TitleContentImageCaptionSlide value) {long rec = 0; if(value != null) { value.WrapJObjectToCpp(); rec = value.getcppHandle();} native_pushAsValue(cppHandle, rec); return ;}
	  private native void native_pushAsValue(long obj, long value);
	  public void pushAsValue(int index, SlideCreator_TitleContentImageCaptionSlide value) {long rec = 0; if(value != null) { value.WrapJObjectToCpp(); rec = value.getcppHandle();} native_pushAsValue(cppHandle, index, rec); return ;}
	  private native void native_pushAsValue(long obj, int index, long value);
	  public int indexOf(SlideCreator_TitleContentImageCaptionSlide value) {long rec = 0; if(value != null) { rec = value.getcppHandle();} int ret = native_indexOf(cppHandle, rec); return ret;}
	  private native int native_indexOf(long obj, long value);
	  public void erase(int index, int count) {native_erase(cppHandle, index, count);}
	  private native void native_erase(long obj, int index, int count);
	  public void CopyFrom(protobuf_array_SlideCreator_TitleContentImageCaptionSlide inst) {long rec = 0; if(inst != null) { rec = inst.getcppHandle();} native_CopyFrom(cppHandle, rec); return ;}
	  private native void native_CopyFrom(long obj, long value);
	  public void clear() {native_clear(cppHandle);}
	  private native void native_clear(long obj);
	  public void replace(int index, SlideCreator_TitleContentImageCaptionSlide content) {long rec = 0; if(content != null) { rec = content.getcppHandle();} native_replace(cppHandle, index, rec); return ;}
	  private native void native_replace(long obj, int index, long content);
	  /**
	   * The native call yields a separate array handle, and 0 maps to null. That array is
	   * converted with release set to true, so it is deleted once its elements have been read.
	   */
	  public SlideCreator_TitleContentImageCaptionSlide[] splice(int index, int count) {long array = native_splice(cppHandle, index, count); if(array == 0) {return null;}; NXDatatype rec = new NXDatatype(array); protobuf_array_SlideCreator_TitleContentImageCaptionSlide p_rec = new protobuf_array_SlideCreator_TitleContentImageCaptionSlide(rec); return p_rec.nxCPPObjectToJavaArray(true);}
	  private native long native_splice(long obj, int index, int count);
	  /**
	   * Leaves cppHandle unchanged. Only nxCPPObjectToJavaArray zeroes it.
	   */
	  public void delete() {native_delete(cppHandle);}
	  private native void native_delete(long obj);

	/**
	 * For a native length of 3, the result has 3 slots, filled by getAsValue(0), getAsValue(1) and
	 * getAsValue(2).
	 */
	public SlideCreator_TitleContentImageCaptionSlide[] nxCPPObjectToJavaArray(boolean release) {
		SlideCreator_TitleContentImageCaptionSlide[] ret = new SlideCreator_TitleContentImageCaptionSlide[getlength()];
		for (int i = 0; i < getlength(); i++) {
			ret[i] = getAsValue(i);
		}
		if(release) {
			delete();
			// Zeroing the handle after delete means later calls pass 0 rather than the freed
			// handle.
			cppHandle = 0;
		}
		return ret;
	}

	/**
	 * Appends each element in order after any existing contents. A null element is pushed as 0,
	 * and a null array throws NullPointerException at ret.length.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleContentImageCaptionSlide[] ret) {
		for(int i = 0; i < ret.length; i++) {
			pushAsValue(ret[i]);
		}
	}
	public int length;
}
