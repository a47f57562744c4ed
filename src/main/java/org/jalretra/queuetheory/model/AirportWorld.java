/*
 * Builds and configures an airport check-in queueing model for the BESP simulation framework.
 * initializeWorld installs a step clock and a seeded Poisson random number generator.
 * initializeAgents then wires a chain in which a source feeds an information-desk queue. Desks
 * route to three class-specific check-in queues, counters route to one gate queue, and gates route
 * to a sink. The public fields are tunable parameters with getters, setters and Japanese label
 * methods, and the agent counts are read only when initializeAgents runs.
 */
package org.jalretra.queuetheory.model;

import java.util.Collection;
import java.util.Iterator;

import org.jalretra.besp.container.BESP;
import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.components.stepclock.StepClock;
import org.jalretra.queuetheory.model.information.BoardingTicketInformation;
import org.jalretra.queuetheory.model.information.PassengerQueueInformation;
import org.jalretra.queuetheory.model.presentation.AirportQueueDataGetter;

/**
 * 空港の待ち行列モデルのWorldエージェント。
 */
public class AirportWorld extends World {

	/**
	 * 空港の待ち行列モデルを起動する（メインルーチン）。
	 * 
	 * @param args コマンド行から渡される引数。無視される。
	 */
	public static void main(String[] args) {
		// Command-line arguments are replaced by a fixed pair that names this class as the model,
		// so BESP always starts this world.
		String fixedArgs[] = new String[2];
		fixedArgs[0] = "-model";
		fixedArgs[1] = AirportWorld.class.getName();
		BESP.main(fixedArgs);
	}

	//
	// 各施設の数
	//
	/** インフォメーションデスクの数 */
	public int NUMBER_InformationDesk = 1;
	/** エコノミークラス・カウンター数 */
	public int NUMBER_CheckInCounter_EconomyClass = 4;
	/** ビジネスクラス・カウンター数 */
	public int NUMBER_CheckInCounter_BusinessClass = 2;
	/** ファーストクラス・カウンター数 */
	public int NUMBER_CheckInCounter_FirstClass = 1;
	/** ゲート（セキュリティチェック）数 */
	public int NUMBER_SecurityCheck = 1;

	/** 乗客到着間隔の平均（分） */
	public double AVERAGE_ArrivalTime = 1.5;
	/** インフォメーションデスク：サービス時間の平均（分） */
	public double AVERAGE_InfomationDeskServiceTime = 1.0;

	//
	// インフォメーションデスク <=> カウンター <=> ゲート
	//
	/** 荷物を持つ客のカウンターサービス時間 */
	public int SERVICETIME_CounterWithLuggage_MIN = 5;
	/**
	 * Each _MIN/_MAX pair is an integer range in simulation time units; nothing here checks that
	 * MIN is no greater than MAX.
	 */
	public int SERVICETIME_CounterWithLuggage_MAX = 20;
	/** 荷物のない客のカウンターサービス時間 */
	public int SERVICETIME_CounterNoLuggage_MIN = 2;
	public int SERVICETIME_CounterNoLuggage_MAX = 4;
	/** ゲート：セキュリティチェック時間 */
	public int SERVICETIME_SecurityCheck_MIN = 1;
	public int SERVICETIME_SecurityCheck_MAX = 2;
	/** インフォメーションデスクからカウンターまでの歩行時間 */
	public int TRAVELTIME_FromInfoDeskToCounter_MIN = 5;
	public int TRAVELTIME_FromInfoDeskToCounter_MAX = 8;
	/** カウンターからゲートまでの歩行時間 */
	public int TRAVELTIME_FromCounterToSecurityCheck_MIN = 10;
	public int TRAVELTIME_FromCounterToSecurityCheck_MAX = 20;
	/** 乗客クラス割合 */
	public double RATIO_FirstClassPassenger = 0.1;
	public double RATIO_BusinessClassPassenger = 0.3;
	/** クラス別の荷物を持つ乗客の割合 */
	public double RATIO_LuggageFirstClass = 0.7;
	public double RATIO_LuggageBusinessClass = 0.3;
	public double RATIO_LuggageEconomyClass = 0.7;

