/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model;

public interface ModelContainerListener {

	void prepareWorldOpen(ModelContainerEvent ev);

	void worldOpened(ModelContainerEvent ev);

	void prepareWorldClose(ModelContainerEvent ev);

	void worldClosed(ModelContainerEvent ev);
}
