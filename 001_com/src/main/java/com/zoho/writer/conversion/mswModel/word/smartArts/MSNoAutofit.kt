package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable

// Specifies that an object shall not autofit the text to fit within an object.
@Serializable
class MSNoAutofit
