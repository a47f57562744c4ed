/*
 * Checks that CsvWriter appends comma-separated rows to AirportQueue.csv in the working directory,
 * while keeping any existing file.
 */
package org.jalretra.queuetheory.model.presentation;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

public class CsvWriterTest {

	@Test
	public void eachCallAppendsOneLineOfTheFiveQueueLengths() throws IOException {
		Path csv = Paths.get("AirportQueue.csv");
		// Any existing file is saved here and put back in the finally block; a file the test
		// created is deleted.
		byte[] original = Files.exists(csv) ? Files.readAllBytes(csv) : null;
		try {
			Files.write(csv, ("earlier" + System.lineSeparator()).getBytes(StandardCharsets.UTF_8));
			CsvWriter writer = new CsvWriter();
			writer.writeAveragePrice(1, 2, 3, 4, 5);
			writer.writeAveragePrice(0, 0, 0, 0, 0);
			// The earlier line survives, which shows the writer appends instead of overwriting,
			// and zeros are written as plain 0.
			assertEquals(java.util.Arrays.asList("earlier", "1,2,3,4,5", "0,0,0,0,0"), Files.readAllLines(csv));
		} finally {
			if (original == null) {
				Files.delete(csv);
			} else {
				Files.write(csv, original);
			}
		}
	}
}
