/*
 * Tests the plugin end to end: a test may first write its own config.yml under a temporary plugins
 * folder, then start() loads and enables the plugin through StandInServer's load, which reads
 * plugin.yml from the test class loader. Commands then go through run, where lines starting with
 * @NAME act as that player and the rest as the console. Each assertion checks the returned NAME:
 * message lines. Whether a test writes its config before start() decides whether the default
 * config is copied.
 */
package me.ralvetro.socialutilities;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plugin from its plugin.yml through the stand-in server, as the start does, and checks
 * what each sender receives.
 */
class MainTest {

	/**
	 * Capitalised as the config's top-level keys; the tests lower-case them to get the command
	 * labels.
	 */
	static final String[] LINKS = { "Discord", "Forums", "Website", "Twitter", "Store" };
	static final String TAG = "§8[§6§lSocial Utilities§8] ";

	@TempDir
	Path plugins;

	/**
	 * JUnit Jupiter makes a new test instance per test method by default, so each test gets a
	 * fresh server and temporary folder.
	 */
	StandInServer server = new StandInServer();

	Path config() {
		return plugins.resolve("SocialUtilities").resolve("config.yml");
	}

	// Writes the server's own config.yml, each link command's values named after it.
	void writeConfig(boolean enabled, String message) throws Exception {
		StringBuilder yaml = new StringBuilder();
		// For Discord with enabled true and message own, this writes enabled: true, prefix
		// '&6Discord ', message '&fown' and the disabled reply '&cDiscord is off'.
		for (String link : LINKS) {
			yaml.append(link + ":\n  enabled: " + enabled + "\n  prefix: '&6" + link + " '\n  message: '&f" + message
					+ "'\n  disabled-command-message: '&c" + link + " is off'\n");
		}
		Files.createDirectories(config().getParent());
		Files.write(config(), yaml.toString().getBytes(StandardCharsets.UTF_8));
	}

	StandInServer start() throws Exception {
		server.load(getClass().getClassLoader(), plugins.toFile());
		return server;
	}

	@Test
	void startWritesTheDefaultConfigOnlyWhenNoneIsThere() throws Exception {
		start();
		// The written file must equal the test classpath's config.yml byte for byte, because
		// saveDefaultConfig copies that resource unchanged.
		assertArrayEquals(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())), Files.readAllBytes(config()));
		for (String command : asList("discord", "forums", "website", "twitter", "store", "socialutilities", "su")) {
			assertTrue(server.run("@Player1 " + command).get(0).startsWith("Player1: "), command);
		}
		writeConfig(true, "own");
		byte[] own = Files.readAllBytes(config());
		// A second server on the same folder finds config.yml already present, so
		// saveDefaultConfig leaves the edited file as it is.
		new StandInServer().load(getClass().getClassLoader(), plugins.toFile());
		assertArrayEquals(own, Files.readAllBytes(config()));
	}

	@Test
	void linkCommandsShowPrefixAndMessageToPlayersOnly() throws Exception {
		writeConfig(true, "join &lus");
		start();
		for (String link : LINKS) {
			// The & codes become §, so prefix '&6Discord ' plus message '&fjoin &lus' shows as
			// §6Discord §fjoin §lus.
			assertEquals(asList("Player1: §6" + link + " §fjoin §lus"), server.run("@Player1 " + link.toLowerCase()));
			assertEquals(emptyList(), server.run(link.toLowerCase()));
		}
	}

	@Test
	void disabledLinkCommandsAnswerEverySenderAfterReload() throws Exception {
		writeConfig(true, "join");
		start();
		writeConfig(false, "join");
		// The rewritten flags are read by this reload, after which disabled commands answer
		// console and players alike.
		server.run("su reload");
		for (String link : LINKS) {
			assertEquals(asList("CONSOLE: §c" + link + " is off"), server.run(link.toLowerCase()));
			assertEquals(asList("Player1: §c" + link + " is off"), server.run("@Player1 " + link.toLowerCase()));
		}
	}

	@Test
	void infoScreenNeedsNoPermission() throws Exception {
		List<String> info = start().run("@Player1 su");
		assertEquals(8, info.size());
		assertEquals("Player1: §7Running §c§lv1.1", info.get(2));
		assertEquals(info, server.run("@Player1 socialutilities"));
	}

	@Test
	void helpNeedsThePermission() throws Exception {
		List<String> help = start().run("su help");
		assertEquals(5, help.size());
		assertEquals("CONSOLE: §6§lReload Config §8- §7/su reload", help.get(2));
		// Without the permission the player gets no reply at all, not even a refusal.
		assertEquals(emptyList(), server.run("@Player1 su help"));
	}

	@Test
	void reloadReadsTheEditedConfigForPermittedSendersOnly() throws Exception {
		writeConfig(true, "old");
		start();
		writeConfig(true, "new");
		assertEquals(emptyList(), server.run("@Player1 su reload"));
		assertEquals(asList("Player1: §6Discord §fold"), server.run("@Player1 discord"));
		assertEquals(asList("CONSOLE: " + TAG + "§eReloading config... Please wait!", "CONSOLE: " + TAG + "§aSuccessfully reloaded config"),
				server.run("su reload"));
		assertEquals(asList("Player1: §6Discord §fnew"), server.run("@Player1 discord"));
		// An unclosed flow sequence makes the YAML unparsable, so the next reload reports failure
		// and the values read before stay in use.
		Files.write(config(), "Discord: [".getBytes(StandardCharsets.UTF_8));
		assertEquals("CONSOLE: " + TAG + "§cFailed to reload config. Please check console for errors!", server.run("su reload").get(1));
		assertEquals(asList("Player1: §6Discord §fnew"), server.run("@Player1 discord"));
		assertEquals(emptyList(), server.run("su unknown"));
	}
}
