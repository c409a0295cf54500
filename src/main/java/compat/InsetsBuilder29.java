package compat;

/** Window insets builder for API level 29. */
public class InsetsBuilder29 extends InsetsBuilderBase {
}
