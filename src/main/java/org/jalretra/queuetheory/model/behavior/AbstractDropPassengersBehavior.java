/*
 * Builds a two-state machine for a vehicle heading to the airport and leaves its decisions to a
 * subclass. initializeStateMachine takes an initial state and one composite state,
 * DrivingToAirport, from the factory and joins them with a plain transition. It adds two
 * self-loops on the driving state. One fires on TimeEvent when isNotArrived holds and runs
 * keepDrivingAction. The other is given only the guard isArrived and the action
 * dropPassengersAction, with no event type set. Anonymous Action and GuardCondition objects
 * forward to the four abstract hooks, so a subclass supplies the timing and the passenger
 * creation.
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

public abstract class AbstractDropPassengersBehavior
        extends AbstractBehavior {

    /**
     * All states and transitions come from the factory returned by getStateMachine. States are
     * registered first; then each loop gets its guard and action, and every transition gets its
     * source and target.
     */
    protected void initializeStateMachine() {
        StateMachineFactory factory = getStateMachine();
        
        State initialState = factory.createInitialState();
        CompositeState drivingToAirport = factory.createCompositeState("DrivingToAirport");
        // Each anonymous Action calls the matching hook on the enclosing instance and names itself
        // through toString.
        Action keepDrivingAction = new Action() {
            public void doAction() {
                AbstractDropPassengersBehavior.this.keepDrivingAction();
            }
            public String toString() {
                return "keepDrivingAction";
            }
        };
        Action dropPassengersAction = new Action() {
            public void doAction() {
                AbstractDropPassengersBehavior.this.dropPassengersAction();
            }
            public String toString() {
                return "dropPassengersAction";
            }
        };
        GuardCondition isArrived = new GuardCondition() {
            public boolean isMatched(Event e) {
                return AbstractDropPassengersBehavior.this.isArrived(e);
            }
        };
        GuardCondition isNotArrived = new GuardCondition() {
            public boolean isMatched(Event e) {
                return AbstractDropPassengersBehavior.this.isNotArrived(e);
            }
        };
        
        Transition transitionInitialStateToDrivingToAirport = factory.createTransition();
        Transition transitionDrivingToAirportToDrivingToAirport = factory.createTransition();
        Transition transitionDrivingToAirportToDrivingToAirport1 = factory.createTransition();
        
        setInitialState(initialState);
        addState(drivingToAirport);
        // No setEvent call is made for this loop, so only the isArrived guard and the framework
        // decide when it fires.
        transitionDrivingToAirportToDrivingToAirport.setGuardCondition(isArrived);
        transitionDrivingToAirportToDrivingToAirport.addAction(dropPassengersAction);
        transitionDrivingToAirportToDrivingToAirport1.setEvent(TimeEvent.class);
        transitionDrivingToAirportToDrivingToAirport1.setGuardCondition(isNotArrived);
        transitionDrivingToAirportToDrivingToAirport1.addAction(keepDrivingAction);
        // Both loops start and end at DrivingToAirport, so the machine never leaves that state
        // after the first transition.
        transitionInitialStateToDrivingToAirport.setSourceState(initialState);
        transitionInitialStateToDrivingToAirport.setTargetState(drivingToAirport);
        transitionDrivingToAirportToDrivingToAirport.setSourceState(drivingToAirport);
        transitionDrivingToAirportToDrivingToAirport.setTargetState(drivingToAirport);
        transitionDrivingToAirportToDrivingToAirport1.setSourceState(drivingToAirport);
        transitionDrivingToAirportToDrivingToAirport1.setTargetState(drivingToAirport);
    }

    protected abstract void keepDrivingAction();

    protected abstract void dropPassengersAction();

    protected abstract boolean isArrived(Event e);

    protected abstract boolean isNotArrived(Event e);
}
