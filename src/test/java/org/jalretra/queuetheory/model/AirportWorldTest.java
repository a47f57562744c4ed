/*
 * Runs the airport model end to end in two ways, with System.out captured into a buffer before
 * each test and restored after it. The first test starts AirportWorld.main with system properties
 * set and checks the parameter and agent-count text it prints. The second test steps a container
 * world 300 times and checks that passengers are seen moving, queuing and being served.
 */
package org.jalretra.queuetheory.model;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.queuetheory.model.presentation.AirportQueueDataGetter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AirportWorldTest {

	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void captureOutput() {
		// Auto-flush and UTF-8 keep the buffer current and let the Japanese text compare byte for
		// byte with the expected strings.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	@After
	public void restoreOutput() {
		// The properties are cleared as well, so values set by one test do not reach later tests
		// in the same JVM.
		System.setOut(console);
		System.clearProperty("besp.steps");
		System.clearProperty("NUMBER_CheckInCounter_EconomyClass");
	}

	private String output() {
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void parameterGivenToTheHostChangesTheAgentsTheModelCreates() {
		System.setProperty("besp.steps", "3");
		System.setProperty("NUMBER_CheckInCounter_EconomyClass", "2");

		AirportWorld.main(new String[0]);

		assertTrue(output().contains("NUMBER_CheckInCounter_EconomyClass = 2 : エコノミークラスのカウンターの数"));
		// With Economy set to 2 and the CheckInCounter total printed as 5, the Business and First
		// counters add up to 3 under their defaults.
		assertTrue(output().contains("CheckInCounter\t: 5\n\t- Economy\t\t: 2\n"));
	}

	@Test
	public void passengersFlowFromTheBusThroughTheServersToTheSink() {
		BESPContainer container = new BESPContainer(new AirportWorld());
		container.openWorld();
		World world = container.getWorld();
		int moving = 0;
		int served = 0;
		int queuing = 0;
		for (int step = 0; step < 300; step++) {
			world.step();
			// throws ModelException when a passenger is in no state or in two
			AirportQueueDataGetter.getPassengerCondition(world);
			// The counts are summed over all 300 steps, so each kind only has to appear on some
			// step, not on every one.
			moving += AirportQueueDataGetter.getNumberOfMovingPassenger(world);
			served += AirportQueueDataGetter.getNumberOfServedPassenger(world);
			queuing += AirportQueueDataGetter.getNumberOfQueuingPassenger(world);
		}
		assertTrue(moving > 0 && served > 0 && queuing > 0);

		// The deletion message must have been printed at least once during the stepped run.
		assertTrue(output().contains("削除しました"));
	}
}
