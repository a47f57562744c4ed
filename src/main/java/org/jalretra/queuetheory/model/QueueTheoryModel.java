/*
 * Holds the type constants that the airport queue model is built from: agent types, behaviour
 * classes, relation names, information classes and a goods name. The tests and the viewer panel
 * pass these constants to World and Agent lookups such as createAgent, getAgents, addBehavior,
 * getRelation and getInformation. A lookup only finds what was stored under the same constant, so
 * a new kind of agent, relation or information needs its own constant here. Agent types form a
 * tree through their second constructor argument.
 */
package org.jalretra.queuetheory.model;

import org.jalretra.besp.model.fmfw.AgentType;
import org.jalretra.queuetheory.model.behavior.DepartBehavior;
import org.jalretra.queuetheory.model.behavior.DropPassengersBehavior;
import org.jalretra.queuetheory.model.behavior.InformationDeskServiceBehavior;
import org.jalretra.queuetheory.model.behavior.ManageQueueBehavior;
import org.jalretra.queuetheory.model.behavior.MoveAndWaitBehavior;
import org.jalretra.queuetheory.model.behavior.ServiceBehavior;
import org.jalretra.queuetheory.model.information.BoardingTicketInformation;
import org.jalretra.queuetheory.model.information.CallFromServerInformation;
import org.jalretra.queuetheory.model.information.DestinationInformation;
import org.jalretra.queuetheory.model.information.PassengerInformation;
import org.jalretra.queuetheory.model.information.PassengerQueueInformation;

/**
 * 空港の待ち行列モデルの型の定数。
 */
public class QueueTheoryModel {

	//
	// エージェントの型
	//
	public static final AgentType AGENTTYPE_Source = new AgentType("Source");
	/**
	 * These types take no parent argument and stand alone. They sit beside the Server branch, not
	 * inside it.
	 */
	public static final AgentType AGENTTYPE_QueueManager = new AgentType("QueueManager");
	public static final AgentType AGENTTYPE_Sink = new AgentType("Sink");
	public static final AgentType AGENTTYPE_Passenger = new AgentType("Passenger");
	/** InformationDesk, CheckInCounter and Gate are kinds of Server. */
	public static final AgentType AGENTTYPE_Server = new AgentType("Server");
	/**
	 * The second argument makes the type a child of Server. A lookup by exact type, as in the
	 * viewer panel's getAgents, finds only agents of that type.
	 */
	public static final AgentType AGENTTYPE_InformationDesk = new AgentType("InformationDesk", AGENTTYPE_Server);
	public static final AgentType AGENTTYPE_CheckInCounter = new AgentType("CheckInCounter", AGENTTYPE_Server);
	/** The three counter classes are kinds of CheckInCounter. */
	public static final AgentType AGENTTYPE_Counter_EconomyClass = new AgentType("Counter_EconomyClass", AGENTTYPE_CheckInCounter);
	/**
	 * Being children of CheckInCounter lets getAgentsRecursively(AGENTTYPE_CheckInCounter) collect
	 * the counters of all three classes at once, as ServiceBehaviorTest does.
	 */
	public static final AgentType AGENTTYPE_Counter_BussinessClass = new AgentType("Counter_BussinessClass", AGENTTYPE_CheckInCounter);
	public static final AgentType AGENTTYPE_Counter_FirstClass = new AgentType("Counter_FirstClass", AGENTTYPE_CheckInCounter);
	public static final AgentType AGENTTYPE_Gate = new AgentType("Gate", AGENTTYPE_Server);

	//
	// 振る舞いの型
	//
	public static final Class BEHAVIORTYPE_DropPassengers = DropPassengersBehavior.class;
	/**
	 * Behaviour types are the behaviour classes themselves. An agent receives one through
	 * addBehavior, as DepartBehaviorTest does with BEHAVIORTYPE_Depart.
	 */
	public static final Class BEHAVIORTYPE_MoveAndWait = MoveAndWaitBehavior.class;
	public static final Class BEHAVIORTYPE_ManageQueue = ManageQueueBehavior.class;
	public static final Class BEHAVIORTYPE_Service = ServiceBehavior.class;
	public static final Class BEHAVIORTYPE_InformationDeskService = InformationDeskServiceBehavior.class;
	public static final Class BEHAVIORTYPE_Depart = DepartBehavior.class;

	//
	// 関連の型
	//
	public static final String RELATIONTYPE_Route = "Route";
	/**
	 * Relation types are plain strings, so getRelation and addRelation must be given exactly these
	 * values.
	 */
	public static final String RELATIONTYPE_ToServer = "ToServer";
	public static final String RELATIONTYPE_ToQueueManager = "ToQueueManager";
	public static final String RELATIONTYPE_ToServedPassenger = "ToServedPassenger";
	/**
	 * In the tests a passenger's MoveTo relation targets the agent it is heading for, such as the
	 * Sink or a class queue.
	 */
	public static final String RELATIONTYPE_MoveTo = "MoveTo";

	//
	// 情報の型
	//
	public static final Class INFORMATIONTYPE_Passenger = PassengerInformation.class;
	/**
	 * Information is stored and fetched by its class, and callers cast what getInformation returns
	 * to that class.
	 */
	public static final Class INFORMATIONTYPE_PassengerQueue = PassengerQueueInformation.class;
	public static final Class INFORMATIONTYPE_BoardingTicket = BoardingTicketInformation.class;
	public static final Class INFORMATIONTYPE_Destination = DestinationInformation.class;
	public static final Class INFORMATIONTYPE_CallFromServer = CallFromServerInformation.class;

	//
	// 物の型
	//
	public static final String GOODSTYPE_Luggage = "Luggage";
}
