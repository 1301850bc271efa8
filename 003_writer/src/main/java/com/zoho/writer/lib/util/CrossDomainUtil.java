/*
 * Checks whether a cross-origin request comes from the server's own domain or an accepted related
 * domain and, if so, adds CORS headers to the response. setAccessControlHeaders takes the Origin
 * header, falling back to Referer, and returns early without headers when isSameDomain finds the
 * same domain and port. Otherwise it requires isTrustedOrigin, which compares the domains that
 * getDomain returns for Host and origin. A rejected origin or a failed lookup reaches the caller
 * as a SecurityException.
 */
package com.zoho.writer.lib.util;

import com.google.common.net.InternetDomainName;
import com.zoho.writer.lib.interfaces.ZWApiFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CrossDomainUtil {
    private static final Logger LOGGER = Logger.getLogger(CrossDomainUtil.class.getName());
    /**
     * Passes the request's own Origin header on to getDomain as it is, even when that header is
     * null.
     */
    public static boolean isTrustedOrigin(HttpServletRequest req) {
        return isTrustedOrigin(req, req.getHeader("Origin"));
    }

    /**
     * Lookup failures and empty results on either side return false rather than throwing.
     */
    public static boolean isTrustedOrigin(HttpServletRequest req, String origin) {
        String originDomain = "";
        try {
            originDomain = ZWApiFactory.getInstance().getZWIamApi().getDomain(origin);
        } catch (Exception e) {
            LOGGER.info("Exception");
        }

        if(originDomain == null || originDomain.isEmpty()) {
            return false;
        }

        // With at least two dots, the first label is dropped unless what remains is a public suffix.
        // Example: "a.b.com" becomes "b.com", and Host domain "x.b.com" then matches as a subdomain;
        // "a.co.uk" stays whole.
        int idx = originDomain.indexOf('.');
        if(idx != -1 && originDomain.indexOf('.', idx + 1) != -1
                && !(InternetDomainName.isValid(originDomain.substring(idx + 1)) && InternetDomainName.from(originDomain.substring(idx + 1)).isPublicSuffix())) {
            originDomain = originDomain.substring(idx + 1);
        }

        String serverDomain = "";
        try {
            serverDomain = ZWApiFactory.getInstance().getZWIamApi().getDomain(req.getHeader("Host"));
        } catch (Exception e) {
            LOGGER.info("Exception");
        }

        if(serverDomain == null || serverDomain.isEmpty()) {
            return false;
        }

        // The leading dot prevents partial-label matches: with origin domain "b.com", a Host
        // domain "xb.com" fails while "x.b.com" passes. The Host may be a subdomain of the origin,
        // but not the reverse.
        return serverDomain.equals(originDomain) || serverDomain.endsWith("." + originDomain);
    }

    public static void setAccessControlHeaders(HttpServletRequest req, HttpServletResponse resp) {
        setAccessControlHeaders(req, resp, "Content-Type", "POST,OPTIONS,GET,PUT");
    }

    /**
     * Only POST, GET, PUT and OPTIONS are accepted; other methods, and requests with neither
     * Origin nor Referer, throw before any domain lookup.
     */
    public static void setAccessControlHeaders(HttpServletRequest req, HttpServletResponse resp, String allowHeaders, String allowMethods) {
        String origin = req.getHeader("Origin");
        String referer = req.getHeader("Referer");
        String serverHost = req.getHeader("Host");
        origin = origin == null ? referer : origin;
        String method = req.getMethod().toUpperCase();
        boolean isOPTIONS = method.equals("OPTIONS");

        if(!method.equals("POST") && !method.equals("GET") && !method.equals("PUT") && !isOPTIONS) {
            throw new SecurityException("Unsupported http method, Origin : " + origin + ", Referer : " + referer + ", Method : " + method);
        } else if(origin == null) {
            throw new SecurityException("Either `Origin` or `Referer` header is mandatory to process Cross Domain Request");
        } else {
            try {
                // A request from the same domain and port returns here without any headers being
                // added.
                if(isSameDomain(serverHost, origin)) {
                    return;
                }

                if(!isTrustedOrigin(req, origin)) {
                    ZWApiFactory.getInstance().getZWIamApi().getDomain(origin);
                    throw new SecurityException("Untrusted Origin is requesting the resource. Origin : " + origin);
                }
            } catch(SecurityException e) {
                throw e;
            } catch(Exception e) {
                LOGGER.log(Level.INFO, "setAccessControlHeaders ", e);
                throw new SecurityException("Unable to verify the Origin of the request. Origin : " + origin, e);
            }

            if(isOPTIONS) {
                resp.addHeader("Access-Control-Allow-Methods", allowMethods);
                resp.addHeader("Access-Control-Allow-Headers", allowHeaders);
                resp.addHeader("Access-Control-Allow-Credentials", "true");
            } else {
                resp.addHeader("Access-Control-Allow-Methods", allowMethods);
                resp.addHeader("Access-Control-Allow-Headers", allowHeaders);
                resp.addHeader("Access-Control-Allow-Credentials", "true");
            }

        }
    }

    public static boolean isSameDomain(String serverHost, String origin) throws Exception {
        String domain = ZWApiFactory.getInstance().getZWIamApi().getDomain(serverHost);
        boolean sameDomain = domain.equals(ZWApiFactory.getInstance().getZWIamApi().getDomain(origin));
        if(sameDomain) {
            int portIdx = serverHost.indexOf(domain + ":");
            int originPortIdx = origin.indexOf(domain + ":");
            String port;
            String originPort;
            if(portIdx != -1 && originPortIdx != -1) {
                int slashIdx = serverHost.indexOf(47, portIdx);
                port = serverHost.substring(portIdx + domain.length() + 1, slashIdx != -1?slashIdx:serverHost.length());
                int originSlashIdx = origin.indexOf(47, originPortIdx);
                originPort = origin.substring(originPortIdx + domain.length() + 1, originSlashIdx != -1?originSlashIdx:origin.length());
                sameDomain = port.equals(originPort);
            } else {
                sameDomain = portIdx == -1 && originPortIdx == -1;
            }
        }

        return sameDomain;
    }

    /**
     * Treats a request as a preflight purely by its OPTIONS method; the response argument is not
     * used.
     */
    public static boolean isPreflightedRequest(HttpServletRequest req, HttpServletResponse resp) {
        return req.getMethod().equals("OPTIONS");
    }
}
