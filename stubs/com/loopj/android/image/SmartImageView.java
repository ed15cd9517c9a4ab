/*
 * Stand-in for the loopj android-smart-image-view library's SmartImageView, which no package
 * registry serves: a plain ImageView with the two usual constructors, nothing more.
 */
package com.loopj.android.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SmartImageView extends ImageView {

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
