/*
 * Ends an information-desk service by sending the served passenger a destination that suits its
 * boarding ticket. It finds the passenger through the agent's ToServedPassenger relation and reads
 * the passenger's ticket. It keeps only the Route targets whose own ticket information accepts
 * that seat class. After sending, it closes the active channel and removes the relation, so the
 * desk no longer points at that passenger.
 */
package org.jalretra.queuetheory.model.behavior;

import java.util.Collection;
import java.util.Iterator;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.Relation;
import org.jalretra.queuetheory.model.QueueTheoryModel;
import org.jalretra.queuetheory.model.information.BoardingTicketInformation;
import org.jalretra.queuetheory.model.information.DebugPrinter;
import org.jalretra.queuetheory.model.information.DestinationInformation;

public class InformationDeskServiceBehavior
        extends ServiceBehavior {

    protected void showNextDestinationAction() {
        DebugPrinter.println("<IN>-showNextServerAction : " + getAgent().getType());
        DebugPrinter.describe("サービスが終わったので次の行き先を教えます : " + getAgent().getType());

        /*
         * 案内カウンターが対応している乗客のエージェントを取得する．
         */
        Agent passenger = getAgent().getRelation(QueueTheoryModel.RELATIONTYPE_ToServedPassenger).getTarget();
        // The cast assumes the passenger holds BoardingTicketInformation. A passenger created by
        // DropPassengersBehavior always receives one.
        BoardingTicketInformation ticket = (BoardingTicketInformation) passenger.getInformation(QueueTheoryModel.INFORMATIONTYPE_BoardingTicket);

        /*
         * ticketに記載されているseatClass の情報を使い，
         * agentが持つ全ての行き先の候補の中から乗客の行き先を探す．
         * さらに，それをpassengerに伝える．
         */
        int distance = super.getDistance();
        // The distance comes from the inherited getDistance, not from this agent's routes.
        DestinationInformation destination = new DestinationInformation(distance);
        Collection toQueueManagers = getAgent().getRelations(QueueTheoryModel.RELATIONTYPE_Route);
        Iterator iterator = toQueueManagers.iterator();
        while (iterator.hasNext()) {
            Relation route = (Relation) iterator.next();
            Agent destinationCandidate = route.getTarget();
            BoardingTicketInformation destinationCandidateTicketInformation = (BoardingTicketInformation) destinationCandidate.getInformation(QueueTheoryModel.INFORMATIONTYPE_BoardingTicket);
            // A candidate is kept only if its ticket information accepts the passenger's seat
            // class. If no candidate matches, the destination is sent with no next queue manager.
            if (destinationCandidateTicketInformation.checkSeatClass(ticket.getSeatClass())) {
                destination.addNextQueueManager(destinationCandidate);
            }
        }

        Relation toServedPassenger = getAgent().getRelation(QueueTheoryModel.RELATIONTYPE_ToServedPassenger);
        // The reply is sent before the channel is closed and the relation removed, because the
        // send uses that relation.
        sendInformation(toServedPassenger, QueueTheoryModel.BEHAVIORTYPE_MoveAndWait, destination);

        getActiveChannel().close();
        getAgent().removeRelation(toServedPassenger);

        DebugPrinter.println("<OUT>-showNextServerAction : " + getAgent().getType());
    }
}
