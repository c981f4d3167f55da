/*
 * Converts ModUiConfig.SeekBarItem.Rule values to and from JSON objects with Moshi. The
 * constructor fixes the key table and resolves one delegate adapter per value type. fromJson
 * matches each key against that table and parks values in nullable locals. Only after the object
 * closes does it require all five and build the Rule. toJson writes the same five keys in a fixed
 * order, and the instance keeps no state between calls.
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

public final class ModUiConfig_SeekBarItem_RuleJsonAdapter extends JsonAdapter {

	public final JsonAdapter stringAdapter;

	public final JsonAdapter intAdapter;

	public final JsonAdapter doubleAdapter;

	public final JsonReader.Options options;

	public ModUiConfig_SeekBarItem_RuleJsonAdapter(Moshi moshi) {
		super();
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		// The order here sets the indexes selectName returns, prefix 0 through diff 4, so the
		// switch cases in fromJson must follow it.
		options = JsonReader.Options.of(
				"prefix",
				"rangeStart",
				"rangeEnd",
				"initialValue",
				"diff");
		Class<String> stringClass = String.class;
		Set annotations = Collections.emptySet();
		stringAdapter = moshi.adapter(stringClass, annotations, "prefix");
		// intAdapter also serves rangeEnd and doubleAdapter also serves diff, since each pair
		// shares a type.
		intAdapter = moshi.adapter(int.class, annotations, "rangeStart");
		doubleAdapter = moshi.adapter(double.class, annotations, "initialValue");
	}

	@Override
	public final Object fromJson(JsonReader reader) throws IOException {
		Intrinsics.checkNotNullParameter(reader, "reader");
		reader.beginObject();
		// Each local stays null until its key is read, so a null after the loop means the key
		// never appeared.
		String prefix = null;
		Integer rangeStart = null;
		Integer rangeEnd = null;
		Double initialValue = null;
		Double diff = null;
		// A repeated key is simply read again, so its last value wins.
		while(reader.hasNext()) {
			int index = reader.selectName(options);
			switch(index) {
				// selectName gives -1 for a key not in options; skipping both name and value
				// ignores unknown properties instead of failing.
				case -1:
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					prefix = (String) stringAdapter.fromJson(reader);
					// An explicit JSON null is reported here as unexpectedNull, distinct from an
					// absent key, which missingProperty reports after the loop.
					if(prefix == null) {
						throw Util.unexpectedNull("prefix", "prefix", reader);
					}
					break;
				case 1:
					rangeStart = (Integer) intAdapter.fromJson(reader);
					if(rangeStart == null) {
						throw Util.unexpectedNull("rangeStart", "rangeStart", reader);
					}
					break;
				case 2:
					rangeEnd = (Integer) intAdapter.fromJson(reader);
					if(rangeEnd == null) {
						throw Util.unexpectedNull("rangeEnd", "rangeEnd", reader);
					}
					break;
				case 3:
					initialValue = (Double) doubleAdapter.fromJson(reader);
					if(initialValue == null) {
						throw Util.unexpectedNull(
								"initialValue",
								"initialValue",
								reader);
					}
					break;
				case 4:
					diff = (Double) doubleAdapter.fromJson(reader);
					if(diff == null) {
						throw Util.unexpectedNull("diff", "diff", reader);
					}
					break;
			}
		}
		reader.endObject();
		// The checks run in field order, so with both rangeStart and diff absent the error names
		// rangeStart.
		if(prefix == null) {
			throw Util.missingProperty("prefix", "prefix", reader);
		}
		if(rangeStart == null) {
			throw Util.missingProperty("rangeStart", "rangeStart", reader);
		}
		int rangeStartV = rangeStart.intValue();
		if(rangeEnd == null) {
			throw Util.missingProperty("rangeEnd", "rangeEnd", reader);
		}
		int rangeEndV = rangeEnd.intValue();
		if(initialValue == null) {
			throw Util.missingProperty("initialValue", "initialValue", reader);
		}
		double initialValueV = initialValue.doubleValue();
		if(diff == null) {
			throw Util.missingProperty("diff", "diff", reader);
		}
		double diffV = diff.doubleValue();
		return new ModUiConfig.SeekBarItem.Rule(
				prefix,
				rangeStartV,
				rangeEndV,
				initialValueV,
				diffV);
	}

	@Override
	public final void toJson(JsonWriter writer, Object obj) throws IOException {
		// The cast runs first, so a non-Rule argument fails with ClassCastException before any
		// writer check.
		ModUiConfig.SeekBarItem.Rule rule =
				(ModUiConfig.SeekBarItem.Rule) obj;
		Intrinsics.checkNotNullParameter(writer, "writer");
		// Null is rejected outright; nullable positions need this adapter wrapped with nullSafe(),
		// as the message says.
		if(rule == null) {
			throw new NullPointerException(
					"value_ was null! Wrap in .nullSafe() to write nullable values.");
		}
		// Output order is fixed regardless of input order, for example
		// {"prefix":…,"rangeStart":…,"rangeEnd":…,"initialValue":…,"diff":…}.
		writer.beginObject();
		writer.name("prefix");
		stringAdapter.toJson(writer, rule.prefix);
		writer.name("rangeStart");
		intAdapter.toJson(
				writer,
				rule.rangeStart);
		writer.name("rangeEnd");
		intAdapter.toJson(
				writer,
				rule.rangeEnd);
		writer.name("initialValue");
		doubleAdapter.toJson(
				writer,
				rule.initialValue);
		writer.name("diff");
		doubleAdapter.toJson(
				writer,
				rule.diff);
		writer.endObject();
	}

	@Override
	public final String toString() {
		// The capacity 50 exactly fits the result
		// "GeneratedJsonAdapter(ModUiConfig.SeekBarItem.Rule)": 21 + 28 + 1 characters.
		StringBuilder stringBuilder = new StringBuilder(50);
		stringBuilder.append("GeneratedJsonAdapter(").append("ModUiConfig.SeekBarItem.Rule").append(')');
		String result = stringBuilder.toString();
		Intrinsics.checkNotNullExpressionValue(
				result,
				"StringBuilder(capacity).…builderAction).toString()");
		return result;
	}
}
