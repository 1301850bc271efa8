package com.zoho.writer.docTree.styles.bodyFormat

import kotlin.text.Regex

// Matches every character that is not a digit, '^' or '.'.
val sizeRegex = Regex("[^0-9^.]")
