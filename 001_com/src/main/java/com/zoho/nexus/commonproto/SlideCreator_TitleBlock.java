package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleBlock extends Message {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	@Override
	public long getcppHandle() {
		return cppHandle;
	}

	@Override
	public void setcppHandle(long val) {
		super.setcppHandle(val);
		this.cppHandle = val;
	}

	/**
	 * Allocates no native object; cppHandle stays 0 until WrapJObjectToCpp.
	 */
	public SlideCreator_TitleBlock (NXType type) {
		_nxtype = type;
	}

	public SlideCreator_TitleBlock(NXDatatype message) {
		this.cppHandle = message.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public SlideCreator_TitleBlock() {
		this.cppHandle = init_SlideCreator_TitleBlock();
		super.setcppHandle(cppHandle);
	}

	private native long init_SlideCreator_TitleBlock();


	public String gettitle() {
		return native_gettitle(this.cppHandle);
	}

	private native String native_gettitle(long cntxCppHdl);
	public void settitle(String val) {
		native_settitle(this.cppHandle, val);
	}

	private native void native_settitle(long cntxCppHdl, String value);

	public void CopyFrom(SlideCreator_TitleBlock val) {
		long cppHandleval = 0;
		if (val != null) {
			cppHandleval = val.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, cppHandleval);
	}

	private native void native_CopyFrom(long cntxCppHdl, long value);


	public void Clear() {
		native_Clear(this.cppHandle);
	}

	private native void native_Clear(long cntxCppHdl);

	public boolean has_title() {
		return native_has_title(this.cppHandle);
	}

	private native boolean native_has_title(long cntxCppHdl);

	@Override
	public void delete() {
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cntxCppHdl);
	
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		this.cppHandle = init_SlideCreator_TitleBlock();
		if (this.title != null) {
			// A null title is skipped, so the new native object keeps whatever init gave it.
			this.settitle(this.title);
		}
	}
	
	public void NXPopulateCPPToJObject(boolean moveOwnership) {
		// Read without checking has_title, so title is overwritten with whatever native code
		// returns even when the field is unset.
		this.title = this.gettitle();
		if (moveOwnership) {
			this.delete();
		}
		// The handle is zeroed after the optional delete, so later native calls receive 0 rather
		// than the old handle.
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

	public String title;
}
