/*
 * Steps whole airport worlds and watches passengers and servers from outside. The first test
 * checks that the information desk routes each passenger to the queue of its ticket class. The
 * second test fixes service times and measures how many steps each counter keeps the same served
 * passenger.
 */
package org.jalretra.queuetheory.model.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.Relation;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.queuetheory.model.AirportWorld;
import org.jalretra.queuetheory.model.QueueTheoryModel;
import org.jalretra.queuetheory.model.information.BoardingTicketInformation;
import org.junit.Test;

public class ServiceBehaviorTest {

	private static World open(AirportWorld airport) {
		BESPContainer container = new BESPContainer(airport);
		container.openWorld();
		return container.getWorld();
	}

	private static BoardingTicketInformation ticket(Agent agent) {
		return (BoardingTicketInformation) agent.getInformation(QueueTheoryModel.INFORMATIONTYPE_BoardingTicket);
	}

	@Test
	public void informationDeskSendsEachPassengerToTheQueueOfItsTicketClass() {
		World world = open(new AirportWorld());
		int routed = 0;
		for (int step = 0; step < 200; step++) {
			world.step();
			for (Object each : world.getAgents(QueueTheoryModel.AGENTTYPE_Passenger)) {
				Agent passenger = (Agent) each;
				Relation moveTo = passenger.getRelation(QueueTheoryModel.RELATIONTYPE_MoveTo);
				// Skips passengers that are not moving, or whose MoveTo target carries no
				// BoardingTicketInformation giving a class.
				if (moveTo == null || ticket(moveTo.getTarget()) == null) {
					continue;
				}
				// on the way from the desk to a class queue
				assertEquals(1, passenger.getRelations(QueueTheoryModel.RELATIONTYPE_MoveTo).size());
				// The target's ticket gives the queue's class, and it must match the passenger's
				// own seat class.
				assertEquals(ticket(moveTo.getTarget()).getSeatClass(), ticket(passenger).getSeatClass());
				// On this leg the ticket has not been checked yet; checking happens at the
				// counter.
				assertFalse(ticket(passenger).isChecked());
				routed++;
			}
		}
		assertTrue(routed > 0);
	}

	@Test
	public void counterChecksTheTicketAndServesLongerWithLuggage() {
		AirportWorld airport = new AirportWorld();
		// Setting MIN equal to MAX fixes each service time, here 7 steps with luggage and 3
		// without, so the step counts below are exact.
		airport.setSERVICETIME_CounterWithLuggage_MIN(7);
		airport.setSERVICETIME_CounterWithLuggage_MAX(7);
		airport.setSERVICETIME_CounterNoLuggage_MIN(3);
		airport.setSERVICETIME_CounterNoLuggage_MAX(3);
		World world = open(airport);
		Map<Agent, Agent> servedBy = new HashMap<Agent, Agent>();
		Map<Agent, Integer> steps = new HashMap<Agent, Integer>();
		int withLuggage = 0;
		int noLuggage = 0;
		for (int step = 0; step < 300; step++) {
			world.step();
			for (Object each : world.getAgentsRecursively(QueueTheoryModel.AGENTTYPE_CheckInCounter)) {
				Agent counter = (Agent) each;
				Relation served = counter.getRelation(QueueTheoryModel.RELATIONTYPE_ToServedPassenger);
				Agent passenger = served == null ? null : served.getTarget();
				// put returns the passenger this counter showed on the previous step, which is
				// null on the first step or while it was idle.
				Agent before = servedBy.put(counter, passenger);
				if (passenger != null) {
					assertTrue(ticket(passenger).isChecked());
				}
				// The same passenger as last step means the same service goes on, so its step
				// count grows by one.
				if (passenger != null && passenger == before) {
					steps.put(counter, steps.get(counter) + 1);
					continue;
				}
				if (before != null) {
					// seen from the step the service starts to the last step of work
					boolean luggage = before.getQuantity(QueueTheoryModel.GOODSTYPE_Luggage).getValueAsDouble() > 0.0;
					// The count runs from the step the service starts through its finishing step,
					// which is one more than the service time: 7 gives 8 and 3 gives 4.
					assertEquals(luggage ? 8 : 4, (int) steps.get(counter));
					if (luggage) {
						withLuggage++;
					} else {
						noLuggage++;
					}
				}
				// A new passenger, or none at all, restarts the count at 1.
				steps.put(counter, 1);
			}
		}
		assertTrue(withLuggage > 0 && noLuggage > 0);
	}
}
