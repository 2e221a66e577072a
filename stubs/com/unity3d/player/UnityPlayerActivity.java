// Stand-in for Unity's player activity, which Unity's own player library brings into a game's build.
// Unity, the host, is not rebuilt here: this is a plain android.app.Activity and nothing more.
package com.unity3d.player;

/**
 * Unlike Unity's activity, which creates and shows a UnityPlayer in onCreate, this body adds
 * nothing to Activity.
 */
public class UnityPlayerActivity extends android.app.Activity {
}
