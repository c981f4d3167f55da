/*
 * Moshi adapter that turns a JSON object with required string fields "id" and "name" into a
 * PlayerModService.Category and writes one back in that order. The reader matches names against a
 * fixed Options list, so its index selects the field and -1 marks an unknown name.
 */
package com.solvoza.mod.core.playermod;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

public final class PlayerModService_CategoryJsonAdapter extends JsonAdapter {
	public final JsonReader.Options options;
	public final JsonAdapter stringAdapter;

	public PlayerModService_CategoryJsonAdapter(final Moshi moshi) {
		super();
		this.options = JsonReader.Options.of("id", "name");
		// One string adapter serves both fields.
		this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");
	}

	@Override
	public Object fromJson(final JsonReader reader) throws IOException {
		Object result;
		reader.beginObject();
		String id = null;
		String name = null;
		while (reader.hasNext()) {
			switch (reader.selectName(this.options)) {
				case 0-> {
					id = (String) this.stringAdapter.fromJson(reader);
					// An explicit JSON null is rejected at once, which differs from a key that
					// never appears, reported after the loop.
					if (id == null) {
						throw Util.unexpectedNull("id", "id", reader);
					}
				}
				case 1-> {
					name = (String) this.stringAdapter.fromJson(reader);
					if (name == null) {
						throw Util.unexpectedNull("name", "name", reader);
					}
				}
				// Unknown names and their values are skipped, so extra properties are ignored.
				case -1-> {
					reader.skipName();
					reader.skipValue();
				}
			}
		}
		reader.endObject();
		// Both checks run only after the whole object is consumed; for {"name":"x"} the reader
		// ends cleanly and then "id" is reported missing.
		if (id == null) {
			throw Util.missingProperty("id", "id", reader);
		} else if (name == null) {
			throw Util.missingProperty("name", "name", reader);
		} else {
			result = new PlayerModService.Category(id, name);
		}
		return result;
	}

	@Override
	public void toJson(final JsonWriter writer, final Object element) throws IOException {
		var category = (PlayerModService.Category) element;
		// Null input is rejected rather than written as JSON null.
		if (category == null) {
			throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
		}
		writer.beginObject();
		writer.name("id");
		this.stringAdapter.toJson(writer, category.id);
		writer.name("name");
		this.stringAdapter.toJson(writer, category.name);
		writer.endObject();
	}

	@Override
	public String toString() {
		// The capacity of 47 equals the length of the fixed text appended.
		final var sb = new StringBuilder(47);
		sb.append("GeneratedJsonAdapter(PlayerModService.Category)");
		return sb.toString();
	}
}
