package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleComparisonSlide_SplitTitleComparison extends Message {

	/**
	 * Native address used by every accessor; it is 0 after the NXType constructor until
	 * WrapJObjectToCpp runs, and 0 again after NXPopulateCPPToJObject.
	 */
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
	 * Leaves cppHandle at 0; only WrapJObjectToCpp later allocates a native object.
	 */
	public SlideCreator_TitleComparisonSlide_SplitTitleComparison (NXType type) {
		_nxtype = type;
	}

	public SlideCreator_TitleComparisonSlide_SplitTitleComparison(NXDatatype message) {
		this.cppHandle = message.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public SlideCreator_TitleComparisonSlide_SplitTitleComparison() {
		this.cppHandle = init_SlideCreator_TitleComparisonSlide_SplitTitleComparison();
		super.setcppHandle(cppHandle);
	}

	private native long init_SlideCreator_TitleComparisonSlide_SplitTitleComparison();


	/**
	 * Each getter returns null for handle 0, otherwise a new Java wrapper around the returned
	 * handle; getters never copy child data into the public fields.
	 */
	public SlideCreator_TitleBlock gettitleBlock() {
		long retVal = native_gettitleBlock(this.cppHandle);
		if(retVal == 0){
			return null;
		}
		NXDatatype msg_titleBlock = new NXDatatype(retVal);
		SlideCreator_TitleBlock val_titleBlock = new SlideCreator_TitleBlock(msg_titleBlock);
		return val_titleBlock;
	}

	private native long native_gettitleBlock(long cntxCppHdl);
	public SlideCreator_ComparisonBlock getcomparison() {
		long retVal = native_getcomparison(this.cppHandle);
		if(retVal == 0){
			return null;
		}
		NXDatatype msg_comparison = new NXDatatype(retVal);
		SlideCreator_ComparisonBlock val_comparison = new SlideCreator_ComparisonBlock(msg_comparison);
		return val_comparison;
	}

	private native long native_getcomparison(long cntxCppHdl);
	public SlideCreator_SplitOptions getoptions() {
		long retVal = native_getoptions(this.cppHandle);
		if(retVal == 0){
			return null;
		}
		NXDatatype msg_options = new NXDatatype(retVal);
		SlideCreator_SplitOptions val_options = new SlideCreator_SplitOptions(msg_options);
		return val_options;
	}

	private native long native_getoptions(long cntxCppHdl);
	/**
	 * Setters send the child's current handle, or 0 for null; a child detached by
	 * NXPopulateCPPToJObject also has handle 0.
	 */
	public void settitleBlock(SlideCreator_TitleBlock val) {
		long cppHandleval = 0;
		if (val != null) {
			cppHandleval = val.getcppHandle();
		}
		native_settitleBlock(this.cppHandle, cppHandleval);
	}

	private native void native_settitleBlock(long cntxCppHdl, long value);

	public void setcomparison(SlideCreator_ComparisonBlock val) {
		long cppHandleval = 0;
		if (val != null) {
			cppHandleval = val.getcppHandle();
		}
		native_setcomparison(this.cppHandle, cppHandleval);
	}

	private native void native_setcomparison(long cntxCppHdl, long value);

	public void setoptions(SlideCreator_SplitOptions val) {
		long cppHandleval = 0;
		if (val != null) {
			cppHandleval = val.getcppHandle();
		}
		native_setoptions(this.cppHandle, cppHandleval);
	}

	private native void native_setoptions(long cntxCppHdl, long value);

	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(SlideCreator_TitleComparisonSlide_SplitTitleComparison val) {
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

	public boolean has_titleblock() {
		return native_has_titleblock(this.cppHandle);
	}

	private native boolean native_has_titleblock(long cntxCppHdl);

	public boolean has_comparison() {
		return native_has_comparison(this.cppHandle);
	}

	private native boolean native_has_comparison(long cntxCppHdl);

	public boolean has_options() {
		return native_has_options(this.cppHandle);
	}

	private native boolean native_has_options(long cntxCppHdl);

	@Override
	public void delete() {
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cntxCppHdl);
	
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		// Each child is wrapped before its setter reads getcppHandle. For example, a titleBlock
		// with only its title field set gets a new native object holding that title, and that
		// handle is attached here.
		this.cppHandle = init_SlideCreator_TitleComparisonSlide_SplitTitleComparison();
		if (this.titleBlock != null) {
			titleBlock.WrapJObjectToCpp();
			this.settitleBlock(this.titleBlock);
		}
		if (this.comparison != null) {
			comparison.WrapJObjectToCpp();
			this.setcomparison(this.comparison);
		}
		if (this.options != null) {
			options.WrapJObjectToCpp();
			this.setoptions(this.options);
		}
	}
	
	public void NXPopulateCPPToJObject(boolean moveOwnership) {
		// Absent children are skipped and their fields keep earlier values; present ones are
		// populated with false, so only this object may call delete.
		if (this.has_titleblock()) {
			this.titleBlock = this.gettitleBlock();
			this.titleBlock.NXPopulateCPPToJObject(false);
		}
		if (this.has_comparison()) {
			this.comparison = this.getcomparison();
			this.comparison.NXPopulateCPPToJObject(false);
		}
		if (this.has_options()) {
			this.options = this.getoptions();
			this.options.NXPopulateCPPToJObject(false);
		}
		if (moveOwnership) {
			this.delete();
		}
		// Zeroing the handle after delete means later native calls receive 0 rather than the old
		// address.
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

	/**
	 * Plain Java copies of the three children, read by WrapJObjectToCpp and filled by
	 * NXPopulateCPPToJObject.
	 */
	public SlideCreator_TitleBlock titleBlock;
	public SlideCreator_ComparisonBlock comparison;
	public SlideCreator_SplitOptions options;
}
