/*
 * Checks the NightVision plug-in's enable, reload, help and /nv behaviour by typing lines into a
 * Server built in a fresh temporary folder and reading back what it prints. type runs the lines
 * and returns only the output since its last call; assertPrinted checks each expected line. /nv
 * gives night vision only with a time in seconds. Without a time, it removes an existing effect or
 * asks for a time.
 */
package me.DalnoMex.NightVision;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs part 002 in the stand-in server from target/classes and checks what the server prints.
 */
class NightVisionTest {

	/**
	 * A new empty folder per test means config.yml is created by the enable in start.
	 */
	@TempDir
	File folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws IOException {
		// The constructor also makes this server the one Bukkit.getPlayer answers for.
		server = new Server(folder, out);
		server.load(new File("target/classes"));
	}

	/** Types the lines and returns what they printed, colours left out. */
	private String type(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
		// Dropping each § with the code after it keeps colour codes out of the checks.
		String printed = out.toString(StandardCharsets.UTF_8).replaceAll("§.", "");
		out.reset();
		return printed;
	}

	private static void assertPrinted(String printed, String... expected) {
		for (String line : expected) {
			// The expected text must end a printed line because of the appended newline.
			assertTrue(printed.contains(line + "\n"), () -> "missing <" + line + "> in:\n" + printed);
		}
	}

	@Test
	void enableWritesConfigAndStopDisables() {
		// Nothing was cleared since load, so this starts with the enable messages.
		String printed = type("stop");
		// startsWith fixes both the order of the three enable lines and the exact version.
		assertTrue(printed.startsWith("NightVision has been Enabled!\nNightVision is created by ExampleAuthor\n"
				+ "NightVision is currently running on 2.4\n"), printed);
		assertTrue(new File(folder, "plugins/NightVision/config.yml").isFile());
		assertPrinted(printed, "NightVision has been Disabled!");
	}

	@Test
	void reloadReadsEditedPrefix() throws IOException {
		Path config = folder.toPath().resolve("plugins/NightVision/config.yml");
		Files.writeString(config, Files.readString(config).replaceFirst("Prefix: .*", "Prefix: '&6[Edited]'"));
		type("join Alice nightvision.nv", "join Bob nightvision.nv");
		// The console has every permission, so the reload succeeds and replies with the edited
		// prefix.
		assertPrinted(type("nvreload"), "[Edited] Config successfully reloaded!");
		assertPrinted(type("Alice /nv 30"), "[Alice] [Edited] Night Vision enabled for Alice for 30 seconds!");
		assertPrinted(type("Bob /nvreload"), "[Bob] You do not have the permissions to execute this command!");
	}

	@Test
	void helpListsCommandsOnlyWithPermission() {
		type("join Alice nightvision.help", "join Bob");
		assertPrinted(type("Alice /nightvision help"), "[Alice] /nvreload Reloading the config file.");
		String denied = type("Bob /nightvision help");
		assertPrinted(denied, "[Bob] You do not have the permissions to execute this command!");
		assertFalse(denied.contains("Displaying"), denied);
		assertPrinted(type("Alice /nightvision"), "[Alice] Unknown command! /nightvision help to see all commands.");
		assertPrinted(type("nightvision"), "Unknown command! /nightvision help to see all commands.");
	}

	@Test
	void nvAsksForTimeOrRemovesOwnNightVision() {
		type("join Alice nightvision.nv");
		String asked = type("Alice /nv");
		assertPrinted(asked, "[Alice] You didn't specify a time!");
		// With no effect and no time the command only asks; no effect is added.
		assertFalse(asked.contains("NIGHT_VISION"), asked);
		// Gives the effect so that the next bare /nv removes it; its output is dropped.
		type("Alice /nv 30");
		assertPrinted(type("Alice /nv"), "[Alice] - NIGHT_VISION", "[Alice] [NightVision] Night Vision disabled for Alice!");
	}

	@Test
	void nvSecondsGivesTimedNightVisionThenRemovesIt() {
		type("join Alice nightvision.nv");
		// 30 seconds at 20 ticks per second gives 600 ticks.
		assertPrinted(type("Alice /nv 30"), "[Alice] + NIGHT_VISION 600 ticks", "[Alice] [NightVision] Night Vision enabled for Alice for 30 seconds!");
		assertPrinted(type("Alice /nv 30"), "[Alice] - NIGHT_VISION", "[Alice] [NightVision] Night Vision disabled for Alice!");
	}

	@Test
	void nvPlayerAsksForTimeOrRemovesAnotherPlayers() {
		type("join Alice nightvision.nv nightvision.nv.others", "join Bob", "join Carol nightvision.nv");
		// 'bob' resolves through the case-insensitive lookup, but without a time nothing is given.
		String asked = type("Alice /nv bob");
		assertPrinted(asked, "[Alice] You didn't specify a time!");
		assertFalse(asked.contains("NIGHT_VISION"), asked);
		// Effects persist between commands, so the following /nv Bob removes this one.
		type("Alice /nv Bob 10");
		assertPrinted(type("Alice /nv Bob"), "[Bob] - NIGHT_VISION",
				"[Alice] [NightVision] Night Vision disabled for Bob!", "[Bob] [NightVision] Night Vision disabled for Bob!");
		assertPrinted(type("Alice /nv Dave"), "[Alice] Specified player could not be found!");
		assertPrinted(type("Carol /nv Bob"), "[Carol] You need the permission nightvision.nv.others to execute this command!");
	}

	@Test
	void nvPlayerSecondsGivesAnotherPlayerTimedNightVision() {
		type("join Alice nightvision.nv nightvision.nv.others", "join Bob");
		assertPrinted(type("Alice /nv Bob abc"), "[Alice] You didn't specify a valid time!");
		// 10 seconds gives 10 × 20 = 200 ticks.
		assertPrinted(type("Alice /nv Bob 10"), "[Bob] + NIGHT_VISION 200 ticks",
				"[Alice] [NightVision] Night Vision enabled for Bob for 10 seconds!", "[Bob] [NightVision] Night Vision enabled for Bob for 10 seconds!");
	}

	@Test
	void nvRefusesConsoleAndPlayersWithoutPermission() {
		type("join Bob");
		// Typed without a player name, the line runs as the console, which the command refuses.
		assertPrinted(type("nv"), "You must be a Player to use this command!");
		String denied = type("Bob /nv 30");
		assertPrinted(denied, "[Bob] You do not have the permissions to execute this command!");
		assertFalse(denied.contains("NIGHT_VISION"), denied);
	}
}
