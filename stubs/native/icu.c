/*
 * Stand-in for the native library icu-<hostId> behind com.zoho.writerkmpthirdparty.icu (a JNI
 * binding whose native part no registry serves). Each native hands the work on to the machine's
 * ICU (Debian's libicu, C API): calendars, date, number and relative-date formatting, pattern
 * generation, numbering systems, currency symbols and time zones.
 * Handles given to Kotlin are plain pointers; each kind has a finalizer function whose address
 * Kotlin passes back to _nInvokeFinalizer. Strings come back as "managed strings" (UTF-16 buffers)
 * that Kotlin reads as UTF-8. A status slot (IntArray of one) receives ICU's UErrorCode.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <unicode/utypes.h>
#include <unicode/ustring.h>
#include <unicode/uloc.h>
#include <unicode/ucal.h>
#include <unicode/udat.h>
#include <unicode/udatpg.h>
#include <unicode/unum.h>
#include <unicode/unumsys.h>
#include <unicode/ucurr.h>
#include <unicode/ureldatefmt.h>
#include <unicode/uchar.h>

#define ICU(cls, name) Java_com_zoho_writerkmpthirdparty_icu_##cls##__1##name
#define PTR(h) ((void *)(intptr_t)(h))
#define HANDLE(p) ((jlong)(intptr_t)(p))

typedef void (*Finalizer)(void *);

/* ---------- strings ---------- */

typedef struct { UChar *buf; int32_t len; } MString;

static MString *ms_new(const UChar *s, int32_t len) {
    if (len < 0) len = s ? u_strlen(s) : 0;
    MString *m = malloc(sizeof(MString));
    m->buf = malloc((len + 1) * sizeof(UChar));
    if (len) memcpy(m->buf, s, len * sizeof(UChar));
    m->buf[len] = 0;
    m->len = len;
    return m;
}

static MString *ms_from_utf8(const char *s) {
    UErrorCode st = U_ZERO_ERROR;
    int32_t n = 0;
    u_strFromUTF8(NULL, 0, &n, s, -1, &st);
    UChar *tmp = malloc((n + 1) * sizeof(UChar));
    st = U_ZERO_ERROR;
    u_strFromUTF8(tmp, n + 1, &n, s, -1, &st);
    MString *m = ms_new(tmp, n);
    free(tmp);
    return m;
}

static void ms_free(void *p) {
    MString *m = p;
    if (m) { free(m->buf); free(m); }
}

/* UTF-16 copy of a Java string, NUL-terminated; *len gets its length. NULL for null. */
static UChar *jchars(JNIEnv *env, jobject o, int32_t *len) {
    if (o == NULL) { if (len) *len = 0; return NULL; }
    jstring s = (jstring)o;
    jsize n = (*env)->GetStringLength(env, s);
    UChar *b = malloc((n + 1) * sizeof(UChar));
    (*env)->GetStringRegion(env, s, 0, n, (jchar *)b);
    b[n] = 0;
    if (len) *len = n;
    return b;
}

/* UTF-8 copy of a Java string, NUL-terminated. NULL for null. */
static char *jutf8(JNIEnv *env, jobject o) {
    int32_t n;
    UChar *u = jchars(env, o, &n);
    if (u == NULL) return NULL;
    UErrorCode st = U_ZERO_ERROR;
    int32_t m = 0;
    u_strToUTF8(NULL, 0, &m, u, n, &st);
    char *r = malloc(m + 1);
    st = U_ZERO_ERROR;
    u_strToUTF8(r, m + 1, &m, u, n, &st);
    r[m] = 0;
    free(u);
    return r;
}

static void set_status(JNIEnv *env, jobject slot, UErrorCode st) {
    if (slot != NULL) {
        jint v = (jint)st;
        (*env)->SetIntArrayRegion(env, (jintArray)slot, 0, 1, &v);
    }
}

/*
 * Runs an ICU call that writes UTF-16 into (buf, cap) and returns its length, growing the buffer
 * once on overflow. The result is a managed string, or 0 on failure; the status goes to slot.
 */
#define TO_MSTRING(env, slot, CALL) do { \
        UChar stackbuf[256]; UChar *buf = stackbuf; int32_t cap = 256; \
        UErrorCode st = U_ZERO_ERROR; \
        int32_t n = (CALL); \
        if (st == U_BUFFER_OVERFLOW_ERROR) { \
            cap = n + 1; buf = malloc(cap * sizeof(UChar)); st = U_ZERO_ERROR; n = (CALL); } \
        jlong res__ = U_FAILURE(st) ? 0 : HANDLE(ms_new(buf, n)); \
        if (buf != stackbuf) free(buf); \
        set_status(env, slot, st); \
        return res__; \
    } while (0)

