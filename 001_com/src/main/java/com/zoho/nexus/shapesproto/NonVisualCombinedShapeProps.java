/*
 * Wraps a native record grouping three optional child property sets (drawing, combined-shape
 * drawing and general non-visual props). Each child getter wraps a native child handle in a new
 * Java wrapper and each setter passes a child's handle down. WrapJObjectToCpp and
 * NXPopulateCPPToJObject walk the three children recursively in the same order, so a whole tree of
 * these wrappers is converted in one call on its root.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NonVisualCombinedShapeProps extends Message
{
	/**
	 * Shadow copy of the superclass handle; setcppHandle updates both, while WrapJObjectToCpp and
	 * NXPopulateCPPToJObject assign only this field.
	 */
	private long cppHandle;
	private NXType _nxtype;
  
	public NonVisualDrawingProps nvDProps;
	public NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps nvODProps;
	public NonVisualProps nvProps;
	
        public NonVisualCombinedShapeProps(NXDatatype obj){
		_nxtype = NXType.PTR;
		cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at 0, so accessors are meant for use only after WrapJObjectToCpp allocates
	 * a native object.
	 */
	public NonVisualCombinedShapeProps(NXType MsgType){
		_nxtype = MsgType;
	}

	public NonVisualCombinedShapeProps(){
		_nxtype = NXType.PTR;
		cppHandle = init_NonVisualCombinedShapeProps();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	@Override
        public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle=(long)cppHandle;
	}
	
	private native long init_NonVisualCombinedShapeProps();

	/**
	 * A handle of 0 maps to null, so callers can tell an unset child from an empty one; for
	 * example, a native value of 0 never becomes a wrapper over address 0.
	 */
	public NonVisualDrawingProps getnvDProps() {
		long retVal = native_getnvDProps(cppHandle);
		if(retVal == 0)
		{
			return null;
		}
		NXDatatype mp = new NXDatatype(retVal);
		NonVisualDrawingProps obj = new NonVisualDrawingProps(mp);
		return obj;
	}
	private native long native_getnvDProps(long handle);
	public NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps getnvODProps() {
		long retVal = native_getnvODProps(cppHandle);
		if(retVal == 0)
		{
			return null;
		}
		NXDatatype mp = new NXDatatype(retVal);
		NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps obj = new NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps(mp);
		return obj;
	}
	private native long native_getnvODProps(long handle);
	public NonVisualProps getnvProps() {
		long retVal = native_getnvProps(cppHandle);
		if(retVal == 0)
		{
			return null;
		}
		NXDatatype mp = new NXDatatype(retVal);
		NonVisualProps obj = new NonVisualProps(mp);
		return obj;
	}
	private native long native_getnvProps(long handle);
	/**
	 * A null argument is sent as handle 0, and the same holds for a wrapper already detached by
	 * NXPopulateCPPToJObject, whose getcppHandle returns 0.
	 */
	public void setnvDProps(NonVisualDrawingProps params) {
		long rHandle = 0L;
		if(params != null)
		{
			rHandle = params.getcppHandle();
		}
		native_setnvDProps(cppHandle,rHandle );
	}
	private native void native_setnvDProps(long obj,long rHandle );
	public void setnvODProps(NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps params) {
		long rHandle = 0L;
		if(params != null)
		{
			rHandle = params.getcppHandle();
		}
		native_setnvODProps(cppHandle,rHandle );
	}
	private native void native_setnvODProps(long obj,long rHandle );
	public void setnvProps(NonVisualProps params) {
		long rHandle = 0L;
		if(params != null)
		{
			rHandle = params.getcppHandle();
		}
		native_setnvProps(cppHandle,rHandle );
	}
	private native void native_setnvProps(long obj,long rHandle );
	
        /**
         * The source is passed by its current handle, so a source already populated into Java
         * values passes 0, exactly as null does.
         */
        public void CopyFrom(NonVisualCombinedShapeProps copy){
		long rHandle = 0L;
		if(copy != null)
		{
			rHandle = copy.getcppHandle();
		}
		native_CopyFrom(cppHandle,rHandle);
	}
	
	private native void native_CopyFrom(long obj,long rHandle );
	
        public void Clear(){
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long obj);
	
        public boolean has_nvdprops(){
		return native_has_nvdprops(cppHandle);
	}
	
	private native boolean native_has_nvdprops(long obj);	
        public boolean has_nvodprops(){
		return native_has_nvodprops(cppHandle);
	}
	
	private native boolean native_has_nvodprops(long obj);	
        public boolean has_nvprops(){
		return native_has_nvprops(cppHandle);
	}
	
	private native boolean native_has_nvprops(long obj);	
	
	@Override
        public void delete(){
		native_delete(cppHandle);
	}
	
	private native void native_delete(long obj);
	
	/**
	 * Each child that is present is wrapped first so that its getcppHandle is non-zero when it
	 * reaches its setter; null children are skipped, leaving those slots unset in the new native
	 * object.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype =NXType.PTR;
		 cppHandle = init_NonVisualCombinedShapeProps();
		if(nvDProps != null){
			nvDProps.WrapJObjectToCpp();
			setnvDProps(nvDProps);
		}
		if(nvODProps != null){
			nvODProps.WrapJObjectToCpp();
			setnvODProps(nvODProps);
		}
		if(nvProps != null){
			nvProps.WrapJObjectToCpp();
			setnvProps(nvProps);
		}
	}
	
	/**
	 * A child is read only when its has-check is true, so an absent child leaves the field's
	 * previous value in place rather than setting it to null; all reads come before the optional
	 * delete because they need the handle.
	 */
	public void NXPopulateCPPToJObject( boolean bClear )
	{
		if(this.has_nvdprops())
		{		
			nvDProps = this.getnvDProps();
			nvDProps.NXPopulateCPPToJObject(false);
		}
		if(this.has_nvodprops())
		{		
			nvODProps = this.getnvODProps();
			nvODProps.NXPopulateCPPToJObject(false);
		}
		if(this.has_nvprops())
		{		
			nvProps = this.getnvProps();
			nvProps.NXPopulateCPPToJObject(false);
		}
		if(bClear)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
