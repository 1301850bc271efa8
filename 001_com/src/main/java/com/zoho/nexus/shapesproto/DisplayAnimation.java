/*
 * Java wrapper for a native animation message whose fields each hold one transition variant, from
 * enum-valued settings such as blinds or cover to nested messages such as split, reveal or path.
 * Every getter, setter and has_ check forwards the long cppHandle to a private native method, so
 * while an instance is backed by native memory the public fields are not consulted. The public
 * fields act as a plain Java copy. WrapJObjectToCpp allocates a native object and pushes the
 * non-null fields into it. NXPopulateCPPToJObject pulls native values back into the fields,
 * optionally deletes the native object, and switches to value mode with a zero handle, and nested
 * messages go through the same two methods on their own wrapper classes.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.AnimationField_Axis;
import com.zoho.nexus.commonproto.AnimationField_Direction;
import com.zoho.nexus.commonproto.AnimationField_RotateDirection;
import com.zoho.nexus.commonproto.AnimationField_TransitionDirection;
import com.zoho.nexus.commonproto.AnimationField_TransitionType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Extends Message and keeps its own copy of the handle alongside the one held by the superclass;
 * the constructors and setcppHandle write both copies, while WrapJObjectToCpp and
 * NXPopulateCPPToJObject assign only the local field.
 */
public class DisplayAnimation extends Message {
	/**
	 * Handle of the backing native object, passed as the first argument to every native call; 0
	 * means no native object, which is its value after the NXType constructor and after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * Storage mode flag: PTR while values live in native memory, VALUE once NXPopulateCPPToJObject
	 * has copied them into the public fields; only the constructors and the two conversion methods
	 * write it, and nothing in this class reads it.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * The public fields mirror the native fields for value mode; no getter or setter touches them,
	 * so they hold data only after NXPopulateCPPToJObject fills them or before WrapJObjectToCpp
	 * pushes them into a fresh native object.
	 */
	public AnimationField_TransitionType type;
	/**
	 * AnimationField_Axis is shared by seven fields (blinds, checker, comb, randombar, swivel,
	 * window, door), so their getters and setters map through the same enum.
	 */
	public AnimationField_Axis blinds;
	public AnimationField_Axis checker;
	public AnimationField_Axis comb;
	public AnimationField_Direction cover;
	public DisplayAnimation_TransBlack cut;
	public DisplayAnimation_TransBlack fade;
	public AnimationField_Direction pull;
	public AnimationField_Direction push;
	public AnimationField_Axis randombar;
	public DisplayAnimation_Split split;
	public AnimationField_Direction strips;
	/**
	 * The only primitive field, so it cannot be null: WrapJObjectToCpp always sends it, and a
	 * field never assigned is sent as 0.
	 */
	public int wheel;
	public AnimationField_Direction wipe;
	public AnimationField_TransitionDirection zoom;
	public AnimationField_Direction fly;
	public AnimationField_Direction float_;
	public AnimationField_Direction revolvingdoor;
	public AnimationField_Direction pivot;
	public AnimationField_RotateDirection twirl;
	public AnimationField_Direction swap;
	public AnimationField_Direction flip;
	public AnimationField_Direction cube;
	public AnimationField_Direction gallery;
	public DisplayAnimation_Reveal reveal;
	public DisplayAnimation_Geometric geometric;
	public AnimationField_Direction ripple;
	public DisplayAnimation_Glitter glitter;
	public AnimationField_Direction vortex;
	public AnimationField_Direction peek;
	public AnimationField_Axis swivel;
	public AnimationField_TransitionDirection fadedZoom;
	public AnimationField_Direction pan;
	public AnimationField_Direction ferriswheel;
	public AnimationField_Direction conveyor;
	public AnimationField_Direction rotate;
	public AnimationField_Axis window;
	public AnimationField_Direction orbit;
	public DisplayAnimation_FlyThru flythru;
	public AnimationField_Direction box;
	public AnimationField_Axis door;
	public DisplayAnimation_Shred shred;
	public DisplayAnimation_WheelWipe wheelwipe;
	public AnimationField_Direction meteor;
	public PathAnimation path;
	public DisplayAnimation_Morph morph;

