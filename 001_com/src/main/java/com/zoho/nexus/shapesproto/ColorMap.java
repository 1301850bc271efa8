/*
 * Wraps a native color-map object reached through a long handle, with twelve slots that each hold
 * a ColorMap_ColorSchemeIndex. Every getter, setter and has_ method passes cppHandle to a matching
 * native method. Enum values go in as ints and come back out through getEnumFromOrdinal. The
 * public fields form a detached Java copy: WrapJObjectToCpp allocates a native object and pushes
 * the non-null fields into it, and NXPopulateCPPToJObject pulls all twelve back, optionally
 * deletes the native object and drops the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ColorMap extends Message {

	/**
	 * Handle of the backing native object, mirrored into the superclass by the first two
	 * constructors and by setcppHandle; NXPopulateCPPToJObject resets it to 0.
	 */
	private long cppHandle;
	/**
	 * PTR while this instance is backed by a native object; it switches to VALUE once
	 * NXPopulateCPPToJObject has copied the data into the public fields.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Allocates a fresh native object and stores its handle both here and in the superclass, so
	 * calls through either reach the same object.
	 */
	public ColorMap() {
		super();
		cppHandle = init_ColorMap();
		super.setcppHandle(cppHandle);;
	}

	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Adopts the handle of an existing native object instead of allocating one, so this wrapper
	 * and pcppObj then address the same native data.
	 */
	public ColorMap(NXDatatype pcppObj) 
	{
		super();
		cppHandle = pcppObj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Records only the type: no native object is allocated and cppHandle stays 0, so native
	 * accessors receive 0 until WrapJObjectToCpp or setcppHandle supplies a handle.
	 */
	public ColorMap(NXType type) 
	{
		_nxtype = type;
	}
	
	/**
	 * Overrides the superclass setter so the local copy used by every native call here changes
	 * together with the superclass copy.
	 */
	public void setcppHandle(long handle)
	{
		super.setcppHandle(handle);
		this.cppHandle = handle;
	}
	/**
	 * Called by the no-argument constructor and by WrapJObjectToCpp.
	 */
	private native long init_ColorMap();

	/**
	 * The native int is matched against the values loaded into ColorMap_ColorSchemeIndex at class
	 * initialisation, and the getter returns null if none matches. The other eleven getters work
	 * the same way for their own slot.
	 */
	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex getbg1() {
		return com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex.getEnumFromOrdinal(native_getbg1(cppHandle));
	}
 	private native int native_getbg1(long cppHandle);

	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex gettx1() {
		return com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex.getEnumFromOrdinal(native_gettx1(cppHandle));
	}
 	private native int native_gettx1(long cppHandle);

	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex getbg2() {
		return com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex.getEnumFromOrdinal(native_getbg2(cppHandle));
	}
 	private native int native_getbg2(long cppHandle);

	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex gettx2() {
		return com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex.getEnumFromOrdinal(native_gettx2(cppHandle));
	}
 	private native int native_gettx2(long cppHandle);

	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex geta1() {
		return com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex.getEnumFromOrdinal(native_geta1(cppHandle));
	}
 	private native int native_geta1(long cppHandle);

	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex geta2() {
		return com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex.getEnumFromOrdinal(native_geta2(cppHandle));
	}
 	private native int native_geta2(long cppHandle);

	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex geta3() {
		return com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex.getEnumFromOrdinal(native_geta3(cppHandle));
	}
 	private native int native_geta3(long cppHandle);

	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex geta4() {
		return com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex.getEnumFromOrdinal(native_geta4(cppHandle));
	}
 	private native int native_geta4(long cppHandle);

	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex geta5() {
		return com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex.getEnumFromOrdinal(native_geta5(cppHandle));
	}
 	private native int native_geta5(long cppHandle);

	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex geta6() {
		return com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex.getEnumFromOrdinal(native_geta6(cppHandle));
	}
 	private native int native_geta6(long cppHandle);

	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex gethlink() {
		return com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex.getEnumFromOrdinal(native_gethlink(cppHandle));
	}
 	private native int native_gethlink(long cppHandle);

	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex getfollowhlink() {
		return com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex.getEnumFromOrdinal(native_getfollowhlink(cppHandle));
	}
 	private native int native_getfollowhlink(long cppHandle);

	/**
	 * Sends v.ordinal(), the constant's declaration position (DARK1 gives 0, ACCENT1 gives 4), not
	 * v.getOrdinal(). A null v throws NullPointerException before the native call. The other
	 * setters follow the same pattern.
	 */
	public void setbg1(com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex v) {
		native_setbg1(cppHandle, v.ordinal());
	}
	private native void native_setbg1(long cppHandle, int v);

	public void settx1(com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex v) {
		native_settx1(cppHandle, v.ordinal());
	}
	private native void native_settx1(long cppHandle, int v);

	public void setbg2(com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex v) {
		native_setbg2(cppHandle, v.ordinal());
	}
	private native void native_setbg2(long cppHandle, int v);

	public void settx2(com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex v) {
		native_settx2(cppHandle, v.ordinal());
	}
	private native void native_settx2(long cppHandle, int v);

	public void seta1(com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex v) {
		native_seta1(cppHandle, v.ordinal());
	}
	private native void native_seta1(long cppHandle, int v);

	public void seta2(com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex v) {
		native_seta2(cppHandle, v.ordinal());
	}
	private native void native_seta2(long cppHandle, int v);

	public void seta3(com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex v) {
		native_seta3(cppHandle, v.ordinal());
	}
	private native void native_seta3(long cppHandle, int v);

	public void seta4(com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex v) {
		native_seta4(cppHandle, v.ordinal());
	}
	private native void native_seta4(long cppHandle, int v);

	public void seta5(com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex v) {
		native_seta5(cppHandle, v.ordinal());
	}
	private native void native_seta5(long cppHandle, int v);

	public void seta6(com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex v) {
		native_seta6(cppHandle, v.ordinal());
	}
	private native void native_seta6(long cppHandle, int v);

	public void sethlink(com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex v) {
		native_sethlink(cppHandle, v.ordinal());
	}
	private native void native_sethlink(long cppHandle, int v);

	public void setfollowhlink(com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex v) {
		native_setfollowhlink(cppHandle, v.ordinal());
	}
	private native void native_setfollowhlink(long cppHandle, int v);

	/**
	 * A null source is passed to the native side as handle 0; otherwise the source's own handle is
	 * read through its getcppHandle.
	 */
	public void CopyFrom(com.zoho.nexus.shapesproto.ColorMap v) {
		long vcppHandler = 0;
		if(v != null)
		{
			vcppHandler = v.getcppHandle();
		}
		native_CopyFrom(cppHandle, vcppHandler);
	}
	private native void native_CopyFrom(long cppHandle, long vcppHandler);

	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	/**
	 * Reports whether the native object holds a value for bg1. The getters do not consult these
	 * checks themselves.
	 */
	public boolean has_bg1() {
		return native_has_bg1(cppHandle);
	}
 	private native boolean native_has_bg1(long cppHandle);

	public boolean has_tx1() {
		return native_has_tx1(cppHandle);
	}
 	private native boolean native_has_tx1(long cppHandle);

	public boolean has_bg2() {
		return native_has_bg2(cppHandle);
	}
 	private native boolean native_has_bg2(long cppHandle);

	public boolean has_tx2() {
		return native_has_tx2(cppHandle);
	}
 	private native boolean native_has_tx2(long cppHandle);

	public boolean has_a1() {
		return native_has_a1(cppHandle);
	}
 	private native boolean native_has_a1(long cppHandle);

	public boolean has_a2() {
		return native_has_a2(cppHandle);
	}
 	private native boolean native_has_a2(long cppHandle);

	public boolean has_a3() {
		return native_has_a3(cppHandle);
	}
 	private native boolean native_has_a3(long cppHandle);

	public boolean has_a4() {
		return native_has_a4(cppHandle);
	}
 	private native boolean native_has_a4(long cppHandle);

	public boolean has_a5() {
		return native_has_a5(cppHandle);
	}
 	private native boolean native_has_a5(long cppHandle);

	public boolean has_a6() {
		return native_has_a6(cppHandle);
	}
 	private native boolean native_has_a6(long cppHandle);

	public boolean has_hlink() {
		return native_has_hlink(cppHandle);
	}
 	private native boolean native_has_hlink(long cppHandle);

	public boolean has_followhlink() {
		return native_has_followhlink(cppHandle);
	}
 	private native boolean native_has_followhlink(long cppHandle);

	/**
	 * Hands the handle to the native side but leaves cppHandle unchanged, so this wrapper still
	 * holds the same value afterwards.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Detached Java copy of the twelve slots. Only WrapJObjectToCpp and NXPopulateCPPToJObject
	 * copy these fields to or from the native object.
	 */
	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex bg1 ;
	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex tx1 ;
	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex bg2 ;
	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex tx2 ;
	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex a1 ;
	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex a2 ;
	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex a3 ;
	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex a4 ;
	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex a5 ;
	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex a6 ;
	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex hlink ;
	public com.zoho.nexus.shapesproto.ColorMap_ColorSchemeIndex followhlink ;

	/**
	 * Sets the type back to PTR and replaces cppHandle with a newly allocated native object, then
	 * copies each non-null field into it; null fields are skipped. Only the local handle is set
	 * here, not the superclass copy.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_ColorMap();
		// The handle has to be assigned first, since each setter call below reads cppHandle.
		if(bg1 != null)
			setbg1(bg1);
		if(tx1 != null)
			settx1(tx1);
		if(bg2 != null)
			setbg2(bg2);
		if(tx2 != null)
			settx2(tx2);
		if(a1 != null)
			seta1(a1);
		if(a2 != null)
			seta2(a2);
		if(a3 != null)
			seta3(a3);
		if(a4 != null)
			seta4(a4);
		if(a5 != null)
			seta5(a5);
		if(a6 != null)
			seta6(a6);
		if(hlink != null)
			sethlink(hlink);
		if(followhlink != null)
			setfollowhlink(followhlink);
	}

	public void NXPopulateCPPToJObject(boolean freeMemory)
	{
		// All twelve reads go through cppHandle, so they must happen before the optional delete
		// and the zeroing below.
		bg1 = getbg1();

		tx1 = gettx1();

		bg2 = getbg2();

		tx2 = gettx2();

		a1 = geta1();

		a2 = geta2();

		a3 = geta3();

		a4 = geta4();

		a5 = geta5();

		a6 = geta6();

		hlink = gethlink();

		followhlink = getfollowhlink();

		// With freeMemory false the native object is not deleted here, but this wrapper still
		// forgets its handle on the next lines.
		if(freeMemory)
			delete();
		_nxtype = NXType.VALUE;
		// Zeroing the handle means later native calls from this instance pass 0 rather than the
		// old handle.
		cppHandle = 0;	
	}
}
