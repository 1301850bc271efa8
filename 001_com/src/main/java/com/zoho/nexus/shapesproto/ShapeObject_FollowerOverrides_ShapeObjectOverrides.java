/*
 * Java-side wrapper over a native message that records, for one follower shape, an optional nested
 * ShapeObject and UpdatedLeader plus twelve override-status enums (transform, layerStyle, alpha,
 * leader, style, pictureProps, pictureValue, text, nvOProps, geom, blend, attributes). Each
 * getter, setter and has_ check forwards cppHandle to a matching native method. Enums cross the
 * boundary as ordinals and nested messages as handles, with 0 standing for absent.
 * WrapJObjectToCpp copies the public fields into a newly allocated native object, and
 * NXPopulateCPPToJObject copies native values back into the public fields and detaches the handle.
 * ShapeObject_FollowerOverrides drives both calls for its overrides field.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeObject_FollowerOverrides_ShapeObjectOverrides extends Message {

	/**
	 * Native object address passed to every native_ method. It is reset to 0 after
	 * NXPopulateCPPToJObject, after which the public fields alone hold the data.
	 */
	private long cppHandle;
	private NXType _nxtype;
	public ShapeObject object;
	public UpdatedLeader updatedLeader;
	/**
	 * Each status field stays null until it is set by a caller or by NXPopulateCPPToJObject, and
	 * WrapJObjectToCpp skips the null ones.
	 */
	public OverrideStatusField_OverrideStatus transform;
	public OverrideStatusField_OverrideStatus layerStyle;
	public OverrideStatusField_OverrideStatus alpha;
	public OverrideStatusField_OverrideStatus leader;
	public OverrideStatusField_OverrideStatus style;
	public OverrideStatusField_OverrideStatus pictureProps;
	public OverrideStatusField_OverrideStatus pictureValue;
	public OverrideStatusField_OverrideStatus text;
	public OverrideStatusField_OverrideStatus nvOProps;
	public OverrideStatusField_OverrideStatus geom;
	public OverrideStatusField_OverrideStatus blend;
	public OverrideStatusField_OverrideStatus attributes;
	
	/**
	 * Adopts the handle carried by value without allocating; getoverrides in
	 * ShapeObject_FollowerOverrides builds instances this way.
	 */
	public ShapeObject_FollowerOverrides_ShapeObjectOverrides(NXDatatype value)	{
		this._nxtype = NXType.PTR;
		cppHandle = value.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Only records the type; cppHandle stays 0, so native accessors have no object until a handle
	 * is set.
	 */
	public ShapeObject_FollowerOverrides_ShapeObjectOverrides(NXType type)	{
		this._nxtype = type;
	}

	/**
	 * Allocates a new native object and records its handle both here and in Message.
	 */
	public ShapeObject_FollowerOverrides_ShapeObjectOverrides()	{
		this._nxtype = NXType.PTR;
		cppHandle = init_ShapeObject_FollowerOverrides_ShapeObjectOverrides();
		super.setcppHandle(cppHandle);
	}		
	
	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Keeps the superclass copy and this field in step so native calls and getcppHandle agree.
	 */
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_ShapeObject_FollowerOverrides_ShapeObjectOverrides();
	
	public ShapeObject getobject()	{
		// A handle of 0 means the object is absent and null is returned; any other value is
		// wrapped in a new ShapeObject through NXDatatype.
		long handle = native_getobject(cppHandle);
		ShapeObject value = null;
		if(handle != 0){
			NXDatatype datatypeobj = new NXDatatype(handle);
			value = new ShapeObject(datatypeobj);
		}
		return value;
	}

	private native long native_getobject(long cppHandle);
	
	public UpdatedLeader getupdatedLeader()	{
		// Same handle-or-null pattern as getobject: 0 yields null, otherwise a new UpdatedLeader
		// wrapper.
		long handle = native_getupdatedLeader(cppHandle);
		UpdatedLeader value = null;
		if(handle != 0){
			NXDatatype datatypeobj = new NXDatatype(handle);
			value = new UpdatedLeader(datatypeobj);
		}
		return value;
	}

	private native long native_getupdatedLeader(long cppHandle);
	/**
	 * The native int is mapped back by getEnumFromOrdinal, and settransform sends ordinal(). The
	 * order of OverrideStatusField_OverrideStatus constants is therefore the encoding for all
	 * twelve status fields.
	 */
	public OverrideStatusField_OverrideStatus gettransform()	{
		return OverrideStatusField_OverrideStatus.getEnumFromOrdinal(native_gettransform(cppHandle));
	}

	private native int native_gettransform(long cppHandle);
	public OverrideStatusField_OverrideStatus getlayerStyle()	{
		return OverrideStatusField_OverrideStatus.getEnumFromOrdinal(native_getlayerStyle(cppHandle));
	}

	private native int native_getlayerStyle(long cppHandle);
	public OverrideStatusField_OverrideStatus getalpha()	{
		return OverrideStatusField_OverrideStatus.getEnumFromOrdinal(native_getalpha(cppHandle));
	}

	private native int native_getalpha(long cppHandle);
	public OverrideStatusField_OverrideStatus getleader()	{
		return OverrideStatusField_OverrideStatus.getEnumFromOrdinal(native_getleader(cppHandle));
	}

	private native int native_getleader(long cppHandle);
	public OverrideStatusField_OverrideStatus getstyle()	{
		return OverrideStatusField_OverrideStatus.getEnumFromOrdinal(native_getstyle(cppHandle));
	}

	private native int native_getstyle(long cppHandle);
	public OverrideStatusField_OverrideStatus getpictureProps()	{
		return OverrideStatusField_OverrideStatus.getEnumFromOrdinal(native_getpictureProps(cppHandle));
	}

	private native int native_getpictureProps(long cppHandle);
	public OverrideStatusField_OverrideStatus getpictureValue()	{
		return OverrideStatusField_OverrideStatus.getEnumFromOrdinal(native_getpictureValue(cppHandle));
	}

	private native int native_getpictureValue(long cppHandle);
	public OverrideStatusField_OverrideStatus gettext()	{
		return OverrideStatusField_OverrideStatus.getEnumFromOrdinal(native_gettext(cppHandle));
	}

	private native int native_gettext(long cppHandle);
	public OverrideStatusField_OverrideStatus getnvOProps()	{
		return OverrideStatusField_OverrideStatus.getEnumFromOrdinal(native_getnvOProps(cppHandle));
	}

	private native int native_getnvOProps(long cppHandle);
	public OverrideStatusField_OverrideStatus getgeom()	{
		return OverrideStatusField_OverrideStatus.getEnumFromOrdinal(native_getgeom(cppHandle));
	}

	private native int native_getgeom(long cppHandle);
	public OverrideStatusField_OverrideStatus getblend()	{
		return OverrideStatusField_OverrideStatus.getEnumFromOrdinal(native_getblend(cppHandle));
	}

	private native int native_getblend(long cppHandle);
	public OverrideStatusField_OverrideStatus getattributes()	{
		return OverrideStatusField_OverrideStatus.getEnumFromOrdinal(native_getattributes(cppHandle));
	}

	private native int native_getattributes(long cppHandle);
	
	public void setobject(ShapeObject object)	{
		// A null object is sent to native code as handle 0.
		long handle = 0;
		if(object != null){
			handle = object.getcppHandle();
		}
		native_setobject(cppHandle,handle);
	}
	
	private native void native_setobject(long cppHandle,long handle);
	
	public void setupdatedLeader(UpdatedLeader updatedLeader)	{
		long handle = 0;
		if(updatedLeader != null){
			handle = updatedLeader.getcppHandle();
		}
		native_setupdatedLeader(cppHandle,handle);
	}
	
	private native void native_setupdatedLeader(long cppHandle,long handle);
	/**
	 * transform must be non-null, since ordinal() on null throws NullPointerException; the same
	 * holds for every enum setter below.
	 */
	public void settransform(OverrideStatusField_OverrideStatus transform)	{
		native_settransform(cppHandle,transform.ordinal());
	}
	
	private native void native_settransform(long cppHandle,int status);
	public void setlayerStyle(OverrideStatusField_OverrideStatus layerStyle)	{
		native_setlayerStyle(cppHandle,layerStyle.ordinal());
	}
	
	private native void native_setlayerStyle(long cppHandle,int status);
	public void setalpha(OverrideStatusField_OverrideStatus alpha)	{
		native_setalpha(cppHandle,alpha.ordinal());
	}
	
	private native void native_setalpha(long cppHandle,int status);
	public void setleader(OverrideStatusField_OverrideStatus leader)	{
		native_setleader(cppHandle,leader.ordinal());
	}
	
	private native void native_setleader(long cppHandle,int status);
	public void setstyle(OverrideStatusField_OverrideStatus style)	{
		native_setstyle(cppHandle,style.ordinal());
	}
	
	private native void native_setstyle(long cppHandle,int status);
	public void setpictureProps(OverrideStatusField_OverrideStatus pictureProps)	{
		native_setpictureProps(cppHandle,pictureProps.ordinal());
	}
	
	private native void native_setpictureProps(long cppHandle,int status);
	public void setpictureValue(OverrideStatusField_OverrideStatus pictureValue)	{
		native_setpictureValue(cppHandle,pictureValue.ordinal());
	}
	
	private native void native_setpictureValue(long cppHandle,int status);
	public void settext(OverrideStatusField_OverrideStatus text)	{
		native_settext(cppHandle,text.ordinal());
	}
	
	private native void native_settext(long cppHandle,int status);
	public void setnvOProps(OverrideStatusField_OverrideStatus nvOProps)	{
		native_setnvOProps(cppHandle,nvOProps.ordinal());
	}
	
	private native void native_setnvOProps(long cppHandle,int status);
	public void setgeom(OverrideStatusField_OverrideStatus geom)	{
		native_setgeom(cppHandle,geom.ordinal());
	}
	
	private native void native_setgeom(long cppHandle,int status);
	public void setblend(OverrideStatusField_OverrideStatus blend)	{
		native_setblend(cppHandle,blend.ordinal());
	}
	
	private native void native_setblend(long cppHandle,int status);
	public void setattributes(OverrideStatusField_OverrideStatus attributes)	{
		native_setattributes(cppHandle,attributes.ordinal());
	}
	
	private native void native_setattributes(long cppHandle,int status);
	
	/**
	 * Passes the source's handle, or 0 when the source is null; the copy itself happens in native
	 * code.
	 */
	public void CopyFrom(ShapeObject_FollowerOverrides_ShapeObjectOverrides overrides)	{
		long handle = 0;
		if(overrides != null){
			handle = overrides.getcppHandle();
		}
		native_CopyFrom(cppHandle,handle);
	}
	
	private native void native_CopyFrom(long cppHandle,long handle);
	
	public void Clear()	{
		native_Clear(cppHandle);

	}

	private native void native_Clear(long cppHandle);
	
	/**
	 * NXPopulateCPPToJObject consults only has_object and has_updatedleader; the has_ checks for
	 * the status fields are left to callers.
	 */
	public boolean has_object()	{
		return native_has_object(cppHandle);
	}

	private native boolean native_has_object(long cppHandle);
	
	public boolean has_updatedleader()	{
		return native_has_updatedleader(cppHandle);
	}

	private native boolean native_has_updatedleader(long cppHandle);
	
	public boolean has_transform()	{
		return native_has_transform(cppHandle);
	}

	private native boolean native_has_transform(long cppHandle);
	
	public boolean has_layerstyle()	{
		return native_has_layerstyle(cppHandle);
	}

	private native boolean native_has_layerstyle(long cppHandle);
	
	public boolean has_alpha()	{
		return native_has_alpha(cppHandle);
	}

	private native boolean native_has_alpha(long cppHandle);
	
	public boolean has_leader()	{
		return native_has_leader(cppHandle);
	}

	private native boolean native_has_leader(long cppHandle);
	
	public boolean has_style()	{
		return native_has_style(cppHandle);
	}

	private native boolean native_has_style(long cppHandle);
	
	public boolean has_pictureprops()	{
		return native_has_pictureprops(cppHandle);
	}

	private native boolean native_has_pictureprops(long cppHandle);
	
	public boolean has_picturevalue()	{
		return native_has_picturevalue(cppHandle);
	}

	private native boolean native_has_picturevalue(long cppHandle);
	
	public boolean has_text()	{
		return native_has_text(cppHandle);
	}

	private native boolean native_has_text(long cppHandle);
	
	public boolean has_nvoprops()	{
		return native_has_nvoprops(cppHandle);
	}

	private native boolean native_has_nvoprops(long cppHandle);
	
	public boolean has_geom()	{
		return native_has_geom(cppHandle);
	}

	private native boolean native_has_geom(long cppHandle);
	
	public boolean has_blend()	{
		return native_has_blend(cppHandle);
	}

	private native boolean native_has_blend(long cppHandle);
	
	public boolean has_attributes()	{
		return native_has_attributes(cppHandle);
	}

	private native boolean native_has_attributes(long cppHandle);
	
	public void delete()	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_ShapeObject_FollowerOverrides_ShapeObjectOverrides();
		// Each nested message is wrapped before its setter runs, so the handle that setobject or
		// setupdatedLeader reads belongs to the freshly built native object.
		if( object != null){
			object.WrapJObjectToCpp();
		    setobject(this.object);
		}
		if( updatedLeader != null){
			updatedLeader.WrapJObjectToCpp();
		    setupdatedLeader(this.updatedLeader);
		}
		// Status fields are pushed only when non-null, which also keeps the enum setters' non-null
		// precondition. A null field leaves that native field as init left it.
		if(transform != null){
		    settransform(this.transform);
		}
		if(layerStyle != null){
		    setlayerStyle(this.layerStyle);
		}
		if(alpha != null){
		    setalpha(this.alpha);
		}
		if(leader != null){
		    setleader(this.leader);
		}
		if(style != null){
		    setstyle(this.style);
		}
		if(pictureProps != null){
		    setpictureProps(this.pictureProps);
		}
		if(pictureValue != null){
		    setpictureValue(this.pictureValue);
		}
		if(text != null){
		    settext(this.text);
		}
		if(nvOProps != null){
		    setnvOProps(this.nvOProps);
		}
		if(geom != null){
		    setgeom(this.geom);
		}
		if(blend != null){
		    setblend(this.blend);
		}
		if(attributes != null){
		    setattributes(this.attributes);
		}
		
	}
		   
	public void NXPopulateCPPToJObject(boolean deleteAfter){
		// Nested messages are fetched only when present, because their getters return null for
		// handle 0 and the populate call would then throw. An absent nested message leaves its
		// Java field with its previous value.
		if(has_object())	{
			object = getobject();
			// false keeps the nested object from calling delete on its own handle.
			object.NXPopulateCPPToJObject(false);
		}
		if(has_updatedleader())	{
			updatedLeader = getupdatedLeader();
			updatedLeader.NXPopulateCPPToJObject(false);
		}
		// Status fields are read without a has_ check, so an unset native field still yields
		// whatever int the native getter reports, mapped through getEnumFromOrdinal.
		transform = gettransform();
		layerStyle = getlayerStyle();
		alpha = getalpha();
		leader = getleader();
		style = getstyle();
		pictureProps = getpictureProps();
		pictureValue = getpictureValue();
		text = gettext();
		nvOProps = getnvOProps();
		geom = getgeom();
		blend = getblend();
		attributes = getattributes();
		// delete needs cppHandle, so it must run before the handle is cleared below.
		if(deleteAfter){
			delete();
		}
		// From here native accessors receive handle 0; WrapJObjectToCpp builds a new native object
		// from the public fields.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

}
