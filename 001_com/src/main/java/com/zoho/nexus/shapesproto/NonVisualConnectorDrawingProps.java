/*
 * Wraps a native connector record: an optional Locks child, start and end Connection endpoints of
 * one shared type, and a connector-type enum carried across the native boundary as its ordinal.
 * Getters wrap native handles or map ordinals back to enum constants, and setters send handles or
 * ordinals down. WrapJObjectToCpp converts a Java-side tree into native objects depth first;
 * NXPopulateCPPToJObject reverses it and drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NonVisualConnectorDrawingProps extends Message
{
	private long cppHandle;
	private NXType _nxtype;
  
	public Locks locks;
	public NonVisualConnectorDrawingProps_Connection start;
	public NonVisualConnectorDrawingProps_Connection end;
	public NonVisualConnectorDrawingProps_ConnectorType connectorType;
	
        public NonVisualConnectorDrawingProps(NXDatatype obj){
		_nxtype = NXType.PTR;
		cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public NonVisualConnectorDrawingProps(NXType MsgType){
		_nxtype = MsgType;
	}

	public NonVisualConnectorDrawingProps(){
		_nxtype = NXType.PTR;
		cppHandle = init_NonVisualConnectorDrawingProps();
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
	
	private native long init_NonVisualConnectorDrawingProps();

	public Locks getlocks() {
		long retVal = native_getlocks(cppHandle);
		if(retVal == 0)
		{
			return null;
		}
		NXDatatype mp = new NXDatatype(retVal);
		Locks obj = new Locks(mp);
		return obj;
	}
	private native long native_getlocks(long handle);
	/**
	 * start and end use the same Connection type and differ only in which native slot they read,
	 * so a handle of 0 from either yields null independently.
	 */
	public NonVisualConnectorDrawingProps_Connection getstart() {
		long retVal = native_getstart(cppHandle);
		if(retVal == 0)
		{
			return null;
		}
		NXDatatype mp = new NXDatatype(retVal);
		NonVisualConnectorDrawingProps_Connection obj = new NonVisualConnectorDrawingProps_Connection(mp);
		return obj;
	}
	private native long native_getstart(long handle);
	public NonVisualConnectorDrawingProps_Connection getend() {
		long retVal = native_getend(cppHandle);
		if(retVal == 0)
		{
			return null;
		}
		NXDatatype mp = new NXDatatype(retVal);
		NonVisualConnectorDrawingProps_Connection obj = new NonVisualConnectorDrawingProps_Connection(mp);
		return obj;
	}
	private native long native_getend(long handle);
	/**
	 * The native value is an int ordinal turned back into a constant by getEnumFromOrdinal; for
	 * example, a stored 2 maps to whichever constant has ordinal 2, so the Java enum order must
	 * match the native one.
	 */
	public NonVisualConnectorDrawingProps_ConnectorType getconnectorType() {
		int enumValue;
		enumValue = native_getconnectorType(cppHandle);
		return NonVisualConnectorDrawingProps_ConnectorType.getEnumFromOrdinal(enumValue);
	}
	private native int native_getconnectorType(long handle);
	public void setlocks(Locks params) {
		long rHandle = 0L;
		if(params != null)
		{
			rHandle = params.getcppHandle();
		}
		native_setlocks(cppHandle,rHandle );
	}
	private native void native_setlocks(long obj,long rHandle );
	public void setstart(NonVisualConnectorDrawingProps_Connection params) {
		long rHandle = 0L;
		if(params != null)
		{
			rHandle = params.getcppHandle();
		}
		native_setstart(cppHandle,rHandle );
	}
	private native void native_setstart(long obj,long rHandle );
	public void setend(NonVisualConnectorDrawingProps_Connection params) {
		long rHandle = 0L;
		if(params != null)
		{
			rHandle = params.getcppHandle();
		}
		native_setend(cppHandle,rHandle );
	}
	private native void native_setend(long obj,long rHandle );
	/**
	 * The enum is sent as value.ordinal(), so a null value throws NullPointerException here before
	 * any native call; WrapJObjectToCpp guards against this with its null check.
	 */
	public void setconnectorType(NonVisualConnectorDrawingProps_ConnectorType value) {
		native_setconnectorType(cppHandle,value.ordinal());
	}
	private native void native_setconnectorType(long obj,int value);
	
        public void CopyFrom(NonVisualConnectorDrawingProps copy){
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
	
        public boolean has_locks(){
		return native_has_locks(cppHandle);
	}
	
	private native boolean native_has_locks(long obj);	
        public boolean has_start(){
		return native_has_start(cppHandle);
	}
	
	private native boolean native_has_start(long obj);	
        public boolean has_end(){
		return native_has_end(cppHandle);
	}
	
	private native boolean native_has_end(long obj);	
        public boolean has_connectortype(){
		return native_has_connectortype(cppHandle);
	}
	
	private native boolean native_has_connectortype(long obj);	
	
	@Override
        public void delete(){
		native_delete(cppHandle);
	}
	
	private native void native_delete(long obj);
	
	/**
	 * Allocates a fresh native object, then wraps each non-null child before its setter so the
	 * setter receives a real handle; the enum has no handle and is written directly when set.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype =NXType.PTR;
		 cppHandle = init_NonVisualConnectorDrawingProps();
		if(locks != null){
			locks.WrapJObjectToCpp();
			setlocks(locks);
		}
		if(start != null){
			start.WrapJObjectToCpp();
			setstart(start);
		}
		if(end != null){
			end.WrapJObjectToCpp();
			setend(end);
		}
		// Skipped when null because setconnectorType would dereference it; an unset Java enum
		// therefore leaves the native field at its default.
		if(connectorType != null){
			setconnectorType(connectorType);
		}
	}
	
	/**
	 * The three child messages are read only when their has-checks are true, and each is populated
	 * with false so that only this object's optional delete runs.
	 */
	public void NXPopulateCPPToJObject( boolean bClear )
	{
		if(this.has_locks())
		{		
			locks = this.getlocks();
			locks.NXPopulateCPPToJObject(false);
		}
		if(this.has_start())
		{		
			start = this.getstart();
			start.NXPopulateCPPToJObject(false);
		}
		if(this.has_end())
		{		
			end = this.getend();
			end.NXPopulateCPPToJObject(false);
		}
		
		// Read with no has-check, so the field always takes whatever constant the native ordinal
		// maps to, even when the native side never had it set.
		connectorType = this.getconnectorType();
		
		if(bClear)
		{
			delete();
		}
		// After this the handle is 0, so getters and setters would pass 0 to native code until
		// WrapJObjectToCpp allocates again.
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
