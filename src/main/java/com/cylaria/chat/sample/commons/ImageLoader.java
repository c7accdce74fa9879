/*
 * Contract for showing the image at a URL string inside a given ImageView.
 */
package com.cylaria.chat.sample.commons;

import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(ImageView imageView, String url);
}
