/*
 * Mirrors a native record that pairs a FreeFlow_FixedDimension choice with a float dimension
 * value, read and written through the native handle. The enum is exchanged as an int and decoded
 * with FreeFlow_FixedDimension.getEnumFromOrdinal, which compares it against values fetched from
 * native code. WrapJObjectToCpp copies the Java fields into a new native record;
 * NXPopulateCPPToJObject copies them back and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class FreeFlow extends Message {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	public FreeFlow(NXDatatype nex_datatype){
		this.cppHandle = nex_datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	public FreeFlow(NXType nxtype){
		_nxtype = nxtype;
	}	
	
	public FreeFlow(){
		this.cppHandle = init_FreeFlow();
		super.setcppHandle(this.cppHandle);
	}
	
	private native long init_FreeFlow();

	public FreeFlow_FixedDimension fixedDimension;
	public float dimensionValue;

	public FreeFlow_FixedDimension getfixedDimension() {
		int cpp_fixedDimension = native_getfixedDimension(cppHandle);
		// Returns null when the native int matches no constant's native value; with duplicate
		// values, the first declared constant wins.
		return FreeFlow_FixedDimension.getEnumFromOrdinal(cpp_fixedDimension);
	}

	private native int native_getfixedDimension(long cppHandle);


	public float getdimensionValue() {
		return native_getdimensionValue(cppHandle);
	}

	private native float native_getdimensionValue(long cppHandle);


	public void setfixedDimension(FreeFlow_FixedDimension val) {
		// val must not be null, since ordinal() is called on it.
		native_setfixedDimension(cppHandle,val.ordinal());
	}

	private native void native_setfixedDimension(long cppHandle,int val);


	public void setdimensionValue(float val) {
		native_setdimensionValue(cppHandle,val);
	}

	private native void native_setdimensionValue(long cppHandle,float val);


	public  void CopyFrom(FreeFlow from) {
		native_CopyFrom(cppHandle,from != null ? from.getcppHandle() : 0);
	}

	private native void native_CopyFrom(long cppHandle,long from);


	public  void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);


	public boolean has_fixeddimension() {
		return native_has_fixeddimension(cppHandle);
	}

	private native boolean native_has_fixeddimension(long cppHandle);


	public boolean has_dimensionvalue() {
		return native_has_dimensionvalue(cppHandle);
	}

	private native boolean native_has_dimensionvalue(long cppHandle);

	
	public void delete(){
		native_delete(cppHandle);
	}
		
	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_FreeFlow();
		// A null dimension choice is skipped, while dimensionValue, a primitive float, is always
		// written, 0.0 included.
		if(fixedDimension !=null){
			setfixedDimension(fixedDimension);
		}

		setdimensionValue(dimensionValue);



	}

	public void NXPopulateCPPToJObject(boolean deletecpp) {

		// Fields are overwritten from native memory regardless of the has_ checks.
		this.fixedDimension = getfixedDimension();

		this.dimensionValue = getdimensionValue();

		// delete runs only on request; cppHandle is zeroed either way, leaving VALUE mode.
		if(deletecpp){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
