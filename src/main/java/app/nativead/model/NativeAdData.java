/*
 * Turns a JSON object describing a native ad into plain fields: two ints, optional cover and icon
 * image settings, an optional action list, and items kept both in order and by name. Each nested
 * object becomes an instance of an inner class (ImageInfo, ActionList of Action, Item) that reads
 * its own keys with optInt or optString, so absent keys give 0, an empty string or a stated
 * default. All parsing happens in the constructor; the accessor methods are native.
 */
package app.nativead.model;

import android.support.util._0QEaZ0I;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;
import app.platform.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeAdData {
    public int adType;
    public int slotCount;
    public ImageInfo cover;
    public ImageInfo icon;
    public ActionList actions;
    public List<Item> items;
    public HashMap<String, Item> itemsById;
    public String title;

    static {
        _0QEaZ0I.classes3Init0(143);
    }

    public NativeAdData(JSONObject json) {
        // Set before anything else because it is the tag passed to every Logger.logVerbose call,
        // including the one for a null json.
        this.title = NativeAdData.class.getSimpleName();
        // With null json every other field keeps its default, so items and itemsById stay null
        // rather than empty.
        if (json == null) {
            Logger.logVerbose(this.title, StringCipherKt.decryptToString(new byte[]{}, 8));
        } else {
            // An exception stops parsing where it occurs; fields already set keep their values and
            // later ones stay at their defaults.
            try {
                this.adType = json.optInt(StringDecoder.decode(new byte[]{-53, -93, -52, -69, -28, -119, -24, -112}, 184));
                this.slotCount = json.optInt(StringCipherKt.decryptToString(new byte[]{}, 23));
                // cover is built only when the key holds a JSON object; otherwise it stays null.
                if (json.optJSONObject(StringCipherKt.decryptToString(new byte[]{}, 103)) != null) {
                    this.cover = new ImageInfo(json.optJSONObject(StringCipherKt.decryptToString(new byte[]{}, 148)));
                }

                // Same rule for icon, except that a missing icon is also logged.
                if (json.optJSONObject(StringDecoder.decode(new byte[]{}, 29)) != null) {
                    this.icon = new ImageInfo(json.optJSONObject(StringDecoder.decode(new byte[]{}, 87)));
                } else {
                    Logger.logVerbose(this.title, StringCipherKt.decryptToString(new byte[]{}, 8));
                }

                // actions stays null when the array is absent.
                if (json.optJSONArray(StringCipherKt.decryptToString(new byte[]{}, 14)) != null) {
                    this.actions = new ActionList(json.optJSONArray(StringCipherKt.decryptToString(new byte[]{}, 210)));
                }

                JSONArray items = json.optJSONArray(StringCipherKt.decryptToString(new byte[]{}, 62));
                // Created before the loop, so an absent or empty array still leaves empty,
                // non-null collections.
                this.items = new ArrayList();
                this.itemsById = new HashMap();
                if (items != null && items.length() > 0) {
                    for(int i = 0; i < items.length(); ++i) {
                        // getJSONObject throws on a non-object element; the catch then ends the
                        // loop with earlier items kept.
                        JSONObject item = items.getJSONObject(i);
                        Item temp = new Item(item);
                        // Items with the same name overwrite each other in itemsById but all stay
                        // in items; names a, b, a give 3 list entries and 2 map entries.
                        this.itemsById.put(temp.name, temp);
                        this.items.add(temp);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public native int OOoooo0();

    public native int oo0o0o();

    public native ImageInfo OO0oOO();

    public native ImageInfo OO0ooO0();

    public native ActionList ooOO0oo();

    /**
     * Inner, non-static classes, so each instance is bound to the NativeAdData that creates it.
     */
    public class Action {
        public String label;
        public int type;
        public int width;
        public int height;
        public int minValue;
        public int duration;
        public int delay;
        public int priority;
        public int limit;

        /**
         * Missing keys give an empty label and 0 for each int, except limit, which defaults to -1.
         */
        public Action(JSONObject item) {
            this.label = item.optString(StringCipherKt.decryptToString(new byte[]{}, 111));
            this.type = item.optInt(StringDecoder.decode(new byte[]{}, 35));
            this.width = item.optInt(StringCipherKt.decryptToString(new byte[]{}, 19));
            this.height = item.optInt(StringCipherKt.decryptToString(new byte[]{}, 252));
            this.minValue = item.optInt(StringCipherKt.decryptToString(new byte[]{}, 162));
            this.duration = item.optInt(StringCipherKt.decryptToString(new byte[]{}, 199));
            this.delay = item.optInt(StringDecoder.decode(new byte[]{}, 211));
            this.priority = item.optInt(StringDecoder.decode(new byte[]{}, 21));
            this.limit = item.optInt(StringDecoder.decode(new byte[]{}, 157), -1);
        }
    }

    public class ActionList {
        /**
         * Initialised at declaration, so both collections exist even if the constructor's loop
         * fails on its first element.
         */
        public List<Action> actionList = new ArrayList();
        public HashMap<String, Action> actionsByName = new HashMap();

        public ActionList(JSONArray actions) {
            // An exception on one element ends the loop; actions parsed before it are kept.
            try {
                for (int i = 0; i < actions.length(); ++i) {
                    JSONObject item = actions.getJSONObject(i);
                    Action action = new Action(item);
                    this.actionList.add(action);
                    // A repeated label replaces the earlier entry in actionsByName, while
                    // actionList keeps both.
                    this.actionsByName.put(action.label, action);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public class Item {
        public String name;
        public int index;
        public int columns;
        public int rows;
        public int offset;

        /**
         * Missing keys give an empty name, -1 for index and offset, and 0 for columns and rows.
         */
        public Item(JSONObject temp) {
            this.name = temp.optString(StringDecoder.decode(new byte[]{}, 35));
            this.index = temp.optInt(StringDecoder.decode(new byte[]{}, 127), -1);
            this.columns = temp.optInt(StringCipherKt.decryptToString(new byte[]{}, 204));
            this.rows = temp.optInt(StringCipherKt.decryptToString(new byte[]{}, 183));
            this.offset = temp.optInt(StringCipherKt.decryptToString(new byte[]{}, 72), -1);
        }
    }

    public class ImageInfo {
        public int imageWidth;
        public int imageHeight;
        public int scale;
        public int quality;

        /**
         * Each stored value falls back to 0 when its key is absent or not numeric.
         */
        public ImageInfo(JSONObject info) {
            this.imageWidth = info.optInt(StringCipherKt.decryptToString(new byte[]{}, 175));
            this.imageHeight = info.optInt(StringDecoder.decode(new byte[]{}, 11));
            info.optInt(StringCipherKt.decryptToString(new byte[]{}, 200));
            this.scale = info.optInt(StringDecoder.decode(new byte[]{}, 214));
            this.quality = info.optInt(StringDecoder.decode(new byte[]{}, 23));
            info.optInt(StringCipherKt.decryptToString(new byte[]{}, 7));
        }
    }
}
