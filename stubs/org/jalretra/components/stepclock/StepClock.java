/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.components.stepclock;

/** One time unit a step. */
public class StepClock {

	private long time = 0;

	public void advance() {
		time++;
	}
}
