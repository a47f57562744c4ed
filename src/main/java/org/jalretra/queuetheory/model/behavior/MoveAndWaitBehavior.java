/*
 * Moves a passenger agent from a received destination, through a countdown of distance steps, into
 * a queue, and on to service. beginMovingAction links the agent by MoveTo relations to every agent
 * in the DestinationInformation and stores its distance in slantRange. keepMovingAction lowers
 * that distance by one per call until isArrivedAtQueue holds. chooseQueueAction then sends the
 * passenger itself to the ManageQueue behavior over those relations and drops them. serveAction
 * only logs once a CallFromServer message is seen.
 */
package org.jalretra.queuetheory.model.behavior;

import java.util.Iterator;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.behavior.Event;
import org.jalretra.queuetheory.model.QueueTheoryModel;
import org.jalretra.queuetheory.model.information.DebugPrinter;
import org.jalretra.queuetheory.model.information.DestinationInformation;
import org.jalretra.queuetheory.model.information.PassengerInformation;

public class MoveAndWaitBehavior
	extends AbstractMoveAndWaitBehavior {
	
	/**
	 * Remaining distance to the current destination, read by both arrival guards; it is set only
	 * from received destinations and lowered by one per moving step.
	 */
	private int slantRange = 0;
	
	protected void initialize() {
		// NOP
	}

	protected void terminate() {
		// NOP
	}
	
	/**
	 * 受信したメッセージが目的地情報か調べる。
	 */
	protected boolean isDestinationReceived(Event e) {
		// The match uses the type the world reports for the received information; the event
		// argument is not consulted.
		return QueueTheoryModel.INFORMATIONTYPE_Destination.equals(
			getWorld().getInformationType(getReceivedInformation()));
	}
	
	/**
	 * 受信した目的地情報を元に移動を開始する。
	 */
	protected void beginMovingAction() {
		DebugPrinter.println(
			  new StringBuffer() .append("<IN>-beginMovingAction : ")
								.append(getAgent())
								.toString() );
		
		// The cast relies on isDestinationReceived having accepted this message; other information
		// here would raise ClassCastException.
		DestinationInformation destination
			= (DestinationInformation)getReceivedInformation();
		
		// 受信した目的地情報から行き先のエージェントへの関係を作る。
		Iterator iterator = destination.iterator();
		// Every agent listed in the destination gets its own MoveTo relation, so a destination
		// naming two queue managers leaves two relations for chooseQueueAction to send through.
		while(iterator.hasNext()) {
			Agent toQueueManager = (Agent)iterator.next();
			getAgent().addRelation(
				QueueTheoryModel.RELATIONTYPE_MoveTo,
				toQueueManager);
		}

		// 受信した目的地情報から次の目的地までの残り距離を取得する。
		// The received distance replaces any earlier value. A distance of 3 takes three
		// keepMovingAction steps to reach 0.
		slantRange = destination.getSlantRange();
		
		DebugPrinter.describe(
			new StringBuffer()
				.append("次の目的地へ移動を開始します ... 残り距離は ")
				.append(slantRange)
				.append(" : ")
				.append(getAgent())
				.toString());
		
		DebugPrinter.println(
			  new StringBuffer() .append("<OUT>-beginMovingAction : ")
								.append(getAgent())
								.toString() );
	}
	
	protected boolean isNotArrivedAtQueue(Event e) {
		if (slantRange > 0) {
			return true;
		}else{
			return false;
		}
	}
	
	protected void keepMovingAction() {
		DebugPrinter.println(
			  new StringBuffer() .append("<IN>-keepMovingAction : ")
								.append(getAgent())
								.toString() );
		
		// 残り移動距離を変更する。
		slantRange = slantRange - 1;
		
		DebugPrinter.describe(
			new StringBuffer()
				.append("次の目的地に移動中です ... 残り距離は ")
				.append(slantRange)
				.append(" : ")
				.append(getAgent())
				.toString());
		
		DebugPrinter.println(
			  new StringBuffer() .append("<OUT>-keepMovingAction : ")
			  					.append(getAgent())
								.toString() );
	}
	
	/**
	 * Arrival is tested by exact equality: a starting distance of 2 arrives after two
	 * keepMovingAction calls, and a starting distance of 0 counts as arrived at once.
	 */
	protected boolean isArrivedAtQueue(Event e) {
		if (slantRange == 0) {
			return true;
		}else{
			return false;
		}
	}

	protected void chooseQueueAction() {

		DebugPrinter.println(
			  new StringBuffer() .append("<IN>-chooseQueueAction : ")
								.append(getAgent())
								.toString() );

		// 現在の目的地取得
		Agent queueManager
			= getAgent().getRelation(QueueTheoryModel.RELATIONTYPE_MoveTo)
						.getTarget();
		
		DebugPrinter.describe(
			new StringBuffer()
				.append("到着したので待ち行列に並びます : ")
				.append(getAgent())
				.toString());
		
		// 行列担当に並びますと情報を送る。
		sendInformation(
			QueueTheoryModel.RELATIONTYPE_MoveTo,
			QueueTheoryModel.BEHAVIORTYPE_ManageQueue,
			new PassengerInformation(getAgent()));
		
		// Removal follows the send because the message is addressed by the MoveTo relation type,
		// and it leaves no stale MoveTo relations for the next destination.
		getAgent().removeRelations(
			QueueTheoryModel.RELATIONTYPE_MoveTo);
		
		DebugPrinter.println(
			  new StringBuffer() .append("<OUT>-chooseQueueAction : ")
								.append(getAgent())
								.toString() );
	}
	
	/**
	 * 受信したメッセージが順番呼び出し情報か調べる。
	 */
	protected boolean isCallFromServerReceived(Event e) {
		return QueueTheoryModel.INFORMATIONTYPE_CallFromServer.equals(
			getWorld().getInformationType(getReceivedInformation()));
	}
	
	/**
	 * サービス供給者からのサービス提供開始メッセージに従い、
	 * サービスを受ける。
	 */
	protected void serveAction() {
		
		DebugPrinter.println(
			  new StringBuffer() .append("<IN>-serveAction : ")
								.append(getAgent())
								.toString() );
	    
		DebugPrinter.describe(
			new StringBuffer()
				.append("サービスを受けます : ")
				.append(getAgent())
				.toString());
		
		DebugPrinter.println(
			  new StringBuffer() .append("<OUT>-serveAction : ")
								.append(getAgent())
								.toString() );
	}
}
