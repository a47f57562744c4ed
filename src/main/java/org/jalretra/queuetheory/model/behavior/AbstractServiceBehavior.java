/*
 * Turns a subclass's four actions and four guards into a server's state machine, built through the
 * StateMachineFactory from getStateMachine. The anonymous adapters hold no state; each only calls
 * the matching abstract hook on the enclosing instance. So the subclass decides what calling,
 * starting, continuing and finishing a service mean, while this class fixes the order in which
 * they can happen. Transitions are configured first and tied to their states at the end.
 */
package org.jalretra.queuetheory.model.behavior;

import org.jalretra.besp.model.fmfw.ChannelEvent;
import org.jalretra.besp.model.fmfw.TimeEvent;
import org.jalretra.besp.model.fmfw.behavior.AbstractBehavior;
import org.jalretra.besp.model.fmfw.behavior.Action;
import org.jalretra.besp.model.fmfw.behavior.CompositeState;
import org.jalretra.besp.model.fmfw.behavior.Event;
import org.jalretra.besp.model.fmfw.behavior.GuardCondition;
import org.jalretra.besp.model.fmfw.behavior.State;
import org.jalretra.besp.model.fmfw.behavior.StateMachineFactory;
import org.jalretra.besp.model.fmfw.behavior.Transition;

/**
 * Builds the server's machine. From ReadyToCall a TimeEvent calls the next passenger and waits for
 * the queue's answer. The answer (a ChannelEvent) either returns to ReadyToCall when nobody waits,
 * or starts the service. While Servicing, each TimeEvent works on until the service is finished,
 * and then the next destination is shown and the server is ready to call again.
 */
