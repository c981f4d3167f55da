/*
 * Maps ModUiConfig.StateLabelItem values to and from JSON objects with the keys id, type,
 * itemIndex, name and text. Reading collects each known key into a nullable local and skips
 * unknown keys. It builds the item only if all five keys were present and none held JSON null.
 * Writing emits the five keys in a fixed order. Two delegate adapters, resolved once in the
 * constructor, are shared by the fields of each type.
 */
package com.solvoza.mod.core.moduiconfig;

import java.io.IOException;

import java.util.Collections;
import java.util.Set;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonReader;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;

public final class ModUiConfig_StateLabelItemJsonAdapter extends JsonAdapter {

	public final JsonAdapter intAdapter;

	public final JsonAdapter stringAdapter;

	public final JsonReader.Options options;

	public ModUiConfig_StateLabelItemJsonAdapter(Moshi moshi) {
		super();
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		// selectName returns these positions, id 0 through text 4, and the switch in fromJson
		// depends on this order.
		options = JsonReader.Options.of(
				"id",
				"type",
				"itemIndex",
				"name",
				"text");
		// The boxed results of this primitive int adapter are why fromJson casts them to Integer.
		Class<Integer> intClass = int.class;
		Set annotations = Collections.emptySet();
		intAdapter = moshi.adapter(intClass, annotations, "id");
		// intAdapter also reads and writes itemIndex, and stringAdapter also handles name and text,
		// because those fields share the same types.
		stringAdapter = moshi.adapter(String.class, annotations, "type");
	}

	@Override
	public final Object fromJson(JsonReader reader) throws IOException {
		Intrinsics.checkNotNullParameter(reader, "reader");
		reader.beginObject();
		// Locals start null so that, after the loop, null marks a key that never appeared.
		Integer id = null;
		String type = null;
		Integer itemIndex = null;
		String name = null;
		String text = null;
		while(reader.hasNext()) {
			int index = reader.selectName(options);
			switch(index) {
				// An unrecognized key has both its name and its value skipped, so extra properties
				// do not break parsing.
				case -1:
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					// If "id" repeats, each occurrence replaces the previous value, so the last
					// one wins.
					Integer idV = (Integer) intAdapter.fromJson(reader);
					if(idV == null) {
						throw Util.unexpectedNull("id", "id", reader);
					}
					id = idV;
					break;
				case 1:
					type = (String) stringAdapter.fromJson(reader);
					if(type == null) {
						throw Util.unexpectedNull("type", "type", reader);
					}
					break;
				case 2:
					itemIndex = (Integer) intAdapter.fromJson(reader);
					if(itemIndex == null) {
						throw Util.unexpectedNull(
								"itemIndex",
								"itemIndex",
								reader);
					}
					break;
				case 3:
					name = (String) stringAdapter.fromJson(reader);
					if(name == null) {
						throw Util.unexpectedNull("name", "name", reader);
					}
					break;
				case 4:
					text = (String) stringAdapter.fromJson(reader);
					if(text == null) {
						throw Util.unexpectedNull("text", "text", reader);
					}
					break;
			}
		}
		reader.endObject();
		// Absence is checked in field order, so an object missing both type and text reports type.
		if(id == null) {
			throw Util.missingProperty("id", "id", reader);
		}
		int idV = id.intValue();
		if(type == null) {
			throw Util.missingProperty("type", "type", reader);
		}
		if(itemIndex == null) {
			throw Util.missingProperty("itemIndex", "itemIndex", reader);
		}
		int itemIndexV = itemIndex.intValue();
		if(name == null) {
			throw Util.missingProperty("name", "name", reader);
		}
		if(text == null) {
			throw Util.missingProperty("text", "text", reader);
		}
		return new ModUiConfig.StateLabelItem(
				idV,
				type,
				itemIndexV,
				name,
				text);
	}

	@Override
	public final void toJson(JsonWriter writer, Object obj) throws IOException {
		// The cast precedes the null checks, so passing a non-StateLabelItem throws
		// ClassCastException first.
		ModUiConfig.StateLabelItem item =
				(ModUiConfig.StateLabelItem) obj;
		Intrinsics.checkNotNullParameter(writer, "writer");
		// A null item cannot be written here; callers needing nulls must use the nullSafe()
		// wrapper the message names.
		if(item == null) {
			throw new NullPointerException(
					"value_ was null! Wrap in .nullSafe() to write nullable values.");
		}
		// Keys are always written in this order, for example
		// {"id":…,"type":…,"itemIndex":…,"name":…,"text":…}, whatever order they were read in.
		writer.beginObject();
		writer.name("id");
		intAdapter.toJson(writer, item.getId());
		writer.name("type");
		stringAdapter.toJson(writer, item.type);
		writer.name("itemIndex");
		intAdapter.toJson(writer, item.getItemIndex());
		writer.name("name");
		stringAdapter.toJson(writer, item.name);
		writer.name("text");
		stringAdapter.toJson(writer, item.text);
		writer.endObject();
	}

	@Override
	public final String toString() {
		// The capacity 48 exactly fits "GeneratedJsonAdapter(ModUiConfig.StateLabelItem)": 21 + 26
		// + 1 characters.
		StringBuilder stringBuilder = new StringBuilder(48);
		stringBuilder.append("GeneratedJsonAdapter(").append("ModUiConfig.StateLabelItem").append(')');
		String result = stringBuilder.toString();
		Intrinsics.checkNotNullExpressionValue(
				result,
				"StringBuilder(capacity).…builderAction).toString()");
		return result;
	}
}
