/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw;

import org.jalretra.besp.model.fmfw.behavior.AbstractBehavior;
import org.jalretra.besp.model.fmfw.behavior.Channel;
import org.jalretra.besp.model.fmfw.behavior.Event;

/** Information that came to a behaviour through a channel. */
public class ChannelEvent extends Event {

	private final Channel channel;
	private final AbstractBehavior receiver;
	private final Information information;

	public ChannelEvent(Channel channel, AbstractBehavior receiver, Information information) {
		this.channel = channel;
		this.receiver = receiver;
		this.information = information;
	}

	public Channel getChannel() {
		return channel;
	}

	public AbstractBehavior getReceiver() {
		return receiver;
	}

	public Information getInformation() {
		return information;
	}
}
