/*
 * Reports this platform's supported capabilities, passes encryption work to POICryptology, and
 * rasterizes WMF/EMF pictures and ECharts options into PNG bytes. Metafile bytes are inflated
 * first when they start with a zlib header. They are then parsed with POI, scaled, and drawn onto
 * an ARGB image from getGraphics. Chart options run in a GraalVM JavaScript context with stubbed
 * browser globals and come back as an SVG string. That SVG has its style blocks removed, is
 * checked by sanitizeSvgForRasterization and is transcoded to PNG by Batik; a rejected SVG gives
 * an empty byte array.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.POI.POICryptology
import java.awt.Graphics2D
import java.awt.RenderingHints
import java.awt.geom.Rectangle2D
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.StringReader
import java.util.zip.Inflater
import javax.imageio.ImageIO
import org.apache.batik.transcoder.TranscoderInput
import org.apache.batik.transcoder.TranscoderOutput
import org.apache.batik.transcoder.image.PNGTranscoder
import org.apache.poi.hemf.usermodel.HemfPicture
import org.apache.poi.hwmf.usermodel.HwmfPicture
import org.apache.poi.util.Units
import org.graalvm.polyglot.Context

private var chartDebugIndex = 0

/**
 * Returns true only for the five listed capabilities, so EQUATION, although declared in
 * Capability, is reported as unsupported here.
 */
internal fun canHandle(capability: Capability): Boolean =
    capability in setOf(
        Capability.DECRYPT, Capability.ENCRYPT, Capability.EMF_WMF,
        Capability.HTTP_CONNECTION, Capability.CHARTO
    )

internal fun isEncrypted(byteArray: ByteArray): Boolean {
    // An empty array returns false without reaching POICryptology, so zero-length input is never
    // reported as encrypted.
    return byteArray.isNotEmpty() && POICryptology.isEncrypted(byteArray)
}

internal fun decrypt(byteArray: ByteArray, password: String): ByteArray {
    return POICryptology.decrypt(byteArray, password)
}

internal fun encrypt(byteArray: ByteArray, password: String): ByteArray {
    return POICryptology.encrypt(byteArray, password)
}

internal fun emfToPng(byteArray: ByteArray, type: String): ByteArray {
    // Zlib-wrapped metafile data is inflated first, and any other bytes pass through unchanged.
    val rasterInput = decompressIfDeflate(byteArray)
    var wmf: HwmfPicture? = null
    var emf: HemfPicture? = null
    // Only the exact string "wmf" selects the WMF parser, and every other type value is parsed as
    // EMF. Exactly one of wmf and emf ends up non-null, so only one of the two draw calls below
    // does anything.
    val dim = if (type == "wmf") {
        wmf = HwmfPicture(ByteArrayInputStream(rasterInput))
        wmf.bounds
    } else {
        emf = HemfPicture(ByteArrayInputStream(rasterInput))
        emf.bounds
    }
    // Bounds come in points, and converting them to pixels sets the canvas size before the cap is
    // applied.
    var width = Units.pointsToPixel(dim.width)
    var height = Units.pointsToPixel(dim.height)

    val max = maxOf(width, height).toDouble()
    // Caps the longer side at 1500 px and keeps the aspect ratio. For example, 3000 x 1000 gives
    // max 3000 and a factor of 0.5, so the result is 1500 x 500. Images whose longer side is 1500
    // or less keep their size.
    if (max > 1500) {
        width = (width * (1500 / max)).toInt()
        height = (height * (1500 / max)).toInt()
    }


    val (g, bufImg) = getGraphics(width, height)

    // The picture is drawn into the whole canvas rectangle, so it fills the possibly reduced width
    // and height.
    emf?.draw(g, Rectangle2D.Double(0.0, 0.0, width.toDouble(), height.toDouble()))
    wmf?.draw(g, Rectangle2D.Double(0.0, 0.0, width.toDouble(), height.toDouble()))

    // Disposing before ImageIO.write releases the graphics context, while the drawn pixels stay in
    // bufImg.
    g.dispose()
    val os = ByteArrayOutputStream()
    ImageIO.write(bufImg, "PNG", os)
    return os.toByteArray()
}

internal fun chartToPng(optionJson: String, width: Int, height: Int): ByteArray {
    // Width and height reach only the chart renderer. The one-argument svgToPng takes no size, so
    // Batik uses whatever dimensions the SVG itself declares.
    val svg = renderChartToSvg(optionJson, width, height)

    return svgToPng(svg)

}

// ──────────────────────────────────────────────────────────────────────────────
// ECharts rendering via GraalVM's built-in JavaScript engine.
//
//   1. Create a GraalVM Context with JS language, host access disabled
//   2. Stub out browser globals that ECharts SVG renderer needs
//   3. Load echarts.min.js from resources
//   4. ECharts ssr mode then produces a complete SVG string
//   5. Rasterize the SVG to PNG via Batik
// ──────────────────────────────────────────────────────────────────────────────

