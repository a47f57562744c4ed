/*
 * Builds worlds that break the passenger bookkeeping on purpose and checks that
 * getPassengerCondition rejects each one with its own ModelException message. Each case opens a
 * fresh world, so only the one broken agent it adds can cause the failure.
 */
package org.jalretra.queuetheory.model.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.model.ModelException;
import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.queuetheory.model.AirportWorld;
import org.jalretra.queuetheory.model.QueueTheoryModel;
import org.jalretra.queuetheory.model.information.BoardingTicketInformation;
import org.jalretra.queuetheory.model.information.PassengerQueueInformation;
import org.junit.Test;

public class AirportQueueDataGetterTest {

	private static World open() {
		BESPContainer container = new BESPContainer(new AirportWorld());
		container.openWorld();
		return container.getWorld();
	}

	/**
	 * Fails when no exception is thrown, and otherwise compares the message exactly.
	 */
	private static void assertConditionFails(World world, String message) {
		try {
			AirportQueueDataGetter.getPassengerCondition(world);
			fail("no ModelException");
		} catch (ModelException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void passengerConditionThrowsWhenItsCountsDisagree() {
		// a passenger that neither moves, nor queues, nor is served
		World world = open();
		world.createAgent(QueueTheoryModel.AGENTTYPE_Passenger);
		assertConditionFails(world, "乗客の人数が合いません");

		// a moving passenger whose seat class is none of the three
		world = open();
		Agent charter = world.createAgent(QueueTheoryModel.AGENTTYPE_Passenger);
		charter.putInformation(new BoardingTicketInformation("Charter class"));
		// The passenger moves toward the real Sink but holds a class name outside the three, which
		// triggers the moving-count message.
		charter.addRelation(QueueTheoryModel.RELATIONTYPE_MoveTo, world.getAgent(QueueTheoryModel.AGENTTYPE_Sink));
		assertConditionFails(world, "移動している人数が合いません");

		// a passenger in a queue that no listed server takes from
		world = open();
		// This queue manager is extra, and the passenger placed in its queue should trigger the
		// queuing-count message.
		Agent queueManager = world.createAgent(QueueTheoryModel.AGENTTYPE_QueueManager);
		PassengerQueueInformation queue = new PassengerQueueInformation();
		queueManager.putInformation(queue);
		queue.addPassenger(world.createAgent(QueueTheoryModel.AGENTTYPE_Passenger));
		assertConditionFails(world, "並んでいる人数が合いません");
	}
}
