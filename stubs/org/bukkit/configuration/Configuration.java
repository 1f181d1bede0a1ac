// Bukkit API stand-in.
package org.bukkit.configuration;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class Configuration {
	private final Path file;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public Configuration(Path file) throws IOException {
		this.file = file;
		if (Files.exists(file)) {
			values.putAll(new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(file))));
		}
	}

	public String getString(String path) {
		// A missing path with no default gives the text "null" here, where Bukkit returns null;
		// dotted paths are flat keys, not nested sections.
		return String.valueOf(values.getOrDefault(path, defaults.get(path)));
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public Configuration options() {
		return this;
	}

	public Configuration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public void save() {
		Map<String, Object> saved = new LinkedHashMap<>(values);
		if (copyDefaults) {
			defaults.forEach(saved::putIfAbsent);
		}
		try {
			Files.createDirectories(file.getParent());
			Files.write(file, new Yaml().dumpAsMap(saved).getBytes());
		} catch (IOException e) {
			System.out.println(e);
		}
	}
}