private fun renderChartToSvg(optionJson: String, width: Int, height: Int): String {
    // Disable polyglot class-path isolation before the JS context is created.
    System.setProperty("polyglotimpl.DisableClassPathIsolation", "true")

    // The lazy property reads the bundled script once per JVM, and a missing resource throws here
    // before any context is built.
    val echartsJs = ChartRenderer.echartsJs

    // With all access disabled, the JavaScript code cannot reach host Java classes. A new context
    // is built for every chart.
    val glob = Context.newBuilder("js")
        .allowAllAccess(false)
        .build()

    // use closes the context after the SVG string is taken out, and also when evaluation throws.
    // The stubs must be evaluated before echarts.min.js, which looks these globals up. Timer stubs
    // run their callback at once and animation frames never fire, so rendering finishes
    // synchronously.
    return glob.use { ctx ->
        ctx.eval("js", """
                var setTimeout = function(fn, delay) { fn(); return 0; };
                var clearTimeout = function() {};
                var setInterval = function() { return 0; };
                var clearInterval = function() {};
                var requestAnimationFrame = function(fn) { return 0; };
                var cancelAnimationFrame = function() {};
                var navigator = { userAgent: 'node', platform: 'node' };
                var location = { href: '' };
                var performance = { now: function() { return Date.now(); } };
                function makeElement(tag) {
                    return {
                        tagName: (tag || '').toUpperCase(),
                        style: {},
                        children: [],
                        childNodes: [],
                        attributes: {},
                        innerHTML: '',
                        addEventListener: function() {},
                        removeEventListener: function() {},
                        setAttribute: function(k, v) { this.attributes[k] = v; },
                        getAttribute: function(k) { return this.attributes[k] || null; },
                        removeAttribute: function(k) { delete this.attributes[k]; },
                        appendChild: function(c) { this.children.push(c); this.childNodes.push(c); return c; },
                        removeChild: function(c) {},
                        insertBefore: function(c) { return c; },
                        cloneNode: function() { return makeElement(this.tagName); },
                        getBoundingClientRect: function() { return { left:0, top:0, right:0, bottom:0, width:0, height:0 }; },
                        getContext: function() { return null; },
                        ownerDocument: null
                    };
                }
                var document = {
                    documentElement: makeElement('html'),
                    body: makeElement('body'),
                    createElement: function(tag) { return makeElement(tag); },
                    createElementNS: function(ns, tag) { return makeElement(tag); },
                    createTextNode: function(t) { return { nodeValue: t, nodeType: 3 }; },
                    createComment: function(t) { return { nodeValue: t, nodeType: 8 }; },
                    getElementById: function() { return null; },
                    querySelector: function() { return null; },
                    querySelectorAll: function() { return []; },
                    addEventListener: function() {},
                    removeEventListener: function() {}
                };
                document.documentElement.ownerDocument = document;
                document.body.ownerDocument = document;
                var window = {
                    document: document,
                    navigator: navigator,
                    location: location,
                    performance: performance,
                    setTimeout: setTimeout,
                    clearTimeout: clearTimeout,
                    setInterval: setInterval,
                    clearInterval: clearInterval,
                    requestAnimationFrame: requestAnimationFrame,
                    cancelAnimationFrame: cancelAnimationFrame,
                    devicePixelRatio: 1,
                    addEventListener: function() {},
                    removeEventListener: function() {}
                };
            """.trimIndent())

        ctx.eval(
            org.graalvm.polyglot.Source.newBuilder("js", echartsJs, "echarts.min.js").build()
        )

        // ── Render: init → setOption → SSR renderToSVGString → capture  ──
        val renderScript = """
                    (function(optionJson, width, height) {
                        var chart = echarts.init(null, null, {
                            renderer: 'svg',
                            ssr: true,
                            width: width,
                            height: height
                        });
                        chart.setOption(JSON.parse(optionJson));
                        var svg = chart.renderToSVGString();
                        chart.dispose();
                        return svg;
                    })
                """.trimIndent()

        // Evaluating the script yields the function value itself, and execute then calls it with
        // the three arguments. JSON.parse throws inside the context if optionJson is not valid
        // JSON.
        val renderFn = ctx.eval("js", renderScript)
        // asString copies the result into a Kotlin String, which stays usable after the context is
        // closed.
        val svg = renderFn.execute(optionJson, width, height).asString()


        svg
    }
}

internal fun svgToPng(svg: String, width: Int, height: Int): ByteArray {
    return try {
        // A rejected SVG returns an empty array, the same result as any transcoding exception
        // caught below. Unlike the private overload, this one keeps style blocks.
        val safeSvg = sanitizeSvgForRasterization(svg) ?: return ByteArray(0)
        val transcoder = PNGTranscoder()
        val input = TranscoderInput(StringReader(safeSvg))
        val baos = ByteArrayOutputStream()
        transcoder.transcode(input, TranscoderOutput(baos))
        baos.toByteArray()
    } catch (e: Exception) {
        ByteArray(0)
    }
}

