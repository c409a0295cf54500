package compat;

/** Window insets builder for API level 30 and above. */
public class InsetsBuilder30 extends InsetsBuilder29 {
}
