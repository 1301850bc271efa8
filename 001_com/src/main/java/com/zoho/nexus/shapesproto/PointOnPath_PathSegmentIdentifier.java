/*
 * Mirrors a native record of two ints, a path-list index and an edge index, through JNI getters,
 * setters and has_ checks that all take the stored handle. It is the innermost step when
 * PointOnPath syncs. WrapJObjectToCpp allocates a record and writes both ints.
 * NXPopulateCPPToJObject reads both back, optionally deletes the record and zeroes the handle,
 * with no child messages to recurse into.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXType;

public  class PointOnPath_PathSegmentIdentifier extends Message {
  /**
   * Native handle; it is 0 after NXType construction or after population.
   */
  private long cppHandle;
  @Override
  public long getcppHandle() { return this.cppHandle; }
  @Override
  public void setcppHandle(long cpp) { super.setcppHandle(cpp); this.cppHandle = cpp; }
  private NXType _nxtype = NXType.PTR;

  /**
   * Any int, including negatives, is passed to native unchanged by the setters shown here.
   */
  public int pathListIndex;
  public int edgeIndex;

    /**
     * PointOnPath.getpathSegmentIdentifier uses this to wrap a child's native address without
     * allocating.
     */
    public PointOnPath_PathSegmentIdentifier(nexus.support.NXDatatype cpp){
        this.cppHandle = cpp.getcppHandle();
        super.setcppHandle(cppHandle);
    }

	/**
	 * The handle stays 0 until WrapJObjectToCpp.
	 */
	public PointOnPath_PathSegmentIdentifier(NXType type){
        _nxtype = type;
	}

    public PointOnPath_PathSegmentIdentifier(){
        this.cppHandle = init_PointOnPath_PathSegmentIdentifier();
        super.setcppHandle(this.cppHandle);
    }

    private native long init_PointOnPath_PathSegmentIdentifier();

    private native int native_getpathListIndex(long cpp);

    public int getpathListIndex(){
        return this.native_getpathListIndex(this.cppHandle);
    }
    private native int native_getedgeIndex(long cpp);

    public int getedgeIndex(){
        return this.native_getedgeIndex(this.cppHandle);
    }
    private native void native_setpathListIndex(long cpp,int pathListIndex);

    public void setpathListIndex(int pathListIndex){
        this.native_setpathListIndex(this.cppHandle,pathListIndex);
    }
    private native void native_setedgeIndex(long cpp,int edgeIndex);

    public void setedgeIndex(int edgeIndex){
        this.native_setedgeIndex(this.cppHandle,edgeIndex);
    }
    private native void  native_CopyFrom (long cpp,long values);

    public void CopyFrom(PointOnPath_PathSegmentIdentifier values){
        // A null source becomes handle 0.
        long __temp_cpp=0; if(values != null) __temp_cpp = values.getcppHandle();

        this.native_CopyFrom(this.cppHandle, __temp_cpp);
    }
    private native void native_Clear(long cpp);

    public void Clear(){
        this.native_Clear(this.cppHandle);
    }

    private native boolean native_has_pathlistindex(long cpp);

    public boolean has_pathlistindex(){
        return this.native_has_pathlistindex(this.cppHandle);
    }
    private native boolean native_has_edgeindex(long cpp);

    public boolean has_edgeindex(){
        return this.native_has_edgeindex(this.cppHandle);
    }

    private native void native_delete(long cpp);

    @Override
    public void delete(){
        this.native_delete(this.cppHandle);
    }

    // Creates a fresh native instance and copies the Java fields into it.
    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        // Both ints are written unconditionally, so a default 0 is written as a real value; the
        // previous handle is overwritten without a delete call.
        this.cppHandle = init_PointOnPath_PathSegmentIdentifier();
            this.setpathListIndex(this.pathListIndex);
            this.setedgeIndex(this.edgeIndex);

    }

    // Copies the native values into the Java fields, optionally freeing the native instance.
    public void NXPopulateCPPToJObject(boolean delete){
        this.pathListIndex = this.getpathListIndex();
        this.edgeIndex = this.getedgeIndex();
        // delete runs before the handle is zeroed, because it needs the handle.
        if(delete){
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
