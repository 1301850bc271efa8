package com.zoho.writer.ops.zwDocOp

/**
 * Composes, transforms and compacts op collections. Retain, delete and lock ops cover existing
 * characters (a lock is a retain that carries lock data); every other op (insert, style start/end)
 * adds to the output. Style starts and ends take no place in the text: a retain or delete of the
 * other collection passes over them.
 */
class ZWDocOpBuilder : ZWDocOpCollection() {
    companion object {
        private fun isInput(op: ZWDocOp) = op is ZWRetainDocOp || op is ZWDeleteDocOp || op is ZWLockDocOp

        // The characters an op stands for in the text it makes (a style start or end stands for none).
        private fun width(op: ZWDocOp) = if (op is ZWStyleDocOp) 0 else op.length()

        // Takes len characters off the head of the queue's first op (the whole op when it is shorter).
        private fun take(q: ArrayDeque<ZWDocOp>, len: Int): ZWDocOp {
            val op = q.first()
            if (op.length() <= len) return q.removeFirst()
            return op.cut(len)
        }

        private fun copy(ops: ZWDocOpCollection) = ArrayDeque<ZWDocOp>().apply { ops.docOps.forEach { add(it.clone()) } }

        /** The ops of [first] followed by those of [second], as one collection. */
        fun compose(first: ZWDocOpCollection, second: ZWDocOpCollection): ZWDocOpCollection {
            val a = copy(first)
            val b = copy(second)
            val out = ZWDocOpCollection()
            while (a.isNotEmpty() || b.isNotEmpty()) {
                val opA = a.firstOrNull()
                val opB = b.firstOrNull()
                when {
                    opA is ZWDeleteDocOp || opA is ZWStyleEndDocOp -> out.push(a.removeFirst())
                    opB != null && !isInput(opB) -> out.push(b.removeFirst())
                    opA is ZWStyleStartDocOp -> out.push(a.removeFirst())
                    opA == null -> out.push(b.removeFirst())
                    opB == null -> out.push(a.removeFirst())
                    else -> {
                        val len = minOf(opA.length(), opB.length())
                        val headA = take(a, len)
                        val headB = take(b, len)
                        when (headB) {
                            // A retain keeps what the first collection made there.
                            is ZWRetainDocOp -> out.push(headA)
                            // Deleting what the first collection inserted leaves nothing.
                            is ZWDeleteDocOp -> if (isInput(headA)) out.push(headB)
                            // A lock over an insert keeps the insert; over existing text it replaces the op there.
                            else -> out.push(if (isInput(headA)) headB else headA)
                        }
                    }
                }
            }
            return out
        }

        /**
         * Transforms two collections made on the same text. first of the pair applies after [second],
         * second of the pair after [first]; inserts of [first] go before those of [second].
         */
        fun xForm(first: ZWDocOpCollection, second: ZWDocOpCollection): Pair<ZWDocOpCollection, ZWDocOpCollection> {
            val a = copy(first)
            val b = copy(second)
            val outA = ZWDocOpCollection()
            val outB = ZWDocOpCollection()
            while (a.isNotEmpty() || b.isNotEmpty()) {
                val opA = a.firstOrNull()
                val opB = b.firstOrNull()
                when {
                    opA != null && !isInput(opA) -> {
                        outB.push(ZWRetainDocOp(width(opA)))
                        outA.push(a.removeFirst())
                    }
                    opB != null && !isInput(opB) -> {
                        outA.push(ZWRetainDocOp(width(opB)))
                        outB.push(b.removeFirst())
                    }
                    opA == null -> outB.push(b.removeFirst())
                    opB == null -> outA.push(a.removeFirst())
                    else -> {
                        val len = minOf(opA.length(), opB.length())
                        val headA = take(a, len)
                        val headB = take(b, len)
                        when {
                            headA is ZWDeleteDocOp && headB is ZWDeleteDocOp -> {}
                            headA is ZWDeleteDocOp -> outA.push(headA)
                            headB is ZWDeleteDocOp -> outB.push(headB)
                            else -> {
                                outA.push(headA)
                                outB.push(headB)
                            }
                        }
                    }
                }
            }
            return Pair(outA, outB)
        }

        private fun sameKind(x: ZWDocOp, y: ZWDocOp) = when {
            x is ZWRetainDocOp && y is ZWRetainDocOp -> true
            x is ZWInsertDocOp && y is ZWInsertDocOp -> x.insertStyles.isEmpty() && y.insertStyles.isEmpty()
            x is ZWDeleteDocOp && y is ZWDeleteDocOp -> true
            x is ZWLockDocOp && y is ZWLockDocOp -> x.lockData.data == y.lockData.data && x.lockData.redact == y.lockData.redact
            else -> false
        }

        /** Joins neighbouring ops of one kind and drops empty inserts and deletes; the other fields are kept. */
        fun concise(ops: ZWDocOpCollection): ZWDocOpCollection {
            val out = ops.clone()
            out.zuid = ops.zuid; out.isLock = ops.isLock; out.cursor = ops.cursor
            out.docOps.clear()
            for (op in ops.docOps) {
                if ((op is ZWInsertDocOp || op is ZWDeleteDocOp) && op.length() == 0) continue
                val last = out.docOps.lastOrNull()
                if (last != null && sameKind(last, op)) {
                    when (last) {
                        is ZWRetainDocOp -> last.retainCount += op.length()
                        is ZWInsertDocOp -> last.characters += (op as ZWInsertDocOp).characters
                        is ZWDeleteDocOp -> last.deleteCharacters += (op as ZWDeleteDocOp).deleteCharacters
                        is ZWLockDocOp -> last.lockData.range += op.length()
                        else -> {}
                    }
                } else out.push(op.clone())
            }
            return out
        }

        /** Turns unlock ops into retains, so only the locks still held remain. */
        fun cleanUpUnlockOp(ops: ZWDocOpCollection): ZWDocOpCollection {
            val out = ZWDocOpCollection()
            ops.docOps.forEach { out.push(if (it is ZWLockDocOp && it.isUnLock()) ZWRetainDocOp(it.length()) else it) }
            return concise(out)
        }
    }
}