/**
 * Sanitizes SVG content before rasterization by stripping DOCTYPE and ENTITY declarations
 * and rejecting content that still references external resources or entities.
 */
private fun sanitizeSvgForRasterization(svg: String): String? {
    // Empty input is rejected up front, which gives an empty PNG array from both svgToPng
    // overloads.
    if (svg.isEmpty()) return null
    // Remove DOCTYPE declarations and ENTITY definitions (which can be used for XXE)
    val sanitized = svg.replace(Regex("""<!DOCTYPE[^>\[]*(\[[\s\S]*?])?\s*>""", RegexOption.IGNORE_CASE), "")
        .replace(Regex("""<!ENTITY[\s\S]*?>""", RegexOption.IGNORE_CASE), "")

    // Reject external resource references and XML external entity markers
    val lower = sanitized.lowercase()
    // The markers are checked on the lower-cased text after stripping, so any DOCTYPE or ENTITY
    // the regexes missed still rejects the SVG. Any text containing one of these markers, such as
    // a chart label reading "file:", also yields null.
    val blockedMarkers = listOf("file:", "jar:", "netdoc:", "ftp:", "<!doctype", "<!entity")
    if (blockedMarkers.any { lower.contains(it) }) {
        return null
    }

    // Reject named entity references other than the predefined XML entities
    val hasExternalEntityPattern = Regex("""&(?!amp;|lt;|gt;|quot;|apos;|#)[A-Za-z][\w.-]*;""")
    // The five predefined entities and numeric references are allowed, so &amp; and &#169; pass,
    // while &copy; or &foo; rejects the whole SVG.
    if (hasExternalEntityPattern.containsMatchIn(sanitized)) {
        return null
    }

    return sanitized
}


private fun svgToPng(svg: String): ByteArray {
    // Removes every lower-case style element together with its content, even across lines.
    // Exceptions from transcode are not caught here and propagate to chartToPng's caller.
    val cleanSvg = svg.replace(Regex("<style[^>]*>.*?</style>", RegexOption.DOT_MATCHES_ALL), "")
    val safeSvg = sanitizeSvgForRasterization(cleanSvg) ?: return ByteArray(0)
    val transcoder = PNGTranscoder()
    val input = TranscoderInput(StringReader(safeSvg))
    val baos = ByteArrayOutputStream()
    transcoder.transcode(input, TranscoderOutput(baos))
    return baos.toByteArray()
}

/**
 * Inflates the bytes if they start with a zlib header (0x78 followed by 0x9C, 0xDA or 0x01).
 * Otherwise, or if inflating yields nothing or fails, returns them unchanged.
 */
private fun decompressIfDeflate(bytes: ByteArray): ByteArray {
    // Fewer than two bytes cannot hold the two-byte header that is checked next.
    if (bytes.size < 2) return  bytes
    // Masking with 0xFF maps the signed bytes to 0..255 so they can be compared with the hex
    // constants.
    val b0 = bytes[0].toInt() and 0xFF
    val b1 = bytes[1].toInt() and 0xFF

    if (b0 == 0x78 && (b1 == 0x9C || b1 == 0xDA || b1 == 0x01)) {
        val inflater = Inflater()
        return try {
            inflater.setInput(bytes)
            // Four times the input size is only an initial capacity, and the stream grows as
            // needed.
            val out = ByteArrayOutputStream(bytes.size * 4)
            val buf = ByteArray(8192)
            while (!inflater.finished()) {
                val n = inflater.inflate(buf)
                // Zero output while the input is exhausted or a preset dictionary is required ends
                // the loop. If nothing was produced, the original bytes are returned; otherwise
                // the partial output is kept.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    if (out.size() == 0) return bytes
                    break
                }
                out.write(buf, 0, n)
            }
            if (out.size() > 0) out.toByteArray() else bytes
        } catch (_: Exception) {
            bytes
        } finally {
            // end releases the inflater's native memory on every path, including the early
            // returns.
            inflater.end()
        }
    }
    return bytes
}

/**
 * The caller owns the returned Graphics2D and must dispose it, as emfToPng does. TYPE_INT_ARGB
 * starts fully transparent, so undrawn areas stay transparent, and a width or height of zero makes
 * BufferedImage throw.
 */
fun getGraphics(width:Int,height :Int):Pair<Graphics2D,BufferedImage>{
    val bufImg = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
    val g = bufImg.createGraphics()
    // Set rendering hints for crispness and better interpolation
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
    g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY)
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC)
    g.setRenderingHint(
        RenderingHints.KEY_FRACTIONALMETRICS,
        RenderingHints.VALUE_FRACTIONALMETRICS_ON
    )

    return Pair(g,bufImg)
}
