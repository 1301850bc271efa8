package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleComparisonSlide extends Message {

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

	public SlideCreator_TitleComparisonSlide (NXType type) {
		_nxtype = type;
	}

	public SlideCreator_TitleComparisonSlide(NXDatatype message) {
		this.cppHandle = message.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public SlideCreator_TitleComparisonSlide() {
		this.cppHandle = init_SlideCreator_TitleComparisonSlide();
		super.setcppHandle(cppHandle);
	}

	private native long init_SlideCreator_TitleComparisonSlide();


	/**
	 * Returns null when native code reports handle 0; otherwise returns a new wrapper that adopts
	 * that handle.
	 */
	public SlideCreator_TitleComparisonSlide_SplitTitleComparison getsplit() {
		long retVal = native_getsplit(this.cppHandle);
		if(retVal == 0){
			return null;
		}
		NXDatatype msg_split = new NXDatatype(retVal);
		SlideCreator_TitleComparisonSlide_SplitTitleComparison val_split = new SlideCreator_TitleComparisonSlide_SplitTitleComparison(msg_split);
		return val_split;
	}

	private native long native_getsplit(long cntxCppHdl);
	public void setsplit(SlideCreator_TitleComparisonSlide_SplitTitleComparison val) {
		long cppHandleval = 0;
		if (val != null) {
			cppHandleval = val.getcppHandle();
		}
		// A null split is sent as handle 0.
		native_setsplit(this.cppHandle, cppHandleval);
	}

	private native void native_setsplit(long cntxCppHdl, long value);

	public void CopyFrom(SlideCreator_TitleComparisonSlide val) {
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

	public boolean has_split() {
		return native_has_split(this.cppHandle);
	}

	private native boolean native_has_split(long cntxCppHdl);

	@Override
	public void delete() {
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cntxCppHdl);
	
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		this.cppHandle = init_SlideCreator_TitleComparisonSlide();
		// split is wrapped before setsplit, so its freshly created handle is attached instead of
		// 0.
		if (this.split != null) {
			split.WrapJObjectToCpp();
			this.setsplit(this.split);
		}
	}
	
	public void NXPopulateCPPToJObject(boolean moveOwnership) {
		// split is populated with false, so the child never calls delete itself; a delete happens
		// only here, when moveOwnership is true.
		if (this.has_split()) {
			this.split = this.getsplit();
			this.split.NXPopulateCPPToJObject(false);
		}
		if (moveOwnership) {
			this.delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

	/**
	 * Java-side copy of the split; NXPopulateCPPToJObject leaves it untouched when has_split is
	 * false.
	 */
	public SlideCreator_TitleComparisonSlide_SplitTitleComparison split;
}
