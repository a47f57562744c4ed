/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.presentation.guifw;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** A menu action that opens a new component of the given class. */
public class CreateComponentAction extends AbstractAction {

	private final Class componentClass;
	PresentationContainer presentationContainer;

	public CreateComponentAction(String title, Class componentClass) {
		super(title);
		this.componentClass = componentClass;
	}

	public void actionPerformed(ActionEvent e) {
		presentationContainer.openComponent(componentClass);
	}
}