JNIEXPORT jlong JNICALL ICU(ManagedStringKt, nmanagedstringGetFinalizer)(JNIEnv *env, jclass c) {
    return HANDLE((Finalizer)ms_free);
}
JNIEXPORT jlong JNICALL ICU(ManagedStringKt, nMake)(JNIEnv *env, jclass c, jobject s) {
    int32_t n;
    UChar *u = jchars(env, s, &n);
    MString *m = ms_new(u, n);
    free(u);
    return HANDLE(m);
}
JNIEXPORT jint JNICALL ICU(ManagedStringKt, nStringSize)(JNIEnv *env, jclass c, jlong p) {
    MString *m = PTR(p);
    UErrorCode st = U_ZERO_ERROR;
    int32_t n = 0;
    u_strToUTF8(NULL, 0, &n, m->buf, m->len, &st);
    return n;
}
JNIEXPORT void JNICALL ICU(ManagedStringKt, nStringData)(JNIEnv *env, jclass c, jlong p, jobject result, jint size) {
    MString *m = PTR(p);
    char *b = malloc(size + 1);
    UErrorCode st = U_ZERO_ERROR;
    int32_t n = 0;
    u_strToUTF8(b, size + 1, &n, m->buf, m->len, &st);
    (*env)->SetByteArrayRegion(env, (jbyteArray)result, 0, n < size ? n : size, (jbyte *)b);
    free(b);
}
static void ms_splice(MString *m, int32_t at, int32_t del, const UChar *ins, int32_t insLen) {
    if (at < 0) at = 0;
    if (at > m->len) at = m->len;
    if (del < 0) del = 0;
    if (at + del > m->len) del = m->len - at;
    int32_t len = m->len - del + insLen;
    UChar *b = malloc((len + 1) * sizeof(UChar));
    memcpy(b, m->buf, at * sizeof(UChar));
    if (insLen) memcpy(b + at, ins, insLen * sizeof(UChar));
    memcpy(b + at + insLen, m->buf + at + del, (m->len - at - del) * sizeof(UChar));
    b[len] = 0;
    free(m->buf);
    m->buf = b;
    m->len = len;
}
JNIEXPORT void JNICALL ICU(ManagedStringKt, nInsert)(JNIEnv *env, jclass c, jlong p, jint offset, jobject s) {
    int32_t n;
    UChar *u = jchars(env, s, &n);
    ms_splice(PTR(p), offset, 0, u, n);
    free(u);
}
JNIEXPORT void JNICALL ICU(ManagedStringKt, nAppend)(JNIEnv *env, jclass c, jlong p, jobject s) {
    int32_t n;
    UChar *u = jchars(env, s, &n);
    MString *m = PTR(p);
    ms_splice(m, m->len, 0, u, n);
    free(u);
}
JNIEXPORT void JNICALL ICU(ManagedStringKt, nRemoveSuffix)(JNIEnv *env, jclass c, jlong p, jint from) {
    MString *m = PTR(p);
    ms_splice(m, from, m->len, NULL, 0);
}
JNIEXPORT void JNICALL ICU(ManagedStringKt, nRemove)(JNIEnv *env, jclass c, jlong p, jint from, jint length) {
    ms_splice(PTR(p), from, length, NULL, 0);
}

JNIEXPORT jlong JNICALL Java_com_zoho_writerkmpthirdparty_icu_U16StringKt_U16String_1nGetFinalizer(JNIEnv *env, jclass c) {
    return HANDLE((Finalizer)ms_free);
}

/* ---------- runtime ---------- */

JNIEXPORT void JNICALL Java_com_zoho_writerkmpthirdparty_icu_impl_ManagedKt__1nInvokeFinalizer(JNIEnv *env, jclass c, jlong f, jlong p) {
    if (f && p) ((Finalizer)PTR(f))(PTR(p));
}
JNIEXPORT jobject JNICALL Java_com_zoho_writerkmpthirdparty_icu_impl_BufferUtilKt__1nGetByteBufferFromPointer(JNIEnv *env, jclass c, jlong p, jint size) {
    return (*env)->NewDirectByteBuffer(env, PTR(p), size);
}
JNIEXPORT jlong JNICALL Java_com_zoho_writerkmpthirdparty_icu_impl_BufferUtilKt__1nGetPointerFromByteBuffer(JNIEnv *env, jclass c, jobject b) {
    return HANDLE((*env)->GetDirectBufferAddress(env, b));
}
JNIEXPORT jint JNICALL Java_com_zoho_writerkmpthirdparty_icu_UnicodeKt_charDirection(JNIEnv *env, jclass c, jint cp) {
    return (jint)u_charDirection(cp);
}

