/*
 * Transforms, composes, merges, redacts and applies sequences of document operations (DocOp lists
 * held in DocOpBuffer), and also provides small cleanup and serialization helpers. The pairwise
 * walkers (transform, compose, redact) keep one cursor per sequence and a shared JSONObject. Its
 * next1/next2 flags are set by a per-kind helper and say which cursor advances after each step.
 * When two ops overlap only partly, the helper emits the overlap and shrinks the longer op in
 * place, so its remainder is met again in the next round. applyTo then replays a buffer against a
 * Doc, keeping its content string and per-character format array in step while tracking open
 * annotations on stacks.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.exception.WriterException;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances only gather DocOps in push order; every algorithm below is static and works on
 * DocOpBuffer or raw list arguments rather than on this list.
 */
public class DocOpBuilder {
	private static final Logger LOGGER = Logger.getLogger(DocOpBuilder.class.getName());

	/**
	 * Live list filled by push and pushAll; getDocOps hands back this same object, so changes made
	 * through it show up here.
	 */
	private ArrayList<DocOp> docOps;
	/**
	 * Keys of the shared flag object: a true value under next1 moves the first sequence's cursor
	 * to its following op after the current step, and next2 does the same for the second sequence.
	 */
	private static String next1 = "next1";
	private static String next2 = "next2";

	public DocOpBuilder() {
		docOps = new ArrayList<DocOp>();
	}

	/**
	 * Raw ArrayList, so element types are not checked here; a non-DocOp element only fails when a
	 * caller casts it later, as clone does.
	 */
	public void pushAll(ArrayList docOps) {
		this.docOps.addAll(docOps);
	}

	public void push(DocOp docOp) {
		docOps.add(docOp);
	}

	public ArrayList<DocOp> getDocOps() {
		return docOps;
	}

