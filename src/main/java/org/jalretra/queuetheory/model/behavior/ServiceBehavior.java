/*
 * Runs a service point (information desk, check-in counter or gate) that asks its queue manager
 * for the next passenger, serves that passenger for a random amount of work, and then sends the
 * passenger on. callNextPassengerAction sends a CallFromServer request along the ToQueueManager
 * relation, and the two waiting guards test whether the received PassengerInformation holds a
 * passenger. startServiceAction links the passenger by a ToServedPassenger relation, calls it, and
 * adds sampled work to serviceWork. keepServicingAction lowers serviceWork by one per call until
 * isServiceFinished holds. showNextDestinationAction then sends the passenger a travel distance
 * and its next queue managers and removes the link.
 */
package org.jalretra.queuetheory.model.behavior;

import java.util.Collection;
import java.util.Iterator;

import org.jalretra.besp.model.ModelException;
import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.AgentType;
import org.jalretra.besp.model.fmfw.RandomNumberGenerator;
import org.jalretra.besp.model.fmfw.Relation;
import org.jalretra.besp.model.fmfw.behavior.Event;
import org.jalretra.queuetheory.model.AirportWorld;
import org.jalretra.queuetheory.model.QueueTheoryModel;
import org.jalretra.queuetheory.model.information.BoardingTicketInformation;
import org.jalretra.queuetheory.model.information.CallFromServerInformation;
import org.jalretra.queuetheory.model.information.DebugPrinter;
import org.jalretra.queuetheory.model.information.DestinationInformation;
import org.jalretra.queuetheory.model.information.PassengerInformation;

