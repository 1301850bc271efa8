/*
 * Stores a mutable list as an ordered list of buckets, each holding a ZWArrayList and a start that
 * gives the list index of its first element. Indexed calls use findBucket to pick a bucket and
 * subtract its start to get a position inside it. Every size change then calls updateBucketStart
 * to shift the starts of all later buckets. Growth also goes through validateBucketSize, which
 * splits a bucket that is too large. Iterators, subList and containsAll work on a flat copy built
 * from all buckets.
 */
package com.zoho.writer.ds

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with =  ZWBucketArraySerializer::class)
class ZWBucketArray<T> : MutableList<T> {
    var DEFAULT_BUK_SIZE = 10000

    var BUCKET_SIZE_INITIAL = DEFAULT_BUK_SIZE
    /**
     * These take their values from DEFAULT_BUK_SIZE only when the object is built, so changing
     * DEFAULT_BUK_SIZE later does not change them; with the defaults, a bucket that reaches 20000
     * elements is split.
     */
    var BUCKET_SIZE_MAX = 2 * DEFAULT_BUK_SIZE

    /**
     * Buckets stay sorted by start, because addBucket inserts each new bucket by comparing starts.
     */
    var buckets = ZWArrayList<ZWBucketArrayList<T>>()

    override val size: Int
        get() {
            return buckets.sumOf { it.size }
        }

    override fun clear() {
        buckets.clear()
    }

    override fun get(index: Int): T {
        // With buckets starting at 0 (10000 elements) and 10000 (5 elements), get(10002) picks the
        // second bucket and reads its position 2.
        var bkt = findBucket(index)
        val relIdx = index - bkt.start
        return bkt.array[relIdx]
    }

    override fun isEmpty(): Boolean {
        if (buckets.size == 0) {
            return true
        }
        // Removals never drop emptied buckets, so the list can have buckets that are all empty.
        return buckets.all { it.isEmpty() }

    }

    override fun iterator(): MutableIterator<T> {
        // The iterator walks a fresh copy of all buckets. Removing through it also removes the
        // element from the buckets.
        var bktList = ArrayList<T>()
        buckets.forEach {
            bktList.addAll(it.array)
        }
        var iterator = bktList.iterator()
        return object : MutableIterator<T> {
            var idx = 0
            override fun hasNext(): Boolean = iterator.hasNext()
            override fun next(): T {
                val element = iterator.next()
                idx++
                return element
            }
            override fun remove() {
                iterator.remove()
                // After next(), idx is one past the element just returned, so --idx is that
                // element's list index; decrementing also keeps idx correct, because later
                // elements shift left.
                removeAt(--idx)
            }
        }
    }

    /**
     * Changes made through this iterator affect only the copy, not the buckets.
     */
    override fun listIterator(): MutableListIterator<T> {
        var bktList = ArrayList<T>()
        buckets.forEach {
            bktList.addAll(it.array)
        }
        var iterator = bktList.listIterator()
        return iterator

    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        var bktList = ArrayList<T>()
        buckets.forEach {
            bktList.addAll(it.array)
        }
        var iterator = bktList.listIterator(index)
        return iterator

    }

    override fun removeAt(index: Int): T {
        val bkt = findBucket(index)
        val removed = bkt.array.removeAt(index - bkt.start)
        // Only later buckets are shifted; the starts of the current and earlier buckets stay
        // valid.
        updateBucketStart(bkt, -1)
        return removed
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        // The returned view belongs to a new flat copy, so writes to it never reach the buckets.
        val arrayList = this.toZwArrayList()
        return arrayList.subList(fromIndex, toIndex)
    }

