/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model;

public interface SimulationStateListener {

	void simulationStarted(SimulationStateEvent ev);

	void simulationStopping(SimulationStateEvent ev);

	void simulationStopped(SimulationStateEvent ev);
}
