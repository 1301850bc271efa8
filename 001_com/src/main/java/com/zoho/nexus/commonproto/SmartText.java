/*
 * Wraps a native message that has a type, an order and four nested sub-messages, reached through a
 * long handle. An instance works in one of two modes. In PTR mode, getters and setters read and
 * write the native object through cppHandle. In VALUE mode, the public fields hold the data and
 * cppHandle is 0. WrapJObjectToCpp builds a fresh native object from the fields, wrapping nested
 * messages first. NXPopulateCPPToJObject copies native state back into the fields, may delete the
 * native object, and then detaches.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SmartText extends Message{

/**
 * Address of the native object, or 0 once NXPopulateCPPToJObject has detached this instance; the
 * constructors and setcppHandle keep it equal to the superclass copy.
 */
private long cppHandle;
/**
 * The public fields are only the Java-side copy: WrapJObjectToCpp reads them and
 * NXPopulateCPPToJObject fills them, while the ordinary getters and setters never touch them.
 */
public SmartText_SmartTextType type;
public SmartText_OrderMethodology orderBy;
public SmartText_NumericSmartText numeric;
public SmartText_ContentSmartText content;
public SmartText_AlphabeticSmartText alphabetic;
public DateTimeModifierValue datetime;


	/**
	 * Marks whether the instance is backed by a native object (PTR) or holds its data in the
	 * public fields (VALUE).
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts the handle held by ref without allocating, so this object and ref point at the same
	 * native object.
	 */
	public SmartText(NXDatatype ref)
	{
		cppHandle = ref.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Allocates nothing and leaves cppHandle at 0, so the caller fills the public fields and calls
	 * WrapJObjectToCpp before using any getter or setter.
	 */
	public SmartText(NXType v)
	{
		_nxtype 		= 	v;
	}

	
	public SmartText()
	{
		cppHandle = init_SmartText();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

		/**
		 * Updates both copies of the handle so this class and its superclass hold the same value.
		 */
		public void setcppHandle(long handle)
	{
		super.setcppHandle(handle);
		this.cppHandle = handle;
	}
	private native long init_SmartText();

	public SmartText_SmartTextType gettype(){
		// Native code returns the enum's native code, which getEnumFromOrdinal maps back to a
		// constant; a code matching no constant yields null.
		return SmartText_SmartTextType.getEnumFromOrdinal(native_gettype(cppHandle));

		}
	private native int native_gettype(long parenthandle);

	public SmartText_OrderMethodology getorderBy(){
		return SmartText_OrderMethodology.getEnumFromOrdinal(native_getorderBy(cppHandle));

		}
	private native int native_getorderBy(long parenthandle);

	public SmartText_NumericSmartText getnumeric(){
		// A 0 handle means no child and yields null; otherwise each call builds a new Java wrapper
		// pointing at the same native child.
		long chandle = native_getnumeric(cppHandle);
		if(chandle == 0)
		return null;
	
	NXDatatype tmpjobject = new NXDatatype(chandle);
	SmartText_NumericSmartText cobj = new SmartText_NumericSmartText(tmpjobject);
	return cobj;
		}
	private native long native_getnumeric(long parenthandle);

	public SmartText_ContentSmartText getcontent(){
		long chandle = native_getcontent(cppHandle);
		if(chandle == 0)
		return null;
	
	NXDatatype tmpjobject = new NXDatatype(chandle);
	SmartText_ContentSmartText cobj = new SmartText_ContentSmartText(tmpjobject);
	return cobj;
		}
	private native long native_getcontent(long parenthandle);

	public SmartText_AlphabeticSmartText getalphabetic(){
		long chandle = native_getalphabetic(cppHandle);
		if(chandle == 0)
		return null;
	
	NXDatatype tmpjobject = new NXDatatype(chandle);
	SmartText_AlphabeticSmartText cobj = new SmartText_AlphabeticSmartText(tmpjobject);
	return cobj;
		}
	private native long native_getalphabetic(long parenthandle);

	public DateTimeModifierValue getdatetime(){
		long chandle = native_getdatetime(cppHandle);
		if(chandle == 0)
		return null;
	
	NXDatatype tmpjobject = new NXDatatype(chandle);
	DateTimeModifierValue cobj = new DateTimeModifierValue(tmpjobject);
	return cobj;
		}
	private native long native_getdatetime(long parenthandle);

	public void settype(SmartText_SmartTextType refval){
		// A null refval throws NullPointerException before any native call is made.
		native_settype(cppHandle, refval.ordinal());

		}
	private native void native_settype(long parenthandle, int refval);

	public void setorderBy(SmartText_OrderMethodology refval){
		native_setorderBy(cppHandle, refval.ordinal());

		}
	private native void native_setorderBy(long parenthandle, int refval);

	public void setnumeric(SmartText_NumericSmartText value){
		// A null value reaches native code as handle 0.
		long valuehandle = 0 ;
		if(value != null)
		valuehandle = value.getcppHandle();
		native_setnumeric(cppHandle, valuehandle );

		}
	private native void native_setnumeric(long parenthandle, long value);

	public void setcontent(SmartText_ContentSmartText value){
		long valuehandle = 0 ;
		if(value != null)
		valuehandle = value.getcppHandle();
		native_setcontent(cppHandle, valuehandle );

		}
	private native void native_setcontent(long parenthandle, long value);

	public void setalphabetic(SmartText_AlphabeticSmartText value){
		long valuehandle = 0 ;
		if(value != null)
		valuehandle = value.getcppHandle();
		native_setalphabetic(cppHandle, valuehandle );

		}
	private native void native_setalphabetic(long parenthandle, long value);

	public void setdatetime(DateTimeModifierValue value){
		long valuehandle = 0 ;
		if(value != null)
		valuehandle = value.getcppHandle();
		native_setdatetime(cppHandle, valuehandle );

		}
	private native void native_setdatetime(long parenthandle, long value);

	public void CopyFrom(SmartText value){
		// A null source is passed to native code as handle 0.
		long valuehandle = 0 ;
		if(value != null)
		valuehandle = value.getcppHandle();
		native_CopyFrom(cppHandle, valuehandle );

		}
	private native void native_CopyFrom(long parenthandle, long value);

	public void Clear(){
		native_Clear(cppHandle);

		}
	private native void native_Clear(long parenthandle);

	public boolean has_type(){
		return native_has_type(cppHandle);

		}
	private native boolean native_has_type(long parenthandle);

	public boolean has_orderby(){
		return native_has_orderby(cppHandle);

		}
	private native boolean native_has_orderby(long parenthandle);

	public boolean has_numeric(){
		return native_has_numeric(cppHandle);

		}
	private native boolean native_has_numeric(long parenthandle);

	public boolean has_content(){
		return native_has_content(cppHandle);

		}
	private native boolean native_has_content(long parenthandle);

	public boolean has_alphabetic(){
		return native_has_alphabetic(cppHandle);

		}
	private native boolean native_has_alphabetic(long parenthandle);

	public boolean has_datetime(){
		return native_has_datetime(cppHandle);

		}
	private native boolean native_has_datetime(long parenthandle);

	
	/**
	 * Passes the handle to native_delete without clearing cppHandle; NXPopulateCPPToJObject resets
	 * it to 0 after calling this.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void  native_delete(long handle);

	/**
	 * Allocates a new native object into cppHandle, then pushes in every non-null field, so null
	 * fields stay unset on the native side.
	 */
	public  void WrapJObjectToCpp()
	{
			_nxtype 		= 	NXType.PTR;
			cppHandle = init_SmartText();	




		if(this.type != null){ 
		settype(this.type );}
 
		if(this.orderBy != null){ 
		setorderBy(this.orderBy );}
 
		// The child must be wrapped before the setter runs, because setnumeric reads its
		// cppHandle, which is 0 while the child holds only Java data.
		if(this.numeric != null){ 
		numeric.WrapJObjectToCpp();
		setnumeric(this.numeric );}
 
		if(this.content != null){ 
		content.WrapJObjectToCpp();
		setcontent(this.content );}
 
		if(this.alphabetic != null){ 
		alphabetic.WrapJObjectToCpp();
		setalphabetic(this.alphabetic );}
 
		if(this.datetime != null){ 
		datetime.WrapJObjectToCpp();
		setdatetime(this.datetime );}
 
	
	}

	public  void NXPopulateCPPToJObject(boolean deleteHandle)
	{

		// type and orderBy are copied with no has_ check, while nested messages are read only when
		// present.
		this.type = gettype();
 
		this.orderBy = getorderBy();
 
		// Each present child is populated with false, so its native object is not deleted on its
		// own, but its Java copy still ends with handle 0.
		if(this.has_numeric()){
		this.numeric = getnumeric();
		this.numeric.NXPopulateCPPToJObject(false);}
 
		if(this.has_content()){
		this.content = getcontent();
		this.content.NXPopulateCPPToJObject(false);}
 
		if(this.has_alphabetic()){
		this.alphabetic = getalphabetic();
		this.alphabetic.NXPopulateCPPToJObject(false);}
 
		if(this.has_datetime()){
		this.datetime = getdatetime();
		this.datetime.NXPopulateCPPToJObject(false);}
 
	
		// Delete comes before zeroing cppHandle because delete needs the handle; afterwards the
		// instance holds Java data only.
		if(deleteHandle)
		{
			delete();
		}
			_nxtype = 	NXType.VALUE;
		cppHandle = 0;	
	}
}
