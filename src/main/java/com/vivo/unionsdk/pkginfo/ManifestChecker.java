/*
 * Checks the app's declared components and resources against an expected manifest read from an
 * asset, and fails loudly when they differ. doTask reads the asset, parses it with
 * IntentFilterParser into an AppManifest and builds a ComponentRegistry with PackageParserHelper.
 * It then runs a series of check methods that each compare the two and append messages to the
 * shared errors list. reportErrors runs last: it logs the collected messages and throws
 * IllegalArgumentException if there are any.
 */
package com.vivo.unionsdk.pkginfo;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.vivo.unionsdk.ComponentRegistry;
import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.MiitHelper;
import com.vivo.unionsdk.utils.SafetyTask;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs as a SafetyTask through doTask; every check writes into the errors field rather than
 * stopping early, so one run can report many problems.
 */
public class ManifestChecker extends SafetyTask {
    private Context context;
    /**
     * Only ever appended to, never cleared, so a second doTask on the same instance would report
     * the first run's entries again.
     */
    private ArrayList<String> errors = new ArrayList();

    /**
     * Keeps the application context rather than the context passed in; it is used later for asset
     * access, resource lookup and the package name.
     */
    public ManifestChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Joins the errors, each followed by a decoded separator, and always logs the result. When the
     * list is empty a decoded placeholder is logged instead, and the method returns normally.
     */
    private void reportErrors() {
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = this.errors.iterator();
        while (it.hasNext()) {
            sb.append(it.next() + StringDecoder.decode(new byte[]{}, 84));
        }
        if (TextUtils.isEmpty(sb.toString())) {
            sb.append(StringDecoder.decode(new byte[]{}, 30));
        }
        String message = StringCipherKt.decryptToString(new byte[]{}, 27) + sb.toString()
                + StringCipherKt.decryptToString(new byte[]{}, 219);
        LOG.i(StringDecoder.decode(new byte[]{}, 114), message);
        // This is how the whole check fails: with two errors "a" and "b", the exception text is
        // the decoded prefix, then a, separator, b, separator, then the decoded suffix.
        if (!this.errors.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 70) + sb.toString()
                    + StringDecoder.decode(new byte[]{}, 31));
        }
    }

    /**
     * Each expected meta entry must be present in the registry's meta bundle, and must hold the
     * same string when the manifest gives a value.
     */
    private void checkBundleValues(AppManifest appManifest, ComponentRegistry componentRegistry) {
        ArrayList<ManifestMetaEntry> metaEntries = appManifest.getMetaEntries();
        Bundle metaBundle = componentRegistry.getMetaBundle();
        // No expected entries means nothing to check, even when the bundle is null.
        if (metaEntries.isEmpty()) {
            return;
        }
        // A missing bundle counts as every expected entry being absent, giving one error per name.
        if (metaBundle == null) {
            Iterator<ManifestMetaEntry> it = metaEntries.iterator();
            while (it.hasNext()) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 203) + it.next().getName());
            }
            return;
        }
        for (ManifestMetaEntry manifestMetaEntry : metaEntries) {
            String name = manifestMetaEntry.getName();
            String value = manifestMetaEntry.getValue();
            String bundleValue = metaBundle.getString(name);
            // A null or empty bundle value is reported as missing. An empty expected value only
            // requires that the key be present, and any non-empty bundle value then passes.
            if (TextUtils.isEmpty(bundleValue)) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 165) + name);
            } else if (!TextUtils.isEmpty(value) && !value.equals(bundleValue)) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 92) + name);
            }
        }
    }

    /**
     * Every component name listed in the manifest must be a key in the registry's component map;
     * any that are absent are reported.
     */
    private void checkRequiredEntries(AppManifest appManifest, ComponentRegistry componentRegistry) {
        Map<String, ComponentEntry> components = componentRegistry.getComponents();
        ArrayList<ComponentEntry> componentEntries = appManifest.getComponentEntries();
        for (ComponentEntry componentEntry : componentEntries) {
            String name = componentEntry.getName();
            if (components.get(name) == null) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 240) + name);
            }
        }
    }

    /**
     * The reverse of a presence check: receivers listed in the manifest must not appear in the
     * registry, and each one found is reported.
     */
    private void checkForbiddenReceivers(AppManifest appManifest, ComponentRegistry componentRegistry) {
        Map<String, ActivityEntry> receivers = componentRegistry.getReceivers();
        ArrayList<ActivityEntry> manifestReceivers = appManifest.getReceivers();
        for (ActivityEntry activityEntry : manifestReceivers) {
            String name = activityEntry.getName();
            if (receivers.get(name) != null) {
                this.errors.add(StringCipherKt.decryptToString(new byte[]{}, 135) + name);
            }
        }
    }

    /**
     * Manifest services are treated the same way as receivers: each service name that the registry
     * does contain adds an error.
     */
    private void checkForbiddenServices(AppManifest appManifest, ComponentRegistry componentRegistry) {
        Map<String, ComponentEntry> services = componentRegistry.getServices();
        ArrayList<ComponentEntry> manifestServices = appManifest.getServices();
        for (ComponentEntry componentEntry : manifestServices) {
            String name = componentEntry.getName();
            if (services.get(name) != null) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 149) + name);
            }
        }
    }

    /**
     * Any early failure in opening, parsing or building the registry adds one error and calls
     * reportErrors at once, so it throws. The finally block still closes the stream.
     */
    @Override
    public void doTask() {
        InputStream inputStream = null;
        try {
            try {
                inputStream = this.context.getAssets().open(StringCipherKt.decryptToString(new byte[]{}, 195));
            } catch (IOException e) {
                LOG.e(StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 44), e);
            }
            // If opening the asset threw, the stream stays null, so the IOException above only
            // leads here after logging.
            if (inputStream == null) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 133));
                reportErrors();
                return;
            }
            byte[] manifestBytes = null;
            try {
                manifestBytes = readStream(inputStream);
            } catch (IOException e) {
                LOG.e(StringDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 20), e);
            }
            // This is the only failure path that returns without calling reportErrors, so a read
            // error is logged but does not throw.
            if (manifestBytes == null) {
                LOG.e(StringCipherKt.decryptToString(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 43));
                return;
            }
            // Parsing works on an in-memory copy, so the asset stream is only read once and is
            // closed in finally whatever the parser does.
            AppManifest appManifest = IntentFilterParser.parse(this.context, new ByteArrayInputStream(manifestBytes));
            if (appManifest == null) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 47));
                reportErrors();
                return;
            }
            ComponentRegistry componentRegistry = PackageParserHelper.buildRegistry(this.context);
            if (componentRegistry == null) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 105));
                reportErrors();
                return;
            }
            // All checks run to completion and only accumulate errors. Their order affects only
            // the order of messages in the report.
            checkComponents(appManifest, componentRegistry);
            checkForbiddenServices(appManifest, componentRegistry);
            checkForbiddenReceivers(appManifest, componentRegistry);
            checkRequiredEntries(appManifest, componentRegistry);
            checkBundleValues(appManifest, componentRegistry);
            checkOutwardConfig();
            checkResources(appManifest);
        } finally {
            // Runs before the final reportErrors, so the stream is closed even when that call
            // throws.
            FileUtils.closeQuietly(inputStream);
        }
        reportErrors();
    }

    /**
     * Each manifest activity must exist in the registry with the same theme value. Only when the
     * themes match are its intent filters compared, so a theme mismatch gives one error and skips
     * the filter check.
     */
    private void checkComponents(AppManifest appManifest, ComponentRegistry componentRegistry) {
        ArrayList<ActivityEntry> activities = appManifest.getActivities();
        ArrayList<ActivityEntry> disabledActivities = appManifest.getDisabledActivities();
        Map<String, ActivityEntry> registeredActivities = componentRegistry.getActivities();
        Iterator<ActivityEntry> it = activities.iterator();
        while (it.hasNext()) {
            ActivityEntry manifestEntry = it.next();
            String name = manifestEntry.getName();
            ActivityEntry registeredEntry = registeredActivities.get(name);
            if (registeredEntry == null) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 208) + name);
            } else {
                int theme = registeredEntry.getTheme();
                if (manifestEntry.getTheme() != theme) {
                    this.errors.add(StringDecoder.decode(new byte[]{}, 93) + name);
                } else {
                    compareIntentFilters(manifestEntry.getFilters(), registeredEntry.getFilters(), name);
                }
            }
        }
        // Activities the manifest lists as disabled must be absent from the registry; each one
        // present is reported.
        Iterator<ActivityEntry> it2 = disabledActivities.iterator();
        while (it2.hasNext()) {
            String name = it2.next().getName();
            if (registeredActivities.get(name) != null) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 149) + name);
            }
        }
    }

    /**
     * Applies only when MiitHelper.isOutward() is true; otherwise the method returns without
     * adding errors.
     */
    private void checkOutwardConfig() {
        if (!MiitHelper.isOutward()) {
            return;
        }
        InputStream inputStream = null;
        try {
            inputStream = this.context.getAssets().open(StringDecoder.decode(new byte[]{}, 49));
            if (inputStream == null) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 235));
                return;
            }
            // Lines are concatenated without separators, which is enough for the JSON parse below
            // because line breaks in JSON are only whitespace.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            // Walks three nested levels, each a JSON object stored as a string field of its
            // parent. Passing requires the innermost value to be non-empty and different from one
            // decoded value. An empty or missing value at any level falls through to the error
            // below.
            String string = JsonParser.getString(new JSONObject(sb.toString()), StringDecoder.decode(new byte[]{}, 136));
            if (!TextUtils.isEmpty(string)) {
                String string2 = JsonParser.getString(new JSONObject(string), StringCipherKt.decryptToString(new byte[]{}, 55));
                if (!TextUtils.isEmpty(string2)) {
                    String string3 = JsonParser.getString(new JSONObject(string2), StringCipherKt.decryptToString(new byte[]{}, 141));
                    if (!TextUtils.isEmpty(string3) && !string3.equals(StringDecoder.decode(new byte[]{}, 72))) {
                        return;
                    }
                }
            }
            // Reached whenever the nested lookup did not return early.
            this.errors.add(StringCipherKt.decryptToString(new byte[]{}, 142));
        } catch (IOException e) {
            LOG.e(StringDecoder.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 148), e);
            // An error is recorded only if opening the asset failed. An IOException while reading
            // an already opened stream is only logged.
            if (inputStream == null) {
                this.errors.add(StringCipherKt.decryptToString(new byte[]{}, 123));
            }
        } catch (JSONException e) {
            // Malformed JSON is logged but adds no error, so the check passes in that case.
            LOG.e(StringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 170), e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused) {
                }
            }
        }
    }

    /**
     * Filters are compared as unordered collections. With no expected filters, every actual filter
     * is left over; with no actual filters, every expected one is. When both are empty nothing is
     * left over and no error is added.
     */
    private void compareIntentFilters(ArrayList<IntentFilter> expectedFilters, ArrayList<IntentFilter> actualFilters, String activityName) {
        ArrayList<IntentFilter> unmatchedActual = new ArrayList<>();
        ArrayList<IntentFilter> unmatchedExpected = new ArrayList<>();
        int expectedCount = expectedFilters.size();
        int actualCount = actualFilters.size();
        if (expectedCount == 0) {
            unmatchedActual.addAll(actualFilters);
        } else if (actualCount == 0) {
            unmatchedExpected.addAll(expectedFilters);
        } else {
            unmatchedExpected.addAll(expectedFilters);
            unmatchedActual.addAll(actualFilters);
            // Each expected filter is tested against every actual filter with matchesFilter.
            // Matched filters are removed from copies of both lists, and anything left in either
            // copy means the two sides differ.
            for (int i = 0; i < expectedCount; i++) {
                IntentFilter expectedFilter = expectedFilters.get(i);
                boolean matched = false;
                for (int j = 0; j < actualCount; j++) {
                    IntentFilter actualFilter = actualFilters.get(j);
                    if (matchesFilter(expectedFilter, actualFilter)) {
                        matched = true;
                    }
                    if (matched) {
                        unmatchedActual.remove(actualFilter);
                    }
                }
                if (matched) {
                    unmatchedExpected.remove(expectedFilter);
                }
            }
        }
        // One error per activity, however many filters are left unmatched.
        if (unmatchedActual.size() > 0 || unmatchedExpected.size() > 0) {
            this.errors.add(StringDecoder.decode(new byte[]{}, 73) + activityName);
        }
    }

    /**
     * Two filters match only if all five sections match; the checks stop at the first section that
     * differs.
     */
    private boolean matchesFilter(IntentFilter expectedFilter, IntentFilter actualFilter) {
        if (!matchFilterSection(expectedFilter, actualFilter, 0)) {
            return false;
        }
        if (!matchFilterSection(expectedFilter, actualFilter, 1)) {
            return false;
        }
        if (!matchFilterSection(expectedFilter, actualFilter, 2)) {
            return false;
        }
        if (!matchFilterSection(expectedFilter, actualFilter, 3)) {
            return false;
        }
        return matchFilterSection(expectedFilter, actualFilter, 4);
    }

    // section: 0 actions, 1 categories, 2 data schemes, 3 data authorities (hosts), 4 data paths
    private boolean matchFilterSection(IntentFilter expectedFilter, IntentFilter actualFilter, int section) {
        int expectedCount;
        int actualCount;
        if (section == 0) {
            expectedCount = expectedFilter.countActions();
            actualCount = actualFilter.countActions();
        } else if (section == 1) {
            expectedCount = expectedFilter.countCategories();
            actualCount = actualFilter.countCategories();
        } else if (section == 2) {
            expectedCount = expectedFilter.countDataSchemes();
            actualCount = actualFilter.countDataSchemes();
        } else if (section == 3) {
            expectedCount = expectedFilter.countDataAuthorities();
            actualCount = actualFilter.countDataAuthorities();
        } else if (section == 4) {
            expectedCount = expectedFilter.countDataPaths();
            actualCount = actualFilter.countDataPaths();
        } else {
            expectedCount = 0;
            actualCount = 0;
        }
        // Counts must be equal before any values are compared; for example, two actions on one
        // side and three on the other fail here.
        if (expectedCount != actualCount) {
            return false;
        }
        // Every expected value must equal at least one actual value, and order is ignored.
        // Together with equal counts, {A, B} matches {B, A}, and {A, A} also matches {A, B},
        // because only the expected-to-actual direction is checked.
        for (int i = 0; i < expectedCount; i++) {
            boolean found = false;
            for (int j = 0; j < actualCount; j++) {
                String expectedValue = null;
                String actualValue;
                if (section == 0) {
                    expectedValue = expectedFilter.getAction(i);
                    actualValue = actualFilter.getAction(j);
                } else if (section == 1) {
                    expectedValue = expectedFilter.getCategory(i);
                    actualValue = actualFilter.getCategory(j);
                } else if (section == 2) {
                    expectedValue = expectedFilter.getDataScheme(i);
                    actualValue = actualFilter.getDataScheme(j);
                } else if (section == 3) {
                    // Only the host of each authority is compared, so authorities that differ only
                    // by port count as equal.
                    expectedValue = expectedFilter.getDataAuthority(i).getHost();
                    actualValue = actualFilter.getDataAuthority(j).getHost();
                } else if (section == 4) {
                    // Compares the path string of each PatternMatcher; its pattern type plays no
                    // part in the match.
                    expectedValue = expectedFilter.getDataPath(i).getPath();
                    actualValue = actualFilter.getDataPath(j).getPath();
                } else {
                    actualValue = null;
                }
                if (expectedValue.equals(actualValue)) {
                    found = true;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the whole stream into memory in 4096-byte chunks. It does not close the stream; the
     * caller does that.
     */
    private static byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (true) {
            int read = inputStream.read(buffer);
            // read returns -1 only at end of stream. A read of 0 bytes just writes nothing and
            // loops again.
            if (read == -1) {
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }
    }

    /**
     * The three name lists name resources that must not exist in this package, each looked up
     * under its own decoded resource type.
     */
    private void checkResources(AppManifest appManifest) {
        ArrayList<String> resourceNames = appManifest.getResourceNames();
        ArrayList<String> nameResources = appManifest.getNameResources();
        ArrayList<String> otherResourceNames = appManifest.getOtherResourceNames();
        Iterator<String> it = resourceNames.iterator();
        while (it.hasNext()) {
            String name = it.next();
            // getIdentifier returns 0 when no resource has that name and type, so any positive id
            // means the resource exists and is reported.
            if (this.context.getResources().getIdentifier(name, StringCipherKt.decryptToString(new byte[]{}, 13),
                    this.context.getPackageName()) > 0) {
                this.errors.add(StringCipherKt.decryptToString(new byte[]{}, 237) + name);
            }
        }
        Iterator<String> it2 = nameResources.iterator();
        while (it2.hasNext()) {
            String name = it2.next();
            if (this.context.getResources().getIdentifier(name, StringDecoder.decode(new byte[]{}, 127),
                    this.context.getPackageName()) > 0) {
                this.errors.add(StringCipherKt.decryptToString(new byte[]{}, 93) + name);
            }
        }
        Iterator<String> it3 = otherResourceNames.iterator();
        while (it3.hasNext()) {
            String name = it3.next();
            if (this.context.getResources().getIdentifier(name, StringCipherKt.decryptToString(new byte[]{}, 198),
                    this.context.getPackageName()) > 0) {
                this.errors.add(StringCipherKt.decryptToString(new byte[]{}, 130) + name);
            }
        }
    }
}
