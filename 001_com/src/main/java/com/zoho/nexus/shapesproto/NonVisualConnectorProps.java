/*
 * Wraps a native connector-properties record holding three optional sub-records, reached through a
 * long handle. Accessors hand the handle to native methods, and each sub-record comes back as a
 * new wrapper around the returned handle. WrapJObjectToCpp copies the public fields into a freshly
 * created native record, and NXPopulateCPPToJObject copies the native record back into those
 * fields and then drops the handle. Outside those two methods, the public fields and the native
 * record are not kept in step.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NonVisualConnectorProps extends Message {
	public NonVisualDrawingProps nvDProps;
	public NonVisualConnectorDrawingProps nvODProps;
	public NonVisualProps nvProps;
	/**
	 * Handle of the backing native record that every accessor passes along unchecked; it stays 0
	 * after the NXType constructor and after NXPopulateCPPToJObject.
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts an existing native record without allocating one, which is how the getters wrap
	 * sub-records.
	 */
	public NonVisualConnectorProps(NXDatatype from) {
		this.cppHandle = from.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	/**
	 * Allocates nothing and leaves the handle at 0 until WrapJObjectToCpp assigns one.
	 */
	public NonVisualConnectorProps(NXType type) {
		this._nxtype = type;
	}
	public NonVisualConnectorProps() {
		this.cppHandle = init_NonVisualConnectorProps();
		super.setcppHandle(this.cppHandle);
	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		this.cppHandle = handle;
	}
	native private long init_NonVisualConnectorProps();
	/**
	* Returns if reference is set, else null
	*/
	public NonVisualDrawingProps getnvDProps()
	{
		// A returned handle of 0 means the sub-record is unset and maps to null; any other handle
		// is wrapped in a new NonVisualDrawingProps that adopts it.
		long cRef = native_getnvDProps(this.cppHandle);
		if(cRef == 0){
			return null;
		}
		NXDatatype val = new NXDatatype(cRef);
		return new NonVisualDrawingProps(val);
	}
	native private long native_getnvDProps(long l);

	/**
	* Returns if reference is set, else null
	*/
	public NonVisualConnectorDrawingProps getnvODProps()
	{
		long cRef = native_getnvODProps(this.cppHandle);
		if(cRef == 0){
			return null;
		}
		NXDatatype val = new NXDatatype(cRef);
		return new NonVisualConnectorDrawingProps(val);
	}
	native private long native_getnvODProps(long l);

	/**
	* Returns if reference is set, else null
	*/
	public NonVisualProps getnvProps()
	{
		long cRef = native_getnvProps(this.cppHandle);
		if(cRef == 0){
			return null;
		}
		NXDatatype val = new NXDatatype(cRef);
		return new NonVisualProps(val);
	}
	native private long native_getnvProps(long l);

	public void setnvDProps(NonVisualDrawingProps val)
	{
		// A null argument is sent as handle 0.
		long cRef = 0;
		if (val != null) {
			cRef = val.getcppHandle();
		}
		native_setnvDProps(this.cppHandle, cRef);
	}
	native private void native_setnvDProps(long l, long val);

	public void setnvODProps(NonVisualConnectorDrawingProps val)
	{
		long cRef = 0;
		if (val != null) {
			cRef = val.getcppHandle();
		}
		native_setnvODProps(this.cppHandle, cRef);
	}
	native private void native_setnvODProps(long l, long val);

	public void setnvProps(NonVisualProps val)
	{
		long cRef = 0;
		if (val != null) {
			cRef = val.getcppHandle();
		}
		native_setnvProps(this.cppHandle, cRef);
	}
	native private void native_setnvProps(long l, long val);


	public void CopyFrom(NonVisualConnectorProps obj) {
		long cRef = 0;
		if (obj != null) {
			cRef = obj.getcppHandle();
		}

		native_CopyFrom(cppHandle, cRef);
	}
	native private void native_CopyFrom(long l, long cRef);


	public void Clear() {
		native_Clear(cppHandle);
	}
	native private void native_Clear(long l);

	public boolean has_nvdprops() {
		return native_has_nvdprops(cppHandle);
	}
	native private boolean native_has_nvdprops(long l);
	public boolean has_nvodprops() {
		return native_has_nvodprops(cppHandle);
	}
	native private boolean native_has_nvodprops(long l);
	public boolean has_nvprops() {
		return native_has_nvprops(cppHandle);
	}
	native private boolean native_has_nvprops(long l);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long l);

	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		// The native record must exist before the setters below, because each writes through
		// this.cppHandle. Each child is wrapped first so that the handle its setter passes is the
		// child's new native record.
		this.cppHandle = init_NonVisualConnectorProps();

		if(nvDProps != null){
			nvDProps.WrapJObjectToCpp();
			this.setnvDProps(nvDProps);
		}
		if(nvODProps != null){
			nvODProps.WrapJObjectToCpp();
			this.setnvODProps(nvODProps);
		}
		if(nvProps != null){
			nvProps.WrapJObjectToCpp();
			this.setnvProps(nvProps);
		}
	}

	public void NXPopulateCPPToJObject(boolean delete) {
		// Sub-records are read only when present, since a null getter result would make the
		// populate call on it throw. Children are populated with false so that they do not delete
		// their native records themselves.
		if(has_nvdprops()){
			nvDProps = this.getnvDProps();
			nvDProps.NXPopulateCPPToJObject(false);
		}
		if(has_nvodprops()){
			nvODProps = this.getnvODProps();
			nvODProps.NXPopulateCPPToJObject(false);
		}
		if(has_nvprops()){
			nvProps = this.getnvProps();
			nvProps.NXPopulateCPPToJObject(false);
		}

		// Deletion comes only after every read. Zeroing the handle and switching to VALUE then
		// leave the object holding plain Java values.
		if (delete == true)
			this.delete();

		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

}
