/*
 * Serves the agent's PassengerQueueInformation on channel messages. A received
 * PassengerInformation adds its passenger to the back of the queue. A received CallFromServer
 * removes the first passenger and sends it back as a new PassengerInformation. The guards check
 * the type of the received information through the world, and the actions read that same
 * information, so the two always look at the same message.
 */
package org.jalretra.queuetheory.model.behavior;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.behavior.Event;
import org.jalretra.queuetheory.model.QueueTheoryModel;
import org.jalretra.queuetheory.model.information.DebugPrinter;
import org.jalretra.queuetheory.model.information.PassengerInformation;
import org.jalretra.queuetheory.model.information.PassengerQueueInformation;

/**
 * Agentが持っているPassengerQueueInformationを制御するための振る舞いです．
 */
public class ManageQueueBehavior
        extends AbstractManageQueueBehavior {

    /**
     * The world maps the received information to its type name, and the guard compares that name
     * with the Passenger information type.
     */
    protected boolean isPassengerInformationReceived(Event e) {
//        PassengerInformation を持っている時
        return QueueTheoryModel.INFORMATIONTYPE_Passenger.equals(
                getWorld().getInformationType(getReceivedInformation()));
    }

    protected void addNewPassengerToQueueAction() {
        DebugPrinter.println("<IN>-addNewPassengerToQueueAction : " + getAgent());
        DebugPrinter.describe("待ち行列に加えます : " + getAgent());

//        Infoに登録されているPassengerエージェントを取り出して，管理しているqueueに加えます．
        PassengerInformation passengerInformation = (PassengerInformation) getReceivedInformation();
        Agent passenger = passengerInformation.getPassenger();
        PassengerQueueInformation queue = (PassengerQueueInformation) getAgent().getInformation(QueueTheoryModel.INFORMATIONTYPE_PassengerQueue);
        queue.addPassenger(passenger);

        DebugPrinter.println("<OUT>-addNewPassengerToQueueAction : " + getAgent());
    }

    /**
     * This guard makes the same type check as the passenger guard, but against CallFromServer, so
     * one message cannot satisfy both.
     */
    protected boolean isCallFromServer(Event e) {
//        CallFromServer を持っている時
        return QueueTheoryModel.INFORMATIONTYPE_CallFromServer.equals(
                getWorld().getInformationType(getReceivedInformation()));
    }

    protected void showNextPassengerAction() {
        DebugPrinter.println("<IN>-showNextPassengerAction : " + getAgent());
        DebugPrinter.describe("次の情報をサーバーに伝えます : " + getAgent());

        PassengerQueueInformation queue = (PassengerQueueInformation) getAgent().getInformation(QueueTheoryModel.INFORMATIONTYPE_PassengerQueue);
        // The passenger removed first from the queue is the one sent, so passengers reach the
        // server in the order they were added.
        Agent firstPassenger = queue.removeFirstPassenger();
        sendInformation(new PassengerInformation(firstPassenger));
        DebugPrinter.println("<OUT>-showNextPassengerAction : " + getAgent());
    }

    protected void initialize() {
    }

    protected void terminate() {
    }
}
