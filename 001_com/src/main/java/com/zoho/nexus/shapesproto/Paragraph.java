/*
 * Java wrapper around a native paragraph message reached through the handle in cppHandle, holding
 * portions, style, animation data, comment ids, an id and reactions. Getters and setters pass the
 * handle to native methods, turning 0 into null on the way out and null into 0 on the way in. The
 * public fields form a detached Java copy: WrapJObjectToCpp builds a fresh native object from
 * them, and NXPopulateCPPToJObject fills them from the native object and then drops the handle.
 * Nested messages and arrays go through their own wrapper classes in both directions.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Reaction;
import com.zoho.nexus.commonproto.protobuf_array_Reaction;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class Paragraph extends Message
{
	/**
	 * Native address of the wrapped message; it becomes 0 once the object has been turned into a
	 * plain Java value.
	 */
	private long cppHandle;
	/**
	 * PTR while the object is backed by a native message, VALUE after NXPopulateCPPToJObject has
	 * copied it out.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Java-side copies of the message fields, read by WrapJObjectToCpp and written by
	 * NXPopulateCPPToJObject; the getters and setters do not touch them.
	 */
	public Portion[] portions;
	public ParaStyle style;
	public AnimationData animData;
	public AnimationData[] animationDatas;
	public String[] commentIds;
	public String id;
	public Reaction[] reactions;

	public Paragraph(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Creates no native object, so cppHandle stays 0 until WrapJObjectToCpp allocates one.
	 */
	public Paragraph(NXType type)
	{
		_nxtype = type;
	}

	public Paragraph()
	{
		cppHandle = init_Paragraph();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	/**
	 * Keeps the base class handle and this class's own copy equal, because getcppHandle reads only
	 * the local copy.
	 */
	@Override
	public void setcppHandle(long _cppHandle)
    {
       super.setcppHandle(_cppHandle);
       cppHandle = _cppHandle;
    }

	private native long init_Paragraph();

	public protobuf_array_Portion getportions()
	{
		// A 0 handle from native code means there is nothing to return and maps to null; any other
		// value is wrapped in an NXDatatype and then in the typed array class.
		long result = native_getportions(cppHandle);
		if(result == 0)
			return null;

		NXDatatype temp = new NXDatatype(result);
		return new protobuf_array_Portion(temp);
	}
	private native long native_getportions(long cppHandle);

	public ParaStyle getstyle()
	{
		long result = native_getstyle(cppHandle);
		if(result == 0)
			return null;

		NXDatatype temp = new NXDatatype(result);
		return new ParaStyle(temp);
	}
	private native long native_getstyle(long cppHandle);

	public AnimationData getanimData()
	{
		long result = native_getanimData(cppHandle);
		if(result == 0)
			return null;

		NXDatatype temp = new NXDatatype(result);
		return new AnimationData(temp);
	}
	private native long native_getanimData(long cppHandle);

	public protobuf_array_AnimationData getanimationDatas()
	{
		long result = native_getanimationDatas(cppHandle);
		if(result == 0)
			return null;

		NXDatatype temp = new NXDatatype(result);
		return new protobuf_array_AnimationData(temp);
	}
	private native long native_getanimationDatas(long cppHandle);

	public RepeatedField_string getcommentIds()
	{
		long result = native_getcommentIds(cppHandle);
		if(result == 0)
			return null;

		NXDatatype temp = new NXDatatype(result);
		return new RepeatedField_string(temp);
	}
	private native long native_getcommentIds(long cppHandle);

	public String getid()
	{
		return native_getid(cppHandle);
	}
	private native String native_getid(long cppHandle);

	public protobuf_array_Reaction getreactions()
	{
		long result = native_getreactions(cppHandle);
		if(result == 0)
			return null;

		NXDatatype temp = new NXDatatype(result);
		return new protobuf_array_Reaction(temp);
	}
	private native long native_getreactions(long cppHandle);

	/**
	 * A null argument is sent as handle 0, so the native side receives no object to set.
	 */
	public void setportions(protobuf_array_Portion arg2)
	{
		long temp2=0;
		if(arg2 != null)
			temp2 = arg2.getcppHandle();
		native_setportions(cppHandle, temp2);
	}
	private native void native_setportions(long cppHandle, long arg2);

	public void setstyle(ParaStyle arg2)
	{
		long temp2=0;
		if(arg2 != null)
			temp2 = arg2.getcppHandle();
		native_setstyle(cppHandle, temp2);
	}
	private native void native_setstyle(long cppHandle, long arg2);

	public void setanimData(AnimationData arg2)
	{
		long temp2=0;
		if(arg2 != null)
			temp2 = arg2.getcppHandle();
		native_setanimData(cppHandle, temp2);
	}
	private native void native_setanimData(long cppHandle, long arg2);

	public void setanimationDatas(protobuf_array_AnimationData arg2)
	{
		long temp2=0;
		if(arg2 != null)
			temp2 = arg2.getcppHandle();
		native_setanimationDatas(cppHandle, temp2);
	}
	private native void native_setanimationDatas(long cppHandle, long arg2);

	public void setcommentIds(RepeatedField_string arg2)
	{
		long temp2=0;
		if(arg2 != null)
			temp2 = arg2.getcppHandle();
		native_setcommentIds(cppHandle, temp2);
	}
	private native void native_setcommentIds(long cppHandle, long arg2);

	public void setid(String arg2)
	{
		native_setid(cppHandle, arg2);
	}
	private native void native_setid(long cppHandle, String arg2);

	public void setreactions(protobuf_array_Reaction arg2)
	{
		long temp2=0;
		if(arg2 != null)
			temp2 = arg2.getcppHandle();
		native_setreactions(cppHandle, temp2);
	}
	private native void native_setreactions(long cppHandle, long arg2);

	public void CopyFrom(Paragraph arg2)
	{
		long temp2=0;
		if(arg2 != null)
			temp2 = arg2.getcppHandle();
		native_CopyFrom(cppHandle, temp2);
	}
	private native void native_CopyFrom(long cppHandle, long arg2);


	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	/**
	 * Only the singular fields style, animData and id have presence checks; the repeated fields
	 * have none.
	 */
	public boolean has_style()
	{
		return native_has_style(cppHandle);
	}
	private native boolean native_has_style(long cppHandle);

	public boolean has_animdata()
	{
		return native_has_animdata(cppHandle);
	}
	private native boolean native_has_animdata(long cppHandle);

	public boolean has_id()
	{
		return native_has_id(cppHandle);
	}
	private native boolean native_has_id(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/* Creates a new native object and copies the set Java fields into it. */
		public void WrapJObjectToCpp()
		{
			// The native object is allocated first because every setter below passes cppHandle to
			// native code.
			_nxtype = NXType.PTR;
			cppHandle = init_Paragraph();
			if(portions!=null)
			{
				// Each Java array is converted into a temporary native array, and that array's
				// handle is what gets stored.
				protobuf_array_Portion temp = new protobuf_array_Portion();
				temp.nxJavaArrayToCPPObject(portions);
				setportions(temp);
			}
			if(style!=null)
			{
				// The nested style is wrapped first so that it has a native handle for setstyle to
				// read.
				style.WrapJObjectToCpp();
				setstyle(style);
			}
			if(animData!=null)
			{
				animData.WrapJObjectToCpp();
				setanimData(animData);
			}
			if(animationDatas!=null)
			{
				protobuf_array_AnimationData temp = new protobuf_array_AnimationData();
				temp.nxJavaArrayToCPPObject(animationDatas);
				setanimationDatas(temp);
			}
			if(commentIds!=null)
			{
				RepeatedField_string temp = new RepeatedField_string();
				temp.nxJavaArrayToCPPObject(commentIds);
				setcommentIds(temp);
			}
			if(id!=null)
			{
				setid(id);
			}
			if(reactions!=null)
			{
				protobuf_array_Reaction temp = new protobuf_array_Reaction();
				temp.nxJavaArrayToCPPObject(reactions);
				setreactions(temp);
			}
		}
		public void NXPopulateCPPToJObject(boolean islocallyAllocated)
		{
			// Repeated fields are read without a presence check, while style and animData are read
			// only when has_style or has_animdata reports them.
			portions = getportions().nxCPPObjectToJavaArray(false);
			if(has_style())
			{
				style = getstyle();
				// Passing false leaves the nested native object in place; only this object's own
				// native message is freed below.
				style.NXPopulateCPPToJObject(false);
			}
			if(has_animdata())
			{
				animData = getanimData();
				animData.NXPopulateCPPToJObject(false);
			}
			animationDatas = getanimationDatas().nxCPPObjectToJavaArray(false);
			commentIds = getcommentIds().nxCPPObjectToJavaArray(false);
			id = getid();
			reactions = getreactions().nxCPPObjectToJavaArray(false);
			// When the native message was allocated for this wrapper, it is freed once every field
			// has been copied out.
			if(islocallyAllocated==true)
			{
				delete();
			}
			// From here on the object is a plain Java value with handle 0, and WrapJObjectToCpp
			// must run before the native-backed methods are used again.
			_nxtype = NXType.VALUE;
			cppHandle = 0;
		}

}
