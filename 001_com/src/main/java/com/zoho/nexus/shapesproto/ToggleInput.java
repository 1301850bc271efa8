/*
 * Wraps a native toggle-input object made of a boolean state plus label and icon children, each
 * child holding on/off data. Every accessor passes cppHandle to a native method; children travel
 * as handles, with 0 meaning absent. WrapJObjectToCpp builds a native object from the public
 * fields, recursing into label and icon. NXPopulateCPPToJObject reads everything back into those
 * fields, optionally deletes the native object, and then clears the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ToggleInput extends Message {

	private long 		cppHandle;
	private NXType 		_nxtype = NXType.PTR;
	/**
	 * Primitive state is always pushed and always read back, without consulting has_state.
	 */
	public boolean 	state;
	/**
	 * label and icon share the ToggleInput_DataForState type; each holds its own pair of on/off
	 * strings.
	 */
	public ToggleInput_DataForState	label;
	public ToggleInput_DataForState	icon;
	
	public ToggleInput(NXDatatype value) {
		
			this.cppHandle = value.getcppHandle();
			super.setcppHandle(this.cppHandle);
		
	}
	/**
	 * Sets only the kind; no native object exists until WrapJObjectToCpp.
	 */
	public ToggleInput(NXType value){
				
				this._nxtype = value;
			
	}
	public ToggleInput() {
	
		this.cppHandle = this.init_ToggleInput();
		super.setcppHandle(this.cppHandle);
	
	}
	
	public long getcppHandle() {
			return this.cppHandle;
	}
			
	public void setcppHandle(final long value) {
			super.setcppHandle(value);
			this.cppHandle = value;
	}
			
		private native long init_ToggleInput();

		public boolean getstate() {
			return native_getstate(this.cppHandle);
		}

		private native boolean native_getstate(final long handle);
		/**
		 * Returns null for native handle 0; otherwise a new wrapper around the child handle.
		 * geticon does the same.
		 */
		public ToggleInput_DataForState getlabel() {
			
			final long valuepHandle  = native_getlabel(this.cppHandle);
			
			if (valuepHandle == 0)
				return null;

			final NXDatatype valueHandleObject =  new NXDatatype (valuepHandle);	
			
			return new ToggleInput_DataForState (valueHandleObject);
		}
		
		private native long native_getlabel(final long nativeHandle);
		public ToggleInput_DataForState geticon() {
			
			final long valuepHandle  = native_geticon(this.cppHandle);
			
			if (valuepHandle == 0)
				return null;

			final NXDatatype valueHandleObject =  new NXDatatype (valuepHandle);	
			
			return new ToggleInput_DataForState (valueHandleObject);
		}
		
		private native long native_geticon(final long nativeHandle);

		public void setstate( final boolean value) {
			 native_setstate(this.cppHandle,value);
		}

		private native void native_setstate(final long nativeHandle, final boolean value);
		/**
		 * Sends 0 for a null label; the public label field is left as it was.
		 */
		public void setlabel(final ToggleInput_DataForState value) {
			long val = 0;
			if (value != null)
				val = value.getcppHandle();
			native_setlabel(this.cppHandle,val);
		}
		
		private native void native_setlabel(final long nativeHandle, final long value);
		
		public void seticon(final ToggleInput_DataForState value) {
			long val = 0;
			if (value != null)
				val = value.getcppHandle();
			native_seticon(this.cppHandle,val);
		}
		
		private native void native_seticon(final long nativeHandle, final long value);
		
		public void CopyFrom(final ToggleInput from) {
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
		
		public boolean has_state() {
			
			return native_has_state(this.cppHandle);
		}
		
		private native boolean native_has_state(final long nativeHandle);
		public boolean has_label() {
			
			return native_has_label(this.cppHandle);
		}
		
		private native boolean native_has_label(final long nativeHandle);
		
		public boolean has_icon() {
			
			return native_has_icon(this.cppHandle);
		}
		
		private native boolean native_has_icon(final long nativeHandle);
		
		public void delete() {
				native_delete(this.cppHandle);
		}
		
		private native void native_delete(final long nativeHandle);
		
		/**
		 * Replaces cppHandle with a fresh native object before any setter runs, so every push goes
		 * to that new object.
		 */
		public void WrapJObjectToCpp() {

			this._nxtype = NXType.PTR;
			this.cppHandle = init_ToggleInput();

				// A default false is pushed too, since a boolean field has no absent value.
				this.setstate(this.state);
			// The child is wrapped first so setlabel passes its freshly created handle.
			if (this.label != null) {
					this.label.WrapJObjectToCpp();
					this.setlabel(this.label);
			}
			if (this.icon != null) {
					this.icon.WrapJObjectToCpp();
					this.seticon(this.icon);
			}
		}

		public void NXPopulateCPPToJObject(boolean isDeleteAfter) {

			// Read unconditionally; label and icon are only read when their has_ check reports
			// them present.
			this.state = this.getstate();
			if (this.has_label()) {
				this.label = getlabel();
				this.label.NXPopulateCPPToJObject(false);
			}
			if (this.has_icon()) {
				this.icon = geticon();
				this.icon.NXPopulateCPPToJObject(false);
			}
		
			// Only this object is deleted; the children were populated with false.
			if (isDeleteAfter) {
					delete();
			}
			this._nxtype = NXType.VALUE;
			this.cppHandle = 0;
		}

		
}
