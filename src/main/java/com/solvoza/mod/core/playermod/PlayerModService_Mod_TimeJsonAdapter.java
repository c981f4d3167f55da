/*
 * Moshi adapter mapping a JSON object with one required numeric "create" field to
 * PlayerModService.Mod.Time and back. Names are matched through Options, where index 0 is "create"
 * and -1 is any other name, which is skipped along with its value.
 */
package com.solvoza.mod.core.playermod;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

public final class PlayerModService_Mod_TimeJsonAdapter extends JsonAdapter {
	public final JsonReader.Options options;
	public final JsonAdapter longAdapter;

	public PlayerModService_Mod_TimeJsonAdapter(final Moshi moshi) {
		super();
		this.options = JsonReader.Options.of("create");
		this.longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "create");
	}

	@Override
	public Object fromJson(final JsonReader reader) throws IOException {
		Object result;
		reader.beginObject();
		// A boxed Long lets null mean "not seen yet", which separates a missing key from a read
		// value.
		Long create = null;
		while (reader.hasNext()) {
			switch (reader.selectName(this.options)) {
				case 0-> {
					create = ((Long) this.longAdapter.fromJson(reader));
					// An explicit null for "create" fails here, while a missing key fails after
					// endObject.
					if (create == null) {
						throw Util.unexpectedNull("create", "create", reader);
					}
				}
				case -1-> {
					reader.skipName();
					reader.skipValue();
				}
			}
		}
		reader.endObject();
		if (create == null) {
			throw Util.missingProperty("create", "create", reader);
		} else {
			// Unboxing is reached only after the null check, so it cannot throw here.
			var createTime = (long) create;
			result = new PlayerModService.Mod.Time(createTime);
		}
		return result;
	}

	@Override
	public void toJson(final JsonWriter writer, final Object element) throws IOException {
		var time = (PlayerModService.Mod.Time) element;
		// Null input is rejected rather than written as JSON null.
		if (time == null) {
			throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
		}
		writer.beginObject();
		writer.name("create");
		this.longAdapter.toJson(writer, time.create);
		writer.endObject();
	}

	@Override
	public String toString() {
		// The capacity of 47 equals the length of the fixed text appended.
		final var sb = new StringBuilder(47);
		sb.append("GeneratedJsonAdapter(PlayerModService.Mod.Time)");
		return sb.toString();
	}
}
