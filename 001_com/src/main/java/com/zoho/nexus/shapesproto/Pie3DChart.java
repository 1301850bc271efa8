/*
 * Wraps a native 3D pie chart message whose only field is a PieChartDetails. The accessors forward
 * to native code through cppHandle. WrapJObjectToCpp copies the public details field into a newly
 * allocated native object, and NXPopulateCPPToJObject copies it back out and detaches from native
 * memory.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Pie3DChart extends Message {
  private long cppHandle;
  
  private NXType _nxtype = NXType.PTR;
  
  /**
   * Shares the handle of an existing native object; nothing is allocated.
   */
  public Pie3DChart(NXDatatype nxcppobject){
    cppHandle = nxcppobject.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  //Initialize primitive CPP message handle only
  public Pie3DChart(NXType type){
    _nxtype = type;
  }

  public Pie3DChart(){
    cppHandle = init_Pie3DChart();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }
  
  private native long init_Pie3DChart();
  
  public PieChartDetails details;

  //Get handle from C++ object
  
			public com.zoho.nexus.shapesproto.PieChartDetails getdetails() {
			// Returns null when native code reports handle 0; otherwise returns a PieChartDetails
			// bound to the returned handle.
			long handle = native_getdetails(cppHandle);
			if(handle == 0) //NULL type
				return null;
			
			NXDatatype msg = new NXDatatype(handle);
			com.zoho.nexus.shapesproto.PieChartDetails jobject = new com.zoho.nexus.shapesproto.PieChartDetails(msg);
			return jobject;
		}
		private native long native_getdetails(long cppHandle);
	
  //Set object in CPP
  
			public void setdetails(com.zoho.nexus.shapesproto.PieChartDetails jobject) {
			
			// A null argument reaches native code as handle 0, which marks the value as absent.
			long nxcppobject = 0;
			
			if(jobject != null)
				nxcppobject = jobject.getcppHandle();
			
			native_setdetails(cppHandle,nxcppobject);
		}
		private native void native_setdetails(long pbptr,long jobject);
	

  public void CopyFrom(com.zoho.nexus.shapesproto.Pie3DChart other) {
    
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
	
  
  public void delete() {
    native_delete(cppHandle);
  }
  
  private native void native_delete(long pbptr);

  /**
   *  Intermediate methods
   */

  public void WrapJObjectToCpp(){
    
    _nxtype = NXType.PTR;
    // Replaces any earlier handle with a newly allocated native object.
    cppHandle = init_Pie3DChart();
    
		if(details != null){
		// details needs its own native handle before setdetails can attach it, so it is wrapped
		// first.
		details.WrapJObjectToCpp();
		setdetails(details);
	}
	
    
  }
  
  public void NXPopulateCPPToJObject(boolean freeCPPObject){
    
    
	// details is replaced only when it is present natively; when it is absent, the field keeps
	// whatever Java value it already held.
	if(has_details()){
	details = getdetails();
	details.NXPopulateCPPToJObject(false);
}
	
    if(freeCPPObject) delete();
    _nxtype = NXType.VALUE;
    // Zeroed so that the handle no longer refers to the native object, whether or not that object
    // was deleted.
    cppHandle = 0;
    
  }

}
