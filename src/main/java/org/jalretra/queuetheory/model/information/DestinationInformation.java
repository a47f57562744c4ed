/*
 * Holds a slant range fixed at construction and an ordered list of queue-manager agents appended
 * by addNextQueueManager. iterator() hands out the internal ArrayList's iterator, so remove() on
 * it removes from this object's list, and adding while iterating makes that iterator throw
 * ConcurrentModificationException on its next step.
 */
package org.jalretra.queuetheory.model.information;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.Information;

/**
 * 次に向かうQueueManagerの情報の入れ物を表すクラスです。
 *
 */

public class DestinationInformation implements Information {
	
	private List nextQueueManagers = new ArrayList();
	
	// 次にどのくらいの距離のQueueManagerへ移動するかの情報をもちます。
	private int slantRange = 0; 
	
	public DestinationInformation(int newSlantRange) {
		slantRange = newSlantRange;
	}
	

	public void addNextQueueManager(Agent queueManager) {
		nextQueueManagers.add(queueManager);
	}
	
	/**
	 * Iterates the internal list directly, in the order the queue managers were added.
	 */
	public Iterator iterator() {
		return nextQueueManagers.iterator();
	}
	
	public int getSlantRange() {
		return slantRange;
	}
}
