package com.zoho.writer.conversion.documentConversion.model.numbering

/**
 * Numbering model — abstract list descriptions and their instances.
 * Abstract defines level formats; instance points to an abstract and can
 * override individual levels per-instance.
 */
class DCNumbering {
    /**
     * These maps keep insertion order, so allAbstracts and allInstances list entries in the order
     * they were first added.
     */
    private val abstracts: MutableMap<String, DCAbstractList> = LinkedHashMap()
    private val instances: MutableMap<String, DCListInstance> = LinkedHashMap()

    fun addAbstract(a: DCAbstractList): DCNumbering {
        // A repeated id replaces the earlier entry but keeps that entry's original position.
        abstracts[a.id] = a
        return this
    }

    fun addInstance(i: DCListInstance): DCNumbering {
        instances[i.id] = i
        return this
    }

    fun abstract_(id: String): DCAbstractList? = abstracts[id]

    fun instance(id: String): DCListInstance? = instances[id]

    val allAbstracts: List<DCAbstractList>
        get() = abstracts.values.toList()

    val allInstances: List<DCListInstance>
        get() = instances.values.toList()
}
