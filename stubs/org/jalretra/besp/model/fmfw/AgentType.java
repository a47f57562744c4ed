/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw;

public class AgentType {

	private final String name;
	private final AgentType parent;

	public AgentType(String name) {
		this(name, null);
	}

	/** A type that is a kind of parent. */
	public AgentType(String name, AgentType parent) {
		this.name = name;
		this.parent = parent;
	}

	public String getName() {
		return name;
	}

	/** True for this type itself and for each type it is a kind of. */
	public boolean equals(Object other) {
		for (AgentType type = this; type != null; type = type.parent) {
			if (type == other) {
				return true;
			}
		}
		return false;
	}

	public int hashCode() {
		return 0;
	}
}
