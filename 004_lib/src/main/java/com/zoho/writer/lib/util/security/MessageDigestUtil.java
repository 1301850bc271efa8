package com.zoho.writer.lib.util.security;

public class MessageDigestUtil {
}
