/*
 * Holds one DiscoveryManager binder interface in a final field, along with a shared logger tagged
 * "DiscoveryManager".
 */
package cast.framework;

import logging.Logger;

public final class DiscoveryManagerHolder {
    public static final Logger LOGGER = new Logger("DiscoveryManager");
    public final DiscoveryManager discoveryManager;

    public DiscoveryManagerHolder(DiscoveryManager discoveryManager) {
        this.discoveryManager = discoveryManager;
    }
}
