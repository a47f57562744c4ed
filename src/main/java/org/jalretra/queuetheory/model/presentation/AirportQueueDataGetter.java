/*
 * Gathers passenger statistics from a World for display. Passengers are classed as moving (having
 * a MoveTo relation), served (counted per busy server) or queuing (in the PassengerQueue
 * information of queue managers and the sink), and movers are further split by ticket state and
 * seat class. getPassengerCondition runs every count, builds a tab-aligned text report and throws
 * ModelException if the parts do not add up to their totals. printInitialCondition prints agent
 * counts per type to standard output. Each count method scans the world afresh, so none depends on
 * another having run first.
 */
package org.jalretra.queuetheory.model.presentation;

import java.util.Collection;
import java.util.Iterator;

import org.jalretra.besp.model.ModelException;
import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.AgentType;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.queuetheory.model.QueueTheoryModel;
import org.jalretra.queuetheory.model.information.BoardingTicketInformation;
import org.jalretra.queuetheory.model.information.PassengerQueueInformation;

/**
 * Worldの状況を集計・出力する機能です。
 * 
 * 
 */

public class AirportQueueDataGetter {
	
	/**
	 * Worldの現在の状態を文字列で出力します。
	 */
	public static String getPassengerCondition(World world) {
		
		
		// The report text is built before the consistency checks but is returned only if all three
		// pass; any mismatch throws, and the text is lost.
		StringBuffer condition = new StringBuffer(); // 現在の状態
		
		// Each count below re-scans the world's agents on its own, so each figure reflects the
		// state at the moment of its own call.
		int numAllPassenger = 
			AirportQueueDataGetter.getNumberOfAllPassenger(world);
		
		int numMovingPassenger =
			AirportQueueDataGetter.getNumberOfMovingPassenger(world);
		
		int numMovingPassenger_Economy =
			AirportQueueDataGetter.getNumberOfMovingPassengerToEachCounter(world, BoardingTicketInformation.CLASS_Economy);
		
		int numMovingPassenger_Business =
			AirportQueueDataGetter.getNumberOfMovingPassengerToEachCounter(world, BoardingTicketInformation.CLASS_Bussiness);
		
		int numMovingPassenger_First =
			AirportQueueDataGetter.getNumberOfMovingPassengerToEachCounter(world, BoardingTicketInformation.CLASS_First);
			
		int numMovingPassenger_Gate =
			AirportQueueDataGetter.getNumberOfMovingPassengerToGate(world);
			
		int numServedPassenger =
			AirportQueueDataGetter.getNumberOfServedPassenger(world);
			
		int numQueuingPassenger =
			AirportQueueDataGetter.getNumberOfQueuingPassenger(world);
			
		int numQueuingPassenger_InformationDesk =
		 	AirportQueueDataGetter.getNumberOfQueuingPassengerToEachServer(world, QueueTheoryModel.AGENTTYPE_InformationDesk);
		 	
		int numQueuingPassenger_Economy =
		 	AirportQueueDataGetter.getNumberOfQueuingPassengerToEachServer(world, QueueTheoryModel.AGENTTYPE_Counter_EconomyClass);
		 	
		int numQueuingPassenger_Bussiness =
	 		AirportQueueDataGetter.getNumberOfQueuingPassengerToEachServer(world, QueueTheoryModel.AGENTTYPE_Counter_BussinessClass);
	 		
		int numQueuingPassenger_First =
		 	AirportQueueDataGetter.getNumberOfQueuingPassengerToEachServer(world, QueueTheoryModel.AGENTTYPE_Counter_FirstClass);

		int numQueueingPassenger_Gate =
			AirportQueueDataGetter.getNumberOfQueuingPassengerToEachServer(world, QueueTheoryModel.AGENTTYPE_Gate);
			
		// Needed because getNumberOfQueuingPassenger includes the sink's queue, so the queuing
		// breakdown checked below only balances with the sink term added.
		int numQueueingPassenger_Sink =
			AirportQueueDataGetter.getNumberOfQueuingPassenger_Sink(world);
		
		condition.append("----------乗客の状態----------");
		condition.append("\n");
		condition.append("\t全体\t\t\t\t\t\t\t\t: " + numAllPassenger);
		condition.append("\n");
		condition.append("\t\t- 移動中\t\t\t\t\t: " + numMovingPassenger);
		condition.append("\n");
		condition.append("\t\t\t- Economy\t\t\t\t: " + numMovingPassenger_Economy);
		condition.append("\n");
		condition.append("\t\t\t- Business\t\t\t\t: " + numMovingPassenger_Business);
		condition.append("\n");
		condition.append("\t\t\t- First\t\t\t\t\t: " + numMovingPassenger_First);
		condition.append("\n");
		condition.append("\t\t\t- Gate\t\t\t\t\t: " + numMovingPassenger_Gate);
		condition.append("\n");
		condition.append("\t\t- サービス受け中\t\t\t: " + numServedPassenger);
		condition.append("\n");
		condition.append("\t\t- 並び中\t\t\t\t\t\t: " + numQueuingPassenger);
		condition.append("\n");
		condition.append("\t\t\t- InformationDesk\t: " + numQueuingPassenger_InformationDesk);
		condition.append("\n");
		condition.append("\t\t\t- Economy\t\t\t\t: " + numQueuingPassenger_Economy);
		condition.append("\n");
		condition.append("\t\t\t- Bussiness\t\t\t: " + numQueuingPassenger_Bussiness);
		condition.append("\n");
		condition.append("\t\t\t- First\t\t\t\t\t: " + numQueuingPassenger_First);
		condition.append("\n");
		condition.append("\t\t\t- Gate\t\t\t\t\t: " + numQueueingPassenger_Gate);
		condition.append("\n");
		condition.append("\t\t\t- Sink\t\t\t\t\t: " + numQueueingPassenger_Sink);
		condition.append("\n");
		condition.append("------------------------------");
		
		
		
		// 乗客のチェーク
		// 全体の乗客数と、並び中の乗客+移動中の乗客+サービスを受けている乗客を総数が
		// 異なる場合は例外を発行、というよりエラー
		if (numAllPassenger != numMovingPassenger + numServedPassenger + numQueuingPassenger) {
			// Every passenger must be in exactly one state. Served is counted per busy server, so
			// 10 passengers with 3 moving, 2 busy servers and 4 queuing sum to 9, and this throws.
			throw new ModelException("乗客の人数が合いません");
		}
		
		// 移動中の乗客のチェーク
		if (numMovingPassenger != numMovingPassenger_Economy + numMovingPassenger_Business + numMovingPassenger_First + numMovingPassenger_Gate) {
			// Holds when each mover's ticket is either checked (counted as Gate) or unchecked with
			// one of the three class constants as its seat class; an unchecked ticket with any
			// other seat string makes this throw.
			throw new ModelException("移動している人数が合いません");
		}
		
		// 並び待ちの乗客のチェーク
		if( numQueuingPassenger != numQueuingPassenger_InformationDesk + numQueuingPassenger_Economy + numQueuingPassenger_Bussiness + numQueuingPassenger_First + numQueueingPassenger_Gate + numQueueingPassenger_Sink) {
			// The total sums every QueueManager agent plus the sink, while the breakdown reads
			// only the queue manager reached from world.getAgent for each of five server types. So
			// this holds only if every queue manager with waiting passengers is one of those five.
			throw new ModelException("並んでいる人数が合いません");
		}
		
		return condition.toString();
	}
	
