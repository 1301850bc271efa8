/*
 * Stand-in for the native shape engine libapp_common (loaded by ShapeLibraryLoader, driven through
 * the com.zoho.nexus JNI wrappers). The real engine is a renderer that no registry serves; this
 * plain stand-in implements only the natives that Platform and ShapeJVMUtil reach:
 *   - AppBinder: create, initApplication, the three flags, json2pb, getPropsRange and
 *     getShapeAssetUsingJSON;
 *   - ExportDetails, byteArray, GLRect and ShapeObject storage; the enum lookups they use.
 * It does not draw. The bounds of a shape are read from the "transform" of its JSON
 * ("pos": left/top, "dim": width/height), and an asset is a blank, transparent PNG of that size
 * (or of ExportDetails' width/height when these are set), scaled by clarityScale.
 * getPropsRange answers with the bounds of the shape this binder last read through json2pb, since
 * the stand-in keeps no shape tree.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <math.h>
#include <zlib.h>

#define JFN(cls, name) Java_com_zoho_nexus_##cls##_##name

/* ---------- small helpers ---------- */

typedef struct { float left, top, right, bottom; } Rect;

static char *dup_utf(JNIEnv *env, jstring s) {
    if (s == NULL) return NULL;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *r = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

/* Finds "key" at or after p and returns the position just after its colon, or NULL. */
static const char *find_key(const char *p, const char *key) {
    size_t n = strlen(key);
    while ((p = strchr(p, '"')) != NULL) {
        if (strncmp(p + 1, key, n) == 0 && p[n + 1] == '"') {
            const char *q = p + n + 2;
            while (*q == ' ' || *q == '\n' || *q == '\t' || *q == '\r') q++;
            if (*q == ':') return q + 1;
        }
        p++;
    }
    return NULL;
}

/* End of the JSON object that starts at the first '{' after p. */
static const char *object_end(const char *p) {
    p = strchr(p, '{');
    if (p == NULL) return NULL;
    int depth = 0, in_str = 0;
    for (; *p; p++) {
        if (in_str) {
            if (*p == '\\' && p[1]) p++;
            else if (*p == '"') in_str = 0;
        } else if (*p == '"') in_str = 1;
        else if (*p == '{') depth++;
        else if (*p == '}' && --depth == 0) return p;
    }
    return NULL;
}

static float number_in(const char *from, const char *to, const char *key) {
    const char *v = find_key(from, key);
    if (v == NULL || (to != NULL && v > to)) return 0;
    return strtof(v, NULL);
}

/* Bounds from the first "transform" object of a shape's JSON. */
static Rect json_bounds(const char *json) {
    Rect r = {0, 0, 0, 0};
    if (json == NULL) return r;
    const char *t = find_key(json, "transform");
    if (t == NULL) return r;
    const char *end = object_end(t);
    const char *pos = find_key(t, "pos");
    if (pos != NULL && (end == NULL || pos < end)) {
        const char *pe = object_end(pos);
        r.left = number_in(pos, pe, "left");
        r.top = number_in(pos, pe, "top");
    }
    const char *dim = find_key(t, "dim");
    if (dim != NULL && (end == NULL || dim < end)) {
        const char *de = object_end(dim);
        r.right = r.left + number_in(dim, de, "width");
        r.bottom = r.top + number_in(dim, de, "height");
    }
    return r;
}

/* ---------- byte vector (byteArray) ---------- */

typedef struct { unsigned char *data; int size, cap; } Bytes;

static void bytes_push(Bytes *b, const void *src, int n) {
    if (b->size + n > b->cap) {
        b->cap = (b->size + n) * 2 + 64;
        b->data = realloc(b->data, b->cap);
    }
    memcpy(b->data + b->size, src, n);
    b->size += n;
}

static void put_be32(unsigned char *p, uint32_t v) {
    p[0] = v >> 24; p[1] = v >> 16; p[2] = v >> 8; p[3] = v;
}

static void png_chunk(Bytes *b, const char *type, const unsigned char *data, uint32_t len) {
    unsigned char head[8];
    put_be32(head, len);
    memcpy(head + 4, type, 4);
    bytes_push(b, head, 8);
    if (len) bytes_push(b, data, len);
    uLong crc = crc32(0L, (const Bytef *)type, 4);
    if (len) crc = crc32(crc, data, len);
    unsigned char c[4];
    put_be32(c, (uint32_t)crc);
    bytes_push(b, c, 4);
}

/* A blank (fully transparent) RGBA PNG of w x h. */
static Bytes *blank_png(int w, int h) {
    Bytes *b = calloc(1, sizeof(Bytes));
    static const unsigned char sig[8] = {0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
    bytes_push(b, sig, 8);
    unsigned char ihdr[13];
    put_be32(ihdr, w);
    put_be32(ihdr + 4, h);
    ihdr[8] = 8; ihdr[9] = 6; ihdr[10] = 0; ihdr[11] = 0; ihdr[12] = 0;
    png_chunk(b, "IHDR", ihdr, 13);
    uLong raw_len = (uLong)(w * 4 + 1) * h;
    unsigned char *raw = calloc(raw_len, 1);
    uLong zlen = compressBound(raw_len);
    unsigned char *z = malloc(zlen);
    compress2(z, &zlen, raw, raw_len, 9);
    png_chunk(b, "IDAT", z, (uint32_t)zlen);
    png_chunk(b, "IEND", NULL, 0);
    free(raw);
    free(z);
    return b;
}

JNIEXPORT jlong JNICALL JFN(appnucleus_byteArray, init_1byteArray)(JNIEnv *env, jobject self) {
    return (jlong)(intptr_t)calloc(1, sizeof(Bytes));
}
JNIEXPORT jint JNICALL JFN(appnucleus_byteArray, native_1size)(JNIEnv *env, jobject self, jlong h) {
    return h ? ((Bytes *)(intptr_t)h)->size : 0;
}
JNIEXPORT jbyte JNICALL JFN(appnucleus_byteArray, native_1get)(JNIEnv *env, jobject self, jlong h, jint i) {
    Bytes *b = (Bytes *)(intptr_t)h;
    return (b && i >= 0 && i < b->size) ? (jbyte)b->data[i] : 0;
}
JNIEXPORT void JNICALL JFN(appnucleus_byteArray, native_1push_1back)(JNIEnv *env, jobject self, jlong h, jbyte v) {
    if (h) bytes_push((Bytes *)(intptr_t)h, &v, 1);
}
JNIEXPORT void JNICALL JFN(appnucleus_byteArray, native_1delete)(JNIEnv *env, jobject self, jlong h) {
    Bytes *b = (Bytes *)(intptr_t)h;
    if (b) { free(b->data); free(b); }
}

/* ---------- GLRect ---------- */

JNIEXPORT jlong JNICALL JFN(shapespainter_GLRect, init_1GLRect)(JNIEnv *env, jobject self) {
    return (jlong)(intptr_t)calloc(1, sizeof(Rect));
}
#define RECT_FIELD(F, f) \
    JNIEXPORT jfloat JNICALL JFN(shapespainter_GLRect, native_1get##F)(JNIEnv *env, jobject self, jlong h) { \
        return h ? ((Rect *)(intptr_t)h)->f : 0; } \
    JNIEXPORT void JNICALL JFN(shapespainter_GLRect, native_1set##F)(JNIEnv *env, jobject self, jlong h, jfloat v) { \
        if (h) ((Rect *)(intptr_t)h)->f = v; }
RECT_FIELD(fLeft, left)
RECT_FIELD(fTop, top)
RECT_FIELD(fRight, right)
RECT_FIELD(fBottom, bottom)
JNIEXPORT void JNICALL JFN(shapespainter_GLRect, native_1delete)(JNIEnv *env, jobject self, jlong h) {
    free((void *)(intptr_t)h);
}

/* ---------- ExportDetails ---------- */

typedef struct {
    int width, height, imageType, type;
    float clarityScale, contentScale;
    char *shapeId, *callbackId, *exportId;
    jboolean isAspectRatio, withProps, useNLCacheExport;
} Export;

JNIEXPORT jlong JNICALL JFN(appnucleus_ExportDetails, init_1ExportDetails)(JNIEnv *env, jobject self) {
    Export *e = calloc(1, sizeof(Export));
    e->clarityScale = 1;
    e->contentScale = 1;
    return (jlong)(intptr_t)e;
}
#define EXPORT_PRIM(F, JT) \
    JNIEXPORT JT JNICALL JFN(appnucleus_ExportDetails, native_1get##F)(JNIEnv *env, jobject self, jlong h) { \
        return h ? (JT)((Export *)(intptr_t)h)->F : 0; } \
    JNIEXPORT void JNICALL JFN(appnucleus_ExportDetails, native_1set##F)(JNIEnv *env, jobject self, jlong h, JT v) { \
        if (h) ((Export *)(intptr_t)h)->F = v; }
#define EXPORT_STR(F) \
    JNIEXPORT jstring JNICALL JFN(appnucleus_ExportDetails, native_1get##F)(JNIEnv *env, jobject self, jlong h) { \
        Export *e = (Export *)(intptr_t)h; \
        return (e && e->F) ? (*env)->NewStringUTF(env, e->F) : NULL; } \
    JNIEXPORT void JNICALL JFN(appnucleus_ExportDetails, native_1set##F)(JNIEnv *env, jobject self, jlong h, jstring v) { \
        Export *e = (Export *)(intptr_t)h; \
        if (e) { free(e->F); e->F = dup_utf(env, v); } }
EXPORT_PRIM(width, jint)
EXPORT_PRIM(height, jint)
EXPORT_PRIM(imageType, jint)
EXPORT_PRIM(type, jint)
EXPORT_PRIM(clarityScale, jfloat)
EXPORT_PRIM(contentScale, jfloat)
EXPORT_PRIM(isAspectRatio, jboolean)
EXPORT_PRIM(withProps, jboolean)
EXPORT_PRIM(useNLCacheExport, jboolean)
EXPORT_STR(shapeId)
EXPORT_STR(callbackId)
EXPORT_STR(exportId)
JNIEXPORT void JNICALL JFN(appnucleus_ExportDetails, native_1delete)(JNIEnv *env, jobject self, jlong h) {
    Export *e = (Export *)(intptr_t)h;
    if (e) { free(e->shapeId); free(e->callbackId); free(e->exportId); free(e); }
}

/* ---------- ShapeObject (and the Message base) ---------- */

typedef struct { int type; char *associatorId; char *json; Rect bounds; } Shape;

static void shape_free(Shape *s) {
    if (s) { free(s->associatorId); free(s->json); free(s); }
}

JNIEXPORT jlong JNICALL JFN(shapesproto_ShapeObject, init_1ShapeObject)(JNIEnv *env, jobject self) {
    return (jlong)(intptr_t)calloc(1, sizeof(Shape));
}
JNIEXPORT jint JNICALL JFN(shapesproto_ShapeObject, native_1gettype)(JNIEnv *env, jobject self, jlong h) {
    return h ? ((Shape *)(intptr_t)h)->type : 0;
}
JNIEXPORT void JNICALL JFN(shapesproto_ShapeObject, native_1settype)(JNIEnv *env, jobject self, jlong h, jint v) {
    if (h) ((Shape *)(intptr_t)h)->type = v;
}
JNIEXPORT jstring JNICALL JFN(shapesproto_ShapeObject, native_1getassociatorId)(JNIEnv *env, jobject self, jlong h) {
    Shape *s = (Shape *)(intptr_t)h;
    return (*env)->NewStringUTF(env, (s && s->associatorId) ? s->associatorId : "");
}
JNIEXPORT void JNICALL JFN(shapesproto_ShapeObject, native_1setassociatorId)(JNIEnv *env, jobject self, jlong h, jstring v) {
    Shape *s = (Shape *)(intptr_t)h;
    if (s) { free(s->associatorId); s->associatorId = dup_utf(env, v); }
}
/* The stand-in keeps no child messages: none is reported as set. */
#define SHAPE_HAS(F) \
    JNIEXPORT jboolean JNICALL JFN(shapesproto_ShapeObject, native_1has_1##F)(JNIEnv *env, jobject self, jlong h) { return JNI_FALSE; }
SHAPE_HAS(shape)
SHAPE_HAS(picture)
SHAPE_HAS(connector)
SHAPE_HAS(groupshape)
SHAPE_HAS(graphicframe)
SHAPE_HAS(paragraph)
SHAPE_HAS(combinedobject)
SHAPE_HAS(basekit)
JNIEXPORT jboolean JNICALL JFN(shapesproto_ShapeObject, native_1has_1type)(JNIEnv *env, jobject self, jlong h) {
    return h != 0;
}
JNIEXPORT jboolean JNICALL JFN(shapesproto_ShapeObject, native_1has_1associatorid)(JNIEnv *env, jobject self, jlong h) {
    return h && ((Shape *)(intptr_t)h)->associatorId != NULL;
}
JNIEXPORT void JNICALL JFN(shapesproto_ShapeObject, native_1delete)(JNIEnv *env, jobject self, jlong h) {
    shape_free((Shape *)(intptr_t)h);
}
JNIEXPORT void JNICALL Java_nexus_support_Message_native_1delete(JNIEnv *env, jobject self, jlong h) {
    shape_free((Shape *)(intptr_t)h);
}

/* ---------- enum values: a constant's native value is its place in the declared order ---------- */

static jint enum_index(JNIEnv *env, jstring name, const char *const *names) {
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    jint r = 0;
    for (jint i = 0; names[i]; i++) if (strcmp(names[i], n) == 0) { r = i; break; }
    (*env)->ReleaseStringUTFChars(env, name, n);
    return r;
}
static const char *const SHAPE_NODE_TYPES[] = {"SHAPE", "PICTURE", "CONNECTOR", "GROUPSHAPE", "GRAPHICFRAME", "PARAGRAPH", "COMBINEDOBJECT", NULL};
static const char *const ASSET_TYPES[] = {"NONE", "JSON", "IMAGE", "SVG", "PDF", "PROTO", "TEXTURE", NULL};
static const char *const IMAGE_TYPES[] = {"NOTYPE", "PNG", "BMP", "JPEG", NULL};

JNIEXPORT jint JNICALL JFN(shapesproto_ShapeNodeType, getNativeEnumValue)(JNIEnv *env, jclass c, jstring n) {
    return enum_index(env, n, SHAPE_NODE_TYPES);
}
JNIEXPORT jint JNICALL JFN(appnucleus_AssetType, getNativeEnumValue)(JNIEnv *env, jclass c, jstring n) {
    return enum_index(env, n, ASSET_TYPES);
}
JNIEXPORT jint JNICALL JFN(appnucleus_ImageType, getNativeEnumValue)(JNIEnv *env, jclass c, jstring n) {
    return enum_index(env, n, IMAGE_TYPES);
}

/* ---------- AppBinder ---------- */

typedef struct {
    int width, height;
    char *productName;
    jboolean doNotMerge, shadowFlipAngle, svgBlurScale;
    Rect lastBounds;
} App;

JNIEXPORT jlong JNICALL JFN(appnucleus_AppBinder, init_1AppBinder)(JNIEnv *env, jobject self) {
    return (jlong)(intptr_t)calloc(1, sizeof(App));
}
JNIEXPORT jboolean JNICALL JFN(appnucleus_AppBinder, native_1initApplication)(JNIEnv *env, jobject self, jlong h,
        jint width, jint height, jstring productName, jstring identifier, jboolean customDrawable, jboolean neon, jboolean fullScreen) {
    App *a = (App *)(intptr_t)h;
    if (a == NULL) return JNI_FALSE;
    a->width = width;
    a->height = height;
    free(a->productName);
    a->productName = dup_utf(env, productName);
    return JNI_TRUE;
}
JNIEXPORT jstring JNICALL JFN(appnucleus_AppBinder, native_1getProductName)(JNIEnv *env, jobject self, jlong h) {
    App *a = (App *)(intptr_t)h;
    return (*env)->NewStringUTF(env, (a && a->productName) ? a->productName : "");
}
JNIEXPORT void JNICALL JFN(appnucleus_AppBinder, native_1setDoNotMergeThemeAndTweaks)(JNIEnv *env, jobject self, jlong h, jboolean v) {
    if (h) ((App *)(intptr_t)h)->doNotMerge = v;
}
JNIEXPORT void JNICALL JFN(appnucleus_AppBinder, native_1setShadowFlipAngle)(JNIEnv *env, jobject self, jlong h, jboolean v) {
    if (h) ((App *)(intptr_t)h)->shadowFlipAngle = v;
}
JNIEXPORT void JNICALL JFN(appnucleus_AppBinder, native_1setSvgBlurScale)(JNIEnv *env, jobject self, jlong h, jboolean v) {
    if (h) ((App *)(intptr_t)h)->svgBlurScale = v;
}

static const char *const TYPE_KEYS[] = {"SHAPE", "PICTURE", "CONNECTOR", "GROUPSHAPE", "GRAPHICFRAME", "PARAGRAPH", "COMBINEDOBJECT", NULL};

/* Reads a shape's JSON into the message: its type, its bounds and the text itself. */
static void json2pb(JNIEnv *env, jlong app, jstring json, jlong msg) {
    App *a = (App *)(intptr_t)app;
    Shape *s = (Shape *)(intptr_t)msg;
    char *text = dup_utf(env, json);
    Rect r = json_bounds(text);
    if (a) a->lastBounds = r;
    if (s) {
        s->bounds = r;
        const char *t = text ? find_key(text, "type") : NULL;
        if (t) {
            while (*t == ' ' || *t == '"') t++;
            for (int i = 0; TYPE_KEYS[i]; i++)
                if (strncasecmp(t, TYPE_KEYS[i], strlen(TYPE_KEYS[i])) == 0 && t[strlen(TYPE_KEYS[i])] == '"') { s->type = i; break; }
        }
        free(s->json);
        s->json = text;
    } else {
        free(text);
    }
}
JNIEXPORT void JNICALL Java_com_zoho_nexus_appnucleus_AppBinder_native_1json2pb__JLjava_lang_String_2J(
        JNIEnv *env, jobject self, jlong h, jstring json, jlong msg) {
    json2pb(env, h, json, msg);
}
JNIEXPORT void JNICALL Java_com_zoho_nexus_appnucleus_AppBinder_native_1json2pb__JLjava_lang_String_2JZ(
        JNIEnv *env, jobject self, jlong h, jstring json, jlong msg, jboolean convertLineToPoints) {
    json2pb(env, h, json, msg);
}

JNIEXPORT jlong JNICALL JFN(appnucleus_AppBinder, native_1getPropsRange)(JNIEnv *env, jobject self, jlong h, jlong shape) {
    App *a = (App *)(intptr_t)h;
    if (a == NULL) return 0;
    Rect *r = malloc(sizeof(Rect));
    *r = a->lastBounds;
    return (jlong)(intptr_t)r;
}

JNIEXPORT jlong JNICALL JFN(appnucleus_AppBinder, native_1getShapeAssetUsingJSON)(JNIEnv *env, jobject self, jlong h,
        jlong details, jstring json) {
    Export *e = (Export *)(intptr_t)details;
    char *text = dup_utf(env, json);
    Rect r = json_bounds(text);
    free(text);
    float scale = (e && e->clarityScale > 0) ? e->clarityScale : 1;
    float w = (e && e->width > 0) ? e->width : r.right - r.left;
    float ht = (e && e->height > 0) ? e->height : r.bottom - r.top;
    int pw = (int)ceilf(w * scale), ph = (int)ceilf(ht * scale);
    if (pw <= 0 || ph <= 0) return 0;
    return (jlong)(intptr_t)blank_png(pw, ph);
}
