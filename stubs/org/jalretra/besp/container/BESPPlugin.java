/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.container;

/**
 * A plug-in, named in META-INF/services/org.jalretra.besp.container.BESPPlugin, has a static
 * initializePlugin(BESPContainer) that the host calls once the world is open.
 */
public interface BESPPlugin {
}