/* ---------- locales and time zones ---------- */

JNIEXPORT jlong JNICALL ICU(ULocaleKt, ngetDefaultLocale)(JNIEnv *env, jclass c) {
    return HANDLE(ms_from_utf8(uloc_getDefault()));
}
JNIEXPORT jint JNICALL ICU(ULocaleKt, nlocalecountAvailable)(JNIEnv *env, jclass c) {
    return uloc_countAvailable();
}
JNIEXPORT jlong JNICALL ICU(ULocaleKt, ngetAvailablelocale)(JNIEnv *env, jclass c, jint i) {
    const char *l = uloc_getAvailable(i);
    return l ? HANDLE(ms_from_utf8(l)) : 0;
}
JNIEXPORT jlong JNICALL ICU(TimeZoneKt, ngetSystemTimeZone)(JNIEnv *env, jclass c) {
    TO_MSTRING(env, NULL, ucal_getDefaultTimeZone(buf, cap, &st));
}

static int32_t zone_offset(UCalendar *cal, UDate at) {
    UErrorCode st = U_ZERO_ERROR;
    ucal_setMillis(cal, at, &st);
    return ucal_get(cal, UCAL_ZONE_OFFSET, &st) + ucal_get(cal, UCAL_DST_OFFSET, &st);
}

/* Offset of the zone at date in milliseconds; with local, date is a wall time in that zone. */
JNIEXPORT jdouble JNICALL ICU(TimeZoneKt, ngetOffset)(JNIEnv *env, jclass c, jobject tz, jdouble date, jboolean local) {
    int32_t n;
    UChar *id = jchars(env, tz, &n);
    UErrorCode st = U_ZERO_ERROR;
    UCalendar *cal = ucal_open(id, n, NULL, UCAL_GREGORIAN, &st);
    free(id);
    if (U_FAILURE(st)) return 0;
    int32_t off = zone_offset(cal, date);
    if (local) off = zone_offset(cal, date - off);
    ucal_close(cal);
    return off;
}

/* ---------- calendars ---------- */

typedef struct { UCalendar *cal; int owned; } Cal;

static void cal_free(void *p) {
    Cal *c = p;
    if (c) { if (c->owned) ucal_close(c->cal); free(c); }
}
static Cal *cal_wrap(UCalendar *u, int owned) {
    Cal *c = malloc(sizeof(Cal));
    c->cal = u;
    c->owned = owned;
    return c;
}
#define CAL(h) (((Cal *)PTR(h))->cal)

