/*
 * Wraps a native record that holds one value in many forms: an enum valueType, five primitives,
 * two strings and six nested messages, behind a long handle passed to every native accessor.
 * Primitives and strings cross as themselves, the enum crosses as its ordinal, and each nested
 * message crosses as its own handle, with 0 standing for none in both directions. WrapJObjectToCpp
 * creates a new native record, wraps each non-null child and links it. NXPopulateCPPToJObject
 * reads everything back, recursing into children the native side reports present, then optionally
 * deletes the record and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Value extends Message{
// field declarations
public double doubleValue;
public Contact contact;
public Email email;
public NumberField numberField;
public String stringValue;
public long longValue;
public float floatValue;
public String customValueId;
public int integerValue;
public DateTimeModifierValue datetime;
public UserField person;
public boolean booleanValue;
/**
 * Sent to native code as its ordinal; WrapJObjectToCpp skips it when null.
 */
public CommonField_ValueType valueType;
public Value_ValueMeta meta;
private long cppHandle;
/**
 * PTR while the object is bound to a native handle; NXPopulateCPPToJObject sets VALUE when it
 * detaches the object.
 */
private NXType _nxtype = NXType.PTR;
/**
 * Adopts the handle of an existing native object, so both wrappers see the same record.
 */
public Value(NXDatatype obj)
{
	cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
}

/**
 * Sets only the type; cppHandle stays 0 until a handle is assigned.
 */
public Value(NXType type)
{
    _nxtype = type;
}

public Value()
{
    cppHandle = init_Value();
    super.setcppHandle(cppHandle);
}

public long getcppHandle() {
        return cppHandle;
}

/**
 * Updates the superclass copy and this class's copy of the handle together so they stay equal.
 */
public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        this.cppHandle = handle;
}

private native long init_Value();
public CommonField_ValueType getvalueType(){
    // The native int is turned back into the enum by CommonField_ValueType.getEnumFromOrdinal,
    // mirroring setvalueType, which sends ordinal().
    return com.zoho.nexus.commonproto.CommonField_ValueType.getEnumFromOrdinal(native_getvalueType(cppHandle));
}
private native int native_getvalueType(long ptr);

public boolean getbooleanValue(){
    return native_getbooleanValue(cppHandle);
}
private native boolean native_getbooleanValue(long ptr);

public String getstringValue(){
    return native_getstringValue(cppHandle);
}
private native String native_getstringValue(long ptr);

public float getfloatValue(){
    return native_getfloatValue(cppHandle);
}
private native float native_getfloatValue(long ptr);

public double getdoubleValue(){
    return native_getdoubleValue(cppHandle);
}
private native double native_getdoubleValue(long ptr);

public int getintegerValue(){
    return native_getintegerValue(cppHandle);
}
private native int native_getintegerValue(long ptr);

public long getlongValue(){
    return native_getlongValue(cppHandle);
}
private native long native_getlongValue(long ptr);

public UserField getperson(){
    // A returned handle of 0 maps to null; any other handle is wrapped in a new UserField. The
    // datetime, email, contact, meta and numberField getters below follow the same rule.
    long ret = native_getperson(cppHandle);
    if(ret == 0)
        return null;
        NXDatatype obj = new NXDatatype(ret);
        return(new UserField(obj));
}
private native long native_getperson(long ptr);

public DateTimeModifierValue getdatetime(){
    long ret = native_getdatetime(cppHandle);
    if(ret == 0)
        return null;
        NXDatatype obj = new NXDatatype(ret);
        return(new DateTimeModifierValue(obj));
}
private native long native_getdatetime(long ptr);

public Email getemail(){
    long ret = native_getemail(cppHandle);
    if(ret == 0)
        return null;
        NXDatatype obj = new NXDatatype(ret);
        return(new Email(obj));
}
private native long native_getemail(long ptr);

public Contact getcontact(){
    long ret = native_getcontact(cppHandle);
    if(ret == 0)
        return null;
        NXDatatype obj = new NXDatatype(ret);
        return(new Contact(obj));
}
private native long native_getcontact(long ptr);

public Value_ValueMeta getmeta(){
    long ret = native_getmeta(cppHandle);
    if(ret == 0)
        return null;
        NXDatatype obj = new NXDatatype(ret);
        return(new Value_ValueMeta(obj));
}
private native long native_getmeta(long ptr);

public String getcustomValueId(){
    return native_getcustomValueId(cppHandle);
}
private native String native_getcustomValueId(long ptr);

public NumberField getnumberField(){
    long ret = native_getnumberField(cppHandle);
    if(ret == 0)
        return null;
        NXDatatype obj = new NXDatatype(ret);
        return(new NumberField(obj));
}
private native long native_getnumberField(long ptr);

