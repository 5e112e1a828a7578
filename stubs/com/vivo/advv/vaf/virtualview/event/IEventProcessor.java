// Stands in for the ad SDK renderer's event handler.
package com.vivo.advv.vaf.virtualview.event;

public interface IEventProcessor {
    boolean process(EventData data);
}