	/**
	 * Wraps an existing native object by adopting its handle; no native allocation happens here,
	 * and the handle is recorded both locally and in Message.
	 */
	public DisplayAnimation(NXDatatype nxPtr) {
		cppHandle = nxPtr.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Creates a wrapper with no native object: cppHandle keeps its default of 0 and only the mode
	 * is set, so getters and setters pass handle 0 to native code until WrapJObjectToCpp assigns a
	 * real one.
	 */
	public DisplayAnimation(NXType dontCreate) {
		_nxtype = dontCreate;
	}

	/**
	 * Allocates a fresh native object through init_DisplayAnimation and records its handle both
	 * locally and in Message.
	 */
	public DisplayAnimation() {
		cppHandle = init_DisplayAnimation();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle() {
		// Reads only the local copy, which can differ from the one in Message after
		// WrapJObjectToCpp or NXPopulateCPPToJObject.
		return cppHandle;
	}

	@Override
	public void setcppHandle(long nxHandle) {
		// Updates Message first and then the local copy, keeping the two in step.
		super.setcppHandle(nxHandle);
		this.cppHandle = nxHandle;
	}

	/**
	 * Native allocator returning the handle of a new object; used by the no-argument constructor
	 * and by WrapJObjectToCpp.
	 */
	private native long init_DisplayAnimation();

	public AnimationField_TransitionType gettype() {
		// Enum getters all follow one pattern: native code returns an int and getEnumFromOrdinal
		// turns it into a constant, the counterpart of the ordinal() sent by the matching setter.
		// For example, settype with a constant whose ordinal is 3 sends 3, and gettype later hands
		// that 3 to AnimationField_TransitionType.getEnumFromOrdinal.
		return AnimationField_TransitionType.getEnumFromOrdinal(native_gettype(cppHandle));
	}

	/**
	 * The int is whatever the native field holds; no range check happens on the Java side before
	 * the lookup.
	 */
	private native int native_gettype(long cppHandle);

	public AnimationField_Axis getblinds() {
		return AnimationField_Axis.getEnumFromOrdinal(native_getblinds(cppHandle));
	}

	private native int native_getblinds(long cppHandle);

	public AnimationField_Axis getchecker() {
		return AnimationField_Axis.getEnumFromOrdinal(native_getchecker(cppHandle));
	}

	private native int native_getchecker(long cppHandle);

	public AnimationField_Axis getcomb() {
		return AnimationField_Axis.getEnumFromOrdinal(native_getcomb(cppHandle));
	}

	private native int native_getcomb(long cppHandle);

	public AnimationField_Direction getcover() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getcover(cppHandle));
	}

	private native int native_getcover(long cppHandle);

	/**
	 * Message-valued getters return null when native code reports handle 0, and otherwise wrap the
	 * returned handle in a new DisplayAnimation_TransBlack. Each call builds a new Java wrapper,
	 * so two calls give different objects even for the same native field.
	 */
	public DisplayAnimation_TransBlack getcut() {
		long sub_cppHandle = native_getcut(cppHandle);
		// Zero is the no-object marker; it is also what setcut sends for a null argument.
		if (sub_cppHandle == 0)
			return null;
		return new DisplayAnimation_TransBlack(new NXDatatype(sub_cppHandle));
	}

	private native long native_getcut(long cppHandle);

	/**
	 * Uses the same wrapper type as getcut, so a cut value and a fade value are told apart only by
	 * which field they are read from.
	 */
	public DisplayAnimation_TransBlack getfade() {
		long sub_cppHandle = native_getfade(cppHandle);
		if (sub_cppHandle == 0)
			return null;
		return new DisplayAnimation_TransBlack(new NXDatatype(sub_cppHandle));
	}

	private native long native_getfade(long cppHandle);

