/*
 * Names six comment views, from all comments to tagged ones.
 */
package com.zoho.writer.comment

enum class CommentView { ALL, RESOLVED, UNRESOLVED, UNREAD, UNLINKED, TAGGED }
