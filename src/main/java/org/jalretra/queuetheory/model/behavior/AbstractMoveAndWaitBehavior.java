/*
 * Turns a subclass's four actions and four guards into the passenger's state machine, using the
 * StateMachineFactory returned by getStateMachine. Each anonymous Action or GuardCondition holds
 * no state of its own; it only calls the matching abstract hook on the enclosing instance. So the
 * subclass owns every decision and side effect, and this class owns only the shape of the machine.
 * States and transitions are created first, then given events, guards and actions, and tied to
 * their states only at the end.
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
 * Builds the passenger's machine. A destination (a ChannelEvent) starts the move from
 * WaitForDestination. While Moving, each TimeEvent moves on until the queue is reached, and then
 * the passenger joins it and waits. A call from a server (a ChannelEvent) is served, and the
 * passenger waits for the next destination.
 */
public abstract class AbstractMoveAndWaitBehavior
        extends AbstractBehavior {

    /**
     * Builds one initial state, three named composite states and five transitions. It returns
     * nothing; everything is registered through setInitialState, addState and the setSourceState
     * and setTargetState calls.
     */
    protected void initializeStateMachine() {
        StateMachineFactory factory = getStateMachine();

        // The initial state is a plain State, not a composite one. Its transition out is the only
        // one that never has an event, guard or action set.
        State initialState = factory.createInitialState();
        CompositeState waitForDestination = factory.createCompositeState("WaitForDestination");
        CompositeState moving = factory.createCompositeState("Moving");
        CompositeState waitForCall = factory.createCompositeState("WaitForCall");
        // Each action and guard only forwards to the abstract method, so subclass overrides decide
        // what happens. toString gives the action a readable name.
        Action beginMovingAction = new Action() {
            public void doAction() {
                AbstractMoveAndWaitBehavior.this.beginMovingAction();
            }
            public String toString() {
                return "beginMovingAction";
            }
        };
        Action keepMovingAction = new Action() {
            public void doAction() {
                AbstractMoveAndWaitBehavior.this.keepMovingAction();
            }
            public String toString() {
                return "keepMovingAction";
            }
        };
        Action chooseQueueAction = new Action() {
            public void doAction() {
                AbstractMoveAndWaitBehavior.this.chooseQueueAction();
            }
            public String toString() {
                return "chooseQueueAction";
            }
        };
        Action serveAction = new Action() {
            public void doAction() {
                AbstractMoveAndWaitBehavior.this.serveAction();
            }
            public String toString() {
                return "serveAction";
            }
        };
        GuardCondition isDestinationReceived = new GuardCondition() {
            public boolean isMatched(Event e) {
                return AbstractMoveAndWaitBehavior.this.isDestinationReceived(e);
            }
        };
        GuardCondition isNotArrivedAtQueue = new GuardCondition() {
            public boolean isMatched(Event e) {
                return AbstractMoveAndWaitBehavior.this.isNotArrivedAtQueue(e);
            }
        };
        GuardCondition isArrivedAtQueue = new GuardCondition() {
            public boolean isMatched(Event e) {
                return AbstractMoveAndWaitBehavior.this.isArrivedAtQueue(e);
            }
        };
        GuardCondition isCallFromServerReceived = new GuardCondition() {
            public boolean isMatched(Event e) {
                return AbstractMoveAndWaitBehavior.this.isCallFromServerReceived(e);
            }
        };

        // The transitions have no source or target yet. The block at the end ties each one to its
        // states.
        Transition transitionInitialStateToWaitForDestination = factory.createTransition();
        Transition transitionWaitForDestinationToMoving = factory.createTransition();
        Transition transitionMovingToMoving = factory.createTransition();
        Transition transitionMovingToWaitForCall = factory.createTransition();
        Transition transitionWaitForCallToWaitForDestination = factory.createTransition();

        setInitialState(initialState);
        addState(waitForDestination);
        addState(moving);
        addState(waitForCall);
        // Information from others arrives as ChannelEvents; the walk goes on with TimeEvents.
        transitionWaitForDestinationToMoving.setEvent(ChannelEvent.class);
        transitionWaitForDestinationToMoving.setGuardCondition(isDestinationReceived);
        transitionWaitForDestinationToMoving.addAction(beginMovingAction);
        // Moving is left by two transitions on the same TimeEvent. A subclass should make exactly
        // one of isNotArrivedAtQueue and isArrivedAtQueue hold for each event, so that every tick
        // either keeps walking or joins the queue.
        transitionMovingToMoving.setEvent(TimeEvent.class);
        transitionMovingToMoving.setGuardCondition(isNotArrivedAtQueue);
        transitionMovingToMoving.addAction(keepMovingAction);
        // chooseQueueAction runs on the tick that arrives, so joining a queue happens inside the
        // move to WaitForCall.
        transitionMovingToWaitForCall.setEvent(TimeEvent.class);
        transitionMovingToWaitForCall.setGuardCondition(isArrivedAtQueue);
        transitionMovingToWaitForCall.addAction(chooseQueueAction);
        // This guard filters channel events in WaitForCall. Only one accepted by
        // isCallFromServerReceived ends the wait.
        transitionWaitForCallToWaitForDestination.setEvent(ChannelEvent.class);
        transitionWaitForCallToWaitForDestination.setGuardCondition(isCallFromServerReceived);
        // Because WaitForCall leads back to WaitForDestination, the same loop runs again for each
        // destination the passenger receives afterwards.
        transitionWaitForCallToWaitForDestination.addAction(serveAction);
        transitionInitialStateToWaitForDestination.setSourceState(initialState);
        transitionInitialStateToWaitForDestination.setTargetState(waitForDestination);
        transitionWaitForDestinationToMoving.setSourceState(waitForDestination);
        transitionWaitForDestinationToMoving.setTargetState(moving);
        transitionMovingToMoving.setSourceState(moving);
        transitionMovingToMoving.setTargetState(moving);
        transitionMovingToWaitForCall.setSourceState(moving);
        transitionMovingToWaitForCall.setTargetState(waitForCall);
        transitionWaitForCallToWaitForDestination.setSourceState(waitForCall);
        transitionWaitForCallToWaitForDestination.setTargetState(waitForDestination);
    }

    /**
     * The action hooks run only when their transition's event type and guard have both matched.
     */
    protected abstract void beginMovingAction();

    protected abstract void keepMovingAction();

    protected abstract void chooseQueueAction();

    protected abstract void serveAction();

    /**
     * Each guard gets the triggering event, so a subclass can tell one ChannelEvent's content from
     * another's.
     */
    protected abstract boolean isDestinationReceived(Event e);

    protected abstract boolean isNotArrivedAtQueue(Event e);

    protected abstract boolean isArrivedAtQueue(Event e);

    protected abstract boolean isCallFromServerReceived(Event e);
}
