package com.zoho.writer.canvas

/**
 * Wraps an action that runs with an optional accessibility context
 */
class Middleware(
    val action: (Any?, Array<out Any>) -> Unit = { _, _ -> },
    val context: AccessibilityManager? = null
) {

    /**
     * Executes the middleware action with its context and the provided values
     */
    fun execute(vararg values: Any) {
        // Values go to the action as a single array, not spread, with the context first and null
        // when none is set.
        action(context, values)
    }

    companion object {
        /**
         * Creates an empty Middleware that does nothing
         */
        fun createEmpty(): Middleware {
            // The default action ignores its arguments, so execute does nothing.
            return Middleware()
        }
    }
}
