/*
 * Four gesture modes, from none through dragging and two-finger zoom to cropping, with no fields
 * or methods.
 */
package com.norridor.aiphotogenerator.utils;

public enum ActionMode {
    NONE,
    DRAG,
    ZOOM_WITH_TWO_FINGER,
    CROP
}
