/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw;

public class Relation {

	final String type;
	private final Agent target;

	Relation(String type, Agent target) {
		this.type = type;
		this.target = target;
	}

	public Agent getTarget() {
		return target;
	}
}
