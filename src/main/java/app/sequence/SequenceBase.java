package app.sequence;

/**
 * Subclassable type that adds no members of its own to its superclass.
 */
public class SequenceBase extends kotlin.sequences.a_2 {
}
