/*
 * Mirrors a native record of x, y, radius, a nested Corner and a userSet flag, using per-field JNI
 * accessors keyed by the stored handle. The public fields form a detached Java copy.
 * WrapJObjectToCpp allocates a new native record and pushes those fields into it, recursing into
 * Corner. NXPopulateCPPToJObject reads the record back into the fields, optionally deletes it, and
 * always zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXType;

public  class Point extends Message {
  /**
   * Handle used by every per-field native call; it is 0 after NXType construction or after
   * population.
   */
  private long cppHandle;
  @Override
  public long getcppHandle() { return this.cppHandle; }
  @Override
  public void setcppHandle(long cpp) { super.setcppHandle(cpp); this.cppHandle = cpp; }
  private NXType _nxtype = NXType.PTR;


  /**
   * These fields are not linked to the native record except through WrapJObjectToCpp and
   * NXPopulateCPPToJObject.
   */
  public float x;
  public float y;
  public float radius;
  public Corner corner;
  public boolean userSet;

    /**
     * Wraps an existing native point without allocating one; getcorner builds Corner objects the
     * same way.
     */
    public Point(nexus.support.NXDatatype cpp){
        this.cppHandle = cpp.getcppHandle();
        super.setcppHandle(cppHandle);
    }

	/**
	 * Leaves the handle at 0, so WrapJObjectToCpp has to run before any native accessor gets a
	 * real record.
	 */
	public Point(NXType type){
        _nxtype = type;
	}

    public Point(){
        this.cppHandle = init_Point();
        super.setcppHandle(this.cppHandle);
    }

    private native long init_Point();

    private native float native_getx(long cpp);

    public float getx(){
        return this.native_getx(this.cppHandle);
    }
    private native float native_gety(long cpp);

    public float gety(){
        return this.native_gety(this.cppHandle);
    }
    private native float native_getradius(long cpp);

    public float getradius(){
        return this.native_getradius(this.cppHandle);
    }
    private native long native_getcorner(long cpp);

    /**
     * A zero address from native yields null; any other value is wrapped in a new Corner over that
     * address.
     */
    public Corner getcorner(){ long __temp_cpp = this.native_getcorner(this.cppHandle); if(__temp_cpp == 0) return null;
        nexus.support.NXDatatype __temp_obj = new nexus.support.NXDatatype(__temp_cpp);
         return new Corner(__temp_obj); }
    private native boolean native_getuserSet(long cpp);

    public boolean getuserSet(){
        return this.native_getuserSet(this.cppHandle);
    }
    private native void native_setx(long cpp,float x);

    public void setx(float x){
        this.native_setx(this.cppHandle,x);
    }
    private native void native_sety(long cpp,float y);

    public void sety(float y){
        this.native_sety(this.cppHandle,y);
    }
    private native void native_setradius(long cpp,float radius);

    public void setradius(float radius){
        this.native_setradius(this.cppHandle,radius);
    }
    private native void native_setcorner(long cpp,long corner);

    /**
     * Null is sent as 0; a Corner must be wrapped first, or its handle is still 0.
     */
    public void setcorner(Corner corner){ long __jobject_cpp=0; if(corner != null) __jobject_cpp = corner.getcppHandle(); this.native_setcorner(this.cppHandle, __jobject_cpp); }
    private native void native_setuserSet(long cpp,boolean userSet);

    public void setuserSet(boolean userSet){
        this.native_setuserSet(this.cppHandle,userSet);
    }
    private native void  native_CopyFrom (long cpp,long values);

    public void CopyFrom(Point values){
        // A null source is passed as handle 0.
        long __temp_cpp=0; if(values != null) __temp_cpp = values.getcppHandle();

        this.native_CopyFrom(this.cppHandle, __temp_cpp);
    }
    private native void native_Clear(long cpp);

    public void Clear(){
        this.native_Clear(this.cppHandle);
    }

    private native boolean native_has_x(long cpp);

    public boolean has_x(){
        return this.native_has_x(this.cppHandle);
    }
    private native boolean native_has_y(long cpp);

    public boolean has_y(){
        return this.native_has_y(this.cppHandle);
    }
    private native boolean native_has_radius(long cpp);

    public boolean has_radius(){
        return this.native_has_radius(this.cppHandle);
    }
    private native boolean native_has_corner(long cpp);

    public boolean has_corner(){
        return this.native_has_corner(this.cppHandle);
    }
    private native boolean native_has_userset(long cpp);

    public boolean has_userset(){
        return this.native_has_userset(this.cppHandle);
    }

    private native void native_delete(long cpp);

    @Override
    public void delete(){
        this.native_delete(this.cppHandle);
    }

    // Creates a fresh native instance and copies the Java fields into it.
    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        // The previous handle is replaced without being deleted here. The floats and userSet are
        // always pushed, so 0.0f and false are written explicitly; corner is set only when
        // non-null, after being wrapped so it has a handle.
        this.cppHandle = init_Point();
        this.setx(this.x);
        this.sety(this.y);
        this.setradius(this.radius);
        if(this.corner != null){
            this.corner.WrapJObjectToCpp();
            this.setcorner(this.corner);
        }
        this.setuserSet(this.userSet);

    }

    // Copies the native values into the Java fields, optionally freeing the native instance.
    public void NXPopulateCPPToJObject(boolean delete){
        this.x = this.getx();
        this.y = this.gety();
        this.radius = this.getradius();
        // Corner is fetched only when has_corner is true, so an absent corner leaves the field
        // unchanged; it is populated with delete=false, leaving deletion to this object.
        if( this.has_corner()){
            this.corner =  this.getcorner();
            this.corner.NXPopulateCPPToJObject(false);
        }
        this.userSet = this.getuserSet();
        // Deletion has to come before the handle is zeroed, because delete passes cppHandle to
        // native.
        if(delete){
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
