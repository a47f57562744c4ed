/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jalretra.besp.model.ModelException;
import org.jalretra.besp.model.fmfw.behavior.AbstractBehavior;

public class Agent {

	private final World world;
	private final AgentType type;
	final List<AbstractBehavior> behaviors = new ArrayList<>();
	private final Map<Class, Information> information = new LinkedHashMap<>();
	private final List<Relation> relations = new ArrayList<>();
	private final List<Goods> goods = new ArrayList<>();

	Agent(World world, AgentType type) {
		this.world = world;
		this.type = type;
	}

	public AgentType getType() {
		return type;
	}

	public World getWorld() {
		return world;
	}

	/** Creates a behaviour of that class, builds its state machine and starts it. */
	public void addBehavior(Class behaviorType) {
		AbstractBehavior behavior;
		try {
			behavior = (AbstractBehavior) behaviorType.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new ModelException("Cannot create " + behaviorType.getName() + ": " + e);
		}
		behaviors.add(behavior);
		behavior.start(this);
	}

	/** This agent's behaviour of that class, or null. */
	public AbstractBehavior getBehavior(Class behaviorType) {
		for (AbstractBehavior behavior : behaviors) {
			if (behaviorType.isInstance(behavior)) {
				return behavior;
			}
		}
		return null;
	}

	/** Keeps one information of each class; a later one replaces the earlier. */
	public void putInformation(Information info) {
		information.put(info.getClass(), info);
	}

	public Information getInformation(Class informationType) {
		return information.get(informationType);
	}

	public void addRelation(String relationType, Agent target) {
		relations.add(new Relation(relationType, target));
	}

	/** The first relation of that type, or null. */
	public Relation getRelation(String relationType) {
		List<Relation> found = getRelations(relationType);
		return found.isEmpty() ? null : found.get(0);
	}

	public List<Relation> getRelations(String relationType) {
		List<Relation> found = new ArrayList<>();
		for (Relation relation : relations) {
			if (relation.type.equals(relationType)) {
				found.add(relation);
			}
		}
		return found;
	}

	/** The types that still have a relation. */
	public Set<String> getRelationTypes() {
		Set<String> types = new LinkedHashSet<>();
		for (Relation relation : relations) {
			types.add(relation.type);
		}
		return types;
	}

	public void removeRelation(Relation relation) {
		relations.remove(relation);
	}

	public void removeRelations(String relationType) {
		relations.removeAll(getRelations(relationType));
	}

	public void addGoods(Goods newGoods) {
		goods.add(newGoods);
	}

	/** The amount of that type of goods, 0 where there is none. */
	public Quantity getQuantity(String goodsType) {
		double amount = 0;
		for (Goods each : goods) {
			if (each.type.equals(goodsType)) {
				amount += each.amount;
			}
		}
		return new Quantity(amount);
	}
}