JNIEXPORT jlong JNICALL ICU(CalendarKt, nucalOpenCalendar)(JNIEnv *env, jclass c, jobject tz, jobject loc, jint type, jobject err) {
    int32_t n;
    UChar *id = jchars(env, tz, &n);
    char *l = jutf8(env, loc);
    UErrorCode st = U_ZERO_ERROR;
    UCalendar *u = ucal_open(id, n, l, (UCalendarType)type, &st);
    free(id);
    free(l);
    set_status(env, err, st);
    return U_FAILURE(st) ? 0 : HANDLE(cal_wrap(u, 1));
}
JNIEXPORT jlong JNICALL ICU(CalendarKt, nucalGetCalendarFinalizer)(JNIEnv *env, jclass c) {
    return HANDLE((Finalizer)cal_free);
}
JNIEXPORT jlong JNICALL ICU(CalendarKt, nucalGetHostTimeZone)(JNIEnv *env, jclass c, jobject err) {
    TO_MSTRING(env, err, ucal_getHostTimeZone(buf, cap, &st));
}
JNIEXPORT void JNICALL ICU(CalendarKt, nucalSetTimeZone)(JNIEnv *env, jclass c, jlong self, jobject tz) {
    int32_t n;
    UChar *id = jchars(env, tz, &n);
    UErrorCode st = U_ZERO_ERROR;
    ucal_setTimeZone(CAL(self), id, n, &st);
    free(id);
}
JNIEXPORT jlong JNICALL ICU(CalendarKt, nucalGetTimeZoneID)(JNIEnv *env, jclass c, jlong self, jobject err) {
    TO_MSTRING(env, err, ucal_getTimeZoneID(CAL(self), buf, cap, &st));
}
JNIEXPORT jint JNICALL ICU(CalendarKt, nucalGet)(JNIEnv *env, jclass c, jlong self, jint field) {
    UErrorCode st = U_ZERO_ERROR;
    return ucal_get(CAL(self), (UCalendarDateFields)field, &st);
}
JNIEXPORT jdouble JNICALL ICU(CalendarKt, nucalGetNow)(JNIEnv *env, jclass c) {
    return ucal_getNow();
}
JNIEXPORT jdouble JNICALL ICU(CalendarKt, nucalGetMillis)(JNIEnv *env, jclass c, jlong self) {
    UErrorCode st = U_ZERO_ERROR;
    return ucal_getMillis(CAL(self), &st);
}
JNIEXPORT void JNICALL ICU(CalendarKt, nucalSetMillis)(JNIEnv *env, jclass c, jlong self, jdouble millis) {
    UErrorCode st = U_ZERO_ERROR;
    ucal_setMillis(CAL(self), millis, &st);
}
JNIEXPORT void JNICALL ICU(CalendarKt, nucalSet)(JNIEnv *env, jclass c, jlong self, jint field, jint value) {
    ucal_set(CAL(self), (UCalendarDateFields)field, value);
}
JNIEXPORT void JNICALL ICU(CalendarKt, nucalAdd)(JNIEnv *env, jclass c, jlong self, jint field, jint value) {
    UErrorCode st = U_ZERO_ERROR;
    ucal_add(CAL(self), (UCalendarDateFields)field, value, &st);
}
JNIEXPORT jint JNICALL ICU(CalendarKt, nucalGetFieldDifference)(JNIEnv *env, jclass c, jlong self, jdouble target, jint field) {
    UErrorCode st = U_ZERO_ERROR;
    return ucal_getFieldDifference(CAL(self), target, (UCalendarDateFields)field, &st);
}
JNIEXPORT jint JNICALL ICU(CalendarKt, nucalGetAttribute)(JNIEnv *env, jclass c, jlong self, jint attr) {
    return ucal_getAttribute(CAL(self), (UCalendarAttribute)attr);
}
JNIEXPORT void JNICALL ICU(CalendarKt, nucalSetAttribute)(JNIEnv *env, jclass c, jlong self, jint attr, jint value) {
    ucal_setAttribute(CAL(self), (UCalendarAttribute)attr, value);
}

/* ---------- field positions ---------- */

static void free_plain(void *p) { free(p); }

JNIEXPORT jlong JNICALL ICU(FieldPositionKtKt, ngetFieldPositionFinalizer)(JNIEnv *env, jclass c) {
    return HANDLE((Finalizer)free_plain);
}
JNIEXPORT jlong JNICALL ICU(FieldPositionKtKt, ncreateFieldPosition)(JNIEnv *env, jclass c) {
    UFieldPosition *p = calloc(1, sizeof(UFieldPosition));
    p->field = -1;
    return HANDLE(p);
}
#define FP_FIELD(Name, f) \
    JNIEXPORT void JNICALL ICU(FieldPositionKtKt, nset##Name)(JNIEnv *env, jclass c, jlong p, jint v) { \
        ((UFieldPosition *)PTR(p))->f = v; } \
    JNIEXPORT jint JNICALL ICU(FieldPositionKtKt, nget##Name)(JNIEnv *env, jclass c, jlong p) { \
        return ((UFieldPosition *)PTR(p))->f; }
FP_FIELD(Field, field)
FP_FIELD(BeginIndex, beginIndex)
FP_FIELD(EndIndex, endIndex)

/* ---------- date formats ---------- */

static void udat_free(void *p) { udat_close(p); }

