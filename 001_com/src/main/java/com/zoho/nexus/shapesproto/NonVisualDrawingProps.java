/*
 * Wraps a native record of drawing properties: several identifying strings, a hidden flag, two
 * optional hyperlinks and a user-defined-name flag. Scalar getters and setters pass the handle
 * straight to native code, while the hyperlink accessors trade handles, with 0 standing for an
 * unset link. WrapJObjectToCpp builds a fresh native record from the public fields.
 * NXPopulateCPPToJObject pulls a native record back into those fields, optionally deletes it and
 * drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NonVisualDrawingProps extends Message {
	public String id;
	public String name;
	public String descr;
	public String title;
	public boolean hidden;
	public HyperLink click;
	public HyperLink hover;
	public String versionId;
	public boolean nameIsUserDefined;
	/**
	 * Handle used by every accessor below; it is 0 after the NXType constructor and after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;

	/**
	 * Starts as PTR; NXPopulateCPPToJObject sets it to VALUE and WrapJObjectToCpp sets it back to
	 * PTR.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts a native record someone else created, as getclick and gethover do for links.
	 */
	public NonVisualDrawingProps(NXDatatype from) {
		this.cppHandle = from.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	/**
	 * No native record is allocated here, so the handle stays 0 until WrapJObjectToCpp runs.
	 */
	public NonVisualDrawingProps(NXType type) {
		this._nxtype = type;
	}
	/**
	 * Allocates a new, empty native record and registers its handle with the superclass too.
	 */
	public NonVisualDrawingProps() {
		this.cppHandle = init_NonVisualDrawingProps();
		super.setcppHandle(this.cppHandle);
	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		this.cppHandle = handle;
	}
	native private long init_NonVisualDrawingProps();
	public String getid()
	{
		return native_getid(this.cppHandle);
	}
	native private String native_getid(long l);

	public String getname()
	{
		return native_getname(this.cppHandle);
	}
	native private String native_getname(long l);

	public String getdescr()
	{
		return native_getdescr(this.cppHandle);
	}
	native private String native_getdescr(long l);

	public String gettitle()
	{
		return native_gettitle(this.cppHandle);
	}
	native private String native_gettitle(long l);

	public boolean gethidden()
	{
		return native_gethidden(this.cppHandle);
	}
	native private boolean native_gethidden(long l);

	/**
	* Returns if reference is set, else null
	*/
	public HyperLink getclick()
	{
		// A handle of 0 means no click link and gives null; any other handle is wrapped in a new
		// HyperLink.
		long cRef = native_getclick(this.cppHandle);
		if(cRef == 0){
			return null;
		}
		NXDatatype val = new NXDatatype(cRef);
		return new HyperLink(val);
	}
	native private long native_getclick(long l);

	/**
	* Returns if reference is set, else null
	*/
	public HyperLink gethover()
	{
		long cRef = native_gethover(this.cppHandle);
		if(cRef == 0){
			return null;
		}
		NXDatatype val = new NXDatatype(cRef);
		return new HyperLink(val);
	}
	native private long native_gethover(long l);

	public String getversionId()
	{
		return native_getversionId(this.cppHandle);
	}
	native private String native_getversionId(long l);

	public boolean getnameIsUserDefined()
	{
		return native_getnameIsUserDefined(this.cppHandle);
	}
	native private boolean native_getnameIsUserDefined(long l);

	public void setid(String val)
	{
		native_setid(this.cppHandle, val);
	}
	native private void native_setid(long l, String val);

	public void setname(String val)
	{
		native_setname(this.cppHandle, val);
	}
	native private void native_setname(long l, String val);

	public void setdescr(String val)
	{
		native_setdescr(this.cppHandle, val);
	}
	native private void native_setdescr(long l, String val);

	public void settitle(String val)
	{
		native_settitle(this.cppHandle, val);
	}
	native private void native_settitle(long l, String val);

	public void sethidden(boolean val)
	{
		native_sethidden(this.cppHandle, val);
	}
	native private void native_sethidden(long l, boolean val);

	public void setclick(HyperLink val)
	{
		// A null link is sent as handle 0.
		long cRef = 0;
		if (val != null) {
			cRef = val.getcppHandle();
		}
		native_setclick(this.cppHandle, cRef);
	}
	native private void native_setclick(long l, long val);

	public void sethover(HyperLink val)
	{
		long cRef = 0;
		if (val != null) {
			cRef = val.getcppHandle();
		}
		native_sethover(this.cppHandle, cRef);
	}
	native private void native_sethover(long l, long val);

	public void setversionId(String val)
	{
		native_setversionId(this.cppHandle, val);
	}
	native private void native_setversionId(long l, String val);

	public void setnameIsUserDefined(boolean val)
	{
		native_setnameIsUserDefined(this.cppHandle, val);
	}
	native private void native_setnameIsUserDefined(long l, boolean val);


	public void CopyFrom(NonVisualDrawingProps obj) {
		long cRef = 0;
		if (obj != null) {
			cRef = obj.getcppHandle();
		}

		native_CopyFrom(cppHandle, cRef);
	}
	native private void native_CopyFrom(long l, long cRef);


	public void Clear() {
		native_Clear(cppHandle);
	}
	native private void native_Clear(long l);

	/**
	 * These checks ask the native record, so they ignore the public fields entirely.
	 */
	public boolean has_id() {
		return native_has_id(cppHandle);
	}
	native private boolean native_has_id(long l);
	public boolean has_name() {
		return native_has_name(cppHandle);
	}
	native private boolean native_has_name(long l);
	public boolean has_descr() {
		return native_has_descr(cppHandle);
	}
	native private boolean native_has_descr(long l);
	public boolean has_title() {
		return native_has_title(cppHandle);
	}
	native private boolean native_has_title(long l);
	public boolean has_hidden() {
		return native_has_hidden(cppHandle);
	}
	native private boolean native_has_hidden(long l);
	public boolean has_click() {
		return native_has_click(cppHandle);
	}
	native private boolean native_has_click(long l);
	public boolean has_hover() {
		return native_has_hover(cppHandle);
	}
	native private boolean native_has_hover(long l);
	public boolean has_versionid() {
		return native_has_versionid(cppHandle);
	}
	native private boolean native_has_versionid(long l);
	public boolean has_nameisuserdefined() {
		return native_has_nameisuserdefined(cppHandle);
	}
	native private boolean native_has_nameisuserdefined(long l);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long l);

	/**
	 * The record is created before any setter because each one writes through this.cppHandle.
	 * Strings go across only when non-null, while both booleans are always written, so a false
	 * flag is stored explicitly.
	 */
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		this.cppHandle = init_NonVisualDrawingProps();

		if(id != null){
			this.setid(id);
		}
		if(name != null){
			this.setname(name);
		}
		if(descr != null){
			this.setdescr(descr);
		}
		if(title != null){
			this.settitle(title);
		}
		this.sethidden(hidden);
		if(click != null){
			// The link is wrapped first so that it owns a native handle, which setclick then
			// passes to this record.
			click.WrapJObjectToCpp();
			this.setclick(click);
		}
		if(hover != null){
			hover.WrapJObjectToCpp();
			this.sethover(hover);
		}
		if(versionId != null){
			this.setversionId(versionId);
		}
		this.setnameIsUserDefined(nameIsUserDefined);
	}

	public void NXPopulateCPPToJObject(boolean delete) {
		// Strings and booleans are copied with no presence check, taking whatever the native
		// getters return for unset fields. Links are copied only when present, because a null
		// getter result would make the next call throw.
		id = this.getid();
		name = this.getname();
		descr = this.getdescr();
		title = this.gettitle();
		hidden = this.gethidden();
		if(has_click()){
			click = this.getclick();
			// Passing false stops the link from deleting its own native data here.
			click.NXPopulateCPPToJObject(false);
		}
		if(has_hover()){
			hover = this.gethover();
			hover.NXPopulateCPPToJObject(false);
		}
		versionId = this.getversionId();
		nameIsUserDefined = this.getnameIsUserDefined();

		// Deletion follows every read. Afterwards the handle is zeroed, so a later getter or
		// setter sends 0 to native code.
		if (delete == true)
			this.delete();

		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

}
