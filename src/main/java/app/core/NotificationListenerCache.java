/*
 * Static cache that pairs the raw listener setting string last read with the package set parsed
 * from it; both are read and written under lock.
 */
package app.core;

import java.util.HashSet;

/**
 * The packages parsed from the last "enabled_notification_listeners" setting that
 * MainActivity.isNotificationListenerEnabled read, guarded by lock.
 */
public final class NotificationListenerCache {
    public static final Object lock = new Object();
    public static String cachedSetting;
    public static HashSet cachedPackages = new HashSet<>();
}