JNIEXPORT jlong JNICALL ICU(DateTimeFormatKt, ncreateDateTimeFormatInstance)(JNIEnv *env, jclass c,
        jint timeStyle, jint dateStyle, jobject locale, jobject tz, jobject pattern, jobject err) {
    char *l = jutf8(env, locale);
    int32_t tzLen, patLen;
    UChar *tzId = jchars(env, tz, &tzLen);
    UChar *pat = jchars(env, pattern, &patLen);
    UErrorCode st = U_ZERO_ERROR;
    UDateFormat *f = udat_open((UDateFormatStyle)timeStyle, (UDateFormatStyle)dateStyle, l,
            tzLen ? tzId : NULL, tzLen ? tzLen : -1,
            timeStyle == UDAT_PATTERN ? pat : NULL, timeStyle == UDAT_PATTERN ? patLen : -1, &st);
    free(l);
    free(tzId);
    free(pat);
    set_status(env, err, st);
    return U_FAILURE(st) ? 0 : HANDLE(f);
}
JNIEXPORT jlong JNICALL ICU(DateTimeFormatKt, ngetDateTimeFormatFinalizer)(JNIEnv *env, jclass c) {
    return HANDLE((Finalizer)udat_free);
}
/* The formatter's own calendar, lent: freeing the wrapper leaves it to the formatter. */
JNIEXPORT jlong JNICALL ICU(DateTimeFormatKt, ngetCalendar)(JNIEnv *env, jclass c, jlong f) {
    return HANDLE(cal_wrap((UCalendar *)udat_getCalendar(PTR(f)), 0));
}
JNIEXPORT void JNICALL ICU(DateTimeFormatKt, nsetCalendar)(JNIEnv *env, jclass c, jlong f, jlong cal) {
    udat_setCalendar(PTR(f), CAL(cal));
}
JNIEXPORT jlong JNICALL ICU(DateTimeFormatKt, nformatDate)(JNIEnv *env, jclass c, jlong f, jdouble date, jlong pos, jobject err) {
    TO_MSTRING(env, err, udat_format(PTR(f), date, buf, cap, PTR(pos), &st));
}
JNIEXPORT jint JNICALL ICU(DateTimeFormatKt, nudatcountSymbols)(JNIEnv *env, jclass c, jlong f, jint type) {
    return udat_countSymbols(PTR(f), (UDateFormatSymbolType)type);
}
JNIEXPORT jlong JNICALL ICU(DateTimeFormatKt, ngetSymbols)(JNIEnv *env, jclass c, jlong f, jint type, jint index, jobject err) {
    TO_MSTRING(env, err, udat_getSymbols(PTR(f), (UDateFormatSymbolType)type, index, buf, cap, &st));
}
JNIEXPORT void JNICALL ICU(DateTimeFormatKt, napplyPattern)(JNIEnv *env, jclass c, jlong f, jboolean localized, jobject pattern) {
    int32_t n;
    UChar *p = jchars(env, pattern, &n);
    udat_applyPattern(PTR(f), localized, p, n);
    free(p);
}
JNIEXPORT void JNICALL ICU(DateTimeFormatKt, nsetLenient)(JNIEnv *env, jclass c, jlong f, jboolean lenient) {
    udat_setLenient(PTR(f), lenient);
}
JNIEXPORT jdouble JNICALL ICU(DateTimeFormatKt, nparseDate)(JNIEnv *env, jclass c, jlong f, jobject text, jint parsePos) {
    int32_t n;
    UChar *t = jchars(env, text, &n);
    UErrorCode st = U_ZERO_ERROR;
    int32_t pos = parsePos;
    UDate d = udat_parse(PTR(f), t, n, &pos, &st);
    free(t);
    return d;
}

/* ---------- date-time pattern generator ---------- */

static void udatpg_free(void *p) { udatpg_close(p); }

JNIEXPORT jlong JNICALL ICU(DateTimePatternGeneratorKtKt, ndatetimepatternGeneratorGetFinalizer)(JNIEnv *env, jclass c) {
    return HANDLE((Finalizer)udatpg_free);
}
JNIEXPORT jlong JNICALL ICU(DateTimePatternGeneratorKtKt, nudatpgOpen)(JNIEnv *env, jclass c, jobject locale, jobject err) {
    char *l = jutf8(env, locale);
    UErrorCode st = U_ZERO_ERROR;
    UDateTimePatternGenerator *g = udatpg_open(l, &st);
    free(l);
    set_status(env, err, st);
    return U_FAILURE(st) ? 0 : HANDLE(g);
}
JNIEXPORT jlong JNICALL ICU(DateTimePatternGeneratorKtKt, nudatpgetBestPatternWithOptions)(JNIEnv *env, jclass c,
        jlong g, jobject skeleton, jobject err) {
    int32_t n;
    UChar *sk = jchars(env, skeleton, &n);
    UChar stackbuf[256];
    UChar *buf = stackbuf;
    int32_t cap = 256;
    UErrorCode st = U_ZERO_ERROR;
    int32_t len = udatpg_getBestPatternWithOptions(PTR(g), sk, n, UDATPG_MATCH_NO_OPTIONS, buf, cap, &st);
    if (st == U_BUFFER_OVERFLOW_ERROR) {
        cap = len + 1;
        buf = malloc(cap * sizeof(UChar));
        st = U_ZERO_ERROR;
        len = udatpg_getBestPatternWithOptions(PTR(g), sk, n, UDATPG_MATCH_NO_OPTIONS, buf, cap, &st);
    }
    free(sk);
    jlong r = U_FAILURE(st) ? 0 : HANDLE(ms_new(buf, len));
    if (buf != stackbuf) free(buf);
    set_status(env, err, st);
    return r;
}

/* ---------- number formats ---------- */