public class ServiceBehavior
	extends AbstractServiceBehavior {
	
	/**
	 * Remaining work for the served passenger, shared by startServiceAction, keepServicingAction
	 * and the two finished guards.
	 */
	private double serviceWork = 0.0;
	
	protected void initialize() {
		// NOP
	}

	protected void terminate() {
		// NOP
	}
	
	/**
	 * 行列担当者に次のお客さんの呼び出しを要求する。
	 */
	protected void callNextPassengerAction() {
		Relation queueManager =
			getAgent().getRelation(QueueTheoryModel.RELATIONTYPE_ToQueueManager);
	
  	  sendInformation(
  		  queueManager,
  		  QueueTheoryModel.BEHAVIORTYPE_ManageQueue,
  		  new CallFromServerInformation());
	}
	
	/**
	 * 呼び出した結果お客さんがいなかったかどうか調べる。
	 */
	protected boolean isWaitingPassengerNotExists(Event e) {
		PassengerInformation pInfo
			= (PassengerInformation)getReceivedInformation();
		// A null passenger means nobody was waiting; isWaitingPassengerExists tests the exact
		// opposite, so exactly one of the two guards holds for any received PassengerInformation.
		if (pInfo.getPassenger() == null) {
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 呼び出した結果お客さんがいたかどうか調べる。
	 */
	protected boolean isWaitingPassengerExists(Event e) {
		PassengerInformation pInfo
			= (PassengerInformation)getReceivedInformation();
		if (pInfo.getPassenger() != null) {
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 呼び出した結果お客さんがいたので相手を呼び出しサービスを開始する。
	 */
	protected void startServiceAction() {
		DebugPrinter.println(
			  new StringBuffer() .append("<IN>-startServiceAction : ")
								.append(getAgent().getType())
								.toString() );
		
		// 呼び出したお客さんの情報を確認する。
		PassengerInformation pInfo
			= (PassengerInformation)getReceivedInformation();
		
		Agent passenger = pInfo.getPassenger();

		// 呼び出したお客さんと関係を作る。
		getAgent().addRelation(
			QueueTheoryModel.RELATIONTYPE_ToServedPassenger,
			passenger);
		
		DebugPrinter.describe(
			new StringBuffer()
				.append("列の先頭の")
				.append(passenger)
				.append("を呼びます : ")
				.append(getAgent().getType())
				.toString());
		
		// 呼び出したお客さんに順番が来たことを伝える。
		Relation servedPassenger =
			getAgent().getRelation(QueueTheoryModel.RELATIONTYPE_ToServedPassenger);
		
  	  sendInformation(
  		  servedPassenger,
  		  QueueTheoryModel.BEHAVIORTYPE_MoveAndWait,
  		  new CallFromServerInformation());
  	  
		DebugPrinter.describe(
			new StringBuffer()
				.append("サービスを始めます : ")
				.append(getAgent().getType())
				.toString());
		
  	  // お客さんのデータをもとにサービス時間を設定する。
		serviceWork += getServiceWorkLength(passenger);

		DebugPrinter.println(
			  new StringBuffer() .append("<OUT>-startServiceAction : ")
								.append(getAgent().getType())
								.toString() );
	}

	protected boolean isNotServiceFinished(Event e) {
		// With work 2.5, keepServicingAction runs three times (at 2.5, 1.5 and 0.5, all above
		// zero) and stops at -0.5, where isServiceFinished holds.
		if (0.0 < serviceWork) {
			return true;
		}else{
			return false;
		}
	}
	
	protected boolean isServiceFinished(Event e) {
		if (serviceWork <= 0.0) {
			return true;
		}else{
			return false;
		}
	}
	
	protected void keepServicingAction() {
		DebugPrinter.println(
			  new StringBuffer() .append("<IN>-keepServicingAction : ")
								.append(getAgent().getType())
								.toString() );

		// サービスの作業量を一単位消費する。
		serviceWork = serviceWork - 1.0;
		
		DebugPrinter.describe(
			new StringBuffer()
				.append("残りサービス量は ")
				.append(serviceWork)
				.toString());
		
		DebugPrinter.println(
			  new StringBuffer() .append("<OUT>-keepServicingAction : ")
								.append(getAgent().getType())
								.toString() );
	}

	protected void showNextDestinationAction() {
		DebugPrinter.println(
			  new StringBuffer() .append("<IN>-showNextServerAction : ")
								.append(getAgent().getType())
								.toString() );

		DebugPrinter.describe(
			new StringBuffer()
				.append("サービスが終わったので次の行き先を教えます : ")
				.append(getAgent().getType())
				.toString());
		
		// 次の目的地をメッセージに入れる。
		DestinationInformation dest
			= new DestinationInformation(getDistance()); // SlantRangeを確定させる。
		
		// Each Route relation of this service point adds one next queue manager, so the passenger
		// later creates one MoveTo relation per route.
		Collection relations
			= getAgent().getRelations(QueueTheoryModel.RELATIONTYPE_Route);
		
		Iterator iterator = relations.iterator();
		while(iterator.hasNext()){
			Relation route = (Relation)iterator.next();
			Agent nextQueueManager = route.getTarget();
			dest.addNextQueueManager(nextQueueManager);
		}
		
		// サービスを受けたお客さんに次の目的地を教える。
		Relation servedPassenger =
			getAgent().getRelation(
				QueueTheoryModel.RELATIONTYPE_ToServedPassenger);
		
  	  sendInformation(
  		  servedPassenger,
  		  QueueTheoryModel.BEHAVIORTYPE_MoveAndWait,
  		  dest);

		// The channel is closed and the ToServedPassenger link removed only after the destination
		// is sent, since that send goes through the relation.
		getActiveChannel().close();

		getAgent()
			.removeRelation(servedPassenger);
		
		DebugPrinter.println(
			  new StringBuffer() .append("<OUT>-showNextServerAction : ")
								.append(getAgent().getType())
								.toString() );
	}
	
	protected int getDistance() {
		AirportWorld world = (AirportWorld)getWorld();
		
		AgentType type = getAgent().getType();
		
		// Travel times pass generate a span of MAX - MIN + 1 and add MIN as an offset; with MIN 2
		// and MAX 4, generate receives 3 and 2 is added. Gate passengers always get distance 1,
		// and any other agent type raises ModelException.
		if (type.equals(QueueTheoryModel.AGENTTYPE_InformationDesk)) {
			RandomNumberGenerator rnd = getWorld().getRandomNumberGenerator();
			return rnd.generate(world.TRAVELTIME_FromInfoDeskToCounter_MAX - world.TRAVELTIME_FromInfoDeskToCounter_MIN + 1)
					+ world.TRAVELTIME_FromInfoDeskToCounter_MIN;
			
		}else if (type.equals(QueueTheoryModel.AGENTTYPE_CheckInCounter)) {
			RandomNumberGenerator rnd = getWorld().getRandomNumberGenerator();
			return rnd.generate(world.TRAVELTIME_FromCounterToSecurityCheck_MAX - world.TRAVELTIME_FromCounterToSecurityCheck_MIN + 1)
					+ world.TRAVELTIME_FromCounterToSecurityCheck_MIN;
			
		}else if (type.equals(QueueTheoryModel.AGENTTYPE_Gate)) {
			return 1;
			
		}else{
			throw new ModelException(
				"Invalid AgentType : " + getAgent().getType().getName());
		}
	}
	
	private double getServiceWorkLength(Agent passenger) {
		
		AirportWorld world = (AirportWorld)getWorld();
		
		AgentType type = getAgent().getType();
		
		RandomNumberGenerator rnd = getWorld().getRandomNumberGenerator();
		
		if (type.equals(QueueTheoryModel.AGENTTYPE_InformationDesk)) {
			// 指数分布に従って乱数を発生させる。
			return getInformationDeskServiceTime();
					
		}else if (type.equals(QueueTheoryModel.AGENTTYPE_CheckInCounter)) {
			
			// 搭乗券をチェックする。
			BoardingTicketInformation ticket
				= (BoardingTicketInformation)passenger.getInformation(
					QueueTheoryModel.INFORMATIONTYPE_BoardingTicket);
			// The boarding ticket is checked as a side effect of sizing counter service, once per
			// passenger served, before the luggage quantity picks the time range.
			ticket.check();

			// 荷物の有無によって処理時間を変える。
			if(passenger.getQuantity(QueueTheoryModel.GOODSTYPE_Luggage)
				.getValueAsDouble() > 0.0){
				// 荷物があった時の処理時間
				return rnd.generate(
					  world.SERVICETIME_CounterWithLuggage_MAX
					- world.SERVICETIME_CounterWithLuggage_MIN
					+ 1
					) + world.SERVICETIME_CounterWithLuggage_MIN;
			}else{
				// 荷物がなかった時の処理時間
				return rnd.generate(
					  world.SERVICETIME_CounterNoLuggage_MAX
					- world.SERVICETIME_CounterNoLuggage_MIN
					+ 1
					) + world.SERVICETIME_CounterNoLuggage_MIN;
			}
			
		}else if (type.equals(QueueTheoryModel.AGENTTYPE_Gate)) {
			return rnd.generate(
					  world.SERVICETIME_SecurityCheck_MAX
					- world.SERVICETIME_SecurityCheck_MIN
					+ 1
					) + world.SERVICETIME_SecurityCheck_MIN;
		
		}else{
			throw new ModelException(
				"Invalid AgentType : " + getAgent().getType().getName());
		}
	}

	private double getInformationDeskServiceTime() {
		RandomNumberGenerator rnd = getWorld().getRandomNumberGenerator();

		// This is inverse-transform sampling of an exponential distribution: with an average of 10
		// and a draw of 0.5, -10 × ln 0.5 gives about 6.93 units of work.
		return ( - ((AirportWorld)getWorld()).AVERAGE_InfomationDeskServiceTime
				 * Math.log(rnd.generate()));
	}
}
