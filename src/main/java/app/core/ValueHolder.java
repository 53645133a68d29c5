/*
 * A mutable pair tagged with a fixed kind; callers fill primary and secondary after construction
 * and read them by that kind.
 */
package app.core;

/**
 * Two values handed on together; kind tells what they are. The billing holder carries the
 * settings screen and the store client, kind 13 a product and its offer token.
 */
public final class ValueHolder {
    public final int kind;
    public Object primary;
    public Object secondary;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
