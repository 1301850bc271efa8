/*
 * Holds slash-separated event names under a model prefix, covering init, style changes, content
 * insertion and deletion, masking, locks, body formatting, named ranges and teardown.
 */
package com.zoho.writer.constants

object MODEL {
    const val APPLYTO_COMPLETE = "model/applyToComplete"
    const val LIMIT_EXCEED_TRIGGER = "model/checklimitexceedtrigger"
    const val ERROR = "model/error"
    const val INIT_START = "model/initStart"
    const val INIT_END = "model/initEnd"
    const val STYLE_CHANGED = "model/styleChanged"
    const val CONTENT_ADDED = "model/contentAdded"
    const val CONTENT_DELETED = "model/contentDeleted"
    const val AFTER_CONTENT_INSERTION = "model/afterContentInsertion"
    const val AFTER_CONTENT_DELETION = "model/afterContentDeletion"
    const val CONTENT_UNMASKED = "model/contentUnMasked"
    const val LOCK_UPDATED = "model/lockUpdated"
    const val CONTENT_MASKED = "model/contentMasked"
    /**
     * Body events add a third path level under model/body, so a match on a two-level prefix alone
     * will not find them.
     */
    const val SET_BODY_FORMAT = "model/body/setFormat"
    const val UPDATE_BODY_STYLES = "model/body/updateStyles"
    const val APPLYTO_STYLE_APPLIED = "model/applyStyle"
    /**
     * This is the only entry that ends in a progress segment beneath processFormat.
     */
    const val PROCESS_FORMAT = "model/processFormat/progress"
    const val DESTROYED = "model/destroyed"
    /**
     * Some names do not match their strings, for example this one maps to model/styleInRange and
     * the next one to model/retainBackUp, so search by value when tracing an event.
     */
    const val APPLYTO_BEFORE_STYLE_CHANGED = "model/styleInRange"
    const val APPLYTO_AFTER_RETAIN_PROCESS = "model/retainBackUp"
    const val STYLE_BEFORE_CHANGE = "model/beforeStyleChange"
    const val BODY_STYLE_CHANGED = "model/bodyStyleChanged"
    /**
     * The before and after variants for insertion and deletion have different strings from
     * CONTENT_ADDED and CONTENT_DELETED, so each name is a separate event.
     */
    const val BEFORE_CONTENT_DELETION = "model/beforeContentDeletion"
    const val BEFORE_CONTENT_INSERTION = "model/beforeContentInsertion"
    const val NAMED_RANGE = "model/namedRange"
}
