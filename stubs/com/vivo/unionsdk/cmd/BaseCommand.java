// Stand-in for the sign-in/billing SDK's command to its service app: a key and JSON arguments.
package com.vivo.unionsdk.cmd;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BaseCommand {
    private final int commandKey;
    protected final Map<String, String> params = new HashMap<>();

    public BaseCommand() {
        this(0);
    }

    public BaseCommand(int commandKey) {
        this.commandKey = commandKey;
    }

    public int getCommandKey() {
        return commandKey;
    }

    public String getJsonArg() {
        return new JSONObject(params).toString();
    }

    protected void put(String key, Object value) {
        params.put(key, value == null ? null : String.valueOf(value));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + params;
    }
}
