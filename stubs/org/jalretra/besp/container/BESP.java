/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.container;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import javax.swing.SwingUtilities;

import org.jalretra.besp.model.ModelException;
import org.jalretra.besp.model.fmfw.World;

/**
 * Starts a model: java ... BESP -model CLASSNAME. A world property (a getter and setter pair) is
 * set from the Java system property of the same name (-DNAME=value). With -Dbesp.steps=N it runs N
 * steps with no window; otherwise it opens the main window.
 */
public class BESP {

	public static void main(String[] args) {
		String model = null;
		for (int i = 0; i + 1 < args.length; i++) {
			if (args[i].equals("-model")) {
				model = args[i + 1];
			}
		}
		try {
			World world = (World) Class.forName(model).getDeclaredConstructor().newInstance();
			setProperties(world);
			BESPContainer container = new BESPContainer(world);
			container.openWorld();
			container.loadPlugins();
			String steps = System.getProperty("besp.steps");
			if (steps != null) {
				for (int i = Integer.parseInt(steps); i > 0; i--) {
					world.step();
				}
				container.closeWorld();
			} else {
				SwingUtilities.invokeLater(container.getPresentationContainer()::showWindow);
			}
		} catch (ReflectiveOperationException | IntrospectionException e) {
			throw new ModelException("Cannot start " + model + ": " + e);
		}
	}

	/** Sets the properties given as system properties, and prints each with its comment. */
	private static void setProperties(World world)
			throws ReflectiveOperationException, IntrospectionException {
		for (PropertyDescriptor property :
				Introspector.getBeanInfo(world.getClass(), World.class).getPropertyDescriptors()) {
			if (property.getWriteMethod() == null) {
				continue;
			}
			String name = property.getName();
			String value = System.getProperty(name);
			if (value != null) {
				Class type = property.getPropertyType();
				property.getWriteMethod().invoke(world, type == int.class ? Integer.valueOf(value)
						: type == double.class ? Double.valueOf(value) : (Object) value);
			}
			String comment = "";
			try {
				comment = " : " + world.getClass().getMethod("get" + name + "Comment").invoke(world);
			} catch (NoSuchMethodException e) {
				// a property with no comment
			}
			System.out.println(name + " = " + property.getReadMethod().invoke(world) + comment);
		}
	}
}
