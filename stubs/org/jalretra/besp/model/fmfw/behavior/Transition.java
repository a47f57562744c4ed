/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw.behavior;

import java.util.ArrayList;
import java.util.List;

public class Transition {

	State source;
	State target;
	private Class event;
	private GuardCondition guard;
	private final List<Action> actions = new ArrayList<>();

	public void setEvent(Class eventType) {
		event = eventType;
	}

	public void setGuardCondition(GuardCondition guardCondition) {
		guard = guardCondition;
	}

	public void addAction(Action action) {
		actions.add(action);
	}

	public void setSourceState(State state) {
		source = state;
	}

	public void setTargetState(State state) {
		target = state;
	}

	/** No event set matches every event, and no guard always holds. */
	boolean matches(Event e) {
		return (event == null || event.isInstance(e)) && (guard == null || guard.isMatched(e));
	}

	void run() {
		for (Action action : actions) {
			action.doAction();
		}
	}
}
