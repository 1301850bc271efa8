package com.zoho.writer.lib.model;

public class DocumentMigration {
}
