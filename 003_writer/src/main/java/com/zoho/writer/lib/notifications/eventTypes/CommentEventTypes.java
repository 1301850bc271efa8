/*
 * Maps each comment event to the CommentUtil helper that lists the users to notify for it.
 * COMMENT_RESOLVED and COMMENT_REOPENED share one helper, and COMMENT_LIKED is the only constant
 * that overrides shouldAggregate, returning true.
 */
package com.zoho.writer.lib.notifications.eventTypes;

import com.zoho.writer.lib.constants.Event;
import com.zoho.writer.lib.interfaces.notifications.EventType;
import com.zoho.writer.lib.util.CommentUtil;

import java.util.List;

public enum CommentEventTypes implements EventType {
	COMMENT_ADDED {
		@Override
		public List<String> getUsersToNotify(Event event) throws Exception {
			return CommentUtil.getSubscribersForCommentAdd(event);
		}
	},
	COMMENT_LIKED {
		@Override
		public List<String> getUsersToNotify(Event event) throws Exception {
			return CommentUtil.getSubscribersForCommentLike(event);
		}
		
		@Override
		public boolean shouldAggregate() {
			return true;
		}
	},
	COMMENT_REPLY_ADDED {
		@Override
		public List<String> getUsersToNotify(Event event) throws Exception {
			return CommentUtil.getSubscribersForcommentReplyAdd(event);
		}
	},
	COMMENT_RESOLVED {
		@Override
		public List<String> getUsersToNotify(Event event) throws Exception {
			return CommentUtil.getSubscribersForCommentResolveOrReopen(event);
		}
	},
	/**
	 * Resolving all comments has its own helper instead of reusing the single-comment one.
	 */
	COMMENTS_ALL_RESOLVED {
		@Override
		public List<String> getUsersToNotify(Event event) throws Exception {
			return CommentUtil.getSubscribersForCommentsAllResolved(event);
		}
	},
	/**
	 * Same lookup as COMMENT_RESOLVED, so resolving and reopening reach the same subscribers.
	 */
	COMMENT_REOPENED {
		@Override
		public List<String> getUsersToNotify(Event event) throws Exception {
			return CommentUtil.getSubscribersForCommentResolveOrReopen(event);
		}
	},
	COMMENT_USER_MENTIONED {
		@Override
		public List<String> getUsersToNotify(Event event) throws Exception {
			return CommentUtil.getSubscribersForcommentUserMention(event);
		}
	};
}
