package com.zoho.sas.container;

/**
 * Stand-in (written for 004_lib's calls only; helper e002 owns the fuller one): application settings
 * read from system properties.
 */
public class AppResources {
}
