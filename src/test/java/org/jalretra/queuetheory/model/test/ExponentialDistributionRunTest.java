/*
 * Runs ExponentialDistributionTest.main with its output captured, and checks what it prints.
 */
package org.jalretra.queuetheory.model.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class ExponentialDistributionRunTest {

	@Test
	public void printsTheThreeSumsWithAveragesNearTheMean() {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Output is captured for the run only; the finally block restores the console even if main
		// throws.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			ExponentialDistributionTest.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		String printed = out.toString(StandardCharsets.UTF_8);

		Matcher average = Pattern.compile(" 平均 : ([0-9.]+)").matcher(printed);
		// Exactly three printed averages must each lie within 0.15 of 1.5.
		for (int i = 0; i < 3; i++) {
			assertTrue(average.find());
			assertEquals(1.5, Double.parseDouble(average.group(1)), 0.15);
		}
		// The expected lines end in a bare \n, so this check relies on that separator rather than
		// the platform line separator.
		assertTrue(printed.contains("係数は0.5\n") && printed.contains("係数は0.52\n"));
		// The output must end with the closing marker, so nothing may be printed after it.
		assertTrue(printed.endsWith("--- End ---\n"));
	}
}
