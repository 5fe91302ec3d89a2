package app.links

open class UrlExtractor {
    // Returns the first URL-like substring (optional scheme, host with a dotted suffix, then path/query characters)
    fun findUrl(text: String) : String? {
        // Needs a dot followed by two or more characters; "a.b" never matches.
        val regex = Regex("([a-zA-Z0-9]+://)?[a-zA-Z0-9_/\\-.]+\\.[a-zA-Z]+[\\w\\-.,@?^=%&:/~+#]+")
        // Null when nothing matches.
        val result = regex.findAll(text).firstOrNull()
        return result?.value
    }

    companion object {

    }
}
