/*
 * Holds one process-wide parser pool and calls named global JavaScript functions through it.
 * initializeV8Pool must run first: it sizes the pool from a Redis map, then calls initJSEngine.
 * executeJS borrows a parser, locks its runtime, calls the function and converts the result to a
 * JSONObject; the pool's passivation step releases the lock when the parser is returned.
 */
package com.zoho.writer.j2v8;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.pool2.impl.GenericObjectPool;
import org.apache.commons.pool2.impl.GenericObjectPoolConfig;
import org.json.JSONObject;

public class V8PoolUtil
{
	private static JSParserPool poolObj = null;
	private static java.util.logging.Logger logger = Logger.getLogger(V8PoolUtil.class.getSimpleName());

	public static void initializeV8Pool()
	{

		org.apache.commons.pool2.impl.GenericObjectPoolConfig config = new GenericObjectPoolConfig();
		Map<String, String> info = null;

		try
		{
			info = ZWRedisFactory.getInstance().getUtilityPool().getMap(RedisKeys.forV8Configuration());
			// If the Redis map has no entries, both limits become 9, and the catch block below
			// sets the same 9 if reading or parsing fails.
			if (info.isEmpty())
			{
				info.put("V8_MAX_IDLE", "9");
				info.put("V8_MAX_TOTAL", "9");
			}
			config.setMaxIdle(Integer.parseInt(info.get("V8_MAX_IDLE")));
			config.setMaxTotal(Integer.parseInt(info.get("V8_MAX_TOTAL")));
		}
		catch (Exception e)
		{
			logger.log(Level.WARNING, "Exception in getting v8 configuration from redis", e);
			config.setMaxIdle(9);
			config.setMaxTotal(9);

		}
		poolObj = new JSParserPool(new JSParserFactory(), config);
		try
		{
			// Both the document and params are empty, so initJSEngine is called with no arguments
			// on a single borrowed parser.
			executeJS("initJSEngine", null);
		}
		catch (Exception ex)
		{
			logger.log(Level.WARNING, "Exception in initialize the js", ex);
		}
	}

	public static GenericObjectPool<JSParser> getV8PoolObj()
	{
		return poolObj;
	}

	public static JSONObject executeJS(String methodName, String documentContent, Object ... params) throws Exception
	{
		JSONObject json = new JSONObject();
		GenericObjectPool<JSParser> pool = getV8PoolObj();
		JSParser jp = null;
		V8Array parameters = null;
		V8Object tokens = null;
		try
		{
			jp = pool.borrowObject();
			V8 runtime = jp.getRuntime();
			parameters = new V8Array(runtime);
			// A null document and any null params are dropped rather than passed, so later
			// arguments shift left: a null document with params ("a", null, "b") reaches the
			// function as ("a", "b").
			if (documentContent != null)
			{
				parameters.push(documentContent);
			}
			for (int i = 0; i < params.length; i++) //For handling nulls
			{
				if (params[i] != null)
				{
					parameters.push(params[i]);
				}
			}
			tokens = runtime.executeObjectFunction(methodName, parameters);
			json = convertJSONify(runtime, tokens);
		}
		catch (Exception e)
		{
			// Failures are logged and not rethrown, so the caller receives the empty JSONObject
			// created above.
			logger.log(Level.WARNING, "Exception while executing a method <" + methodName + "> with params " + params + " in V8", e);
		}
		finally
		{
			if (tokens != null)
			{
				tokens.release();
			}
			if (parameters != null)
			{
				parameters.release();
			}
			// always hand the parser back so a failed call does not drain the pool
			if (jp != null)
			{
				pool.returnObject(jp);
			}
		}
		return json;
	}

	private static JSONObject convertJSONify(V8 v8, V8Object v8Object)
	{
		// The result crosses back as text: the engine's own JSON.stringify serialises it and
		// org.json parses that string, and the finally block releases both V8 handles even if
		// parsing throws.
		V8Object json = v8.getObject("JSON");
		V8Array parameters = new V8Array(v8).push(v8Object);
		try
		{
			String result = json.executeStringFunction("stringify", parameters);
			return new JSONObject(result);
		}
		finally
		{
			parameters.release();
			json.release();
		}
	}

}
