/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw.behavior;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.ChannelEvent;
import org.jalretra.besp.model.fmfw.Information;
import org.jalretra.besp.model.fmfw.Relation;
import org.jalretra.besp.model.fmfw.World;

/**
 * A behaviour of one agent, run as a state machine. While it handles a ChannelEvent, the received
 * information and its channel are at hand; otherwise the active channel is the one it opened last.
 */
public abstract class AbstractBehavior {

	private final StateMachineFactory stateMachine = new StateMachineFactory();
	private State initialState;
	private Agent agent;
	private ChannelEvent received;
	private Channel opened;
	private boolean ended = false;

	protected abstract void initialize();

	protected abstract void terminate();

	protected abstract void initializeStateMachine();

	/** Called by the agent that adds this behaviour. */
	public void start(Agent owner) {
		agent = owner;
		initialize();
		initializeStateMachine();
		stateMachine.start(initialState);
	}

	/** Called when the agent is destroyed: no more events reach this behaviour. */
	public void end() {
		ended = true;
		terminate();
	}

	public void fire(Event e) {
		if (ended) {
			return;
		}
		received = e instanceof ChannelEvent ? (ChannelEvent) e : null;
		stateMachine.fire(e);
		received = null;
	}

	protected StateMachineFactory getStateMachine() {
		return stateMachine;
	}

	protected void setInitialState(State state) {
		initialState = state;
	}

	/** States are known to the machine through their transitions. */
	protected void addState(State state) {
	}

	public Agent getAgent() {
		return agent;
	}

	public World getWorld() {
		return agent.getWorld();
	}

	protected Information getReceivedInformation() {
		return received == null ? null : received.getInformation();
	}

	protected Channel getActiveChannel() {
		return received == null ? opened : received.getChannel();
	}

	/** Sends to the target of each of this agent's relations of that type. */
	protected void sendInformation(String relationType, Class behaviorType, Information information) {
		for (Relation relation : agent.getRelations(relationType)) {
			sendInformation(relation, behaviorType, information);
		}
	}

	/** Opens a channel to the target's behaviour of that type and sends through it. */
	protected void sendInformation(Relation relation, Class behaviorType, Information information) {
		opened = new Channel(this, relation.getTarget().getBehavior(behaviorType));
		opened.send(this, information);
	}

	/** Answers over the active channel. */
	protected void sendInformation(Information information) {
		getActiveChannel().send(this, information);
	}
}
