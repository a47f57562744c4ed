/*
 * Checks that initialize rewinds the generator to its seed.
 */
package org.jalretra.queuetheory.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PoissonRandomNumberGeneratorTest {

	@Test
	public void initializeReplaysTheSequenceFromTheSeed() {
		PoissonRandomNumberGenerator generator = new PoissonRandomNumberGenerator(PoissonRandomNumberGenerator.NAME, 7);
		double poisson = generator.generatePoisson(1.5);
		double uniform = generator.generate();
		int integer = generator.generate(10);

		// After reset, the same three calls in the same order must give the same values. A delta
		// of 0.0 demands exact equality.
		generator.initialize();

		assertEquals(poisson, generator.generatePoisson(1.5), 0.0);
		assertEquals(uniform, generator.generate(), 0.0);
		assertEquals(integer, generator.generate(10));
	}
}
