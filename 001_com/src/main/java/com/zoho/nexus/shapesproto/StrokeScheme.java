/*
 * Wraps a stroke scheme record whose data lives in a native object reached through the cppHandle
 * number. Each getter, setter, has_ check, CopyFrom, Clear and delete passes that handle to a
 * matching native method, so the handle must point to a live native object before any of them is
 * called. The public fields are a separate Java copy of the record. WrapJObjectToCpp pushes those
 * fields into a fresh native object, and NXPopulateCPPToJObject pulls the native values back into
 * them and then drops the handle. The stroke list crosses between Java and native through
 * protobuf_array_Stroke.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class StrokeScheme extends Message
{

	/**
	 * Address of the native object. It is 0 after the NXType constructor, because nothing assigns
	 * it there, and it is reset to 0 at the end of NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * PTR while the object is backed by a native handle, VALUE once NXPopulateCPPToJObject has
	 * copied the values out.
	 */
	private NXType _nxtype =  NXType.PTR;
	/**
	 * Within this class the public fields are read only by WrapJObjectToCpp and written only by
	 * NXPopulateCPPToJObject. The getters and setters ignore them and go straight to native.
	 */
	public String                                 id                      ;
	public String                                 name                    ;
	public Stroke[]                         stroke                  ;
	public boolean                                modified                ;
	public String                                 themeId                 ;


	/**
	 * Wraps an existing native object whose handle comes from datatypeinfo; no new native object
	 * is allocated.
	 */
	public StrokeScheme(NXDatatype datatypeinfo)
	{
		this.cppHandle = datatypeinfo.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at 0, so the object serves as a plain value holder until WrapJObjectToCpp
	 * gives it a native object.
	 */
	public StrokeScheme(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	/**
	 * Allocates a new native object and registers its handle with the base class as well.
	 */
	public StrokeScheme()
	{
		this.cppHandle = init_StrokeScheme();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	/**
	 * Keeps the base class handle and this class's own field equal; both are read by different
	 * code.
	 */
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}


	private native long init_StrokeScheme();

	public String getid()
	{
		return native_getid(this.cppHandle);
	}
	private native String native_getid(long cppHandle);

	public String getname()
	{
		return native_getname(this.cppHandle);
	}
	private native String native_getname(long cppHandle);

	/**
	 * A handle of 0 from native means there is no list, and the method returns null. Any other
	 * handle is wrapped as a protobuf_array_Stroke.
	 */
	public protobuf_array_Stroke getstroke()
	{
		long _datainfo = native_getstroke(this.cppHandle);
		if(_datainfo == 0)
		{
			return null;
		}
		nexus.support.NXDatatype datatypeinfo = new nexus.support.NXDatatype(_datainfo);
		return new protobuf_array_Stroke(datatypeinfo);
	}
	private native long native_getstroke(long cppHandle);

	public boolean getmodified()
	{
		return native_getmodified(this.cppHandle);
	}
	private native boolean native_getmodified(long cppHandle);

	public String getthemeId()
	{
		return native_getthemeId(this.cppHandle);
	}
	private native String native_getthemeId(long cppHandle);

	public void setid(String val)
	{
		native_setid(this.cppHandle,val);
	}
	private native void native_setid(long cppHandle,String val);

	public void setname(String val)
	{
		native_setname(this.cppHandle,val);
	}
	private native void native_setname(long cppHandle,String val);

	/**
	 * A null list is sent to native as handle 0.
	 */
	public void setstroke(protobuf_array_Stroke val)
	{
		long _strokehandle = 0;
		if(val!=null) {
			_strokehandle = val.getcppHandle();
		}
		native_setstroke(this.cppHandle,_strokehandle);
	}
	private native void native_setstroke(long cppHandle,long strokehandle);

	public void setmodified(boolean val)
	{
		native_setmodified(this.cppHandle,val);
	}
	private native void native_setmodified(long cppHandle,boolean val);

	public void setthemeId(String val)
	{
		native_setthemeId(this.cppHandle,val);
	}
	private native void native_setthemeId(long cppHandle,String val);

	/**
	 * A null source is sent to native as handle 0.
	 */
	public void CopyFrom(StrokeScheme data)
	{
		long _fromhandle = 0;
		if(data!=null) {
			_fromhandle = data.getcppHandle();
		}
		native_CopyFrom(this.cppHandle,_fromhandle);
	}
	private native void native_CopyFrom(long cppHandle,long _fromhandle);

	public void Clear()
	{
		native_Clear(this.cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public boolean has_id()
	{
		return native_has_id(this.cppHandle);
	}
	private native boolean native_has_id(long cppHandle);

	public boolean has_name()
	{
		return native_has_name(this.cppHandle);
	}
	private native boolean native_has_name(long cppHandle);

	public boolean has_modified()
	{
		return native_has_modified(this.cppHandle);
	}
	private native boolean native_has_modified(long cppHandle);

	public boolean has_themeid()
	{
		return native_has_themeid(this.cppHandle);
	}
	private native boolean native_has_themeid(long cppHandle);

	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Allocates a new native object and installs it through setcppHandle, so the base class sees
	 * the new handle too; the previous handle is not deleted here. A null id, name, stroke or
	 * themeId is skipped and the native default stays. modified is a primitive, so it is always
	 * written, as false if it was never set.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype =  NXType.PTR;
		this.setcppHandle(init_StrokeScheme());

		if(this.id!=null)
		{
			this.setid(this.id);
		}

		if(this.name!=null)
		{
			this.setname(this.name);
		}

		// The Java Stroke array is first copied into a new native array wrapper, and that
		// wrapper's handle is then handed to setstroke.
		if(this.stroke!=null)
		{
			protobuf_array_Stroke stroke_obj = new protobuf_array_Stroke();
			stroke_obj.nxJavaArrayToCPPObject(this.stroke);
			this.setstroke(stroke_obj);
		}

		this.setmodified(this.modified);

		if(this.themeId!=null)
		{
			this.setthemeId(this.themeId);
		}
	}

	/**
	 * Every field is read before delete runs, because the getters need the live handle. delete
	 * must also come before the handle is set to 0, since it passes this.cppHandle to native.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{
		this.id = this.getid();

		this.name = this.getname();

		protobuf_array_Stroke stroke_arr = this.getstroke();
		// A missing native list becomes a null array, not an empty one.
		this.stroke = stroke_arr == null ? null : stroke_arr.nxCPPObjectToJavaArray(false);

		this.modified = this.getmodified();

		this.themeId = this.getthemeId();

		if(delete)
			delete();
		this._nxtype = NXType.VALUE;
		this.setcppHandle(0);
	}
}
