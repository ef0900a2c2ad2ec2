/*
 * Stand-in for the TakePhoto 4.0.x library's com.jph.takephoto.model.TImage: one picked image file.
 */
package com.jph.takephoto.model;

public class TImage {
    private final String path;

    private TImage(String path) {
        this.path = path;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    /** Local file path of the image. */
    public String getPath() {
        return path;
    }
}
