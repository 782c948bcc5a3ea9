// Stand-in for the Bukkit API: the static door to the running stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

	static Server server;

	private Bukkit() {
	}

	/** The online player of that name, ignoring case, or null. */
	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}
}
