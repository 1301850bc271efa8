/*
 * Declares the callbacks for walking a CParser parse tree: one enter and one exit method for each
 * parser rule context, from expressions through declarations and statements to whole translation
 * units. An ANTLR ParseTreeWalker drives the calls. It invokes a rule's enter method before
 * descending into that node's children and its exit method after all of them, so the calls for
 * nested rules always fall between the enter and exit of their parent. None of these methods has a
 * body, so any implementing class must override every one of them, along with the hooks inherited
 * from ParseTreeListener.
 */
package com.raltevel.antlrkotlin.parsers.generated

import org.antlr.v4.kotlinruntime.tree.ParseTreeListener

/**
 * Extending ParseTreeListener lets an instance be handed straight to ParseTreeWalker.walk together
 * with a root context. Besides the rule-specific methods below, the walker calls the inherited
 * enterEveryRule just before and exitEveryRule just after them, and visitTerminal for each token
 * leaf.
 */
interface CListener : ParseTreeListener {
    /**
     * The ctx argument is the node just reached. On enter, none of its children has been visited
     * yet in this walk; on exit, its whole subtree has been. So values built from children can
     * only be combined in the exit method.
     */
    fun enterPrimaryExpression(ctx: CParser.PrimaryExpressionContext)

    /**
     * Paired with enterPrimaryExpression for the same ctx instance. Each enter the walker makes is
     * matched by one exit for that node, in last-in first-out order relative to other nodes, which
     * is what lets a stack pushed on enter and popped on exit stay balanced.
     */
    fun exitPrimaryExpression(ctx: CParser.PrimaryExpressionContext)

    fun enterGenericSelection(ctx: CParser.GenericSelectionContext)

    /**
     * If any callback throws, the walker stops where it is and the pending exit calls for
     * enclosing nodes are never made, so state opened in an enter method can be left unbalanced.
     */
    fun exitGenericSelection(ctx: CParser.GenericSelectionContext)

    fun enterGenericAssocList(ctx: CParser.GenericAssocListContext)

    fun exitGenericAssocList(ctx: CParser.GenericAssocListContext)

    fun enterGenericAssociation(ctx: CParser.GenericAssociationContext)

    fun exitGenericAssociation(ctx: CParser.GenericAssociationContext)

    fun enterPostfixExpression(ctx: CParser.PostfixExpressionContext)

    fun exitPostfixExpression(ctx: CParser.PostfixExpressionContext)

    fun enterArgumentExpressionList(ctx: CParser.ArgumentExpressionListContext)

    fun exitArgumentExpressionList(ctx: CParser.ArgumentExpressionListContext)

    fun enterUnaryExpression(ctx: CParser.UnaryExpressionContext)

    fun exitUnaryExpression(ctx: CParser.UnaryExpressionContext)

    fun enterUnaryOperator(ctx: CParser.UnaryOperatorContext)

    fun exitUnaryOperator(ctx: CParser.UnaryOperatorContext)

    fun enterCastExpression(ctx: CParser.CastExpressionContext)

    fun exitCastExpression(ctx: CParser.CastExpressionContext)

    /**
     * The hooks from here down to logical-or share one shape: enter, then each child subtree in
     * left-to-right order, then exit. For a node with three children, the walker emits the node's
     * enter, the full enter-to-exit sequence of the first, second and third child in turn, then
     * the node's exit.
     */
    fun enterMultiplicativeExpression(ctx: CParser.MultiplicativeExpressionContext)

    fun exitMultiplicativeExpression(ctx: CParser.MultiplicativeExpressionContext)

    fun enterAdditiveExpression(ctx: CParser.AdditiveExpressionContext)

    fun exitAdditiveExpression(ctx: CParser.AdditiveExpressionContext)

    fun enterShiftExpression(ctx: CParser.ShiftExpressionContext)

    fun exitShiftExpression(ctx: CParser.ShiftExpressionContext)

    fun enterRelationalExpression(ctx: CParser.RelationalExpressionContext)

    fun exitRelationalExpression(ctx: CParser.RelationalExpressionContext)

    fun enterEqualityExpression(ctx: CParser.EqualityExpressionContext)

    fun exitEqualityExpression(ctx: CParser.EqualityExpressionContext)

    fun enterAndExpression(ctx: CParser.AndExpressionContext)

    fun exitAndExpression(ctx: CParser.AndExpressionContext)

    fun enterExclusiveOrExpression(ctx: CParser.ExclusiveOrExpressionContext)

    fun exitExclusiveOrExpression(ctx: CParser.ExclusiveOrExpressionContext)

    fun enterInclusiveOrExpression(ctx: CParser.InclusiveOrExpressionContext)

    fun exitInclusiveOrExpression(ctx: CParser.InclusiveOrExpressionContext)

