/*
 * Bullet style marker type, encoded and decoded by ZWBulletSerializer.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable(with = ZWBulletSerializer::class)
interface BulletStyle
