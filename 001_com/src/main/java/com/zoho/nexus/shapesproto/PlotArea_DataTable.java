/*
 * Mirrors a native record that holds four boolean flags plus nested Properties and TextBody
 * messages. Every getter, setter, has_ check, CopyFrom, Clear and delete is a JNI call keyed by
 * the stored native handle. The public fields are a separate plain-Java copy that only the two
 * sync methods touch. WrapJObjectToCpp allocates a new native record and pushes the fields into
 * it, recursing into the children. NXPopulateCPPToJObject reads the record back into the fields,
 * can delete it, and always ends with the handle zeroed.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXType;

public  class PlotArea_DataTable extends Message {
  /**
   * Native address passed to each per-field native call; it is 0 for an object built with the
   * NXType constructor and again after NXPopulateCPPToJObject.
   */
  private long cppHandle;
  @Override
  public long getcppHandle() { return this.cppHandle; }
  @Override
  public void setcppHandle(long cpp) { super.setcppHandle(cpp); this.cppHandle = cpp; }
  /**
   * Set to PTR when WrapJObjectToCpp allocates a native record and to VALUE when
   * NXPopulateCPPToJObject zeroes the handle.
   */
  private NXType _nxtype = NXType.PTR;

  /**
   * Changing these fields has no native effect until WrapJObjectToCpp runs, and only
   * NXPopulateCPPToJObject refreshes them from native.
   */
  public boolean verticalBorder ;
  public boolean horizontalBorder ;
  public boolean outline ;
  public boolean legendKeys;
  public Properties props ;
  public TextBody textBody;

  /**
   * Adopts an existing native address without allocating, the same way getprops and gettextBody
   * wrap child addresses.
   */
  public PlotArea_DataTable(nexus.support.NXDatatype cpp){
    this.cppHandle = cpp.getcppHandle();
    super.setcppHandle(cppHandle);
  }

	/**
	 * Allocates no native record, so until WrapJObjectToCpp assigns one the native accessors would
	 * receive handle 0.
	 */
	public PlotArea_DataTable(NXType type){
    _nxtype = type;
	}

  /**
   * Allocates a fresh native record and records its handle both here and in the Message base.
   */
  public PlotArea_DataTable(){
     this.cppHandle = init_PlotArea_DataTable();
     super.setcppHandle(this.cppHandle);
  }

  private native long init_PlotArea_DataTable();

  private native boolean native_gethorizontalBorder(long cpp);

  public boolean gethorizontalBorder(){
    return this.native_gethorizontalBorder(this.cppHandle);
  }

   private native boolean native_getverticalBorder(long cpp);

  public boolean getverticalBorder(){
    return this.native_getverticalBorder(this.cppHandle);
  }

  private native boolean native_getoutline(long cpp);

  public boolean getoutline(){
    return this.native_getoutline(this.cppHandle);
  }

    private native boolean native_getlegendKeys(long cpp);

    public boolean getlegendKeys(){
      return this.native_getlegendKeys(this.cppHandle);
    }
    private native long native_getprops(long cpp);

    public Properties getprops(){
      // A zero address from native is reported as null; any other value is wrapped in a new
      // Properties built from that address.
      long __temp_cpp = this.native_getprops(this.cppHandle); if(__temp_cpp == 0) return null;
        nexus.support.NXDatatype __temp_obj = new nexus.support.NXDatatype(__temp_cpp);
         return new Properties(__temp_obj); }

    private native long native_gettextBody(long cpp);

    public TextBody gettextBody(){
      long __temp_cpp = this.native_gettextBody(this.cppHandle); if(__temp_cpp == 0) return null;
              nexus.support.NXDatatype __temp_obj = new nexus.support.NXDatatype(__temp_cpp);
               return new TextBody(__temp_obj); }

  private native void native_sethorizontalBorder(long cpp,boolean horizontalBorder);

  public void sethorizontalBorder(boolean horizontalBorder){
    this.native_sethorizontalBorder(this.cppHandle, horizontalBorder);
    }

  private native void native_setverticalBorder(long cpp,boolean verticalBorder);

  public void setverticalBorder(boolean verticalBorder){
    this.native_setverticalBorder(this.cppHandle,verticalBorder);
    }

  private native void native_setoutline(long cpp,boolean outline);

  public void setoutline(boolean outline){
    this.native_setoutline(this.cppHandle,outline);
    }

    private native void native_setlegendKeys(long cpp,boolean legendKeys);

    public void setlegendKeys(boolean legendKeys){
      this.native_setlegendKeys(this.cppHandle,legendKeys);
    }

    private native void native_setprops(long cpp,long props);

    public void setprops(Properties props){
      // A null argument goes to native as 0; a child built with the NXType constructor still has
      // handle 0 until wrapped, which is why WrapJObjectToCpp wraps each child before setting it.
      long __jobject_cpp=0; if(props != null) __jobject_cpp = props.getcppHandle(); this.native_setprops(this.cppHandle, __jobject_cpp); }

    private native void native_settextBody(long cpp,long textBody);

    public void settextBody(TextBody textBody){
      long __jobject_cpp=0; if(textBody != null) __jobject_cpp = textBody.getcppHandle(); this.native_settextBody(this.cppHandle, __jobject_cpp); }

  private native void  native_CopyFrom (long cpp,long values);

	public void CopyFrom(PlotArea_DataTable values){
		// A null source is passed to native as handle 0.
		long __temp_cpp=0; if(values != null) __temp_cpp = values.getcppHandle();
		this.native_CopyFrom(this.cppHandle, __temp_cpp);
	}

  private native void native_Clear(long cpp);

	public void Clear(){
		this.native_Clear(this.cppHandle);
	}

  private native boolean native_has_horizontalborder(long cpp);

	public boolean has_horizontalborder(){
		return this.native_has_horizontalborder(this.cppHandle);
	}

  private native boolean native_has_verticalborder(long cpp);

	public boolean has_verticalborder(){
		return this.native_has_verticalborder(this.cppHandle);
	}

  private native boolean native_has_outline(long cpp);

	public boolean has_outline(){
		return this.native_has_outline(this.cppHandle);
	}

	private native boolean native_has_legendkeys(long cpp);

	public boolean has_legendkeys(){
		return this.native_has_legendkeys(this.cppHandle);
	}

	private native boolean native_has_props(long cpp);

	public boolean has_props(){
		return this.native_has_props(this.cppHandle);
	}

	private native boolean native_has_textbody(long cpp);

	public boolean has_textbody(){
		return this.native_has_textbody(this.cppHandle);
	}

  private native void native_delete(long cpp);

  /**
   * The handle field keeps its value after the native call; only NXPopulateCPPToJObject zeroes it.
   */
  @Override
  public void delete(){
    this.native_delete(this.cppHandle);
  }

 // Creates a fresh native instance and copies the Java fields into it.
 public void WrapJObjectToCpp(){
    // Any earlier handle is replaced without a delete call here. The booleans are pushed
    // unconditionally, so false is written explicitly, while each child is set only when non-null
    // and after it has its own handle.
    this._nxtype = NXType.PTR;
    this.cppHandle = init_PlotArea_DataTable();
    this.sethorizontalBorder(this.horizontalBorder);
    this.setverticalBorder(this.verticalBorder);
    this.setoutline(this.outline);
    this.setlegendKeys(this.legendKeys);
    if(this.props != null){
        this.props.WrapJObjectToCpp();
        this.setprops(this.props);
    }
    if(this.textBody != null){
        this.textBody.WrapJObjectToCpp();
        this.settextBody(this.textBody);
    }

    }

  // Copies the native values into the Java fields, optionally freeing the native instance.
  public void NXPopulateCPPToJObject(boolean delete){
    // Flags are read without a has_ check, so each field simply takes whatever the native getter
    // returns.
    this.horizontalBorder = this.gethorizontalBorder();
    this.verticalBorder = this.getverticalBorder();
    this.outline = this.getoutline();
    this.legendKeys = this.getlegendKeys();

// Children are fetched only when has_ reports them, so an absent child leaves the field as it was
// rather than null; each is populated with delete=false, so only this object's own delete can run.
if( this.has_props()){
        this.props =  this.getprops();
        this.props.NXPopulateCPPToJObject(false);
    }
    if( this.has_textbody()){
        this. textBody =  this.gettextBody();
        this.textBody.NXPopulateCPPToJObject(false);
    }
    // delete must run before the handle is zeroed, because it passes cppHandle to native.
    if(delete){
        this.delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }
}
