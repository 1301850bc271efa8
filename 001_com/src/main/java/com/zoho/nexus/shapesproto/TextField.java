/*
 * Wraps a native text-field message in a Java object that holds its data in one of two forms: a
 * native handle in cppHandle, which every get, set, has_, CopyFrom, Clear and delete call uses, or
 * the plain public fields. WrapJObjectToCpp copies the public fields into a newly allocated native
 * object, wrapping nested messages first. NXPopulateCPPToJObject copies the native values back
 * into the fields and then drops the handle. Enums cross the boundary as ints and nested messages
 * as handles, with 0 standing for absent. After a populate, native calls need a fresh handle from
 * WrapJObjectToCpp.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.PortionField_DateTimeField;
import com.zoho.nexus.commonproto.PortionField_SlideNumberField;
import com.zoho.nexus.commonproto.TagField;
import com.zoho.nexus.commonproto.UserField;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextField extends Message {

    /**
     * Native object address, also mirrored into Message through setcppHandle. It is 0 after the
     * NXType constructor and after NXPopulateCPPToJObject.
     */
    private long cppHandle;
    /**
     * PTR while the data lives behind cppHandle, and VALUE once NXPopulateCPPToJObject has moved
     * it into the public fields.
     */
    private NXType _nxtype = NXType.PTR;

    // Wraps an existing native object
    public TextField(NXDatatype ptr){
        cppHandle = ptr.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Builds a wrapper with no native object, so cppHandle stays 0. It is meant to be filled
     * through the public fields and passed to WrapJObjectToCpp before any native call.
     */
    public TextField(NXType type)
    {
        _nxtype = type;
    }

    // Allocates a new native object
    public TextField(){
        this.cppHandle = this.init_TextField();
        super.setcppHandle(cppHandle);
    }

    // Public getters and setters
    @Override
    public long getcppHandle ()
    {
        return cppHandle;
    }

    /**
     * Keeps the local handle and the Message handle equal, because the native calls in this class
     * read only the local field.
     */
    @Override
    public void setcppHandle (long cppHandle)
    {
        super.setcppHandle (cppHandle);
        this.cppHandle = cppHandle;
    }

    // Java-side field values
    public TextField_FieldType type;
    /**
     * Together with type, these fields are plain Java copies. Only WrapJObjectToCpp reads them and
     * only NXPopulateCPPToJObject writes them, so assigning one does not change the native object.
     */
    public PortionField_DateTimeField datetime;
    public PortionField_SlideNumberField slidenum;
    public UserField user;
    public TagField tag;
    public SmartTextField smart;
    public String datafieldId;
    public TextField_EmojiField emoji;
    public TextField_DataFieldProps dataFieldProps;

    // c++ calls
    private native long init_TextField();

    public TextField_FieldType gettype ()
    {
        return TextField_FieldType.getEnumFromOrdinal(native_gettype(cppHandle));
    }
    private native int native_gettype (long cppHandle);

    public PortionField_DateTimeField getdatetime ()
    {
        return PortionField_DateTimeField.getEnumFromOrdinal(native_getdatetime(cppHandle));
    }
    private native int native_getdatetime (long cppHandle);

    public PortionField_SlideNumberField getslidenum ()
    {
        return PortionField_SlideNumberField.getEnumFromOrdinal(native_getslidenum(cppHandle));
    }
    private native int native_getslidenum (long cppHandle);

    /**
     * Each call wraps the returned address in a new UserField, so two calls give two distinct Java
     * objects. An address of 0 means no user is set and returns null. gettag, getsmart, getemoji
     * and getdataFieldProps follow the same pattern.
     */
    public UserField getuser ()
    {
        long nativeHandle = native_getuser(cppHandle);
        if(nativeHandle == 0) return null;

        NXDatatype ptr = new NXDatatype (nativeHandle);
        UserField temp = new UserField (ptr);
        return temp;
    }
    private native long native_getuser (long cppHandle);

    public TagField gettag ()
    {
        long nativeHandle = native_gettag(cppHandle);
        if(nativeHandle == 0) return null;

        NXDatatype ptr = new NXDatatype (nativeHandle);
        TagField temp = new TagField (ptr);
        return temp;
    }
    private native long native_gettag (long cppHandle);

    public SmartTextField getsmart ()
    {
        long nativeHandle = native_getsmart(cppHandle);
        if(nativeHandle == 0) return null;

        NXDatatype ptr = new NXDatatype (nativeHandle);
        SmartTextField temp = new SmartTextField (ptr);
        return temp;
    }
    private native long native_getsmart (long cppHandle);

    public String getdatafieldId ()
    {
        return native_getdatafieldId(cppHandle);
    }
    private native String native_getdatafieldId (long cppHandle);

    public TextField_EmojiField getemoji ()
    {
        long nativeHandle = native_getemoji(cppHandle);
        if(nativeHandle == 0) return null;

        NXDatatype ptr = new NXDatatype (nativeHandle);
        TextField_EmojiField temp = new TextField_EmojiField (ptr);
        return temp;
    }
    private native long native_getemoji (long cppHandle);

    public TextField_DataFieldProps getdataFieldProps ()
    {
        long nativeHandle = native_getdataFieldProps(cppHandle);
        if(nativeHandle == 0) return null;

        NXDatatype ptr = new NXDatatype (nativeHandle);
        TextField_DataFieldProps temp = new TextField_DataFieldProps (ptr);
        return temp;
    }
    private native long native_getdataFieldProps (long cppHandle);

    /**
     * type must be non-null, since ordinal() on null throws NullPointerException. The value sent
     * is the constant's position in its enum declaration.
     */
    public void settype(TextField_FieldType type)
    {
        native_settype(cppHandle, type.ordinal());
    }
    private native void native_settype (long cppHandle, int type);

    public void setdatetime(PortionField_DateTimeField datetime)
    {
        native_setdatetime(cppHandle, datetime.ordinal());
    }
    private native void native_setdatetime (long cppHandle, int datetime);

    public void setslidenum(PortionField_SlideNumberField slidenum)
    {
        native_setslidenum(cppHandle, slidenum.ordinal());
    }
    private native void native_setslidenum (long cppHandle, int slidenum);

    /**
     * A null user is sent as handle 0 instead of an object handle. The other message setters below
     * do the same.
     */
    public void setuser(UserField user)
    {
        long nativeHandle = 0;
        if(user != null)
            nativeHandle = user.getcppHandle();
        native_setuser(cppHandle, nativeHandle);
    }
    private native void native_setuser (long cppHandle, long user);

    public void settag(TagField tag)
    {
        long nativeHandle = 0;
        if(tag != null)
            nativeHandle = tag.getcppHandle();
        native_settag(cppHandle, nativeHandle);
    }
    private native void native_settag (long cppHandle, long tag);

    public void setsmart(SmartTextField smart)
    {
        long nativeHandle = 0;
        if(smart != null)
            nativeHandle = smart.getcppHandle();
        native_setsmart(cppHandle, nativeHandle);
    }
    private native void native_setsmart (long cppHandle, long smart);

    public void setdatafieldId(String datafieldId)
    {
        native_setdatafieldId(cppHandle, datafieldId);
    }
    private native void native_setdatafieldId (long cppHandle, String datafieldId);

    public void setemoji(TextField_EmojiField emoji)
    {
        long nativeHandle = 0;
        if(emoji != null)
            nativeHandle = emoji.getcppHandle();
        native_setemoji(cppHandle, nativeHandle);
    }
    private native void native_setemoji (long cppHandle, long emoji);

    public void setdataFieldProps(TextField_DataFieldProps dataFieldProps)
    {
        long nativeHandle = 0;
        if(dataFieldProps != null)
            nativeHandle = dataFieldProps.getcppHandle();
        native_setdataFieldProps(cppHandle, nativeHandle);
    }
    private native void native_setdataFieldProps (long cppHandle, long dataFieldProps);

    /**
     * Passes both handles to native code, and a null source is sent as 0.
     */
    public void CopyFrom(TextField from)
    {
        long nativeHandle = 0;
        if(from != null)
            nativeHandle = from.getcppHandle();
        native_CopyFrom(cppHandle, nativeHandle);
    }
    private native void native_CopyFrom (long cppHandle, long from);

    public void Clear()
    {
        native_Clear(cppHandle);
    }
    private native void native_Clear (long cppHandle);

    public boolean has_type()
    {
        return native_has_type(cppHandle);
    }
    private native boolean native_has_type (long cppHandle);

    public boolean has_datetime()
    {
        return native_has_datetime(cppHandle);
    }
    private native boolean native_has_datetime (long cppHandle);

    public boolean has_slidenum()
    {
        return native_has_slidenum(cppHandle);
    }
    private native boolean native_has_slidenum (long cppHandle);

    public boolean has_user()
    {
        return native_has_user(cppHandle);
    }
    private native boolean native_has_user (long cppHandle);

    public boolean has_tag()
    {
        return native_has_tag(cppHandle);
    }
    private native boolean native_has_tag (long cppHandle);

    public boolean has_smart()
    {
        return native_has_smart(cppHandle);
    }
    private native boolean native_has_smart (long cppHandle);

    public boolean has_datafieldid()
    {
        return native_has_datafieldid(cppHandle);
    }
    private native boolean native_has_datafieldid (long cppHandle);

    public boolean has_emoji()
    {
        return native_has_emoji(cppHandle);
    }
    private native boolean native_has_emoji (long cppHandle);

    public boolean has_datafieldprops()
    {
        return native_has_datafieldprops(cppHandle);
    }
    private native boolean native_has_datafieldprops (long cppHandle);

    /**
     * cppHandle keeps its value after this call. NXPopulateCPPToJObject is the method that sets it
     * to 0.
     */
    @Override
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete (long cppHandle);

    /**
     * Replaces cppHandle with a freshly allocated native object and pushes only the non-null
     * public fields into it, so null fields stay unset natively.
     */
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        cppHandle = init_TextField();

        if(type != null)
            settype(type);
        if(datetime != null)
            setdatetime(datetime);
        if(slidenum != null)
            setslidenum(slidenum);
        // Each nested message is wrapped before its setter runs, so the setter receives the handle
        // WrapJObjectToCpp has just given that child.
        if(user != null) {
            user.WrapJObjectToCpp();
            setuser(user);
        }
        if(tag != null) {
            tag.WrapJObjectToCpp();
            settag(tag);
        }
        if(smart != null) {
            smart.WrapJObjectToCpp();
            setsmart(smart);
        }
        if(datafieldId != null)
            setdatafieldId(datafieldId);
        if(emoji != null) {
            emoji.WrapJObjectToCpp();
            setemoji(emoji);
        }
        if(dataFieldProps != null) {
            dataFieldProps.WrapJObjectToCpp();
            setdataFieldProps(dataFieldProps);
        }
    }

    /**
     * The plain values (type, datetime, slidenum, datafieldId) are always read. Nested messages
     * are fetched and recursively populated only when their has_ check is true, so an unset nested
     * field keeps whatever Java value it already held.
     */
    public void NXPopulateCPPToJObject(boolean delete)
    {
        type = gettype();
        datetime = getdatetime();
        slidenum = getslidenum();
        if(this.has_user()) {
            user = getuser();
            // Children are populated with false, so none of them calls its own delete here. Only
            // this object's delete can run, and only when the flag is true.
            user.NXPopulateCPPToJObject(false);
        }
        if(this.has_tag()) {
            tag = gettag();
            tag.NXPopulateCPPToJObject(false);
        }
        if(this.has_smart()) {
            smart = getsmart();
            smart.NXPopulateCPPToJObject(false);
        }
        datafieldId = getdatafieldId();
        if(this.has_emoji()) {
            emoji = getemoji();
            emoji.NXPopulateCPPToJObject(false);
        }
        if(this.has_datafieldprops()) {
            dataFieldProps = getdataFieldProps();
            dataFieldProps.NXPopulateCPPToJObject(false);
        }
        // delete runs before the handle is cleared because it needs the still-valid cppHandle.
        // Afterwards the object is in VALUE mode with handle 0.
        if(delete) {
            delete ();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
