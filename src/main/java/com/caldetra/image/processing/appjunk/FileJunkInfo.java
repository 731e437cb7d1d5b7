/*
 * Describes one file or folder proposed for cleanup: its path, size, category text, a safe-delete
 * flag, whether it is a folder, and its access and modification times. Each field carries a
 * @SerializedName key so Gson can map it to a snake_case JSON name. The no-argument constructor
 * starts every field at an empty string, zero or false, and the copy constructor duplicates all
 * seven fields.
 */
package com.caldetra.image.processing.appjunk;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public class FileJunkInfo {

    @SerializedName("path")
    @NotNull
    private String path;
    @SerializedName("size")
    private long size;


    @SerializedName("category")
    @NotNull
    private String category;
    @SerializedName("is_safe_delete")
    private boolean isSafeDelete;

    @SerializedName("is_directory")
    private boolean isDirectory;

    @SerializedName("last_accessed")
    private long lastAccessed;

    @SerializedName("last_modified")
    private long lastModified;


    public FileJunkInfo() {
        this.path = "";
        this.size = 0L;
        this.category = "";
        this.isSafeDelete = false;
        this.isDirectory = false;
        this.lastAccessed = 0L;
        this.lastModified = 0L;
    }

    public int getType() {
        return 0;
    }


    @NotNull
    public final String getCategory() {
        return this.category;
    }

    public final long getLastAccessed() {
        return this.lastAccessed;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    public final long getSize() {
        return this.size;
    }

    public final boolean isDirectory() {
        return this.isDirectory;
    }

    public final boolean isSafeDelete() {
        return this.isSafeDelete;
    }


    public final void setCategory(@NotNull String category) {
        this.category = category;
    }

    public final void setDirectory(boolean directory) {
        this.isDirectory = directory;
    }

    public final void setLastAccessed(long lastAccessed) {
        this.lastAccessed = lastAccessed;
    }

    public final void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public final void setPath(@NotNull String path) {
        this.path = path;
    }

    public final void setSafeDelete(boolean safeDelete) {
        this.isSafeDelete = safeDelete;
    }

    public final void setSize(long size) {
        this.size = size;
    }


    @Override
    public String toString() {
        return "FileJunkInfo{path='" + this.path + "', size=" + this.size + ", category='" + this.category + "', isSafeDelete=" + this.isSafeDelete + ", isDirectory=" + this.isDirectory + ", lastAccessed=" + this.lastAccessed + ", lastModified=" + this.lastModified + "}";
    }


    /**
     * Copies the path too, so a copy meant for a different file must have setPath called
     * afterwards.
     */
    public FileJunkInfo(@NotNull FileJunkInfo fileJunkInfo) {
        this.path = fileJunkInfo.path;
        this.size = fileJunkInfo.size;
        this.category = fileJunkInfo.category;
        this.isSafeDelete = fileJunkInfo.isSafeDelete;
        this.isDirectory = fileJunkInfo.isDirectory;
        this.lastAccessed = fileJunkInfo.lastAccessed;
        this.lastModified = fileJunkInfo.lastModified;
    }
}