	/**
	 * 空港の待ち行列モデルの初期設定
	 */
	public void initializeWorld() {

		// Base setup runs first. The clock and random number generator set afterwards are the ones
		// this model uses.
		super.initializeWorld();
		setClock(new StepClock());
		// The fixed seed 0 gives the same random sequence on every run.
		installRandomNumberGenerator(new PoissonRandomNumberGenerator(
				PoissonRandomNumberGenerator.NAME, 0));
	}

	/**
	 * 空港の待ち行列モデルのエージェントの初期設定
	 */
	public void initializeAgents() {

		// Queue managers, the sink and the source are created before any server, because every
		// server loop below needs their references to wire relations.
		super.initializeAgents();
		//
		// QueueManagers
		//
		Agent qmForInformationDesk = createQueueManager();
		// Each check-in queue is tagged with a BoardingTicketInformation for its class, which
		// tells the three counter queues apart. The information-desk and gate queues carry no such
		// tag.
		Agent qmForCheckInCounter_EconomyClass = createQueueManager();
		qmForCheckInCounter_EconomyClass
				.putInformation(new BoardingTicketInformation(BoardingTicketInformation.CLASS_Economy));
		Agent qmForCheckInCounter_BussinessClass = createQueueManager();
		qmForCheckInCounter_BussinessClass
				.putInformation(new BoardingTicketInformation(BoardingTicketInformation.CLASS_Bussiness));
		Agent qmForCheckInCounter_FirstClass = createQueueManager();
		qmForCheckInCounter_FirstClass
				.putInformation(new BoardingTicketInformation(BoardingTicketInformation.CLASS_First));
		Agent qmForGate = createQueueManager();
		//
		// Sink
		//
		Agent sink = createSink();
		//
		// Source
		//
		Agent bus = createSourceAndAddRelation();
		// The source gets a Route only to the information-desk queue, so every passenger enters
		// through the desk.
		addRelationToSource(bus, qmForInformationDesk);

		//
		// インフォメーションデスクエージェント
		//
		for (int i = 0; i < NUMBER_InformationDesk; i++) {
			Agent informationDesk = super
					.createAgent(QueueTheoryModel.AGENTTYPE_InformationDesk);
			informationDesk
					.addBehavior(QueueTheoryModel.BEHAVIORTYPE_InformationDeskService);

			addRelationToServer(informationDesk, qmForInformationDesk,
					qmForCheckInCounter_EconomyClass);
			addRelationToServer(informationDesk, qmForInformationDesk,
					qmForCheckInCounter_BussinessClass);
			addRelationToServer(informationDesk, qmForInformationDesk,
					qmForCheckInCounter_FirstClass);
		}

		//
		// エコノミークラス・カウンターエージェント
		//
		for (int i = 0; i < NUMBER_CheckInCounter_EconomyClass; i++) {
			Agent checkInCounter_EconomyClass = super
					.createAgent(QueueTheoryModel.AGENTTYPE_Counter_EconomyClass);
			checkInCounter_EconomyClass
					.addBehavior(QueueTheoryModel.BEHAVIORTYPE_Service);

			addRelationToServer(checkInCounter_EconomyClass,
					qmForCheckInCounter_EconomyClass, qmForGate);
		}
		//
		// ビジネスクラス・カウンター
		//
		for (int i = 0; i < NUMBER_CheckInCounter_BusinessClass; i++) {
			Agent checkInCounter_BussinessClass = super
					.createAgent(QueueTheoryModel.AGENTTYPE_Counter_BussinessClass);
			checkInCounter_BussinessClass
					.addBehavior(QueueTheoryModel.BEHAVIORTYPE_Service);

			addRelationToServer(checkInCounter_BussinessClass,
					qmForCheckInCounter_BussinessClass, qmForGate);
		}

		//
		// ファーストクラス・カウンター
		//
		for (int i = 0; i < NUMBER_CheckInCounter_FirstClass; i++) {
			Agent checkInCounter_FirstClass = super
					.createAgent(QueueTheoryModel.AGENTTYPE_Counter_FirstClass);
			checkInCounter_FirstClass
					.addBehavior(QueueTheoryModel.BEHAVIORTYPE_Service);

			addRelationToServer(checkInCounter_FirstClass,
					qmForCheckInCounter_FirstClass, qmForGate);
		}

		//
		// ゲート
		//
		for (int i = 0; i < NUMBER_SecurityCheck; i++) {
			// Gates route to the sink, which ends each passenger's path.
			Agent gate = super.createAgent(QueueTheoryModel.AGENTTYPE_Gate);
			gate.addBehavior(QueueTheoryModel.BEHAVIORTYPE_Service);

			addRelationToServer(gate, qmForGate, sink);
		}

		// This runs after all servers are built, so the printed conditions reflect the counts that
		// were actually used.
		AirportQueueDataGetter.printInitialCondition(this);

		//
		// 各QueueManagerのサーバーへの関連を取得する（結果はまだ使われていない）。
		//
		Collection queueManagers = getAgents(QueueTheoryModel.AGENTTYPE_QueueManager);
		Iterator iterQM = queueManagers.iterator();
		while (iterQM.hasNext()) {
			Agent queueManager = (Agent) iterQM.next();
			queueManager.getRelation(QueueTheoryModel.RELATIONTYPE_ToServer);
		}
	}

