// Stand-in for the CircleProgressView library's TextMode: what the ring shows in its centre.
package at.grabner.circleprogress;

public enum TextMode {
    /** The text given through CircleProgressView.setText. */
    TEXT
}
