package com.zoho.writer

/**
 * Callbacks take Array<Any>, the same element type as trigger's vararg args. off takes a callback
 * of the same type that on registers.
 */
interface BaseEventHandler {
    /**
     * this method is used to provide the trigger method functionality of the base events
     *
     * @param event -  event is used for event name
     * @param args  -   The event arguments
     */
    fun trigger(event: String, vararg args: Any?)

    /**
     * This method is used to provide the on method functionality of the base events.
     *
     * @param event    -  event is used for event name
     * @param onEvent  -   The event callback
     * @param context  -  It is of  any type
     * @param timeout  -  The timeout is of  type Long
     */
    fun on(event: String, onEvent: (Array<out Any?>) -> Unit, context: Any? = null, timeout: Long? = null)

    /**
     * This method is used to provide the unRegister method functionality of the base events.
     *
     * @param event   -  event is used for event name
     * @param onEvent -   The event callback
     */
    fun off(event: String, onEvent: (Array<out Any?>) -> Unit)
    /**
     *
     *This method is used to handle the propagate method functionality of the base events
     *
     *@param propagator -  the handler used for propagation
     *@param event   - event is used for event name
     *@param args    - The event arguments
     *
     *
     */
    fun propagateVia(propagator: BaseEventHandler, event: String, vararg args: Any?)

    /**
     * This takes no event name, so it applies to the handler as a whole.
     */
    fun resetEventHandler()

    /**
     * Returns the EventObject entries held for a single event name.
     */
    fun jsGetEvents(event:String):Array<EventObject>

}
