/*
 * Mirrors a native theme-override object through a long handle and lets Java code read and write
 * its five scheme children. The get/set/has_/Clear/CopyFrom/delete methods pass cppHandle to a
 * matching native method, and each child crosses the boundary as its own handle. WrapJObjectToCpp
 * pushes the public Java fields into a newly allocated native object, recursing into each child.
 * NXPopulateCPPToJObject does the reverse: it copies present children into the public fields and
 * then detaches the handle. Call WrapJObjectToCpp before the native-backed methods and
 * NXPopulateCPPToJObject before reading the fields.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ThemeSupercede extends Message {

	/**
	 * Handle of the native object that every native_* call receives; 0 means none is attached, as
	 * after NXPopulateCPPToJObject or with the NXType constructor.
	 */
	private long 		cppHandle;
	/**
	 * PTR while the data lives on the native side, switched to VALUE once NXPopulateCPPToJObject
	 * has copied it into the public fields.
	 */
	private NXType 		_nxtype = NXType.PTR;
	/**
	 * Java-side copies of the schemes: only NXPopulateCPPToJObject fills them and only
	 * WrapJObjectToCpp reads them, while the get/set methods bypass them and go to the native
	 * object.
	 */
	public FontScheme 	fontScheme;
	public ColorScheme 	colorScheme;
	public FillScheme 	bgFillScheme;
	public FillScheme 	fillScheme;
	public StrokeScheme 	strokeScheme;
	
	/**
	 * Adopts an existing native object and stores its handle both here and in Message.
	 */
	public ThemeSupercede(NXDatatype value) {
		
			this.cppHandle = value.getcppHandle();
			super.setcppHandle(this.cppHandle);
		
	}
	/**
	 * Records the kind and allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp creates
	 * a native object.
	 */
	public ThemeSupercede(NXType value){
				
				this._nxtype = value;
			
	}
	public ThemeSupercede() {
	
		this.cppHandle = this.init_ThemeSupercede();
		super.setcppHandle(this.cppHandle);
	
	}
	
	public long getcppHandle() {
			return this.cppHandle;
	}
			
	/**
	 * Updates Message and the local copy together, because the native_* calls here read only the
	 * local field.
	 */
	public void setcppHandle(final long value) {
			super.setcppHandle(value);
			this.cppHandle = value;
	}
			
		private native long init_ThemeSupercede();

		/**
		 * Native handle 0 means no child, so this returns null. Otherwise each call wraps the
		 * handle in a new FontScheme. The other scheme getters follow the same pattern.
		 */
		public FontScheme getfontScheme() {
			
			final long valuepHandle  = native_getfontScheme(this.cppHandle);
			
			if (valuepHandle == 0)
				return null;

			final NXDatatype valueHandleObject =  new NXDatatype (valuepHandle);	
			
			return new FontScheme (valueHandleObject);
		}
		
		private native long native_getfontScheme(final long nativeHandle);
		
		public ColorScheme getcolorScheme() {
			
			final long valuepHandle  = native_getcolorScheme(this.cppHandle);
			
			if (valuepHandle == 0)
				return null;

			final NXDatatype valueHandleObject =  new NXDatatype (valuepHandle);	
			
			return new ColorScheme (valueHandleObject);
		}
		
		private native long native_getcolorScheme(final long nativeHandle);
		
		public FillScheme getbgFillScheme() {
			
			final long valuepHandle  = native_getbgFillScheme(this.cppHandle);
			
			if (valuepHandle == 0)
				return null;

			final NXDatatype valueHandleObject =  new NXDatatype (valuepHandle);	
			
			return new FillScheme (valueHandleObject);
		}
		
		private native long native_getbgFillScheme(final long nativeHandle);
		
		public FillScheme getfillScheme() {
			
			final long valuepHandle  = native_getfillScheme(this.cppHandle);
			
			if (valuepHandle == 0)
				return null;

			final NXDatatype valueHandleObject =  new NXDatatype (valuepHandle);	
			
			return new FillScheme (valueHandleObject);
		}
		
		private native long native_getfillScheme(final long nativeHandle);
		
		public StrokeScheme getstrokeScheme() {
			
			final long valuepHandle  = native_getstrokeScheme(this.cppHandle);
			
			if (valuepHandle == 0)
				return null;

			final NXDatatype valueHandleObject =  new NXDatatype (valuepHandle);	
			
			return new StrokeScheme (valueHandleObject);
		}
		
		private native long native_getstrokeScheme(final long nativeHandle);
		
	
		/**
		 * Sends the child's handle, or 0 when value is null, and leaves the public fontScheme
		 * field untouched. The other setters behave the same way.
		 */
		public void setfontScheme(final FontScheme value) {
			long val = 0;
			if (value != null)
				val = value.getcppHandle();
			native_setfontScheme(this.cppHandle,val);
		}
		
		private native void native_setfontScheme(final long nativeHandle, final long value);
		
		public void setcolorScheme(final ColorScheme value) {
			long val = 0;
			if (value != null)
				val = value.getcppHandle();
			native_setcolorScheme(this.cppHandle,val);
		}
		
		private native void native_setcolorScheme(final long nativeHandle, final long value);
		
		public void setbgFillScheme(final FillScheme value) {
			long val = 0;
			if (value != null)
				val = value.getcppHandle();
			native_setbgFillScheme(this.cppHandle,val);
		}
		
		private native void native_setbgFillScheme(final long nativeHandle, final long value);
		
		public void setfillScheme(final FillScheme value) {
			long val = 0;
			if (value != null)
				val = value.getcppHandle();
			native_setfillScheme(this.cppHandle,val);
		}
		
		private native void native_setfillScheme(final long nativeHandle, final long value);
		
		public void setstrokeScheme(final StrokeScheme value) {
			long val = 0;
			if (value != null)
				val = value.getcppHandle();
			native_setstrokeScheme(this.cppHandle,val);
		}
		
		private native void native_setstrokeScheme(final long nativeHandle, final long value);
		
		/**
		 * A null source is sent as handle 0, and the native copy decides what that means.
		 */
		public void CopyFrom(final ThemeSupercede from) {
			long val = 0;
			if (from != null)
				val = from.getcppHandle();
			native_CopyFrom(this.cppHandle,val);
		}
		
		private native void native_CopyFrom(final long nativeHandle, final long from);
		
		public void Clear() {
			
			native_Clear(this.cppHandle);
		}
		
		private native void native_Clear(final long nativeHandle);
		
		public boolean has_fontscheme() {
			
			return native_has_fontscheme(this.cppHandle);
		}
		
		private native boolean native_has_fontscheme(final long nativeHandle);
		
		public boolean has_colorscheme() {
			
			return native_has_colorscheme(this.cppHandle);
		}
		
		private native boolean native_has_colorscheme(final long nativeHandle);
		
		public boolean has_bgfillscheme() {
			
			return native_has_bgfillscheme(this.cppHandle);
		}
		
		private native boolean native_has_bgfillscheme(final long nativeHandle);
		
		public boolean has_fillscheme() {
			
			return native_has_fillscheme(this.cppHandle);
		}
		
		private native boolean native_has_fillscheme(final long nativeHandle);
		
		public boolean has_strokescheme() {
			
			return native_has_strokescheme(this.cppHandle);
		}
		
		private native boolean native_has_strokescheme(final long nativeHandle);
		
		public void delete() {
				native_delete(this.cppHandle);
		}
		
		private native void native_delete(final long nativeHandle);
		
		/**
		 * Replaces cppHandle with a fresh native object, then pushes only the non-null scheme
		 * fields, so null fields stay unset natively.
		 */
		public void WrapJObjectToCpp() {

			this._nxtype = NXType.PTR;
			this.cppHandle = init_ThemeSupercede();
			// The child is wrapped before it is set, so getcppHandle returns its new handle.
			// Setting it first would pass the old handle, or 0 for a child built with the NXType
			// constructor.
			if (this.fontScheme != null) {
					this.fontScheme.WrapJObjectToCpp();
					this.setfontScheme(this.fontScheme);
			}
			if (this.colorScheme != null) {
					this.colorScheme.WrapJObjectToCpp();
					this.setcolorScheme(this.colorScheme);
			}
			if (this.bgFillScheme != null) {
					this.bgFillScheme.WrapJObjectToCpp();
					this.setbgFillScheme(this.bgFillScheme);
			}
			if (this.fillScheme != null) {
					this.fillScheme.WrapJObjectToCpp();
					this.setfillScheme(this.fillScheme);
			}
			if (this.strokeScheme != null) {
					this.strokeScheme.WrapJObjectToCpp();
					this.setstrokeScheme(this.strokeScheme);
			}
		}

		/**
		 * Children receive false, so only this object's delete runs when isDeleteAfter is true.
		 */
		public void NXPopulateCPPToJObject(boolean isDeleteAfter) {

			// The has_ guard means an absent scheme leaves its Java field unchanged rather than
			// setting it to null.
			if (this.has_fontscheme()) {
				this.fontScheme = getfontScheme();
				// The child also clears its own handle here, so the fontScheme field ends up as a
				// pure Java value.
				this.fontScheme.NXPopulateCPPToJObject(false);
			}
			if (this.has_colorscheme()) {
				this.colorScheme = getcolorScheme();
				this.colorScheme.NXPopulateCPPToJObject(false);
			}
			if (this.has_bgfillscheme()) {
				this.bgFillScheme = getbgFillScheme();
				this.bgFillScheme.NXPopulateCPPToJObject(false);
			}
			if (this.has_fillscheme()) {
				this.fillScheme = getfillScheme();
				this.fillScheme.NXPopulateCPPToJObject(false);
			}
			if (this.has_strokescheme()) {
				this.strokeScheme = getstrokeScheme();
				this.strokeScheme.NXPopulateCPPToJObject(false);
			}
		
			if (isDeleteAfter) {
					delete();
			}
			// The handle is cleared whether or not delete ran, so any later native-backed call on
			// this object passes 0.
			this._nxtype = NXType.VALUE;
			this.cppHandle = 0;
		}

		
}
