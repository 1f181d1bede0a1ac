/*
 * Drives the plugin through the stub Server by feeding it console lines, capturing standard output
 * and appending the saved config.yml, then checks that each expected fragment appears in that
 * text. A local HTTP server on a free port, started once before all tests, receives the metrics
 * reports. Its URL and a custom NoPermission message are written into the config before any plugin
 * starts.
 */
package CH.Nordavia;

import static org.junit.Assert.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.Scanner;
import java.util.concurrent.*;

import org.bukkit.Server;
import org.junit.*;

import com.sun.net.httpserver.HttpServer;

public class PortableTest {

	static BlockingQueue<String> reports = new LinkedBlockingQueue<>();
	static Path config = Paths.get("plugins/Portable/config.yml");

	@BeforeClass
	public static void metricsServer() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			// Each report is stored as request path plus first body line, e.g. /m/ plus the name
			// Portable plus the body version=1.0 gives /m/Portableversion=1.0.
			reports.add(x.getRequestURI() + new Scanner(x.getRequestBody()).nextLine());
			x.sendResponseHeaders(200, -1);
		});
		server.start();
		Files.createDirectories(config.getParent());
		Files.write(config, ("metrics.url: http://127.0.0.1:" + server.getAddress().getPort() + "/m/\nmessages.NoPermission: ' Nope'").getBytes());
	}

	static void run(String lines, String... expected) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		new Server().run(new Scanner(lines));
		System.setOut(console);
		// Section signs become & so color codes can be matched as plain text, as in the &6
		// prefixes expected below.
		String text = out.toString("UTF-8").replace('\u00a7', '&') + new String(Files.readAllBytes(config));
		for (String part : expected) {
			assertTrue(text, text.contains(part));
		}
	}

	@Test
	public void enable() throws Exception {
		run("", "enabled!\n[Portable] by Marlowen!", "[Portable] Plugin disabled!",
				"NoPermission: ' Nope'", "ConfigReloaded:", "UnknownCommand:", "OnlyForPlayers(Console):");
		// Waits up to nine seconds because the report is sent from the metrics timer thread, not
		// the test thread.
		assertEquals("/m/Portableversion=1.0", reports.poll(9, TimeUnit.SECONDS));
	}

	@Test
	public void commands() throws Exception {
		run("Bob /p\nBob /p enchant x\nop Ann\nAnn /p\nAnn /p crafting\nAnn /p enchant\nAnn /p enderchest\nAnn /p help\np\nAnn /p x y",
				"&6/p crafting       Open", "&c[Portable]&6 Nope", "&6/p crafting         Open",
				"Ann opened a crafting table\nAnn opened an enchanting table\nAnn opened Ann's ender chest", "&f /p enchant\n",
				"&6 This Command is only for Players!", "&c[Portable]&6 Unknown Command");
	}

	@Test
	public void signs() throws Exception {
		run("Bob sign x|[Portable]|crafting\nop Ann\nAnn sign x|[portable]|Enchant\nBob click\nAnn click",
				"x|[Portable]|crafting|\n", "x|&1[Portable]|&6enchant|\nAnn opened an enchanting table");
	}
}
