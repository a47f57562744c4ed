/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model;

import java.util.EventObject;

public class ModelContainerEvent extends EventObject {

	public ModelContainerEvent(Object source) {
		super(source);
	}
}
