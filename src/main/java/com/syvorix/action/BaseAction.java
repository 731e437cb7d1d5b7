package com.syvorix.action;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A UPnP action by name with its input arguments in the order they were added.
 */
public class BaseAction {

    private final String name;

    private final Map<String, String> arguments = new LinkedHashMap<String, String>();

    public BaseAction(final String name) {
        this.name = name;
        // AVTransport and RenderingControl actions all address instance 0 first.
        addArgument("InstanceID", "0");
    }

    /**
     * Sets an input argument; setting it again replaces the value and keeps its place.
     */
    protected void addArgument(final String name, final String value) {
        arguments.put(name, value);
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getArguments() {
        return arguments;
    }
}
