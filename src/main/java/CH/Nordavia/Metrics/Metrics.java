/*
 * Posts the plugin's version to the configured metrics.url followed by the plugin name, from a
 * daemon timer that fires at once after start and then every fifteen minutes.
 */
package CH.Nordavia.Metrics;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

	private final JavaPlugin plugin;
	
	public Metrics(JavaPlugin plugin) {
		this.plugin = plugin;
		plugin.getConfig().addDefault("metrics.url", "http://report.mcstats.org/plugin/");
	}
	
	public void start() {
		new Timer(true).schedule(new TimerTask() {
			public void run() {
				try {
					URLConnection connection = new URL(plugin.getConfig().getString("metrics.url") + plugin.getName()).openConnection();
					connection.setDoOutput(true);
					try (OutputStream out = connection.getOutputStream()) {
						out.write(("version=" + plugin.getDescription().getVersion()).getBytes());
					}
					// Opening the response stream is what sends the buffered body; an IOException
					// only skips this round.
					connection.getInputStream().close();
				} catch (IOException e) {
				}
			}
		}, 0, 15 * 60 * 1000);
	}

}
