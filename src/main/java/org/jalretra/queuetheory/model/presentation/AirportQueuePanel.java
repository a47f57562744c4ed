package org.jalretra.queuetheory.model.presentation;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

import org.jalretra.besp.model.fmfw.AgentType;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.queuetheory.model.QueueTheoryModel;

/**
 * 空港の待ち行列を描くパネルです。
 * サーバーの種類ごとにカードを左から右へ並べ、その間に移動中の乗客数を書きます。
 */
public class AirportQueuePanel extends JPanel {

	// 左から右へ並べるサーバーの種類と、その表示名
	private static final AgentType[] SERVER_TYPES = {
		QueueTheoryModel.AGENTTYPE_InformationDesk,
		QueueTheoryModel.AGENTTYPE_Counter_EconomyClass,
		QueueTheoryModel.AGENTTYPE_Counter_BussinessClass,
		QueueTheoryModel.AGENTTYPE_Counter_FirstClass,
		QueueTheoryModel.AGENTTYPE_Gate };
	private static final String[] SERVER_NAMES = {
		"InformationDesk", "Economy", "Business", "First", "Gate" };

	private World world = null;

	public AirportQueuePanel() {
		// ServerCard centres its text for a font of about 6 px a character.
		setFont(new Font("Dialog", Font.PLAIN, 10));
	}

	public void setWorld(World world) {
		this.world = world;
	}

	/**
	 * Cards step 135 px to the right and alternate between two rows, so that each "Move" label sits
	 * between two cards without covering either. With no world nothing is painted.
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (world == null) {
			return;
		}

		ServerCard[] cards = new ServerCard[SERVER_TYPES.length];
		for (int i = 0; i < SERVER_TYPES.length; i++) {
			cards[i] = new ServerCard(
				world.getAgents(SERVER_TYPES[i]).size(),
				SERVER_NAMES[i],
				AirportQueueDataGetter.getNumberOfQueuingPassengerToEachServer(world, SERVER_TYPES[i]),
				5 + i * 135, i % 2 == 0 ? 60 : 180);
		}

		// カードの間：次のサーバーへ移動中の乗客数
		for (int i = 0; i + 1 < cards.length; i++) {
			paintWay(g, cards[i], cards[i + 1].endX(), cards[i + 1].endY(),
				AirportQueueDataGetter.getNumberOfMovingPassengerToServer(SERVER_TYPES[i + 1], world));
		}
		// ゲートの後：Sinkへ移動中の乗客数
		ServerCard gate = cards[cards.length - 1];
		paintWay(g, gate, getWidth(), gate.endY(),
			AirportQueueDataGetter.getNumberOfMovingPassengerToSink(world));

		for (int i = 0; i < cards.length; i++) {
			cards[i].paintServerCards(this, g);
		}
	}

	private void paintWay(Graphics g, ServerCard from, int x, int y, int movingNumber) {
		g.setColor(Color.black);
		g.drawLine(from.beginX(), from.beginY(), x, y);
		from.paintMovingPassenger(g, movingNumber, x, y);
	}
}