public void setvalueType(CommonField_ValueType val){
    // Sends the enum's position in declaration order, so the first constant goes across as 0; a
    // null val would throw at ordinal(), and WrapJObjectToCpp checks for null before calling this.
    native_setvalueType(cppHandle, val.ordinal());
}
private native void native_setvalueType(long ptr, int val);

public void setbooleanValue(boolean val){
    native_setbooleanValue(cppHandle, val);
}
private native void native_setbooleanValue(long ptr, boolean val);

public void setstringValue(String val){
    native_setstringValue(cppHandle, val);
}
private native void native_setstringValue(long ptr, String val);

public void setfloatValue(float val){
    native_setfloatValue(cppHandle, val);
}
private native void native_setfloatValue(long ptr, float val);

public void setdoubleValue(double val){
    native_setdoubleValue(cppHandle, val);
}
private native void native_setdoubleValue(long ptr, double val);

public void setintegerValue(int val){
    native_setintegerValue(cppHandle, val);
}
private native void native_setintegerValue(long ptr, int val);

public void setlongValue(long val){
    native_setlongValue(cppHandle, val);
}
private native void native_setlongValue(long ptr, long val);

public void setperson(UserField val){
    // A null argument is sent as handle 0; the other message setters below do the same.
    long val_cppHandle = 0;
    if(val !=  null)
    {
        val_cppHandle = val.getcppHandle();
    }
    native_setperson(cppHandle, val_cppHandle);
}
private native void native_setperson(long ptr, long val_cppHandle);

public void setdatetime(DateTimeModifierValue val){
    long val_cppHandle = 0;
    if(val !=  null)
    {
        val_cppHandle = val.getcppHandle();
    }
    native_setdatetime(cppHandle, val_cppHandle);
}
private native void native_setdatetime(long ptr, long val_cppHandle);

public void setemail(Email val){
    long val_cppHandle = 0;
    if(val !=  null)
    {
        val_cppHandle = val.getcppHandle();
    }
    native_setemail(cppHandle, val_cppHandle);
}
private native void native_setemail(long ptr, long val_cppHandle);

public void setcontact(Contact val){
    long val_cppHandle = 0;
    if(val !=  null)
    {
        val_cppHandle = val.getcppHandle();
    }
    native_setcontact(cppHandle, val_cppHandle);
}
private native void native_setcontact(long ptr, long val_cppHandle);

public void setmeta(Value_ValueMeta val){
    long val_cppHandle = 0;
    if(val !=  null)
    {
        val_cppHandle = val.getcppHandle();
    }
    native_setmeta(cppHandle, val_cppHandle);
}
private native void native_setmeta(long ptr, long val_cppHandle);

public void setcustomValueId(String val){
    native_setcustomValueId(cppHandle, val);
}
private native void native_setcustomValueId(long ptr, String val);

public void setnumberField(NumberField val){
    long val_cppHandle = 0;
    if(val !=  null)
    {
        val_cppHandle = val.getcppHandle();
    }
    native_setnumberField(cppHandle, val_cppHandle);
}
private native void native_setnumberField(long ptr, long val_cppHandle);

public void CopyFrom(Value from)
{
	// A null source is sent as handle 0.
	long from_cppPtr = 0;
	if(from != null)
	{
		from_cppPtr = from.getcppHandle();
	}
	native_CopyFrom(cppHandle , from_cppPtr);
}
private native void native_CopyFrom(long ptr, long from_cppPtr);

public void Clear()
{
	native_Clear(cppHandle );
}
private native void native_Clear(long ptr);

public boolean has_valuetype(){
    return native_has_valuetype(cppHandle);
}
private native boolean native_has_valuetype(long ptr);

public boolean has_booleanvalue(){
    return native_has_booleanvalue(cppHandle);
}
private native boolean native_has_booleanvalue(long ptr);

public boolean has_stringvalue(){
    return native_has_stringvalue(cppHandle);
}
private native boolean native_has_stringvalue(long ptr);

public boolean has_floatvalue(){
    return native_has_floatvalue(cppHandle);
}
private native boolean native_has_floatvalue(long ptr);

public boolean has_doublevalue(){
    return native_has_doublevalue(cppHandle);
}
private native boolean native_has_doublevalue(long ptr);

public boolean has_integervalue(){
    return native_has_integervalue(cppHandle);
}
private native boolean native_has_integervalue(long ptr);

public boolean has_longvalue(){
    return native_has_longvalue(cppHandle);
}
private native boolean native_has_longvalue(long ptr);

