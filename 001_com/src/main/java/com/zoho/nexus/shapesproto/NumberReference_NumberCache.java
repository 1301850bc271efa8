/*
 * Mirrors one native number cache entry through a handle to the native object. The entry holds a
 * float value n, an AnimateElement, a datafieldId string, a NumberFormat and a code string. Native
 * getters, setters and presence checks all work on the handle, while the public fields hold a
 * detached copy. WrapJObjectToCpp pushes the public fields into a new native object, wrapping
 * nested messages first. NXPopulateCPPToJObject fills the fields back from the native object and,
 * when asked, deletes that object before dropping the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.NumberFormat;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("all")
public class NumberReference_NumberCache extends Message{
    /**
     * Handle of the backing native object; 0 when the instance is a plain Java value.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    // Fields for Java Object
    public float n;
    public AnimateElement animation;
    public String datafieldId;
    public NumberFormat numberFormat;
    public String code;

    public NumberReference_NumberCache(NXDatatype cppObject){
        this.cppHandle = cppObject.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Creates no native object; cppHandle stays 0 until WrapJObjectToCpp.
     */
    public NumberReference_NumberCache(NXType _nxtype){
        this._nxtype = _nxtype;
    }

    public NumberReference_NumberCache(){
        this.cppHandle = this.init_NumberReference_NumberCache();
        super.setcppHandle(this.cppHandle);
    }
    public long getcppHandle()
    {
        return this.cppHandle;
    }
    
    public void setcppHandle(long companyonly_value)
    {
        super.setcppHandle(companyonly_value);
        this.cppHandle = companyonly_value;
    }
    private native long init_NumberReference_NumberCache();

    /**
     * Returns the native float directly; has_n must be checked separately to tell an unset value
     * from a stored one.
     */
    public float getn(){
        return this.native_getn(this.cppHandle);
    }

    private native float native_getn(long cppHandle);

    /**
     * A 0 handle from the native side yields null; any other handle is wrapped in a new
     * AnimateElement over it.
     */
    public AnimateElement getanimation(){
        long temp = this.native_getanimation(this.cppHandle);
        if(temp == 0)
            return null;
        NXDatatype nxtemp = new NXDatatype(temp);
        return new AnimateElement(nxtemp);
    }

    private native long native_getanimation(long cppHandle);

    public String getdatafieldId(){
        return this.native_getdatafieldId(this.cppHandle);
    }

    private native String native_getdatafieldId(long cppHandle);

    public NumberFormat getnumberFormat(){
        long temp = this.native_getnumberFormat(this.cppHandle);
        if(temp == 0)
            return null;
        NXDatatype nxtemp = new NXDatatype(temp);
        return new NumberFormat(nxtemp);
    }

    private native long native_getnumberFormat(long cppHandle);

    public String getcode(){
        return this.native_getcode(this.cppHandle);
    }

    private native String native_getcode(long cppHandle);

    public void setn(float companyonly_value){
        this.native_setn(this.cppHandle, companyonly_value);
    }

    private native void native_setn(long cppHandle, float companyonly_value);

    /**
     * A null value is sent as handle 0, and setnumberFormat does the same.
     */
    public void setanimation(AnimateElement companyonly_value){
        long companyonly_value_cppHandle = 0;
        if(companyonly_value != null)
            companyonly_value_cppHandle = companyonly_value.getcppHandle();
        this.native_setanimation(this.cppHandle, companyonly_value_cppHandle);
    }

    private native void native_setanimation(long cppHandle, long companyonly_value);

    public void setdatafieldId(String companyonly_value){
        this.native_setdatafieldId(this.cppHandle, companyonly_value);
    }

    private native void native_setdatafieldId(long cppHandle, String companyonly_value);

    public void setnumberFormat(NumberFormat companyonly_value){
        long companyonly_value_cppHandle = 0;
        if(companyonly_value != null)
            companyonly_value_cppHandle = companyonly_value.getcppHandle();
        this.native_setnumberFormat(this.cppHandle, companyonly_value_cppHandle);
    }

    private native void native_setnumberFormat(long cppHandle, long companyonly_value);

    public void setcode(String companyonly_value){
        this.native_setcode(this.cppHandle, companyonly_value);
    }

    private native void native_setcode(long cppHandle, String companyonly_value);

    /**
     * A null source is passed as handle 0.
     */
    public void CopyFrom( NumberReference_NumberCache from){
        long from_cppHandle = 0;
        if(from != null)
            from_cppHandle = from.getcppHandle();
        this.native_CopyFrom(this.cppHandle, from_cppHandle);
    }

    private native void native_CopyFrom(long cppHandle, long from);

    public void Clear(){
        this.native_Clear(this.cppHandle);
    }

    private native void native_Clear(long cppHandle);

    /**
     * NXPopulateCPPToJObject does not consult this check; it always reads n.
     */
    public boolean has_n(){
        return this.native_has_n(this.cppHandle);
    }

    private native boolean native_has_n(long cppHandle);

    public boolean has_animation(){
        return this.native_has_animation(this.cppHandle);
    }

    private native boolean native_has_animation(long cppHandle);

    public boolean has_datafieldid(){
        return this.native_has_datafieldid(this.cppHandle);
    }

    private native boolean native_has_datafieldid(long cppHandle);

    public boolean has_numberformat(){
        return this.native_has_numberformat(this.cppHandle);
    }

    private native boolean native_has_numberformat(long cppHandle);

    public boolean has_code(){
        return this.native_has_code(this.cppHandle);
    }

    private native boolean native_has_code(long cppHandle);

    @Override
    public void delete(){
        this.native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    
    /**
     * Assigns a new native object to cppHandle so the setters below write into it.
     */
    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        this.cppHandle = this.init_NumberReference_NumberCache();
        
        // n is always written, because a primitive float cannot be null; an entry whose n was
        // never set on the Java side stores 0.0f.
        this.setn(this.n);
        
        // Nested messages are wrapped before being passed, so their setters receive handles to
        // their own new native objects.
        if(this.animation != null)
        {
            this.animation.WrapJObjectToCpp();
            this.setanimation(this.animation);
        }
        
        // Strings are pushed only when non-null.
        if(this.datafieldId != null)
            this.setdatafieldId(this.datafieldId);
        
        if(this.numberFormat != null)
        {
            this.numberFormat.WrapJObjectToCpp();
            this.setnumberFormat(this.numberFormat);
        }
        
        if(this.code != null)
            this.setcode(this.code);
    }

    public void NXPopulateCPPToJObject(boolean deleteSelf){
        
        // n and the two strings are read unconditionally, while animation and numberFormat are
        // fetched only when their has_ checks are true.
        this.n = this.getn();
        
        if(this.has_animation())
        {
            this.animation = this.getanimation();
            // false keeps the nested populate from requesting deletion of its own native object.
            this.animation.NXPopulateCPPToJObject(false);
        }
        
        this.datafieldId = this.getdatafieldId();
        
        if(this.has_numberformat())
        {
            this.numberFormat = this.getnumberFormat();
            this.numberFormat.NXPopulateCPPToJObject(false);
        }
        
        this.code = this.getcode();
        // delete uses cppHandle, so it must run before the handle is cleared.
        if( deleteSelf )
            this.delete();
        
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
