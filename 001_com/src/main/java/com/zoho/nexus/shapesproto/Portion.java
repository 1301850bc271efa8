/*
 * Mirrors a native record that holds strings t and id, an enum type carried as its ordinal, nested
 * TextField, PortionProps and PortionStyle messages, and an array of Portion_CharacterBox.
 * Natively that array is a protobuf_array_Portion_CharacterBox object. Each accessor is a JNI call
 * on the stored handle, and the public fields are a separate Java copy. WrapJObjectToCpp allocates
 * a new record and pushes every non-null field, converting the Java array through a native array
 * object. NXPopulateCPPToJObject reads back strings, type, array and present children, then zeroes
 * the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXType;

public  class Portion extends Message {
  /**
   * Handle passed to every per-field native call; it is 0 after NXType construction or after
   * population.
   */
  private long cppHandle;
  @Override
  public long getcppHandle() { return this.cppHandle; }
  @Override
  public void setcppHandle(long cpp) { super.setcppHandle(cpp); this.cppHandle = cpp; }
  private NXType _nxtype = NXType.PTR;

   /**
    * chBoxes is a plain Java array here but a native array object on the accessor side; the two
    * are converted only in the two sync methods.
    */
   public String t ;
   public Portion_PortionType type;
    public TextField field;
    public PortionProps props ;
    public Portion_CharacterBox[] chBoxes;
     public String id;
    public PortionStyle portionStyle;

    /**
     * Adopts an existing native address without allocating; the object getters build their
     * children through the same kind of constructor.
     */
    public Portion(nexus.support.NXDatatype cpp){
        this.cppHandle = cpp.getcppHandle();
        super.setcppHandle(cppHandle);
    }

	/**
	 * No native record is allocated, so the handle stays 0 until WrapJObjectToCpp.
	 */
	public Portion(NXType type){
        _nxtype = type;
	}

    public Portion(){
        this.cppHandle = init_Portion();
        super.setcppHandle(this.cppHandle);
    }

    private native long init_Portion();

    private native String native_gett(long cpp);

    public String gett(){
        return this.native_gett(this.cppHandle);
    }
    private native int native_gettype(long cpp);

    public Portion_PortionType gettype(){
        // The native int is mapped back through Portion_PortionType.getEnumFromOrdinal, so native
        // and Java must agree on constant order; for example, a native 2 maps to the constant at
        // ordinal 2.
        return Portion_PortionType.getEnumFromOrdinal(this.native_gettype(this.cppHandle));
    }

    private native long native_getfield(long cpp);

    public TextField getfield(){ long __temp_cpp = this.native_getfield(this.cppHandle); if(__temp_cpp == 0) return null;
        nexus.support.NXDatatype __temp_obj = new nexus.support.NXDatatype(__temp_cpp);
         return new TextField(__temp_obj); }
    private native long native_getprops(long cpp);

    public PortionProps getprops(){ long __temp_cpp = this.native_getprops(this.cppHandle); if(__temp_cpp == 0) return null;
        nexus.support.NXDatatype __temp_obj = new nexus.support.NXDatatype(__temp_cpp);
         return new PortionProps(__temp_obj); }
    private native long native_getchBoxes(long cpp);

    /**
     * Returns the native array wrapper, not a Java array, and null when native reports address 0.
     */
    public protobuf_array_Portion_CharacterBox getchBoxes(){ long __temp_cpp = this.native_getchBoxes(this.cppHandle); if(__temp_cpp == 0) return null;
        nexus.support.NXDatatype __temp_obj = new nexus.support.NXDatatype(__temp_cpp);
         return new protobuf_array_Portion_CharacterBox(__temp_obj); }
    private native String native_getid(long cpp);

    public String getid(){
        return this.native_getid(this.cppHandle);
    }
    private native long native_getportionStyle(long cpp);

    public PortionStyle getportionStyle(){ long __temp_cpp = this.native_getportionStyle(this.cppHandle); if(__temp_cpp == 0) return null;
        nexus.support.NXDatatype __temp_obj = new nexus.support.NXDatatype(__temp_cpp);
         return new PortionStyle(__temp_obj); }
    private native void native_sett(long cpp,String t);

    public void sett(String t){
        this.native_sett(this.cppHandle,t);
    }
    private native void native_settype(long cpp,int type);

    public void settype(Portion_PortionType type){
        // Sends the enum's ordinal, so a null type throws NullPointerException before reaching
        // native; WrapJObjectToCpp only calls this when type is non-null.
        this.native_settype(this.cppHandle,type.ordinal());
    }
    private native void native_setfield(long cpp,long field);

    public void setfield(TextField field){ long __jobject_cpp=0; if(field != null) __jobject_cpp = field.getcppHandle(); this.native_setfield(this.cppHandle, __jobject_cpp); }
    private native void native_setprops(long cpp,long props);

    public void setprops(PortionProps props){ long __jobject_cpp=0; if(props != null) __jobject_cpp = props.getcppHandle(); this.native_setprops(this.cppHandle, __jobject_cpp); }
    private native void native_setchBoxes(long cpp,long chBoxes);

    /**
     * Null becomes handle 0; otherwise the wrapper's own handle is passed.
     */
    public void setchBoxes(protobuf_array_Portion_CharacterBox chBoxes){ long __jobject_cpp=0; if(chBoxes != null) __jobject_cpp = chBoxes.getcppHandle(); this.native_setchBoxes(this.cppHandle, __jobject_cpp); }
    private native void native_setid(long cpp,String id);

    public void setid(String id){
        this.native_setid(this.cppHandle,id);
    }
    private native void native_setportionStyle(long cpp,long portionStyle);

    public void setportionStyle(PortionStyle portionStyle){ long __jobject_cpp=0; if(portionStyle != null) __jobject_cpp = portionStyle.getcppHandle(); this.native_setportionStyle(this.cppHandle, __jobject_cpp); }
    private native void  native_CopyFrom (long cpp,long values);

    public void CopyFrom(Portion values){
        // A null source is sent as 0.
        long __temp_cpp=0; if(values != null) __temp_cpp = values.getcppHandle();

        this.native_CopyFrom(this.cppHandle, __temp_cpp);
    }
    private native void native_Clear(long cpp);

    public void Clear(){
        this.native_Clear(this.cppHandle);
    }

    private native boolean native_has_t(long cpp);

    public boolean has_t(){
        return this.native_has_t(this.cppHandle);
    }
    private native boolean native_has_type(long cpp);

    public boolean has_type(){
        return this.native_has_type(this.cppHandle);
    }
    private native boolean native_has_field(long cpp);

    public boolean has_field(){
        return this.native_has_field(this.cppHandle);
    }
    private native boolean native_has_props(long cpp);

    public boolean has_props(){
        return this.native_has_props(this.cppHandle);
    }
    private native boolean native_has_id(long cpp);

    public boolean has_id(){
        return this.native_has_id(this.cppHandle);
    }
    private native boolean native_has_portionstyle(long cpp);

    public boolean has_portionstyle(){
        return this.native_has_portionstyle(this.cppHandle);
    }

    private native void native_delete(long cpp);

    @Override
    public void delete(){
        this.native_delete(this.cppHandle);
    }

    // Creates a fresh native instance and copies the Java fields into it.
    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        // Replaces any earlier handle without deleting it. Every field here is optional: strings
        // and type are written only when non-null, and children are wrapped before being set so
        // they carry a handle.
        this.cppHandle = init_Portion();
        if(this.t != null){
            this.sett(this.t);
        }
        if(this.type != null){
            this.settype(this.type);
        }
        if(this.field != null){
            this.field.WrapJObjectToCpp();
            this.setfield(this.field);
        }
        if(this.props != null){
            this.props.WrapJObjectToCpp();
            this.setprops(this.props);
        }
        if(this.chBoxes != null){
            // The Java array is copied into a newly constructed native array object by
            // nxJavaArrayToCPPObject, and that object's handle is then attached to this record
            // through setchBoxes.
            protobuf_array_Portion_CharacterBox chBoxes_array = new protobuf_array_Portion_CharacterBox();
            chBoxes_array.nxJavaArrayToCPPObject(this.chBoxes);
            this.setchBoxes(chBoxes_array);
        }
        if(this.id != null){
            this.setid(this.id);
        }
        if(this.portionStyle != null){
            this.portionStyle.WrapJObjectToCpp();
            this.setportionStyle(this.portionStyle);
        }

    }

    // Copies the native values into the Java fields, optionally freeing the native instance.
    public void NXPopulateCPPToJObject(boolean delete){
        // t, type and id are read without a has_ check, so each field takes whatever native
        // returns even when the value was never set.
        this.t = this.gett();
        this.type = this.gettype();
        // Child messages are fetched only when has_ reports them, otherwise the field stays
        // unchanged; each is populated with delete=false, so only this object's delete can run.
        if( this.has_field()){
            this.field =  this.getfield();
            this.field.NXPopulateCPPToJObject(false);
        }
        if( this.has_props()){
            this.props =  this.getprops();
            this.props.NXPopulateCPPToJObject(false);
        }
        // There is no has_ accessor for chBoxes, so the array is always fetched and converted back
        // to a Java array.
        this.chBoxes =  this.getchBoxes().nxCPPObjectToJavaArray(false);
        this.id = this.getid();

        if( this.has_portionstyle()){
            this.portionStyle =  this.getportionStyle();
            this.portionStyle.NXPopulateCPPToJObject(false);
        }
        // delete must come before the handle is zeroed, because it passes cppHandle to native.
        if(delete){
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
