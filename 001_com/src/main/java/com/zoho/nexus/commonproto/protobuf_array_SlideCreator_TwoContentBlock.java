/*
 * Java wrapper around a native array of SlideCreator_TwoContentBlock, reached only through the
 * long cppHandle. Public methods convert element or array arguments to handles, with null becoming
 * 0, and call a private native method with cppHandle first. Returned handles are wrapped through
 * NXDatatype, with 0 mapped to null. Java arrays are loaded with nxJavaArrayToCPPObject using
 * pushAsValue per element and read back with nxCPPObjectToJavaArray using getAsValue per index.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TwoContentBlock {
    private NXType _nxtype = NXType.PTR;
    /**
     * Shared by every native call; nxCPPObjectToJavaArray(true) sets it to 0 after deleting the
     * native array.
     */
    private long cppHandle;
	public int length;
    /**
     * Adopts an existing handle without creating new native storage.
     */
    public protobuf_array_SlideCreator_TwoContentBlock(NXDatatype result ) 	{
   	 cppHandle = result.getcppHandle();  		
    }
    
    /**
     * Leaves cppHandle at 0 until setcppHandle supplies one.
     */
    public protobuf_array_SlideCreator_TwoContentBlock(NXType nxtype ) 	{
      	 _nxtype = nxtype;    	}
	public protobuf_array_SlideCreator_TwoContentBlock(){
		cppHandle=init_protobuf_array_SlideCreator_TwoContentBlock();
	}
	/**
	 * Builds a temporary wrapper filled through pushAsValue, then passes its handle to init(long);
	 * a null array passes 0.
	 */
	public protobuf_array_SlideCreator_TwoContentBlock(SlideCreator_TwoContentBlock[] arg){
		long _cpphandle=0;
		if(arg!=null){
			protobuf_array_SlideCreator_TwoContentBlock javaobj=new protobuf_array_SlideCreator_TwoContentBlock();
			javaobj.nxJavaArrayToCPPObject(arg);
			_cpphandle=javaobj.getcppHandle();
		}
		cppHandle=init_protobuf_array_SlideCreator_TwoContentBlock(_cpphandle);
	}
  	 public long getcppHandle() {
  		return cppHandle;
  	}

  	public void setcppHandle(long handle) {
  		cppHandle = handle;
  	}
  	private native long init_protobuf_array_SlideCreator_TwoContentBlock();
	private native long init_protobuf_array_SlideCreator_TwoContentBlock(long vectorHandle);

	/**
	 * Each call goes to the native side; the public length field is not updated.
	 */
	public   int getlength(){
		 	 int result = native_getlength(cppHandle );
		 	 return result;
	}

	 private native int native_getlength(long handle);


	 /**
	  * Wraps the handle only, without NXPopulateCPPToJObject; 0 gives null.
	  */
	 public SlideCreator_TwoContentBlock at(int pIndex) {
        long result = native_at(cppHandle, pIndex);
        	if (result == 0)
            	return null;
        	NXDatatype resultObj = new NXDatatype(result);
        	SlideCreator_TwoContentBlock resultObjJ = new SlideCreator_TwoContentBlock(resultObj);
        	
          return resultObjJ;
    	}
    	private native long native_at(long handle, int arg0);

	 public SlideCreator_TwoContentBlock get(int pIndex) {
        long result = native_get(cppHandle, pIndex);
        	if (result == 0)
            	return null;
        	NXDatatype resultObj = new NXDatatype(result);
        	SlideCreator_TwoContentBlock resultObjJ = new SlideCreator_TwoContentBlock(resultObj);
        	
          return resultObjJ;
    	}
    	private native long native_get(long handle, int arg0);

    	/**
    	 * Adds a NXPopulateCPPToJObject(true) call on the wrapped element, which at and get skip.
    	 */
    	public SlideCreator_TwoContentBlock	getAsValue(int pIndex){
    		 long result = native_getAsValue(cppHandle, pIndex);
    	     	if (result == 0)
    	         	return null;
    	     	NXDatatype resultObj = new NXDatatype(result);
    	     	SlideCreator_TwoContentBlock resultObjJ = new SlideCreator_TwoContentBlock(resultObj);
    	         resultObjJ.NXPopulateCPPToJObject(true);	          return resultObjJ;
    	}
    	private native long native_getAsValue(long handle, int arg0);
    	 /**
    	  * Sends the element's existing handle, or 0 for null, without calling WrapJObjectToCpp.
    	  */
    	 public 	void push(int position,SlideCreator_TwoContentBlock value) {
         long _valuecpp =0;
        if(value!=null)
        	_valuecpp = value.getcppHandle();
        native_push(cppHandle, position,_valuecpp);
    	}
    	private native 	void native_push(long handle, int position,long value);
    	 public 	void push(SlideCreator_TwoContentBlock value) {
         long _valuecpp =0;
        if(value!=null)
        	_valuecpp = value.getcppHandle();
        native_push(cppHandle, _valuecpp);
    	}
    	private native 	void native_push(long handle,long value);

    /**
     * Calls WrapJObjectToCpp on the element before reading its handle; null sends 0.
     */
    public void pushAsValue(SlideCreator_TwoContentBlock value) {
        long _valueCpp=0 ;
        if(value!=null){
           value.WrapJObjectToCpp();
           _valueCpp=value.getcppHandle();
        }
        native_pushAsValue(cppHandle,_valueCpp);
    }
    private native void native_pushAsValue(long handle,long value);
    public void pushAsValue(int position,SlideCreator_TwoContentBlock value) {
        long _valueCpp=0 ;
        if(value!=null){
            value.WrapJObjectToCpp();
            _valueCpp=value.getcppHandle();
        }
        native_pushAsValue(cppHandle,position,_valueCpp);
    }
    private native void native_pushAsValue(long handle,int position,long value);

    /**
     * The lookup uses the handle, so null searches for 0.
     */
    public int indexOf(SlideCreator_TwoContentBlock value) {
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

    
    public   	void CopyFrom(protobuf_array_SlideCreator_TwoContentBlock result) {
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
    	public   	void replace(int pos,SlideCreator_TwoContentBlock value) {
           	long _valuecpp =0;
           	if(value!=null)
           		_valuecpp = value.getcppHandle();
           	native_replace(cppHandle,pos, _valuecpp);
       	}
       	private native 	void native_replace(long handle,int pos,long value);

    
    /**
     * The result array is read out with deleteCPP true, so its native storage is deleted
     * afterwards; a 0 result gives null.
     */
    public   	SlideCreator_TwoContentBlock [] splice(int start, int length) {
        long result = native_splice(cppHandle, start,length);
        	if (result == 0)
            	return null;
        	NXDatatype resultObj = new NXDatatype(result);
        	protobuf_array_SlideCreator_TwoContentBlock resultObjJ = new protobuf_array_SlideCreator_TwoContentBlock(resultObj);
        	return resultObjJ.nxCPPObjectToJavaArray(true);
    	}
    	private native long native_splice(long handle, int pos, int length);
    /**
     * Does not reset cppHandle; nxCPPObjectToJavaArray zeroes it after calling this.
     */
    public   	void delete() {
      	native_delete(cppHandle);
   	}
   	private native 	void native_delete(long handle);
   	/**
   	 * With getlength 4, the array has 4 slots filled by getAsValue(0) to getAsValue(3); deleteCPP
   	 * true then deletes the native array and zeroes cppHandle.
   	 */
   	public SlideCreator_TwoContentBlock[]  nxCPPObjectToJavaArray(boolean deleteCPP) {
	   	SlideCreator_TwoContentBlock TemplocalVal[] = new SlideCreator_TwoContentBlock[getlength()];
	   	 for(int i=0;i<getlength();i++)
           TemplocalVal[i]=getAsValue(i);
         if(deleteCPP) {
           delete();
           cppHandle=0;
         }  
         return TemplocalVal;
 	}
 	/**
 	 * Appends in array order; a null jarg throws NullPointerException.
 	 */
 	public void nxJavaArrayToCPPObject(SlideCreator_TwoContentBlock[] jarg) {
          for(int i=0;i<jarg.length;i++)
          pushAsValue(jarg[i]);
	}
   
}
