// Stand-in for the Bukkit API: an effect of a type for a number of ticks.
package org.bukkit.potion;

public class PotionEffect {

	private final PotionEffectType type;
	private final int duration;

	/** The stand-in prints no level, so the amplifier is not kept. */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
	}

	public PotionEffectType getType() {
		return type;
	}

	public int getDuration() {
		return duration;
	}
}
