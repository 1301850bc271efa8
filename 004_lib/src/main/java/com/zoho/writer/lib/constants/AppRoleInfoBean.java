package com.zoho.writer.lib.constants;

public class AppRoleInfoBean {
}
