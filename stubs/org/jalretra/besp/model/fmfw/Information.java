/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw;

/** Marker of what agents hold and send to each other. */
public interface Information {
}
