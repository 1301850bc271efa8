/*
 * Defines a fixed set of language identifiers as compile-time string constants, nested in an
 * object inside an otherwise empty class.
 */
package unnamed

class AvailableLanguages {
    /**
     * Constants are reached as AvailableLanguages.Languages.X; every value is an uppercase string,
     * so comparisons against other input must match that case.
     */
    object Languages {
        const val Default = "DEFAULT"
        const val Bash = "BASH"
        const val C = "C"
        const val CPP = "CPP"
        const val CSharp = "CSHARP"
        const val CSS = "CSS"
        const val CoffeeScript = "COFFEESCRIPT"
        const val GO = "GO"
        const val HTML = "HTML"
        const val JAVA = "JAVA"
        const val JavaScript = "JAVASCRIPT"
        const val JSON = "JSON"
        const val KOTLIN = "KOTLIN"
        const val Perl = "PERL"
        const val Python = "PYTHON"
        const val Swift = "SWIFT"
        const val RUBY = "RUBY"
        const val SQL = "SQL"
        const val XML = "XML"
    }
}
