/*
 * Joins MMInfoRequired and MMInfoMappedValues into the one interface that MMInfoDate implements.
 */
package com.zoho.writer.docTree.styles

interface MMInfoGeneral : MMInfoRequired, MMInfoMappedValues
