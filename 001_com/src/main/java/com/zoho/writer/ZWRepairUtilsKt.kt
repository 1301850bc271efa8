/*
 * Holds the korlibs Json parser in a reassignable property that ZWRepairUtils uses.
 */
@file:JvmName("ZWRepairUtilsKt")

package com.zoho.writer

import korlibs.io.serialization.json.Json

var KorLibsJson = Json
