/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw.update;

import java.util.EventObject;

public class UpdateClockEvent extends EventObject {

	public UpdateClockEvent(Object source) {
		super(source);
	}
}
