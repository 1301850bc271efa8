/*
 * Holds a pie chart's series and category animations as two repeated fields backed by native
 * arrays. The getters and setters exchange protobuf_array wrapper objects with native code, while
 * the public Java arrays series and catAnim are filled or consumed only by the two conversion
 * methods. WrapJObjectToCpp builds a native array from each non-null Java array and attaches it to
 * a newly allocated native object. NXPopulateCPPToJObject reads each native array back into a Java
 * array and can then free this object.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PieChartDetails extends Message {
  private long cppHandle;
  
  private NXType _nxtype = NXType.PTR;
  
  public PieChartDetails(NXDatatype nxcppobject){
    cppHandle = nxcppobject.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  //Initialize primitive CPP message handle only
  public PieChartDetails(NXType type){
    _nxtype = type;
  }

  public PieChartDetails(){
    cppHandle = init_PieChartDetails();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }
  
  private native long init_PieChartDetails();
  
  /**
   * Java-side copy of the repeated series field; it changes only through WrapJObjectToCpp and
   * NXPopulateCPPToJObject, not through the getters or setters.
   */
  public PieChartDetails_PieChartSeries[] series;

  //Get handle from C++ object
  
			public com.zoho.nexus.shapesproto.protobuf_array_PieChartDetails_PieChartSeries getseries() {
			// Returns the native repeated field as an array wrapper bound to its handle, or null
			// when the handle is 0.
			long handle = native_getseries(cppHandle);
			if(handle == 0) //NULL type
				return null;
			
			NXDatatype msg = new NXDatatype(handle);
			com.zoho.nexus.shapesproto.protobuf_array_PieChartDetails_PieChartSeries jobject = new com.zoho.nexus.shapesproto.protobuf_array_PieChartDetails_PieChartSeries(msg);
			return jobject;
		}
		private native long native_getseries(long cppHandle);
	
  /**
   * Java-side copy of the repeated category animation field, handled the same way as series.
   */
  public AnimationData[] catAnim;

  //Get handle from C++ object
  
			public com.zoho.nexus.shapesproto.protobuf_array_AnimationData getcatAnim() {
			long handle = native_getcatAnim(cppHandle);
			if(handle == 0) //NULL type
				return null;
			
			NXDatatype msg = new NXDatatype(handle);
			com.zoho.nexus.shapesproto.protobuf_array_AnimationData jobject = new com.zoho.nexus.shapesproto.protobuf_array_AnimationData(msg);
			return jobject;
		}
		private native long native_getcatAnim(long cppHandle);
	
  //Set object in CPP
  
			public void setseries(com.zoho.nexus.shapesproto.protobuf_array_PieChartDetails_PieChartSeries jobject) {
			
			long nxcppobject = 0;
			
			// A null wrapper is passed as handle 0, as with the message setters.
			if(jobject != null)
				nxcppobject = jobject.getcppHandle();
			
			native_setseries(cppHandle,nxcppobject);
		}
		private native void native_setseries(long pbptr,long jobject);
	
  
			public void setcatAnim(com.zoho.nexus.shapesproto.protobuf_array_AnimationData jobject) {
			
			long nxcppobject = 0;
			
			if(jobject != null)
				nxcppobject = jobject.getcppHandle();
			
			native_setcatAnim(cppHandle,nxcppobject);
		}
		private native void native_setcatAnim(long pbptr,long jobject);
	

  public void CopyFrom(com.zoho.nexus.shapesproto.PieChartDetails other) {
    
    long nxcppobj = 0;
    // The copy is delegated to native code; a null source becomes handle 0.
    if(other != null)
      nxcppobj = other.getcppHandle();

    native_CopyFrom(cppHandle,nxcppobj);    
  }
  private native void native_CopyFrom(long pbptr, long pboffsetptr);
  
  public void Clear() {
    native_Clear(cppHandle);
  }
	  
  private native void native_Clear(long pbptr);
  
  public void delete() {
    native_delete(cppHandle);
  }
  
  private native void native_delete(long pbptr);

  /**
   *  Intermediate methods
   */

  public void WrapJObjectToCpp(){
    
    _nxtype = NXType.PTR;
    // Allocates a new native object, so any native data reached through the old handle is no
    // longer referenced by this wrapper.
    cppHandle = init_PieChartDetails();
    
		if(series != null){
		// A native array wrapper is created, filled from the Java elements, and only then attached
		// with setseries; a null Java array leaves the native field unset.
		com.zoho.nexus.shapesproto.protobuf_array_PieChartDetails_PieChartSeries nx_series_array = new com.zoho.nexus.shapesproto.protobuf_array_PieChartDetails_PieChartSeries();
		nx_series_array.nxJavaArrayToCPPObject(series);
		setseries(nx_series_array);
	}
		
		if(catAnim != null){
		// Same steps as for series: build the native array from catAnim first, then attach it with
		// setcatAnim.
		com.zoho.nexus.shapesproto.protobuf_array_AnimationData nx_catAnim_array = new com.zoho.nexus.shapesproto.protobuf_array_AnimationData();
		nx_catAnim_array.nxJavaArrayToCPPObject(catAnim);
		setcatAnim(nx_catAnim_array);
	}
	
    
  }
  
  public void NXPopulateCPPToJObject(boolean freeCPPObject){
    
    
		// This class has no has_ methods, so both repeated fields are read and converted to Java
		// arrays unconditionally.
		series = getseries().nxCPPObjectToJavaArray(false);
	
		catAnim = getcatAnim().nxCPPObjectToJavaArray(false);
	
    // Deletion waits until both arrays have been copied out of native memory.
    if(freeCPPObject) delete();
    _nxtype = NXType.VALUE;
    cppHandle = 0;
    
  }

}