	/**
	 * Operational transform of two sequences made concurrently against the same base: result index
	 * 0 holds the transformed first sequence and index 1 the second. userZuidStr is checked
	 * against lock permissions, and a WriterException 421 raised on the direct xFormLock path is
	 * logged and rethrown.
	 */
	public static ArrayList transform(DocOpBuffer dops1,DocOpBuffer dops2, String userZuidStr) throws Exception {
		ArrayList ops1 = DocOpBuffer.clone(dops1);
		ArrayList ops2 = DocOpBuffer.clone(dops2);
		ArrayList  result = new ArrayList();
		// Preloaded with the two cloned inputs so the early return for an empty side hands both
		// back untouched; both entries are replaced at the end.
		result.add(0, ops1);
		result.add(1, ops2);
		if (ops1.size() == 0 || ops2.size() == 0)
			return result;
		try {
			DocOpBuffer r1 = new DocOpBuffer();
			DocOpBuffer r2 = new DocOpBuffer();
			int c1 = 0;
			int c2 = 0;

			DocOp item1 = (DocOp) ops1.get(c1);
			DocOp item2 = (DocOp) ops2.get(c2);
			// anno1 and anno2 are only threaded through to the helpers. annotationStyles pairs
			// annotation starts of the same type seen on opposite sides and lives for the whole
			// walk, so a pairing made in one round can be used in a later one.
			JSONObject anno1 = new JSONObject();
			JSONObject anno2 = new JSONObject();
			JSONObject next = null;
			HashMap<DocOp, DocOp> annotationStyles = new HashMap<>();

			// org.json accepts the unquoted keys; both flags start false.
			next = new JSONObject("{ next1 : false, next2 : false }");

			while (c1 < ops1.size() && c2 < ops2.size()) {
				// Deletes are split before their length is read. setPriorityDelete may cut the
				// current op down and insert the rest into the list right after it, so the size
				// checks in this loop see the grown list and the inserted piece becomes the next
				// item.
				if (item1.isDelete()) {
					setPriorityDelete(item1, c1, ops1);
				}
				if (item2.isDelete()) {
					setPriorityDelete(item2, c2, ops2);
				}

				int item1Length = item1.length();
				int item2Length = item2.length();

				// Zero-length ops go straight to their own output without a helper; only that
				// side's cursor moves, since the other op has not been matched yet.
				if (item1Length == 0 || item2Length == 0) {
					if (item1Length == 0) {
						r1.add(item1);
						next.put(next1, true);
						next.put(next2, false);
					}
					if (item2Length == 0) {
						r2.add(item2);
						next.put(next1, false);
						next.put(next2, true);
					}
				} else {
					// Each helper writes both outputs and sets both flags. Cases where item2 must
					// go first are handled by calling the mirrored helper with buffers, items and
					// annotation objects swapped, then swapping the flags back.
					if (item1.isInsert())
						xFormInsertChars(r1, r2, item1, item2, next, anno1, anno2, annotationStyles);
					else if (item1.isLock()) {
						xFormLock(r1, r2, item1, item2, next, anno1, anno2, annotationStyles, userZuidStr);
					} else if (item1.isRetain()) {
						xFormRetain(r1, r2, item1, item2, next, anno1, anno2, annotationStyles, userZuidStr);
					} else if (item1.isDelete())
						xFormDeleteChars(r1, r2, item1, item2, next, anno1, anno2, annotationStyles);
					else if (item1.isAnnotation())
						xFormAnnotationBoundary(r1, r2, item1, item2, next, anno1, anno2, annotationStyles);
				}

				// Flags hold Booleans here because the transform helpers always put true or false.
				// The item is refreshed only while the cursor is in range; past the end the loop
				// condition stops the walk.
				if (next.get(next1).equals(true)) {
					c1++;
					if (c1 < ops1.size()) {
						item1 = (DocOp) ops1.get(c1);
					}
				}
				if (next.get(next2).equals(true)) {
					c2++;
					if (c2 < ops2.size()) {
						item2 = (DocOp) ops2.get(c2);
					}
				}

				// Cleared each round so a helper that sets only one flag cannot inherit a true
				// left from the previous step.
				next.put(next1, false);
				next.put(next2, false);
			}

			// When one side runs out, the other side's remaining ops are copied unchanged to its
			// own output; the finished side's output gets nothing for them.
			if (c1 != ops1.size() || c2 != ops2.size()) {
				for (; c1 != ops1.size(); c1++) {
					r1.add((DocOp) ops1.get(c1));
				}

				for (; c2 != ops2.size(); c2++) {
					r2.add((DocOp) ops2.get(c2));
				}
			}

			result.clear();

			result.add(0, r1);
			result.add(1, r2);
			return result;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "DocOpBuilder transform Exception ", e);

			throw e;
		}
	}
	
	/**
	 * Surrounds both the comma-separated allowed_zuids list and the id with commas so only a whole
	 * entry matches: with list "12,345", ",12,345," contains ",345," for id "345" but not ",34,"
	 * for id "34".
	 */
	public static boolean checkPermission(DocOp lockOp, String userZuidStr) {
		JSONObject lk_data = lockOp.getLockData();
		String allowedZuids = ","+lk_data.optString("allowed_zuids")+",";
		return (allowedZuids.indexOf(","+userZuidStr+",")>-1);
	}
	/**
	 * True when the delete removes at least as many characters as the lock still covers: range 5
	 * with 7 deleted characters gives true, with 4 gives false.
	 */
	public static boolean isEntireLockRangeDeleted(DocOp lockOp,DocOp delOp) {
		int lockRangeLen = lockOp.getLockRange();
		int delStringLen = delOp.getDeleteCharsLength();
		if(delStringLen>=lockRangeLen) {
			return true;
		}
		return false;
	}
	
	/**
	 * Transforms a lock op (item1) against item2. An insert either goes first like any insert or,
	 * when it falls inside the lock, is wrapped in a new lock. A retain produces a lock on side 1
	 * and a skip on side 2 over the overlap, and a delete must pass the permission rules below.
	 * Denied access throws WriterException 421.
	 */
	public static void xFormLock(DocOpBuffer r1, DocOpBuffer r2, DocOp item1, DocOp item2, JSONObject next,
			 JSONObject anno1,JSONObject anno2,HashMap<DocOp,DocOp> annotationStyles,String userZuidStr) throws Exception {
		if (item2.isInsert()) {
			// A lock whose current range still equals the original range recorded in concise has
			// not been partly consumed, so the insert sits at its start and is handled as an
			// ordinary insert going first.
			if (item1.getOriginalLockRange() == item1.getLockRange()) {
				xFormInsertChars(r2, r1, item2, item1, next,anno2,anno1,annotationStyles);
				Object tmp = next.get(next1);
				next.put(next1, next.get(next2));
				next.put(next2, tmp);
			} else {
				// Otherwise the insert lands inside the locked span. The user must be in
				// allowed_zuids; then side 1 gets a lock of the inserted length carrying the same
				// lock data while side 2 keeps the insert. Only the insert is consumed, and the
				// lock stays for the next round.
				if(!checkPermission(item1, userZuidStr)) {
					throw new WriterException(421);
				}
				DocOp lkOp = new DocOp();
				lkOp.setLock(item2.length(), item1.getLockData());
				r1.add(lkOp);
				r2.add(item2);
				// getRedact is a Boolean that may be null, hence the null test before unboxing; a
				// redacted lock marks side 2 as inside a redaction.
				if(item1.getRedact()!=null && item1.getRedact()) {
					r2.isInsideRedact = true;
				}
				next.put(next1, false);
				next.put(next2, true);
			}
		} else if (item2.isAnnotation()) {
			xFormAnnotationBoundary(r2, r1, item2, item1, next,anno2,anno1,annotationStyles);
			Object tmp = next.get(next1);
			next.put(next1, next.get(next2));
			next.put(next2, tmp);
		} else if (item2.isRetain()) {
			// Overlap is the shorter length. For example, lock 5 against retain 3 emits a
			// 3-character lock and a skip of 3, leaves the lock with range 2 and advances only
			// item2.
			int len = Math.min(item1.length(), item2.length());
			DocOp newLockOp = new DocOp();
			newLockOp.setLock(len, item1.getLockData());
			r1.add(newLockOp);

			DocOp newSkipOp = new DocOp();
			newSkipOp.skipChars(len);
			r2.add(newSkipOp);

			if (len < item1.length()) {
				item1.setLockRange(item1.getLockRange() - len);
			} else {
				next.put(next1, true);
			}
			if (len < item2.length()) {
				item2.skipChars(item2.getRetain() - len);
			} else {
				next.put(next2, true);
			}
		} else if (item2.isDelete()) {
			DocOp deleteOp = item2;
			DocOp lockOp = item1;
			int len = Math.min(lockOp.length(), deleteOp.length());
			// Without permission the delete passes only when canDelete holds something other than
			// null or false and the delete covers the whole remaining lock range; anything else
			// throws 421. get("canDelete") throws JSONException if the key is absent.
			if(!checkPermission(item1, userZuidStr)) {
				if(lockOp.getLockData().get("canDelete").equals(null) || lockOp.getLockData().get("canDelete").equals(false) || !isEntireLockRangeDeleted(item1,item2)) {
					throw new WriterException(421);
				}
			} else {
				if(item1.getRedact()!=null && item1.getRedact()) {
					r2.isInsideRedact = true;
				}
			}
			// Side 1 gets nothing for the deleted span, and side 2 gets the deleted text cut to
			// the overlap. Example: lock 4 against delete "abcdef" gives side 2 "abcd"; the op
			// keeps "ef" and the lock advances.
			if (len < lockOp.length()) {
				lockOp.setLockRange(lockOp.length() - len);
			} else {
				next.put(next1, true);
			}
			if (len < deleteOp.length()) {
				DocOp docOp = new DocOp();
				docOp.deleteCharacters(deleteOp.getDeleteChars().substring(0, len));
				r2.add(docOp);
				deleteOp.deleteCharacters(deleteOp.getDeleteChars().substring(len, deleteOp.length()));
			} else {
				DocOp docOp = new DocOp();
				docOp.deleteCharacters(deleteOp.getDeleteChars().substring(0, deleteOp.length()));
				r2.add(docOp);
				next.put(next2, true);
			}
		}

	}

	/**
	 * Handles an insert in item1, which goes before whatever item2 is. Normally side 1 keeps the
	 * insert and side 2 skips over its character length. When item2 is a priority delete split out
	 * by setPriorityDelete, side 1 gets nothing and side 2 deletes the inserted text. Only item1
	 * advances, and exceptions are logged, not thrown.
	 */
	public static void xFormInsertChars(DocOpBuffer r1, DocOpBuffer r2, DocOp item1, DocOp item2, JSONObject next,JSONObject anno1,JSONObject anno2, HashMap<DocOp,DocOp> annotationStyles) {
		try {
			// An annotation op in item2 is removed from annotationStyles here, so a pairing keyed
			// on it is not applied later.
			if (item2.isAnnotation()) 
				annotationStyles.remove(item2);
			if (item2.isPriorityDelete()) {
				DocOp docOp = new DocOp();
				docOp.deleteCharacters(item1.getCharacter());
				r2.add(docOp);
			} else {
				r1.add(item1);

				DocOp docOp = new DocOp();
				docOp.skipChars(item1.getCharacterLength());
				r2.add(docOp);
			}
			next.put(next1, true);
			next.put(next2, false);
		} catch (Exception e) {
			LOGGER.info("DocOpBuilder xFormInsertChars Exception ::: "+CommonUtils.stack2string(e));
		}

	}

	/**
	 * Handles a retain in item1. Retain against retain emits one skip over the overlap and adds
	 * that same DocOp object to both outputs; against a delete, only side 2 gets the delete.
	 * Inserts, annotations and locks in item2 are routed to the mirrored helper. Exceptions from
	 * any branch, xFormLock's included, are logged here and not passed on.
	 */
	public static void xFormRetain(DocOpBuffer r1, DocOpBuffer r2, DocOp item1, DocOp item2, JSONObject next,JSONObject anno1,JSONObject anno2, HashMap<DocOp,DocOp> annotationStyles,String userZuidStr) {
		try {
			if (item2.isInsert()) {
				xFormInsertChars(r2, r1, item2, item1, next,anno2,anno1,annotationStyles);
				Object tmp = next.get(next1);
				next.put(next1, next.get(next2));
				next.put(next2, tmp);
			} else if (item2.isRetain()) {
				// Example: retains 5 and 3 give a skip of 3 on both sides; item1 is cut to 2 and
				// only item2 advances.
				int len = Math.min(item1.getRetain(), item2.getRetain());
				DocOp docOp1 = new DocOp();
				docOp1.skipChars(len);
				r1.add(docOp1);
				r2.add(docOp1);
				if (len < item1.getRetain()) {
					item1.skipChars(item1.getRetain() - len);
				} else {
					next.put(next1, true);
				}
				if (len < item2.getRetain()) {
					item2.skipChars(item2.getRetain() - len);
				} else {
					next.put(next2, true);
				}
			} else if (item2.isDelete()) {
				// Example: retain 2 against delete "abcd" puts delete "ab" on side 2, advances
				// item1 and leaves item2 as "cd"; side 1 gets nothing since that text is gone.
				int len = Math.min(item1.getRetain(), item2.getDeleteCharsLength());
				if (len < item1.getRetain()) {
					item1.skipChars(item1.getRetain() - len);
				} else {
					next.put(next1, true);
				}
				DocOp docOp2 = new DocOp();
				docOp2.deleteCharacters(item2.getDeleteChars().substring(0, len));
				r2.add(docOp2);
				if (len < item2.getDeleteCharsLength()) {
					item2.setDeleteChars(item2.getDeleteChars().substring(len, item2.getDeleteCharsLength()));
				} else {
					next.put(next2, true);
				}
			} else if (item2.isAnnotation()) {
				xFormAnnotationBoundary(r2, r1, item2, item1, next,anno2,anno1,annotationStyles);
				Object tmp = next.get(next1);
				next.put(next1, next.get(next2));
				next.put(next2, tmp);
			}
			else if (item2.isLock()) {
				xFormLock(r2, r1, item2, item1, next,anno2,anno1,annotationStyles,userZuidStr);
				Object tmp = next.get(next1);
				next.put(next1, next.get(next2));
				next.put(next2, tmp);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "DocOpBuilder xFormRetain Exception ", e);
		}
	}

	/**
	 * Handles a delete in item1. Against a retain, side 1 deletes the overlap. Against another
	 * delete, both removed the same characters, so neither side emits anything and both ops shrink
	 * by the overlap. Against a lock, the whole delete goes to side 1 and the lock range shrinks
	 * by the deleted length, floored at zero. Exceptions are logged, not thrown.
	 */
	public static void xFormDeleteChars(DocOpBuffer r1, DocOpBuffer r2, DocOp item1, DocOp item2, JSONObject next,JSONObject anno1,JSONObject anno2, HashMap<DocOp,DocOp> annotationStyles) {

		try {
			if (item2.isInsert()) {
				xFormInsertChars(r2, r1, item2, item1, next,anno2,anno1,annotationStyles);
				Object tmp = next.get(next1);
				next.put(next1, next.get(next2));
				next.put(next2, tmp);
			} else if (item2.isRetain()) {
				int len = Math.min(item2.getRetain(), item1.getDeleteCharsLength());
				DocOp docOp = new DocOp();
				docOp.deleteCharacters(item1.getDeleteChars().substring(0, len));
				r1.add(docOp);
				if (len < item1.getDeleteCharsLength()) {
					item1.setDeleteChars(item1.getDeleteChars().substring(len, item1.getDeleteCharsLength()));
				} else {
					next.put(next1, true);
				}
				if (len < item2.getRetain()) {
					item2.skipChars(item2.getRetain() - len);
				} else {
					next.put(next2, true);
				}
			} else if (item2.isDelete()) {
				// Example: deletes "abc" and "ab" leave item1 as "c" and advance item2, with no
				// output for the shared "ab".
				int len = Math.min(item1.getDeleteCharsLength(), item2.getDeleteCharsLength());
				if (len < item1.getDeleteCharsLength()) {
					item1.setDeleteChars(item1.getDeleteChars().substring(len, item1.getDeleteCharsLength()));
				} else {
					next.put(next1, true);
				}
				if (len < item2.getDeleteCharsLength()) {
					item2.setDeleteChars(item2.getDeleteChars().substring(len, item2.getDeleteCharsLength()));
				} else {
					next.put(next2, true);
				}
			}  else if (item2.isAnnotation()) {
				xFormAnnotationBoundary(r2, r1, item2, item1, next,anno1,anno2,annotationStyles);
				Object tmp = next.get(next1);
				next.put(next1, next.get(next2));
				next.put(next2, tmp);
			}
			else if(item2.isLock()) {
				r1.add(item1);
				if(item1.getDeleteCharsLength() > item2.getLockRange()) {
					item2.setLockRange(0);
				} else {
					item2.setLockRange(item2.getLockRange() - item1.getDeleteCharsLength());
				}
				next.put(next1, true);
				next.put(next2, false);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "DocOpBuilder xFormDeleteChars Exception ", e);
		}
	}

	/**
	 * Handles an annotation boundary in item1. Against an insert, an end boundary goes first,
	 * while a start lets the insert through: side 2 gets a copy of the insert and side 1 a skip of
	 * its length. Against anything else, side 1 gets a style-change op built from the boundary and
	 * item2 waits. Exceptions are logged.
	 */
	static void xFormAnnotationBoundary(DocOpBuffer r1, DocOpBuffer r2, DocOp item1, DocOp item2, JSONObject next, JSONObject anno1, JSONObject anno2, HashMap<DocOp, DocOp> annotationStyles) {
		try {
			JSONObject annonChange1 = null;
			JSONArray endKeys1 = null;
			String id = null;
			if (item2.isInsert()) {
				if (item1.isAnnotationEnd()) {
					DocOp docOp = DocOp.clone(item1);
					r1.add(docOp);
					next.put(next1, true);
					next.put(next2, false);
				} else {
					DocOp docOp = DocOp.clone(item2);
					r2.add(docOp);

					docOp = new DocOp();
					docOp.skipChars(item2.getCharacterLength());
					r1.add(docOp);
					next.put(next1, false);
					next.put(next2, true);
				}
			} else {
				if (item1.isAnnotationEnd()) {
					endKeys1 = item1.getEndStyles();
					id = item1.getStyleId();
				} else {
					// When both sides open an annotation of the same type, item2 is recorded as
					// paired with item1. Roles swap between direct and mirrored calls, so when
					// that other start later arrives as item1, the branch below copies each key of
					// its partner's begin styles into item1.getBeginStyles().
					if (item2.isAnnotationStart()) {
						if (item1.getBeginStyles().optString("type").equals(item2.getBeginStyles().optString("type"))) {
							annotationStyles.put(item2, item1);
						}
					} else {
						if (annotationStyles.containsKey(item1)) {
							JSONObject styles = annotationStyles.get(item1).getBeginStyles();
							Iterator<String> iterate = styles.keys();
							while(iterate.hasNext()) {
								String key = iterate.next();
								item1.getBeginStyles().put(key, styles.get(key));
							}
						}
					}

					annonChange1 = item1.getBeginStyles();
					id = item1.getStyleId();
				}
				// For an end boundary the change op carries its end keys and a null style object;
				// for a start it carries the begin styles and null end keys. The boundary's style
				// id is passed in both cases.
				DocOp docOp = new DocOp();
				docOp.changeStyles(endKeys1, annonChange1, id);
				r1.add(docOp);

				next.put(next1, true);
				next.put(next2, false);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "DocOpBuilder xFormAnnotationBoundary Exception ", e);
		}
	}

	/**
	 * Dispatches on item2's kind with the roles swapped and then swaps the flags back; the swap
	 * runs even when no branch matched, exchanging whatever flags were already set.
	 */
	static void xFormElementAdd(DocOpBuffer r1, DocOpBuffer r2, DocOp item1, DocOp item2, JSONObject next, JSONObject anno1, JSONObject anno2, HashMap<DocOp, DocOp> annotationStyles, String userZuidStr) {

		try {
			if (item2.isAnnotation())
				xFormAnnotationBoundary(r2, r1, item2, item1, next, anno1, anno2, annotationStyles);
			else if (item2.isRetain())
				xFormRetain(r2, r1, item2, item1, next, anno1, anno2, annotationStyles, userZuidStr);
			else if (item2.isDelete())
				xFormDeleteChars(r2, r1, item2, item1, next, anno1, anno2, annotationStyles);
			else if (item2.isInsert())
				xFormInsertChars(r2, r1, item2, item1, next, anno1, anno2, annotationStyles);
			Object tmp = next.get(next1);
			next.put(next1, next.get(next2));
			next.put(next2, tmp);

		} catch (JSONException e) {

			LOGGER.log(Level.WARNING, "Exception in xFormElementAdd", e);

		}

	}

		/**
		 * Composes two sequences applied one after the other into one. An empty side yields a
		 * clone of the other, or a new empty buffer when both are empty. The walk continues until
		 * both are used up, and once one side ends the rest of the other is appended unchanged.
		 * WriterException is rethrown as is; other exceptions are rethrown after logging.
		 */
		public static DocOpBuffer compose(DocOpBuffer opBuff1, DocOpBuffer opBuff2, String currentZuid, List<String> permissions) throws Exception {
			ArrayList ops1 = DocOpBuffer.clone(opBuff1);
			ArrayList ops2 = DocOpBuffer.clone(opBuff2);
			DocOpBuffer composedOps = new DocOpBuffer();
			int ops1Size = ops1.size();
			int ops2Size = ops2.size();
			if (ops1Size == 0) {
				return (ops2Size != 0 ? DocOpBuffer.clone(opBuff2) : composedOps);
			} else if (ops2Size == 0) {
				return DocOpBuffer.clone(opBuff1);
			}
	
			try {
				int c1 = 0, c2 = 0;
				DocOp item1 = (DocOp) ops1.get(c1);
				DocOp item2 = (DocOp) ops2.get(c2);
				JSONObject next = new JSONObject("{ next1 : false, next2 : false }");
				while (c1 < ops1Size || c2 < ops2Size) {
					if (c1 >= ops1Size) {
						item1 = null;
					}
					if (c2 >= ops2Size) {
						item2 = null;
					}
					if (item1 == null || item2 == null) {
						DocOp item = (item1 == null ? item2 : item1);
						composedOps.add(item);
						// Flags are stored as strings here and in the compose helpers, and
						// getBoolean accepts "true" and "false" strings. The other flag may stay
						// true from an earlier round, which only moves an already exhausted cursor
						// further past the end.
						next.put(item1 == null ? next2 : next1, "true");
					} else if ((item1 != null && item1.length() == 0) || (item2 != null && item2.length() == 0)) {
						if (item1 != null && item1.length() == 0) {
							composedOps.add(item1);
							next.put(next1, true);
							next.put(next2, false);
	
						}
						// Zero-length ops from the second sequence are kept except locks, which
						// are dropped; zero-length ops from the first are always kept.
						if (item2 != null && item2.length() == 0) {
							if(!item2.isLock()) {
								composedOps.add(item2);
							}
							next.put(next2, true);
							next.put(next1, false);
	
						}
					} else if (item1 != null && item2 != null) {
						if (item1.isInsert()) {
							composeInsert(item1, item2, next, composedOps);
						} else if (item1.isRetain()) {
							composeRetain(item1, item2, next, composedOps);
						} else if (item1.isDelete()) {
							composeDelete(item1, item2, next, composedOps);
						}
						else if (item1.isLock()) {
							// composeLock is the only compose helper given currentZuid and
							// permissions; it can throw WriterException 436 or a plain Exception
							// for unsupported pairs.
							composeLock(item1, item2,currentZuid,next, composedOps,permissions);
						}
	
						if (item1.isAnnotation()) {
							composeAnnotation(item1, item2, next, composedOps);
						}
	
					}
					if (next.getBoolean(next1)) {
						++c1;
						if (c1 < ops1Size) {
							item1 = (DocOp) ops1.get(c1);
						}
	
					}
					if (next.getBoolean(next2)) {
						++c2;
						if (c2 < ops2Size) {
							item2 = (DocOp) ops2.get(c2);
						}
	
					}
				}
				return composedOps;
			}
			catch(WriterException writer) {
				throw writer;
			}
			catch (Exception e) {
				LOGGER.log(Level.WARNING, "DocOpBuilder compose Exception ", e);
				throw e;
	
			}
		}

	/**
	 * Composes an annotation from the first sequence, which goes out before deletes and retains of
	 * the second. Inserts of the second go out first. Between two boundaries, an item1 start lets
	 * item2 out first, while an item1 end is emitted before item2.
	 */
	public static void composeAnnotation(DocOp item1, DocOp item2, JSONObject next, DocOpBuffer composedOps) throws Exception {
		if (item2.isDelete() || item2.isRetain()) {
			composedOps.add(item1);
			next.put(next1, "true");
			next.put(next2, "false");
		} else if (item2.isInsert()) {
			composedOps.add(item2);
			next.put(next1, "false");
			next.put(next2, "true");
		} else if (item2.isAnnotation()) {
			if(item1.isAnnotationStart()) {
				if(item2.isAnnotationStart()) {
					composedOps.add(item2);
					next.put(next1, "false");
					next.put(next2, "true");
				} else {
					composedOps.add(item2);
					next.put(next1, "false");
					next.put(next2, "true");
				}
			} else {
				composedOps.add(item1);
				next.put(next1, "true");
				next.put(next2, "false");
			}
		}
	}

	/**
	 * Composes an insert from the first sequence. A later insert or annotation is emitted first. A
	 * later retain keeps the inserted text, split to the overlap: insert "abcde" with retain 3
	 * emits "abc" and leaves "de". A later delete removes the freshly inserted text, so both
	 * cancel and nothing is emitted: insert "abc" with delete "abcde" leaves the delete as "de".
	 */
	public static void composeInsert(DocOp item1, DocOp item2, JSONObject next, DocOpBuffer composedOps) throws Exception {
		if (item2.isInsert()) {
			composedOps.add(item2);
			next.put(next2, "true");
			next.put(next1, "false");
		} else if (item2.isRetain()) {
			int minlen = Math.min(item1.length(), item2.length());
			if (item1.length() == item2.length()) {
				composedOps.add(item1);
				next.put(next2, "true");
				next.put(next1, "true");
			} else if (minlen == item1.length()) {
				composedOps.add(item1);
				item2.skipChars(item2.getRetain() - minlen);
				next.put(next2, "false");
				next.put(next1, "true");
			} else {
				DocOp ins = new DocOp();
				ins.newCharacters(item1.getCharacter().substring(0, minlen));
				composedOps.add(ins);
				item1.newCharacters(item1.getCharacter().substring(minlen));
				next.put(next1, "false");
				next.put(next2, "true");
			}
		} else if (item2.isDelete()) {
			int minlen = Math.min(item1.length(), item2.length());
			if (item1.length() == item2.length()) {
				next.put(next2, "true");
				next.put(next1, "true");
			} else if (minlen == item1.length()) {
				item2.deleteCharacters(item2.getDeleteChars().substring(minlen));
				next.put(next1, "true");
				next.put(next2, "false");
			} else {
				item1.newCharacters(item1.getCharacter().substring(minlen));
				next.put(next1, "false");
				next.put(next2, "true");
			}
		} else if (item2.isAnnotation()) {
			composedOps.add(item2);
			next.put(next2, "true");
			next.put(next1, "false");
		}

		}
	
	/**
	 * Returns a clone of lock1 carrying its lock data; the caller then sets the range it needs.
	 */
	public static DocOp mergeLocks(DocOp lock1,DocOp lock2) throws Exception {
		DocOp lockOp = DocOp.clone(lock1);
		return lockOp;
	}
	
	/**
	 * Composes a lock from the first sequence with a later retain or lock; any other kind throws a
	 * plain Exception. Retains keep the lock, split to the overlap. A later unlock needs the
	 * document.content.unlock permission, or else its zuid must equal currentZuid and currentZuid
	 * must appear in the first lock's allowed_zuids; otherwise WriterException 436. A permitted
	 * unlock becomes a skip over the overlap.
	 */
	public static DocOpBuffer composeLock(DocOp item1, DocOp item2,String currentZuid, JSONObject next, DocOpBuffer finalComposedOps, List<String> permissions) throws Exception {
		
		if(item2.isLock() || item2.isRetain()) {
			int item1_len = item1.length();
			int item2_len = item2.length();
			int minlen = Math.min(item1_len, item2_len);
			if(item2.isRetain()) {
				if(item1_len == item2_len) {
					finalComposedOps.add(item1);
					next.put(next1,true);
					next.put(next2,true);
				} else if(minlen == item1_len) {
					DocOp newLkOp = DocOp.clone(item1);
					newLkOp.setLockRange(item1_len);
					finalComposedOps.add(newLkOp);
					item2.skipChars(item2.getRetain() - minlen);
					next.put(next1,true);
					next.put(next2,false);
				} else {
					DocOp newLkOp = DocOp.clone(item1);
					newLkOp.setLockRange(item2_len);
					finalComposedOps.add(newLkOp);
					item1.setLockRange(item1.length() - minlen);
					next.put(next1,false);
					next.put(next2,true);
				}	
			} else if(item2.isLock()) {
				if(item2.isUnlocked()) {
					// The unlock's zuid is read with get and cast to String, so a missing key
					// throws JSONException.
					String item2Zuid = (String) item2.getLockData().get("zuid");
					if(permissions.contains("document.content.unlock") || (item2Zuid.equals(currentZuid) && checkPermission(item1, currentZuid))) {
						DocOp docOp = new DocOp();
						docOp.skipChars(minlen);
						finalComposedOps.add(docOp);
					} else {
						throw new WriterException(436);
					}
					if(item1_len == item2_len) {
						next.put(next1,true);
						next.put(next2,true);
					} else if(minlen == item1_len) {
						item2.setLockRange(item2.length()-minlen);
						next.put(next1,true);
						next.put(next2,false);
					} else {
						item1.setLockRange(item1.length()-minlen);
						next.put(next1,false);
						next.put(next2,true);
					}
				} else {
					// Between two locks that are not unlocks, equal lengths emit item2, a shorter
					// item1 emits item1, and a longer item1 emits a clone trimmed to the overlap.
					if(item1_len == item2_len) {
						finalComposedOps.add(item2);
						next.put(next1,true);
						next.put(next2,true);
					} else if(minlen == item1_len) {
						finalComposedOps.add(item1);
						item2.setLockRange(item2.length()-minlen);
						next.put(next1,true);
						next.put(next2,false);
					} else {
						DocOp mergedLock = mergeLocks(item1,item2);
						mergedLock.setLockRange(minlen);
						finalComposedOps.add(mergedLock);
						item1.setLockRange(item1.length()-minlen);
						next.put(next1,false);
						next.put(next2,true);
					}	
				}
			} 
			
		} else {
			throw new Exception("Lock operation can be composed with only lock and skip operation");
		}
		return finalComposedOps;
	}

	/**
	 * Composes a retain from the first sequence, so the later op decides the result over the
	 * overlap. Inserts and annotations pass first, while retains and deletes are split to the
	 * shorter length. A later lock is kept as a lock of the overlap, or becomes a skip when it is
	 * an unlock.
	 */
	public static void composeRetain(DocOp item1, DocOp item2, JSONObject next, DocOpBuffer composedOps) throws Exception {
		if (item2.isInsert()) {
			composedOps.add(item2);
			next.put(next1, "false");
			next.put(next2, "true");
		} else if (item2.isRetain()) {
			int minlen = Math.min(item1.length(), item2.length());
			if (item2.length() == item1.length()) {
				composedOps.add(item1);
				next.put(next1, "true");
				next.put(next2, "true");
			} else if (minlen == item1.length()) {
				composedOps.add(item1);
				item2.skipChars(item2.getRetain() - minlen);
				next.put(next1, "true");
				next.put(next2, "false");
			} else {
				composedOps.add(item2);
				item1.skipChars(item1.getRetain() - minlen);
				next.put(next1, "false");
				next.put(next2, "true");
			}
		} else if (item2.isDelete()) {
			// Example: retain 3 with delete "abcde" emits delete "abc" and leaves "de"; retain 5
			// with delete "ab" emits the whole delete and leaves the retain at 3.
			int minlen = Math.min(item1.length(), item2.length());
			if (item2.length() == item1.length()) {
				composedOps.add(item2);
				next.put(next1, "true");
				next.put(next2, "true");
			} else if (minlen == item1.length()) {
				DocOp del = new DocOp();
				del.deleteCharacters(item2.getDeleteChars().substring(0, minlen));
				composedOps.add(del);
				item2.deleteCharacters(item2.getDeleteChars().substring(minlen));
				next.put(next1, "true");
				next.put(next2, "false");
			} else {
				composedOps.add(item2);
				item1.skipChars(item1.getRetain() - minlen);
				next.put(next1, "false");
				next.put(next2, "true");
			}

		} else if(item2.isLock()) {
			int minlen = Math.min(item1.length(), item2.length());
			if (item2.length() == item1.length()) {
				if(item2.isUnlocked()) {
					DocOp docOp = new DocOp();
					docOp.skipChars(minlen);
					composedOps.add(docOp);
				} else {
					composedOps.add(item2);
				}
				next.put(next1, true);
				next.put(next2, true);
			} else if (minlen == item1.length()) {
				if(item2.isUnlocked()) {
					DocOp docOp = new DocOp();
					docOp.skipChars(minlen);
					composedOps.add(docOp);
				} else {
					DocOp newLkOp=DocOp.clone(item2);
					newLkOp.setLockRange(item1.length());
					composedOps.add(newLkOp);
				}
				item2.setLockRange(item2.getLockRange() - minlen);
				next.put(next1, true);
				next.put(next2, false);
			} else {
				if(item2.isUnlocked()) {
					DocOp docOp = new DocOp();
					docOp.skipChars(minlen);
					composedOps.add(docOp);
				} else {
					composedOps.add(item2);
				}
				item1.skipChars(item1.length() - minlen);
				next.put(next1, false);
				next.put(next2, true);
			}
		}

		// A separate test rather than another else-if; it only fires for annotation ops, which
		// none of the branches above handle.
		if (item2.isAnnotation()) {
			composedOps.add(item2);
			next.put(next1, "false");
			next.put(next2, "true");
		}

	}

	/**
	 * Composes a delete from the first sequence: the deleted text is gone before the second
	 * sequence runs. The delete is therefore emitted and only item1 advances against later
	 * deletes, retains and annotations, while a later insert is emitted first.
	 */
	public static void composeDelete(DocOp item1, DocOp item2, JSONObject next, DocOpBuffer composedOps) throws Exception {
		if (item2.isInsert()) {
			composedOps.add(item2);
			next.put(next2, "true");
			next.put(next1, "false");
		} else if (item2.isDelete()) {
			composedOps.add(item1);
			next.put(next2, "false");
			next.put(next1, "true");
		} else if (item2.isRetain() || item2.isAnnotation()) {
			composedOps.add(item1);
			next.put(next1, "true");
			next.put(next2, "false");
		}
	}

	/**
	 * Folds adjacent ops of the same kind into one: inserts and deletes by concatenating text,
	 * retains by summing counts, and locks with equal lock data by summing ranges. Each input op
	 * is cloned with DocOp.clone before use. Example: retain 2, retain 3, insert "a", insert "b"
	 * becomes retain 5, insert "ab".
	 */
	public static DocOpBuffer concise(DocOpBuffer docopbuffer) throws Exception {
		ArrayList<DocOp> orgOps = docopbuffer;
		DocOpBuffer concisedOps = new DocOpBuffer();
		DocOp curOp = new DocOp();
		int orgOpsLength = orgOps.size();
		for (int i = 0; i < orgOpsLength; i++) {
			curOp = DocOp.clone(orgOps.get(i));
			DocOp prevOp = new DocOp();
			int conCiseOpsSize =concisedOps.size();
			if (conCiseOpsSize == 0) {

				concisedOps.add(curOp);
			} else {
				// The last output op is popped and pushed back either merged or followed by the
				// current one, so runs of any length fold: three retains end as one.
				prevOp = concisedOps.get(conCiseOpsSize - 1);
				concisedOps.remove(conCiseOpsSize - 1);
				if(curOp.isLock()) {
					concisedOps.isLock = true;
					// Records the lock's current range as its original range; xFormLock compares
					// the two to tell whether an insert hits the start of the lock.
					curOp.setOriginalLockRange(curOp.getLockRange());
				}
				if (prevOp.isInsert() && curOp.isInsert()) {
					prevOp.newCharacters((prevOp.getCharacter() + curOp.getCharacter()));
					concisedOps.add(prevOp);
				} else if (prevOp.isRetain() && curOp.isRetain()) {
					prevOp.skipChars(prevOp.getRetain() + curOp.getRetain());
					concisedOps.add(prevOp);
				} else if (prevOp.isLock() && curOp.isLock() && isSameLockDocOps(prevOp, curOp)) {
					prevOp.setLockRange(prevOp.getLockRange() + curOp.getLockRange());
					prevOp.setOriginalLockRange(prevOp.getLockRange());
					if(curOp.getRedact()!=null && curOp.getRedact()) {
						concisedOps.isRedact = true;
					}
					concisedOps.add(prevOp);
				} else if (prevOp.isDelete() && curOp.isDelete()) {
					prevOp.deleteCharacters((prevOp.getDeleteChars() + curOp.getDeleteChars()));
					concisedOps.add(prevOp);
				} 
				// an empty start/end pair of the same annotation is dropped
				else if(prevOp.isAnnotationStart() && curOp.isAnnotationEnd() && prevOp.getStyleId().equals(curOp.getStyleId())) {
					// The start was already popped and the end is never added, so the pair leaves
					// no trace.
					continue;
				} else {
					concisedOps.add(prevOp);
					concisedOps.add(curOp);
				}
			}

		}
		// Buffer-level flags end up as the input's values, except isRedact, which is set only by
		// the lock merge above.
		concisedOps.isLock = docopbuffer.isLock;
		concisedOps.isInsideRedact = docopbuffer.isInsideRedact;
		concisedOps.prev_op_doc_lk = docopbuffer.prev_op_doc_lk;
		return concisedOps;

	}

	/**
	 * Replays a buffer against doc. contentIndex is the current position in doc's content string,
	 * and the format array holds one entry per character, often null. Retains move the position
	 * and apply the styles of open annotations over the span, and inserts add text and format
	 * entries. Deletes remove both after checking the text, and annotation boundaries push and pop
	 * the style stacks.
	 */
	public static void applyTo(DocumentDetailsBean userBean, Document document,Doc doc, DocOpBuffer docOpBuffer, JSONObject highlightInfos) throws Exception {
			ArrayList docOps = docOpBuffer;
			int contentIndex = 0;
			int annotationStartIndex = 0;
			JSONObject currentFormat = new JSONObject();
			JSONObject namedRangeMap = new JSONObject();
			DocOp docOp;
			// These three stacks move together: the same index holds an annotation's start
			// position, begin styles and style id, and an end removes that index from all three.
			Stack annotationStartArray = new Stack();
			Stack stylesArray = new Stack();
			Stack styleIdArray = new Stack();
			int docOpsSize = docOps.size();
			Boolean spliced = false;
			for (int i = 0; i < docOpsSize; i++) {
				docOp = (DocOp) docOps.get(i);
				// An op counts as a retain when getRetain() is non-negative; the other kinds are
				// tested only after this.
				if (docOp.getRetain() >= 0) {
					contentIndex = contentIndex + docOp.getRetain();
					if (stylesArray.size() > 0) {
						JSONObject annotationStyles = DocOpUtil.getAnnotationStartOp(stylesArray);
						// Set to the start of this retained span, not to where the annotation
						// opened: after a retain of 4 that ends at position 10, the styled range
						// is 6 to 10.
						annotationStartIndex = contentIndex - docOp.getRetain();
						// Body styles change the defaults from doc.getDefaults() rather than any
						// character. listFormat and bulletStyles values are merged into the
						// defaults' listFormat, highlighter definitions go to highlightInfos, and
						// any other body style is merged into the defaults directly.
						if (annotationStyles.has("body")) {
	
							currentFormat = annotationStyles.optJSONObject("body");
	
							JSONObject jo = doc.getDefaults();
							if (!CommonUtils.isStyleEmpty(currentFormat) && currentFormat.has("st") && currentFormat.optString("st").equals("listFormat")) {
								JSONObject listFormat = jo.optJSONObject("listFormat");
								if (listFormat == null) {
									listFormat = new JSONObject();
									jo.put("listFormat", listFormat);
								}
								Iterator listKeys = currentFormat.keys();
								while (listKeys.hasNext()) {
									String key = (String) listKeys.next();
									if(!key.equals("st") && !key.equals("type")){
										CommonUtils.updateStylesKeys(jo.optJSONObject("listFormat"), currentFormat, true);
									}
								}
							}
							else if(!CommonUtils.isStyleEmpty(currentFormat) && currentFormat.has("st") && currentFormat.optString("st").equals("bulletStyles")) {
								JSONObject listFormat = jo.optJSONObject("listFormat");
								if (listFormat == null) {
									listFormat = new JSONObject();
									jo.put("listFormat", listFormat);
								}
								JSONObject bulletStyles = listFormat.optJSONObject("numPicBullets");
								if(bulletStyles == null){
									listFormat.put("numPicBullets",new JSONObject());
								}
								Iterator listKeys = currentFormat.keys();
								while (listKeys.hasNext()) {
									String key = (String) listKeys.next();
									if(!key.equals("st") && !key.equals("type")){
										CommonUtils.updateStylesKeys(listFormat, currentFormat, true);
									}
								}
							}
							
							else if(!CommonUtils.isStyleEmpty(currentFormat) && currentFormat.has("st") && currentFormat.optString("st").equals("hilighter")) {
								// A highlighter with details adds an entry under its name holding
								// its bgc and, when present, its borders; without details nothing
								// is recorded.
								JSONObject hiliterDetails = currentFormat.optJSONObject("details");
								if(hiliterDetails != null) {
								
								String hiliteName = hiliterDetails.optString("name");
								String hiliteColor = hiliterDetails.optString("bgc");
								JSONObject borders = hiliterDetails.optJSONObject("borders");
								JSONObject details = new JSONObject();
								details.put("bgc",hiliteColor);
								if(borders != null) {
									details.put("borders",borders);
								}
								highlightInfos.put(hiliteName, details);
								}
							}
							else {
								CommonUtils.updateStylesKeys(jo, currentFormat, true);
							}
						} else {
							// For text styles, the start entry is rewritten with a clone of its
							// own style, or of getTextStyle's result when it has none. The
							// character just after the span is pinned to a clone of its
							// getTextStyle result when it has no format and is neither the empty
							// nor a boundary character. setStylesInRange1 then restyles the span
							// from the open stack.
							if (annotationStyles.has("text")) {
								JSONObject newStyles = new JSONObject();
								JSONObject startStyle = doc.getFormatAt(annotationStartIndex);
								if (startStyle == null || CommonUtils.isStyleEmpty(startStyle)) {
									startStyle = DocOpUtil.getTextStyle(doc, annotationStartIndex);
								}
								CommonUtils.mergeStyles(newStyles, startStyle);
	
								char endChar = doc.getCharAt(contentIndex);
								JSONObject endFormat = new JSONObject();
								if (contentIndex < doc.getFormatArrayLength()) {
									endFormat = doc.getFormatAt(contentIndex);
								}
								if (endChar != DocumentConstants.UNICODE.EMPTY_CHAR.getCode() && !CommonUtils.isBoundaryChar(String.valueOf(endChar)) && (endFormat == null || CommonUtils.isStyleEmpty(endFormat))) {
									endFormat = DocOpUtil.getTextStyle(doc, contentIndex);
									endFormat = CommonUtils.cloneJsonObject(endFormat);
									if (CommonUtils.isStyleEmpty(endFormat)) {
										// An empty resolved style is given type "text" so the
										// pinned entry is not empty.
										endFormat.put("type", "text");
									}
									doc.setFormatAt(contentIndex, endFormat);
								}
	
								if (!CommonUtils.isStyleEmpty(newStyles)) {
									newStyles = CommonUtils.cloneJsonObject(newStyles);
									doc.setFormatAt(annotationStartIndex, newStyles);
								}
							}
							DocOpUtil.setStylesInRange1(doc, annotationStartIndex, contentIndex, stylesArray);
						}
					}
				} else if (docOp.isInsert()) {
					// Empty inserts are only logged; nothing changes and contentIndex stays put.
					if (docOp.getCharacter().length() == 0) {
						LOGGER.log(Level.INFO, "ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: " + userBean.getDocumentId() + "INSERT OP LENGTH == 0");

					} else {
						JSONObject format = null;
						int charsLen = docOp.getCharacterLength();
						JSONObject currentCharFormat = new JSONObject();
						JSONObject annotationStyles = new JSONObject();
						// The top of stylesArray is the innermost open annotation, and its styles
						// become the inserted text's format.
						if (!stylesArray.empty()) {
							currentCharFormat = (JSONObject) stylesArray.get(stylesArray.size() - 1);
							annotationStyles = DocOpUtil.getAnnotationStartOp(stylesArray);
						}
						JSONObject stylesToCarry = new JSONObject();
						JSONObject endFormat = new JSONObject();
						if (contentIndex < doc.getFormatArrayLength()) {
							endFormat = doc.getFormatAt(contentIndex);
						}
						char endChar;
						if (!CommonUtils.isStyleEmpty(currentCharFormat)) {

							String type = currentCharFormat.optString("type");
							if ("table".equals(type)) {
								DocumentMigration.migrateTableOldTheme(currentCharFormat);
							}

							format = CommonUtils.cloneJsonObject(currentCharFormat);
							// Image formatting
							if ("image".equals(format.optString("type")) && !document.getAndroidImagesInfo().isEmpty()) {
								String imgName = format.optString("name");
								byte[] imgBytes = document.getAndroidImagesInfo().get(imgName);
								String imgUrl = DocumentUtil.storeImage(userBean.getOwnerZuidString(), userBean.getDocumentId(), userBean.getResourceId(), imgName, imgBytes, userBean.getDocumentManagement());
								JSONObject imageFormat = (JSONObject) stylesArray.get(stylesArray.size() - 1);
								imageFormat.put("src", imgUrl);
								imageFormat.remove("a_src");
								document.setWebImagesInfo(imgName, imgUrl);

							}

							endChar = doc.getCharAt(contentIndex);
							// The style of the character now at the insert point is kept in
							// stylesToCarry. If that character has no format of its own, it can
							// then be pinned before the new text shifts it right.
							if (endChar != DocumentConstants.UNICODE.EMPTY_CHAR.getCode() && !CommonUtils.isBoundaryChar(String.valueOf(endChar))) {
								stylesToCarry = DocOpUtil.getTextStyle(doc, contentIndex);
							}

						}

						if (CommonUtils.isStyleEmpty(endFormat) && !CommonUtils.isStyleEmpty(stylesToCarry)) {
							stylesToCarry = CommonUtils.cloneJsonObject(stylesToCarry);
							doc.setFormatAt(contentIndex, stylesToCarry);

						}

						// An empty content string is appended to; otherwise the text is inserted
						// at contentIndex.
						if (doc.getContentStringLength() == 0) {
							doc.setContentString(doc.getContentString().append(docOp.getCharacter()));

						} else {
							doc.setContentString(doc.getContentString().insert(contentIndex, docOp.getCharacter()));
						}

						// The format array grows by charsLen in step with the content. The first
						// new entry gets a type-only object and then full styles from
						// setStylesInRange1, or null when no styles are open, and the rest get
						// null. Example: "abc" at 4 adds a typed entry at 4 and nulls at 5 and 6.
						if (format != null) {
							JSONObject tempFormat = new JSONObject();
							String type = format.optString("type");
							tempFormat.put("type", type);
							doc.addFormatAt(contentIndex, tempFormat);
							DocOpUtil.setStylesInRange1(doc, contentIndex, contentIndex + 1, stylesArray);
						} else {
							doc.addFormatAt(contentIndex, null);
						}

						for (int j = contentIndex + 1; j < contentIndex + charsLen; j++) {
							doc.addFormatAt(j, null);
						}

						// Plain text typed right after a boundary character and before a
						// non-boundary one takes a copy of the format at the index getStyleIndex
						// finds in the next direction, or type "text" when that is null, then
						// merges with neighbours.
						if (CommonUtils.isStyleEmpty(currentCharFormat) && contentIndex > 0 && CommonUtils.isBoundaryChar(String.valueOf(doc.getCharAt(contentIndex - 1))) && !CommonUtils.isBoundaryChar(String.valueOf(doc.getCharAt(contentIndex)))) {
							int nextCharStyleIndex = DocOpUtil.getStyleIndex(doc, contentIndex, "text", "next");
							JSONObject nextIndexFormat = doc.getFormatAt(nextCharStyleIndex);
							format = nextIndexFormat == null ? new JSONObject().put("type", "text") : CommonUtils.copyStyle(nextIndexFormat);
							doc.setFormatAt(contentIndex, format);
							DocOpUtil.mergeAdjacentStyles(doc, contentIndex);
						}

						if (!CommonUtils.isStyleEmpty(currentCharFormat)) {
							DocOpUtil.mergeAdjacentStyles(doc, contentIndex);
						}

						// Moves past the inserted text, so a following retain counts from after
						// it.
						contentIndex += charsLen;

					}
				} else if (docOp.isDelete()) {

					int sIdx = contentIndex;
					int eIdx = sIdx + docOp.getDeleteCharsLength();
					int docContLength = doc.getContentStringLength();
					// The delete spans sIdx to eIdx, with eIdx clamped to the content length.
					eIdx = eIdx > docContLength ? docContLength : eIdx;
					// If the character after the span has no format, the text style that
					// getStyleIndex finds looking back may lie inside the span. In that case it is
					// moved to eIdx so the following text keeps it. Example: deleting 3 to 6 with
					// that style at 4 copies it to 6.
					if (eIdx < docContLength && CommonUtils.isStyleEmpty(doc.getFormatAt(eIdx))) {
						int endCharStyleIndex = DocOpUtil.getStyleIndex(doc, eIdx, "text", "prev");
						JSONObject deletedFormat = doc.getFormatAt(endCharStyleIndex);
						if (endCharStyleIndex >= sIdx && endCharStyleIndex < eIdx) {
							doc.setFormatAt(eIdx, deletedFormat);
						}
					}
					// One format entry per deleted character is removed at sIdx, shifting later
					// entries left.
					for (int j = 0; j < docOp.getDeleteCharsLength(); j++) {
						doc.getFormatArray().remove(sIdx);
					}
					String deleteString = doc.getContentString().substring(sIdx, eIdx);
	
					// The content at the span must equal the op's delete text, otherwise
					// WriterException 407.
					if (!deleteString.equals(docOp.getDeleteChars())) {
						LOGGER.log(Level.INFO, "ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: " + userBean.getDocumentId() + "DELETE STRING MISMATCH- CLIENT CONTENT:" + docOp.getDeleteChars() + " SERVER CONTENT:" + deleteString);
						throw new WriterException(407);
					}
	
					doc.setContentString(doc.getContentString().replace(sIdx, eIdx, ""));
				} else if (docOp.isStyle()) {
					// Annotation starts other than type "mc" are tracked. A paragraph start whose
					// hd level is marked deleted in styleUIInfo's para entry loses its hd key; hd
					// "2" looks up h2.
					if (docOp.isAnnotationStart() && !"mc".equals(docOp.getBeginStyles().optString("type"))) {
						if(docOp.getBeginStyles().optString("type") != null && docOp.getBeginStyles().optString("type").equals("paragraph")){
							JSONObject bdyFmt = doc.getDefaults();
							JSONObject styleUIInfo = bdyFmt.optJSONObject("styleUIInfo");
							JSONObject listFormat = bdyFmt.optJSONObject("listFormat");
							JSONObject annotationStart = docOp.getBeginStyles(); 
							JSONObject lsData = annotationStart.optJSONObject("ls_data");
							String hdVal = annotationStart.optString("hd");
							if(!hdVal.isEmpty() && styleUIInfo != null){
								JSONObject uiHdData = styleUIInfo.getJSONObject("para").optJSONObject("h"+hdVal);
								if( uiHdData != null && uiHdData.has("deleted")){
									annotationStart.remove("hd");
								}
							}
						}
						// Named ranges are kept in namedRangeMap by id and never pushed, so they
						// do not style retained or inserted text.
						if(docOp.getBeginStyles().optString("type") != null && docOp.getBeginStyles().optString("type").equals("namedrange")) {
							namedRangeMap.put(docOp.getStyleId(), docOp.getBeginStyles());
						} else {
							annotationStartArray.push(contentIndex);
							stylesArray.push(docOp.getBeginStyles());
							styleIdArray.push(docOp.getStyleId());
						}
	
					} else if (docOp.isAnnotationEnd()) {
	
						// An end removes the nearest open annotation with the same id, searching
						// from the top. A named-range end is removed from the map instead. If
						// neither matches, the top entry is popped.
						String opId = docOp.getStyleId();
						spliced = false;
						int styleLength = stylesArray.size();
						int stylePos = styleLength - 1;
						while (stylePos >= 0) {
							if (styleIdArray.get(stylePos).equals(opId)) {
								stylesArray.removeElementAt(stylePos);
								annotationStartArray.removeElementAt(stylePos);
								styleIdArray.removeElementAt(stylePos);
								spliced = true;
								break;
							}
							stylePos--;
						}
	
						if(namedRangeMap.has(opId)) {
							namedRangeMap.remove(opId);
						} else if (!spliced) {
							stylesArray.pop();
							styleIdArray.pop();
							annotationStartArray.pop();
						}
					}
				}
			}
		}
	
	/**
	 * Pins the style of the character at contentIndex when it has none and is not a boundary
	 * character, then merges currentFormat into the format entry at annotationStartIndex. Returns
	 * without change when contentIndex is past the format array; exceptions are logged and
	 * rethrown.
	 */
	public static void updateFieldStyles(int contentIndex, int annotationStartIndex, JSONObject currentFormat, Doc doc) throws Exception {
		try {
			if (contentIndex >= doc.getFormatArrayLength()) {
				return;
			}
			char endChar = doc.getCharAt(contentIndex);
			JSONObject endFormat = doc.getFormatAt(contentIndex);
	
			if (!CommonUtils.isBoundaryChar(String.valueOf(endChar)) && (endFormat == null || CommonUtils.isStyleEmpty(endFormat))) {
				JSONObject startStyle = DocOpUtil.getTextStyle(doc, contentIndex);
				doc.setFormatAt(contentIndex, startStyle);
			}
	
			JSONObject format = doc.getFormatAt(annotationStartIndex);
			CommonUtils.updateStylesKeys(format, currentFormat, true);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in updateFieldStyles", e);
			throw e;
		}
	}

	/**
	 * Builds a new builder with its own list holding the same DocOp objects; the ops themselves
	 * are not copied.
	 */
	public static DocOpBuilder clone(DocOpBuilder opbldr) {
		DocOpBuilder cloned = new DocOpBuilder();
		DocOp op;
		ArrayList ops = (ArrayList) opbldr.getDocOps();
		int opsSize = ops.size();
		for (int i = 0; i < opsSize; i++) {
			op = (DocOp) ops.get(i);
			cloned.push(op);
		}
		return cloned;
	}

	/**
	 * Serializes each op as one JSON object: r for retains, is for inserts, ds for deletes
	 * (priority deletes included, same shape), lk with range and data for locks, and as with start
	 * or end plus id for annotation boundaries. An end boundary with no end styles yields an empty
	 * object. Any exception gives null.
	 */
	public static JSONArray toJSONArray(DocOpBuffer docOpBuffer) {
		try {
			ArrayList docOps = docOpBuffer;
			JSONArray ja = new JSONArray();
			JSONObject jo = null;
			DocOp op;
			int r = 0;
			int docOpsSize = docOps.size();
			int len=docOpsSize;
			for (int i = 0; i < len; i++) {
				jo = new JSONObject();
				op = (DocOp) docOps.get(i);
				if (op.isRetain()) {
					r = op.getRetain();
					jo.put("r", r);
				} 
				else if (op.isInsert()) {
					jo.put("is", op.getCharacter());
				} else if (op.isPriorityDelete()) {
					jo.put("ds", op.getDeleteChars());
				} else if (op.isLock()) {
					JSONObject lkJSObj = new JSONObject();
					lkJSObj.put("range", op.getLockRange());
					lkJSObj.put("data", op.getLockData());
					jo.put("lk", lkJSObj);
				} else if (op.isDelete()) {
					jo.put("ds", op.getDeleteChars());
				} else if (op.isAnnotation()) {
					if (op.isAnnotationStart()) {
						JSONObject startStyle = new JSONObject();
						startStyle.put("start", op.getBeginStyles());
						startStyle.put("id", op.getStyleId());
						jo.put("as", startStyle);
					} else if (op.getEndStylesLength() > 0) {
						JSONObject endStyle = new JSONObject();
						endStyle.put("end", op.getEndStyles());
						endStyle.put("id", op.getStyleId());
						jo.put("as", endStyle);
					}
				}
				ja.put(jo);
			}

			return ja;
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception in DocOpbuilder toString", ex);
			return null;
		}

	}

	/**
	 * Splits a delete at the first table, row or cell marker in its text. If the marker is not
	 * first, item keeps the text before it and the rest is inserted as a new delete at pos+1. If
	 * the marker is first, item is cut to that structure's extent and flagged priority, and any
	 * text after it becomes a new delete at pos+1. Example: "ab" followed by a table marker gives
	 * item "ab" and a new op starting at the marker, which is split again when reached.
	 */
	public static void setPriorityDelete(DocOp item, int pos, ArrayList docOpBuffer) {
		int i=0,j=0,end=-10;
		String TABLE_UNICODES = null;
		Pattern PAT_TABLE = null;
		String delete_characters = item.getDeleteChars();
		int delchars_len = delete_characters.length();
		TABLE_UNICODES = DocumentConstants.UNICODE.TABLE.getCode()+"|"+DocumentConstants.UNICODE.ROW.getCode()+"|"+DocumentConstants.UNICODE.CELL.getCode();
		PAT_TABLE = Pattern.compile(TABLE_UNICODES);
		int index = CommonUtils.findNextIndexOf(PAT_TABLE,delete_characters.substring(0,delchars_len));
		if(index!=-1) {
			char ch = delete_characters.charAt(index);
			if(index!=0) {
				int start = index;
				end = -10;
				String leadingChars = delete_characters.substring(j,start);
				item.deleteCharacters(leadingChars);
				String remaining_str = delete_characters.substring(start,delchars_len);
				DocOp docOp = new DocOp();
				docOp.deleteCharacters(remaining_str);
				docOpBuffer.add(pos+1, docOp);
			}
			else {
				 if(ch==DocumentConstants.UNICODE.TABLE.getCode()) {
					// A positive end from getTableEnd is moved one further, so the substring also
					// takes the character at that position.
					end = DocOpUtil.getTableEnd(index+1, delchars_len, delete_characters);
					if(end>0) {
						end++;
					}
				}
				else if(ch==DocumentConstants.UNICODE.ROW.getCode()) {
					end = DocOpUtil.getRowEnd(index+1, delchars_len, delete_characters);
				}
				else if(ch==DocumentConstants.UNICODE.CELL.getCode()) {
					end = DocOpUtil.getCellEnd(index+1, delchars_len, delete_characters);
				}
				if(end!=-1) {
					String chars = delete_characters.substring(index,end);			
					item.deleteCharacters(chars);
					item.setPriorityDelete(true);
					if(end!=delchars_len) {
						String remaining_str = delete_characters.substring(end,delchars_len);
						DocOp docOp = new DocOp();
						docOp.deleteCharacters(remaining_str);
						docOpBuffer.add(pos+1, docOp);
					}
				}
				else if(end==-1) {
					String chars = delete_characters.substring(index,delchars_len);
					item.deleteCharacters(chars);
					item.setPriorityDelete(true);
				}
			}
			
		}
	}
	
		/**
		 * Locks are the same when compareJSONObject finds their lock data equal; any exception
		 * counts as different, so concise keeps them apart.
		 */
		public static boolean isSameLockDocOps(DocOp docOp1, DocOp docOp2) {
			try {
				JSONObject lockObj1 = docOp1.getLockData();
				JSONObject lockObj2 = docOp2.getLockData();
				return CommonUtils.compareJSONObject(lockObj1, lockObj2);
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "EXCEPTION IN SAME LOCK DOC OPERATION ", e);
				return false;
			}
		}
		
		/**
		 * Copies the buffer without unlock ops and marks the copy as a lock buffer.
		 */
		public static DocOpBuffer cleanUpUnlockOp(DocOpBuffer docOpBuffer) {
			DocOpBuffer lockDocOpBuffer =new DocOpBuffer();
			lockDocOpBuffer.isLock =true;
			int docOpsLength = docOpBuffer.size();
			for (int i = 0; i < docOpsLength; i++) {
				DocOp docOp = docOpBuffer.get(i);
				if(docOp.isUnlocked()) {
					LOGGER.info("DOCOP IS UNLOCKED TRUE");
					continue;
				}
				lockDocOpBuffer.add(docOp);
			}
			return lockDocOpBuffer;
		}
		
		
	/**
	 * Merges the two sequences into one without lock ops, masking inserted and deleted text under
	 * a redacted lock the user has no permission for. Deletes from the first sequence are dropped.
	 * An empty first side gives a clone of the second, or null when both are empty, and an empty
	 * second side gives a clone of the first. Exceptions are logged and the output built so far is
	 * returned.
	 */
	public static DocOpBuffer redact(DocOpBuffer docOpBuffer1, DocOpBuffer docOpBuffer2, String userZuidStr) {
			DocOpBuffer redactOps = new DocOpBuffer();
			try {	
				int docOpsSize1 = docOpBuffer1.size();
				int docOpsSize2 = docOpBuffer2.size();
				if(docOpsSize1==0) {
					return docOpsSize2!=0?DocOpBuffer.clone(docOpBuffer2):null;
				}
				else if(docOpsSize2==0) {
					return DocOpBuffer.clone(docOpBuffer1);
				}
				int c1 = 0,c2 = 0;
				DocOp item1 = docOpBuffer1.get(c1);
				DocOp item2 = docOpBuffer2.get(c2);
				JSONObject next = new JSONObject("{ next1 : false, next2 : false }");
				int k = 0;
				while(c1<docOpsSize1 || c2<docOpsSize2){
					if(c1>=docOpsSize1) {
						item1 = null;
					}
					if(c2>=docOpsSize2) {
						item2 = null;
					}
					if(item1!=null && item2!=null ){
						if( (item1!=null && item1.length()==0)  || (item2!=null && item2.length()==0) ) {
							if(item1!=null && item1.length()==0) {
								if(!item1.isLock()) {
									redactOps.add(item1);
								}
								next.put(next1, "true");
								next.put(next2, "false");
							}
							if(item2!=null && item2.length()==0) {
								if(!item2.isLock()) {
									redactOps.add(item2);
								}
								next.put(next2, "true");
								next.put(next1, "false");
							}	
						}
						else if(item1!=null && item2!=null) {
							if(item1.isRetain()) {
								redactRetain(item1, item2, next, redactOps);
							}
							else if(item1.isLock()) {
								redactLock(item1, item2, next, redactOps, userZuidStr);
							}
							else if(item1.isInsert()) {
								redactInsert(item1, item2, next, redactOps,userZuidStr);
							}
							else if(item1.isDelete()){
								// delete operation should not be added
								next.put(next1, "true");
							}
							else if(item1.isAnnotation()) {
								redactAnnotation(item1, item2,next, redactOps);
							}
						}
					}
					else {
						DocOp item = item1==null?item2:item1;
						if(!item.isLock()) {
							redactOps.add(item);
						}
						String nextItem = item1==null?next2:next1;
						next.put(nextItem, "true");
					}
					
					// optBoolean reads the string flags the redact helpers store; a missing value
					// reads false.
					if(next.optBoolean(next1)) {
						c1++;
						if(c1<docOpsSize1) {
							item1 = docOpBuffer1.get(c1);
						}
					}
					if(next.optBoolean(next2)) {
						c2++;
						if(c2<docOpsSize2) {
							item2 = docOpBuffer2.get(c2);
						}
					}
				}
				
				return redactOps;
			}
			catch(Exception e) {
				LOGGER.info("Exception in Redact"+e);
			}
			return redactOps;
		}
		
		
		
		/**
		 * Follows the same splitting rules as composeRetain for inserts, retains, deletes and
		 * annotations of the second sequence.
		 */
		public static void redactRetain(DocOp item1,DocOp item2, JSONObject next,  DocOpBuffer redactOps) throws Exception {
			if(item2.isInsert()) {
				redactOps.add(item2);
				next.put(next1, "false");
				next.put(next2, "true");
				
			}
			else if(item2.isRetain()) {
				int minlen = Math.min(item1.length(), item2.length());
				if(item2.length() == item1.length()) {
					redactOps.add(item1);
					next.put(next1, "true");
					next.put(next2, "true");
				}
				else if(minlen == item1.length()) {
					redactOps.add(item1);
					item2.skipChars(item2.getRetain()-minlen);
					next.put(next1, "true");
					next.put(next2, "false");
				}
				else {
					redactOps.add(item2);
					item1.skipChars(item1.getRetain()-minlen);
					next.put(next1, "false");
					next.put(next2, "true");
				}
			}
			else if(item2.isDelete()) {
				int minlen = Math.min(item1.length(), item2.length());
				if(item2.length() == item1.length()) {
					redactOps.add(item2);
					next.put(next1, "true");
					next.put(next2, "true");
				}
				else if(minlen == item1.length()) {
					DocOp del = new DocOp();
					del.deleteCharacters(item2.getDeleteChars().substring(0, minlen));
					redactOps.add(del);
					item2.deleteCharacters(item2.getDeleteChars().substring(minlen));
					next.put(next1, "true");
					next.put(next2, "false");
				}
				else {
					redactOps.add(item2);
					item1.skipChars(item1.getRetain()-minlen);
					next.put(next1, "false");
					next.put(next2, "true");
				}
			}
			else if(item2.isAnnotation()) {
				redactOps.add(item2);
				next.put(next1, "false");
				next.put(next2, "true");
			}
		}
		
		
		/**
		 * Handles a lock from the first sequence; the lock itself never appears in the output.
		 * Retains pass over the overlap. Inserted or deleted text is masked when the lock is
		 * redacted and userZuidStr is not allowed: each character the regex class matches, one
		 * outside REDACT_EXCLUDE and not a space, becomes one '*'. Inserts do not consume the
		 * lock.
		 */
		public static void redactLock(DocOp item1,DocOp item2,JSONObject next, DocOpBuffer redactOps, String userZuidStr) throws Exception {
			if(item2.isRetain()) {
				int minlen = Math.min(item1.length(), item2.length());
				if(item2.length() == item1.length()) {
					redactOps.add(item2);
					next.put(next1, "true");
					next.put(next2, "true");
				}
				else if(minlen == item1.length()) {
					DocOp newDocOp = new DocOp();
					newDocOp.skipChars(minlen);
					redactOps.add(newDocOp);
					item2.skipChars(item2.getRetain()-minlen);
					next.put(next1, "true");
					next.put(next2, "false");
				}
				else {
					redactOps.add(item2);
					item1.setLockRange(item1.length()-minlen);
					next.put(next1, "false");
					next.put(next2, "true");
				}
			}
			else if(item2.isInsert()) {
				if(Boolean.TRUE.equals(item1.getRedact()) && !checkPermission(item1, userZuidStr)) {
					DocOp ins = new DocOp();
					ins.newCharacters(item2.getCharacter().replaceAll("[^"+ DocumentConstants.REGEX_PATTERN.REDACT_EXCLUDE + "    ]", "*"));
					redactOps.add(ins);
				}
				else {
					redactOps.add(item2);
				}
				next.put(next1, "false");
				next.put(next2, "true");
			}
			else if(item2.isDelete()) {
				int minlen = Math.min(item1.length(), item2.length());
				if(item1.length() == item2.length()) {
					if(item1.getRedact() && !checkPermission(item1, userZuidStr)) {
						item2.deleteCharacters(item2.getDeleteChars().replaceAll("[^"+DocumentConstants.REGEX_PATTERN.REDACT_EXCLUDE +"    ]", "*"));
					} else {
						item2.deleteCharacters(item2.getDeleteChars());
					}
					redactOps.add(item2);
					next.put(next1, "true");
					next.put(next2, "true");
				}
				else if(minlen == item1.length()) {
					// Example: lock 3 against delete "abcde" emits a delete of the first three
					// characters, masked if required, and leaves the delete as "de".
					String chars = item2.getDeleteChars().substring(0, minlen);
					DocOp del = new DocOp();
					if(item1.getRedact() && !checkPermission(item1,userZuidStr)) {
						del.deleteCharacters(chars.replaceAll("[^"+DocumentConstants.REGEX_PATTERN.REDACT_EXCLUDE +"    ]", "*"));
					} else {
						del.deleteCharacters(chars);
					}
					redactOps.add(del);
					item2.deleteCharacters(item2.getDeleteChars().substring(minlen));
					next.put(next1, "true");
					next.put(next2, "false");
				}
				else {
					DocOp del = new DocOp(); 
					String delStr = item2.getDeleteChars().substring(0, minlen);
					if(item1.getRedact() && !checkPermission(item1,userZuidStr)) {
						del.deleteCharacters(delStr.replaceAll("[^"+DocumentConstants.REGEX_PATTERN.REDACT_EXCLUDE +"  ]", "*"));
					} else {
						del.deleteCharacters(delStr);
					}
					redactOps.add(del);
					item1.setLockRange(item1.length()-minlen);
					item2.deleteCharacters(item2.getDeleteChars().substring(minlen));
					next.put(next1, "false");
					next.put(next2, "true");
				}
			}
			else if(item2.isAnnotation()) {
				redactOps.add(item2);
				next.put(next1, "false");
				next.put(next2, "true");
			}
		}
		
		/**
		 * Handles an insert from the first sequence. Against a retain it is split to the overlap,
		 * and against a lock it is split the same way and masked when the lock is redacted and the
		 * user lacks permission. Against anything else it is emitted whole and goes first.
		 */
		public static void redactInsert(DocOp item1, DocOp item2,JSONObject next, DocOpBuffer redactOps, String userZuidStr) throws Exception {
			if(item2.isRetain()) {
				int minlen = Math.min(item1.length(), item2.length());
				if(item1.length() == item2.length()) {
					redactOps.add(item1);
					next.put(next1, "true");
					next.put(next2, "true");
				}
				else if(minlen == item1.length()) {
					redactOps.add(item1);
					item2.skipChars(item2.length()-minlen);
					next.put(next1, "true");
					next.put(next2, "false");
				}
				else {
					DocOp ins = new DocOp();
					ins.newCharacters(item1.getCharacter().substring(0,minlen));
					redactOps.add(ins);
					item1.newCharacters(item1.getCharacter().substring(minlen));
					next.put(next1, "false");
					next.put(next2, "true");
				}
			}
			else if(item2.isLock()) {
				Boolean isRedact = Boolean.TRUE.equals(item2.getRedact());
				int minlen = Math.min(item1.length(), item2.length());
				if(item1.length() == item2.length()) {
					if(isRedact && !checkPermission(item2, userZuidStr)) {
						DocOp ins = new DocOp();
						ins.newCharacters(item1.getCharacter().replaceAll("[^"+ DocumentConstants.REGEX_PATTERN.REDACT_EXCLUDE+"  ]", "*"));
						redactOps.add(ins);
					} else {
						redactOps.add(item1);
					}
					next.put(next1, "true");
					next.put(next2, "true");
				}
				else if(minlen == item1.length()) {
					if(isRedact && !checkPermission(item2, userZuidStr)) {
						DocOp ins = new DocOp();
						ins.newCharacters(item1.getCharacter().replaceAll("[^"+ DocumentConstants.REGEX_PATTERN.REDACT_EXCLUDE+"  ]", "*"));
						redactOps.add(ins);
					} else {
						redactOps.add(item1);
					}
					next.put(next1, "true");
					next.put(next2, "false");
				}
				else {
					String chars =item1.getCharacter().substring(0,minlen);
					DocOp ins = new DocOp();
					if(isRedact && !checkPermission(item2, userZuidStr)) {
						chars = chars.replaceAll("[^"+ DocumentConstants.REGEX_PATTERN.REDACT_EXCLUDE + "  ]", "*");
					}
					ins.newCharacters(chars);
					redactOps.add(ins);
					item1.newCharacters(item1.getCharacter().substring(minlen));
					next.put(next1, "false");
					next.put(next2, "true");
				}
			}
			else {
				redactOps.add(item1);
				next.put(next1, "true");
				next.put(next2, "false");
			}
		}
		
		/**
		 * An annotation from the first sequence is emitted as is, and only item1 advances.
		 */
		public static void redactAnnotation(DocOp item1, DocOp item2, JSONObject next, DocOpBuffer redactOps) throws Exception {
			redactOps.add(item1);
			next.put(next1, "true");
			next.put(next2, "false");
		}
		
		/**
		 * Returns a buffer with every annotation op removed, keeping the rest in order.
		 */
		public static DocOpBuffer removeIsAs(DocOpBuffer clientOps) {
			DocOpBuffer finalOps = new DocOpBuffer();		
			
			for(int i=0;i<clientOps.size();i++) {
				DocOp curOp = clientOps.get(i);
				if(curOp.isAnnotation()) {
					continue;
				}
				finalOps.add(curOp);
			}
			return finalOps;
		}
		
		
		/**
		 * True when idx is in some style id's list of boundary positions but is neither its first
		 * nor last entry: with list [2, 5, 9], 5 is skipped while 2 and 9 stay. toList yields
		 * Integers, so the boxed idx matches them.
		 */
		private static boolean toBeSkipped(JSONObject rangeStartEndIndexes, int idx) {
			boolean toSkip = false;
			Iterator<String> keys = rangeStartEndIndexes.keys();
			while(keys.hasNext()) {
				String styleId = keys.next();
				JSONArray styleIndexes = (JSONArray) rangeStartEndIndexes.get(styleId);
				List<Object> styleIdx = styleIndexes.toList();
				if(styleIdx!=null && styleIdx.contains(idx)) {
					if(styleIdx.indexOf(idx)!=0 && styleIdx.indexOf(idx)!=styleIdx.size()-1) {
						toSkip = true;
						break;
					}
				}
			}
			return toSkip;
		}
		
		/**
		 * Drops retains of zero; every other op stays.
		 */
		public static DocOpBuffer removeEmptyRetains(DocOpBuffer clientOps) {
			DocOpBuffer finalOps = new DocOpBuffer();		
			
			int size = clientOps.size();
			for(int i=0;i<size;i++) {
				DocOp curOp = clientOps.get(i);
				if(curOp.isRetain() && curOp.getRetain() == 0) {
					continue;
				}
				finalOps.add(curOp);
			}
			return finalOps;
		}
		
		/**
		 * Collects the positions of each style id's annotation boundaries, then keeps only the
		 * first and last boundary of each id and drops any in between. Other ops are left alone.
		 * This applies to every annotation type, not only named ranges.
		 */
		public static DocOpBuffer cleanupNamedRangeOp(DocOpBuffer clientOps) {
			DocOpBuffer namedRangeOps = new DocOpBuffer();
			JSONObject rangeStartEndIndexes = new JSONObject();
			JSONArray indexArray = null;
			//find nr start/end pair
			for(int i=0;i<clientOps.size();i++) {
				DocOp curOp = clientOps.get(i);
				if(curOp.isAnnotation() ) {
					
					String styleId = curOp.getStyleId();
					if(curOp.isAnnotationStart()) {
						if(!rangeStartEndIndexes.has(styleId)) {
							indexArray = new JSONArray();
						} else {
							indexArray = (JSONArray) rangeStartEndIndexes.get(styleId);
						}
					} else {
						// An end is added to the list its id's start created.
						indexArray = (JSONArray) rangeStartEndIndexes.get(styleId);
					}
					indexArray.put(i);
					rangeStartEndIndexes.put(styleId,indexArray);
				}
			}
			for(int i=0;i<clientOps.size();i++) {
				if(toBeSkipped(rangeStartEndIndexes,i))
					continue;
				namedRangeOps.add(clientOps.get(i));
			}
			return namedRangeOps;
		}
		
		/**
		 * Finds cursor annotations. start is the sum of retain lengths seen before a start of type
		 * "cursor", and end is the sum when an end with the same id arrives. Inserts and deletes
		 * do not move the count. Example: retain 4, cursor start, retain 3, cursor end gives start
		 * 4 and end 7.
		 */
		public static JSONArray getCursorPos(DocOpBuffer ops) {
			JSONArray positions = new JSONArray();
			JSONObject result = new JSONObject();
			DocOp op = new DocOp();
			int retain = 0;
			String cursorId = null;
			for (int i = 0; i < ops.size();i++) {
				op = ops.get(i);
				if(op.isRetain()) {
					retain += op.length();
				}
				if(op.isAnnotation()) {
					if(op.isAnnotationStart()) {
						if("cursor".equals(op.getBeginStyles().get("type"))) {
							result.put("start",retain);
							cursorId = op.getStyleId();
						}
					}
					else {
						if(result.has("start") && Objects.equals(cursorId, op.getStyleId())) {
							result.put("end", retain);
							positions.put(result);
							result = new JSONObject();
						}
					}
				}
			}
			return positions;
		}
	}
