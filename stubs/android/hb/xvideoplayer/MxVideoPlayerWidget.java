/*
 * Stand-in for the MxVideoPlayer library's player widget (see MxVideoPlayer), the view that
 * layouts name.
 */
package hb.xvideoplayer;

import android.content.Context;
import android.util.AttributeSet;

public class MxVideoPlayerWidget extends MxVideoPlayer {

    public MxVideoPlayerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
