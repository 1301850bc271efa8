/*
 * Mirrors one shape-tree node held in native memory, and an instance works in one of two modes.
 * While bound, every getter, setter, has_ check, CopyFrom, Clear and delete forwards to a JNI
 * method keyed by cppHandle. While detached, the public fields hold the data instead.
 * WrapJObjectToCpp pushes the public fields into a newly allocated native object, wrapping nested
 * messages before linking them in. NXPopulateCPPToJObject goes the other way, filling the fields
 * from native and then zeroing the handle, so native-backed calls pass 0 until WrapJObjectToCpp
 * binds a new object.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.basekitproto.BaseKit;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeObject extends Message {
	/**
	 * Address of the native object this wrapper drives; every native_ call takes it as its first
	 * argument, and it is 0 after the NXType constructor or after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * Set to PTR by WrapJObjectToCpp and to VALUE by NXPopulateCPPToJObject, marking whether the
	 * data lives natively or in the public fields; nothing in this class reads it.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * The public fields are the detached copy of the message: only WrapJObjectToCpp reads them and
	 * only NXPopulateCPPToJObject writes them, while the getters and setters go straight to native
	 * and ignore them.
	 */
	public ShapeNodeType type;
	public Shape shape;
	public Picture picture;
	public Connector connector;
	public ShapeObject_GroupShape groupshape;
	public GraphicFrame graphicframe;
	public ShapeObject_ParagraphShape paragraph;
	public ShapeObject_CombinedObject combinedobject;
	public String associatorId;
	public BaseKit basekit;
	/**
	 * Binds to a handle that already exists, such as one returned by a parent getter; no native
	 * allocation happens here.
	 */
	public ShapeObject(NXDatatype nxwrapper) {
		cppHandle = nxwrapper.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Allocates nothing and leaves cppHandle at 0, for building a detached value that
	 * WrapJObjectToCpp can later push to native.
	 */
	public ShapeObject(NXType nxtype) {
		_nxtype = nxtype;
	}

	/**
	 * Allocates a new native object and binds to it.
	 */
	public ShapeObject() {
		cppHandle = init_ShapeObject();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Shadows the superclass handle so the native calls here read this class's own field;
	 * setcppHandle below keeps both copies equal.
	 */
	@Override
	public long getcppHandle() {
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_ShapeObject();

	public ShapeNodeType gettype() {
		int res = native_gettype(cppHandle);

		return ShapeNodeType.getEnumFromOrdinal(res);
	}

	private native int native_gettype(long _msgobj);

	/**
	 * Pattern shared by each message getter: a 0 handle from native means the field is absent and
	 * yields null, otherwise the handle is wrapped in a new Java object, so each call returns a
	 * different Java instance.
	 */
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

	public Picture getpicture() {
		long dpcHandle = native_getpicture(cppHandle);
		if (dpcHandle == 0) {
			return null;
		}
		NXDatatype nxwrapper = new NXDatatype(dpcHandle);
		Picture msgobj = new Picture(nxwrapper);

		return msgobj;
	}

	private native long native_getpicture(long _msgobj);

	public Connector getconnector() {
		long dpcHandle = native_getconnector(cppHandle);
		if (dpcHandle == 0) {
			return null;
		}
		NXDatatype nxwrapper = new NXDatatype(dpcHandle);
		Connector msgobj = new Connector(nxwrapper);

		return msgobj;
	}

	private native long native_getconnector(long _msgobj);

	public ShapeObject_GroupShape getgroupshape() {
		long dpcHandle = native_getgroupshape(cppHandle);
		if (dpcHandle == 0) {
			return null;
		}
		NXDatatype nxwrapper = new NXDatatype(dpcHandle);
		ShapeObject_GroupShape msgobj = new ShapeObject_GroupShape(nxwrapper);

		return msgobj;
	}

	private native long native_getgroupshape(long _msgobj);

	public GraphicFrame getgraphicframe() {
		long dpcHandle = native_getgraphicframe(cppHandle);
		if (dpcHandle == 0) {
			return null;
		}
		NXDatatype nxwrapper = new NXDatatype(dpcHandle);
		GraphicFrame msgobj = new GraphicFrame(nxwrapper);

		return msgobj;
	}

	private native long native_getgraphicframe(long _msgobj);

	public ShapeObject_ParagraphShape getparagraph() {
		long dpcHandle = native_getparagraph(cppHandle);
		if (dpcHandle == 0) {
			return null;
		}
		NXDatatype nxwrapper = new NXDatatype(dpcHandle);
		ShapeObject_ParagraphShape msgobj = new ShapeObject_ParagraphShape(nxwrapper);

		return msgobj;
	}

	private native long native_getparagraph(long _msgobj);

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

	public String getassociatorId() {
		String res = native_getassociatorId(cppHandle);

		return res;
	}

	private native String native_getassociatorId(long _msgobj);

	public BaseKit getbasekit() {
		long dpcHandle = native_getbasekit(cppHandle);
		if (dpcHandle == 0) {
			return null;
		}
		NXDatatype nxwrapper = new NXDatatype(dpcHandle);
		BaseKit msgobj = new BaseKit(nxwrapper);

		return msgobj;
	}

	private native long native_getbasekit(long _msgobj);

	/**
	 * Sends the native value of the constant, so a null value throws NullPointerException here.
	 */
	public void settype(ShapeNodeType value) {
		native_settype(cppHandle, value.getOrdinal());
	}

	private native void native_settype(long _msgobj, int value);

	/**
	 * Pattern shared by each message setter and by CopyFrom: null is sent as handle 0, and a
	 * detached value whose cppHandle is 0 is sent exactly the same way.
	 */
	public void setshape(Shape value) {
		long _dpcppobj = 0;
		if (value != null) {
			_dpcppobj = (long) value.getcppHandle();
		}
		
		native_setshape(cppHandle, _dpcppobj);
	}

	private native void native_setshape(long _msgobj, long value);

	public void setpicture(Picture value) {
		long _dpcppobj = 0;
		if (value != null) {
			_dpcppobj = (long) value.getcppHandle();
		}
		
		native_setpicture(cppHandle, _dpcppobj);
	}

	private native void native_setpicture(long _msgobj, long value);

	public void setconnector(Connector value) {
		long _dpcppobj = 0;
		if (value != null) {
			_dpcppobj = (long) value.getcppHandle();
		}
		
		native_setconnector(cppHandle, _dpcppobj);
	}

	private native void native_setconnector(long _msgobj, long value);

	public void setgroupshape(ShapeObject_GroupShape value) {
		long _dpcppobj = 0;
		if (value != null) {
			_dpcppobj = (long) value.getcppHandle();
		}
		
		native_setgroupshape(cppHandle, _dpcppobj);
	}

	private native void native_setgroupshape(long _msgobj, long value);

	public void setgraphicframe(GraphicFrame value) {
		long _dpcppobj = 0;
		if (value != null) {
			_dpcppobj = (long) value.getcppHandle();
		}
		
		native_setgraphicframe(cppHandle, _dpcppobj);
	}

	private native void native_setgraphicframe(long _msgobj, long value);

	public void setparagraph(ShapeObject_ParagraphShape value) {
		long _dpcppobj = 0;
		if (value != null) {
			_dpcppobj = (long) value.getcppHandle();
		}
		
		native_setparagraph(cppHandle, _dpcppobj);
	}

	private native void native_setparagraph(long _msgobj, long value);

	public void setcombinedobject(ShapeObject_CombinedObject value) {
		long _dpcppobj = 0;
		if (value != null) {
			_dpcppobj = (long) value.getcppHandle();
		}
		
		native_setcombinedobject(cppHandle, _dpcppobj);
	}

	private native void native_setcombinedobject(long _msgobj, long value);

	/**
	 * Strings cross JNI as-is with no null check, so null is passed straight to the native side.
	 */
	public void setassociatorId(String value) {
		native_setassociatorId(cppHandle, value);
	}

	private native void native_setassociatorId(long _msgobj, String value);

	public void setbasekit(BaseKit value) {
		long _dpcppobj = 0;
		if (value != null) {
			_dpcppobj = (long) value.getcppHandle();
		}
		
		native_setbasekit(cppHandle, _dpcppobj);
	}

	private native void native_setbasekit(long _msgobj, long value);

	public void CopyFrom(ShapeObject obj) {
		long _dpcppobj = 0;
		if (obj != null) {
			_dpcppobj = (long) obj.getcppHandle();
		}
		
		native_CopyFrom(cppHandle, _dpcppobj);
	}

	private native void native_CopyFrom(long _msgobj, long obj);

	/**
	 * Resets only the native object; the public fields keep whatever they held.
	 */
	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long _msgobj);

	/**
	 * The has_ checks report native field presence; NXPopulateCPPToJObject uses them to decide
	 * which nested messages to read.
	 */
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

	public boolean has_picture() {
		boolean result = native_has_picture(cppHandle);
		return result;
	}

	private native boolean native_has_picture(long _msgobj);

	public boolean has_connector() {
		boolean result = native_has_connector(cppHandle);
		return result;
	}

	private native boolean native_has_connector(long _msgobj);

	public boolean has_groupshape() {
		boolean result = native_has_groupshape(cppHandle);
		return result;
	}

	private native boolean native_has_groupshape(long _msgobj);

	public boolean has_graphicframe() {
		boolean result = native_has_graphicframe(cppHandle);
		return result;
	}

	private native boolean native_has_graphicframe(long _msgobj);

	public boolean has_paragraph() {
		boolean result = native_has_paragraph(cppHandle);
		return result;
	}

	private native boolean native_has_paragraph(long _msgobj);

	public boolean has_combinedobject() {
		boolean result = native_has_combinedobject(cppHandle);
		return result;
	}

	private native boolean native_has_combinedobject(long _msgobj);

	public boolean has_associatorid() {
		boolean result = native_has_associatorid(cppHandle);
		return result;
	}

	private native boolean native_has_associatorid(long _msgobj);

	public boolean has_basekit() {
		boolean result = native_has_basekit(cppHandle);
		return result;
	}

	private native boolean native_has_basekit(long _msgobj);

	/**
	 * Releases the native object but leaves cppHandle unchanged; NXPopulateCPPToJObject is the
	 * caller that zeroes it afterwards.
	 */
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long _msgobj);
	/**
	 * Replaces any current binding with a freshly allocated native object, then copies each
	 * non-null public field into it; the enum and the string go through their setters directly,
	 * while nested messages are wrapped first.
	 */
	public void WrapJObjectToCpp(){
	    this._nxtype = NXType.PTR;
	    cppHandle = init_ShapeObject();
	 
		if(type!=null){
		    settype(type);	
		}
	 
		if(shape!=null){
		    // Wrapping before setting matters: a child still detached would report handle 0 and be
		    // sent as if it were null.
		    shape.WrapJObjectToCpp();
		    setshape(shape);	
		}
	 
		if(picture!=null){
		    picture.WrapJObjectToCpp();
		    setpicture(picture);	
		}
	 
		if(connector!=null){
		    connector.WrapJObjectToCpp();
		    setconnector(connector);	
		}
	 
		if(groupshape!=null){
		    groupshape.WrapJObjectToCpp();
		    setgroupshape(groupshape);	
		}
	 
		if(graphicframe!=null){
		    graphicframe.WrapJObjectToCpp();
		    setgraphicframe(graphicframe);	
		}
	 
		if(paragraph!=null){
		    paragraph.WrapJObjectToCpp();
		    setparagraph(paragraph);	
		}
	 
		if(combinedobject!=null){
		    combinedobject.WrapJObjectToCpp();
		    setcombinedobject(combinedobject);	
		}
	 
		if(associatorId!=null){
		    setassociatorId(associatorId);	
		}
	 
		if(basekit!=null){
		    basekit.WrapJObjectToCpp();
		    setbasekit(basekit);	
		}
	 
	}
	
	/**
	 * Fills the public fields from native, recursing into each present nested message with false
	 * so the children never call delete themselves; when generateException is true this object's
	 * native storage is deleted at the end, and either way the instance ends detached.
	 */
	public void NXPopulateCPPToJObject(boolean generateException) {
		// Type and associatorId are read without a has_ check, so they take whatever native
		// reports even when the field is unset.
		this.type = gettype();
	
		// The has_ guard is needed because the getter returns null for a 0 handle and the next
		// line would dereference it.
		if(has_shape()){
			this.shape = getshape();
		    this.shape.NXPopulateCPPToJObject(false);
		}
	
		if(has_picture()){
			this.picture = getpicture();
		    this.picture.NXPopulateCPPToJObject(false);
		}
	
		if(has_connector()){
			this.connector = getconnector();
		    this.connector.NXPopulateCPPToJObject(false);
		}
	
		if(has_groupshape()){
			this.groupshape = getgroupshape();
		    this.groupshape.NXPopulateCPPToJObject(false);
		}
	
		if(has_graphicframe()){
			this.graphicframe = getgraphicframe();
		    this.graphicframe.NXPopulateCPPToJObject(false);
		}
	
		if(has_paragraph()){
			this.paragraph = getparagraph();
		    this.paragraph.NXPopulateCPPToJObject(false);
		}
	
		if(has_combinedobject()){
			this.combinedobject = getcombinedobject();
		    this.combinedobject.NXPopulateCPPToJObject(false);
		}
	
		this.associatorId = getassociatorId();
	
		if(has_basekit()){
			this.basekit = getbasekit();
		    this.basekit.NXPopulateCPPToJObject(false);
		}
	
	    // Deletion comes only after every child has been read, since the children's handles were
	    // obtained from this object.
	    if(generateException){
	        delete();
	    }
	
	    // With the handle zeroed, later getters and setters send 0 to native until
	    // WrapJObjectToCpp binds a new object.
	    this._nxtype = NXType.VALUE;
	    this.cppHandle = 0;
	}
}
