/*
 * Stand-in for the native libhtml_processor behind
 * com.zoho.writerkmpthirdparty.htmlProcessor.htmlProcessor.processHtml (no registry serves it).
 * It hands the work on to the machine's libxml2: the HTML is parsed leniently (broken markup
 * repaired, a missing html/body supplied) and written back out as one normalized UTF-8 document.
 * Strings cross JNI as UTF-16 and are converted to and from real UTF-8 here.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <libxml/HTMLparser.h>
#include <libxml/HTMLtree.h>
#include <libxml/xmlIO.h>

static char *to_utf8(const jchar *s, jsize n, int *outLen) {
    char *r = malloc((size_t)n * 3 + 1);
    int o = 0;
    for (jsize i = 0; i < n; i++) {
        unsigned int c = s[i];
        if (c >= 0xD800 && c < 0xDC00 && i + 1 < n && s[i + 1] >= 0xDC00 && s[i + 1] < 0xE000) {
            c = 0x10000 + ((c - 0xD800) << 10) + (s[++i] - 0xDC00);
        }
        if (c < 0x80) r[o++] = (char)c;
        else if (c < 0x800) { r[o++] = 0xC0 | (c >> 6); r[o++] = 0x80 | (c & 0x3F); }
        else if (c < 0x10000) { r[o++] = 0xE0 | (c >> 12); r[o++] = 0x80 | ((c >> 6) & 0x3F); r[o++] = 0x80 | (c & 0x3F); }
        else { r[o++] = 0xF0 | (c >> 18); r[o++] = 0x80 | ((c >> 12) & 0x3F); r[o++] = 0x80 | ((c >> 6) & 0x3F); r[o++] = 0x80 | (c & 0x3F); }
    }
    r[o] = 0;
    *outLen = o;
    return r;
}

static jstring from_utf8(JNIEnv *env, const unsigned char *s, int n) {
    jchar *u = malloc(((size_t)n + 1) * sizeof(jchar));
    jsize o = 0;
    for (int i = 0; i < n;) {
        unsigned int c = s[i], extra = 0;
        if (c >= 0xF0) { c &= 0x07; extra = 3; }
        else if (c >= 0xE0) { c &= 0x0F; extra = 2; }
        else if (c >= 0xC0) { c &= 0x1F; extra = 1; }
        i++;
        for (unsigned int k = 0; k < extra && i < n; k++, i++) c = (c << 6) | (s[i] & 0x3F);
        if (c >= 0x10000) {
            c -= 0x10000;
            u[o++] = (jchar)(0xD800 + (c >> 10));
            u[o++] = (jchar)(0xDC00 + (c & 0x3FF));
        } else {
            u[o++] = (jchar)c;
        }
    }
    jstring r = (*env)->NewString(env, u, o);
    free(u);
    return r;
}

JNIEXPORT jstring JNICALL Java_com_zoho_writerkmpthirdparty_htmlProcessor_htmlProcessor_processHtml(JNIEnv *env, jclass c, jstring html) {
    if (html == NULL) return NULL;
    jsize n = (*env)->GetStringLength(env, html);
    const jchar *chars = (*env)->GetStringChars(env, html, NULL);
    int len;
    char *utf8 = to_utf8(chars, n, &len);
    (*env)->ReleaseStringChars(env, html, chars);

    htmlDocPtr doc = htmlReadMemory(utf8, len, NULL, "UTF-8",
            HTML_PARSE_RECOVER | HTML_PARSE_NODEFDTD | HTML_PARSE_NOERROR | HTML_PARSE_NOWARNING | HTML_PARSE_NONET);
    free(utf8);
    if (doc == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), "html-processor: input could not be parsed");
        return NULL;
    }
    /* Written out as UTF-8 rather than as ASCII with entities. */
    xmlOutputBufferPtr buf = xmlAllocOutputBuffer(NULL);
    htmlDocContentDumpFormatOutput(buf, doc, "UTF-8", 0);
    xmlOutputBufferFlush(buf);
    xmlFreeDoc(doc);
    jstring r = from_utf8(env, xmlOutputBufferGetContent(buf), (int)xmlOutputBufferGetSize(buf));
    xmlOutputBufferClose(buf);
    return r;
}
