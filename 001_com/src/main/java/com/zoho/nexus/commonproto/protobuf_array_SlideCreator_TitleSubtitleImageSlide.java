/*
 * Wraps a native array of SlideCreator_TitleSubtitleImageSlide elements held by a long handle, and
 * forwards that handle and element handles to native methods. Element handles that come back are
 * wrapped in new Java objects through NXDatatype, with 0 mapped to null. Java arrays go in through
 * pushAsValue and come out through getAsValue. The copy constructor and splice are built on those
 * two paths.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
* This class defines an array of protobuf object of type SlideCreator_TitleSubtitleImageSlide passed as a argument.
*/
public class protobuf_array_SlideCreator_TitleSubtitleImageSlide {

	/**
	 * Shares the handle carried by obj, so both objects refer to one native array. splice wraps
	 * its native result this way.
	 */
	public protobuf_array_SlideCreator_TitleSubtitleImageSlide(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
	}

	   /**
	    * Sets only the type tag. cppHandle stays 0 until setcppHandle is called.
	    */
	   public protobuf_array_SlideCreator_TitleSubtitleImageSlide(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	private NXType _nxtype = NXType.PTR;
	  public int length;

	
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
	public protobuf_array_SlideCreator_TitleSubtitleImageSlide() {
		cppHandle = init_protobuf_array_SlideCreator_TitleSubtitleImageSlide();
	}
	private native long init_protobuf_array_SlideCreator_TitleSubtitleImageSlide();

	/**
	* @nxCopyConstructor
	*/
	 public protobuf_array_SlideCreator_TitleSubtitleImageSlide(SlideCreator_TitleSubtitleImageSlide [ ] copyobj) {
		long initpcppHandle = 0;
	
		if(copyobj != null) {
	
	
	
			
		// The elements are first staged in a temporary native array with one pushAsValue call per
		// element, so a 3-element copyobj makes three pushes. A null copyobj skips this step, and
		// 0 goes to init.
		protobuf_array_SlideCreator_TitleSubtitleImageSlide temp = new protobuf_array_SlideCreator_TitleSubtitleImageSlide();
		temp.nxJavaArrayToCPPObject(copyobj);
		initpcppHandle  = temp.getcppHandle();
	
	
		}
	
	
	
		// The native init receives the staged handle. The temporary array is then deleted, but
		// only when that handle is nonzero.
		cppHandle = init_protobuf_array_SlideCreator_TitleSubtitleImageSlide(initpcppHandle);
		if(initpcppHandle != 0)
			native_delete(initpcppHandle);
	}
	private native long init_protobuf_array_SlideCreator_TitleSubtitleImageSlide(long initpcppHandle);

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

	public SlideCreator_TitleSubtitleImageSlide at (int index ) {
		long nativereturnValue = 0;
		SlideCreator_TitleSubtitleImageSlide returnValue=null;
			// Returns a wrapper that shares the element's native handle without calling
			// NXPopulateCPPToJObject. get below does the same through native_get.
			nativereturnValue = native_at(cppHandle,index);
			if(nativereturnValue != 0) {
				NXDatatype temp = new NXDatatype(nativereturnValue);
				returnValue=new SlideCreator_TitleSubtitleImageSlide(temp);
				
			}
			else
				returnValue = null;
			return returnValue;
	}
	private native long native_at(long cppHandle,int index );

	/**
	 * @nxindex
	 */

	public SlideCreator_TitleSubtitleImageSlide get (int index ) {
		long nativereturnValue = 0;
		SlideCreator_TitleSubtitleImageSlide returnValue=null;
			nativereturnValue = native_get(cppHandle,index);
			if(nativereturnValue != 0) {
				NXDatatype temp = new NXDatatype(nativereturnValue);
				returnValue=new SlideCreator_TitleSubtitleImageSlide(temp);
				
			}
			else
				returnValue = null;
			return returnValue;
	}
	private native long native_get(long cppHandle,int index );

	/**
	 * @nxindexAsArray
	 */

	public SlideCreator_TitleSubtitleImageSlide getAsValue (int index ) {
		long nativereturnValue = 0;
		SlideCreator_TitleSubtitleImageSlide returnValue=null;
			nativereturnValue = native_getAsValue(cppHandle,index);
			if(nativereturnValue != 0) {
				NXDatatype temp = new NXDatatype(nativereturnValue);
				returnValue=new SlideCreator_TitleSubtitleImageSlide(temp);
				// Unlike at and get, this populates the wrapper before returning it.
				// nxCPPObjectToJavaArray uses this for each slot.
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

	public void push (int index , SlideCreator_TitleSubtitleImageSlide data ) {

		// Pushes data's handle as it stands, without calling WrapJObjectToCpp. A null data is
		// pushed as 0.
		native_push(cppHandle,index,data != null ? data.getcppHandle() : 0);
	}
	private native  void native_push(long cppHandle,int index ,long pdata);

	/**
	 * @nxpush
	 */

	public void push (SlideCreator_TitleSubtitleImageSlide data ) {

		native_push(cppHandle,data != null ? data.getcppHandle() : 0);
	}
	private native  void native_push(long cppHandle,long pdata);

	/**
	 * @nxpushAsArray
	 */

	public void pushAsValue (SlideCreator_TitleSubtitleImageSlide data ) {
		long pdata = 0;
		if(data != null) {
			// WrapJObjectToCpp runs before the handle is read, so the handle it leaves on data is
			// the one pushed.
			data.WrapJObjectToCpp();
			pdata = data.getcppHandle();
		}
		native_pushAsValue(cppHandle,pdata);
	}
	private native  void native_pushAsValue(long cppHandle,long pdata);

	/**
	 * @nxpushAsArray
	 */

	public void pushAsValue (int index , SlideCreator_TitleSubtitleImageSlide data ) {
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

	public int indexOf (SlideCreator_TitleSubtitleImageSlide data ) {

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

	public void CopyFrom(protobuf_array_SlideCreator_TitleSubtitleImageSlide other ) {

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

	public void replace (int index , SlideCreator_TitleSubtitleImageSlide data ) {

		native_replace(cppHandle,index,data != null ? data.getcppHandle() : 0);
	}
	private native  void native_replace(long cppHandle,int index ,long pdata);

	/**
	 * @nxsplice
	 */

	public SlideCreator_TitleSubtitleImageSlide[] splice (int index , int length ) {
		long nativereturnValue = 0;
		SlideCreator_TitleSubtitleImageSlide[] returnValue=null;
			nativereturnValue = native_splice(cppHandle,index,length);
			if(nativereturnValue != 0) {
				// The spliced elements arrive as a new native array. Converting it with copy set
				// to true deletes that array, so only the Java elements remain. A 0 handle gives
				// null, not an empty array.
				NXDatatype temp = new NXDatatype(nativereturnValue);
				protobuf_array_SlideCreator_TitleSubtitleImageSlide cppcallbackObjectHolder=new protobuf_array_SlideCreator_TitleSubtitleImageSlide(temp);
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

		// cppHandle keeps its value here. nxCPPObjectToJavaArray sets it to 0 after this call.
		native_delete(cppHandle);
	}
	private native  void native_delete(long cppHandle);

	/**
	 * @nxRawArrayCastHackForJNI32
	 */

	public SlideCreator_TitleSubtitleImageSlide[] nxCPPObjectToJavaArray(boolean copy){
		// The array is sized from the native length, so a length of 0 gives an empty array.
		SlideCreator_TitleSubtitleImageSlide [] tempobj = new com.zoho.nexus.commonproto.SlideCreator_TitleSubtitleImageSlide[getlength()];

		for(int index=0;index<getlength();index++)
			tempobj[index]=getAsValue(index);
		// When copy is true, the native array is freed and the handle is zeroed. When it is false,
		// the wrapper still owns the native array.
		if(copy) {
			delete();
			setcppHandle(0);
		}
		return tempobj;
	}

	public void nxJavaArrayToCPPObject(SlideCreator_TitleSubtitleImageSlide [] javaarray) {
		// A null javaarray throws NullPointerException at javaarray.length.
		for(int index=0;index<javaarray.length;index++){
			pushAsValue(javaarray[index]);
		}
	}


}
