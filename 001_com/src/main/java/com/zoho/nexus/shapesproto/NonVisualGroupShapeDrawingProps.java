/*
 * Wraps a native record of group-shape properties: a locks sub-record, three boolean flags, a
 * group-shape type, and optional smart element, smart diagram, sticky note and structure
 * sub-records. Scalars pass through native getters and setters keyed by the handle, while
 * sub-records are traded as handles, with 0 meaning absent. WrapJObjectToCpp pushes the public
 * fields into a newly created native record. NXPopulateCPPToJObject pulls a native record back
 * into the fields, optionally deletes it and clears the handle, so the object then carries only
 * Java values.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NonVisualGroupShapeDrawingProps extends Message {
	public Locks locks;
	public boolean isSmartElement;
	public boolean silhouette;
	/**
	 * Held as the Java enum constant, but crosses to native code as an integer in both directions.
	 */
	public NonVisualGroupShapeDrawingProps_GroupshapeType groupshapeType;
	public SmartElement smartElement;
	public SmartDiagram smartDiagram;
	public StickyNote stickyNote;
	public Structure structure;
	public boolean childHiddenState;
	/**
	 * Handle passed unchecked by every accessor; 0 after the NXType constructor and after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;

	/**
	 * PTR while a native record backs the fields, VALUE once NXPopulateCPPToJObject has copied
	 * them out.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts an existing native record without allocating one; the getters use this path for
	 * sub-records.
	 */
	public NonVisualGroupShapeDrawingProps(NXDatatype from) {
		this.cppHandle = from.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	/**
	 * Allocates nothing and leaves the handle at 0 until WrapJObjectToCpp creates a record.
	 */
	public NonVisualGroupShapeDrawingProps(NXType type) {
		this._nxtype = type;
	}
	/**
	 * Creates an empty native record and stores its handle both here and in the superclass.
	 */
	public NonVisualGroupShapeDrawingProps() {
		this.cppHandle = init_NonVisualGroupShapeDrawingProps();
		super.setcppHandle(this.cppHandle);
	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		this.cppHandle = handle;
	}
	native private long init_NonVisualGroupShapeDrawingProps();
	/**
	* Returns if reference is set, else null
	*/
	public Locks getlocks()
	{
		// A handle of 0 means no locks and returns null; any other handle is wrapped in a new
		// Locks.
		long cRef = native_getlocks(this.cppHandle);
		if(cRef == 0){
			return null;
		}
		NXDatatype val = new NXDatatype(cRef);
		return new Locks(val);
	}
	native private long native_getlocks(long l);

	public boolean getisSmartElement()
	{
		return native_getisSmartElement(this.cppHandle);
	}
	native private boolean native_getisSmartElement(long l);

	public boolean getsilhouette()
	{
		return native_getsilhouette(this.cppHandle);
	}
	native private boolean native_getsilhouette(long l);

	public NonVisualGroupShapeDrawingProps_GroupshapeType getgroupshapeType()
	{
		// Native code returns an integer, and the enum's getEnumFromOrdinal turns it into a
		// constant; that lookup decides what an unmatched code becomes.
		return NonVisualGroupShapeDrawingProps_GroupshapeType.getEnumFromOrdinal(native_getgroupshapeType(this.cppHandle));
	}
	native private int native_getgroupshapeType(long l);

	/**
	* Returns if reference is set, else null
	*/
	public SmartElement getsmartElement()
	{
		// Same pattern as getlocks: 0 gives null, anything else gets a new SmartElement wrapper.
		long cRef = native_getsmartElement(this.cppHandle);
		if(cRef == 0){
			return null;
		}
		NXDatatype val = new NXDatatype(cRef);
		return new SmartElement(val);
	}
	native private long native_getsmartElement(long l);

	/**
	* Returns if reference is set, else null
	*/
	public SmartDiagram getsmartDiagram()
	{
		long cRef = native_getsmartDiagram(this.cppHandle);
		if(cRef == 0){
			return null;
		}
		NXDatatype val = new NXDatatype(cRef);
		return new SmartDiagram(val);
	}
	native private long native_getsmartDiagram(long l);

	/**
	* Returns if reference is set, else null
	*/
	public StickyNote getstickyNote()
	{
		long cRef = native_getstickyNote(this.cppHandle);
		if(cRef == 0){
			return null;
		}
		NXDatatype val = new NXDatatype(cRef);
		return new StickyNote(val);
	}
	native private long native_getstickyNote(long l);

	/**
	* Returns if reference is set, else null
	*/
	public Structure getstructure()
	{
		long cRef = native_getstructure(this.cppHandle);
		if(cRef == 0){
			return null;
		}
		NXDatatype val = new NXDatatype(cRef);
		return new Structure(val);
	}
	native private long native_getstructure(long l);

	public boolean getchildHiddenState()
	{
		return native_getchildHiddenState(this.cppHandle);
	}
	native private boolean native_getchildHiddenState(long l);

	public void setlocks(Locks val)
	{
		// A null argument reaches native code as handle 0.
		long cRef = 0;
		if (val != null) {
			cRef = val.getcppHandle();
		}
		native_setlocks(this.cppHandle, cRef);
	}
	native private void native_setlocks(long l, long val);

	public void setisSmartElement(boolean val)
	{
		native_setisSmartElement(this.cppHandle, val);
	}
	native private void native_setisSmartElement(long l, boolean val);

	public void setsilhouette(boolean val)
	{
		native_setsilhouette(this.cppHandle, val);
	}
	native private void native_setsilhouette(long l, boolean val);

	public void setgroupshapeType(NonVisualGroupShapeDrawingProps_GroupshapeType val)
	{
		// Sends val.ordinal(), the constant's declaration index from java.lang.Enum. A null val
		// throws before any native call is made, which is why WrapJObjectToCpp checks for null
		// first.
		native_setgroupshapeType(this.cppHandle, val.ordinal());
	}
	native private void native_setgroupshapeType(long l, int val);

	public void setsmartElement(SmartElement val)
	{
		long cRef = 0;
		if (val != null) {
			cRef = val.getcppHandle();
		}
		native_setsmartElement(this.cppHandle, cRef);
	}
	native private void native_setsmartElement(long l, long val);

	public void setsmartDiagram(SmartDiagram val)
	{
		long cRef = 0;
		if (val != null) {
			cRef = val.getcppHandle();
		}
		native_setsmartDiagram(this.cppHandle, cRef);
	}
	native private void native_setsmartDiagram(long l, long val);

	public void setstickyNote(StickyNote val)
	{
		long cRef = 0;
		if (val != null) {
			cRef = val.getcppHandle();
		}
		native_setstickyNote(this.cppHandle, cRef);
	}
	native private void native_setstickyNote(long l, long val);

	public void setstructure(Structure val)
	{
		long cRef = 0;
		if (val != null) {
			cRef = val.getcppHandle();
		}
		native_setstructure(this.cppHandle, cRef);
	}
	native private void native_setstructure(long l, long val);

	public void setchildHiddenState(boolean val)
	{
		native_setchildHiddenState(this.cppHandle, val);
	}
	native private void native_setchildHiddenState(long l, boolean val);


	public void CopyFrom(NonVisualGroupShapeDrawingProps obj) {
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

	/**
	 * Each has_ check asks the native record, not the public fields.
	 */
	public boolean has_locks() {
		return native_has_locks(cppHandle);
	}
	native private boolean native_has_locks(long l);
	public boolean has_issmartelement() {
		return native_has_issmartelement(cppHandle);
	}
	native private boolean native_has_issmartelement(long l);
	public boolean has_silhouette() {
		return native_has_silhouette(cppHandle);
	}
	native private boolean native_has_silhouette(long l);
	public boolean has_groupshapetype() {
		return native_has_groupshapetype(cppHandle);
	}
	native private boolean native_has_groupshapetype(long l);
	public boolean has_smartelement() {
		return native_has_smartelement(cppHandle);
	}
	native private boolean native_has_smartelement(long l);
	public boolean has_smartdiagram() {
		return native_has_smartdiagram(cppHandle);
	}
	native private boolean native_has_smartdiagram(long l);
	public boolean has_stickynote() {
		return native_has_stickynote(cppHandle);
	}
	native private boolean native_has_stickynote(long l);
	public boolean has_structure() {
		return native_has_structure(cppHandle);
	}
	native private boolean native_has_structure(long l);
	public boolean has_childhiddenstate() {
		return native_has_childhiddenstate(cppHandle);
	}
	native private boolean native_has_childhiddenstate(long l);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long l);

	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		// The record must exist before any setter runs, because each writes through
		// this.cppHandle. The three booleans are always written, since a primitive has no unset
		// state. groupshapeType is written only when non-null, because its setter dereferences it.
		this.cppHandle = init_NonVisualGroupShapeDrawingProps();

		if(locks != null){
			// Each child is wrapped before its handle is passed on, so the setter receives the
			// child's freshly created native record.
			locks.WrapJObjectToCpp();
			this.setlocks(locks);
		}
		this.setisSmartElement(isSmartElement);
		this.setsilhouette(silhouette);
		if(groupshapeType != null){
			this.setgroupshapeType(groupshapeType);
		}
		if(smartElement != null){
			smartElement.WrapJObjectToCpp();
			this.setsmartElement(smartElement);
		}
		if(smartDiagram != null){
			smartDiagram.WrapJObjectToCpp();
			this.setsmartDiagram(smartDiagram);
		}
		if(stickyNote != null){
			stickyNote.WrapJObjectToCpp();
			this.setstickyNote(stickyNote);
		}
		if(structure != null){
			structure.WrapJObjectToCpp();
			this.setstructure(structure);
		}
		this.setchildHiddenState(childHiddenState);
	}

	public void NXPopulateCPPToJObject(boolean delete) {
		// Sub-records are copied only when present, since a null getter result would make the
		// following populate call throw. Passing false keeps each child from deleting its own
		// native record.
		if(has_locks()){
			locks = this.getlocks();
			locks.NXPopulateCPPToJObject(false);
		}
		// Booleans are copied unconditionally, taking whatever native code reports even when the
		// field was never set.
		isSmartElement = this.getisSmartElement();
		silhouette = this.getsilhouette();
		// Read without a has_groupshapetype check, so the field gets whatever the enum lookup
		// returns for the native code.
		groupshapeType = this.getgroupshapeType();
		if(has_smartelement()){
			smartElement = this.getsmartElement();
			smartElement.NXPopulateCPPToJObject(false);
		}
		if(has_smartdiagram()){
			smartDiagram = this.getsmartDiagram();
			smartDiagram.NXPopulateCPPToJObject(false);
		}
		if(has_stickynote()){
			stickyNote = this.getstickyNote();
			stickyNote.NXPopulateCPPToJObject(false);
		}
		if(has_structure()){
			structure = this.getstructure();
			structure.NXPopulateCPPToJObject(false);
		}
		// Reading the last field finishes every native read before the optional delete below.
		childHiddenState = this.getchildHiddenState();

		// Deletion must follow all reads. Zeroing the handle afterwards means later accessor calls
		// pass 0 to native code.
		if (delete == true)
			this.delete();

		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

}
