/*
 * Mirrors a native numeric cache message holding a code string and a repeated float list, through
 * a handle to the native object. Getters and setters call native methods with that handle, and the
 * float list travels as a RepeatedField_float wrapper. WrapJObjectToCpp builds a new native object
 * from the public fields, and NXPopulateCPPToJObject reads them back and then drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_float;

@SuppressWarnings("all")
public class NumberReference_NumCache extends Message{
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    // Fields for Java Object
    public String code;
    /**
     * Java-side copy of the repeated floats; the native side holds them as a RepeatedField_float.
     */
    public float[] n;

    public NumberReference_NumCache(NXDatatype cppObject){
        this.cppHandle = cppObject.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Creates no native object; cppHandle remains 0 until WrapJObjectToCpp.
     */
    public NumberReference_NumCache(NXType _nxtype){
        this._nxtype = _nxtype;
    }

    public NumberReference_NumCache(){
        this.cppHandle = this.init_NumberReference_NumCache();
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
    private native long init_NumberReference_NumCache();

    public String getcode(){
        return this.native_getcode(this.cppHandle);
    }

    private native String native_getcode(long cppHandle);

    /**
     * A 0 handle from the native side yields null; any other handle is wrapped in a new
     * RepeatedField_float.
     */
    public RepeatedField_float getn(){
        long temp = this.native_getn(this.cppHandle);
        if(temp == 0)
            return null;
        NXDatatype nxtemp = new NXDatatype(temp);
        return new RepeatedField_float(nxtemp);
    }

    private native long native_getn(long cppHandle);

    public void setcode(String companyonly_value){
        this.native_setcode(this.cppHandle, companyonly_value);
    }

    private native void native_setcode(long cppHandle, String companyonly_value);

    /**
     * A null list is sent as handle 0.
     */
    public void setn(RepeatedField_float companyonly_value){
        long companyonly_value_cppHandle = 0;
        if(companyonly_value != null)
            companyonly_value_cppHandle = companyonly_value.getcppHandle();
        this.native_setn(this.cppHandle, companyonly_value_cppHandle);
    }

    private native void native_setn(long cppHandle, long companyonly_value);

    /**
     * A null source is passed as handle 0.
     */
    public void CopyFrom( NumberReference_NumCache from){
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
     * Assigns a new native object to cppHandle before writing code, and writes it only when it is
     * non-null.
     */
    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        this.cppHandle = this.init_NumberReference_NumCache();
        
        if(this.code != null)
            this.setcode(this.code);
        
        // A new RepeatedField_float is filled from the Java array and attached by its handle; a
        // null array leaves the native list untouched.
        if(this.n != null)
        {
            RepeatedField_float tempn = new RepeatedField_float();
            tempn.nxJavaArrayToCPPObject(this.n);
            this.setn(tempn);
        }
    }

    public void NXPopulateCPPToJObject(boolean deleteSelf){
        
        // code is read without consulting has_code.
        this.code = this.getcode();
        
        // The float list has no presence check and is converted to a Java array, with false passed
        // to the conversion.
        this.n = this.getn().nxCPPObjectToJavaArray(false);
        if( deleteSelf )
            this.delete();
        
        // The instance is now a Java value with handle 0, and WrapJObjectToCpp is needed before
        // native accessors are used again.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
