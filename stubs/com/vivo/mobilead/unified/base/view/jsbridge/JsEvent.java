// Stand-in for the ad SDK's page-script event: builds the JSON message that is handed to the page.
package com.vivo.mobilead.unified.base.view.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class JsEvent {
    public enum Kind { EVENT }

    public enum Key { DATA, ERROR }

    public enum State { VISIBLE, HIDDEN }

    public enum Action { PROGRESS, PAUSE, STOP, COMPLETE, ERROR }

    public static class Param {
        final Key key;
        final Object value;

        public Param(Key key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    public static class Visibility {
        private final State state;

        public Visibility(State state) {
            this.state = state;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("state", name(state));
            } catch (JSONException ignored) {
            }
            return json;
        }
    }

    public static class Timed {
        private final Action action;
        private final long position;

        public Timed(Action action, long position) {
            this.action = action;
            this.position = position;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("action", name(action));
                json.put("position", position);
            } catch (JSONException ignored) {
            }
            return json;
        }
    }

    private Kind kind;
    private String callbackId;
    private final JSONObject params = new JSONObject();

    public JsEvent kind(Kind kind) {
        this.kind = kind;
        return this;
    }

    public JsEvent callbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public JsEvent param(Param param) {
        try {
            params.put(name(param.key), param.value == null ? JSONObject.NULL : param.value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public String build() {
        JSONObject json = new JSONObject();
        try {
            json.put("kind", kind == null ? JSONObject.NULL : name(kind));
            json.put("callbackId", callbackId == null ? JSONObject.NULL : callbackId);
            json.put("params", params);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    private static String name(Enum<?> e) {
        return e.name().toLowerCase(Locale.ROOT);
    }
}
