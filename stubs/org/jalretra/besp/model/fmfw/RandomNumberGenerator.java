/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw;

public interface RandomNumberGenerator {

	String getName();

	/** Restarts the sequence from its seed. */
	void initialize();

	/** A number in [0,1). */
	double generate();

	/** An integer from 0 to maxValue - 1. */
	int generate(int maxValue);
}
