/*
 * Wraps a native combined object that holds a repeated list of combined nodes and two nested
 * property messages, using the same bound/detached scheme as the other message wrappers. Accessors
 * forward to JNI by cppHandle. WrapJObjectToCpp builds a native object from the public fields, and
 * NXPopulateCPPToJObject reads native back into them and drops the handle. The node list passes
 * through a protobuf_array helper that converts between a Java array and the native repeated
 * field.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeObject_CombinedObject extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Java-side copy of the repeated field is a plain array, while the native getter and setter
	 * exchange a protobuf_array wrapper instead.
	 */
	public ShapeObject_CombinedObject_CombinedNode[] combinedNodes;
	public NonVisualCombinedShapeProps nvOProps;
	public Properties props;
	public ShapeObject_CombinedObject(NXDatatype nxwrapper) {
		cppHandle = nxwrapper.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public ShapeObject_CombinedObject(NXType nxtype) {
		_nxtype = nxtype;
	}

	public ShapeObject_CombinedObject() {
		cppHandle = init_ShapeObject_CombinedObject();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle() {
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_ShapeObject_CombinedObject();

	/**
	 * Returns a wrapper over the native repeated field, or null when native yields a 0 handle.
	 */
	public protobuf_array_ShapeObject_CombinedObject_CombinedNode getcombinedNodes() {
		long dpcHandle = native_getcombinedNodes(cppHandle);
		if (dpcHandle == 0) {
			return null;
		}
		NXDatatype nxwrapper = new NXDatatype(dpcHandle);
		protobuf_array_ShapeObject_CombinedObject_CombinedNode msgobj = new protobuf_array_ShapeObject_CombinedObject_CombinedNode(nxwrapper);

		return msgobj;
	}

	private native long native_getcombinedNodes(long _msgobj);

	public NonVisualCombinedShapeProps getnvOProps() {
		long dpcHandle = native_getnvOProps(cppHandle);
		if (dpcHandle == 0) {
			return null;
		}
		NXDatatype nxwrapper = new NXDatatype(dpcHandle);
		NonVisualCombinedShapeProps msgobj = new NonVisualCombinedShapeProps(nxwrapper);

		return msgobj;
	}

	private native long native_getnvOProps(long _msgobj);

	public Properties getprops() {
		long dpcHandle = native_getprops(cppHandle);
		if (dpcHandle == 0) {
			return null;
		}
		NXDatatype nxwrapper = new NXDatatype(dpcHandle);
		Properties msgobj = new Properties(nxwrapper);

		return msgobj;
	}

	private native long native_getprops(long _msgobj);

	public void setcombinedNodes(protobuf_array_ShapeObject_CombinedObject_CombinedNode value) {
		long _dpcppobj = 0;
		if (value != null) {
			_dpcppobj = (long) value.getcppHandle();
		}
		
		native_setcombinedNodes(cppHandle, _dpcppobj);
	}

	private native void native_setcombinedNodes(long _msgobj, long value);

	public void setnvOProps(NonVisualCombinedShapeProps value) {
		long _dpcppobj = 0;
		if (value != null) {
			_dpcppobj = (long) value.getcppHandle();
		}
		
		native_setnvOProps(cppHandle, _dpcppobj);
	}

	private native void native_setnvOProps(long _msgobj, long value);

	public void setprops(Properties value) {
		long _dpcppobj = 0;
		if (value != null) {
			_dpcppobj = (long) value.getcppHandle();
		}
		
		native_setprops(cppHandle, _dpcppobj);
	}

	private native void native_setprops(long _msgobj, long value);

	public void CopyFrom(ShapeObject_CombinedObject obj) {
		long _dpcppobj = 0;
		if (obj != null) {
			_dpcppobj = (long) obj.getcppHandle();
		}
		
		native_CopyFrom(cppHandle, _dpcppobj);
	}

	private native void native_CopyFrom(long _msgobj, long obj);

	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long _msgobj);

	/**
	 * Only the two singular message fields have presence checks; the repeated combinedNodes has
	 * none.
	 */
	public boolean has_nvoprops() {
		boolean result = native_has_nvoprops(cppHandle);
		return result;
	}

	private native boolean native_has_nvoprops(long _msgobj);

	public boolean has_props() {
		boolean result = native_has_props(cppHandle);
		return result;
	}

	private native boolean native_has_props(long _msgobj);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long _msgobj);
	/**
	 * Allocates a fresh native object, replacing any current binding, then attaches each non-null
	 * field after giving it a native form of its own.
	 */
	public void WrapJObjectToCpp(){
	    this._nxtype = NXType.PTR;
	    cppHandle = init_ShapeObject_CombinedObject();
	 
		if(combinedNodes!=null){
		    // A new native array object is filled from the Java array and then attached; an empty
		    // Java array is still converted and set, while null leaves the field untouched.
		    protobuf_array_ShapeObject_CombinedObject_CombinedNode obj = new protobuf_array_ShapeObject_CombinedObject_CombinedNode();
			obj.nxJavaArrayToCPPObject(combinedNodes);
		    setcombinedNodes(obj);	
		}
	 
		if(nvOProps!=null){
		    nvOProps.WrapJObjectToCpp();
		    setnvOProps(nvOProps);	
		}
	 
		if(props!=null){
		    props.WrapJObjectToCpp();
		    setprops(props);	
		}
	 
	}
	
	public void NXPopulateCPPToJObject(boolean generateException) {
		// The repeated field is read with no presence check and converted through the array
		// wrapper, passing the same false flag that the nested messages receive.
		this.combinedNodes = this.getcombinedNodes().nxCPPObjectToJavaArray(false);
	
		if(has_nvoprops()){
			this.nvOProps = getnvOProps();
		    this.nvOProps.NXPopulateCPPToJObject(false);
		}
	
		if(has_props()){
			this.props = getprops();
		    this.props.NXPopulateCPPToJObject(false);
		}
	
	    // Runs only after all fields are read, since their handles were obtained from this object.
	    if(generateException){
	        delete();
	    }
	
	    // From here on the fields hold the data and native calls on this instance pass a 0 handle.
	    this._nxtype = NXType.VALUE;
	    this.cppHandle = 0;
	}
}
