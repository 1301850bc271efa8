/*
 * Wraps a native array of SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage elements
 * behind a long handle. The list and element methods forward that handle, and any element handles,
 * to a native counterpart. Returned element handles become new Java wrappers via NXDatatype, with
 * 0 read as null. Java arrays enter the native array through pushAsValue and leave through
 * getAsValue, and the copy constructor and splice reuse those paths.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
* This class defines an array of protobuf object of type SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage passed as a argument.
*/
public class protobuf_array_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage {

	/**
	 * Takes the handle held by obj, so this wrapper and obj name the same native array.
	 */
	public protobuf_array_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
	}

	   /**
	    * Only the type tag is set. Native calls made before setcppHandle pass a handle of 0.
	    */
	   public protobuf_array_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	private NXType _nxtype = NXType.PTR;
	  public int length;

	
	/**
	 * Native address of the array. A value of 0 means no array is attached.
	 */
	private long cppHandle;
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	/**
	* @nxDefaultConstructor
	*/
	public protobuf_array_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage() {
		cppHandle = init_protobuf_array_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage();
	}
	private native long init_protobuf_array_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage();

	/**
	* @nxCopyConstructor
	*/
	 public protobuf_array_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage(SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage [ ] copyobj) {
		// Stays 0 when copyobj is null, and 0 is then passed to init.
		long initpcppHandle = 0;
	
		if(copyobj != null) {
	
	
	
			
		// A temporary native array is filled with one pushAsValue call per element, so a 2-element
		// copyobj gives two pushes. Its handle is then passed to the native init below.
		protobuf_array_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage temp = new protobuf_array_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage();
		temp.nxJavaArrayToCPPObject(copyobj);
		initpcppHandle  = temp.getcppHandle();
	
	
		}
	
	
	
		cppHandle = init_protobuf_array_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage(initpcppHandle);
	}
	private native long init_protobuf_array_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage(long initpcppHandle);

	/**
	 * @nxget
	 */

	public int getlength() {
		// The length is read from the native array on each call, not from the length field.
		return native_getlength(cppHandle);
	}
	private native  int native_getlength(long cppHandle);

	/**
	 * @nxgetRef
	 */

	public SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage at (int index ) {
		long nativereturnValue = 0;
		SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage returnValue=null;
			// A 0 handle from native_at gives null. Otherwise the wrapper shares the element's
			// handle and is not populated.
			nativereturnValue = native_at(cppHandle,index);
			if(nativereturnValue != 0) {
				NXDatatype temp = new NXDatatype(nativereturnValue);
				returnValue=new SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage(temp);
				
			}
			else
				returnValue = null;
			return returnValue;
	}
	private native long native_at(long cppHandle,int index );

	/**
	 * @nxindex
	 */

	public SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage get (int index ) {
		long nativereturnValue = 0;
		SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage returnValue=null;
			nativereturnValue = native_get(cppHandle,index);
			if(nativereturnValue != 0) {
				NXDatatype temp = new NXDatatype(nativereturnValue);
				returnValue=new SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage(temp);
				
			}
			else
				returnValue = null;
			return returnValue;
	}
	private native long native_get(long cppHandle,int index );

	/**
	 * @nxindexAsArray
	 */

	public SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage getAsValue (int index ) {
		long nativereturnValue = 0;
		SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage returnValue=null;
			nativereturnValue = native_getAsValue(cppHandle,index);
			if(nativereturnValue != 0) {
				NXDatatype temp = new NXDatatype(nativereturnValue);
				returnValue=new SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage(temp);
				// Only this accessor populates the wrapper before returning it.
				// nxCPPObjectToJavaArray calls it for each slot.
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

	public void push (int index , SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage data ) {

		native_push(cppHandle,index,data != null ? data.getcppHandle() : 0);
	}
	private native  void native_push(long cppHandle,int index ,long pdata);

	/**
	 * @nxpush
	 */

	public void push (SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage data ) {

		// data's handle is pushed as it is, with no call to WrapJObjectToCpp. A null data is
		// pushed as 0.
		native_push(cppHandle,data != null ? data.getcppHandle() : 0);
	}
	private native  void native_push(long cppHandle,long pdata);

	/**
	 * @nxpushAsArray
	 */

	public void pushAsValue (SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage data ) {
		long pdata = 0;
		if(data != null) {
			// WrapJObjectToCpp is called first, so the handle read next is the one it leaves on
			// data.
			data.WrapJObjectToCpp();
			pdata = data.getcppHandle();
		}
		native_pushAsValue(cppHandle,pdata);
	}
	private native  void native_pushAsValue(long cppHandle,long pdata);

	/**
	 * @nxpushAsArray
	 */

	public void pushAsValue (int index , SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage data ) {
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

	public int indexOf (SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage data ) {

		// A null data is looked up as handle 0.
		return native_indexOf(cppHandle,data != null ? data.getcppHandle() : 0);
	}
	private native  int native_indexOf(long cppHandle,long pdata);

	/**
	 * @nxerase
	 */

	public void erase (int begin , int end ) {

		// begin and end pass through unchanged, and the native side decides the range.
		native_erase(cppHandle,begin,end);
	}
	private native  void native_erase(long cppHandle,int begin ,int end);

	/**
	 * @nxassignment
	 */

	public void CopyFrom(protobuf_array_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage other ) {

		// A null other is passed to the native copy as 0.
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

	public void replace (int index , SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage data ) {

		native_replace(cppHandle,index,data != null ? data.getcppHandle() : 0);
	}
	private native  void native_replace(long cppHandle,int index ,long pdata);

	/**
	 * @nxsplice
	 */

	public SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage[] splice (int index , int length ) {
		long nativereturnValue = 0;
		SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage[] returnValue=null;
			nativereturnValue = native_splice(cppHandle,index,length);
			if(nativereturnValue != 0) {
				// The native result is a separate array of spliced elements.
				// nxCPPObjectToJavaArray(true) reads it and then deletes it, so the caller gets
				// only Java objects. A 0 result gives null.
				NXDatatype temp = new NXDatatype(nativereturnValue);
				protobuf_array_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage cppcallbackObjectHolder=new protobuf_array_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage(temp);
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

		// Frees the native array but leaves cppHandle unchanged.
		native_delete(cppHandle);
	}
	private native  void native_delete(long cppHandle);

	/**
	 * @nxRawArrayCastHackForJNI32
	 */

	public SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage[] nxCPPObjectToJavaArray(boolean copy){
		SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage [] tempobj = new com.zoho.nexus.commonproto.SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage[getlength()];

		// getlength is called on each pass, and each slot is filled by getAsValue, so a length of
		// 0 returns an empty array.
		for(int index=0;index<getlength();index++)
			tempobj[index]=getAsValue(index);
		if(copy) {
			// The handle is set to 0 right after delete, so this wrapper no longer holds the freed
			// handle.
			delete();
			setcppHandle(0);
		}
		return tempobj;
	}

	public void nxJavaArrayToCPPObject(SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage [] javaarray) {
		// Appends the elements in order. A null javaarray throws NullPointerException.
		for(int index=0;index<javaarray.length;index++){
			pushAsValue(javaarray[index]);
		}
	}


}
