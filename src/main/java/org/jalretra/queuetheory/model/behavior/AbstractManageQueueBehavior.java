/*
 * Builds a two-state machine that serves a passenger queue on channel messages and leaves the
 * decisions to a subclass. initializeStateMachine takes an initial state and one composite state,
 * WaitForChannel, from the factory and joins them with a plain transition. It adds two self-loops
 * on WaitForChannel that both fire on ChannelEvent. The guard isCallFromServer leads to
 * showNextPassengerAction, and isPassengerInformationReceived leads to
 * addNewPassengerToQueueAction. Because the event type is the same, a subclass tells the loops
 * apart only by looking at what arrived on the channel. Anonymous Action and GuardCondition
 * objects forward to these abstract hooks.
 */
package org.jalretra.queuetheory.model.behavior;

import org.jalretra.besp.model.fmfw.ChannelEvent;
import org.jalretra.besp.model.fmfw.behavior.AbstractBehavior;
import org.jalretra.besp.model.fmfw.behavior.Action;
import org.jalretra.besp.model.fmfw.behavior.CompositeState;
import org.jalretra.besp.model.fmfw.behavior.Event;
import org.jalretra.besp.model.fmfw.behavior.GuardCondition;
import org.jalretra.besp.model.fmfw.behavior.State;
import org.jalretra.besp.model.fmfw.behavior.StateMachineFactory;
import org.jalretra.besp.model.fmfw.behavior.Transition;

public abstract class AbstractManageQueueBehavior
        extends AbstractBehavior {

    /**
     * States are registered with setInitialState and addState before the transitions are wired.
     * Each loop gets its event, guard and action, and then its source and target.
     */
    protected void initializeStateMachine() {
        StateMachineFactory factory = getStateMachine();
        
        State initialState = factory.createInitialState();
        CompositeState waitForChannel = factory.createCompositeState("WaitForChannel");
        
        // The anonymous Action forwards to the hook on the enclosing instance, and toString
        // returns the hook's name for printing.
        Action showNextPassengerAction = new Action() {
            public void doAction() {
                AbstractManageQueueBehavior.this.showNextPassengerAction();
            }
            public String toString() {
                return "showNextPassengerAction";
            }
        };
        Action addNewPassengerToQueueAction = new Action() {
            public void doAction() {
                AbstractManageQueueBehavior.this.addNewPassengerToQueueAction();
            }
            public String toString() {
                return "addNewPassengerToQueueAction";
            }
        };
        // Each guard passes the channel event to its hook and fires its loop when the hook returns
        // true.
        GuardCondition isPassengerInformationReceived = new GuardCondition() {
            public boolean isMatched(Event e) {
                return AbstractManageQueueBehavior.this.isPassengerInformationReceived(e);
            }
        };
        GuardCondition isCallFromServer = new GuardCondition() {
            public boolean isMatched(Event e) {
                return AbstractManageQueueBehavior.this.isCallFromServer(e);
            }
        };
        
        Transition transitionWaitForChannelToWaitForChannel = factory.createTransition();
        Transition transitionWaitForChannelToWaitForChannel1 = factory.createTransition();
        Transition transitionInitialStateToWaitForChannel = factory.createTransition();
        
        setInitialState(initialState);
        addState(waitForChannel);
        
        // Both loops react to ChannelEvent, so the guard is the only thing that routes a server
        // call away from a new passenger message.
        transitionWaitForChannelToWaitForChannel.setEvent(ChannelEvent.class);
        transitionWaitForChannelToWaitForChannel.setGuardCondition(isCallFromServer);
        transitionWaitForChannelToWaitForChannel.addAction(showNextPassengerAction);
        transitionWaitForChannelToWaitForChannel1.setEvent(ChannelEvent.class);
        transitionWaitForChannelToWaitForChannel1.setGuardCondition(isPassengerInformationReceived);
        transitionWaitForChannelToWaitForChannel1.addAction(addNewPassengerToQueueAction);
        // Both loops return to WaitForChannel, so the agent keeps waiting for the next message
        // after every action.
        transitionWaitForChannelToWaitForChannel.setSourceState(waitForChannel);
        transitionWaitForChannelToWaitForChannel.setTargetState(waitForChannel);
        transitionWaitForChannelToWaitForChannel1.setSourceState(waitForChannel);
        transitionWaitForChannelToWaitForChannel1.setTargetState(waitForChannel);
        transitionInitialStateToWaitForChannel.setSourceState(initialState);
        transitionInitialStateToWaitForChannel.setTargetState(waitForChannel);
    }

    protected abstract void showNextPassengerAction();

    protected abstract void addNewPassengerToQueueAction();

    protected abstract boolean isPassengerInformationReceived(Event e);

    protected abstract boolean isCallFromServer(Event e);
}
