/*
 * Wraps a native lock-flags record so Java code can work with it either through a native handle or
 * through plain public fields. In pointer mode, every get, set, has_, CopyFrom, Clear and delete
 * call passes the stored cppHandle to a matching private native method, and the public fields are
 * neither read nor updated. WrapJObjectToCpp moves the public field values into a newly allocated
 * native record. NXPopulateCPPToJObject copies the native values back into the fields, optionally
 * frees the native record, and drops the handle. Field values and native values only meet through
 * these two conversion methods, so callers must convert before switching between the two sides.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Each boolean flag appears three ways: as a public field for value mode, as a get/set pair that
 * goes to native storage, and as a lower-case has_ query answered by the native side.
 */
public class Locks extends Message{
	/**
	 * Address of the native record. It is zero after NXPopulateCPPToJObject and after the NXType
	 * constructor. Every native call receives this value, so it must hold a real record before any
	 * getter or setter runs.
	 */
	private long cppHandle;
	/**
	 * Starts as PTR. Only the NXType constructor and the two conversion methods change it, and
	 * NXPopulateCPPToJObject leaves it as VALUE.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * The public flags hold the value-mode copy. NXPopulateCPPToJObject fills them and
	 * WrapJObjectToCpp reads them; the native getters and setters never touch them.
	 */
	public boolean noHandles;
	public boolean noAspectChange;
	public boolean noArrowHeadChange;
	public boolean noRotation;
	public boolean noResize;
	public boolean noMove;
	public boolean noShapeTypeChange;
	public boolean noCrop;
	public boolean noGroup;
	public boolean noUnGroup;
	public boolean noSelect;
	public boolean noModify;
	public boolean noFill;
	public boolean noStroke;
	public boolean noEffects;
	public boolean noStyle;
	public boolean noTextProps;
	public boolean noParaProps;
	public boolean noPortionProps;
	public boolean noTextBodyProps;
	public boolean noShapePropsModify;
	public boolean noTextInput;
	public boolean noShapePropsModifySansTextOp;
	public boolean noBbox;
	public boolean noConnectorPoint;
	public boolean noParaConnectorPoint;
	public boolean nofliph;
	public boolean noflipv;
	public boolean noResizeSansTextOp;
	public boolean noConnection;
	public boolean noPresetConnectorPoints;
	public boolean noDataEdit;
	public boolean noMetaEdit;
	/**
	 * Value-mode copy of the locker list. When it is null, WrapJObjectToCpp does not call
	 * setlockers at all.
	 */
	public Locks_LockedBy[] lockers;
	/**
	 * Adopts an existing native record: the handle taken from ptr is stored both here and in the
	 * base class, and no new native record is allocated.
	 */
	public Locks(NXDatatype ptr) {
		cppHandle = ptr.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Creates a value-mode object with no native record. cppHandle stays 0 here, so getters and
	 * setters would pass 0 to native code until WrapJObjectToCpp allocates a record.
	 */
	public Locks(NXType nxtype) {
		_nxtype = nxtype;
	}
	/**
	 * Allocates a new native record and registers its handle with the base class; _nxtype keeps
	 * its PTR default.
	 */
	public Locks() {
		cppHandle = init_Locks();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Returns this class's own copy of the handle, which the native calls below also use.
	 */
	@Override
	public long getcppHandle(){
		return cppHandle;
	}
	/**
	 * Updates the base class and this class together, so both refer to the same native record;
	 * updating only one would leave them holding different handles.
	 */
	@Override
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	/**
	 * Allocates an empty native record and returns its address as a long.
	 */
	private native long init_Locks();
	/**
	 * Reads the flag from the native record, not from the public noHandles field. Each getter
	 * below follows the same pattern for its own flag.
	 */
	public boolean getnoHandles() {
		return native_getnoHandles(this.cppHandle);
	}
	private native boolean native_getnoHandles(long cppHandle_);
	public boolean getnoAspectChange() {
		return native_getnoAspectChange(this.cppHandle);
	}
	private native boolean native_getnoAspectChange(long cppHandle_);
	public boolean getnoArrowHeadChange() {
		return native_getnoArrowHeadChange(this.cppHandle);
	}
	private native boolean native_getnoArrowHeadChange(long cppHandle_);
	public boolean getnoRotation() {
		return native_getnoRotation(this.cppHandle);
	}
	private native boolean native_getnoRotation(long cppHandle_);
	public boolean getnoResize() {
		return native_getnoResize(this.cppHandle);
	}
	private native boolean native_getnoResize(long cppHandle_);
	public boolean getnoMove() {
		return native_getnoMove(this.cppHandle);
	}
	private native boolean native_getnoMove(long cppHandle_);
	public boolean getnoShapeTypeChange() {
		return native_getnoShapeTypeChange(this.cppHandle);
	}
	private native boolean native_getnoShapeTypeChange(long cppHandle_);
	public boolean getnoCrop() {
		return native_getnoCrop(this.cppHandle);
	}
	private native boolean native_getnoCrop(long cppHandle_);
	public boolean getnoGroup() {
		return native_getnoGroup(this.cppHandle);
	}
	private native boolean native_getnoGroup(long cppHandle_);
	public boolean getnoUnGroup() {
		return native_getnoUnGroup(this.cppHandle);
	}
	private native boolean native_getnoUnGroup(long cppHandle_);
	public boolean getnoSelect() {
		return native_getnoSelect(this.cppHandle);
	}
	private native boolean native_getnoSelect(long cppHandle_);
	public boolean getnoModify() {
		return native_getnoModify(this.cppHandle);
	}
	private native boolean native_getnoModify(long cppHandle_);
	public boolean getnoFill() {
		return native_getnoFill(this.cppHandle);
	}
	private native boolean native_getnoFill(long cppHandle_);
	public boolean getnoStroke() {
		return native_getnoStroke(this.cppHandle);
	}
	private native boolean native_getnoStroke(long cppHandle_);
	public boolean getnoEffects() {
		return native_getnoEffects(this.cppHandle);
	}
	private native boolean native_getnoEffects(long cppHandle_);
	public boolean getnoStyle() {
		return native_getnoStyle(this.cppHandle);
	}
	private native boolean native_getnoStyle(long cppHandle_);
	public boolean getnoTextProps() {
		return native_getnoTextProps(this.cppHandle);
	}
	private native boolean native_getnoTextProps(long cppHandle_);
	public boolean getnoParaProps() {
		return native_getnoParaProps(this.cppHandle);
	}
	private native boolean native_getnoParaProps(long cppHandle_);
	public boolean getnoPortionProps() {
		return native_getnoPortionProps(this.cppHandle);
	}
	private native boolean native_getnoPortionProps(long cppHandle_);
	public boolean getnoTextBodyProps() {
		return native_getnoTextBodyProps(this.cppHandle);
	}
	private native boolean native_getnoTextBodyProps(long cppHandle_);
	public boolean getnoShapePropsModify() {
		return native_getnoShapePropsModify(this.cppHandle);
	}
	private native boolean native_getnoShapePropsModify(long cppHandle_);
	public boolean getnoTextInput() {
		return native_getnoTextInput(this.cppHandle);
	}
	private native boolean native_getnoTextInput(long cppHandle_);
	public boolean getnoShapePropsModifySansTextOp() {
		return native_getnoShapePropsModifySansTextOp(this.cppHandle);
	}
	private native boolean native_getnoShapePropsModifySansTextOp(long cppHandle_);
	public boolean getnoBbox() {
		return native_getnoBbox(this.cppHandle);
	}
	private native boolean native_getnoBbox(long cppHandle_);
	public boolean getnoConnectorPoint() {
		return native_getnoConnectorPoint(this.cppHandle);
	}
	private native boolean native_getnoConnectorPoint(long cppHandle_);
	public boolean getnoParaConnectorPoint() {
		return native_getnoParaConnectorPoint(this.cppHandle);
	}
	private native boolean native_getnoParaConnectorPoint(long cppHandle_);
	public boolean getnofliph() {
		return native_getnofliph(this.cppHandle);
	}
	private native boolean native_getnofliph(long cppHandle_);
	public boolean getnoflipv() {
		return native_getnoflipv(this.cppHandle);
	}
	private native boolean native_getnoflipv(long cppHandle_);
	public boolean getnoResizeSansTextOp() {
		return native_getnoResizeSansTextOp(this.cppHandle);
	}
	private native boolean native_getnoResizeSansTextOp(long cppHandle_);
	public boolean getnoConnection() {
		return native_getnoConnection(this.cppHandle);
	}
	private native boolean native_getnoConnection(long cppHandle_);
	public boolean getnoPresetConnectorPoints() {
		return native_getnoPresetConnectorPoints(this.cppHandle);
	}
	private native boolean native_getnoPresetConnectorPoints(long cppHandle_);
	public boolean getnoDataEdit() {
		return native_getnoDataEdit(this.cppHandle);
	}
	private native boolean native_getnoDataEdit(long cppHandle_);
	public boolean getnoMetaEdit() {
		return native_getnoMetaEdit(this.cppHandle);
	}
	private native boolean native_getnoMetaEdit(long cppHandle_);
	/**
	 * Builds a new wrapper around the native locker list on each call. It returns null when the
	 * native side reports handle 0.
	 */
	public protobuf_array_Locks_LockedBy getlockers()  {
		long cppHandle_ = native_getlockers(this.cppHandle);
		if (cppHandle_ == 0) return null;
		NXDatatype ptr = new NXDatatype(cppHandle_);
		protobuf_array_Locks_LockedBy retObj = new protobuf_array_Locks_LockedBy(ptr);
		return retObj;
	}
	private native long native_getlockers(long cppHandle_);
	/**
	 * Writes the flag straight into the native record and leaves the public noHandles field
	 * unchanged. A later NXPopulateCPPToJObject is needed to see the new value in the field. Each
	 * setter below follows this pattern.
	 */
	public void setnoHandles(boolean noHandles) {
		native_setnoHandles(this.cppHandle, noHandles);
	}
	private native void native_setnoHandles(long cppHandle_, boolean noHandles);
	public void setnoAspectChange(boolean noAspectChange) {
		native_setnoAspectChange(this.cppHandle, noAspectChange);
	}
	private native void native_setnoAspectChange(long cppHandle_, boolean noAspectChange);
	public void setnoArrowHeadChange(boolean noArrowHeadChange) {
		native_setnoArrowHeadChange(this.cppHandle, noArrowHeadChange);
	}
	private native void native_setnoArrowHeadChange(long cppHandle_, boolean noArrowHeadChange);
	public void setnoRotation(boolean noRotation) {
		native_setnoRotation(this.cppHandle, noRotation);
	}
	private native void native_setnoRotation(long cppHandle_, boolean noRotation);
	public void setnoResize(boolean noResize) {
		native_setnoResize(this.cppHandle, noResize);
	}
	private native void native_setnoResize(long cppHandle_, boolean noResize);
	public void setnoMove(boolean noMove) {
		native_setnoMove(this.cppHandle, noMove);
	}
	private native void native_setnoMove(long cppHandle_, boolean noMove);
	public void setnoShapeTypeChange(boolean noShapeTypeChange) {
		native_setnoShapeTypeChange(this.cppHandle, noShapeTypeChange);
	}
	private native void native_setnoShapeTypeChange(long cppHandle_, boolean noShapeTypeChange);
	public void setnoCrop(boolean noCrop) {
		native_setnoCrop(this.cppHandle, noCrop);
	}
	private native void native_setnoCrop(long cppHandle_, boolean noCrop);
	public void setnoGroup(boolean noGroup) {
		native_setnoGroup(this.cppHandle, noGroup);
	}
	private native void native_setnoGroup(long cppHandle_, boolean noGroup);
	public void setnoUnGroup(boolean noUnGroup) {
		native_setnoUnGroup(this.cppHandle, noUnGroup);
	}
	private native void native_setnoUnGroup(long cppHandle_, boolean noUnGroup);
	public void setnoSelect(boolean noSelect) {
		native_setnoSelect(this.cppHandle, noSelect);
	}
	private native void native_setnoSelect(long cppHandle_, boolean noSelect);
	public void setnoModify(boolean noModify) {
		native_setnoModify(this.cppHandle, noModify);
	}
	private native void native_setnoModify(long cppHandle_, boolean noModify);
	public void setnoFill(boolean noFill) {
		native_setnoFill(this.cppHandle, noFill);
	}
	private native void native_setnoFill(long cppHandle_, boolean noFill);
	public void setnoStroke(boolean noStroke) {
		native_setnoStroke(this.cppHandle, noStroke);
	}
	private native void native_setnoStroke(long cppHandle_, boolean noStroke);
	public void setnoEffects(boolean noEffects) {
		native_setnoEffects(this.cppHandle, noEffects);
	}
	private native void native_setnoEffects(long cppHandle_, boolean noEffects);
	public void setnoStyle(boolean noStyle) {
		native_setnoStyle(this.cppHandle, noStyle);
	}
	private native void native_setnoStyle(long cppHandle_, boolean noStyle);
	public void setnoTextProps(boolean noTextProps) {
		native_setnoTextProps(this.cppHandle, noTextProps);
	}
	private native void native_setnoTextProps(long cppHandle_, boolean noTextProps);
	public void setnoParaProps(boolean noParaProps) {
		native_setnoParaProps(this.cppHandle, noParaProps);
	}
	private native void native_setnoParaProps(long cppHandle_, boolean noParaProps);
	public void setnoPortionProps(boolean noPortionProps) {
		native_setnoPortionProps(this.cppHandle, noPortionProps);
	}
	private native void native_setnoPortionProps(long cppHandle_, boolean noPortionProps);
	public void setnoTextBodyProps(boolean noTextBodyProps) {
		native_setnoTextBodyProps(this.cppHandle, noTextBodyProps);
	}
	private native void native_setnoTextBodyProps(long cppHandle_, boolean noTextBodyProps);
	public void setnoShapePropsModify(boolean noShapePropsModify) {
		native_setnoShapePropsModify(this.cppHandle, noShapePropsModify);
	}
	private native void native_setnoShapePropsModify(long cppHandle_, boolean noShapePropsModify);
	public void setnoTextInput(boolean noTextInput) {
		native_setnoTextInput(this.cppHandle, noTextInput);
	}
	private native void native_setnoTextInput(long cppHandle_, boolean noTextInput);
	public void setnoShapePropsModifySansTextOp(boolean noShapePropsModifySansTextOp) {
		native_setnoShapePropsModifySansTextOp(this.cppHandle, noShapePropsModifySansTextOp);
	}
	private native void native_setnoShapePropsModifySansTextOp(long cppHandle_, boolean noShapePropsModifySansTextOp);
	public void setnoBbox(boolean noBbox) {
		native_setnoBbox(this.cppHandle, noBbox);
	}
	private native void native_setnoBbox(long cppHandle_, boolean noBbox);
	public void setnoConnectorPoint(boolean noConnectorPoint) {
		native_setnoConnectorPoint(this.cppHandle, noConnectorPoint);
	}
	private native void native_setnoConnectorPoint(long cppHandle_, boolean noConnectorPoint);
	public void setnoParaConnectorPoint(boolean noParaConnectorPoint) {
		native_setnoParaConnectorPoint(this.cppHandle, noParaConnectorPoint);
	}
	private native void native_setnoParaConnectorPoint(long cppHandle_, boolean noParaConnectorPoint);
	public void setnofliph(boolean nofliph) {
		native_setnofliph(this.cppHandle, nofliph);
	}
	private native void native_setnofliph(long cppHandle_, boolean nofliph);
	public void setnoflipv(boolean noflipv) {
		native_setnoflipv(this.cppHandle, noflipv);
	}
	private native void native_setnoflipv(long cppHandle_, boolean noflipv);
	public void setnoResizeSansTextOp(boolean noResizeSansTextOp) {
		native_setnoResizeSansTextOp(this.cppHandle, noResizeSansTextOp);
	}
	private native void native_setnoResizeSansTextOp(long cppHandle_, boolean noResizeSansTextOp);
	public void setnoConnection(boolean noConnection) {
		native_setnoConnection(this.cppHandle, noConnection);
	}
	private native void native_setnoConnection(long cppHandle_, boolean noConnection);
	public void setnoPresetConnectorPoints(boolean noPresetConnectorPoints) {
		native_setnoPresetConnectorPoints(this.cppHandle, noPresetConnectorPoints);
	}
	private native void native_setnoPresetConnectorPoints(long cppHandle_, boolean noPresetConnectorPoints);
	public void setnoDataEdit(boolean noDataEdit) {
		native_setnoDataEdit(this.cppHandle, noDataEdit);
	}
	private native void native_setnoDataEdit(long cppHandle_, boolean noDataEdit);
	public void setnoMetaEdit(boolean noMetaEdit) {
		native_setnoMetaEdit(this.cppHandle, noMetaEdit);
	}
	private native void native_setnoMetaEdit(long cppHandle_, boolean noMetaEdit);
	/**
	 * A null argument is sent to the native setter as handle 0 instead of being dereferenced.
	 */
	public void setlockers(protobuf_array_Locks_LockedBy lockers) {
		long cppHandle_ = 0;
		if (lockers != null) cppHandle_ = lockers.getcppHandle();
		native_setlockers(this.cppHandle, cppHandle_);
	}
	private native void native_setlockers(long cppHandle_, long lockers);
	/**
	 * Copies another record's contents on the native side. A null source is sent as handle 0, the
	 * same way setlockers handles null.
	 */
	public void CopyFrom(Locks from) {
		long cppHandle_ = 0;
		if (from != null) cppHandle_ = from.getcppHandle();
		native_CopyFrom(this.cppHandle, cppHandle_);
	}
	private native void native_CopyFrom(long cppHandle_, long from);
	/**
	 * Resets the contents of the native record; the public fields keep whatever values they held.
	 */
	public void Clear() {
		native_Clear(this.cppHandle);
	}
	private native void native_Clear(long cppHandle_);
	/**
	 * Asks the native record whether the flag is present, a query separate from the value that
	 * getnoHandles returns. The other has_ methods follow this pattern under lower-case names.
	 */
	public boolean has_nohandles() {
		return native_has_nohandles(this.cppHandle);
	}
	private native boolean native_has_nohandles(long cppHandle_);
	public boolean has_noaspectchange() {
		return native_has_noaspectchange(this.cppHandle);
	}
	private native boolean native_has_noaspectchange(long cppHandle_);
	public boolean has_noarrowheadchange() {
		return native_has_noarrowheadchange(this.cppHandle);
	}
	private native boolean native_has_noarrowheadchange(long cppHandle_);
	public boolean has_norotation() {
		return native_has_norotation(this.cppHandle);
	}
	private native boolean native_has_norotation(long cppHandle_);
	public boolean has_noresize() {
		return native_has_noresize(this.cppHandle);
	}
	private native boolean native_has_noresize(long cppHandle_);
	public boolean has_nomove() {
		return native_has_nomove(this.cppHandle);
	}
	private native boolean native_has_nomove(long cppHandle_);
	public boolean has_noshapetypechange() {
		return native_has_noshapetypechange(this.cppHandle);
	}
	private native boolean native_has_noshapetypechange(long cppHandle_);
	public boolean has_nocrop() {
		return native_has_nocrop(this.cppHandle);
	}
	private native boolean native_has_nocrop(long cppHandle_);
	public boolean has_nogroup() {
		return native_has_nogroup(this.cppHandle);
	}
	private native boolean native_has_nogroup(long cppHandle_);
	public boolean has_noungroup() {
		return native_has_noungroup(this.cppHandle);
	}
	private native boolean native_has_noungroup(long cppHandle_);
	public boolean has_noselect() {
		return native_has_noselect(this.cppHandle);
	}
	private native boolean native_has_noselect(long cppHandle_);
	public boolean has_nomodify() {
		return native_has_nomodify(this.cppHandle);
	}
	private native boolean native_has_nomodify(long cppHandle_);
	public boolean has_nofill() {
		return native_has_nofill(this.cppHandle);
	}
	private native boolean native_has_nofill(long cppHandle_);
	public boolean has_nostroke() {
		return native_has_nostroke(this.cppHandle);
	}
	private native boolean native_has_nostroke(long cppHandle_);
	public boolean has_noeffects() {
		return native_has_noeffects(this.cppHandle);
	}
	private native boolean native_has_noeffects(long cppHandle_);
	public boolean has_nostyle() {
		return native_has_nostyle(this.cppHandle);
	}
	private native boolean native_has_nostyle(long cppHandle_);
	public boolean has_notextprops() {
		return native_has_notextprops(this.cppHandle);
	}
	private native boolean native_has_notextprops(long cppHandle_);
	public boolean has_noparaprops() {
		return native_has_noparaprops(this.cppHandle);
	}
	private native boolean native_has_noparaprops(long cppHandle_);
	public boolean has_noportionprops() {
		return native_has_noportionprops(this.cppHandle);
	}
	private native boolean native_has_noportionprops(long cppHandle_);
	public boolean has_notextbodyprops() {
		return native_has_notextbodyprops(this.cppHandle);
	}
	private native boolean native_has_notextbodyprops(long cppHandle_);
	public boolean has_noshapepropsmodify() {
		return native_has_noshapepropsmodify(this.cppHandle);
	}
	private native boolean native_has_noshapepropsmodify(long cppHandle_);
	public boolean has_notextinput() {
		return native_has_notextinput(this.cppHandle);
	}
	private native boolean native_has_notextinput(long cppHandle_);
	public boolean has_noshapepropsmodifysanstextop() {
		return native_has_noshapepropsmodifysanstextop(this.cppHandle);
	}
	private native boolean native_has_noshapepropsmodifysanstextop(long cppHandle_);
	public boolean has_nobbox() {
		return native_has_nobbox(this.cppHandle);
	}
	private native boolean native_has_nobbox(long cppHandle_);
	public boolean has_noconnectorpoint() {
		return native_has_noconnectorpoint(this.cppHandle);
	}
	private native boolean native_has_noconnectorpoint(long cppHandle_);
	public boolean has_noparaconnectorpoint() {
		return native_has_noparaconnectorpoint(this.cppHandle);
	}
	private native boolean native_has_noparaconnectorpoint(long cppHandle_);
	public boolean has_nofliph() {
		return native_has_nofliph(this.cppHandle);
	}
	private native boolean native_has_nofliph(long cppHandle_);
	public boolean has_noflipv() {
		return native_has_noflipv(this.cppHandle);
	}
	private native boolean native_has_noflipv(long cppHandle_);
	public boolean has_noresizesanstextop() {
		return native_has_noresizesanstextop(this.cppHandle);
	}
	private native boolean native_has_noresizesanstextop(long cppHandle_);
	public boolean has_noconnection() {
		return native_has_noconnection(this.cppHandle);
	}
	private native boolean native_has_noconnection(long cppHandle_);
	public boolean has_nopresetconnectorpoints() {
		return native_has_nopresetconnectorpoints(this.cppHandle);
	}
	private native boolean native_has_nopresetconnectorpoints(long cppHandle_);
	public boolean has_nodataedit() {
		return native_has_nodataedit(this.cppHandle);
	}
	private native boolean native_has_nodataedit(long cppHandle_);
	public boolean has_nometaedit() {
		return native_has_nometaedit(this.cppHandle);
	}
	private native boolean native_has_nometaedit(long cppHandle_);
	/**
	 * Frees the native record through the current handle. The handle field keeps its old value
	 * afterwards; NXPopulateCPPToJObject zeroes it after calling this.
	 */
	@Override
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle_);
	/**
	 * Turns a value-mode object into a pointer-mode one. It allocates a new native record and
	 * pushes every public field into it through the setters, so the native record ends up
	 * mirroring the Java fields.
	 */
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR; 
		// The handle must be assigned before the setters run, because each setter sends
		// this.cppHandle to native code.
		this.cppHandle = init_Locks();
		// Every flag is written, including fields still at their false default, so the new record
		// gets all 33 flags from the Java side.
		this.setnoHandles(this.noHandles);
		this.setnoAspectChange(this.noAspectChange);
		this.setnoArrowHeadChange(this.noArrowHeadChange);
		this.setnoRotation(this.noRotation);
		this.setnoResize(this.noResize);
		this.setnoMove(this.noMove);
		this.setnoShapeTypeChange(this.noShapeTypeChange);
		this.setnoCrop(this.noCrop);
		this.setnoGroup(this.noGroup);
		this.setnoUnGroup(this.noUnGroup);
		this.setnoSelect(this.noSelect);
		this.setnoModify(this.noModify);
		this.setnoFill(this.noFill);
		this.setnoStroke(this.noStroke);
		this.setnoEffects(this.noEffects);
		this.setnoStyle(this.noStyle);
		this.setnoTextProps(this.noTextProps);
		this.setnoParaProps(this.noParaProps);
		this.setnoPortionProps(this.noPortionProps);
		this.setnoTextBodyProps(this.noTextBodyProps);
		this.setnoShapePropsModify(this.noShapePropsModify);
		this.setnoTextInput(this.noTextInput);
		this.setnoShapePropsModifySansTextOp(this.noShapePropsModifySansTextOp);
		this.setnoBbox(this.noBbox);
		this.setnoConnectorPoint(this.noConnectorPoint);
		this.setnoParaConnectorPoint(this.noParaConnectorPoint);
		this.setnofliph(this.nofliph);
		this.setnoflipv(this.noflipv);
		this.setnoResizeSansTextOp(this.noResizeSansTextOp);
		this.setnoConnection(this.noConnection);
		this.setnoPresetConnectorPoints(this.noPresetConnectorPoints);
		this.setnoDataEdit(this.noDataEdit);
		this.setnoMetaEdit(this.noMetaEdit);
		// Lockers are copied only for a non-null array; otherwise the locker list stays as
		// init_Locks created it.
		if (this.lockers != null){
			// Builds a native array from the Java elements, then attaches it with setlockers,
			// which passes the array's handle to native code.
			protobuf_array_Locks_LockedBy lockers_ = new protobuf_array_Locks_LockedBy();
			lockers_.nxJavaArrayToCPPObject(this.lockers);
			setlockers(lockers_);
		}
	}
	/**
	 * Reverses WrapJObjectToCpp: it reads every native flag into the public fields, converts the
	 * locker list to a Java array, then detaches from native storage. When NXDelete is true the
	 * native record is freed first. When it is false the record is left allocated, and this object
	 * no longer refers to it.
	 */
	public void NXPopulateCPPToJObject(boolean NXDelete) {
		// Each read goes through a native getter using the current handle, so all of these must
		// finish before the handle is cleared below.
		this.noHandles = this.getnoHandles(); 
		this.noAspectChange = this.getnoAspectChange(); 
		this.noArrowHeadChange = this.getnoArrowHeadChange(); 
		this.noRotation = this.getnoRotation(); 
		this.noResize = this.getnoResize(); 
		this.noMove = this.getnoMove(); 
		this.noShapeTypeChange = this.getnoShapeTypeChange(); 
		this.noCrop = this.getnoCrop(); 
		this.noGroup = this.getnoGroup(); 
		this.noUnGroup = this.getnoUnGroup(); 
		this.noSelect = this.getnoSelect(); 
		this.noModify = this.getnoModify(); 
		this.noFill = this.getnoFill(); 
		this.noStroke = this.getnoStroke(); 
		this.noEffects = this.getnoEffects(); 
		this.noStyle = this.getnoStyle(); 
		this.noTextProps = this.getnoTextProps(); 
		this.noParaProps = this.getnoParaProps(); 
		this.noPortionProps = this.getnoPortionProps(); 
		this.noTextBodyProps = this.getnoTextBodyProps(); 
		this.noShapePropsModify = this.getnoShapePropsModify(); 
		this.noTextInput = this.getnoTextInput(); 
		this.noShapePropsModifySansTextOp = this.getnoShapePropsModifySansTextOp(); 
		this.noBbox = this.getnoBbox(); 
		this.noConnectorPoint = this.getnoConnectorPoint(); 
		this.noParaConnectorPoint = this.getnoParaConnectorPoint(); 
		this.nofliph = this.getnofliph(); 
		this.noflipv = this.getnoflipv(); 
		this.noResizeSansTextOp = this.getnoResizeSansTextOp(); 
		this.noConnection = this.getnoConnection(); 
		this.noPresetConnectorPoints = this.getnoPresetConnectorPoints(); 
		this.noDataEdit = this.getnoDataEdit(); 
		this.noMetaEdit = this.getnoMetaEdit(); 
		// getlockers wraps the native list and nxCPPObjectToJavaArray turns it into Java elements.
		// This must run while cppHandle still points at the record.
		this.lockers = this.getlockers().nxCPPObjectToJavaArray(false);
		// delete must run before cppHandle is zeroed below, because it uses the handle to find the
		// native record.
		if(NXDelete){
			delete();
		}
		// From here the object is in value mode, and its data lives only in the public fields.
		this._nxtype = NXType.VALUE; 
		// Zeroing the handle detaches the object. Any getter or setter called after this passes 0
		// to native code until WrapJObjectToCpp allocates a new record.
		this.cppHandle = 0;
	}
}
