package valsadex.UILogicHandleRelated.VideoPlayer.util;

import verbatim.wd.activities.R;

/**
 * Shared values of the players.
 */
public class Constant {
    /** The backgrounds an audio file's icon picks from at random. */
    public static final int[] MUSIC_PLAY_BG = {R.drawable.ic_musicplay_bg1, R.drawable.ic_musicplay_bg2,
            R.drawable.ic_musicplay_bg3, R.drawable.ic_musicplay_bg4, R.drawable.ic_musicplay_bg5,
            R.drawable.ic_musicplay_bg6};
}
