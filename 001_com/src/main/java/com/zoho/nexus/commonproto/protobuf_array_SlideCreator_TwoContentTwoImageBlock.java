/*
 * Java wrapper around a native array of SlideCreator_TwoContentTwoImageBlock, held as the long
 * cppHandle. Each public method maps its arguments to native handles, with null becoming 0, and
 * calls a private native method with cppHandle first. Returned handles are wrapped through
 * NXDatatype, and a returned 0 becomes null. Conversion from a Java array goes through
 * nxJavaArrayToCPPObject, which calls pushAsValue per element; conversion back goes through
 * nxCPPObjectToJavaArray, which calls getAsValue per index and can then delete the native array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TwoContentTwoImageBlock {
    private NXType _nxtype = NXType.PTR;
    /**
     * First argument to every native call; zeroed by nxCPPObjectToJavaArray(true) once the native
     * array is deleted.
     */
    private long cppHandle;
	public int length;
    /**
     * Takes over an existing handle, for example the one native_splice returns.
     */
    public protobuf_array_SlideCreator_TwoContentTwoImageBlock(NXDatatype result ) 	{
   	 cppHandle = result.getcppHandle();  		
    }
    
    /**
     * cppHandle stays 0 here until setcppHandle is called.
     */
    public protobuf_array_SlideCreator_TwoContentTwoImageBlock(NXType nxtype ) 	{
      	 _nxtype = nxtype;    	}
	public protobuf_array_SlideCreator_TwoContentTwoImageBlock(){
		cppHandle=init_protobuf_array_SlideCreator_TwoContentTwoImageBlock();
	}
	/**
	 * Fills a temporary wrapper through nxJavaArrayToCPPObject and passes its handle to
	 * init(long); a null array gives init(0).
	 */
	public protobuf_array_SlideCreator_TwoContentTwoImageBlock(SlideCreator_TwoContentTwoImageBlock[] arg){
		long _cpphandle=0;
		if(arg!=null){
			protobuf_array_SlideCreator_TwoContentTwoImageBlock javaobj=new protobuf_array_SlideCreator_TwoContentTwoImageBlock();
			javaobj.nxJavaArrayToCPPObject(arg);
			_cpphandle=javaobj.getcppHandle();
		}
		cppHandle=init_protobuf_array_SlideCreator_TwoContentTwoImageBlock(_cpphandle);
	}
  	 public long getcppHandle() {
  		return cppHandle;
  	}

  	public void setcppHandle(long handle) {
  		cppHandle = handle;
  	}
  	private native long init_protobuf_array_SlideCreator_TwoContentTwoImageBlock();
	private native long init_protobuf_array_SlideCreator_TwoContentTwoImageBlock(long vectorHandle);

	/**
	 * Asked from the native side on each call, including every loop pass in
	 * nxCPPObjectToJavaArray.
	 */
	public   int getlength(){
		 	 int result = native_getlength(cppHandle );
		 	 return result;
	}

	 private native int native_getlength(long handle);


	 /**
	  * Returns a wrapper over the element handle with no NXPopulateCPPToJObject call; 0 yields
	  * null.
	  */
	 public SlideCreator_TwoContentTwoImageBlock at(int pIndex) {
        long result = native_at(cppHandle, pIndex);
        	if (result == 0)
            	return null;
        	NXDatatype resultObj = new NXDatatype(result);
        	SlideCreator_TwoContentTwoImageBlock resultObjJ = new SlideCreator_TwoContentTwoImageBlock(resultObj);
        	
          return resultObjJ;
    	}
    	private native long native_at(long handle, int arg0);

	 public SlideCreator_TwoContentTwoImageBlock get(int pIndex) {
        long result = native_get(cppHandle, pIndex);
        	if (result == 0)
            	return null;
        	NXDatatype resultObj = new NXDatatype(result);
        	SlideCreator_TwoContentTwoImageBlock resultObjJ = new SlideCreator_TwoContentTwoImageBlock(resultObj);
        	
          return resultObjJ;
    	}
    	private native long native_get(long handle, int arg0);

    	/**
    	 * Differs from at and get by calling NXPopulateCPPToJObject(true) on the new wrapper
    	 * before returning it.
    	 */
    	public SlideCreator_TwoContentTwoImageBlock	getAsValue(int pIndex){
    		 long result = native_getAsValue(cppHandle, pIndex);
    	     	if (result == 0)
    	         	return null;
    	     	NXDatatype resultObj = new NXDatatype(result);
    	     	SlideCreator_TwoContentTwoImageBlock resultObjJ = new SlideCreator_TwoContentTwoImageBlock(resultObj);
    	         resultObjJ.NXPopulateCPPToJObject(true);	          return resultObjJ;
    	}
    	private native long native_getAsValue(long handle, int arg0);
    	 /**
    	  * The element's handle is sent as it stands, with 0 for null.
    	  */
    	 public 	void push(int position,SlideCreator_TwoContentTwoImageBlock value) {
         long _valuecpp =0;
        if(value!=null)
        	_valuecpp = value.getcppHandle();
        native_push(cppHandle, position,_valuecpp);
    	}
    	private native 	void native_push(long handle, int position,long value);
    	 public 	void push(SlideCreator_TwoContentTwoImageBlock value) {
         long _valuecpp =0;
        if(value!=null)
        	_valuecpp = value.getcppHandle();
        native_push(cppHandle, _valuecpp);
    	}
    	private native 	void native_push(long handle,long value);

    /**
     * WrapJObjectToCpp is called on the element first, then its handle is sent; null sends 0 and
     * skips that call.
     */
    public void pushAsValue(SlideCreator_TwoContentTwoImageBlock value) {
        long _valueCpp=0 ;
        if(value!=null){
           value.WrapJObjectToCpp();
           _valueCpp=value.getcppHandle();
        }
        native_pushAsValue(cppHandle,_valueCpp);
    }
    private native void native_pushAsValue(long handle,long value);
    public void pushAsValue(int position,SlideCreator_TwoContentTwoImageBlock value) {
        long _valueCpp=0 ;
        if(value!=null){
            value.WrapJObjectToCpp();
            _valueCpp=value.getcppHandle();
        }
        native_pushAsValue(cppHandle,position,_valueCpp);
    }
    private native void native_pushAsValue(long handle,int position,long value);

    /**
     * Passes the element's handle, so null is searched as 0.
     */
    public int indexOf(SlideCreator_TwoContentTwoImageBlock value) {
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
     * A null source reaches the native side as handle 0.
     */
    public   	void CopyFrom(protobuf_array_SlideCreator_TwoContentTwoImageBlock result) {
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
    	public   	void replace(int pos,SlideCreator_TwoContentTwoImageBlock value) {
           	long _valuecpp =0;
           	if(value!=null)
           		_valuecpp = value.getcppHandle();
           	native_replace(cppHandle,pos, _valuecpp);
       	}
       	private native 	void native_replace(long handle,int pos,long value);

    
    /**
     * The spliced native array is wrapped and read with deleteCPP true, so it is deleted after its
     * elements are taken; 0 gives null.
     */
    public   	SlideCreator_TwoContentTwoImageBlock [] splice(int start, int length) {
        long result = native_splice(cppHandle, start,length);
        	if (result == 0)
            	return null;
        	NXDatatype resultObj = new NXDatatype(result);
        	protobuf_array_SlideCreator_TwoContentTwoImageBlock resultObjJ = new protobuf_array_SlideCreator_TwoContentTwoImageBlock(resultObj);
        	return resultObjJ.nxCPPObjectToJavaArray(true);
    	}
    	private native long native_splice(long handle, int pos, int length);
    /**
     * Leaves cppHandle unchanged; the caller must zero it, as nxCPPObjectToJavaArray does.
     */
    public   	void delete() {
      	native_delete(cppHandle);
   	}
   	private native 	void native_delete(long handle);
   	/**
   	 * Sized once from getlength; with length 2, getAsValue(0) and getAsValue(1) fill the slots,
   	 * and deleteCPP true then deletes and zeroes the handle.
   	 */
   	public SlideCreator_TwoContentTwoImageBlock[]  nxCPPObjectToJavaArray(boolean deleteCPP) {
	   	SlideCreator_TwoContentTwoImageBlock TemplocalVal[] = new SlideCreator_TwoContentTwoImageBlock[getlength()];
	   	 for(int i=0;i<getlength();i++)
           TemplocalVal[i]=getAsValue(i);
         if(deleteCPP) {
           delete();
           cppHandle=0;
         }  
         return TemplocalVal;
 	}
 	/**
 	 * Pushes each element in order through pushAsValue; a null jarg throws NullPointerException.
 	 */
 	public void nxJavaArrayToCPPObject(SlideCreator_TwoContentTwoImageBlock[] jarg) {
          for(int i=0;i<jarg.length;i++)
          pushAsValue(jarg[i]);
	}
   
}