    fun enterLogicalAndExpression(ctx: CParser.LogicalAndExpressionContext)

    fun exitLogicalAndExpression(ctx: CParser.LogicalAndExpressionContext)

    fun enterLogicalOrExpression(ctx: CParser.LogicalOrExpressionContext)

    fun exitLogicalOrExpression(ctx: CParser.LogicalOrExpressionContext)

    fun enterConditionalExpression(ctx: CParser.ConditionalExpressionContext)

    fun exitConditionalExpression(ctx: CParser.ConditionalExpressionContext)

    /**
     * Assignment and its operator have separate pairs. The operator's enter and exit both complete
     * before the walk leaves the enclosing context, so a listener can record the operator and read
     * it back in that context's exit.
     */
    fun enterAssignmentExpression(ctx: CParser.AssignmentExpressionContext)

    fun exitAssignmentExpression(ctx: CParser.AssignmentExpressionContext)

    fun enterAssignmentOperator(ctx: CParser.AssignmentOperatorContext)

    fun exitAssignmentOperator(ctx: CParser.AssignmentOperatorContext)

    fun enterExpression(ctx: CParser.ExpressionContext)

    fun exitExpression(ctx: CParser.ExpressionContext)

    fun enterConstantExpression(ctx: CParser.ConstantExpressionContext)

    fun exitConstantExpression(ctx: CParser.ConstantExpressionContext)

    /**
     * A listener tracking the current declaration can set it here and clear it in exitDeclaration.
     * Any declarations nested inside will have entered and exited by then, though a nested one
     * would overwrite a single shared field unless a stack is used.
     */
    fun enterDeclaration(ctx: CParser.DeclarationContext)

    fun exitDeclaration(ctx: CParser.DeclarationContext)

    fun enterDeclarationSpecifiers(ctx: CParser.DeclarationSpecifiersContext)

    fun exitDeclarationSpecifiers(ctx: CParser.DeclarationSpecifiersContext)

    /**
     * DeclarationSpecifiers2 takes a different context type from DeclarationSpecifiers, so
     * handling written for one pair does not receive the other's nodes; both must be implemented.
     */
    fun enterDeclarationSpecifiers2(ctx: CParser.DeclarationSpecifiers2Context)

    fun exitDeclarationSpecifiers2(ctx: CParser.DeclarationSpecifiers2Context)

    fun enterDeclarationSpecifier(ctx: CParser.DeclarationSpecifierContext)

    fun exitDeclarationSpecifier(ctx: CParser.DeclarationSpecifierContext)

    fun enterInitDeclaratorList(ctx: CParser.InitDeclaratorListContext)

    fun exitInitDeclaratorList(ctx: CParser.InitDeclaratorListContext)

    fun enterInitDeclarator(ctx: CParser.InitDeclaratorContext)

    fun exitInitDeclarator(ctx: CParser.InitDeclaratorContext)

    fun enterStorageClassSpecifier(ctx: CParser.StorageClassSpecifierContext)

    fun exitStorageClassSpecifier(ctx: CParser.StorageClassSpecifierContext)

    fun enterTypeSpecifier(ctx: CParser.TypeSpecifierContext)

    fun exitTypeSpecifier(ctx: CParser.TypeSpecifierContext)

    fun enterStructOrUnionSpecifier(ctx: CParser.StructOrUnionSpecifierContext)

    fun exitStructOrUnionSpecifier(ctx: CParser.StructOrUnionSpecifierContext)

    fun enterStructOrUnion(ctx: CParser.StructOrUnionContext)

    fun exitStructOrUnion(ctx: CParser.StructOrUnionContext)

    fun enterStructDeclarationList(ctx: CParser.StructDeclarationListContext)

    fun exitStructDeclarationList(ctx: CParser.StructDeclarationListContext)

    fun enterStructDeclaration(ctx: CParser.StructDeclarationContext)

    fun exitStructDeclaration(ctx: CParser.StructDeclarationContext)

    fun enterSpecifierQualifierList(ctx: CParser.SpecifierQualifierListContext)

    fun exitSpecifierQualifierList(ctx: CParser.SpecifierQualifierListContext)

    fun enterStructDeclaratorList(ctx: CParser.StructDeclaratorListContext)

    fun exitStructDeclaratorList(ctx: CParser.StructDeclaratorListContext)

    fun enterStructDeclarator(ctx: CParser.StructDeclaratorContext)

    fun exitStructDeclarator(ctx: CParser.StructDeclaratorContext)

    fun enterEnumSpecifier(ctx: CParser.EnumSpecifierContext)

    fun exitEnumSpecifier(ctx: CParser.EnumSpecifierContext)

