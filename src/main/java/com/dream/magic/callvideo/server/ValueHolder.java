/*
 * Generic container for one value that can be set, read by subclasses and reset to null.
 */
package com.dream.magic.callvideo.server;

public abstract class ValueHolder<V> {

    private V value;

    public final void setValue(V v) {
        value = v;
    }

    protected final V getValue() {
        return value;
    }

    public final void clearValue() {
        value = null;
    }
}
