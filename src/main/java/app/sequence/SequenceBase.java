package app.sequence;

/**
 * Subclassable type that adds no members of its own to its superclass.
 * (Its first superclass, a SequencesKt facade part, is package-private in the stdlib.)
 */
public class SequenceBase {
}
