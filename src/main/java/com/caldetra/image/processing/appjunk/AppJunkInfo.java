/*
 * A file entry tagged with the package name and label of the app it belongs to; JunkConfigParser
 * fills both from a rule row and may swap the label for the installed app's name.
 */
package com.caldetra.image.processing.appjunk;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public class AppJunkInfo extends FileJunkInfo {


    @SerializedName("package_name")
    @NotNull
    private String packageName;

    @SerializedName("label")
    @NotNull
    private String label;


    public AppJunkInfo() {
        super();
        this.packageName = "";
        this.label = "";
    }

    @Override
    public int getType() {
        return 0;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    @NotNull
    public final String getPackageName() {
        return this.packageName;
    }

    public final void setLabel(@NotNull String label) {
        this.label = label;
    }

    public final void setPackageName(@NotNull String packageName) {
        this.packageName = packageName;
    }


    @Override
    public String toString() {
        return "AppJunkInfo{packageName='" + this.packageName + "', label='" + this.label + "'}\n" + super.toString();
    }


    /**
     * The parser uses this to clone one filled template per regex match, after which each copy
     * gets its own path, size and times.
     */
    public AppJunkInfo(@NotNull AppJunkInfo appJunkInfo) {
        super(appJunkInfo);
        this.packageName = appJunkInfo.packageName;
        this.label = appJunkInfo.label;
    }
}
