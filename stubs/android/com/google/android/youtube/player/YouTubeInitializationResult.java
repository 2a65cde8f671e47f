// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (why initialisation failed).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /** The stand-in never fails, so no failure is ever reported with it. */
    SUCCESS
}