	/**
	 * modelの初期状態をコンソールに出力します。
	 */
	public static void printInitialCondition(World world) {
		// Counts per agent type; CheckInCounter is read with getAgentsRecursively, while every
		// other line uses getAgents.
		int numSource = world.getAgents(QueueTheoryModel.AGENTTYPE_Source).size();
		int numInformationDesk = world.getAgents(QueueTheoryModel.AGENTTYPE_InformationDesk).size();
		int numCheckInCounter = world.getAgentsRecursively(QueueTheoryModel.AGENTTYPE_CheckInCounter).size();
		int numCounter_Economy = world.getAgents(QueueTheoryModel.AGENTTYPE_Counter_EconomyClass).size();
		int numCounter_Bussiness = world.getAgents(QueueTheoryModel.AGENTTYPE_Counter_BussinessClass).size();
		int numCounter_First = world.getAgents(QueueTheoryModel.AGENTTYPE_Counter_FirstClass).size();
		int numGate = world.getAgents(QueueTheoryModel.AGENTTYPE_Gate).size();
		int numSink = world.getAgents(QueueTheoryModel.AGENTTYPE_Sink).size();
		
		// Printed straight to System.out, unlike getPassengerCondition, which returns its text.
		System.out.println("-----初期状態-----");
		System.out.println("Source\t\t\t\t: " + numSource);
		System.out.println("InformationDesk\t: " + numInformationDesk);
		System.out.println("CheckInCounter\t: " + numCheckInCounter);
		System.out.println("\t- Economy\t\t: " + numCounter_Economy);
		System.out.println("\t- Bussiness\t: " + numCounter_Bussiness);
		System.out.println("\t- First\t\t\t: " + numCounter_First);
		System.out.println("Gate\t\t\t\t\t: " + numGate);
		System.out.println("Sink\t\t\t\t\t: " + numSink);
		System.out.println("------------------");
	}
	
