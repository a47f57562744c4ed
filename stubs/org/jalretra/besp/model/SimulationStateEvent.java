/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model;

import java.util.EventObject;

public class SimulationStateEvent extends EventObject {

	public SimulationStateEvent(Object source) {
		super(source);
	}
}
