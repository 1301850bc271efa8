/*
 * Wraps a native frame-properties object that holds an optional transform, shape geometry and
 * viewport, each reached through a long handle. The accessors read and write native memory
 * directly, while the three public fields are a Java-side copy. WrapJObjectToCpp pushes the fields
 * into a freshly allocated native object. NXPopulateCPPToJObject pulls the present children back
 * into the fields, can free the native object, and finally sets the handle to zero.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class GraphicFrame_GraphicFrameProps extends Message {

	  private native long init_GraphicFrame_GraphicFrameProps();
      private native long native_gettransform(long cpp);
      private native long native_getgeom(long cpp);
      private native long native_getviewport(long cpp);
      private native void native_settransform(long cpp, long jlong);
      private native void native_setgeom(long cpp, long jlong);
      private native void native_setviewport(long cpp, long jlong);
      private native void native_CopyFrom(long cpp, long jlong);
	  private native void native_Clear(long cpp);
	  private native boolean native_has_transform(long cpp);
	  private native boolean native_has_geom(long cpp);
	  private native boolean native_has_viewport(long cpp);
	  private native void native_delete(long cpp);
	  /**
	   * Starts as PTR and is switched to VALUE by NXPopulateCPPToJObject and back to PTR by
	   * WrapJObjectToCpp.
	   */
	  private NXType _nxtype = NXType.PTR;
	  private long cppHandle;
	  public Transform transform;
	public ShapeGeometry geom;
	public Viewport viewport;
  @Override
	  public long getcppHandle()
	  {
		   return cppHandle;
	  }


	@Override
	public void setcppHandle(long value)
	{
		super.setcppHandle(value);
		cppHandle=value;
	}

		/**
		 * Shares the native object behind nxdatatype instead of allocating a new one.
		 */
		public GraphicFrame_GraphicFrameProps(NXDatatype nxdatatype)
		{
			cppHandle=nxdatatype.getcppHandle();
			super.setcppHandle(cppHandle);
		}
		/**
		 * Leaves cppHandle at zero, so no native call has an object to act on until
		 * WrapJObjectToCpp allocates one.
		 */
		public GraphicFrame_GraphicFrameProps(NXType nXtype)
		{
			_nxtype= nXtype;
		}
		public GraphicFrame_GraphicFrameProps()
		{
			cppHandle=init_GraphicFrame_GraphicFrameProps();
			super.setcppHandle(cppHandle);
		}


  /**
   * Native returns 0 when no transform is set, which gives null; any other value is wrapped in a
   * new Transform on each call.
   */
  public Transform gettransform()
	{
		long var = native_gettransform(cppHandle);
		if (var == 0) {
			return null;
		}	
		NXDatatype nxdatatype=new NXDatatype(var);
		return new Transform(nxdatatype);
	}
	
  public ShapeGeometry getgeom()
	{
		long var = native_getgeom(cppHandle);
		if (var == 0) {
			return null;
		}	
		NXDatatype nxdatatype=new NXDatatype(var);
		return new ShapeGeometry(nxdatatype);
	}
	
  public Viewport getviewport()
	{
		long var = native_getviewport(cppHandle);
		if (var == 0) {
			return null;
		}	
		NXDatatype nxdatatype=new NXDatatype(var);
		return new Viewport(nxdatatype);
	}
	
  /**
   * Null becomes handle 0 before the native call; a non-null argument must already have a native
   * handle, for example after its own WrapJObjectToCpp.
   */
  public void settransform(Transform arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_settransform(cppHandle, arg_cpp);
	}
	
  public void setgeom(ShapeGeometry arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_setgeom(cppHandle, arg_cpp);
	}
	
  public void setviewport(Viewport arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_setviewport(cppHandle, arg_cpp);
	}
	
  /**
   * Copies native state from arg's object into this one; a null arg reaches native code as handle
   * 0.
   */
  public void CopyFrom(GraphicFrame_GraphicFrameProps arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_CopyFrom(cppHandle, arg_cpp);
	}
	
  public void Clear()
	{
		 native_Clear(cppHandle);
	}
	
  public boolean has_transform()
	{
		return native_has_transform(cppHandle);
	}
	
  public boolean has_geom()
	{
		return native_has_geom(cppHandle);
	}
	
  public boolean has_viewport()
	{
		return native_has_viewport(cppHandle);
	}
	
  @Override
  public void delete()
	{
		 native_delete(cppHandle);
	}
	

	/**
	 * Children are converted depth-first: a child's WrapJObjectToCpp runs before its setter, so
	 * the setter sees the child's new handle instead of zero.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype= NXType.PTR;
		cppHandle=init_GraphicFrame_GraphicFrameProps();
		if(transform != null)
		{
			transform.WrapJObjectToCpp();
			settransform(transform);
		}
		if(geom != null)
		{
			geom.WrapJObjectToCpp();
			setgeom(geom);
		}
		if(viewport != null)
		{
			viewport.WrapJObjectToCpp();
			setviewport(viewport);
		}
	}
	/**
	 * Each field is filled only when its has_ check is true, so fields for unset children keep
	 * their earlier Java values.
	 */
	public void NXPopulateCPPToJObject(boolean releaseCpp)
	{
		if(has_transform())
		{
			transform=gettransform();
			transform.NXPopulateCPPToJObject(false);
		}
		if(has_geom())
		{
			geom=getgeom();
			geom.NXPopulateCPPToJObject(false);
		}
		if(has_viewport())
		{
			viewport=getviewport();
			viewport.NXPopulateCPPToJObject(false);
		}
		// Freeing happens before the handle is cleared, since delete reads cppHandle.
		if(releaseCpp == true)
		{
			delete();
		}
		_nxtype=NXType.VALUE;
		cppHandle=0;
	}
    	
}
