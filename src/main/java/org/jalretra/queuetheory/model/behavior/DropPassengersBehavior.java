/*
 * Acts as the source of passengers: it counts down time, and when the countdown goes negative it
 * creates passenger agents and sends each one its first destination. timeRange holds the time left
 * until the next arrival. keepDrivingAction lowers it by one per tick, and dropPassengersAction
 * creates passengers and adds Poisson-drawn intervals until it is non-negative again. Each new
 * passenger gets the MoveAndWait behavior, a boarding class chosen from the world's ratios, and
 * possibly one luggage item. Its destination lists every agent reached through this agent's Route
 * relations.
 */
package org.jalretra.queuetheory.model.behavior;

import java.util.Collection;
import java.util.Iterator;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.RandomNumberGenerator;
import org.jalretra.besp.model.fmfw.Relation;
import org.jalretra.besp.model.fmfw.behavior.Event;
import org.jalretra.queuetheory.model.AirportWorld;
import org.jalretra.queuetheory.model.PoissonRandomNumberGenerator;
import org.jalretra.queuetheory.model.QueueTheoryModel;
import org.jalretra.queuetheory.model.information.BoardingTicketInformation;
import org.jalretra.queuetheory.model.information.DebugPrinter;
import org.jalretra.queuetheory.model.information.DestinationInformation;

/**
 * 最初はDrivingToAirport中
 * 　タイムイベントごとに残り時間 -1
 * 　残り時間が0未満になったら乗客を降ろす
 */
public class DropPassengersBehavior
        extends AbstractDropPassengersBehavior {

    /**
     * The time left until the next passenger arrives. It starts at 0, so the first tick drives it
     * to -1 and the next check drops a passenger.
     */
    private double timeRange = 0;

    /**
     * The guards split timeRange at zero, so for any value exactly one of them holds.
     */
    protected boolean isArrived(Event e) {
//        timeRangeが0未満の時 （次の乗客の到着まで時間が達したとき）= 空港到着
        if (timeRange < 0) {
            return true;
        }
        return false;
    }

    protected boolean isNotArrived(Event e) {
//        timeRangeが0以上の時 （次の乗客の到着まで時間が達していないとき）= 空港に向かっている
        if (0 <= timeRange) {
            return true;
        }
        return false;
    }

    protected void dropPassengersAction() {
        DebugPrinter.println("<IN>-dropPassengersAction : " + getAgent().getType());
        DebugPrinter.describe("乗客を降ろします : " + getAgent().getType());
        // Several passengers can arrive at once. From -1, an interval of 0 keeps timeRange at -1
        // and creates a second passenger; an interval of 2 then gives 1 and ends the loop.
        while (timeRange < 0) {
//            乗客を下車
            Agent passenger = createPassenger();
            sendDestination(passenger);
            timeRange += getNextPassengerArrivalTime();
        }
        DebugPrinter.println("<OUT>-dropPassengersAction : " + getAgent().getType());
    }

    protected void keepDrivingAction() {
        DebugPrinter.println("<IN>-keepDrivingAction : " + getAgent().getType());
//        残り時間更新
        timeRange -= 1;
        DebugPrinter.println("<OUT>-keepDrivingAction : " + getAgent().getType());
    }

    /**
     * The mean arrival interval comes from the world and goes to the generator registered under
     * PoissonRandomNumberGenerator.NAME. The cast fails if that name maps to another generator type.
     */
    private double getNextPassengerArrivalTime() {
//        平均到着間隔の取得
        AirportWorld world = (AirportWorld) getWorld();
        double passengerArrivalTime = world.getAVERAGE_ArrivalTime();

//        取得（Poisson分布にしたがって）＆返す
        PoissonRandomNumberGenerator poissonRandomNumberGenerator = (PoissonRandomNumberGenerator) getWorld().getRandomNumberGenerator(PoissonRandomNumberGenerator.NAME);
        return poissonRandomNumberGenerator.generatePoisson(passengerArrivalTime);
    }

    private Agent createPassenger() {
        AirportWorld airportWorld = (AirportWorld) getWorld();
//        agent生成
        Agent passenger = getAgent().getWorld().createAgent(QueueTheoryModel.AGENTTYPE_Passenger);
//        振る舞いを追加
        passenger.addBehavior(QueueTheoryModel.BEHAVIORTYPE_MoveAndWait);

        // The world's default generator is used here, not the Poisson one used for arrival
        // intervals.
        RandomNumberGenerator rg = getWorld().getRandomNumberGenerator();

        double ratio = rg.generate();
        // The checks are made from the top of the range down. With a first-class ratio of 0.1 and
        // a business ratio of 0.2, a draw above 0.9 is first, above 0.7 is business, and anything
        // else is economy.
        if (1 - airportWorld.RATIO_FirstClassPassenger < ratio) {
            passenger.putInformation(new BoardingTicketInformation(BoardingTicketInformation.CLASS_First));
            addLuggage(passenger, airportWorld.RATIO_LuggageFirstClass);
        } else if (1 - airportWorld.RATIO_FirstClassPassenger - airportWorld.RATIO_BusinessClassPassenger < ratio) {
            passenger.putInformation(new BoardingTicketInformation(BoardingTicketInformation.CLASS_Bussiness));
            addLuggage(passenger, airportWorld.RATIO_LuggageBusinessClass);
        } else {
            passenger.putInformation(new BoardingTicketInformation(BoardingTicketInformation.CLASS_Economy));
            addLuggage(passenger, airportWorld.RATIO_LuggageEconomyClass);
        }
        return passenger;
    }

    private void addLuggage(Agent passenger, double RATIO_Luggage) {
        /*
	     * RATIO_Luggageの確率で荷物を作成する
	     */
        RandomNumberGenerator rg = getWorld().getRandomNumberGenerator();
        // One luggage item is added only when a fresh draw falls below the given ratio, so each
        // passenger carries at most one.
        if (rg.generate() < RATIO_Luggage) {
            passenger.addGoods(getWorld().createGoods(QueueTheoryModel.GOODSTYPE_Luggage, 1.0));
        }
    }

    private void sendDestination(Agent passenger) {
        /*
         * 行き先情報を作成する
         */
        int distance = 1;
        // The distance is fixed at 1, and the destination lists every target of this agent's Route
        // relations, with no filtering.
        DestinationInformation destination = new DestinationInformation(distance);
        Collection toInformationDesks = getAgent().getRelations(QueueTheoryModel.RELATIONTYPE_Route);
        Iterator iterator = toInformationDesks.iterator();
        while (iterator.hasNext()) {
            Relation route = (Relation) iterator.next();
            Agent informationDesk = route.getTarget();
            /*
             * 行き先の情報に行き先カウンターを登録する
             */
            destination.addNextQueueManager(informationDesk);
        }

        /*
         * 乗客エージェントに行き先を伝える
         */
        getAgent().addRelation(
                QueueTheoryModel.RELATIONTYPE_ToServedPassenger,
                passenger);
        sendInformation(
                QueueTheoryModel.RELATIONTYPE_ToServedPassenger,
                QueueTheoryModel.BEHAVIORTYPE_MoveAndWait,
                destination);
        // removeRelations drops every ToServedPassenger relation, so the next passenger's send
        // does not find this one still linked.
        getAgent().removeRelations(QueueTheoryModel.RELATIONTYPE_ToServedPassenger);
    }

    protected void initialize() {
    }

    protected void terminate() {
    }
}
