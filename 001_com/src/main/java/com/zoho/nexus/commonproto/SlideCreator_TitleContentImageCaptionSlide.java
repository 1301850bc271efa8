package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleContentImageCaptionSlide extends Message {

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

	public SlideCreator_TitleContentImageCaptionSlide (NXType type) {
		_nxtype = type;
	}

	/**
	 * Takes over an existing handle without calling init, which is how getstack wraps the child it
	 * returns.
	 */
	public SlideCreator_TitleContentImageCaptionSlide(NXDatatype message) {
		this.cppHandle = message.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public SlideCreator_TitleContentImageCaptionSlide() {
		this.cppHandle = init_SlideCreator_TitleContentImageCaptionSlide();
		super.setcppHandle(cppHandle);
	}

	private native long init_SlideCreator_TitleContentImageCaptionSlide();


	public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption getstack() {
		long retVal = native_getstack(this.cppHandle);
		// A 0 handle from native code means there is no stack, so null is returned.
		if(retVal == 0){
			return null;
		}
		NXDatatype msg_stack = new NXDatatype(retVal);
		SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption val_stack = new SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption(msg_stack);
		return val_stack;
	}

	private native long native_getstack(long cntxCppHdl);
	/**
	 * Passing null sends handle 0 to native code.
	 */
	public void setstack(SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption val) {
		long cppHandleval = 0;
		if (val != null) {
			cppHandleval = val.getcppHandle();
		}
		native_setstack(this.cppHandle, cppHandleval);
	}

	private native void native_setstack(long cntxCppHdl, long value);

	public void CopyFrom(SlideCreator_TitleContentImageCaptionSlide val) {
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

	public boolean has_stack() {
		return native_has_stack(this.cppHandle);
	}

	private native boolean native_has_stack(long cntxCppHdl);

	@Override
	public void delete() {
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cntxCppHdl);
	
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		this.cppHandle = init_SlideCreator_TitleContentImageCaptionSlide();
		// stack must be wrapped first, because its setter reads stack.getcppHandle, which would
		// still be 0 if the child had been detached by NXPopulateCPPToJObject.
		if (this.stack != null) {
			stack.WrapJObjectToCpp();
			this.setstack(this.stack);
		}
	}
	
	public void NXPopulateCPPToJObject(boolean moveOwnership) {
		if (this.has_stack()) {
			this.stack = this.getstack();
			this.stack.NXPopulateCPPToJObject(false);
		}
		// Only the top-level call may delete, since the nested stack was populated with false.
		// After this the handle is 0, and the object works from its public field.
		if (moveOwnership) {
			this.delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

	public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption stack;
}
