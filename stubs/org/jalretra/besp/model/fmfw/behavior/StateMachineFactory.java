/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw.behavior;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the states and transitions of one behaviour and runs them: an event goes to the first
 * transition, in the order made, out of the current state that matches it. Its actions run and it
 * moves to its target. An event that no transition takes is dropped.
 */
public class StateMachineFactory {

	private final List<Transition> transitions = new ArrayList<>();
	private State current;

	public State createInitialState() {
		return new State();
	}

	public CompositeState createCompositeState(String name) {
		return new CompositeState(name);
	}

	public Transition createTransition() {
		Transition transition = new Transition();
		transitions.add(transition);
		return transition;
	}

	/** Enters the initial state and takes the transition out of it. */
	void start(State initialState) {
		current = initialState;
		fire(null);
	}

	void fire(Event e) {
		for (Transition transition : transitions) {
			if (transition.source == current && transition.matches(e)) {
				transition.run();
				current = transition.target;
				return;
			}
		}
	}
}
