/*
 * Wraps a single passenger agent, set once in the constructor and returned as is by getPassenger;
 * with no setter, the reference never changes.
 */
package org.jalretra.queuetheory.model.information;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.Information;

/**
 * 乗客を表す情報です。
 * Agentを一つ持ちます。
 *
 */

public class PassengerInformation implements Information {
	
	// このAgentがPassengerを表す
	private Agent passenger = null;
	
	public PassengerInformation(Agent passenger) {
		this.passenger = passenger;
	}
	
	
	public Agent getPassenger() {
		return passenger;
	}
}
