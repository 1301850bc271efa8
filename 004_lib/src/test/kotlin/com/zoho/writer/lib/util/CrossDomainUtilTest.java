/*
 * Puts a proxy into ZWApiFactory's private zwIamApi field by reflection, whose getDomain returns
 * the host of its argument with scheme, port and path removed, then asks isTrustedOrigin about two
 * origins for a request whose Host header is writer.example.co.uk.
 */
package com.zoho.writer.lib.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.Test;

/** Which origins a server answers with credentialed cross-domain headers. */
class CrossDomainUtilTest {

	@Test
	void anotherSiteUnderTheSamePublicSuffixIsNotTrusted() throws Exception {
		// The IAM lookup stands in as the host name of an origin or Host header.
		ZWIAMApi iam = (ZWIAMApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ZWIAMApi.class },
				(proxy, method, args) -> "getDomain".equals(method.getName()) ? ((String) args[0]).replaceFirst("^[a-z]+://", "").replaceFirst("[:/].*$", "") : null);
		// Only getHeader("Host") answers; every other call returns null.
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletRequest.class },
				(proxy, method, args) -> "getHeader".equals(method.getName()) && "Host".equals(args[0]) ? "writer.example.co.uk" : null);
		Field field = ZWApiFactory.class.getDeclaredField("zwIamApi");
		field.setAccessible(true);
		// The field is set on the factory's single instance and cleared in finally, so later tests
		// never see this proxy.
		field.set(ZWApiFactory.getInstance(), iam);
		try {
			// docs.example.co.uk shares example.co.uk with the host and must be trusted;
			// shop.co.uk shares only co.uk and must not.
			assertTrue(CrossDomainUtil.isTrustedOrigin(request, "https://docs.example.co.uk"));
			assertFalse(CrossDomainUtil.isTrustedOrigin(request, "https://shop.co.uk"));
		} finally {
			field.set(ZWApiFactory.getInstance(), null);
		}
	}
}
