/*
 * Wraps a native object holding three repeated Tweak lists, for luminance, hue and saturation.
 * Every native call receives the object's long handle. Each list crosses the boundary as a
 * protobuf_array_Tweak: getters wrap the native array's handle, and setters pass its handle, or 0
 * for null. WrapJObjectToCpp allocates a new native object and converts each non-null public Java
 * array into a native array before setting it. NXPopulateCPPToJObject reads all three arrays back
 * into the public fields and can then delete the native object.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Tweak;
import com.zoho.nexus.commonproto.protobuf_array_Tweak;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class HSLTweak extends Message{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * These are Java-side copies of the three lists, filled by NXPopulateCPPToJObject and read by
	 * WrapJObjectToCpp; a null array is not sent to native code.
	 */
	public Tweak[] luminance; 
	public Tweak[] hue; 
	public Tweak[] saturation; 
	public HSLTweak(NXDatatype dataTypeObject){
		cppHandle = dataTypeObject.getcppHandle();
		super.setcppHandle(cppHandle);
		
	} 
	/**
	 * This value constructor allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp
	 * assigns one.
	 */
	public HSLTweak (NXType type){
		_nxtype =type; 
	}  
	public HSLTweak()
	{
		cppHandle = init_HSLTweak();
		super.setcppHandle(cppHandle);
    	
	} 

	@Override
	public long getcppHandle() {
		 
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandle) {
			
		super.setcppHandle(cppHandle);
		this.cppHandle =cppHandle;
		
	}

	private native long init_HSLTweak();
  
	public protobuf_array_Tweak getluminance() { 
	long auc1 = native_getluminance(cppHandle);

	// A zero handle from native code is returned as null instead of being wrapped.
	if(auc1 == 0)
		return null;

	NXDatatype auc2 = new NXDatatype(auc1);
	protobuf_array_Tweak retObject = new protobuf_array_Tweak(auc2); 
	return retObject;
	}

	private native long native_getluminance(long cppHandle);

	public protobuf_array_Tweak gethue() { 
	long auc1 = native_gethue(cppHandle);

	if(auc1 == 0)
		return null;

	NXDatatype auc2 = new NXDatatype(auc1);
	protobuf_array_Tweak retObject = new protobuf_array_Tweak(auc2); 
	return retObject;
	}

	private native long native_gethue(long cppHandle);

	public protobuf_array_Tweak getsaturation() { 
	long auc1 = native_getsaturation(cppHandle);

	if(auc1 == 0)
		return null;

	NXDatatype auc2 = new NXDatatype(auc1);
	protobuf_array_Tweak retObject = new protobuf_array_Tweak(auc2); 
	return retObject;
	}

	private native long native_getsaturation(long cppHandle);

	public void setluminance(protobuf_array_Tweak auc1) {
	long auc2 = 0; 

	// A null array object is passed to native code as handle 0.
	if(auc1 != null)
		auc2 = auc1.getcppHandle();

	native_setluminance(cppHandle, auc2);			

	}

	private native void native_setluminance(long cppHandle, long auc2);		
	public void sethue(protobuf_array_Tweak auc1) {
	long auc2 = 0; 

	if(auc1 != null)
		auc2 = auc1.getcppHandle();

	native_sethue(cppHandle, auc2);			

	}

	private native void native_sethue(long cppHandle, long auc2);		
	public void setsaturation(protobuf_array_Tweak auc1) {
	long auc2 = 0; 

	if(auc1 != null)
		auc2 = auc1.getcppHandle();

	native_setsaturation(cppHandle, auc2);			

	}

	private native void native_setsaturation(long cppHandle, long auc2);		
	public void CopyFrom(HSLTweak auc1) {
	long auc2 = 0; 

	if(auc1 != null)
		auc2 = auc1.getcppHandle();

	native_CopyFrom(cppHandle, auc2);			

	}

	private native void native_CopyFrom(long cppHandle, long auc2);		
	public void Clear() {


	native_Clear(cppHandle);			

	}

	private native void native_Clear(long cppHandle);		
	@Override
	public void delete() {


	native_delete(cppHandle);			

	}

	private native void native_delete(long cppHandle);		





	public void WrapJObjectToCpp(){
	_nxtype = NXType.PTR; 
	// Each call allocates a fresh native object, so only the lists set below are present on it.
	cppHandle = init_HSLTweak();
	if(luminance != null){

		    	 Tweak auc2[] = luminance;
		    	 // The Java array is converted into a new native array object, whose handle
		    	 // setluminance then passes on; an empty but non-null array is still converted and
		    	 // set.
		    	 protobuf_array_Tweak auc1 = new protobuf_array_Tweak(); 
			     auc1.nxJavaArrayToCPPObject(auc2);
		    	 setluminance(auc1);
		    	 
	}   
	if(hue != null){

		    	 Tweak auc2[] = hue;
		    	 protobuf_array_Tweak auc1 = new protobuf_array_Tweak(); 
			     auc1.nxJavaArrayToCPPObject(auc2);
		    	 sethue(auc1);
		    	 
	}   
	if(saturation != null){

		    	 Tweak auc2[] = saturation;
		    	 protobuf_array_Tweak auc1 = new protobuf_array_Tweak(); 
			     auc1.nxJavaArrayToCPPObject(auc2);
		    	 setsaturation(auc1);
		    	 
	}   
	} 

	public void NXPopulateCPPToJObject(boolean release){
	
		
		    	 // Each native list is turned into a Java Tweak array, passing false as its
		    	 // release flag, the same flag this method itself takes.
		    	 protobuf_array_Tweak luminanceArray =  getluminance();
		    	 luminance = luminanceArray.nxCPPObjectToJavaArray(false);
		    	 
		     
	
		
		    	 protobuf_array_Tweak hueArray =  gethue();
		    	 hue = hueArray.nxCPPObjectToJavaArray(false);
		    	 
		     
	
		
		    	 protobuf_array_Tweak saturationArray =  getsaturation();
		    	 saturation = saturationArray.nxCPPObjectToJavaArray(false);
		    	 
		     
	
	// With release true the native object is deleted through the handle before it is zeroed;
	// either way the wrapper ends as a value with handle 0.
	if(release)
	delete();
	_nxtype = NXType.VALUE;
	cppHandle = 0;
	}

}
