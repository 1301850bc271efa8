/*
 * Wraps a native graphic object that holds an enum type plus optional table, chart, UI element,
 * code block and widget children, all reached through a long handle. Accessors work on native
 * memory directly, and the public fields hold a Java-side copy. WrapJObjectToCpp allocates a
 * native object and attaches each non-null field, converting children before attaching them.
 * NXPopulateCPPToJObject reads the type and each present child back into the fields, can free the
 * native object, and then zeroes the handle. Unlike the child fields, the type crosses the
 * boundary as an int mapped through GraphicFrame_GraphicObject_GraphicObjectType.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.WidgetObject;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class GraphicFrame_GraphicObject extends Message {

	  private native long init_GraphicFrame_GraphicObject();
      private native int native_gettype(long cpp);
      private native long native_gettable(long cpp);
      private native long native_getchart(long cpp);
      private native long native_getuiElement(long cpp);
      private native long native_getcodeBlock(long cpp);
      private native long native_getwidget(long cpp);
      private native void native_settype(long cpp, int jint);
      private native void native_settable(long cpp, long jlong);
      private native void native_setchart(long cpp, long jlong);
      private native void native_setuiElement(long cpp, long jlong);
      private native void native_setcodeBlock(long cpp, long jlong);
      private native void native_setwidget(long cpp, long jlong);
      private native void native_CopyFrom(long cpp, long jlong);
	  private native void native_Clear(long cpp);
	  private native boolean native_has_type(long cpp);
	  private native boolean native_has_table(long cpp);
	  private native boolean native_has_chart(long cpp);
	  private native boolean native_has_uielement(long cpp);
	  private native boolean native_has_codeblock(long cpp);
	  private native boolean native_has_widget(long cpp);
	  private native void native_delete(long cpp);
	  /**
	   * PTR while state lives in native memory, VALUE after NXPopulateCPPToJObject has moved it
	   * into the fields.
	   */
	  private NXType _nxtype = NXType.PTR;
	  private long cppHandle;
	  public GraphicFrame_GraphicObject_GraphicObjectType type;
	public Table table;
	public Chart chart;
	public UIElement uiElement;
	public CodeBlock codeBlock;
	public WidgetObject widget;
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
		 * Adopts an existing native handle and allocates nothing.
		 */
		public GraphicFrame_GraphicObject(NXDatatype nxdatatype)
		{
			cppHandle=nxdatatype.getcppHandle();
			super.setcppHandle(cppHandle);
		}
		/**
		 * No native object is created here, so cppHandle stays zero until WrapJObjectToCpp runs.
		 */
		public GraphicFrame_GraphicObject(NXType nXtype)
		{
			_nxtype= nXtype;
		}
		public GraphicFrame_GraphicObject()
		{
			cppHandle=init_GraphicFrame_GraphicObject();
			super.setcppHandle(cppHandle);
		}


  /**
   * The native int is matched against each constant's native value, not its Java ordinal; if no
   * constant matches, null is returned.
   */
  public GraphicFrame_GraphicObject_GraphicObjectType gettype()
	{
		return GraphicFrame_GraphicObject_GraphicObjectType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	
  /**
   * A zero handle from native means no table and gives null; otherwise the result is a new wrapper
   * around the native child.
   */
  public Table gettable()
	{
		long var = native_gettable(cppHandle);
		if (var == 0) {
			return null;
		}	
		NXDatatype nxdatatype=new NXDatatype(var);
		return new Table(nxdatatype);
	}
	
  public Chart getchart()
	{
		long var = native_getchart(cppHandle);
		if (var == 0) {
			return null;
		}	
		NXDatatype nxdatatype=new NXDatatype(var);
		return new Chart(nxdatatype);
	}
	
  public UIElement getuiElement()
	{
		long var = native_getuiElement(cppHandle);
		if (var == 0) {
			return null;
		}	
		NXDatatype nxdatatype=new NXDatatype(var);
		return new UIElement(nxdatatype);
	}
	
  public CodeBlock getcodeBlock()
	{
		long var = native_getcodeBlock(cppHandle);
		if (var == 0) {
			return null;
		}	
		NXDatatype nxdatatype=new NXDatatype(var);
		return new CodeBlock(nxdatatype);
	}
	
  /**
   * WidgetObject comes from the commonproto package but follows the same null-on-zero wrapping as
   * the other children.
   */
  public WidgetObject getwidget()
	{
		long var = native_getwidget(cppHandle);
		if (var == 0) {
			return null;
		}	
		NXDatatype nxdatatype=new NXDatatype(var);
		return new WidgetObject(nxdatatype);
	}
	
  /**
   * Sends the constant's native value; a null argument throws NullPointerException at
   * arg.getOrdinal(), which is why WrapJObjectToCpp checks type first.
   */
  public void settype(GraphicFrame_GraphicObject_GraphicObjectType arg)
	{
		 native_settype(cppHandle, arg.getOrdinal());
	}
	
  /**
   * Null is passed to native as handle 0; otherwise the table's current handle is used.
   */
  public void settable(Table arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_settable(cppHandle, arg_cpp);
	}
	
  public void setchart(Chart arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_setchart(cppHandle, arg_cpp);
	}
	
  public void setuiElement(UIElement arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_setuiElement(cppHandle, arg_cpp);
	}
	
  public void setcodeBlock(CodeBlock arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_setcodeBlock(cppHandle, arg_cpp);
	}
	
  public void setwidget(WidgetObject arg)
	{
		long arg_cpp = 0;
		if(arg != null){
			arg_cpp = arg.getcppHandle();
		}
		 native_setwidget(cppHandle, arg_cpp);
	}
	
  /**
   * A null arg is sent as handle 0; otherwise native state is copied from arg's object.
   */
  public void CopyFrom(GraphicFrame_GraphicObject arg)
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
	
  public boolean has_type()
	{
		return native_has_type(cppHandle);
	}
	
  public boolean has_table()
	{
		return native_has_table(cppHandle);
	}
	
  public boolean has_chart()
	{
		return native_has_chart(cppHandle);
	}
	
  public boolean has_uielement()
	{
		return native_has_uielement(cppHandle);
	}
	
  public boolean has_codeblock()
	{
		return native_has_codeblock(cppHandle);
	}
	
  public boolean has_widget()
	{
		return native_has_widget(cppHandle);
	}
	
  @Override
  public void delete()
	{
		 native_delete(cppHandle);
	}
	

	/**
	 * Replaces cppHandle with a new native object on every call; the enum is set directly, while
	 * each object child is wrapped before its setter reads its handle.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype= NXType.PTR;
		cppHandle=init_GraphicFrame_GraphicObject();
		if(type != null)
		{
			settype(type);
		}
		if(table != null)
		{
			table.WrapJObjectToCpp();
			settable(table);
		}
		if(chart != null)
		{
			chart.WrapJObjectToCpp();
			setchart(chart);
		}
		if(uiElement != null)
		{
			uiElement.WrapJObjectToCpp();
			setuiElement(uiElement);
		}
		if(codeBlock != null)
		{
			codeBlock.WrapJObjectToCpp();
			setcodeBlock(codeBlock);
		}
		if(widget != null)
		{
			widget.WrapJObjectToCpp();
			setwidget(widget);
		}
	}
	/**
	 * type is read without a has_type check, so it is overwritten on every call, with null when
	 * the native value matches no constant.
	 */
	public void NXPopulateCPPToJObject(boolean releaseCpp)
	{
		type=gettype();
		// Each child getter runs only after its has_ check, and children are populated with false
		// so only this object's releaseCpp decides whether to free.
		if(has_table())
		{
			table=gettable();
			table.NXPopulateCPPToJObject(false);
		}
		if(has_chart())
		{
			chart=getchart();
			chart.NXPopulateCPPToJObject(false);
		}
		if(has_uielement())
		{
			uiElement=getuiElement();
			uiElement.NXPopulateCPPToJObject(false);
		}
		if(has_codeblock())
		{
			codeBlock=getcodeBlock();
			codeBlock.NXPopulateCPPToJObject(false);
		}
		if(has_widget())
		{
			widget=getwidget();
			widget.NXPopulateCPPToJObject(false);
		}
		// delete needs the handle, so it must come before cppHandle is set to zero.
		if(releaseCpp == true)
		{
			delete();
		}
		_nxtype=NXType.VALUE;
		cppHandle=0;
	}
    	
}
