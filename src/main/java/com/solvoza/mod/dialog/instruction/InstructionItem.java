/*
 * Immutable name and code pair whose equality, hash and text form depend only on those two
 * strings. The Moshi annotation links it to a generated JSON adapter that reads and writes it.
 */
package com.solvoza.mod.dialog.instruction;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * With generateAdapter set, Moshi looks for the adapter class named after this type,
 * InstructionItemJsonAdapter, instead of using reflection.
 */
@JsonClass(generateAdapter = true)
public final class InstructionItem {
    public final String name;
    public final String code;

    public InstructionItem(@Json(name = "name") String name, @Json(name = "code") String code) {
        super();
        // Kotlin's Intrinsics check throws at once on a null argument, so both fields are never
        // null and hashCode can call them directly.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(code, "code");
        this.name = name;
        this.code = code;
    }

    public final InstructionItem copy(@Json(name = "name") String name, @Json(name = "code") String code) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(code, "code");
        return new InstructionItem(name, code);
    }

    @Override
    public final String toString() {
        return "InstructionItem(name=" + this.name + ", code=" + this.code + ")";
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode();
        // With 31 as the multiplier, name hash 5 and code hash 2 give 5*31+2 = 157.
        result = result * 31 + this.code.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // When other is this same object, the checks are skipped and the method returns true.
        if (this != other) {
            if (!(other instanceof InstructionItem)) {
                return false;
            }

            InstructionItem item = (InstructionItem)other;
            if (!Intrinsics.areEqual(this.name, item.name)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.code, item.code)) {
                return false;
            }
        }

        return true;
    }
}
