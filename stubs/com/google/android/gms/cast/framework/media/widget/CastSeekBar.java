// Stand-in for the Cast SDK (the TV): com.google.android.gms.cast.framework.media.widget.CastSeekBar.
// A seek bar for the TV's stream; UIMediaController.bindSeekBar keeps it at the stream position.
package com.google.android.gms.cast.framework.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class CastSeekBar extends SeekBar {
    public CastSeekBar(Context context) {
        super(context);
    }

    public CastSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CastSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
