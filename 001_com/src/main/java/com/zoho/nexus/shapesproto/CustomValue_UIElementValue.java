/*
 * Mirrors a native UI element value through a long handle to a C++ object. The value is a type tag
 * plus up to seven input sub-objects. While the handle is live, each get, set and has method
 * forwards to a native call on it. Object getters return a new wrapper around the returned child
 * pointer, or null when the native side returns 0. WrapJObjectToCpp allocates a fresh native
 * object and pushes the public fields into it, wrapping each non-null child first.
 * NXPopulateCPPToJObject does the reverse: it fills the public fields from native state,
 * optionally deletes the native object and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CustomValue_UIElementValue extends Message {
	/**
	 * Address of the attached native object, or 0 when none is attached, as after the NXType
	 * constructor or NXPopulateCPPToJObject. The constructors and setcppHandle also hand it to
	 * Message, so both copies start out equal.
	 */
	private long cppHandle;//hides from outside
	/**
	 * The shown code only writes this field. It becomes PTR when WrapJObjectToCpp attaches a
	 * native object and VALUE after NXPopulateCPPToJObject moves the data into the public fields.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * These public fields are not synced with the native object on their own. WrapJObjectToCpp
	 * reads them and NXPopulateCPPToJObject writes them.
	 */
	public CustomValue_UIElementValue_UIElementValueType type;
	public ListInput listInput;
	public SliderInput sliderInput;
	public CalendarInput calendarInput;
	public ToggleInput toggleInput;
	public StepperInput stepperInput;
	public RatingInput ratingInput;
	public CalendarRangeInput calendarRangeInput;
	
	//wraps an existing native object
	public CustomValue_UIElementValue(NXDatatype nxDatatype) {
		// Nothing is allocated here. The getters below use this constructor to wrap the pointers
		// that the native calls return.
		this.cppHandle  = nxDatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public CustomValue_UIElementValue(NXType nxType) {
		// Allocates nothing and leaves the handle at 0. The public fields can be filled first and
		// then pushed to a new native object with WrapJObjectToCpp.
		this._nxtype = nxType;
	}
	
	public CustomValue_UIElementValue() {
		// Allocates a new, empty native object and records its handle both here and in Message.
		this.cppHandle = init_CustomValue_UIElementValue();
		super.setcppHandle(cppHandle);
	}
	
    public long getcppHandle(){
    	return cppHandle;
    }
	
	public void setcppHandle(long cppHandle){
		// Message is updated before the local field so that both copies of the handle agree.
		// WrapJObjectToCpp goes through this method.
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_CustomValue_UIElementValue();
	
	public CustomValue_UIElementValue_UIElementValueType gettype(){
		// The native side returns its own enum number, and getEnumFromOrdinal matches it against
		// the values the enum loaded at class init. A number no constant carries yields null.
		int nx_enum_val = native_gettype(cppHandle);
		return CustomValue_UIElementValue_UIElementValueType.getEnumFromOrdinal(nx_enum_val);
	}
	
	private native int native_gettype(long cppHandle);
	
	public ListInput getlistInput(){
		long nativeObj = native_getlistInput(cppHandle);
		// A result of 0 means there is no native object for this field, so null is returned rather
		// than a wrapper around address 0.
		if(nativeObj == 0) return null;
		else {
			// The wrapper refers to the pointer just returned and allocates no native object of
			// its own.
			NXDatatype nxDatatype = new NXDatatype(nativeObj);
			return new ListInput(nxDatatype);
		}
	}
	
	private native long native_getlistInput(long cppHandle);
	
	public SliderInput getsliderInput(){
		long nativeObj = native_getsliderInput(cppHandle);
		if(nativeObj == 0) return null;
		else {
			NXDatatype nxDatatype = new NXDatatype(nativeObj);
			return new SliderInput(nxDatatype);
		}
	}
	
	private native long native_getsliderInput(long cppHandle);
	
	public CalendarInput getcalendarInput(){
		long nativeObj = native_getcalendarInput(cppHandle);
		if(nativeObj == 0) return null;
		else {
			NXDatatype nxDatatype = new NXDatatype(nativeObj);
			return new CalendarInput(nxDatatype);
		}
	}
	
	private native long native_getcalendarInput(long cppHandle);
	
	public ToggleInput gettoggleInput(){
		long nativeObj = native_gettoggleInput(cppHandle);
		if(nativeObj == 0) return null;
		else {
			NXDatatype nxDatatype = new NXDatatype(nativeObj);
			return new ToggleInput(nxDatatype);
		}
	}
	
	private native long native_gettoggleInput(long cppHandle);
	
	public StepperInput getstepperInput(){
		long nativeObj = native_getstepperInput(cppHandle);
		if(nativeObj == 0) return null;
		else {
			NXDatatype nxDatatype = new NXDatatype(nativeObj);
			return new StepperInput(nxDatatype);
		}
	}
	
	private native long native_getstepperInput(long cppHandle);
	
	public RatingInput getratingInput(){
		long nativeObj = native_getratingInput(cppHandle);
		if(nativeObj == 0) return null;
		else {
			NXDatatype nxDatatype = new NXDatatype(nativeObj);
			return new RatingInput(nxDatatype);
		}
	}
	
	private native long native_getratingInput(long cppHandle);
	
	public CalendarRangeInput getcalendarRangeInput(){
		long nativeObj = native_getcalendarRangeInput(cppHandle);
		if(nativeObj == 0) return null;
		else {
			NXDatatype nxDatatype = new NXDatatype(nativeObj);
			return new CalendarRangeInput(nxDatatype);
		}
	}
	
	private native long native_getcalendarRangeInput(long cppHandle);
			
	public void settype(CustomValue_UIElementValue_UIElementValueType __value){
		// Sends ordinal(), the constant's position in declaration order. A null argument throws
		// NullPointerException.
		native_settype(cppHandle, __value.ordinal());
	}
	
	private native void native_settype(long cppHandle, int __enum_value);

	public void setlistInput(ListInput __value){
		// A null argument is sent as handle 0. Otherwise only the child's handle crosses over, so
		// the child needs its own native object first, as WrapJObjectToCpp ensures by wrapping it
		// before this call.
		native_setlistInput(cppHandle, __value ==null ? 0 : __value.getcppHandle());
	}
	
	private native void native_setlistInput(long cppHandle, long __value);

	public void setsliderInput(SliderInput __value){
		native_setsliderInput(cppHandle, __value ==null ? 0 : __value.getcppHandle());
	}
	
	private native void native_setsliderInput(long cppHandle, long __value);

	public void setcalendarInput(CalendarInput __value){
		native_setcalendarInput(cppHandle, __value ==null ? 0 : __value.getcppHandle());
	}
	
	private native void native_setcalendarInput(long cppHandle, long __value);

	public void settoggleInput(ToggleInput __value){
		native_settoggleInput(cppHandle, __value ==null ? 0 : __value.getcppHandle());
	}
	
	private native void native_settoggleInput(long cppHandle, long __value);

	public void setstepperInput(StepperInput __value){
		native_setstepperInput(cppHandle, __value ==null ? 0 : __value.getcppHandle());
	}
	
	private native void native_setstepperInput(long cppHandle, long __value);

	public void setratingInput(RatingInput __value){
		native_setratingInput(cppHandle, __value ==null ? 0 : __value.getcppHandle());
	}
	
	private native void native_setratingInput(long cppHandle, long __value);

	public void setcalendarRangeInput(CalendarRangeInput __value){
		native_setcalendarRangeInput(cppHandle, __value ==null ? 0 : __value.getcppHandle());
	}
	
	private native void native_setcalendarRangeInput(long cppHandle, long __value);

	public void CopyFrom(CustomValue_UIElementValue __value) {
		// Works from the other object's native handle, or 0 for null. Only native state is
		// involved; the public fields of both objects are untouched.
		native_CopyFrom(cppHandle, __value == null ? 0: __value.getcppHandle());
	}
	
	private native void native_CopyFrom(long cppHandle, long __ptrvalue);

	public void Clear() {
		// Acts on the native object only; the public fields keep their values.
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long cppHandle);
	
	public boolean has_type(){
	    // Presence is answered by the native side. NXPopulateCPPToJObject consults only the child
	    // checks, using them to skip absent sub-objects.
	    return native_has_type(cppHandle);
	}
	 private native boolean native_has_type(long cppHandle);
	public boolean has_listinput(){
	    return native_has_listinput(cppHandle);
	}
	 private native boolean native_has_listinput(long cppHandle);
	public boolean has_sliderinput(){
	    return native_has_sliderinput(cppHandle);
	}
	 private native boolean native_has_sliderinput(long cppHandle);
	public boolean has_calendarinput(){
	    return native_has_calendarinput(cppHandle);
	}
	 private native boolean native_has_calendarinput(long cppHandle);
	public boolean has_toggleinput(){
	    return native_has_toggleinput(cppHandle);
	}
	 private native boolean native_has_toggleinput(long cppHandle);
	public boolean has_stepperinput(){
	    return native_has_stepperinput(cppHandle);
	}
	 private native boolean native_has_stepperinput(long cppHandle);
	public boolean has_ratinginput(){
	    return native_has_ratinginput(cppHandle);
	}
	 private native boolean native_has_ratinginput(long cppHandle);
	public boolean has_calendarrangeinput(){
	    return native_has_calendarrangeinput(cppHandle);
	}
	 private native boolean native_has_calendarrangeinput(long cppHandle);

	public void delete(){ 
 		// The handle is passed on but cppHandle is not reset here. NXPopulateCPPToJObject zeroes
 		// it itself after calling this.
 		native_delete(cppHandle); 
 	}
 	private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp() {
    	// Each call starts from a freshly allocated native object, so any object previously
    	// attached to this wrapper is replaced rather than reused.
    	this._nxtype = NXType.PTR;
    	setcppHandle(init_CustomValue_UIElementValue());
    	// The type is sent only when non-null, since settype would throw on null; otherwise it
    	// stays unset natively.
    	if(this.type != null) {
    		settype(this.type);
    	}
    	if(this.listInput != null) {
    		// Each child is wrapped before its setter runs. The setter passes only the child's
    		// handle, which would still be 0 for a child built through its NXType constructor.
    		this.listInput.WrapJObjectToCpp();
    		setlistInput(this.listInput);
    	}
    	if(this.sliderInput != null) {
    		this.sliderInput.WrapJObjectToCpp();
    		setsliderInput(this.sliderInput);
    	}
    	if(this.calendarInput != null) {
    		this.calendarInput.WrapJObjectToCpp();
    		setcalendarInput(this.calendarInput);
    	}
    	if(this.toggleInput != null) {
    		this.toggleInput.WrapJObjectToCpp();
    		settoggleInput(this.toggleInput);
    	}
    	if(this.stepperInput != null) {
    		this.stepperInput.WrapJObjectToCpp();
    		setstepperInput(this.stepperInput);
    	}
    	if(this.ratingInput != null) {
    		this.ratingInput.WrapJObjectToCpp();
    		setratingInput(this.ratingInput);
    	}
    	if(this.calendarRangeInput != null) {
    		this.calendarRangeInput.WrapJObjectToCpp();
    		setcalendarRangeInput(this.calendarRangeInput);
    	}
    }

    public void NXPopulateCPPToJObject(boolean deleteEnabled) {
    	// The type is read even when has_type is false, and getEnumFromOrdinal can turn the native
    	// number into null.
    	this.type = gettype();
    	// Children are read only when present. An absent one leaves its field holding whatever it
    	// held before.
    	if(has_listinput()) {
    		this.listInput = getlistInput();
    		// Children are populated with false, so their native objects are not deleted here.
    		// Only this object's delete depends on deleteEnabled.
    		this.listInput.NXPopulateCPPToJObject(false);
    	}
    	if(has_sliderinput()) {
    		this.sliderInput = getsliderInput();
    		this.sliderInput.NXPopulateCPPToJObject(false);
    	}
    	if(has_calendarinput()) {
    		this.calendarInput = getcalendarInput();
    		this.calendarInput.NXPopulateCPPToJObject(false);
    	}
    	if(has_toggleinput()) {
    		this.toggleInput = gettoggleInput();
    		this.toggleInput.NXPopulateCPPToJObject(false);
    	}
    	if(has_stepperinput()) {
    		this.stepperInput = getstepperInput();
    		this.stepperInput.NXPopulateCPPToJObject(false);
    	}
    	if(has_ratinginput()) {
    		this.ratingInput = getratingInput();
    		this.ratingInput.NXPopulateCPPToJObject(false);
    	}
    	if(has_calendarrangeinput()) {
    		this.calendarRangeInput = getcalendarRangeInput();
    		this.calendarRangeInput.NXPopulateCPPToJObject(false);
    	}
    	// delete needs the live handle, so it runs before the handle is zeroed. The handle is
    	// zeroed either way, so with false the native object stays alive while this wrapper no
    	// longer refers to it.
    	if(deleteEnabled) delete();
    	this._nxtype = NXType.VALUE;
    	this.cppHandle = 0;
    }
    
}
