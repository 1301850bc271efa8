/*
 * Wraps a native array of SlideCreator_TitleSubtitleSlide elements through a long handle. It
 * passes that handle to native methods for length, lookup, insertion, search, erasure, copying,
 * splicing and deletion. Returned element handles are wrapped in new Java objects via NXDatatype,
 * and 0 maps to null. Conversion to and from Java arrays runs through getAsValue and pushAsValue.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
* This class defines an array of protobuf object of type SlideCreator_TitleSubtitleSlide passed as a argument.
*/
public class protobuf_array_SlideCreator_TitleSubtitleSlide {

	/**
	 * Shares obj's handle. splice relies on this to wrap its native result.
	 */
	public protobuf_array_SlideCreator_TitleSubtitleSlide(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
	}

	   /**
	    * Leaves cppHandle at 0. setcppHandle is the way to attach a handle afterwards.
	    */
	   public protobuf_array_SlideCreator_TitleSubtitleSlide(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	private NXType _nxtype = NXType.PTR;
	  public int length;

	
	private long cppHandle;
	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * nxCPPObjectToJavaArray calls this with 0 after delete, so the wrapper no longer holds that
	 * handle.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	/**
	* @nxDefaultConstructor
	*/
	public protobuf_array_SlideCreator_TitleSubtitleSlide() {
		cppHandle = init_protobuf_array_SlideCreator_TitleSubtitleSlide();
	}
	private native long init_protobuf_array_SlideCreator_TitleSubtitleSlide();

	/**
	* @nxCopyConstructor
	*/
	 public protobuf_array_SlideCreator_TitleSubtitleSlide(SlideCreator_TitleSubtitleSlide [ ] copyobj) {
		long initpcppHandle = 0;
	
		if(copyobj != null) {
	
	
	
			
		// Each element is pushed into a temporary native array via pushAsValue, so a 4-element
		// copyobj makes four pushes. A null copyobj leaves the handle at 0.
		protobuf_array_SlideCreator_TitleSubtitleSlide temp = new protobuf_array_SlideCreator_TitleSubtitleSlide();
		temp.nxJavaArrayToCPPObject(copyobj);
		initpcppHandle  = temp.getcppHandle();
	
	
		}
	
	
	
		// The native init builds this array from the staged handle, or from 0.
		cppHandle = init_protobuf_array_SlideCreator_TitleSubtitleSlide(initpcppHandle);
	}
	private native long init_protobuf_array_SlideCreator_TitleSubtitleSlide(long initpcppHandle);

	/**
	 * @nxget
	 */

	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native  int native_getlength(long cppHandle);

	/**
	 * @nxgetRef
	 */

	public SlideCreator_TitleSubtitleSlide at (int index ) {
		long nativereturnValue = 0;
		SlideCreator_TitleSubtitleSlide returnValue=null;
			nativereturnValue = native_at(cppHandle,index);
			if(nativereturnValue != 0) {
				NXDatatype temp = new NXDatatype(nativereturnValue);
				// The wrapper shares the element's handle and is not populated. get below works
				// the same way.
				returnValue=new SlideCreator_TitleSubtitleSlide(temp);
				
			}
			else
				returnValue = null;
			return returnValue;
	}
	private native long native_at(long cppHandle,int index );

	/**
	 * @nxindex
	 */

	public SlideCreator_TitleSubtitleSlide get (int index ) {
		long nativereturnValue = 0;
		SlideCreator_TitleSubtitleSlide returnValue=null;
			nativereturnValue = native_get(cppHandle,index);
			if(nativereturnValue != 0) {
				NXDatatype temp = new NXDatatype(nativereturnValue);
				returnValue=new SlideCreator_TitleSubtitleSlide(temp);
				
			}
			else
				returnValue = null;
			return returnValue;
	}
	private native long native_get(long cppHandle,int index );

	/**
	 * @nxindexAsArray
	 */

	public SlideCreator_TitleSubtitleSlide getAsValue (int index ) {
		long nativereturnValue = 0;
		SlideCreator_TitleSubtitleSlide returnValue=null;
			nativereturnValue = native_getAsValue(cppHandle,index);
			if(nativereturnValue != 0) {
				NXDatatype temp = new NXDatatype(nativereturnValue);
				returnValue=new SlideCreator_TitleSubtitleSlide(temp);
				// This populate step is what separates getAsValue from get. Each slot of
				// nxCPPObjectToJavaArray goes through it.
				returnValue.NXPopulateCPPToJObject(true);
			}
			else
				returnValue = null;
			return returnValue;
	}
	private native long native_getAsValue(long cppHandle,int index );

	/**
	 * @nxpushDefIndex
	 */

	public void push (int index , SlideCreator_TitleSubtitleSlide data ) {

		native_push(cppHandle,index,data != null ? data.getcppHandle() : 0);
	}
	private native  void native_push(long cppHandle,int index ,long pdata);

	/**
	 * @nxpush
	 */

	public void push (SlideCreator_TitleSubtitleSlide data ) {

		// Pushes data's handle unchanged. A null data is pushed as 0.
		native_push(cppHandle,data != null ? data.getcppHandle() : 0);
	}
	private native  void native_push(long cppHandle,long pdata);

	/**
	 * @nxpushAsArray
	 */

	public void pushAsValue (SlideCreator_TitleSubtitleSlide data ) {
		long pdata = 0;
		if(data != null) {
			// The wrap call comes before the handle is read, so the pushed handle is the one it
			// leaves on data.
			data.WrapJObjectToCpp();
			pdata = data.getcppHandle();
		}
		native_pushAsValue(cppHandle,pdata);
	}
	private native  void native_pushAsValue(long cppHandle,long pdata);

	/**
	 * @nxpushAsArray
	 */

	public void pushAsValue (int index , SlideCreator_TitleSubtitleSlide data ) {
		long pdata = 0;
		if(data != null) {
			data.WrapJObjectToCpp();
			pdata = data.getcppHandle();
		}
		native_pushAsValue(cppHandle,index,pdata);
	}
	private native  void native_pushAsValue(long cppHandle,int index ,long pdata);

	/**
	 * @nxfind
	 */

	public int indexOf (SlideCreator_TitleSubtitleSlide data ) {

		return native_indexOf(cppHandle,data != null ? data.getcppHandle() : 0);
	}
	private native  int native_indexOf(long cppHandle,long pdata);

	/**
	 * @nxerase
	 */

	public void erase (int begin , int end ) {

		native_erase(cppHandle,begin,end);
	}
	private native  void native_erase(long cppHandle,int begin ,int end);

	/**
	 * @nxassignment
	 */

	public void CopyFrom(protobuf_array_SlideCreator_TitleSubtitleSlide other ) {

		native_CopyFrom(cppHandle,other != null ? other.getcppHandle() : 0);
	}
	private native  void native_CopyFrom(long cppHandle,long other);

	/**
	 * @nxclear
	 */

	public void clear () {

		native_clear(cppHandle);
	}
	private native  void native_clear(long cppHandle);

	/**
	 * @nxreplace
	 */

	public void replace (int index , SlideCreator_TitleSubtitleSlide data ) {

		// Like push, replace passes the handle without calling WrapJObjectToCpp.
		native_replace(cppHandle,index,data != null ? data.getcppHandle() : 0);
	}
	private native  void native_replace(long cppHandle,int index ,long pdata);

	/**
	 * @nxsplice
	 */

	public SlideCreator_TitleSubtitleSlide[] splice (int index , int length ) {
		long nativereturnValue = 0;
		SlideCreator_TitleSubtitleSlide[] returnValue=null;
			nativereturnValue = native_splice(cppHandle,index,length);
			if(nativereturnValue != 0) {
				// native_splice returns a separate native array. Converting it with copy set to
				// true deletes it and zeroes the holder's handle, so the caller keeps only Java
				// objects. A 0 handle gives null.
				NXDatatype temp = new NXDatatype(nativereturnValue);
				protobuf_array_SlideCreator_TitleSubtitleSlide cppcallbackObjectHolder=new protobuf_array_SlideCreator_TitleSubtitleSlide(temp);
				returnValue = cppcallbackObjectHolder.nxCPPObjectToJavaArray(true);
				
			}
			else
				returnValue = null;
			return returnValue;
	}
	private native long native_splice(long cppHandle,int index ,int length );

	/**
	 * @nxDeleteMe
	 */

	public void delete () {

		// cppHandle is not cleared here.
		native_delete(cppHandle);
	}
	private native  void native_delete(long cppHandle);

	/**
	 * @nxRawArrayCastHackForJNI32
	 */

	public SlideCreator_TitleSubtitleSlide[] nxCPPObjectToJavaArray(boolean copy){
		// The array is sized from the native length, so a length of 0 gives an empty Java array.
		SlideCreator_TitleSubtitleSlide [] tempobj = new com.zoho.nexus.commonproto.SlideCreator_TitleSubtitleSlide[getlength()];

		for(int index=0;index<getlength();index++)
			tempobj[index]=getAsValue(index);
		// When copy is false, the native array stays alive and is still owned by this wrapper.
		if(copy) {
			delete();
			setcppHandle(0);
		}
		return tempobj;
	}

	public void nxJavaArrayToCPPObject(SlideCreator_TitleSubtitleSlide [] javaarray) {
		// A null javaarray throws NullPointerException when its length is read.
		for(int index=0;index<javaarray.length;index++){
			pushAsValue(javaarray[index]);
		}
	}


}