    fun enterEnumeratorList(ctx: CParser.EnumeratorListContext)

    fun exitEnumeratorList(ctx: CParser.EnumeratorListContext)

    fun enterEnumerator(ctx: CParser.EnumeratorContext)

    fun exitEnumerator(ctx: CParser.EnumeratorContext)

    fun enterEnumerationConstant(ctx: CParser.EnumerationConstantContext)

    fun exitEnumerationConstant(ctx: CParser.EnumerationConstantContext)

    fun enterAtomicTypeSpecifier(ctx: CParser.AtomicTypeSpecifierContext)

    fun exitAtomicTypeSpecifier(ctx: CParser.AtomicTypeSpecifierContext)

    fun enterTypeQualifier(ctx: CParser.TypeQualifierContext)

    fun exitTypeQualifier(ctx: CParser.TypeQualifierContext)

    fun enterFunctionSpecifier(ctx: CParser.FunctionSpecifierContext)

    fun exitFunctionSpecifier(ctx: CParser.FunctionSpecifierContext)

    fun enterAlignmentSpecifier(ctx: CParser.AlignmentSpecifierContext)

    fun exitAlignmentSpecifier(ctx: CParser.AlignmentSpecifierContext)

    /**
     * Declarator and DirectDeclarator contexts get distinct callbacks. When one is nested inside
     * the other, the inner pair runs wholly inside the outer pair.
     */
    fun enterDeclarator(ctx: CParser.DeclaratorContext)

    fun exitDeclarator(ctx: CParser.DeclaratorContext)

    fun enterDirectDeclarator(ctx: CParser.DirectDeclaratorContext)

    fun exitDirectDeclarator(ctx: CParser.DirectDeclaratorContext)

    /**
     * VcSpecificModifer and the Gcc-prefixed hooks below each take their own context type. A
     * listener with no use for them must still give them bodies, which may be left empty.
     */
    fun enterVcSpecificModifer(ctx: CParser.VcSpecificModiferContext)

    fun exitVcSpecificModifer(ctx: CParser.VcSpecificModiferContext)

    fun enterGccDeclaratorExtension(ctx: CParser.GccDeclaratorExtensionContext)

    fun exitGccDeclaratorExtension(ctx: CParser.GccDeclaratorExtensionContext)

    fun enterGccAttributeSpecifier(ctx: CParser.GccAttributeSpecifierContext)

    fun exitGccAttributeSpecifier(ctx: CParser.GccAttributeSpecifierContext)

    fun enterGccAttributeList(ctx: CParser.GccAttributeListContext)

    fun exitGccAttributeList(ctx: CParser.GccAttributeListContext)

    fun enterGccAttribute(ctx: CParser.GccAttributeContext)

    fun exitGccAttribute(ctx: CParser.GccAttributeContext)

    fun enterNestedParenthesesBlock(ctx: CParser.NestedParenthesesBlockContext)

    fun exitNestedParenthesesBlock(ctx: CParser.NestedParenthesesBlockContext)

    /**
     * Pointer and TypeQualifierList callbacks follow the same ordering rule: a qualifier list
     * nested inside a pointer node finishes before exitPointer runs.
     */
    fun enterPointer(ctx: CParser.PointerContext)

    fun exitPointer(ctx: CParser.PointerContext)

    fun enterTypeQualifierList(ctx: CParser.TypeQualifierListContext)

    fun exitTypeQualifierList(ctx: CParser.TypeQualifierListContext)

    fun enterParameterTypeList(ctx: CParser.ParameterTypeListContext)

    fun exitParameterTypeList(ctx: CParser.ParameterTypeListContext)

    fun enterParameterList(ctx: CParser.ParameterListContext)

    fun exitParameterList(ctx: CParser.ParameterListContext)

    fun enterParameterDeclaration(ctx: CParser.ParameterDeclarationContext)

    fun exitParameterDeclaration(ctx: CParser.ParameterDeclarationContext)

    fun enterIdentifierList(ctx: CParser.IdentifierListContext)

    fun exitIdentifierList(ctx: CParser.IdentifierListContext)

    /**
     * These hooks are separate from the Declarator ones, so logic attached only to enterDeclarator
     * is not invoked for TypeName, AbstractDeclarator or DirectAbstractDeclarator contexts.
     */
    fun enterTypeName(ctx: CParser.TypeNameContext)

    fun exitTypeName(ctx: CParser.TypeNameContext)

    fun enterAbstractDeclarator(ctx: CParser.AbstractDeclaratorContext)

    fun exitAbstractDeclarator(ctx: CParser.AbstractDeclaratorContext)

    fun enterDirectAbstractDeclarator(ctx: CParser.DirectAbstractDeclaratorContext)

    fun exitDirectAbstractDeclarator(ctx: CParser.DirectAbstractDeclaratorContext)

