@file:JvmName("ZWRepairUtilsKt")

package com.zoho.writer.repair

import korlibs.io.serialization.json.Json

// korlibs JSON parser used to turn serialized styles into plain maps
var KorLibsJson: Json = Json
