package com.valnezo.pnp.data.flattening

const val WORKING_DIR_OUT_SCHEME: String = "working-dir-out://"

const val WORKING_DIR_IN_SCHEME: String = "working-dir-in://"

/**
 * Rewrites every `working-dir-out://` and `working-dir-in://` prefix in [token] to
 * [workingDirPath] (without trailing slashes) followed by `/`.
 */
fun resolveWorkingDirRefs(token: String, workingDirPath: String): String {
    val dir = workingDirPath.trimEnd('/')
    return token.replace(WORKING_DIR_OUT_SCHEME, "$dir/").replace(WORKING_DIR_IN_SCHEME, "$dir/")
}

fun resolveWorkingDirRefs(arguments: List<String>, workingDirPath: String): List<String> =
    arguments.map { resolveWorkingDirRefs(it, workingDirPath) }

/** The names referenced as `working-dir-out://<name>` in the arguments. */
fun workingDirOutputRefs(arguments: List<String>): List<String> =
    arguments.references(WORKING_DIR_OUT_SCHEME)

/** Remote URLs found in the arguments, each from its scheme to the end of the token. */
fun remoteInputs(arguments: List<String>): List<String> =
    arguments.mapNotNull { token -> REMOTE_SCHEMES.firstNotNullOfOrNull { scheme ->
        token.indexOf(scheme).takeIf { it >= 0 }?.let { token.substring(it) }
    } }.distinct()

/** The working-dir references (out and in) still present in [text]. */
fun unresolvedWorkingDirRefs(text: String): List<String> =
    (listOf(text).references(WORKING_DIR_OUT_SCHEME) + listOf(text).references(WORKING_DIR_IN_SCHEME)).distinct()

private val REMOTE_SCHEMES = listOf("https://", "http://")

// Characters that end a reference token: whitespace, quotes and angle brackets.
private val REFERENCE_DELIMITERS = charArrayOf(' ', '\t', '\n', '\r', '"', '\'', '<', '>')

private fun List<String>.references(scheme: String): List<String> =
    flatMap { token ->
        buildList {
            var start = token.indexOf(scheme)
            while (start >= 0) {
                val from = start + scheme.length
                val to = (from until token.length)
                    .firstOrNull { token[it] in REFERENCE_DELIMITERS } ?: token.length
                // A scheme directly followed by a delimiter or the token end adds no name.
                token.substring(from, to).takeIf { it.isNotEmpty() }?.let(::add)
                // Searching resumes after the name, so every reference in one token is collected.
                start = token.indexOf(scheme, to)
            }
        }
    }.distinct()