static void unum_free(void *p) { unum_close(p); }

JNIEXPORT jlong JNICALL ICU(NumberFormatKt, nmakeNumberFormat)(JNIEnv *env, jclass c, jint style, jobject pattern, jobject locale, jobject err) {
    int32_t n;
    UChar *p = jchars(env, pattern, &n);
    char *l = jutf8(env, locale);
    UErrorCode st = U_ZERO_ERROR;
    UNumberFormat *f = unum_open((UNumberFormatStyle)style, n ? p : NULL, n ? n : -1, l, NULL, &st);
    free(p);
    free(l);
    set_status(env, err, st);
    return U_FAILURE(st) ? 0 : HANDLE(f);
}
JNIEXPORT jlong JNICALL ICU(NumberFormatKt, nfinalizerNumberFormat)(JNIEnv *env, jclass c) {
    return HANDLE((Finalizer)unum_free);
}
JNIEXPORT jlong JNICALL ICU(NumberFormatKt, ncloneNumberFormat)(JNIEnv *env, jclass c, jlong f, jobject err) {
    UErrorCode st = U_ZERO_ERROR;
    UNumberFormat *r = unum_clone(PTR(f), &st);
    set_status(env, err, st);
    return U_FAILURE(st) ? 0 : HANDLE(r);
}
JNIEXPORT jlong JNICALL ICU(NumberFormatKt, nunumformatInt64)(JNIEnv *env, jclass c, jlong f, jint number, jlong pos, jobject err) {
    TO_MSTRING(env, err, unum_formatInt64(PTR(f), number, buf, cap, PTR(pos), &st));
}
JNIEXPORT jlong JNICALL ICU(NumberFormatKt, nunumformatdouble)(JNIEnv *env, jclass c, jlong f, jdouble number, jlong pos, jobject err) {
    TO_MSTRING(env, err, unum_formatDouble(PTR(f), number, buf, cap, PTR(pos), &st));
}
JNIEXPORT jlong JNICALL ICU(NumberFormatKt, nunumformatdecimal)(JNIEnv *env, jclass c, jlong f, jobject decimal, jlong pos, jobject err) {
    char *d = jutf8(env, decimal);
    UChar stackbuf[256];
    UChar *buf = stackbuf;
    int32_t cap = 256;
    UErrorCode st = U_ZERO_ERROR;
    int32_t n = unum_formatDecimal(PTR(f), d, -1, buf, cap, PTR(pos), &st);
    if (st == U_BUFFER_OVERFLOW_ERROR) {
        cap = n + 1;
        buf = malloc(cap * sizeof(UChar));
        st = U_ZERO_ERROR;
        n = unum_formatDecimal(PTR(f), d, -1, buf, cap, PTR(pos), &st);
    }
    free(d);
    jlong r = U_FAILURE(st) ? 0 : HANDLE(ms_new(buf, n));
    if (buf != stackbuf) free(buf);
    set_status(env, err, st);
    return r;
}
JNIEXPORT jlong JNICALL ICU(NumberFormatKt, nunumformatdoublecurrency)(JNIEnv *env, jclass c, jlong f, jdouble number,
        jobject currency, jlong pos, jobject err) {
    UChar *cur = jchars(env, currency, NULL);
    UChar stackbuf[256];
    UChar *buf = stackbuf;
    int32_t cap = 256;
    UErrorCode st = U_ZERO_ERROR;
    int32_t n = unum_formatDoubleCurrency(PTR(f), number, cur, buf, cap, PTR(pos), &st);
    if (st == U_BUFFER_OVERFLOW_ERROR) {
        cap = n + 1;
        buf = malloc(cap * sizeof(UChar));
        st = U_ZERO_ERROR;
        n = unum_formatDoubleCurrency(PTR(f), number, cur, buf, cap, PTR(pos), &st);
    }
    free(cur);
    jlong r = U_FAILURE(st) ? 0 : HANDLE(ms_new(buf, n));
    if (buf != stackbuf) free(buf);
    set_status(env, err, st);
    return r;
}
JNIEXPORT jlong JNICALL ICU(NumberFormatKt, nunumgetSymbol)(JNIEnv *env, jclass c, jlong f, jint field, jobject err) {
    TO_MSTRING(env, err, unum_getSymbol(PTR(f), (UNumberFormatSymbol)field, buf, cap, &st));
}
JNIEXPORT jint JNICALL ICU(NumberFormatKt, nunumgetAttribute)(JNIEnv *env, jclass c, jlong f, jint attr) {
    return unum_getAttribute(PTR(f), (UNumberFormatAttribute)attr);
}
JNIEXPORT void JNICALL ICU(NumberFormatKt, nunumsetAttribute)(JNIEnv *env, jclass c, jlong f, jint attr, jint value) {
    unum_setAttribute(PTR(f), (UNumberFormatAttribute)attr, value);
}
JNIEXPORT void JNICALL ICU(NumberFormatKt, nunumsetTextAttribute)(JNIEnv *env, jclass c, jlong f, jint attr, jobject value) {
    int32_t n;
    UChar *v = jchars(env, value, &n);
    UErrorCode st = U_ZERO_ERROR;
    unum_setTextAttribute(PTR(f), (UNumberFormatTextAttribute)attr, v, n, &st);
    free(v);
}
JNIEXPORT jlong JNICALL ICU(NumberFormatKt, nunumgetTextAttribute)(JNIEnv *env, jclass c, jlong f, jint attr) {
    TO_MSTRING(env, NULL, unum_getTextAttribute(PTR(f), (UNumberFormatTextAttribute)attr, buf, cap, &st));
}

