/*
 * Mirrors a native message for an embedded item through JNI: it keeps the native address in
 * cppHandle, and every get, set, has and Clear call hands that address to a native method. An
 * instance runs in one of two modes. It is either backed by a native object (made by the
 * no-argument constructor or attached to an existing handle), or it is a plain value whose public
 * fields hold the data. WrapJObjectToCpp moves the public fields into a newly allocated native
 * object, wrapping nested messages first. NXPopulateCPPToJObject reads native data back into the
 * fields, optionally frees the native object, and detaches by zeroing the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.FileObject;
import com.zoho.nexus.commonproto.MediaObject;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class NonVisualProps_EmbedFile extends Message
{
	/**
	 * Native address of the backing object, passed to every native_* call; 0 means the instance
	 * was built by the NXType constructor or has been detached by NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * Mode tag: PTR while the instance is backed by native memory, VALUE once
	 * NXPopulateCPPToJObject has copied the data into the public fields.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * The public fields are the Java-side copy of the message: WrapJObjectToCpp reads them and
	 * NXPopulateCPPToJObject writes them, while the getters and setters ignore them and go to
	 * native memory directly.
	 */
	public NonVisualProps_EmbedFile_EmbedType type;
	public String code;
	public NonVisualProps_EmbedFile_EmbeddedSite site;
	public NonVisualProps_EmbedFile_TwitterData twitter;
	/**
	 * Plain array form of the repeated string field, converted to and from RepeatedField_string
	 * only inside the two transfer methods.
	 */
	public String[] searchKeys;
	public NonVisualProps_EmbedFile_EmbedObject embedObject;
	public MediaObject mediaObject;
	public StreamObject streamObject;
	public FileObject fileObject;
	public NonVisualProps_EmbedFile_DrawIOData drawIOData;
	public NonVisualProps_EmbedFile_MermaidData mermaidData;

	/**
	 * Attaches to an existing native object whose address is carried by l_handle, the way the
	 * message getters build their results; nothing is allocated here.
	 */
	public NonVisualProps_EmbedFile(NXDatatype l_handle)
	{
		this.cppHandle = l_handle.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	/**
	 * Builds an instance with no native memory, so cppHandle stays 0; fill the public fields and
	 * call WrapJObjectToCpp before using any getter or setter.
	 */
	public NonVisualProps_EmbedFile(NXType _nxtype)
	{
		this._nxtype=_nxtype;
	}

	/**
	 * Allocates a new native object and records its address both here and in Message.
	 */
	public NonVisualProps_EmbedFile()
	{
		this.cppHandle = init_NonVisualProps_EmbedFile();
		super.setcppHandle(this.cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	/**
	 * Keeps the base class's copy and this class's copy of the handle in step; setting only one
	 * would leave Message and the native_* calls here naming different objects.
	 */
	@Override
	public void setcppHandle(long l_handle)
	{
		super.setcppHandle(l_handle);
		this.cppHandle = l_handle;
	}

	
	private native long init_NonVisualProps_EmbedFile();
	/**
	 * Native code returns an int, and getEnumFromOrdinal maps it to the constant holding that
	 * native value.
	 */
	public NonVisualProps_EmbedFile_EmbedType gettype()
	{
		int l_rs = native_gettype(this.cppHandle);
		NonVisualProps_EmbedFile_EmbedType ret = NonVisualProps_EmbedFile_EmbedType.getEnumFromOrdinal(l_rs);

		return ret;
	}
	private native int native_gettype(long cppHandle);
	
	public String getcode()
	{
		String ret = native_getcode(this.cppHandle);

		return ret;
	}
	private native String native_getcode(long cppHandle);
	
	public NonVisualProps_EmbedFile_EmbeddedSite getsite()
	{
		int l_rs = native_getsite(this.cppHandle);
		NonVisualProps_EmbedFile_EmbeddedSite ret = NonVisualProps_EmbedFile_EmbeddedSite.getEnumFromOrdinal(l_rs);

		return ret;
	}
	private native int native_getsite(long cppHandle);
	
	/**
	 * Every message-typed getter follows this pattern: a 0 handle from native code means there is
	 * no object and yields null; any other handle is wrapped in a new Java object over that same
	 * address.
	 */
	public NonVisualProps_EmbedFile_TwitterData gettwitter()
	{
		long l_handle = native_gettwitter(this.cppHandle);
		if(l_handle == 0)
		{
			return null;
		}
		NXDatatype l_dt = new NXDatatype(l_handle);
		NonVisualProps_EmbedFile_TwitterData ret = new NonVisualProps_EmbedFile_TwitterData(l_dt);

		return ret;
	}
	private native long native_gettwitter(long cppHandle);
	
	/**
	 * Returns the repeated string field as a native-backed list, not a String[];
	 * NXPopulateCPPToJObject turns it into an array with nxCPPObjectToJavaArray.
	 */
	public RepeatedField_string getsearchKeys()
	{
		long l_handle = native_getsearchKeys(this.cppHandle);
		if(l_handle == 0)
		{
			return null;
		}
		NXDatatype l_dt = new NXDatatype(l_handle);
		RepeatedField_string ret = new RepeatedField_string(l_dt);

		return ret;
	}
	private native long native_getsearchKeys(long cppHandle);
	
	public NonVisualProps_EmbedFile_EmbedObject getembedObject()
	{
		long l_handle = native_getembedObject(this.cppHandle);
		if(l_handle == 0)
		{
			return null;
		}
		NXDatatype l_dt = new NXDatatype(l_handle);
		NonVisualProps_EmbedFile_EmbedObject ret = new NonVisualProps_EmbedFile_EmbedObject(l_dt);

		return ret;
	}
	private native long native_getembedObject(long cppHandle);
	
	public MediaObject getmediaObject()
	{
		long l_handle = native_getmediaObject(this.cppHandle);
		if(l_handle == 0)
		{
			return null;
		}
		NXDatatype l_dt = new NXDatatype(l_handle);
		MediaObject ret = new MediaObject(l_dt);

		return ret;
	}
	private native long native_getmediaObject(long cppHandle);
	
	public StreamObject getstreamObject()
	{
		long l_handle = native_getstreamObject(this.cppHandle);
		if(l_handle == 0)
		{
			return null;
		}
		NXDatatype l_dt = new NXDatatype(l_handle);
		StreamObject ret = new StreamObject(l_dt);

		return ret;
	}
	private native long native_getstreamObject(long cppHandle);
	
	public FileObject getfileObject()
	{
		long l_handle = native_getfileObject(this.cppHandle);
		if(l_handle == 0)
		{
			return null;
		}
		NXDatatype l_dt = new NXDatatype(l_handle);
		FileObject ret = new FileObject(l_dt);

		return ret;
	}
	private native long native_getfileObject(long cppHandle);
	
	public NonVisualProps_EmbedFile_DrawIOData getdrawIOData()
	{
		long l_handle = native_getdrawIOData(this.cppHandle);
		if(l_handle == 0)
		{
			return null;
		}
		NXDatatype l_dt = new NXDatatype(l_handle);
		NonVisualProps_EmbedFile_DrawIOData ret = new NonVisualProps_EmbedFile_DrawIOData(l_dt);

		return ret;
	}
	private native long native_getdrawIOData(long cppHandle);
	
	public NonVisualProps_EmbedFile_MermaidData getmermaidData()
	{
		long l_handle = native_getmermaidData(this.cppHandle);
		if(l_handle == 0)
		{
			return null;
		}
		NXDatatype l_dt = new NXDatatype(l_handle);
		NonVisualProps_EmbedFile_MermaidData ret = new NonVisualProps_EmbedFile_MermaidData(l_dt);

		return ret;
	}
	private native long native_getmermaidData(long cppHandle);
	
	/**
	 * _type must not be null, or getOrdinal() throws NullPointerException.
	 */
	public void settype(NonVisualProps_EmbedFile_EmbedType _type)
	{
		native_settype(this.cppHandle, _type.getOrdinal());
	}
	private native void native_settype(long cppHandle, int _type);
	public void setcode(String _code)
	{
		native_setcode(this.cppHandle, _code);
	}
	private native void native_setcode(long cppHandle, String _code);
	/**
	 * Like settype, a null _site throws NullPointerException from getOrdinal() before native code
	 * is reached.
	 */
	public void setsite(NonVisualProps_EmbedFile_EmbeddedSite _site)
	{
		native_setsite(this.cppHandle, _site.getOrdinal());
	}
	private native void native_setsite(long cppHandle, int _site);
	/**
	 * Every message-typed setter follows this pattern: a null argument goes to native code as
	 * handle 0, otherwise the argument's own handle is sent, so the argument must already be
	 * native-backed (see WrapJObjectToCpp).
	 */
	public void settwitter(NonVisualProps_EmbedFile_TwitterData _twitter)
	{
		long l_handle=0;
		if(_twitter != null)
		{
			l_handle=_twitter.getcppHandle();
		}
		native_settwitter(this.cppHandle, l_handle);
	}
	private native void native_settwitter(long cppHandle, long _twitter);
	public void setsearchKeys(RepeatedField_string _searchKeys)
	{
		long l_handle=0;
		if(_searchKeys != null)
		{
			l_handle=_searchKeys.getcppHandle();
		}
		native_setsearchKeys(this.cppHandle, l_handle);
	}
	private native void native_setsearchKeys(long cppHandle, long _searchKeys);
	public void setembedObject(NonVisualProps_EmbedFile_EmbedObject _embedObject)
	{
		long l_handle=0;
		if(_embedObject != null)
		{
			l_handle=_embedObject.getcppHandle();
		}
		native_setembedObject(this.cppHandle, l_handle);
	}
	private native void native_setembedObject(long cppHandle, long _embedObject);
	public void setmediaObject(MediaObject _mediaObject)
	{
		long l_handle=0;
		if(_mediaObject != null)
		{
			l_handle=_mediaObject.getcppHandle();
		}
		native_setmediaObject(this.cppHandle, l_handle);
	}
	private native void native_setmediaObject(long cppHandle, long _mediaObject);
	public void setstreamObject(StreamObject _streamObject)
	{
		long l_handle=0;
		if(_streamObject != null)
		{
			l_handle=_streamObject.getcppHandle();
		}
		native_setstreamObject(this.cppHandle, l_handle);
	}
	private native void native_setstreamObject(long cppHandle, long _streamObject);
	public void setfileObject(FileObject _fileObject)
	{
		long l_handle=0;
		if(_fileObject != null)
		{
			l_handle=_fileObject.getcppHandle();
		}
		native_setfileObject(this.cppHandle, l_handle);
	}
	private native void native_setfileObject(long cppHandle, long _fileObject);
	public void setdrawIOData(NonVisualProps_EmbedFile_DrawIOData _drawIOData)
	{
		long l_handle=0;
		if(_drawIOData != null)
		{
			l_handle=_drawIOData.getcppHandle();
		}
		native_setdrawIOData(this.cppHandle, l_handle);
	}
	private native void native_setdrawIOData(long cppHandle, long _drawIOData);
	public void setmermaidData(NonVisualProps_EmbedFile_MermaidData _mermaidData)
	{
		long l_handle=0;
		if(_mermaidData != null)
		{
			l_handle=_mermaidData.getcppHandle();
		}
		native_setmermaidData(this.cppHandle, l_handle);
	}
	private native void native_setmermaidData(long cppHandle, long _mermaidData);
	/**
	 * The copy happens on the native side between the two handles; a null source is passed as 0.
	 */
	public void CopyFrom(NonVisualProps_EmbedFile from)
	{
		long l_handle=0;
		if(from != null)
		{
			l_handle=from.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, l_handle);
	}
	private native void native_CopyFrom(long cppHandle, long from);
	/**
	 * Acts on the native object only; the public Java fields keep whatever they held.
	 */
	public void Clear()
	{
		native_Clear(this.cppHandle);
	}
	private native void native_Clear(long cppHandle);
	/**
	 * The has_ results decide which nested messages NXPopulateCPPToJObject reads back; type, code
	 * and site are read whatever these report.
	 */
	public boolean has_type()
	{
		boolean ret = native_has_type(this.cppHandle);

		return ret;
	}
	private native boolean native_has_type(long cppHandle);
	public boolean has_code()
	{
		boolean ret = native_has_code(this.cppHandle);

		return ret;
	}
	private native boolean native_has_code(long cppHandle);
	public boolean has_site()
	{
		boolean ret = native_has_site(this.cppHandle);

		return ret;
	}
	private native boolean native_has_site(long cppHandle);
	public boolean has_twitter()
	{
		boolean ret = native_has_twitter(this.cppHandle);

		return ret;
	}
	private native boolean native_has_twitter(long cppHandle);
	public boolean has_embedobject()
	{
		boolean ret = native_has_embedobject(this.cppHandle);

		return ret;
	}
	private native boolean native_has_embedobject(long cppHandle);
	public boolean has_mediaobject()
	{
		boolean ret = native_has_mediaobject(this.cppHandle);

		return ret;
	}
	private native boolean native_has_mediaobject(long cppHandle);
	public boolean has_streamobject()
	{
		boolean ret = native_has_streamobject(this.cppHandle);

		return ret;
	}
	private native boolean native_has_streamobject(long cppHandle);
	public boolean has_fileobject()
	{
		boolean ret = native_has_fileobject(this.cppHandle);

		return ret;
	}
	private native boolean native_has_fileobject(long cppHandle);
	public boolean has_drawiodata()
	{
		boolean ret = native_has_drawiodata(this.cppHandle);

		return ret;
	}
	private native boolean native_has_drawiodata(long cppHandle);
	public boolean has_mermaiddata()
	{
		boolean ret = native_has_mermaiddata(this.cppHandle);

		return ret;
	}
	private native boolean native_has_mermaiddata(long cppHandle);
	/**
	 * Frees the native object at cppHandle but leaves cppHandle unchanged; NXPopulateCPPToJObject
	 * zeroes it right after calling this.
	 */
	@Override
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	
	/**
	 * Allocates a new native object, switches to PTR mode and writes each non-null public field
	 * into it; a null field is simply not written.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		this.cppHandle=init_NonVisualProps_EmbedFile();
		if(this.type != null )
			this.settype(this.type);

		if(this.code != null )
			this.setcode(this.code);

		if(this.site != null )
			this.setsite(this.site);

		// The nested message is wrapped first because settwitter reads its handle, which stays 0
		// until WrapJObjectToCpp allocates one; the blocks below follow the same order.
		if(this.twitter != null )
		{
			this.twitter.WrapJObjectToCpp();
			this.settwitter(this.twitter);
		}
		// The String[] is copied into a new native string list, and that list's handle is then
		// stored in the message.
		if(this.searchKeys!= null )
		{
			RepeatedField_string l_vec = new RepeatedField_string();
			l_vec.nxJavaArrayToCPPObject(this.searchKeys);
			this.setsearchKeys(l_vec);
		}
		if(this.embedObject != null )
		{
			this.embedObject.WrapJObjectToCpp();
			this.setembedObject(this.embedObject);
		}
		if(this.mediaObject != null )
		{
			this.mediaObject.WrapJObjectToCpp();
			this.setmediaObject(this.mediaObject);
		}
		if(this.streamObject != null )
		{
			this.streamObject.WrapJObjectToCpp();
			this.setstreamObject(this.streamObject);
		}
		if(this.fileObject != null )
		{
			this.fileObject.WrapJObjectToCpp();
			this.setfileObject(this.fileObject);
		}
		if(this.drawIOData != null )
		{
			this.drawIOData.WrapJObjectToCpp();
			this.setdrawIOData(this.drawIOData);
		}
		if(this.mermaidData != null )
		{
			this.mermaidData.WrapJObjectToCpp();
			this.setmermaidData(this.mermaidData);
		}

	}
	/**
	 * Reverses WrapJObjectToCpp: reads native data into the public fields and then detaches; pass
	 * true to also free the native object.
	 */
	public void NXPopulateCPPToJObject(boolean isAwareOfType)
	{
		this.type = this.gettype();
		this.code = this.getcode();
		this.site = this.getsite();
		// A nested message is read only when its has_ check is true. It is populated with false so
		// that it does not delete its own native object. A field whose check is false keeps its
		// previous Java value.
		if(this.has_twitter())
		{
			this.twitter = this.gettwitter();
			this.twitter.NXPopulateCPPToJObject(false);
		}
		// Converts the native string list into a Java String[].
		this.searchKeys = this.getsearchKeys().nxCPPObjectToJavaArray(false);

		if(this.has_embedobject())
		{
			this.embedObject = this.getembedObject();
			this.embedObject.NXPopulateCPPToJObject(false);
		}
		if(this.has_mediaobject())
		{
			this.mediaObject = this.getmediaObject();
			this.mediaObject.NXPopulateCPPToJObject(false);
		}
		if(this.has_streamobject())
		{
			this.streamObject = this.getstreamObject();
			this.streamObject.NXPopulateCPPToJObject(false);
		}
		if(this.has_fileobject())
		{
			this.fileObject = this.getfileObject();
			this.fileObject.NXPopulateCPPToJObject(false);
		}
		if(this.has_drawiodata())
		{
			this.drawIOData = this.getdrawIOData();
			this.drawIOData.NXPopulateCPPToJObject(false);
		}
		if(this.has_mermaiddata())
		{
			this.mermaidData = this.getmermaidData();
			this.mermaidData.NXPopulateCPPToJObject(false);
		}

		// delete must run before cppHandle is zeroed below, because it frees the object at that
		// address.
		if(isAwareOfType)
		{
			this.delete();
		}
		// From here on the instance is a plain value with cppHandle 0, so any native-backed getter
		// or setter would pass 0.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