public abstract class AbstractServiceBehavior
        extends AbstractBehavior {

    /**
     * Creates an initial state, three composite states and six transitions. WaitForPassenger and
     * Servicing each have two exits that share one event type and are split by guards.
     */
    protected void initializeStateMachine() {
        StateMachineFactory factory = getStateMachine();

        // The initial state's transition gets no event, guard or action, unlike all the others.
        State initialState = factory.createInitialState();
        CompositeState readyToCall = factory.createCompositeState("ReadyToCall");
        CompositeState waitForPassenger = factory.createCompositeState("WaitForPassenger");
        CompositeState servicing = factory.createCompositeState("Servicing");
        // Each action and guard only forwards to the abstract method, so subclass overrides decide
        // what happens. toString gives the action a readable name.
        Action callNextPassengerAction = new Action() {
            public void doAction() {
                AbstractServiceBehavior.this.callNextPassengerAction();
            }
            public String toString() {
                return "callNextPassengerAction";
            }
        };
        Action startServiceAction = new Action() {
            public void doAction() {
                AbstractServiceBehavior.this.startServiceAction();
            }
            public String toString() {
                return "startServiceAction";
            }
        };
        Action keepServicingAction = new Action() {
            public void doAction() {
                AbstractServiceBehavior.this.keepServicingAction();
            }
            public String toString() {
                return "keepServicingAction";
            }
        };
        Action showNextDestinationAction = new Action() {
            public void doAction() {
                AbstractServiceBehavior.this.showNextDestinationAction();
            }
            public String toString() {
                return "showNextDestinationAction";
            }
        };
        GuardCondition isWaitingPassengerNotExists = new GuardCondition() {
            public boolean isMatched(Event e) {
                return AbstractServiceBehavior.this.isWaitingPassengerNotExists(e);
            }
        };
        GuardCondition isWaitingPassengerExists = new GuardCondition() {
            public boolean isMatched(Event e) {
                return AbstractServiceBehavior.this.isWaitingPassengerExists(e);
            }
        };
        GuardCondition isNotServiceFinished = new GuardCondition() {
            public boolean isMatched(Event e) {
                return AbstractServiceBehavior.this.isNotServiceFinished(e);
            }
        };
        GuardCondition isServiceFinished = new GuardCondition() {
            public boolean isMatched(Event e) {
                return AbstractServiceBehavior.this.isServiceFinished(e);
            }
        };

        // These transitions are unattached until the setSourceState and setTargetState calls
        // below.
        Transition transitionInitialStateToReadyToCall = factory.createTransition();
        Transition transitionReadyToCallToWaitForPassenger = factory.createTransition();
        Transition transitionWaitForPassengerToReadyToCall = factory.createTransition();
        Transition transitionWaitForPassengerToServicing = factory.createTransition();
        Transition transitionServicingToServicing = factory.createTransition();
        Transition transitionServicingToReadyToCall = factory.createTransition();

        setInitialState(initialState);
        addState(readyToCall);
        addState(waitForPassenger);
        addState(servicing);
        // The call goes out on a TimeEvent; the queue's answer comes back as a ChannelEvent.
        transitionReadyToCallToWaitForPassenger.setEvent(TimeEvent.class);
        // This is the only transition with an event but no guard set, so nothing filters the
        // TimeEvent that sends the call.
        transitionReadyToCallToWaitForPassenger.addAction(callNextPassengerAction);
        // The answer's two guards are exact opposites, so one of them always takes it.
        transitionWaitForPassengerToReadyToCall.setEvent(ChannelEvent.class);
        // This exit has no action. A server whose call finds nobody just returns to ReadyToCall,
        // and its next call waits for another TimeEvent there.
        transitionWaitForPassengerToReadyToCall.setGuardCondition(isWaitingPassengerNotExists);
        transitionWaitForPassengerToServicing.setEvent(ChannelEvent.class);
        transitionWaitForPassengerToServicing.setGuardCondition(isWaitingPassengerExists);
        // startServiceAction runs only here, on the answer that reports a waiting passenger, so a
        // service never starts without a prior call.
        transitionWaitForPassengerToServicing.addAction(startServiceAction);
        // The two Servicing exits share TimeEvent. A subclass should make exactly one of
        // isNotServiceFinished and isServiceFinished hold on each tick. For example,
        // ServiceBehaviorTest sees a counter with a service time of 3 keep the same served
        // passenger for 4 steps.
        transitionServicingToServicing.setEvent(TimeEvent.class);
        transitionServicingToServicing.setGuardCondition(isNotServiceFinished);
        transitionServicingToServicing.addAction(keepServicingAction);
        transitionServicingToReadyToCall.setEvent(TimeEvent.class);
        transitionServicingToReadyToCall.setGuardCondition(isServiceFinished);
        // showNextDestinationAction runs on the finishing tick, and the server lands in
        // ReadyToCall. Its next call therefore goes out on a later TimeEvent, never on the same
        // one.
        transitionServicingToReadyToCall.addAction(showNextDestinationAction);
        transitionInitialStateToReadyToCall.setSourceState(initialState);
        transitionInitialStateToReadyToCall.setTargetState(readyToCall);
        transitionReadyToCallToWaitForPassenger.setSourceState(readyToCall);
        transitionReadyToCallToWaitForPassenger.setTargetState(waitForPassenger);
        transitionWaitForPassengerToReadyToCall.setSourceState(waitForPassenger);
        transitionWaitForPassengerToReadyToCall.setTargetState(readyToCall);
        transitionWaitForPassengerToServicing.setSourceState(waitForPassenger);
        transitionWaitForPassengerToServicing.setTargetState(servicing);
        transitionServicingToServicing.setSourceState(servicing);
        transitionServicingToServicing.setTargetState(servicing);
        transitionServicingToReadyToCall.setSourceState(servicing);
        transitionServicingToReadyToCall.setTargetState(readyToCall);
    }

    /**
     * Actions run on their transition once its event type and any guard have matched.
     */
    protected abstract void callNextPassengerAction();

    protected abstract void startServiceAction();

    protected abstract void keepServicingAction();

    protected abstract void showNextDestinationAction();

    /**
     * Guards get the triggering event, so the queue's answer can be read from the ChannelEvent
     * itself.
     */
    protected abstract boolean isWaitingPassengerNotExists(Event e);

    protected abstract boolean isWaitingPassengerExists(Event e);

    protected abstract boolean isNotServiceFinished(Event e);

    protected abstract boolean isServiceFinished(Event e);
}
