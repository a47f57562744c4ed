/*
 * Drives a lone Sink with the Depart behaviour and a fresh passenger added before each step, and
 * checks when it empties its queue.
 */
package org.jalretra.queuetheory.model.behavior;

import static org.junit.Assert.assertEquals;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.components.stepclock.StepClock;
import org.jalretra.queuetheory.model.QueueTheoryModel;
import org.jalretra.queuetheory.model.information.PassengerQueueInformation;
import org.junit.Test;

public class DepartBehaviorTest {

	@Test
	public void sinkDeletesItsPassengersOnTheFirstStepAndEveryFifthAfter() {
		World world = new World();
		world.setClock(new StepClock());
		Agent sink = world.createAgent(QueueTheoryModel.AGENTTYPE_Sink);
		PassengerQueueInformation queue = new PassengerQueueInformation();
		sink.putInformation(queue);
		sink.addBehavior(QueueTheoryModel.BEHAVIORTYPE_Depart);

		int waiting = 0;
		for (int step = 1; step <= 12; step++) {
			queue.addPassenger(world.createAgent(QueueTheoryModel.AGENTTYPE_Passenger));
			waiting++;
			world.step();
			// The queue is cleared on steps 1, 6 and 11. For example, step 1 goes from 1 to 0;
			// steps 2 to 5 grow it to 4; step 6 adds a fifth passenger and empties it again.
			if (step % 5 == 1) {
				waiting = 0;
			}
			assertEquals("step " + step, waiting, queue.size());
			// Cleared passengers must also be gone from the world, not just from the queue.
			assertEquals(waiting, world.getAgents(QueueTheoryModel.AGENTTYPE_Passenger).size());
		}
	}
}
