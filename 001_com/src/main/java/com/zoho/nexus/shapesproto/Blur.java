/*
 * Java mirror of a native blur message. It has a blur type, one sub-message per blur kind, and a
 * hidden flag. Accessors forward the stored handle to native methods, and has_ methods report
 * which fields the native message holds. WrapJObjectToCpp builds a native message tree from the
 * public fields, recursing into each non-null sub-message. NXPopulateCPPToJObject copies the
 * native tree back into the public fields and releases the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Blur extends Message {

    /**
     * Native handle shared by all accessors. It is 0 when built from an NXType and after
     * NXPopulateCPPToJObject.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    /**
     * May be null in Java; WrapJObjectToCpp then skips it.
     */
    public Blur_BlurType type;
    /**
     * One field per blur kind. box, disc, gaussian and masked share Blur_BaseBlur, which carries
     * only a radius; motion and zoom have their own types.
     */
    public Blur_BaseBlur box;
    public Blur_BaseBlur disc;
    public Blur_BaseBlur gaussian;
    public Blur_MotionBlur motion;
    public Blur_ZoomBlur zoom;
    public Blur_BaseBlur masked;
    public boolean hidden;

    public Blur(NXDatatype type) {
        cppHandle = type.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        cppHandle = handle;
    }

    public Blur(NXType nxtype) {
        _nxtype = nxtype;
    }

    private native long init_Blur();

    public Blur() {
        cppHandle = init_Blur();
        super.setcppHandle(cppHandle);
    }

    // fields getters
    private native int native_gettype(long cppHandle);

    /**
     * The native int is matched against the values the enum loaded from the native side. If no
     * constant matches, the result is null.
     */
    public Blur_BlurType gettype() {
        return Blur_BlurType.getEnumFromOrdinal(native_gettype(cppHandle));
    }

    private native long native_getbox(long cppHandle);

    /**
     * Returns null for a native handle of 0, otherwise a new wrapper around that handle. The same
     * holds for getdisc through getmasked.
     */
    public Blur_BaseBlur getbox() {
        long cpphandle = native_getbox(cppHandle);
        if (cpphandle == 0) {
            return null;
        } else {
            NXDatatype nxtype = new NXDatatype(cpphandle);
            Blur_BaseBlur ret_obj = new Blur_BaseBlur(nxtype);
            return ret_obj;
        }
    }

    private native long native_getdisc(long cppHandle);

    public Blur_BaseBlur getdisc() {
        long cpphandle = native_getdisc(cppHandle);
        if (cpphandle == 0) {
            return null;
        } else {
            NXDatatype nxtype = new NXDatatype(cpphandle);
            Blur_BaseBlur ret_obj = new Blur_BaseBlur(nxtype);
            return ret_obj;
        }
    }

    private native long native_getgaussian(long cppHandle);

    public Blur_BaseBlur getgaussian() {
        long cpphandle = native_getgaussian(cppHandle);
        if (cpphandle == 0) {
            return null;
        } else {
            NXDatatype nxtype = new NXDatatype(cpphandle);
            Blur_BaseBlur ret_obj = new Blur_BaseBlur(nxtype);
            return ret_obj;
        }
    }

    private native long native_getmotion(long cppHandle);

    public Blur_MotionBlur getmotion() {
        long cpphandle = native_getmotion(cppHandle);
        if (cpphandle == 0) {
            return null;
        } else {
            NXDatatype nxtype = new NXDatatype(cpphandle);
            Blur_MotionBlur ret_obj = new Blur_MotionBlur(nxtype);
            return ret_obj;
        }
    }

    private native long native_getzoom(long cppHandle);

    public Blur_ZoomBlur getzoom() {
        long cpphandle = native_getzoom(cppHandle);
        if (cpphandle == 0) {
            return null;
        } else {
            NXDatatype nxtype = new NXDatatype(cpphandle);
            Blur_ZoomBlur ret_obj = new Blur_ZoomBlur(nxtype);
            return ret_obj;
        }
    }

    private native long native_getmasked(long cppHandle);

    public Blur_BaseBlur getmasked() {
        long cpphandle = native_getmasked(cppHandle);
        if (cpphandle == 0) {
            return null;
        } else {
            NXDatatype nxtype = new NXDatatype(cpphandle);
            Blur_BaseBlur ret_obj = new Blur_BaseBlur(nxtype);
            return ret_obj;
        }
    }

    private native boolean native_gethidden(long cppHandle);

    public boolean gethidden() {
        return native_gethidden(cppHandle);
    }

    // fields setters
    private native void native_settype(long cppHandle, int type);

    /**
     * type must be non-null, because calling ordinal() on null throws NullPointerException.
     */
    public void settype(Blur_BlurType type) {
        native_settype(cppHandle, type.ordinal());
    }

    private native void native_setbox(long cppHandle, long box);

    /**
     * A null box is passed as handle 0. setdisc through setmasked follow the same rule.
     */
    public void setbox(Blur_BaseBlur box) {
        long cppHandlebox = 0;
        if (box != null) {
            cppHandlebox = box.getcppHandle();
        }
        native_setbox(cppHandle, cppHandlebox);
    }

    private native void native_setdisc(long cppHandle, long disc);

    public void setdisc(Blur_BaseBlur disc) {
        long cppHandledisc = 0;
        if (disc != null) {
            cppHandledisc = disc.getcppHandle();
        }
        native_setdisc(cppHandle, cppHandledisc);
    }

    private native void native_setgaussian(long cppHandle, long gaussian);

    public void setgaussian(Blur_BaseBlur gaussian) {
        long cppHandlegaussian = 0;
        if (gaussian != null) {
            cppHandlegaussian = gaussian.getcppHandle();
        }
        native_setgaussian(cppHandle, cppHandlegaussian);
    }

    private native void native_setmotion(long cppHandle, long motion);

    public void setmotion(Blur_MotionBlur motion) {
        long cppHandlemotion = 0;
        if (motion != null) {
            cppHandlemotion = motion.getcppHandle();
        }
        native_setmotion(cppHandle, cppHandlemotion);
    }

    private native void native_setzoom(long cppHandle, long zoom);

    public void setzoom(Blur_ZoomBlur zoom) {
        long cppHandlezoom = 0;
        if (zoom != null) {
            cppHandlezoom = zoom.getcppHandle();
        }
        native_setzoom(cppHandle, cppHandlezoom);
    }

    private native void native_setmasked(long cppHandle, long masked);

    public void setmasked(Blur_BaseBlur masked) {
        long cppHandlemasked = 0;
        if (masked != null) {
            cppHandlemasked = masked.getcppHandle();
        }
        native_setmasked(cppHandle, cppHandlemasked);
    }

    private native void native_sethidden(long cppHandle, boolean hidden);

    public void sethidden(boolean hidden) {
        native_sethidden(cppHandle, hidden);
    }

    // Miscellaneous functions
    private native void native_CopyFrom(long cppHandle, long from);

    /**
     * A null source reaches the native copy as handle 0.
     */
    public void CopyFrom(Blur from) {
        long cppHandleFrom = 0;
        if (from != null) {
            cppHandleFrom = from.getcppHandle();
        }
        native_CopyFrom(cppHandle, cppHandleFrom);
    }

    private native void native_Clear(long cppHandle);

    public void Clear() {
        native_Clear(cppHandle);
    }

    /**
     * The has_ methods let a caller tell an unset field from one holding its default.
     * NXPopulateCPPToJObject relies on them to skip unset sub-messages.
     */
    private native boolean native_has_type(long cppHandle);

    public boolean has_type() {
        return native_has_type(cppHandle);
    }

    private native boolean native_has_box(long cppHandle);

    public boolean has_box() {
        return native_has_box(cppHandle);
    }

    private native boolean native_has_disc(long cppHandle);

    public boolean has_disc() {
        return native_has_disc(cppHandle);
    }

    private native boolean native_has_gaussian(long cppHandle);

    public boolean has_gaussian() {
        return native_has_gaussian(cppHandle);
    }

    private native boolean native_has_motion(long cppHandle);

    public boolean has_motion() {
        return native_has_motion(cppHandle);
    }

    private native boolean native_has_zoom(long cppHandle);

    public boolean has_zoom() {
        return native_has_zoom(cppHandle);
    }

    private native boolean native_has_masked(long cppHandle);

    public boolean has_masked() {
        return native_has_masked(cppHandle);
    }

    private native boolean native_has_hidden(long cppHandle);

    public boolean has_hidden() {
        return native_has_hidden(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public void delete() {
        native_delete(cppHandle);
    }

    /**
     * A new native object is created first, and each non-null sub-message is wrapped before its
     * setter, since the setter passes that child's handle. For example, if only gaussian is set
     * with radius 4, only gaussian gets a native object and is linked by setgaussian. The other
     * five sub-message setters are never called, and hidden is still written as false.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_Blur();
        // Guarded because settype dereferences its argument.
        if ((type != null)) {
            settype(type);
        }
        if (box != null) {
            box.WrapJObjectToCpp();
            setbox(box);
        }
        if (disc != null) {
            disc.WrapJObjectToCpp();
            setdisc(disc);
        }
        if (gaussian != null) {
            gaussian.WrapJObjectToCpp();
            setgaussian(gaussian);
        }
        if (motion != null) {
            motion.WrapJObjectToCpp();
            setmotion(motion);
        }
        if (zoom != null) {
            zoom.WrapJObjectToCpp();
            setzoom(zoom);
        }
        if (masked != null) {
            masked.WrapJObjectToCpp();
            setmasked(masked);
        }
        sethidden(hidden);
    }

    /**
     * type and hidden are always read. Each sub-message is read only when its has_ check is true;
     * otherwise the Java field keeps whatever it held. Children are populated with false, so no
     * delete is issued for handles obtained from this object's getters.
     */
    public void NXPopulateCPPToJObject(boolean delete) {
        // Can be null when the native value matches no constant.
        type = gettype();
        if (has_box()) {
            box = getbox();
            box.NXPopulateCPPToJObject(false);
        }
        if (has_disc()) {
            disc = getdisc();
            disc.NXPopulateCPPToJObject(false);
        }
        if (has_gaussian()) {
            gaussian = getgaussian();
            gaussian.NXPopulateCPPToJObject(false);
        }
        if (has_motion()) {
            motion = getmotion();
            motion.NXPopulateCPPToJObject(false);
        }
        if (has_zoom()) {
            zoom = getzoom();
            zoom.NXPopulateCPPToJObject(false);
        }
        if (has_masked()) {
            masked = getmasked();
            masked.NXPopulateCPPToJObject(false);
        }
        hidden = gethidden();
        // The delete comes after all reads, because each read needs the handle.
        if (delete) {
            delete();
        }
        _nxtype = NXType.VALUE;
        // From here on, native calls on this instance receive handle 0.
        cppHandle = 0;
    }

}
