/*
 * Names three edit kinds, zoom, remove and enhance, as a plain enum with no data or behavior.
 */
package com.norridor.aiphotogenerator.utils;

public enum EditType {
    ZOOM,
    REMOVE,
    ENHANCE
}