	/**
	 * サーバーと前後のQueueManagerとの関連を張る。
	 * 
	 * @param server サーバー
	 * @param qm_BeforeServer サーバーの前の待ち行列
	 * @param qm_AfterServer サーバーの後の待ち行列
	 */
	private void addRelationToServer(Agent server, Agent qm_BeforeServer,
			Agent qm_AfterServer) {
		/* Server->Queue(BeforeServer) */
		server.addRelation(QueueTheoryModel.RELATIONTYPE_ToQueueManager,
				qm_BeforeServer);
		/* Server->Queue(AfterServer) */
		server.addRelation(QueueTheoryModel.RELATIONTYPE_Route, qm_AfterServer);
		/* Queue->Server */
		qm_BeforeServer.addRelation(QueueTheoryModel.RELATIONTYPE_ToServer,
				server);
	}

	/**
	 * QueueManagerエージェントを作る。
	 */
	private Agent createQueueManager() {
		// Each call makes a separate PassengerQueueInformation, so no two queue managers share
		// queue state.
		Agent qm = super.createAgent(QueueTheoryModel.AGENTTYPE_QueueManager);
		qm.addBehavior(QueueTheoryModel.BEHAVIORTYPE_ManageQueue);
		qm.putInformation(new PassengerQueueInformation());
		return qm;
	}

	/**
	 * Sinkエージェントを作る。
	 */
	private Agent createSink() {
		// The sink is set up like a queue manager, with ManageQueue and its own
		// PassengerQueueInformation, plus a Depart behavior. Its agent type is Sink, not
		// QueueManager.
		Agent sink = super.createAgent(QueueTheoryModel.AGENTTYPE_Sink);
		sink.addBehavior(QueueTheoryModel.BEHAVIORTYPE_ManageQueue);
		sink.putInformation(new PassengerQueueInformation());
		sink.addBehavior(QueueTheoryModel.BEHAVIORTYPE_Depart);
		return sink;
	}

	/**
	 * Sourceエージェントを作る。
	 */
	private Agent createSourceAndAddRelation() {
		// Only creates the source with its DropPassengers behavior. Its Route relation is added
		// separately by addRelationToSource.
		Agent source = super.createAgent(QueueTheoryModel.AGENTTYPE_Source);
		source.addBehavior(QueueTheoryModel.BEHAVIORTYPE_DropPassengers);
		return source;
	}

	/**
	 * SourceからQueueManagerへの関連を張る。
	 */
	private void addRelationToSource(Agent source, Agent qm) {
		/* Source->Queue */
		source.addRelation(QueueTheoryModel.RELATIONTYPE_Route, qm);
	}

