package mc.dimensionsnetwork.intonate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spiget.SpigetServer;

import com.sun.net.httpserver.HttpServer;

public class IntonateTest {
	String console;

	// Starts the plugin on a fresh stand-in server, with the update check pointed at a closed port.
	@BeforeEach
	public void enable() {
		System.setProperty("intonate.updater.url", "http://localhost:1/v2/resources/57788/versions");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured only while onEnable runs, and System.out is restored before it is
		// read, so later prints from the tests reach the real console.
		System.setOut(new PrintStream(printed));
		// A new Server brings a new PluginManager, so listeners registered in earlier tests are
		// not called again.
		Bukkit.setServer(new Server());
		new Main().onEnable();
		System.setOut(out);
		console = printed.toString();
	}

	static boolean cancelled(String message) throws Exception {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(new CommandSender("Alex"), message);
		Bukkit.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	@Test
	public void startPrintsUpdateStatusAndAlphaNotice() {
		assertTrue(console.contains("[Intonate Updater] \u00a74Error retrieving update information."));
		assertTrue(console.contains("This updater is in Alpha."));
	}

	@Test
	public void curseFilter() throws Exception {
		assertFalse(cancelled("hello there"));
		assertTrue(cancelled("what the $h1t"));
		assertTrue(cancelled("what the shlt"));
		assertTrue(cancelled("fuuuck"));
		// Both of these messages hold characters at or above 128, for which Lang.isAllASCII is
		// false.
		assertTrue(cancelled("sh\u00eft"));
		assertTrue(cancelled("\u043f\u0440\u0438\u0432\u0435\u0442"));
		// Harmless words that hold a swear
		assertFalse(cancelled("bass and grapes on the canal"));
		assertFalse(cancelled("we had a cocktail"));
		assertFalse(cancelled("they assail the castle"));
		assertTrue(cancelled("cock"));
		// A swear in a message the ad filter cancelled first leaves the history too
		assertTrue(cancelled("fuck at name dot net"));
		assertFalse(cancelled("hello there"));
		// A word split across two messages, last since the first half stays in the history
		assertFalse(cancelled("what the sh"));
		assertTrue(cancelled("it"));
	}

	@Test
	public void adFilter() throws Exception {
		assertTrue(cancelled("join 88.26.62.2"));
		assertTrue(cancelled("join name dot net"));
		assertTrue(cancelled("join name(.)org"));
		assertTrue(cancelled("join name,com"));
		// A comma followed by a space before "net" or "com" is ordinary punctuation, while
		// "name,com" above has no space.
		assertFalse(cancelled("my, network"));
		assertFalse(cancelled("ok, command"));
	}

	@Test
	public void updateCheck() throws Exception {
		// Port 0 lets the system pick a free port, and versions are listed oldest first, so 0.5A
		// is the newest.
		HttpServer spiget = SpigetServer.start(0, "0.4A", "0.5A");
		String url = "http://localhost:" + spiget.getAddress().getPort() + "/v2/resources/57788/versions";
		System.setProperty("intonate.updater.url", url);
		assertEquals("\u00a7b[Intonate Updater] \u00a7aYou have the latest version of Intonate.", Updater.getUpdateMessage());
		spiget.stop(0);
		// This uses the same port as before, so the URL already in the system property still
		// reaches it.
		spiget = SpigetServer.start(spiget.getAddress().getPort(), "0.5A", "0.6A");
		assertEquals("\u00a7b[Intonate Updater] \u00a7cIntonate version 0.6A is available on Spigot. You are currently using 0.5A",
				Updater.getUpdateMessage());
		spiget.stop(0);
		// Nothing listens on the port any more, so the request fails.
		assertTrue(Updater.getUpdateMessage().endsWith("Error retrieving update information."));
	}
}
