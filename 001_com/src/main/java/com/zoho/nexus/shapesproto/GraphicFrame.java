/*
 * Wraps a native graphic-frame object reached through a long handle, with four optional children:
 * non-visual props, frame props, graphic object and theme. Getters, setters and has_ checks go
 * straight to native memory. The public fields are a separate Java-side copy that only
 * WrapJObjectToCpp and NXPopulateCPPToJObject read or write. WrapJObjectToCpp builds a new native
 * object from the fields, children first, and NXPopulateCPPToJObject copies native state back into
 * the fields and then zeroes the handle. After that, any native call passes a zero handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class GraphicFrame extends Message {

	  private native long init_GraphicFrame();
      private native long native_getnvOProps(long cpp);
      private native long native_getprops(long cpp);
      private native long native_getobj(long cpp);
      private native long native_gettheme(long cpp);
      private native void native_setnvOProps(long cpp, long jlong);
      private native void native_setprops(long cpp, long jlong);
      private native void native_setobj(long cpp, long jlong);
      private native void native_settheme(long cpp, long jlong);
      private native void native_CopyFrom(long cpp, long jlong);
	  private native void native_Clear(long cpp);
	  private native boolean native_has_nvoprops(long cpp);
	  private native boolean native_has_props(long cpp);
	  private native boolean native_has_obj(long cpp);
	  private native boolean native_has_theme(long cpp);
	  private native void native_delete(long cpp);
	  /**
	   * Set to PTR while the wrapper works against native memory and to VALUE once
	   * NXPopulateCPPToJObject has moved its state into the Java fields.
	   */
	  private NXType _nxtype = NXType.PTR;
	  /**
	   * Zero means no native object is attached, as after the NXType constructor or after
	   * NXPopulateCPPToJObject.
	   */
	  private long cppHandle;
	  public GraphicFrame_NonVisualGraphicFrameProps nvOProps;
	public GraphicFrame_GraphicFrameProps props;
	public GraphicFrame_GraphicObject obj;
	public ThemeSupercede theme;
  @Override
	  public long getcppHandle()
	  {
		   return cppHandle;
	  }


	/**
	 * Updates both the parent's copy of the handle and this local field, since getcppHandle reads
	 * only the local one.
	 */
	@Override
	public void setcppHandle(long value)
	{
		super.setcppHandle(value);
		cppHandle=value;
	}

		/**
		 * Adopts the handle carried by nxdatatype without allocating, so this wrapper and that
		 * handle point at the same native object.
		 */
		public GraphicFrame(NXDatatype nxdatatype)
		{
			cppHandle=nxdatatype.getcppHandle();
			super.setcppHandle(cppHandle);
		}
		/**
		 * Allocates nothing and leaves cppHandle at zero, so state can only come in through the
		 * public fields followed by WrapJObjectToCpp.
		 */
		public GraphicFrame(NXType nXtype)
		{
			_nxtype= nXtype;
		}
		public GraphicFrame()
		{
			cppHandle=init_GraphicFrame();
			super.setcppHandle(cppHandle);
		}


  /**
   * A zero return means the child is absent and gives null; otherwise each call builds a new
   * wrapper around the native child's handle.
   */
  public GraphicFrame_NonVisualGraphicFrameProps getnvOProps()
	{
		long var = native_getnvOProps(cppHandle);
		if (var == 0) {
			return null;
		}	
		NXDatatype nxdatatype=new NXDatatype(var);
		return new GraphicFrame_NonVisualGraphicFrameProps(nxdatatype);
	}
	
  public GraphicFrame_GraphicFrameProps getprops()
	{
		long var = native_getprops(cppHandle);
		if (var == 0) {
			return null;
		}	
		NXDatatype nxdatatype=new NXDatatype(var);
		return new GraphicFrame_GraphicFrameProps(nxdatatype);
	}
	
  public GraphicFrame_GraphicObject getobj()
	{
		long var = native_getobj(cppHandle);
		if (var == 0) {
			return null;
		}	
		NXDatatype nxdatatype=new NXDatatype(var);
		return new GraphicFrame_GraphicObject(nxdatatype);
	}
	
  public ThemeSupercede gettheme()
	{
		long var = native_gettheme(cppHandle);
		if (var == 0) {
			return null;
		}	
		NXDatatype nxdatatype=new NXDatatype(var);
		return new ThemeSupercede(nxdatatype);
	}
	
  /**
   * A null argument is sent as handle 0, so the native setter gets 0 in place of a child handle.
   */
  public void setnvOProps(GraphicFrame_NonVisualGraphicFrameProps arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_setnvOProps(cppHandle, arg_cpp);
	}
	
  public void setprops(GraphicFrame_GraphicFrameProps arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_setprops(cppHandle, arg_cpp);
	}
	
  public void setobj(GraphicFrame_GraphicObject arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_setobj(cppHandle, arg_cpp);
	}
	
  public void settheme(ThemeSupercede arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_settheme(cppHandle, arg_cpp);
	}
	
  /**
   * Null is forwarded as handle 0, the same way the setters handle it.
   */
  public void CopyFrom(GraphicFrame arg)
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
	
  public boolean has_nvoprops()
	{
		return native_has_nvoprops(cppHandle);
	}
	
  public boolean has_props()
	{
		return native_has_props(cppHandle);
	}
	
  public boolean has_obj()
	{
		return native_has_obj(cppHandle);
	}
	
  public boolean has_theme()
	{
		return native_has_theme(cppHandle);
	}
	
  @Override
  public void delete()
	{
		 native_delete(cppHandle);
	}
	

	/**
	 * Each child is wrapped before it is attached, so its cppHandle is already set when the setter
	 * reads it; null fields are skipped and stay unset in the new native object.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype= NXType.PTR;
		// Allocates a new native object on every call and replaces whatever handle this wrapper
		// held.
		cppHandle=init_GraphicFrame();
		if(nvOProps != null)
		{
			nvOProps.WrapJObjectToCpp();
			setnvOProps(nvOProps);
		}
		if(props != null)
		{
			props.WrapJObjectToCpp();
			setprops(props);
		}
		if(obj != null)
		{
			obj.WrapJObjectToCpp();
			setobj(obj);
		}
		if(theme != null)
		{
			theme.WrapJObjectToCpp();
			settheme(theme);
		}
	}
	/**
	 * Children are populated with false, so releaseCpp here is the only point that can free native
	 * memory; each getter runs only after its has_ check passes.
	 */
	public void NXPopulateCPPToJObject(boolean releaseCpp)
	{
		if(has_nvoprops())
		{
			nvOProps=getnvOProps();
			nvOProps.NXPopulateCPPToJObject(false);
		}
		if(has_props())
		{
			props=getprops();
			props.NXPopulateCPPToJObject(false);
		}
		if(has_obj())
		{
			obj=getobj();
			obj.NXPopulateCPPToJObject(false);
		}
		if(has_theme())
		{
			theme=gettheme();
			theme.NXPopulateCPPToJObject(false);
		}
		// delete has to run before cppHandle is zeroed, because it passes the handle to native
		// code.
		if(releaseCpp == true)
		{
			delete();
		}
		_nxtype=NXType.VALUE;
		cppHandle=0;
	}
    	
}
