package com.zoho.writer.conversion

// Types of state DocxToZdocConversion holds for strict (ISO) documents; it calls no member of them.
class ZWStrictBlockResult

class ConversionError

class Section
