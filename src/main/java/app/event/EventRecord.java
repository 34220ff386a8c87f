/*
 * Pairs an event name with its parameter map; both references are fixed after construction.
 */
package app.event;

import java.util.Map;

public class EventRecord {
    public final String name;
    public final Map<String, Object> parameters;

    public EventRecord(String name, Map<String, Object> parameters) {
        this.name = name;
        this.parameters = parameters;
    }
}
