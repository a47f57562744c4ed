/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw;

public class Goods {

	final String type;
	final double amount;

	Goods(String type, double amount) {
		this.type = type;
		this.amount = amount;
	}
}