    override fun set(index: Int, element: T): T {
        val bkt = findBucket(index)
        val relIndex = index - bkt.start
        // Replacing an element keeps every size the same, so no start needs updating.
        return bkt.set(relIndex, element)
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        var modified = false
        buckets.forEach {
            val bktSizeBeforeRetain = it.size
            if (it.retainAll(elements)) {
                modified = true
            }
            val delLen = bktSizeBeforeRetain - it.size
            // Buckets are visited in order, so each later bucket is shifted by everything dropped
            // in the buckets before it.
            updateBucketStart(it, -delLen)
        }
        return modified
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        var modified = false
        val bktIterator = buckets.iterator()
        while(bktIterator.hasNext())
        {
            var bkt = bktIterator.next()
            val bktSizeBeforeRetain = bkt.size
            if(bkt.removeAll(elements)) {
                modified = true
                val delLen = bktSizeBeforeRetain - bkt.size
                updateBucketStart(bkt, -delLen)
            }
        }
        return modified
    }

    override fun remove(element: T): Boolean {
        var modified = false
        for (it in buckets) {
            // Only the first matching element is removed, so the loop stops at the first bucket
            // that held it.
            if (it.remove(element)) {

                updateBucketStart(it, -1)
                modified = true
                break
            }
        }
        return modified
    }

    override fun lastIndexOf(element: T): Int {
        var idx = -1

        for(i in buckets.size-1 downTo 0)
        {
            val bkt = buckets[i]
            val index = bkt.lastIndexOf(element)
            // -1 is both the starting value and the not-found result, so any other value means a
            // match; a hit at position 3 in a bucket starting at 10000 returns 10003.
            if(index != idx)
            {
                idx = index + bkt.start
                break
            }
        }
        return idx
    }

    override fun indexOf(element: T): Int {
        var idx = -1

        for (it in buckets) {
            var index = it.indexOf(element)
            if(index != idx)
            {
                idx = index + it.start
                break
            }
        }
        return idx
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        val arrayList = this.toZwArrayList()
        return arrayList.containsAll(elements)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        // All elements go into the last bucket, which is then split into chunks if it has grown
        // too large.
        val bkt = buckets.last()
        val modified  = bkt.addAll(elements)
        validateBucketSize(bkt)
        return modified
    }

    override fun add(element: T): Boolean {
        if (buckets.size == 0) addBucket(0, zwArrayListOf())
        val bkt = buckets.last()
        val modified  = bkt.add(element)
        validateBucketSize(bkt)
        return modified
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val bkt = findBucket(index)
        val relIndex = index - bkt.start
        var modified = bkt.addAll(relIndex, elements)

        // Later buckets move by the number of inserted elements.
        updateBucketStart(bkt, elements.size)

        validateBucketSize(bkt)
        return modified
    }

    override fun add(index: Int, element: T) {
        if (buckets.size == 0) addBucket(0, zwArrayListOf())
        // With index equal to size, findBucket gives the last bucket, and relIndex equals its
        // length, so the element is appended.
        val bkt = findBucket(index)
        val relIndex = index - bkt.start
        bkt.add(relIndex, element)

        updateBucketStart(bkt, 1)
        validateBucketSize(bkt)
    }

    override fun contains(element: T): Boolean {
        buckets.forEach {
            if (it.contains(element)) {
                return true
            }
        }
        return false
    }

    fun toZwArrayList(): ZWArrayList<T> {
        var zwArrayList = ZWArrayList<T>()
        buckets.forEach {
            zwArrayList.addAll(it.array)
        }
        return zwArrayList
    }

    private fun updateBucketStart(bkt: ZWBucketArrayList<T>, delta: Int){
        // The bucket is located with indexOf, which uses equality, and every bucket after it has
        // delta added to its start.
        var nextBktIndex = buckets.indexOf(bkt) + 1
        for(i in nextBktIndex ..< buckets.size)
        {
            val currentBkt = buckets[i]
            currentBkt.start += delta
        }
    }
    private fun addBucket(idx: Int, arr: ZWArrayList<T>) {
        var bkt = ZWBucketArrayList<T>()
        bkt.start = idx
        bkt.array = arr
        // The insert position is the count of buckets starting below idx; with starts 0 and 10000
        // and idx 10000, the new bucket goes at position 1.
        buckets.add(buckets.count { it.start < idx }, bkt)
    }

