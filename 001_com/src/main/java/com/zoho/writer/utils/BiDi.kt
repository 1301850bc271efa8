/*
 * Takes a list of integer type codes, rewrites a copy of it through a fixed series of passes,
 * gives each position a level, and can then produce a visual ordering for any index range. The
 * constructor copies the types and calls init. init picks the base level, fills levels with it,
 * and sets sos and eos from that level's parity. It then runs the weak, neutral and implicit
 * passes in that order, each reading the output of the one before. getLevels and getReordering
 * read the final levels together with the unchanged initialTypes.
 */
package com.zoho.writer.utils

import com.zoho.writer.ds.ZWArrayList
import kotlin.math.max
import kotlin.math.min

class BiDi(types: ZWArrayList<Int>, paraEmbeddingLevel: Int? = null) {
    /**
     * Used only to build a start value for the lowest odd level that no real level reaches.
     */
    private val MAX_DEPTH = 125

    /**
     * Keeps the caller's codes as they were passed in; getLevels checks them after types has been
     * rewritten.
     */
    var initialTypes: ZWArrayList<Int>
    var types: ZWArrayList<Int>
    var paraEmbeddingLevel: Int
    /**
     * sos and eos are set to 3 for an odd base level and to 0 for an even one, and they stand in
     * for the neighbour beyond either end of the list.
     */
    var sos: Int?
    var eos: Int?
    var length: Int
    var levels: ZWArrayList<Int>


    /**
     * Every field is assigned before init() runs, because the passes read length, types, sos and
     * eos.
     */
    init {
        this.initialTypes = types
        this.types = ZWArrayList<Int>()
        this.types.addAll(types)
        // A null level becomes -1, which tells init to compute the level itself.
        this.paraEmbeddingLevel = paraEmbeddingLevel ?: -1
        this.sos = null
        this.eos = null
        this.length = this.types.size
        this.levels = ZWArrayList<Int>()
        this.init()
    }

    /**
     * init calls this only when no level was given; the bounds are not used.
     */
    private fun findCurrentEmbeddingLevel(startIndex: Int, endIndex: Int): Int{
        // Embedding level detection is not done; level 0 is assumed
        return 0
    }

    private fun resolveWeakTypes(){
        // Pass 1: each 13 takes the last code before it that is not 13, or sos at the start, so a
        // whole run of 13s copies one value.
        var preceedingCharType: Int? = this.sos
        for(i in 0 until this.length){
            val type = this.types[i]
            if(type == 13 && preceedingCharType != null){
                this.types[i] = preceedingCharType
            } else {
                preceedingCharType = type
            }
        }

        for(i in 0 until this.length){
            // Pass 2: each 8 looks back to the nearest 0, 3 or 4 and becomes 11 only if that is a
            // 4. This has to run before pass 3 removes every 4.
            if (this.types[i] == 8){
                for(j in i-1 downTo  0){
                    val type = this.types[j]
                    if(type == 0 || type == 3 || type == 4){
                        if(type == 4){
                            this.types[i] = 11
                        }
                        break
                    }
                }
            }
        }

        for(i in 0 until this.length){
            if(this.types[i] == 4){
                this.types[i] = 3
            }
        }

        // Pass 4 runs only on interior positions, so the first and last entries are never changed
        // here. Example: 8 9 8 becomes 8 8 8, and 11 12 11 becomes 11 11 11.
        for(i in 1 until this.length - 1){
            val type = this.types[i]
            if(type == 9 || type == 12){
                val prevSeparatorType = this.types[i-1]
                val nextSeparatorType = this.types[i+1]
                if(prevSeparatorType == 8 && nextSeparatorType == 8){
                    this.types[i] = 8
                } else if(type == 12 && prevSeparatorType == 11 && nextSeparatorType == 11){
                    this.types[i] = 11
                }
            }
        }


        // Pass 5: a run of 10s becomes all 8 if the code just before it or just after it is 8.
        // Because sos and eos are never 8, at the ends of the list only the inner neighbour
        // counts.
        var itr = 0
        while (itr < this.length) {
            if(this.types[itr] == 10){
                val runStart = itr
                val weakTypeListEuropean = ZWArrayList<Int>()
                weakTypeListEuropean.addAll(arrayListOf(10))
                val runLimit = findRunLimit(runStart, this.length, weakTypeListEuropean)
                var type: Int?
                type = if(runStart == 0) this.sos else this.types[runStart-1]
                if(type != 8){
                    type = if(runLimit == this.length) this.eos else this.types[runLimit]
                }
                if(type == 8){
                    this.setTypes(runStart, runLimit, 8)
                }
                // The element at runLimit is not a 10, so the following itr++ may skip it.
                itr = runLimit
            }
            itr++
        }

        // Pass 6: any 9, 10 or 12 still left becomes 18, which the neutral pass then handles.
        for(i in 0 until this.length){
            val type = this.types[i]
            if(type == 9 || type ==10 || type == 12){
                this.types[i] = 18
            }
        }

        // Pass 7: an 8 becomes 0 when the nearest 0 or 3 before it is a 0, or when none exists and
        // sos is 0.
        for(i in 0 until this.length){
            if(this.types[i] == 8){
                var prevStrongType = this.sos
                for(j in i-1 downTo 0){
                    val type = this.types[j]
                    if(type == 0 || type == 3){
                        prevStrongType = type
                        break
                    }
                }
                if(prevStrongType == 0){
                    this.types[i] = 0
                }
            }
        }

    }

