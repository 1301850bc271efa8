/*
 * Wraps a native table-background record by its long handle, exposing an optional fill, a fill
 * reference and effects, each carried as a child handle where 0 means none. WrapJObjectToCpp
 * builds a new native record from the public fields, binding each child first.
 * NXPopulateCPPToJObject reads the children that are present back into those fields before
 * detaching from the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TableStyle_TableBackground extends Message {
	private native long init_TableStyle_TableBackground();
	
	/**
	 * Shares the handle held by obj; TableStyle.getbg builds instances this way.
	 */
	public TableStyle_TableBackground(NXDatatype obj) {
		super();
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	public TableStyle_TableBackground(NXType type) {
		super();
		this._nxtype = type;
	}

	public TableStyle_TableBackground() {
		super();
	    this.cppHandle=init_TableStyle_TableBackground();
	    super.setcppHandle(this.cppHandle);
	}

	@Override
	public long getcppHandle() {
		return this.cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	/**
	 * Handle used by every native_ call in this class; NXPopulateCPPToJObject sets it to 0.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	private native long native_getfill(long cppHandle);
	public Fill getfill() {
		// A zero handle yields null; otherwise a new Fill wrapper over the same native child is
		// returned. getfillRef and geteffects do the same for their own types.
		long returnObj = native_getfill(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new Fill(dType);
	}
	private native long native_getfillRef(long cppHandle);
	public Reference getfillRef() {
		long returnObj = native_getfillRef(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new Reference(dType);
	}
	private native long native_geteffects(long cppHandle);
	public Effects geteffects() {
		long returnObj = native_geteffects(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new Effects(dType);
	}
	private native void native_setfill(long cppHandle, long fill);
	public void setfill(Fill fill) {
		// A null fill, or one whose handle is still 0, is sent as handle 0; seteffects, setfillRef
		// and CopyFrom follow the same rule.
		long fillObjHandle1 = 0;
		if(fill!=null) {
			fillObjHandle1 = fill.getcppHandle();
		}
		native_setfill(this.cppHandle,  fillObjHandle1);
	}
	private native void native_setfillRef(long cppHandle, long fillRef);
	public void setfillRef(Reference fillRef) {
		long fillRefObjHandle1 = 0;
		if(fillRef!=null) {
			fillRefObjHandle1 = fillRef.getcppHandle();
		}
		native_setfillRef(this.cppHandle,  fillRefObjHandle1);
	}
	private native void native_seteffects(long cppHandle, long effects);
	public void seteffects(Effects effects) {
		long effectsObjHandle1 = 0;
		if(effects!=null) {
			effectsObjHandle1 = effects.getcppHandle();
		}
		native_seteffects(this.cppHandle,  effectsObjHandle1);
	}
	private native void native_CopyFrom(long cppHandle, long from);
	public void CopyFrom(TableStyle_TableBackground from) {
		long fromObjHandle1 = 0;
		if(from!=null) {
			fromObjHandle1 = from.getcppHandle();
		}
		native_CopyFrom(this.cppHandle,  fromObjHandle1);
	}
	private native void native_Clear(long cppHandle);
	public void Clear() {
		native_Clear(this.cppHandle);
	}
	private native boolean native_has_fill(long cppHandle);
	public boolean has_fill() {
		return native_has_fill(this.cppHandle);
	}
	private native boolean native_has_fillref(long cppHandle);
	public boolean has_fillref() {
		return native_has_fillref(this.cppHandle);
	}
	private native boolean native_has_effects(long cppHandle);
	public boolean has_effects() {
		return native_has_effects(this.cppHandle);
	}
	
	public Fill fill;
	public Reference fillRef;
	public Effects effects;


	private native void native_delete(long obj);
	@Override
	public void delete() {
		native_delete(this.cppHandle);
	}
	
	/**
	 * Replaces the handle with a new native record and sends only the non-null fields, so a null
	 * field leaves that child absent on the new record.
	 */
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		this.cppHandle = init_TableStyle_TableBackground();
		if(fill!=null) {
			// Binding the child first gives it a handle before setfill forwards it.
			fill.WrapJObjectToCpp();
			setfill(this.fill);
		}
		if(fillRef!=null) {
			fillRef.WrapJObjectToCpp();
			setfillRef(this.fillRef);
		}
		if(effects!=null) {
			effects.WrapJObjectToCpp();
			seteffects(this.effects);
		}

	}

	public void NXPopulateCPPToJObject(boolean dodelete) {
		if(has_fill()) {
			this.fill = this.getfill();
			// Children are populated with false so that only this object's delete can run, and
			// only when dodelete is true.
			this.fill.NXPopulateCPPToJObject(false);
		}
		if(has_fillref()) {
			this.fillRef = this.getfillRef();
			this.fillRef.NXPopulateCPPToJObject(false);
		}
		if(has_effects()) {
			this.effects = this.geteffects();
			this.effects.NXPopulateCPPToJObject(false);
		}
		if (dodelete) {
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