	public String getName() {
		// The model name is fixed and does not depend on any parameter.
		return "AirportQueue";
	}

	/**
	 * Each ...Comment method returns a Japanese label for the parameter whose name comes before
	 * "Comment".
	 */
	public String getSERVICETIME_CounterWithLuggage_MINComment() {
		return "荷物をもつ客に対するカウンターの最小サービス時間";
	}

	public String getSERVICETIME_CounterWithLuggage_MAXComment() {
		return "荷物をもつ客に対するカウンターの最大サービス時間";
	}

	public String getSERVICETIME_CounterNoLuggage_MINComment() {
		return "荷物のない客に対するカウンターの最小サービス時間";
	}

	public String getSERVICETIME_CounterNoLuggage_MAXComment() {
		return "荷物のない客に対するカウンターの最大サービス時間";
	}

	public String getSERVICETIME_SecurityCheck_MINComment() {
		return "セキュリティチェックにかかる最小の時間";
	}

	public String getSERVICETIME_SecurityCheck_MAXComment() {
		return "セキュリティチェックにかかる最大の時間";
	}

	public String getTRAVELTIME_FromInfoDeskToCounter_MINComment() {
		return "インフォメーションデスクからカウンターまでの最小歩行時間";
	}

	public String getTRAVELTIME_FromInfoDeskToCounter_MAXComment() {
		return "インフォメーションデスクからカウンターまでの最大歩行時間";
	}

	public String getTRAVELTIME_FromCounterToSecurityCheck_MINComment() {
		return "カウンターからセキュリティチェックまでの最小歩行時間";
	}

	public String getTRAVELTIME_FromCounterToSecurityCheck_MAXComment() {
		return "カウンターからセキュリティチェックまでの最大歩行時間";
	}

	public String getNUMBER_InformationDeskComment() {
		return "インフォメーションデスクの数";
	}

	public String getNUMBER_CheckInCounter_EconomyClassComment() {
		return "エコノミークラスのカウンターの数";
	}

	public String getNUMBER_CheckInCounter_BusinessClassComment() {
		return "ビジネスクラスのカウンターの数";
	}

	public String getNUMBER_CheckInCounter_FirstClassComment() {
		return "ファーストクラスのカウンターの数";
	}

	public String getNUMBER_SecurityCheckComment() {
		return "セキュリティチェックの数";
	}

	public String getAVERAGE_ArrivalTimeComment() {
		return "乗客の到着間隔（分）の平均値";
	}

	public String getAVERAGE_InfomationDeskServiceTimeComment() {
		return "インフォメーションデスクの乗客１人あたりサービス時間の平均値";
	}

	public String getRATIO_FirstClassPassengerComment() {
		return "乗客がファーストクラスである確率";
	}

	public String getRATIO_BusinessClassPassengerComment() {
		return "乗客がビジネスクラスである確率";
	}

	public String getRATIO_LuggageFirstClassComment() {
		return "ファーストクラスの乗客が手荷物をもっている確率";
	}

	public String getRATIO_LuggageBusinessClassComment() {
		return "ビジネスクラスの乗客が荷物をもっている確率";
	}

	public String getRATIO_LuggageEconomyClassComment() {
		return "エコノミークラスの乗客が荷物をもっている確率";
	}

	/**
	 * The count getters and setters read and write the public fields directly, with no validation.
	 */
	public int getNUMBER_CheckInCounter_BusinessClass() {
		return NUMBER_CheckInCounter_BusinessClass;
	}

	public int getNUMBER_CheckInCounter_EconomyClass() {
		return NUMBER_CheckInCounter_EconomyClass;
	}

	public int getNUMBER_CheckInCounter_FirstClass() {
		return NUMBER_CheckInCounter_FirstClass;
	}

	public int getNUMBER_SecurityCheck() {
		return NUMBER_SecurityCheck;
	}

	public int getNUMBER_InformationDesk() {
		return NUMBER_InformationDesk;
	}

