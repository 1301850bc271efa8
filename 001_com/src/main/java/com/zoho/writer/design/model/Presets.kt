/*
 * Maps a serialized object of named design presets onto one typed Preset property per name, using
 * kotlinx.serialization. Each property binds to a human-readable key through its serial name, so
 * callers read presets as fields rather than looking them up by string.
 */
package com.zoho.writer.design.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All eighteen properties are required and have no defaults, so decoding fails if any key is
 * missing. Keys must match the serial names exactly, including spaces, hyphens and parentheses,
 * such as "Novel - For ePub (Serif)".
 */
@Serializable
class Presets(
    @SerialName(value = "Low-key")
    val lowKey: Preset,
    @SerialName(value = "High Spirits")
    val highSpirits: Preset,
    @SerialName(value = "Glasshouse")
    val Glasshouse: Preset,
    @SerialName(value = "Rich Text")
    val richText: Preset,
    @SerialName(value = "The Screenplay")
    val theScreenplay: Preset,
    @SerialName(value = "Earthy")
    val earthy: Preset,
    @SerialName(value = "Novel - For ePub")
    val novelForEPub: Preset,
    @SerialName(value = "Novel - For Publisher")
    val novelForPublisher: Preset,
    @SerialName(value = "Delightful")
    val delightful: Preset,
    @SerialName(value = "Fresh Thinking")
    val freshThinking: Preset,
    @SerialName(value = "School Newsletter")
    val schoolNewsletter: Preset,
    @SerialName(value = "Creative Energy")
    val creativeEnergy: Preset,
    @SerialName(value = "Big Classic")
    val bigClassic: Preset,
    @SerialName(value = "Insights Notes")
    val insightsNotes: Preset,
    @SerialName(value = "The Writer")
    val theWriter: Preset,
    @SerialName(value = "Tranquility")
    val tranquility: Preset,
    @SerialName(value = "Novel - For ePub (Serif)")
    val novelForEPubSerif: Preset,
    @SerialName(value = "The Blogger")
    val theBlogger: Preset
)
