package com.valnezo.pnp.ui.faq

import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * Wraps the raw article body HTML in a small themed document so the content reads consistently
 * with the app (dark text, the brand-red links, readable spacing) instead of the WebView's
 * default unstyled rendering.
 *
 * The body is **sanitized** first: `<script>`/`<style>`/`<iframe>`/event-handler attributes and
 * other dangerous constructs are stripped so a compromised or malformed article can't run
 * script once it's loaded into the WebView.
 */
object FaqArticleHtml {

    /** Elements whose whole subtree (open tag + contents + close tag) or dangerous void form is removed. */
    private val FORBIDDEN_ELEMENTS = listOf(
        "script", "style", "iframe", "object", "embed", "applet", "form", "link", "meta", "base",
    )

    // Precompiled to avoid re-building on every call (sanitize() may run in a loop).
    // `<x ...>...</x>` paired form: content up to the matching close tag is dropped (non-greedy,
    // DOT_MATCHES_ALL so multi-line articles are handled). Quoted attribute values are matched as a
    // whole, so a `>` inside one (e.g. `title=">"`) doesn't prematurely close the open tag.
    private val FORBIDDEN_ELEMENT_REGEXES: List<Regex> = FORBIDDEN_ELEMENTS.map { tag ->
        Regex(
            "<$tag\\b(?:\"[^\"]*\"|'[^']*'|[^>])*>.*?</$tag\\b[^>]*>|<$tag\\b(?:\"[^\"]*\"|'[^']*'|[^>])*>",
            setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL),
        )
    }

    // on*="...", on*='...', or unquoted on*=value  (e.g. onclick=alert(1)).
    private val EVENT_HANDLER_REGEX =
        Regex("""(?<=[\s/"'])on[a-z]+\s*=\s*("[^"]*"|'[^']*'|[^\s>]+)""", RegexOption.IGNORE_CASE)

    // Any attribute name with a value; isDangerousUrl() decides whether it holds a
    // javascript:/vbscript:/data: URL (data:image/ is allowed). The value is only looked ahead at,
    // so a kept match (e.g. `x="` in text) can't hide a later attribute; a dangerous one loses its name.
    private val DANGEROUS_URL_REGEX = Regex(
        """(?<=[\s/"'])[^\s"'<>/=]+\s*=\s*(?=("[^"]*"|'[^']*'|[^\s>]+))""",
        RegexOption.IGNORE_CASE,
    )

    // Numeric character references and the named ones that can hide a URL scheme.
    private val ENTITY_REGEX = Regex("""&(?:#(x?)([0-9a-f]+)|(colon|tab|newline));?""", RegexOption.IGNORE_CASE)

    private fun isDangerousUrl(value: String): Boolean {
        val decoded = ENTITY_REGEX.replace(value.trim('"', '\'')) { m ->
            val (hex, digits, name) = m.destructured
            if (name.isNotEmpty()) {
                if (name.equals("colon", ignoreCase = true)) ":" else " "
            } else {
                digits.toIntOrNull(if (hex.isEmpty()) 10 else 16)
                    ?.takeIf { it in 1..0xFFFF }?.toChar()?.toString() ?: ""
            }
        }
        val url = decoded.filter { it > ' ' }.lowercase()
        return url.startsWith("javascript:") || url.startsWith("vbscript:") ||
            (url.startsWith("data:") && !url.startsWith("data:image/"))
    }

    // Upper bound on the outer re-scan loop; the loop otherwise stops as soon as a pass changes nothing.
    private const val MAX_STRIP_PASSES = 8

    /**
     * Best-effort removal of dangerous elements / handlers / URLs from untrusted article HTML.
     * The whole pipeline is iterated to a fixpoint (bounded): a single pass is not enough, because
     * removing one fragment can re-assemble a real opening tag out of the text around it
     * (e.g. "…<script>…" + "…<embed …>" -> "<embed …>"). Looping until the string ends up
     * unchanged catches that.
     */
    fun sanitize(body: String): String {
        var current = body
        repeat(MAX_STRIP_PASSES) {
            var s = current
            for (regex in FORBIDDEN_ELEMENT_REGEXES) {
                s = s.replace(regex, "")
            }
            s = s.replace(EVENT_HANDLER_REGEX, "")
            s = s.replace(DANGEROUS_URL_REGEX) { if (isDangerousUrl(it.groupValues[1])) "" else it.value }
            if (s == current) return s // fixpoint reached
            current = s
        }
        return current
    }

    /** Returns a full HTML document for [body] (the sanitized editorial HTML), styled to app theme. */
    fun document(body: String): String = DOCUMENT_PREFIX + sanitize(body) + DOCUMENT_SUFFIX

    // The prefix opens a real <body> the content is injected into; DOCUMENT_SUFFIX closes it.
    private const val DOCUMENT_PREFIX: String = """<!DOCTYPE html>
<html>
<head>
<meta name="viewport" content="width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no">
<style>
  :root { color-scheme: only light; }
  html, body {
    margin: 0;
    padding: 0;
    background: #FFFFFF;
    color: #020617;
    font-family: -apple-system, BlinkMacSystemFont, "Roboto", "Helvetica Neue", sans-serif;
    font-size: 16px;
    line-height: 1.5;
    overflow-wrap: break-word;
    -webkit-text-size-adjust: 100%;
  }
  p { margin: 0 0 16px 0; }
  p:last-child { margin-bottom: 0; }
  strong, b { font-weight: 700; }
  a { color: #D20918; text-decoration: underline; }
  ul, ol { margin: 0 0 16px 0; padding-left: 24px; }
  li { margin: 0 0 8px 0; }
  li:last-child { margin-bottom: 0; }
  ul ul, ol ol, ul ol, ol ul { margin: 8px 0 0 0; }
  h1, h2, h3, h4 { margin: 24px 0 8px 0; font-size: 18px; font-weight: 700; }
  figure { margin: 16px 0; }
  img { max-width: 100%; height: auto; border-radius: 8px; display: block; }
  figcaption { margin-top: 8px; font-size: 12px; color: #94A3B8; }
  blockquote { margin: 16px 0; padding: 12px 16px; background: #F8FAFC; border-radius: 8px; }
  table { max-width: 100%; border-collapse: collapse; }
  td, th { padding: 8px; border: 1px solid #E2E8F0; }
  hr { border: 0; border-top: 1px solid #E2E8F0; margin: 24px 0; }
</style>
</head>
<body>"""

    private const val DOCUMENT_SUFFIX: String = "</body>\n</html>"
}
