/*
 * Wraps one native node of a combined object, holding a node type, an optional Shape, an optional
 * nested combined object and a combine rule. Accessors forward to JNI by cppHandle.
 * WrapJObjectToCpp builds a native node from the public fields, and NXPopulateCPPToJObject fills
 * them back from native and zeroes the handle. Because a node can hold a
 * ShapeObject_CombinedObject, which in turn holds an array of nodes, both conversions recurse
 * through the two classes to whatever depth the data has.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ShapeField_CombineRule;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeObject_CombinedObject_CombinedNode extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public ShapeObject_CombinedObject_CombinedNode_CombinedNodeType type;
	public Shape shape;
	public ShapeObject_CombinedObject combinedobject;
	public ShapeField_CombineRule rule;
	/**
	 * Binds to an existing native node, as returned by the array wrapper or a parent getter,
	 * without allocating.
	 */
	public ShapeObject_CombinedObject_CombinedNode(NXDatatype nxwrapper) {
		cppHandle = nxwrapper.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public ShapeObject_CombinedObject_CombinedNode(NXType nxtype) {
		_nxtype = nxtype;
	}

	public ShapeObject_CombinedObject_CombinedNode() {
		cppHandle = init_ShapeObject_CombinedObject_CombinedNode();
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

	private native long init_ShapeObject_CombinedObject_CombinedNode();

	/**
	 * The native int is mapped back through getEnumFromOrdinal, which searches the constants'
	 * native values and returns null when none matches.
	 */
	public ShapeObject_CombinedObject_CombinedNode_CombinedNodeType gettype() {
		int res = native_gettype(cppHandle);

		return ShapeObject_CombinedObject_CombinedNode_CombinedNodeType.getEnumFromOrdinal(res);
	}

	private native int native_gettype(long _msgobj);

	public Shape getshape() {
		long dpcHandle = native_getshape(cppHandle);
		if (dpcHandle == 0) {
			return null;
		}
		NXDatatype nxwrapper = new NXDatatype(dpcHandle);
		Shape msgobj = new Shape(nxwrapper);

		return msgobj;
	}

	private native long native_getshape(long _msgobj);

	public ShapeObject_CombinedObject getcombinedobject() {
		long dpcHandle = native_getcombinedobject(cppHandle);
		if (dpcHandle == 0) {
			return null;
		}
		NXDatatype nxwrapper = new NXDatatype(dpcHandle);
		ShapeObject_CombinedObject msgobj = new ShapeObject_CombinedObject(nxwrapper);

		return msgobj;
	}

	private native long native_getcombinedobject(long _msgobj);

	/**
	 * Same mapping for the rule enum: the first constant whose native value equals the int is
	 * returned, or null if none matches.
	 */
	public ShapeField_CombineRule getrule() {
		int res = native_getrule(cppHandle);

		return ShapeField_CombineRule.getEnumFromOrdinal(res);
	}

	private native int native_getrule(long _msgobj);

	/**
	 * A null type throws NullPointerException on the ordinal() call before anything reaches
	 * native.
	 */
	public void settype(ShapeObject_CombinedObject_CombinedNode_CombinedNodeType value) {
		native_settype(cppHandle, value.ordinal());
	}

	private native void native_settype(long _msgobj, int value);

	public void setshape(Shape value) {
		long _dpcppobj = 0;
		if (value != null) {
			_dpcppobj = (long) value.getcppHandle();
		}
		
		native_setshape(cppHandle, _dpcppobj);
	}

	private native void native_setshape(long _msgobj, long value);

	public void setcombinedobject(ShapeObject_CombinedObject value) {
		long _dpcppobj = 0;
		if (value != null) {
			_dpcppobj = (long) value.getcppHandle();
		}
		
		native_setcombinedobject(cppHandle, _dpcppobj);
	}

	private native void native_setcombinedobject(long _msgobj, long value);

	/**
	 * As with settype, a null rule throws NullPointerException on ordinal() before the native
	 * call.
	 */
	public void setrule(ShapeField_CombineRule value) {
		native_setrule(cppHandle, value.ordinal());
	}

	private native void native_setrule(long _msgobj, int value);

	public void CopyFrom(ShapeObject_CombinedObject_CombinedNode obj) {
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

	public boolean has_type() {
		boolean result = native_has_type(cppHandle);
		return result;
	}

	private native boolean native_has_type(long _msgobj);

	public boolean has_shape() {
		boolean result = native_has_shape(cppHandle);
		return result;
	}

	private native boolean native_has_shape(long _msgobj);

	public boolean has_combinedobject() {
		boolean result = native_has_combinedobject(cppHandle);
		return result;
	}

	private native boolean native_has_combinedobject(long _msgobj);

	public boolean has_rule() {
		boolean result = native_has_rule(cppHandle);
		return result;
	}

	private native boolean native_has_rule(long _msgobj);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long _msgobj);
	/**
	 * Allocates a fresh native node and copies in each non-null field; the nested combined object
	 * is wrapped first, which in turn wraps its own node array, so a whole subtree is built
	 * depth-first before this node links to it.
	 */
	public void WrapJObjectToCpp(){
	    this._nxtype = NXType.PTR;
	    cppHandle = init_ShapeObject_CombinedObject_CombinedNode();
	 
		if(type!=null){
		    settype(type);	
		}
	 
		if(shape!=null){
		    shape.WrapJObjectToCpp();
		    setshape(shape);	
		}
	 
		if(combinedobject!=null){
		    combinedobject.WrapJObjectToCpp();
		    setcombinedobject(combinedobject);	
		}
	 
		if(rule!=null){
		    setrule(rule);	
		}
	 
	}
	
	/**
	 * Shape and combinedobject are read only when present, each populated with false so that only
	 * this call's flag decides whether delete runs.
	 */
	public void NXPopulateCPPToJObject(boolean generateException) {
		this.type = gettype();
	
		if(has_shape()){
			this.shape = getshape();
		    this.shape.NXPopulateCPPToJObject(false);
		}
	
		if(has_combinedobject()){
			this.combinedobject = getcombinedobject();
		    this.combinedobject.NXPopulateCPPToJObject(false);
		}
	
		// The rule is read without calling has_rule, so an unset rule still yields whatever
		// constant, or null, getrule maps native's value to.
		this.rule = getrule();
	
	    // Deletion waits until both nested objects have been read, since their handles came from
	    // this node.
	    if(generateException){
	        delete();
	    }
	
	    this._nxtype = NXType.VALUE;
	    this.cppHandle = 0;
	}
}
