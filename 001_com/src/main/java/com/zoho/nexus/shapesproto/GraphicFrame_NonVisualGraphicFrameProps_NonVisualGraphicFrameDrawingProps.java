/*
 * Wraps a native object that holds one nested Locks message. Every native call receives the
 * object's long handle. A wrapper is built in one of three ways: around an existing native handle,
 * around a freshly allocated native object, or as a plain Java value whose public locks field
 * WrapJObjectToCpp later pushes to native code. NXPopulateCPPToJObject goes the other way: it
 * copies the native locks into the field, can delete the native object, and leaves the wrapper
 * holding handle 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps extends Message{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public Locks locks; 
	public GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps(NXDatatype dataTypeObject){
		cppHandle = dataTypeObject.getcppHandle();
		super.setcppHandle(cppHandle);
		
	} 
	/**
	 * This value constructor allocates nothing and leaves cppHandle at 0, so native-backed calls
	 * only get a real handle after WrapJObjectToCpp.
	 */
	public GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps (NXType type){
		_nxtype =type; 
	}  
	public GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps()
	{
		cppHandle = init_GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps();
		super.setcppHandle(cppHandle);
    	
	} 

	@Override
	public long getcppHandle() {
		 
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandle) {
			
		super.setcppHandle(cppHandle);
		this.cppHandle =cppHandle;
		
	}

	private native long init_GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps();
  
	public Locks getlocks() { 
	long auc1 = native_getlocks(cppHandle);

	// A zero handle from native code means no locks is present, and it is reported as null rather
	// than as a wrapper around 0.
	if(auc1 == 0)
		return null;

	NXDatatype auc2 = new NXDatatype(auc1);
	Locks retObject = new Locks(auc2); 
	return retObject;
	}

	private native long native_getlocks(long cppHandle);

	public void setlocks(Locks auc1) {
	long auc2 = 0; 

	// A null argument is sent to native code as handle 0.
	if(auc1 != null)
		auc2 = auc1.getcppHandle();

	native_setlocks(cppHandle, auc2);			

	}

	private native void native_setlocks(long cppHandle, long auc2);		
	public void CopyFrom(GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps auc1) {
	long auc2 = 0; 

	if(auc1 != null)
		auc2 = auc1.getcppHandle();

	native_CopyFrom(cppHandle, auc2);			

	}

	private native void native_CopyFrom(long cppHandle, long auc2);		
	public void Clear() {


	native_Clear(cppHandle);			

	}

	private native void native_Clear(long cppHandle);		
	public boolean has_locks() {


	return native_has_locks(cppHandle);			

	}

	private native boolean native_has_locks(long cppHandle);		
	@Override
	public void delete() {


	native_delete(cppHandle);			

	}

	private native void native_delete(long cppHandle);		





	public void WrapJObjectToCpp(){
	_nxtype = NXType.PTR; 
	cppHandle = init_GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps();
	// The nested object is wrapped first because setlocks reads its handle, and that handle is 0
	// for a Locks built as a value.
	if(locks != null){
		locks.WrapJObjectToCpp();
		setlocks(locks); 
	} 
	}

	public void NXPopulateCPPToJObject(boolean release){
	// The nested wrapper is populated with release false, so only this object's own native
	// allocation can be deleted by the release step below.
	if(has_locks()){ 
		locks = getlocks(); 
	locks.NXPopulateCPPToJObject(false);}
	if(release)
	delete();
	// From here on the public field carries the data, and any method that passes cppHandle passes
	// 0.
	_nxtype = NXType.VALUE;
	cppHandle = 0;
	}

}
