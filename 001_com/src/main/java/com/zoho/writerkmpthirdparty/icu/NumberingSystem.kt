/*
 * Wraps a native numbering system, built from a locale or a name by companion factories that run
 * the native call inside CppInteropGuard.withErrorGuard with an error slot. Each string getter
 * receives a native string handle, wraps it in ManagedString, copies it out with toString, and
 * closes the wrapper right away. Every method ends with reachabilityBarrier so this object stays
 * alive across the native call.
 */
package com.zoho.writerkmpthirdparty.icu

import com.zoho.writerkmpthirdparty.icu.impl.Managed
import com.zoho.writerkmpthirdparty.icu.impl.reachabilityBarrier

/**
 * The finalizer pointer is fetched with a native call for every instance, unlike ManagedString,
 * which caches it in a holder object.
 */
class NumberingSystem(ptr: Long): Managed(ptr, _ngetfinalizerNumberingSystem()) {


    companion object{

        init {
            com.zoho.writerkmpthirdparty.icu.impl.Library.staticLoad()
        }

        fun createInstance(locale: String): NumberingSystem {
            val l = CppInteropGuard.withErrorGuard("Error creating numbering system") {
                    _nmakeNumberingSystem( toInterop(locale) ,it)
            }

            return NumberingSystem(l)
        }

        fun createInstanceByName(name:String): NumberingSystem {

            val l = CppInteropGuard.withErrorGuard("Error creating numbering system by name") { _nmakeNumberingSystembyName( toInterop(name),it) }

            return NumberingSystem(l)
        }

    }
    fun getName(): String {
        try{
            // Unlike getDescription, this native call gets no error guard.
            val ptr = _ngetnumsysname(_ptr)
            val string = ManagedString(ptr)
            try {
                return string.toString()
            } finally {
                // Closed in finally, so the wrapper is released even when toString throws.
                string.close()
            }
        } finally {
            reachabilityBarrier()
        }

    }

    fun isAlgorithmic(): Boolean {
        try{

            return _nisAlgorithmic(_ptr)
        } finally {
            reachabilityBarrier()
        }
    }

    fun getRadix(): Int {
        try{

            return _ngetRadix(_ptr)
        } finally {
            reachabilityBarrier()
        }
    }

    fun getDescription(): String {
        try{
            val ptr = CppInteropGuard.withErrorGuard("Error getting description of numbering system") { _ngetDescriptionnumsys( _ptr, it ) }
            val string = ManagedString(ptr)
            try {
                return string.toString()
            } finally {
                string.close()
            }
        }
        finally {
            reachabilityBarrier()
        }
    }
}
