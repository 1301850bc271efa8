/*
 * Mirrors native chart data-label settings through a long handle to a C++ object: a position,
 * seven boolean flags and four nested objects. While a native object is attached, accessors
 * forward to native calls on the handle. Object getters return null for pointer 0 and otherwise a
 * wrapper around the returned pointer. WrapJObjectToCpp allocates a native object and pushes the
 * public fields into it, wrapping nested objects first. NXPopulateCPPToJObject reads everything
 * back into the public fields and detaches. Both directions call the same pair of methods on the
 * nested objects.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ChartField_DataLabelPosition;
import com.zoho.nexus.commonproto.NumberFormat;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataLabelDetails extends Message {
	/**
	 * Address of the attached native object, or 0 when none is attached. The constructors also
	 * pass it to Message.
	 */
	private long cppHandle;//hides from outside
	/**
	 * The shown code only writes this field: PTR after WrapJObjectToCpp, VALUE after
	 * NXPopulateCPPToJObject.
	 */
	private NXType _nxtype = NXType.PTR;
	public ChartField_DataLabelPosition pos;
	/**
	 * These primitive flags default to false and WrapJObjectToCpp always sends them, so a flag
	 * never assigned in Java still goes over as false.
	 */
	public boolean bubbleSize;
	public boolean categoryName;
	public boolean legendKey;
	public boolean value;
	public boolean percent;
	public boolean seriesName;
	public boolean leaderLine;
	/**
	 * Object fields stay null unless assigned, or unless NXPopulateCPPToJObject fills them from a
	 * present native child.
	 */
	public DataLabelDetails_Separator sep;
	public TextBody textBody;
	public Properties props;
	public NumberFormat numberFormat;
	
	//wraps an existing native object
	public DataLabelDetails(NXDatatype nxDatatype) {
		// Adopts the given pointer without allocating. The getters below use this constructor to
		// wrap pointers returned by native calls.
		this.cppHandle  = nxDatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public DataLabelDetails(NXType nxType) {
		// Leaves the handle at 0 and allocates nothing. Fill the public fields, then call
		// WrapJObjectToCpp.
		this._nxtype = nxType;
	}
	
	public DataLabelDetails() {
		// Allocates an empty native object and stores its handle both here and in Message.
		this.cppHandle = init_DataLabelDetails();
		super.setcppHandle(cppHandle);
	}
	
    public long getcppHandle(){
    	return cppHandle;
    }
	
	public void setcppHandle(long cppHandle){
		// Message is updated before the local copy so that the two handles agree.
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_DataLabelDetails();
	
	public ChartField_DataLabelPosition getpos(){
		// The native enum number is mapped back through getEnumFromOrdinal. A number that no
		// constant carries yields null.
		int nx_enum_val = native_getpos(cppHandle);
		return ChartField_DataLabelPosition.getEnumFromOrdinal(nx_enum_val);
	}
	
	private native int native_getpos(long cppHandle);
	
	public boolean getbubbleSize(){
		// Returns the native flag directly; these flags have no null state on the Java side.
		return native_getbubbleSize(cppHandle);
	}
	
	private native boolean native_getbubbleSize(long cppHandle);
	
	public boolean getcategoryName(){
		return native_getcategoryName(cppHandle);
	}
	
	private native boolean native_getcategoryName(long cppHandle);
	
	public boolean getlegendKey(){
		return native_getlegendKey(cppHandle);
	}
	
	private native boolean native_getlegendKey(long cppHandle);
	
	public boolean getvalue(){
		return native_getvalue(cppHandle);
	}
	
	private native boolean native_getvalue(long cppHandle);
	
	public boolean getpercent(){
		return native_getpercent(cppHandle);
	}
	
	private native boolean native_getpercent(long cppHandle);
	
	public boolean getseriesName(){
		return native_getseriesName(cppHandle);
	}
	
	private native boolean native_getseriesName(long cppHandle);
	
	public boolean getleaderLine(){
		return native_getleaderLine(cppHandle);
	}
	
	private native boolean native_getleaderLine(long cppHandle);
	
	public DataLabelDetails_Separator getsep(){
		long nativeObj = native_getsep(cppHandle);
		// Pointer 0 means there is no separator object, so the getter returns null instead of a
		// wrapper around address 0.
		if(nativeObj == 0) return null;
		else {
			NXDatatype nxDatatype = new NXDatatype(nativeObj);
			return new DataLabelDetails_Separator(nxDatatype);
		}
	}
	
	private native long native_getsep(long cppHandle);
	
	public TextBody gettextBody(){
		long nativeObj = native_gettextBody(cppHandle);
		if(nativeObj == 0) return null;
		else {
			NXDatatype nxDatatype = new NXDatatype(nativeObj);
			return new TextBody(nxDatatype);
		}
	}
	
	private native long native_gettextBody(long cppHandle);
	
	public Properties getprops(){
		long nativeObj = native_getprops(cppHandle);
		if(nativeObj == 0) return null;
		else {
			NXDatatype nxDatatype = new NXDatatype(nativeObj);
			return new Properties(nxDatatype);
		}
	}
	
	private native long native_getprops(long cppHandle);
	
	public NumberFormat getnumberFormat(){
		long nativeObj = native_getnumberFormat(cppHandle);
		if(nativeObj == 0) return null;
		else {
			NXDatatype nxDatatype = new NXDatatype(nativeObj);
			return new NumberFormat(nxDatatype);
		}
	}
	
	private native long native_getnumberFormat(long cppHandle);
			
	/**
	 * Sends getOrdinal(), the constant's native value. A null argument throws NullPointerException.
	 */
	public void setpos(ChartField_DataLabelPosition __value){
		native_setpos(cppHandle, __value.getOrdinal());
	}
	
	private native void native_setpos(long cppHandle, int __enum_value);

	public void setbubbleSize(boolean __value){
		native_setbubbleSize(cppHandle, __value);
	}
	
	private native void native_setbubbleSize(long cppHandle, boolean __value);

	public void setcategoryName(boolean __value){
		native_setcategoryName(cppHandle, __value);
	}
	
	private native void native_setcategoryName(long cppHandle, boolean __value);

	public void setlegendKey(boolean __value){
		native_setlegendKey(cppHandle, __value);
	}
	
	private native void native_setlegendKey(long cppHandle, boolean __value);

	public void setvalue(boolean __value){
		native_setvalue(cppHandle, __value);
	}
	
	private native void native_setvalue(long cppHandle, boolean __value);

	public void setpercent(boolean __value){
		native_setpercent(cppHandle, __value);
	}
	
	private native void native_setpercent(long cppHandle, boolean __value);

	public void setseriesName(boolean __value){
		native_setseriesName(cppHandle, __value);
	}
	
	private native void native_setseriesName(long cppHandle, boolean __value);

	public void setleaderLine(boolean __value){
		native_setleaderLine(cppHandle, __value);
	}
	
	private native void native_setleaderLine(long cppHandle, boolean __value);

	public void setsep(DataLabelDetails_Separator __value){
		// Null is sent as handle 0. Otherwise only the separator's handle is passed, so it needs a
		// native object of its own first.
		native_setsep(cppHandle, __value ==null ? 0 : __value.getcppHandle());
	}
	
	private native void native_setsep(long cppHandle, long __value);

	public void settextBody(TextBody __value){
		native_settextBody(cppHandle, __value ==null ? 0 : __value.getcppHandle());
	}
	
	private native void native_settextBody(long cppHandle, long __value);

	public void setprops(Properties __value){
		native_setprops(cppHandle, __value ==null ? 0 : __value.getcppHandle());
	}
	
	private native void native_setprops(long cppHandle, long __value);

	public void setnumberFormat(NumberFormat __value){
		native_setnumberFormat(cppHandle, __value ==null ? 0 : __value.getcppHandle());
	}
	
	private native void native_setnumberFormat(long cppHandle, long __value);

	public void CopyFrom(DataLabelDetails __value) {
		// Copies native-to-native from the other object's handle, or from 0 for null. The public
		// fields of neither object change.
		native_CopyFrom(cppHandle, __value == null ? 0: __value.getcppHandle());
	}
	
	private native void native_CopyFrom(long cppHandle, long __ptrvalue);

	public void Clear() {
		// Resets native state only; the public fields keep their values.
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long cppHandle);
	
	public boolean has_pos(){
	    // Presence is answered natively. NXPopulateCPPToJObject checks it only for the four object
	    // fields, not for pos or the flags.
	    return native_has_pos(cppHandle);
	}
	 private native boolean native_has_pos(long cppHandle);
	public boolean has_bubblesize(){
	    return native_has_bubblesize(cppHandle);
	}
	 private native boolean native_has_bubblesize(long cppHandle);
	public boolean has_categoryname(){
	    return native_has_categoryname(cppHandle);
	}
	 private native boolean native_has_categoryname(long cppHandle);
	public boolean has_legendkey(){
	    return native_has_legendkey(cppHandle);
	}
	 private native boolean native_has_legendkey(long cppHandle);
	public boolean has_value(){
	    return native_has_value(cppHandle);
	}
	 private native boolean native_has_value(long cppHandle);
	public boolean has_percent(){
	    return native_has_percent(cppHandle);
	}
	 private native boolean native_has_percent(long cppHandle);
	public boolean has_seriesname(){
	    return native_has_seriesname(cppHandle);
	}
	 private native boolean native_has_seriesname(long cppHandle);
	public boolean has_leaderline(){
	    return native_has_leaderline(cppHandle);
	}
	 private native boolean native_has_leaderline(long cppHandle);
	public boolean has_sep(){
	    return native_has_sep(cppHandle);
	}
	 private native boolean native_has_sep(long cppHandle);
	public boolean has_textbody(){
	    return native_has_textbody(cppHandle);
	}
	 private native boolean native_has_textbody(long cppHandle);
	public boolean has_props(){
	    return native_has_props(cppHandle);
	}
	 private native boolean native_has_props(long cppHandle);
	public boolean has_numberformat(){
	    return native_has_numberformat(cppHandle);
	}
	 private native boolean native_has_numberformat(long cppHandle);

	public void delete(){ 
 		// cppHandle is left as it is here. NXPopulateCPPToJObject zeroes it after calling this.
 		native_delete(cppHandle); 
 	}
 	private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp() {
    	this._nxtype = NXType.PTR;
    	// The new handle is assigned directly instead of through setcppHandle, so Message keeps
    	// the handle it held before. A fresh native object is made on every call.
    	this.cppHandle = init_DataLabelDetails();
    	// pos is skipped when null, since setpos would throw on it.
    	if(this.pos != null) {
    		setpos(this.pos);
    	}
    	// The seven flags are sent unconditionally because a boolean cannot be null.
    	setbubbleSize(this.bubbleSize);
    	setcategoryName(this.categoryName);
    	setlegendKey(this.legendKey);
    	setvalue(this.value);
    	setpercent(this.percent);
    	setseriesName(this.seriesName);
    	setleaderLine(this.leaderLine);
    	if(this.sep != null) {
    		// The separator is wrapped before the setter so it has a nonzero handle to pass. A
    		// separator built through its NXType constructor would otherwise send 0.
    		this.sep.WrapJObjectToCpp();
    		setsep(this.sep);
    	}
    	if(this.textBody != null) {
    		this.textBody.WrapJObjectToCpp();
    		settextBody(this.textBody);
    	}
    	if(this.props != null) {
    		this.props.WrapJObjectToCpp();
    		setprops(this.props);
    	}
    	if(this.numberFormat != null) {
    		this.numberFormat.WrapJObjectToCpp();
    		setnumberFormat(this.numberFormat);
    	}
    }

    public void NXPopulateCPPToJObject(boolean deleteEnabled) {
    	// pos and the flags are read whether or not the native side marks them present. pos can
    	// come back null from getEnumFromOrdinal.
    	this.pos = getpos();
    	this.bubbleSize = getbubbleSize();
    	this.categoryName = getcategoryName();
    	this.legendKey = getlegendKey();
    	this.value = getvalue();
    	this.percent = getpercent();
    	this.seriesName = getseriesName();
    	this.leaderLine = getleaderLine();
    	// Nested objects are read only when present. An absent one leaves its field unchanged.
    	if(has_sep()) {
    		this.sep = getsep();
    		// Passing false keeps the nested native object; only this object's own delete depends
    		// on deleteEnabled.
    		this.sep.NXPopulateCPPToJObject(false);
    	}
    	if(has_textbody()) {
    		this.textBody = gettextBody();
    		this.textBody.NXPopulateCPPToJObject(false);
    	}
    	if(has_props()) {
    		this.props = getprops();
    		this.props.NXPopulateCPPToJObject(false);
    	}
    	if(has_numberformat()) {
    		this.numberFormat = getnumberFormat();
    		this.numberFormat.NXPopulateCPPToJObject(false);
    	}
    	// delete must run while the handle is still set. The handle is cleared afterwards in both
    	// cases, so with false the native object outlives this detached wrapper.
    	if(deleteEnabled) delete();
    	this._nxtype = NXType.VALUE;
    	this.cppHandle = 0;
    }
    
}