/* ---------- numbering systems ---------- */

static void unumsys_free(void *p) { unumsys_close(p); }

JNIEXPORT jlong JNICALL ICU(NumberingSystemKt, nmakeNumberingSystem)(JNIEnv *env, jclass c, jobject locale, jobject err) {
    char *l = jutf8(env, locale);
    UErrorCode st = U_ZERO_ERROR;
    UNumberingSystem *ns = unumsys_open(l, &st);
    free(l);
    set_status(env, err, st);
    return U_FAILURE(st) ? 0 : HANDLE(ns);
}
JNIEXPORT jlong JNICALL ICU(NumberingSystemKt, nmakeNumberingSystembyName)(JNIEnv *env, jclass c, jobject name, jobject err) {
    char *n = jutf8(env, name);
    UErrorCode st = U_ZERO_ERROR;
    UNumberingSystem *ns = unumsys_openByName(n, &st);
    free(n);
    set_status(env, err, st);
    return U_FAILURE(st) ? 0 : HANDLE(ns);
}
JNIEXPORT jlong JNICALL ICU(NumberingSystemKt, ngetfinalizerNumberingSystem)(JNIEnv *env, jclass c) {
    return HANDLE((Finalizer)unumsys_free);
}
JNIEXPORT jlong JNICALL ICU(NumberingSystemKt, ngetnumsysname)(JNIEnv *env, jclass c, jlong ns) {
    return HANDLE(ms_from_utf8(unumsys_getName(PTR(ns))));
}
JNIEXPORT jboolean JNICALL ICU(NumberingSystemKt, nisAlgorithmic)(JNIEnv *env, jclass c, jlong ns) {
    return unumsys_isAlgorithmic(PTR(ns));
}
JNIEXPORT jint JNICALL ICU(NumberingSystemKt, ngetRadix)(JNIEnv *env, jclass c, jlong ns) {
    return unumsys_getRadix(PTR(ns));
}
JNIEXPORT jlong JNICALL ICU(NumberingSystemKt, ngetDescriptionnumsys)(JNIEnv *env, jclass c, jlong ns, jobject err) {
    TO_MSTRING(env, err, unumsys_getDescription(PTR(ns), buf, cap, &st));
}

/* ---------- currency ---------- */

JNIEXPORT jlong JNICALL ICU(CurrencyKt, nucurrGetSymbol)(JNIEnv *env, jclass c, jobject code, jobject locale, jobject err) {
    UChar *cur = jchars(env, code, NULL);
    char *l = jutf8(env, locale);
    UErrorCode st = U_ZERO_ERROR;
    UBool choice = 0;
    int32_t len = 0;
    const UChar *name = ucurr_getName(cur, l, UCURR_SYMBOL_NAME, &choice, &len, &st);
    free(cur);
    free(l);
    set_status(env, err, st);
    return (U_FAILURE(st) || name == NULL) ? 0 : HANDLE(ms_new(name, len));
}

/* ---------- relative date-time formats (a handle is a formatter or a formatted result) ---------- */

typedef struct { URelativeDateTimeFormatter *fmt; UFormattedRelativeDateTime *res; } Rel;

static void rel_free(void *p) {
    Rel *r = p;
    if (r) {
        if (r->fmt) ureldatefmt_close(r->fmt);
        if (r->res) ureldatefmt_closeResult(r->res);
        free(r);
    }
}
#define REL(h) (((Rel *)PTR(h))->fmt)

