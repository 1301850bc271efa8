/*
 * Wraps a native animation-data message that holds two strings (id, parentId), a variant enum, and
 * seven optional nested messages covering entry, exit, emphasis, trigger, detail, path and media.
 * Each accessor passes the long handle to a native method, and a getter for a nested message
 * returns null when the native side gives handle 0. WrapJObjectToCpp creates a new native object
 * and pushes the public fields into it, wrapping each child first so that the child's handle
 * exists. NXPopulateCPPToJObject pulls native state into the fields, recursing into the children
 * that are present. It then optionally deletes the native object, sets the handle to 0 and marks
 * the wrapper as VALUE.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AnimationData extends Message{

	/**
	 * Native handle, mirrored into the Message base by the constructors and setcppHandle; it is 0
	 * after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Public fields are the Java-side copy read by WrapJObjectToCpp and written by
	 * NXPopulateCPPToJObject; the native getters and setters ignore them.
	 */
	public String id;
	public AnimationData_AnimationVariant variant;
	/**
	 * `entry` and `exit` share the DisplayAnimation type but come from separate native getters and
	 * setters.
	 */
	public DisplayAnimation entry;
	public DisplayAnimation exit;
	public StyleAnimation emphasis;
	public AnimationTrigger trigger;
	public AnimationDetail detail;
	public String parentId;
	public PathAnimation path;
	public MediaAnimation media;
	
	
	/**
	 * Attaches to the native object whose handle `dt` carries; nothing is allocated.
	 */
	public AnimationData(NXDatatype dt)
	{
		cppHandle  = dt.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * No native object is created, so the handle is 0 until WrapJObjectToCpp runs.
	 */
	public AnimationData(NXType nt)
	{
		_nxtype = nt;
	}
	
	public AnimationData()
	{
		cppHandle = init_AnimationData();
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
	
	private native long init_AnimationData();
	public String getid()
	{
		// Returns the native string as given; no has_id check is made here.
		return (String)native_getid(cppHandle);
	}
	private native String native_getid(long local_cpp_handle);
	public AnimationData_AnimationVariant getvariant()
	{
		// Looks up the constant whose native value equals the returned int; the result is null
		// when none matches.
		return  AnimationData_AnimationVariant.getEnumFromOrdinal((int)native_getvariant(cppHandle));
	}
	private native int native_getvariant(long local_cpp_handle);
	/**
	 * Handle 0 gives null; any other handle is wrapped in a new DisplayAnimation that shares the
	 * native child.
	 */
	public DisplayAnimation getentry()
	{
		long var_cpp_handle = native_getentry(cppHandle);
		if(var_cpp_handle == 0L)
		{
			return null;
		}
		NXDatatype dt =  new NXDatatype(var_cpp_handle);
		DisplayAnimation ret = new DisplayAnimation(dt);
		return ret;
	}
	private native long native_getentry(long local_cpp_handle);
	public DisplayAnimation getexit()
	{
		long var_cpp_handle = native_getexit(cppHandle);
		if(var_cpp_handle == 0L)
		{
			return null;
		}
		NXDatatype dt =  new NXDatatype(var_cpp_handle);
		DisplayAnimation ret = new DisplayAnimation(dt);
		return ret;
	}
	private native long native_getexit(long local_cpp_handle);
	public StyleAnimation getemphasis()
	{
		long var_cpp_handle = native_getemphasis(cppHandle);
		if(var_cpp_handle == 0L)
		{
			return null;
		}
		NXDatatype dt =  new NXDatatype(var_cpp_handle);
		StyleAnimation ret = new StyleAnimation(dt);
		return ret;
	}
	private native long native_getemphasis(long local_cpp_handle);
	public AnimationTrigger gettrigger()
	{
		long var_cpp_handle = native_gettrigger(cppHandle);
		if(var_cpp_handle == 0L)
		{
			return null;
		}
		NXDatatype dt =  new NXDatatype(var_cpp_handle);
		AnimationTrigger ret = new AnimationTrigger(dt);
		return ret;
	}
	private native long native_gettrigger(long local_cpp_handle);
	public AnimationDetail getdetail()
	{
		long var_cpp_handle = native_getdetail(cppHandle);
		if(var_cpp_handle == 0L)
		{
			return null;
		}
		NXDatatype dt =  new NXDatatype(var_cpp_handle);
		AnimationDetail ret = new AnimationDetail(dt);
		return ret;
	}
	private native long native_getdetail(long local_cpp_handle);
	public String getparentId()
	{
		return (String)native_getparentId(cppHandle);
	}
	private native String native_getparentId(long local_cpp_handle);
	public PathAnimation getpath()
	{
		long var_cpp_handle = native_getpath(cppHandle);
		if(var_cpp_handle == 0L)
		{
			return null;
		}
		NXDatatype dt =  new NXDatatype(var_cpp_handle);
		PathAnimation ret = new PathAnimation(dt);
		return ret;
	}
	private native long native_getpath(long local_cpp_handle);
	public MediaAnimation getmedia()
	{
		long var_cpp_handle = native_getmedia(cppHandle);
		if(var_cpp_handle == 0L)
		{
			return null;
		}
		NXDatatype dt =  new NXDatatype(var_cpp_handle);
		MediaAnimation ret = new MediaAnimation(dt);
		return ret;
	}
	private native long native_getmedia(long local_cpp_handle);
	/**
	 * The Java string goes straight to the native setter; WrapJObjectToCpp calls this only for a
	 * non-null id.
	 */
	public void setid(String var)
	{
		native_setid(cppHandle ,  var);
	}
	private native void native_setid( long local_cpp_handle ,  String var);
	/**
	 * Sends the Java declaration position via ordinal(), not getOrdinal(); a null entry throws
	 * NullPointerException.
	 */
	public void setvariant(AnimationData_AnimationVariant entry)
	{
		native_setvariant(cppHandle , entry.ordinal());
	}
	private native void native_setvariant(long local_cpp_handle , int entry);
	/**
	 * A null entry sends handle 0, and a non-null entry sends its current handle, so a child built
	 * with the NXType constructor must be wrapped first.
	 */
	public void setentry(DisplayAnimation entry)
	{
		long langdata_cpp_handle = 0L;
		if(entry != null)
			langdata_cpp_handle = entry.getcppHandle();
		native_setentry(cppHandle , langdata_cpp_handle);
	}
	private native void native_setentry(long local_cpp_handle , long langdata_cpp_handle);
	public void setexit(DisplayAnimation entry)
	{
		long langdata_cpp_handle = 0L;
		if(entry != null)
			langdata_cpp_handle = entry.getcppHandle();
		native_setexit(cppHandle , langdata_cpp_handle);
	}
	private native void native_setexit(long local_cpp_handle , long langdata_cpp_handle);
	public void setemphasis(StyleAnimation entry)
	{
		long langdata_cpp_handle = 0L;
		if(entry != null)
			langdata_cpp_handle = entry.getcppHandle();
		native_setemphasis(cppHandle , langdata_cpp_handle);
	}
	private native void native_setemphasis(long local_cpp_handle , long langdata_cpp_handle);
	public void settrigger(AnimationTrigger entry)
	{
		long langdata_cpp_handle = 0L;
		if(entry != null)
			langdata_cpp_handle = entry.getcppHandle();
		native_settrigger(cppHandle , langdata_cpp_handle);
	}
	private native void native_settrigger(long local_cpp_handle , long langdata_cpp_handle);
	public void setdetail(AnimationDetail entry)
	{
		long langdata_cpp_handle = 0L;
		if(entry != null)
			langdata_cpp_handle = entry.getcppHandle();
		native_setdetail(cppHandle , langdata_cpp_handle);
	}
	private native void native_setdetail(long local_cpp_handle , long langdata_cpp_handle);
	public void setparentId(String var)
	{
		native_setparentId(cppHandle ,  var);
	}
	private native void native_setparentId( long local_cpp_handle ,  String var);
	public void setpath(PathAnimation entry)
	{
		long langdata_cpp_handle = 0L;
		if(entry != null)
			langdata_cpp_handle = entry.getcppHandle();
		native_setpath(cppHandle , langdata_cpp_handle);
	}
	private native void native_setpath(long local_cpp_handle , long langdata_cpp_handle);
	public void setmedia(MediaAnimation entry)
	{
		long langdata_cpp_handle = 0L;
		if(entry != null)
			langdata_cpp_handle = entry.getcppHandle();
		native_setmedia(cppHandle , langdata_cpp_handle);
	}
	private native void native_setmedia(long local_cpp_handle , long langdata_cpp_handle);
	/**
	 * Passes the source's handle, or 0 when entry is null, to the native copy.
	 */
	public void CopyFrom(AnimationData entry)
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
	public boolean has_id()
	{
	    return native_has_id(cppHandle);
	}
	private native boolean native_has_id( long local_cpp_handle );
	public boolean has_variant()
	{
	    return native_has_variant(cppHandle);
	}
	private native boolean native_has_variant( long local_cpp_handle );
	public boolean has_entry()
	{
	    return native_has_entry(cppHandle);
	}
	private native boolean native_has_entry( long local_cpp_handle );
	public boolean has_exit()
	{
	    return native_has_exit(cppHandle);
	}
	private native boolean native_has_exit( long local_cpp_handle );
	public boolean has_emphasis()
	{
	    return native_has_emphasis(cppHandle);
	}
	private native boolean native_has_emphasis( long local_cpp_handle );
	public boolean has_trigger()
	{
	    return native_has_trigger(cppHandle);
	}
	private native boolean native_has_trigger( long local_cpp_handle );
	public boolean has_detail()
	{
	    return native_has_detail(cppHandle);
	}
	private native boolean native_has_detail( long local_cpp_handle );
	public boolean has_parentid()
	{
	    return native_has_parentid(cppHandle);
	}
	private native boolean native_has_parentid( long local_cpp_handle );
	public boolean has_path()
	{
	    return native_has_path(cppHandle);
	}
	private native boolean native_has_path( long local_cpp_handle );
	public boolean has_media()
	{
	    return native_has_media(cppHandle);
	}
	private native boolean native_has_media( long local_cpp_handle );
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete( long local_cpp_handle);
	

	
	/**
	 * Starts from a newly initialised native object held in cppHandle. Strings and the variant are
	 * set when non-null. Each non-null child is wrapped before its setter, because the setter
	 * reads the child's handle, which is 0 until the wrap.
	 */
	public void WrapJObjectToCpp()
	{			
		 _nxtype = NXType.PTR;
		 this.cppHandle = this.init_AnimationData();
		
		if(this.id != null)
		{
			this.setid(this.id);
		}
		
		if(this.variant != null)
		{
			this.setvariant(this.variant);
		}
		
		if(this.entry != null)
		{
			this.entry.WrapJObjectToCpp();
			this.setentry(this.entry);
		}
		
		if(this.exit != null)
		{
			this.exit.WrapJObjectToCpp();
			this.setexit(this.exit);
		}
		
		if(this.emphasis != null)
		{
			this.emphasis.WrapJObjectToCpp();
			this.setemphasis(this.emphasis);
		}
		
		if(this.trigger != null)
		{
			this.trigger.WrapJObjectToCpp();
			this.settrigger(this.trigger);
		}
		
		if(this.detail != null)
		{
			this.detail.WrapJObjectToCpp();
			this.setdetail(this.detail);
		}
		
		if(this.parentId != null)
		{
			this.setparentId(this.parentId);
		}
		
		if(this.path != null)
		{
			this.path.WrapJObjectToCpp();
			this.setpath(this.path);
		}
		
		if(this.media != null)
		{
			this.media.WrapJObjectToCpp();
			this.setmedia(this.media);
		}
	}
	
	/**
	 * `id`, `variant` and `parentId` are read without presence checks, so absent values come back
	 * as whatever the native getters return. Each nested message is read only when its has_ check
	 * is true; otherwise the field keeps its previous Java value. For example, with only `entry`
	 * set natively, a prior `exit` object stays in place.
	 */
	public void NXPopulateCPPToJObject(boolean _bDeleteCPPHandle)
	{
		this.id = this.getid();
		this.variant = this.getvariant();
		if(this.has_entry())
		{
			this.entry = this.getentry();
			// Children are populated with false, so their handles are not passed to delete; only
			// this object's handle is deleted below.
			this.entry.NXPopulateCPPToJObject(false);
		}
		if(this.has_exit())
		{
			this.exit = this.getexit();
			this.exit.NXPopulateCPPToJObject(false);
		}
		if(this.has_emphasis())
		{
			this.emphasis = this.getemphasis();
			this.emphasis.NXPopulateCPPToJObject(false);
		}
		if(this.has_trigger())
		{
			this.trigger = this.gettrigger();
			this.trigger.NXPopulateCPPToJObject(false);
		}
		if(this.has_detail())
		{
			this.detail = this.getdetail();
			this.detail.NXPopulateCPPToJObject(false);
		}
		this.parentId = this.getparentId();
		if(this.has_path())
		{
			this.path = this.getpath();
			this.path.NXPopulateCPPToJObject(false);
		}
		if(this.has_media())
		{
			this.media = this.getmedia();
			this.media.NXPopulateCPPToJObject(false);
		}
		
		// The delete must come after all reads above, since each read uses cppHandle; the handle
		// is then set to 0.
		if(_bDeleteCPPHandle){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
	
 	

}
