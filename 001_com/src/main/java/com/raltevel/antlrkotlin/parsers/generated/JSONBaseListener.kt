package com.raltevel.antlrkotlin.parsers.generated

import org.antlr.v4.kotlinruntime.ParserRuleContext
import org.antlr.v4.kotlinruntime.tree.ErrorNode
import org.antlr.v4.kotlinruntime.tree.TerminalNode

/**
 * This class provides an empty implementation of [JSONListener], which can be
 * extended to create a listener which only needs to handle a subset of the available methods.
 */
public open class JSONBaseListener : JSONListener {
    /**
     * Every body is empty, so a subclass overrides only the callbacks it needs, and the rest leave
     * the walk unchanged.
     */
    override fun enterJson(ctx: JSONParser.JsonContext) {}
    override fun exitJson(ctx: JSONParser.JsonContext) {}
    override fun enterObj(ctx: JSONParser.ObjContext) {}
    override fun exitObj(ctx: JSONParser.ObjContext) {}
    override fun enterPair(ctx: JSONParser.PairContext) {}
    override fun exitPair(ctx: JSONParser.PairContext) {}
    override fun enterArr(ctx: JSONParser.ArrContext) {}
    override fun exitArr(ctx: JSONParser.ArrContext) {}
    override fun enterValue(ctx: JSONParser.ValueContext) {}
    override fun exitValue(ctx: JSONParser.ValueContext) {}

    /**
     * enterEveryRule runs before each rule-specific enter method and exitEveryRule after each exit
     * method, so together they see every rule node.
     */
    override fun enterEveryRule(ctx: ParserRuleContext) {}
    override fun exitEveryRule(ctx: ParserRuleContext) {}
    override fun visitTerminal(node: TerminalNode) {}
    override fun visitErrorNode(node: ErrorNode) {}
}
