// Stand-in for the game (Forge): a settings file read at construction and written by save(), in a
// plain format of this stand-in's own: "[category]" lines, "# comment" lines and "key=value" lines.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {

	private final File file;
	private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();
	private final Map<String, String> categoryComments = new LinkedHashMap<String, String>();
	private boolean changed;

	public Configuration(File file) {
		this.file = file;
		// When the file is missing, this stub returns with no entries and creates nothing on disk;
		// Forge's Configuration creates the parent folders and an empty file while loading.
		if (!file.exists()) {
			return;
		}
		try {
			Map<String, Property> entries = null;
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				line = line.trim();
				int equals = line.indexOf('=');
				if (line.startsWith("[") && line.endsWith("]")) {
					entries = category(line.substring(1, line.length() - 1));
				} else if (entries != null && !line.startsWith("#") && equals > 0) {
					entries.put(line.substring(0, equals).trim(), new Property(line.substring(equals + 1).trim()));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private Map<String, Property> category(String name) {
		if (!categories.containsKey(name)) {
			categories.put(name, new LinkedHashMap<String, Property>());
		}
		return categories.get(name);
	}

	public void setCategoryComment(String category, String comment) {
		category(category);
		categoryComments.put(category, comment);
	}

	/** The entry of that key, added with its default value when the file lacks it. */
	public Property get(String category, String key, int defaultValue, String comment) {
		Map<String, Property> entries = category(category);
		Property property = entries.get(key);
		if (property == null) {
			property = new Property(String.valueOf(defaultValue));
			entries.put(key, property);
			changed = true;
		}
		property.defaultValue = defaultValue;
		property.comment = comment;
		return property;
	}

	/** Whether an entry was added or changed since the file was read or saved. */
	public boolean hasChanged() {
		boolean anyChanged = changed;
		for (Map<String, Property> entries : categories.values()) {
			for (Property property : entries.values()) {
				anyChanged |= property.changed;
			}
		}
		return anyChanged;
	}

	public void save() {
		File folder = file.getAbsoluteFile().getParentFile();
		folder.mkdirs();
		try (PrintWriter writer = new PrintWriter(file, "UTF-8")) {
			for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
				writer.println("[" + category.getKey() + "]");
				if (categoryComments.containsKey(category.getKey())) {
					writer.println("# " + categoryComments.get(category.getKey()));
				}
				for (Map.Entry<String, Property> entry : category.getValue().entrySet()) {
					if (entry.getValue().comment != null) {
						writer.println("# " + entry.getValue().comment);
					}
					writer.println(entry.getKey() + "=" + entry.getValue().value);
					entry.getValue().changed = false;
				}
				writer.println();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		changed = false;
	}

}
