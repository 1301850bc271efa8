package com.zoho.writer.lib.mailmerge;

public class MailMergeRequestMetaInfoBean {
}
