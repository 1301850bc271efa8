package com.raltevel.antlrkotlin.parsers.generated

import org.antlr.v4.kotlinruntime.tree.AbstractParseTreeVisitor

/**
 * This class provides an empty implementation of [JSONVisitor],
 * which can be extended to create a visitor which only needs to handle a subset
 * of the available methods.
 *
 * @param T The return type of the visit operation. Use [Unit] for
 * operations with no return type.
 */
public abstract class JSONBaseVisitor<T> : AbstractParseTreeVisitor<T>(), JSONVisitor<T> {
    /**
     * visitChildren visits each child and by default returns the last child's result; an override
     * that skips it stops descent into that subtree.
     */
    override fun visitJson(ctx: JSONParser.JsonContext): T = visitChildren(ctx)
    override fun visitObj(ctx: JSONParser.ObjContext): T = visitChildren(ctx)
    override fun visitPair(ctx: JSONParser.PairContext): T = visitChildren(ctx)
    override fun visitArr(ctx: JSONParser.ArrContext): T = visitChildren(ctx)
    override fun visitValue(ctx: JSONParser.ValueContext): T = visitChildren(ctx)
}
