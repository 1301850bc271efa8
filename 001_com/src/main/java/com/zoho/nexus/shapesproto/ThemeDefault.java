/*
 * Wraps a native theme-defaults message behind a long handle. Every getter, setter, has_ check,
 * Clear, CopyFrom and delete forwards that handle to a native method, so in normal use the Java
 * object holds no field data of its own. The public fields are a detached copy used only by the
 * two conversion methods. WrapJObjectToCpp builds a fresh native object from those fields,
 * recursing into each non-null child first. NXPopulateCPPToJObject fills the fields from the
 * native object, recursing into present children, then drops the handle; child messages pass as
 * handles, with 0 standing for null both ways.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ThemeDefault extends Message
{
	/**
	 * Kept in step with the superclass copy by the constructors and setcppHandle, and set to 0
	 * once the data has been pulled into the public fields.
	 */
	private long cppHandle;
	/**
	 * PTR while the data lives in the native object, VALUE after NXPopulateCPPToJObject has moved
	 * it into the public fields.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Read and written only by the two conversion methods; getbg and setbg go straight to the
	 * native object and leave this field alone.
	 */
	public int bg;
	public int fill;
	public int stroke;
	public ColorMap colorMap;
	public ThemeDefault_ObjectDefaults shape;
	public ThemeDefault_ObjectDefaults line;
	public ThemeDefault_ObjectDefaults text;
	
	public ThemeDefault()
	{
		this.cppHandle = init_ThemeDefault();
		super.setcppHandle(this.cppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	
	/**
	 * Updates the superclass copy as well as the local one, because every accessor in this class
	 * reads the local field.
	 */
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	private native long init_ThemeDefault();
	public ThemeDefault( NXDatatype inst ) { cppHandle = inst.getcppHandle(); super.setcppHandle(cppHandle); }
	/**
	 * Allocates no native object, so the handle stays 0 until WrapJObjectToCpp creates one from
	 * the public fields.
	 */
	public ThemeDefault( NXType type ) { _nxtype = type; }

	public int getbg() { return native_getbg(this.cppHandle); }
			
	private native int native_getbg(long cppHandle);
			
	public int getfill() { return native_getfill(this.cppHandle); }
			
	private native int native_getfill(long cppHandle);
			
	public int getstroke() { return native_getstroke(this.cppHandle); }
			
	private native int native_getstroke(long cppHandle);
			
	/**
	 * Each call builds a new ColorMap wrapper around the handle the native side returns, or
	 * returns null when that handle is 0.
	 */
	public ColorMap getcolorMap() 
	{
		long inst = native_getcolorMap(cppHandle);
		if( inst == 0 ) return null;
			NXDatatype inst_jobject = new NXDatatype( inst );
			return new ColorMap( inst_jobject );
	}
			
	private native long native_getcolorMap(long cppHandle);
			
	public ThemeDefault_ObjectDefaults getshape() 
	{
		long inst = native_getshape(cppHandle);
		if( inst == 0 ) return null;
			NXDatatype inst_jobject = new NXDatatype( inst );
			return new ThemeDefault_ObjectDefaults( inst_jobject );
	}
			
	private native long native_getshape(long cppHandle);
			
	public ThemeDefault_ObjectDefaults getline() 
	{
		long inst = native_getline(cppHandle);
		if( inst == 0 ) return null;
			NXDatatype inst_jobject = new NXDatatype( inst );
			return new ThemeDefault_ObjectDefaults( inst_jobject );
	}
			
	private native long native_getline(long cppHandle);
			
	public ThemeDefault_ObjectDefaults gettext() 
	{
		long inst = native_gettext(cppHandle);
		if( inst == 0 ) return null;
			NXDatatype inst_jobject = new NXDatatype( inst );
			return new ThemeDefault_ObjectDefaults( inst_jobject );
	}
			
	private native long native_gettext(long cppHandle);
			
	public void setbg(int bg) { native_setbg(this.cppHandle,bg); }
			
	private native void native_setbg (long cppHandle ,int bg);
			
	public void setfill(int fill) { native_setfill(this.cppHandle,fill); }
			
	private native void native_setfill (long cppHandle ,int fill);
			
	public void setstroke(int stroke) { native_setstroke(this.cppHandle,stroke); }
			
	private native void native_setstroke (long cppHandle ,int stroke);
			
	/**
	 * A null value is sent as handle 0. Otherwise the child's current handle is passed, so the
	 * child must already have a native object, which WrapJObjectToCpp ensures before calling here.
	 */
	public void setcolorMap(ColorMap value)
	{ 
		long inst = 0;
		if( value != null ) inst = value.getcppHandle();

		native_setcolorMap(this.cppHandle, inst);
	}
			
	private native void native_setcolorMap (long cppHandle ,long value);
			
	public void setshape(ThemeDefault_ObjectDefaults value)
	{ 
		long inst = 0;
		if( value != null ) inst = value.getcppHandle();

		native_setshape(this.cppHandle, inst);
	}
			
	private native void native_setshape (long cppHandle ,long value);
			
	public void setline(ThemeDefault_ObjectDefaults value)
	{ 
		long inst = 0;
		if( value != null ) inst = value.getcppHandle();

		native_setline(this.cppHandle, inst);
	}
			
	private native void native_setline (long cppHandle ,long value);
			
	public void settext(ThemeDefault_ObjectDefaults value)
	{ 
		long inst = 0;
		if( value != null ) inst = value.getcppHandle();

		native_settext(this.cppHandle, inst);
	}
			
	private native void native_settext (long cppHandle ,long value);
			
	public void CopyFrom(ThemeDefault proto)
	{ 
		long inst = 0;
		if( proto != null ) inst = proto.getcppHandle();

		native_CopyFrom(this.cppHandle, inst);
	}
			
	private native void native_CopyFrom (long cppHandle ,long proto);
			
	public void Clear() { native_Clear(this.cppHandle); }
			
	private native void native_Clear ( long cppHandle );
			
	public boolean has_bg() { return native_has_bg(this.cppHandle); }
			
	private native boolean native_has_bg ( long cppHandle );
			
	public boolean has_fill() { return native_has_fill(this.cppHandle); }
			
	private native boolean native_has_fill ( long cppHandle );
			
	public boolean has_stroke() { return native_has_stroke(this.cppHandle); }
			
	private native boolean native_has_stroke ( long cppHandle );
			
	public boolean has_colormap() { return native_has_colormap(this.cppHandle); }
			
	private native boolean native_has_colormap ( long cppHandle );
			
	public boolean has_shape() { return native_has_shape(this.cppHandle); }
			
	private native boolean native_has_shape ( long cppHandle );
			
	public boolean has_line() { return native_has_line(this.cppHandle); }
			
	private native boolean native_has_line ( long cppHandle );
			
	public boolean has_text() { return native_has_text(this.cppHandle); }
			
	private native boolean native_has_text ( long cppHandle );
			
	public void delete() { native_delete(this.cppHandle); }
			
	private native void native_delete ( long cppHandle );
			
	/**
	 * bg, fill and stroke are written unconditionally, so a field left at 0 is still sent as 0.
	 * Each child is wrapped before its setter runs because the setter reads the child's handle;
	 * swapping the two would pass the child's earlier handle instead of the new one.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
	
		this.cppHandle = init_ThemeDefault();
		this.setbg(this.bg);
		this.setfill(this.fill);
		this.setstroke(this.stroke);

		if( this.colorMap != null )
		{
			colorMap.WrapJObjectToCpp();
			this.setcolorMap(colorMap);
		}

		if( this.shape != null )
		{
			shape.WrapJObjectToCpp();
			this.setshape(shape);
		}

		if( this.line != null )
		{
			line.WrapJObjectToCpp();
			this.setline(line);
		}

		if( this.text != null )
		{
			text.WrapJObjectToCpp();
			this.settext(text);
		}

	}
	
	/**
	 * The three ints are copied unconditionally, but a child field is overwritten only when its
	 * has_ check is true, so an absent child keeps whatever the field held before. Children get
	 * false so that only this object's delete can run here. Example: with delete true and only
	 * shape present, shape is refreshed and populated, colorMap, line and text keep their old
	 * values, then delete runs and the handle becomes 0.
	 */
	public void NXPopulateCPPToJObject( boolean delete )
	{
		bg = getbg();
		fill = getfill();
		stroke = getstroke();

		if( has_colormap() == true )
		{
			colorMap = getcolorMap();
			colorMap.NXPopulateCPPToJObject(false);
		}

		if( has_shape() == true )
		{
			shape = getshape();
			shape.NXPopulateCPPToJObject(false);
		}

		if( has_line() == true )
		{
			line = getline();
			line.NXPopulateCPPToJObject(false);
		}

		if( has_text() == true )
		{
			text = gettext();
			text.NXPopulateCPPToJObject(false);
		}

		// After this the accessors on this instance send handle 0; WrapJObjectToCpp allocates a
		// new native object again.
		if( delete )
		this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
