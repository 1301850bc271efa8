/*
 * Mirrors a native non-visual shape properties message made of three nested messages,
 * NonVisualDrawingProps, NonVisualShapeDrawingProps and NonVisualProps, through a handle to the
 * native object. Getters wrap each returned native handle in a new Java wrapper, and setters pass
 * each child's handle, so reads and writes go through the native object rather than through the
 * public fields. WrapJObjectToCpp copies the public fields into a new native object, wrapping
 * every non-null child first. NXPopulateCPPToJObject walks the same children in the other
 * direction, filling the public fields from the native object before it detaches from it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("all")
public class NonVisualShapeProps extends Message{
    /**
     * Handle of the backing native object, or 0 when the instance is only a Java value.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    // Fields for Java Object
    public NonVisualDrawingProps nvDProps;
    public NonVisualShapeDrawingProps nvODProps;
    public NonVisualProps nvProps;

    public NonVisualShapeProps(NXDatatype cppObject){
        this.cppHandle = cppObject.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Leaves cppHandle at 0 and creates no native object; the public fields are meant to be set
     * and then pushed with WrapJObjectToCpp.
     */
    public NonVisualShapeProps(NXType _nxtype){
        this._nxtype = _nxtype;
    }

    public NonVisualShapeProps(){
        this.cppHandle = this.init_NonVisualShapeProps();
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
    private native long init_NonVisualShapeProps();

    /**
     * The same pattern applies to all three getters: a 0 handle from the native side yields null,
     * and any other handle is wrapped in a new Java object over it.
     */
    public NonVisualDrawingProps getnvDProps(){
        long temp = this.native_getnvDProps(this.cppHandle);
        if(temp == 0)
            return null;
        NXDatatype nxtemp = new NXDatatype(temp);
        return new NonVisualDrawingProps(nxtemp);
    }

    private native long native_getnvDProps(long cppHandle);

    public NonVisualShapeDrawingProps getnvODProps(){
        long temp = this.native_getnvODProps(this.cppHandle);
        if(temp == 0)
            return null;
        NXDatatype nxtemp = new NXDatatype(temp);
        return new NonVisualShapeDrawingProps(nxtemp);
    }

    private native long native_getnvODProps(long cppHandle);

    public NonVisualProps getnvProps(){
        long temp = this.native_getnvProps(this.cppHandle);
        if(temp == 0)
            return null;
        NXDatatype nxtemp = new NXDatatype(temp);
        return new NonVisualProps(nxtemp);
    }

    private native long native_getnvProps(long cppHandle);

    /**
     * A null value is sent as handle 0, and the same holds for the other two setters.
     */
    public void setnvDProps(NonVisualDrawingProps companyonly_value){
        long companyonly_value_cppHandle = 0;
        if(companyonly_value != null)
            companyonly_value_cppHandle = companyonly_value.getcppHandle();
        this.native_setnvDProps(this.cppHandle, companyonly_value_cppHandle);
    }

    private native void native_setnvDProps(long cppHandle, long companyonly_value);

    public void setnvODProps(NonVisualShapeDrawingProps companyonly_value){
        long companyonly_value_cppHandle = 0;
        if(companyonly_value != null)
            companyonly_value_cppHandle = companyonly_value.getcppHandle();
        this.native_setnvODProps(this.cppHandle, companyonly_value_cppHandle);
    }

    private native void native_setnvODProps(long cppHandle, long companyonly_value);

    public void setnvProps(NonVisualProps companyonly_value){
        long companyonly_value_cppHandle = 0;
        if(companyonly_value != null)
            companyonly_value_cppHandle = companyonly_value.getcppHandle();
        this.native_setnvProps(this.cppHandle, companyonly_value_cppHandle);
    }

    private native void native_setnvProps(long cppHandle, long companyonly_value);

    /**
     * A null source is passed on as handle 0.
     */
    public void CopyFrom( NonVisualShapeProps from){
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

    public boolean has_nvdprops(){
        return this.native_has_nvdprops(this.cppHandle);
    }

    private native boolean native_has_nvdprops(long cppHandle);

    public boolean has_nvodprops(){
        return this.native_has_nvodprops(this.cppHandle);
    }

    private native boolean native_has_nvodprops(long cppHandle);

    public boolean has_nvprops(){
        return this.native_has_nvprops(this.cppHandle);
    }

    private native boolean native_has_nvprops(long cppHandle);

    @Override
    public void delete(){
        this.native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    
    /**
     * Assigns a fresh native object to cppHandle before any field is set, so the setters below
     * write into that new object.
     */
    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        this.cppHandle = this.init_NonVisualShapeProps();
        
        // The child must be wrapped before its setter runs. Otherwise the setter would pass
        // whatever handle the child held before, which is 0 for a child made as a plain Java
        // value.
        if(this.nvDProps != null)
        {
            this.nvDProps.WrapJObjectToCpp();
            this.setnvDProps(this.nvDProps);
        }
        
        if(this.nvODProps != null)
        {
            this.nvODProps.WrapJObjectToCpp();
            this.setnvODProps(this.nvODProps);
        }
        
        if(this.nvProps != null)
        {
            this.nvProps.WrapJObjectToCpp();
            this.setnvProps(this.nvProps);
        }
    }

    /**
     * Each child is fetched only when its has_ check is true, so an absent child leaves its public
     * field unchanged. Each child is populated with false, so only this object's delete can be
     * requested here.
     */
    public void NXPopulateCPPToJObject(boolean deleteSelf){
        
        if(this.has_nvdprops())
        {
            this.nvDProps = this.getnvDProps();
            this.nvDProps.NXPopulateCPPToJObject(false);
        }
        
        if(this.has_nvodprops())
        {
            this.nvODProps = this.getnvODProps();
            this.nvODProps.NXPopulateCPPToJObject(false);
        }
        
        if(this.has_nvprops())
        {
            this.nvProps = this.getnvProps();
            this.nvProps.NXPopulateCPPToJObject(false);
        }
        
        // delete runs while cppHandle still holds the handle.
        if( deleteSelf )
            this.delete();
        
        // From here the instance is a Java value with handle 0; call WrapJObjectToCpp before using
        // any native accessor again.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
