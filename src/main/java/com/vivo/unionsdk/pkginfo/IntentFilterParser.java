/*
 * Builds an AppManifest by streaming manifest-style XML from the given InputStream with an
 * XmlPullParser and sorting each recognised start tag into the manifest's lists. Component tags
 * create entries that are remembered as the current component, and a later filter tag creates an
 * IntentFilter that is attached to that component only when it is an ActivityEntry. Action,
 * category and data tags then add to the most recent filter. The two tracking variables are never
 * reset on end tags, so each child tag applies to whatever component or filter came last in
 * document order. Any exception ends parsing early, and the stream is closed in every case.
 */
package com.vivo.unionsdk.pkginfo;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Xml;

import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.io.IOException;
import java.io.InputStream;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.xmlpull.v1.XmlPullParser;

public class IntentFilterParser {

    public IntentFilterParser() {
    }

    /**
     * Returns null only for a null stream; otherwise it always returns a manifest, which may be
     * partly filled if parsing stopped on an exception.
     */
    public static AppManifest parse(Context context, InputStream inputStream) {
        if (inputStream == null) {
            return null;
        } else {
            AppManifest appManifest = new AppManifest();

            XmlPullParser parser;
            int eventType;
            String name;
            ComponentEntry componentEntry;
            IntentFilter intentFilter;
            try {
                parser = Xml.newPullParser();
                // The second argument to setInput is the input encoding the parser uses to turn
                // the stream's bytes into characters.
                parser.setInput(inputStream, StringCipherKt.decryptToString(new byte[]{}, 53));
                eventType = parser.getEventType();

                // componentEntry holds the last component-like entry seen and intentFilter holds
                // the last filter created; both carry over from tag to tag and are not cleared
                // when an element closes.
                componentEntry = null;
                intentFilter = null;
                while (true) {
                    if (eventType == XmlPullParser.END_DOCUMENT) {
                        break;
                    }
                    name = parser.getName();
                    // Only START_TAG events are handled, because attributes are read only from
                    // start tags; text, end tags and other events just advance the parser.
                    if (eventType != XmlPullParser.START_TAG) {
                        //doNothing
                    }
                    else if (StringCipherKt.decryptToString(new byte[]{}, 61).equals(name)) {
                        String value = parser.getAttributeValue((String)null,
                                StringDecoder.decode(new byte[]{}, 206));
                        if (!TextUtils.isEmpty(value)) {
                            // String.replace swaps every occurrence of a fixed token for the host
                            // package name, so a relative or templated component name becomes tied
                            // to the running app.
                            value = value.replace(StringCipherKt.decryptToString(new byte[]{}, 103), context.getPackageName());
                        }
                        ActivityEntry activityEntry = new ActivityEntry(value);
                        boolean isExported = Helpers.stringToBoolean(parser.getAttributeValue((String)null, StringDecoder.decode(new byte[]{}, 141)), true);
                        // An unexported entry goes only to the unexported list and gets no theme;
                        // an exported one is added to the activity list and has its theme
                        // resolved.
                        if (!isExported) {
                            appManifest.addUnexportedActivity(activityEntry);
                        } else {
                            appManifest.addActivity(activityEntry);

                            int identifier = 0;
                            String theme = parser.getAttributeValue((String)null, StringCipherKt.decryptToString(new byte[]{}, 108));
                            if (!TextUtils.isEmpty(theme)) {
                                // The theme name is the text after the last separator: for
                                // "A<sep>B" it is "B". With no separator, lastIndexOf returns -1,
                                // so the +1 keeps the whole string. A trailing separator leaves it
                                // empty, so identifier stays 0.
                                String themeName = theme.substring(theme.lastIndexOf(StringCipherKt.decryptToString(new byte[]{}, 255)) + 1, theme.length());
                                if (!TextUtils.isEmpty(themeName)) {
                                    // Resources.getIdentifier returns 0 when no resource matches,
                                    // so an unknown theme and a missing theme both store 0.
                                    identifier = context.getResources().getIdentifier(themeName,
                                            StringCipherKt.decryptToString(new byte[]{}, 146),
                                            StringDecoder.decode(new byte[]{}, 255));
                                }
                            }
                            activityEntry.setTheme(identifier);
                        }
                        componentEntry = activityEntry;
                    } else if (StringDecoder.decode(new byte[]{}, 36).equals(name)) {
                        String value = parser.getAttributeValue((String)null, StringDecoder.decode(new byte[]{}, 225));
                        ActivityEntry activityEntry = new ActivityEntry(value);
                        // This entry becomes the current component whether or not it is exported,
                        // but it is recorded in the manifest only when it is unexported, as a
                        // hidden activity.
                        componentEntry = activityEntry;
                        boolean isExported = Helpers.stringToBoolean(parser.getAttributeValue((String)null, StringCipherKt.decryptToString(new byte[]{}, 66)), true);
                        if (!isExported) {
                            appManifest.addHiddenActivity(activityEntry);
                        }
                    } else if (StringDecoder.decode(new byte[]{}, 204).equals(name)) {
                        String value = parser.getAttributeValue((String)null, StringCipherKt.decryptToString(new byte[]{}, 42));
                        // A plain ComponentEntry, not an ActivityEntry, so a filter tag that
                        // follows it creates an IntentFilter that is attached nowhere.
                        ComponentEntry entry = new ComponentEntry(value);
                        boolean isExported = Helpers.stringToBoolean(parser.getAttributeValue((String)null, StringCipherKt.decryptToString(new byte[]{}, 90)), true);
                        if (!isExported) {
                            appManifest.addUnexportedComponent(entry);
                        }
                        componentEntry = entry;
                    } else if (StringDecoder.decode(new byte[]{}, 124).equals(name)) {
                        // The new filter replaces the previous one as the target for action,
                        // category and data tags that follow.
                        intentFilter = new IntentFilter();
                        if (componentEntry instanceof ActivityEntry) {
                            ((ActivityEntry) componentEntry).addFilter(intentFilter);
                        }
                    } else if (StringDecoder.decode(new byte[]{}, 39).equals(name)) {
                        String value = parser.getAttributeValue((String)null, StringCipherKt.decryptToString(new byte[]{}, 226));
                        // If no filter tag has appeared yet, intentFilter is null here; the
                        // resulting exception is caught below and ends parsing with what has been
                        // collected so far.
                        intentFilter.addAction(value);
                    } else if (StringCipherKt.decryptToString(new byte[]{}, 52).equals(name)) {
                        String value = parser.getAttributeValue((String)null, StringCipherKt.decryptToString(new byte[]{}, 84));
                        intentFilter.addCategory(value);
                    } else if (StringCipherKt.decryptToString(new byte[]{}, 252).equals(name)) {
                        String value = parser.getAttributeValue((String)null, StringDecoder.decode(new byte[]{}, 95));
                        if (!TextUtils.isEmpty(value)) {
                            // Like the component name, the scheme has a fixed token replaced by
                            // the host package name before it is added.
                            intentFilter.addDataScheme(value.replace(StringDecoder.decode(new byte[]{}, 102), context.getPackageName()));
                        }
                        value = parser.getAttributeValue((String)null, StringCipherKt.decryptToString(new byte[]{}, 63));
                        if (!TextUtils.isEmpty(value)) {
                            // A null port makes the authority match any port for this host.
                            intentFilter.addDataAuthority(value, (String)null);
                        }
                        value = parser.getAttributeValue((String)null, StringCipherKt.decryptToString(new byte[]{}, 175));
                        if (!TextUtils.isEmpty(value)) {
                            // Type 0 is PatternMatcher.PATTERN_LITERAL, so the path must match
                            // exactly rather than as a prefix or glob.
                            intentFilter.addDataPath(value, 0);
                        }
                    } else if (StringDecoder.decode(new byte[]{}, 35).equals(name)) {
                        String value = parser.getAttributeValue((String)null, StringDecoder.decode(new byte[]{}, 88));
                        ComponentEntry componentEntry2 = new ComponentEntry(value);
                        // This kind of component is always added to the manifest, with no exported
                        // check.
                        appManifest.addComponent(componentEntry2);
                        componentEntry = componentEntry2;
                    } else if (StringDecoder.decode(new byte[]{}, 107).equals(name)) {
                        String value = parser.getAttributeValue((String)null, StringCipherKt.decryptToString(new byte[]{}, 48));
                        String value3 = parser.getAttributeValue((String)null, StringCipherKt.decryptToString(new byte[]{}, 132));
                        boolean equals;
                        // When the meta name equals one fixed string, its value is replaced by
                        // another fixed string, whatever the attribute held.
                        if (StringDecoder.decode(new byte[]{}, 166).equals(value)) {
                            equals = true;
                        } else {
                            equals = false;
                        }

                        if (equals) {
                            value3 = StringDecoder.decode(new byte[]{}, 107);
                        }

                        ManifestMetaEntry metaValue = new ManifestMetaEntry(value, value3);
                        // The meta entry becomes the current component, so a filter tag right
                        // after it is not attached to the activity that came before.
                        componentEntry = metaValue;
                        appManifest.addMetaEntry(metaValue);
                    } else if (StringDecoder.decode(new byte[]{}, 204).equals(name)) {
                        boolean isExported = Helpers.stringToBoolean(parser.getAttributeValue((String)null,
                                StringDecoder.decode(new byte[]{}, 117)), true);
                        if (!isExported) {
                            // Only unexported elements are recorded, and by their name attribute
                            // alone, with no entry object created.
                            appManifest.addUnexportedName(parser.getAttributeValue((String)null, StringDecoder.decode(new byte[]{}, 75)));
                        }
                    } else if (StringDecoder.decode(new byte[]{}, 84).equals(name)) {
                        boolean isExported = Helpers.stringToBoolean(parser.getAttributeValue((String)null, StringCipherKt.decryptToString(new byte[]{}, 189)), true);
                        if (!isExported) {
                            appManifest.addHiddenName(parser.getAttributeValue((String)null, StringCipherKt.decryptToString(new byte[]{}, 158)));
                        }
                    } else if (StringCipherKt.decryptToString(new byte[]{}, 131).equals(name)) {
                        boolean isExported = Helpers.stringToBoolean(parser.getAttributeValue((String)null, StringDecoder.decode(new byte[]{}, 164)), true);
                        if (!isExported) {
                            appManifest.addRestrictedName(parser.getAttributeValue((String)null, StringCipherKt.decryptToString(new byte[]{}, 255)));
                        }
                    }

                    // Advancing at the end of the loop means the END_DOCUMENT check at the top
                    // always sees the newest event.
                    eventType = parser.next();
                }
            } catch (Exception exception) {
                // Any failure, including malformed XML or a null filter, is logged and swallowed,
                // so callers cannot tell a partial manifest from a complete one.
                LOG.d(StringCipherKt.decryptToString(new byte[]{}, 147), StringCipherKt.decryptToString(new byte[]{}, 71), exception);
            } finally {
                if (inputStream != null) {
                    try {
                        // The stream is closed here even after a failure; an IOException from
                        // close is ignored so it cannot hide the manifest that is returned.
                        inputStream.close();
                    } catch (IOException e) {
                        //Do nothing
                    }
                }
            }
            return appManifest;
        }
    }
}
