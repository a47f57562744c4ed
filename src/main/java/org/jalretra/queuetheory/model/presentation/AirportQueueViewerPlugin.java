/*
 * Registers a Show-menu entry labelled "Airport Queue Viewer" on the container's presentation
 * container; the action is handed the AirportQueueViewer class rather than an instance.
 */
package org.jalretra.queuetheory.model.presentation;

import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.container.BESPPlugin;
import org.jalretra.besp.presentation.guifw.CreateComponentAction;

public class AirportQueueViewerPlugin implements BESPPlugin {
	public static void initializePlugin( BESPContainer container ) {
		// PresentationContainerにメニューを追加します。
		container.getPresentationContainer().addMenuElementToShowMenu(
			new CreateComponentAction(
				"Airport Queue Viewer",
				AirportQueueViewer.class
			)
		);
	}
}
