/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw;

public class Quantity {

	private final double value;

	Quantity(double value) {
		this.value = value;
	}

	public double getValueAsDouble() {
		return value;
	}
}
