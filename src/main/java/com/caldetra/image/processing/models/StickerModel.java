/*
 * Sticker group with image, name and type, holding a list of stickers, each an item number placed
 * at a left and top offset.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;
import java.util.List;

public class StickerModel implements Serializable{

    public String image;
    public String name;
    public int type;
    public List<Sticker> stickers;

    public static class Sticker implements Serializable{
        public int item;
        public float left;
        public float top;
    }
}
