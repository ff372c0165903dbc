/*
 * Integration tests that start a server process running the XSystem plug-in in a fresh folder,
 * type console lines into it and assert on the printed output. run writes every line and stop
 * before reading anything, then reads to end of stream, so each test sees the whole session at
 * once. dir keeps the folder of the latest run so a test can read the config written there.
 */
package de.quabedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

/** Each test types console lines into the stand-in server that runs XSystem.jar, in a folder of its own. */
class XSystemIT {

	/**
	 * The default prefix '&axSystem &8| ' from the config with & turned into §, the form in which
	 * prefixed messages print it.
	 */
	static final String PREFIX = "§axSystem §8| ";

	static Path dir;

	/**
	 * Starts the stand-in server with XSystem.jar in a new folder under target/, types the lines and
	 * stop, and gives back what the server printed.
	 */
	static String run(String... lines) throws Exception {
		Path plugin = Paths.get(System.getProperty("plugin"));
		// The folder sits beside the plug-in jar and starts empty, so the plug-in writes its
		// default config when it enables.
		dir = Files.createTempDirectory(plugin.getParent(), "run");
		// The server runs on the tests' own Java, in the run folder; stderr is merged into stdout
		// for a single reader.
		Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-jar",
				System.getProperty("server"), plugin.toString()).directory(dir.toFile()).redirectErrorStream(true).start();
		// No edit step comes between startup and input, so all lines go out at once; closing the
		// writer after stop ends the server's input.
		try (Writer in = new OutputStreamWriter(server.getOutputStream(), StandardCharsets.UTF_8)) {
			for (String line : lines) {
				in.write(line + "\n");
			}
			in.write("stop\n");
		}
		BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
		StringBuilder printed = new StringBuilder();
		// Reading until readLine returns null waits for the process to exit.
		for (String line = out.readLine(); line != null; line = out.readLine()) {
			printed.append(line).append('\n');
		}
		return printed.toString();
	}

	@Test
	void enableWritesTheDefaultsAndBindsTheExecutors() throws Exception {
		String out = run("join Alice", "Alice /ts");
		String config = new String(Files.readAllBytes(dir.resolve("plugins/XSystem/config.yml")), StandardCharsets.UTF_8);
		// The default config opens with comment lines before its keys, so the text is checked from
		// its first character.
		assertTrue(config.startsWith("# Dieses Plugin wurde von DevUser | Alex Programmiert!\n# Verwende & statt § und"));
		for (String key : new String[] { "prefix: '&axSystem &8| '", "Wartung: false", "UnknownCommand:", "Vote4:",
				"GlobalmuteDisable:", "Enderchestopen: '&eDu hast deine Enderchest", "Enderchestotheropen:",
				"IpShow: '&eDie IP von %player% ist: %ip%'" }) {
			assertTrue(config.contains(key), key);
		}
		// The plug-in's own enable message must precede the server's enable line and Done.
		assertTrue(out.startsWith("[console] §exSystem §8| §aEnabled\n[console] Enabled XSystem\n[console] Done"));
		// /ts answers with the configured Teamspeak text, so that executor was bound on enable.
		assertTrue(out.contains("[Alice] " + PREFIX + "§eUnser Teamspeak: ts.example"));
	}

	@Test
	void ccAndBrodcastReachEveryoneWithTheirPermissions() throws Exception {
		// Alice holds both nodes and Bob neither. Bob's broadcast is refused, so "§4x" never
		// appears, and a bare /brodcast gives usage.
		String out = run("perm Alice system.cc", "perm Alice system.br", "join Alice", "join Bob", "Bob /cc",
				"Bob /brodcast x", "Alice /brodcast", "Alice /brodcast Server startet  neu", "Alice /cc");
		assertTrue(out.contains("[Bob] " + PREFIX + "§cDafür hast du keine Rechte!"));
		assertFalse(out.contains("§4x"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§eBenutze: §7/brodcast <message>"));
		// The broadcast keeps the double space from the typed line.
		assertTrue(out.contains("[Bob] " + PREFIX + "§4Server startet  neu"));
		// The pattern has two spaces after [Bob]; 100 such lines must reach Bob. split without a
		// limit drops only trailing empty pieces, which doesn't matter here because stop output
		// follows.
		assertEquals(100, out.split("\\[Bob\\]  \n").length - 1);
		assertTrue(out.contains("[Bob] §cDer Chat wurde von Alice geleert"));
	}

	@Test
	void infoCommandsSendTheirTexts() throws Exception {
		// Each info command answers in order; /vote sends two link lines between two separator
		// lines and /entwickler a credits line.
		String out = run("join Bob", "Bob /ts", "Bob /forum", "Bob /shop", "Bob /bewerben", "Bob /vote", "Bob /entwickler");
		assertTrue(out.contains("[Bob] " + PREFIX + "§eUnser Teamspeak: ts.example\n[Bob] " + PREFIX
				+ "§eUnser Forum: §cDeine-Seite.de\n[Bob] " + PREFIX + "§eUnser Shop: http://shop.deine-seite.de\n[Bob] " + PREFIX
				+ "§aDu kannst dich hier bewerben: http://bewerben.deineseite.de\n[Bob] §e-----------------------\n"
				+ "[Bob] §eVotelink1: http://dein-votelink.de\n[Bob] §eVotelink2: http://dein-votelink.de\n"
				+ "[Bob] §e-----------------------\n[Bob] xSystem by DevUser | Alex\n"));
		assertTrue(out.contains("[Bob] sound BLAZE_BREATH"));
	}

	@Test
	void flyTellsWhatItDid() throws Exception {
		// Alice toggles her own flight, then Bob's twice; Zed is unknown and Bob lacks system.fly.
		String out = run("perm Alice system.fly", "join Alice", "join Bob", "Alice /fly", "show Alice", "Alice /fly",
				"Alice /fly Bob", "show Bob", "Alice /fly Bob", "Alice /fly Zed", "Bob /fly");
		assertTrue(out.contains("[Alice] " + PREFIX + "§eDu kannst nun fliegen\n[Alice] sound BLAZE_BREATH\n"
				+ "[console] Alice: online, health 20.0/20.0, food 20, game mode SURVIVAL, allow-flight true, flying true"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§cDu kannst nun nicht mehr fliegen"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§aDu hast den Fly-Modus von Bob §aaktivert\n[Bob] " + PREFIX
				+ "§eDu kannst nun fliegen\n[Bob] sound BLAZE_BREATH\n[console] Bob: online, health 20.0/20.0, food 20, "
				+ "game mode SURVIVAL, allow-flight true, flying true"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§cDu hast den Fly-Modus von Bob §cdeaktiviert\n[Bob] " + PREFIX
				+ "§cDu kannst nun nicht mehr fliegen"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§cDer Spieler existiert nicht!"));
		assertTrue(out.contains("[Bob] " + PREFIX + "§cDafür hast du keine Rechte!"));
	}

	@Test
	void gamemodeSetsTheModeOfTheSenderOrAPlayer() throws Exception {
		// /gm and /gamemode reach the same handler; mode 1 gives CREATIVE and 3 SPECTATOR, 7 is
		// unknown and no argument gives usage.
		String out = run("perm Alice system.gamemode", "join Alice", "join Bob", "Alice /gm 1", "Alice /gamemode 3 Bob",
				"Alice /gm 7", "Alice /gm", "show Alice", "show Bob");
		assertTrue(out.contains("[Alice] " + PREFIX + "§eDu bist nun im CREATIVE§eMODE"));
		assertTrue(out.contains("[Bob] " + PREFIX + "§eDu bist nun im SPECTATOR§eMODE\n[Alice] " + PREFIX
				+ "§eDu hast den Spieler Bob §ein den Gamemode 3 gesetzt!"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§4Der mode existiert nicht!"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§eBenutze: /gamemode <0,1,2,3> <Player>"));
		assertTrue(out.contains("game mode CREATIVE") && out.contains("game mode SPECTATOR"));
	}

	@Test
	void rlAnnouncesReloadsAndAnnouncesAgain() throws Exception {
		// /rl announces to the player and console, the plug-in enables again, and a success
		// message follows; /ts still answers afterwards.
		String out = run("perm Alice system.rl", "join Alice", "Alice /rl", "Alice /ts");
		// The expected "\\n" shows the configured backslash-n is sent as two literal characters,
		// not a line break.
		assertTrue(out.contains("[Alice] " + PREFIX + "§cDER SERVER RELOADED!!! \\nBITTTE BEWEGE DICH NICHT!!!\n"
				+ "[console] " + PREFIX + "§cDER SERVER RELOADED!!! \\nBITTTE BEWEGE DICH NICHT!!!\n"
				+ "[console] §exSystem §8| §aEnabled\n[console] Enabled XSystem\n[Alice] " + PREFIX
				+ "§aDer Reload wurde erfolgreich abgeschlossen!"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§eUnser Teamspeak"));
	}

	@Test
	void feedAndHealFillHungerAndHealth() throws Exception {
		// Zed is unknown, "a b" is too many arguments for /heal, and Bob lacks system.heal.
		String out = run("perm Alice system.feed", "perm Alice system.heal", "join Alice", "join Bob", "Alice /feed",
				"Alice /feed Bob", "Alice /heal", "Alice /heal Bob", "Alice /heal Zed", "Alice /heal a b", "Bob /heal");
		assertTrue(out.contains("[Alice] " + PREFIX + "§cDein Hunger wurde gestillt!"));
		assertTrue(out.contains("[Bob] " + PREFIX + "§cDein Hunger wurde gestillt!\n[Alice] " + PREFIX
				+ "§eDu hast den Hunger von Bob §egestillt!"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§cDu wurdest geheilt!"));
		assertTrue(out.contains("[Bob] " + PREFIX + "§cDu wurdest geheilt!\n[Alice] " + PREFIX + "§eDu hast Bob §egeheilt!"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§cDer Spieler existiert nicht!"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§eBenutze: §7/heal <player>"));
		assertTrue(out.contains("[Bob] " + PREFIX + "§cDafür hast du keine Rechte!"));
	}

	@Test
	void pingAndInvsee() throws Exception {
		// The number after the joined name sets Alice's ping, so /ping must report 42.
		String out = run("perm Alice system.invsee", "join Alice 42", "join Bob", "Alice /ping", "Alice /invsee Bob",
				"Bob /invsee Alice");
		assertTrue(out.contains("[Alice] " + PREFIX + "§eDein Ping: 42"));
		// The inventory opens before the confirmation message is sent.
		assertTrue(out.contains("[Alice] opens Bob's inventory\n[Alice] " + PREFIX + "§eDu hast das Inventar von Bob geöffnet!"));
		assertTrue(out.contains("[Bob] " + PREFIX + "§cDafür hast du keine Rechte!"));
	}

	@Test
	void setrangSetsTheGroupThroughPex() throws Exception {
		// The rank is set as a group, which show Bob reports.
		String out = run("perm Alice system.setrang", "join Alice", "join Bob", "Alice /setrang Bob vip", "show Bob");
		assertTrue(out.contains("[Alice] " + PREFIX + "§aDu hast dem Spieler Bob den Rang vip gesetzt!"));
		assertTrue(out.contains("group vip"));
	}

	@Test
	void wartungKicksAndKeepsOutPlayersWithoutBypass() throws Exception {
		// The first /wartung kicks Bob but not Alice, who has the bypass; Bob's second join is
		// refused, and after the second /wartung his third join succeeds.
		String out = run("perm Alice system.wartung", "perm Alice system.wartung.bypass", "join Alice", "join Bob",
				"Alice /wartung", "join Bob", "Alice /wartung", "join Bob", "show Bob");
		assertTrue(out.contains("[Bob] kicked: §eDer Server ist nun in Wartung deshalb wurdest du gekickt"));
		assertFalse(out.contains("[Alice] kicked"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§cDu hast den Wartungsmodus aktiviert\n[Bob] login refused: "
				+ "§eDer Server ist derzeit in Wartung \\n§cUnser Teamspeak: ts.example\n[Alice] " + PREFIX
				+ "§cDu hast den Wartungsmodus deaktivert\n"));
		assertTrue(out.contains("Bob: online"));
	}

	@Test
	void globalmuteSilencesPlayersWithoutBypass() throws Exception {
		// The bare "/globalmute" comes from the console and must not fail. Bob's chat is cancelled
		// while Carl's passes through his bypass, and Bob's "drei" reaches Alice once the mute is
		// lifted.
		String out = run("perm Alice system.globalmute", "perm Carl system.globalmute.bypass", "join Alice", "join Bob",
				"join Carl", "/globalmute", "Alice /globalmute", "Bob say eins", "Carl say zwei", "Alice /globalmute", "Bob say drei");
		assertTrue(out.contains("[Bob] " + PREFIX + "§eDer Globalmute wurde von Alice aktiviert!"));
		assertTrue(out.contains("[Bob] " + PREFIX + "§eDer Chat ist momentan deaktiviert!\n[Bob] chat cancelled"));
		assertFalse(out.contains("<Bob> eins"));
		assertTrue(out.contains("[Bob] <Carl> zwei"));
		assertTrue(out.contains("[Bob] " + PREFIX + "§cDer Globalmute wurde von Alice deaktiviert!"));
		assertTrue(out.contains("[Alice] <Bob> drei"));
		assertFalse(out.contains("internal error"));
	}

	@Test
	void kickRemovesThePlayerWithTheReason() throws Exception {
		// Zed isn't online; for Bob the remaining words "bis bald" become the kick reason, and the
		// leave message follows the kick.
		String out = run("perm Alice system.kick", "join Alice", "join Bob", "Alice /kick Zed", "Alice /kick Bob bis bald",
				"show Bob");
		assertTrue(out.contains("[Alice] " + PREFIX + "§4Der Spieler ist nicht online!"));
		assertTrue(out.contains("[Bob] kicked: bis bald\n[Alice] " + PREFIX + "Bob hat das Spiel verlassen\n"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§3Der Spieler Bob wurde gekickt!"));
		assertTrue(out.contains("Bob: offline"));
	}

	@Test
	void vanishHidesFromOnlinePlayers() throws Exception {
		// Carl joins and quits before /vanish, so only Alice and Bob, the online players, end up
		// in the unseen list.
		String out = run("perm Alice system.vanish", "join Alice", "join Bob", "join Carl", "quit Carl", "Alice /vanish",
				"show Alice", "Alice /vanish Bob", "show Bob", "Alice /vanish", "show Alice");
		assertTrue(out.contains("[Alice] " + PREFIX + "§aDu bist nun im Vanish\n[console] Alice: online, health 20.0/20.0, "
				+ "food 20, game mode SURVIVAL, allow-flight false, flying false, at 0.0,64.0,0.0, unseen by [Alice, Bob]"));
		assertTrue(out.contains("[Alice] " + PREFIX + "Bob §aist nun im Vanish"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§aDu bist nun nicht mehr im Vanish\n[console] Alice: online, health "
				+ "20.0/20.0, food 20, game mode SURVIVAL, allow-flight false, flying false, at 0.0,64.0,0.0, unseen by []"));
	}

	@Test
	void freezeStopsThePlayerFromMoving() throws Exception {
		// The console line and a bare /freeze come first; once Bob is frozen his move is cancelled
		// and he stays at x 0.0, and after unfreezing his move takes him to x 1.0.
		String out = run("perm Alice system.freeze", "join Alice", "join Bob", "/freeze Bob", "Alice /freeze",
				"Alice /freeze Bob", "Bob move", "show Bob", "Alice /freeze Bob", "Bob move", "show Bob", "Alice /freeze Alice");
		assertTrue(out.contains("[Alice] " + PREFIX + "§eBenutze:  §7/freeze <player>"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§aDu hast den Freeze-Modus von Bob §aaktivert"));
		assertTrue(out.contains("[Bob] move cancelled\n[console] Bob: online, health 20.0/20.0, food 20, game mode SURVIVAL, "
				+ "allow-flight false, flying false, at 0.0,64.0,0.0"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§cDu hast den Freeze-Modus von Bob §cdeaktiviert"));
		assertTrue(out.contains("flying false, at 1.0,64.0,0.0"));
		// The plug-in schedules a repeating task with a period of 0 ticks.
		assertTrue(out.contains("[console] XSystem schedules a task every 0 ticks"));
		assertFalse(out.contains("internal error"));
	}

	@Test
	void ecOpensOwnOrOtherEnderChest() throws Exception {
		// Bob has system.ec but not system.ec.other, so opening Alice's chest is refused.
		String out = run("perm Alice system.ec", "perm Alice system.ec.other", "perm Bob system.ec", "join Alice",
				"join Bob", "Alice /ec", "Alice /ec Bob", "Alice /ec Zed", "Bob /ec Alice");
		assertTrue(out.contains("[Alice] " + PREFIX + "§eDu hast deine Enderchest geöffnet!\n[Alice] opens Alice's ender chest"));
		assertTrue(out.contains("[Alice] opens Bob's ender chest\n[Alice] " + PREFIX + "§eDu hast die Enderchest von Bob geöffnet!"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§4Der Spieler ist nicht online!"));
		assertTrue(out.contains("[Bob] " + PREFIX + "§cDafür hast du keine Rechte!"));
	}

	@Test
	void ipShowsTheAddress() throws Exception {
		// A bare /ip gives usage; with a name, %player% and %ip% in the IpShow text are filled
		// with the name and the host, address and port.
		String out = run("perm Alice system.ipshow", "join Alice", "join Bob", "Alice /ip", "Alice /ip Bob");
		assertTrue(out.contains("[Alice] " + PREFIX + "§eBenutze: §7/ip <player>"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§eDie IP von Bob ist: localhost/127.0.0.1:25565"));
	}

	@Test
	void joinQuitAndUnknownCommands() throws Exception {
		// The unknown command gets the config text, the cancel is logged, and the server's
		// "Unknown command" reply never appears, while /ts still goes through.
		String out = run("join Alice", "join Bob", "Bob /gibtsnicht 1", "Bob /ts", "quit Bob");
		assertTrue(out.contains("[Alice] " + PREFIX + "Bob hat das Spiel betreten"));
		assertTrue(out.contains("[Bob] " + PREFIX + "§eDer Command ist existiert nicht\n[Bob] command /gibtsnicht 1 cancelled\n"));
		assertFalse(out.contains("Unknown command"));
		assertTrue(out.contains("[Bob] " + PREFIX + "§eUnser Teamspeak"));
		assertTrue(out.contains("[Alice] " + PREFIX + "Bob hat das Spiel verlassen"));
	}
}