	/**
	 * Gateに移動中の乗客数を表します。
	 */
	public static int getNumberOfMovingPassengerToGate(World world) {
		
		// Shares its MoveTo test with getNumberOfMovingPassengerToEachCounter and counts the
		// checked tickets that method skips.
		int numMovingPassengerToGate = 0;
		
		// すべての乗客を取得
		Collection passengers = world.getAgents(QueueTheoryModel.AGENTTYPE_Passenger);
		
		Iterator i = passengers.iterator();
		while(i.hasNext()) {
			
			Agent passenger = (Agent)i.next();
			
			// 移動中の乗客が持っているものは
			// RELATIONTYPE_MoveTo Relationのみです。
			// ですからMoveToをもっているか否かで移動中かどうか判断できるわけです。
			if (passenger.getRelationTypes().contains(QueueTheoryModel.RELATIONTYPE_MoveTo)) {
				
				// The cast requires each passenger's BoardingTicket information to be a
				// BoardingTicketInformation; anything else throws ClassCastException.
				BoardingTicketInformation ticket = (BoardingTicketInformation)passenger.getInformation(QueueTheoryModel.INFORMATIONTYPE_BoardingTicket);
				
				// チェックインを済ませている乗客はGateへ向かっています
				if (ticket.isChecked()) {
					numMovingPassengerToGate++;
				}	
			}
		}
		
		return numMovingPassengerToGate;
	}

	/**
	 * Counterに移動中の乗客数を表します。
	 */
	public static int getNumberOfMovingPassengerToEachCounter(World world, String ticketClass) {
		
		int numMovingPassengerToEachCounter = 0;
		
		// すべての乗客を取得
		Collection passengers = world.getAgents(QueueTheoryModel.AGENTTYPE_Passenger);
		
		Iterator i = passengers.iterator();
		while(i.hasNext()) {
			
			Agent passenger = (Agent)i.next();
			
			// 移動中の乗客が持っているものは
			// RELATIONTYPE_MoveTo Relationのみです。
			// ですからMoveToをもっているか否かで移動中かどうか判断できるわけです。
			if (passenger.getRelationTypes().contains(QueueTheoryModel.RELATIONTYPE_MoveTo)) {
				
				BoardingTicketInformation ticket = (BoardingTicketInformation)passenger.getInformation(QueueTheoryModel.INFORMATIONTYPE_BoardingTicket);
				
				// チェックするのはチェックインをすましているか否か + 搭乗クラス
				if (!ticket.isChecked()) {
					// checkSeatClass uses String.equals, so ticketClass must match the stored seat
					// string exactly, for example CLASS_Bussiness with its spelling; a null
					// ticketClass never matches.
					if (ticket.checkSeatClass(ticketClass)) {
						numMovingPassengerToEachCounter++;
					}	
				}
			}
		}
		
		return numMovingPassengerToEachCounter;
	}
	
	/**
	 * 各Serverの並び人数を算出します。
	 * ServerのQueueManagerからPassengerQueueInformationを取得し、
	 * その大きさを返すだけです。
	 */
	public static int getNumberOfQueuingPassengerToEachServer(World world, AgentType agentType) {
		// Follows world.getAgent(agentType), then the target of its ToQueueManager relation, then
		// that agent's PassengerQueue information; only the one agent getAgent returns is
		// consulted, so other servers of the same type are not counted.
		Agent queueManager = world.getAgent(agentType).getRelation(QueueTheoryModel.RELATIONTYPE_ToQueueManager).getTarget();
		PassengerQueueInformation queue = (PassengerQueueInformation)queueManager.getInformation(QueueTheoryModel.INFORMATIONTYPE_PassengerQueue);
		return queue.size();
	}
	
	/**
	 * Sinkの並び人数を算出します。
	 */
	public static int getNumberOfQueuingPassenger_Sink(World world) {
		// Unlike servers, the sink carries its PassengerQueueInformation directly, with no
		// queue-manager hop.
		Agent sink = world.getAgent(QueueTheoryModel.AGENTTYPE_Sink);
		PassengerQueueInformation queue = (PassengerQueueInformation)sink.getInformation(QueueTheoryModel.INFORMATIONTYPE_PassengerQueue);
		return queue.size();
	}
	
