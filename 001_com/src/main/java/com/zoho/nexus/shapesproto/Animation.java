/*
 * Wraps a native animation message that holds one enum value (`obj`) and five optional nested
 * messages: data, plus shape, chart, table and diagram animations. Getters and setters pass the
 * long handle to native methods; a getter for a nested message returns null when the native side
 * reports handle 0. WrapJObjectToCpp builds a new native object from the public fields, first
 * wrapping each non-null child so that it has a handle to hand over. NXPopulateCPPToJObject copies
 * native state back into the fields, recursing into each child that is present, then clears the
 * handle and marks the object as VALUE.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Animation extends Message{

	/**
	 * Native handle shared with the Message base through the constructors and setcppHandle; it is
	 * 0 once NXPopulateCPPToJObject has run.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Public fields are the Java-side copy used only by the two conversion methods; the getters
	 * and setters do not touch them.
	 */
	public Animation_AnimationObject obj;
	public AnimationData data;
	public Animation_ShapeAnimation shapeAnim;
	public Animation_ChartAnimation chartAnim;
	public Animation_TableAnimation tableAnim;
	public Animation_DiagramAnimation diagramAnim;
	
	
	/**
	 * Wraps the native object whose handle `dt` carries, without allocating a new one.
	 */
	public Animation(NXDatatype dt)
	{
		cppHandle  = dt.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Leaves the handle at 0; call WrapJObjectToCpp before using any native-backed method.
	 */
	public Animation(NXType nt)
	{
		_nxtype = nt;
	}
	
	public Animation()
	{
		cppHandle = init_Animation();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	public void setcppHandle(long val)
	{
		super.setcppHandle(val);
		cppHandle = val;
	}
	
	private native long init_Animation();
	public Animation_AnimationObject getobj()
	{
		// The native int is matched against each constant's native value by getEnumFromOrdinal,
		// which returns null when no constant matches.
		return  Animation_AnimationObject.getEnumFromOrdinal((int)native_getobj(cppHandle));
	}
	private native int native_getobj(long local_cpp_handle);
	public AnimationData getdata()
	{
		long var_cpp_handle = native_getdata(cppHandle);
		if(var_cpp_handle == 0L)
		{
			return null;
		}
		NXDatatype dt =  new NXDatatype(var_cpp_handle);
		AnimationData ret = new AnimationData(dt);
		return ret;
	}
	private native long native_getdata(long local_cpp_handle);
	public Animation_ShapeAnimation getshapeAnim()
	{
		long var_cpp_handle = native_getshapeAnim(cppHandle);
		if(var_cpp_handle == 0L)
		{
			return null;
		}
		NXDatatype dt =  new NXDatatype(var_cpp_handle);
		Animation_ShapeAnimation ret = new Animation_ShapeAnimation(dt);
		return ret;
	}
	private native long native_getshapeAnim(long local_cpp_handle);
	public Animation_ChartAnimation getchartAnim()
	{
		long var_cpp_handle = native_getchartAnim(cppHandle);
		if(var_cpp_handle == 0L)
		{
			return null;
		}
		NXDatatype dt =  new NXDatatype(var_cpp_handle);
		Animation_ChartAnimation ret = new Animation_ChartAnimation(dt);
		return ret;
	}
	private native long native_getchartAnim(long local_cpp_handle);
	public Animation_TableAnimation gettableAnim()
	{
		long var_cpp_handle = native_gettableAnim(cppHandle);
		if(var_cpp_handle == 0L)
		{
			return null;
		}
		NXDatatype dt =  new NXDatatype(var_cpp_handle);
		Animation_TableAnimation ret = new Animation_TableAnimation(dt);
		return ret;
	}
	private native long native_gettableAnim(long local_cpp_handle);
	public Animation_DiagramAnimation getdiagramAnim()
	{
		long var_cpp_handle = native_getdiagramAnim(cppHandle);
		if(var_cpp_handle == 0L)
		{
			return null;
		}
		NXDatatype dt =  new NXDatatype(var_cpp_handle);
		Animation_DiagramAnimation ret = new Animation_DiagramAnimation(dt);
		return ret;
	}
	private native long native_getdiagramAnim(long local_cpp_handle);
	/**
	 * Sends the constant's Java declaration position (ordinal()), not getOrdinal(); a null entry
	 * throws NullPointerException before the native call.
	 */
	public void setobj(Animation_AnimationObject entry)
	{
		native_setobj(cppHandle , entry.ordinal());
	}
	private native void native_setobj(long local_cpp_handle , int entry);
	/**
	 * A null entry sends handle 0; otherwise the child's current handle is passed, so the child
	 * must already be backed by a native object.
	 */
	public void setdata(AnimationData entry)
	{
		long langdata_cpp_handle = 0L;
		if(entry != null)
			langdata_cpp_handle = entry.getcppHandle();
		native_setdata(cppHandle , langdata_cpp_handle);
	}
	private native void native_setdata(long local_cpp_handle , long langdata_cpp_handle);
	public void setshapeAnim(Animation_ShapeAnimation entry)
	{
		long langdata_cpp_handle = 0L;
		if(entry != null)
			langdata_cpp_handle = entry.getcppHandle();
		native_setshapeAnim(cppHandle , langdata_cpp_handle);
	}
	private native void native_setshapeAnim(long local_cpp_handle , long langdata_cpp_handle);
	public void setchartAnim(Animation_ChartAnimation entry)
	{
		long langdata_cpp_handle = 0L;
		if(entry != null)
			langdata_cpp_handle = entry.getcppHandle();
		native_setchartAnim(cppHandle , langdata_cpp_handle);
	}
	private native void native_setchartAnim(long local_cpp_handle , long langdata_cpp_handle);
	public void settableAnim(Animation_TableAnimation entry)
	{
		long langdata_cpp_handle = 0L;
		if(entry != null)
			langdata_cpp_handle = entry.getcppHandle();
		native_settableAnim(cppHandle , langdata_cpp_handle);
	}
	private native void native_settableAnim(long local_cpp_handle , long langdata_cpp_handle);
	public void setdiagramAnim(Animation_DiagramAnimation entry)
	{
		long langdata_cpp_handle = 0L;
		if(entry != null)
			langdata_cpp_handle = entry.getcppHandle();
		native_setdiagramAnim(cppHandle , langdata_cpp_handle);
	}
	private native void native_setdiagramAnim(long local_cpp_handle , long langdata_cpp_handle);
	public void CopyFrom(Animation entry)
	{
		long langdata_cpp_handle = 0L;
		if(entry != null)
			langdata_cpp_handle = entry.getcppHandle();
		native_CopyFrom(cppHandle ,  langdata_cpp_handle);
	}
	private native void native_CopyFrom( long local_cpp_handle ,  long langdata_cpp_handle);
	public void Clear()
	{
		native_Clear(cppHandle );
	}	
	private native void native_Clear( long local_cpp_handle );
	public boolean has_obj()
	{
	    return native_has_obj(cppHandle);
	}
	private native boolean native_has_obj( long local_cpp_handle );
	public boolean has_data()
	{
	    return native_has_data(cppHandle);
	}
	private native boolean native_has_data( long local_cpp_handle );
	public boolean has_shapeanim()
	{
	    return native_has_shapeanim(cppHandle);
	}
	private native boolean native_has_shapeanim( long local_cpp_handle );
	public boolean has_chartanim()
	{
	    return native_has_chartanim(cppHandle);
	}
	private native boolean native_has_chartanim( long local_cpp_handle );
	public boolean has_tableanim()
	{
	    return native_has_tableanim(cppHandle);
	}
	private native boolean native_has_tableanim( long local_cpp_handle );
	public boolean has_diagramanim()
	{
	    return native_has_diagramanim(cppHandle);
	}
	private native boolean native_has_diagramanim( long local_cpp_handle );
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete( long local_cpp_handle);
	

	
	/**
	 * Replaces cppHandle with a freshly initialised native object and fills it field by field. The
	 * order matters for each child: WrapJObjectToCpp gives it a handle, and only then does the
	 * setter read that handle. Null fields are skipped and stay at their native defaults.
	 */
	public void WrapJObjectToCpp()
	{			
		 _nxtype = NXType.PTR;
		 this.cppHandle = this.init_Animation();
		
		if(this.obj != null)
		{
			this.setobj(this.obj);
		}
		
		if(this.data != null)
		{
			this.data.WrapJObjectToCpp();
			this.setdata(this.data);
		}
		
		if(this.shapeAnim != null)
		{
			this.shapeAnim.WrapJObjectToCpp();
			this.setshapeAnim(this.shapeAnim);
		}
		
		if(this.chartAnim != null)
		{
			this.chartAnim.WrapJObjectToCpp();
			this.setchartAnim(this.chartAnim);
		}
		
		if(this.tableAnim != null)
		{
			this.tableAnim.WrapJObjectToCpp();
			this.settableAnim(this.tableAnim);
		}
		
		if(this.diagramAnim != null)
		{
			this.diagramAnim.WrapJObjectToCpp();
			this.setdiagramAnim(this.diagramAnim);
		}
	}
	
	public void NXPopulateCPPToJObject(boolean _bDeleteCPPHandle)
	{
		// `obj` is read without a has_obj check, so it takes whatever enum the native value maps
		// to, or null if none matches.
		this.obj = this.getobj();
		// Each nested message is copied only when its has_ check is true. For example, if there is
		// no chart animation, `chartAnim` keeps any earlier Java value instead of becoming null.
		// Children are populated with false, so only this object's handle is deleted below.
		if(this.has_data())
		{
			this.data = this.getdata();
			this.data.NXPopulateCPPToJObject(false);
		}
		if(this.has_shapeanim())
		{
			this.shapeAnim = this.getshapeAnim();
			this.shapeAnim.NXPopulateCPPToJObject(false);
		}
		if(this.has_chartanim())
		{
			this.chartAnim = this.getchartAnim();
			this.chartAnim.NXPopulateCPPToJObject(false);
		}
		if(this.has_tableanim())
		{
			this.tableAnim = this.gettableAnim();
			this.tableAnim.NXPopulateCPPToJObject(false);
		}
		if(this.has_diagramanim())
		{
			this.diagramAnim = this.getdiagramAnim();
			this.diagramAnim.NXPopulateCPPToJObject(false);
		}
		
		// The delete runs after every read above, because those reads need the handle; the handle
		// is then set to 0.
		if(_bDeleteCPPHandle){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
	
 	

}
