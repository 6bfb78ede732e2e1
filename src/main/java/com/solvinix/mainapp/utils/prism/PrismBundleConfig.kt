package com.solvinix.mainapp.utils.prism

import io.noties.prism4j.annotations.PrismBundle

/**
 * Makes prism4j-bundler generate PrismGrammarLocator in this package, with the grammars of the
 * languages that chat answers show in code blocks.
 */
@PrismBundle(
    include = ["clike", "c", "cpp", "csharp", "css", "go", "java", "javascript", "json", "kotlin",
        "markup", "python", "sql", "swift", "yaml"],
    grammarLocatorClassName = ".PrismGrammarLocator"
)
class PrismBundleConfig
