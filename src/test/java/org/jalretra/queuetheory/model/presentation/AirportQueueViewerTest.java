/*
 * Opens the viewer through the plugin's Show menu, steps the world, and paints the panel off
 * screen to check where the cards are drawn.
 */
package org.jalretra.queuetheory.model.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.queuetheory.model.AirportWorld;
import org.junit.Test;

public class AirportQueueViewerTest {

	@Test
	public void viewerFromTheShowMenuPaintsTheCardsOfTheSteppedWorld() {
		BESPContainer container = new BESPContainer(new AirportWorld());
		container.openWorld();
		World world = container.getWorld();
		AirportQueueViewerPlugin.initializePlugin(container);

		// The plugin's entry is expected as the first item of the Show menu, and clicking it
		// should open the viewer as the desktop's first internal frame.
		JMenuItem item = container.getPresentationContainer().getShowMenu().getItem(0);
		assertEquals("Airport Queue Viewer", item.getText());
		item.doClick();
		AirportQueueViewer viewer =
			(AirportQueueViewer) container.getPresentationContainer().getDesktop().getAllFrames()[0];
		assertSame(world, viewer.getWorld());
		for (int step = 0; step < 60; step++) {
			world.step();
		}

		JComponent panel = (JComponent) viewer.getContentPane().getComponent(0);
		// The panel is never shown on screen, so it is given a size before painting. A width of
		// 740 fits the last card, which starts at x = 5 + 4 × 135 = 545.
		panel.setSize(740, 300);
		BufferedImage image = new BufferedImage(740, 300, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		panel.paint(g);
		g.dispose();
		// the top left corner of each card: InformationDesk, Economy, Business, First, Gate
		for (int i = 0; i < 5; i++) {
			// The cards step 135 px to the right and alternate between y 60 and 180. For example,
			// card 3 (First) starts at (410, 180), and that pixel must be black.
			assertEquals("card " + i, Color.black.getRGB(), image.getRGB(5 + i * 135, i % 2 == 0 ? 60 : 180));
		}
	}
}
