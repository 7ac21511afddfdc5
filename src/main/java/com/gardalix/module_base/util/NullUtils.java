/*
 * No-op open, close and converse, which subclasses such as FlashUtils override.
 */
package com.gardalix.module_base.util;

public class NullUtils<T> {
    public void open() {
    }

    public void close() {
    }

    public void converse() {
    }
}
