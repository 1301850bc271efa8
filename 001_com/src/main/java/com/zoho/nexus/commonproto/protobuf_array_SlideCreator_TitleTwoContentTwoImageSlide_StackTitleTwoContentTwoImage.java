/*
 * Java wrapper around a native array of
 * SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage elements, held only as
 * the long cppHandle. Each public method turns its Java arguments into native handles, with null
 * becoming 0, and hands them to a matching private native method together with cppHandle. Returned
 * handles are wrapped in NXDatatype and then in the element or array class, and a returned 0
 * becomes null. Whole Java arrays move in through nxJavaArrayToCPPObject, which calls pushAsValue
 * per element, and out through nxCPPObjectToJavaArray, which calls getAsValue per index and can
 * then delete the native array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage {
    /**
     * Stays PTR unless the NXType constructor sets it.
     */
    private NXType _nxtype = NXType.PTR;
    /**
     * Passed as the first argument of every native call; it is set to 0 by
     * nxCPPObjectToJavaArray(true) after delete().
     */
    private long cppHandle;
	public int length;
    /**
     * Adopts a handle that already exists, such as one returned by native_splice, without creating
     * native storage.
     */
    public protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage(NXDatatype result ) 	{
   	 cppHandle = result.getcppHandle();  		
    }
    
    /**
     * cppHandle keeps its default of 0 here, so native calls receive 0 until setcppHandle is
     * called.
     */
    public protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage(NXType nxtype ) 	{
      	 _nxtype = nxtype;    	}
	public protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage(){
		cppHandle=init_protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage();
	}
	/**
	 * Fills a temporary wrapper element by element, then passes its handle to init(long); a null
	 * array passes 0 instead.
	 */
	public protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage(SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage[] arg){
		long _cpphandle=0;
		if(arg!=null){
			protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage javaobj=new protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage();
			javaobj.nxJavaArrayToCPPObject(arg);
			_cpphandle=javaobj.getcppHandle();
		}
		cppHandle=init_protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage(_cpphandle);
	}
  	 public long getcppHandle() {
  		return cppHandle;
  	}

  	public void setcppHandle(long handle) {
  		cppHandle = handle;
  	}
  	private native long init_protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage();
	private native long init_protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage(long vectorHandle);

	/**
	 * Queries the native side on every call; the public length field is not read or written here.
	 */
	public   int getlength(){
		 	 int result = native_getlength(cppHandle );
		 	 return result;
	}

	 private native int native_getlength(long handle);


	 /**
	  * Wraps the element handle without calling NXPopulateCPPToJObject, unlike getAsValue; a 0
	  * handle gives null.
	  */
	 public SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage at(int pIndex) {
        long result = native_at(cppHandle, pIndex);
        	if (result == 0)
            	return null;
        	NXDatatype resultObj = new NXDatatype(result);
        	SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage resultObjJ = new SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage(resultObj);
        	
          return resultObjJ;
    	}
    	private native long native_at(long handle, int arg0);

	 /**
	  * Same wrapping as at, but through native_get.
	  */
	 public SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage get(int pIndex) {
        long result = native_get(cppHandle, pIndex);
        	if (result == 0)
            	return null;
        	NXDatatype resultObj = new NXDatatype(result);
        	SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage resultObjJ = new SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage(resultObj);
        	
          return resultObjJ;
    	}
    	private native long native_get(long handle, int arg0);

    	/**
    	 * After wrapping, NXPopulateCPPToJObject(true) is called on the element;
    	 * nxCPPObjectToJavaArray relies on this for each slot.
    	 */
    	public SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage	getAsValue(int pIndex){
    		 long result = native_getAsValue(cppHandle, pIndex);
    	     	if (result == 0)
    	         	return null;
    	     	NXDatatype resultObj = new NXDatatype(result);
    	     	SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage resultObjJ = new SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage(resultObj);
    	         resultObjJ.NXPopulateCPPToJObject(true);	          return resultObjJ;
    	}
    	private native long native_getAsValue(long handle, int arg0);
    	 /**
    	  * Passes the element's current handle as is, or 0 for null, together with the position.
    	  */
    	 public 	void push(int position,SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage value) {
         long _valuecpp =0;
        if(value!=null)
        	_valuecpp = value.getcppHandle();
        native_push(cppHandle, position,_valuecpp);
    	}
    	private native 	void native_push(long handle, int position,long value);
    	 public 	void push(SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage value) {
         long _valuecpp =0;
        if(value!=null)
        	_valuecpp = value.getcppHandle();
        native_push(cppHandle, _valuecpp);
    	}
    	private native 	void native_push(long handle,long value);

    /**
     * Unlike push, WrapJObjectToCpp runs on the element before its handle is read; a null element
     * sends 0 and skips that call.
     */
    public void pushAsValue(SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage value) {
        long _valueCpp=0 ;
        if(value!=null){
           value.WrapJObjectToCpp();
           _valueCpp=value.getcppHandle();
        }
        native_pushAsValue(cppHandle,_valueCpp);
    }
    private native void native_pushAsValue(long handle,long value);
    public void pushAsValue(int position,SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage value) {
        long _valueCpp=0 ;
        if(value!=null){
            value.WrapJObjectToCpp();
            _valueCpp=value.getcppHandle();
        }
        native_pushAsValue(cppHandle,position,_valueCpp);
    }
    private native void native_pushAsValue(long handle,int position,long value);

    /**
     * Matches by native handle, so a null value is looked up as handle 0.
     */
    public int indexOf(SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage value) {
        long _valueCpp=0 ;
        if(value!=null)
        	_valueCpp=value.getcppHandle();
        return native_indexOf(cppHandle,_valueCpp);
    }
    private native int native_indexOf(long handle,long value);

    public  void erase(int startPos,int endPos) {
    	native_erase(cppHandle, startPos, endPos);
    }
    private native void native_erase(long handle,int startPos,int endPos);

    
    /**
     * A null source is passed to the native side as handle 0.
     */
    public   	void CopyFrom(protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage result) {
       	long _resultcpp =0;
       	if(result!=null)
       		_resultcpp = result.getcppHandle();
       	native_CopyFrom(cppHandle,_resultcpp);
    	}
    	private native 	void native_CopyFrom(long handle,long result);
    public   	void clear() {
       	native_clear(cppHandle);
    	}
    	private native 	void native_clear(long handle);
    	public   	void replace(int pos,SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage value) {
           	long _valuecpp =0;
           	if(value!=null)
           		_valuecpp = value.getcppHandle();
           	native_replace(cppHandle,pos, _valuecpp);
       	}
       	private native 	void native_replace(long handle,int pos,long value);

    
    /**
     * The returned native array is converted with deleteCPP true, so it is deleted once its
     * elements are read; for example, a splice giving 2 elements yields a Java array of length 2.
     */
    public   	SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage [] splice(int start, int length) {
        long result = native_splice(cppHandle, start,length);
        	if (result == 0)
            	return null;
        	NXDatatype resultObj = new NXDatatype(result);
        	protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage resultObjJ = new protobuf_array_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage(resultObj);
        	return resultObjJ.nxCPPObjectToJavaArray(true);
    	}
    	private native long native_splice(long handle, int pos, int length);
    /**
     * cppHandle is left unchanged here, so callers that delete must zero it themselves, as
     * nxCPPObjectToJavaArray does.
     */
    public   	void delete() {
      	native_delete(cppHandle);
   	}
   	private native 	void native_delete(long handle);
   	/**
   	 * The array is sized from one getlength call and the loop rechecks getlength each pass; with
   	 * length 3, slots 0 to 2 come from getAsValue, and any 0 handle leaves a null slot.
   	 */
   	public SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage[]  nxCPPObjectToJavaArray(boolean deleteCPP) {
	   	SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage TemplocalVal[] = new SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage[getlength()];
	   	 for(int i=0;i<getlength();i++)
           TemplocalVal[i]=getAsValue(i);
         if(deleteCPP) {
           delete();
           cppHandle=0;
         }  
         return TemplocalVal;
 	}
 	/**
 	 * Appends each element in order through pushAsValue; a null jarg throws NullPointerException
 	 * on jarg.length.
 	 */
 	public void nxJavaArrayToCPPObject(SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage[] jarg) {
          for(int i=0;i<jarg.length;i++)
          pushAsValue(jarg[i]);
	}
   
}
