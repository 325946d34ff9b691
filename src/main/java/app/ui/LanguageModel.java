/*
 * Value type for one language choice, with value equality over its four strings. equals compares
 * name, languageCode, countryCode and countryName in that order using a null-safe check. hashCode
 * mixes the same four hashes with multiplier 31, so equal models hash equally.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageModel {
    public final String name;
    public final String languageCode;
    public final String countryCode;
    public final String countryName;

    public LanguageModel(String name, String languageCode, String countryCode, String countryName) {
        this.name = name;
        this.languageCode = languageCode;
        this.countryCode = countryCode;
        this.countryName = countryName;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LanguageModel)) return false;
        LanguageModel languageModel = (LanguageModel) object;
        String string = this.name;

        String otherValue = languageModel.name;
        if (!Intrinsics.areEqual(string, otherValue)) {
            return false;
        }
        string = this.languageCode;

        otherValue = languageModel.languageCode;
        if (!Intrinsics.areEqual(string, otherValue)) {
            return false;
        }
        string = this.countryCode;

        otherValue = languageModel.countryCode;
        if (!Intrinsics.areEqual(string, otherValue)) {
            return false;
        }
        string = this.countryName;

        otherValue = languageModel.countryName;
        if (!Intrinsics.areEqual(string, otherValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals ((name*31 + languageCode)*31 + countryCode)*31 + countryName. It needs all four
        // fields non-null, since it calls hashCode on each one.
        return this.countryName.hashCode() + ((this.name.hashCode() * 31 + this.languageCode.hashCode()) * 31 + this.countryCode.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Lists all four fields, for example LanguageModel(name=English, languageCode=en,
        // countryCode=us, countryName=United States).
        return "LanguageModel(name=" + this.name + ", languageCode=" + this.languageCode + ", countryCode=" + this.countryCode + ", countryName=" + this.countryName + ")";
    }
}
