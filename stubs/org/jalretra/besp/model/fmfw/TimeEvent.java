/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw;

import org.jalretra.besp.model.fmfw.behavior.Event;

/** Given to every behaviour once a step. */
public class TimeEvent extends Event {
}
