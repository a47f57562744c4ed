/*
 * Builds a two-state machine for a departure schedule and leaves every decision and effect to a
 * subclass. initializeStateMachine takes an initial state and one composite state,
 * WaitForDepartureTime, from the factory and joins them with a plain transition. It then adds two
 * self-loops on the waiting state that both fire on TimeEvent. The guards isNotDepartureTime and
 * isDepartureTimeComing pick which loop runs, and that loop calls waitAction or departAction.
 * Small anonymous Action and GuardCondition objects forward to these four abstract hooks. Because
 * both loops listen for the same event type, only the guards tell them apart.
 */
package org.jalretra.queuetheory.model.behavior;

import org.jalretra.besp.model.fmfw.TimeEvent;
import org.jalretra.besp.model.fmfw.behavior.AbstractBehavior;
import org.jalretra.besp.model.fmfw.behavior.Action;
import org.jalretra.besp.model.fmfw.behavior.CompositeState;
import org.jalretra.besp.model.fmfw.behavior.Event;
import org.jalretra.besp.model.fmfw.behavior.GuardCondition;
import org.jalretra.besp.model.fmfw.behavior.State;
import org.jalretra.besp.model.fmfw.behavior.StateMachineFactory;
import org.jalretra.besp.model.fmfw.behavior.Transition;

public abstract class AbstractDepartBehavior
        extends AbstractBehavior {

    /**
     * Every object comes from the factory returned by getStateMachine. The two states are
     * registered with setInitialState and addState. Each loop gets its event, guard and action
     * before its source and target states are set.
     */
    protected void initializeStateMachine() {
        StateMachineFactory factory = getStateMachine();
        
        State initialState = factory.createInitialState();
        CompositeState waitForDepartureTime = factory.createCompositeState("WaitForDepartureTime");
        // The anonymous Action forwards to the hook on the enclosing instance; toString returns
        // the hook's name so the action can be told apart when it is printed.
        Action departAction = new Action() {
            public void doAction() {
                AbstractDepartBehavior.this.departAction();
            }
            public String toString() {
                return "departAction";
            }
        };
        Action waitAction = new Action() {
            public void doAction() {
                AbstractDepartBehavior.this.waitAction();
            }
            public String toString() {
                return "waitAction";
            }
        };
        // Guards receive the triggering event and return true to let their transition fire.
        GuardCondition isNotDepartureTime = new GuardCondition() {
            public boolean isMatched(Event e) {
                return AbstractDepartBehavior.this.isNotDepartureTime(e);
            }
        };
        GuardCondition isDepartureTimeComing = new GuardCondition() {
            public boolean isMatched(Event e) {
                return AbstractDepartBehavior.this.isDepartureTimeComing(e);
            }
        };
        
        // One transition moves from the initial state into the waiting state and has no event,
        // guard or action. The other two are self-loops on the waiting state.
        Transition transitionInitialStateToWaitForDepartureTime = factory.createTransition();
        Transition transitionWaitForDepartureTimeToWaitForDepartureTime = factory.createTransition();
        Transition transitionWaitForDepartureTimeToWaitForDepartureTime1 = factory.createTransition();
        
        setInitialState(initialState);
        addState(waitForDepartureTime);
        // Both loops target the state they start from, so once entered the machine stays in
        // WaitForDepartureTime and each tick only runs one action.
        transitionWaitForDepartureTimeToWaitForDepartureTime.setEvent(TimeEvent.class);
        transitionWaitForDepartureTimeToWaitForDepartureTime.setGuardCondition(isNotDepartureTime);
        transitionWaitForDepartureTimeToWaitForDepartureTime.addAction(waitAction);
        transitionWaitForDepartureTimeToWaitForDepartureTime1.setEvent(TimeEvent.class);
        transitionWaitForDepartureTimeToWaitForDepartureTime1.setGuardCondition(isDepartureTimeComing);
        transitionWaitForDepartureTimeToWaitForDepartureTime1.addAction(departAction);
        transitionInitialStateToWaitForDepartureTime.setSourceState(initialState);
        transitionInitialStateToWaitForDepartureTime.setTargetState(waitForDepartureTime);
        transitionWaitForDepartureTimeToWaitForDepartureTime.setSourceState(waitForDepartureTime);
        transitionWaitForDepartureTimeToWaitForDepartureTime.setTargetState(waitForDepartureTime);
        transitionWaitForDepartureTimeToWaitForDepartureTime1.setSourceState(waitForDepartureTime);
        transitionWaitForDepartureTimeToWaitForDepartureTime1.setTargetState(waitForDepartureTime);
    }

    protected abstract void departAction();

    protected abstract void waitAction();

    protected abstract boolean isNotDepartureTime(Event e);

    protected abstract boolean isDepartureTimeComing(Event e);
}
