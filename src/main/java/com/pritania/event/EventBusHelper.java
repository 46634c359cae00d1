/*
 * Posts an event on the default EventBus, which delivers it to every registered subscriber of its
 * type.
 */
package com.pritania.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
