/*
 * Mirrors a native record that holds a nested PointOnPath_PathSegmentIdentifier and a float
 * distance, through per-field JNI accessors keyed by the stored handle. WrapJObjectToCpp allocates
 * a new record, wraps the identifier child first and then sets both fields. NXPopulateCPPToJObject
 * reads them back into the public fields and finishes with the handle zeroed.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXType;

public  class PointOnPath extends Message {
  /**
   * Handle passed to every per-field native call; it is 0 when built with the NXType constructor
   * or after population.
   */
  private long cppHandle;
  @Override
  public long getcppHandle() { return this.cppHandle; }
  @Override
  public void setcppHandle(long cpp) { super.setcppHandle(cpp); this.cppHandle = cpp; }
  private NXType _nxtype = NXType.PTR;

  /**
   * Detached Java copies, kept in step only by WrapJObjectToCpp and NXPopulateCPPToJObject.
   */
  public PointOnPath_PathSegmentIdentifier pathSegmentIdentifier ;
  public float distance ;

    public PointOnPath(nexus.support.NXDatatype cpp){
        this.cppHandle = cpp.getcppHandle();
        super.setcppHandle(cppHandle);
    }

	/**
	 * Allocates no native record, so the handle stays 0 until WrapJObjectToCpp.
	 */
	public PointOnPath(NXType type){
        _nxtype = type;
	}

    public PointOnPath(){
        this.cppHandle = init_PointOnPath();
        super.setcppHandle(this.cppHandle);
    }

    private native long init_PointOnPath();

    private native long native_getpathSegmentIdentifier(long cpp);

    /**
     * Returns null for a zero native address; otherwise it returns a new identifier object over
     * the child's address.
     */
    public PointOnPath_PathSegmentIdentifier getpathSegmentIdentifier(){ long __temp_cpp = this.native_getpathSegmentIdentifier(this.cppHandle); if(__temp_cpp == 0) return null;
        nexus.support.NXDatatype __temp_obj = new nexus.support.NXDatatype(__temp_cpp);
         return new PointOnPath_PathSegmentIdentifier(__temp_obj); }
    private native float native_getdistance(long cpp);

    public float getdistance(){
        return this.native_getdistance(this.cppHandle);
    }
    private native void native_setpathSegmentIdentifier(long cpp,long pathSegmentIdentifier);

    /**
     * Null maps to 0; a non-null identifier needs its own handle, which WrapJObjectToCpp gives it
     * by wrapping it first.
     */
    public void setpathSegmentIdentifier(PointOnPath_PathSegmentIdentifier pathSegmentIdentifier){ long __jobject_cpp=0; if(pathSegmentIdentifier != null) __jobject_cpp = pathSegmentIdentifier.getcppHandle(); this.native_setpathSegmentIdentifier(this.cppHandle, __jobject_cpp); }
    private native void native_setdistance(long cpp,float distance);

    public void setdistance(float distance){
        this.native_setdistance(this.cppHandle,distance);
    }
    private native void  native_CopyFrom (long cpp,long values);

    public void CopyFrom(PointOnPath values){
        long __temp_cpp=0; if(values != null) __temp_cpp = values.getcppHandle();

        this.native_CopyFrom(this.cppHandle, __temp_cpp);
    }
    private native void native_Clear(long cpp);

    public void Clear(){
        this.native_Clear(this.cppHandle);
    }

    private native boolean native_has_pathsegmentidentifier(long cpp);

    public boolean has_pathsegmentidentifier(){
        return this.native_has_pathsegmentidentifier(this.cppHandle);
    }
    private native boolean native_has_distance(long cpp);

    public boolean has_distance(){
        return this.native_has_distance(this.cppHandle);
    }

    private native void native_delete(long cpp);

    @Override
    public void delete(){
        this.native_delete(this.cppHandle);
    }

    // Creates a fresh native instance and copies the Java fields into it.
    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        // Replaces any earlier handle without deleting it; distance is written even when it is
        // 0.0f, while the identifier is written only when non-null.
        this.cppHandle = init_PointOnPath();
        if(this.pathSegmentIdentifier != null){
            this.pathSegmentIdentifier.WrapJObjectToCpp();
            this.setpathSegmentIdentifier(this.pathSegmentIdentifier);
        }
        this.setdistance(this.distance);

    }

    // Copies the native values into the Java fields, optionally freeing the native instance.
    public void NXPopulateCPPToJObject(boolean delete){
        // The identifier is read only when it is present natively, otherwise the field keeps its
        // previous value; it is populated with delete=false, so only this object's delete runs.
        if( this.has_pathsegmentidentifier()){
            this.pathSegmentIdentifier =  this.getpathSegmentIdentifier();
            this.pathSegmentIdentifier.NXPopulateCPPToJObject(false);
        }
        this.distance = this.getdistance();
        // delete must come before zeroing, because it uses cppHandle.
        if(delete){
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
