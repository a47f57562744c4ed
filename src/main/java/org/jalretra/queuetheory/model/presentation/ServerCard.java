/*
 * Draws one server's stack of cards, its name, a waiting count with a row of passenger icons, and
 * a Move label. All positions are offsets from the corner given at construction; beginX/beginY and
 * endX/endY give the midpoints of the front card's right and left edges.
 */
package org.jalretra.queuetheory.model.presentation;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class ServerCard {

	private int serverNumber;               //画面出力する情報

	private String serverName;              //画面出力する情報

	private int queueNumber;                //画面出力する情報、server cardに影響する

	private int xCoordinate, yCoordinate;   //画面出力しない

	private ImageIcon queueMember;


	public ServerCard(int serverNumber, String serverName, int queueNumber,
					  int xCoodinate, int yCoodinate) {

		this.serverNumber = serverNumber;
		this.serverName = serverName;
		this.queueNumber = queueNumber;
		this.xCoordinate = xCoodinate;
		this.yCoordinate = yCoodinate;

		Image image =
			ImageProvider.getInstance().getImage(
				 "org/jalretra/queuetheory/model/presentation/passenger.gif" );

		queueMember = new ImageIcon(image);

	}


	// server cardを表示するメソッド
	public void paintServerCards(JPanel jPanel, Graphics g) {

		// Cards are drawn back to front: for serverNumber 3, i runs 2, 1, 0, placing 120 by 20
		// black rectangles at (x+10, y-10), (x+5, y-5) and (x, y), each with a white 118 by 18
		// inset that leaves a one-pixel border.
		for (int i=serverNumber-1; i>=0; i--) {       // (i) 重なったRectangleから構成される
			g.setColor(Color.black);                  //     card型のオブジェクトを描く
			g.fillRect(xCoordinate + i*5, yCoordinate - i*5, 120, 20);
			g.setColor(Color.white);
			g.fillRect(xCoordinate + i*5 +1, yCoordinate - i*5 +1, 118, 18);
		}

		g.setColor(Color.black);                  // (ii) server nameが書かれる
		// Roughly centres the name by assuming 6 pixels per character: a 10-character name starts
		// at x+37.
		g.drawString(serverName, xCoordinate + 60-(serverName.length())*3+7,
											 yCoordinate + 14);

		g.setColor(Color.lightGray);                  // (iii) 待ち人数
		g.fillRect(xCoordinate+65+2, yCoordinate+20+2, 51, 16);
		g.setColor(Color.black);
		g.drawString("Wait : "+queueNumber, xCoordinate+120-47, yCoordinate+40-6);

		// Icons step 5 pixels left per waiting passenger and are drawn farthest first; with 2
		// waiting and a 10-pixel icon, they land at x+49, then x+54.
		for (int i=queueNumber; i>0; i--) {	  // (iv) 待ち人数分のIcon
			queueMember.paintIcon(jPanel, g,
				xCoordinate+120-54-queueMember.getIconWidth()-i*5+3, yCoordinate+20+6);
		}


	}


	// 移動中の客の移動先の情報を表示するメソッド
	public void paintMovingPassenger(Graphics g, int movingNumber, int x, int y) {

		int width = 50, height = 16;									// rectangle size + 文字列の位置の調整
		// Integer midpoint between the card's right edge and (x, y), shifted back by half the box
		// size; with xCoordinate 0 and x 200, the box starts at 135.
		int movingX = ((beginX()+x)/2) - (width/2);			// Center of the two points
		int movingY = ((beginY()+y)/2) - (height/2);	// (begin項目次第で座標が変わる)

		g.setColor(Color.lightGray);
		g.fillRect(movingX, movingY, width, height);
		g.setColor(Color.black);
		g.drawString("Move : "+movingNumber, movingX+3, movingY+height/2+4);

	}


	public int beginX() {         // (画面出力しない)

		return xCoordinate+120;

	}

	public int beginY() {         // (画面出力しない)

		return yCoordinate+10;

	}

	public int endX() {           // (画面出力しない)

		return xCoordinate;

	}

	public int endY() {           // (画面出力しない)

		return yCoordinate+10;

	}

}
