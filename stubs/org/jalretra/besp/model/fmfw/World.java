/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jalretra.besp.model.fmfw.behavior.AbstractBehavior;
import org.jalretra.besp.model.fmfw.update.UpdateClockEvent;
import org.jalretra.besp.model.fmfw.update.UpdateClockListener;
import org.jalretra.components.stepclock.StepClock;

/**
 * The agents of a model and their time. Each step advances the clock, gives every behaviour of
 * the agents that existed when the step began one TimeEvent, and hands each information sent on
 * to its receiver once the transition that sent it has finished.
 */
public class World {

	private final List<Agent> agents = new ArrayList<>();
	private final Map<String, RandomNumberGenerator> generators = new HashMap<>();
	private final RandomNumberGenerator random = new DefaultRandomNumberGenerator("World", 0);
	private final LinkedList<ChannelEvent> sent = new LinkedList<>();
	private final List<UpdateClockListener> clockListeners = new ArrayList<>();
	private StepClock clock;

	public void initializeWorld() {
	}

	public void initializeAgents() {
	}

	public void setClock(StepClock clock) {
		this.clock = clock;
	}

	public void step() {
		clock.advance();
		for (Agent agent : new ArrayList<>(agents)) {
			for (AbstractBehavior behavior : agent.behaviors) {
				behavior.fire(new TimeEvent());
				while (!sent.isEmpty()) {
					ChannelEvent event = sent.removeFirst();
					event.getReceiver().fire(event);
				}
			}
		}
		for (UpdateClockListener listener : new ArrayList<>(clockListeners)) {
			listener.clockGained(new UpdateClockEvent(this));
		}
	}

	/** Queues information for its receiver; it arrives within this step, in the order sent. */
	public void post(ChannelEvent event) {
		sent.add(event);
	}

	public void addUpdateClockListener(UpdateClockListener listener) {
		clockListeners.add(listener);
	}

	public void removeUpdateClockListener(UpdateClockListener listener) {
		clockListeners.remove(listener);
	}

	public Agent createAgent(AgentType type) {
		Agent agent = new Agent(this, type);
		agents.add(agent);
		return agent;
	}

	public void destroyAgent(Agent agent) {
		agents.remove(agent);
		for (AbstractBehavior behavior : agent.behaviors) {
			behavior.end();
		}
	}

	/** The agents of exactly this type. */
	public List<Agent> getAgents(AgentType type) {
		List<Agent> found = new ArrayList<>();
		for (Agent agent : agents) {
			if (agent.getType() == type) {
				found.add(agent);
			}
		}
		return found;
	}

	/** The agents of this type and of every type that is a kind of it. */
	public List<Agent> getAgentsRecursively(AgentType type) {
		List<Agent> found = new ArrayList<>();
		for (Agent agent : agents) {
			if (agent.getType().equals(type)) {
				found.add(agent);
			}
		}
		return found;
	}

	/** The first agent of exactly this type, or null. */
	public Agent getAgent(AgentType type) {
		List<Agent> found = getAgents(type);
		return found.isEmpty() ? null : found.get(0);
	}

	public void installRandomNumberGenerator(RandomNumberGenerator generator) {
		generators.put(generator.getName(), generator);
	}

	public RandomNumberGenerator getRandomNumberGenerator(String name) {
		return generators.get(name);
	}

	/** The world's own generator, with a fixed seed so that a run repeats. */
	public RandomNumberGenerator getRandomNumberGenerator() {
		return random;
	}

	public Goods createGoods(String type, double amount) {
		return new Goods(type, amount);
	}

	public Class getInformationType(Information information) {
		return information.getClass();
	}
}