    fun enterTypedefName(ctx: CParser.TypedefNameContext)

    fun exitTypedefName(ctx: CParser.TypedefNameContext)

    /**
     * Initializer and InitializerList can nest inside each other, so each enter must be matched by
     * its own exit; a single flag set on enter and cleared on exit would be cleared too early by
     * an inner node.
     */
    fun enterInitializer(ctx: CParser.InitializerContext)

    fun exitInitializer(ctx: CParser.InitializerContext)

    fun enterInitializerList(ctx: CParser.InitializerListContext)

    fun exitInitializerList(ctx: CParser.InitializerListContext)

    fun enterDesignation(ctx: CParser.DesignationContext)

    fun exitDesignation(ctx: CParser.DesignationContext)

    fun enterDesignatorList(ctx: CParser.DesignatorListContext)

    fun exitDesignatorList(ctx: CParser.DesignatorListContext)

    fun enterDesignator(ctx: CParser.DesignatorContext)

    fun exitDesignator(ctx: CParser.DesignatorContext)

    fun enterStaticAssertDeclaration(ctx: CParser.StaticAssertDeclarationContext)

    fun exitStaticAssertDeclaration(ctx: CParser.StaticAssertDeclarationContext)

    /**
     * StatementContext has its own pair apart from the labeled, compound, expression, selection,
     * iteration and jump statement pairs below. Each of those fires only for its own context type.
     */
    fun enterStatement(ctx: CParser.StatementContext)

    fun exitStatement(ctx: CParser.StatementContext)

    fun enterLabeledStatement(ctx: CParser.LabeledStatementContext)

    fun exitLabeledStatement(ctx: CParser.LabeledStatementContext)

    fun enterCompoundStatement(ctx: CParser.CompoundStatementContext)

    fun exitCompoundStatement(ctx: CParser.CompoundStatementContext)

    fun enterBlockItemList(ctx: CParser.BlockItemListContext)

    fun exitBlockItemList(ctx: CParser.BlockItemListContext)

    fun enterBlockItem(ctx: CParser.BlockItemContext)

    fun exitBlockItem(ctx: CParser.BlockItemContext)

    fun enterExpressionStatement(ctx: CParser.ExpressionStatementContext)

    fun exitExpressionStatement(ctx: CParser.ExpressionStatementContext)

    fun enterSelectionStatement(ctx: CParser.SelectionStatementContext)

    fun exitSelectionStatement(ctx: CParser.SelectionStatementContext)

    fun enterIterationStatement(ctx: CParser.IterationStatementContext)

    fun exitIterationStatement(ctx: CParser.IterationStatementContext)

    /**
     * ForCondition, ForDeclaration and ForExpression each have separate pairs. Each pair's calls
     * fall between the enter and exit of whichever context contains that node.
     */
    fun enterForCondition(ctx: CParser.ForConditionContext)

    fun exitForCondition(ctx: CParser.ForConditionContext)

    fun enterForDeclaration(ctx: CParser.ForDeclarationContext)

    fun exitForDeclaration(ctx: CParser.ForDeclarationContext)

    fun enterForExpression(ctx: CParser.ForExpressionContext)

    fun exitForExpression(ctx: CParser.ForExpressionContext)

    fun enterJumpStatement(ctx: CParser.JumpStatementContext)

    fun exitJumpStatement(ctx: CParser.JumpStatementContext)

    /**
     * When a walk starts at a CompilationUnitContext root, this is the first rule-specific call
     * and exitCompilationUnit is the last. That makes them the points to reset and to finalize any
     * state kept across one walk.
     */
    fun enterCompilationUnit(ctx: CParser.CompilationUnitContext)

    fun exitCompilationUnit(ctx: CParser.CompilationUnitContext)

    fun enterTranslationUnit(ctx: CParser.TranslationUnitContext)

    fun exitTranslationUnit(ctx: CParser.TranslationUnitContext)

    fun enterExternalDeclaration(ctx: CParser.ExternalDeclarationContext)

    fun exitExternalDeclaration(ctx: CParser.ExternalDeclarationContext)

    /**
     * exitFunctionDefinition runs only after the callbacks for every node inside the definition.
     * Per-function data gathered from nested contexts is therefore complete here.
     */
    fun enterFunctionDefinition(ctx: CParser.FunctionDefinitionContext)

    fun exitFunctionDefinition(ctx: CParser.FunctionDefinitionContext)

    /**
     * DeclarationList has its own pair like every other context, so the walker invokes these
     * methods only for nodes of that type.
     */
    fun enterDeclarationList(ctx: CParser.DeclarationListContext)

    fun exitDeclarationList(ctx: CParser.DeclarationListContext)
}
