/*
 * Wraps a native non-visual frame-properties object with three optional children: drawing props,
 * frame drawing props and general non-visual props, each reached through a long handle. Getters,
 * setters and has_ checks act on native memory. The public fields are a Java-side copy used only
 * by the two conversion methods. WrapJObjectToCpp builds a new native object from the fields.
 * NXPopulateCPPToJObject copies present children into the fields, optionally frees the native
 * object, and leaves the handle at zero.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class GraphicFrame_NonVisualGraphicFrameProps extends Message {

	  private native long init_GraphicFrame_NonVisualGraphicFrameProps();
      private native long native_getnvDProps(long cpp);
      private native long native_getnvODProps(long cpp);
      private native long native_getnvProps(long cpp);
      private native void native_setnvDProps(long cpp, long jlong);
      private native void native_setnvODProps(long cpp, long jlong);
      private native void native_setnvProps(long cpp, long jlong);
      private native void native_CopyFrom(long cpp, long jlong);
	  private native void native_Clear(long cpp);
	  private native boolean native_has_nvdprops(long cpp);
	  private native boolean native_has_nvodprops(long cpp);
	  private native boolean native_has_nvprops(long cpp);
	  private native void native_delete(long cpp);
	  /**
	   * Set to PTR by WrapJObjectToCpp and to VALUE by NXPopulateCPPToJObject, recording where the
	   * current state lives.
	   */
	  private NXType _nxtype = NXType.PTR;
	  /**
	   * Zero whenever no native object is attached, as with the NXType constructor or after
	   * populating.
	   */
	  private long cppHandle;
	  public NonVisualDrawingProps nvDProps;
	public GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps nvODProps;
	public NonVisualProps nvProps;
  @Override
	  public long getcppHandle()
	  {
		   return cppHandle;
	  }


	/**
	 * Both the parent's handle and the local cppHandle are updated so later native calls and
	 * getcppHandle agree.
	 */
	@Override
	public void setcppHandle(long value)
	{
		super.setcppHandle(value);
		cppHandle=value;
	}

		/**
		 * Points this wrapper at the native object behind nxdatatype without creating one.
		 */
		public GraphicFrame_NonVisualGraphicFrameProps(NXDatatype nxdatatype)
		{
			cppHandle=nxdatatype.getcppHandle();
			super.setcppHandle(cppHandle);
		}
		/**
		 * Only records the type; without a native handle, state has to come through the public
		 * fields and WrapJObjectToCpp.
		 */
		public GraphicFrame_NonVisualGraphicFrameProps(NXType nXtype)
		{
			_nxtype= nXtype;
		}
		public GraphicFrame_NonVisualGraphicFrameProps()
		{
			cppHandle=init_GraphicFrame_NonVisualGraphicFrameProps();
			super.setcppHandle(cppHandle);
		}


  /**
   * Returns null when native reports handle 0; otherwise each call makes a new wrapper around the
   * child's handle.
   */
  public NonVisualDrawingProps getnvDProps()
	{
		long var = native_getnvDProps(cppHandle);
		if (var == 0) {
			return null;
		}	
		NXDatatype nxdatatype=new NXDatatype(var);
		return new NonVisualDrawingProps(nxdatatype);
	}
	
  public GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps getnvODProps()
	{
		long var = native_getnvODProps(cppHandle);
		if (var == 0) {
			return null;
		}	
		NXDatatype nxdatatype=new NXDatatype(var);
		return new GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps(nxdatatype);
	}
	
  public NonVisualProps getnvProps()
	{
		long var = native_getnvProps(cppHandle);
		if (var == 0) {
			return null;
		}	
		NXDatatype nxdatatype=new NXDatatype(var);
		return new NonVisualProps(nxdatatype);
	}
	
  /**
   * A null argument is passed to native as handle 0; a non-null one must already carry a native
   * handle.
   */
  public void setnvDProps(NonVisualDrawingProps arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_setnvDProps(cppHandle, arg_cpp);
	}
	
  public void setnvODProps(GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_setnvODProps(cppHandle, arg_cpp);
	}
	
  public void setnvProps(NonVisualProps arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_setnvProps(cppHandle, arg_cpp);
	}
	
  /**
   * Null is forwarded as handle 0; otherwise native code copies from arg's object into this one.
   */
  public void CopyFrom(GraphicFrame_NonVisualGraphicFrameProps arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_CopyFrom(cppHandle, arg_cpp);
	}
	
  /**
   * Acts on native state only; the public fields are left as they are.
   */
  public void Clear()
	{
		 native_Clear(cppHandle);
	}
	
  public boolean has_nvdprops()
	{
		return native_has_nvdprops(cppHandle);
	}
	
  public boolean has_nvodprops()
	{
		return native_has_nvodprops(cppHandle);
	}
	
  public boolean has_nvprops()
	{
		return native_has_nvprops(cppHandle);
	}
	
  @Override
  public void delete()
	{
		 native_delete(cppHandle);
	}
	

	/**
	 * Each child runs its own WrapJObjectToCpp before its setter, because the setter reads the
	 * child's handle and would otherwise pass 0.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype= NXType.PTR;
		// A new native object is allocated on every call, and any previously held handle is
		// overwritten.
		cppHandle=init_GraphicFrame_NonVisualGraphicFrameProps();
		if(nvDProps != null)
		{
			nvDProps.WrapJObjectToCpp();
			setnvDProps(nvDProps);
		}
		if(nvODProps != null)
		{
			nvODProps.WrapJObjectToCpp();
			setnvODProps(nvODProps);
		}
		if(nvProps != null)
		{
			nvProps.WrapJObjectToCpp();
			setnvProps(nvProps);
		}
	}
	/**
	 * A field is filled only when its has_ check passes; children get false so the native tree is
	 * freed, if at all, only through this call's delete.
	 */
	public void NXPopulateCPPToJObject(boolean releaseCpp)
	{
		if(has_nvdprops())
		{
			nvDProps=getnvDProps();
			nvDProps.NXPopulateCPPToJObject(false);
		}
		if(has_nvodprops())
		{
			nvODProps=getnvODProps();
			nvODProps.NXPopulateCPPToJObject(false);
		}
		if(has_nvprops())
		{
			nvProps=getnvProps();
			nvProps.NXPopulateCPPToJObject(false);
		}
		// delete uses cppHandle, so it runs before the handle is cleared below.
		if(releaseCpp == true)
		{
			delete();
		}
		_nxtype=NXType.VALUE;
		cppHandle=0;
	}
    	
}
