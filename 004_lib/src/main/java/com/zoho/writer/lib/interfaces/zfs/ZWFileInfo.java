package com.zoho.writer.lib.interfaces.zfs;

public class ZWFileInfo {
}
