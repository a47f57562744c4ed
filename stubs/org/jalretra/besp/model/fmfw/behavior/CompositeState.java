/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw.behavior;

public class CompositeState extends State {

	private final String name;

	CompositeState(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
