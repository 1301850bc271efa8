/*
 * Wraps a native path-segment message that lives outside the Java heap and is reached only through
 * the long handle in cppHandle. Each getter and setter passes that handle to a private native
 * method; message-typed getters wrap a returned handle in a new Java wrapper, or return null when
 * the native side returns 0. Two bulk methods move data between the two sides: WrapJObjectToCpp
 * builds a fresh native object from the public fields, and NXPopulateCPPToJObject copies native
 * values into those fields and then zeroes the handle. The handle is kept both here and in the
 * Message superclass, and setcppHandle updates both copies.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PathObject extends Message {

    /**
     * Adopts a native object that already exists by taking its handle from the NXDatatype, and
     * allocates nothing new.
     */
    public PathObject(NXDatatype nxobj) {
        this.cppHandle = nxobj.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Records only the NXType, so cppHandle stays 0. Any accessor called before WrapJObjectToCpp
     * or setcppHandle passes 0 to native code.
     */
    public PathObject(NXType type) {
        this._nxtype = type;
    }

    /**
     * Allocates a new native object and stores its handle both here and in the superclass.
     */
    public PathObject() {
        this.cppHandle = init_PathObject();
        super.setcppHandle(cppHandle);
    }

    /**
     * Handle of the native object this wrapper drives. It is 0 when nothing is attached, which
     * holds after the NXType constructor and after NXPopulateCPPToJObject.
     */
    private long cppHandle;

    public long getcppHandle() {
        return this.cppHandle;
    }

    /**
     * Writes the superclass copy first and then this class's field, so both copies hold the same
     * handle.
     */
    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_PathObject();

    /**
     * The native int is matched against each constant's native-assigned value, not against its
     * Java ordinal. A value that matches no constant gives null.
     */
    public PathObject_PathType gettype() {
        return PathObject_PathType.getEnumFromOrdinal(native_gettype(this.cppHandle));
    }

    private native int native_gettype(long handle);
    /**
     * A returned handle of 0 yields null. Any other handle is wrapped first in an NXDatatype and
     * then in a Point, and that Point refers to the handle the native call returned.
     */
    public Point getm() {
        long cppObj = native_getm(this.cppHandle);
        if(cppObj==0L) return null;
        NXDatatype nxobj = new NXDatatype(cppObj);
        Point obj = new Point(nxobj);
        return obj;
    }

    private native long native_getm(long handle);
    public Point getl() {
        long cppObj = native_getl(this.cppHandle);
        if(cppObj==0L) return null;
        NXDatatype nxobj = new NXDatatype(cppObj);
        Point obj = new Point(nxobj);
        return obj;
    }

    private native long native_getl(long handle);
    /**
     * Returns the repeated cc field as an array wrapper, or null when the native call returns
     * handle 0.
     */
    public protobuf_array_Point getcc() {
        long cppObj = native_getcc(this.cppHandle);
        if(cppObj==0L) return null;
        NXDatatype nxobj = new NXDatatype(cppObj);
        protobuf_array_Point obj = new protobuf_array_Point(nxobj);
        return obj;
    }

    private native long native_getcc(long handle);
    public protobuf_array_Point getqc() {
        long cppObj = native_getqc(this.cppHandle);
        if(cppObj==0L) return null;
        NXDatatype nxobj = new NXDatatype(cppObj);
        protobuf_array_Point obj = new protobuf_array_Point(nxobj);
        return obj;
    }

    private native long native_getqc(long handle);

    public boolean getc() {
        return native_getc(this.cppHandle);
    }

    private native boolean native_getc(long handle);
    public PathObject_EllipticalArc getea() {
        long cppObj = native_getea(this.cppHandle);
        if(cppObj==0L) return null;
        NXDatatype nxobj = new NXDatatype(cppObj);
        PathObject_EllipticalArc obj = new PathObject_EllipticalArc(nxobj);
        return obj;
    }

    private native long native_getea(long handle);
    public protobuf_array_Point getscc() {
        long cppObj = native_getscc(this.cppHandle);
        if(cppObj==0L) return null;
        NXDatatype nxobj = new NXDatatype(cppObj);
        protobuf_array_Point obj = new protobuf_array_Point(nxobj);
        return obj;
    }

    private native long native_getscc(long handle);
    public protobuf_array_Point getsqc() {
        long cppObj = native_getsqc(this.cppHandle);
        if(cppObj==0L) return null;
        NXDatatype nxobj = new NXDatatype(cppObj);
        protobuf_array_Point obj = new protobuf_array_Point(nxobj);
        return obj;
    }

    private native long native_getsqc(long handle);

    public boolean geteditControlPoint() {
        return native_geteditControlPoint(this.cppHandle);
    }

    private native boolean native_geteditControlPoint(long handle);
    public Point geth() {
        long cppObj = native_geth(this.cppHandle);
        if(cppObj==0L) return null;
        NXDatatype nxobj = new NXDatatype(cppObj);
        Point obj = new Point(nxobj);
        return obj;
    }

    private native long native_geth(long handle);
    public Point getv() {
        long cppObj = native_getv(this.cppHandle);
        if(cppObj==0L) return null;
        NXDatatype nxobj = new NXDatatype(cppObj);
        Point obj = new Point(nxobj);
        return obj;
    }

    private native long native_getv(long handle);

    /**
     * Sends the Java ordinal of t to native code. A null t throws NullPointerException before any
     * native call is made.
     */
    public void settype(PathObject_PathType t) {
        native_settype(this.cppHandle, t.ordinal());
    }

    private native void native_settype(long handle, int enm);

    /**
     * A null argument is sent as handle 0. Otherwise the Point's current handle is sent, so that
     * Point must already have a native object, for example one made by WrapJObjectToCpp.
     */
    public void setm(Point other) {
        long cppObj = 0L;
        if(other!=null) cppObj = other.getcppHandle();
        native_setm(this.cppHandle, cppObj);
    }

    private native void native_setm(long handle, long cppObj);

    public void setl(Point other) {
        long cppObj = 0L;
        if(other!=null) cppObj = other.getcppHandle();
        native_setl(this.cppHandle, cppObj);
    }

    private native void native_setl(long handle, long cppObj);

    public void setcc(protobuf_array_Point other) {
        long cppObj = 0L;
        if(other!=null) cppObj = other.getcppHandle();
        native_setcc(this.cppHandle, cppObj);
    }

    private native void native_setcc(long handle, long cppObj);

    public void setqc(protobuf_array_Point other) {
        long cppObj = 0L;
        if(other!=null) cppObj = other.getcppHandle();
        native_setqc(this.cppHandle, cppObj);
    }

    private native void native_setqc(long handle, long cppObj);

    public void setc(boolean l) {
        native_setc(this.cppHandle, l);
    }

    private native void native_setc(long handle, boolean l);

    public void setea(PathObject_EllipticalArc other) {
        long cppObj = 0L;
        if(other!=null) cppObj = other.getcppHandle();
        native_setea(this.cppHandle, cppObj);
    }

    private native void native_setea(long handle, long cppObj);

    public void setscc(protobuf_array_Point other) {
        long cppObj = 0L;
        if(other!=null) cppObj = other.getcppHandle();
        native_setscc(this.cppHandle, cppObj);
    }

    private native void native_setscc(long handle, long cppObj);

    public void setsqc(protobuf_array_Point other) {
        long cppObj = 0L;
        if(other!=null) cppObj = other.getcppHandle();
        native_setsqc(this.cppHandle, cppObj);
    }

    private native void native_setsqc(long handle, long cppObj);

    public void seteditControlPoint(boolean e) {
        native_seteditControlPoint(this.cppHandle, e);
    }

    private native void native_seteditControlPoint(long handle, boolean e);

    public void seth(Point other) {
        long cppObj = 0L;
        if(other!=null) cppObj = other.getcppHandle();
        native_seth(this.cppHandle, cppObj);
    }

    private native void native_seth(long handle, long cppObj);

    public void setv(Point other) {
        long cppObj = 0L;
        if(other!=null) cppObj = other.getcppHandle();
        native_setv(this.cppHandle, cppObj);
    }

    private native void native_setv(long handle, long cppObj);

    /**
     * A null source is sent to native code as handle 0.
     */
    public void CopyFrom(PathObject from) {
        long cppObj = 0L;
        if(from!=null) cppObj = from.getcppHandle();
        native_CopyFrom(this.cppHandle, cppObj);
    }

    private native void native_CopyFrom(long handle, long cppObj);

    public void Clear() {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long handle);

    public boolean has_type() {
        return native_has_type(this.cppHandle);
    }

    private native boolean native_has_type(long handle);

    public boolean has_m() {
        return native_has_m(this.cppHandle);
    }

    private native boolean native_has_m(long handle);

    public boolean has_l() {
        return native_has_l(this.cppHandle);
    }

    private native boolean native_has_l(long handle);

    public boolean has_c() {
        return native_has_c(this.cppHandle);
    }

    private native boolean native_has_c(long handle);

    public boolean has_ea() {
        return native_has_ea(this.cppHandle);
    }

    private native boolean native_has_ea(long handle);

    public boolean has_editcontrolpoint() {
        return native_has_editcontrolpoint(this.cppHandle);
    }

    private native boolean native_has_editcontrolpoint(long handle);

    public boolean has_h() {
        return native_has_h(this.cppHandle);
    }

    private native boolean native_has_h(long handle);

    public boolean has_v() {
        return native_has_v(this.cppHandle);
    }

    private native boolean native_has_v(long handle);

    public void delete() {
        this.native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * Starts as PTR. WrapJObjectToCpp sets PTR again, and NXPopulateCPPToJObject switches it to
     * VALUE after it detaches the handle.
     */
    private NXType _nxtype = NXType.PTR;
    /**
     * Java-side copies of the message fields. WrapJObjectToCpp reads them and
     * NXPopulateCPPToJObject fills them.
     */
    public PathObject_PathType type;
    public Point m;
    public Point l;
    public Point[] cc;
    public Point[] qc;
    public boolean c;
    public PathObject_EllipticalArc ea;
    public Point[] scc;
    public Point[] sqc;
    public boolean editControlPoint;
    public Point h;
    public Point v;


    /**
     * Creates a new native object from the public fields. Null object fields are skipped, while
     * the two boolean fields and, when non-null, type are always written. Each nested Point or arc
     * is wrapped before it is assigned, so that its handle is non-zero when the setter reads it.
     * Each Point array is converted into a new protobuf_array_Point before it is set.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        // Must run before any setter below, because every setter writes through this.cppHandle.
        // Going through setcppHandle also updates the superclass copy of the handle.
        setcppHandle(init_PathObject());
        if(type != null)
        {
            settype(type);
        }
        if(m != null)
        {
            // Gives m its own native object first; without this, m.getcppHandle() could still be
            // 0, for example after an earlier populate.
            m.WrapJObjectToCpp();
            setm(m);
        }
        if(l != null)
        {
            l.WrapJObjectToCpp();
            setl(l);
        }
        if(cc != null)
        {
            protobuf_array_Point array_cc = new protobuf_array_Point();
            array_cc.nxJavaArrayToCPPObject(cc);
            setcc(array_cc);
        }
        if(qc != null)
        {
            protobuf_array_Point array_qc = new protobuf_array_Point();
            array_qc.nxJavaArrayToCPPObject(qc);
            setqc(array_qc);
        }
        // Primitive booleans cannot be null, so c is always written, and false is sent when the
        // field was never assigned.
        setc(c);
        if(ea != null)
        {
            ea.WrapJObjectToCpp();
            setea(ea);
        }
        if(scc != null)
        {
            protobuf_array_Point array_scc = new protobuf_array_Point();
            array_scc.nxJavaArrayToCPPObject(scc);
            setscc(array_scc);
        }
        if(sqc != null)
        {
            protobuf_array_Point array_sqc = new protobuf_array_Point();
            array_sqc.nxJavaArrayToCPPObject(sqc);
            setsqc(array_sqc);
        }
        seteditControlPoint(editControlPoint);
        if(h != null)
        {
            h.WrapJObjectToCpp();
            seth(h);
        }
        if(v != null)
        {
            v.WrapJObjectToCpp();
            setv(v);
        }
    }

    /**
     * Singular message fields are read only when their has_ check is true, so an absent field
     * keeps its previous Java value. type, c, editControlPoint and the four repeated fields are
     * read with no check. Nested objects are populated with deep=false, so they do not delete
     * their own native objects.
     */
    public void NXPopulateCPPToJObject(boolean deep) {
        type = gettype();
        if(has_m())
        {
            m = getm();
            m.NXPopulateCPPToJObject(false);
        }
        if(has_l())
        {
            l = getl();
            l.NXPopulateCPPToJObject(false);
        }
        protobuf_array_Point array_cc = getcc();
        cc = array_cc.nxCPPObjectToJavaArray(false);
        protobuf_array_Point array_qc = getqc();
        qc = array_qc.nxCPPObjectToJavaArray(false);
        c = getc();
        if(has_ea())
        {
            ea = getea();
            ea.NXPopulateCPPToJObject(false);
        }
        protobuf_array_Point array_scc = getscc();
        scc = array_scc.nxCPPObjectToJavaArray(false);
        protobuf_array_Point array_sqc = getsqc();
        sqc = array_sqc.nxCPPObjectToJavaArray(false);
        editControlPoint = geteditControlPoint();
        if(has_h())
        {
            h = geth();
            h.NXPopulateCPPToJObject(false);
        }
        if(has_v())
        {
            v = getv();
            v.NXPopulateCPPToJObject(false);
        }
        // When deep is true, the native object is deleted. In every case the handle is then
        // zeroed, so any later accessor on this wrapper passes 0 to native code, while the Java
        // fields keep what was just read.
        if(deep == true)
        {
            this.delete();
        }
        _nxtype = NXType.VALUE;
        this.cppHandle = 0L;
    }
}
