/*
 * Holds the on and off strings of a toggle's label or icon, kept in a native object addressed by
 * cppHandle. Both getters and both setters pass strings straight across the native boundary
 * without any wrapping. WrapJObjectToCpp creates a native object and writes the non-null strings
 * into it. NXPopulateCPPToJObject copies both strings into the public fields and detaches.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ToggleInput_DataForState extends Message {

	private long 			cppHandle;
	private NXType 			_nxtype = NXType.PTR;
	/**
	 * Java-side copies filled by NXPopulateCPPToJObject and pushed by WrapJObjectToCpp; the
	 * accessors ignore them.
	 */
	public String 	onState;
	public String 	offState;
	
	public ToggleInput_DataForState(NXDatatype value) {
		
			this.cppHandle = value.getcppHandle();
			super.setcppHandle(this.cppHandle);
		
	}
	public ToggleInput_DataForState(NXType value){
				
				this._nxtype = value;
			
	}
	public ToggleInput_DataForState() {
	
		this.cppHandle = this.init_ToggleInput_DataForState();
		super.setcppHandle(this.cppHandle);
	
	}
	
	public long getcppHandle() {
			return this.cppHandle;
	}
			
	public void setcppHandle(final long value) {
			super.setcppHandle(value);
			this.cppHandle = value;
	}
			
		private native long init_ToggleInput_DataForState();

		/**
		 * Returns the native string directly, with no has_onstate check.
		 */
		public String getonState() {
			return native_getonState(this.cppHandle);
		}

		private native String native_getonState(final long handle);
		public String getoffState() {
			return native_getoffState(this.cppHandle);
		}

		private native String native_getoffState(final long handle);

		/**
		 * A null value goes straight to native_setonState; unlike the handle setters, it is not
		 * turned into 0.
		 */
		public void setonState( final String value) {
			 native_setonState(this.cppHandle,value);
		}

		private native void native_setonState(final long nativeHandle, final String value);
		public void setoffState( final String value) {
			 native_setoffState(this.cppHandle,value);
		}

		private native void native_setoffState(final long nativeHandle, final String value);
		public void CopyFrom(final ToggleInput_DataForState from) {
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
		
		public boolean has_onstate() {
			
			return native_has_onstate(this.cppHandle);
		}
		
		private native boolean native_has_onstate(final long nativeHandle);
		public boolean has_offstate() {
			
			return native_has_offstate(this.cppHandle);
		}
		
		private native boolean native_has_offstate(final long nativeHandle);
		
		public void delete() {
				native_delete(this.cppHandle);
		}
		
		private native void native_delete(final long nativeHandle);
		
		public void WrapJObjectToCpp() {

			this._nxtype = NXType.PTR;
			this.cppHandle = init_ToggleInput_DataForState();

			// Null strings are skipped, so those fields stay unset on the freshly allocated native
			// object.
			if (this.onState != null) {
				this.setonState(this.onState);
			}

			if (this.offState != null) {
				this.setoffState(this.offState);
			}
		}

		public void NXPopulateCPPToJObject(boolean isDeleteAfter) {

			// Both strings are read without has_ checks, so an absent native string still
			// overwrites the Java field with whatever the getter returns.
			this.onState = this.getonState();

			this.offState = this.getoffState();
		
			if (isDeleteAfter) {
					delete();
			}
			// The handle is cleared even when isDeleteAfter is false, leaving the native object
			// alive but no longer reachable from this wrapper.
			this._nxtype = NXType.VALUE;
			this.cppHandle = 0;
		}

		
}