/**
 * The message-field presence checks like this one decide which children NXPopulateCPPToJObject
 * reads.
 */
public boolean has_person(){
    return native_has_person(cppHandle);
}
private native boolean native_has_person(long ptr);

public boolean has_datetime(){
    return native_has_datetime(cppHandle);
}
private native boolean native_has_datetime(long ptr);

public boolean has_email(){
    return native_has_email(cppHandle);
}
private native boolean native_has_email(long ptr);

public boolean has_contact(){
    return native_has_contact(cppHandle);
}
private native boolean native_has_contact(long ptr);

public boolean has_meta(){
    return native_has_meta(cppHandle);
}
private native boolean native_has_meta(long ptr);

public boolean has_customvalueid(){
    return native_has_customvalueid(cppHandle);
}
private native boolean native_has_customvalueid(long ptr);

public boolean has_numberfield(){
    return native_has_numberfield(cppHandle);
}
private native boolean native_has_numberfield(long ptr);

public  void delete(){
    native_delete(cppHandle);
}
private native void native_delete(long ptr);

public void WrapJObjectToCpp(){
    this._nxtype = NXType.PTR;
    // The handle is set before any setter runs, because each setter sends cppHandle.
    this.cppHandle = init_Value();

    if(this.valueType != null) {
        this.setvalueType(this.valueType);
    }
    // Primitive fields can't be null, so they are always written, defaults included; with
    // stringValue "abc", integerValue 7 and nothing else set, this sends false, "abc", 0.0f, 0.0,
    // 7 and 0L, and skips all six messages.
    this.setbooleanValue(this.booleanValue);

    if(this.stringValue != null) {
        this.setstringValue(this.stringValue);
    }
    this.setfloatValue(this.floatValue);

    this.setdoubleValue(this.doubleValue);

    this.setintegerValue(this.integerValue);

    this.setlongValue(this.longValue);

    if(this.person != null) {
        // Each child is wrapped before its setter so the setter sends the child's fresh handle.
        this.person.WrapJObjectToCpp();
        this.setperson(this.person);
    }
    if(this.datetime != null) {
        this.datetime.WrapJObjectToCpp();
        this.setdatetime(this.datetime);
    }
    if(this.email != null) {
        this.email.WrapJObjectToCpp();
        this.setemail(this.email);
    }
    if(this.contact != null) {
        this.contact.WrapJObjectToCpp();
        this.setcontact(this.contact);
    }
    if(this.meta != null) {
        this.meta.WrapJObjectToCpp();
        this.setmeta(this.meta);
    }
    // Strings, like messages, are sent only when non-null.
    if(this.customValueId != null) {
        this.setcustomValueId(this.customValueId);
    }
    if(this.numberField != null) {
        this.numberField.WrapJObjectToCpp();
        this.setnumberField(this.numberField);
    }

}

public void NXPopulateCPPToJObject(boolean isDelete){
    // valueType, the primitives and both strings are read without a has_ check, so they always
    // take the native getter's result.
    this.valueType = this.getvalueType();
    this.booleanValue = this.getbooleanValue();
    this.stringValue = this.getstringValue();
    this.floatValue = this.getfloatValue();
    this.doubleValue = this.getdoubleValue();
    this.integerValue = this.getintegerValue();
    this.longValue = this.getlongValue();
    // Each message field is read only when its has_ check is true; otherwise the Java field keeps
    // its earlier value rather than being set to null.
    if(this.has_person()) {
        this.person = this.getperson();
        // Passing false stops each child from deleting itself; only this object's delete below
        // runs, when isDelete is true.
        this.person.NXPopulateCPPToJObject(false);
    }
    if(this.has_datetime()) {
        this.datetime = this.getdatetime();
        this.datetime.NXPopulateCPPToJObject(false);
    }
    if(this.has_email()) {
        this.email = this.getemail();
        this.email.NXPopulateCPPToJObject(false);
    }
    if(this.has_contact()) {
        this.contact = this.getcontact();
        this.contact.NXPopulateCPPToJObject(false);
    }
    if(this.has_meta()) {
        this.meta = this.getmeta();
        this.meta.NXPopulateCPPToJObject(false);
    }
    // Read without consulting has_customvalueid, like stringValue above.
    this.customValueId = this.getcustomValueId();
    if(this.has_numberfield()) {
        this.numberField = this.getnumberField();
        this.numberField.NXPopulateCPPToJObject(false);
    }

    // Delete comes only after every read, since all the getters above need the live handle.
    if (isDelete) {
        this.delete();
    }
    // With the handle now 0, a later WrapJObjectToCpp allocates a fresh native record from the
    // Java fields.
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;

}
}
