/*
 * Mirrors a native number reference message through a handle to the native object. The message
 * holds formula, code and datafieldId strings, a NumberReference_NumCache, a repeated list of
 * NumberReference_NumberCache entries, and a NumberFormat. Native getters and setters act on the
 * handle, while the public fields hold a detached Java copy. WrapJObjectToCpp pushes the non-null
 * public fields into a new native object, converting the Java entry array through a
 * protobuf_array_NumberReference_NumberCache wrapper. NXPopulateCPPToJObject reads everything
 * back, turning nested messages and the entry list into Java objects, and then releases the
 * handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.NumberFormat;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("all")
public class NumberReference extends Message{
    /**
     * Handle of the backing native object; 0 once NXPopulateCPPToJObject has run or when built
     * with the NXType constructor.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    // Fields for Java Object
    public String formula;
    public NumberReference_NumCache numCache;
    /**
     * Java-side copy of the repeated entries. The native side exposes them through
     * protobuf_array_NumberReference_NumberCache, and the conversion happens only inside
     * WrapJObjectToCpp and NXPopulateCPPToJObject.
     */
    public NumberReference_NumberCache[] numberCache;
    public String code;
    public String datafieldId;
    public NumberFormat numberFormat;

    public NumberReference(NXDatatype cppObject){
        this.cppHandle = cppObject.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Creates no native object; cppHandle stays 0 until WrapJObjectToCpp.
     */
    public NumberReference(NXType _nxtype){
        this._nxtype = _nxtype;
    }

    public NumberReference(){
        this.cppHandle = this.init_NumberReference();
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
    private native long init_NumberReference();

    /**
     * Returns the native string directly, with no presence check.
     */
    public String getformula(){
        return this.native_getformula(this.cppHandle);
    }

    private native String native_getformula(long cppHandle);

    /**
     * A 0 handle from the native side yields null; any other handle is wrapped in a new
     * NumberReference_NumCache.
     */
    public NumberReference_NumCache getnumCache(){
        long temp = this.native_getnumCache(this.cppHandle);
        if(temp == 0)
            return null;
        NXDatatype nxtemp = new NXDatatype(temp);
        return new NumberReference_NumCache(nxtemp);
    }

    private native long native_getnumCache(long cppHandle);

    /**
     * Returns the array wrapper, not a Java array. Call nxCPPObjectToJavaArray on it to get
     * NumberReference_NumberCache elements, as NXPopulateCPPToJObject does.
     */
    public protobuf_array_NumberReference_NumberCache getnumberCache(){
        long temp = this.native_getnumberCache(this.cppHandle);
        if(temp == 0)
            return null;
        NXDatatype nxtemp = new NXDatatype(temp);
        return new protobuf_array_NumberReference_NumberCache(nxtemp);
    }

    private native long native_getnumberCache(long cppHandle);

    public String getcode(){
        return this.native_getcode(this.cppHandle);
    }

    private native String native_getcode(long cppHandle);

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

    public void setformula(String companyonly_value){
        this.native_setformula(this.cppHandle, companyonly_value);
    }

    private native void native_setformula(long cppHandle, String companyonly_value);

    /**
     * A null value is sent as handle 0, and the same holds for setnumberCache and setnumberFormat.
     */
    public void setnumCache(NumberReference_NumCache companyonly_value){
        long companyonly_value_cppHandle = 0;
        if(companyonly_value != null)
            companyonly_value_cppHandle = companyonly_value.getcppHandle();
        this.native_setnumCache(this.cppHandle, companyonly_value_cppHandle);
    }

    private native void native_setnumCache(long cppHandle, long companyonly_value);

    public void setnumberCache(protobuf_array_NumberReference_NumberCache companyonly_value){
        long companyonly_value_cppHandle = 0;
        if(companyonly_value != null)
            companyonly_value_cppHandle = companyonly_value.getcppHandle();
        this.native_setnumberCache(this.cppHandle, companyonly_value_cppHandle);
    }

    private native void native_setnumberCache(long cppHandle, long companyonly_value);

    public void setcode(String companyonly_value){
        this.native_setcode(this.cppHandle, companyonly_value);
    }

    private native void native_setcode(long cppHandle, String companyonly_value);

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

    /**
     * A null source is passed as handle 0.
     */
    public void CopyFrom( NumberReference from){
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
     * There is no presence check for numberCache; the repeated field has only its getter and
     * setter.
     */
    public boolean has_formula(){
        return this.native_has_formula(this.cppHandle);
    }

    private native boolean native_has_formula(long cppHandle);

    public boolean has_numcache(){
        return this.native_has_numcache(this.cppHandle);
    }

    private native boolean native_has_numcache(long cppHandle);

    public boolean has_code(){
        return this.native_has_code(this.cppHandle);
    }

    private native boolean native_has_code(long cppHandle);

    public boolean has_datafieldid(){
        return this.native_has_datafieldid(this.cppHandle);
    }

    private native boolean native_has_datafieldid(long cppHandle);

    public boolean has_numberformat(){
        return this.native_has_numberformat(this.cppHandle);
    }

    private native boolean native_has_numberformat(long cppHandle);

    @Override
    public void delete(){
        this.native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    
    /**
     * Replaces cppHandle with a new native object before any setter runs, so every write below
     * lands in that object.
     */
    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        this.cppHandle = this.init_NumberReference();
        
        // Strings are written only when non-null, so a null Java field leaves the new native field
        // unset.
        if(this.formula != null)
            this.setformula(this.formula);
        
        // Each nested message is wrapped before its setter so that the handle passed down refers
        // to its own new native object.
        if(this.numCache != null)
        {
            this.numCache.WrapJObjectToCpp();
            this.setnumCache(this.numCache);
        }
        
        if(this.numberCache != null)
        {
            // A new array wrapper is filled from the Java array and attached by its handle. For
            // example, a two-entry numberCache yields one wrapper built from both entries, passed
            // in a single setnumberCache call.
            protobuf_array_NumberReference_NumberCache tempnumberCache = new protobuf_array_NumberReference_NumberCache();
            tempnumberCache.nxJavaArrayToCPPObject(this.numberCache);
            this.setnumberCache(tempnumberCache);
        }
        
        if(this.code != null)
            this.setcode(this.code);
        
        if(this.datafieldId != null)
            this.setdatafieldId(this.datafieldId);
        
        if(this.numberFormat != null)
        {
            this.numberFormat.WrapJObjectToCpp();
            this.setnumberFormat(this.numberFormat);
        }
    }

    public void NXPopulateCPPToJObject(boolean deleteSelf){
        
        // The strings are read without their has_ checks, unlike the nested messages, which are
        // fetched only when present.
        this.formula = this.getformula();
        
        if(this.has_numcache())
        {
            this.numCache = this.getnumCache();
            this.numCache.NXPopulateCPPToJObject(false);
        }
        
        // The native list is converted back to a Java array, with false passed as in the nested
        // populate calls.
        this.numberCache = this.getnumberCache().nxCPPObjectToJavaArray(false);
        
        this.code = this.getcode();
        
        this.datafieldId = this.getdatafieldId();
        
        if(this.has_numberformat())
        {
            this.numberFormat = this.getnumberFormat();
            this.numberFormat.NXPopulateCPPToJObject(false);
        }
        
        // delete must come before cppHandle is zeroed, since it passes the handle to the native
        // side.
        if( deleteSelf )
            this.delete();
        
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
