/*
 * Wraps a native animation-style message and mirrors it in public fields. The fields hold child
 * messages for transform, fill, stroke, effects, portion props and path, an animation type, arrays
 * of values and property order, and a returnToStart flag. Each getter asks native code for a child
 * handle and wraps it in a new Java object, returning null for 0, and each setter sends the
 * child's handle, or 0 for null. WrapJObjectToCpp allocates a native message and pushes the Java
 * fields into it, wrapping children first. NXPopulateCPPToJObject reads the other way, then
 * optionally deletes the native data and clears the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class StyleAnimation extends Message {

	/**
	 * Mirrored into the Message base by the constructors and setcppHandle, so both always see the
	 * same handle.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public StyleAnimation(NXDatatype type) {
		super();
		cppHandle = type.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Records only the NXType; no native message exists until WrapJObjectToCpp runs.
	 */
	public StyleAnimation(NXType type) {
		_nxtype = type;
	}
	public StyleAnimation() {
		super();
		cppHandle = init_StyleAnimation();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}
	
	private native long init_StyleAnimation();
	/**
	 * Each call builds a new Transform wrapper around the returned handle, so repeated calls give
	 * distinct Java objects.
	 */
	public Transform gettransform() {
		long transform = native_gettransform(cppHandle);
		if(transform == 0) return null;
		NXDatatype nxdatatype = new NXDatatype(transform);
		return new Transform(nxdatatype);
    }
    private native long native_gettransform(long cppHandle);
    public Fill getfill() {
		long fill = native_getfill(cppHandle);
		if(fill == 0) return null;
		NXDatatype nxdatatype = new NXDatatype(fill);
		return new Fill(nxdatatype);
    }
    private native long native_getfill(long cppHandle);
    public Stroke getstroke() {
		long stroke = native_getstroke(cppHandle);
		if(stroke == 0) return null;
		NXDatatype nxdatatype = new NXDatatype(stroke);
		return new Stroke(nxdatatype);
    }
    private native long native_getstroke(long cppHandle);
    public Effects geteffects() {
		long effects = native_geteffects(cppHandle);
		if(effects == 0) return null;
		NXDatatype nxdatatype = new NXDatatype(effects);
		return new Effects(nxdatatype);
    }
    private native long native_geteffects(long cppHandle);
    public PortionProps getprops() {
		long props = native_getprops(cppHandle);
		if(props == 0) return null;
		NXDatatype nxdatatype = new NXDatatype(props);
		return new PortionProps(nxdatatype);
    }
    private native long native_getprops(long cppHandle);
    /**
     * Native code returns the enum's native code, which getEnumFromOrdinal maps back; a code with
     * no matching constant yields null.
     */
    public StyleAnimation_StyleAnimationType gettype() {
		return StyleAnimation_StyleAnimationType.getEnumFromOrdinal(native_gettype(cppHandle));
     }
    private native int native_gettype(long cppHandle);
    /**
     * The wrapper stands for the native repeated field; NXPopulateCPPToJObject turns it into a
     * Java array with nxCPPObjectToJavaArray.
     */
    public protobuf_array_StyleAnimation_StyleAnimationValues getvalues() {
		long values = native_getvalues(cppHandle);
		if(values == 0) return null;
		NXDatatype nxdatatype = new NXDatatype(values);
		return new protobuf_array_StyleAnimation_StyleAnimationValues(nxdatatype);
    }
    private native long native_getvalues(long cppHandle);
     public boolean getreturnToStart() {
		return native_getreturnToStart(cppHandle);
     }
    private native boolean native_getreturnToStart(long cppHandle);
    public protobuf_array_StyleAnimation_StyleAnimationProp getorder() {
		long order = native_getorder(cppHandle);
		if(order == 0) return null;
		NXDatatype nxdatatype = new NXDatatype(order);
		return new protobuf_array_StyleAnimation_StyleAnimationProp(nxdatatype);
    }
    private native long native_getorder(long cppHandle);
    public PathAnimation getpath() {
		long path = native_getpath(cppHandle);
		if(path == 0) return null;
		NXDatatype nxdatatype = new NXDatatype(path);
		return new PathAnimation(nxdatatype);
    }
    private native long native_getpath(long cppHandle);

	/**
	 * Passing null sends handle 0 to native code, and the same holds for the other message setters
	 * below.
	 */
	public void settransform(Transform transform) {
		long handle = 0;
		if(transform != null) handle = transform.getcppHandle();
		native_settransform(cppHandle, handle);
	}
	private native void native_settransform(long cppHandle, long handle);
	public void setfill(Fill fill) {
		long handle = 0;
		if(fill != null) handle = fill.getcppHandle();
		native_setfill(cppHandle, handle);
	}
	private native void native_setfill(long cppHandle, long handle);
	public void setstroke(Stroke stroke) {
		long handle = 0;
		if(stroke != null) handle = stroke.getcppHandle();
		native_setstroke(cppHandle, handle);
	}
	private native void native_setstroke(long cppHandle, long handle);
	public void seteffects(Effects effects) {
		long handle = 0;
		if(effects != null) handle = effects.getcppHandle();
		native_seteffects(cppHandle, handle);
	}
	private native void native_seteffects(long cppHandle, long handle);
	public void setprops(PortionProps props) {
		long handle = 0;
		if(props != null) handle = props.getcppHandle();
		native_setprops(cppHandle, handle);
	}
	private native void native_setprops(long cppHandle, long handle);
	/**
	 * type must be non-null, because ordinal() is called on it directly.
	 */
	public void settype(StyleAnimation_StyleAnimationType type) {
		native_settype(cppHandle, type.ordinal());
	}
	private native void native_settype(long cppHandle, int set_value);
	public void setvalues(protobuf_array_StyleAnimation_StyleAnimationValues values) {
		long handle = 0;
		if(values != null) handle = values.getcppHandle();
		native_setvalues(cppHandle, handle);
	}
	private native void native_setvalues(long cppHandle, long handle);
    /**
     * A primitive has no null case, so the value is always sent.
     */
    public void setreturnToStart(boolean returnToStart) {
		native_setreturnToStart(cppHandle, returnToStart);
	}
	private native void native_setreturnToStart(long cppHandle, boolean set_value);
	public void setorder(protobuf_array_StyleAnimation_StyleAnimationProp order) {
		long handle = 0;
		if(order != null) handle = order.getcppHandle();
		native_setorder(cppHandle, handle);
	}
	private native void native_setorder(long cppHandle, long handle);
	public void setpath(PathAnimation path) {
		long handle = 0;
		if(path != null) handle = path.getcppHandle();
		native_setpath(cppHandle, handle);
	}
	private native void native_setpath(long cppHandle, long handle);
	/**
	 * A null source is sent as handle 0.
	 */
	public void CopyFrom(StyleAnimation from) {
		long handle = 0;
		if(from != null) handle = from.getcppHandle();
		 native_CopyFrom(cppHandle, handle);
	} 
	private native void native_CopyFrom(long cppHandle, long from);
	public void Clear() {native_Clear(cppHandle);}
	private native void native_Clear(long cppHandle);

	public boolean has_transform() {
		return native_has_transform(cppHandle);
	}
	private native boolean native_has_transform(long cppHandle);
	public boolean has_fill() {
		return native_has_fill(cppHandle);
	}
	private native boolean native_has_fill(long cppHandle);
	public boolean has_stroke() {
		return native_has_stroke(cppHandle);
	}
	private native boolean native_has_stroke(long cppHandle);
	public boolean has_effects() {
		return native_has_effects(cppHandle);
	}
	private native boolean native_has_effects(long cppHandle);
	public boolean has_props() {
		return native_has_props(cppHandle);
	}
	private native boolean native_has_props(long cppHandle);
	public boolean has_type() {
		return native_has_type(cppHandle);
	}
	private native boolean native_has_type(long cppHandle);
        public boolean has_returntostart() {
		return native_has_returntostart(cppHandle);
	}
	private native boolean native_has_returntostart(long cppHandle);
	public boolean has_path() {
		return native_has_path(cppHandle);
	}
	private native boolean native_has_path(long cppHandle);
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_StyleAnimation();
        // Each child first gets its own native message through WrapJObjectToCpp, because the
        // setter sends the child's getcppHandle().
        if(transform != null) {
		 transform.WrapJObjectToCpp();
		 settransform(transform );
        }		
        if(fill != null) {
		 fill.WrapJObjectToCpp();
		 setfill(fill );
        }		
        if(stroke != null) {
		 stroke.WrapJObjectToCpp();
		 setstroke(stroke );
        }		
        if(effects != null) {
		 effects.WrapJObjectToCpp();
		 seteffects(effects );
        }		
		if(props != null) {
			props.WrapJObjectToCpp();
			setprops(props) ;
		}
        if(type != null) {
		 settype(type );
        }		
        // The Java array is copied into a new native array object by nxJavaArrayToCPPObject, and
        // that array's handle is stored.
        if(values != null) {
			protobuf_array_StyleAnimation_StyleAnimationValues array = new protobuf_array_StyleAnimation_StyleAnimationValues();
			array.nxJavaArrayToCPPObject(values);
			setvalues(array);
        }
        // Written without a check because a boolean field has no null state, so false is pushed as
        // well.
        setreturnToStart(returnToStart);
         if(order != null) {
		//TODO not implemented arr	
        }
        if(path != null) {
		 path.WrapJObjectToCpp();
		 setpath(path );
        }		
	}

	public void NXPopulateCPPToJObject(boolean bDeleteCppData) {
		// Child fields are refreshed only when the matching has_ check is true; otherwise they
		// keep their current Java value.
		if(has_transform()) {
		transform = gettransform(); 
		// false keeps the child from deleting its own native data.
		transform.NXPopulateCPPToJObject(false);
	}		
		if(has_fill()) {
		fill = getfill(); 
		fill.NXPopulateCPPToJObject(false);
	}		
		if(has_stroke()) {
		stroke = getstroke(); 
		stroke.NXPopulateCPPToJObject(false);
	}		
		if(has_effects()) {
		effects = geteffects(); 
		effects.NXPopulateCPPToJObject(false);
	}
		if(has_props()) {
		props = getprops(); 
		props.NXPopulateCPPToJObject(false);
	}		
		// type, values, returnToStart and order are read without a presence check.
		type = gettype(); 
		// Converts the native repeated field into a Java array, passing false as the child calls
		// do.
		values = getvalues().nxCPPObjectToJavaArray(false);
		returnToStart = getreturnToStart(); 
		order = getorder().nxCPPObjectToJavaArray(false);
		if(has_path()) {
		path = getpath(); 
		path.NXPopulateCPPToJObject(false);
	}		
		// Deletion comes after every read, because each read above passes cppHandle to native
		// code.
		if (bDeleteCppData) delete();
		_nxtype = NXType.VALUE;
		// With cppHandle at 0, later getters and setters send 0 to native code until
		// WrapJObjectToCpp runs again.
		cppHandle = 0;
	}

	
	public Transform transform ;
	public Fill fill ;
	public Stroke stroke ;
	public Effects effects ;
	public PortionProps props ;
	public StyleAnimation_StyleAnimationType type ;
	/**
	 * Java-side mirror of the native values array; WrapJObjectToCpp copies it into native storage
	 * and NXPopulateCPPToJObject rebuilds it.
	 */
	public StyleAnimation_StyleAnimationValues values[];
        public boolean returnToStart ;
	/**
	 * Filled from the native order array by NXPopulateCPPToJObject.
	 */
	public StyleAnimation_StyleAnimationProp order[];
	public PathAnimation path ;
	

	
}