	/**
	 * There is no range check. A value of 0 or a negative value makes the loop in initializeAgents
	 * build no counters of this class, so that queue gets no server.
	 */
	public void setNUMBER_CheckInCounter_BusinessClass(
			int NUMBER_CheckInCounter_BusinessClass) {
		this.NUMBER_CheckInCounter_BusinessClass = NUMBER_CheckInCounter_BusinessClass;
	}

	public void setNUMBER_CheckInCounter_EconomyClass(
			int NUMBER_CheckInCounter_EconomyClass) {
		this.NUMBER_CheckInCounter_EconomyClass = NUMBER_CheckInCounter_EconomyClass;
	}

	public void setNUMBER_CheckInCounter_FirstClass(
			int NUMBER_CheckInCounter_FirstClass) {
		this.NUMBER_CheckInCounter_FirstClass = NUMBER_CheckInCounter_FirstClass;
	}

	/**
	 * The parameter named NUMBER_Gate sets the security-check count, which is also the number of
	 * gate agents built.
	 */
	public void setNUMBER_SecurityCheck(int NUMBER_Gate) {
		this.NUMBER_SecurityCheck = NUMBER_Gate;
	}

	public void setNUMBER_InformationDesk(int nUMBER_InformationDesk) {
		NUMBER_InformationDesk = nUMBER_InformationDesk;
	}

	public double getAVERAGE_ArrivalTime() {
		return AVERAGE_ArrivalTime;
	}

	/**
	 * Changing these values after initializeWorld still affects any later reads, because the
	 * fields are read on each access.
	 */
	public void setAVERAGE_ArrivalTime(double aVERAGE_ArrivalTime) {
		AVERAGE_ArrivalTime = aVERAGE_ArrivalTime;
	}

	public double getAVERAGE_InfomationDeskServiceTime() {
		return AVERAGE_InfomationDeskServiceTime;
	}

	/**
	 * The MIN/MAX getters and setters are plain field access. Setting MAX below MIN is not
	 * rejected.
	 */
	public int getSERVICETIME_CounterNoLuggage_MAX() {
		return SERVICETIME_CounterNoLuggage_MAX;
	}

	public int getSERVICETIME_CounterWithLuggage_MAX() {
		return SERVICETIME_CounterWithLuggage_MAX;
	}

	public int getSERVICETIME_SecurityCheck_MAX() {
		return SERVICETIME_SecurityCheck_MAX;
	}

	public int getTRAVELTIME_FromCounterToSecurityCheck_MAX() {
		return TRAVELTIME_FromCounterToSecurityCheck_MAX;
	}

	public int getTRAVELTIME_FromInfoDeskToCounter_MAX() {
		return TRAVELTIME_FromInfoDeskToCounter_MAX;
	}

	public int getSERVICETIME_CounterNoLuggage_MIN() {
		return SERVICETIME_CounterNoLuggage_MIN;
	}

	public int getSERVICETIME_CounterWithLuggage_MIN() {
		return SERVICETIME_CounterWithLuggage_MIN;
	}

	public int getSERVICETIME_SecurityCheck_MIN() {
		return SERVICETIME_SecurityCheck_MIN;
	}

	public int getTRAVELTIME_FromCounterToSecurityCheck_MIN() {
		return TRAVELTIME_FromCounterToSecurityCheck_MIN;
	}

	public int getTRAVELTIME_FromInfoDeskToCounter_MIN() {
		return TRAVELTIME_FromInfoDeskToCounter_MIN;
	}

	public void setAVERAGE_InfomationDeskServiceTime(
			double aVERAGE_InfomationDeskServiceTime) {
		AVERAGE_InfomationDeskServiceTime = aVERAGE_InfomationDeskServiceTime;
	}

	public void setSERVICETIME_CounterNoLuggage_MAX(
			int mAX_CheckInCounterServiceTimeNoLuggage) {
		SERVICETIME_CounterNoLuggage_MAX = mAX_CheckInCounterServiceTimeNoLuggage;
	}

