/*
 * Represents one pie series: a SeriesDetails message plus a float explosion, mirrored between
 * public Java fields and a native object. Getters and setters talk to native code through
 * cppHandle; the public fields change only through the two conversion methods. WrapJObjectToCpp
 * allocates a native object and writes the fields into it, wrapping the nested SeriesDetails
 * first. NXPopulateCPPToJObject reads them back, populating the nested SeriesDetails without
 * freeing it, then optionally deletes this object and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PieChartDetails_PieChartSeries extends Message {
  private long cppHandle;
  
  private NXType _nxtype = NXType.PTR;
  
  /**
   * Binds to a native object that already exists, which is how getters such as
   * PieChartDetails.getdetails produce wrappers.
   */
  public PieChartDetails_PieChartSeries(NXDatatype nxcppobject){
    cppHandle = nxcppobject.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  //Initialize primitive CPP message handle only
  public PieChartDetails_PieChartSeries(NXType type){
    _nxtype = type;
  }

  public PieChartDetails_PieChartSeries(){
    cppHandle = init_PieChartDetails_PieChartSeries();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }
  
  private native long init_PieChartDetails_PieChartSeries();
  
  public SeriesDetails details;

  //Get handle from C++ object
  
			public com.zoho.nexus.shapesproto.SeriesDetails getdetails() {
			// A handle of 0 from native code means there are no details and gives null.
			long handle = native_getdetails(cppHandle);
			if(handle == 0) //NULL type
				return null;
			
			NXDatatype msg = new NXDatatype(handle);
			com.zoho.nexus.shapesproto.SeriesDetails jobject = new com.zoho.nexus.shapesproto.SeriesDetails(msg);
			return jobject;
		}
		private native long native_getdetails(long cppHandle);
	
  public float explosion;
  
			public float getexplosion() {
			// Reads the current native value; the public explosion field is not consulted.
			float jobject = native_getexplosion(cppHandle);
			return jobject;
		}
		private native float native_getexplosion(long cppHandle);
	
  //Set object in CPP
  
			public void setdetails(com.zoho.nexus.shapesproto.SeriesDetails jobject) {
			
			long nxcppobject = 0;
			
			// A null SeriesDetails is passed as handle 0.
			if(jobject != null)
				nxcppobject = jobject.getcppHandle();
			
			native_setdetails(cppHandle,nxcppobject);
		}
		private native void native_setdetails(long pbptr,long jobject);
	
  
			public void setexplosion(float jobject) {
			native_setexplosion(cppHandle,jobject);
		}
		private native void native_setexplosion(long pbptr,float jobject);
	

  public void CopyFrom(com.zoho.nexus.shapesproto.PieChartDetails_PieChartSeries other) {
    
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
	
  
			public boolean has_explosion() {
			
			boolean value =  native_has_explosion(cppHandle);
			return value;
		}
		
		private native boolean native_has_explosion(long cppHandle);
	
  
  public void delete() {
    native_delete(cppHandle);
  }
  
  private native void native_delete(long pbptr);

  /**
   *  Intermediate methods
   */

  public void WrapJObjectToCpp(){
    
    _nxtype = NXType.PTR;
    // A new native object is allocated on every call, replacing cppHandle.
    cppHandle = init_PieChartDetails_PieChartSeries();
    
		if(details != null){
		// Wrapped before setdetails so that the nested object has a native handle to pass.
		details.WrapJObjectToCpp();
		setdetails(details);
	}
		
		// The float is written unconditionally because a primitive cannot be null; for example,
		// explosion 0.25 with details null stores 0.25 and leaves details unset.
		setexplosion(explosion);
	
    
  }
  
  public void NXPopulateCPPToJObject(boolean freeCPPObject){
    
    
	// details is fetched only when present; otherwise the Java field keeps its previous value.
	if(has_details()){
	details = getdetails();
	details.NXPopulateCPPToJObject(false);
}
	
		// Read without consulting has_explosion.
		explosion = getexplosion();
	
    // Happens only after both reads; the handle is then zeroed and _nxtype set to VALUE so the
    // object holds its data only in Java.
    if(freeCPPObject) delete();
    _nxtype = NXType.VALUE;
    cppHandle = 0;
    
  }

}