	public AnimationField_Direction getpull() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getpull(cppHandle));
	}

	private native int native_getpull(long cppHandle);

	public AnimationField_Direction getpush() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getpush(cppHandle));
	}

	private native int native_getpush(long cppHandle);

	public AnimationField_Axis getrandombar() {
		return AnimationField_Axis.getEnumFromOrdinal(native_getrandombar(cppHandle));
	}

	private native int native_getrandombar(long cppHandle);

	public DisplayAnimation_Split getsplit() {
		long sub_cppHandle = native_getsplit(cppHandle);
		if (sub_cppHandle == 0)
			return null;
		return new DisplayAnimation_Split(new NXDatatype(sub_cppHandle));
	}

	private native long native_getsplit(long cppHandle);

	public AnimationField_Direction getstrips() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getstrips(cppHandle));
	}

	private native int native_getstrips(long cppHandle);

	/**
	 * Returns the native int directly, with no enum mapping and no null case.
	 */
	public int getwheel() {
		return native_getwheel(cppHandle);
	}

	private native int native_getwheel(long cppHandle);

	public AnimationField_Direction getwipe() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getwipe(cppHandle));
	}

	private native int native_getwipe(long cppHandle);

	/**
	 * AnimationField_TransitionDirection is shared with fadedZoom; the mapping works the same way
	 * as for the other enum getters.
	 */
	public AnimationField_TransitionDirection getzoom() {
		return AnimationField_TransitionDirection.getEnumFromOrdinal(native_getzoom(cppHandle));
	}

	private native int native_getzoom(long cppHandle);

	public AnimationField_Direction getfly() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getfly(cppHandle));
	}

	private native int native_getfly(long cppHandle);

	public AnimationField_Direction getfloat_() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getfloat_(cppHandle));
	}

	private native int native_getfloat_(long cppHandle);

	public AnimationField_Direction getrevolvingdoor() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getrevolvingdoor(cppHandle));
	}

	private native int native_getrevolvingdoor(long cppHandle);

	public AnimationField_Direction getpivot() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getpivot(cppHandle));
	}

	private native int native_getpivot(long cppHandle);

	/**
	 * The only field typed AnimationField_RotateDirection.
	 */
	public AnimationField_RotateDirection gettwirl() {
		return AnimationField_RotateDirection.getEnumFromOrdinal(native_gettwirl(cppHandle));
	}

	private native int native_gettwirl(long cppHandle);

	public AnimationField_Direction getswap() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getswap(cppHandle));
	}

	private native int native_getswap(long cppHandle);

	public AnimationField_Direction getflip() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getflip(cppHandle));
	}

	private native int native_getflip(long cppHandle);

	public AnimationField_Direction getcube() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getcube(cppHandle));
	}

	private native int native_getcube(long cppHandle);

	public AnimationField_Direction getgallery() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getgallery(cppHandle));
	}

	private native int native_getgallery(long cppHandle);

	public DisplayAnimation_Reveal getreveal() {
		long sub_cppHandle = native_getreveal(cppHandle);
		if (sub_cppHandle == 0)
			return null;
		return new DisplayAnimation_Reveal(new NXDatatype(sub_cppHandle));
	}

	private native long native_getreveal(long cppHandle);

	public DisplayAnimation_Geometric getgeometric() {
		long sub_cppHandle = native_getgeometric(cppHandle);
		if (sub_cppHandle == 0)
			return null;
		return new DisplayAnimation_Geometric(new NXDatatype(sub_cppHandle));
	}

	private native long native_getgeometric(long cppHandle);

	public AnimationField_Direction getripple() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getripple(cppHandle));
	}

	private native int native_getripple(long cppHandle);

	public DisplayAnimation_Glitter getglitter() {
		long sub_cppHandle = native_getglitter(cppHandle);
		if (sub_cppHandle == 0)
			return null;
		return new DisplayAnimation_Glitter(new NXDatatype(sub_cppHandle));
	}

	private native long native_getglitter(long cppHandle);

	public AnimationField_Direction getvortex() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getvortex(cppHandle));
	}

	private native int native_getvortex(long cppHandle);

	public AnimationField_Direction getpeek() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getpeek(cppHandle));
	}

	private native int native_getpeek(long cppHandle);

	public AnimationField_Axis getswivel() {
		return AnimationField_Axis.getEnumFromOrdinal(native_getswivel(cppHandle));
	}

	private native int native_getswivel(long cppHandle);

	public AnimationField_TransitionDirection getfadedZoom() {
		return AnimationField_TransitionDirection.getEnumFromOrdinal(native_getfadedZoom(cppHandle));
	}

	private native int native_getfadedZoom(long cppHandle);

	public AnimationField_Direction getpan() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getpan(cppHandle));
	}

	private native int native_getpan(long cppHandle);

	public AnimationField_Direction getferriswheel() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getferriswheel(cppHandle));
	}

	private native int native_getferriswheel(long cppHandle);

	public AnimationField_Direction getconveyor() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getconveyor(cppHandle));
	}

	private native int native_getconveyor(long cppHandle);

	public AnimationField_Direction getrotate() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getrotate(cppHandle));
	}

	private native int native_getrotate(long cppHandle);

	public AnimationField_Axis getwindow() {
		return AnimationField_Axis.getEnumFromOrdinal(native_getwindow(cppHandle));
	}

	private native int native_getwindow(long cppHandle);

	public AnimationField_Direction getorbit() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getorbit(cppHandle));
	}

	private native int native_getorbit(long cppHandle);

	public DisplayAnimation_FlyThru getflythru() {
		long sub_cppHandle = native_getflythru(cppHandle);
		if (sub_cppHandle == 0)
			return null;
		return new DisplayAnimation_FlyThru(new NXDatatype(sub_cppHandle));
	}

	private native long native_getflythru(long cppHandle);

	public AnimationField_Direction getbox() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getbox(cppHandle));
	}

	private native int native_getbox(long cppHandle);

	public AnimationField_Axis getdoor() {
		return AnimationField_Axis.getEnumFromOrdinal(native_getdoor(cppHandle));
	}

	private native int native_getdoor(long cppHandle);

	public DisplayAnimation_Shred getshred() {
		long sub_cppHandle = native_getshred(cppHandle);
		if (sub_cppHandle == 0)
			return null;
		return new DisplayAnimation_Shred(new NXDatatype(sub_cppHandle));
	}

	private native long native_getshred(long cppHandle);

	public DisplayAnimation_WheelWipe getwheelwipe() {
		long sub_cppHandle = native_getwheelwipe(cppHandle);
		if (sub_cppHandle == 0)
			return null;
		return new DisplayAnimation_WheelWipe(new NXDatatype(sub_cppHandle));
	}

	private native long native_getwheelwipe(long cppHandle);

	public AnimationField_Direction getmeteor() {
		return AnimationField_Direction.getEnumFromOrdinal(native_getmeteor(cppHandle));
	}

	private native int native_getmeteor(long cppHandle);

	/**
	 * Returns a PathAnimation rather than a DisplayAnimation_ type, with the same null-on-zero
	 * rule as the other nested getters.
	 */
	public PathAnimation getpath() {
		long sub_cppHandle = native_getpath(cppHandle);
		if (sub_cppHandle == 0)
			return null;
		return new PathAnimation(new NXDatatype(sub_cppHandle));
	}

	private native long native_getpath(long cppHandle);

	public DisplayAnimation_Morph getmorph() {
		long sub_cppHandle = native_getmorph(cppHandle);
		if (sub_cppHandle == 0)
			return null;
		return new DisplayAnimation_Morph(new NXDatatype(sub_cppHandle));
	}

	private native long native_getmorph(long cppHandle);

	public void settype(AnimationField_TransitionType value) {
		// Enum setters call value.ordinal(), so passing null throws NullPointerException before
		// any native call; unlike the message setters they have no null-to-clear path.
		native_settype(cppHandle, value.ordinal());
	}

	private native void native_settype(long cppHandle, int value);

	public void setblinds(AnimationField_Axis value) {
		native_setblinds(cppHandle, value.ordinal());
	}

	private native void native_setblinds(long cppHandle, int value);

	public void setchecker(AnimationField_Axis value) {
		native_setchecker(cppHandle, value.ordinal());
	}

	private native void native_setchecker(long cppHandle, int value);

	public void setcomb(AnimationField_Axis value) {
		native_setcomb(cppHandle, value.ordinal());
	}

	private native void native_setcomb(long cppHandle, int value);

	public void setcover(AnimationField_Direction value) {
		native_setcover(cppHandle, value.ordinal());
	}

	private native void native_setcover(long cppHandle, int value);

	public void setcut(DisplayAnimation_TransBlack value) {
		// Message setters send the child's handle, or 0 for null. The child must already own a
		// native handle, which WrapJObjectToCpp arranges by wrapping each child before calling
		// these.
		native_setcut(cppHandle, value == null ? 0 : value.getcppHandle());
	}

	private native void native_setcut(long cppHandle, long value);

	public void setfade(DisplayAnimation_TransBlack value) {
		native_setfade(cppHandle, value == null ? 0 : value.getcppHandle());
	}

	private native void native_setfade(long cppHandle, long value);

	public void setpull(AnimationField_Direction value) {
		native_setpull(cppHandle, value.ordinal());
	}

	private native void native_setpull(long cppHandle, int value);

	public void setpush(AnimationField_Direction value) {
		native_setpush(cppHandle, value.ordinal());
	}

	private native void native_setpush(long cppHandle, int value);

	public void setrandombar(AnimationField_Axis value) {
		native_setrandombar(cppHandle, value.ordinal());
	}

	private native void native_setrandombar(long cppHandle, int value);

	public void setsplit(DisplayAnimation_Split value) {
		native_setsplit(cppHandle, value == null ? 0 : value.getcppHandle());
	}

	private native void native_setsplit(long cppHandle, long value);

	public void setstrips(AnimationField_Direction value) {
		native_setstrips(cppHandle, value.ordinal());
	}

	private native void native_setstrips(long cppHandle, int value);

	public void setwheel(int value) {
		// Forwards the int unchanged, so 0 and negative values reach native code as given.
		native_setwheel(cppHandle, value);
	}

	private native void native_setwheel(long cppHandle, int value);

	public void setwipe(AnimationField_Direction value) {
		native_setwipe(cppHandle, value.ordinal());
	}

	private native void native_setwipe(long cppHandle, int value);

	public void setzoom(AnimationField_TransitionDirection value) {
		native_setzoom(cppHandle, value.ordinal());
	}

	private native void native_setzoom(long cppHandle, int value);

	public void setfly(AnimationField_Direction value) {
		native_setfly(cppHandle, value.ordinal());
	}

	private native void native_setfly(long cppHandle, int value);

	public void setfloat_(AnimationField_Direction value) {
		native_setfloat_(cppHandle, value.ordinal());
	}

	private native void native_setfloat_(long cppHandle, int value);

	public void setrevolvingdoor(AnimationField_Direction value) {
		native_setrevolvingdoor(cppHandle, value.ordinal());
	}

	private native void native_setrevolvingdoor(long cppHandle, int value);

	public void setpivot(AnimationField_Direction value) {
		native_setpivot(cppHandle, value.ordinal());
	}

	private native void native_setpivot(long cppHandle, int value);

	public void settwirl(AnimationField_RotateDirection value) {
		native_settwirl(cppHandle, value.ordinal());
	}

	private native void native_settwirl(long cppHandle, int value);

	public void setswap(AnimationField_Direction value) {
		native_setswap(cppHandle, value.ordinal());
	}

	private native void native_setswap(long cppHandle, int value);

	public void setflip(AnimationField_Direction value) {
		native_setflip(cppHandle, value.ordinal());
	}

	private native void native_setflip(long cppHandle, int value);

	public void setcube(AnimationField_Direction value) {
		native_setcube(cppHandle, value.ordinal());
	}

	private native void native_setcube(long cppHandle, int value);

	public void setgallery(AnimationField_Direction value) {
		native_setgallery(cppHandle, value.ordinal());
	}

	private native void native_setgallery(long cppHandle, int value);

	public void setreveal(DisplayAnimation_Reveal value) {
		native_setreveal(cppHandle, value == null ? 0 : value.getcppHandle());
	}

	private native void native_setreveal(long cppHandle, long value);

	public void setgeometric(DisplayAnimation_Geometric value) {
		native_setgeometric(cppHandle, value == null ? 0 : value.getcppHandle());
	}

	private native void native_setgeometric(long cppHandle, long value);

	public void setripple(AnimationField_Direction value) {
		native_setripple(cppHandle, value.ordinal());
	}

	private native void native_setripple(long cppHandle, int value);

	public void setglitter(DisplayAnimation_Glitter value) {
		native_setglitter(cppHandle, value == null ? 0 : value.getcppHandle());
	}

	private native void native_setglitter(long cppHandle, long value);

	public void setvortex(AnimationField_Direction value) {
		native_setvortex(cppHandle, value.ordinal());
	}

	private native void native_setvortex(long cppHandle, int value);

	public void setpeek(AnimationField_Direction value) {
		native_setpeek(cppHandle, value.ordinal());
	}

	private native void native_setpeek(long cppHandle, int value);

	public void setswivel(AnimationField_Axis value) {
		native_setswivel(cppHandle, value.ordinal());
	}

	private native void native_setswivel(long cppHandle, int value);

	public void setfadedZoom(AnimationField_TransitionDirection value) {
		native_setfadedZoom(cppHandle, value.ordinal());
	}

	private native void native_setfadedZoom(long cppHandle, int value);

	public void setpan(AnimationField_Direction value) {
		native_setpan(cppHandle, value.ordinal());
	}

	private native void native_setpan(long cppHandle, int value);

	public void setferriswheel(AnimationField_Direction value) {
		native_setferriswheel(cppHandle, value.ordinal());
	}

	private native void native_setferriswheel(long cppHandle, int value);

	public void setconveyor(AnimationField_Direction value) {
		native_setconveyor(cppHandle, value.ordinal());
	}

	private native void native_setconveyor(long cppHandle, int value);

	public void setrotate(AnimationField_Direction value) {
		native_setrotate(cppHandle, value.ordinal());
	}

	private native void native_setrotate(long cppHandle, int value);

	public void setwindow(AnimationField_Axis value) {
		native_setwindow(cppHandle, value.ordinal());
	}

	private native void native_setwindow(long cppHandle, int value);

	public void setorbit(AnimationField_Direction value) {
		native_setorbit(cppHandle, value.ordinal());
	}

	private native void native_setorbit(long cppHandle, int value);

	public void setflythru(DisplayAnimation_FlyThru value) {
		native_setflythru(cppHandle, value == null ? 0 : value.getcppHandle());
	}

	private native void native_setflythru(long cppHandle, long value);

	public void setbox(AnimationField_Direction value) {
		native_setbox(cppHandle, value.ordinal());
	}

	private native void native_setbox(long cppHandle, int value);

	public void setdoor(AnimationField_Axis value) {
		native_setdoor(cppHandle, value.ordinal());
	}

	private native void native_setdoor(long cppHandle, int value);

	public void setshred(DisplayAnimation_Shred value) {
		native_setshred(cppHandle, value == null ? 0 : value.getcppHandle());
	}

	private native void native_setshred(long cppHandle, long value);

	public void setwheelwipe(DisplayAnimation_WheelWipe value) {
		native_setwheelwipe(cppHandle, value == null ? 0 : value.getcppHandle());
	}

	private native void native_setwheelwipe(long cppHandle, long value);

	public void setmeteor(AnimationField_Direction value) {
		native_setmeteor(cppHandle, value.ordinal());
	}

	private native void native_setmeteor(long cppHandle, int value);

	public void setpath(PathAnimation value) {
		// Same null-to-zero rule as the DisplayAnimation_ children, applied to a PathAnimation
		// handle.
		native_setpath(cppHandle, value == null ? 0 : value.getcppHandle());
	}

	private native void native_setpath(long cppHandle, long value);

	public void setmorph(DisplayAnimation_Morph value) {
		native_setmorph(cppHandle, value == null ? 0 : value.getcppHandle());
	}

	private native void native_setmorph(long cppHandle, long value);

	public void CopyFrom(DisplayAnimation obj) {
		// Forwards both handles to native code, sending 0 when obj is null. No Java fields are
		// read or changed, so in value mode it acts only on whatever handle is currently set.
		native_CopyFrom(cppHandle, obj == null ? 0 : obj.getcppHandle());
	}

	private native void native_CopyFrom(long cppHandle, long obj);

	public void Clear() {
		// Acts on the native object only; the public fields keep their values.
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);

	public boolean has_type() {
		// has_ checks report presence from native code. NXPopulateCPPToJObject consults them only
		// for message-valued fields and reads enum and int fields unconditionally.
		return native_has_type(cppHandle);
	}

	private native boolean native_has_type(long cppHandle);

	public boolean has_blinds() {
		return native_has_blinds(cppHandle);
	}

	private native boolean native_has_blinds(long cppHandle);

	public boolean has_checker() {
		return native_has_checker(cppHandle);
	}

	private native boolean native_has_checker(long cppHandle);

	public boolean has_comb() {
		return native_has_comb(cppHandle);
	}

	private native boolean native_has_comb(long cppHandle);

	public boolean has_cover() {
		return native_has_cover(cppHandle);
	}

	private native boolean native_has_cover(long cppHandle);

	public boolean has_cut() {
		return native_has_cut(cppHandle);
	}

	private native boolean native_has_cut(long cppHandle);

	public boolean has_fade() {
		return native_has_fade(cppHandle);
	}

	private native boolean native_has_fade(long cppHandle);

	public boolean has_pull() {
		return native_has_pull(cppHandle);
	}

	private native boolean native_has_pull(long cppHandle);

	public boolean has_push() {
		return native_has_push(cppHandle);
	}

	private native boolean native_has_push(long cppHandle);

	public boolean has_randombar() {
		return native_has_randombar(cppHandle);
	}

	private native boolean native_has_randombar(long cppHandle);

	public boolean has_split() {
		return native_has_split(cppHandle);
	}

	private native boolean native_has_split(long cppHandle);

	public boolean has_strips() {
		return native_has_strips(cppHandle);
	}

	private native boolean native_has_strips(long cppHandle);

	public boolean has_wheel() {
		return native_has_wheel(cppHandle);
	}

	private native boolean native_has_wheel(long cppHandle);

	public boolean has_wipe() {
		return native_has_wipe(cppHandle);
	}

	private native boolean native_has_wipe(long cppHandle);

	public boolean has_zoom() {
		return native_has_zoom(cppHandle);
	}

	private native boolean native_has_zoom(long cppHandle);

	public boolean has_fly() {
		return native_has_fly(cppHandle);
	}

	private native boolean native_has_fly(long cppHandle);

	public boolean has_float_() {
		return native_has_float_(cppHandle);
	}

	private native boolean native_has_float_(long cppHandle);

	public boolean has_revolvingdoor() {
		return native_has_revolvingdoor(cppHandle);
	}

	private native boolean native_has_revolvingdoor(long cppHandle);

	public boolean has_pivot() {
		return native_has_pivot(cppHandle);
	}

	private native boolean native_has_pivot(long cppHandle);

	public boolean has_twirl() {
		return native_has_twirl(cppHandle);
	}

	private native boolean native_has_twirl(long cppHandle);

	public boolean has_swap() {
		return native_has_swap(cppHandle);
	}

	private native boolean native_has_swap(long cppHandle);

	public boolean has_flip() {
		return native_has_flip(cppHandle);
	}

	private native boolean native_has_flip(long cppHandle);

	public boolean has_cube() {
		return native_has_cube(cppHandle);
	}

	private native boolean native_has_cube(long cppHandle);

	public boolean has_gallery() {
		return native_has_gallery(cppHandle);
	}

	private native boolean native_has_gallery(long cppHandle);

	public boolean has_reveal() {
		return native_has_reveal(cppHandle);
	}

	private native boolean native_has_reveal(long cppHandle);

	public boolean has_geometric() {
		return native_has_geometric(cppHandle);
	}

	private native boolean native_has_geometric(long cppHandle);

	public boolean has_ripple() {
		return native_has_ripple(cppHandle);
	}

	private native boolean native_has_ripple(long cppHandle);

	public boolean has_glitter() {
		return native_has_glitter(cppHandle);
	}

	private native boolean native_has_glitter(long cppHandle);

	public boolean has_vortex() {
		return native_has_vortex(cppHandle);
	}

	private native boolean native_has_vortex(long cppHandle);

	public boolean has_peek() {
		return native_has_peek(cppHandle);
	}

	private native boolean native_has_peek(long cppHandle);

	public boolean has_swivel() {
		return native_has_swivel(cppHandle);
	}

	private native boolean native_has_swivel(long cppHandle);

	public boolean has_fadedzoom() {
		return native_has_fadedzoom(cppHandle);
	}

	private native boolean native_has_fadedzoom(long cppHandle);

	public boolean has_pan() {
		return native_has_pan(cppHandle);
	}

	private native boolean native_has_pan(long cppHandle);

	public boolean has_ferriswheel() {
		return native_has_ferriswheel(cppHandle);
	}

	private native boolean native_has_ferriswheel(long cppHandle);

	public boolean has_conveyor() {
		return native_has_conveyor(cppHandle);
	}

	private native boolean native_has_conveyor(long cppHandle);

	public boolean has_rotate() {
		return native_has_rotate(cppHandle);
	}

	private native boolean native_has_rotate(long cppHandle);

	public boolean has_window() {
		return native_has_window(cppHandle);
	}

	private native boolean native_has_window(long cppHandle);

	public boolean has_orbit() {
		return native_has_orbit(cppHandle);
	}

	private native boolean native_has_orbit(long cppHandle);

	public boolean has_flythru() {
		return native_has_flythru(cppHandle);
	}

	private native boolean native_has_flythru(long cppHandle);

	public boolean has_box() {
		return native_has_box(cppHandle);
	}

	private native boolean native_has_box(long cppHandle);

	public boolean has_door() {
		return native_has_door(cppHandle);
	}

	private native boolean native_has_door(long cppHandle);

	public boolean has_shred() {
		return native_has_shred(cppHandle);
	}

	private native boolean native_has_shred(long cppHandle);

	public boolean has_wheelwipe() {
		return native_has_wheelwipe(cppHandle);
	}

	private native boolean native_has_wheelwipe(long cppHandle);

	public boolean has_meteor() {
		return native_has_meteor(cppHandle);
	}

	private native boolean native_has_meteor(long cppHandle);

	public boolean has_path() {
		return native_has_path(cppHandle);
	}

	private native boolean native_has_path(long cppHandle);

	public boolean has_morph() {
		return native_has_morph(cppHandle);
	}

	private native boolean native_has_morph(long cppHandle);

	@Override
	public void delete() {
		// Frees through native_delete but leaves cppHandle unchanged; NXPopulateCPPToJObject
		// zeroes the field itself after calling this.
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Converts value mode back to a native-backed object. It always allocates a new native object
	 * and overwrites cppHandle, then writes each non-null public field through its setter.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		// Must run before any setter below, since every setter passes cppHandle. Unlike the
		// constructors, the new handle is not passed to Message.setcppHandle.
		cppHandle = init_DisplayAnimation();

		// Null enum fields are skipped so the setter's ordinal() call cannot throw, leaving those
		// native fields as the fresh allocation left them.
		if (type != null)
			settype(type);

		if (blinds != null)
			setblinds(blinds);

		if (checker != null)
			setchecker(checker);

		if (comb != null)
			setcomb(comb);

		if (cover != null)
			setcover(cover);

		// A child is wrapped first so it gets a native handle of its own, and setcut then reads
		// that handle. Reversing the two calls would send whatever handle the child held before,
		// which for an object populated the way this class populates itself is 0.
		if (cut != null) {
			cut.WrapJObjectToCpp();
			setcut(cut);
		}

		if (fade != null) {
			fade.WrapJObjectToCpp();
			setfade(fade);
		}

		if (pull != null)
			setpull(pull);

		if (push != null)
			setpush(push);

		if (randombar != null)
			setrandombar(randombar);

		if (split != null) {
			split.WrapJObjectToCpp();
			setsplit(split);
		}

		if (strips != null)
			setstrips(strips);

		// Sent without a null check because int cannot be null.
		setwheel(wheel);

		if (wipe != null)
			setwipe(wipe);

		if (zoom != null)
			setzoom(zoom);

		if (fly != null)
			setfly(fly);

		if (float_ != null)
			setfloat_(float_);

		if (revolvingdoor != null)
			setrevolvingdoor(revolvingdoor);

		if (pivot != null)
			setpivot(pivot);

		if (twirl != null)
			settwirl(twirl);

		if (swap != null)
			setswap(swap);

		if (flip != null)
			setflip(flip);

		if (cube != null)
			setcube(cube);

		if (gallery != null)
			setgallery(gallery);

		if (reveal != null) {
			reveal.WrapJObjectToCpp();
			setreveal(reveal);
		}

		if (geometric != null) {
			geometric.WrapJObjectToCpp();
			setgeometric(geometric);
		}

		if (ripple != null)
			setripple(ripple);

		if (glitter != null) {
			glitter.WrapJObjectToCpp();
			setglitter(glitter);
		}

		if (vortex != null)
			setvortex(vortex);

		if (peek != null)
			setpeek(peek);

		if (swivel != null)
			setswivel(swivel);

		if (fadedZoom != null)
			setfadedZoom(fadedZoom);

		if (pan != null)
			setpan(pan);

		if (ferriswheel != null)
			setferriswheel(ferriswheel);

		if (conveyor != null)
			setconveyor(conveyor);

		if (rotate != null)
			setrotate(rotate);

		if (window != null)
			setwindow(window);

		if (orbit != null)
			setorbit(orbit);

		if (flythru != null) {
			flythru.WrapJObjectToCpp();
			setflythru(flythru);
		}

		if (box != null)
			setbox(box);

		if (door != null)
			setdoor(door);

		if (shred != null) {
			shred.WrapJObjectToCpp();
			setshred(shred);
		}

		if (wheelwipe != null) {
			wheelwipe.WrapJObjectToCpp();
			setwheelwipe(wheelwipe);
		}

		if (meteor != null)
			setmeteor(meteor);

		// PathAnimation follows the same wrap-then-set order as the DisplayAnimation_ children.
		if (path != null) {
			path.WrapJObjectToCpp();
			setpath(path);
		}

		if (morph != null) {
			morph.WrapJObjectToCpp();
			setmorph(morph);
		}

	}

	/**
	 * Reads every native field into the public fields, then frees the native object only when
	 * deleteCpp is true, and switches to value mode in both cases. Nested children are populated
	 * with false, so only the top-level call decides whether a native object is freed.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp) {
		// Enum fields are copied without a has_ check, so an unset native field becomes whatever
		// getEnumFromOrdinal returns for the int native code reports.
		type = gettype();

		blinds = getblinds();

		checker = getchecker();

		comb = getcomb();

		cover = getcover();

		// Message fields are copied only when present; when has_cut is false the cut field keeps
		// its previous Java value instead of being reset to null.
		if (has_cut()) {
			cut = getcut();
			// The child reads through a handle returned by this object's getter, so this must run
			// before the delete call at the end of this method.
			cut.NXPopulateCPPToJObject(false /* Setting this false as already using that handle */);
		}

		if (has_fade()) {
			fade = getfade();
			fade.NXPopulateCPPToJObject(false /* Setting this false as already using that handle */);
		}

		pull = getpull();

		push = getpush();

		randombar = getrandombar();

		if (has_split()) {
			split = getsplit();
			split.NXPopulateCPPToJObject(false /* Setting this false as already using that handle */);
		}

		strips = getstrips();

		// Copied unconditionally, like the enum fields.
		wheel = getwheel();

		wipe = getwipe();

		zoom = getzoom();

		fly = getfly();

		float_ = getfloat_();

		revolvingdoor = getrevolvingdoor();

		pivot = getpivot();

		twirl = gettwirl();

		swap = getswap();

		flip = getflip();

		cube = getcube();

		gallery = getgallery();

		if (has_reveal()) {
			reveal = getreveal();
			reveal.NXPopulateCPPToJObject(false /* Setting this false as already using that handle */);
		}

		if (has_geometric()) {
			geometric = getgeometric();
			geometric.NXPopulateCPPToJObject(false /* Setting this false as already using that handle */);
		}

		ripple = getripple();

		if (has_glitter()) {
			glitter = getglitter();
			glitter.NXPopulateCPPToJObject(false /* Setting this false as already using that handle */);
		}

		vortex = getvortex();

		peek = getpeek();

		swivel = getswivel();

		fadedZoom = getfadedZoom();

		pan = getpan();

		ferriswheel = getferriswheel();

		conveyor = getconveyor();

		rotate = getrotate();

		window = getwindow();

		orbit = getorbit();

		if (has_flythru()) {
			flythru = getflythru();
			flythru.NXPopulateCPPToJObject(false /* Setting this false as already using that handle */);
		}

		box = getbox();

		door = getdoor();

		if (has_shred()) {
			shred = getshred();
			shred.NXPopulateCPPToJObject(false /* Setting this false as already using that handle */);
		}

		if (has_wheelwipe()) {
			wheelwipe = getwheelwipe();
			wheelwipe.NXPopulateCPPToJObject(false /* Setting this false as already using that handle */);
		}

		meteor = getmeteor();

		if (has_path()) {
			path = getpath();
			path.NXPopulateCPPToJObject(false /* Setting this false as already using that handle */);
		}

		if (has_morph()) {
			morph = getmorph();
			morph.NXPopulateCPPToJObject(false /* Setting this false as already using that handle */);
		}

		// Runs only after every child has been read, because each child was read through a handle
		// that this object's getters returned.
		if (deleteCpp)
			delete();
		// Set even when deleteCpp is false; the native object then stays allocated, but this
		// wrapper no longer refers to it through cppHandle.
		_nxtype = NXType.VALUE;
		// With the handle at 0, later getters and setters pass 0 to native code; WrapJObjectToCpp
		// is the way back to a native-backed object. Message keeps its old handle, since only the
		// local field is cleared here.
		cppHandle = 0;
	}

}
