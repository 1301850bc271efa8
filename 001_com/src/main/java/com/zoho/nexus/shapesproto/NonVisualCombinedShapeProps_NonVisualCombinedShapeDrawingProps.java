/*
 * Wraps a native record whose only content is an optional Locks child, reached through a
 * handle-based getter, setter and has-check. WrapJObjectToCpp builds a native object from the
 * locks field, and NXPopulateCPPToJObject copies it back and detaches the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps extends Message
{
	private long cppHandle;
	private NXType _nxtype;
  
	public Locks locks;
	
        public NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps(NXDatatype obj){
		_nxtype = NXType.PTR;
		cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps(NXType MsgType){
		_nxtype = MsgType;
	}

	public NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps(){
		_nxtype = NXType.PTR;
		cppHandle = init_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps();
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
	
	private native long init_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps();

	/**
	 * A native handle of 0 gives null; otherwise the new Locks shares the native child rather than
	 * holding a Java-side copy.
	 */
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
	 * Null is sent as handle 0, so passing null unsets the native child instead of failing.
	 */
	public void setlocks(Locks params) {
		long rHandle = 0L;
		if(params != null)
		{
			rHandle = params.getcppHandle();
		}
		native_setlocks(cppHandle,rHandle );
	}
	private native void native_setlocks(long obj,long rHandle );
	
        public void CopyFrom(NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps copy){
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
	
	@Override
        public void delete(){
		native_delete(cppHandle);
	}
	
	private native void native_delete(long obj);
	
	/**
	 * Locks is wrapped before setlocks so that a real handle, not 0, is passed down; with locks
	 * null the new native object has no locks set.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype =NXType.PTR;
		 cppHandle = init_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps();
		if(locks != null){
			locks.WrapJObjectToCpp();
			setlocks(locks);
		}
	}
	
	/**
	 * Locks is copied only when has_locks is true, and the nested call passes false so only this
	 * object's delete runs; after this the handle is 0 and the public field is the source of
	 * truth.
	 */
	public void NXPopulateCPPToJObject( boolean bClear )
	{
		if(this.has_locks())
		{		
			locks = this.getlocks();
			locks.NXPopulateCPPToJObject(false);
		}
		if(bClear)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
