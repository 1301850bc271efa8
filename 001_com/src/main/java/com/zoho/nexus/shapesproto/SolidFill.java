/*
 * Java mirror of a native message holding one Color, accessed through the handle in cppHandle.
 * WrapJObjectToCpp builds a native object from the public color field, wrapping the Color first so
 * its handle can be passed to setcolor. NXPopulateCPPToJObject reads the color back into the field
 * and detaches by zeroing the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SolidFill extends Message {
private long cppHandle; 
  private NXType _nxtype = NXType.PTR;

 
	//Attribute field
public com.zoho.nexus.shapesproto.Color color ;

  public SolidFill(NXDatatype obj) {
    cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  
  public SolidFill(NXType obj) {
    _nxtype = obj;
  }


	public SolidFill() {
		cppHandle = init_SolidFill();
    		super.setcppHandle(cppHandle);
	      
	}


    public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long obj) {
        super.setcppHandle(obj);
		this.cppHandle = obj;
	}

    private native long init_SolidFill();
    public Color getcolor(){
        long handler = native_getcolor(cppHandle);
        if(handler ==0){
            return null;
        }
        NXDatatype data = new NXDatatype(handler);
        return new Color(data);
    }
    private native long native_getcolor(long cppHandle);

	public void setcolor(Color obj) {
		// A null color is sent as handle 0.
		long _cl = 0;
		if (obj != null) {
			_cl = obj.getcppHandle();
		}
		native_setcolor(cppHandle, _cl);
	}
	
    private native void native_setcolor(long cppHandle, long obj);
    public void CopyFrom(SolidFill obj) {
        long _SolidFill = 0;
        if (obj != null) {
            _SolidFill= obj.getcppHandle();
        }
        native_CopyFrom(cppHandle,_SolidFill);
    }
    private native void native_CopyFrom(long cppHandle,long obj);

    public void Clear() {
        native_Clear(cppHandle);
    }

    private native void native_Clear(long cppHandle);
    public boolean has_color(){
          return native_has_color(cppHandle);
      }
  
          private native boolean native_has_color(long cppHandle);
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp() {
        _nxtype =NXType.PTR;
		cppHandle = init_SolidFill();
        if(color !=null){
        color.WrapJObjectToCpp();
        setcolor(color);
        }
    }
    public void NXPopulateCPPToJObject(boolean recursive){
        // The color is read only when has_color reports it, so an absent native color leaves the
        // Java field as it was rather than setting it to null.
        if(has_color()){
        this.color=getcolor();
        this.color.NXPopulateCPPToJObject(false);
        }

        // With recursive true the native object is deleted after the copy; either way the Java
        // field now holds the data and cppHandle becomes 0.
        if(recursive){
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
