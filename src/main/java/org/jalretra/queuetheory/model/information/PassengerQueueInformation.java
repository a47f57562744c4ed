/*
 * First-in, first-out passenger queue: addPassenger appends at the tail, removeFirstPassenger
 * takes index 0 and returns null instead of throwing when empty, and size is what
 * AirportQueueDataGetter reports as a queue length.
 */
package org.jalretra.queuetheory.model.information;

import java.util.ArrayList;
import java.util.List;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.Information;

/**
 * Serverのキューを表す情報です。
 *
 */

public class PassengerQueueInformation implements Information {

	private List passengers = new ArrayList();

	public void addPassenger(Agent passenger) {
		passengers.add(passenger);
	}

	public Agent removeFirstPassenger() {
		if (passengers.isEmpty()) {
			return null;
		} else {
		 	return (Agent)passengers.remove(0);
		}
	}

	public int size() {
		return passengers.size();
	}
	
}
