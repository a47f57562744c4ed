/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw;

import java.util.Random;

public class DefaultRandomNumberGenerator implements RandomNumberGenerator {

	private final String name;
	private final long seed;
	private Random random;

	public DefaultRandomNumberGenerator(String name, long seed) {
		this.name = name;
		this.seed = seed;
		this.random = new Random(seed);
	}

	public String getName() {
		return name;
	}

	public void initialize() {
		random = new Random(seed);
	}

	public double generate() {
		return random.nextDouble();
	}

	public int generate(int maxValue) {
		return (int) (maxValue * random.nextDouble());
	}
}
