/*
 * Maps event names to callbacks and runs them when an event is triggered. A callback runs at once
 * on the caller's thread, or after its delay in a coroutine in the shared scope. propagateVia
 * forwards an event to another handler.
 */
package com.zoho.writer

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class EventHandler: BaseEventHandler {

    companion object {
        private val scope: CoroutineScope = CoroutineScope(Dispatchers.Unconfined + Job())
    }
    private val eventHandlers = hashMapOf<String, MutableSet<EventObject>>()
    override fun trigger(event: String, vararg args: Any?) {
        // Copying the set first lets callbacks call on or off during dispatch without changing the
        // set being iterated.
        val newEvents = linkedSetOf<EventObject>()
        newEvents.addAll(getEvents(event))
        newEvents.forEach {
            if (it.timeout != null) {
                // Delayed callbacks already launched still fire after off or resetEventHandler.
                scope.launch {
                    delay(it.timeout.toDuration(DurationUnit.MILLISECONDS))
                    it.event(args)
                }
            } else {
                it.event(args)
            }
        }
    }

    override fun on(event: String, onEvent: (Array<out Any?>) -> Unit, context: Any?, timeout: Long?) {
        val jobs = getEvents(event)
        // EventObject has no equals, so registering the same callback twice runs it twice.
        jobs.add(EventObject(onEvent, timeout))
        eventHandlers[event] = jobs
    }

    override fun off(event: String, onEvent: (Array<out Any?>) -> Unit) {
        // This removes only onEvent, leaving other handlers for the event registered.
        eventHandlers[event]?.removeAll { it.event == onEvent }
    }

    private fun getEvents(event: String): MutableSet<EventObject> {
        return eventHandlers[event] ?: mutableSetOf()
    }

    override fun resetEventHandler() {
        eventHandlers.clear()
    }

    override fun propagateVia(propagator: BaseEventHandler, event: String, vararg args: Any?) {
        propagator.trigger(event, *args)
    }

    override fun jsGetEvents(event: String): Array<EventObject> {
        return getEvents(event).toTypedArray()
    }
}