    /**
     * Returns the first index in [index, limit) whose type is not in validSet, or limit when every
     * element matches. Example: types 10 10 0 with index 0 and set {10} gives 2.
     */
    private fun findRunLimit(index: Int, limit: Int, validSet: ZWArrayList<Int>): Int{
        for(runLimit in index until limit){
            val type = this.types[runLimit]
            val size = validSet.size
            var continueFromWhile = false

            for(j in 0 until size){
                if(type == validSet[j]){
                    continueFromWhile = true
                    break
                }
            }
            if(!continueFromWhile){
                return runLimit
            }
        }

        return limit
    }

    private fun setTypes(index: Int, limit: Int, type: Int){
        for(i in index until limit){
            this.types[i] = type
        }
    }

    /**
     * Each run of 15 to 18 takes the type of its neighbours, with 8 and 11 counted as 3 and sos or
     * eos used past the ends. Example: 3 18 8 turns the 18 into 3. When the two sides differ, the
     * run takes 0 for base level 0 and 3 otherwise.
     */
    private fun resolveNeutralTypes(){
        var i = 0
        while (i < this.length){
            val type = this.types[i]
            if(type == 15 || type==16 || type==17 || type==18){
                val runStart = i
                val neutralValidSet = ZWArrayList<Int>()
                neutralValidSet.addAll(arrayListOf(15,16,17,18))
                val runLimit = findRunLimit(runStart, this.length, neutralValidSet)
                var leadingType: Int? = null
                var trailingType: Int? = null
                if(runStart == 0){
                    leadingType = this.sos
                } else {
                    leadingType = this.types[runStart-1]
                    if(leadingType == 11){
                        leadingType = 3
                    } else if(leadingType == 8){
                        leadingType = 3
                    }

                }
                if(runLimit == this.length){
                    trailingType = this.eos
                } else {
                    trailingType = this.types[runLimit]
                    if(trailingType == 11){
                        trailingType = 3
                    } else if(trailingType == 8){
                        trailingType = 3
                    }
                }

                var resolvedType = 0
                if(leadingType != null && leadingType == trailingType){
                    resolvedType = leadingType
                } else {
                    resolvedType = if(this.paraEmbeddingLevel == 0) 0 else 3
                }
                this.setTypes(runStart, runLimit, resolvedType)
                i = runLimit
            }
            i++
        }
    }

    /**
     * Example at an even base level of 0: types 0 3 8 get levels 0 1 2. At an odd level, codes 0,
     * 8 and 11 each go up by one.
     */
    private fun resolveImplicitLevels(){
        if(this.sos != null && sos!! % 2 == 0){
            for(i in 0 until this.length){
                val type = this.types[i]
                if(type == 3){
                    this.levels[i] += 1
                } else if(type == 8 || type == 11){
                    this.levels[i] += 2
                }
            }
        } else {
            for(i in 0 until this.length){
                val type = this.types[i]
                if(type == 0 || type == 8 || type == 11){
                    this.levels[i] += 1
                }
            }
        }
    }

