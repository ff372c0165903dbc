/*
 * Integration tests that start a server process running the System24 plug-in, type console lines
 * into it and assert on the text it prints. run launches the process, waits for startup to finish,
 * applies an Edit to the plug-in's config file, writes the lines followed by stop, and collects
 * all output. replace builds Edits that swap text in that file. The static config field is reset
 * by each run, so a test reads the file of its own latest run.
 */
package de.quabedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

/** Each test types console lines into the stand-in server that runs System24.jar. */
class System24IT {

	/**
	 * A change to the config file, made after the plug-in has enabled and before any line is
	 * typed.
	 */
	interface Edit {
		void in(Path config) throws IOException;
	}

	/**
	 * Set by run to the config path of the latest run; enableInSetupModeWritesEveryKey reads the
	 * file after run returns.
	 */
	static Path config;

	/**
	 * Runs with an Edit that leaves the file as the plug-in wrote it.
	 */
	static String run(String... lines) throws Exception {
		return run(file -> { }, lines);
	}

	/**
	 * Starts the stand-in server with System24.jar in a new folder under target/, lets edit change
	 * plugins/System24/config.yml once the plug-in is enabled, types the lines and stop, and gives
	 * back what the server printed.
	 */
	static String run(Edit edit, String... lines) throws Exception {
		Path plugin = Paths.get(System.getProperty("plugin"));
		// The run folder is created beside the plug-in jar and starts empty, so the plug-in writes
		// its default config fresh on each run.
		Path dir = Files.createTempDirectory(plugin.getParent(), "run");
		config = dir.resolve("plugins/System24/config.yml");
		// The server runs on the same Java as the tests, in the run folder so that plugins/
		// resolves there; stderr is merged into stdout so one reader sees everything.
		Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-jar",
				System.getProperty("server"), plugin.toString()).directory(dir.toFile()).redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
		StringBuilder printed = new StringBuilder();
		// Reading stops at the line starting with "[console] Done", so config.yml exists before
		// edit changes it; the lines read so far are kept in printed.
		for (String line = out.readLine(); !line.startsWith("[console] Done"); line = out.readLine()) {
			printed.append(line).append('\n');
		}
		edit.in(config);
		// Closing the writer after stop ends the server's input; try-with-resources closes it even
		// if a write throws.
		try (Writer in = new OutputStreamWriter(server.getOutputStream(), StandardCharsets.UTF_8)) {
			for (String line : lines) {
				in.write(line + "\n");
			}
			in.write("stop\n");
		}
		// Reading until readLine returns null waits for the server to exit after stop.
		for (String line = out.readLine(); line != null; line = out.readLine()) {
			printed.append(line).append('\n');
		}
		return printed.toString();
	}

	/** Replaces text in the config file, pair by pair; "/system24 reloadconfig" then rereads it. */
	static Edit replace(String... fromTo) {
		// Pairs are applied in order to the whole text, and String.replace changes every
		// occurrence, e.g. "Ping: 'true'" to "Ping: 'false'". fromTo must hold an even number of
		// strings.
		return file -> {
			String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
			for (int i = 0; i < fromTo.length; i += 2) {
				text = text.replace(fromTo[i], fromTo[i + 1]);
			}
			// Files.write replaces the file's contents with the edited text.
			Files.write(file, text.getBytes(StandardCharsets.UTF_8));
		};
	}

	@Test
	void enableInSetupModeWritesEveryKey() throws Exception {
		assertTrue(run().contains("[console] Enabled System24"));
		String written = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		// Besides SetupMode 'true', the default file must hold the three permission keys for
		// invsee, skin and clearchat.
		for (String key : new String[] { "SetupMode: 'true'", "Prefix: '&8[&6System24&8] '", "WelcomeTitle: '&eWelcome'",
				"NoFound: '&cPlayer not found!'", "DropItems: 'false'", "Ping: 'true'", "Permission: invsee.use",
				"Permission: changeskin.use", "Permission: clearchat.use" }) {
			assertTrue(written.contains(key), key);
		}
	}

	@Test
	void flyTogglesFlightOnlyWithThePermission() throws Exception {
		// Only Alice holds fly.use: her first /fly turns flight on, her second turns it off; Bob
		// is refused, and the bare "/fly" is typed as the console.
		String out = run("perm Alice fly.use", "join Alice", "join Bob", "Alice /fly", "show Alice", "Alice /fly",
				"show Alice", "Bob /fly", "show Bob", "/fly");
		assertTrue(out.contains("[Alice] §8[§6System24§8]  §aYou activated flies!\n[Alice] sound LEVEL_UP\n"));
		assertTrue(out.contains("allow-flight true, flying true"));
		assertTrue(out.contains("[Alice] §8[§6System24§8]  §cYou have disabled flies!\n[Alice] sound LEVEL_UP\n"));
		// After the second toggle both allow-flight and flying are false again.
		assertTrue(out.contains("Alice: online, health 20.0/20.0, food 20, game mode SURVIVAL, allow-flight false, flying false"));
		assertTrue(out.contains("[Bob] §cNo Permissions!"));
		assertTrue(out.contains("Bob: online, health 20.0/20.0, food 20, game mode SURVIVAL, allow-flight false"));
		assertFalse(out.contains("internal error"));
	}

	@Test
	void system24ListsReloadsAndSetsSetupMode() throws Exception {
		// The no-permission text is edited before any reload, so Bob's first refusal shows the
		// default text and his refusal after reloadconfig shows &cNope.
		String out = run(replace("&cNo Permissions!", "&cNope"), "perm Alice system.maincommand", "join Alice",
				"join Bob", "Bob /system24", "Alice /system24", "Bob /fly", "Alice /system24 reloadconfig", "Bob /fly",
				"Alice /system24 setup-off", "Alice /system24 setup-on");
		assertTrue(out.contains("[Alice] §6/system24 reloadconfig\n[Alice] §6/system24 setup-off\n[Alice] §6/system24 setup-on\n"));
		assertFalse(out.contains("[Bob] §6/system24"));
		assertTrue(out.contains("[Alice] §6System24 : §eFinisched!"));
		// indexOf compares positions: the default refusal must come before the edited one.
		assertTrue(out.indexOf("[Bob] §cNo Permissions!") < out.indexOf("[Bob] §cNope"));
		assertTrue(out.contains("[Alice] §6System24 : §eThe SetupMode is now false"));
		assertTrue(out.contains("[Alice] §6System24 : §eThe SetupMode is now true"));
	}

	@Test
	void clearChatSendsEveryPlayerBlankLinesAndTheMessage() throws Exception {
		String out = run("perm Alice clearchat.use", "join Alice", "join Bob", "Bob /clearchat", "Alice /clearchat", "/clearchat");
		// The text is cut at the console's join line for Bob, so only what follows his join
		// counts.
		String after = out.substring(out.indexOf("[console] §7[+] §eBob"));
		// split with limit -1 keeps trailing empty pieces, so pieces minus one equals the number
		// of blank lines; two blanks give three pieces and a count of 2.
		assertEquals(160, after.split("\\[Bob\\] \n", -1).length - 1);
		assertTrue(after.contains("[Bob] §cThe chat was deleted by Alice\n"));
		assertTrue(after.contains("[Bob] sound LEVEL_UP"));
		// Bob's own /clearchat must not clear the chat, and the console's must not fail.
		assertFalse(after.contains("deleted by Bob") || after.contains("internal error"));
	}

	@Test
	void healHealsTheSenderOrAnOnlinePlayer() throws Exception {
		String out = run("perm Alice heal.use", "join Alice", "join Bob", "Alice /heal", "Alice /heal Bob",
				"Alice /heal Zed", "Bob /heal Alice", "/heal Bob");
		assertTrue(out.contains("[Alice] §aYou were healed!"));
		assertTrue(out.contains("[Alice] §aYou have cured Bob"));
		assertTrue(out.contains("[Alice] §cPlayer not found!\n[Alice] sound CHEST_OPEN"));
		assertTrue(out.contains("[Bob] §cNo Permissions!"));
		assertFalse(out.contains("internal error"));
	}

	@Test
	void skullPutsTheHeadIntoTheInventory() throws Exception {
		// Bob never joins, yet the head is named after him, as show Alice lists it.
		String out = run("perm Alice skull.use", "join Alice", "Alice /skull", "Alice /skull Bob", "show Alice");
		assertTrue(out.contains("[Alice] §cPlease use /skull <Player>"));
		assertTrue(out.contains("[Alice] §eYou now have the head of Bob"));
		assertTrue(out.contains("inventory [1 SKULL_ITEM:3 owner=Bob name=§bHead of Bob]"));
	}

	@Test
	void skinTakesTheTexturesOfAnotherPlayer() throws Exception {
		String out = run("perm Alice changeskin.use", "join Alice", "join Bob", "Alice /skin", "Alice /skin Zed",
				"Bob /skin Alice", "Alice /skin bo", "show Alice", "show Bob");
		assertTrue(out.contains("[Alice] §cPlease use /skin <Player>"));
		assertTrue(out.contains("[Alice] §cPlayer not found!"));
		assertTrue(out.contains("[Bob] §cNo Permissions!"));
		assertTrue(out.contains("[Alice] §aYou now have the skin of Bob"));
		assertTrue(out.contains("unseen by [], open inventory none, inventory [], skin [skin of Bob], group default\n[console] Bob"));
		assertTrue(out.contains("Bob: online"));
		// Bob is refused, so Alice's skin is never copied onto him.
		assertFalse(out.contains("skin [skin of Alice]"));
	}

	@Test
	void vanishHidesAndShowsTheSender() throws Exception {
		String out = run("perm Alice vanish.use", "join Alice", "join Bob", "Alice /vanish", "Alice /vanish on",
				"show Alice", "Alice /vanish off", "show Alice");
		assertTrue(out.contains("[Alice] §8[§6System24§8] §cUsage : on/off"));
		assertTrue(out.contains("[Alice] §8[§6System24§8] §aYou are invisible now"));
		assertTrue(out.contains("unseen by [Alice, Bob]"));
		assertTrue(out.contains("[Alice] §8[§6System24§8] §cYou are not invisible anymore"));
		// The empty list must appear after the full one, i.e. after /vanish off.
		assertTrue(out.indexOf("unseen by []") > out.indexOf("unseen by [Alice, Bob]"));
	}

	@Test
	void pingTellsThePingWhileTheFlagIsOn() throws Exception {
		// The file says false, but the plug-in keeps its loaded copy until reloadconfig, so the
		// first /ping answers with the 42 given on join and the second sends nothing.
		String out = run(replace("Ping: 'true'", "Ping: 'false'"), "join Alice 42", "Alice /ping",
				"/system24 reloadconfig", "Alice /ping");
		assertTrue(out.contains("[Alice] §8[§6System24§8] §eYour ping: §642ms"));
		// split drops trailing empties, but "Your ping" is never the last text, so pieces minus
		// one counts its occurrences: exactly 1.
		assertEquals(1, out.split("Your ping").length - 1);
	}

	@Test
	void invseeOpensTheInventoryOfAnOnlinePlayer() throws Exception {
		String out = run("perm Alice invsee.use", "join Alice", "join Bob", "Alice /invsee", "Alice /invsee Zed",
				"Bob /invsee Alice", "Alice /invsee Bob", "show Alice");
		assertTrue(out.contains("[Alice] §cPlease use /invsee <Player>"));
		assertTrue(out.contains("[Alice] §cPlayer not found!"));
		assertTrue(out.contains("[Bob] §cNo Permissions!"));
		assertTrue(out.contains("[Alice] opens Bob's inventory"));
		assertTrue(out.contains("open inventory Bob's inventory"));
	}

	@Test
	void moneyShowsBalancesFromTheConfig() throws Exception {
		// The edit appends a money section, and reloadconfig is typed first so the balances are
		// read before anyone joins.
		String out = run(file -> Files.write(file, "money:\n  Alice: 50\n  Carl: 7\n".getBytes(StandardCharsets.UTF_8),
				java.nio.file.StandardOpenOption.APPEND), "/system24 reloadconfig", "perm Bob money.other", "join Alice",
				"join Bob", "Alice /money", "Bob /money", "Alice /money Carl", "Bob /money Carl");
		assertTrue(out.contains("[Alice] §6Account §8» §eAlice\n[Alice] §6Bank balance §8» §e50"));
		// Bob has no entry and is shown 0.
		assertTrue(out.contains("[Bob] §6Account §8» §eBob\n[Bob] §6Bank balance §8» §e0"));
		assertTrue(out.contains("[Bob] §6Name §8» §eCarl\n[Bob] §6Bank balance §8» §e7"));
		// Alice lacks money.other, so she can't see Carl's balance.
		assertFalse(out.contains("[Alice] §6Name"));
	}

	@Test
	void joinDoesWhatItsFlagsSayThenWelcomes() throws Exception {
		// Including "\n  Heal" pins the edit to the Sound key directly above Heal. Alice joins
		// before the reload, so she still gets the sound and effects; Bob joins after it and gets
		// neither.
		String out = run(replace("Sound: 'true'\n  Heal", "Sound: 'false'\n  Heal", "Particle: 'true'",
				"Particle: 'false'"), "join Alice", "/system24 reloadconfig",
				"join Bob");
		String bob = out.substring(out.indexOf("[console] §7[+] §eAlice"));
		assertTrue(out.contains("[Alice] sound LEVEL_UP\n[Alice] \n"));
		assertTrue(out.contains("[Alice] \n[Alice] effect FIREWORKS_SPARK\n[Alice] effect CLOUD\n[Alice] effect LAVA_POP\n"
				+ "[Alice] §aWelcome Alice\n[Alice] title §eWelcome | §7Alice\n[Alice] §7[+] §eAlice"));
		// 160 blank lines reach Alice over the whole run, counted as in the clear-chat test.
		assertEquals(160, out.split("\\[Alice\\] \n", -1).length - 1);
		assertTrue(bob.contains("[Bob] \n[Bob] §aWelcome Bob\n[Bob] title §eWelcome | §7Bob\n[Alice] §7[+] §eBob\n[Bob] §7[+] §eBob"));
		assertFalse(bob.contains("[Bob] sound") || bob.contains("[Bob] effect"));
	}

	@Test
	void leaveSendsTheQuitMessage() throws Exception {
		assertTrue(run("join Alice", "join Bob", "quit Bob").contains("[Alice] §7[-] §eBob\n[console] §7[-] §eBob"));
	}

	@Test
	void buildFlagsCancelPlacingBreakingAndDroppingOnlyWhenFalse() throws Exception {
		// "False" and "yes" are not the exact 'false', so after the reload placing and breaking
		// are allowed while Drop, still 'false', keeps cancelling.
		String out = run(replace("Place: 'false'", "Place: 'False'", "Break: 'false'", "Break: yes"), "join Alice",
				"Alice place", "Alice break", "Alice drop", "/system24 reloadconfig", "Alice place", "Alice break", "Alice drop");
		// "Finisched!" is the reload confirmation, so it splits the output into before and after
		// the reload.
		String before = out.substring(0, out.indexOf("Finisched!"));
		String after = out.substring(out.indexOf("Finisched!"));
		assertTrue(before.contains("[Alice] place cancelled\n[Alice] break cancelled\n[Alice] drop cancelled\n"));
		assertTrue(after.contains("[Alice] drop cancelled"));
		assertFalse(after.contains("place cancelled") || after.contains("break cancelled"));
	}
}
