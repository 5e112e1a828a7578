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

public class ManifestChecker extends SafetyTask {
    private Context context;
    private ArrayList<String> errors = new ArrayList();

    public ManifestChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    private void reportErrors() {
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = this.errors.iterator();
        while (it.hasNext()) {
            sb.append(it.next() + StringDecoder.decode(new byte[]{}, 84));
        }
        if (TextUtils.isEmpty(sb.toString())) {
            sb.append(StringDecoder.decode(new byte[]{}, 30));
        }
        String str = StringCipherKt.decryptToString(new byte[]{}, 27) + sb.toString()
                + StringCipherKt.decryptToString(new byte[]{}, 219);
        LOG.i(StringDecoder.decode(new byte[]{}, 114), str);
        if (!this.errors.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 70) + sb.toString()
                    + StringDecoder.decode(new byte[]{}, 31));
        }
    }

    private void checkBundleValues(AppManifest appManifest, ComponentRegistry componentRegistry) {
        ArrayList<ManifestMetaEntry> metaEntries = appManifest.getMetaEntries();
        Bundle metaBundle = componentRegistry.getMetaBundle();
        if (metaEntries.isEmpty()) {
            return;
        }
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
            String string = metaBundle.getString(name);
            if (TextUtils.isEmpty(string)) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 165) + name);
            } else if (!TextUtils.isEmpty(value) && !value.equals(string)) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 92) + name);
            }
        }
    }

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

    private void checkForbiddenReceivers(AppManifest appManifest, ComponentRegistry componentRegistry) {
        Map<String, ActivityEntry> receivers = componentRegistry.getReceivers();
        ArrayList<ActivityEntry> receivers2 = appManifest.getReceivers();
        for (ActivityEntry activityEntry : receivers2) {
            String name = activityEntry.getName();
            if (receivers.get(name) != null) {
                this.errors.add(StringCipherKt.decryptToString(new byte[]{}, 135) + name);
            }
        }
    }

    private void checkForbiddenServices(AppManifest appManifest, ComponentRegistry componentRegistry) {
        Map<String, ComponentEntry> services = componentRegistry.getServices();
        ArrayList<ComponentEntry> services2 = appManifest.getServices();
        for (ComponentEntry componentEntry : services2) {
            String name = componentEntry.getName();
            if (services.get(name) != null) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 149) + name);
            }
        }
    }

    @Override
    public void doTask() {
        InputStream inputStream = null;
        try {
            try {
                inputStream = this.context.getAssets().open(StringCipherKt.decryptToString(new byte[]{}, 195));
            } catch (IOException e) {
                LOG.e(StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 44), e);
            }
            if (inputStream == null) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 133));
                return;
            }
            byte[] bArr = null;
            try {
                bArr = readStream(inputStream);
            } catch (IOException e2) {
                LOG.e(StringDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 20), e2);
            }
            if (bArr == null) {
                LOG.e(StringCipherKt.decryptToString(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 43));
                return;
            }
            AppManifest parse = IntentFilterParser.parse(this.context, new ByteArrayInputStream(bArr));
            if (parse == null) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 47));
                return;
            }
            ComponentRegistry buildRegistry = PackageParserHelper.buildRegistry(this.context);
            if (buildRegistry == null) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 105));
                return;
            }
            checkComponents(parse, buildRegistry);
            checkForbiddenServices(parse, buildRegistry);
            checkForbiddenReceivers(parse, buildRegistry);
            checkRequiredEntries(parse, buildRegistry);
            checkBundleValues(parse, buildRegistry);
            checkOutwardConfig();
            checkResources(parse);
        } finally {
            FileUtils.closeQuietly(inputStream);
        }
        reportErrors();
    }

    private void checkComponents(AppManifest appManifest, ComponentRegistry componentRegistry) {
        ArrayList<ActivityEntry> activities = appManifest.getActivities();
        ArrayList<ActivityEntry> disabledActivities = appManifest.getDisabledActivities();
        Map<String, ActivityEntry> activities2 = componentRegistry.getActivities();
        Iterator<ActivityEntry> it = activities.iterator();
        while (it.hasNext()) {
            ActivityEntry next = it.next();
            String name = next.getName();
            ActivityEntry activityEntry = activities2.get(name);
            if (activityEntry == null) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 208) + name);
            } else {
                int theme = activityEntry.getTheme();
                if (next.getTheme() != theme) {
                    this.errors.add(StringDecoder.decode(new byte[]{}, 93) + name);
                } else {
                    compareIntentFilters(next.getFilters(), activityEntry.getFilters(), name);
                }
            }
        }
        Iterator<ActivityEntry> it2 = disabledActivities.iterator();
        while (it2.hasNext()) {
            String name2 = it2.next().getName();
            if (activities2.get(name2) != null) {
                this.errors.add(StringDecoder.decode(new byte[]{}, 149) + name2);
            }
        }
    }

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
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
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
            this.errors.add(StringCipherKt.decryptToString(new byte[]{}, 142));
        } catch (IOException e) {
            LOG.e(StringDecoder.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 148), e);
            if (inputStream == null) {
                this.errors.add(StringCipherKt.decryptToString(new byte[]{}, 123));
            }
        } catch (JSONException e2) {
            LOG.e(StringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 170), e2);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused) {
                }
            }
        }
    }

    private void compareIntentFilters(ArrayList<IntentFilter> arrayList, ArrayList<IntentFilter> arrayList2, String str) {
        ArrayList<IntentFilter> arrayList3 = new ArrayList<>();
        ArrayList<IntentFilter> arrayList4 = new ArrayList<>();
        int size = arrayList.size();
        int size2 = arrayList2.size();
        if (size == 0) {
            arrayList3.addAll(arrayList2);
        } else if (size2 == 0) {
            arrayList4.addAll(arrayList);
        } else {
            arrayList4.addAll(arrayList);
            arrayList3.addAll(arrayList2);
            for (int i3 = 0; i3 < size; i3++) {
                IntentFilter intentFilter = arrayList.get(i3);
                boolean z2 = false;
                for (int i4 = 0; i4 < size2; i4++) {
                    IntentFilter intentFilter2 = arrayList2.get(i4);
                    if (matchesFilter(intentFilter, intentFilter2)) {
                        z2 = true;
                    }
                    if (z2) {
                        arrayList3.remove(intentFilter2);
                    }
                }
                if (z2) {
                    arrayList4.remove(intentFilter);
                }
            }
        }
        if (arrayList3.size() > 0 || arrayList4.size() > 0) {
            this.errors.add(StringDecoder.decode(new byte[]{}, 73) + str);
        }
    }

    private boolean matchesFilter(IntentFilter intentFilter, IntentFilter intentFilter2) {
        if (!matchFilterSection(intentFilter, intentFilter2, 0)) {
            return false;
        }
        if (!matchFilterSection(intentFilter, intentFilter2, 1)) {
            return false;
        }
        if (!matchFilterSection(intentFilter, intentFilter2, 2)) {
            return false;
        }
        if (!matchFilterSection(intentFilter, intentFilter2, 3)) {
            return false;
        }
        return matchFilterSection(intentFilter, intentFilter2, 4);
    }

    // section: 0 actions, 1 categories, 2 data schemes, 3 data authorities (hosts), 4 data paths
    private boolean matchFilterSection(IntentFilter intentFilter, IntentFilter intentFilter2, int i) {
        int i2;
        int i3;
        if (i == 0) {
            i2 = intentFilter.countActions();
            i3 = intentFilter2.countActions();
        } else if (i == 1) {
            i2 = intentFilter.countCategories();
            i3 = intentFilter2.countCategories();
        } else if (i == 2) {
            i2 = intentFilter.countDataSchemes();
            i3 = intentFilter2.countDataSchemes();
        } else if (i == 3) {
            i2 = intentFilter.countDataAuthorities();
            i3 = intentFilter2.countDataAuthorities();
        } else if (i == 4) {
            i2 = intentFilter.countDataPaths();
            i3 = intentFilter2.countDataPaths();
        } else {
            i2 = 0;
            i3 = 0;
        }
        if (i2 != i3) {
            return false;
        }
        for (int i4 = 0; i4 < i2; i4++) {
            boolean z = false;
            for (int i5 = 0; i5 < i3; i5++) {
                String str = null;
                String str2;
                if (i == 0) {
                    str = intentFilter.getAction(i4);
                    str2 = intentFilter2.getAction(i5);
                } else if (i == 1) {
                    str = intentFilter.getCategory(i4);
                    str2 = intentFilter2.getCategory(i5);
                } else if (i == 2) {
                    str = intentFilter.getDataScheme(i4);
                    str2 = intentFilter2.getDataScheme(i5);
                } else if (i == 3) {
                    str = intentFilter.getDataAuthority(i4).getHost();
                    str2 = intentFilter2.getDataAuthority(i5).getHost();
                } else if (i == 4) {
                    str = intentFilter.getDataPath(i4).getPath();
                    str2 = intentFilter2.getDataPath(i5).getPath();
                } else {
                    str2 = null;
                }
                if (str.equals(str2)) {
                    z = true;
                }
            }
            if (!z) {
                return false;
            }
        }
        return true;
    }

    private static byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[4096];
        while (true) {
            int read = inputStream.read(bArr);
            if (read == -1) {
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(bArr, 0, read);
        }
    }

    private void checkResources(AppManifest appManifest) {
        ArrayList<String> resourceNames = appManifest.getResourceNames();
        ArrayList<String> nameResources = appManifest.getNameResources();
        ArrayList<String> otherResourceNames = appManifest.getOtherResourceNames();
        Iterator<String> it = resourceNames.iterator();
        while (it.hasNext()) {
            String name = it.next();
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
