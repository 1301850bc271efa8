/*
 * Java wrapper for a custom text-box message whose data lives in a native object addressed by
 * cppHandle. Getters and setters pass that handle to native methods, converting enums through
 * their native codes and sub-messages through their own handles. The public fields form a separate
 * pure-Java copy: WrapJObjectToCpp builds a new native object from them, and
 * NXPopulateCPPToJObject copies native values back into them, optionally deletes the native object
 * and drops the handle. Methods that pass cppHandle need it to be a live handle, which the default
 * and NXDatatype constructors and WrapJObjectToCpp provide.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Dimension;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextBody_TextBoxDef_customTextBox  extends Message {
	
	
	/**
	 * Getters and setters never read these public fields; only WrapJObjectToCpp reads them and
	 * only NXPopulateCPPToJObject fills them.
	 */
	public TextBody_TextBoxDef_customTextBox_TextBoxPlacementType textBoxPlacementType;
	public Dimension dim;
	public TextBody_TextBoxDef_customTextBox_TextBoxPositioningType textBoxPosType;
	public PointOnPath pointOnPath;
	public TextBody_TextBoxDef_customTextBox_TextBoxSide side;
	public float dy;
	public TextBody_TextBoxDef_customTextBox_RenderTextAs renderTextAs;
	/**
	 * Address of the native object. The NXType constructor leaves it at 0, and
	 * NXPopulateCPPToJObject sets it back to 0.
	 */
	private long cppHandle;
	/**
	 * PTR while this instance fronts a native object, VALUE after NXPopulateCPPToJObject has
	 * turned it into a plain value.
	 */
	private NXType _nxtype = NXType.PTR;
	private native long init_TextBody_TextBoxDef_customTextBox();
	
	/**
	 * Adopts an existing native object, as the sub-message getters do, without allocating one.
	 */
	public TextBody_TextBoxDef_customTextBox(NXDatatype m)
	{
		this.cppHandle = m.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp runs.
	 */
	public TextBody_TextBoxDef_customTextBox(NXType n)
	{
		_nxtype = n;
	}
	/**
	 * Allocates a new native object and records its handle both here and in Message.
	 */
	public TextBody_TextBoxDef_customTextBox()
	{
		this.cppHandle = init_TextBody_TextBoxDef_customTextBox();
		super.setcppHandle(cppHandle);
	}
	@Override
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	
	@Override
	public void setcppHandle(long handle)
	{
		super.setcppHandle(handle);
		this.cppHandle=handle;
	}
	
	
	/**
	 * The native code goes through getEnumFromOrdinal, so a code that matches no constant comes
	 * back as null.
	 */
	public TextBody_TextBoxDef_customTextBox_TextBoxPlacementType gettextBoxPlacementType()
	{
		TextBody_TextBoxDef_customTextBox_TextBoxPlacementType rVal = TextBody_TextBoxDef_customTextBox_TextBoxPlacementType.getEnumFromOrdinal(this.native_gettextBoxPlacementType(cppHandle));
		return rVal;
	}
	
	private native int native_gettextBoxPlacementType(long h);
	
	/**
	 * A native result of 0 becomes null; any other value is wrapped in a new Dimension at that
	 * same native address, with no copy made on the Java side.
	 */
	public Dimension getdim()
	{
		long rval = native_getdim(cppHandle);
		if( rval == 0) { return null; }
		NXDatatype handle = new NXDatatype(rval);
		Dimension rvi= new Dimension(handle);
		return rvi;
	}
	
	private native long native_getdim(long h);
	
	public TextBody_TextBoxDef_customTextBox_TextBoxPositioningType gettextBoxPosType()
	{
		TextBody_TextBoxDef_customTextBox_TextBoxPositioningType rVal = TextBody_TextBoxDef_customTextBox_TextBoxPositioningType.getEnumFromOrdinal(this.native_gettextBoxPosType(cppHandle));
		return rVal;
	}
	
	private native int native_gettextBoxPosType(long h);
	
	public PointOnPath getpointOnPath()
	{
		long rval = native_getpointOnPath(cppHandle);
		if( rval == 0) { return null; }
		NXDatatype handle = new NXDatatype(rval);
		PointOnPath rvi= new PointOnPath(handle);
		return rvi;
	}
	
	private native long native_getpointOnPath(long h);
	
	public TextBody_TextBoxDef_customTextBox_TextBoxSide getside()
	{
		TextBody_TextBoxDef_customTextBox_TextBoxSide rVal = TextBody_TextBoxDef_customTextBox_TextBoxSide.getEnumFromOrdinal(this.native_getside(cppHandle));
		return rVal;
	}
	
	private native int native_getside(long h);
	
	public float getdy()
	{
		float rVal = this.native_getdy(cppHandle);
		return rVal;
	}
	
	private native float native_getdy(long h);
	
	public TextBody_TextBoxDef_customTextBox_RenderTextAs getrenderTextAs()
	{
		TextBody_TextBoxDef_customTextBox_RenderTextAs rVal = TextBody_TextBoxDef_customTextBox_RenderTextAs.getEnumFromOrdinal(this.native_getrenderTextAs(cppHandle));
		return rVal;
	}
	
	private native int native_getrenderTextAs(long h);
	
	
	/**
	 * Sends the constant's native code; a null argument throws NullPointerException at getOrdinal.
	 */
	public void settextBoxPlacementType(TextBody_TextBoxDef_customTextBox_TextBoxPlacementType val)
	{
		this.native_settextBoxPlacementType(cppHandle, val.getOrdinal());
	}
	
	private native void native_settextBoxPlacementType(long h, int val);
	
	/**
	 * A null dimension is sent as handle 0.
	 */
	public void setdim(Dimension val)
	{
		long _long;
		if(val == null)
			_long = 0L;
		else
			_long = val.getcppHandle();
		this.native_setdim(cppHandle, _long);
	}
	
	private native void native_setdim(long h, long _temp);
	
	public void settextBoxPosType(TextBody_TextBoxDef_customTextBox_TextBoxPositioningType val)
	{
		this.native_settextBoxPosType(cppHandle, val.getOrdinal());
	}
	
	private native void native_settextBoxPosType(long h, int val);
	
	public void setpointOnPath(PointOnPath val)
	{
		long _long;
		if(val == null)
			_long = 0L;
		else
			_long = val.getcppHandle();
		this.native_setpointOnPath(cppHandle, _long);
	}
	
	private native void native_setpointOnPath(long h, long _temp);
	
	public void setside(TextBody_TextBoxDef_customTextBox_TextBoxSide val)
	{
		this.native_setside(cppHandle, val.getOrdinal());
	}
	
	private native void native_setside(long h, int val);
	
	public void setdy(float val)
	{
		this.native_setdy(cppHandle, val);
	}
	
	private native void native_setdy(long h, float val);
	
	public void setrenderTextAs(TextBody_TextBoxDef_customTextBox_RenderTextAs val)
	{
		this.native_setrenderTextAs(cppHandle, val.getOrdinal());
	}
	
	private native void native_setrenderTextAs(long h, int val);
	
	/**
	 * Passes both handles to native code, sending the source as 0 when it is null.
	 */
	public void CopyFrom( TextBody_TextBoxDef_customTextBox val )
	{
		long _long;
		if(val == null)
			_long = 0L;
		else
			_long = val.getcppHandle();
		this.native_CopyFrom(cppHandle, _long);
	}
	
	private native void native_CopyFrom(long h, long _temp);
	
	public void  Clear()
	{
		this.native_Clear(cppHandle);
	}
	
	private native void native_Clear(long h);
	public boolean has_textboxplacementtype() 
	{
		return this.native_has_textboxplacementtype(cppHandle);
	}
	
	private native boolean native_has_textboxplacementtype(long h);
	public boolean has_dim() 
	{
		return this.native_has_dim(cppHandle);
	}
	
	private native boolean native_has_dim(long h);
	public boolean has_textboxpostype() 
	{
		return this.native_has_textboxpostype(cppHandle);
	}
	
	private native boolean native_has_textboxpostype(long h);
	public boolean has_pointonpath() 
	{
		return this.native_has_pointonpath(cppHandle);
	}
	
	private native boolean native_has_pointonpath(long h);
	public boolean has_side() 
	{
		return this.native_has_side(cppHandle);
	}
	
	private native boolean native_has_side(long h);
	public boolean has_dy() 
	{
		return this.native_has_dy(cppHandle);
	}
	
	private native boolean native_has_dy(long h);
	public boolean has_rendertextas() 
	{
		return this.native_has_rendertextas(cppHandle);
	}
	
	private native boolean native_has_rendertextas(long h);

	@Override
	public void delete() 
	{
		this.native_delete(cppHandle);
	}
	
	private native void native_delete(long h);
	/**
	 * Allocates a new native object and writes each non-null field into it. Sub-messages are
	 * wrapped first, so that their getcppHandle returns a real handle rather than 0 when the
	 * setter runs.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		cppHandle = this.init_TextBody_TextBoxDef_customTextBox();
		if( this.textBoxPlacementType != null)
			{
				this.settextBoxPlacementType(this.textBoxPlacementType);
			}
		if( this.dim != null)
			{
				this.dim.WrapJObjectToCpp();
				this.setdim(this.dim);
			}
		if( this.textBoxPosType != null)
			{
				this.settextBoxPosType(this.textBoxPosType);
			}
		if( this.pointOnPath != null)
			{
				this.pointOnPath.WrapJObjectToCpp();
				this.setpointOnPath(this.pointOnPath);
			}
		if( this.side != null)
			{
				this.setside(this.side);
			}
			// dy is a primitive float with no null state, so it is always written, as 0.0 if it
			// was never assigned.
			this.setdy(this.dy);
		if( this.renderTextAs != null)
			{
				this.setrenderTextAs(this.renderTextAs);
			}
	}
	/**
	 * Sub-messages are fetched only when their has_ check is true, and each is populated with
	 * false so it does not call delete on its own handle. When remove is true, delete runs before
	 * cppHandle is zeroed, because it needs the handle.
	 */
	public void NXPopulateCPPToJObject(boolean remove)
	{
		// Enum fields are read unconditionally and may become null when the native code matches no
		// constant.
		this.textBoxPlacementType = gettextBoxPlacementType();
		if(this.has_dim())
		{
			this.dim = getdim();
			this.dim.NXPopulateCPPToJObject(false);
		}
		this.textBoxPosType = gettextBoxPosType();
		if(this.has_pointonpath())
		{
			this.pointOnPath = getpointOnPath();
			this.pointOnPath.NXPopulateCPPToJObject(false);
		}
		this.side = getside();
			this.dy = getdy();
		this.renderTextAs = getrenderTextAs();
		if( remove == true) {
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0L;
	}
}
