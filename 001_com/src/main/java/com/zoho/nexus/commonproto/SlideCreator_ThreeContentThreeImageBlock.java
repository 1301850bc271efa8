/*
 * Mirrors a native record with three content-image slots through a long handle, and every accessor
 * passes that handle to a JNI method. Each slot holds a SlideCreator_ContentImageBlock. Getters
 * wrap a nonzero returned handle in a fresh Java object, and setters send the child's handle, or 0
 * for null. WrapJObjectToCpp pushes the public fields into a newly created native object, while
 * NXPopulateCPPToJObject pulls present slots back into those fields and then detaches by zeroing
 * the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_ThreeContentThreeImageBlock extends Message {

	/**
	 * Native address passed to every JNI call; it is 0 after the NXType constructor until
	 * WrapJObjectToCpp runs, and 0 again after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * Set to PTR when WrapJObjectToCpp allocates and to VALUE after NXPopulateCPPToJObject
	 * detaches; no method in this class reads it.
	 */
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
	 * No native object is created here, so cppHandle stays 0.
	 */
	public SlideCreator_ThreeContentThreeImageBlock (NXType type) {
		_nxtype = type;
	}

	/**
	 * Adopts an existing handle without calling init; the getters use this to wrap child handles.
	 */
	public SlideCreator_ThreeContentThreeImageBlock(NXDatatype message) {
		this.cppHandle = message.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public SlideCreator_ThreeContentThreeImageBlock() {
		this.cppHandle = init_SlideCreator_ThreeContentThreeImageBlock();
		super.setcppHandle(cppHandle);
	}

	private native long init_SlideCreator_ThreeContentThreeImageBlock();


	/**
	 * A returned handle of 0 maps to null; otherwise every call builds a new Java wrapper around
	 * the returned handle.
	 */
	public SlideCreator_ContentImageBlock getfirstContentImage() {
		long retVal = native_getfirstContentImage(this.cppHandle);
		if(retVal == 0){
			return null;
		}
		NXDatatype msg_firstContentImage = new NXDatatype(retVal);
		SlideCreator_ContentImageBlock val_firstContentImage = new SlideCreator_ContentImageBlock(msg_firstContentImage);
		return val_firstContentImage;
	}

	private native long native_getfirstContentImage(long cntxCppHdl);
	public SlideCreator_ContentImageBlock getsecondContentImage() {
		long retVal = native_getsecondContentImage(this.cppHandle);
		if(retVal == 0){
			return null;
		}
		NXDatatype msg_secondContentImage = new NXDatatype(retVal);
		SlideCreator_ContentImageBlock val_secondContentImage = new SlideCreator_ContentImageBlock(msg_secondContentImage);
		return val_secondContentImage;
	}

	private native long native_getsecondContentImage(long cntxCppHdl);
	public SlideCreator_ContentImageBlock getthirdContentImage() {
		long retVal = native_getthirdContentImage(this.cppHandle);
		if(retVal == 0){
			return null;
		}
		NXDatatype msg_thirdContentImage = new NXDatatype(retVal);
		SlideCreator_ContentImageBlock val_thirdContentImage = new SlideCreator_ContentImageBlock(msg_thirdContentImage);
		return val_thirdContentImage;
	}

	private native long native_getthirdContentImage(long cntxCppHdl);
	/**
	 * A null argument is sent to native code as handle 0.
	 */
	public void setfirstContentImage(SlideCreator_ContentImageBlock val) {
		long cppHandleval = 0;
		if (val != null) {
			cppHandleval = val.getcppHandle();
		}
		native_setfirstContentImage(this.cppHandle, cppHandleval);
	}

	private native void native_setfirstContentImage(long cntxCppHdl, long value);

	public void setsecondContentImage(SlideCreator_ContentImageBlock val) {
		long cppHandleval = 0;
		if (val != null) {
			cppHandleval = val.getcppHandle();
		}
		native_setsecondContentImage(this.cppHandle, cppHandleval);
	}

	private native void native_setsecondContentImage(long cntxCppHdl, long value);

	public void setthirdContentImage(SlideCreator_ContentImageBlock val) {
		long cppHandleval = 0;
		if (val != null) {
			cppHandleval = val.getcppHandle();
		}
		native_setthirdContentImage(this.cppHandle, cppHandleval);
	}

	private native void native_setthirdContentImage(long cntxCppHdl, long value);

	public void CopyFrom(SlideCreator_ThreeContentThreeImageBlock val) {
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

	public boolean has_firstcontentimage() {
		return native_has_firstcontentimage(this.cppHandle);
	}

	private native boolean native_has_firstcontentimage(long cntxCppHdl);

	public boolean has_secondcontentimage() {
		return native_has_secondcontentimage(this.cppHandle);
	}

	private native boolean native_has_secondcontentimage(long cntxCppHdl);

	public boolean has_thirdcontentimage() {
		return native_has_thirdcontentimage(this.cppHandle);
	}

	private native boolean native_has_thirdcontentimage(long cntxCppHdl);

	@Override
	public void delete() {
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cntxCppHdl);
	
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		// Each child is wrapped before its setter reads getcppHandle, so the child's new handle is
		// attached rather than the 0 left by an earlier detach.
		this.cppHandle = init_SlideCreator_ThreeContentThreeImageBlock();
		if (this.firstContentImage != null) {
			firstContentImage.WrapJObjectToCpp();
			this.setfirstContentImage(this.firstContentImage);
		}
		if (this.secondContentImage != null) {
			secondContentImage.WrapJObjectToCpp();
			this.setsecondContentImage(this.secondContentImage);
		}
		if (this.thirdContentImage != null) {
			thirdContentImage.WrapJObjectToCpp();
			this.setthirdContentImage(this.thirdContentImage);
		}
	}
	
	public void NXPopulateCPPToJObject(boolean moveOwnership) {
		// Absent slots leave their field unchanged; present children are populated with false, so
		// only this object may call delete.
		if (this.has_firstcontentimage()) {
			this.firstContentImage = this.getfirstContentImage();
			this.firstContentImage.NXPopulateCPPToJObject(false);
		}
		if (this.has_secondcontentimage()) {
			this.secondContentImage = this.getsecondContentImage();
			this.secondContentImage.NXPopulateCPPToJObject(false);
		}
		if (this.has_thirdcontentimage()) {
			this.thirdContentImage = this.getthirdContentImage();
			this.thirdContentImage.NXPopulateCPPToJObject(false);
		}
		if (moveOwnership) {
			this.delete();
		}
		// With the handle zeroed, later accessor calls pass 0 to native code until
		// WrapJObjectToCpp assigns a new one.
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

	/**
	 * Java copies of the slots; assigning them changes no native data until WrapJObjectToCpp runs.
	 */
	public SlideCreator_ContentImageBlock firstContentImage;
	public SlideCreator_ContentImageBlock secondContentImage;
	public SlideCreator_ContentImageBlock thirdContentImage;
}
