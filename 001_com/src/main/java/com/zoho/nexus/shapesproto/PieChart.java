/*
 * Moves a 2D pie chart between a Java object and a native message that holds a PieChartDetails and
 * an int firstSlideAngle. The NXDatatype constructor adopts an existing native object, the
 * no-argument constructor allocates a fresh one, and the NXType constructor allocates nothing.
 * WrapJObjectToCpp and NXPopulateCPPToJObject move both fields between the public Java fields and
 * native memory, in opposite directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PieChart extends Message {
  private long cppHandle;
  
  private NXType _nxtype = NXType.PTR;
  
  public PieChart(NXDatatype nxcppobject){
    cppHandle = nxcppobject.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  //Initialize primitive CPP message handle only
  public PieChart(NXType type){
    _nxtype = type;
  }

  public PieChart(){
    cppHandle = init_PieChart();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }
  
  private native long init_PieChart();
  
  public PieChartDetails details;

  //Get handle from C++ object
  
			public com.zoho.nexus.shapesproto.PieChartDetails getdetails() {
			// Handle 0 means the nested details are absent and gives null; any other handle is
			// wrapped without allocating.
			long handle = native_getdetails(cppHandle);
			if(handle == 0) //NULL type
				return null;
			
			NXDatatype msg = new NXDatatype(handle);
			com.zoho.nexus.shapesproto.PieChartDetails jobject = new com.zoho.nexus.shapesproto.PieChartDetails(msg);
			return jobject;
		}
		private native long native_getdetails(long cppHandle);
	
  public int firstSlideAngle;
  
			public int getfirstSlideAngle() {
			// Reads straight from native memory; the public firstSlideAngle field is refreshed
			// only by NXPopulateCPPToJObject.
			int jobject = native_getfirstSlideAngle(cppHandle);
			return jobject;
		}
		private native int native_getfirstSlideAngle(long cppHandle);
	
  //Set object in CPP
  
			public void setdetails(com.zoho.nexus.shapesproto.PieChartDetails jobject) {
			
			long nxcppobject = 0;
			
			if(jobject != null)
				nxcppobject = jobject.getcppHandle();
			
			// A null details argument is passed as handle 0.
			native_setdetails(cppHandle,nxcppobject);
		}
		private native void native_setdetails(long pbptr,long jobject);
	
  
			public void setfirstSlideAngle(int jobject) {
			native_setfirstSlideAngle(cppHandle,jobject);
		}
		private native void native_setfirstSlideAngle(long pbptr,int jobject);
	

  public void CopyFrom(com.zoho.nexus.shapesproto.PieChart other) {
    
    long nxcppobj = 0;
    if(other != null)
      nxcppobj = other.getcppHandle();

    native_CopyFrom(cppHandle,nxcppobj);    
  }
  private native void native_CopyFrom(long pbptr, long pboffsetptr);
  
  public void Clear() {
    native_Clear(cppHandle);
  }
	  
  private native void native_Clear(long pbptr);
  
  
			public boolean has_details() {
			
			boolean value =  native_has_details(cppHandle);
			return value;
		}
		
		private native boolean native_has_details(long cppHandle);
	
  
			public boolean has_firstslideangle() {
			
			boolean value =  native_has_firstslideangle(cppHandle);
			return value;
		}
		
		private native boolean native_has_firstslideangle(long cppHandle);
	
  
  public void delete() {
    native_delete(cppHandle);
  }
  
  private native void native_delete(long pbptr);

  /**
   *  Intermediate methods
   */

  public void WrapJObjectToCpp(){
    
    _nxtype = NXType.PTR;
    // The fresh native object replaces any handle held before, whether it came from a constructor
    // or an earlier wrap.
    cppHandle = init_PieChart();
    
		if(details != null){
		details.WrapJObjectToCpp();
		setdetails(details);
	}
		
		// Unlike details, the int is always written because a primitive cannot be null; for
		// example, a PieChart with details null and firstSlideAngle 90 gets a new native object
		// with details unset and 90 stored.
		setfirstSlideAngle(firstSlideAngle);
	
    
  }
  
  public void NXPopulateCPPToJObject(boolean freeCPPObject){
    
    
	// The nested object is populated with false, so only this object's native memory is considered
	// for deletion below.
	if(has_details()){
	details = getdetails();
	details.NXPopulateCPPToJObject(false);
}
	
		// Copied whether or not has_firstslideangle reports the field as set.
		firstSlideAngle = getfirstSlideAngle();
	
    // Runs after both reads so that neither of them touches a deleted object.
    if(freeCPPObject) delete();
    _nxtype = NXType.VALUE;
    cppHandle = 0;
    
  }

}