    // Returns the last bucket whose start is not past idx
    private fun findBucket(idx: Int): ZWBucketArrayList<T> {

        // If there are no buckets, this fresh bucket, which is not in the list, is returned.
        var bkt = ZWBucketArrayList<T>()
        buckets.forEach {
            if (it.start > idx) {
                if (bkt.start + bkt.array.size > idx) {
                    return bkt

                }
            }
            bkt = it
        }
        return bkt
    }

    // Splits a bucket that reached BUCKET_SIZE_MAX into chunks of DEFAULT_BUK_SIZE
    private fun validateBucketSize(bkt: ZWBucketArrayList<T>) {
        if (bkt.array.length >= BUCKET_SIZE_MAX) {
            // Twenty-five thousand elements become chunks of 10000, 10000 and 5000; the first
            // stays in bkt and the others are added at starts bkt.start+10000 and bkt.start+20000.
            // The total count is unchanged, so later starts need no shift.
            val chunkedArray = bkt.array.chunked(DEFAULT_BUK_SIZE)
            val firstArray = zwArrayListOf<T>()
            firstArray.addAll(chunkedArray[0])
            bkt.array = firstArray
            var startIdx = 0
            startIdx = bkt.start + firstArray.size
            for (it in chunkedArray.subList(1, chunkedArray.size)) {
                val arr = zwArrayListOf<T>()
                arr.addAll(it)
                addBucket(startIdx, arr)
                startIdx += it.size
            }
        }
    }
    fun init(arrayList: ZWArrayList<T>) : ZWBucketArray<T> {
        // Replaces all buckets; 25000 elements give buckets starting at 0, 10000 and 20000.
        buckets = zwArrayListOf()
        var startIdx = 0
        arrayList.chunked(BUCKET_SIZE_INITIAL).forEach {

            val arr = zwArrayListOf<T>()
            arr.addAll(it)
            addBucket(startIdx, arr)
            startIdx += it.size
        }
        return this
    }

    fun getFormats(): ZWArrayList<T>{
         return this.toZwArrayList()
    }



    fun push(element: T) : Boolean{
        return this.add(element)
    }

    fun put(index: Int, element: T) {
        this.add(index, element)
    }

    /**
     * Returns part of a flat copy, as subList does.
     */
    fun getBetweenIndex(startIdx: Int, endIdx: Int): List<T> {
        return this.subList(startIdx, endIdx)
    }


    /**
     * Deletes count elements starting at idx, which may span buckets. The first bucket loses its
     * tail, middle buckets are removed whole, and the last bucket loses its head. Later starts are
     * shifted after every deletion. delBktCount keeps buckets[i - delBktCount] pointing at the
     * right bucket after whole buckets are removed.
     */
    fun remove(idx: Int, count: Int = 1) {
        val startBkt = findBucket(idx)
        val endBkt = findBucket(idx + count)
        val startBktIdx = buckets.indexOf(startBkt)
        val endBktIdx = buckets.indexOf(endBkt)
        val endBktStart = endBkt.start
        val startIdx = idx - startBkt.start
        var endIdx = 0

        var delBktCount = 0

        for (i in startBktIdx..endBktIdx) {
            val bkt: ZWBucketArrayList<T> = buckets[i - delBktCount]
            if (bkt == startBkt) {
                // Stops at the bucket's last element; with size 10000, startIdx 9998 and count 4,
                // endIdx is 9999, so two elements are removed here.
                endIdx = if (count > bkt.size - startIdx) bkt.size - 1 else count + startIdx - 1
                for (i in startIdx..endIdx) {
                    // Removing at startIdx each time works because the following elements shift
                    // left into that slot.
                    bkt.removeAt(startIdx)
                    updateBucketStart(bkt, -1)
                }

            } else if (bkt == endBkt) {
                // Uses the start saved before the shifts; in the example above, with endBktStart
                // 10000, 9998 + 4 - 10000 = 2 leading elements are removed.
                endIdx = idx + count - endBktStart
                for (i in 0..<endIdx) {
                    bkt.removeAt(0)
                    updateBucketStart(bkt, -1)
                }

            } else {
                updateBucketStart(bkt, -bkt.size)
                buckets.remove(bkt)
                delBktCount++
            }
        }

    }

}
