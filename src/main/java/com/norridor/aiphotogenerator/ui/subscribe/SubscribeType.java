/*
 * Maps each subscription choice to a period string, stored unchanged in its period field.
 */
package com.norridor.aiphotogenerator.ui.subscribe;

public enum SubscribeType {
    WEEKLY("P1W"),
    TIME_LIFE("P1M");
    
    public final String period;

    private SubscribeType(String str) {
        this.period = str;
    }
}
