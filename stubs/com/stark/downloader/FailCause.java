package com.stark.downloader;

/** Stand-in for the maker's downloader library: why a download failed (the error it hit). */
public class FailCause {
    private final Exception error;

    public FailCause(Exception error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return String.valueOf(error);
    }
}
