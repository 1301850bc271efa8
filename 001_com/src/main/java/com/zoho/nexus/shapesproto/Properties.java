/*
 * Wraps one native shape-properties message, reached through the long handle in cppHandle, and
 * mirrors its contents in public Java fields. Getters call a native function and wrap any nonzero
 * returned handle in a new Java wrapper, returning null for 0. Setters pass the argument's handle
 * to native code, or 0 for null. WrapJObjectToCpp creates a new native object and pushes the
 * public fields into it, recursing into nested wrappers. NXPopulateCPPToJObject does the reverse:
 * it pulls native values into the fields, optionally deletes the native object, then sets the
 * handle to 0 and the type to VALUE.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ShapeField_BlendMode;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Properties extends Message {

  /**
   * Address of the native message that every getter and setter acts on. It is 0 after the NXType
   * constructor and after NXPopulateCPPToJObject, and native calls then receive 0.
   */
  private long cppHandle;
  /**
   * PTR while the data lives behind cppHandle. NXPopulateCPPToJObject switches it to VALUE once
   * the public fields hold the data, and WrapJObjectToCpp sets it back to PTR.
   */
  private NXType _nxtype = NXType.PTR;

  /**
  * <pre>
  ***** Common Options for all types of shape *****
  * </pre>

  */
  public Transform transform;
  /**
   * These public fields are only a Java-side copy, and the native getters and setters never read
   * them. They are synchronised only by WrapJObjectToCpp (fields to native) and
   * NXPopulateCPPToJObject (native to fields).
   */
  public Fill fill;
  public Stroke stroke;
  public ShapeGeometry geom;
  public Effects effects;

  /**
  * <pre>
  ***** Animation objects *****
  * </pre>

  */
  public Animation[] anim;
  /**
   * Arrays reach native code as protobuf_array_* wrappers, which are built in WrapJObjectToCpp and
   * unpacked in NXPopulateCPPToJObject. A null array is not sent at all.
   */
  public AnimationData[] animData;

  /**
  * <pre>
  * multiple fills and strokes
  * </pre>

  */
  public Fill[] fills;
  public Stroke[] strokes;
  /**
   * A primitive with no null state, so WrapJObjectToCpp always sends it; 0.0f is written when it
   * was never assigned.
   */
  public float alpha;
  public Blur blur;
  /**
   * Crosses to native code as the enum's ordinal int, and WrapJObjectToCpp skips it when null.
   */
  public ShapeField_BlendMode blend;
  public AnimateThyself animateThyself;
  public StyleReferenceDetails styleRef;
  public Background background;
  public LayerStyle layerStyle;
  public Viewport viewport;

  /**
   * Adopts the handle of an existing native object without allocating one, and stores it both here
   * and in Message.
   */
  public Properties(NXDatatype obj) {
    cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  /**
   * Allocates nothing, so cppHandle stays 0 until setcppHandle or WrapJObjectToCpp supplies one.
   * The public fields can be filled first and then pushed with WrapJObjectToCpp.
   */
  public Properties(NXType type){
    this._nxtype = type;
  }
  /**
   * Allocates a new native object through init_Properties and records its handle here and in
   * Message.
   */
  public Properties() 
  {
    cppHandle = init_Properties();
    super.setcppHandle(cppHandle);
  }
  private native long init_Properties();

  public long getcppHandle()
  {
    return cppHandle;
  }

  /**
   * Keeps this class's handle and Message's handle equal. Assigning only the field would leave
   * Message holding the old handle.
   */
  public void setcppHandle(long handle)
  {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  /*********INTERFACE Methods**********/

  public Transform gettransform()
  {
    // A returned 0 means there is nothing to wrap, so the getter returns null. Otherwise each call
    // builds a new Transform around the returned handle; the same pattern is repeated by every
    // object getter below.
    long returnedHandle = native_gettransform(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    Transform t = new Transform(targetObj);
    return t;
  }
    private native long native_gettransform(long cppHandle);

  public Fill getfill()
  {
    long returnedHandle = native_getfill(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    Fill t = new Fill(targetObj);
    return t;
  }
    private native long native_getfill(long cppHandle);

  public Stroke getstroke()
  {
    long returnedHandle = native_getstroke(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    Stroke t = new Stroke(targetObj);
    return t;
  }
    private native long native_getstroke(long cppHandle);

  public ShapeGeometry getgeom()
  {
    long returnedHandle = native_getgeom(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    ShapeGeometry t = new ShapeGeometry(targetObj);
    return t;
  }
    private native long native_getgeom(long cppHandle);

  public Effects geteffects()
  {
    long returnedHandle = native_geteffects(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    Effects t = new Effects(targetObj);
    return t;
  }
    private native long native_geteffects(long cppHandle);

  /**
   * Repeated fields come back as a protobuf_array_* wrapper rather than a Java array.
   * NXPopulateCPPToJObject converts that wrapper with nxCPPObjectToJavaArray.
   */
  public protobuf_array_Animation getanim()
  {
    long returnedHandle = native_getanim(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    protobuf_array_Animation t = new protobuf_array_Animation(targetObj);
    return t;
  }
    private native long native_getanim(long cppHandle);

  public protobuf_array_AnimationData getanimData()
  {
    long returnedHandle = native_getanimData(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    protobuf_array_AnimationData t = new protobuf_array_AnimationData(targetObj);
    return t;
  }
    private native long native_getanimData(long cppHandle);

  public protobuf_array_Fill getfills()
  {
    long returnedHandle = native_getfills(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    protobuf_array_Fill t = new protobuf_array_Fill(targetObj);
    return t;
  }
    private native long native_getfills(long cppHandle);

  public protobuf_array_Stroke getstrokes()
  {
    long returnedHandle = native_getstrokes(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    protobuf_array_Stroke t = new protobuf_array_Stroke(targetObj);
    return t;
  }
    private native long native_getstrokes(long cppHandle);

    public float getalpha()
    {
      // The float is returned as is, so an unset alpha cannot be told apart from a set one here;
      // has_alpha answers that.
      return native_getalpha(cppHandle);
    }
    private native float native_getalpha(long cppHandle);

  public Blur getblur()
  {
    long returnedHandle = native_getblur(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    Blur t = new Blur(targetObj);
    return t;
  }
    private native long native_getblur(long cppHandle);

  public ShapeField_BlendMode getblend()
  {
    // The native int is turned back into an enum by ordinal, matching setblend, which sends
    // ordinal(). The constant order of ShapeField_BlendMode therefore decides which mode a stored
    // number means.
    return ShapeField_BlendMode.getEnumFromOrdinal(native_getblend(cppHandle));
  }
    private native int native_getblend(long cppHandle);

  public AnimateThyself getanimateThyself()
  {
    long returnedHandle = native_getanimateThyself(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    AnimateThyself t = new AnimateThyself(targetObj);
    return t;
  }
    private native long native_getanimateThyself(long cppHandle);

  public StyleReferenceDetails getstyleRef()
  {
    long returnedHandle = native_getstyleRef(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    StyleReferenceDetails t = new StyleReferenceDetails(targetObj);
    return t;
  }
    private native long native_getstyleRef(long cppHandle);

  public Background getbackground()
  {
    long returnedHandle = native_getbackground(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    Background t = new Background(targetObj);
    return t;
  }
    private native long native_getbackground(long cppHandle);

  public LayerStyle getlayerStyle()
  {
    long returnedHandle = native_getlayerStyle(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    LayerStyle t = new LayerStyle(targetObj);
    return t;
  }
    private native long native_getlayerStyle(long cppHandle);

  public Viewport getviewport()
  {
    long returnedHandle = native_getviewport(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    Viewport t = new Viewport(targetObj);
    return t;
  }
    private native long native_getviewport(long cppHandle);

    public void settransform(Transform value)
    {
      // A null argument sends handle 0 to native code instead of throwing. Every object setter
      // below and CopyFrom follow the same pattern.
      long transform = 0;
      if (value != null)
      {
        transform = value.getcppHandle();
      }
      native_settransform(cppHandle,transform);
    }
    private native void native_settransform(long cppHandle, long transform);

    public void setfill(Fill value)
    {
      long fill = 0;
      if (value != null)
      {
        fill = value.getcppHandle();
      }
      native_setfill(cppHandle,fill);
    }
    private native void native_setfill(long cppHandle, long fill);

    public void setstroke(Stroke value)
    {
      long stroke = 0;
      if (value != null)
      {
        stroke = value.getcppHandle();
      }
      native_setstroke(cppHandle,stroke);
    }
    private native void native_setstroke(long cppHandle, long stroke);

    public void setgeom(ShapeGeometry value)
    {
      long geom = 0;
      if (value != null)
      {
        geom = value.getcppHandle();
      }
      native_setgeom(cppHandle,geom);
    }
    private native void native_setgeom(long cppHandle, long geom);

    public void seteffects(Effects value)
    {
      long effects = 0;
      if (value != null)
      {
        effects = value.getcppHandle();
      }
      native_seteffects(cppHandle,effects);
    }
    private native void native_seteffects(long cppHandle, long effects);

    public void setanim(protobuf_array_Animation value)
    {
      long anim = 0;
      if (value != null)
      {
        anim = value.getcppHandle();
      }
      native_setanim(cppHandle,anim);
    }
    private native void native_setanim(long cppHandle, long anim);

    public void setanimData(protobuf_array_AnimationData value)
    {
      long animData = 0;
      if (value != null)
      {
        animData = value.getcppHandle();
      }
      native_setanimData(cppHandle,animData);
    }
    private native void native_setanimData(long cppHandle, long animData);

    public void setfills(protobuf_array_Fill value)
    {
      long fills = 0;
      if (value != null)
      {
        fills = value.getcppHandle();
      }
      native_setfills(cppHandle,fills);
    }
    private native void native_setfills(long cppHandle, long fills);

    public void setstrokes(protobuf_array_Stroke value)
    {
      long strokes = 0;
      if (value != null)
      {
        strokes = value.getcppHandle();
      }
      native_setstrokes(cppHandle,strokes);
    }
    private native void native_setstrokes(long cppHandle, long strokes);

    public void setalpha(float alpha)
    {
      native_setalpha(cppHandle,alpha);
    }
    private native void native_setalpha(long cppHandle, float alpha);

    public void setblur(Blur value)
    {
      long blur = 0;
      if (value != null)
      {
        blur = value.getcppHandle();
      }
      native_setblur(cppHandle,blur);
    }
    private native void native_setblur(long cppHandle, long blur);

    public void setblend(ShapeField_BlendMode blend)
    {
      // There is no null guard here: a null blend throws NullPointerException from ordinal()
      // before any native call.
      native_setblend(cppHandle,blend.ordinal());
    }
    private native void native_setblend(long cppHandle, int blend);

    public void setanimateThyself(AnimateThyself value)
    {
      long animateThyself = 0;
      if (value != null)
      {
        animateThyself = value.getcppHandle();
      }
      native_setanimateThyself(cppHandle,animateThyself);
    }
    private native void native_setanimateThyself(long cppHandle, long animateThyself);

    public void setstyleRef(StyleReferenceDetails value)
    {
      long styleRef = 0;
      if (value != null)
      {
        styleRef = value.getcppHandle();
      }
      native_setstyleRef(cppHandle,styleRef);
    }
    private native void native_setstyleRef(long cppHandle, long styleRef);

    public void setbackground(Background value)
    {
      long background = 0;
      if (value != null)
      {
        background = value.getcppHandle();
      }
      native_setbackground(cppHandle,background);
    }
    private native void native_setbackground(long cppHandle, long background);

    public void setlayerStyle(LayerStyle value)
    {
      long layerStyle = 0;
      if (value != null)
      {
        layerStyle = value.getcppHandle();
      }
      native_setlayerStyle(cppHandle,layerStyle);
    }
    private native void native_setlayerStyle(long cppHandle, long layerStyle);

    public void setviewport(Viewport value)
    {
      long viewport = 0;
      if (value != null)
      {
        viewport = value.getcppHandle();
      }
      native_setviewport(cppHandle,viewport);
    }
    private native void native_setviewport(long cppHandle, long viewport);

  public void CopyFrom(Properties value)
  {
    // The other wrapper's native handle is passed, or 0 when value is null; this object's public
    // fields are not touched.
    long nprop = 0;
    if (value != null)
    {
      nprop = value.getcppHandle();
    }
    native_CopyFrom(cppHandle, nprop );
  }
    private native void native_CopyFrom(long cppHandle, long props);

  public void Clear() 
  {
    // Acts only on the native object; the public fields keep their current values.
    native_Clear(cppHandle);
  }
    private native void native_Clear(long cppHandle);


  public boolean has_transform() 
  {
    // Presence checks exist for the singular fields, alpha and blend, but not for the four arrays.
    // NXPopulateCPPToJObject uses some of them to decide which nested objects to fetch.
    return native_has_transform(cppHandle);
  }
    private native boolean native_has_transform(long cppHandle);

  public boolean has_fill() 
  {
    return native_has_fill(cppHandle);
  }
    private native boolean native_has_fill(long cppHandle);

  public boolean has_stroke() 
  {
    return native_has_stroke(cppHandle);
  }
    private native boolean native_has_stroke(long cppHandle);

  public boolean has_geom() 
  {
    return native_has_geom(cppHandle);
  }
    private native boolean native_has_geom(long cppHandle);

  public boolean has_effects() 
  {
    return native_has_effects(cppHandle);
  }
    private native boolean native_has_effects(long cppHandle);

  public boolean has_alpha() 
  {
    return native_has_alpha(cppHandle);
  }
    private native boolean native_has_alpha(long cppHandle);

  public boolean has_blur() 
  {
    return native_has_blur(cppHandle);
  }
    private native boolean native_has_blur(long cppHandle);

  public boolean has_blend() 
  {
    return native_has_blend(cppHandle);
  }
    private native boolean native_has_blend(long cppHandle);

  public boolean has_animatethyself() 
  {
    return native_has_animatethyself(cppHandle);
  }
    private native boolean native_has_animatethyself(long cppHandle);

  public boolean has_styleref() 
  {
    return native_has_styleref(cppHandle);
  }
    private native boolean native_has_styleref(long cppHandle);

  public boolean has_background() 
  {
    return native_has_background(cppHandle);
  }
    private native boolean native_has_background(long cppHandle);

  public boolean has_layerstyle() 
  {
    return native_has_layerstyle(cppHandle);
  }
    private native boolean native_has_layerstyle(long cppHandle);

  public boolean has_viewport() 
  {
    return native_has_viewport(cppHandle);
  }
    private native boolean native_has_viewport(long cppHandle);


  //interface to delete instance
  public void delete()
  {
    // Passes cppHandle to native_delete but leaves the field unchanged; NXPopulateCPPToJObject
    // sets it to 0 right after calling this.
    native_delete(cppHandle);

  }
  private native void native_delete(long cppHandle);

  //method to wrap data
  public void WrapJObjectToCpp() {
    this._nxtype = NXType.PTR;
	  // Starts from a newly allocated native object rather than the current cppHandle, so earlier
	  // native content is not carried into it. The new handle is stored directly in this class's
	  // field.
	  this.cppHandle = init_Properties();
      if(this.transform != null)
      {
        // The child is wrapped before the setter is called, so that its getcppHandle returns the
        // handle of its new native object. A child built with the NXType constructor would
        // otherwise pass 0.
        this.transform.WrapJObjectToCpp();
        this.settransform(this.transform);
      }
      if(this.fill != null)
      {
        this.fill.WrapJObjectToCpp();
        this.setfill(this.fill);
      }
      if(this.stroke != null)
      {
        this.stroke.WrapJObjectToCpp();
        this.setstroke(this.stroke);
      }
      if(this.geom != null)
      {
        this.geom.WrapJObjectToCpp();
        this.setgeom(this.geom);
      }
      if(this.effects != null)
      {
        this.effects.WrapJObjectToCpp();
        this.seteffects(this.effects);
      }
      if(anim!=null){
        // The Java array is copied into a new native repeated field, which is then attached. A
        // null array leaves the native field as init_Properties made it, while an empty array is
        // still converted and set.
        protobuf_array_Animation animarr = new protobuf_array_Animation();
        animarr.nxJavaArrayToCPPObject(anim);
        this.setanim(animarr);
      }
      if(animData!=null){
        protobuf_array_AnimationData animDatarr = new protobuf_array_AnimationData();
        animDatarr.nxJavaArrayToCPPObject(animData);
        this.setanimData(animDatarr);
      }
      if(fills!=null){
        protobuf_array_Fill fillarr = new protobuf_array_Fill();
        fillarr.nxJavaArrayToCPPObject(fills);
        this.setfills(fillarr);
      }
      if(strokes!=null){
        protobuf_array_Stroke strokearr = new protobuf_array_Stroke();
        strokearr.nxJavaArrayToCPPObject(strokes);
        this.setstrokes(strokearr);
      }
      this.setalpha(this.alpha);
      if(this.blur != null)
      {
        this.blur.WrapJObjectToCpp();
        this.setblur(this.blur);
      }
      // The null check matters because setblend calls ordinal() without one.
      if(this.blend != null)
      {
        this.setblend(this.blend);
      }
      if(this.animateThyself != null)
      {
        this.animateThyself.WrapJObjectToCpp();
        this.setanimateThyself(this.animateThyself);
      }
      if(this.styleRef != null)
      {
        this.styleRef.WrapJObjectToCpp();
        this.setstyleRef(this.styleRef);
      }
      if(this.background != null)
      {
        this.background.WrapJObjectToCpp();
        this.setbackground(this.background);
      }
      if(this.layerStyle != null)
      {
        this.layerStyle.WrapJObjectToCpp();
        this.setlayerStyle(this.layerStyle);
      }
      if(this.viewport != null)
      {
        this.viewport.WrapJObjectToCpp();
        this.setviewport(this.viewport);
      }
      
  }

  //method to populate data
  public void NXPopulateCPPToJObject(boolean deleteAfter) {

            // Nested messages are fetched only when present. Otherwise the Java field keeps its
            // previous value; for example, a transform assigned earlier survives a native message
            // that has none.
            if(this.has_transform()){
              this.transform = this.gettransform();
              // Children are populated with deleteAfter false, so they never delete their own
              // native objects. Only this object is deleted below, and only when deleteAfter is
              // true.
              this.transform.NXPopulateCPPToJObject(false);
            }
            if(this.has_fill()){
              this.fill = this.getfill();
              this.fill.NXPopulateCPPToJObject(false);
            }
            if(this.has_stroke()){
              this.stroke = this.getstroke();
              this.stroke.NXPopulateCPPToJObject(false);
            }
            if(this.has_geom()){
              this.geom = this.getgeom();
              this.geom.NXPopulateCPPToJObject(false);
            }
            if(this.has_effects()){
              this.effects = this.geteffects();
              this.effects.NXPopulateCPPToJObject(false);
            }
            // The arrays, alpha and blend are read without presence checks, so these Java fields
            // are overwritten on every call.
            protobuf_array_Animation animArr = this.getanim();
            this.anim = animArr.nxCPPObjectToJavaArray(false);
            protobuf_array_AnimationData animDataArr = this.getanimData();
            this.animData = animDataArr.nxCPPObjectToJavaArray(false);
            protobuf_array_Fill fillsArr = this.getfills();
            this.fills = fillsArr.nxCPPObjectToJavaArray(false);
            protobuf_array_Stroke strokesArr = this.getstrokes();
            this.strokes = strokesArr.nxCPPObjectToJavaArray(false);
            this.alpha = this.getalpha();
            if(this.has_blur()){
              this.blur = this.getblur();
              this.blur.NXPopulateCPPToJObject(false);
            }
            this.blend = this.getblend();
            if(this.has_animatethyself()){
              this.animateThyself = this.getanimateThyself();
              this.animateThyself.NXPopulateCPPToJObject(false);
            }
            if(this.has_styleref()){
              this.styleRef = this.getstyleRef();
              this.styleRef.NXPopulateCPPToJObject(false);
            }
            if(this.has_background()){
              this.background = this.getbackground();
              this.background.NXPopulateCPPToJObject(false);
            }
            if(this.has_layerstyle()){
              this.layerStyle = this.getlayerStyle();
              this.layerStyle.NXPopulateCPPToJObject(false);
            }
            if(this.has_viewport()){
              this.viewport = this.getviewport();
              this.viewport.NXPopulateCPPToJObject(false);
            }
  		// Deletion waits until after every read above, since each of those reads still needs the
  		// native object.
  		if(deleteAfter){
        this.delete();
      }
      // From here on the data lives only in the public fields. Native calls would receive handle 0
      // until WrapJObjectToCpp allocates a new object.
      this._nxtype = NXType.VALUE;
      this.cppHandle = 0;
    
  }


}
