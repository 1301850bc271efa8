/*
 * Declares an empty marker interface that types can implement to be grouped together.
 */
package com.zoho.writer.network

interface ZWNetworkException
