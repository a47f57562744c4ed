/*
 * Counts down time events and, when the count reaches zero, empties the agent's passenger queue
 * and destroys each passenger agent in the world. It then restarts the count. timeLeft is the only
 * state: the guards read it and the actions change it.
 */
package org.jalretra.queuetheory.model.behavior;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.behavior.Event;
import org.jalretra.queuetheory.model.QueueTheoryModel;
import org.jalretra.queuetheory.model.information.DebugPrinter;
import org.jalretra.queuetheory.model.information.PassengerQueueInformation;

/**
 * 最初は待機中
 *  →　出発時間だよ　→　離陸
 * 待機中
 *  →　タイムイベントだよ　→　残り時間を　１つ　減らす
 * 離陸
 *  →　タイムイベントだよ　→　乗客を　すべて　消ス
 */
public class DepartBehavior
        extends AbstractDepartBehavior {

    /**
     * 残り時間
     */
    private int timeLeft = 0;

    /**
     * timeLeft is decremented only while it is positive and is otherwise set to 4, so it never
     * goes below zero. Exactly one of the two guards holds on each tick.
     */
    protected boolean isNotDepartureTime(Event e){
        if (timeLeft > 0) {
            return true;
        }
        return false;
    }

    protected void waitAction() {
        DebugPrinter.println("<IN>-waitAction : " + getAgent().getType());
        DebugPrinter.describe("出発時間まで待機中です ... 残り時間は" + timeLeft + " : " + getAgent().getType());
        timeLeft--;
        DebugPrinter.println("<OUT>-waitAction : " + getAgent().getType());
    }

    protected boolean isDepartureTimeComing(Event e) {
        if (timeLeft == 0) {
            return true;
        }
        return false;
    }

    /**
     * timeLeft starts at 0, so the first tick departs. After the reset to 4, waitAction steps the
     * count 4→3→2→1→0, and the fifth tick after a departure departs again.
     */
    protected void departAction() {
        DebugPrinter.println("<IN>-departAction : " + getAgent().getType());

        // The queue is read from the agent's information under the passenger-queue type. The loop
        // below runs until size is zero, so an empty queue just skips to the reset.
        PassengerQueueInformation queue = (PassengerQueueInformation) getAgent().getInformation(QueueTheoryModel.INFORMATIONTYPE_PassengerQueue);
        DebugPrinter.describe("出発します ... 乗客数は " + queue.size() + " : " + getAgent().getType());

        // 乗客を全部消去する
        while (queue.size() > 0) {

            // 今 行列にいる 一番 最初の乗客を取り
            Agent toDelete = queue.removeFirstPassenger();

            // ワールドから削除 （エージェントが保持している乗客の情報だけでなく ワールドに存在する乗客のエージェントそのものも削除することを意味する）
            getWorld().destroyAgent(toDelete);
            System.out.println("削除しました");
        }

        // 次の出発までの残り時間を設定
        timeLeft = 4;
        DebugPrinter.println("<OUT>-departAction : " + getAgent().getType());
    }

    protected void initialize() {
    }

    protected void terminate() {
    }
}
