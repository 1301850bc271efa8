package com.zoho.writer.lib.util;

public class MailInfoBean {
}