    /**
     * Appends rather than sets, so the two indices only set how many entries are added; levels
     * must be empty for its size to match the types.
     */
    private fun setLevels(startIndex: Int, endIndex: Int, level: Int){
        for(i in startIndex until endIndex){
            this.levels.add(level)
        }
    }

    fun init(){
        if(this.paraEmbeddingLevel == -1){
            this.paraEmbeddingLevel = this.findCurrentEmbeddingLevel(0, this.length)
        }
        this.setLevels(0, this.types.size, this.paraEmbeddingLevel)
        this.sos = if(this.paraEmbeddingLevel % 2 == 1) 3 else 0
        this.eos = if(this.paraEmbeddingLevel % 2 == 1) 3 else 0

        this.resolveWeakTypes()
        this.resolveNeutralTypes()
        this.resolveImplicitLevels()
    }

    /**
     * A bounded call returns a copy in which codes 15 and 16, the 17s just before them, and any
     * 17s at the end of the range are set back to the base level. Without both bounds, the live
     * levels list itself is returned.
     */
    fun getLevels(start: Int?, end: Int?): ZWArrayList<Int>{
        if(start != null && end != null) {
            val result  = ZWArrayList<Int>()
            result.addAll(this.levels.subList(max(0,start), min(end,this.levels.size)))

            val size = result.size
            for (i in 0 until size){
                val type = this.initialTypes[start + i]
                if (type == 15 || type == 16){
                    result[i] = this.paraEmbeddingLevel
                    for(j in i-1 downTo  0){
                        if(this.initialTypes[start + j] == 17){
                            result[j] = this.paraEmbeddingLevel
                        }
                        else break
                    }
                }
            }


            for (j in end-1 downTo start) {
                val type = this.initialTypes[j]
                if(type == 17){
                    result[j-start] = this.paraEmbeddingLevel
                }
                else break
            }
            return result
        }

        return this.levels
    }

    /**
     * result[k] is the index of the item shown at visual position k. Example: levels 0 1 1 2 give
     * 0 3 2 1. At level 2 the single-item run stays put; at level 1 the run at indices 1 to 3 is
     * reversed.
     */
    fun getReordering(rangeStart: Int?, rangeEnd: Int?): ZWArrayList<Int>{
        val result = ZWArrayList<Int>()
        val _rangeStart = rangeStart ?: 0
        val _rangeEnd = rangeEnd ?: this.length
        val levels = this.getLevels(_rangeStart, _rangeEnd)

        for (k in 0 until _rangeEnd-_rangeStart) {
            result.add(k)
        }
        var highestLevel = 0
        var lowestOddLevel = MAX_DEPTH + 2
        for (k in 0 until _rangeEnd-_rangeStart) {
            val level = levels[k]
            if(level > highestLevel) highestLevel = level
            // If no level is odd, lowestOddLevel stays above highestLevel and the order is left
            // unchanged.
            if(level % 2 != 0 && level < lowestOddLevel) lowestOddLevel = level
        }

        // From the highest level down to the lowest odd one, every maximal run at or above the
        // current level is reversed.
        for(level in highestLevel downTo lowestOddLevel){
            var i = 0

            while (i < _rangeEnd-_rangeStart) {
                if(levels[i] >= level){
                    val start = i
                    var limit = i+1
                    while (limit < _rangeEnd-_rangeStart && levels[limit] >= level) {limit++}
                    var k = limit - 1
                    val last = k

                    // Reverse the run [start, limit)
                    for (j in start until last){
                        if (j >= k) break
                        val temp = result[j]
                        result[j] = result[k]
                        result[k] = temp
                        k--
                    }
                    i = limit
                }
                i++
            }
        }
        // Indices were built from zero and are shifted by the range start to give absolute
        // positions.
        for (k in 0 until _rangeEnd-_rangeStart){
            result[k] += _rangeStart
        }

        return result
    }

    fun getBaseLevel(): Int{
        return this.paraEmbeddingLevel
    }

    /**
     * After this call, length is 0, so getReordering with no bounds returns an empty list.
     */
    fun destroy(){
        this.types = ZWArrayList<Int>()
        this.paraEmbeddingLevel = -1
        this.sos = null
        this.eos = null
        this.length = 0
        this.levels = ZWArrayList<Int>()
    }


}
