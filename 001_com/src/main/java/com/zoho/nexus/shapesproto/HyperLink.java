/*
 * Wraps a native hyperlink message made of a link type enum, link and tooltip strings, an
 * open-type enum and eight nested messages, among them email, slide, URL, style and frame targets.
 * Every accessor passes the long cppHandle to a native method. Enums cross as ordinals, strings
 * pass directly, and nested messages cross as handles, with 0 standing for absent in both
 * directions. WrapJObjectToCpp builds a fresh native object from the public fields, wrapping each
 * nested Java object first so that its handle exists. NXPopulateCPPToJObject copies native data
 * back into those fields, after which the wrapper holds handle 0.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Email;
import com.zoho.nexus.commonproto.URL;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class HyperLink extends Message{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * The public fields are the Java-side copy used by WrapJObjectToCpp and
	 * NXPopulateCPPToJObject; WrapJObjectToCpp skips any field that is null.
	 */
	public HyperLink_LinkType type; 
	public String link; 
	public Email email; 
	public HyperLink_LinkSlide slide; 
	public HyperLink_CustomShowLink custom; 
	public String tooltip; 
	public HyperLink_LinkOpenType opentype; 
	public URL linkUrl; 
	public HyperLink_HyperLinkStyle linkStyle; 
	public HyperLink_AnchorPointLink anchorPoint; 
	public HyperLink_FrameLink frame; 
	public HyperLink_ShapeObjectLink shapeObject; 
	/**
	 * This constructor adopts the handle held by dataTypeObject without allocating anything, which
	 * is how the getters below hand out wrappers for nested native messages.
	 */
	public HyperLink(NXDatatype dataTypeObject){
		cppHandle = dataTypeObject.getcppHandle();
		super.setcppHandle(cppHandle);
		
	} 
	/**
	 * This value constructor creates no native object, and cppHandle stays 0 until
	 * WrapJObjectToCpp runs.
	 */
	public HyperLink (NXType type){
		_nxtype =type; 
	}  
	/**
	 * This constructor allocates a new native object and records its handle both here and in
	 * Message.
	 */
	public HyperLink()
	{
		cppHandle = init_HyperLink();
		super.setcppHandle(cppHandle);
    	
	} 

	@Override
	public long getcppHandle() {
		 
		return cppHandle;
	}

	/**
	 * This keeps the base class's handle and this class's copy in step, since the native calls
	 * here read the local field.
	 */
	@Override
	public void setcppHandle(long cppHandle) {
			
		super.setcppHandle(cppHandle);
		this.cppHandle =cppHandle;
		
	}

	private native long init_HyperLink();
  
	/**
	 * The native int is mapped back through getEnumFromOrdinal, so the round trip relies on the
	 * enum's declaration order matching the number settype writes with ordinal(); for example, the
	 * third declared constant travels as 2.
	 */
	public HyperLink_LinkType gettype() { return HyperLink_LinkType.getEnumFromOrdinal(native_gettype(cppHandle));
	}

	private native int native_gettype(long cppHandle);

	public String getlink() { return native_getlink(cppHandle);
	}

	private native String native_getlink(long cppHandle);

	public Email getemail() { 
	long auc1 = native_getemail(cppHandle);

	// A zero handle means the nested email is absent, and it is returned as null; the other nested
	// getters follow the same rule.
	if(auc1 == 0)
		return null;

	NXDatatype auc2 = new NXDatatype(auc1);
	Email retObject = new Email(auc2); 
	return retObject;
	}

	private native long native_getemail(long cppHandle);

	public HyperLink_LinkSlide getslide() { 
	long auc1 = native_getslide(cppHandle);

	if(auc1 == 0)
		return null;

	NXDatatype auc2 = new NXDatatype(auc1);
	HyperLink_LinkSlide retObject = new HyperLink_LinkSlide(auc2); 
	return retObject;
	}

	private native long native_getslide(long cppHandle);

	public HyperLink_CustomShowLink getcustom() { 
	long auc1 = native_getcustom(cppHandle);

	if(auc1 == 0)
		return null;

	NXDatatype auc2 = new NXDatatype(auc1);
	HyperLink_CustomShowLink retObject = new HyperLink_CustomShowLink(auc2); 
	return retObject;
	}

	private native long native_getcustom(long cppHandle);

	public String gettooltip() { return native_gettooltip(cppHandle);
	}

	private native String native_gettooltip(long cppHandle);

	public HyperLink_LinkOpenType getopentype() { return HyperLink_LinkOpenType.getEnumFromOrdinal(native_getopentype(cppHandle));
	}

	private native int native_getopentype(long cppHandle);

	public URL getlinkUrl() { 
	long auc1 = native_getlinkUrl(cppHandle);

	if(auc1 == 0)
		return null;

	NXDatatype auc2 = new NXDatatype(auc1);
	URL retObject = new URL(auc2); 
	return retObject;
	}

	private native long native_getlinkUrl(long cppHandle);

	public HyperLink_HyperLinkStyle getlinkStyle() { 
	long auc1 = native_getlinkStyle(cppHandle);

	if(auc1 == 0)
		return null;

	NXDatatype auc2 = new NXDatatype(auc1);
	HyperLink_HyperLinkStyle retObject = new HyperLink_HyperLinkStyle(auc2); 
	return retObject;
	}

	private native long native_getlinkStyle(long cppHandle);

	public HyperLink_AnchorPointLink getanchorPoint() { 
	long auc1 = native_getanchorPoint(cppHandle);

	if(auc1 == 0)
		return null;

	NXDatatype auc2 = new NXDatatype(auc1);
	HyperLink_AnchorPointLink retObject = new HyperLink_AnchorPointLink(auc2); 
	return retObject;
	}

	private native long native_getanchorPoint(long cppHandle);

	public HyperLink_FrameLink getframe() { 
	long auc1 = native_getframe(cppHandle);

	if(auc1 == 0)
		return null;

	NXDatatype auc2 = new NXDatatype(auc1);
	HyperLink_FrameLink retObject = new HyperLink_FrameLink(auc2); 
	return retObject;
	}

	private native long native_getframe(long cppHandle);

	public HyperLink_ShapeObjectLink getshapeObject() { 
	long auc1 = native_getshapeObject(cppHandle);

	if(auc1 == 0)
		return null;

	NXDatatype auc2 = new NXDatatype(auc1);
	HyperLink_ShapeObjectLink retObject = new HyperLink_ShapeObjectLink(auc2); 
	return retObject;
	}

	private native long native_getshapeObject(long cppHandle);

	/**
	 * auc1 must be non-null because ordinal() is called on it; WrapJObjectToCpp checks for null
	 * before calling this.
	 */
	public void settype(HyperLink_LinkType auc1) { 
	native_settype(cppHandle, auc1.ordinal());			

	}

	private native void native_settype(long cppHandle, int auc1);		
	public void setlink(String auc1) {


	native_setlink(cppHandle, auc1);			

	}

	private native void native_setlink(long cppHandle, String auc1);		
	public void setemail(Email auc1) {
	long auc2 = 0; 

	// A null argument is passed to native code as handle 0, as in every message setter here.
	if(auc1 != null)
		auc2 = auc1.getcppHandle();

	native_setemail(cppHandle, auc2);			

	}

	private native void native_setemail(long cppHandle, long auc2);		
	public void setslide(HyperLink_LinkSlide auc1) {
	long auc2 = 0; 

	if(auc1 != null)
		auc2 = auc1.getcppHandle();

	native_setslide(cppHandle, auc2);			

	}

	private native void native_setslide(long cppHandle, long auc2);		
	public void setcustom(HyperLink_CustomShowLink auc1) {
	long auc2 = 0; 

	if(auc1 != null)
		auc2 = auc1.getcppHandle();

	native_setcustom(cppHandle, auc2);			

	}

	private native void native_setcustom(long cppHandle, long auc2);		
	public void settooltip(String auc1) {


	native_settooltip(cppHandle, auc1);			

	}

	private native void native_settooltip(long cppHandle, String auc1);		
	public void setopentype(HyperLink_LinkOpenType auc1) { 
	native_setopentype(cppHandle, auc1.ordinal());			

	}

	private native void native_setopentype(long cppHandle, int auc1);		
	public void setlinkUrl(URL auc1) {
	long auc2 = 0; 

	if(auc1 != null)
		auc2 = auc1.getcppHandle();

	native_setlinkUrl(cppHandle, auc2);			

	}

	private native void native_setlinkUrl(long cppHandle, long auc2);		
	public void setlinkStyle(HyperLink_HyperLinkStyle auc1) {
	long auc2 = 0; 

	if(auc1 != null)
		auc2 = auc1.getcppHandle();

	native_setlinkStyle(cppHandle, auc2);			

	}

	private native void native_setlinkStyle(long cppHandle, long auc2);		
	public void setanchorPoint(HyperLink_AnchorPointLink auc1) {
	long auc2 = 0; 

	if(auc1 != null)
		auc2 = auc1.getcppHandle();

	native_setanchorPoint(cppHandle, auc2);			

	}

	private native void native_setanchorPoint(long cppHandle, long auc2);		
	public void setframe(HyperLink_FrameLink auc1) {
	long auc2 = 0; 

	if(auc1 != null)
		auc2 = auc1.getcppHandle();

	native_setframe(cppHandle, auc2);			

	}

	private native void native_setframe(long cppHandle, long auc2);		
	public void setshapeObject(HyperLink_ShapeObjectLink auc1) {
	long auc2 = 0; 

	if(auc1 != null)
		auc2 = auc1.getcppHandle();

	native_setshapeObject(cppHandle, auc2);			

	}

	private native void native_setshapeObject(long cppHandle, long auc2);		
	/**
	 * The copy is requested by handle from auc1's native object, and a null auc1 is passed as 0.
	 */
	public void CopyFrom(HyperLink auc1) {
	long auc2 = 0; 

	if(auc1 != null)
		auc2 = auc1.getcppHandle();

	native_CopyFrom(cppHandle, auc2);			

	}

	private native void native_CopyFrom(long cppHandle, long auc2);		
	public void Clear() {


	native_Clear(cppHandle);			

	}

	private native void native_Clear(long cppHandle);		
	/**
	 * Presence is answered by native code; NXPopulateCPPToJObject uses the has_ checks for nested
	 * messages to decide which of them to fetch.
	 */
	public boolean has_type() {


	return native_has_type(cppHandle);			

	}

	private native boolean native_has_type(long cppHandle);		
	public boolean has_link() {


	return native_has_link(cppHandle);			

	}

	private native boolean native_has_link(long cppHandle);		
	public boolean has_email() {


	return native_has_email(cppHandle);			

	}

	private native boolean native_has_email(long cppHandle);		
	public boolean has_slide() {


	return native_has_slide(cppHandle);			

	}

	private native boolean native_has_slide(long cppHandle);		
	public boolean has_custom() {


	return native_has_custom(cppHandle);			

	}

	private native boolean native_has_custom(long cppHandle);		
	public boolean has_tooltip() {


	return native_has_tooltip(cppHandle);			

	}

	private native boolean native_has_tooltip(long cppHandle);		
	public boolean has_opentype() {


	return native_has_opentype(cppHandle);			

	}

	private native boolean native_has_opentype(long cppHandle);		
	public boolean has_linkurl() {


	return native_has_linkurl(cppHandle);			

	}

	private native boolean native_has_linkurl(long cppHandle);		
	public boolean has_linkstyle() {


	return native_has_linkstyle(cppHandle);			

	}

	private native boolean native_has_linkstyle(long cppHandle);		
	public boolean has_anchorpoint() {


	return native_has_anchorpoint(cppHandle);			

	}

	private native boolean native_has_anchorpoint(long cppHandle);		
	public boolean has_frame() {


	return native_has_frame(cppHandle);			

	}

	private native boolean native_has_frame(long cppHandle);		
	public boolean has_shapeobject() {


	return native_has_shapeobject(cppHandle);			

	}

	private native boolean native_has_shapeobject(long cppHandle);		
	@Override
	public void delete() {


	native_delete(cppHandle);			

	}

	private native void native_delete(long cppHandle);		





	public void WrapJObjectToCpp(){
	_nxtype = NXType.PTR; 
	// Each call gives this Java object a new native object that starts empty, and only the
	// non-null fields below are set on it.
	cppHandle = init_HyperLink();
	// Enum and string fields go straight to their setters without any wrapping step.
	if(type != null){
		settype(type); 
	} 
	if(link != null){
		setlink(link); 
	} 
	if(email != null){
		// Each nested object is wrapped before its setter runs, because the setter reads its
		// handle, and that handle is 0 for an object built as a value.
		email.WrapJObjectToCpp();
		setemail(email); 
	} 
	if(slide != null){
		slide.WrapJObjectToCpp();
		setslide(slide); 
	} 
	if(custom != null){
		custom.WrapJObjectToCpp();
		setcustom(custom); 
	} 
	if(tooltip != null){
		settooltip(tooltip); 
	} 
	if(opentype != null){
		setopentype(opentype); 
	} 
	if(linkUrl != null){
		linkUrl.WrapJObjectToCpp();
		setlinkUrl(linkUrl); 
	} 
	if(linkStyle != null){
		linkStyle.WrapJObjectToCpp();
		setlinkStyle(linkStyle); 
	} 
	if(anchorPoint != null){
		anchorPoint.WrapJObjectToCpp();
		setanchorPoint(anchorPoint); 
	} 
	if(frame != null){
		frame.WrapJObjectToCpp();
		setframe(frame); 
	} 
	if(shapeObject != null){
		shapeObject.WrapJObjectToCpp();
		setshapeObject(shapeObject); 
	} 
	} 

	public void NXPopulateCPPToJObject(boolean release){
		 // Enum and string fields are read whether or not they are present, whereas each nested
		 // message is fetched only when its has_ method reports it.
		 type = gettype();
		 link = getlink();
	// Nested wrappers are populated with release false, so only this object's native allocation
	// can be deleted by the release step below.
	if(has_email()){ 
		email = getemail(); 
	email.NXPopulateCPPToJObject(false);}
	if(has_slide()){ 
		slide = getslide(); 
	slide.NXPopulateCPPToJObject(false);}
	if(has_custom()){ 
		custom = getcustom(); 
	custom.NXPopulateCPPToJObject(false);}
		 tooltip = gettooltip();
		 opentype = getopentype();
	if(has_linkurl()){ 
		linkUrl = getlinkUrl(); 
	linkUrl.NXPopulateCPPToJObject(false);}
	if(has_linkstyle()){ 
		linkStyle = getlinkStyle(); 
	linkStyle.NXPopulateCPPToJObject(false);}
	if(has_anchorpoint()){ 
		anchorPoint = getanchorPoint(); 
	anchorPoint.NXPopulateCPPToJObject(false);}
	if(has_frame()){ 
		frame = getframe(); 
	frame.NXPopulateCPPToJObject(false);}
	if(has_shapeobject()){ 
		shapeObject = getshapeObject(); 
	shapeObject.NXPopulateCPPToJObject(false);}
	// With release true the native object is deleted through the handle before it is zeroed;
	// afterwards any method that passes cppHandle passes 0.
	if(release)
	delete();
	_nxtype = NXType.VALUE;
	cppHandle = 0;
	}

}
