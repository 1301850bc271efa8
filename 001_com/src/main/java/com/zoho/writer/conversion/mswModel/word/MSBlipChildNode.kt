/*
 * Empty marker interface; MSBlip serializes its one polymorphic child through this type.
 */
package com.zoho.writer.conversion.mswModel.word

interface MSBlipChildNode
