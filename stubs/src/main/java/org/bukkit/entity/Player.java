// Stand-in for the Bukkit API: an online player of the stand-in server, who prints what reaches them.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final PrintStream out;
	private final Set<PotionEffectType> effects = new HashSet<>();

	public Player(String name, Set<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.contains(type);
	}

	/** The effect stays until it is removed: the stand-in does not tick. */
	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect.getType());
		out.println("[" + name + "] + " + effect.getType() + " " + effect.getDuration() + " ticks");
	}

	public void removePotionEffect(PotionEffectType type) {
		if (effects.remove(type)) {
			out.println("[" + name + "] - " + type);
		}
	}
}