JNIEXPORT jlong JNICALL ICU(RelativeDateTimeFormatterKt, ngetRelativeDTFormatterFinalizer)(JNIEnv *env, jclass c) {
    return HANDLE((Finalizer)rel_free);
}
JNIEXPORT jlong JNICALL ICU(RelativeDateTimeFormatterKt, nreldatefmtopen)(JNIEnv *env, jclass c, jobject locale,
        jint width, jint capitalization, jobject err) {
    char *l = jutf8(env, locale);
    UErrorCode st = U_ZERO_ERROR;
    URelativeDateTimeFormatter *f = ureldatefmt_open(l, NULL, (UDateRelativeDateTimeFormatterStyle)width,
            (UDisplayContext)capitalization, &st);
    free(l);
    set_status(env, err, st);
    if (U_FAILURE(st)) return 0;
    Rel *r = calloc(1, sizeof(Rel));
    r->fmt = f;
    return HANDLE(r);
}
JNIEXPORT jlong JNICALL ICU(RelativeDateTimeFormatterKt, nreldatefmtopenres)(JNIEnv *env, jclass c, jobject err) {
    UErrorCode st = U_ZERO_ERROR;
    UFormattedRelativeDateTime *res = ureldatefmt_openResult(&st);
    set_status(env, err, st);
    if (U_FAILURE(st)) return 0;
    Rel *r = calloc(1, sizeof(Rel));
    r->res = res;
    return HANDLE(r);
}
JNIEXPORT jlong JNICALL ICU(RelativeDateTimeFormatterKt, nformatnumeric)(JNIEnv *env, jclass c, jlong f, jdouble offset, jint unit, jobject err) {
    TO_MSTRING(env, err, ureldatefmt_formatNumeric(REL(f), offset, (URelativeDateTimeUnit)unit, buf, cap, &st));
}
JNIEXPORT jlong JNICALL ICU(RelativeDateTimeFormatterKt, nformatreldtfmt)(JNIEnv *env, jclass c, jlong f, jdouble offset, jint unit, jobject err) {
    TO_MSTRING(env, err, ureldatefmt_format(REL(f), offset, (URelativeDateTimeUnit)unit, buf, cap, &st));
}
static jlong rel_to_result(JNIEnv *env, jlong f, jdouble offset, jint unit, jobject err, int numeric) {
    UErrorCode st = U_ZERO_ERROR;
    UFormattedRelativeDateTime *res = ureldatefmt_openResult(&st);
    if (U_SUCCESS(st)) {
        if (numeric) ureldatefmt_formatNumericToResult(REL(f), offset, (URelativeDateTimeUnit)unit, res, &st);
        else ureldatefmt_formatToResult(REL(f), offset, (URelativeDateTimeUnit)unit, res, &st);
    }
    set_status(env, err, st);
    if (U_FAILURE(st)) { if (res) ureldatefmt_closeResult(res); return 0; }
    Rel *r = calloc(1, sizeof(Rel));
    r->res = res;
    return HANDLE(r);
}
JNIEXPORT jlong JNICALL ICU(RelativeDateTimeFormatterKt, nformatnumerictores)(JNIEnv *env, jclass c, jlong f, jdouble offset, jint unit, jobject err) {
    return rel_to_result(env, f, offset, unit, err, 1);
}
JNIEXPORT jlong JNICALL ICU(RelativeDateTimeFormatterKt, nformatreldtfmttores)(JNIEnv *env, jclass c, jlong f, jdouble offset, jint unit, jobject err) {
    return rel_to_result(env, f, offset, unit, err, 0);
}
JNIEXPORT jlong JNICALL ICU(RelativeDateTimeFormatterKt, ncombinedateandtime)(JNIEnv *env, jclass c, jlong f,
        jobject relativeDate, jobject time, jobject err) {
    int32_t rn, tn;
    UChar *rd = jchars(env, relativeDate, &rn);
    UChar *t = jchars(env, time, &tn);
    UChar stackbuf[256];
    UChar *buf = stackbuf;
    int32_t cap = 256;
    UErrorCode st = U_ZERO_ERROR;
    int32_t n = ureldatefmt_combineDateAndTime(REL(f), rd, rn, t, tn, buf, cap, &st);
    if (st == U_BUFFER_OVERFLOW_ERROR) {
        cap = n + 1;
        buf = malloc(cap * sizeof(UChar));
        st = U_ZERO_ERROR;
        n = ureldatefmt_combineDateAndTime(REL(f), rd, rn, t, tn, buf, cap, &st);
    }
    free(rd);
    free(t);
    jlong r = U_FAILURE(st) ? 0 : HANDLE(ms_new(buf, n));
    if (buf != stackbuf) free(buf);
    set_status(env, err, st);
    return r;
}