	public void setSERVICETIME_CounterWithLuggage_MAX(
			int mAX_CheckInCounterServiceTimeWithLuggage) {
		SERVICETIME_CounterWithLuggage_MAX = mAX_CheckInCounterServiceTimeWithLuggage;
	}

	public void setSERVICETIME_SecurityCheck_MAX(int mAX_SecurityCheckTime) {
		SERVICETIME_SecurityCheck_MAX = mAX_SecurityCheckTime;
	}

	public void setTRAVELTIME_FromCounterToSecurityCheck_MAX(
			int mAX_TravelTimeFromCounterToSecurityCheck) {
		TRAVELTIME_FromCounterToSecurityCheck_MAX = mAX_TravelTimeFromCounterToSecurityCheck;
	}

	public void setTRAVELTIME_FromInfoDeskToCounter_MAX(
			int mAX_TravelTimeFromInfoDeskToCounter) {
		TRAVELTIME_FromInfoDeskToCounter_MAX = mAX_TravelTimeFromInfoDeskToCounter;
	}

	public void setSERVICETIME_CounterNoLuggage_MIN(
			int mIN_CheckInCounterServiceTimeNoLuggage) {
		SERVICETIME_CounterNoLuggage_MIN = mIN_CheckInCounterServiceTimeNoLuggage;
	}

	public void setSERVICETIME_CounterWithLuggage_MIN(
			int mIN_CheckInCounterServiceTimeWithLuggage) {
		SERVICETIME_CounterWithLuggage_MIN = mIN_CheckInCounterServiceTimeWithLuggage;
	}

	public void setSERVICETIME_SecurityCheck_MIN(int mIN_SecurityCheckTime) {
		SERVICETIME_SecurityCheck_MIN = mIN_SecurityCheckTime;
	}

	public void setTRAVELTIME_FromCounterToSecurityCheck_MIN(
			int mIN_TravelTimeFromCounterToSecurityCheck) {
		TRAVELTIME_FromCounterToSecurityCheck_MIN = mIN_TravelTimeFromCounterToSecurityCheck;
	}

	public void setTRAVELTIME_FromInfoDeskToCounter_MIN(
			int mIN_TravelTimeFromInfoDeskToCounter) {
		TRAVELTIME_FromInfoDeskToCounter_MIN = mIN_TravelTimeFromInfoDeskToCounter;
	}

	/**
	 * The ratio setters accept any double; no check keeps values within 0 to 1.
	 */
	public double getRATIO_LuggageBusinessClass() {
		return RATIO_LuggageBusinessClass;
	}

	public double getRATIO_BusinessClassPassenger() {
		return RATIO_BusinessClassPassenger;
	}

	public double getRATIO_LuggageEconomyClass() {
		return RATIO_LuggageEconomyClass;
	}

	public double getRATIO_LuggageFirstClass() {
		return RATIO_LuggageFirstClass;
	}

	public double getRATIO_FirstClassPassenger() {
		return RATIO_FirstClassPassenger;
	}

	public void setRATIO_LuggageBusinessClass(
			double rATIO_BusinessClassHasLuggage) {
		RATIO_LuggageBusinessClass = rATIO_BusinessClassHasLuggage;
	}

	public void setRATIO_BusinessClassPassenger(
			double rATIO_BusinessClassPassenger) {
		RATIO_BusinessClassPassenger = rATIO_BusinessClassPassenger;
	}

	public void setRATIO_LuggageEconomyClass(double rATIO_EconomyClassHasLuggage) {
		RATIO_LuggageEconomyClass = rATIO_EconomyClassHasLuggage;
	}

	public void setRATIO_LuggageFirstClass(double rATIO_FirstClassHasLuggage) {
		RATIO_LuggageFirstClass = rATIO_FirstClassHasLuggage;
	}

	public void setRATIO_FirstClassPassenger(double rATIO_FirstClassPassenger) {
		RATIO_FirstClassPassenger = rATIO_FirstClassPassenger;
	}

}
