package app.sequence;

/**
 * Subclassable type that adds no members of its own to its superclass.
 * (Its first superclass, an obfuscated SequencesKt facade part, is package-private in the stdlib.)
 */
public class SequenceBase {
}