	/*
	 * すべてのQueueManagerとSinkの待ち人数を算出します。
	 */
	public static int getNumberOfQueuingPassenger(World world) {
		
		// Total of all QueueManager queues plus the sink queue; for example, queues of 2, 0 and 3
		// with 4 at the sink give 9.
		int numQueuingPassenger = 0;
		
		// すべてのQueueManagerを取得
		Collection queueManagers = world.getAgents(QueueTheoryModel.AGENTTYPE_QueueManager);
		
		Iterator i = queueManagers.iterator();
		while(i.hasNext()) {
			
			Agent queueManager = (Agent)i.next();
			
			PassengerQueueInformation queue = (PassengerQueueInformation)queueManager.getInformation(QueueTheoryModel.INFORMATIONTYPE_PassengerQueue);
			
			if (queue.size() > 0) {
				numQueuingPassenger += queue.size();
			}	
		}
		
		// Sink
		Agent sink = world.getAgent(QueueTheoryModel.AGENTTYPE_Sink);
		PassengerQueueInformation queue = (PassengerQueueInformation)sink.getInformation(QueueTheoryModel.INFORMATIONTYPE_PassengerQueue);
		
		numQueuingPassenger += queue.size();
		
		return numQueuingPassenger;
	}
	
	
	/*
	 * サービスを受けている乗客数を算出します。
	 */
	public static int getNumberOfServedPassenger(World world) {
		
		// Counts servers, not relations: a server holding two ToServedPassenger relations still
		// adds one, so this equals the number of served passengers only while each server serves
		// at most one.
		int numServedPassenger = 0;
		
		// すべてのサーバを取得
		Collection servers = world.getAgentsRecursively(QueueTheoryModel.AGENTTYPE_Server);
		
		Iterator i = servers.iterator();
		while(i.hasNext()) {
			
			Agent server = (Agent)i.next();
			
			if(!server.getRelations(QueueTheoryModel.RELATIONTYPE_ToServedPassenger).isEmpty())
				numServedPassenger++;
		}
		
		return numServedPassenger;
	}
	
	
	
	/**
	 * World上の全体の乗客数を算出します。
	 */
	public static int getNumberOfAllPassenger(World world) {
		// Size of the passenger collection; getPassengerCondition checks the state counts against
		// this total.
		return world.getAgents(QueueTheoryModel.AGENTTYPE_Passenger).size();
	}
	
	
	/*
	 * 移動している人をカウントし移動中の乗客数を算出しています
	 */
	public static int getNumberOfMovingPassenger(World world) {
		
		// A passenger counts once however many MoveTo relations it has, since only non-emptiness
		// is tested.
		int numMovingPassenger = 0;
		
		// すべての乗客を取得
		Collection passengers = world.getAgents(QueueTheoryModel.AGENTTYPE_Passenger);
		
		Iterator i = passengers.iterator();
		while(i.hasNext()) {
			
			Agent passenger = (Agent)i.next();
			
			if (!passenger.getRelations(QueueTheoryModel.RELATIONTYPE_MoveTo).isEmpty()) {
				numMovingPassenger++;
			}
		}
		
		return numMovingPassenger;
	}
	
	
	/*
	 * すべての乗客のRelationTypeをチェックし、
	 * 任意のサーバに移動中の人をカウントしています。
	 */
	public static int getNumberOfMovingPassengerToServer(AgentType serverType, World world) {
		
		// For each mover, getRelation picks the MoveTo target; Sink targets are skipped before the
		// ToServer lookup, and the rest count when their queue manager's ToServer target has
		// exactly serverType, compared with equals.
		int numMovingPassenger = 0;
		
		// すべての乗客を取得
		Collection passengers = world.getAgents(QueueTheoryModel.AGENTTYPE_Passenger);
		
		Iterator i = passengers.iterator();
		while(i.hasNext()) {
			
			Agent passenger = (Agent)i.next();
			
			if (!passenger.getRelations(QueueTheoryModel.RELATIONTYPE_MoveTo).isEmpty()) {
				
				Agent queueManager = passenger.getRelation(QueueTheoryModel.RELATIONTYPE_MoveTo).getTarget();
				
				if (!queueManager.getType().equals(QueueTheoryModel.AGENTTYPE_Sink)) {
					// serverTypeに移動中の乗客数をカウント
					Agent server = queueManager.getRelation(QueueTheoryModel.RELATIONTYPE_ToServer).getTarget();
					if (server.getType().equals(serverType)) {
						numMovingPassenger++;
					}
				}
			}
		}
		
		return numMovingPassenger;
	} 
	
	public static int getNumberOfMovingPassengerToSink(World world) {
		
		// Counterpart of getNumberOfMovingPassengerToServer: counts movers whose MoveTo target is
		// itself of Sink type.
		int numMovingPassenger = 0;
		
		// すべての乗客を取得
		Collection passengers = world.getAgents(QueueTheoryModel.AGENTTYPE_Passenger);
		
		Iterator i = passengers.iterator();
		while(i.hasNext()) {
			
			Agent passenger = (Agent)i.next();
			
			if (!passenger.getRelations(QueueTheoryModel.RELATIONTYPE_MoveTo).isEmpty()) {
				
				Agent queueManager = passenger.getRelation(QueueTheoryModel.RELATIONTYPE_MoveTo).getTarget();
				
				if (queueManager.getType().equals(QueueTheoryModel.AGENTTYPE_Sink)) {
					// Sinkに移動中の乗客数をカウント
					numMovingPassenger++;
				}
			}
		}
		
		return numMovingPassenger;
	} 

}
