/*
 * Wraps a native chart-title object holding a layout, an overlay flag, properties and text, each
 * reached through cppHandle. Message-typed children cross as handles, with 0 meaning absent. The
 * overlay flag crosses as a plain boolean. WrapJObjectToCpp allocates a native object and pushes
 * the public fields into it. NXPopulateCPPToJObject copies the native values back into those
 * fields and detaches the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TitleElement extends Message {

	private long 		cppHandle;
	/**
	 * PTR while native-backed, VALUE after NXPopulateCPPToJObject has moved the data into the
	 * public fields.
	 */
	private NXType 		_nxtype = NXType.PTR;
	public ManualLayout 	layout;
	/**
	 * Being primitive, overlay cannot be null. It is always pushed by WrapJObjectToCpp and always
	 * read by NXPopulateCPPToJObject, with no has_ check.
	 */
	public boolean 		overlay;
	public Properties	props;
	public ChartText   	tx;
	
	public TitleElement(NXDatatype value) {
		
			this.cppHandle = value.getcppHandle();
			super.setcppHandle(this.cppHandle);
		
	}
	/**
	 * Allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp runs.
	 */
	public TitleElement(NXType value){
				
				this._nxtype = value;
			
	}
	public TitleElement() {
	
		this.cppHandle = this.init_TitleElement();
		super.setcppHandle(this.cppHandle);
	
	}
	
	public long getcppHandle() {
			return this.cppHandle;
	}
			
	public void setcppHandle(final long value) {
			super.setcppHandle(value);
			this.cppHandle = value;
	}
			
		private native long init_TitleElement();

		/**
		 * Returns null for native handle 0; otherwise each call returns a new ManualLayout over
		 * the child handle. getprops and gettx work the same way.
		 */
		public ManualLayout getlayout() {
			
			final long valuepHandle  = native_getlayout(this.cppHandle);
			
			if (valuepHandle == 0)
				return null;

			final NXDatatype valueHandleObject =  new NXDatatype (valuepHandle);	
			
			return new ManualLayout (valueHandleObject);
		}
		
		private native long native_getlayout(final long nativeHandle);

		public boolean getoverlay() {
			return native_getoverlay(this.cppHandle);
		}

		private native boolean native_getoverlay(final long handle);
		public Properties getprops() {
			
			final long valuepHandle  = native_getprops(this.cppHandle);
			
			if (valuepHandle == 0)
				return null;

			final NXDatatype valueHandleObject =  new NXDatatype (valuepHandle);	
			
			return new Properties (valueHandleObject);
		}
		
		private native long native_getprops(final long nativeHandle);
		public ChartText gettx() {
			
			final long valuepHandle  = native_gettx(this.cppHandle);
			
			if (valuepHandle == 0)
				return null;

			final NXDatatype valueHandleObject =  new NXDatatype (valuepHandle);	
			
			return new ChartText (valueHandleObject);
		}
		
		private native long native_gettx(final long nativeHandle);

		/**
		 * A null value is sent as handle 0. The public layout field is not changed.
		 */
		public void setlayout(final ManualLayout value) {
			long val = 0;
			if (value != null)
				val = value.getcppHandle();
			native_setlayout(this.cppHandle,val);
		}

		private native void native_setlayout(final long nativeHandle, final long value);

		public void setoverlay( final boolean value) {
			 native_setoverlay(this.cppHandle,value);
		}

		private native void native_setoverlay(final long nativeHandle, final boolean value);
		public void setprops(final Properties value) {
			long val = 0;
			if (value != null)
				val = value.getcppHandle();
			native_setprops(this.cppHandle,val);
		}
		
		private native void native_setprops(final long nativeHandle, final long value);
		
		public void settx(final ChartText value) {
			long val = 0;
			if (value != null)
				val = value.getcppHandle();
			native_settx(this.cppHandle,val);
		}
		
		private native void native_settx(final long nativeHandle, final long value);
		
		public void CopyFrom(final TitleElement from) {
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
		
		public boolean has_layout() {
			
			return native_has_layout(this.cppHandle);
		}
		
		private native boolean native_has_layout(final long nativeHandle);

		public boolean has_overlay() {
			return native_has_overlay(this.cppHandle);
		}

		private native boolean native_has_overlay(final long handle);
		public boolean has_props() {
			
			return native_has_props(this.cppHandle);
		}
		
		private native boolean native_has_props(final long nativeHandle);
		
		public boolean has_tx() {
			
			return native_has_tx(this.cppHandle);
		}
		
		private native boolean native_has_tx(final long nativeHandle);
		
		public void delete() {
				native_delete(this.cppHandle);
		}
		
		private native void native_delete(final long nativeHandle);
		
		/**
		 * Allocates a new native object into cppHandle, then pushes fields in order: layout,
		 * overlay, props, tx. Each message child is wrapped before it is set, so its handle is
		 * current.
		 */
		public void WrapJObjectToCpp() {

			this._nxtype = NXType.PTR;
			this.cppHandle = init_TitleElement();
			if (this.layout != null) {
					this.layout.WrapJObjectToCpp();
					this.setlayout(this.layout);
			}
			// Pushed unconditionally, so a default false overwrites whatever the new native object
			// held.
			this.setoverlay(this.overlay);
			if (this.props != null) {
					this.props.WrapJObjectToCpp();
					this.setprops(this.props);
			}
			if (this.tx != null) {
					this.tx.WrapJObjectToCpp();
					this.settx(this.tx);
			}
		}

		/**
		 * Message children are copied only when their has_ check is true, and each receives false
		 * so it does not delete itself.
		 */
		public void NXPopulateCPPToJObject(boolean isDeleteAfter) {

			if (this.has_layout()) {
				this.layout = getlayout();
				this.layout.NXPopulateCPPToJObject(false);
			}

			// Read without has_overlay, so an unset native flag still fills overlay with whatever
			// native_getoverlay returns.
			this.overlay = this.getoverlay();
			if (this.has_props()) {
				this.props = getprops();
				this.props.NXPopulateCPPToJObject(false);
			}
			if (this.has_tx()) {
				this.tx = gettx();
				this.tx.NXPopulateCPPToJObject(false);
			}
		
			if (isDeleteAfter) {
					delete();
			}
			// Detaches after copying, whether or not delete ran. Later native-backed calls then
			// pass handle 0.
			this._nxtype = NXType.VALUE;
			this.cppHandle = 0;
		}

		
}
