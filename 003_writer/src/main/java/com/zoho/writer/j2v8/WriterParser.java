/*
 * Owns one V8 runtime per pooled parser, preloaded with the bundled engine script. It records any
 * failure to lock that runtime, so the pool's validation reports the parser invalid until reset
 * clears the error.
 */
package com.zoho.writer.j2v8;

import com.eclipsesource.v8.NodeJS;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Object;
import com.zoho.writer.lib.constants.WriterConstants;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.logging.Logger;

public class WriterParser implements JSParser
{
	
	private Exception exception;
	private static final Logger LOGGER = Logger.getLogger(WriterParser.class.getName());
	private V8 runtime = V8.createV8Runtime();
	private NodeJS nodeJS;
	public V8Object parser;

	/**
	 * Runs the whole script file from the deployment context path in the new runtime; on a read or
	 * script error it releases the runtime and rethrows, so the pool's create call fails.
	 */
	WriterParser() throws IOException
	{
		String path = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator + "writer" + File.separator + "js" + File.separator + "writer_js_engine_min_all.js";
		try
		{
			String content = new String(Files.readAllBytes(Paths.get(path)));
			runtime.executeScript(content);
		}
		catch (IOException | RuntimeException e)
		{
			runtime.release();
			throw e;
		}
	}

	@Override
	public V8 getRuntime() throws Exception
	{
		try
		{
			// Binds the runtime to the calling thread; the lock is released through releaseRuntime
			// when the pool passivates this parser.
			runtime.getLocker().acquire();
		}
		catch (Exception e)
		{
			exception = e;
			LOGGER.warning("System ERROR while getting runtime in V8: "+e);
			throw e;
		}
		return runtime;
	}
	@Override
	public NodeJS getNodeJS() throws Exception
	{
	
		return nodeJS;
	}

	@Override
	public V8Object getParser() throws Exception
	{
		return parser;
	}

	@Override
	public boolean isValid()
	{
		return exception==null;
	}

	@Override
	public void reset()
	{
		exception = null;
	}

	@Override
	public void releaseRuntime() throws Exception
	{
		runtime.getLocker().release();
	}



}
