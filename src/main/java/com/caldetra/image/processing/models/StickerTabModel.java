package com.caldetra.image.processing.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tab of the sticker screen (assets/sticker_tab.json): its name, whether it is the selected
 * tab, and its stickers. The items travel to StickerItemFragment as a Parcelable array.
 */
public class StickerTabModel {
    public String name;
    public boolean select;
    public Item[] items;

    public static class Item implements Parcelable {
        /** Where the sticker picture is opened from (OpenUriManager). */
        public String uri;
        /** The thumbnail shown in the list. */
        public String image;

        public Item() {
        }

        protected Item(Parcel in) {
            uri = in.readString();
            image = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uri);
            dest.writeString(image);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }
}
