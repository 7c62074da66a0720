/*
 * Mutable box with one public value field, which is null until assigned.
 */
package app.holder;

public final class Holder<T> {
    public T value;
}
