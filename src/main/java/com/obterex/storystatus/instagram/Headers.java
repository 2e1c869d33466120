/*
 * Keeps request headers in insertion order behind a lock and hands out copies, so readers never
 * see the map mid-change.
 */
package com.obterex.storystatus.instagram;

import java.util.LinkedHashMap;
import java.util.Map;

public class Headers {
    public static final Headers Client = new Headers();
    private final Map<String, String> values = new LinkedHashMap<>();

    public synchronized Headers add(boolean append, String name, String value) {
        String old = this.values.get(name);
        // With append on, the new value joins the old one after "; ": for example, a=1 then b=2
        // gives "a=1; b=2".
        this.values.put(name, append && old != null ? old + "; " + value : value);
        return this;
    }

    public synchronized Map<String, String> getValues() {
        return new LinkedHashMap<>(this.values);
    }
}
