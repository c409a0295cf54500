package compat;

/** Window insets builder for API levels below 29. */
public class InsetsBuilderBase {
}
