package com.zoho.writer.conversion.mswModel.word

// Marker type for nodes that can appear as children of a math element
sealed interface MSOMathChildNodes
