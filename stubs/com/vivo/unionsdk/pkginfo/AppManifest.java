// Stand-in for the sign-in/billing SDK's parsed list of the components and resources it requires.
package com.vivo.unionsdk.pkginfo;

import java.util.ArrayList;

public class AppManifest {
    private final ArrayList<ActivityEntry> activities = new ArrayList<>();
    private final ArrayList<ActivityEntry> disabledActivities = new ArrayList<>();
    private final ArrayList<ActivityEntry> receivers = new ArrayList<>();
    private final ArrayList<ComponentEntry> services = new ArrayList<>();
    private final ArrayList<ComponentEntry> componentEntries = new ArrayList<>();
    private final ArrayList<ManifestMetaEntry> metaEntries = new ArrayList<>();
    private final ArrayList<String> resourceNames = new ArrayList<>();
    private final ArrayList<String> nameResources = new ArrayList<>();
    private final ArrayList<String> otherResourceNames = new ArrayList<>();

    public void addActivity(ActivityEntry e) { activities.add(e); }
    public void addUnexportedActivity(ActivityEntry e) { disabledActivities.add(e); }
    public void addHiddenActivity(ActivityEntry e) { receivers.add(e); }
    public void addUnexportedComponent(ComponentEntry e) { services.add(e); }
    public void addComponent(ComponentEntry e) { componentEntries.add(e); }
    public void addMetaEntry(ManifestMetaEntry e) { metaEntries.add(e); }
    public void addUnexportedName(String name) { resourceNames.add(name); }
    public void addHiddenName(String name) { nameResources.add(name); }
    public void addRestrictedName(String name) { otherResourceNames.add(name); }

    public ArrayList<ActivityEntry> getActivities() { return activities; }
    public ArrayList<ActivityEntry> getDisabledActivities() { return disabledActivities; }
    public ArrayList<ActivityEntry> getReceivers() { return receivers; }
    public ArrayList<ComponentEntry> getServices() { return services; }
    public ArrayList<ComponentEntry> getComponentEntries() { return componentEntries; }
    public ArrayList<ManifestMetaEntry> getMetaEntries() { return metaEntries; }
    public ArrayList<String> getResourceNames() { return resourceNames; }
    public ArrayList<String> getNameResources() { return nameResources; }
    public ArrayList<String> getOtherResourceNames() { return otherResourceNames; }
}
